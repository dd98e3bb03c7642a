/*
 * Carries a CNPJ and a segment.
 */
package br.com.belrelia.itau.modelo;

/**
 * Gson writes the fields under the keys CNPJ and Segmento; Segmento has a setter but no getter, so
 * callers can only set it.
 */
public class EnvioCnpjSegmento {

	private String CNPJ;
	private String Segmento;
	public String getCNPJ() {
		return CNPJ;
	}
	public void setCNPJ(String cnpj) {
		this.CNPJ = cnpj;
	}
	public void setSegmento(String segmento) {
		this.Segmento = segmento;
	}
}
