package com.ralsazo.oua.util;

import android.util.Log;

import com.ralsazo.oua.models.bpddevelopmentmodel.WrapperRetailerDetail;

/**
 * Process-wide holder for up to two selected retailers, their item names and a selection count.
 */
public class RetailerSelectodSingleton {

    private static RetailerSelectodSingleton single_instance = null;
    public WrapperRetailerDetail retailerSelectedOne;
    public WrapperRetailerDetail retailerSelectedTwo;
   /**
    * Names start as empty strings rather than null.
    */
   public String updateItemName = "";
    public String updateSecondItemName = "";
    public int noOfPersonnaSelecetd = 0;

    /**
     * Replaces the shared instance; passing null makes the next getInstance create a fresh, empty
     * one.
     */
    public static void setSingle_instance(RetailerSelectodSingleton single_instance) {
        RetailerSelectodSingleton.single_instance = single_instance;
    }

    public int getNoOfPersonnaSelecetd() {
        return noOfPersonnaSelecetd;
    }

    public void setNoOfPersonnaSelecetd(int noOfPersonnaSelecetd) {
        this.noOfPersonnaSelecetd = noOfPersonnaSelecetd;
    }

    public String getUpdateSecondItemName() {
        return updateSecondItemName;
    }

    public void setUpdateSecondItemName(String updateSecondItemName)
    {
        this.updateSecondItemName = updateSecondItemName;
        // Log.e throws if the message is null, so passing null here can fail.
        Log.e("updated name singleton second", this.updateSecondItemName);
    }

    public void setUpdateItemName(String updateItemName) {
        this.updateItemName = updateItemName;
        Log.e("updated name singleton", this.updateItemName);
    }

    public String getUpdateItemName() {
        return updateItemName;
    }

    public WrapperRetailerDetail getRetailerSelectedTwo() {
        return retailerSelectedTwo;
    }

    public void setRetailerSelectedTwo(WrapperRetailerDetail responseEnterSales) {
        this.retailerSelectedTwo = responseEnterSales;
    }

    public void setretailerSelectedOne(WrapperRetailerDetail responseEnterSales) {
        this.retailerSelectedOne = responseEnterSales;
    }

    public WrapperRetailerDetail getretailerSelectedOne() {
        return retailerSelectedOne;
    }

    /**
     * Synchronized lazy creation; returns whatever setSingle_instance last stored, if non-null.
     */
    public static synchronized RetailerSelectodSingleton getInstance()
    {
        if (single_instance == null)
            single_instance = new RetailerSelectodSingleton();

        return single_instance;
    }
}
