/*
 * Holds one terms-and-conditions text with its id, its language and whether the user agreed,
 * mapped to JSON by Gson through @SerializedName.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TermsOfUse {

    /**
     * This is a primitive boolean, so a missing agreed key reads as false, the same as an explicit
     * false.
     */
    @SerializedName("agreed")
    @Expose
    private boolean agreed;

    @SerializedName("termsAndCondition")
    @Expose
    private String termsAndCondition;

    @SerializedName("langCode")
    @Expose
    private Object langCode;

    /**
     * This is a primitive int, so an absent tncId becomes 0.
     */
    @SerializedName("tncId")
    @Expose
    private int tncId;

    public boolean isAgreed() {
        return agreed;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    public String getTermsAndCondition() {
        return termsAndCondition;
    }

    public void setTermsAndCondition(String termsAndCondition) {
        this.termsAndCondition = termsAndCondition;
    }

    public Object getLangCode() {
        return langCode;
    }

    public void setLangCode(Object langCode) {
        this.langCode = langCode;
    }

    public int getTncId() {
        return tncId;
    }

    public void setTncId(int tncId) {
        this.tncId = tncId;
    }
}
