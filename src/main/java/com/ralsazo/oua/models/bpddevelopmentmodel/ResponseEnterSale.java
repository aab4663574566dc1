/*
 * Holds one sale-entry item with its name, type, material names, material category details and
 * quantity texts, plus a checked flag, as a Gson and Serializable bean. Equality and hashing use
 * only name, type, materials and materialCategoryDetails, so two items that differ only in
 * quantities or checked state count as equal, for instance in a HashSet or in List.contains.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseEnterSale implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("materials")
    @Expose
    private List<String> materials = null;
    @SerializedName("materialCategoryDetails")
    @Expose
    private List<MaterialCategoryDetail> materialCategoryDetails = null;

    @SerializedName("qtyValue")
    @Expose
    private String qtyValue;

    @SerializedName("dryQty")
    @Expose
    private String dryQty;

    @SerializedName("liquidQty")
    @Expose
    private String liquidQty;

    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getMaterials() {
        return materials;
    }

    public void setMaterials(List<String> materials) {
        this.materials = materials;
    }

    public List<MaterialCategoryDetail> getMaterialCategoryDetails() {
        return materialCategoryDetails;
    }

    public void setMaterialCategoryDetails(List<MaterialCategoryDetail> materialCategoryDetails) {
        this.materialCategoryDetails = materialCategoryDetails;
    }

    public String getQtyValue() {
        return qtyValue;
    }

    public void setQtyValue(String qtyValue) {
        this.qtyValue = qtyValue;
    }

    public String getDryQty() {
        return dryQty;
    }

    public void setDryQty(String dryQty) {
        this.dryQty = dryQty;
    }

    public String getLiquidQty() {
        return liquidQty;
    }

    public void setLiquidQty(String liquidQty) {
        this.liquidQty = liquidQty;
    }

    /**
     * Combines the four compared fields in a fixed order with multiplier 31, each null field
     * adding 0; with all four null the result is 31 to the fourth power, 923521, and int overflow
     * simply wraps.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((materialCategoryDetails == null) ? 0 : materialCategoryDetails.hashCode());
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        result = prime * result + ((materials == null) ? 0 : materials.hashCode());
        return result;
    }

    /**
     * Checks the same four fields as hashCode, so objects it calls equal get the same hash as long
     * as the list elements keep that contract too; each pair matches when both are the same
     * reference, which covers both being null, or when equals says so, and lists compare element
     * by element.
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ResponseEnterSale)) {
            return false;
        }
        ResponseEnterSale resp = (ResponseEnterSale) object;
        return (name == resp.name || (name != null && name.equals(resp.name))) &&
                (materialCategoryDetails == resp.materialCategoryDetails || (materialCategoryDetails != null && materialCategoryDetails.equals(resp.materialCategoryDetails))) &&
                (type == resp.type || (type != null && type.equals(resp.type))) &&
                (materials == resp.materials || (materials != null && materials.equals(resp.materials)));
    }
}
