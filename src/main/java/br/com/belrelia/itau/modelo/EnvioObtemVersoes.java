/*
 * Asks for the versions of one brand for a CNPJ and segment.
 */
package br.com.belrelia.itau.modelo;

public class EnvioObtemVersoes {

	private String CNPJ;
	private String Segmento;
	private int MarcaID;
	public String getCNPJ() {
		return CNPJ;
	}
	public void setCNPJ(String cnpj) {
		this.CNPJ = cnpj;
	}
	public void setSegmento(String segmento) {
		this.Segmento = segmento;
	}
	public int getMarcaID() {
		return MarcaID;
	}
	public void setMarcaID(int marcaID) {
		this.MarcaID = marcaID;
	}
}
