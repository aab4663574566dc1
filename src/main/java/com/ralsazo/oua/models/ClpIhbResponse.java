/*
 * Pairs a response message with a list of ClpIhbDetail entries, kept by reference as passed to
 * setList.
 */
package com.ralsazo.oua.models;

import java.util.List;

public class ClpIhbResponse{
	private String responseMessage;
	private List<ClpIhbDetail> list;

	public String getResponseMessage(){
		return responseMessage;
	}

	public void setResponseMessage(String responseMessage){
		this.responseMessage = responseMessage;
	}

	public List<ClpIhbDetail> getList(){
		return list;
	}

	public void setList(List<ClpIhbDetail> list){
		this.list = list;
	}

	@Override
 	public String toString(){
		return 
			"ClpIhbResponse [responseMessage = "+responseMessage+", list = "+list+"]";
		}
}
