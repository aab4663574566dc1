/*
 * Wraps the list of Retailer read from the JSON key retailerList, with equality and hash code
 * based only on that list.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseRetailerlist {
    @SerializedName("retailerList")
    @Expose
    private List<Retailer> retailerLists;
    public List<Retailer> getRetailerList() {
        return retailerLists;
    }

    public void setRetailerList(List<Retailer> retailerList) {
        this.retailerLists = retailerList;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A 31-based hash over the one field: a null list gives 31 * 1 + 0 = 31; otherwise the
        // result is 31 plus the list's own hashCode.
        result = prime * result + ((retailerLists == null) ? 0 : retailerLists.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if(!(obj instanceof ResponseRetailerlist))
            return false;
        ResponseRetailerlist other = (ResponseRetailerlist) obj;
        // Equal when both lists are the same reference, which covers both being null, or when
        // List.equals finds the same elements in the same order.
        if (retailerLists == other.retailerLists || (retailerLists != null && retailerLists.equals(other.retailerLists))) {
            return true;
        }
        return false;
    }

    public void addAll(List<Retailer> responseRetailerlist) {

    }
}
