/*
 * Counts a fleet's vehicles in three size bands, large, medium and small, as ints, alongside a
 * response message. The counts are primitives, so an unset or absent count reads 0 and cannot be
 * told apart from a real zero.
 */
package com.ralsazo.oua.models;

public class FleetDetails {
    /**
     * Plain int with no lower bound; a negative value is stored as given.
     */
    private int noOfLargeVehicles;

    private String responseMessage;

    private int noOfSmallVehicles;

    private int noOfMediumVehicles;

    public int getNoOfMediumVehicles() {
        return noOfMediumVehicles;
    }

    public void setNoOfMediumVehicles(int noOfMediumVehicles) {
        this.noOfMediumVehicles = noOfMediumVehicles;
    }

    public int getNoOfLargeVehicles() {
        return noOfLargeVehicles;
    }

    public void setNoOfLargeVehicles(int noOfLargeVehicles) {
        this.noOfLargeVehicles = noOfLargeVehicles;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public int getNoOfSmallVehicles() {
        return noOfSmallVehicles;
    }

    public void setNoOfSmallVehicles(int noOfSmallVehicles) {
        this.noOfSmallVehicles = noOfSmallVehicles;
    }

    @Override
    public String toString() {
        // Prints medium before large, following the getter order rather than the field order.
        return "ClassPojo [noOfMediumVehicles = " + noOfMediumVehicles + ", noOfLargeVehicles = " + noOfLargeVehicles + ", responseMessage = " + responseMessage + ", noOfSmallVehicles = " + noOfSmallVehicles + "]";
    }
}
