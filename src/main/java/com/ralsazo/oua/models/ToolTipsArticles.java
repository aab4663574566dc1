package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Articles grouped under one category. The list is null, not empty, if absent.
 */
public class ToolTipsArticles {

    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("articles")
    @Expose
    private List<Articles> articles;

    public String getCategory() {
        return category;
    }

    public List<Articles> getArticles() {
        return articles;
    }
}
