/*
 * A dealer as the web service returns it, with its publish plans.
 */
package br.com.belrelia.itau.modelo;

import java.util.List;

public class Dealer {

	private List<Plano> dealerPublishPlans;
	public List<Plano> getDealerPublishPlans() {
		return dealerPublishPlans;
	}
	public void setDealerPublishPlans(List<Plano> dealerPublishPlans) {
		this.dealerPublishPlans = dealerPublishPlans;
	}
}
