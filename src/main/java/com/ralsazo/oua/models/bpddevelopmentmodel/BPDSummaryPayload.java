package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body built through setters only. Gson leaves null fields out unless serializeNulls is
 * turned on, so anything never set is missing from the JSON rather than sent as null.
 */
public class BPDSummaryPayload {

    @SerializedName("orderRefNo")
    @Expose
    private String orderRefNo;

    @SerializedName("orderNo")
    @Expose
    private String orderNo;

    @SerializedName("invoiceNo")
    @Expose
    private String invoiceNo;

    @SerializedName("invoiceDate")
    @Expose
    private String invoiceDate;

    @SerializedName("bpdCode")
    @Expose
    private String bpdCode;

    @SerializedName("deviceType")
    @Expose
    private String deviceType;

    @SerializedName("splInstruction")
    @Expose
    private String splInstruction;

    /**
     * Entries are written in list order; an empty list goes out as [], a null one is left out.
     */
    @SerializedName("bpdPartialEpodDetails")
    @Expose
    private List<BpdPartialEpodDetail> bpdPartialEpodDetails;

    public void setOrderRefNo(String orderRefNo) {
        this.orderRefNo = orderRefNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setBpdCode(String bpdCode) {
        this.bpdCode = bpdCode;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setSplInstruction(String splInstruction) {
        this.splInstruction = splInstruction;
    }

    public void setBpdPartialEpodDetails(List<BpdPartialEpodDetail> bpdPartialEpodDetails) {
        this.bpdPartialEpodDetails = bpdPartialEpodDetails;
    }
}
