package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of finance/addWhiteGoodsDetailsConfirm: who confirms which white goods items of which
 * financial year, and from where.
 */
public class WhiteGoodsDetailsConfirmPayload {

    @SerializedName("sapCode")
    @Expose
    private String sapCode;

    @SerializedName("financialYear")
    @Expose
    private String financialYear;

    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    @SerializedName("userRole")
    @Expose
    private String userRole;

    /**
     * mode is free text, and nothing here limits its values.
     */
    @SerializedName("mode")
    @Expose
    private String mode;

    /**
     * Holds srNo values of WhiteGoodsInputResponseVO items. The list is stored as given, not
     * copied, so later changes to the caller's list show up in the body.
     */
    @SerializedName("srNo")
    @Expose
    private List<Integer> srNo;

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public void setFinancialYear(String financialYear) {
        this.financialYear = financialYear;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setSrNo(List<Integer> srNo) {
        this.srNo = srNo;
    }
}
