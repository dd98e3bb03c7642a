/*
 * A vehicle version: brand, model, production years, FIPE and Molicar codes, 0 km price and the ids
 * of its optional accessories.
 */
package br.com.belrelia.itau.modelo;

import java.util.List;

public class Versao {

	private int id;
	private String nome;
	private int marcaId;
	private int modeloId;
	private int anoInicial;
	private int anoFinal;
	private boolean emLinha;
	private String fipeId;
	private int molicarId;
	private double precoZeroKm;
	private List<Integer> opcionais;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	public int getMarcaId() {
		return marcaId;
	}
	public void setMarcaId(int marcaId) {
		this.marcaId = marcaId;
	}
	public int getModeloId() {
		return modeloId;
	}
	public void setModeloId(int modeloId) {
		this.modeloId = modeloId;
	}
	public int getAnoInicial() {
		return anoInicial;
	}
	public void setAnoInicial(int anoInicial) {
		this.anoInicial = anoInicial;
	}
	public int getAnoFinal() {
		return anoFinal;
	}
	public void setAnoFinal(int anoFinal) {
		this.anoFinal = anoFinal;
	}
	public boolean isEmLinha() {
		return emLinha;
	}
	public void setEmLinha(boolean emLinha) {
		this.emLinha = emLinha;
	}
	public String getFipeId() {
		return fipeId;
	}
	public void setFipeId(String fipeId) {
		this.fipeId = fipeId;
	}
	public int getMolicarId() {
		return molicarId;
	}
	public void setMolicarId(int molicarId) {
		this.molicarId = molicarId;
	}
	public double getPrecoZeroKm() {
		return precoZeroKm;
	}
	public void setPrecoZeroKm(double precoZeroKm) {
		this.precoZeroKm = precoZeroKm;
	}
	public List<Integer> getOpcionais() {
		return opcionais;
	}
	public void setOpcionais(List<Integer> opcionais) {
		this.opcionais = opcionais;
	}
}
