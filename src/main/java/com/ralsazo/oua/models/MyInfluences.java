/*
 * Holds display data for one influencer row: icon, name, and Mtd and Ytd quantities, all as
 * strings. The only constructor sets all four fields at once, and setters change them afterwards.
 */
package com.ralsazo.oua.models;

public class MyInfluences {

    private String influencerIcon;
    private String influencerName;
    private String influencerQtyMtd;
    private String influencerQtyYtd;

    /**
     * Arguments run icon, name, Mtd quantity, Ytd quantity. The two quantities share the String
     * type, so swapping them compiles and mislabels the values.
     */
    public MyInfluences(String influencerIcon, String influencerName, String influencerQtyMtd, String influencerQtyYtd) {
        this.influencerIcon = influencerIcon;
        this.influencerName = influencerName;
        this.influencerQtyMtd = influencerQtyMtd;
        this.influencerQtyYtd = influencerQtyYtd;
    }

    public String getInfluencerIcon() {
        return influencerIcon;
    }

    public void setInfluencerIcon(String influencerIcon) {
        this.influencerIcon = influencerIcon;
    }

    public String getInfluencerName() {
        return influencerName;
    }

    public void setInfluencerName(String influencerName) {
        this.influencerName = influencerName;
    }

    public String getInfluencerQtyMtd() {
        return influencerQtyMtd;
    }

    public void setInfluencerQtyMtd(String influencerQtyMtd) {
        this.influencerQtyMtd = influencerQtyMtd;
    }

    public String getInfluencerQtyYtd() {
        return influencerQtyYtd;
    }

    public void setInfluencerQtyYtd(String influencerQtyYtd) {
        this.influencerQtyYtd = influencerQtyYtd;
    }
}
