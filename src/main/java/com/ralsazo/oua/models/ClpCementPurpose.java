/*
 * One purpose entry made of a serial number, a reason text and a message, read and written through
 * plain getters and setters.
 */
package com.ralsazo.oua.models;

public class ClpCementPurpose
{
	private String purchReason;
	private String responseMessage;
	/**
	 * A primitive int, so it is 0 unless set.
	 */
	private int srno;

	public String getResponseMessage(){
		return responseMessage;
	}

	public void setResponseMessage(String responseMessage){
		this.responseMessage = responseMessage;
	}

	public int getSrno(){
		return srno;
	}

	public void setSrno(int srno){
		this.srno = srno;
	}

	public String getPurchReason(){
		return purchReason;
	}

	public void setPurchReason(String purchReason){
		this.purchReason = purchReason;
	}
}
