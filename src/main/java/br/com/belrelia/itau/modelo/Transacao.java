/*
 * A transaction sent to the web service; it carries its client.
 */
package br.com.belrelia.itau.modelo;

public class Transacao {

	private Cliente client;
	public Cliente getClient() {
		return client;
	}
	public void setClient(Cliente client) {
		this.client = client;
	}
}
