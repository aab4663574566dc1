/*
 * Gathers the details of one lead from a reply: contact and location text, product and financing
 * answers, visit data, status, and nested lists of products, remarks, bookings and transactions.
 * Fields carry no serialization annotations, so a name-based mapper such as Gson fills each one
 * only from a JSON key spelled exactly like it. Several values appear twice, under snake_case and
 * camelCase names. Each pair is two independent fields, and a caller reads the one the reply
 * actually filled. Getters hand back the stored list references, so changes to a returned list
 * show up in this object.
 */
package com.ralsazo.oua.models;

import java.util.List;

public class LeadDetails {


    /**
     * The element type is Products, while the getter, the setter and the key a name-based mapper
     * expects all use productVOList.
     */
    private List<Products> productVOList;

    /**
     * Identifiers and amounts are all kept as String, so leading zeros survive, and any sum or
     * comparison needs the caller to parse them first.
     */
    private String leadId;

    private String area;

    private String product;

    private String amount;

    private String address;

    private String dealerId;

    /**
     * Pairs with incomeSource further down. Setting one leaves the other untouched.
     */
    private String income_source;

    private String leadname;

    /**
     * Pairs with loanAmount, and the two values are stored separately.
     */
    private String loan_amount;

    /**
     * Spelled differently from requirments below. They are distinct fields with distinct keys.
     */
    private String requirement;

    /**
     * Pairs with prod_type, and neither getter falls back to the other.
     */
    private String prodType;

    private String serialNo;

    private String cement;

    private String totalvisit;

    private String prodCategory;

    /**
     * Flag-like values such as is_payment, is_prp_indi and markflag are strings, so callers
     * compare text rather than test a boolean.
     */
    private String is_payment;

    private String responseMessage;

    private String contactNo;

    /**
     * Stored as primeId but printed as prime_id by toString, so log text does not match the key a
     * mapper uses.
     */
    private String primeId;

    private String is_prp_indi;

    private String pincode;

    private String financial_product;

    private String identifiedProperty;

    private String incomeSource;

    private String loanAmount;

    private String financialIndProp;

    private String markflag;

    private String requirments;

    private String visitDate;

    /**
     * Kept apart from stage, which appears a few fields later. Each holds its own value.
     */
    private String construction_stage;

    private String prod_type;

    private String stage;

    /**
     * Remarks, bookings and transactions stay null, not empty, when the reply omits them, so
     * iterate only after a null check.
     */
    private List<RemarksModel> remarks;

    private String status;

    private List<BookingList> bookingList;
    private List<TransactionList> transactions;

    public List<TransactionList> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<TransactionList> transactions) {
        this.transactions = transactions;
    }

    public String getConstruction_stage() {
        return construction_stage;
    }

    public void setConstruction_stage(String construction_stage) {
        this.construction_stage = construction_stage;
    }

    public String getProd_type() {
        return prod_type;
    }

    public void setProd_type(String prod_type) {
        this.prod_type = prod_type;
    }

    public String getPrimeId() {
        return primeId;
    }

    public void setPrimeId(String primeId) {
        this.primeId = primeId;
    }

    public List<RemarksModel> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<RemarksModel> remarks) {
        this.remarks = remarks;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getFinancial_product() {
        return financial_product;
    }

    public void setFinancial_product(String financial_product) {
        this.financial_product = financial_product;
    }

    public String getIdentifiedProperty() {
        return identifiedProperty;
    }

    public void setIdentifiedProperty(String identifiedProperty) {
        this.identifiedProperty = identifiedProperty;
    }

    public String getIncomeSource() {
        return incomeSource;
    }

    public void setIncomeSource(String incomeSource) {
        this.incomeSource = incomeSource;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getFinancialIndProp() {
        return financialIndProp;
    }

    public void setFinancialIndProp(String financialIndProp) {
        this.financialIndProp = financialIndProp;
    }

    public String getMarkflag() {
        return markflag;
    }

    public void setMarkflag(String markflag) {
        this.markflag = markflag;
    }

    public String getRequirments() {
        return requirments;
    }

    public void setRequirments(String requirments) {
        this.requirments = requirments;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public List<Products> getProductVOList() {
        return productVOList;
    }

    public void setProductVOList(List<Products> productVOList) {
        this.productVOList = productVOList;
    }

    public String getIs_prp_indi() {
        return is_prp_indi;
    }

    public void setIs_prp_indi(String is_prp_indi) {
        this.is_prp_indi = is_prp_indi;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getIncome_source() {
        return income_source;
    }

    public void setIncome_source(String income_source) {
        this.income_source = income_source;
    }

    public String getLeadname() {
        return leadname;
    }

    public void setLeadname(String leadname) {
        this.leadname = leadname;
    }

    public String getLoan_amount() {
        return loan_amount;
    }

    public void setLoan_amount(String loan_amount) {
        this.loan_amount = loan_amount;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public String getProdType() {
        return prodType;
    }

    public void setProdType(String prodType) {
        this.prodType = prodType;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getCement() {
        return cement;
    }

    public void setCement(String cement) {
        this.cement = cement;
    }

    public String getTotalvisit() {
        return totalvisit;
    }

    public void setTotalvisit(String totalvisit) {
        this.totalvisit = totalvisit;
    }

    public String getProdCategory() {
        return prodCategory;
    }

    public void setProdCategory(String prodCategory) {
        this.prodCategory = prodCategory;
    }

    public String getIs_payment() {
        return is_payment;
    }

    public void setIs_payment(String is_payment) {
        this.is_payment = is_payment;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<BookingList> getBookingList() {
        return bookingList;
    }

    public void setBookingList(List<BookingList> bookingList) {
        this.bookingList = bookingList;
    }

    /**
     * Prints most scalar fields and productVOList, but leaves out pincode, financial_product,
     * identifiedProperty, incomeSource, loanAmount, financialIndProp, construction_stage,
     * prod_type, remarks, bookingList and transactions, so a log line never shows those values.
     * Unset fields print as null.
     */
    @Override
    public String toString() {
        // productVOList is printed through the list's own toString, so each Products element shows
        // whatever that class prints.
        return "ClassPojo [markflag = " + markflag + ", requirments = " + requirments + ", stage = " + stage + ", productVOList = " + productVOList + ", is_prp_indi = " + is_prp_indi + ", visitDate = " + visitDate + ", leadId = " + leadId + ", area = " + area + ", product = " + product + ", amount = " + amount + ", address = " + address + ", dealerId = " + dealerId + ", income_source = " + income_source + ", leadname = " + leadname + ", loan_amount = " + loan_amount + ", requirement = " + requirement + ", prodType = " + prodType + ", serialNo = " + serialNo + ", cement = " + cement + ", totalvisit = " + totalvisit + ", prodCategory = " + prodCategory + ", is_payment = " + is_payment + ", responseMessage = " + responseMessage + ", prime_id = " + primeId + ", contactNo = " + contactNo + ", status = " + status + "]";
    }
}
