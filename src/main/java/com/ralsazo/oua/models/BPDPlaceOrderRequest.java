/*
 * Holds an order request for Gson, covering ship-to, plant, several codes, a nested address
 * object, a product list, retailer name, a special instruction and an order mode. It can be
 * created empty and filled by setters, or built through the nine-argument constructor.
 * retailerName, specialInstruction and orderMode are not among the constructor arguments, so they
 * must be set afterwards or they stay null.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BPDPlaceOrderRequest {


    @Expose
    @SerializedName("shipToName")
    private String shipToName;
    @Expose
    @SerializedName("plant")
    private String plant;
    @Expose
    @SerializedName("bpdCode")
    private String bpdCode;
    @Expose
    @SerializedName("shipToId")
    private String shipToId;
    @Expose
    @SerializedName("retailerCode")
    private String retailerCode;
    @Expose
    @SerializedName("sapCode")
    private String sapCode;
    @Expose
    @SerializedName("depotCode")
    private String depotCode;
    /**
     * Serialized as a nested JSON object under "address", using BPDRequestAddress's own field
     * mapping.
     */
    @Expose
    @SerializedName("address")
    private BPDRequestAddress address;
    /**
     * Each item becomes one element of the JSON array "products". Under Gson defaults, a null list
     * is left out of the output.
     */
    @Expose
    @SerializedName("products")
    private List<BPDRequestProductsItem> products;

    @Expose
    @SerializedName("retailerName")
    private String retailerName;
    /**
     * The JSON key is specialInstruction, but the accessors are named
     * getSpecial_instructions/setSpecial_instructions. Gson reads the field annotation, so the
     * method names do not affect the key.
     */
    @Expose
    @SerializedName("specialInstruction")
    private String specialInstruction;

    @Expose
    @SerializedName("orderMode")
    private String orderMode;

    /**
     * Assigning null to products matches Java's default. Gson can use this no-arg constructor when
     * deserializing.
     */
    public BPDPlaceOrderRequest() {
        products = null;
    }

    /**
     * Stores every argument by reference, including the products list, so later changes the caller
     * makes to that list show up in the request. retailerName, specialInstruction and orderMode
     * remain null.
     */
    public BPDPlaceOrderRequest(String shipToName, String plant, String bpdCode, String shipToId, String retailerCode, String sapCode, String depotCode, BPDRequestAddress address, List<BPDRequestProductsItem> products) {
        this.shipToName = shipToName;
        this.plant = plant;
        this.bpdCode = bpdCode;
        this.shipToId = shipToId;
        this.retailerCode = retailerCode;
        this.sapCode = sapCode;
        this.depotCode = depotCode;
        this.address = address;
        this.products = products;
    }

    public String getShipToName() {
        return shipToName;
    }

    public void setShipToName(String shipToName) {
        this.shipToName = shipToName;
    }

    public String getPlant() {
        return plant;
    }

    public void setPlant(String plant) {
        this.plant = plant;
    }

    public String getBpdCode() {
        return bpdCode;
    }

    public void setBpdCode(String bpdCode) {
        this.bpdCode = bpdCode;
    }

    public String getShipToId() {
        return shipToId;
    }

    public void setShipToId(String shipToId) {
        this.shipToId = shipToId;
    }

    public String getRetailerCode() {
        return retailerCode;
    }

    public void setRetailerCode(String retailerCode) {
        this.retailerCode = retailerCode;
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public BPDRequestAddress getAddress() {
        return address;
    }

    public void setAddress(BPDRequestAddress address) {
        this.address = address;
    }

    public List<BPDRequestProductsItem> getProducts() {
        return products;
    }

    public void setProducts(List<BPDRequestProductsItem> products) {
        this.products = products;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public String getSpecial_instructions() {
        return specialInstruction;
    }

    public void setSpecial_instructions(String specialInstruction) {
        this.specialInstruction = specialInstruction;
    }

    /**
     * orderMode is filled only through this setter, since no constructor takes it.
     */
    public void setOrderMode(String orderMode) {
        this.orderMode = orderMode;
    }

    public String getOrderMode() {
        return orderMode;
    }
}
