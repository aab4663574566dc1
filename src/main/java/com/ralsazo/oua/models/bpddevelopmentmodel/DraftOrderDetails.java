/*
 * Holds a draft order's totals (cost, MT, quantity, dry, liquid, blocks, item count) and its list
 * of OrderSummaryDetail lines, each bound by key through Gson. The accessors only store and return
 * values, so no total is ever recomputed from the list.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DraftOrderDetails {
    @SerializedName("totalCost")
    @Expose
    private double totalCost;
    @SerializedName("totalMT")
    @Expose
    private double totalMT;
    /**
     * Kept as a String while the other totals are numeric. Gson reads a JSON number here as its
     * literal text, so 12 becomes "12", and callers must parse it before doing arithmetic.
     */
    @SerializedName("totalQuantity")
    @Expose
    private String totalQuantity;
    @SerializedName("orderSummaryDetail")
    @Expose
    private List<OrderSummaryDetail> orderSummaryDetail;

    @SerializedName("totalDry")
    @Expose
    private double totalDry;
    /**
     * An int, so a JSON value with a fraction, such as 2.5, makes parsing fail. totalDry and
     * totalBlocks are doubles and accept it.
     */
    @SerializedName("totalLiquid")
    @Expose
    private int totalLiquid;

    @SerializedName("totalBlocks")
    @Expose
    private double totalBlocks;
    @SerializedName("totalItemCount")
    @Expose
    private int totalItemCount;

    public double getTotalDry() {
        return totalDry;
    }

    public void setTotalDry(double totalDry) {
        this.totalDry = totalDry;
    }

    public int getTotalLiquid() {
        return totalLiquid;
    }

    public void setTotalLiquid(int totalLiquid) {
        this.totalLiquid = totalLiquid;
    }

    public double getTotalBlocks() {
        return totalBlocks;
    }

    public void setTotalBlocks(double totalBlocks) {
        this.totalBlocks = totalBlocks;
    }

    public int getTotalItemCount() {
        return totalItemCount;
    }

    public void setTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public double getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }


    public double getTotalMT() {
        return totalMT;
    }

    public void setTotalMT(double totalMT) {
        this.totalMT = totalMT;
    }


    public List<OrderSummaryDetail> getOrderSummaryDetail() {
        return orderSummaryDetail;
    }

    public void setOrderSummaryDetail(List<OrderSummaryDetail> orderSummaryDetail) {
        this.orderSummaryDetail = orderSummaryDetail;
    }
}
