/*
 * Holds display data for one retailer row: icon, name, contact and company details, and four count
 * strings. Three constructors build it: a six-argument one for the counts only, an eleven-argument
 * one that also sets company, phone numbers, sapCode and address, and an empty one for filling by
 * setters. All values are strings, so callers parse counts and format numbers themselves, and any
 * field a constructor does not take stays null.
 */
package com.ralsazo.oua.models;

public class MyRetailer {

    private String retailerIcon;
    private String retailerName;
    /**
     * Got and Total are kept as separate strings, so any ratio of the two needs both parsed by the
     * caller.
     */
    private String retailerActiveInfluencesGot;
    private String retailerActiveInfluencesTotal;
    private String retailerQtyLifted;
    private String retailerTotalQty;
    private String companyName;
    private String contactNumber;
    private String alternateNumber;
    private String sapCode;
    private String address;

    /**
     * Leaves companyName, contactNumber, alternateNumber, sapCode and address null, so screens
     * that read them after this constructor must handle null.
     */
    public MyRetailer(String retailerIcon, String retailerName, String retailerActiveInfluencesGot, String retailerActiveInfluencesTotal, String retailerQtyLifted, String retailerTotalQty) {
        this.retailerIcon = retailerIcon;
        this.retailerName = retailerName;
        this.retailerActiveInfluencesGot = retailerActiveInfluencesGot;
        this.retailerActiveInfluencesTotal = retailerActiveInfluencesTotal;
        this.retailerQtyLifted = retailerQtyLifted;
        this.retailerTotalQty = retailerTotalQty;
    }

    /**
     * Here the contact and address arguments come right after name and before the four counts,
     * while in the shorter constructor the counts follow name directly. Every parameter is a
     * String, so mixing up the two orders still compiles and fills the wrong fields.
     */
    public MyRetailer(String retailerIcon, String retailerName, String companyName, String contactNumber, String alternateNumber, String sapCode, String address, String retailerActiveInfluencesGot, String retailerActiveInfluencesTotal, String retailerQtyLifted, String retailerTotalQty) {
        this.retailerIcon = retailerIcon;
        this.retailerName = retailerName;
        this.companyName = companyName;
        this.contactNumber = contactNumber;
        this.alternateNumber = alternateNumber;
        this.sapCode = sapCode;
        this.address = address;
        this.retailerActiveInfluencesGot = retailerActiveInfluencesGot;
        this.retailerActiveInfluencesTotal = retailerActiveInfluencesTotal;
        this.retailerQtyLifted = retailerQtyLifted;
        this.retailerTotalQty = retailerTotalQty;
    }

    /**
     * Every field starts null, and setters must supply whatever a caller later reads.
     */
    public MyRetailer() {
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getAlternateNumber() {
        return alternateNumber;
    }

    public void setAlternateNumber(String alternateNumber) {
        this.alternateNumber = alternateNumber;
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRetailerIcon() {
        return retailerIcon;
    }

    public void setRetailerIcon(String retailerIcon) {
        this.retailerIcon = retailerIcon;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public String getRetailerActiveInfluencesGot() {
        return retailerActiveInfluencesGot;
    }

    public void setRetailerActiveInfluencesGot(String retailerActiveInfluencesGot) {
        this.retailerActiveInfluencesGot = retailerActiveInfluencesGot;
    }

    public String getRetailerActiveInfluencesTotal() {
        return retailerActiveInfluencesTotal;
    }

    public void setRetailerActiveInfluencesTotal(String retailerActiveInfluencesTotal) {
        this.retailerActiveInfluencesTotal = retailerActiveInfluencesTotal;
    }

    public String getRetailerQtyLifted() {
        return retailerQtyLifted;
    }

    public void setRetailerQtyLifted(String retailerQtyLifted) {
        this.retailerQtyLifted = retailerQtyLifted;
    }

    public String getRetailerTotalQty() {
        return retailerTotalQty;
    }

    public void setRetailerTotalQty(String retailerTotalQty) {
        this.retailerTotalQty = retailerTotalQty;
    }
}
