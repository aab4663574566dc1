/*
 * Holds the totals and the OrderSummaryDetail rows of an order summary as a Gson and Serializable
 * bean, using the same JSON keys as OrderDetails but numeric Java types for most totals. Primitive
 * fields are left at 0 when their key is missing, while totalDry and the list stay null. toString
 * prints the list through OrderSummaryDetail.toString, so its output nests each row's fields.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderSummaryResponse implements Serializable {

    /**
     * The only boxed total, so a caller can tell a missing dry figure, which is null, from a real
     * 0.0.
     */
    @SerializedName("totalDry")
    @Expose
    private Double totalDry;
    @SerializedName("totalLiquid")
    @Expose
    private int totalLiquid;
    @SerializedName("totalBlocks")
    @Expose
    private int totalBlocks;
    @SerializedName("totalItemCount")
    @Expose
    private int totalItemCount;
    /**
     * Kept as text, unlike the numeric totals beside it, so any arithmetic on it needs parsing
     * first.
     */
    @SerializedName("totalQuantity")
    @Expose
    private String totalQuantity;
    @SerializedName("totalCost")
    @Expose
    private double totalCost;


    @SerializedName("totalMT")
    @Expose
    private double totalMT;

    public double getTotalMT() {
        return totalMT;
    }

    public void setTotalMT(double totalMT) {
        this.totalMT = totalMT;
    }

    /**
     * Mapped by its JSON key like every other field, so its position after the totalMT accessors
     * does not change how Gson reads it; it stays null until Gson or the setter supplies a list.
     */
    @SerializedName("orderSummaryDetail")
    @Expose
    private List<OrderSummaryDetail> orderSummaryDetail = null;

    public Double getTotalDry() {
        return totalDry;
    }

    public void setTotalDry(Double totalDry) {
        this.totalDry = totalDry;
    }

    public int getTotalLiquid() {
        return totalLiquid;
    }

    public void setTotalLiquid(int totalLiquid) {
        this.totalLiquid = totalLiquid;
    }

    public int getTotalBlocks() {
        return totalBlocks;
    }

    public void setTotalBlocks(int totalBlocks) {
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

    public List<OrderSummaryDetail> getOrderSummaryDetail() {
        return orderSummaryDetail;
    }

    public void setOrderSummaryDetail(List<OrderSummaryDetail> orderSummaryDetail) {
        this.orderSummaryDetail = orderSummaryDetail;
    }

    @Override
    public String toString() {
        return "OrderSummaryResponse{" +
                "totalDry=" + totalDry +
                ", totalLiquid=" + totalLiquid +
                ", totalBlocks=" + totalBlocks +
                ", totalItemCount=" + totalItemCount +
                ", totalQuantity='" + totalQuantity + '\'' +
                ", totalCost=" + totalCost +
                ", orderSummaryDetail=" + orderSummaryDetail +
                '}';
    }
}
