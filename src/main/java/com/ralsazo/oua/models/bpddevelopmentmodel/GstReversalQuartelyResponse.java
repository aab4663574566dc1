package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One customer's quarterly GST reversal reply: header fields plus document lines. Fields load by
 * key, so changing a key string stops that field from loading.
 */
public class GstReversalQuartelyResponse {

    @SerializedName("customerCode")
    @Expose
    private String customerCode;

    @SerializedName("customerName")
    @Expose
    private String customerName;

    @SerializedName("customerGstn")
    @Expose
    private String customerGstn;

    @SerializedName("customerPanNo")
    @Expose
    private String customerPanNo;

    @SerializedName("addressOfCustomer")
    @Expose
    private String addressOfCustomer;

    /**
     * Boolean, may be null. This header flag is separate from the confirm flag on each line;
     * nothing here links the two.
     */
    @SerializedName("confirm")
    @Expose
    private Boolean confirm;

    @SerializedName("subject")
    @Expose
    private String subject;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("message2")
    @Expose
    private String message2;

    @SerializedName("gstreversalQuarterlyDetailsVO")
    @Expose
    private List<GstreversalQuarterlyDetailsVO> gstreversalQuarterlyDetailsVO;

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerGstn() {
        return customerGstn;
    }

    public String getCustomerPanNo() {
        return customerPanNo;
    }

    public String getAddressOfCustomer() {
        return addressOfCustomer;
    }

    public Boolean getConfirm() {
        return confirm;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public String getMessage2() {
        return message2;
    }

    public List<GstreversalQuarterlyDetailsVO> getGstreversalQuarterlyDetailsVO() {
        return gstreversalQuarterlyDetailsVO;
    }
}
