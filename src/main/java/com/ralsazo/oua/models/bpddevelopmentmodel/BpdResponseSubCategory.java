/*
 * Carries a sub-category reply: a message plus a list of BPDProductSubCategory items, bound by
 * Gson to "responseMessage" and "list". It matches BpdRespProdCategory field for field and differs
 * only in the element type of the list.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralsazo.oua.models.BPDProductSubCategory;

import java.util.List;

public class BpdResponseSubCategory {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("list")
    @Expose
    private List<BPDProductSubCategory> bpdProductSubCatgoryList = null;

    /**
     * No args constructor for use in serialization
     *
     */
    public BpdResponseSubCategory() {
    }

    public BpdResponseSubCategory(String responseMessage, List<BPDProductSubCategory> bpdProductSubCatgoryList) {
        super();
        this.responseMessage = responseMessage;
        this.bpdProductSubCatgoryList = bpdProductSubCatgoryList;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public List<BPDProductSubCategory> getList() {
        return bpdProductSubCatgoryList;
    }

    public void setList(List<BPDProductSubCategory> bpdProductSubCatgoryList) {
        this.bpdProductSubCatgoryList = bpdProductSubCatgoryList;
    }

}
