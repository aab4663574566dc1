/*
 * Wraps a subcategory lookup result: a response message plus BPDProductSubCategory entries read
 * from the JSON key "list". The field is reached through getList/setList.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BPDProductSubCatgoryResponse {
    @Expose
    @SerializedName("responseMessage")
    private String responseMessage;
    /**
     * The annotation maps JSON "list" onto bpdProductSubCatgoryList, so the key must stay "list"
     * for the data to bind.
     */
    @Expose
    @SerializedName("list")
    private List<BPDProductSubCategory> bpdProductSubCatgoryList;


    /**
     * The list stays null when the response has no "list" key. Callers must handle that before
     * iterating.
     */
    public BPDProductSubCatgoryResponse() {
        bpdProductSubCatgoryList = null;
    }

    public BPDProductSubCatgoryResponse(String responseMessage, List<BPDProductSubCategory> bpdProductSubCatgoryList) {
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
