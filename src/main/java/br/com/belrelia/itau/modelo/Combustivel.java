/*
 * A fuel of the web-service catalogue: id and name.
 */
package br.com.belrelia.itau.modelo;

public class Combustivel {

	private int id;
	private String nome;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
}
