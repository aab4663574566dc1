/*
 * Holds one Gson-bound sales overview entry: achieved, target, ongoing and balance figures as
 * doubles, a days-to-achieve count and a type string.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.SerializedName;

public class SaleMonthOverViewRMC {

    @SerializedName("achieved")
    private double achieved;

    @SerializedName("target")
    private double target;

    @SerializedName("onGoing")
    private double onGoing;


    /**
     * These accessors come before their field; Java allows fields to be declared anywhere in a
     * class, so the order has no effect on binding.
     */
    public void setDaysToAchive(int daysToAchive) {
        this.daysToAchive = daysToAchive;
    }

    public int getDaysToAchive() {
        return daysToAchive;
    }

    /**
     * The key keeps the spelling daysToAchive, so a payload using any other spelling leaves this
     * at 0.
     */
    @SerializedName("daysToAchive")
    private int daysToAchive;
    @SerializedName("type")
    private String type;
    /**
     * balance is stored as received and is not derived from target and achieved. With target 100
     * and achieved 70, it stays 0.0 unless the payload or setBalance supplies a value.
     */
    @SerializedName("balance")
    private double balance;

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getBalance() {
        return balance;
    }

    public void setAchieved(double achieved) {
        this.achieved = achieved;
    }

    public double getAchieved() {
        return achieved;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setOnGoing(double onGoing) {
        this.onGoing = onGoing;
    }

    public double getOnGoing() {
        return onGoing;
    }

    public void setTarget(double target) {
        this.target = target;
    }

    public double getTarget() {
        return target;
    }
}
