/*
 * One product category row with business and category segment codes, names and ids, each bound to
 * a JSON key by @SerializedName. It also has a label field set through setLabel. Values pass
 * through the getters and setters unchanged.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.SerializedName;

public class ClpProductCategoryItem {

	@SerializedName("categorySegmentCode")
	private String categorySegmentCode;

	@SerializedName("businessSegmentName")
	private String businessSegmentName;

	@SerializedName("categorySegmentName")
	private String categorySegmentName;

	/**
	 * A primitive int like categoryId, so a missing key reads back as 0.
	 */
	@SerializedName("businessSegmentId")
	private int businessSegmentId;

	@SerializedName("categoryId")
	private int categoryId;

	@SerializedName("businessSegmentCode")
	private String businessSegmentCode;

	/**
	 * Package-private and unannotated. Gson still maps it under the key label, and other classes
	 * in this package can assign it directly without going through setLabel.
	 */
	String label;

	public void setCategorySegmentCode(String categorySegmentCode){
		this.categorySegmentCode = categorySegmentCode;
	}

	public String getCategorySegmentCode(){
		return categorySegmentCode;
	}

	public void setBusinessSegmentName(String businessSegmentName){
		this.businessSegmentName = businessSegmentName;
	}

	public String getBusinessSegmentName(){
		return businessSegmentName;
	}

	public void setCategorySegmentName(String categorySegmentName){
		this.categorySegmentName = categorySegmentName;
	}

	public String getCategorySegmentName(){
		return categorySegmentName;
	}

	public void setBusinessSegmentId(int businessSegmentId){
		this.businessSegmentId = businessSegmentId;
	}

	public int getBusinessSegmentId(){
		return businessSegmentId;
	}

	public void setCategoryId(int categoryId){
		this.categoryId = categoryId;
	}

	public int getCategoryId(){
		return categoryId;
	}

	public void setBusinessSegmentCode(String businessSegmentCode){
		this.businessSegmentCode = businessSegmentCode;
	}

	public String getBusinessSegmentCode(){
		return businessSegmentCode;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
 	public String toString(){
		return 
			"ListItem{" + 
			"categorySegmentCode = '" + categorySegmentCode + '\'' + 
			",businessSegmentName = '" + businessSegmentName + '\'' + 
			",categorySegmentName = '" + categorySegmentName + '\'' + 
			",businessSegmentId = '" + businessSegmentId + '\'' + 
			",categoryId = '" + categoryId + '\'' + 
			",businessSegmentCode = '" + businessSegmentCode + '\'' + 
			"}";
		}
}
