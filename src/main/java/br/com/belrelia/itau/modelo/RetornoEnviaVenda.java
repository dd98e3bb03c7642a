/*
 * Extends Retorno with an int OperacaoId, which reads as zero until it is set.
 */
package br.com.belrelia.itau.modelo;

public class RetornoEnviaVenda extends Retorno{
	private int OperacaoId;

	public int getOperacaoId() {
		return OperacaoId;
	}

	public void setOperacaoId(int operacaoId) {
		OperacaoId = operacaoId;
	}
	
	
}
