/*
 * Holds one driver's name and mobile number. Both are set together by the constructor and can be
 * changed through the setters.
 */
package com.ralsazo.oua.models;

public class ResponseDriverOnboarding {

    /**
     * These fields have no annotations, so default Gson naming would write them under the
     * capitalised keys "DriverName" and "MobileNumber".
     */
    String DriverName;
    String MobileNumber;

    public ResponseDriverOnboarding(String driverName, String mobileNumber) {
        DriverName = driverName;
        MobileNumber = mobileNumber;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

}
