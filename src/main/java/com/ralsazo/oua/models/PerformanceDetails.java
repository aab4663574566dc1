/*
 * Holds lifting and storage figures for one record: storage and lifting units, the last lifted
 * date, lifted quantities overall, for last month and for the current month, storage capacity and
 * a response message. All eight values are Strings set only through setters, with no constructor
 * beyond the default. Unset fields are null, and no totals or comparisons are computed here.
 */
package com.ralsazo.oua.models;

public class PerformanceDetails
{
    private String storageUnit;

    private String liftingUnit;

    private String lastLiftedDate;

    /**
     * Quantities are text, not numbers, so compare or sum them only after parsing, and expect null
     * if the value was never set.
     */
    private String liftedQuantity;

    private String lastMonthLiftedQuantity;

    private String currentMonthLiftedQuantity;

    private String storageCapacity;

    private String responseMessage;

    public String getStorageUnit ()
    {
        return storageUnit;
    }

    public void setStorageUnit (String storageUnit)
    {
        this.storageUnit = storageUnit;
    }

    public String getLiftingUnit ()
    {
        return liftingUnit;
    }

    public void setLiftingUnit (String liftingUnit)
    {
        this.liftingUnit = liftingUnit;
    }

    public String getLastLiftedDate ()
    {
        return lastLiftedDate;
    }

    public void setLastLiftedDate (String lastLiftedDate)
    {
        this.lastLiftedDate = lastLiftedDate;
    }

    public String getLiftedQuantity ()
    {
        return liftedQuantity;
    }

    public void setLiftedQuantity (String liftedQuantity)
    {
        this.liftedQuantity = liftedQuantity;
    }

    public String getStorageCapacity ()
    {
        return storageCapacity;
    }

    public void setStorageCapacity (String storageCapacity)
    {
        this.storageCapacity = storageCapacity;
    }

    public String getResponseMessage ()
    {
        return responseMessage;
    }

    public void setResponseMessage (String responseMessage)
    {
        this.responseMessage = responseMessage;
    }

    public String getCurrentMonthLiftedQuantity (){
        return currentMonthLiftedQuantity;
    }

    public void setCurrentMonthLiftedQuantity (String currentMonthLiftedQuantity){
        this.currentMonthLiftedQuantity = currentMonthLiftedQuantity;
    }

    public String getLastMonthLiftedQuantity (){
        return lastMonthLiftedQuantity;
    }

    public void setLastMonthLiftedQuantity (String lastMonthLiftedQuantity){
        this.lastMonthLiftedQuantity = lastMonthLiftedQuantity;
    }

    @Override
    public String toString(){
        // Lists all eight fields under a ClassPojo label in declaration order, with null shown for
        // any value not set.
        return "ClassPojo [storageUnit = "+storageUnit+", liftingUnit = "+liftingUnit+", lastLiftedDate = "+lastLiftedDate+", liftedQuantity = "+liftedQuantity+", lastMonthLiftedQuantity = "+lastMonthLiftedQuantity+", currentMonthLiftedQuantity = "+currentMonthLiftedQuantity+", storageCapacity = "+storageCapacity+", responseMessage = "+responseMessage+"]";
    }
}
