/*
 * Request body with a single sapCode field, sent by Gson under the key sapCode. An unset value
 * stays null, and Gson by default leaves null fields out of its output.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestGetStaffUsers {
    @SerializedName("sapCode")
    @Expose
    private String sapCode;

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }
}
