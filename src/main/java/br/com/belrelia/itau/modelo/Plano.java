/*
 * Describes a dealer's plan for a publishing provider: its id, dealer id and provider id, a zeroKm
 * flag, five priority quantities and three feature quantities. Every member is a plain accessor,
 * so the quantities are neither summed nor limited here.
 */
package br.com.belrelia.itau.modelo;

public class Plano {

	private int id;
	private int dealerId;
	private int publishProviderId;
	
	/**
	 * A boolean that stays false until set, so a plan built without it reads as not zeroKm.
	 */
	private boolean zeroKm;
	
	/**
	 * The five priority counts are separate ints, not an array, so another level needs a new field
	 * and accessor pair; negative values are accepted.
	 */
	private int priority1Qty;
	private int priority2Qty;
	private int priority3Qty;
	private int priority4Qty;
	private int priority5Qty;
	
	/**
	 * The three feature counts follow the same pattern, and each reads 0 until set.
	 */
	private int feature1Qty;
	private int feature2Qty;
	private int feature3Qty;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getDealerId() {
		return dealerId;
	}
	public void setDealerId(int dealerId) {
		this.dealerId = dealerId;
	}
	public int getPublishProviderId() {
		return publishProviderId;
	}
	public void setPublishProviderId(int publishProviderId) {
		this.publishProviderId = publishProviderId;
	}
	public boolean isZeroKm() {
		return zeroKm;
	}
	public void setZeroKm(boolean zeroKm) {
		this.zeroKm = zeroKm;
	}
	public int getPriority1Qty() {
		return priority1Qty;
	}
	public void setPriority1Qty(int priority1Qty) {
		this.priority1Qty = priority1Qty;
	}
	public int getPriority2Qty() {
		return priority2Qty;
	}
	public void setPriority2Qty(int priority2Qty) {
		this.priority2Qty = priority2Qty;
	}
	public int getPriority3Qty() {
		return priority3Qty;
	}
	public void setPriority3Qty(int priority3Qty) {
		this.priority3Qty = priority3Qty;
	}
	public int getPriority4Qty() {
		return priority4Qty;
	}
	public void setPriority4Qty(int priority4Qty) {
		this.priority4Qty = priority4Qty;
	}
	public int getPriority5Qty() {
		return priority5Qty;
	}
	public void setPriority5Qty(int priority5Qty) {
		this.priority5Qty = priority5Qty;
	}
	public int getFeature1Qty() {
		return feature1Qty;
	}
	public void setFeature1Qty(int feature1Qty) {
		this.feature1Qty = feature1Qty;
	}
	public int getFeature2Qty() {
		return feature2Qty;
	}
	public void setFeature2Qty(int feature2Qty) {
		this.feature2Qty = feature2Qty;
	}
	public int getFeature3Qty() {
		return feature3Qty;
	}
	public void setFeature3Qty(int feature3Qty) {
		this.feature3Qty = feature3Qty;
	}
	
	
	
}
