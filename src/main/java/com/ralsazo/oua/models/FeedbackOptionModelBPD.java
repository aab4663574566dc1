package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackOptionModelBPD {

    @SerializedName("optionId")
    @Expose
    private Integer optionId;

    @SerializedName("optionValue")
    @Expose
    private String optionValue;

    public Integer getOptionId() {
        return optionId;
    }

    public String getOptionValue() {
        return optionValue;
    }
}
