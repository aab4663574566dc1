/*
 * Holds a page name, a section name, a section id and a response message, all as Strings. There is
 * no declared constructor, so every field stays null until its setter is called.
 */
package com.ralsazo.oua.models;

public class PageSection {
    private String pageName;

    private String responseMessage;

    private String sectionName;

    private String utPageSectionId;

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getUtPageSectionId() {
        return utPageSectionId;
    }

    public void setUtPageSectionId(String utPageSectionId) {
        this.utPageSectionId = utPageSectionId;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public String toString() {
        // Prints the values under a ClassPojo label in the order section name, id, message, page
        // name, not in declaration order; unset fields print as null.
        return "ClassPojo [sectionName = "+sectionName+", utPageSectionId = "+utPageSectionId+", responseMessage = "+responseMessage+", pageName = "+pageName+"]";
    }
}
