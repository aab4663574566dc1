package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GstreversalQuarterlyDetailsVO {

    @SerializedName("documentNo")
    @Expose
    private String documentNo;

    @SerializedName("documentDate")
    @Expose
    private String documentDate;

    @SerializedName("fiscalYear")
    @Expose
    private String fiscalYear;

    /**
     * basicAmount is a Double while grossAmount and the tax fields are Strings; callers must parse
     * the latter before any arithmetic and allow null for all of them.
     */
    @SerializedName("basicAmount")
    @Expose
    private Double basicAmount;

    @SerializedName("grossAmount")
    @Expose
    private String grossAmount;

    @SerializedName("cgst")
    @Expose
    private String cgst;

    @SerializedName("sgst")
    @Expose
    private String sgst;

    @SerializedName("igst")
    @Expose
    private String igst;

    /**
     * Per-line flag; null if absent.
     */
    @SerializedName("confirm")
    @Expose
    private Boolean confirm;

    public String getDocumentNo() {
        return documentNo;
    }

    public String getDocumentDate() {
        return documentDate;
    }

    public String getFiscalYear() {
        return fiscalYear;
    }

    public Double getBasicAmount() {
        return basicAmount;
    }

    public String getGrossAmount() {
        return grossAmount;
    }

    public String getCgst() {
        return cgst;
    }

    public String getSgst() {
        return sgst;
    }

    public String getIgst() {
        return igst;
    }

    public Boolean getConfirm() {
        return confirm;
    }
}
