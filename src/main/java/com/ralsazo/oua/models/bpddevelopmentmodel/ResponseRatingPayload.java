/*
 * Carries one rating and its feedback for an invoice or order. Each field is bound to a JSON key
 * for Gson, and the class is marked Serializable for Java serialization; the accessors only read
 * and write fields.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization needs every field's type to be serializable, and String, Float and Integer
 * all are.
 */
public class ResponseRatingPayload implements Serializable {
    @SerializedName("bpdCode")
    @Expose
    private String bpdCode;
    @SerializedName("invoiceNumber")
    @Expose
    private String invoiceNumber;
    /**
     * A boxed Float, so a missing rating stays null rather than 0; unboxing it to a float while it
     * is null throws a NullPointerException.
     */
    @SerializedName("rating")
    @Expose
    private Float rating;
    /**
     * The key feedBackOption has a capital B while feedbackComment and feedbackOptionId do not,
     * and keys must match case exactly.
     */
    @SerializedName("feedBackOption")
    @Expose
    private String feedBackOption;
    @SerializedName("feedbackComment")
    @Expose
    private String feedbackComment;
    /**
     * Boxed like rating, so it is null when absent.
     */
    @SerializedName("feedbackOptionId")
    @Expose
    private  Integer feedbackOptionId;
    @SerializedName("sapCode")
    @Expose
    private String sapCode;

    public String getOrderRefNo() {
        return orderRefNo;
    }

    public void setOrderRefNo(String orderRefNo) {
        this.orderRefNo = orderRefNo;
    }

    @SerializedName("orderRefNo")
    @Expose
    private String orderRefNo;

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public String getBpdCode() {
        return bpdCode;
    }

    public void setBpdCode(String bpdCode) {
        this.bpdCode = bpdCode;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public String getFeedBackOption() {
        return feedBackOption;
    }

    public void setFeedBackOption(String feedBackOption) {
        this.feedBackOption = feedBackOption;
    }

    public String getFeedbackComment() {
        return feedbackComment;
    }

    public void setFeedbackComment(String feedbackComment) {
        this.feedbackComment = feedbackComment;
    }

    public Integer getFeedbackOptionId() {
        return feedbackOptionId;
    }

    public void setFeedbackOptionId(Integer feedbackOptionId) {
        this.feedbackOptionId = feedbackOptionId;
    }
}
