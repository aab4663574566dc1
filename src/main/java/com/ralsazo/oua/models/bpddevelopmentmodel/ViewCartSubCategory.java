package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, but writing it also writes every ViewCartSkuDetails in skuDetails, so those must
 * be serializable too.
 */
public class ViewCartSubCategory implements Serializable {

    @SerializedName("categoryCode")
    @Expose
    private String categoryCode;

    @SerializedName("categoryName")
    @Expose
    private String categoryName;

    @SerializedName("subCategoryCode")
    @Expose
    private String subCategoryCode;

    @SerializedName("subCategoryName")
    @Expose
    private String subCategoryName;

    /**
     * Taken from the reply, not from skuDetails.size(); the two can differ, and a missing key
     * gives 0.
     */
    @SerializedName("itemCount")
    @Expose
    private int itemCount;

    @SerializedName("skuDetails")
    @Expose
    private List<ViewCartSkuDetails> skuDetails;

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getSubCategoryCode() {
        return subCategoryCode;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public int getItemCount() {
        return itemCount;
    }

    public List<ViewCartSkuDetails> getSkuDetails() {
        return skuDetails;
    }
}
