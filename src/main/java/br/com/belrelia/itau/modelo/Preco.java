/*
 * Holds a price lookup for one versaoId, anoModelo and ufId, with one precoFipe value and two
 * PrecoUf quotations, stored under cotacaoBrasil and cotacaoUF. The accessors read and write
 * fields directly with no checks, so unset numbers read as zero, zeroKm reads as false and the
 * references read as null.
 */
package br.com.belrelia.itau.modelo;

public class Preco {
	private int versaoId;
	private int anoModelo;	
	private String ufId;
	private boolean zeroKm;
	private double precoFipe;
	/**
	 * Both quotation fields use the PrecoUf type; which setter a caller uses decides which
	 * quotation a value becomes.
	 */
	private PrecoUf cotacaoBrasil;
	private PrecoUf cotacaoUF;
	
	public int getVersaoId() {
		return versaoId;
	}
	public void setVersaoId(int versaoId) {
		this.versaoId = versaoId;
	}
	public int getAnoModelo() {
		return anoModelo;
	}
	public void setAnoModelo(int anoModelo) {
		this.anoModelo = anoModelo;
	}
	public String getUfId() {
		return ufId;
	}
	public void setUfId(String ufId) {
		this.ufId = ufId;
	}
	public boolean isZeroKm() {
		return zeroKm;
	}
	public void setZeroKm(boolean zeroKm) {
		this.zeroKm = zeroKm;
	}
	public double getPrecoFipe() {
		return precoFipe;
	}
	public void setPrecoFipe(double precoFipe) {
		this.precoFipe = precoFipe;
	}
	public PrecoUf getCotacaoBrasil() {
		return cotacaoBrasil;
	}
	public void setCotacaoBrasil(PrecoUf cotacaoBrasil) {
		this.cotacaoBrasil = cotacaoBrasil;
	}
	public PrecoUf getCotacaoUF() {
		return cotacaoUF;
	}
	public void setCotacaoUF(PrecoUf cotacaoUF) {
		this.cotacaoUF = cotacaoUF;
	}
	
	
}
