/*
 * Wraps a message string with two independent lists of invoice records, both created empty so
 * their getters return an empty list rather than null until a setter replaces them.
 */
package com.ralsazo.oua.models;

import java.util.ArrayList;

public class SecondInvoiceCopyRecordModel {

    private ArrayList<SecondInvoiceCopyGetInvoicesResponse> list = new ArrayList<>();
    private String responseMessage;
    private ArrayList<SecondInvoiceCopyGetInvoicesResponse> invoices = new ArrayList<>();

    public ArrayList<SecondInvoiceCopyGetInvoicesResponse> getList() {
        return list;
    }

    /**
     * Stores the given reference itself, so later changes to the caller's list show here, and
     * passing null makes getList return null.
     */
    public void setList(ArrayList<SecondInvoiceCopyGetInvoicesResponse> list) {
        this.list = list;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public ArrayList<SecondInvoiceCopyGetInvoicesResponse> getInvoices() {
        return invoices;
    }

    public void setInvoices(ArrayList<SecondInvoiceCopyGetInvoicesResponse> invoices) {
        this.invoices = invoices;
    }
}
