/*
 * Holds one product from a list response: description, name, id, sales office code, material
 * group, total count, an images object and a list of SKU details. Most fields are bound to JSON
 * keys by @SerializedName, and volumeSelctedPosition carries none. The class has only get/set
 * pairs.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BPDProductlistItem {

	@SerializedName("productDesc")
	private String productDesc;

	/**
	 * Stores and returns the list reference as given, so changes made through the getter affect
	 * this item.
	 */
	@SerializedName("productSkuDetails")
	private List<ProductSkuDetailsItem> productSkuDetails;

	@SerializedName("salesOfficeCode")
	private String salesOfficeCode;

	@SerializedName("productId")
	private String productId;

	@SerializedName("productName")
	private String productName;

	private int volumeSelctedPosition;
	@SerializedName("materialGp1")
	private String materialGp1;

	/**
	 * A primitive int, so a missing totalCount reads as 0 and cannot be told apart from a real
	 * zero.
	 */
	@SerializedName("totalCount")
	private int totalCount;

	public String getProductDesc(){
		return productDesc;
	}

	public List<ProductSkuDetailsItem> getProductSkuDetails(){
		return productSkuDetails;
	}

	public String getSalesOfficeCode(){
		return salesOfficeCode;
	}

	public String getProductId(){
		return productId;
	}

	public String getProductName(){
		return productName;
	}

	public int getVolumeSelctedPosition() {
		return volumeSelctedPosition;
	}

	public void setVolumeSelctedPosition(int volumeSelctedPosition) {
		this.volumeSelctedPosition = volumeSelctedPosition;
	}

	public void setProductDesc(String productDesc){
		this.productDesc = productDesc;
	}

	public void setProductSkuDetails(List<ProductSkuDetailsItem> productSkuDetails){
		this.productSkuDetails = productSkuDetails;
	}

	public BPDProductImagesItem getBpdProductImagesItem() {
		return bpdProductImagesItem;
	}

	public void setBpdProductImagesItem(BPDProductImagesItem bpdProductImagesItem) {
		this.bpdProductImagesItem = bpdProductImagesItem;
	}

	/**
	 * The JSON key "images" is read as a single object, not an array. If the payload sends an
	 * array there, Gson fails with a JsonSyntaxException.
	 */
	@SerializedName("images")
	private BPDProductImagesItem bpdProductImagesItem;

	public void setSalesOfficeCode(String salesOfficeCode){
		this.salesOfficeCode = salesOfficeCode;
	}

	public void setProductId(String productId){
		this.productId = productId;
	}

	public void setProductName(String productName){
		this.productName = productName;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public String getMaterialGp1() {
		return materialGp1;
	}

	public void setMaterialGp1(String materialGp1) {
		this.materialGp1 = materialGp1;
	}
}
