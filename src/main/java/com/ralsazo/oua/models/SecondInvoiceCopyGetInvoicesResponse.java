/*
 * Holds one invoice or order record as a flat set of mutable text values, each read and written
 * through its own getter and setter pair with no conversion or validation. Every field is a
 * String, including quantities, rates, amounts and dates, so a value such as "12.50" is stored
 * exactly as given and callers parse it themselves. No field is initialised, so each getter
 * returns null until its setter has run. Fields have package access, so other classes in this
 * package can also read and assign them directly, bypassing the accessors.
 */
package com.ralsazo.oua.models;

public class SecondInvoiceCopyGetInvoicesResponse {

    /**
     * These fields carry no access modifier, unlike the private fields in several sibling models,
     * so writes from the same package skip the setters entirely.
     */
    String productAlias;
    String customerId;
    /**
     * Three separate address lines; nothing joins them, so a caller showing a full address
     * concatenates them in order 1, 2, 3 and must handle any that are still null.
     */
    String shipToAddress1, shipToAddress2, shipToAddress3;
    String challanNumber;
    /**
     * Dispatched and total order quantity are independent strings; no check ties one to the other,
     * so a dispatched value larger than the total is stored unchanged.
     */
    String dispatchedQuantity;
    String totalOrderQuantity;
    String vehicleNumber;
    String quantity;
    /**
     * One declaration for twenty-six String fields, all starting as null. Some overlap in meaning
     * with fields above, such as vehicleNo beside vehicleNumber and invoiceNo beside
     * invoiceNumber, yet each is separate storage.
     */
    String responseMessage, orderId, orderDate, diNo, invoiceNo, invoiceDate, product, invoiceQty, rate, invoiceValue, customerCode, shipToParty,
            customerName, shipToPartyName, sourceName, shippedDestination, shippedAddress, vehicleNo, transporterName, salesReturn,
            ewayBillNo, lrNo, invoiceNumber,city,plant,bpdCode;

    public String getProductAlias() {
        return productAlias;
    }

    public void setProductAlias(String productAlias) {
        this.productAlias = productAlias;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getChallanNumber() {
        return challanNumber;
    }

    public void setChallanNumber(String challanNumber) {
        this.challanNumber = challanNumber;
    }

    public String getDispatchedQuantity() {
        return dispatchedQuantity;
    }

    public void setDispatchedQuantity(String dispatchedQuantity) {
        this.dispatchedQuantity = dispatchedQuantity;
    }

    public String getTotalOrderQuantity() {
        return totalOrderQuantity;
    }

    public void setTotalOrderQuantity(String totalOrderQuantity) {
        this.totalOrderQuantity = totalOrderQuantity;
    }

    /**
     * Reads vehicleNumber only; a value stored through setVehicleNo is not seen here, and the
     * reverse also holds.
     */
    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getShipToAddress1() {
        return shipToAddress1;
    }

    public void setShipToAddress1(String shipToAddress1) {
        this.shipToAddress1 = shipToAddress1;
    }

    public String getShipToAddress2() {
        return shipToAddress2;
    }

    public void setShipToAddress2(String shipToAddress2) {
        this.shipToAddress2 = shipToAddress2;
    }

    public String getShipToAddress3() {
        return shipToAddress3;
    }

    public void setShipToAddress3(String shipToAddress3) {
        this.shipToAddress3 = shipToAddress3;
    }

    /**
     * The message travels in the same object as the record fields, so one instance can carry both
     * a status text and data.
     */
    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getDiNo() {
        return diNo;
    }

    public void setDiNo(String diNo) {
        this.diNo = diNo;
    }

    /**
     * Independent of getInvoiceNumber: setting one leaves the other null unless both setters are
     * called.
     */
    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getInvoiceQty() {
        return invoiceQty;
    }

    public void setInvoiceQty(String invoiceQty) {
        this.invoiceQty = invoiceQty;
    }

    public String getRate() {
        return rate;
    }

    /**
     * Rate is kept as text, so no arithmetic happens here; multiplying it by invoiceQty requires
     * parsing both strings first.
     */
    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getInvoiceValue() {
        return invoiceValue;
    }

    public void setInvoiceValue(String invoiceValue) {
        this.invoiceValue = invoiceValue;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getShipToParty() {
        return shipToParty;
    }

    public void setShipToParty(String shipToParty) {
        this.shipToParty = shipToParty;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getShipToPartyName() {
        return shipToPartyName;
    }

    public void setShipToPartyName(String shipToPartyName) {
        this.shipToPartyName = shipToPartyName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getShippedDestination() {
        return shippedDestination;
    }

    public void setShippedDestination(String shippedDestination) {
        this.shippedDestination = shippedDestination;
    }

    public String getShippedAddress() {
        return shippedAddress;
    }

    public void setShippedAddress(String shippedAddress) {
        this.shippedAddress = shippedAddress;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getTransporterName() {
        return transporterName;
    }

    public void setTransporterName(String transporterName) {
        this.transporterName = transporterName;
    }

    public String getSalesReturn() {
        return salesReturn;
    }

    public void setSalesReturn(String salesReturn) {
        this.salesReturn = salesReturn;
    }

    public String getEwayBillNo() {
        return ewayBillNo;
    }

    public void setEwayBillNo(String ewayBillNo) {
        this.ewayBillNo = ewayBillNo;
    }

    public String getLrNo() {
        return lrNo;
    }

    public void setLrNo(String lrNo) {
        this.lrNo = lrNo;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    /**
     * quantity is separate from invoiceQty and dispatchedQuantity; each accessor pair touches only
     * its own field.
     */
    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPlant() {
        return plant;
    }

    public void setPlant(String plant) {
        this.plant = plant;
    }

    public String getBpdCode() {
        return bpdCode;
    }

    public void setBpdCode(String bpdCode) {
        this.bpdCode = bpdCode;
    }
}
