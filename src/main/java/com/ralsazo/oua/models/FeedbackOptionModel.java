package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds one option text, which is null when "optionValue" is missing.
 */
public class FeedbackOptionModel {

    @SerializedName("optionValue")
    @Expose
    private String optionValue;

    public String getOptionValue() {
        return optionValue;
    }
}
