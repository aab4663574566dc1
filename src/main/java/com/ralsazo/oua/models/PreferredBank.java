package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Bank row read by Gson. id and active are boxed, so either is null when its key is absent.
 */
public class PreferredBank {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("bankname")
    @Expose
    private String bankname;

    @SerializedName("bankurl")
    @Expose
    private String bankurl;

    @SerializedName("active")
    @Expose
    private Boolean active;

    public Integer getId() {
        return id;
    }

    public String getBankname() {
        return bankname;
    }

    public String getBankurl() {
        return bankurl;
    }

    public Boolean getActive() {
        return active;
    }
}
