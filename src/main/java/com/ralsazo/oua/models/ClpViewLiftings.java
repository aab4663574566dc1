package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClpViewLiftings {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Primitive int that is 0 when the key is absent, which cannot be told apart from a real zero.
     */
    @SerializedName("bags")
    @Expose
    private int bags;

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * There are no setters, so values fixed here or by Gson stay as set for the life of the
     * object.
     */
    public ClpViewLiftings(String responseMessage, String date, String name, String type, int bags, String label, String status) {
        this.responseMessage = responseMessage;
        this.date = date;
        this.name = name;
        this.type = type;
        this.bags = bags;
        this.label = label;
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getBags() {
        return bags;
    }

    public String getLabel() {
        return label;
    }

    public String getStatus() {
        return status;
    }
}
