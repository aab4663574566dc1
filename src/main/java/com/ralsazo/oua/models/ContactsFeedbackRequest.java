package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Outgoing contact or feedback request. It has only setters, all taking Strings, so contact number
 * and pin code keep their leading zeros.
 */
public class ContactsFeedbackRequest {

    /**
     * The keys "sapcode" and "requesttype" are all lower case, unlike the other keys. The
     * SerializedName values, not the field names, decide what is sent.
     */
    @SerializedName("sapcode")
    @Expose
    private String sapcode;

    @SerializedName("userType")
    @Expose
    private String userType;

    @SerializedName("contactNo")
    @Expose
    private String contactNo;

    @SerializedName("emailId")
    @Expose
    private String emailId;

    @SerializedName("depoId")
    @Expose
    private String depoId;

    @SerializedName("requesttype")
    @Expose
    private String requesttype;

    @SerializedName("comments")
    @Expose
    private String comments;

    @SerializedName("pinCode")
    @Expose
    private String pinCode;

    @SerializedName("product")
    @Expose
    private String product;

    @SerializedName("productCategory")
    @Expose
    private String productCategory;

    public void setSapcode(String sapcode) {
        this.sapcode = sapcode;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setDepoId(String depoId) {
        this.depoId = depoId;
    }

    public void setRequesttype(String requesttype) {
        this.requesttype = requesttype;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }
}
