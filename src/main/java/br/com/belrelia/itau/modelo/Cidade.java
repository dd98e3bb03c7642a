/*
 * A city: name and state (UF).
 */
package br.com.belrelia.itau.modelo;

/**
 * Gson reads and writes these fields under the keys Nome and UF, as they are capitalised;
 * obtemCidade replies with one.
 */
public class Cidade {

	private String Nome;
	private String UF;
	public String getNome() {
		return Nome;
	}
	public void setNome(String nome) {
		this.Nome = nome;
	}
	public String getUF() {
		return UF;
	}
	public void setUF(String uf) {
		this.UF = uf;
	}
}
