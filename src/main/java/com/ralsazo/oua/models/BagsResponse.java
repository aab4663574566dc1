/*
 * Carries a bag count reply: a message plus total and remaining quantities, all kept as strings
 * and never parsed here.
 */
package com.ralsazo.oua.models;

public class BagsResponse{

	private String remainingQty;
	private String responseMessage;
	private String totalQty;

	public BagsResponse(){}

	public String getResponseMessage(){
		return responseMessage;
	}

	public void setResponseMessage(String responseMessage){
		this.responseMessage = responseMessage;
	}

	/**
	 * The accessor is named for bags but reads totalQty, and the remaining pair works the same
	 * way. Anything that maps by field name sees totalQty and remainingQty, not totalBags.
	 */
	public String getTotalBags(){
		return totalQty;
	}

	public void setTotalBags(String totalQty){
		this.totalQty = totalQty;
	}

	public String getRemainingBags(){
		return remainingQty;
	}

	public void setRemainingBags(String remainingQty){
		this.remainingQty = remainingQty;
	}

	@Override
 	public String toString(){
		return 
			"BagsResponse{" + 
			"responseMessage='" + responseMessage + '\'' +
			", totalBags='" + totalQty + '\'' +
			", remainingBags='" + remainingQty + '\'' +
			'}';
		}
}
