/*
 * The client of a transaction, identified by CPF.
 */
package br.com.belrelia.itau.modelo;

public class Cliente {

	private String cpf;
	public String getCpf() {
		return cpf;
	}
	public void setCpf(String cpf) {
		this.cpf = cpf;
	}
}
