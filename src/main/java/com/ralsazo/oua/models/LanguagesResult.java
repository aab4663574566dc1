/*
 * Wraps a language list reply: a responseMessage string and the LanguageListItem entries found
 * under the JSON key list.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LanguagesResult{

	@SerializedName("responseMessage")
	private String responseMessage;

	/**
	 * Stays null, not empty, when the reply has no list key, so callers check it before iterating.
	 */
	@SerializedName("list")
	private List<LanguageListItem> list;

	public void setResponseMessage(String responseMessage){
		this.responseMessage = responseMessage;
	}

	public String getResponseMessage(){
		return responseMessage;
	}

	public void setList(List<LanguageListItem> list){
		this.list = list;
	}

	public List<LanguageListItem> getList(){
		return list;
	}

}
