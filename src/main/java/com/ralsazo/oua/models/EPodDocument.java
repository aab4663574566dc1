/*
 * Gson model for one document entry with three Strings, doucUrl, doucFileType and doucThumbnil,
 * each read from a JSON key spelled exactly as its field.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.SerializedName;

public class EPodDocument {

    /**
     * The fields are package-private rather than private, so other classes in this package can
     * read or write them without the getters.
     */
    @SerializedName("doucUrl")
    String doucUrl;

    @SerializedName("doucFileType")
    String doucFileType;

    @SerializedName("doucThumbnil")
    String doucThumbnil;

    public String getDoucUrl() {
        return doucUrl;
    }

    public void setDoucUrl(String doucUrl) {
        this.doucUrl = doucUrl;
    }

    public String getDoucFileType() {
        return doucFileType;
    }

    public void setDoucFileType(String doucFileType) {
        this.doucFileType = doucFileType;
    }

    public String getDoucThumbnil() {
        return doucThumbnil;
    }

    public void setDoucThumbnil(String doucThumbnil) {
        this.doucThumbnil = doucThumbnil;
    }
}
