/*
 * Holds one subcategory entry, a material group code and its name, under the JSON keys materialGp1
 * and materialGpName1. toString gives a readable form.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.SerializedName;

public class BPDProductSubCategory {

	@SerializedName("materialGpName1")
	private String materialGpName1;

	@SerializedName("materialGp1")
	private String materialGp1;

	public void setMaterialGpName1(String materialGpName1){
		this.materialGpName1 = materialGpName1;
	}

	public String getMaterialGpName1(){
		return materialGpName1;
	}

	public void setMaterialGp1(String materialGp1){
		this.materialGp1 = materialGp1;
	}

	public String getMaterialGp1(){
		return materialGp1;
	}

	/**
	 * Labels its output ListItem instead of the class name, and prints null values as 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"ListItem{" + 
			"materialGpName1 = '" + materialGpName1 + '\'' + 
			",materialGp1 = '" + materialGp1 + '\'' + 
			"}";
		}
}
