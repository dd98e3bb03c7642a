/*
 * Extends Retorno with a list of Acessorio. The setter keeps the caller's list reference, and the
 * list is null until set.
 */
package br.com.belrelia.itau.modelo;

import java.util.List;

public class RetornoObtemAcessorios extends Retorno {
	private List<Acessorio> Acessorios;

	public List<Acessorio> getAcessorios() {
		return Acessorios;
	}

	public void setAcessorios(List<Acessorio> acessorios) {
		Acessorios = acessorios;
	}
}
