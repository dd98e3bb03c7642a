/*
 * Extends Retorno with a list of Cor, which stays null until setCores is called.
 */
package br.com.belrelia.itau.modelo;

import java.util.List;

public class RetornoObtemCores extends Retorno{
	private List<Cor> Cores;

	public List<Cor> getCores() {
		return Cores;
	}

	public void setCores(List<Cor> cores) {
		Cores = cores;
	}	
}
