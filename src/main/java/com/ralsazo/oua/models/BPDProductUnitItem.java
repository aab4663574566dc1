/*
 * Holds one unit option for a product: a volume label, a quantity and a price string. It also
 * carries a selected flag that callers toggle through isSelected/setSelected.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.SerializedName;

public class BPDProductUnitItem {

	@SerializedName("productVolume")
	private String productVolume;

	/**
	 * Has no annotation and is not transient, so Gson still maps it by its field name "selected".
	 * A matching key in the JSON would overwrite the false default.
	 */
	boolean selected=false;

	@SerializedName("productQuantity")
	private int productQuantity;


	public void setProductQuantity(int productQuantity){
		this.productQuantity = productQuantity;
	}

	public int getProductQuantity(){
		return productQuantity;
	}

	public void setProductVolume(String productVolume){
		this.productVolume = productVolume;
	}

	public String getProductVolume(){
		return productVolume;
	}

	/**
	 * The price is kept as a String with no parsing here, so callers must convert it before any
	 * arithmetic.
	 */
	@SerializedName("productPrice")
	private String productPrice;

	public void setProductPrice(String productPrice){
		this.productPrice = productPrice;
	}

	public String getProductPrice(){
		return productPrice;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

}
