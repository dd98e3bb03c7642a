/*
 * Holds one financing lead as a mutable serializable bean. It records a date, the listing,
 * version, model year, plate and price of the vehicle, and a title. It also records the requested
 * down payment, installment count and installment value, the ids of a financing form and a
 * proposal, flags for completeness, pre-analysis and requested conditions, and a message and
 * proposal status. Every member is a plain getter or setter with no derived values and no checks.
 */
package br.com.belrelia.itau.modelo;

import java.io.Serializable;

public class LeadFinanciamento implements Serializable {
	/**
	 * Fixed serialization version; changing it breaks reading of instances serialized under the
	 * old value.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The date is kept as a string; nothing here parses it or checks its format.
	 */
	private String data;
	private int anuncioId;
	private int versaoId;
	private int anoModelo;
	private String placa;
	private double precoVeiculo;
	private String titulo;
	/**
	 * Requested values are not checked against each other: for example, precoVeiculo 50000 with
	 * entradaPretendida 60000 is stored as is, and valorParcela is never derived from
	 * numeroParcelas.
	 */
	private double entradaPretendida;
	private int numeroParcelas;
	private double valorParcela;
	private int fichaFinanciamentoId;
	private int propostaCredlineId;
	private boolean completo;
	private boolean fichaPreanalisada;
	/**
	 * mensagem and statusProposta are free strings and stay null until set.
	 */
	private String mensagem;
	private String statusProposta;
	private boolean hasCondicoesPretendidas;
	
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public int getAnuncioId() {
		return anuncioId;
	}
	public void setAnuncioId(int anuncioId) {
		this.anuncioId = anuncioId;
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
	public void setPlaca(String placa) {
		this.placa = placa;
	}
	public double getPrecoVeiculo() {
		return precoVeiculo;
	}
	public void setPrecoVeiculo(double precoVeiculo) {
		this.precoVeiculo = precoVeiculo;
	}
	public String getTitulo() {
		return titulo;
	}
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}
	public double getEntradaPretendida() {
		return entradaPretendida;
	}
	public void setEntradaPretendida(double entradaPretendida) {
		this.entradaPretendida = entradaPretendida;
	}
	public int getNumeroParcelas() {
		return numeroParcelas;
	}
	public void setNumeroParcelas(int numeroParcelas) {
		this.numeroParcelas = numeroParcelas;
	}
	public double getValorParcela() {
		return valorParcela;
	}
	public void setValorParcela(double valorParcela) {
		this.valorParcela = valorParcela;
	}
	public int getFichaFinanciamentoId() {
		return fichaFinanciamentoId;
	}
	public void setFichaFinanciamentoId(int fichaFinanciamentoId) {
		this.fichaFinanciamentoId = fichaFinanciamentoId;
	}
	public int getPropostaCredlineId() {
		return propostaCredlineId;
	}
	public void setPropostaCredlineId(int propostaCredlineId) {
		this.propostaCredlineId = propostaCredlineId;
	}
	public boolean isCompleto() {
		return completo;
	}
	public void setCompleto(boolean completo) {
		this.completo = completo;
	}
	public boolean isFichaPreanalisada() {
		return fichaPreanalisada;
	}
	public void setFichaPreanalisada(boolean fichaPreanalisada) {
		this.fichaPreanalisada = fichaPreanalisada;
	}
	public String getMensagem() {
		return mensagem;
	}
	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}
	public String getStatusProposta() {
		return statusProposta;
	}
	public void setStatusProposta(String statusProposta) {
		this.statusProposta = statusProposta;
	}
	/**
	 * The getter name joins the boolean is prefix to the field name hasCondicoesPretendidas.
	 */
	public boolean isHasCondicoesPretendidas() {
		return hasCondicoesPretendidas;
	}
	public void setHasCondicoesPretendidas(boolean hasCondicoesPretendidas) {
		this.hasCondicoesPretendidas = hasCondicoesPretendidas;
	}

	
	
	
}
