/*
 * Holds one lead record made of ids, loan and income details, pincode, contact, address, booking
 * slot, stage and name. Alongside it sits a list of bookings, each a nested BookingListBean with a
 * cement quantity and a service description. The accessors only store and return values, and
 * nothing validates formats or links fields together.
 */
package com.ralsazo.oua.models;

import java.util.List;

public class SampleBean {

    private String leadId;
    private String dealerId;
    /**
     * loanAmount is a String while amount is an int, and they are set and read separately. A
     * caller setting loanAmount to "5000" still reads amount as 0.
     */
    private String loanAmount;
    private String financialIndProp;
    private String incomeSource;
    private String primeId;
    /**
     * pincode and contactNo are strings, so leading zeros are kept; no length or digit check is
     * made.
     */
    private String pincode;
    private String contactNo;
    private String address;
    private String bookingSlot;
    private String stage;
    private String leadname;
    /**
     * The list is null until setBookingList is called, and the setter keeps the caller's list
     * rather than copying it, so later changes to that list show here.
     */
    private List<BookingListBean> bookingList;
    /**
     * financial_product keeps its underscore in the field and accessor names, so any mapping by
     * name sees that exact key.
     */
    private String financial_product;
    private int amount;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getPrimeId() {
        return primeId;
    }

    public void setPrimeId(String primeId) {
        this.primeId = primeId;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getFinancial_product() {
        return financial_product;
    }

    public void setFinancial_product(String financial_product) {
        this.financial_product = financial_product;
    }

    public String getIncomeSource() {
        return incomeSource;
    }

    public void setIncomeSource(String incomeSource) {
        this.incomeSource = incomeSource;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getFinancialIndProp() {
        return financialIndProp;
    }

    public void setFinancialIndProp(String financialIndProp) {
        this.financialIndProp = financialIndProp;
    }

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }


    public String getLeadname() {
        return leadname;
    }

    public void setLeadname(String leadname) {
        this.leadname = leadname;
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

    public String getBookingSlot() {
        return bookingSlot;
    }

    public void setBookingSlot(String bookingSlot) {
        this.bookingSlot = bookingSlot;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public List<BookingListBean> getBookingList() {
        return bookingList;
    }

    public void setBookingList(List<BookingListBean> bookingList) {
        this.bookingList = bookingList;
    }

    /**
     * As a static nested class, BookingListBean is created without an enclosing SampleBean
     * instance.
     */
    public static class BookingListBean {

        /**
         * cementQuantity is an int, so it holds whole units only and reads 0 when unset.
         */
        private int cementQuantity;
        private String serviceDesc;

        public String getServiceDesc() {
            return serviceDesc;
        }

        public void setServiceDesc(String serviceDesc) {
            this.serviceDesc = serviceDesc;
        }

        public int getCementQuantity() {
            return cementQuantity;
        }

        public void setCementQuantity(int cementQuantity) {
            this.cementQuantity = cementQuantity;
        }
    }
}
