/*
 * Extends Retorno with a single Preco object, held in the field Precos, not a list.
 */
package br.com.belrelia.itau.modelo;

public class RetornoObtemPrecos extends Retorno {
	private Preco Precos;

	public Preco getPrecos() {
		return Precos;
	}

	public void setPrecos(Preco precos) {
		Precos = precos;
	}
	
	
}
