/*
 * Holds the detail of one retailer request as Gson parses it from JSON. It carries the same order,
 * invoice, delivery, vehicle and driver fields as ResponseOngoingDetail, plus dealer, retailer and
 * request identifiers. Every field is bound to its JSON key by @SerializedName, and the nested
 * values (an OrderSummaryResponse, a FeedbackDetailVO and a list of ViewCartOrderAddress) are
 * built in the same parse. Accessors only read and write fields, so no call order or shared state
 * is involved.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson uses the implicit no-arg constructor, so keys absent from the JSON leave fields at null,
 * false or 0.0.
 */
public class ResponseRetailerRequestDetail {
    @SerializedName("bundleName")
    @Expose
    private String bundleName;

    public String getOrderRefNo() {
        return orderRefNo;
    }

    public void setOrderRefNo(String orderRefNo) {
        this.orderRefNo = orderRefNo;
    }

    /**
     * orderRefNo is a separate identifier from requestId and orderNo; each is bound to its own
     * key, and none is derived from another.
     */
    @SerializedName("orderRefNo")
    @Expose
    private String orderRefNo;

    /**
     * This pair and getSplInstruction/setSplInstruction further down both read and write the same
     * splInstruction field, so a write through one pair is seen by the other.
     */
    public String getSpecialInstruction() {
        return splInstruction;
    }

    public void setSpecialInstruction(String splInstruction) {
        this.splInstruction = splInstruction;
    }

    @SerializedName("splInstruction")
    @Expose
    private String splInstruction;

    public OrderSummaryResponse getOrderSummary() {
        return orderSummary;
    }

    public void setOrderSummary(OrderSummaryResponse orderSummary) {
        this.orderSummary = orderSummary;
    }

    /**
     * The JSON key here is orderDetails, not orderSummary as in ResponseOngoingDetail, even though
     * the field and its accessors are named orderSummary.
     */
    @SerializedName("orderDetails")
    @Expose
    private OrderSummaryResponse orderSummary;

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    /**
     * Held as raw text with no date parsing.
     */
    @SerializedName("invoiceDate")
    @Expose
    private String invoiceDate;

    public FeedbackDetailVO getFeedbackDetailVO() {
        return feedbackDetailVO;
    }

    public void setFeedbackDetailVO(FeedbackDetailVO feedbackDetailVO) {
        this.feedbackDetailVO = feedbackDetailVO;
    }

    /**
     * Gson matches keys case-sensitively, so the annotation with feedBackDetailVo is what binds
     * this field.
     */
    @SerializedName("feedBackDetailVo")
    @Expose
    private FeedbackDetailVO feedbackDetailVO;

    public String getEpodDone() {
        return epodDone;
    }

    public void setEpodDone(String epodDone) {
        this.epodDone = epodDone;
    }

    /**
     * epodDone and partialEpodDone are Strings, not booleans, so compare their text and expect
     * null when the key is missing.
     */
    @SerializedName("epodDone")
    @Expose
    private String epodDone;

    public String getPartialEpodDone() {
        return partialEpodDone;
    }

    public void setPartialEpodDone(String partialEpodDone) {
        this.partialEpodDone = partialEpodDone;
    }

    @SerializedName("partialEpodDone")
    @Expose
    private String partialEpodDone;

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    /**
     * Reads the key invoiceNumber into a field named invoiceNo.
     */
    @SerializedName("invoiceNumber")
    @Expose
    private String invoiceNo;

    /**
     * Returns a boxed Integer that is null when orderNo is absent; assigning it to an int while it
     * is null throws a NullPointerException.
     */
    public Integer getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Integer orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * An Integer here, unlike the String orderNo in ResponseOngoingDetail; a payload with
     * {"orderNo": 1052} yields Integer 1052.
     */
    @SerializedName("orderNo")
    @Expose
    private Integer orderNo;

    public String getTruckAssignedDate() {
        return truckAssignedDate;
    }

    public void setTruckAssignedDate(String truckAssignedDate) {
        this.truckAssignedDate = truckAssignedDate;
    }

    @SerializedName("truckAssignedDate")
    @Expose
    private String truckAssignedDate;

    public String getSourceAllocatedDate() {
        return sourceAllocatedDate;
    }

    public void setSourceAllocatedDate(String sourceAllocatedDate) {
        this.sourceAllocatedDate = sourceAllocatedDate;
    }

    @SerializedName("sourceAllocatedDate")
    @Expose
    private String sourceAllocatedDate;

    public String getOrderAcknowledged() {
        return orderAcknowledged;
    }

    public void setOrderAcknowledged(String orderAcknowledged) {
        this.orderAcknowledged = orderAcknowledged;
    }

    @SerializedName("orderAcknowledged")
    @Expose
    private String orderAcknowledged;

    public String getShipToParty() {
        return shipToParty;
    }

    public void setShipToParty(String shipToParty) {
        this.shipToParty = shipToParty;
    }

    @SerializedName("shipToParty")
    @Expose
    private String shipToParty;

    public String getShipToName() {
        return shipToName;
    }

    public void setShipToName(String shipToName) {
        this.shipToName = shipToName;
    }

    @SerializedName("shipToName")
    @Expose
    private String shipToName;

    public String getBundleType() {
        return bundleType;
    }

    public void setBundleType(String bundleType) {
        this.bundleType = bundleType;
    }

    @SerializedName("bundleType")
    @Expose
    private String bundleType;

    public String getBundleName() {
        return bundleName;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    /**
     * The setter follows the boolean is-prefix convention as setFavVehicle, while the field and
     * the JSON key stay isFavVehicle.
     */
    public boolean isFavVehicle() {
        return isFavVehicle;
    }

    public void setFavVehicle(boolean favVehicle) {
        isFavVehicle = favVehicle;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getDeliverySlot() {
        return deliverySlot;
    }

    public void setDeliverySlot(String deliverySlot) {
        this.deliverySlot = deliverySlot;
    }

    public String getDeliverySlotId() {
        return deliverySlotId;
    }

    public void setDeliverySlotId(String deliverySlotId) {
        this.deliverySlotId = deliverySlotId;
    }

    @SerializedName("distributorCode")
    @Expose
    private String distributorCode;
    @SerializedName("distributorName")
    @Expose
    private String distributorName;
    @SerializedName("vehicleType")
    @Expose
    private String vehicleType;
    @SerializedName("vehicleNo")
    @Expose
    private String vehicleNo;
    /**
     * Primitive boolean, so a missing key leaves it false.
     */
    @SerializedName("isFavVehicle")
    @Expose
    private boolean isFavVehicle;
    @SerializedName("driverName")
    @Expose
    private String driverName;
    @SerializedName("driverMobile")
    @Expose
    private String driverMobile;
    @SerializedName("deliveryDate")
    @Expose
    private String deliveryDate;
    /**
     * deliverySlot and deliverySlotId are separate keys, and setting one does not update the
     * other.
     */
    @SerializedName("deliverySlot")
    @Expose
    private String deliverySlot;
    @SerializedName("deliverySlotId")
    @Expose
    private String deliverySlotId;
    /**
     * dealerCode, retailerCode, retailerName and requestId appear in this class but not in
     * ResponseOngoingDetail; all are plain Strings that stay null when absent.
     */
    @SerializedName("dealerCode")
    @Expose
    private String dealerCode;
    @SerializedName("retailerCode")
    @Expose
    private String retailerCode;
    @SerializedName("retailerName")
    @Expose
    private String retailerName;
    @SerializedName("requestId")
    @Expose
    private String requestId;
    /**
     * A missing otpConsent reads as false, the same as an explicit false.
     */
    @SerializedName("otpConsent")
    @Expose
    private boolean otpConsent;
    @SerializedName("isFav")
    @Expose
    private boolean isFav;
    @SerializedName("isDraft")
    @Expose
    private boolean isDraft;
    /**
     * Primitive doubles default to 0.0, so {"liquid": 4.0} with no dry key gives dry 0.0 and
     * liquid 4.0, with no way to tell the absent value from a real zero.
     */
    @SerializedName("dry")
    @Expose
    private double dry;
    @SerializedName("liquid")
    @Expose
    private double liquid;
    /**
     * Also 0.0 when the key is missing.
     */
    @SerializedName("distributorOrderValue")
    @Expose
    private double distributorOrderValue;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    /**
     * Null, not an empty list, when the key is missing, so check for null before iterating.
     */
    @SerializedName("orderAddress")
    @Expose
    private List<ViewCartOrderAddress> orderAddress;

    public boolean isOtpConsent() {
        return otpConsent;
    }

    public void setOtpConsent(boolean otpConsent) {
        this.otpConsent = otpConsent;
    }

    public boolean isFav() {
        return isFav;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    public boolean isDraft() {
        return isDraft;
    }

    public void setDraft(boolean draft) {
        isDraft = draft;
    }

    public double getDry() {
        return dry;
    }

    public void setDry(double dry) {
        this.dry = dry;
    }

    public double getLiquid() {
        return liquid;
    }

    public void setLiquid(double liquid) {
        this.liquid = liquid;
    }

    public double getDistributorOrderValue() {
        return distributorOrderValue;
    }

    public void setDistributorOrderValue(double distributorOrderValue) {
        this.distributorOrderValue = distributorOrderValue;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Hands out the held list itself, so edits made through it change this object.
     */
    public List<ViewCartOrderAddress> getOrderAddress() {
        return orderAddress;
    }

    /**
     * Keeps the caller's reference, so later changes to that list show here.
     */
    public void setOrderAddress(List<ViewCartOrderAddress> orderAddress) {
        this.orderAddress = orderAddress;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getRetailerCode() {
        return retailerCode;
    }

    public void setRetailerCode(String retailerCode) {
        this.retailerCode = retailerCode;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Second accessor pair for splInstruction, named after the field and JSON key; it shares state
     * with getSpecialInstruction/setSpecialInstruction.
     */
    public String getSplInstruction() {
        return splInstruction;
    }

    public void setSplInstruction(String splInstruction) {
        this.splInstruction = splInstruction;
    }
}
