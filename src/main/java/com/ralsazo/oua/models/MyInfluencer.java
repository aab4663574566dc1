/*
 * Holds display data for one influencer row: icon, name and three quantity strings. When the
 * longer constructor is used, it also holds the joining and last-lifted dates, clpId and address.
 * There is no no-argument constructor, so each instance starts from one of the two constructors,
 * and setters change fields afterwards. Every value is a String, including quantities and dates,
 * so formatting and parsing are left to callers.
 */
package com.ralsazo.oua.models;

public class MyInfluencer {

    private String influencerIcon;
    private String influencerName;
    private String influencerQtyGot;
    private String influencerQtyTotal;
    private String influencerQtyYtd;
    private String joinedOn ;
    private String lastLiftedOn;
    private String clpId;
    private String address;

    /**
     * Sets only icon, name and the three quantities. joinedOn, lastLiftedOn, clpId and address
     * stay null, so code reading them must handle null.
     */
    public MyInfluencer(String influencerIcon, String influencerName, String influencerQtyGot, String influencerQtyTotal, String influencerQtyYtd) {
        this.influencerIcon = influencerIcon;
        this.influencerName = influencerName;
        this.influencerQtyGot = influencerQtyGot;
        this.influencerQtyTotal = influencerQtyTotal;
        this.influencerQtyYtd = influencerQtyYtd;
    }

    /**
     * Parameter order differs from the shorter constructor: the two dates sit between name and the
     * quantities, and clpId and address come last. Because every parameter is a String, a call
     * written in the shorter constructor's order still compiles but puts values into the wrong
     * fields.
     */
    public MyInfluencer(String influencerIcon, String influencerName, String joinedOn, String lastLiftedOn, String influencerQtyGot, String influencerQtyTotal, String influencerQtyYtd, String clpId, String address) {
        this.influencerIcon = influencerIcon;
        this.influencerName = influencerName;
        this.joinedOn = joinedOn;
        this.lastLiftedOn = lastLiftedOn;
        this.influencerQtyGot = influencerQtyGot;
        this.influencerQtyTotal = influencerQtyTotal;
        this.influencerQtyYtd = influencerQtyYtd;
        this.clpId = clpId;
        this.address = address;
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

    public String getInfluencerQtyGot() {
        return influencerQtyGot;
    }

    public void setInfluencerQtyGot(String influencerQtyGot) {
        this.influencerQtyGot = influencerQtyGot;
    }

    public String getInfluencerQtyTotal() {
        return influencerQtyTotal;
    }

    public void setInfluencerQtyTotal(String influencerQtyTotal) {
        this.influencerQtyTotal = influencerQtyTotal;
    }

    public String getInfluencerQtyYtd() {
        return influencerQtyYtd;
    }

    public void setInfluencerQtyYtd(String influencerQtyYtd) {
        this.influencerQtyYtd = influencerQtyYtd;
    }

    public String getJoinedOn() {
        return joinedOn;
    }

    public void setJoinedOn(String joinedOn) {
        this.joinedOn = joinedOn;
    }

    public String getLastLiftedOn() {
        return lastLiftedOn;
    }

    public void setLastLiftedOn(String lastLiftedOn) {
        this.lastLiftedOn = lastLiftedOn;
    }

    public String getClpId() {
        return clpId;
    }

    public void setClpId(String clpId) {
        this.clpId = clpId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
