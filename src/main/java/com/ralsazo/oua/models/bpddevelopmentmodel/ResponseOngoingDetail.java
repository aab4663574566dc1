/*
 * Holds the detail of one ongoing order as Gson parses it from a JSON response. Each field is
 * bound to its JSON key through @SerializedName, and the nested objects (an OrderSummaryResponse,
 * a FeedbackDetailVO and a list of ViewCartOrderAddress) are filled in by the same parse. The
 * class has no logic of its own: every accessor reads or writes one field directly, so there is no
 * call order to keep and no shared state beyond the fields. Fields are declared in between their
 * accessors, which does not matter to Gson because it binds by key, not by position.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson builds instances with the implicit no-arg constructor, so any key missing from the JSON
 * leaves its field at the Java default: null for objects, false for booleans and 0.0 for doubles.
 */
public class ResponseOngoingDetail {
    @SerializedName("bundleName")
    @Expose
    private String bundleName;

    /**
     * Reads splInstruction under the property name specialInstruction, so bean-style tooling sees
     * a different name from the JSON key splInstruction that Gson uses.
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
     * Bound to the key orderSummary, whereas ResponseRetailerRequestDetail binds the same type to
     * orderDetails, so the two responses are not interchangeable when parsed.
     */
    @SerializedName("orderSummary")
    @Expose
    private OrderSummaryResponse orderSummary;

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    /**
     * Kept as raw text with no date parsing, so any formatting or comparison has to parse this
     * string first.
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
     * The JSON key feedBackDetailVo differs in case from the field name, and Gson matches keys
     * case-sensitively, so this annotation is what makes the field bind.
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
     * Stored as a String rather than a boolean, so callers compare its text; a missing key leaves
     * it null, not false.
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
     * The field is named invoiceNo but reads the key invoiceNumber; renaming the field keeps the
     * binding, while changing the annotation breaks it.
     */
    @SerializedName("invoiceNumber")
    @Expose
    private String invoiceNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * A String here, whereas ResponseRetailerRequestDetail holds orderNo as an Integer.
     */
    @SerializedName("orderNo")
    @Expose
    private String orderNo;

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
     * The setter is named setFavVehicle, following the is-prefix convention for booleans, while
     * the field and the JSON key both stay isFavVehicle.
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

    public String getOrderRefNo() {
        return orderRefNo;
    }

    public void setOrderRefNo(String orderRefNo) {
        this.orderRefNo = orderRefNo;
    }

    public boolean isOtpConsent() {
        return otpConsent;
    }

    public void setOtpConsent(boolean otpConsent) {
        this.otpConsent = otpConsent;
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
     * Primitive, so a missing key leaves it false, and absence cannot be told apart from an
     * explicit false.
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
    @SerializedName("deliverySlot")
    @Expose
    private String deliverySlot;
    @SerializedName("deliverySlotId")
    @Expose
    private String deliverySlotId;
    @SerializedName("orderRefNo")
    @Expose
    private String orderRefNo;
    /**
     * A missing otpConsent key reads as false, the same as an explicit false.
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
     * Primitive doubles default to 0.0, so a payload such as {"dry": 12.5} sets dry to 12.5 but
     * leaves liquid at 0.0, indistinguishable from a real zero.
     */
    @SerializedName("dry")
    @Expose
    private double dry;
    @SerializedName("liquid")
    @Expose
    private double liquid;
    /**
     * Also a primitive double, so it is 0.0 when the key is absent.
     */
    @SerializedName("distributorOrderValue")
    @Expose
    private double distributorOrderValue;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    /**
     * Gson fills this with a list of ViewCartOrderAddress; it stays null, not empty, when the key
     * is missing, so check for null before iterating.
     */
    @SerializedName("orderAddress")
    @Expose
    private List<ViewCartOrderAddress> orderAddress;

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
     * Returns the held list itself, so changes made through it show up in this object.
     */
    public List<ViewCartOrderAddress> getOrderAddress() {
        return orderAddress;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list are visible here.
     */
    public void setOrderAddress(List<ViewCartOrderAddress> orderAddress) {
        this.orderAddress = orderAddress;
    }
}
