package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Articles {

    /**
     * The key is spelled "tittle" to match the JSON. Keep the SerializedName value as it is when
     * renaming the field.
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

    @SerializedName("createdBy")
    @Expose
    private String createdBy;

    @SerializedName("userName")
    @Expose
    private String userName;

    /**
     * Kept as the received text; nothing here parses or validates the date.
     */
    @SerializedName("creationDate")
    @Expose
    private String creationDate;

    public String getTittle() {
        return tittle;
    }

    public String getDescription() {
        return description;
    }

    public String getCmsS3File() {
        return cmsS3File;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreationDate() {
        return creationDate;
    }
}
