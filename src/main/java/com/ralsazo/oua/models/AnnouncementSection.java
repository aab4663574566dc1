package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One category together with its announcements.
 */
public class AnnouncementSection {

    @SerializedName("category")
    @Expose
    private String category;

    /**
     * Null rather than empty when the key is absent, so check before iterating.
     */
    @SerializedName("announcements")
    @Expose
    private List<Announcements> announcements;

    public String getCategory() {
        return category;
    }

    public List<Announcements> getAnnouncements() {
        return announcements;
    }
}
