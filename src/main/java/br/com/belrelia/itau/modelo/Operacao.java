/*
 * Describes a vehicle financing operation: the seller's type and document, the vehicle's make,
 * model, model year and two catalogue codes, and the total value, down payment and installment
 * count. All fields are private with plain accessors, so subclasses such as OpcaoOperacao reach
 * them only through the getters and setters.
 */
package br.com.belrelia.itau.modelo;

public class Operacao{

	
	
	private String vehicleSellerType;		// Tipo do vendedor
	private String vehicleSellerDocument;	// Documento do vendedor
	private String vehicleMake;				// Montadora
	private String vehicleModel;			// Modelo
	private int vehicleModelYear;			// Ano do modelo
	/**
	 * The FIPE and Molicar codes are strings, so leading zeros are kept; nothing here checks that
	 * they match the make and model.
	 */
	private String vehicleFipeCode;
	private String vehicleMolicarCode;



	/**
	 * No relation among the three values is enforced: totalValue 40000 with upfrontValue 10000
	 * makes nothing hold 30000, and installments of 0 or less is accepted.
	 */
	private double totalValue;  			// Valor total do veiculo
	private double upfrontValue;			// Valor de entrada
	private int installments;				// Parcelas

	
	
	

	
	public String getVehicleSellerType() {
		return vehicleSellerType;
	}

	public void setVehicleSellerType(String vehicleSellerType) {
		this.vehicleSellerType = vehicleSellerType;
	}

	public String getVehicleSellerDocument() {
		return vehicleSellerDocument;
	}

	public void setVehicleSellerDocument(String vehicleSellerDocument) {
		this.vehicleSellerDocument = vehicleSellerDocument;
	}

	public String getVehicleMake() {
		return vehicleMake;
	}

	public void setVehicleMake(String vehicleMake) {
		this.vehicleMake = vehicleMake;
	}

	public String getVehicleModel() {
		return vehicleModel;
	}

	public void setVehicleModel(String vehicleModel) {
		this.vehicleModel = vehicleModel;
	}

	public int getVehicleModelYear() {
		return vehicleModelYear;
	}

	public void setVehicleModelYear(int vehicleModelYear) {
		this.vehicleModelYear = vehicleModelYear;
	}

	public String getVehicleFipeCode() {
		return vehicleFipeCode;
	}

	public void setVehicleFipeCode(String vehicleFipeCode) {
		this.vehicleFipeCode = vehicleFipeCode;
	}

	public String getVehicleMolicarCode() {
		return vehicleMolicarCode;
	}

	public void setVehicleMolicarCode(String vehicleMolicarCode) {
		this.vehicleMolicarCode = vehicleMolicarCode;
	}

	public double getTotalValue() {
		return totalValue;
	}

	public void setTotalValue(double totalValue) {
		this.totalValue = totalValue;
	}

	public double getUpfrontValue() {
		return upfrontValue;
	}

	public void setUpfrontValue(double upfrontValue) {
		this.upfrontValue = upfrontValue;
	}

	public int getInstallments() {
		return installments;
	}

	public void setInstallments(int installments) {
		this.installments = installments;
	}




	
	
}
