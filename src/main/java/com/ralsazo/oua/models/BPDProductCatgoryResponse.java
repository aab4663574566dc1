/*
 * Wraps a category lookup result: a response message plus a list of BPDProductCatgory read from
 * the JSON key "list". The Java field name differs from that key, and access goes through
 * getList/setList.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BPDProductCatgoryResponse {
    @Expose
    @SerializedName("responseMessage")
    private String responseMessage;
    /**
     * The annotation binds JSON "list" to bpdProductCatgoryList. Renaming the Java field is
     * harmless, but changing the annotation breaks the mapping.
     */
    @Expose
    @SerializedName("list")
    private List<BPDProductCatgory> bpdProductCatgoryList;


    /**
     * The list starts as null and stays null when the JSON has no "list" key. Callers must check
     * for null before iterating.
     */
    public BPDProductCatgoryResponse() {
        bpdProductCatgoryList = null;
    }

    public BPDProductCatgoryResponse(String responseMessage, List<BPDProductCatgory> bpdProductCatgoryList) {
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
