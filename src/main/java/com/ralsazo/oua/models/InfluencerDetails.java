/*
 * Holds influencer summary figures, the active and total influencer counts and the total lifting
 * by influencers, plus a response message. All are Strings, so comparing or summing counts needs
 * parsing, and a null or blank value must be handled first.
 */
package com.ralsazo.oua.models;

public class InfluencerDetails {
    /**
     * Nothing here requires this to stay at or below totalInfluencerCount; both are stored exactly
     * as received.
     */
    private String activeInfluencerCount;

    private String responseMessage;

    private String totalInfluencerCount;

    private String totalLiftingByInfluencers;

    public String getActiveInfluencerCount() {
        return activeInfluencerCount;
    }

    public void setActiveInfluencerCount(String activeInfluencerCount) {
        this.activeInfluencerCount = activeInfluencerCount;
    }

    public String getTotalInfluencerCount() {
        return totalInfluencerCount;
    }

    public void setTotalInfluencerCount(String totalInfluencerCount) {
        this.totalInfluencerCount = totalInfluencerCount;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getTotalLiftingByInfluencers() {
        return totalLiftingByInfluencers;
    }

    public void setTotalLiftingByInfluencers(String totalLiftingByInfluencers) {
        this.totalLiftingByInfluencers = totalLiftingByInfluencers;
    }

    @Override
    public String toString() {
        // Prints all four fields under the label ClassPojo.
        return "ClassPojo [activeInfluencerCount = " + activeInfluencerCount + ", totalInfluencerCount = " + totalInfluencerCount + ", responseMessage = " + responseMessage + ", totalLiftingByInfluencers = " + totalLiftingByInfluencers + "]";
    }
}
