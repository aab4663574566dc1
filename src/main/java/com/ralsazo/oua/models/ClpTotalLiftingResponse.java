/*
 * Pairs a response message with a list of ClpTotalLiftings entries. setList keeps the given list
 * itself, so later changes to that list show through getList.
 */
package com.ralsazo.oua.models;

import java.util.List;

public class ClpTotalLiftingResponse
{
	private String responseMessage;
	private List<ClpTotalLiftings> list;

	public String getResponseMessage(){
		return responseMessage;
	}

	public void setResponseMessage(String responseMessage){
		this.responseMessage = responseMessage;
	}

	public List<ClpTotalLiftings> getList(){
		return list;
	}

	public void setList(List<ClpTotalLiftings> list){
		this.list = list;
	}

	@Override
 	public String toString(){
		return 
			"ClpTotalLiftingResponse [responseMessage = "+responseMessage+", list = "+list+"]";
		}
}
