/*
 * Bundles a list of RetailerSaleInvoice entries with two totals objects, one RetailerViewSaleTotal
 * and one RetailerEnterSaleTotal, into a single response.
 */
package com.ralsazo.oua.models;

import java.util.List;

public class RetailerSalesResponse {

    /**
     * The three fields are independent and each is null until set, so callers reading invoices or
     * either totals object must handle a missing one.
     */
    private  List<RetailerSaleInvoice> invoiceDetailsVO ;
    private RetailerViewSaleTotal viewSalesKPIVO;
    private RetailerEnterSaleTotal enterSalesKPIVO;

    public List<RetailerSaleInvoice> getInvoiceDetailsVO() {
        return invoiceDetailsVO;
    }

    public void setInvoiceDetailsVO(List<RetailerSaleInvoice> invoiceDetailsVO) {
        this.invoiceDetailsVO = invoiceDetailsVO;
    }

    public RetailerViewSaleTotal getViewSalesKPIVO() {
        return viewSalesKPIVO;
    }

    public void setViewSalesKPIVO(RetailerViewSaleTotal viewSalesKPIVO) {
        this.viewSalesKPIVO = viewSalesKPIVO;
    }

    public RetailerEnterSaleTotal getEnterSalesKPIVO() {
        return enterSalesKPIVO;
    }

    public void setEnterSalesKPIVO(RetailerEnterSaleTotal enterSalesKPIVO) {
        this.enterSalesKPIVO = enterSalesKPIVO;
    }
}
