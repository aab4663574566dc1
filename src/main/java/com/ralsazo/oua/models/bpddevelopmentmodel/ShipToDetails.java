package com.ralsazo.oua.models.bpddevelopmentmodel;

/**
 * One ship-to of ResponseShipToDetails; the place-order screens only declare a list of these.
 */
public class ShipToDetails {
}
