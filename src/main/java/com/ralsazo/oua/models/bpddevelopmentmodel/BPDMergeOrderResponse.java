package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Merge reply with one orderRefNo string, null when the key is absent.
 */
public class BPDMergeOrderResponse {

    @SerializedName("orderRefNo")
    @Expose
    private String orderRefNo;

    public String getOrderRefNo() {
        return orderRefNo;
    }
}
