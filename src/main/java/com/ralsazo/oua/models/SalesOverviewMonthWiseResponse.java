/*
 * Holds one month's sales overview (achieved, target, ongoing, balance and today's asking rate)
 * with a response message, and toString renders it as multi-line text.
 */
package com.ralsazo.oua.models;

public class SalesOverviewMonthWiseResponse {

    private String responseMessage;
    private double achieved;
    private double target;
    private double onGoing;
    /**
     * balance and todaysAskingRate are stored as supplied; nothing here computes them from target,
     * achieved or remaining days.
     */
    private double balance;
    private double todaysAskingRate;

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public double getAchieved() {
        return achieved;
    }

    public void setAchieved(double achieved) {
        this.achieved = achieved;
    }

    public double getTarget() {
        return target;
    }

    public void setTarget(double target) {
        this.target = target;
    }

    public double getOnGoing() {
        return onGoing;
    }

    public void setOnGoing(double onGoing) {
        this.onGoing = onGoing;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getTodaysAskingRate() {
        return todaysAskingRate;
    }

    public void setTodaysAskingRate(double todaysAskingRate) {
        this.todaysAskingRate = todaysAskingRate;
    }

    @Override
    public String toString() {
        // The output is meant for reading in logs. Each field sits on its own line after a header,
        // doubles print in Java's default form (1500 prints as 1500.0), and a null message prints
        // as null.
        return "--------------- Monthly SalesOverview------------------ {" + "\n" +
                "responseMessage='" + responseMessage + "\n" +
                "achieved=" + achieved + "\n" +
                "target=" + target + "\n" +
                "onGoing=" + onGoing + "\n" +
                "balance=" + balance + "\n" +
                "todaysAskingRate=" + todaysAskingRate ;
    }
}
