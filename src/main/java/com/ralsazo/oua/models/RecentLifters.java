package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson row holding only a name string, with no setters.
 */
public class RecentLifters {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
