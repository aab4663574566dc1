/*
 * Holds a list of ShipToDetails; with no @SerializedName, Gson binds it under the field's own
 * name, shipToDetails, by its default naming policy.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

import java.util.List;

public class ResponseShipToDetails {
    private List<ShipToDetails> shipToDetails;

    public List<ShipToDetails> getShipToDetails() {
        return shipToDetails;
    }

    public void setShipToDetails(List<ShipToDetails> shipToDetails) {
        this.shipToDetails = shipToDetails;
    }
}
