/*
 * Carries one content record with a nested PageSection object and eight String fields: the section
 * id, content and details text, content type, refurl, remarks, an id and a response message. Each
 * getter returns exactly what its setter stored, with no validation or conversion, so a caller
 * gets null back for any field it never set.
 */
package com.ralsazo.oua.models;

public class CmsDetails {
    /**
     * Set independently of pageSectionId; nothing here ties the nested object to that id, so the
     * two can name different sections unless callers keep them in step.
     */
    private PageSection pageSectionVO;

    private String contentDescription;

    private String cmsDetailsDescription;

    private String refurl;

    private String responseMessage;

    /**
     * Kept as a String, so comparing two ids needs equals rather than ==.
     */
    private String utCmsDetailsId;

    private String pageSectionId;

    private String contentType;

    private String remarks;

    public PageSection getPageSectionVO() {
        return pageSectionVO;
    }

    public void setPageSectionVO(PageSection pageSectionVO) {
        this.pageSectionVO = pageSectionVO;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public String getCmsDetailsDescription() {
        return cmsDetailsDescription;
    }

    public void setCmsDetailsDescription(String cmsDetailsDescription) {
        this.cmsDetailsDescription = cmsDetailsDescription;
    }

    public String getRefurl() {
        return refurl;
    }

    public void setRefurl(String refurl) {
        this.refurl = refurl;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getUtCmsDetailsId() {
        return utCmsDetailsId;
    }

    public void setUtCmsDetailsId(String utCmsDetailsId) {
        this.utCmsDetailsId = utCmsDetailsId;
    }

    public String getPageSectionId() {
        return pageSectionId;
    }

    public void setPageSectionId(String pageSectionId) {
        this.pageSectionId = pageSectionId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public String toString() {
        // The label reads ClassPojo rather than the class name. The nested PageSection is printed
        // through its own toString, and unset fields print as null.
        return "ClassPojo [pageSectionVO = " + pageSectionVO + ", contentDescription = " + contentDescription + ", cmsDetailsDescription = " + cmsDetailsDescription + ", refurl = " + refurl + ", responseMessage = " + responseMessage + ", utCmsDetailsId = " + utCmsDetailsId + ", pageSectionId = " + pageSectionId + ", contentType = " + contentType + ", remarks = " + remarks + "]";
    }
}
