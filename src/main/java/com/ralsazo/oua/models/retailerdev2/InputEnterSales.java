/*
 * Gson-mapped request body for a sales entry: invoice, retailer, dealer, product and transport
 * details, a quantity total and a list of SalesEntryRetailerInput rows. Every field carries
 * @SerializedName and @Expose, so each is kept even by a Gson built to keep only exposed fields,
 * and the JSON keys come from the annotations rather than the Java names. Callers fill it through
 * setters before serialization; nothing here checks or derives values.
 */
package com.ralsazo.oua.models.retailerdev2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralsazo.oua.models.retailerdev2.retailersalesentry.SalesEntryRetailerInput;

import java.util.ArrayList;

public class InputEnterSales {

	/**
	 * Typed as Object, so Gson writes whatever runtime value was set, and on reading yields its
	 * own generic types such as String, Double or a map.
	 */
	@SerializedName("createdDateTime")
	@Expose
	private Object createdDateTime;
	@SerializedName("utSalesRetailer")
	@Expose
	private Integer utSalesRetailer;
	@SerializedName("invoiceNo")
	@Expose
	private String invoiceNo;
	@SerializedName("invoiceDate")
	@Expose
	private Object invoiceDate;
	@SerializedName("shipToId")
	@Expose
	private Object shipToId;
	@SerializedName("retailerName")
	@Expose
	private String retailerName;
	/**
	 * The Java name is retailerCode but the JSON key is retailerSapCode, so renaming the field
	 * leaves the wire key unchanged.
	 */
	@SerializedName("retailerSapCode")
	@Expose
	private Integer retailerCode;
	@SerializedName("dealerName")
	@Expose
	private String dealerName;
	@SerializedName("dealerSapCode")
	@Expose
	private String dealerSapCode;
	@SerializedName("productName")
	@Expose
	private String productName;

	@SerializedName("vehicleNo")
	@Expose
	private String vehicleNo;

	@SerializedName("lrNo")
	@Expose
	private String lrNo;

	/**
	 * Sent under the key existingRetailersList; it is null until set, and Gson by default leaves
	 * null fields out of its output.
	 */
	@SerializedName("existingRetailersList")
	@Expose
	private ArrayList<SalesEntryRetailerInput> salesEntryRetailer;

	/**
	 * Primitive double, so it defaults to 0.0 and is always written, unlike the wrapper and String
	 * fields that stay null until set.
	 */
	@SerializedName("totalQty")
	@Expose
	private double totalQty;

	/**
	 * Self quantity is kept as text while totalQty is a double, so converting between them is left
	 * to callers.
	 */
	@SerializedName("selfQty")
	@Expose
	private String selfQty;

	public String getSelfQty() {
		return selfQty;
	}

	public void setSelfQty(String selfQty) {
		this.selfQty = selfQty;
	}

	public double getTotalQty() {
		return totalQty;
	}

	public void setTotalQty(double totalQty) {
		this.totalQty = totalQty;
	}

	public ArrayList<SalesEntryRetailerInput> getSalesEntryRetailer() {
		return salesEntryRetailer;
	}

	public void setSalesEntryRetailer(
			ArrayList<SalesEntryRetailerInput> salesEntryRetailer) {
		this.salesEntryRetailer = salesEntryRetailer;
	}

	public Object getCreatedDateTime() {
		return createdDateTime;
	}

	public void setCreatedDateTime(Object createdDateTime) {
		this.createdDateTime = createdDateTime;
	}


	public Integer getUtSalesRetailer() {
		return utSalesRetailer;
	}

	public void setUtSalesRetailer(Integer utSalesRetailer) {
		this.utSalesRetailer = utSalesRetailer;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	public Object getInvoiceDate() {
		return invoiceDate;
	}

	public void setInvoiceDate(Object invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

	public Object getShipToId() {
		return shipToId;
	}

	public void setShipToId(Object shipToId) {
		this.shipToId = shipToId;
	}

	public String getRetailerName() {
		return retailerName;
	}

	public void setRetailerName(String retailerName) {
		this.retailerName = retailerName;
	}

	public Integer getRetailerCode() {
		return retailerCode;
	}

	public void setRetailerCode(Integer retailerCode) {
		this.retailerCode = retailerCode;
	}

	public String getDealerName() {
		return dealerName;
	}

	public void setDealerName(String dealerName) {
		this.dealerName = dealerName;
	}

	public String getDealerSapCode() {
		return dealerSapCode;
	}

	public void setDealerSapCode(String dealerSapCode) {
		this.dealerSapCode = dealerSapCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getVehicleNo() {
		return vehicleNo;
	}

	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	public String getLrNo() {
		return lrNo;
	}

	public void setLrNo(String lrNo) {
		this.lrNo = lrNo;
	}
}
