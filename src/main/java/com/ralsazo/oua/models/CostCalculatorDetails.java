package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CostCalculatorDetails {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("totalAmount")
    @Expose
    private String totalAmount;

    /**
     * Null if the key is missing.
     */
    @SerializedName("costCalCList")
    @Expose
    private List<CostCalculator> costCalCList;

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * Overwrites the parsed total; nothing ties it to the entries in costCalCList.
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<CostCalculator> getCostCalCList() {
        return costCalCList;
    }
}
