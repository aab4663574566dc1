/*
 * Holds one product category entry: plant, material group code and material group name. Gson maps
 * it from JSON, and toString gives a readable form for logs.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BPDProductCatgory {
    @Expose
    @SerializedName("plant")
    private String plant;
    @Expose
    @SerializedName("materialGp")
    private String materialGp;
    @Expose
    @SerializedName("materialGpName")
    private String materialGpName;

    /**
     * The only constructor takes two arguments and leaves plant null until setPlant is called.
     * With no no-arg constructor, Gson creates instances without running any constructor and then
     * fills the annotated fields.
     */
    public BPDProductCatgory(String materialGp, String materialGpName) {
        this.materialGp = materialGp;
        this.materialGpName = materialGpName;
    }

    public String getMaterialGp() {
        return materialGp;
    }

    public void setMaterialGp(String materialGp) {
        this.materialGp = materialGp;
    }

    public String getMaterialGpName() {
        return materialGpName;
    }

    public void setMaterialGpName(String materialGpName) {
        this.materialGpName = materialGpName;
    }

    public String getPlant() {
        return plant;
    }

    public void setPlant(String plant) {
        this.plant = plant;
    }

    /**
     * Wraps each value in single quotes, so a null shows as 'null' and an empty string as ''.
     */
    @Override
    public String toString() {
        return "BPDProductCatgory{" +
                "materialGp='" + materialGp + '\'' +
                ", materialGpName='" + materialGpName + '\'' +
                ", plant='" + plant + '\'' +
                '}';
    }
}
