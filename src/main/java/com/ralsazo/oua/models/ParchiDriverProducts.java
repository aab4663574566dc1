package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson-read product row. productCode and productAlias are strings and have no setters.
 */
public class ParchiDriverProducts {

    @SerializedName("productCode")
    @Expose
    private String productCode;

    @SerializedName("productAlias")
    @Expose
    private String productAlias;

    public String getProductCode() {
        return productCode;
    }

    public String getProductAlias() {
        return productAlias;
    }
}
