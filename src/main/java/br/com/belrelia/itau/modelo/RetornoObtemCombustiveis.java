/*
 * Extends Retorno with a list of Combustivel. The list is stored exactly as given, so it may be
 * null or empty.
 */
package br.com.belrelia.itau.modelo;

import java.util.List;

public class RetornoObtemCombustiveis extends Retorno{
	private List<Combustivel> Combustiveis;

	public List<Combustivel> getCombustiveis() {
		return Combustiveis;
	}

	public void setCombustiveis(List<Combustivel> combustiveis) {
		Combustiveis = combustiveis;
	}
		
}
