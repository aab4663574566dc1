/*
 * Maps one SKU or order-line record from JSON through Gson @SerializedName keys, covering material
 * codes, category names, plant, weight, quantities, order and invoice references, status, image
 * and prices. Many fields are typed Object, so they keep whatever JSON shape arrives, while the
 * rest are Strings or primitives. Beyond getters and setters there is no logic, and there is no
 * equals, hashCode or toString, so comparison is by identity. The fields carry no @Expose, so a
 * Gson set to require it would leave them all unset.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.SerializedName;

public class SkuDetail {

    /**
     * Object-typed fields get whatever Gson produces when reading the value as Object: a String, a
     * Double for any number, a Boolean, a List, a map for a JSON object, or null. A numeric siNo
     * of 7 therefore comes back as 7.0.
     */
    @SerializedName("siNo")
    private Object siNo;

    @SerializedName("orderType")
    private Object orderType;

    @SerializedName("bgpCode")
    private Object bgpCode;

    @SerializedName("material")
    private String material;

    @SerializedName("materialCode")
    private String materialCode;

    @SerializedName("materialGp1")
    private String  materialGp1;

    /**
     * Dates are typed Object, so a date string stays a raw String and is never parsed into a date
     * type here.
     */
    @SerializedName("createdDate")
    private Object createdDate;

    @SerializedName("bpdCode")
    private String  bpdCode;

    @SerializedName("custMaterialCode")
    private Object custMaterialCode;

    /**
     * Primitive, so a missing or null "placed" key leaves false, and absence cannot be told apart
     * from an explicit false.
     */
    @SerializedName("placed")
    private boolean placed;

    @SerializedName("updatedDate")
    private Object updatedDate;

    @SerializedName("plant")
    private String  plant;

    /**
     * Primitive double, so an absent key gives 0.0, and a non-numeric string makes the whole Gson
     * parse of the object fail.
     */
    @SerializedName("weight")
    private double weight;

    /**
     * multiplierQty and quantity are ints. A JSON number with a fraction, such as 2.5, cannot be
     * read into them and fails parsing, while a missing key gives 0.
     */
    @SerializedName("multiplierQty")
    private int multiplierQty;

    /**
     * Gson also reads a JSON number into a String field as its text, so a numeric orderRefNo of
     * 1001 arrives as "1001".
     */
    @SerializedName("orderRefNo")
    private String  orderRefNo;
    @SerializedName("status")
    private String status;

    @SerializedName("sapOrderId")
    private Object sapOrderId;

    @SerializedName("orderMode")
    private Object orderMode;

    @SerializedName("customerRefNo")
    private Object customerRefNo;
    @SerializedName("shipToPlant")
    private Object shipToPlant;

    @SerializedName("orderAckDate")
    private Object orderAckDate;

    @SerializedName("mediumImage")
    private String mediumImage;

    /**
     * price and price80 are Object while price81 is a double, so the three arrive in different
     * forms: a number in price becomes a Double, but a missing price81 becomes 0.0 instead of
     * null.
     */
    @SerializedName("price")
    private Object price;

    @SerializedName("price80")
    private Object price80;

    @SerializedName("price81")
    private double price81;

    @SerializedName("slocCode")
    private Object slocCode;

    @SerializedName("productCategory")
    private String  productCategory;

    @SerializedName("productCategoryName")
    private String  productCategoryName;

    @SerializedName("subCategory")
    private Object subCategory;


    @SerializedName("subCategoryName")
    private String  subCategoryName;

    @SerializedName("invoiceDate")
    private Object invoiceDate;

    @SerializedName("invoiceNumber")
    private Object invoiceNumber;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("siLineId")
    private Object siLineId;

    @SerializedName("skuDesc")
    private String skuDesc;

    public Object getSiNo() {
        return siNo;
    }

    public void setSiNo(Object siNo) {
        this.siNo = siNo;
    }

    public Object getOrderType() {
        return orderType;
    }

    public void setOrderType(Object orderType) {
        this.orderType = orderType;
    }

    public  String getMaterial() {
        return material;
    }

    public void setMaterial( String material) {
        this.material = material;
    }

    public  String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode( String materialCode) {
        this.materialCode = materialCode;
    }

    public  String getMaterialGp1() {
        return materialGp1;
    }

    public void setMaterialGp1( String materialGp1) {
        this.materialGp1 = materialGp1;
    }

    public Object getSiLineId() {
        return siLineId;
    }

    public void setSiLineId(Object siLineId) {
        this.siLineId = siLineId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public  String getSkuDesc() {
        return skuDesc;
    }

    public void setSkuDesc( String skuDesc) {
        this.skuDesc = skuDesc;
    }

    public Object getBgpCode() {
        return bgpCode;
    }

    public void setBgpCode(Object bgpCode) {
        this.bgpCode = bgpCode;
    }

    public  String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory( String productCategory) {
        this.productCategory = productCategory;
    }

    public  String getProductCategoryName() {
        return productCategoryName;
    }

    public void setProductCategoryName( String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }

    public Object getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(Object subCategory) {
        this.subCategory = subCategory;
    }

    public  String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName( String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public Object getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(Object invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public Object getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(Object invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public Object getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Object createdDate) {
        this.createdDate = createdDate;
    }

    public  String getBpdCode() {
        return bpdCode;
    }

    public void setBpdCode( String bpdCode) {
        this.bpdCode = bpdCode;
    }

    public Object getCustMaterialCode() {
        return custMaterialCode;
    }

    public void setCustMaterialCode(Object custMaterialCode) {
        this.custMaterialCode = custMaterialCode;
    }

    /**
     * Named isPlaced to match the primitive boolean field, unlike the getPlaced used for the
     * Boolean field in SkuDetails.
     */
    public boolean isPlaced() {
        return placed;
    }

    public void setPlaced(boolean placed) {
        this.placed = placed;
    }

    public Object getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(Object updatedDate) {
        this.updatedDate = updatedDate;
    }

    public  String getPlant() {
        return plant;
    }

    public void setPlant( String plant) {
        this.plant = plant;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getMultiplierQty() {
        return multiplierQty;
    }

    public void setMultiplierQty(int multiplierQty) {
        this.multiplierQty = multiplierQty;
    }

    public  String getOrderRefNo() {
        return orderRefNo;
    }

    public void setOrderRefNo( String orderRefNo) {
        this.orderRefNo = orderRefNo;
    }

    public  String getStatus() {
        return status;
    }

    public void setStatus( String status) {
        this.status = status;
    }

    public Object getSapOrderId() {
        return sapOrderId;
    }

    public void setSapOrderId(Object sapOrderId) {
        this.sapOrderId = sapOrderId;
    }

    public Object getOrderMode() {
        return orderMode;
    }

    public void setOrderMode(Object orderMode) {
        this.orderMode = orderMode;
    }

    public Object getCustomerRefNo() {
        return customerRefNo;
    }

    public void setCustomerRefNo(Object customerRefNo) {
        this.customerRefNo = customerRefNo;
    }

    public Object getShipToPlant() {
        return shipToPlant;
    }

    public void setShipToPlant(Object shipToPlant) {
        this.shipToPlant = shipToPlant;
    }

    public Object getOrderAckDate() {
        return orderAckDate;
    }

    public void setOrderAckDate(Object orderAckDate) {
        this.orderAckDate = orderAckDate;
    }

    public  String getMediumImage() {
        return mediumImage;
    }

    public void setMediumImage( String mediumImage) {
        this.mediumImage = mediumImage;
    }

    /**
     * Callers must check the runtime type before using this value, for example casting to Double
     * only after an instanceof test, since it may be a String or null depending on the JSON.
     */
    public Object getPrice() {
        return price;
    }

    public void setPrice(Object price) {
        this.price = price;
    }

    public Object getPrice80() {
        return price80;
    }

    public void setPrice80(Object price80) {
        this.price80 = price80;
    }

    public double getPrice81() {
        return price81;
    }

    public void setPrice81(double price81) {
        this.price81 = price81;
    }

    public Object getSlocCode() {
        return slocCode;
    }

    public void setSlocCode(Object slocCode) {
        this.slocCode = slocCode;
    }
}
