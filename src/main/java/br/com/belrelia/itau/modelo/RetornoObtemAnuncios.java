/*
 * Extends Retorno with a list of Anuncio, stored by reference and null until set.
 */
package br.com.belrelia.itau.modelo;

import java.util.List;

public class RetornoObtemAnuncios extends Retorno{	
	private List<Anuncio> Anuncios;

	public List<Anuncio> getAnuncios() {
		return Anuncios;
	}

	public void setAnuncios(List<Anuncio> anuncios) {
		Anuncios = anuncios;
	}		
}
