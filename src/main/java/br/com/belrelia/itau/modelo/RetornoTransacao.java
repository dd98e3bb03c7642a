/*
 * The transaction registered by the web service, identified by its id.
 */
package br.com.belrelia.itau.modelo;

public class RetornoTransacao {

	private String id;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
}
