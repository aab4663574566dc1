package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One white goods item of a dealer for a financial year: its serial number, what it is, how many
 * and their value, as WhiteGoodsfragment lists them.
 */
public class WhiteGoodsInputResponseVO {

    /**
     * Also sent back on confirmation and as the srNo header of the PDF request.
     */
    @SerializedName("srNo")
    @Expose
    private int srNo;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Quantity and value stay strings. Only srNo is numeric, and it reads 0 when its key is
     * absent.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;

    @SerializedName("value")
    @Expose
    private String value;

    public int getSrNo() {
        return srNo;
    }

    public String getDescription() {
        return description;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getValue() {
        return value;
    }
}
