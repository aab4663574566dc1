/*
 * Represents one booking transaction as twelve String fields, with pass-through getters and
 * setters and a toString that prints them all. Unlike the other model classes it carries no
 * @SerializedName or @Expose. A Gson mapping therefore matches JSON keys to the field names
 * exactly as spelled, including leadname and trasactionID. A Gson instance that excludes
 * unannotated fields would skip every field.
 */
package com.ralsazo.oua.models;

public class TransactionList {
    private String responseMessage;

    private String bookingDeliveredId;

    private String leadId;

    private String leadname;

    private String dealerId;

    private String contactNo;

    private String address;

    private String bookingDate;

    private String bookingSlot;

    private String bookingDesc;

    /**
     * quantity is text, not a number, so any arithmetic needs parsing by the caller, and an empty
     * or non-numeric value is not rejected here.
     */
    private String quantity;

    /**
     * No annotation pins this key, so renaming the field changes the JSON key Gson reads and
     * writes as well as the accessor names callers use.
     */
    private String trasactionID;

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null field prints as 'null', so it cannot
        // be told apart from the text null; for example, a null leadId gives leadId='null'.
        return "TransactionList{" +
                "responseMessage='" + responseMessage + '\'' +
                ", bookingDeliveredId='" + bookingDeliveredId + '\'' +
                ", leadId='" + leadId + '\'' +
                ", leadname='" + leadname + '\'' +
                ", dealerId='" + dealerId + '\'' +
                ", contactNo='" + contactNo + '\'' +
                ", address='" + address + '\'' +
                ", bookingDate='" + bookingDate + '\'' +
                ", bookingSlot='" + bookingSlot + '\'' +
                ", bookingDesc='" + bookingDesc + '\'' +
                ", quantity='" + quantity + '\'' +
                ", trasactionID='" + trasactionID + '\'' +
                '}';
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getBookingDeliveredId() {
        return bookingDeliveredId;
    }

    public void setBookingDeliveredId(String bookingDeliveredId) {
        this.bookingDeliveredId = bookingDeliveredId;
    }

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public String getLeadname() {
        return leadname;
    }

    public void setLeadname(String leadname) {
        this.leadname = leadname;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getBookingSlot() {
        return bookingSlot;
    }

    public void setBookingSlot(String bookingSlot) {
        this.bookingSlot = bookingSlot;
    }

    public String getBookingDesc() {
        return bookingDesc;
    }

    public void setBookingDesc(String bookingDesc) {
        this.bookingDesc = bookingDesc;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getTrasactionID() {
        return trasactionID;
    }

    public void setTrasactionID(String trasactionID) {
        this.trasactionID = trasactionID;
    }

}
