/*
 * Wraps a list of DistributorDetails in one field that Gson, lacking @SerializedName, maps to the
 * JSON key Distributordetail exactly as written.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

import java.util.List;

public class ResponseDistributorDetails {
    private List<DistributorDetails> Distributordetail;

    public List<DistributorDetails> getDistributordetail() {
        return Distributordetail;
    }

    public void setDistributordetail(List<DistributorDetails> distributordetail) {
        Distributordetail = distributordetail;
    }
}
