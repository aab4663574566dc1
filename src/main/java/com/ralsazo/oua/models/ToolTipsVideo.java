package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Videos grouped under one category. The list is null rather than empty if absent.
 */
public class ToolTipsVideo {

    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("videos")
    @Expose
    private List<Videos> videos;

    public String getCategory() {
        return category;
    }

    public List<Videos> getVideos() {
        return videos;
    }
}
