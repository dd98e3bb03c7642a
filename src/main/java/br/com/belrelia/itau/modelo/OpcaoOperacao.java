/*
 * Extends Operacao with one financing option's figures: nominal and effective interest rates and
 * the installment value. It therefore also carries every vehicle and value field of Operacao.
 */
package br.com.belrelia.itau.modelo;

public class OpcaoOperacao extends Operacao{
	
	private double nominalInterest;			// Taxa de juros nominal
	private double effectiveInterest;		// Taxa de juros efetiva
	/**
	 * The installment value is stored as given, not computed from the rates, totalValue,
	 * upfrontValue or installments.
	 */
	private double installmentValue;
	
	
	
	public double getNominalInterest() {
		return nominalInterest;
	}
	public void setNominalInterest(double nominalInterest) {
		this.nominalInterest = nominalInterest;
	}
	public double getEffectiveInterest() {
		return effectiveInterest;
	}
	public void setEffectiveInterest(double effectiveInterest) {
		this.effectiveInterest = effectiveInterest;
	}
	public double getInstallmentValue() {
		return installmentValue;
	}
	public void setInstallmentValue(double installmentValue) {
		this.installmentValue = installmentValue;
	}
	
	
	
	

}
