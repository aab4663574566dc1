package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Uses the same "list" key as the non-RMC reply, but holds RMC rows.
 */
public class ProductWiseSalesResponseRMC {

    @SerializedName("list")
    @Expose
    private List<ProductWiseSaleInfoRMC> list;

    public List<ProductWiseSaleInfoRMC> getList() {
        return list;
    }
}
