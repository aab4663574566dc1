/*
 * Gson reads a response of user counts into this holder: a message of unfixed type, a networkType
 * string, three Integer counts and a Boolean comparisonFlag. Every numeric and flag field uses a
 * wrapper type, so each stays null when the response omits it.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseViewNewInfluncerCount
{
    /**
     * Declared Object, so its runtime type follows the JSON: text becomes a String, a number a
     * Double, and an object a map.
     */
    @SerializedName("responseMessage")
    @Expose
    private Object responseMessage;
    @SerializedName("networkType")
    @Expose
    private String networkType;
    /**
     * Integer rather than int: a missing key leaves null, which is distinct from a reported count
     * of 0.
     */
    @SerializedName("noOfActiveUsers")
    @Expose
    private Integer noOfActiveUsers;
    @SerializedName("noOfTotalUsers")
    @Expose
    private Integer noOfTotalUsers;
    /**
     * Null when absent; test it with Boolean.TRUE.equals rather than unboxing it.
     */
    @SerializedName("comparisonFlag")
    @Expose
    private Boolean comparisonFlag;
    @SerializedName("newUsersCount")
    @Expose
    private Integer newUsersCount;

    /**
     * 
     * @return
     *     The responseMessage
     */
    public Object getResponseMessage() {
        return responseMessage;
    }

    /**
     * 
     * @param responseMessage
     *     The responseMessage
     */
    public void setResponseMessage(Object responseMessage) {
        this.responseMessage = responseMessage;
    }

    /**
     * 
     * @return
     *     The networkType
     */
    public String getNetworkType() {
        return networkType;
    }

    /**
     * 
     * @param networkType
     *     The networkType
     */
    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    /**
     * 
     * @return
     *     The noOfActiveUsers
     */
    public Integer getNoOfActiveUsers() {
        // Unboxing this into an int, as arithmetic does, throws NullPointerException when the
        // count was absent.
        return noOfActiveUsers;
    }

    /**
     * 
     * @param noOfActiveUsers
     *     The noOfActiveUsers
     */
    public void setNoOfActiveUsers(Integer noOfActiveUsers) {
        this.noOfActiveUsers = noOfActiveUsers;
    }

    /**
     * 
     * @return
     *     The noOfTotalUsers
     */
    public Integer getNoOfTotalUsers() {
        return noOfTotalUsers;
    }

    /**
     * 
     * @param noOfTotalUsers
     *     The noOfTotalUsers
     */
    public void setNoOfTotalUsers(Integer noOfTotalUsers) {
        this.noOfTotalUsers = noOfTotalUsers;
    }

    /**
     * 
     * @return
     *     The comparisonFlag
     */
    public Boolean getComparisonFlag() {
        return comparisonFlag;
    }

    /**
     * 
     * @param comparisonFlag
     *     The comparisonFlag
     */
    public void setComparisonFlag(Boolean comparisonFlag) {
        this.comparisonFlag = comparisonFlag;
    }

    /**
     * 
     * @return
     *     The newUsersCount
     */
    public Integer getNewUsersCount() {
        // Returns the stored Integer unchanged, or null if newUsersCount was missing.
        return newUsersCount;
    }

    /**
     * 
     * @param newUsersCount
     *     The newUsersCount
     */
    public void setNewUsersCount(Integer newUsersCount) {
        this.newUsersCount = newUsersCount;
    }

}
