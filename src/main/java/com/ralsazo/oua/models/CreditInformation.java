/*
 * Holds one invoice's credit details: an int invoice number, plus String values for the date, the
 * two bag counts and the total amount.
 */
package com.ralsazo.oua.models;

/**
 * No toString is declared, so printing an instance shows only Object's default class-and-hash
 * form.
 */
public class CreditInformation {
    /**
     * A primitive int, unlike its neighbours. It reads 0 until set, rather than null, so "unset"
     * cannot be told apart from an invoice numbered 0.
     */
    private int invoice_number;
    private String invoice_date;
    private String no_of_bags;
    private String cd_bags;
    private String total_amount;

    public int getInvoice_number() {
        return invoice_number;
    }

    public void setInvoice_number(int invoice_number) {
        this.invoice_number = invoice_number;
    }

    public String getInvoice_date() {
        return invoice_date;
    }

    public void setInvoice_date(String invoice_date) {
        this.invoice_date = invoice_date;
    }

    public String getNo_of_bags() {
        return no_of_bags;
    }

    public void setNo_of_bags(String no_of_bags) {
        this.no_of_bags = no_of_bags;
    }

    public String getCd_bags() {
        return cd_bags;
    }

    public void setCd_bags(String cd_bags) {
        this.cd_bags = cd_bags;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
