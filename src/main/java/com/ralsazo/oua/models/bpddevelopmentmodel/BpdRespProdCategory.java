/*
 * Wraps one product-category reply: a response message and a list of BPDProductCatgory items. Gson
 * binds them to the JSON keys "responseMessage" and "list". Callers read both through the getters,
 * and the two-argument constructor builds the same shape by hand.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralsazo.oua.models.BPDProductCatgory;

import java.util.List;

public class BpdRespProdCategory {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("list")
    @Expose
    private List<BPDProductCatgory> bpdProductCatgoryList = null;

    /**
     * No args constructor for use in serialization
     */
    public BpdRespProdCategory() {
    }

    public BpdRespProdCategory(String responseMessage, List<BPDProductCatgory> bpdProductCatgoryList) {
        super();
        this.responseMessage = responseMessage;
        this.bpdProductCatgoryList = bpdProductCatgoryList;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public List<BPDProductCatgory> getList() {
        return bpdProductCatgoryList;
    }

    public void setList(List<BPDProductCatgory> bpdProductCatgoryList) {
        this.bpdProductCatgoryList = bpdProductCatgoryList;
    }

}
