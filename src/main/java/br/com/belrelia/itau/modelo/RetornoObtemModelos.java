/*
 * Extends Retorno with a list of Modelo; nothing checks the list's contents.
 */
package br.com.belrelia.itau.modelo;

import java.util.List;

public class RetornoObtemModelos extends Retorno{
	private List<Modelo> Modelos;

	public List<Modelo> getModelos() {
		return Modelos;
	}

	public void setModelos(List<Modelo> modelos) {
		Modelos = modelos;
	}	
}
