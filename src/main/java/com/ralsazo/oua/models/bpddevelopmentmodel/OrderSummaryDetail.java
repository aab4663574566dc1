/*
 * Holds one summary row of an order, identified by SAP code and customer name, with its count,
 * cost, dry, liquid, block, quantity and totalMT figures, as a Gson and Serializable bean; it is
 * the element type of the lists held by OrderDetails and OrderSummaryResponse.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderSummaryDetail implements Serializable {

    @SerializedName("sapCode")
    @Expose
    private String sapCode;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    /**
     * Primitive int, so a missing JSON key leaves it 0 rather than null; the same holds for
     * liquid, blocks and totalMT.
     */
    @SerializedName("count")
    @Expose
    private int count;
    @SerializedName("cost")
    @Expose
    private Double cost;
    @SerializedName("dry")
    @Expose
    private Double dry;
    @SerializedName("liquid")
    @Expose
    private int liquid;
    @SerializedName("blocks")
    @Expose
    private int blocks;
    @SerializedName("qty")
    @Expose
    private String qty;

    @SerializedName("totalMT")
    @Expose
    private double totalMT;

    public double getTotalMT() {
        return totalMT;
    }

    public void setTotalMT(double totalMT) {
        this.totalMT = totalMT;
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Boxes the primitive, so it never returns null; setCount and the other Integer setters unbox
     * their argument and throw NullPointerException when given null.
     */
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Double getCost() {
        return cost;
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }

    public Double getDry() {
        return dry;
    }

    public void setDry(Double dry) {
        this.dry = dry;
    }

    public Integer getLiquid() {
        return liquid;
    }

    public void setLiquid(Integer liquid) {
        this.liquid = liquid;
    }

    public Integer getBlocks() {
        return blocks;
    }

    public void setBlocks(Integer blocks) {
        this.blocks = blocks;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    /**
     * Quotes sapCode, customerName and qty, and prints null for a missing cost or dry value; the
     * list printed by OrderSummaryResponse.toString shows each row through this method.
     */
    @Override
    public String toString() {
        return "OrderSummaryDetail{" +
                "sapCode='" + sapCode + '\'' +
                ", customerName='" + customerName + '\'' +
                ", count=" + count +
                ", cost=" + cost +
                ", dry=" + dry +
                ", liquid=" + liquid +
                ", blocks=" + blocks +
                ", qty='" + qty + '\'' +
                '}';
    }
}
