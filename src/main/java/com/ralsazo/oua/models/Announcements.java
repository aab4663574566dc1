package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Announcements {

    /**
     * The JSON key is spelled "tittle". The SerializedName value must match the server key,
     * whatever the field is called.
     */
    @SerializedName("tittle")
    @Expose
    private String tittle;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("cmsS3File")
    @Expose
    private String cmsS3File;

    public String getTittle() {
        return tittle;
    }

    public String getDescription() {
        return description;
    }

    public String getCmsS3File() {
        return cmsS3File;
    }
}
