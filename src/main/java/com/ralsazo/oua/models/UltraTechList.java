package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One lead row. Every field, quantity and createdDate included, is a string kept as sent.
 */
public class UltraTechList {

    @SerializedName("leadId")
    @Expose
    private String leadId;

    @SerializedName("dealerId")
    @Expose
    private String dealerId;

    @SerializedName("leadName")
    @Expose
    private String leadName;

    @SerializedName("contactNo")
    @Expose
    private String contactNo;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("area")
    @Expose
    private String area;

    /**
     * The snake_case JSON keys carry over into the field and getter names, unlike the camelCase
     * keys beside them.
     */
    @SerializedName("construction_stage")
    @Expose
    private String construction_stage;

    @SerializedName("prod_type")
    @Expose
    private String prod_type;

    /**
     * Quantity is text here, so sorting or summing needs parsing first.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("createdDate")
    @Expose
    private String createdDate;

    public String getLeadId() {
        return leadId;
    }

    public String getDealerId() {
        return dealerId;
    }

    public String getLeadName() {
        return leadName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getConstruction_stage() {
        return construction_stage;
    }

    public String getProd_type() {
        return prod_type;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
