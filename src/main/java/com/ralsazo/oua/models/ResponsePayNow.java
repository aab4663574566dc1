/*
 * Gson model holding two independent lists, bankDetailsResponse and preferredBankList, with no
 * message field.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponsePayNow {

    /**
     * Each list is filled only from its own key. One can be present while the other stays null, so
     * check each separately.
     */
    @SerializedName("bankDetailsResponse")
    @Expose
    private List<BankDetailsResponse> bankDetailsResponse = null;
    @SerializedName("preferredBankList")
    @Expose
    private List<PreferredBank> preferredBankList = null;

    public List<BankDetailsResponse> getBankDetailsResponse() {
        return bankDetailsResponse;
    }

    public void setBankDetailsResponse(List<BankDetailsResponse> bankDetailsResponse) {
        this.bankDetailsResponse = bankDetailsResponse;
    }

    public List<PreferredBank> getPreferredBankList() {
        return preferredBankList;
    }

    public void setPreferredBankList(List<PreferredBank> preferredBankList) {
        this.preferredBankList = preferredBankList;
    }

}
