package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds a single projectCode string, despite the class name.
 */
public class ProjectCodeList {

    @SerializedName("projectCode")
    @Expose
    private String projectCode;

    public String getProjectCode() {
        return projectCode;
    }
}
