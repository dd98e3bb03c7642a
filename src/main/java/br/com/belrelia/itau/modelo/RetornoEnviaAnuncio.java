/*
 * Adds a String payload named Retorno to the Status inherited from Retorno.
 */
package br.com.belrelia.itau.modelo;

public class RetornoEnviaAnuncio extends Retorno{
	private String Retorno;

	public String getRetorno() {
		return Retorno;
	}

	public void setRetorno(String retorno) {
		Retorno = retorno;
	}
	
}
