package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One incoming retailer request. Dates and deliverySlot stay Strings as sent; nothing here parses
 * them.
 */
public class ResponseBpdRetailerRequest {

    /**
     * requestId and orderDetails are public, so they can be changed directly as well as read
     * through the getters.
     */
    @SerializedName("requestId")
    @Expose
    public String requestId;

    @SerializedName("retailerName")
    @Expose
    private String retailerName;

    @SerializedName("sourceName")
    @Expose
    private String sourceName;

    @SerializedName("shipToName")
    @Expose
    private String shipToName;

    @SerializedName("bundleName")
    @Expose
    private String bundleName;

    @SerializedName("bundleType")
    @Expose
    private String bundleType;

    @SerializedName("createdDate")
    @Expose
    private String createdDate;

    @SerializedName("deliveryDate")
    @Expose
    private String deliveryDate;

    @SerializedName("deliverySlot")
    @Expose
    private String deliverySlot;

    @SerializedName("orderDetails")
    @Expose
    public OrderDetails orderDetails;

    public String getRequestId() {
        return requestId;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getShipToName() {
        return shipToName;
    }

    public String getBundleName() {
        return bundleName;
    }

    public String getBundleType() {
        return bundleType;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getDeliverySlot() {
        return deliverySlot;
    }

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }
}
