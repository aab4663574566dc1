/*
 * One product row bound to JSON keys by @SerializedName, with string ids and flags and an int
 * serial number, read and written through plain getters and setters.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.SerializedName;

public class ClpProductsListItem{

	@SerializedName("productDesc")
	private String productDesc;

	@SerializedName("productId")
	private String productId;

	/**
	 * A primitive int, so a missing srno reads back as 0.
	 */
	@SerializedName("srno")
	private int srno;

	@SerializedName("label")
	private String label;

	@SerializedName("memberType")
	private String memberType;

	/**
	 * isActive is a String, not a boolean, so callers compare its text themselves; a missing key
	 * leaves null.
	 */
	@SerializedName("isActive")
	private String isActive;

	/**
	 * The JSON key is spelled classiftication and must match the incoming JSON key exactly.
	 * Changing the annotation text would stop this field from being filled.
	 */
	@SerializedName("classiftication")
	private String classiftication;

	public void setProductDesc(String productDesc){
		this.productDesc = productDesc;
	}

	public String getProductDesc(){
		return productDesc;
	}

	public void setProductId(String productId){
		this.productId = productId;
	}

	public String getProductId(){
		return productId;
	}

	public void setSrno(int srno){
		this.srno = srno;
	}

	public int getSrno(){
		return srno;
	}

	public void setLabel(String label){
		this.label = label;
	}

	public String getLabel(){
		return label;
	}

	public void setMemberType(String memberType){
		this.memberType = memberType;
	}

	public String getMemberType(){
		return memberType;
	}

	public void setIsActive(String isActive){
		this.isActive = isActive;
	}

	public String getIsActive(){
		return isActive;
	}

	public void setClassiftication(String classiftication){
		this.classiftication = classiftication;
	}

	public String getClassiftication(){
		return classiftication;
	}

	@Override
 	public String toString(){
		return 
			"ProductsListItem{" + 
			"productDesc = '" + productDesc + '\'' + 
			",productId = '" + productId + '\'' + 
			",srno = '" + srno + '\'' + 
			",label = '" + label + '\'' + 
			",memberType = '" + memberType + '\'' + 
			",isActive = '" + isActive + '\'' + 
			",classiftication = '" + classiftication + '\'' + 
			"}";
		}
}
