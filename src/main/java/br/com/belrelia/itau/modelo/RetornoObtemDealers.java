/*
 * Extends Retorno with a list of Dealer, kept as the same list reference that was passed in.
 */
package br.com.belrelia.itau.modelo;

import java.util.List;

public class RetornoObtemDealers extends Retorno{
	private List<Dealer> Dealers;

	public List<Dealer> getDealers() {
		return Dealers;
	}

	public void setDealers(List<Dealer> dealers) {
		Dealers = dealers;
	}		
}
