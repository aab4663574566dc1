/*
 * Holds one record of sixteen values describing a network member: identifiers, company and contact
 * details, quantity and influencer figures, a response message, a city and an active flag.
 * Everything is set in one all-argument constructor and can later be read or replaced one value at
 * a time through getters and setters. No value is checked, parsed or derived, so nulls and empty
 * text are stored exactly as given.
 */
package com.ralsazo.oua.models;

public class Network {

	private String clpId;
	private String companyName;
	/**
	 * Quantities and counts are kept as text exactly as supplied, so a caller that needs to add or
	 * compare them must parse them first. It must also handle null or non-numeric values.
	 */
	private String totalQuantityMTD;
	private String userSnap;
	private String activeInfluencers;
	private String sapCode;
	private String totalQuantityYTD;
	private String totalInfluencers;
	private String name;
	private String userType;
	private String responseMessage;
	private String influencerCategory;
	private String quantityLiftedByInf;
	private String contactNo;

	private String city;
	/**
	 * Boxed Boolean, so it can be null as well as true or false; unboxing a null result of
	 * getActive into a primitive boolean throws NullPointerException.
	 */
	private Boolean active;

	/**
	 * Takes active before city, the reverse of the field order. Fifteen of the sixteen parameters
	 * are Strings, so swapping two of them still compiles and quietly stores values in the wrong
	 * fields. Match call sites by position with care.
	 */
	public Network(String clpId, String companyName, String totalQuantityMTD, String userSnap, String activeInfluencers, String sapCode, String totalQuantityYTD, String totalInfluencers, String name, String userType, String responseMessage, String influencerCategory, String quantityLiftedByInf, String contactNo, Boolean active, String city) {
		this.clpId = clpId;
		this.companyName = companyName;
		this.totalQuantityMTD = totalQuantityMTD;
		this.userSnap = userSnap;
		this.activeInfluencers = activeInfluencers;
		this.sapCode = sapCode;
		this.totalQuantityYTD = totalQuantityYTD;
		this.totalInfluencers = totalInfluencers;
		this.name = name;
		this.userType = userType;
		this.responseMessage = responseMessage;
		this.influencerCategory = influencerCategory;
		this.quantityLiftedByInf = quantityLiftedByInf;
		this.contactNo = contactNo;
		this.city = city;
		this.active = active;
	}


	public String getClpId () {
		return clpId;
	}

	public void setClpId (String clpId) {
		this.clpId = clpId;
	}

	public String getCompanyName () {
		return companyName;
	}

	public void setCompanyName (String companyName) {
		this.companyName = companyName;
	}

	public String getTotalQuantityMTD () {
		return totalQuantityMTD;
	}

	public void setTotalQuantityMTD (String totalQuantityMTD) {
		this.totalQuantityMTD = totalQuantityMTD;
	}

	public String getUserSnap () {
		return userSnap;
	}

	public void setUserSnap (String userSnap) {
		this.userSnap = userSnap;
	}

	public String getActiveInfluencers () {
		return activeInfluencers;
	}

	public void setActiveInfluencers (String activeInfluencers) {
		this.activeInfluencers = activeInfluencers;
	}

	public String getSapCode () {
		return sapCode;
	}

	public void setSapCode (String sapCode) {
		this.sapCode = sapCode;
	}

	public String getTotalQuantityYTD () {
		return totalQuantityYTD;
	}

	public void setTotalQuantityYTD (String totalQuantityYTD) {
		this.totalQuantityYTD = totalQuantityYTD;
	}

	public String getTotalInfluencers () {
		return totalInfluencers;
	}

	public void setTotalInfluencers (String totalInfluencers) {
		this.totalInfluencers = totalInfluencers;
	}

	public String getName () {
		return name;
	}

	public void setName (String name) {
		this.name = name;
	}

	public String getUserType () {
		return userType;
	}

	public void setUserType (String userType) {
		this.userType = userType;
	}

	public String getResponseMessage () {
		return responseMessage;
	}

	public void setResponseMessage (String responseMessage) {
		this.responseMessage = responseMessage;
	}

	public String getInfluencerCategory () {
		return influencerCategory;
	}

	public void setInfluencerCategory (String influencerCategory) {
		this.influencerCategory = influencerCategory;
	}

	public String getQuantityLiftedByInf () {
		return quantityLiftedByInf;
	}

	public void setQuantityLiftedByInf (String quantityLiftedByInf) {
		this.quantityLiftedByInf = quantityLiftedByInf;
	}

	public String getContactNo () {
		return contactNo;
	}

	public void setContactNo (String contactNo) {
		this.contactNo = contactNo;
	}

	public Boolean getActive () {
		return active;
	}

	public void setActive (Boolean active) {
		this.active = active;
	}

	public String getCity () {
		return city;
	}

	public void setCity (String city) {
		this.city = city;
	}

	@Override
	public String toString () {
		// Builds a one-line dump labelled ClassPojo with the values in field order and prints null
		// for any unset value. city is the one field left out, so it never shows up in this
		// output.
		return "ClassPojo [clpId = " + clpId + ", companyName = " + companyName + ", totalQuantityMTD = " + totalQuantityMTD + ", userSnap = " + userSnap + ", activeInfluencers = " + activeInfluencers + ", sapCode = " + sapCode + ", totalQuantityYTD = " + totalQuantityYTD + ", totalInfluencers = " + totalInfluencers + ", name = " + name + ", userType = " + userType + ", responseMessage = " + responseMessage + ", influencerCategory = " + influencerCategory + ", quantityLiftedByInf = " + quantityLiftedByInf + ", contactNo = " + contactNo + ", active = " + active + "]";
	}
}
