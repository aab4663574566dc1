/*
 * Wraps a response message and a list of ClpProductCategoryItem rows, each JSON key bound by
 * @SerializedName.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClpProductCategoryResponse{

	@SerializedName("responseMessage")
	private String responseMessage;

	@SerializedName("list")
	private List<ClpProductCategoryItem> list;

	public void setResponseMessage(String responseMessage){
		this.responseMessage = responseMessage;
	}

	public String getResponseMessage(){
		return responseMessage;
	}

	public void setList(List<ClpProductCategoryItem> list){
		this.list = list;
	}

	public List<ClpProductCategoryItem> getList(){
		return list;
	}

	@Override
 	public String toString(){
		return 
			"ClpProductCategoryResponse{" + 
			"responseMessage = '" + responseMessage + '\'' + 
			",list = '" + list + '\'' + 
			"}";
		}
}
