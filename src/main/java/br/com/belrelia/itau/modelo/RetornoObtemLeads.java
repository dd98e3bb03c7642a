/*
 * Extends Retorno with a list of Lead, held by reference without copying.
 */
package br.com.belrelia.itau.modelo;

import java.util.List;

public class RetornoObtemLeads extends Retorno{
	private List<Lead> Leads;

	public List<Lead> getLeads() {
		return Leads;
	}

	public void setLeads(List<Lead> leads) {
		Leads = leads;
	}	
}
