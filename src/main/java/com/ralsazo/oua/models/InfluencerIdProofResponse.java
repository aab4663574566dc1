/*
 * Wraps a response message and a list of InfluencerIdProof entries in plain getters and setters.
 */
package com.ralsazo.oua.models;

import java.util.List;

public class InfluencerIdProofResponse {
    private String responseMessage;

    /**
     * Null until setList runs. getList hands back the stored reference, so changes made through it
     * alter this object's list.
     */
    private List<InfluencerIdProof> list;

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public List<InfluencerIdProof> getList() {
        return list;
    }

    public void setList(List<InfluencerIdProof> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Labelled ClassPojo rather than the class name.
        return "ClassPojo [responseMessage = " + responseMessage + ", list = " + list + "]";
    }
}
