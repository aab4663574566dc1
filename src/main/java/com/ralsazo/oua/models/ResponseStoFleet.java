/*
 * Gson copies the JSON keys named in each @SerializedName onto the matching fields of this holder,
 * creating it through the implicit no-arg constructor, so the getters and setters serve only other
 * code. The fields fall into three kinds: plain Strings; Integer and Boolean wrappers plus two
 * primitive ints; and many Object fields whose runtime type follows whatever JSON value arrives.
 * Three fields are bound to their own types, StoOrderStatusDetails, StoVehicleDetail and
 * StoDeliveryDetails, so Gson descends into those nested objects. Apart from boxing in
 * getInvoiceDate, no method converts or checks a value.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseStoFleet {

    /**
     * Object-typed, like many fields below: a JSON string arrives as a String, a number as a
     * Double, an object as a map and null as null, so cast only after an instanceof check.
     */
    @SerializedName("responseMessage")
    @Expose
    private Object responseMessage;
    /**
     * Integer wrapper: null when the key is absent, and a non-integral number such as 12.5 makes
     * the parse fail.
     */
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    @SerializedName("orderIdSAP")
    @Expose
    private String orderIdSAP;
    @SerializedName("productType")
    @Expose
    private String productType;
    @SerializedName("productAlias")
    @Expose
    private String productAlias;
    @SerializedName("productUnit")
    @Expose
    private Object productUnit;
    @SerializedName("shippingLocation")
    @Expose
    private Object shippingLocation;
    @SerializedName("shippingLocationValue")
    @Expose
    private Object shippingLocationValue;
    @SerializedName("invoiceNumber")
    @Expose
    private Object invoiceNumber;
    @SerializedName("orderStatus")
    @Expose
    private Object orderStatus;
    /**
     * If the server sends a number here, it is held as a Double, so 12 reads back as 12.0 and
     * String.valueOf gives "12.0".
     */
    @SerializedName("dispatcheQTY")
    @Expose
    private Object dispatcheQTY;
    @SerializedName("userId")
    @Expose
    private Object userId;
    @SerializedName("documents")
    @Expose
    private Object documents;
    /**
     * Bound to StoOrderStatusDetails, so Gson fills that type's fields from the nested JSON
     * object; an absent key leaves null, and callers must check for null before reaching inside.
     */
    @SerializedName("orderStatusDetails")
    @Expose
    private StoOrderStatusDetails orderStatusDetails;
    /**
     * Each element's type follows its JSON value, so an array of objects becomes a list of maps
     * that are read by key rather than through getters.
     */
    @SerializedName("orderDetails")
    @Expose
    private List<Object> orderDetails = null;
    @SerializedName("feedbackDetail")
    @Expose
    private Object feedbackDetail;
    /**
     * Like orderStatusDetails, this is null when the key is missing or set to JSON null.
     */
    @SerializedName("vehicleDetail")
    @Expose
    private StoVehicleDetail vehicleDetail;
    @SerializedName("deliveryDetails")
    @Expose
    private StoDeliveryDetails deliveryDetails;
    @SerializedName("dispatchSource")
    @Expose
    private String dispatchSource;
    @SerializedName("incoTerm")
    @Expose
    private Object incoTerm;
    @SerializedName("role")
    @Expose
    private Object role;
    /**
     * Primitive int: an absent key leaves 0, and a value outside the int range or with a fraction
     * makes the parse fail.
     */
    @SerializedName("invoiceDate")
    @Expose
    private int invoiceDate;
    /**
     * Holds 0 both when the response says 0 and when totalCount is missing, so the two cases
     * cannot be told apart.
     */
    @SerializedName("totalCount")
    @Expose
    private int totalCount;
    /**
     * isFav and isDefer are Object while favourite below is Boolean; each binds to its own JSON
     * key, so isFav and favourite can both be filled from one response.
     */
    @SerializedName("isFav")
    @Expose
    private Object isFav;
    @SerializedName("isDefer")
    @Expose
    private Object isDefer;
    /**
     * Boolean wrapper with three states: true, false, and null for a missing key.
     */
    @SerializedName("isScpi")
    @Expose
    private Boolean isScpi;
    @SerializedName("shipFromName")
    @Expose
    private Object shipFromName;
    @SerializedName("customerName")
    @Expose
    private Object customerName;
    @SerializedName("totalOrderQuantity")
    @Expose
    private Object totalOrderQuantity;
    @SerializedName("pendingQuantity")
    @Expose
    private Object pendingQuantity;
    @SerializedName("gpsStatus")
    @Expose
    private String gpsStatus;
    /**
     * Object here, though ResponsePlaceorderModel keeps stoNumber as a String; a numeric value
     * held here as a Double prints through String.valueOf as, for example, 4500.0.
     */
    @SerializedName("stoNumber")
    @Expose
    private Object stoNumber;
    @SerializedName("detentionTime")
    @Expose
    private Object detentionTime;
    /**
     * String-typed, so a numeric sloc in the JSON is turned into text, while an object or array in
     * that place fails the parse.
     */
    @SerializedName("sloc")
    @Expose
    private String sloc;
    /**
     * favourite and delivered are Boolean wrappers, null when missing; Gson reads a quoted value
     * with Boolean.parseBoolean, so any text other than true, in any letter case, becomes false.
     */
    @SerializedName("favourite")
    @Expose
    private Boolean favourite;
    @SerializedName("delivered")
    @Expose
    private Boolean delivered;

    /**
     * Returns the stored reference as is; if it is a map, changes made through it show up in this
     * object.
     */
    public Object getResponseMessage() {
        return responseMessage;
    }

    /**
     * 
     * @param responseMessage
     *     The responseMessage
     */
    public void setResponseMessage(Object responseMessage) {
        this.responseMessage = responseMessage;
    }

    /**
     * 
     * @return
     *     The orderId
     */
    public Integer getOrderId() {
        // May be null; assigning the result to an int unboxes it and throws NullPointerException
        // in that case.
        return orderId;
    }

    /**
     * 
     * @param orderId
     *     The orderId
     */
    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    /**
     * 
     * @return
     *     The orderIdSAP
     */
    public String getOrderIdSAP() {
        return orderIdSAP;
    }

    /**
     * 
     * @param orderIdSAP
     *     The orderIdSAP
     */
    public void setOrderIdSAP(String orderIdSAP) {
        this.orderIdSAP = orderIdSAP;
    }

    /**
     * 
     * @return
     *     The productType
     */
    public String getProductType() {
        return productType;
    }

    /**
     * 
     * @param productType
     *     The productType
     */
    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * 
     * @return
     *     The productAlias
     */
    public String getProductAlias() {
        return productAlias;
    }

    /**
     * 
     * @param productAlias
     *     The productAlias
     */
    public void setProductAlias(String productAlias) {
        this.productAlias = productAlias;
    }

    /**
     * 
     * @return
     *     The productUnit
     */
    public Object getProductUnit() {
        // Object-typed, so callers that need text must handle a Double or a map as well as a
        // String.
        return productUnit;
    }

    /**
     * 
     * @param productUnit
     *     The productUnit
     */
    public void setProductUnit(Object productUnit) {
        this.productUnit = productUnit;
    }

    /**
     * 
     * @return
     *     The shippingLocation
     */
    public Object getShippingLocation() {
        return shippingLocation;
    }

    /**
     * 
     * @param shippingLocation
     *     The shippingLocation
     */
    public void setShippingLocation(Object shippingLocation) {
        this.shippingLocation = shippingLocation;
    }

    /**
     * 
     * @return
     *     The shippingLocationValue
     */
    public Object getShippingLocationValue() {
        return shippingLocationValue;
    }

    /**
     * 
     * @param shippingLocationValue
     *     The shippingLocationValue
     */
    public void setShippingLocationValue(Object shippingLocationValue) {
        this.shippingLocationValue = shippingLocationValue;
    }

    /**
     * 
     * @return
     *     The invoiceNumber
     */
    public Object getInvoiceNumber() {
        return invoiceNumber;
    }

    /**
     * 
     * @param invoiceNumber
     *     The invoiceNumber
     */
    public void setInvoiceNumber(Object invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    /**
     * 
     * @return
     *     The orderStatus
     */
    public Object getOrderStatus() {
        return orderStatus;
    }

    /**
     * 
     * @param orderStatus
     *     The orderStatus
     */
    public void setOrderStatus(Object orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * 
     * @return
     *     The dispatcheQTY
     */
    public Object getDispatcheQTY() {
        return dispatcheQTY;
    }

    /**
     * 
     * @param dispatcheQTY
     *     The dispatcheQTY
     */
    public void setDispatcheQTY(Object dispatcheQTY) {
        this.dispatcheQTY = dispatcheQTY;
    }

    /**
     * 
     * @return
     *     The userId
     */
    public Object getUserId() {
        return userId;
    }

    /**
     * 
     * @param userId
     *     The userId
     */
    public void setUserId(Object userId) {
        this.userId = userId;
    }

    /**
     * 
     * @return
     *     The documents
     */
    public Object getDocuments() {
        return documents;
    }

    /**
     * 
     * @param documents
     *     The documents
     */
    public void setDocuments(Object documents) {
        this.documents = documents;
    }

    /**
     * 
     * @return
     *     The orderStatusDetails
     */
    public StoOrderStatusDetails getOrderStatusDetails() {
        return orderStatusDetails;
    }

    /**
     * 
     * @param orderStatusDetails
     *     The orderStatusDetails
     */
    public void setOrderStatusDetails(StoOrderStatusDetails orderStatusDetails) {
        this.orderStatusDetails = orderStatusDetails;
    }

    /**
     * 
     * @return
     *     The orderDetails
     */
    public List<Object> getOrderDetails() {
        // Returns the list Gson built, not a copy, or null when orderDetails was missing.
        return orderDetails;
    }

    /**
     * 
     * @param orderDetails
     *     The orderDetails
     */
    public void setOrderDetails(List<Object> orderDetails) {
        this.orderDetails = orderDetails;
    }

    /**
     * 
     * @return
     *     The feedbackDetail
     */
    public Object getFeedbackDetail() {
        return feedbackDetail;
    }

    /**
     * 
     * @param feedbackDetail
     *     The feedbackDetail
     */
    public void setFeedbackDetail(Object feedbackDetail) {
        this.feedbackDetail = feedbackDetail;
    }

    /**
     * 
     * @return
     *     The vehicleDetail
     */
    public StoVehicleDetail getVehicleDetail() {
        // Check for null before reading vehicle fields; the nested object is absent in any
        // response without the vehicleDetail key.
        return vehicleDetail;
    }

    /**
     * 
     * @param vehicleDetail
     *     The vehicleDetail
     */
    public void setVehicleDetail(StoVehicleDetail vehicleDetail) {
        this.vehicleDetail = vehicleDetail;
    }

    /**
     * 
     * @return
     *     The deliveryDetails
     */
    public StoDeliveryDetails getDeliveryDetails() {
        return deliveryDetails;
    }

    /**
     * 
     * @param deliveryDetails
     *     The deliveryDetails
     */
    public void setDeliveryDetails(StoDeliveryDetails deliveryDetails) {
        this.deliveryDetails = deliveryDetails;
    }

    /**
     * 
     * @return
     *     The dispatchSource
     */
    public String getDispatchSource() {
        return dispatchSource;
    }

    /**
     * 
     * @param dispatchSource
     *     The dispatchSource
     */
    public void setDispatchSource(String dispatchSource) {
        this.dispatchSource = dispatchSource;
    }

    /**
     * 
     * @return
     *     The incoTerm
     */
    public Object getIncoTerm() {
        return incoTerm;
    }

    /**
     * 
     * @param incoTerm
     *     The incoTerm
     */
    public void setIncoTerm(Object incoTerm) {
        this.incoTerm = incoTerm;
    }

    /**
     * 
     * @return
     *     The role
     */
    public Object getRole() {
        return role;
    }

    /**
     * 
     * @param role
     *     The role
     */
    public void setRole(Object role) {
        this.role = role;
    }

    /**
     * 
     * @return
     *     The invoiceDate
     */
    public Object getInvoiceDate() {
        // Declared Object though the field is an int, so the value is boxed to an Integer and is
        // never null; callers cast to Integer or Number, and a stored 0 comes back as Integer 0.
        return invoiceDate;
    }

    /**
     * 
     * @param invoiceDate
     *     The invoiceDate
     */
    public void setInvoiceDate(int invoiceDate) {
        // Takes an int while the getter returns Object, so reading the value back needs a cast.
        this.invoiceDate = invoiceDate;
    }

    /**
     * 
     * @return
     *     The totalCount
     */
    public int getTotalCount() {
        // Never null; 0 also covers the case where the key was missing.
        return totalCount;
    }

    /**
     * 
     * @param totalCount
     *     The totalCount
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * 
     * @return
     *     The isFav
     */
    public Object getIsFav() {
        return isFav;
    }

    /**
     * 
     * @param isFav
     *     The isFav
     */
    public void setIsFav(Object isFav) {
        this.isFav = isFav;
    }

    /**
     * 
     * @return
     *     The isDefer
     */
    public Object getIsDefer() {
        return isDefer;
    }

    /**
     * 
     * @param isDefer
     *     The isDefer
     */
    public void setIsDefer(Object isDefer) {
        this.isDefer = isDefer;
    }

    /**
     * 
     * @return
     *     The shipFromName
     */
    public Object getShipFromName() {
        return shipFromName;
    }

    /**
     * 
     * @param shipFromName
     *     The shipFromName
     */
    public void setShipFromName(Object shipFromName) {
        this.shipFromName = shipFromName;
    }

    /**
     * 
     * @return
     *     The isScpi
     */
    public Boolean getIsScpi() {
        // Can be null; Boolean.TRUE.equals(getIsScpi()) avoids an unboxing exception.
        return isScpi;
    }

    /**
     * 
     * @param isScpi
     *     The isScpi
     */
    public void setIsScpi(Boolean isScpi) {
        this.isScpi = isScpi;
    }

    /**
     * 
     * @return
     *     The customerName
     */
    public Object getCustomerName() {
        return customerName;
    }

    /**
     * 
     * @param customerName
     *     The customerName
     */
    public void setCustomerName(Object customerName) {
        this.customerName = customerName;
    }

    /**
     * 
     * @return
     *     The totalOrderQuantity
     */
    public Object getTotalOrderQuantity() {
        return totalOrderQuantity;
    }

    /**
     * 
     * @param totalOrderQuantity
     *     The totalOrderQuantity
     */
    public void setTotalOrderQuantity(Object totalOrderQuantity) {
        this.totalOrderQuantity = totalOrderQuantity;
    }

    /**
     * 
     * @return
     *     The pendingQuantity
     */
    public Object getPendingQuantity() {
        // pendingQuantity and totalOrderQuantity are Object, so a numeric quantity arrives as a
        // Double, for example 40 as 40.0.
        return pendingQuantity;
    }

    /**
     * 
     * @param pendingQuantity
     *     The pendingQuantity
     */
    public void setPendingQuantity(Object pendingQuantity) {
        this.pendingQuantity = pendingQuantity;
    }

    /**
     * 
     * @return
     *     The gpsStatus
     */
    public String getGpsStatus() {
        // String-typed like sloc: a number is turned into text, and a nested structure fails the
        // parse.
        return gpsStatus;
    }

    /**
     * 
     * @param gpsStatus
     *     The gpsStatus
     */
    public void setGpsStatus(String gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    /**
     * 
     * @return
     *     The stoNumber
     */
    public Object getStoNumber() {
        return stoNumber;
    }

    /**
     * 
     * @param stoNumber
     *     The stoNumber
     */
    public void setStoNumber(Object stoNumber) {
        this.stoNumber = stoNumber;
    }

    /**
     * 
     * @return
     *     The detentionTime
     */
    public Object getDetentionTime() {
        return detentionTime;
    }

    /**
     * 
     * @param detentionTime
     *     The detentionTime
     */
    public void setDetentionTime(Object detentionTime) {
        this.detentionTime = detentionTime;
    }

    /**
     * 
     * @return
     *     The sloc
     */
    public String getSloc() {
        return sloc;
    }

    /**
     * 
     * @param sloc
     *     The sloc
     */
    public void setSloc(String sloc) {
        this.sloc = sloc;
    }

    /**
     * 
     * @return
     *     The favourite
     */
    public Boolean getFavourite() {
        // Null when favourite was missing, even if isFav holds a value, since the two come from
        // different keys.
        return favourite;
    }

    /**
     * 
     * @param favourite
     *     The favourite
     */
    public void setFavourite(Boolean favourite) {
        this.favourite = favourite;
    }

    /**
     * 
     * @return
     *     The delivered
     */
    public Boolean getDelivered() {
        // Null for a missing key, and if (getDelivered()) would unbox and throw in that case.
        return delivered;
    }

    /**
     * 
     * @param delivered
     *     The delivered
     */
    public void setDelivered(Boolean delivered) {
        // Stores the given Boolean, null included.
        this.delivered = delivered;
    }

}
