/*
 * Records a sale as a date string, an invoice number, and the sale and financed amounts.
 */
package br.com.belrelia.itau.modelo;

public class Negociacao {

	private String DataVenda;
	private int NumeroNota;
	/**
	 * The amounts are ints and hold only whole numbers; for example, 1999.90 must be rounded or
	 * scaled by the caller before setValorVenda.
	 */
	private int ValorVenda;
	private int ValorFinanciado;
	public String getDataVenda() {
		return DataVenda;
	}
	public void setDataVenda(String dataVenda) {
		this.DataVenda = dataVenda;
	}
	public int getNumeroNota() {
		return NumeroNota;
	}
	public void setNumeroNota(int numeroNota) {
		this.NumeroNota = numeroNota;
	}
	public int getValorVenda() {
		return ValorVenda;
	}
	public void setValorVenda(int valorVenda) {
		this.ValorVenda = valorVenda;
	}
	public int getValorFinanciado() {
		return ValorFinanciado;
	}
	public void setValorFinanciado(int valorFinanciado) {
		this.ValorFinanciado = valorFinanciado;
	}

	
}
