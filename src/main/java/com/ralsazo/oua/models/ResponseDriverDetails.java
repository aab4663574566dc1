package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Driver order record read by Gson. Its keys orderStatus, productType, productAlias, quantity and
 * vehicleNumber match RequestUpdateDriverRequest.
 */
public class ResponseDriverDetails {

    /**
     * Boxed Integer, so it is null when the reply leaves it out.
     */
    @SerializedName("parchiDetailsId")
    @Expose
    private Integer parchiDetailsId;

    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;

    /**
     * orderPlacedDate stays a raw string; no date parsing happens here.
     */
    @SerializedName("orderPlacedDate")
    @Expose
    private String orderPlacedDate;

    @SerializedName("productType")
    @Expose
    private String productType;

    @SerializedName("productAlias")
    @Expose
    private String productAlias;

    /**
     * Boxed Double that is null when absent, so unboxing it in arithmetic throws
     * NullPointerException.
     */
    @SerializedName("quantity")
    @Expose
    private Double quantity;

    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;

    @SerializedName("driverName")
    @Expose
    private String driverName;

    @SerializedName("driverMobileNumber")
    @Expose
    private String driverMobileNumber;

    @SerializedName("shippingLocationValue")
    @Expose
    private String shippingLocationValue;

    @SerializedName("deliveryContactName")
    @Expose
    private String deliveryContactName;

    @SerializedName("deliveryContactNumber")
    @Expose
    private String deliveryContactNumber;

    /**
     * The delivery address comes as three separate lines, and any of them may be null.
     */
    @SerializedName("deliveryAddressLine1")
    @Expose
    private String deliveryAddressLine1;

    @SerializedName("deliveryAddressLine2")
    @Expose
    private String deliveryAddressLine2;

    @SerializedName("deliveryAddressLine3")
    @Expose
    private String deliveryAddressLine3;

    public Integer getParchiDetailsId() {
        return parchiDetailsId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderPlacedDate() {
        return orderPlacedDate;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductAlias() {
        return productAlias;
    }

    public Double getQuantity() {
        return quantity;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverMobileNumber() {
        return driverMobileNumber;
    }

    public String getShippingLocationValue() {
        return shippingLocationValue;
    }

    public String getDeliveryContactName() {
        return deliveryContactName;
    }

    public String getDeliveryContactNumber() {
        return deliveryContactNumber;
    }

    public String getDeliveryAddressLine1() {
        return deliveryAddressLine1;
    }

    public String getDeliveryAddressLine2() {
        return deliveryAddressLine2;
    }

    public String getDeliveryAddressLine3() {
        return deliveryAddressLine3;
    }
}
