/*
 * Pairs a nested BalanceConfirmationVo object with a title string, both bound to their JSON keys
 * by Gson annotations; either stays null when its key is absent.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityGoldDisplayList {
    @SerializedName("balanceConfirmationVo")
    @Expose
    private BalanceConfirmationVo balanceConfirmationVo;
    @SerializedName("title")
    @Expose
    private String title;

    public BalanceConfirmationVo getBalanceConfirmationVo() {
        return balanceConfirmationVo;
    }

    public void setBalanceConfirmationVo(BalanceConfirmationVo balanceConfirmationVo) {
        this.balanceConfirmationVo = balanceConfirmationVo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
