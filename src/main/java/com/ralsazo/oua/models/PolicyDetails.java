/*
 * Holds one insurance policy record: policy and vendor identifiers, sum insured, a validity range,
 * nominee, zone, region and depot, audit fields, and a list of MemberDetails entries. Objects are
 * built empty and filled through setters. Every scalar is a String, so dates, counts and the sum
 * insured are neither parsed nor checked. The one non-scalar value is the member list, which is
 * held by reference, and toString renders all twenty-four fields.
 */
package com.ralsazo.oua.models;

import java.util.List;

public class PolicyDetails {

    /**
     * The accessors for basicSumInsured sit above its declaration. Java allows this, so the field
     * can be moved next to the others without changing behaviour.
     */
    public String getBasicSumInsured() {
        return basicSumInsured;
    }

    public void setBasicSumInsured(String basicSumInsured) {
        this.basicSumInsured = basicSumInsured;
    }

    private String basicSumInsured;

    /**
     * The setter stores the caller's list reference itself, so later changes the caller makes to
     * that list show up here, and the getter hands out that same list. It stays null until set.
     */
    private List<MemberDetails> newMemberDetails;

    private String updatedBy;

    private String vendorPolicyNumber;

    private String depot;

    /**
     * policyNumber, vendorPolicyNumber and utPolicyDetailsId are three separate identifiers, and
     * this class enforces no link between them.
     */
    private String policyNumber;

    private String nomineeRelation;

    private String nomineeName;

    /**
     * validFrom and validTo are free text; nothing here checks that they parse or that validFrom
     * comes before validTo.
     */
    private String validFrom;

    /**
     * isActive is a String, not a boolean, so it holds whatever text was supplied, and getIsActive
     * returns that text unchanged.
     */
    private String isActive;

    private String creationDate;

    private String sapCode;

    private String vendorTollFreeNumber;

    private String vendorPolicyName;

    private String utPolicyDetailsId;

    private String zone;

    private String createdBy;

    private String updationDate;

    private String policyType;

    private String memberType;

    private String region;

    /**
     * noOfPeople is also text, and this class never compares it with the size of newMemberDetails.
     */
    private String noOfPeople;

    private String remarks;

    private String validTo;

    public List<MemberDetails> getNewMemberDetails() {
        return newMemberDetails;
    }

    public void setNewMemberDetails(List<MemberDetails> newMemberDetails) {
        this.newMemberDetails = newMemberDetails;
    }

    public String getUpdatedBy (){
        return updatedBy;
    }

    public void setUpdatedBy (String updatedBy){
        this.updatedBy = updatedBy;
    }

    public String getVendorPolicyNumber (){
        return vendorPolicyNumber;
    }

    public void setVendorPolicyNumber (String vendorPolicyNumber){
        this.vendorPolicyNumber = vendorPolicyNumber;
    }

    public String getDepot (){
        return depot;
    }

    public void setDepot (String depot){
        this.depot = depot;
    }

    public String getPolicyNumber (){
        return policyNumber;
    }

    public void setPolicyNumber (String policyNumber){
        this.policyNumber = policyNumber;
    }

    public String getNomineeRelation (){
        return nomineeRelation;
    }

    public void setNomineeRelation (String nomineeRelation){
        this.nomineeRelation = nomineeRelation;
    }

    public String getNomineeName (){
        return nomineeName;
    }

    public void setNomineeName (String nomineeName){
        this.nomineeName = nomineeName;
    }

    public String getValidFrom (){
        return validFrom;
    }

    public void setValidFrom (String validFrom){
        this.validFrom = validFrom;
    }

    public String getIsActive (){
        return isActive;
    }

    public void setIsActive (String isActive){
        this.isActive = isActive;
    }

    public String getCreationDate (){
        return creationDate;
    }

    public void setCreationDate (String creationDate){
        this.creationDate = creationDate;
    }

    public String getSapCode (){
        return sapCode;
    }

    public void setSapCode (String sapCode){
        this.sapCode = sapCode;
    }

    public String getVendorTollFreeNumber (){
        return vendorTollFreeNumber;
    }

    public void setVendorTollFreeNumber (String vendorTollFreeNumber){
        this.vendorTollFreeNumber = vendorTollFreeNumber;
    }

    public String getVendorPolicyName (){
        return vendorPolicyName;
    }

    public void setVendorPolicyName (String vendorPolicyName){
        this.vendorPolicyName = vendorPolicyName;
    }

    public String getUtPolicyDetailsId (){
        return utPolicyDetailsId;
    }

    public void setUtPolicyDetailsId (String utPolicyDetailsId){
        this.utPolicyDetailsId = utPolicyDetailsId;
    }

    public String getZone (){
        return zone;
    }

    public void setZone (String zone){
        this.zone = zone;
    }

    public String getCreatedBy (){
        return createdBy;
    }

    public void setCreatedBy (String createdBy){
        this.createdBy = createdBy;
    }

    public String getUpdationDate (){
        return updationDate;
    }

    public void setUpdationDate (String updationDate){
        this.updationDate = updationDate;
    }

    public String getPolicyType (){
        return policyType;
    }

    public void setPolicyType (String policyType){
        this.policyType = policyType;
    }

    public String getMemberType (){
        return memberType;
    }

    public void setMemberType (String memberType){
        this.memberType = memberType;
    }

    public String getRegion (){
        return region;
    }

    public void setRegion (String region){
        this.region = region;
    }

    public String getNoOfPeople (){
        return noOfPeople;
    }

    public void setNoOfPeople (String noOfPeople){
        this.noOfPeople = noOfPeople;
    }

    public String getRemarks (){
        return remarks;
    }

    public void setRemarks (String remarks){
        this.remarks = remarks;
    }

    public String getValidTo (){
        return validTo;
    }

    public void setValidTo (String validTo){
        this.validTo = validTo;
    }

    @Override
    public String toString(){
        // Joins all twenty-four fields under a ClassPojo label. The member list is rendered by its
        // own toString, so each MemberDetails appears however that class prints itself, and a null
        // list prints as null.
        return "ClassPojo [basicSumInsured = "+basicSumInsured+", newMemberDetails = "+newMemberDetails+", updatedBy = "+updatedBy+", vendorPolicyNumber = "+vendorPolicyNumber+", depot = "+depot+", policyNumber = "+policyNumber+", nomineeRelation = "+nomineeRelation+", nomineeName = "+nomineeName+", validFrom = "+validFrom+", isActive = "+isActive+", creationDate = "+creationDate+", sapCode = "+sapCode+", vendorTollFreeNumber = "+vendorTollFreeNumber+", vendorPolicyName = "+vendorPolicyName+", utPolicyDetailsId = "+utPolicyDetailsId+", zone = "+zone+", createdBy = "+createdBy+", updationDate = "+updationDate+", policyType = "+policyType+", memberType = "+memberType+", region = "+region+", noOfPeople = "+noOfPeople+", remarks = "+remarks+", validTo = "+validTo+"]";
    }
}
