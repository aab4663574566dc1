/*
 * Carries the values of one placed order as plain Strings and moves them between Android
 * components through a Parcel. writeToParcel flattens the object into a sequence of strings. The
 * CREATOR builds a fresh object from that sequence through the protected constructor, and
 * readFromParcel refills an object that already exists. The setters only store the reference they
 * are given, and nothing here checks or parses a value.
 */
package com.ralsazo.oua.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is a String, including delivered and favourite, so any true/false or numeric meaning
 * is left to whoever reads them; a field that was never set stays null.
 */
public class ResponsePlaceorderModel implements Parcelable
{
    private String responseMessage;
    /**
     * Declared second but parcelled as the twenty-first value, so the order of field declarations
     * is no guide when editing the parcel methods; follow writeToParcel instead.
     */
    private String stoNumber;
    private String orderId;
    private String orderIdSAP;
    private String productType;
    private String productAlias;
    private String productUnit;
    private String shippingLocation;
    private String shippingLocationValue;
    private String invoiceNumber;
    private String orderStatus;
    private String userId;
    private String orderStatusDetails;
    private String orderDetails;
    private String feedbackDetail;
    private String vehicleDetail;
    private String deliveryDetails;
    private String dispatchSource;
    /**
     * Text, not Boolean: a check on delivered or favourite must compare strings, and null means
     * the value was never set or was parcelled as null.
     */
    private String delivered;
    private String favourite;

    /**
     * pickupCode, stoNumber and sloc are written to and read from the parcel after the other
     * fields.
     */
    private String pickupCode;
    /**
     * Twenty-second and final slot, so anything written after it must also be read after it in
     * both readers.
     */
    private String sloc;

    /**
     * Null until setPickupCode is called or a parcel supplies the value; returns the stored
     * reference unchanged.
     */
    public String getPickupCode() {
        return pickupCode;
    }

    public void setPickupCode(String pickupCode) {
        this.pickupCode = pickupCode;
    }

    public String getStoNumber() {
        return stoNumber;
    }

    public void setStoNumber(String stoNumber) {
        this.stoNumber = stoNumber;
    }

    public String getSloc() {
        return sloc;
    }

    public void setSloc(String sloc) {
        this.sloc = sloc;
    }
    
    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage)
    {
        this.responseMessage = responseMessage;
    }

    public String getOrderId()
    {
        return orderId;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public String getOrderIdSAP()
    {
        return orderIdSAP;
    }

    public void setOrderIdSAP(String orderIdSAP)
    {
        this.orderIdSAP = orderIdSAP;
    }

    public String getProductType()
    {
        return productType;
    }

    public void setProductType(String productType)
    {
        this.productType = productType;
    }

    public String getProductAlias()
    {
        return productAlias;
    }

    public void setProductAlias(String productAlias)
    {
        this.productAlias = productAlias;
    }

    public String getProductUnit()
    {
        return productUnit;
    }

    public void setProductUnit(String productUnit)
    {
        this.productUnit = productUnit;
    }

    public String getShippingLocation()
    {
        return shippingLocation;
    }

    public void setShippingLocation(String shippingLocation)
    {
        this.shippingLocation = shippingLocation;
    }

    public String getShippingLocationValue()
    {
        return shippingLocationValue;
    }

    public void setShippingLocationValue(String shippingLocationValue)
    {
        this.shippingLocationValue = shippingLocationValue;
    }

    public String getInvoiceNumber()
    {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber)
    {
        this.invoiceNumber = invoiceNumber;
    }

    public String getOrderStatus()
    {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus)
    {
        this.orderStatus = orderStatus;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getOrderStatusDetails()
    {
        return orderStatusDetails;
    }

    public void setOrderStatusDetails(String orderStatusDetails)
    {
        this.orderStatusDetails = orderStatusDetails;
    }

    public String getOrderDetails()
    {
        return orderDetails;
    }

    public void setOrderDetails(String orderDetails)
    {
        this.orderDetails = orderDetails;
    }

    public String getFeedbackDetail()
    {
        return feedbackDetail;
    }

    public void setFeedbackDetail(String feedbackDetail)
    {
        this.feedbackDetail = feedbackDetail;
    }

    public String getVehicleDetail()
    {
        return vehicleDetail;
    }

    public void setVehicleDetail(String vehicleDetail)
    {
        this.vehicleDetail = vehicleDetail;
    }

    public String getDeliveryDetails()
    {
        return deliveryDetails;
    }

    public void setDeliveryDetails(String deliveryDetails)
    {
        this.deliveryDetails = deliveryDetails;
    }

    public String getDispatchSource()
    {
        return dispatchSource;
    }

    public void setDispatchSource(String dispatchSource)
    {
        this.dispatchSource = dispatchSource;
    }

    public String getDelivered()
    {
        return delivered;
    }

    public void setDelivered(String delivered)
    {
        this.delivered = delivered;
    }

    public String getFavourite()
    {
        return favourite;
    }

    public void setFavourite(String favourite)
    {
        this.favourite = favourite;
    }

    @Override
    public int describeContents()
    {
        // Zero tells the platform the parcel holds no file descriptors; every value written is a
        // plain string.
        return 0;
    }

    /**
     * Twenty-two strings are written in a fixed order. The parcel constructor and readFromParcel
     * must read them back in exactly this order, because Parcel stores no field names. A field
     * added here without the matching reads shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Parcel.writeString accepts null and readString later returns null for it, so unset
        // fields come back as null rather than as empty text.
        dest.writeString(this.responseMessage);
        dest.writeString(this.orderId);
        dest.writeString(this.orderIdSAP);
        dest.writeString(this.productType);
        dest.writeString(this.productAlias);
        dest.writeString(this.productUnit);
        dest.writeString(this.shippingLocation);
        dest.writeString(this.shippingLocationValue);
        dest.writeString(this.invoiceNumber);
        dest.writeString(this.orderStatus);
        dest.writeString(this.userId);
        dest.writeString(this.orderStatusDetails);
        dest.writeString(this.orderDetails);
        dest.writeString(this.feedbackDetail);
        dest.writeString(this.vehicleDetail);
        dest.writeString(this.deliveryDetails);
        dest.writeString(this.dispatchSource);
        dest.writeString(this.delivered);
        dest.writeString(this.favourite);
        // Example of the positional rule: if stoNumber and sloc were swapped here but not in the
        // readers, a received object would carry the sloc value in stoNumber and the stoNumber
        // value in sloc.
        dest.writeString(this.pickupCode);
        dest.writeString(this.stoNumber);
        dest.writeString(this.sloc);
    }

    /**
     * Reads the same twenty-two strings in the order writeToParcel writes them. It fills an existing
     * instance instead of creating a new one, and must stay in step with the protected
     * constructor.
     */
    public void readFromParcel(Parcel source)
    {
        // Every field is overwritten, so a value set on this instance before the call is replaced,
        // with null when the parcel held null.
        this.responseMessage = source.readString();
        this.orderId = source.readString();
        this.orderIdSAP = source.readString();
        this.productType = source.readString();
        this.productAlias = source.readString();
        this.productUnit = source.readString();
        this.shippingLocation = source.readString();
        this.shippingLocationValue = source.readString();
        this.invoiceNumber = source.readString();
        this.orderStatus = source.readString();
        this.userId = source.readString();
        this.orderStatusDetails = source.readString();
        this.orderDetails = source.readString();
        this.feedbackDetail = source.readString();
        this.vehicleDetail = source.readString();
        this.deliveryDetails = source.readString();
        this.dispatchSource = source.readString();
        this.delivered = source.readString();
        this.favourite = source.readString();
        this.pickupCode = source.readString();
        this.stoNumber = source.readString();
        // Leaves the parcel's read position just past the twenty-two strings, so whatever follows
        // them in the parcel is what the caller reads next.
        this.sloc = source.readString();
    }

    /**
     * Leaves all twenty-two fields null; callers fill them through the setters.
     */
    public ResponsePlaceorderModel()
    {
    }

    /**
     * Called by CREATOR.createFromParcel for each incoming object; being protected, it cannot be
     * called from outside the package except by subclasses, so other code creates instances
     * through the CREATOR or the public constructor.
     */
    protected ResponsePlaceorderModel(Parcel in)
    {
        this.responseMessage = in.readString();
        this.orderId = in.readString();
        this.orderIdSAP = in.readString();
        this.productType = in.readString();
        this.productAlias = in.readString();
        this.productUnit = in.readString();
        this.shippingLocation = in.readString();
        this.shippingLocationValue = in.readString();
        this.invoiceNumber = in.readString();
        this.orderStatus = in.readString();
        this.userId = in.readString();
        this.orderStatusDetails = in.readString();
        this.orderDetails = in.readString();
        this.feedbackDetail = in.readString();
        this.vehicleDetail = in.readString();
        this.deliveryDetails = in.readString();
        this.dispatchSource = in.readString();
        this.delivered = in.readString();
        this.favourite = in.readString();
        this.pickupCode = in.readString();
        this.stoNumber = in.readString();
        this.sloc = in.readString();
    }

    /**
     * Android looks up this public static final field, which must be named CREATOR, to rebuild
     * instances from a Parcel; without it, unmarshalling this type fails at run time.
     */
    public static final Parcelable.Creator<ResponsePlaceorderModel> CREATOR = new Parcelable.Creator<ResponsePlaceorderModel>()
    {
        @Override
        public ResponsePlaceorderModel createFromParcel(Parcel source)
        {
            // Each call builds a new object that consumes the next twenty-two strings from source.
            return new ResponsePlaceorderModel(source);
        }

        @Override
        public ResponsePlaceorderModel[] newArray(int size)
        {
            // Returns an array of the requested length with every slot null; for example, size 3
            // gives three nulls.
            return new ResponsePlaceorderModel[size];
        }
    };
}
