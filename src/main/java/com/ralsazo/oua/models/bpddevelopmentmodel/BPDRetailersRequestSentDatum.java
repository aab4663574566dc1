package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BPDRetailersRequestSentDatum {

    @SerializedName("requestId")
    @Expose
    private String requestId;

    @SerializedName("orderNo")
    @Expose
    private String orderNo;

    @SerializedName("shipToName")
    @Expose
    private String shipToName;

    @SerializedName("bundleName")
    @Expose
    private String bundleName;

    @SerializedName("vehicleType")
    @Expose
    private String vehicleType;

    @SerializedName("createdDate")
    @Expose
    private String createdDate;

    @SerializedName("deliveryDate")
    @Expose
    private String deliveryDate;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("reason")
    @Expose
    private String reason;

    /**
     * Boolean, not boolean: null when "isFav" is absent, so test it with Boolean.TRUE.equals
     * rather than unboxing it in a condition.
     */
    @SerializedName("isFav")
    @Expose
    private Boolean isFav;

    @SerializedName("orderDetails")
    @Expose
    private OrderDetails orderDetails;

    public String getRequestId() {
        return requestId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getShipToName() {
        return shipToName;
    }

    public String getBundleName() {
        return bundleName;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public Boolean getIsFav() {
        return isFav;
    }

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }
}
