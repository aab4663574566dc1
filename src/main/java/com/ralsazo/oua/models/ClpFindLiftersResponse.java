/*
 * Pairs a response message with a list of ClpLifterFind entries. The list is held as given and
 * stays null until set.
 */
package com.ralsazo.oua.models;

import java.util.List;

public class ClpFindLiftersResponse
{
	private String responseMessage;
	private List<ClpLifterFind> list;

	public String getResponseMessage(){
		return responseMessage;
	}

	public void setResponseMessage(String responseMessage){
		this.responseMessage = responseMessage;
	}

	public List<ClpLifterFind> getList(){
		return list;
	}

	public void setList(List<ClpLifterFind> list){
		this.list = list;
	}

	@Override
 	public String toString(){
		return 
			"ClpFindLiftersResponse [responseMessage = "+responseMessage+", list = "+list+"]";
		}
}
