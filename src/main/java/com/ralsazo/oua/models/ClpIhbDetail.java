package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Name and mobile number can be read and overwritten. responseMessage has a setter but no getter.
 */
public class ClpIhbDetail {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("ihbName")
    @Expose
    private String ihbName;

    /**
     * Kept as text, so leading zeros or a plus sign survive.
     */
    @SerializedName("ihbMobileNo")
    @Expose
    private String ihbMobileNo;

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getIhbName() {
        return ihbName;
    }

    public void setIhbName(String ihbName) {
        this.ihbName = ihbName;
    }

    public String getIhbMobileNo() {
        return ihbMobileNo;
    }

    public void setIhbMobileNo(String ihbMobileNo) {
        this.ihbMobileNo = ihbMobileNo;
    }
}
