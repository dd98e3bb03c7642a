/*
 * Extends Retorno with a single Cidade as payload, not a list.
 */
package br.com.belrelia.itau.modelo;

public class RetornoObtemCidade extends Retorno {
	private Cidade Cidade;

	public Cidade getCidade() {
		return Cidade;
	}

	public void setCidade(Cidade cidade) {
		Cidade = cidade;
	}

	
}
