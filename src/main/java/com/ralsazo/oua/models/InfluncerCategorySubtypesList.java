/*
 * Holds one sub-type entry of a JSON reply: its own id and label, the id of the parent type it
 * belongs to, and the reply's responseMessage. Gson fills each field from the key named in
 * @SerializedName, and @Expose matters only if the Gson instance drops fields without it.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfluncerCategorySubtypesList
{
    /**
     * Typed as Object, so Gson keeps whatever JSON arrives here: a string, a number as Double, or
     * a nested object as a map. Callers must check the type before casting.
     */
    @SerializedName("responseMessage")
    @Expose
    private Object responseMessage;

    public Object getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(Object responseMessage) {
        this.responseMessage = responseMessage;
    }

    @SerializedName("subInfTypeId")
    @Expose
    private String subInfTypeId;
    @SerializedName("subInfType")
    @Expose
    private String subInfType;
    @SerializedName("infTypeId")
    @Expose
    private String infTypeId;

    public String getSubInfTypeId() {
        return subInfTypeId;
    }

    public void setSubInfTypeId(String subInfTypeId) {
        this.subInfTypeId = subInfTypeId;
    }

    public String getSubInfType() {
        return subInfType;
    }

    public void setSubInfType(String subInfType) {
        this.subInfType = subInfType;
    }

    public String getInfTypeId() {
        return infTypeId;
    }

    public void setInfTypeId(String infTypeId) {
        this.infTypeId = infTypeId;
    }

}
