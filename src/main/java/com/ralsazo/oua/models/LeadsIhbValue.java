package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeadsIhbValue {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("area")
    @Expose
    private String area;

    @SerializedName("product")
    @Expose
    private String product;

    /**
     * The bag requirement stays a String, so parse it before any arithmetic.
     */
    @SerializedName("requirementBags")
    @Expose
    private String requirementBags;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Primitive boolean that is false when the key is absent, so missing data reads as not
     * visible.
     */
    @SerializedName("approvalVisibility")
    @Expose
    private boolean approvalVisibility;

    public String getTitle() {
        return title;
    }

    public String getArea() {
        return area;
    }

    public String getProduct() {
        return product;
    }

    public String getRequirementBags() {
        return requirementBags;
    }

    public String getStatus() {
        return status;
    }

    public boolean isApprovalVisibility() {
        return approvalVisibility;
    }
}
