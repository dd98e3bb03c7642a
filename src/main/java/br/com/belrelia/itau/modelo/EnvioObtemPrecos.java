/*
 * Asks for the price statistics of a version and model year, in a state, at a mileage.
 */
package br.com.belrelia.itau.modelo;

public class EnvioObtemPrecos {

	private String CNPJ;
	private String UF;
	private int VersaoID;
	private int Ano;
	private int Km;
	public String getCNPJ() {
		return CNPJ;
	}
	public void setCNPJ(String cnpj) {
		this.CNPJ = cnpj;
	}
	public String getUF() {
		return UF;
	}
	public void setUF(String uf) {
		this.UF = uf;
	}
	public int getVersaoID() {
		return VersaoID;
	}
	public void setVersaoID(int versaoID) {
		this.VersaoID = versaoID;
	}
	public int getAno() {
		return Ano;
	}
	public void setAno(int ano) {
		this.Ano = ano;
	}
	public int getKm() {
		return Km;
	}
	public void setKm(int km) {
		this.Km = km;
	}
}
