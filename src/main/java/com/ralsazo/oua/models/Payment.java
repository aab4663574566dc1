package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment {

    @SerializedName("customerName")
    @Expose
    private String customerName;

    @SerializedName("chequeNO")
    @Expose
    private String chequeNO;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("postingdate")
    @Expose
    private String postingdate;

    public String getCustomerName() {
        return customerName;
    }

    public String getChequeNO() {
        return chequeNO;
    }

    public String getAmount() {
        return amount;
    }

    public String getPostingdate() {
        return postingdate;
    }
}
