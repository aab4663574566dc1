package com.ralsazo.oua.models.multiretailerdev;

import com.ralsazo.oua.models.Retailer;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so every field is written out with the object, including the Retailer list. If
 * Retailer is not Serializable, writing this object throws.
 */
public class V2AddRetailerModel implements Serializable {

    private String retailerDealerName;

    private String code;

    private String uom;

    private String addressLine1;

    private String addressLine2;

    private String addressLine3;

    private String addressLine4;

    private String city;

    private String pincode;

    private String quantity;

    private String contact;

    private boolean isOpen;

    private List<Retailer> arrayList;

    private String shipTo;

    /**
     * Kept apart from the address lines, city and pincode. Setting those does not update it, so
     * callers must set it as well.
     */
    private String wholeAddress;

    private boolean isCardEnabled;

    private String orderId;

    private boolean isFavoriteAddress;

    private boolean isSelfOrder;

    private boolean isAddressCardVisible;

    private boolean isAddressCardValidated;

    /**
     * There are twenty-one arguments: eleven Strings before isOpen, and four booleans at the end.
     * Arguments given in the wrong order still compile and fill the wrong fields.
     * retailerDealerName, code, uom, isCardEnabled, isSelfOrder and orderId have no setters, so
     * they are set only here.
     */
    public V2AddRetailerModel(String retailerDealerName, String code, String uom, String addressLine1, String addressLine2,
                              String addressLine3, String addressLine4, String city, String pincode, String quantity,
                              String contact, boolean isOpen, List<Retailer> arrayList, String shipTo, String wholeAddress,
                              boolean isCardEnabled, String orderId, boolean isFavoriteAddress, boolean isSelfOrder,
                              boolean isAddressCardVisible, boolean isAddressCardValidated) {
        this.retailerDealerName = retailerDealerName;
        this.code = code;
        this.uom = uom;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.addressLine3 = addressLine3;
        this.addressLine4 = addressLine4;
        this.city = city;
        this.pincode = pincode;
        this.quantity = quantity;
        this.contact = contact;
        this.isOpen = isOpen;
        // The list is stored as passed, not copied. Later changes by the caller show up here, and
        // getArrayList hands out this same list.
        this.arrayList = arrayList;
        this.shipTo = shipTo;
        this.wholeAddress = wholeAddress;
        this.isCardEnabled = isCardEnabled;
        this.orderId = orderId;
        this.isFavoriteAddress = isFavoriteAddress;
        this.isSelfOrder = isSelfOrder;
        this.isAddressCardVisible = isAddressCardVisible;
        this.isAddressCardValidated = isAddressCardValidated;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isCardEnabled() {
        return isCardEnabled;
    }

    public boolean isFavoriteAddress() {
        return isFavoriteAddress;
    }

    public void setFavoriteAddress(boolean favoriteAddress) {
        isFavoriteAddress = favoriteAddress;
    }

    public boolean isSelfOrder() {
        return isSelfOrder;
    }

    /**
     * Named getIs unlike the other flag getters; callers use this exact name.
     */
    public boolean getIsAddressCardVisible() {
        return isAddressCardVisible;
    }

    public void setAddressCardVisible(boolean addressCardVisible) {
        isAddressCardVisible = addressCardVisible;
    }

    public boolean isAddressCardValidated() {
        return isAddressCardValidated;
    }

    public void setAddressCardValidated(boolean addressCardValidated) {
        isAddressCardValidated = addressCardValidated;
    }

    public String getRetailerDealerName() {
        return retailerDealerName;
    }

    public String getCode() {
        return code;
    }

    public String getUom() {
        return uom;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public void setAddressLine3(String addressLine3) {
        this.addressLine3 = addressLine3;
    }

    public String getAddressLine4() {
        return addressLine4;
    }

    public void setAddressLine4(String addressLine4) {
        this.addressLine4 = addressLine4;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public List<Retailer> getArrayList() {
        return arrayList;
    }

    public String getShipTo() {
        return shipTo;
    }

    public void setShipTo(String shipTo) {
        this.shipTo = shipTo;
    }

    public String getWholeAddress() {
        return wholeAddress;
    }

    public void setWholeAddress(String wholeAddress) {
        this.wholeAddress = wholeAddress;
    }

    public String getOrderId() {
        return orderId;
    }
}
