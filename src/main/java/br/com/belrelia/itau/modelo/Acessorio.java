/*
 * An accessory of the catalogue: id, name, category and whether the catalogue offers it.
 */
package br.com.belrelia.itau.modelo;

public class Acessorio {

	private int id;
	private String nome;
	private String categoria;
	private boolean disponivelCatalogo;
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
	public String getCategoria() {
		return categoria;
	}
	public boolean isDisponivelCatalogo() {
		return disponivelCatalogo;
	}
}
