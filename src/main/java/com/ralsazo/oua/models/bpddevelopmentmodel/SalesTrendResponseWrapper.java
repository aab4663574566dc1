/*
 * Pairs a response message with trend points. With no setters, only reflection fills them;
 * otherwise both getters return null.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

import java.util.List;

public class SalesTrendResponseWrapper {
    private String responseMessage;
   private List<SalesTrendResponse> list;

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<SalesTrendResponse> getList() {
        return list;
    }
}
