/*
 * Carries one lead record as a mutable bean. It holds location, product, amounts, stage, visit and
 * payment flags, a response message and identifiers, along with nested lists of StageModel and
 * Products. Values move in and out only through get/set pairs, and toString joins most fields into
 * a single debug string. The fields have no serialization annotations, so a name-based mapper such
 * as Gson would use the field names, underscores included, as JSON keys.
 */
package com.ralsazo.oua.models;

import java.util.List;

public class AllIHBLeads
{
    /**
     * Kept as a String, so leading zeros survive and no numeric range is enforced.
     */
    private String pincode;

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    private String stage;

    private String bookingdesc;

    public List<StageModel> getStageList() {
        return stageList;
    }

    public void setStageList(List<StageModel> stageList) {
        this.stageList = stageList;
    }

    /**
     * Public and also reachable through getStageList/setStageList. Both paths touch the same
     * reference, so the setter adds no control over what gets stored.
     */
    public List<StageModel> stageList;

    private String date;

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    private String area;

    private String markflag;

    private String product;

    /**
     * amount and loan_amount are primitive doubles. An absent value reads as 0.0, and binary
     * floating point cannot hold every decimal amount exactly, since 0.1 is stored only
     * approximately.
     */
    private double amount;

    private String address;

    /**
     * requirments and requirement are two separate fields with their own accessors. Setting one
     * leaves the other unchanged.
     */
    private String requirments;

    private String dealerId;

    private String income_source;

    private String leadname;

    private String construction_stage;

    private double loan_amount;

    private String requirement;

    private String prodType;

    private String cement;

    /**
     * The setter stores the caller's list reference and the getter returns it. Changes made
     * through either side are therefore visible to both.
     */
    private List<Products> productVOList;

    /**
     * totalvisit, is_prp_indi and is_payment are plain Strings. Callers must parse or compare them
     * as text, because nothing here checks their format.
     */
    private String totalvisit;

    private String is_prp_indi;

    private String is_payment;

    private String responseMessage;

    /**
     * toString prints this field under the label prime_id, while the field itself is primeId.
     */
    private String primeId;

    private String leadId;

    private String contactNo;

    private String status;

    public String getBookingdesc() {
        return bookingdesc;
    }

    public void setBookingdesc(String bookingdesc) {
        this.bookingdesc = bookingdesc;
    }


    public String getDate ()
    {
        return date;
    }

    public void setDate (String date)
    {
        this.date = date;
    }

    public String getArea ()
    {
        return area;
    }

    public void setArea (String area)
    {
        this.area = area;
    }

    public String getMarkflag ()
    {
        return markflag;
    }

    public void setMarkflag (String markflag)
    {
        this.markflag = markflag;
    }

    public String getProduct ()
    {
        return product;
    }

    public void setProduct (String product)
    {
        this.product = product;
    }

    public double getAmount ()
    {
        return amount;
    }

    public void setAmount (double amount)
    {
        this.amount = amount;
    }

    public String getAddress ()
    {
        return address;
    }

    public void setAddress (String address)
    {
        this.address = address;
    }

    public String getRequirments ()
    {
        return requirments;
    }

    public void setRequirments (String requirments)
    {
        this.requirments = requirments;
    }

    public String getDealerId ()
    {
        return dealerId;
    }

    public void setDealerId (String dealerId)
    {
        this.dealerId = dealerId;
    }

    public String getIncome_source ()
    {
        return income_source;
    }

    public void setIncome_source (String income_source)
    {
        this.income_source = income_source;
    }

    public String getLeadname ()
    {
        return leadname;
    }

    public void setLeadname (String leadname)
    {
        this.leadname = leadname;
    }

    public String getConstruction_stage ()
    {
        return construction_stage;
    }

    public void setConstruction_stage (String construction_stage)
    {
        this.construction_stage = construction_stage;
    }

    public double getLoan_amount ()
    {
        return loan_amount;
    }

    public void setLoan_amount (double loan_amount)
    {
        this.loan_amount = loan_amount;
    }

    public String getRequirement ()
    {
        return requirement;
    }

    public void setRequirement (String requirement)
    {
        this.requirement = requirement;
    }

    public String getProdType ()
    {
        return prodType;
    }

    public void setProdType (String prodType)
    {
        this.prodType = prodType;
    }

    public String getCement ()
    {
        return cement;
    }

    public void setCement (String cement)
    {
        this.cement = cement;
    }

    public List<Products> getProductVOList ()
    {
        return productVOList;
    }

    public void setProductVOList (List<Products> productVOList)
    {
        this.productVOList = productVOList;
    }

    public String getTotalvisit ()
    {
        return totalvisit;
    }

    public void setTotalvisit (String totalvisit)
    {
        this.totalvisit = totalvisit;
    }

    public String getIs_prp_indi ()
    {
        return is_prp_indi;
    }

    public void setIs_prp_indi (String is_prp_indi)
    {
        this.is_prp_indi = is_prp_indi;
    }

    public String getIs_payment ()
    {
        return is_payment;
    }

    public void setIs_payment (String is_payment)
    {
        this.is_payment = is_payment;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getPrimeId() {
        return primeId;
    }

    public void setPrimeId(String primeId) {
        this.primeId = primeId;
    }

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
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

    /**
     * Concatenates fields under the label ClassPojo, and a null prints as the text "null".
     * pincode, stage, bookingdesc and stageList are not included. productVOList is rendered by the
     * list's own toString, which calls each Products element's toString.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [date = "+date+", area = "+area+", markflag = "+markflag+", product = "+product+", amount = "+amount+", address = "+address+", requirments = "+requirments+", dealerId = "+dealerId+", income_source = "+income_source+", leadname = "+leadname+", construction_stage = "+construction_stage+", loan_amount = "+loan_amount+", requirement = "+requirement+", prodType = "+prodType+", cement = "+cement+", productVOList = "+productVOList+", totalvisit = "+totalvisit+", is_prp_indi = "+is_prp_indi+", is_payment = "+is_payment+", responseMessage = "+responseMessage+", prime_id = "+primeId+", leadId = "+leadId+", contactNo = "+contactNo+", status = "+status+"]";
    }
}
