/*
 * Holds one shipping address with its contact details and two flags, each field bound to a JSON
 * key through Gson's @SerializedName so the object can be filled from or written as JSON. Callers
 * fill it through the setters and read it through the getters. Nothing is validated, so any string
 * field may be null or empty.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.SerializedName;

public class BPDRequestAddress {

	@SerializedName("shipToAddress3")
	private String shipToAddress3;

	@SerializedName("city")
	private String city;

	@SerializedName("shipToAddress1")
	private String shipToAddress1;

	@SerializedName("contactName")
	private String contactName;

	@SerializedName("shipToAddress2")
	private String shipToAddress2;

	@SerializedName("postalCode")
	private String postalCode;

	@SerializedName("state")
	private String state;

	@SerializedName("contactNo")
	private String contactNo;
	

	@SerializedName("cityCode")
	private String cityCode;

	/**
	 * The Java field is favoriteAddress but the JSON key is favorite. Renaming the field is
	 * harmless while the annotation stays; changing the annotation text changes the JSON key.
	 */
	@SerializedName("favorite")
	private boolean favoriteAddress;

	/**
	 * A primitive boolean, so when the key is absent it stays false, and an absent flag cannot be
	 * told apart from a false one.
	 */
	@SerializedName("registered")
	private boolean registered;

	public void setShipToAddress3(String shipToAddress3){
		this.shipToAddress3 = shipToAddress3;
	}

	public String getShipToAddress3(){
		return shipToAddress3;
	}

	public void setCity(String city){
		this.city = city;
	}

	public String getCity(){
		return city;
	}

	public void setShipToAddress1(String shipToAddress1){
		this.shipToAddress1 = shipToAddress1;
	}

	public String getShipToAddress1(){
		return shipToAddress1;
	}

	public void setContactName(String contactName){
		this.contactName = contactName;
	}

	public String getContactName(){
		return contactName;
	}

	public void setShipToAddress2(String shipToAddress2){
		this.shipToAddress2 = shipToAddress2;
	}

	public String getShipToAddress2(){
		return shipToAddress2;
	}

	public void setPostalCode(String postalCode){
		this.postalCode = postalCode;
	}

	public String getPostalCode(){
		return postalCode;
	}

	public void setState(String state){
		this.state = state;
	}

	public String getState(){
		return state;
	}

	public void setContactNo(String contactNo){
		this.contactNo = contactNo;
	}

	public String getContactNo(){
		return contactNo;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public boolean isFavoriteAddress() {
		return favoriteAddress;
	}

	public void setFavoriteAddress(boolean favoriteAddress) {
		this.favoriteAddress = favoriteAddress;
	}

	public boolean isRegistered() {
		return registered;
	}

	public void setRegistered(boolean registered) {
		this.registered = registered;
	}

	@Override
 	public String toString(){
		return 
			"Address{" + 
			"shipToAddress3 = '" + shipToAddress3 + '\'' + 
			",city = '" + city + '\'' + 
			",shipToAddress1 = '" + shipToAddress1 + '\'' + 
			",contactName = '" + contactName + '\'' + 
			",shipToAddress2 = '" + shipToAddress2 + '\'' + 
			",postalCode = '" + postalCode + '\'' + 
			",state = '" + state + '\'' + 
			",contactNo = '" + contactNo + '\'' +
			"}";
		}
}
