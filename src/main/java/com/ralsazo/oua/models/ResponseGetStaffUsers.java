package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Staff user rows. The list is null, not empty, when the key is missing.
 */
public class ResponseGetStaffUsers {

    @SerializedName("list")
    @Expose
    private List<UserList> list;

    public List<UserList> getList() {
        return list;
    }
}
