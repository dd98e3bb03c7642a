/*
 * A lead's contact about one ad; data is epoch milliseconds as text.
 */
package br.com.belrelia.itau.modelo;

/**
 * Gson fills one of these from each element of a lead's leadsAnuncio list, matching fields by
 * name. Only versaoId and anoModelo have setters, so just those two can be changed after parsing;
 * every other field keeps the value the reply gave. leadId and anuncianteId tie the contact to its
 * lead and advertiser, and anuncioId, placa, titulo and precoVeiculo describe the ad contacted.
 */
public class LeadAnuncio {

	private int leadId;
	private String data;
	private int anuncioId;
	private int versaoId;
	private int anoModelo;
	private String placa;
	private double precoVeiculo;
	private String titulo;
	private String mensagem;
	private boolean preanaliseFinanciamento;
	private int anuncianteId;
	public int getLeadId() {
		return leadId;
	}
	public String getData() {
		return data;
	}
	public int getAnuncioId() {
		return anuncioId;
	}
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
	public String getPlaca() {
		return placa;
	}
	public double getPrecoVeiculo() {
		return precoVeiculo;
	}
	public String getTitulo() {
		return titulo;
	}
	public String getMensagem() {
		return mensagem;
	}
	public boolean isPreanaliseFinanciamento() {
		return preanaliseFinanciamento;
	}
	public int getAnuncianteId() {
		return anuncianteId;
	}
}
