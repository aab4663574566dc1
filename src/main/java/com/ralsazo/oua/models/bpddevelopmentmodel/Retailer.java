/*
 * Holds one retailer row: serial number, bpd code, retailer code and name, plant, and city code
 * with description, each mapped from the JSON key of the same name through Gson annotations.
 * Getters and setters move values in and out. equals and hashCode both cover the same seven
 * fields, so two instances read from identical JSON are equal and hash alike. Any field may be
 * null, and both methods treat null as a value of its own rather than failing.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Retailer
{

    @SerializedName("srNo")
    @Expose
    private Integer srNo;
    @SerializedName("bpdCode")
    @Expose
    private String bpdCode;
    @SerializedName("retailerCode")
    @Expose
    private String retailerCode;
    @SerializedName("retailerName")
    @Expose
    private String retailerName;
    @SerializedName("plantCode")
    @Expose
    private String plantCode;
    @SerializedName("cityCode")
    @Expose
    private String cityCode;
    @SerializedName("cityDesc")
    @Expose
    private String cityDesc;


    public Integer getSrNo() {
        return srNo;
    }

    public void setSrNo(Integer srNo) {
        this.srNo = srNo;
    }

    public String getBpdCode() {
        return bpdCode;
    }

    public void setBpdCode(String bpdCode) {
        this.bpdCode = bpdCode;
    }

    public String getRetailerCode() {
        return retailerCode;
    }

    public void setRetailerCode(String retailerCode) {
        this.retailerCode = retailerCode;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public String getPlantCode() {
        return plantCode;
    }

    public void setPlantCode(String plantCode) {
        this.plantCode = plantCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityDesc() {
        return cityDesc;
    }

    public void setCityDesc(String cityDesc) {
        this.cityDesc = cityDesc;
    }


    /**
     * Folds the seven fields in a fixed order with multiplier 31 and lets int arithmetic wrap,
     * with a null field adding 0. With every field null, the result is 31 to the seventh power,
     * 27512614111, which wraps to 1742810335. A field added to equals must be added here too, or
     * equal objects could hash differently.
     */
    @Override
    public int hashCode() {
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + ((this.bpdCode == null) ? 0 :this.bpdCode.hashCode());
        result = PRIME * result + ((this.cityDesc == null) ? 0 :this.cityDesc.hashCode());
        result = PRIME * result + ((this.srNo == null) ? 0 :this.srNo.hashCode());
        result = PRIME * result + ((this.cityCode == null) ? 0 :this.cityCode.hashCode());
        result = PRIME * result + ((this.retailerName == null) ? 0 :this.retailerName.hashCode());
        result = PRIME * result + ((this.retailerCode == null) ? 0 :this.retailerCode.hashCode());

        result = PRIME * result + ((this.plantCode == null) ? 0 :this.plantCode.hashCode());

        return result;
    }


    /**
     * Returns true for the same reference and false for null or any non-Retailer. Otherwise each
     * of the seven fields must match. The == test covers both-null and identical references, and
     * the null guard keeps equals from being called on null. Two srNo values of 500 in separate
     * Integer boxes fail == but pass equals.
     */
    @Override
    public boolean equals(Object other) {
               if (other == this) {
                   return true;
               }
              if ((other instanceof Retailer) == false) {
                   return false;
               }
              Retailer rhs = ((Retailer) other);
              return ((((((((this.bpdCode == rhs.bpdCode)||((this.bpdCode!= null)&&this.bpdCode.equals(rhs.bpdCode)))&&((this.cityDesc == rhs.cityDesc)||((this.cityDesc!= null)&&this.cityDesc.equals(rhs.cityDesc))))&&((this.srNo == rhs.srNo)||((this.srNo!= null)&&this.srNo.equals(rhs.srNo))))&&((this.cityCode == rhs.cityCode)||((this.cityCode!= null)&&this.cityCode.equals(rhs.cityCode))))&&((this.retailerName == rhs.retailerName)||((this.retailerName!= null)&&this.retailerName.equals(rhs.retailerName))))&&((this.retailerCode == rhs.retailerCode)||((this.retailerCode!= null)&&this.retailerCode.equals(rhs.retailerCode))))) && ((this.plantCode == rhs.plantCode)||((this.plantCode!= null)&&this.plantCode.equals(rhs.plantCode)));
    }
}
