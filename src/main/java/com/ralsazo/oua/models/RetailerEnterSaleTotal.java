/*
 * Holds three invoice counts (total, confirmed and pending) as ints that read 0 when never set.
 */
package com.ralsazo.oua.models;

public class RetailerEnterSaleTotal {

    /**
     * No setter keeps totalInvoice equal to confirmedInvoice plus pendingInvoice; each count is
     * stored as supplied.
     */
    private int totalInvoice;
    private int confirmedInvoice;
    private int pendingInvoice;

    public int getTotalInvoice() {
        return totalInvoice;
    }

    public void setTotalInvoice(int totalInvoice) {
        this.totalInvoice = totalInvoice;
    }

    public int getConfirmedInvoice() {
        return confirmedInvoice;
    }

    public void setConfirmedInvoice(int confirmedInvoice) {
        this.confirmedInvoice = confirmedInvoice;
    }

    public int getPendingInvoice() {
        return pendingInvoice;
    }

    public void setPendingInvoice(int pendingInvoice) {
        this.pendingInvoice = pendingInvoice;
    }
}
