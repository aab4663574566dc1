/*
 * Holds the reply of several server calls in one shape: responseMessage, the ids srId, requestId
 * and ticketId, and one list per kind of payload, each with a plain getter and setter. No field
 * has Gson annotations. When parsed with Gson's default naming, each JSON key must therefore equal
 * the Java field name. Any key missing from a reply leaves its field null, so callers null-check
 * the list they read.
 */
package com.ralsazo.oua.models;

import java.util.List;

public class Response {
    private String srId;
    private String responseMessage;

    private List<ResCategoryModel> categoryList;

    /**
     * Holds Network items under the bare key "list". Only this list and responseMessage are
     * printed by toString.
     */
    private List<Network> list;

    private List<AllIHBLeads> ihbList;

    private List<UltraTechList> ultratechList;

    private List<Products> productList;

    private List<Payment> paymentList;

    private List<ContentDetails> contentDetailsVO;

    /**
     * The getter and setter come before the field they use. Java resolves fields whatever their
     * declaration order, so moving these methods changes nothing.
     */
    public List<InfluencerCategories> getInfluencerCategoriesList() {
        return influencerCategoriesList;
    }

    public void setInfluencerCategoriesList(List<InfluencerCategories> influencerCategoriesList) {
        this.influencerCategoriesList = influencerCategoriesList;
    }

    private List<InfluencerCategories> influencerCategoriesList;
    private List<Tips> tipsList;

    private List<ToolTipsVideo> videoList;

    /**
     * Keep the spelling articlerList, as with contentDetailsVO and newPolicyDetails. Under default
     * Gson naming, changing a field name changes the JSON key it reads, and the list would then
     * stay null.
     */
    private List<ToolTipsArticles> articlerList;

    private List<PolicyDetails> newPolicyDetails;

    private List<AnnouncementSection>  announcementsList;
    private List<Aboutus>  aboutus;

    /**
     * detailsTypes holds Contest items and is reached through getDetailsTypes and setDetailsTypes.
     */
    private List<Contest> detailsTypes;

    public String getSrId() {
        return srId;
    }

    public void setSrId(String srId) {
        this.srId = srId;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public List<ResCategoryModel> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<ResCategoryModel> categoryList) {
        this.categoryList = categoryList;
    }

    public List<Network> getList() {
        return list;
    }

    public void setList(List<Network> list) {
        this.list = list;
    }

    public List<AllIHBLeads> getIhbList() {
        return ihbList;
    }

    public void setIhbList(List<AllIHBLeads> ihbList) {
        this.ihbList = ihbList;
    }

    public List<UltraTechList> getUltratechList() {
        return ultratechList;
    }

    public void setUltratechList(List<UltraTechList> ultratechList) {
        this.ultratechList = ultratechList;
    }

    public List<Products> getProductList() {
        return productList;
    }

    public void setProductList(List<Products> productList) {
        this.productList = productList;
    }

    public List<Payment> getPaymentList() {
        return paymentList;
    }

    public void setPaymentList(List<Payment> paymentList) {
        this.paymentList = paymentList;
    }

    public List<ContentDetails> getContentDetailsVO() {
        return contentDetailsVO;
    }

    public void setContentDetailsVO(List<ContentDetails> contentDetailsVO) {
        this.contentDetailsVO = contentDetailsVO;
    }

    public List<Tips> getTipsList() {
        return tipsList;
    }

    public void setTipsList(List<Tips> tipsList) {
        this.tipsList = tipsList;
    }

    public List<ToolTipsVideo> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<ToolTipsVideo> videoList) {
        this.videoList = videoList;
    }

    public List<ToolTipsArticles> getArticlerList() {
        return articlerList;
    }

    public void setArticlerList(List<ToolTipsArticles> articlerList) {
        this.articlerList = articlerList;
    }

    public List<PolicyDetails> getNewPolicyDetails() {
        return newPolicyDetails;
    }

    public void setNewPolicyDetails(List<PolicyDetails> newPolicyDetails) {
        this.newPolicyDetails = newPolicyDetails;
    }

    public List<AnnouncementSection> getAnnouncementsList() {
        return announcementsList;
    }

    public void setAnnouncementsList(List<AnnouncementSection> announcementsList) {
        this.announcementsList = announcementsList;
    }

    public List<Aboutus> getAboutus() {
        return aboutus;
    }

    public void setAboutus(List<Aboutus> aboutus) {
        this.aboutus = aboutus;
    }

    public List<Contest> getDetailsTypes() {
        return detailsTypes;
    }

    public void setDetailsTypes(List<Contest> detailsTypes) {
        this.detailsTypes = detailsTypes;
    }

    /**
     * Reports only two fields under the label ClassPojo. A reply with message OK and no Network
     * list prints "ClassPojo [responseMessage = OK, list = null]"; the other lists and ids are
     * left out.
     */
    @Override
    public String toString() {
        return "ClassPojo [responseMessage = " + responseMessage + ", list = " + list + "]";
    }

    /**
     * requestId and ticketId come after toString and have their own accessors below. They are
     * plain strings stored as given, with no check on format or null.
     */
    private String requestId;
    private String ticketId;

    public String getRequestId() {
        return requestId;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }


}
