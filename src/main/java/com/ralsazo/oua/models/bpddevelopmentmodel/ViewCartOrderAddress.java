package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ViewCartOrderAddress implements Serializable {

    @SerializedName("orderRef")
    @Expose
    private String orderRef;

    @SerializedName("sapCode")
    @Expose
    private String sapCode;

    @SerializedName("customerName")
    @Expose
    private String customerName;

    @SerializedName("contactName")
    @Expose
    private String contactName;

    @SerializedName("contactNo")
    @Expose
    private String contactNo;

    @SerializedName("shipToAddress1")
    @Expose
    private String shipToAddress1;

    @SerializedName("shipToAddress2")
    @Expose
    private String shipToAddress2;

    @SerializedName("shipToAddress3")
    @Expose
    private String shipToAddress3;

    @SerializedName("postalCode")
    @Expose
    private String postalCode;

    @SerializedName("splInstruction")
    @Expose
    private String splInstruction;

    @SerializedName("subCategories")
    @Expose
    private List<ViewCartSubCategory> subCategories;

    public String getOrderRef() {
        return orderRef;
    }

    public String getSapCode() {
        return sapCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getShipToAddress1() {
        return shipToAddress1;
    }

    public String getShipToAddress2() {
        return shipToAddress2;
    }

    public String getShipToAddress3() {
        return shipToAddress3;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getSplInstruction() {
        return splInstruction;
    }

    public List<ViewCartSubCategory> getSubCategories() {
        return subCategories;
    }
}
