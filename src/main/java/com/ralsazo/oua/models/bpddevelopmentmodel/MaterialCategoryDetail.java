package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so it can be passed whole; writing it also writes each MaterialDetail, which is
 * Serializable too.
 */
public class MaterialCategoryDetail implements Serializable {

    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("materialDetails")
    @Expose
    private List<MaterialDetail> materialDetails;

    public String getCategory() {
        return category;
    }

    public List<MaterialDetail> getMaterialDetails() {
        return materialDetails;
    }
}
