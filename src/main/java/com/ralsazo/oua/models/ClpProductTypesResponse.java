/*
 * Pairs a response message with a list of ClpProductType entries, stored by reference as passed to
 * setList.
 */
package com.ralsazo.oua.models;

import java.util.List;

public class ClpProductTypesResponse
{
	private String responseMessage;
	private List<ClpProductType> list;

	public String getResponseMessage(){
		return responseMessage;
	}

	public void setResponseMessage(String responseMessage){
		this.responseMessage = responseMessage;
	}

	public List<ClpProductType> getList(){
		return list;
	}

	public void setList(List<ClpProductType> list){
		this.list = list;
	}

	@Override
 	public String toString(){
		return 
			"ClpProductTypesResponse [responseMessage = "+responseMessage+", list = "+list+"]";
		}
}
