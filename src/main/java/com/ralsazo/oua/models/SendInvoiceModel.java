/*
 * Carries a list of retailer entries, each holding codes, a type, a name and two quantities, with
 * plain getters and setters on the outer list and on each nested entry. The list field starts as
 * null, so getRetailerVo returns null until setRetailerVo runs.
 */
package com.ralsazo.oua.models;

import java.util.List;

public class SendInvoiceModel {
    private List<RetailerVo> retailerVo;

    public List<RetailerVo> getRetailerVo() {
        return retailerVo;
    }

    public void setRetailerVo(List<RetailerVo> retailerVo) {
        this.retailerVo = retailerVo;
    }

    /**
     * Static nested class, so entries can be created without an outer SendInvoiceModel instance.
     */
    public static class RetailerVo {
        private String invoiceNo;
        private String retailerCode;
        private String retailerType;
        private String dealerSapCode;
        private String type;
        /**
         * Primitive doubles default to 0.0, so an unset quantity cannot be told apart from an
         * explicit zero.
         */
        private double selfQty;
        private double retailerQuantity;
        /**
         * Accessors below use the name RetailerName while the field is reatailerName, so a tool
         * reading fields sees the key reatailerName and one reading accessors sees retailerName.
         */
        private String reatailerName;

        public String getInvoiceNo() {
            return invoiceNo;
        }

        public void setInvoiceNo(String invoiceNo) {
            this.invoiceNo = invoiceNo;
        }

        public String getRetailerCode() {
            return retailerCode;
        }

        public void setRetailerCode(String retailerCode) {
            this.retailerCode = retailerCode;
        }

        public String getRetailerType() {
            return retailerType;
        }

        public void setRetailerType(String retailerType) {
            this.retailerType = retailerType;
        }

        public String getDealerSapCode() {
            return dealerSapCode;
        }

        public void setDealerSapCode(String dealerSapCode) {
            this.dealerSapCode = dealerSapCode;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRetailerName() {
            return reatailerName;
        }

        public void setRetailerName(String reatailerName) {
            this.reatailerName = reatailerName;
        }

        public double getSelfQty() {
            return selfQty;
        }

        public void setSelfQty(double selfQty) {
            this.selfQty = selfQty;
        }

        public double getRetailerQuantity() {
            return retailerQuantity;
        }

        public void setRetailerQuantity(double retailerQuantity) {
            this.retailerQuantity = retailerQuantity;
        }
    }
}
