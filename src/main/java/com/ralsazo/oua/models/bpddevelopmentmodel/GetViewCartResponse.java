package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The view-cart reply for one order reference. Wrapper types (Boolean, Double) stay null when
 * their key is absent, so callers unboxing draft, dry, liquid or distributorOrderValue must check
 * for null first.
 */
public class GetViewCartResponse {

    @SerializedName("orderRefNo")
    @Expose
    private String orderRefNo;

    @SerializedName("shipToParty")
    @Expose
    private String shipToParty;

    @SerializedName("shipToName")
    @Expose
    private String shipToName;

    @SerializedName("dealerCode")
    @Expose
    private String dealerCode;

    @SerializedName("dealerName")
    @Expose
    private String dealerName;

    @SerializedName("distributorCode")
    @Expose
    private String distributorCode;

    @SerializedName("distributorName")
    @Expose
    private String distributorName;

    @SerializedName("distributorOrderValue")
    @Expose
    private Double distributorOrderValue;

    @SerializedName("bundleName")
    @Expose
    private String bundleName;

    @SerializedName("bundleType")
    @Expose
    private String bundleType;

    @SerializedName("deliveryDate")
    @Expose
    private String deliveryDate;

    @SerializedName("deliverySlot")
    @Expose
    private String deliverySlot;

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

    @SerializedName("draft")
    @Expose
    private Boolean draft;

    /**
     * dry and liquid are separate totals as sent; nothing here adds them or relates them to
     * distributorOrderValue.
     */
    @SerializedName("dry")
    @Expose
    private Double dry;

    @SerializedName("liquid")
    @Expose
    private Double liquid;

    /**
     * Gson builds this as a list of ViewCartOrderAddress; it is null, not empty, when
     * "orderAddress" is missing.
     */
    @SerializedName("orderAddress")
    @Expose
    private List<ViewCartOrderAddress> orderAddress;

    public String getOrderRefNo() {
        return orderRefNo;
    }

    public String getShipToParty() {
        return shipToParty;
    }

    public String getShipToName() {
        return shipToName;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public Double getDistributorOrderValue() {
        return distributorOrderValue;
    }

    public String getBundleName() {
        return bundleName;
    }

    public String getBundleType() {
        return bundleType;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getDeliverySlot() {
        return deliverySlot;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public Boolean getDraft() {
        return draft;
    }

    public Double getDry() {
        return dry;
    }

    public Double getLiquid() {
        return liquid;
    }

    public List<ViewCartOrderAddress> getOrderAddress() {
        return orderAddress;
    }
}
