/*
 * Wraps a RetornoAnalise as payload and pairs it with the Status that RetornoAnalise itself lacks.
 */
package br.com.belrelia.itau.modelo;

public class RetornoObtemAnalise extends Retorno {
	private RetornoAnalise Retorno;

	public RetornoAnalise getRetorno() {
		return Retorno;
	}

	public void setRetorno(RetornoAnalise retorno) {
		Retorno = retorno;
	}
	
}
