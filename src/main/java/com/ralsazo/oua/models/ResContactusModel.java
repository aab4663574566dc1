package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contact-us reply. Every field is a string and is null when the server omits it, so null-check
 * each getter's result before display.
 */
public class ResContactusModel {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("contactName")
    @Expose
    private String contactName;

    @SerializedName("contactNumber")
    @Expose
    private String contactNumber;

    @SerializedName("contactEmail")
    @Expose
    private String contactEmail;

    /**
     * The sales contact is separate from the general contactName and contactNumber.
     */
    @SerializedName("salesContactName")
    @Expose
    private String salesContactName;

    @SerializedName("salesContactNumber")
    @Expose
    private String salesContactNumber;

    @SerializedName("tollFreeNumber")
    @Expose
    private String tollFreeNumber;

    @SerializedName("fax")
    @Expose
    private String fax;

    /**
     * The JSON key is "facebooklink" with a lower-case l, unlike the other link keys, so keep the
     * annotation as it is.
     */
    @SerializedName("facebooklink")
    @Expose
    private String facebooklink;

    @SerializedName("twitterLink")
    @Expose
    private String twitterLink;

    @SerializedName("linkedInLink")
    @Expose
    private String linkedInLink;

    @SerializedName("instagramLink")
    @Expose
    private String instagramLink;

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getSalesContactName() {
        return salesContactName;
    }

    public String getSalesContactNumber() {
        return salesContactNumber;
    }

    public String getTollFreeNumber() {
        return tollFreeNumber;
    }

    public String getFax() {
        return fax;
    }

    public String getFacebooklink() {
        return facebooklink;
    }

    public String getTwitterLink() {
        return twitterLink;
    }

    public String getLinkedInLink() {
        return linkedInLink;
    }

    public String getInstagramLink() {
        return instagramLink;
    }
}
