/*
 * Extends Retorno with a String payload, also named Retorno, next to the inherited Status.
 */
package br.com.belrelia.itau.modelo;

public class RetornoEnviaImagem extends Retorno{
	private String Retorno;

	public String getRetorno() {
		return Retorno;
	}

	public void setRetorno(String retorno) {
		Retorno = retorno;
	}
	
}
