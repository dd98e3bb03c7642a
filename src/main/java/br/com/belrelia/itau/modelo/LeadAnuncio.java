/*
 * A lead's contact about one ad; data is epoch milliseconds as text.
 */
package br.com.belrelia.itau.modelo;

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
	public void setLeadId(int leadId) {
		this.leadId = leadId;
	}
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
	public String getMensagem() {
		return mensagem;
	}
	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}
	public boolean isPreanaliseFinanciamento() {
		return preanaliseFinanciamento;
	}
	public void setPreanaliseFinanciamento(boolean preanaliseFinanciamento) {
		this.preanaliseFinanciamento = preanaliseFinanciamento;
	}
	public int getAnuncianteId() {
		return anuncianteId;
	}
	public void setAnuncianteId(int anuncianteId) {
		this.anuncianteId = anuncianteId;
	}
}
