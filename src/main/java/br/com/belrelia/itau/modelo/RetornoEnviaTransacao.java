/*
 * Extends Retorno with a RetornoTransacao payload. Inside this class, the bare name Retorno
 * resolves to the field, not to the superclass.
 */
package br.com.belrelia.itau.modelo;

public class RetornoEnviaTransacao extends Retorno{
	private RetornoTransacao Retorno;

	public RetornoTransacao getRetorno() {
		return Retorno;
	}

	public void setRetorno(RetornoTransacao retorno) {
		Retorno = retorno;
	}
	

}
