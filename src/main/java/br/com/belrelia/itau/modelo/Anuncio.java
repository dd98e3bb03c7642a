/*
 * Holds one vehicle listing as a mutable serializable bean: ids for trim, color, fuel and dealer,
 * the two years, door count, mileage, both prices, plate and free text, plus lists of
 * publications, photo ids and equipment ids. Nearly every member is a plain accessor. Only the two
 * date setters that take an integer date and time do any work: they turn a zero date into null and
 * otherwise store the text form of what Cobol.converteData returns for the pair. Each date has a
 * String overload that writes the same field, so whichever setter runs last wins.
 */
package br.com.belrelia.itau.modelo;

import br.com.belrelia.itau.utils.Cobol;

import java.io.Serializable;
import java.util.List;

public class Anuncio implements Serializable {
	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value
	 * unreadable by default Java serialization.
	 */
	private static final long serialVersionUID = 1L;
	private int id;
	private int trimId;
	private int productionYear;
	private int modelYear;
	private int doors;
	private int colorId;
	private int km;
	private double price;
	private double priceResale;
	private int fuelId;
	private String plate;	
	private String text;
	private int dealerId;
	/**
	 * The lists are stored and returned by reference, so a caller that changes a list it passed in
	 * also changes this listing.
	 */
	private List<Publish> publishes;	
	private String lastUpdate;
	private String creationDate;
	/**
	 * Capitalised field name; it is reached only through getPhotosids and setPhotosids.
	 */
	private List<Integer> Photosids;

	private List<Integer> equipmentsIds;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getTrimId() {
		return trimId;
	}

	public void setTrimId(int trimId) {
		this.trimId = trimId;
	}

	public int getProductionYear() {
		return productionYear;
	}

	public void setProductionYear(int productionYear) {
		this.productionYear = productionYear;
	}

	public int getModelYear() {
		return modelYear;
	}

	public void setModelYear(int modelYear) {
		this.modelYear = modelYear;
	}

	public int getDoors() {
		return doors;
	}

	public void setDoors(int doors) {
		this.doors = doors;
	}

	public int getColorId() {
		return colorId;
	}

	public void setColorId(int colorId) {
		this.colorId = colorId;
	}

	public int getKm() {
		return km;
	}

	public void setKm(int km) {
		this.km = km;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getPriceResale() {
		return priceResale;
	}

	public void setPriceResale(double priceResale) {
		this.priceResale = priceResale;
	}

	public int getFuelId() {
		return fuelId;
	}

	public void setFuelId(int fuelId) {
		this.fuelId = fuelId;
	}

	public String getPlate() {
		return plate;
	}

	public void setPlate(String plate) {
		this.plate = plate;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getDealerId() {
		return dealerId;
	}

	public void setDealerId(int dealerId) {
		this.dealerId = dealerId;
	}

	public String getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	/**
	 * A data of 0 means no date: the field becomes null and hora is ignored. Any other data is
	 * passed with hora to Cobol.converteData, and the result is stored through String.valueOf.
	 */
	public void setLastUpdate(int data, int hora) {
		
		if(data == 0){
			this.lastUpdate = null;
			return;
		}
		
		this.lastUpdate = String.valueOf(Cobol.converteData(data,hora));
	}
	
	public String getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}

	/**
	 * Same rule as the integer setLastUpdate, applied to creationDate; for example, data 0 with
	 * hora 1530 leaves creationDate null.
	 */
	public void setCreationDate(int data, int hora) {
		
		if(data == 0){
			this.creationDate = null;
			return;
		}
		
		this.creationDate = String.valueOf(Cobol.converteData(data,hora));
	}
	
	public List<Integer> getEquipmentsIds() {
		return equipmentsIds;
	}

	public void setEquipmentsIds(List<Integer> equipmentsIds) {
		this.equipmentsIds = equipmentsIds;
	}

	public List<Publish> getPublishes() {
		return publishes;
	}

	public void setPublishes(List<Publish> publishes) {
		this.publishes = publishes;
	}

	public List<Integer> getPhotosids() {
		return Photosids;
	}

	public void setPhotosids(List<Integer> photosids) {
		this.Photosids = photosids;
	}

	
	
	

}
