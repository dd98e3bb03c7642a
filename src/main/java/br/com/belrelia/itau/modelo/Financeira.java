/*
 * The finance company of a sale: CNPJ and name.
 */
package br.com.belrelia.itau.modelo;

public class Financeira {

	private String CNPJ;
	private String Nome;
	public String getCNPJ() {
		return CNPJ;
	}
	public void setCNPJ(String cnpj) {
		this.CNPJ = cnpj;
	}
	public String getNome() {
		return Nome;
	}
	public void setNome(String nome) {
		this.Nome = nome;
	}
}
