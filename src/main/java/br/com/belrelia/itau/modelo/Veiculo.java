/*
 * The vehicle of a sale: chassis, brand, model, version and whether it is 0 km.
 */
package br.com.belrelia.itau.modelo;

public class Veiculo {

	private String Chassi;
	private String Marca;
	private String Modelo;
	private String Versao;
	private boolean ZeroKm;
	public String getChassi() {
		return Chassi;
	}
	public void setChassi(String chassi) {
		this.Chassi = chassi;
	}
	public void setMarca(String marca) {
		this.Marca = marca;
	}
	public void setModelo(String modelo) {
		this.Modelo = modelo;
	}
	public void setVersao(String versao) {
		this.Versao = versao;
	}
	public boolean isZeroKm() {
		return ZeroKm;
	}
	public void setZeroKm(boolean zeroKm) {
		this.ZeroKm = zeroKm;
	}
}
