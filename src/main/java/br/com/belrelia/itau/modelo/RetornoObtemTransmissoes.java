/*
 * Extends Retorno with a list of Transmissao. The list is stored as given, so later edits to it
 * show through the getter.
 */
package br.com.belrelia.itau.modelo;

import java.util.List;

public class RetornoObtemTransmissoes extends Retorno {
	private List<Transmissao> Transmissoes;

	public List<Transmissao> getTransmissoes() {
		return Transmissoes;
	}

	public void setTransmissoes(List<Transmissao> transmissoes) {
		Transmissoes = transmissoes;
	}
	

}
