package com.ralsazo.oua.util;

import com.ralsazo.oua.models.bpddevelopmentmodel.MaterialCategoryDetail;

import java.util.List;

/**
 * Process-wide holder for one list of material category details; the list stays null until a
 * caller sets it.
 */
public class MaterialCategoryDetailsSingleton {
    private static MaterialCategoryDetailsSingleton single_instance = null;
    public List<MaterialCategoryDetail> responseEnterSales;

    public void setResponseEnterSales(List<MaterialCategoryDetail> responseEnterSales) {
        this.responseEnterSales = responseEnterSales;
    }

    public List<MaterialCategoryDetail> getResponseEnterSales() {
        return responseEnterSales;
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized MaterialCategoryDetailsSingleton getInstance()
    {
        if (single_instance == null)
            single_instance = new MaterialCategoryDetailsSingleton();

        return single_instance;
    }
}
