/*
 * Holds the data for placing an order: shipping location, product, delivery schedule and address,
 * vehicle and driver, and one line per retailer. It carries that data between Android components
 * as a Parcel. writeToParcel flattens the whole tree in one pass. It writes its own strings
 * directly, the nested DeliveryDetails and VehicleDetail through writeParcelable, and the
 * OrderDetails list through writeList, and each nested class then writes its own fields. Reading
 * goes the other way, through each class's Parcel constructor (reached through CREATOR) or its
 * readFromParcel. Each must consume values in exactly the order they were written. Only some
 * fields take part in the Parcel; the others live only on the in-memory object.
 */
package com.ralsazo.oua.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Built with the no-argument constructor and filled through setters. No setter checks its input,
 * so any getter may return null, or false for a primitive flag, until it is set.
 */
public class RequestPlaceModel implements Parcelable {
    private String shippingLocation;
    private String customerName;
    private String orderId;
    private String productType;
    private String productAlias;
    private DeliveryDetails deliveryDetails;
    private String shippingLocationValue;
    private VehicleDetail vehicleDetail;
    private String userId;
    private String stoNumber;
    /**
     * Stored as text rather than as a boolean. Nothing in this class interprets its value.
     */
    private String isFailedOrderDraft;

    /**
     * These four flags, like customerName, stoNumber, isFailedOrderDraft and isScpi, are not
     * written by writeToParcel. An object rebuilt from a Parcel therefore has them false, or null
     * for the strings.
     */
    private boolean parchi;
    private boolean revParchi;
    private boolean sto;
    private boolean parchiConsent;

    public boolean isParchi() {
        return parchi;
    }

    public void setParchi(boolean parchi) {
        this.parchi = parchi;
    }

    public boolean isRevParchi() {
        return revParchi;
    }

    public void setRevParchi(boolean revParchi) {
        this.revParchi = revParchi;
    }

    public boolean isSto() {
        return sto;
    }

    public void setSto(boolean sto) {
        this.sto = sto;
    }

    public String getIsFailedOrderDraft() {
        return isFailedOrderDraft;
    }

    public void setIsFailedOrderDraft(String isFailedOrderDraft) {
        this.isFailedOrderDraft = isFailedOrderDraft;
    }

    public boolean isParchiConsent() {
        return parchiConsent;
    }

    public void setParchiConsent(boolean parchiConsent) {
        this.parchiConsent = parchiConsent;
    }

    public String getStoNumber() {
        return stoNumber;
    }

    public void setStoNumber(String stoNumber) {
        this.stoNumber = stoNumber;
    }

    /**
     * Package-private, unlike the fields above. isScpi is never parcelled, while isFav is written
     * as the last byte of the outer record.
     */
    boolean isScpi;
    boolean isFav;

    public boolean isScpi() {
        return isScpi;
    }

    public void setScpi(boolean scpi) {
        isScpi = scpi;
    }

    public String getShippingLocation() {
        return shippingLocation;
    }

    public void setShippingLocation(String shippingLocation) {
        this.shippingLocation = shippingLocation;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductAlias() {
        return productAlias;
    }

    public void setProductAlias(String productAlias) {
        this.productAlias = productAlias;
    }

    public DeliveryDetails getDeliveryDetails() {
        return deliveryDetails;
    }

    public void setDeliveryDetails(DeliveryDetails deliveryDetails) {
        this.deliveryDetails = deliveryDetails;
    }

    /**
     * Delivery schedule plus a nested address. Its six fields go into the Parcel in declaration
     * order, and the address is written as a nested Parcelable in the fourth position.
     */
    public static class DeliveryDetails  implements Parcelable {
        private String deliveryDate;
        private String deliveryTimeSlotId;
        private String deliveryVehicleType;
        private DeliveryAddress deliveryAddress;
        private String deliveryTimeSlot;
        private String deliveryRemarks;


        public String getDeliveryTimeSlot() {
            return deliveryTimeSlot;
        }

        public void setDeliveryTimeSlot(String deliveryTimeSlot) {
            this.deliveryTimeSlot = deliveryTimeSlot;
        }

        public String getDeliveryRemarks() {
            return deliveryRemarks;
        }

        public void setDeliveryRemarks(String deliveryRemarks) {
            this.deliveryRemarks = deliveryRemarks;
        }

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public void setDeliveryDate(String deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        public String getDeliveryTimeSlotId() {
            return deliveryTimeSlotId;
        }

        public void setDeliveryTimeSlotId(String deliveryTimeSlotId) {
            this.deliveryTimeSlotId = deliveryTimeSlotId;
        }

        public String getDeliveryVehicleType() {
            return deliveryVehicleType;
        }

        public void setDeliveryVehicleType(String deliveryVehicleType) {
            this.deliveryVehicleType = deliveryVehicleType;
        }

        public DeliveryAddress getDeliveryAddress() {
            return deliveryAddress;
        }

        public void setDeliveryAddress(DeliveryAddress deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Each call appends to the shared Parcel after whatever the outer object has already
         * written, so these six writes form one contiguous block inside the parent's record.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.deliveryDate);
            dest.writeString(this.deliveryTimeSlotId);
            dest.writeString(this.deliveryVehicleType);
            // writeParcelable stores the class name ahead of the fields, so a null address is
            // written as null and read back as null. This is also why the readers pass a class
            // loader that can find DeliveryAddress.
            dest.writeParcelable(this.deliveryAddress, flags);
            dest.writeString(this.deliveryTimeSlot);
            dest.writeString(this.deliveryRemarks);
        }

        /**
         * Refills an existing instance using the same reads as the Parcel constructor. The
         * sequence must stay identical to writeToParcel, because a Parcel holds no field names and
         * one misplaced read shifts every value after it.
         */
        public void readFromParcel(Parcel source) {
            this.deliveryDate = source.readString();
            this.deliveryTimeSlotId = source.readString();
            this.deliveryVehicleType = source.readString();
            this.deliveryAddress = source.readParcelable(DeliveryAddress.class.getClassLoader());
            this.deliveryTimeSlot = source.readString();
            this.deliveryRemarks = source.readString();
        }

        public DeliveryDetails() {
        }

        /**
         * Called by CREATOR; it mirrors writeToParcel read for read.
         */
        protected DeliveryDetails(Parcel in) {
            this.deliveryDate = in.readString();
            this.deliveryTimeSlotId = in.readString();
            this.deliveryVehicleType = in.readString();
            this.deliveryAddress = in.readParcelable(DeliveryAddress.class.getClassLoader());
            this.deliveryTimeSlot = in.readString();
            this.deliveryRemarks = in.readString();
        }

        /**
         * The Parcel framework looks up this static CREATOR field by name to rebuild instances.
         * newArray only allocates the array, so its slots start as null.
         */
        public static final Creator<DeliveryDetails> CREATOR = new Creator<DeliveryDetails>() {
            @Override
            public DeliveryDetails createFromParcel(Parcel source) {
                return new DeliveryDetails(source);
            }

            @Override
            public DeliveryDetails[] newArray(int size) {
                return new DeliveryDetails[size];
            }
        };
    }

    public static class DeliveryAddress  implements Parcelable {
        /**
         * Boxed Integer, so an address with no id keeps null instead of 0.
         */
        private Integer addressId;
        private String deliveryAddressLine2;
        private String deliveryAddressLine1;
        private String deliveryAddressLine3;
        private String pincode;
        private String deliveryContactName;
        private String deliveryContactNumber;
        /**
         * Package-private, unlike the other fields, and written to the Parcel as a single byte.
         */
        boolean fav;

        public Integer getAddressId() {
            return addressId;
        }

        public void setAddressId(Integer addressId) {
            this.addressId = addressId;
        }

        public String getDeliveryAddressLine2() {
            return deliveryAddressLine2;
        }

        public void setDeliveryAddressLine2(String deliveryAddressLine2) {
            this.deliveryAddressLine2 = deliveryAddressLine2;
        }

        public String getDeliveryAddressLine1() {
            return deliveryAddressLine1;
        }

        public void setDeliveryAddressLine1(String deliveryAddressLine1) {
            this.deliveryAddressLine1 = deliveryAddressLine1;
        }

        public String getDeliveryAddressLine3() {
            return deliveryAddressLine3;
        }

        public void setDeliveryAddressLine3(String deliveryAddressLine3) {
            this.deliveryAddressLine3 = deliveryAddressLine3;
        }

        public String getPincode() {
            return pincode;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public String getDeliveryContactName() {
            return deliveryContactName;
        }

        public void setDeliveryContactName(String deliveryContactName) {
            this.deliveryContactName = deliveryContactName;
        }

        public String getDeliveryContactNumber() {
            return deliveryContactNumber;
        }

        public void setDeliveryContactNumber(String deliveryContactNumber) {
            this.deliveryContactNumber = deliveryContactNumber;
        }

        public boolean isFav() {
            return fav;
        }

        public void setFav(boolean fav) {
            this.fav = fav;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The line order here (2, then 1, then 3) is part of the format. Reordering these
            // writes without reordering both readers would swap the address lines on the receiving
            // side.
            dest.writeString(this.deliveryAddressLine2);
            dest.writeString(this.deliveryAddressLine1);
            dest.writeString(this.deliveryAddressLine3);
            dest.writeString(this.pincode);
            // writeValue writes a type tag before the value, so a null addressId survives the
            // trip; readValue then returns null and the cast yields null.
            dest.writeValue(this.addressId);
            dest.writeString(this.deliveryContactName);
            dest.writeString(this.deliveryContactNumber);
            // The primitive boolean is stored as one byte, 1 for true and 0 for false. The readers
            // treat any non-zero byte as true.
            dest.writeByte(this.fav ? (byte) 1 : (byte) 0);
        }

        /**
         * Same read order as the Parcel constructor below. Any change to one of them has to be
         * made to both, and to writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.deliveryAddressLine2 = source.readString();
            this.deliveryAddressLine1 = source.readString();
            this.deliveryAddressLine3 = source.readString();
            this.pincode = source.readString();
            this.addressId = (Integer) source.readValue(Integer.class.getClassLoader());
            this.deliveryContactName = source.readString();
            this.deliveryContactNumber = source.readString();
            this.fav = source.readByte() != 0;
        }

        public DeliveryAddress() {
        }

        /**
         * Reached through CREATOR when a DeliveryDetails reads its nested address with
         * readParcelable.
         */
        protected DeliveryAddress(Parcel in) {
            this.deliveryAddressLine2 = in.readString();
            this.deliveryAddressLine1 = in.readString();
            this.deliveryAddressLine3 = in.readString();
            this.pincode = in.readString();
            this.addressId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.deliveryContactName = in.readString();
            this.deliveryContactNumber = in.readString();
            this.fav = in.readByte() != 0;
        }

        /**
         * Lets readParcelable in DeliveryDetails turn the stored class name back into a
         * DeliveryAddress.
         */
        public static final Creator<DeliveryAddress> CREATOR = new Creator<DeliveryAddress>() {
            @Override
            public DeliveryAddress createFromParcel(Parcel source) {
                return new DeliveryAddress(source);
            }

            @Override
            public DeliveryAddress[] newArray(int size) {
                return new DeliveryAddress[size];
            }
        };
    }

    public String getShippingLocationValue() {
        return shippingLocationValue;
    }

    public void setShippingLocationValue(String shippingLocationValue) {
        this.shippingLocationValue = shippingLocationValue;
    }

    public VehicleDetail getVehicleDetail() {
        return vehicleDetail;
    }

    public void setVehicleDetail(VehicleDetail vehicleDetail) {
        this.vehicleDetail = vehicleDetail;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller show up in this
     * model and in the next writeToParcel.
     */
    public ArrayList<OrderDetails> getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(ArrayList<OrderDetails> orderDetails) {
        this.orderDetails = orderDetails;
    }

    /**
     * Declared after its accessors. writeList writes each element through writeValue, so every
     * element has to be something a Parcel can write, as OrderDetails is.
     */
    private ArrayList<OrderDetails> orderDetails;

    /**
     * Vehicle and driver chosen for the delivery. Only vehicleNumber, driverName,
     * driverMobileNumber and isFav are parcelled, in that order. driverId and isDriverFav are left
     * out, so they are null on an instance rebuilt from a Parcel.
     */
    public static class VehicleDetail implements Parcelable {
        private String vehicleNumber;
        private String driverName;
        private String driverMobileNumber;
        /**
         * Boxed Boolean, so it can hold null as well as true or false. writeValue and readValue
         * carry all three states.
         */
        private Boolean isFav;
        private Integer driverId;

        /**
         * Kept separate from isFav, which appears to concern the vehicle entry; only isFav goes
         * into the Parcel.
         */
        private Boolean isDriverFav;
        public Integer getDriverId() {
            return driverId;
        }

        public void setDriverId(Integer driverId) {
            this.driverId = driverId;
        }

        public Boolean getDriverFav() {
            return isDriverFav;
        }

        public void setDriverFav(Boolean driverFav) {
            isDriverFav = driverFav;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public void setVehicleNumber(String vehicleNumber) {
            this.vehicleNumber = vehicleNumber;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverMobileNumber() {
            return driverMobileNumber;
        }

        public void setDriverMobileNumber(String driverMobileNumber) {
            this.driverMobileNumber = driverMobileNumber;
        }

        public Boolean getFav() {
            return isFav;
        }

        public void setFav(Boolean fav) {
            isFav = fav;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.vehicleNumber);
            dest.writeString(this.driverName);
            dest.writeString(this.driverMobileNumber);
            // Tagged value last. A reader that expects more fields after this one would read past
            // the end of the VehicleDetail block.
            dest.writeValue(this.isFav);
        }

        public void readFromParcel(Parcel source) {
            this.vehicleNumber = source.readString();
            this.driverName = source.readString();
            this.driverMobileNumber = source.readString();
            this.isFav = (Boolean) source.readValue(Boolean.class.getClassLoader());
        }

        public VehicleDetail() {
        }

        protected VehicleDetail(Parcel in) {
            this.vehicleNumber = in.readString();
            this.driverName = in.readString();
            this.driverMobileNumber = in.readString();
            this.isFav = (Boolean) in.readValue(Boolean.class.getClassLoader());
        }

        public static final Creator<VehicleDetail> CREATOR = new Creator<VehicleDetail>() {
            @Override
            public VehicleDetail createFromParcel(Parcel source) {
                return new VehicleDetail(source);
            }

            @Override
            public VehicleDetail[] newArray(int size) {
                return new VehicleDetail[size];
            }
        };
    }

    /**
     * One order line per retailer. quantity is kept as text and never parsed here. selfOrder is
     * written first as a tagged value, then the three strings in declaration order.
     */
    public static class OrderDetails  implements Parcelable {
        private Boolean selfOrder;
        private String retailerId;
        private String retailerName;
        private String quantity;

        public Boolean getSelfOrder() {
            return selfOrder;
        }

        public void setSelfOrder(Boolean selfOrder) {
            this.selfOrder = selfOrder;
        }

        public String getRetailerId() {
            return retailerId;
        }

        public void setRetailerId(String retailerId) {
            this.retailerId = retailerId;
        }

        public String getRetailerName() {
            return retailerName;
        }

        public void setRetailerName(String retailerName) {
            this.retailerName = retailerName;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue keeps selfOrder's null, true or false state, so a line whose ownership
            // was never set stays null after a round trip.
            dest.writeValue(this.selfOrder);
            dest.writeString(this.retailerId);
            dest.writeString(this.retailerName);
            dest.writeString(this.quantity);
        }

        public void readFromParcel(Parcel source) {
            this.selfOrder = (Boolean) source.readValue(Boolean.class.getClassLoader());
            this.retailerId = source.readString();
            this.retailerName = source.readString();
            this.quantity = source.readString();
        }

        public OrderDetails() {
        }

        protected OrderDetails(Parcel in) {
            this.selfOrder = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.retailerId = in.readString();
            this.retailerName = in.readString();
            this.quantity = in.readString();
        }

        public static final Creator<OrderDetails> CREATOR = new Creator<OrderDetails>() {
            @Override
            public OrderDetails createFromParcel(Parcel source) {
                return new OrderDetails(source);
            }

            @Override
            public OrderDetails[] newArray(int size) {
                return new OrderDetails[size];
            }
        };
    }

    public boolean isFav() {
        return isFav;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    /**
     * Returns 0 because no field holds a file descriptor; each nested class does the same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten values in a fixed order: shippingLocation, productType, productAlias,
     * deliveryDetails, vehicleDetail, shippingLocationValue, orderId, userId, the order list and
     * the fav byte. Example: if only productType is set, the Parcel receives null strings, two
     * null parcelables, a null list and byte 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shippingLocation);
        dest.writeString(this.productType);
        dest.writeString(this.productAlias);
        dest.writeParcelable(this.deliveryDetails, flags);
        dest.writeParcelable(this.vehicleDetail, flags);
        dest.writeString(this.shippingLocationValue);
        dest.writeString(this.orderId);
        dest.writeString(this.userId);
        // writeList puts a count before the elements, and a null list is written as a negative
        // count.
        dest.writeList(this.orderDetails);
        dest.writeByte(this.isFav ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites only the parcelled fields in place. Fields that are not in the Parcel, such as
     * customerName or the four flags, keep whatever values this instance already had.
     */
    public void readFromParcel(Parcel source) {
        this.shippingLocation = source.readString();
        this.productType = source.readString();
        this.productAlias = source.readString();
        this.deliveryDetails = source.readParcelable(DeliveryDetails.class.getClassLoader());
        this.vehicleDetail = source.readParcelable(VehicleDetail.class.getClassLoader());
        this.shippingLocationValue = source.readString();
        this.orderId = source.readString();
        this.userId = source.readString();
        // readList appends to the list it is given, so a fresh list is created first. An
        // orderDetails that was null when written therefore comes back as an empty ArrayList, not
        // null.
        this.orderDetails = new ArrayList<OrderDetails>();
        source.readList(this.orderDetails, OrderDetails.class.getClassLoader());
        this.isFav = source.readByte() != 0;
    }

    public RequestPlaceModel() {
    }

    /**
     * Mirrors readFromParcel on a new object, so the fields that are not parcelled stay at their
     * Java defaults.
     */
    protected RequestPlaceModel(Parcel in) {
        this.shippingLocation = in.readString();
        this.productType = in.readString();
        this.productAlias = in.readString();
        this.deliveryDetails = in.readParcelable(DeliveryDetails.class.getClassLoader());
        this.vehicleDetail = in.readParcelable(VehicleDetail.class.getClassLoader());
        this.shippingLocationValue = in.readString();
        this.orderId = in.readString();
        this.userId = in.readString();
        this.orderDetails = new ArrayList<OrderDetails>();
        in.readList(this.orderDetails, OrderDetails.class.getClassLoader());
        this.isFav = in.readByte() != 0;
    }

    /**
     * Entry point used when this model is read back from an Intent extra or Bundle with the
     * Parcelable APIs.
     */
    public static final Creator<RequestPlaceModel> CREATOR = new Creator<RequestPlaceModel>() {
        @Override
        public RequestPlaceModel createFromParcel(Parcel source) {
            return new RequestPlaceModel(source);
        }

        @Override
        public RequestPlaceModel[] newArray(int size) {
            return new RequestPlaceModel[size];
        }
    };

    /**
     * Plain holder for a single placed date. Unlike the other nested classes it is not Parcelable,
     * and no field of this model refers to it.
     */
    public static class OrderStatusDetails {
        private String orderPlacedDate;

        public String getOrderPlacedDate() {
            return orderPlacedDate;
        }

        public void setOrderPlacedDate(String orderPlacedDate) {
            this.orderPlacedDate = orderPlacedDate;
        }
    }

}
