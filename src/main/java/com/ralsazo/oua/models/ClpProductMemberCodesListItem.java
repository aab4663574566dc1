/*
 * One member code row, with all six values bound to JSON keys by @SerializedName and kept as
 * strings, read and written through plain getters and setters.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.SerializedName;

public class ClpProductMemberCodesListItem{

	@SerializedName("memberSapcode")
	private String memberSapcode;

	@SerializedName("tradeSapId")
	private String tradeSapId;

	/**
	 * Kept as a string, so any ordering done on it is by text: "10" sorts before "9". Parse it to
	 * a number first when numeric order matters.
	 */
	@SerializedName("sequenceNo")
	private String sequenceNo;

	@SerializedName("memberType")
	private String memberType;

	@SerializedName("type")
	private String type;

	/**
	 * status is free text, and this class does not restrict it to any set of values.
	 */
	@SerializedName("status")
	private String status;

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

	public void setSequenceNo(String sequenceNo){
		this.sequenceNo = sequenceNo;
	}

	public String getSequenceNo(){
		return sequenceNo;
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

	@Override
 	public String toString(){
		return 
			"MemberCodesListItem{" + 
			"memberSapcode = '" + memberSapcode + '\'' + 
			",tradeSapId = '" + tradeSapId + '\'' + 
			",sequenceNo = '" + sequenceNo + '\'' + 
			",memberType = '" + memberType + '\'' + 
			",type = '" + type + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
