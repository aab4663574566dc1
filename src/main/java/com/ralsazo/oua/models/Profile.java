package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Profile reply parsed by Gson, holding contact, address, fleet, staff, performance and
 * transaction details.
 */
public class Profile {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("sapCode")
    @Expose
    private String sapCode;

    @SerializedName("userType")
    @Expose
    private String userType;

    @SerializedName("companyName")
    @Expose
    private String companyName;

    /**
     * Contact numbers are strings, so leading zeros and plus signs are kept as sent.
     */
    @SerializedName("contactNo")
    @Expose
    private String contactNo;

    @SerializedName("alternateContactNo")
    @Expose
    private String alternateContactNo;

    /**
     * address is one string, separate from the split home and work address fields below.
     */
    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("abgCardNo")
    @Expose
    private String abgCardNo;

    @SerializedName("clpId")
    @Expose
    private String clpId;

    /**
     * joinedDate stays a raw string; this model does no date parsing.
     */
    @SerializedName("joinedDate")
    @Expose
    private String joinedDate;

    @SerializedName("userSnap")
    @Expose
    private String userSnap;

    /**
     * Home and work addresses come as three lines plus a pin, each a separate string. Unlike the
     * identity fields above, they have setters, so callers can change them in place.
     */
    @SerializedName("homeAddress1")
    @Expose
    private String homeAddress1;

    @SerializedName("homeAddress2")
    @Expose
    private String homeAddress2;

    @SerializedName("homeAddress3")
    @Expose
    private String homeAddress3;

    @SerializedName("homeAddressPin")
    @Expose
    private String homeAddressPin;

    @SerializedName("workAddress1")
    @Expose
    private String workAddress1;

    @SerializedName("workAddress2")
    @Expose
    private String workAddress2;

    @SerializedName("workAddress3")
    @Expose
    private String workAddress3;

    @SerializedName("workAddressPin")
    @Expose
    private String workAddressPin;

    /**
     * Nested objects are null when the reply omits them, so check before reading their members.
     */
    @SerializedName("fleetDetails")
    @Expose
    private FleetDetails fleetDetails;

    @SerializedName("staffDetails")
    @Expose
    private StaffDetails staffDetails;

    @SerializedName("performanceDetails")
    @Expose
    private PerformanceDetails performanceDetails;

    /**
     * Both lists are null, not empty, when their key is absent.
     */
    @SerializedName("transactionDetailsList")
    @Expose
    private List<TransactionDetails> transactionDetailsList;

    @SerializedName("ultratechContactDetailsList")
    @Expose
    private List<UltratechContactDetails> ultratechContactDetailsList;

    /**
     * One UltraTech contact of the profile (sales or technical person).
     */
    public static class UltratechContactDetails {

        /**
         * The keys name and contactNo repeat the outer profile's keys, but here they are read into
         * this nested object only.
         */
        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("contactNo")
        @Expose
        private String contactNo;

        @SerializedName("email")
        @Expose
        private String email;

        public String getName() {
            return name;
        }

        public String getContactNo() {
            return contactNo;
        }

        public String getEmail() {
            return email;
        }
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getName() {
        return name;
    }

    public String getSapCode() {
        return sapCode;
    }

    public String getUserType() {
        return userType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getAlternateContactNo() {
        return alternateContactNo;
    }

    public String getAddress() {
        return address;
    }

    public String getAbgCardNo() {
        return abgCardNo;
    }

    public String getClpId() {
        return clpId;
    }

    public String getJoinedDate() {
        return joinedDate;
    }

    public String getUserSnap() {
        return userSnap;
    }

    public String getHomeAddress1() {
        return homeAddress1;
    }

    public void setHomeAddress1(String homeAddress1) {
        this.homeAddress1 = homeAddress1;
    }

    public String getHomeAddress2() {
        return homeAddress2;
    }

    public void setHomeAddress2(String homeAddress2) {
        this.homeAddress2 = homeAddress2;
    }

    public String getHomeAddress3() {
        return homeAddress3;
    }

    public void setHomeAddress3(String homeAddress3) {
        this.homeAddress3 = homeAddress3;
    }

    public String getHomeAddressPin() {
        return homeAddressPin;
    }

    public void setHomeAddressPin(String homeAddressPin) {
        this.homeAddressPin = homeAddressPin;
    }

    public String getWorkAddress1() {
        return workAddress1;
    }

    public void setWorkAddress1(String workAddress1) {
        this.workAddress1 = workAddress1;
    }

    public String getWorkAddress2() {
        return workAddress2;
    }

    public void setWorkAddress2(String workAddress2) {
        this.workAddress2 = workAddress2;
    }

    public String getWorkAddress3() {
        return workAddress3;
    }

    public void setWorkAddress3(String workAddress3) {
        this.workAddress3 = workAddress3;
    }

    public String getWorkAddressPin() {
        return workAddressPin;
    }

    public void setWorkAddressPin(String workAddressPin) {
        this.workAddressPin = workAddressPin;
    }

    public FleetDetails getFleetDetails() {
        return fleetDetails;
    }

    public void setFleetDetails(FleetDetails fleetDetails) {
        this.fleetDetails = fleetDetails;
    }

    public StaffDetails getStaffDetails() {
        return staffDetails;
    }

    public void setStaffDetails(StaffDetails staffDetails) {
        this.staffDetails = staffDetails;
    }

    /**
     * performanceDetails and the lists have no setters, unlike fleet and staff details.
     */
    public PerformanceDetails getPerformanceDetails() {
        return performanceDetails;
    }

    public List<TransactionDetails> getTransactionDetailsList() {
        return transactionDetailsList;
    }

    public List<UltratechContactDetails> getUltratechContactDetailsList() {
        return ultratechContactDetailsList;
    }
}
