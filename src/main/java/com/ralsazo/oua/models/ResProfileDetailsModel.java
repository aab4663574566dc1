package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds only the profile image URL string from the reply.
 */
public class ResProfileDetailsModel {

    @SerializedName("profileImageUrl")
    @Expose
    private String profileImageUrl;

    public String getProfileImageUrl() {
        return profileImageUrl;
    }
}
