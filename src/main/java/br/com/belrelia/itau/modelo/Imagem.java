/*
 * An image sent with an ad: Base64 content and MIME type.
 */
package br.com.belrelia.itau.modelo;

public class Imagem {

	private String conteudo;
	private String mimetype;
	public String getConteudo() {
		return conteudo;
	}
	public void setConteudo(String conteudo) {
		this.conteudo = conteudo;
	}
	public void setMimetype(String mimetype) {
		this.mimetype = mimetype;
	}
}
