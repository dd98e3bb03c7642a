/*
 * Groups a ClienteVenda, a Veiculo, a Negociacao and a Financeira into one object with plain
 * accessors, each null until set.
 */
package br.com.belrelia.itau.modelo;

public class Venda {
	/**
	 * Each field has the same name as its type. In the setters the bare name resolves to the
	 * field, so Cliente = cliente assigns the field.
	 */
	private ClienteVenda Cliente;
	private Veiculo Veiculo;
	private Negociacao Negociacao;
	private Financeira Financeira;
	
	public ClienteVenda getCliente() {
		return Cliente;
	}
	public void setCliente(ClienteVenda cliente) {
		Cliente = cliente;
	}
	public Veiculo getVeiculo() {
		return Veiculo;
	}
	public void setVeiculo(Veiculo veiculo) {
		Veiculo = veiculo;
	}
	public Negociacao getNegociacao() {
		return Negociacao;
	}
	public void setNegociacao(Negociacao negociacao) {
		Negociacao = negociacao;
	}
	public Financeira getFinanceira() {
		return Financeira;
	}
	public void setFinanceira(Financeira financeira) {
		Financeira = financeira;
	}
	
}
