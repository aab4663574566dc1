package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Like FeedbackOptionModel, but also carries optionId, which is kept as a String.
 */
public class FeedbackOptionModelBPD {

    @SerializedName("optionId")
    @Expose
    private String optionId;

    @SerializedName("optionValue")
    @Expose
    private String optionValue;

    public String getOptionId() {
        return optionId;
    }

    public String getOptionValue() {
        return optionValue;
    }
}
