/*
 * A lead of one advertiser: contact data, the date of the last interaction (epoch milliseconds as
 * text), the ads it contacted, its financing requests and its phones.
 */
package br.com.belrelia.itau.modelo;

import java.util.List;

public class Lead {

	private String email;
	private String dataUltimaInteracao;
	private int anuncianteId;
	private String cpf;
	private String nome;
	private int cidadeId;
	private boolean hasFinanciamentoPreanalisado;
	private List<String> telefones;
	private List<LeadAnuncio> leadsAnuncio;
	private List<LeadFinanciamento> leadsFinanciamento;
	public String getEmail() {
		return email;
	}
	public String getDataUltimaInteracao() {
		return dataUltimaInteracao;
	}
	public int getAnuncianteId() {
		return anuncianteId;
	}
	public String getCpf() {
		return cpf;
	}
	public String getNome() {
		return nome;
	}
	public int getCidadeId() {
		return cidadeId;
	}
	public boolean isHasFinanciamentoPreanalisado() {
		return hasFinanciamentoPreanalisado;
	}
	public List<String> getTelefones() {
		return telefones;
	}
	/**
	 * The phones joined by ", " into one text, or null when the lead has no phone list.
	 */
	public String getAllTelefones() {
		return telefones != null ? String.join(", ", telefones) : null;
	}
	public List<LeadAnuncio> getLeadsAnuncio() {
		return leadsAnuncio;
	}
	public List<LeadFinanciamento> getLeadsFinanciamento() {
		return leadsFinanciamento;
	}
}
