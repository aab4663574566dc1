/*
 * Carries a GST reversal display reply: customer code, name, address, PAN and GSTN fields, a list
 * of yearly reversal rows, two messages, a subject and a PDF link, each bound by Gson to its key.
 * The accessors only store and return values, so the yearly rows reach callers exactly as parsed.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GSTReversalDisplayResponse {

	@SerializedName("customerCode")
	@Expose
	private String customerCode;

	@SerializedName("customerName")
	@Expose
	private String customerName;
	@SerializedName("addressOfCustomer")
	@Expose
	private String addressOfCustomer;
	@SerializedName("customerPanNo")
	@Expose
	private String customerPanNo;
	@SerializedName("customerGstn")
	@Expose
	private String customerGstn;
	/**
	 * The key "gstreversalYearlyDetailsVO" must hold a JSON array, because the field is a List. A
	 * single object under that key makes Gson fail.
	 */
	@SerializedName("gstreversalYearlyDetailsVO")
	@Expose
	private List<GSTReversalYearlyDetailsVO> gstreversalYearlyDetailsVOList;
	@SerializedName("message")
	@Expose
	private String message;

	/**
	 * message and message2 are separate keys, and neither getter falls back to the other.
	 */
	@SerializedName("message2")
	@Expose
	private String message2;

	/**
	 * Typed Object, so a JSON string arrives as a String and a JSON null stays null. Callers
	 * should check the type before casting.
	 */
	@SerializedName("pdfUrl")
	@Expose
	private Object pdfUrl;
	@SerializedName("subject")
	@Expose
	private String subject;


	public String getAddressOfCustomer() {
		return addressOfCustomer;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	public void setAddressOfCustomer(String addressOfCustomer) {
		this.addressOfCustomer = addressOfCustomer;
	}

	public String getCustomerPanNo() {
		return customerPanNo;
	}

	public void setCustomerPanNo(String customerPanNo) {
		this.customerPanNo = customerPanNo;
	}

	public String getCustomerGstn() {
		return customerGstn;
	}

	public void setCustomerGstn(String customerGstn) {
		this.customerGstn = customerGstn;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public List<GSTReversalYearlyDetailsVO> getGstreversalYearlyDetailsVOList() {
		return gstreversalYearlyDetailsVOList;
	}

	public void setGstreversalYearlyDetailsVOList(List<GSTReversalYearlyDetailsVO> gstreversalYearlyDetailsVOList) {
		this.gstreversalYearlyDetailsVOList = gstreversalYearlyDetailsVOList;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Object getPdfUrl() {
		return pdfUrl;
	}

	public void setPdfUrl(Object pdfUrl) {
		this.pdfUrl = pdfUrl;
	}

	public String getMessage2() {
		return message2;
	}

	public void setMessage2(String message2) {
		this.message2 = message2;
	}


}
