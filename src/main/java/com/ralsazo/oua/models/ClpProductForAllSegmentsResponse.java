/*
 * Holds two independent lists from one reply, products and member codes, with no response message.
 * Each list is set and read on its own, and either may be null if its key was missing.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClpProductForAllSegmentsResponse{

	@SerializedName("productsList")
	private List<ClpProductsListItem> productsList;

	@SerializedName("memberCodesList")
	private List<ClpProductMemberCodesListItem> memberCodesList;

	public void setProductsList(List<ClpProductsListItem> productsList){
		this.productsList = productsList;
	}

	public List<ClpProductsListItem> getProductsList(){
		return productsList;
	}

	public void setMemberCodesList(List<ClpProductMemberCodesListItem> memberCodesList){
		this.memberCodesList = memberCodesList;
	}

	public List<ClpProductMemberCodesListItem> getMemberCodesList(){
		return memberCodesList;
	}

	@Override
 	public String toString(){
		return 
			"ClpProductForAllSegmentsResponse{" + 
			"productsList = '" + productsList + '\'' + 
			",memberCodesList = '" + memberCodesList + '\'' + 
			"}";
		}
}
