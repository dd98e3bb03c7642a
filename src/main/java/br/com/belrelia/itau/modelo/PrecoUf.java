/*
 * Carries price figures for one versaoId, ufId and anoModelo: a precoFipe value, a totalAnuncios
 * count, minimum, maximum and mean prices, and a hasMassaCritica flag. Getters and setters pass
 * values straight through. Nothing checks that precoMinimo <= precoMedio <= precoMaximo or that
 * totalAnuncios is non-negative.
 */
package br.com.belrelia.itau.modelo;

public class PrecoUf {
	private int versaoId;
	private String ufId;
	private int anoModelo;
	private double precoFipe;
	/**
	 * This count is stored separately from the price fields, and nothing here recomputes the
	 * minimum, maximum or mean when it changes.
	 */
	private int totalAnuncios;
	private double precoMinimo;
	private double precoMaximo;
	private double precoMedio;
	private boolean hasMassaCritica;
	
	public int getVersaoId() {
		return versaoId;
	}
	public void setVersaoId(int versaoId) {
		this.versaoId = versaoId;
	}
	public String getUfId() {
		return ufId;
	}
	public void setUfId(String ufId) {
		this.ufId = ufId;
	}
	public int getAnoModelo() {
		return anoModelo;
	}
	public void setAnoModelo(int anoModelo) {
		this.anoModelo = anoModelo;
	}
	public double getPrecoFipe() {
		return precoFipe;
	}
	public void setPrecoFipe(double precoFipe) {
		this.precoFipe = precoFipe;
	}
	public int getTotalAnuncios() {
		return totalAnuncios;
	}
	public void setTotalAnuncios(int totalAnuncios) {
		this.totalAnuncios = totalAnuncios;
	}
	public double getPrecoMinimo() {
		return precoMinimo;
	}
	public void setPrecoMinimo(double precoMinimo) {
		this.precoMinimo = precoMinimo;
	}
	public double getPrecoMaximo() {
		return precoMaximo;
	}
	public void setPrecoMaximo(double precoMaximo) {
		this.precoMaximo = precoMaximo;
	}
	public double getPrecoMedio() {
		return precoMedio;
	}
	public void setPrecoMedio(double precoMedio) {
		this.precoMedio = precoMedio;
	}
	public boolean isHasMassaCritica() {
		return hasMassaCritica;
	}
	public void setHasMassaCritica(boolean hasMassaCritica) {
		this.hasMassaCritica = hasMassaCritica;
	}
}
