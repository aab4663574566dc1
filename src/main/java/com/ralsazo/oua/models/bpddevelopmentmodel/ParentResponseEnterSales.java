/*
 * Wraps a MaterialDetail together with a header flag and a header category, giving one entry type
 * that can stand for either a header or a material; nothing here enforces which fields are set in
 * which case.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

public class ParentResponseEnterSales {
    /**
     * Package-private and without Gson annotations, so classes in this package can read these
     * fields directly.
     */
    boolean isHeader;
    MaterialDetail materialDetail;
    String headerCategory;

    public ParentResponseEnterSales(boolean isHeader, MaterialDetail materialDetail, String headerCategory) {
        this.isHeader = isHeader;
        this.materialDetail = materialDetail;
        this.headerCategory = headerCategory;
    }

    public ParentResponseEnterSales(){}

    public MaterialDetail getMaterialDetail() {
        return materialDetail;
    }

    public void setMaterialDetail(MaterialDetail materialDetail) {
        this.materialDetail = materialDetail;
    }

    public String getHeaderCategory() {
        return headerCategory;
    }

    public void setHeaderCategory(String headerCategory) {
        this.headerCategory = headerCategory;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }
}
