/*
 * A vehicle version: brand, model, production years, FIPE and Molicar codes, 0 km price and the ids
 * of its optional accessories.
 */
package br.com.belrelia.itau.modelo;

import java.util.List;

/**
 * Gson builds these from the versoes lists of web-service replies, matching fields by name; only
 * id and nome can be set afterwards. The service's obtemVersoes keeps the versions whose marcaId
 * equals the requested brand, and obtemEstatisticaPrecos returns precoZeroKm as the FIPE price of
 * its answer. anoInicial and anoFinal bound the production years; opcionais holds the ids of the
 * version's optional accessories.
 */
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
	public int getModeloId() {
		return modeloId;
	}
	public int getAnoInicial() {
		return anoInicial;
	}
	public int getAnoFinal() {
		return anoFinal;
	}
	public boolean isEmLinha() {
		return emLinha;
	}
	public String getFipeId() {
		return fipeId;
	}
	public int getMolicarId() {
		return molicarId;
	}
	public double getPrecoZeroKm() {
		return precoZeroKm;
	}
	public List<Integer> getOpcionais() {
		return opcionais;
	}
}
