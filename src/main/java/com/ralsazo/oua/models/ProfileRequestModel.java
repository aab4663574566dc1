package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There are no setters or constructor, so the fields can only be filled by Gson or reflection.
 */
public class ProfileRequestModel {

    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("userType")
    @Expose
    private String userType;

    @SerializedName("sapCode")
    @Expose
    private String sapCode;
}
