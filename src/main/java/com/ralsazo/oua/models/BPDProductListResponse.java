/*
 * Wraps a product list result: a response message plus BPDProductlistItem entries read from the
 * JSON key "list". Access goes through getList/setList rather than the field name.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BPDProductListResponse {
    @Expose
    @SerializedName("responseMessage")
    private String responseMessage;
    /**
     * JSON "list" maps onto bpdProductlistItemList through this annotation. The field name itself
     * is not what Gson reads.
     */
    @Expose
    @SerializedName("list")
    private List<BPDProductlistItem> bpdProductlistItemList;


    /**
     * Starts with a null list, which is what callers see when the payload lacks "list". Check for
     * null before looping.
     */
    public BPDProductListResponse() {
        bpdProductlistItemList = null;
    }

    public BPDProductListResponse(String responseMessage, List<BPDProductlistItem> bpdProductlistItemList) {
        this.responseMessage = responseMessage;
        this.bpdProductlistItemList = bpdProductlistItemList;
    }


    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public List<BPDProductlistItem> getList() {
        return bpdProductlistItemList;
    }

    public void setList(List<BPDProductlistItem> bpdProductlistItemList) {
        this.bpdProductlistItemList = bpdProductlistItemList;
    }


}
