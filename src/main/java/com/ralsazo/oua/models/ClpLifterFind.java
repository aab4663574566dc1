package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClpLifterFind {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    /**
     * responseMessage has no getter.
     */
    @SerializedName("cardNo")
    @Expose
    private String cardNo;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("contactNo")
    @Expose
    private String contactNo;

    @SerializedName("infType")
    @Expose
    private String infType;

    /**
     * Builds a row by hand. Gson can create instances without running this constructor, so parsed
     * objects get only the fields present in the JSON.
     */
    public ClpLifterFind(String responseMessage, String cardNo, String name, String contactNo, String infType) {
        this.responseMessage = responseMessage;
        this.cardNo = cardNo;
        this.name = name;
        this.contactNo = contactNo;
        this.infType = infType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getName() {
        return name;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getInfType() {
        return infType;
    }
}
