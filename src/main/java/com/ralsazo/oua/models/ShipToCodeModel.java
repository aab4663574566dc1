/*
 * Holds a customer code, a ship-to code and name, and a response message, each bound by Gson to
 * the JSON key of the same name.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShipToCodeModel {
    /**
     * Expose without arguments enables both serialization and deserialization; the fields have
     * package access rather than private.
     */
    @Expose
    @SerializedName("customerCode")
    String customerCode;
    @Expose
    @SerializedName("responseMessage")
    String responseMessage;
    @Expose
    @SerializedName("shipToCode")
    String shipToCode;
    @Expose
    @SerializedName("shipToName")
    String shipToName;

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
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
}
