/*
 * Holds a Gson-bound response made of a list of WhiteGoodsInputResponseVO entries and four text
 * fields. The accessors only store and return values with no checks, so every field stays null
 * until it is set or present in the input.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseWhiteGoods {


    /**
     * Gson binds the JSON key whiteGoodsInputResponseVO to this list. The accessors use a
     * different name, which does not affect binding because Gson reads fields directly.
     */
    @SerializedName("whiteGoodsInputResponseVO")
    @Expose
    private List<WhiteGoodsInputResponseVO> whiteGoodsInputResponseVOList;
    private String salutation;
    private String subjectBody;
    private String congratulations;
    private String acknoledgement;


    public List<WhiteGoodsInputResponseVO> getResponseWhitegoodDetailList() {
        return whiteGoodsInputResponseVOList;
    }

    public void setResponseWhitegoodDetailList(List<WhiteGoodsInputResponseVO> whiteGoodsInputResponseVOList) {
        this.whiteGoodsInputResponseVOList = whiteGoodsInputResponseVOList;
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public String getSubjectBody() {
        return subjectBody;
    }

    public void setSubjectBody(String subjectBody) {
        this.subjectBody = subjectBody;
    }

    public String getCongratulations() {
        return congratulations;
    }

    public void setCongratulations(String congratulations) {
        this.congratulations = congratulations;
    }

    public String getAcknoledgement() {
        return acknoledgement;
    }

    public void setAcknoledgement(String acknoledgement) {
        this.acknoledgement = acknoledgement;
    }
}
