/*
 * Has the same shape as RetornoEnviaVenda: the inherited Status plus an int OperacaoId that
 * defaults to zero.
 */
package br.com.belrelia.itau.modelo;

public class RetornoInformaVenda extends Retorno{
	private int OperacaoId;

	public int getOperacaoId() {
		return OperacaoId;
	}

	public void setOperacaoId(int operacaoId) {
		OperacaoId = operacaoId;
	}
	
	
}
