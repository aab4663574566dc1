package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sent only; with imageUrl never set, Gson writes this entry as {}.
 */
public class EpodImagesdetailsbpd {

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
