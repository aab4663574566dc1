package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfluencerIdProof {

    /**
     * The type id is a String, so compare it as text rather than as a number.
     */
    @SerializedName("typeId")
    @Expose
    private String typeId;

    @SerializedName("typeDesc")
    @Expose
    private String typeDesc;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeDesc() {
        return typeDesc;
    }
}
