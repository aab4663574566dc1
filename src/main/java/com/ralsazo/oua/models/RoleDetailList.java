package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One role entry: the role value and its roleName, both as text.
 */
public class RoleDetailList {

    @SerializedName("role")
    @Expose
    private String role;

    @SerializedName("roleName")
    @Expose
    private String roleName;

    public String getRole() {
        return role;
    }

    public String getRoleName() {
        return roleName;
    }
}
