package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One video. Title, description and videoUrl can be overwritten; duration and creationDate are
 * read-only.
 */
public class Videos {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("videoUrl")
    @Expose
    private String videoUrl;

    /**
     * Duration and creation date stay as text, so no unit or format is enforced here.
     */
    @SerializedName("videoDuration")
    @Expose
    private String videoDuration;

    @SerializedName("creationDate")
    @Expose
    private String creationDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getCreationDate() {
        return creationDate;
    }
}
