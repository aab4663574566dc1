package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SalesOverviewResponse {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("unit")
    @Expose
    private String unit;

    @SerializedName("target")
    @Expose
    private double target;

    @SerializedName("achieved")
    @Expose
    private double achieved;

    @SerializedName("onGoing")
    @Expose
    private double onGoing;

    @SerializedName("balance")
    @Expose
    private double balance;

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getUnit() {
        return unit;
    }

    public double getTarget() {
        return target;
    }

    public double getAchieved() {
        return achieved;
    }

    public double getOnGoing() {
        return onGoing;
    }

    public double getBalance() {
        return balance;
    }
}
