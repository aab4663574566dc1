package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so the whole request can also go through Java serialization besides Gson. Every
 * OrderAddress in the list must be Serializable too for that to succeed.
 */
public class BPDAddToCartRequest implements Serializable {

    @SerializedName("orderRef")
    @Expose
    private String orderRef;

    @SerializedName("soldToParty")
    @Expose
    private String soldToParty;

    @SerializedName("shipToParty")
    @Expose
    private String shipToParty;

    @SerializedName("shipToName")
    @Expose
    private String shipToName;

    @SerializedName("vehicleNo")
    @Expose
    private String vehicleNo;

    @SerializedName("vehicleType")
    @Expose
    private String vehicleType;

    @SerializedName("driverName")
    @Expose
    private String driverName;

    @SerializedName("driverMobile")
    @Expose
    private String driverMobile;

    /**
     * Delivery date and slot are plain strings, and no format is checked here.
     */
    @SerializedName("deliveryDate")
    @Expose
    private String deliveryDate;

    @SerializedName("deliveryTimeSlot")
    @Expose
    private String deliveryTimeSlot;

    /**
     * The slot text and slot id are separate fields; setting one does not fill the other.
     */
    @SerializedName("deliveryTimeSlotId")
    @Expose
    private String deliveryTimeSlotId;

    @SerializedName("distributorCode")
    @Expose
    private String distributorCode;

    @SerializedName("distributorName")
    @Expose
    private String distributorName;

    @SerializedName("dealerCode")
    @Expose
    private String dealerCode;

    @SerializedName("bundleName")
    @Expose
    private String bundleName;

    @SerializedName("bundleType")
    @Expose
    private String bundleType;

    @SerializedName("refCode")
    @Expose
    private String refCode;

    /**
     * The flags are primitives, so any flag the caller never sets is written as false rather than
     * omitted.
     */
    @SerializedName("isCart")
    @Expose
    private boolean isCart;

    @SerializedName("isDraft")
    @Expose
    private boolean isDraft;

    @SerializedName("isFav")
    @Expose
    private boolean isFav;

    @SerializedName("isFavVehicle")
    @Expose
    private boolean isFavVehicle;

    @SerializedName("isProceedToCart")
    @Expose
    private boolean isProceedToCart;

    @SerializedName("otpConsent")
    @Expose
    private boolean otpConsent;

    @SerializedName("retailersRequest")
    @Expose
    private boolean retailersRequest;

    /**
     * The only field with a getter, so callers can fetch the list and add to it in place. It is
     * null until setOrderAddress is called.
     */
    @SerializedName("orderAddress")
    @Expose
    private ArrayList<OrderAddress> orderAddress;

    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }

    public void setSoldToParty(String soldToParty) {
        this.soldToParty = soldToParty;
    }

    public void setShipToParty(String shipToParty) {
        this.shipToParty = shipToParty;
    }

    public void setShipToName(String shipToName) {
        this.shipToName = shipToName;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDeliveryTimeSlot(String deliveryTimeSlot) {
        this.deliveryTimeSlot = deliveryTimeSlot;
    }

    public void setDeliveryTimeSlotId(String deliveryTimeSlotId) {
        this.deliveryTimeSlotId = deliveryTimeSlotId;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public void setBundleType(String bundleType) {
        this.bundleType = bundleType;
    }

    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }

    public void setIsCart(boolean isCart) {
        this.isCart = isCart;
    }

    public void setIsDraft(boolean isDraft) {
        this.isDraft = isDraft;
    }

    public void setIsFav(boolean isFav) {
        this.isFav = isFav;
    }

    public void setIsFavVehicle(boolean isFavVehicle) {
        this.isFavVehicle = isFavVehicle;
    }

    public void setIsProceedToCart(boolean isProceedToCart) {
        this.isProceedToCart = isProceedToCart;
    }

    public void setOtpConsent(boolean otpConsent) {
        this.otpConsent = otpConsent;
    }

    public void setRetailersRequest(boolean retailersRequest) {
        this.retailersRequest = retailersRequest;
    }

    public ArrayList<OrderAddress> getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(ArrayList<OrderAddress> orderAddress) {
        this.orderAddress = orderAddress;
    }
}
