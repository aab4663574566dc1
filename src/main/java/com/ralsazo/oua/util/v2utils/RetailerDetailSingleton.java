/*
 * Keeps one process-wide holder for a list of retailer details so it can be read from anywhere.
 * getInstance is synchronized and creates the instance on first call. The list field is public and
 * unsynchronized, and stays null until setRetailerlist is called.
 */
package com.ralsazo.oua.util.v2utils;

import com.amazonaws.amplify.generated.graphql.GetBpdRetailersListV2Query;

import java.util.List;

public class RetailerDetailSingleton {

    private static RetailerDetailSingleton single_instance = null;

    public List<GetBpdRetailersListV2Query.RetailerDetail> retailerlist;

    public void setRetailerlist(List<GetBpdRetailersListV2Query.RetailerDetail> retailerlist) {
        this.retailerlist = retailerlist;
    }

    public List<GetBpdRetailersListV2Query.RetailerDetail> getRetailerlist() {
        return retailerlist;
    }

    public static synchronized RetailerDetailSingleton getInstance()    {
        if (single_instance == null) {
            single_instance = new RetailerDetailSingleton();
        }
        return single_instance;
    }
}
