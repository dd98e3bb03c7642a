/*
 * Describes the outcome of an analysis request: the bank and its transaction id, a status string,
 * approval conditions, a flow URL, the offered OpcaoOperacao options, the Operacao that was
 * requested, and ResultadoAnalise entries under missingFieldsForCreditAnalysis. Unlike the
 * Retorno* classes, it does not extend Retorno and carries no Status object; its status is a plain
 * String. RetornoObtemAnalise wraps it as its payload.
 */
package br.com.belrelia.itau.modelo;

import java.util.List;

public class RetornoAnalise {
	private String bank;
	private String bankTransactionId;
	private String status;
	/**
	 * The list setters keep the reference they are given. Later changes the caller makes to that
	 * list show through the getters, and a list that was never set reads as null.
	 */
	private List<String> approvalConditions;
	private String flowURL;
	private List<OpcaoOperacao> financeOperationOptions;
	private Operacao financeOperationRequested;
	private List<ResultadoAnalise> missingFieldsForCreditAnalysis;

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBankTransactionId() {
		return bankTransactionId;
	}

	public void setBankTransactionId(String bankTransactionId) {
		this.bankTransactionId = bankTransactionId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List<String> getApprovalConditions() {
		return approvalConditions;
	}

	public void setApprovalConditions(List<String> approvalConditions) {
		this.approvalConditions = approvalConditions;
	}

	public String getFlowURL() {
		return flowURL;
	}

	public void setFlowURL(String flowURL) {
		this.flowURL = flowURL;
	}

	public List<OpcaoOperacao> getFinanceOperationOptions() {
		return financeOperationOptions;
	}

	public void setFinanceOperationOptions(List<OpcaoOperacao> financeOperationOptions) {
		this.financeOperationOptions = financeOperationOptions;
	}

	public Operacao getFinanceOperationRequested() {
		return financeOperationRequested;
	}

	public void setFinanceOperationRequested(Operacao financeOperationRequested) {
		this.financeOperationRequested = financeOperationRequested;
	}

	public List<ResultadoAnalise> getMissingFieldsForCreditAnalysis() {
		return missingFieldsForCreditAnalysis;
	}

	public void setMissingFieldsForCreditAnalysis(List<ResultadoAnalise> missingFieldsForCreditAnalysis) {
		this.missingFieldsForCreditAnalysis = missingFieldsForCreditAnalysis;
	}
}
