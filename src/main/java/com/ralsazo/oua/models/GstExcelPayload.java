/*
 * Gson payload of five Strings, sapCode, fiscalYear, period, quarter and utclGstn, each sent under
 * the key named in its SerializedName annotation. No check relates period, quarter and fiscalYear
 * to one another, so every value goes out exactly as set.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GstExcelPayload {
    @SerializedName("sapCode")
    @Expose
    private String sapCode;
    @SerializedName("fiscalYear")
    @Expose
    private String fiscalYear;
    @SerializedName("period")
    @Expose
    private  String period;
    @SerializedName("quarter")
    @Expose
    private String quarter;

    /**
     * Has a getter and setter like the others and is serialized the same way, under the key
     * utclGstn.
     */
    @SerializedName("utclGstn")
    @Expose
    private String utclGstn;

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public String getFiscalYear() {
        return fiscalYear;
    }

    public void setFiscalYear(String fiscalYear) {
        this.fiscalYear = fiscalYear;
    }

    public String getQuarter() {
        return quarter;
    }

    public void setQuarter(String quarter) {
        this.quarter = quarter;
    }

    public String getUtclGstn() {
        return utclGstn;
    }

    public void setUtclGstn(String utclGstn) {
        this.utclGstn = utclGstn;
    }

    @Override
    public String toString() {
        // Labels itself GSTConfirmPayload rather than this class's name, so a search of logs must
        // look for that label.
        return "GSTConfirmPayload{" +
                "period='" + period + '\'' +
                ", sapCode='" + sapCode + '\'' +
                ", fiscalYear='" + fiscalYear + '\'' +
                ", quarter='" + quarter + '\'' +
                ", utclGstn='" + utclGstn + '\'' +
                '}';
    }
}
