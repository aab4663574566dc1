/*
 * Holds one member code entry of a lookup reply as five strings, which Gson maps from the keys
 * named in @SerializedName. An instance is built either fully through the five-argument
 * constructor or empty, to be filled by setters or by Gson.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.SerializedName;

public class MemberCodeListItem{

	@SerializedName("memberSapcode")
	private String memberSapcode;

	@SerializedName("tradeSapId")
	private String tradeSapId;

	@SerializedName("memberType")
	private String memberType;

	@SerializedName("type")
	private String type;

	@SerializedName("status")
	private String status;

	/**
	 * Arguments follow field order: memberSapcode, tradeSapId, memberType, type, status. All are
	 * strings, so swapping two still compiles without warning.
	 */
	public MemberCodeListItem(String memberSapcode, String tradeSapId, String memberType, String type, String status) {
		this.memberSapcode = memberSapcode;
		this.tradeSapId = tradeSapId;
		this.memberType = memberType;
		this.type = type;
		this.status = status;
	}

	/**
	 * Leaves every field null until setters or Gson fill it.
	 */
	public MemberCodeListItem() {
	}

	public void setMemberSapcode(String memberSapcode){
		this.memberSapcode = memberSapcode;
	}

	public String getMemberSapcode(){
		return memberSapcode;
	}

	public void setTradeSapId(String tradeSapId){
		this.tradeSapId = tradeSapId;
	}

	public String getTradeSapId(){
		return tradeSapId;
	}

	public void setMemberType(String memberType){
		this.memberType = memberType;
	}

	public String getMemberType(){
		return memberType;
	}

	public void setType(String type){
		this.type = type;
	}

	public String getType(){
		return type;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	/**
	 * Wraps each value in single quotes, so an unset field shows as 'null'.
	 */
	@Override
	public String toString() {
		return "MemberCodeListItem{" +
				"memberSapcode='" + memberSapcode + '\'' +
				", tradeSapId='" + tradeSapId + '\'' +
				", memberType='" + memberType + '\'' +
				", type='" + type + '\'' +
				", status='" + status + '\'' +
				'}';
	}
}
