/*
 * Extends Retorno with the list of brands.
 */
package br.com.belrelia.itau.modelo;

import java.util.List;

public class RetornoObtemMarcas extends Retorno {

	private List<Marca> Marcas;
	public List<Marca> getMarcas() {
		return Marcas;
	}
	public void setMarcas(List<Marca> marcas) {
		this.Marcas = marcas;
	}
}
