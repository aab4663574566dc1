package com.ralsazo.oua.models;

/**
 * Plain mutable holder with no Gson annotations. Every field stays null until its setter runs, and
 * setters store null unchanged.
 */
public class AccountSettings {

    private String accountName;

    private String accountDescription;

    private String accountNumber;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountDescription() {
        return accountDescription;
    }

    public void setAccountDescription(String accountDescription) {
        this.accountDescription = accountDescription;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
