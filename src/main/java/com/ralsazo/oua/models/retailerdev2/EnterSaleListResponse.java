/*
 * Groups a card count, a date range given as text, a list of RetailerSalesViewList rows and a list
 * of SaleEntryDealer rows. The dealer list starts empty but the other list starts null, so readers
 * of getRetailerVo must handle null until setRetailerVo runs.
 */
package com.ralsazo.oua.models.retailerdev2;

import com.ralsazo.oua.models.RetailerSalesViewList;
import com.ralsazo.oua.models.retailerdev2.retailersalesentry.SaleEntryDealer;

import java.util.ArrayList;
import java.util.List;

public class EnterSaleListResponse {

    private String noOfCards;
    private String fromDate;
    private String toDate;
    private List<RetailerSalesViewList> retailerVo;
    /**
     * The accessors are named SaleEntryDealer but the field is salesEntryDealer, and anything
     * mapping by field name sees the latter. The getter hands out this same list, so a caller's
     * additions change this object.
     */
    private ArrayList<SaleEntryDealer> salesEntryDealer = new ArrayList<>();

    public ArrayList<SaleEntryDealer> getSaleEntryDealer() {
        return salesEntryDealer;
    }

    /**
     * Replaces the list outright; passing null makes getSaleEntryDealer return null.
     */
    public void setSaleEntryDealer(ArrayList<SaleEntryDealer> saleEntryDealer) {
        this.salesEntryDealer = saleEntryDealer;
    }

    public String getNoOfCards() {
        return noOfCards;
    }

    public void setNoOfCards(String noOfCards) {
        this.noOfCards = noOfCards;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public List<RetailerSalesViewList> getRetailerVo() {
        return retailerVo;
    }

    public void setRetailerVo(List<RetailerSalesViewList> retailerVo) {
        this.retailerVo = retailerVo;
    }
}
