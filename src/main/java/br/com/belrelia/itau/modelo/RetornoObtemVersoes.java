/*
 * Extends Retorno with a list of Versao, which stays null until setVersoes assigns it.
 */
package br.com.belrelia.itau.modelo;

import java.util.List;

public class RetornoObtemVersoes extends Retorno {
	private List<Versao> Versoes;

	public List<Versao> getVersoes() {
		return Versoes;
	}

	public void setVersoes(List<Versao> versoes) {
		Versoes = versoes;
	}	
}
