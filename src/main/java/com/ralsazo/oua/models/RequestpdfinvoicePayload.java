/*
 * Gson request body for fetching an invoice PDF. It sends sapCode, panNo and financialYear under
 * the matching JSON keys given in @SerializedName. All three are plain Strings, set through their
 * setters and never checked or formatted here.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestpdfinvoicePayload {

    @SerializedName("sapCode")
    @Expose
    private String sapCode;

    @SerializedName("panNo")
    @Expose
    private String panNo;

    @SerializedName("financialYear")
    @Expose
    private String financialYear;

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public String getPanNo() {
        return panNo;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    public String getFinancialYear() {
        return financialYear;
    }

    public void setFinancialYear(String financialYear) {
        this.financialYear = financialYear;
    }

}
