/*
 * Pairs a url string with a Credencial object; both are stored and returned as given, with no
 * checks.
 */
package br.com.belrelia.itau.modelo;

public class Config {
	private String url;
	private Credencial Credenciais;
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public Credencial getCredenciais() {
		return Credenciais;
	}
	public void setCredenciais(Credencial credenciais) {
		this.Credenciais = credenciais;
	}
	
	

}
