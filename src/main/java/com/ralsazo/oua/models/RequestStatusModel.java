package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Status record with srId, category and history entries. The entries in list keep the order the
 * reply gives them.
 */
public class RequestStatusModel {

    @SerializedName("srId")
    @Expose
    private String srId;

    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("creationDate")
    @Expose
    private String creationDate;

    /**
     * Null when the reply lacks the "list" key.
     */
    @SerializedName("list")
    @Expose
    private List<RequestStatusDataModel> list;

    public String getSrId() {
        return srId;
    }

    public String getCategory() {
        return category;
    }

    public String getStatus() {
        return status;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public List<RequestStatusDataModel> getList() {
        return list;
    }
}
