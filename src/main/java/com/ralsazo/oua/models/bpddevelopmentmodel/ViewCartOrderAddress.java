package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One address of the view-cart reply: an OrderAddress that also carries its products grouped by
 * sub-category.
 */
public class ViewCartOrderAddress extends OrderAddress {

    /**
     * OrderAddress must not map "subCategories" too; Gson rejects duplicate keys across a class
     * hierarchy.
     */
    @SerializedName("subCategories")
    @Expose
    private List<ViewCartSubCategory> subCategories;

    public List<ViewCartSubCategory> getSubCategories() {
        return subCategories;
    }
}
