/*
 * Wraps a response message together with a list of RecentLifters entries, both reachable through
 * plain getters and setters.
 */
package com.ralsazo.oua.models;

import java.util.List;

/**
 * Response Object for recent Lifters
 */

public class RecentLifterResponse {

    private String responseMessage;
    /**
     * Starts as null rather than empty until setList is called or a mapper fills it, so callers
     * should check for null before iterating.
     */
    private List<RecentLifters> list;


    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public List<RecentLifters> getList() {
        return list;
    }

    public void setList(List<RecentLifters> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "ClassPojo [responseMessage = " + responseMessage + ", list = " + list + "]";
    }
}
