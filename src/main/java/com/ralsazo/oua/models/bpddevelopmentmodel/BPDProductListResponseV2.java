package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralsazo.oua.models.BPDProductlistItem;

import java.util.List;

/**
 * Holds the array sent under key "list"; null when the key is absent.
 */
public class BPDProductListResponseV2 {

    @SerializedName("list")
    @Expose
    private List<BPDProductlistItem> list;

    public List<BPDProductlistItem> getList() {
        return list;
    }
}
