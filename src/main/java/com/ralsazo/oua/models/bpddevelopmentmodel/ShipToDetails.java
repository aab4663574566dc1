package com.ralsazo.oua.models.bpddevelopmentmodel;

public class ShipToDetails {
}
