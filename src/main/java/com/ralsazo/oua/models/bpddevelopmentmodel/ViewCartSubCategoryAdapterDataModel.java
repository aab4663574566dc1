package com.ralsazo.oua.models.bpddevelopmentmodel;

import android.graphics.Bitmap;

import java.util.List;

/**
 * One row of the view-cart sub-category list: a header row when header is true, otherwise an item
 * row. Not annotated for Gson; every field is filled through the constructor or the setters.
 */
public class ViewCartSubCategoryAdapterDataModel {

    private String subCategoryName;

    private String productCategoryName;

    private boolean header;

    private ViewCartSkuDetails viewCartSkuDetails;

    private String headerCategory;

    private String subHeaderCategory;

    /**
     * Kept as a String; parse it before any arithmetic.
     */
    private String count;

    private String productCategory;

    private String materialGp1;

    private String orderReference;

    private String orderRefNo;

    private String orderNo;

    private String invoiceDate;

    private String invoiceNumber;

    private String splInstruction;

    private String bpdCode;

    private String bgpCode;

    private String materialCode;

    private String material;

    private String skuDesc;

    private String mediumImage;

    private String status;

    /**
     * price is a Double and may be null, while price80 is a double that reads 0.0 until set.
     */
    private Double price;

    private double price80;

    /**
     * Integer, so unboxing it before setQuantity has run throws a NullPointerException.
     */
    private Integer quantity;

    private List<FeedbackReasonModel> reasonList;

    private String reasonSelected;

    /**
     * 0 until a reason is picked, the same value as a reason whose id is 0.
     */
    private int reasonSelectedId;

    private int differenceInQuantity;

    /**
     * uri1..uri3 and url1..url3 are plain strings kept apart from the bitmaps; nothing here keeps
     * them in step with image1..image3.
     */
    private String uri1;

    private String uri2;

    private String uri3;

    private String url1;

    private String url2;

    private String url3;

    /**
     * The image setters do not update this; call updateImageCount after changing images, or set it
     * directly.
     */
    private int imageCount;

    /**
     * transient: Gson skips these bitmaps by default, so a JSON copy of this row keeps the uri and
     * url strings but no images.
     */
    private transient Bitmap image1;

    private transient Bitmap image2;

    private transient Bitmap image3;

    public ViewCartSubCategoryAdapterDataModel() {
    }

    /**
     * Sets only the header flag, the SKU line and the header text; every other field keeps its
     * default, null or 0.
     */
    public ViewCartSubCategoryAdapterDataModel(boolean header, ViewCartSkuDetails viewCartSkuDetails, String headerCategory) {
        this.header = header;
        this.viewCartSkuDetails = viewCartSkuDetails;
        this.headerCategory = headerCategory;
    }

    /**
     * Recounts the picked images (image1..image3 that are set).
     */
    public void updateImageCount() {
        // Counts set slots, not their positions: with image1 and image3 set and image2 null, the
        // count is 2.
        int count = 0;
        if (image1 != null) count++;
        if (image2 != null) count++;
        if (image3 != null) count++;
        imageCount = count;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public ViewCartSkuDetails getViewCartSkuDetails() {
        return viewCartSkuDetails;
    }

    public String getHeaderCategory() {
        return headerCategory;
    }

    public void setHeaderCategory(String headerCategory) {
        this.headerCategory = headerCategory;
    }

    public String getSubHeaderCategory() {
        return subHeaderCategory;
    }

    public void setSubHeaderCategory(String subHeaderCategory) {
        this.subHeaderCategory = subHeaderCategory;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public String getMaterialGp1() {
        return materialGp1;
    }

    public void setMaterialGp1(String materialGp1) {
        this.materialGp1 = materialGp1;
    }

    public String getOrderReference() {
        return orderReference;
    }

    public void setOrderReference(String orderReference) {
        this.orderReference = orderReference;
    }

    public String getOrderRefNo() {
        return orderRefNo;
    }

    public void setOrderRefNo(String orderRefNo) {
        this.orderRefNo = orderRefNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setSplInstruction(String splInstruction) {
        this.splInstruction = splInstruction;
    }

    public void setBpdCode(String bpdCode) {
        this.bpdCode = bpdCode;
    }

    public String getBgpCode() {
        return bgpCode;
    }

    public void setBgpCode(String bgpCode) {
        this.bgpCode = bgpCode;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getSkuDesc() {
        return skuDesc;
    }

    public void setSkuDesc(String skuDesc) {
        this.skuDesc = skuDesc;
    }

    public String getMediumImage() {
        return mediumImage;
    }

    public void setMediumImage(String mediumImage) {
        this.mediumImage = mediumImage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public double getPrice80() {
        return price80;
    }

    public void setPrice80(double price80) {
        this.price80 = price80;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public List<FeedbackReasonModel> getReasonList() {
        return reasonList;
    }

    public String getReasonSelected() {
        return reasonSelected;
    }

    public void setReasonSelected(String reasonSelected) {
        this.reasonSelected = reasonSelected;
    }

    public int getReasonSelectedId() {
        return reasonSelectedId;
    }

    public void setReasonSelectedId(int reasonSelectedId) {
        this.reasonSelectedId = reasonSelectedId;
    }

    public int getDifferenceInQuantity() {
        return differenceInQuantity;
    }

    public void setDifferenceInQuantity(int differenceInQuantity) {
        this.differenceInQuantity = differenceInQuantity;
    }

    public String getUri1() {
        return uri1;
    }

    public void setUri1(String uri1) {
        this.uri1 = uri1;
    }

    public String getUri2() {
        return uri2;
    }

    public void setUri2(String uri2) {
        this.uri2 = uri2;
    }

    public String getUri3() {
        return uri3;
    }

    public void setUri3(String uri3) {
        this.uri3 = uri3;
    }

    public String getUrl1() {
        return url1;
    }

    public void setUrl1(String url1) {
        this.url1 = url1;
    }

    public String getUrl2() {
        return url2;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }

    public String getUrl3() {
        return url3;
    }

    public void setUrl3(String url3) {
        this.url3 = url3;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public Bitmap getImage1() {
        return image1;
    }

    public void setImage1(Bitmap image1) {
        this.image1 = image1;
    }

    public Bitmap getImage2() {
        return image2;
    }

    public void setImage2(Bitmap image2) {
        this.image2 = image2;
    }

    public Bitmap getImage3() {
        return image3;
    }

    public void setImage3(Bitmap image3) {
        this.image3 = image3;
    }
}
