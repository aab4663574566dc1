package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps the status records. list is null if the key is absent.
 */
public class ResStatusModel {

    @SerializedName("list")
    @Expose
    private List<RequestStatusModel> list;

    public List<RequestStatusModel> getList() {
        return list;
    }
}
