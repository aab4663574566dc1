package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body with the same keys as PreferredBank. id and active are boxed, so unset ones are
 * left out of the JSON.
 */
public class RequestAddpreferredBanks {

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

    public void setId(Integer id) {
        this.id = id;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setBankurl(String bankurl) {
        this.bankurl = bankurl;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }
}
