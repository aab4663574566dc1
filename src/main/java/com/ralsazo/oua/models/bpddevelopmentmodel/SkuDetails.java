/*
 * Represents a SKU entry that can be mapped from JSON through Gson annotations and also passed
 * through Java serialization. It uses the same keys as SkuDetail but different types: most values
 * are Strings, placed is a nullable Boolean, prices are doubles except price81, and plant is an
 * untyped Object. A no-argument constructor serves deserializers, and a fifteen-argument
 * constructor builds an entry from known values, after which setters fill the rest. toString
 * prints the class name, the identity hash, and the fields that constructor sets plus bgpCode,
 * writing <null> for missing values.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SkuDetails  implements Serializable
{
    @SerializedName("bpdCode")
    @Expose
    private String bpdCode;
    @SerializedName("productCategory")
    @Expose
    private String productCategory;
    @SerializedName("productCategoryName")
    @Expose
    private String productCategoryName;
    @SerializedName("subCategory")
    @Expose
    private String subCategory;
    @SerializedName("subCategoryName")
    @Expose
    private String subCategoryName;
    /**
     * A boxed Boolean, so a missing key leaves null, and unboxing getPlaced() into a boolean then
     * throws NullPointerException.
     */
    @SerializedName("placed")
    @Expose
    private Boolean placed;
    @SerializedName("material")
    @Expose
    private String material;
    @SerializedName("materialCode")
    @Expose
    private String  materialCode;
    @SerializedName("bgpCode")
    @Expose
    private String  bgpCode;
    @SerializedName("materialGp1")
    @Expose
    private String  materialGp1;

    @SerializedName("skuDesc")
    @Expose
    private String skuDesc;
    /**
     * Primitive int, which is 0 when absent or never set.
     */
    @SerializedName("quantity")
    @Expose
    private int quantity;
    /**
     * plant is an Object, so whatever Gson yields for the JSON value lands here. Java
     * serialization then fails with NotSerializableException if the value it holds does not
     * implement Serializable.
     */
    @SerializedName("plant")
    @Expose
    private Object plant;
    /**
     * weight is a String here but a double in SkuDetail. Gson reads a JSON number into it as text,
     * so 2.5 arrives as "2.5".
     */
    @SerializedName("weight")
    @Expose
    private String  weight;
    @SerializedName("orderRefNo")
    @Expose
    private String  orderRefNo;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("sapOrderId")
    @Expose
    private String sapOrderId;
    @SerializedName("customerRefNo")
    @Expose
    private String customerRefNo;
    @SerializedName("shipToPlant")
    @Expose
    private String shipToPlant;
    @SerializedName("orderAckDate")
    @Expose
    private String orderAckDate;
    @SerializedName("mediumImage")
    @Expose
    private String mediumImage;

    /**
     * price and price80 are primitive doubles, so absent keys give 0.0, while price81 below is a
     * String holding the number's text.
     */
    @SerializedName("price")
    @Expose
    private double price;

    @SerializedName("price80")
    @Expose
    private double price80;
    @SerializedName("price81")
    @Expose
    private String price81;

    @SerializedName("slocCode")
    @Expose
    private String slocCode;

    /**
     * Fixes the version of the serialized form; changing it makes streams written with the old
     * value fail to deserialize with InvalidClassException.
     */
    private final static long serialVersionUID = -2213798060553394079L;

    public String  getBgpCode() {
        return bgpCode;
    }

    public void setBgpCode(String  bgpCode) {
        this.bgpCode = bgpCode;
    }
    /**
     * Leaves every reference field null, placed null, and the numbers 0; Gson uses a no-argument
     * constructor like this one when it exists.
     */
    public SkuDetails() {
    }

    /**
     * Stores fifteen arguments in parameter order, with no checks. bgpCode, sapOrderId,
     * customerRefNo, shipToPlant, orderAckDate, mediumImage, the three prices and slocCode stay
     * null or 0 until their setters run.
     */
    public SkuDetails(String bpdCode, String productCategory, String productCategoryName, String subCategory, String subCategoryName, Boolean placed, String material, String materialCode, String materialGp1, String skuDesc, int quantity, Object plant, String weight, String orderRefNo, String status) {
        this.bpdCode = bpdCode;
        this.productCategory = productCategory;
        this.productCategoryName = productCategoryName;
        this.subCategory = subCategory;
        this.subCategoryName = subCategoryName;
        this.placed = placed;
        this.material = material;
        this.materialCode = materialCode;
        this.materialGp1 = materialGp1;
        this.skuDesc = skuDesc;
        this.quantity = quantity;
        this.plant = plant;
        this.weight = weight;
        this.orderRefNo = orderRefNo;
        this.status = status;
    }

    public String  getBpdCode() {
        return bpdCode;
    }

    public void setBpdCode(String  bpdCode) {
        this.bpdCode = bpdCode;
    }

    public String  getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String  productCategory) {
        this.productCategory = productCategory;
    }

    public String  getProductCategoryName() {
        return productCategoryName;
    }

    public void setProductCategoryName(String  productCategoryName) {
        this.productCategoryName = productCategoryName;
    }

    public String  getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String  subCategory) {
        this.subCategory = subCategory;
    }

    public String  getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String  subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    /**
     * Returns the boxed value as is, which is null when the key was absent or the constructor got
     * null; Boolean.TRUE.equals(getPlaced()) treats null as false.
     */
    public Boolean getPlaced() {
        return placed;
    }

    public void setPlaced(Boolean placed) {
        this.placed = placed;
    }

    public String  getMaterial() {
        return material;
    }

    public void setMaterial(String  material) {
        this.material = material;
    }

    public String  getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String  materialCode) {
        this.materialCode = materialCode;
    }

    public String  getMaterialGp1() {
        return materialGp1;
    }

    public void setMaterialGp1(String  materialGp1) {
        this.materialGp1 = materialGp1;
    }

    public String  getSkuDesc() {
        return skuDesc;
    }

    public void setSkuDesc(String  skuDesc) {
        this.skuDesc = skuDesc;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Callers get an untyped value and must check its runtime type before casting.
     */
    public Object getPlant() {
        return plant;
    }

    public void setPlant(Object plant) {
        this.plant = plant;
    }

    public String  getWeight() {
        return weight;
    }

    public void setWeight(String  weight) {
        this.weight = weight;
    }

    public String  getOrderRefNo() {
        return orderRefNo;
    }

    public void setOrderRefNo(String  orderRefNo) {
        this.orderRefNo = orderRefNo;
    }

    public String  getStatus() {
        return status;
    }

    public void setStatus(String  status) {
        this.status = status;
    }

    public String  getSapOrderId() {
        return sapOrderId;
    }

    public void setSapOrderId(String  sapOrderId) {
        this.sapOrderId = sapOrderId;
    }

    public String  getCustomerRefNo() {
        return customerRefNo;
    }

    public void setCustomerRefNo(String  customerRefNo) {
        this.customerRefNo = customerRefNo;
    }

    public String  getShipToPlant() {
        return shipToPlant;
    }

    public void setShipToPlant(String  shipToPlant) {
        this.shipToPlant = shipToPlant;
    }

    public String  getOrderAckDate() {
        return orderAckDate;
    }

    public void setOrderAckDate(String  orderAckDate) {
        this.orderAckDate = orderAckDate;
    }

    public String  getMediumImage() {
        return mediumImage;
    }

    public void setMediumImage(String  mediumImage) {
        this.mediumImage = mediumImage;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPrice80() {
        return price80;
    }

    public void setPrice80(double price80) {
        this.price80 = price80;
    }

    public String  getPrice81() {
        return price81;
    }

    public void setPrice81(String  price81) {
        this.price81 = price81;
    }

    public String  getSlocCode() {
        return slocCode;
    }

    public void setSlocCode(String  slocCode) {
        this.slocCode = slocCode;
    }

    /**
     * Builds ClassName@hexIdentityHash[name=value,...] over sixteen fields. Nulls print as <null>,
     * while quantity always prints its number. Fields filled only by later setters, such as price
     * or sapOrderId, do not appear.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The identity hash keeps two instances with the same values distinguishable in logs.
        sb.append(SkuDetails.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        sb.append("bpdCode");
        sb.append('=');
        sb.append(((this.bpdCode == null)?"<null>":this.bpdCode));
        sb.append(',');
        sb.append("productCategory");
        sb.append('=');
        sb.append(((this.productCategory == null)?"<null>":this.productCategory));
        sb.append(',');
        sb.append("productCategoryName");
        sb.append('=');
        sb.append(((this.productCategoryName == null)?"<null>":this.productCategoryName));
        sb.append(',');
        sb.append("subCategory");
        sb.append('=');
        sb.append(((this.subCategory == null)?"<null>":this.subCategory));
        sb.append(',');
        sb.append("subCategoryName");
        sb.append('=');
        sb.append(((this.subCategoryName == null)?"<null>":this.subCategoryName));
        sb.append(',');
        sb.append("placed");
        sb.append('=');
        sb.append(((this.placed == null)?"<null>":this.placed));
        sb.append(',');
        sb.append("material");
        sb.append('=');
        sb.append(((this.material == null)?"<null>":this.material));
        sb.append(',');
        sb.append("materialCode");
        sb.append('=');
        sb.append(((this.materialCode == null)?"<null>":this.materialCode));
        sb.append(',');
        sb.append("bgpCode");
        sb.append('=');
        sb.append(((this.bgpCode == null)?"<null>":this.bgpCode));
        sb.append(',');
        sb.append("materialGp1");
        sb.append('=');
        sb.append(((this.materialGp1 == null)?"<null>":this.materialGp1));
        sb.append(',');
        sb.append("skuDesc");
        sb.append('=');
        sb.append(((this.skuDesc == null)?"<null>":this.skuDesc));
        sb.append(',');
        sb.append("quantity");
        sb.append('=');
        sb.append(this.quantity);
        sb.append(',');
        sb.append("plant");
        sb.append('=');
        // plant prints through its own toString, so a map from Gson shows as {key=value}.
        sb.append(((this.plant == null)?"<null>":this.plant));
        sb.append(',');
        sb.append("weight");
        sb.append('=');
        sb.append(((this.weight == null)?"<null>":this.weight));
        sb.append(',');
        sb.append("orderRefNo");
        sb.append('=');
        sb.append(((this.orderRefNo == null)?"<null>":this.orderRefNo));
        sb.append(',');
        sb.append("status");
        sb.append('=');
        sb.append(((this.status == null)?"<null>":this.status));
        sb.append(',');
        // Every field step ends with a comma, so here the last character is a comma and becomes
        // the closing bracket: "...status=OPEN," turns into "...status=OPEN]". The else branch
        // covers a body with no fields, where the last character is '['.
        if (sb.charAt((sb.length()- 1)) == ',') {
            sb.setCharAt((sb.length()- 1), ']');
        } else {
            sb.append(']');
        }
        return sb.toString();
    }

}
