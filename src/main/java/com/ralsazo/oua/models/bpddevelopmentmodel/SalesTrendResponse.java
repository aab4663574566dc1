/*
 * Carries one point of a sales trend: a label x, a month value, a date string, a unit, and a y
 * pair holding this year's and last year's quantities. With no serialization annotations, a
 * name-based JSON mapping uses the field names themselves as keys.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

public class SalesTrendResponse {

    private String x;
    private String monthVal;
    private SalesData y;
    private String date;
    private String unit;



    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getMonthVal() {
        return monthVal;
    }

    public void setMonthVal(String monthVal) {
        this.monthVal = monthVal;
    }




    /**
     * Static, so it can be created without an outer instance. Its quantities are primitive floats,
     * so one never set reads as 0 rather than null.
     */
    public static class SalesData {
        private float currentYearQty;
        private float previousYearQty;


        public float getCurrentYearQty() {
            return currentYearQty;
        }

        public void setCurrentYearQty(float currentYearQty) {
            this.currentYearQty = currentYearQty;
        }

        public float getPreviousYearQty() {
            return previousYearQty;
        }

        public void setPreviousYearQty(float previousYearQty) {
            this.previousYearQty = previousYearQty;
        }
    }

    public SalesData getY() {
        return y;
    }

    public void setY(SalesData y) {
        this.y = y;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
