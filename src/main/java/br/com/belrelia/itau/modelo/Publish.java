/*
 * One publication of an ad under a plan with a priority. The provider id and the zero-km flag are
 * wrapper types, so a request can leave them out by setting null.
 */
package br.com.belrelia.itau.modelo;

public class Publish {

	private int planId;
	private int priority;
	private Integer publishProviderId;
	private Boolean zeroKm;
	private boolean feature1;
	private boolean feature2;
	private boolean feature3;
	public int getPlanId() {
		return planId;
	}
	public void setPlanId(int planId) {
		this.planId = planId;
	}
	public int getPriority() {
		return priority;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	public Integer getPublishProviderId() {
		return publishProviderId;
	}
	public void setPublishProviderId(Integer publishProviderId) {
		this.publishProviderId = publishProviderId;
	}
	public Boolean getZeroKm() {
		return zeroKm;
	}
	public void setZeroKm(Boolean zeroKm) {
		this.zeroKm = zeroKm;
	}
	public void setFeature1(boolean feature1) {
		this.feature1 = feature1;
	}
	public void setFeature2(boolean feature2) {
		this.feature2 = feature2;
	}
	public void setFeature3(boolean feature3) {
		this.feature3 = feature3;
	}
}
