/*
 * Holds a response message and a list of ClpViewLiftings entries behind plain getters and setters.
 * Nothing is checked, and toString prints both fields.
 */
package com.ralsazo.oua.models;

import java.util.List;

public class ClpViewLiftingResponse {
    private String responseMessage;

    /**
     * Null until setList runs; getList returns the stored reference itself, so changes made
     * through it change this object's list.
     */
    private List<ClpViewLiftings> list;

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public List<ClpViewLiftings> getList() {
        return list;
    }

    public void setList(List<ClpViewLiftings> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "ClpViewLiftingResponse [responseMessage = " + responseMessage + ", list = " + list + "]";
    }
}
