package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Onboarding flags read by Gson. All four are primitives, so any key missing from the reply reads
 * as false.
 */
public class OnBoardUserDetials {

    @SerializedName("popUpFlag")
    @Expose
    private boolean popUpFlag;

    @SerializedName("parchi")
    @Expose
    private boolean parchi;

    @SerializedName("scpi")
    @Expose
    private boolean scpi;

    @SerializedName("sto")
    @Expose
    private boolean sto;

    public boolean isPopUpFlag() {
        return popUpFlag;
    }

    public boolean isParchi() {
        return parchi;
    }

    public boolean isScpi() {
        return scpi;
    }

    public boolean isSto() {
        return sto;
    }
}
