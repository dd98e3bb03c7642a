/*
 * Code and description of a web-service reply; code 0 means success.
 */
package br.com.belrelia.itau.modelo;

public class Status {

	private int Codigo;
	private String Descricao;
	public int getCodigo() {
		return Codigo;
	}
	public void setCodigo(int codigo) {
		this.Codigo = codigo;
	}
	public String getDescricao() {
		return Descricao;
	}
	public void setDescricao(String descricao) {
		this.Descricao = descricao;
	}
}
