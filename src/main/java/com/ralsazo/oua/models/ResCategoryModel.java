package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Category row. categoryId is a string, so no numeric parsing is done here.
 */
public class ResCategoryModel {

    @SerializedName("categoryId")
    @Expose
    private String categoryId;

    @SerializedName("category")
    @Expose
    private String category;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategory() {
        return category;
    }
}
