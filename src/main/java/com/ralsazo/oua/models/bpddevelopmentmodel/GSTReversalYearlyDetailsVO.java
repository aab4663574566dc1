/*
 * Describes one period's GST reversal figures: period and fiscal year, a numeric basic amount, the
 * total and the cgst, ugst, sgst and igst reversal amounts as strings, an id, and two confirmation
 * flags. The fields use @SerializedName without @Expose, so a Gson instance built to require
 * @Expose would skip them all.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.SerializedName;

public class GSTReversalYearlyDetailsVO {

    @SerializedName("period")
    private String period;
    @SerializedName("basicAmount")
    private Double basicAmount;
    @SerializedName("totalAmount")
    private String totalAmount;
    @SerializedName("cgst")
    private String cgst;
    @SerializedName("ugstreversal")
    private String ugstreversal;
    @SerializedName("sgstreversal")
    private String sgstreversal;
    @SerializedName("igstreversal")
    private String igstreversal;
    @SerializedName("fiscalYear")
    private String fiscalYear;
    /**
     * Filled from the "confirm" key during parsing. A missing key leaves it null, and getConfirm
     * then returns null.
     */
    @SerializedName("confirm")
    private Boolean confirm;

    @SerializedName("id")
    private Integer id ;

    private boolean isConfirmed;


    public Boolean getConfirm() {
        return confirm;
    }

    // The given value is not stored.
    public void setConfirm(Boolean confirm) {
    }

    public String getFiscalYear() {
        return fiscalYear;
    }

    public void setFiscalYear(String fiscalYear) {
        this.fiscalYear = fiscalYear;
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public Double getBasicAmount() {
        return basicAmount;
    }

    public void setBasicAmount(Double basicAmount) {
        this.basicAmount = basicAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getUgstreversal() {
        return ugstreversal;
    }

    public void setUgstreversal(String ugstreversal) {
        this.ugstreversal = ugstreversal;
    }

    public String getCgst() {
        return cgst;
    }

    public void setCgst(String cgst) {
        this.cgst = cgst;
    }


    public String getSgstreversal() {
        return sgstreversal;
    }

    public void setSgstreversal(String sgstreversal) {
        this.sgstreversal = sgstreversal;
    }

    public String getIgstreversal() {
        return igstreversal;
    }

    public void setIgstreversal(String igstreversal) {
        this.igstreversal = igstreversal;
    }

    public boolean isConfirmed() {
        return isConfirmed;
    }

    public void setConfirmed(boolean confirmed) {
        isConfirmed = confirmed;
    }
}
