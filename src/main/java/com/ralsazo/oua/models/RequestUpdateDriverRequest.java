package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body whose keys match the same fields in ResponseDriverDetails.
 */
public class RequestUpdateDriverRequest {

    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;

    @SerializedName("productType")
    @Expose
    private String productType;

    @SerializedName("productAlias")
    @Expose
    private String productAlias;

    /**
     * Boxed Double, so an unset quantity is omitted from the JSON instead of sent as 0.
     */
    @SerializedName("quantity")
    @Expose
    private Double quantity;

    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProductAlias(String productAlias) {
        this.productAlias = productAlias;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
