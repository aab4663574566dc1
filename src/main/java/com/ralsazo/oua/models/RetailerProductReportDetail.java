/*
 * Groups a list of RetailerProductReport lines under one date string.
 */
package com.ralsazo.oua.models;

import java.util.List;

public class RetailerProductReportDetail {

    /**
     * Both fields are package-private, so classes in this package can set them without the
     * setters. The setter keeps the caller's list reference.
     */
    String date;
    List<RetailerProductReport> productReportList ;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<RetailerProductReport> getProductReportList() {
        return productReportList;
    }

    public void setProductReportList(List<RetailerProductReport> productReportList) {
        this.productReportList = productReportList;
    }
}
