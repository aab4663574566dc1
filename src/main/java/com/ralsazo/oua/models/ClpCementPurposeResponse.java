/*
 * Pairs a response message with a list of ClpCementPurpose entries.
 */
package com.ralsazo.oua.models;

import java.util.List;

public class ClpCementPurposeResponse
{
	private String responseMessage;
	private List<ClpCementPurpose> list;

	public String getResponseMessage(){
		return responseMessage;
	}

	public void setResponseMessage(String responseMessage){
		this.responseMessage = responseMessage;
	}

	public List<ClpCementPurpose> getList(){
		return list;
	}

	public void setList(List<ClpCementPurpose> list){
		this.list = list;
	}

	@Override
 	public String toString(){
		return 
			"ClpCementPurposeResponse [responseMessage = "+responseMessage+", list = "+list+"]";
		}
}
