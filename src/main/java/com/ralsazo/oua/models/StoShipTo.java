/*
 * Describes one ship-to location as a Gson-mapped bean: the JSON keys named in @SerializedName
 * fill the fields, and the getters and setters pass values through unchanged.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoShipTo {
    
    /**
     * This is a boxed Integer, so an absent id stays null instead of 0. A fractional JSON number
     * such as 12.5 makes Gson fail the parse for this field.
     */
    @SerializedName("locationShipToId")
    @Expose
    private Integer locationShipToId;
    /**
     * The code fields are kept as strings, so leading zeros in the JSON value, as in "0012",
     * survive rather than being turned into a number.
     */
    @SerializedName("slocCode")
    @Expose
    private String slocCode;
    @SerializedName("cityCode")
    @Expose
    private String cityCode;
    @SerializedName("shipToCode")
    @Expose
    private String shipToCode;
    @SerializedName("shipToName")
    @Expose
    private String shipToName;
    @SerializedName("depotCode")
    @Expose
    private String depotCode;

    public Integer getLocationShipToId() {
        return locationShipToId;
    }

    public void setLocationShipToId(Integer locationShipToId) {
        this.locationShipToId = locationShipToId;
    }

    public String getSlocCode() {
        return slocCode;
    }

    public void setSlocCode(String slocCode) {
        this.slocCode = slocCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getShipToCode() {
        return shipToCode;
    }

    public void setShipToCode(String shipToCode) {
        this.shipToCode = shipToCode;
    }

    public String getShipToName() {
        return shipToName;
    }

    public void setShipToName(String shipToName) {
        this.shipToName = shipToName;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }
}
