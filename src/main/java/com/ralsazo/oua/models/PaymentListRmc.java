/*
 * Maps one payment entry (customer id and name, posting date, amount and cheque number) between
 * JSON and Java through Gson annotations. Every value, including the amount, stays a String.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentListRmc{
    @SerializedName("customerId")
    @Expose
    private String customerId;
    /**
     * SerializedName keys must match the JSON exactly, case included, as in lowercase postingdate
     * and uppercase NO in chequeNO. Expose only takes effect when the Gson instance is built to
     * skip fields that lack it.
     */
    @SerializedName("postingdate")
    @Expose
    private String postingdate;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("chequeNO")
    @Expose
    private String chequeNO;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getPostingdate() {
        return postingdate;
    }

    public void setPostingdate(String postingdate) {
        this.postingdate = postingdate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getChequeNO() {
        return chequeNO;
    }

    public void setChequeNO(String chequeNO) {
        this.chequeNO = chequeNO;
    }
}
