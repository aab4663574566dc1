/*
 * Holds order totals plus a list of OrderSummaryDetail rows, as a Gson bean that maps each field
 * to the JSON key of the same name. The totals mix boxed Double and String types, so callers must
 * convert the String ones before doing arithmetic and null-check all of them, because any key
 * missing from the JSON leaves its field null.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetails {

    @SerializedName("totalDry")
    @Expose
    private String totalDry;

    /**
     * Boxed Double rather than String like totalDry, so it arrives already parsed as a number and
     * is null when absent.
     */
    @SerializedName("totalLiquid")
    @Expose
    private Double totalLiquid;

    @SerializedName("totalBlocks")
    @Expose
    private String totalBlocks;

    @SerializedName("totalMT")
    @Expose
    private Double totalMT;

    @SerializedName("totalItemCount")
    @Expose
    private Double totalItemCount;

    @SerializedName("totalQuantity")
    @Expose
    private String totalQuantity;

    @SerializedName("totalCost")
    @Expose
    private String totalCost;

    /**
     * Starts null, not empty; Gson replaces it only when the JSON has the key, so callers
     * iterating it must check for null first.
     */
    @SerializedName("orderSummaryDetail")
    @Expose
    private List<OrderSummaryDetail> orderSummaryDetail = null;

    public String getTotalDry() {
        return totalDry;
    }

    public void setTotalDry(String totalDry) {
        this.totalDry = totalDry;
    }

    public Double getTotalLiquid() {
        return totalLiquid;
    }

    public void setTotalLiquid(Double totalLiquid) {
        this.totalLiquid = totalLiquid;
    }

    public String getTotalBlocks() {
        return totalBlocks;
    }

    public void setTotalBlocks(String totalBlocks) {
        this.totalBlocks = totalBlocks;
    }

    public Double getTotalItemCount() {
        return totalItemCount;
    }

    public void setTotalItemCount(Double totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public Double getTotalMT() {
        return totalMT;
    }

    public void setTotalMT(Double totalMT) {
        this.totalMT = totalMT;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<OrderSummaryDetail> getOrderSummaryDetail() {
        return orderSummaryDetail;
    }

    public void setOrderSummaryDetail(List<OrderSummaryDetail> orderSummaryDetail) {
        this.orderSummaryDetail = orderSummaryDetail;
    }

}
