package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Month and year comparison figures as the server sends them; nothing here computes the percents
 * or the statuses.
 */
public class MonthSalesOverviewResponse {

    @SerializedName("unit")
    @Expose
    private String unit;

    @SerializedName("currentSalesDate")
    @Expose
    private String currentSalesDate;

    /**
     * Quantities and percents are primitive doubles, so a missing key reads as 0.0 and cannot be
     * told apart from a real zero.
     */
    @SerializedName("currentTotalQuantity")
    @Expose
    private double currentTotalQuantity;

    @SerializedName("previousMonthSalesDate")
    @Expose
    private String previousMonthSalesDate;

    @SerializedName("previousMonthTotalQuantity")
    @Expose
    private double previousMonthTotalQuantity;

    @SerializedName("previousMonthSalesPercent")
    @Expose
    private double previousMonthSalesPercent;

    /**
     * Status stays a raw String chosen by the server.
     */
    @SerializedName("previousMonthSalesStatus")
    @Expose
    private String previousMonthSalesStatus;

    @SerializedName("previousYearSalesDate")
    @Expose
    private String previousYearSalesDate;

    @SerializedName("previousYearTotalQuantity")
    @Expose
    private double previousYearTotalQuantity;

    @SerializedName("previousYearSalesPercent")
    @Expose
    private double previousYearSalesPercent;

    @SerializedName("previousYearSalesStatus")
    @Expose
    private String previousYearSalesStatus;

    @SerializedName("sameMonthLastYear")
    @Expose
    private String sameMonthLastYear;

    public String getUnit() {
        return unit;
    }

    public String getCurrentSalesDate() {
        return currentSalesDate;
    }

    public double getCurrentTotalQuantity() {
        return currentTotalQuantity;
    }

    public String getPreviousMonthSalesDate() {
        return previousMonthSalesDate;
    }

    public double getPreviousMonthTotalQuantity() {
        return previousMonthTotalQuantity;
    }

    public double getPreviousMonthSalesPercent() {
        return previousMonthSalesPercent;
    }

    public String getPreviousMonthSalesStatus() {
        return previousMonthSalesStatus;
    }

    public String getPreviousYearSalesDate() {
        return previousYearSalesDate;
    }

    public double getPreviousYearTotalQuantity() {
        return previousYearTotalQuantity;
    }

    public double getPreviousYearSalesPercent() {
        return previousYearSalesPercent;
    }

    public String getPreviousYearSalesStatus() {
        return previousYearSalesStatus;
    }

    public String getSameMonthLastYear() {
        return sameMonthLastYear;
    }
}
