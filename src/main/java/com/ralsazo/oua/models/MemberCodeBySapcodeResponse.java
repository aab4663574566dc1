/*
 * Wraps a member code lookup reply: a responseMessage string and the MemberCodeListItem entries
 * found under the JSON key list.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberCodeBySapcodeResponse{

	@SerializedName("responseMessage")
	private String responseMessage;

	/**
	 * Left null when the reply lacks the list key, so callers check it before iterating.
	 */
	@SerializedName("list")
	private List<MemberCodeListItem> list;

	public void setResponseMessage(String responseMessage){
		this.responseMessage = responseMessage;
	}

	public String getResponseMessage(){
		return responseMessage;
	}

	public void setList(List<MemberCodeListItem> list){
		this.list = list;
	}

	public List<MemberCodeListItem> getList(){
		return list;
	}

}
