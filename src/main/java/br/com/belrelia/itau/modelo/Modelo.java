/*
 * A vehicle model: id, name and the id of its brand.
 */
package br.com.belrelia.itau.modelo;

public class Modelo {

	private int id;
	private String nome;
	private int marcaId;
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
	public int getMarcaId() {
		return marcaId;
	}
}
