package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.amazonaws.amplify.generated.graphql.GetBpdRetailersListV2Query;

/**
 * Pairs a retailer from the V2 retailer list query with its checked state. Only the checked state
 * can change after construction.
 */
public class WrapperRetailerDetail {

    private boolean checked;

    private GetBpdRetailersListV2Query.RetailerDetail retailerDetail;

    public WrapperRetailerDetail(boolean checked, GetBpdRetailersListV2Query.RetailerDetail retailerDetail) {
        this.checked = checked;
        this.retailerDetail = retailerDetail;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public GetBpdRetailersListV2Query.RetailerDetail getRetailerDetail() {
        return retailerDetail;
    }
}
