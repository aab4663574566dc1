package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YAxes {

    @SerializedName("grade")
    @Expose
    private String grade;

    /**
     * A float, so a missing qty reads 0 and large values lose precision.
     */
    @SerializedName("qty")
    @Expose
    private float qty;

    public String getGrade() {
        return grade;
    }

    public float getQty() {
        return qty;
    }
}
