package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadImageResponse {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
