/*
 * Holds an order-placement request as plain mutable state and lets Android pass it between
 * components inside a Parcel. The outer model nests one VehicleDetail, one EndUserOfMaterial and a
 * list of OrderDetails. Each of these four types writes its fields in a fixed order in
 * writeToParcel and reads them back in that same order in its Parcel constructor, which is reached
 * through its static CREATOR. Booleans travel as single bytes, and nested objects go through
 * writeParcelable or writeTypedList. So the outer read sequence stays correct only while each
 * nested type keeps its own write and read in step.
 */
package com.ralsazo.oua.models.multiretailerdev;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcel layout, in order: five strings, vehicleDetails, endUserOfMaterial, ten strings, eight
 * flag bytes, two strings, then the address list.
 */
public class V2RequestPlaceModel implements Parcelable {
    private String dealerSapcode;
    private String dealerMobileNumber;
    private String productType;
    private String productAlias;
    private String productUnit;
    /**
     * Sent with writeParcelable, so a null value comes back as null and a non-null value is
     * rebuilt through VehicleDetail.CREATOR.
     */
    private V2RequestPlaceModel.VehicleDetail vehicleDetails;
    /**
     * Sent the same way as vehicleDetails, through EndUserOfMaterial.CREATOR on the way back.
     */
    private V2RequestPlaceModel.EndUserOfMaterial endUserOfMaterial;
    private String shippingLocationValue;

    private String shippingLocation;
    private String device;
    private String orderPlacedDate;
    private String specialInstructions;
    private String deliveryDate;
    private String deliveryTimeSlot;
    private String deliveryTimeSlotId;

    private String deliveryVehicleType;
    private String stoNumber;
    /**
     * The eight flags from here to failedOrderDraft each travel as one byte in declaration order,
     * 1 for true and 0 for false.
     */
    private boolean parchi;
    private boolean revParchi;
    private boolean sto;
    private boolean scpi;
    private boolean parchiConsent;
    private boolean favourite;
    private boolean drafts;
    private boolean failedOrderDraft;
    private String userType;
    private String orderId;


    /**
     * Sent with writeTypedList and rebuilt with createTypedArrayList, so element order is kept, a
     * null list comes back null and an empty list comes back empty.
     */
    private ArrayList<OrderDetails> orderAddressDetails;

    public boolean isFailedOrderDraft() {
        return failedOrderDraft;
    }

    /**
     * Its byte is the last of the eight flag bytes, both when writing and when reading.
     */
    public void setFailedOrderDraft(boolean failedOrderDraft) {
        this.failedOrderDraft = failedOrderDraft;
    }

    /**
     * Used when a request is built field by field through the setters; every reference field
     * starts null and every flag starts false.
     */
    public V2RequestPlaceModel() {
    }

    /**
     * Rebuilds an instance from a Parcel made by writeToParcel. The Parcel is read in sequence, so
     * each read here must sit at the same position as its write. Adding a field to one method but
     * not the other shifts every later read, so a string would be read where a flag byte was
     * written.
     */
    protected V2RequestPlaceModel(Parcel in) {
        dealerSapcode = in.readString();
        dealerMobileNumber = in.readString();
        productType = in.readString();
        productAlias = in.readString();
        productUnit = in.readString();
        // The class loader lets the Parcel resolve the nested class name that writeParcelable
        // stored before the object's fields.
        vehicleDetails = in.readParcelable(VehicleDetail.class.getClassLoader());
        endUserOfMaterial = in.readParcelable(EndUserOfMaterial.class.getClassLoader());
        shippingLocationValue = in.readString();
        shippingLocation = in.readString();
        device = in.readString();
        orderPlacedDate = in.readString();
        specialInstructions = in.readString();
        deliveryDate = in.readString();
        deliveryTimeSlot = in.readString();
        deliveryTimeSlotId = in.readString();
        deliveryVehicleType = in.readString();
        stoNumber = in.readString();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0, so a true parchi
        // becomes 1 and reads back as 1 != 0, which is true.
        parchi = in.readByte() != 0;
        revParchi = in.readByte() != 0;
        sto = in.readByte() != 0;
        scpi = in.readByte() != 0;
        parchiConsent = in.readByte() != 0;
        favourite = in.readByte() != 0;
        drafts = in.readByte() != 0;
        failedOrderDraft = in.readByte() != 0;
        userType = in.readString();
        orderId = in.readString();
        // Reads the element count and then calls OrderDetails.CREATOR once per element; the -1
        // count written for a null list gives null here.
        orderAddressDetails = in.createTypedArrayList(OrderDetails.CREATOR);
    }

    public String getDealerSapcode() {
        return dealerSapcode;
    }

    public void setDealerSapcode(String val) {
        dealerSapcode = val;
    }

    public String getDealerMobileNumber() {
        return dealerMobileNumber;
    }

    public void setDealerMobileNumber(String dealerMobileNumber) {
        this.dealerMobileNumber = dealerMobileNumber;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String val) {
        productType = val;
    }

    public String getProductAlias() {
        return productAlias;
    }

    public void setProductAlias(String val) {
        productAlias = val;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String val) {
        productUnit = val;
    }

    public V2RequestPlaceModel.VehicleDetail getVehicleDetails() {
        return vehicleDetails;
    }

    public void setVehicleDetails(V2RequestPlaceModel.VehicleDetail val) {
        vehicleDetails = val;
    }

    public V2RequestPlaceModel.EndUserOfMaterial getEndUserOfMaterial() {
        return endUserOfMaterial;
    }

    public void setEndUserOfMaterial(V2RequestPlaceModel.EndUserOfMaterial val) {
        endUserOfMaterial = val;
    }

    public String getShippingLocationValue() {
        return shippingLocationValue;
    }

    public void setShippingLocationValue(String value) {
        shippingLocationValue = value;
    }

    public String getShippingLocation() {
        return shippingLocation;
    }

    public void setShippingLocation(String shippingLocation) {
        this.shippingLocation = shippingLocation;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getOrderPlacedDate() {
        return orderPlacedDate;
    }

    public void setOrderPlacedDate(String orderPlacedDate) {
        this.orderPlacedDate = orderPlacedDate;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public void setSpecialInstructions(String val) {
        specialInstructions = val;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String val) {
        deliveryDate = val;
    }

    public String getDeliveryTimeSlot() {
        return deliveryTimeSlot;
    }

    public void setDeliveryTimeSlot(String val) {
        deliveryTimeSlot = val;
    }

    public String getDeliveryTimeSlotId() {
        return deliveryTimeSlotId;
    }

    public void setDeliveryTimeSlotId(String val) {
        deliveryTimeSlotId = val;
    }

    public String getDeliveryVehicleType() {
        return deliveryVehicleType;
    }

    public void setDeliveryVehicleType(String deliveryVehicleType) {
        this.deliveryVehicleType = deliveryVehicleType;
    }

    public String getStoNumber() {
        return stoNumber;
    }

    public void setStoNumber(String val) {
        stoNumber = val;
    }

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

    public boolean isScpi() {
        return scpi;
    }

    public void setScpi(boolean scpi) {
        this.scpi = scpi;
    }

    public boolean isParchiConsent() {
        return parchiConsent;
    }

    public void setParchiConsent(boolean parchiConsent) {
        this.parchiConsent = parchiConsent;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public boolean isDrafts() {
        return drafts;
    }

    /**
     * The parameter named draft sets the drafts field.
     */
    public void setDrafts(boolean draft) {
        drafts = draft;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Returns the stored list itself, so additions or removals made by the caller change this
     * request.
     */
    public ArrayList<V2RequestPlaceModel.OrderDetails> getOrderAddressDetails() {
        return orderAddressDetails;
    }

    /**
     * Stores the caller's list reference as is; later changes to that list show up in this request
     * and in what writeToParcel sends.
     */
    public void setOrderAddressDetails(ArrayList<V2RequestPlaceModel.OrderDetails> val) {
        orderAddressDetails = val;
    }

    /**
     * Vehicle and driver data nested in a request. Unlike the outer class, it sends isFav and
     * driverId with writeValue, which puts a type tag before each value, while isDriverFav goes as
     * a plain byte.
     */
    public static class VehicleDetail implements Parcelable {
        private String vehicleNumber;
        private String driverName;
        private String driverMobileNumber;
        private boolean isFav;
        /**
         * Boxed so it can be null. writeValue records a null marker and readValue then returns
         * null, so an unset driver id stays null after a round trip instead of becoming 0.
         */
        private Integer driverId;
        private boolean isDriverFav;

        public Integer getDriverId() {
            return this.driverId;
        }

        public void setDriverId(Integer driverId) {
            this.driverId = driverId;
        }

        /**
         * Returns isDriverFav, which is a separate flag from the one getFav returns.
         */
        public boolean getDriverFav() {
            return this.isDriverFav;
        }

        public void setDriverFav(boolean driverFav) {
            this.isDriverFav = driverFav;
        }

        public VehicleDetail() {
        }

        /**
         * Reads the three strings, the boxed flag and the driver fields in the order writeToParcel
         * writes them.
         */
        protected VehicleDetail(Parcel in) {
            vehicleNumber = in.readString();
            driverName = in.readString();
            driverMobileNumber = in.readString();
            // isFav is primitive, so writeValue was always given a Boolean and readValue returns a
            // Boolean for the cast to unbox.
            isFav = (boolean) in.readValue(boolean.class.getClassLoader());
            driverId = (Integer) in.readValue(Integer.class.getClassLoader());
            isDriverFav = in.readByte() != 0;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public void setVehicleNumber(String val) {
            vehicleNumber = val;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String val) {
            driverName = val;
        }

        public String getDriverMobileNumber() {
            return driverMobileNumber;
        }

        public void setDriverMobileNumber(String val) {
            driverMobileNumber = val;
        }

        /**
         * Reads isFav, the flag that goes through writeValue rather than as a byte.
         */
        public boolean getFav() {
            return isFav;
        }

        public void setFav(boolean val) {
            isFav = val;
        }

        /**
         * Zero, because no file descriptors are among the written values.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.vehicleNumber);
            dest.writeString(this.driverName);
            dest.writeString(this.driverMobileNumber);
            // Written as a tagged boxed value, not a byte, so both readers must use readValue at
            // this position.
            dest.writeValue(this.isFav);
            dest.writeValue(this.driverId);
            dest.writeByte((byte) (this.isDriverFav ? 1 : 0));
        }

        /**
         * Refills an existing instance in the same order as the Parcel constructor, for callers
         * that reuse an object instead of going through CREATOR. Both readers must change together
         * with writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.vehicleNumber = source.readString();
            this.driverName = source.readString();
            this.driverMobileNumber = source.readString();
            this.isFav = (boolean) source.readValue(boolean.class.getClassLoader());
            this.driverId = (Integer) source.readValue(Integer.class.getClassLoader());
            this.isDriverFav = source.readByte() != 0;
        }

        /**
         * Android looks up this static field by name when readParcelable rebuilds vehicleDetails;
         * newArray supplies typed arrays of the requested size.
         */
        public static final Parcelable.Creator<VehicleDetail> CREATOR = new Parcelable.Creator<VehicleDetail>() {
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
     * Three strings nested in a request, written and read in the order code, contactPerson,
     * mobileNumber, and rebuilt through CREATOR when the outer request is read.
     */
    public static class EndUserOfMaterial implements Parcelable {
        public EndUserOfMaterial() {
        }

        ;

        /**
         * Package-private, so other classes in this package can read or change these fields
         * without the accessors.
         */
        String code, contactPerson, mobileNumber;

        /**
         * Reads the three strings in the same order writeToParcel writes them; a null string
         * written there comes back as null.
         */
        protected EndUserOfMaterial(Parcel in) {
            code = in.readString();
            contactPerson = in.readString();
            mobileNumber = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(contactPerson);
            dest.writeString(mobileNumber);
        }

        /**
         * Zero, because only strings are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the outer class's readParcelable call to rebuild endUserOfMaterial.
         */
        public static final Creator<EndUserOfMaterial> CREATOR = new Creator<EndUserOfMaterial>() {
            @Override
            public EndUserOfMaterial createFromParcel(Parcel in) {
                return new EndUserOfMaterial(in);
            }

            @Override
            public EndUserOfMaterial[] newArray(int size) {
                return new EndUserOfMaterial[size];
            }
        };

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public void setContactPerson(String val) {
            contactPerson = val;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String val) {
            mobileNumber = val;
        }
    }


    /**
     * One delivery address entry of a request, held in the outer class's orderAddressDetails list
     * and rebuilt once per element when that list is read.
     */
    public static class OrderDetails implements Parcelable {
        private String customerCode;
        private String customerName;
        private String shipTo;
        private String postalCode;
        /**
         * Kept as a string; nothing here parses it or checks its range.
         */
        private String orderQuantity;
        private String mobNumber;
        private String deliveryAdd1;
        private String deliveryAdd2;
        private String deliveryAdd3;
        private boolean selfOrder;
        private boolean favoriteAddress;
        private String region;

        public OrderDetails() {
        }

        /**
         * Nine strings, two flag bytes and the region, in the same order writeToParcel writes them.
         */
        protected OrderDetails(Parcel in) {
            customerCode = in.readString();
            customerName = in.readString();
            shipTo = in.readString();
            postalCode = in.readString();
            orderQuantity = in.readString();
            mobNumber = in.readString();
            deliveryAdd1 = in.readString();
            deliveryAdd2 = in.readString();
            deliveryAdd3 = in.readString();
            selfOrder = in.readByte() != 0;
            favoriteAddress = in.readByte() != 0;
            region = in.readString();
        }


        /**
         * getDeliveryAdd1 and getDeliveryAddressLine1 read the same field, and the matching pairs
         * for deliveryAdd2 and deliveryAdd3 do the same, so a value set through either name is
         * seen through both.
         */
        public String getDeliveryAdd1() {
            return deliveryAdd1;
        }

        public void setDeliveryAdd1(String deliveryAdd1) {
            this.deliveryAdd1 = deliveryAdd1;
        }

        public String getDeliveryAdd2() {
            return deliveryAdd2;
        }

        public void setDeliveryAdd2(String deliveryAdd2) {
            this.deliveryAdd2 = deliveryAdd2;
        }

        public String getDeliveryAdd3() {
            return deliveryAdd3;
        }

        public void setDeliveryAdd3(String deliveryAdd3) {
            this.deliveryAdd3 = deliveryAdd3;
        }


        /**
         * Sent as a byte right after selfOrder.
         */
        public boolean isFavoriteAddress() {
            return favoriteAddress;
        }

        public void setFavoriteAddress(boolean favoriteAddress) {
            this.favoriteAddress = favoriteAddress;
        }


        public String getCustomerCode() {
            return customerCode;
        }

        public void setCustomerCode(String customerCode) {
            this.customerCode = customerCode;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getShipTo() {
            return shipTo;
        }

        public void setShipTo(String shipTo) {
            this.shipTo = shipTo;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public String getOrderQuantity() {
            return orderQuantity;
        }

        public void setOrderQuantity(String val) {
            orderQuantity = val;
        }

        public String getMobNumber() {
            return mobNumber;
        }

        public void setMobNumber(String val) {
            mobNumber = val;
        }

        /**
         * Second name for deliveryAdd2: a value set here is what getDeliveryAdd2 returns, and the
         * other way round.
         */
        public String getDeliveryAddressLine2() {
            return deliveryAdd2;
        }

        public void setDeliveryAddressLine2(String deliveryAdd2) {
            this.deliveryAdd2 = deliveryAdd2;
        }

        /**
         * Second name for deliveryAdd1, sharing its field with getDeliveryAdd1.
         */
        public String getDeliveryAddressLine1() {
            return deliveryAdd1;
        }

        public void setDeliveryAddressLine1(String deliveryAdd1) {
            this.deliveryAdd1 = deliveryAdd1;
        }

        /**
         * Second name for deliveryAdd3, sharing its field with getDeliveryAdd3.
         */
        public String getDeliveryAddressLine3() {
            return deliveryAdd3;
        }

        public void setDeliveryAddressLine3(String deliveryAdd3) {
            this.deliveryAdd3 = deliveryAdd3;
        }

        public boolean isSelfOrder() {
            return selfOrder;
        }

        public void setSelfOrder(boolean selfOrder) {
            this.selfOrder = selfOrder;
        }

        /**
         * Zero, because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here must match the OrderDetails Parcel constructor exactly, because the outer
         * createTypedArrayList calls that constructor for each element in turn.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(customerCode);
            dest.writeString(customerName);
            dest.writeString(shipTo);
            dest.writeString(postalCode);
            dest.writeString(orderQuantity);
            dest.writeString(mobNumber);
            dest.writeString(deliveryAdd1);
            dest.writeString(deliveryAdd2);
            dest.writeString(deliveryAdd3);
            dest.writeByte((byte) (selfOrder ? 1 : 0));
            dest.writeByte((byte) (favoriteAddress ? 1 : 0));
            dest.writeString(region);
        }

        /**
         * Passed to createTypedArrayList by the outer class; newArray gives typed arrays of the
         * requested size.
         */
        public static final Creator<OrderDetails> CREATOR = new Creator<OrderDetails>() {
            @Override
            public OrderDetails createFromParcel(Parcel in) {
                return new OrderDetails(in);
            }

            @Override
            public OrderDetails[] newArray(int size) {
                return new OrderDetails[size];
            }
        };

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }
    }


    /**
     * Writes the fields in the order the Parcel constructor reads them, and passes flags on to the
     * nested writeParcelable calls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dealerSapcode);
        dest.writeString(dealerMobileNumber);
        dest.writeString(productType);
        dest.writeString(productAlias);
        dest.writeString(productUnit);
        // writeParcelable stores the class name and then calls VehicleDetail.writeToParcel, or
        // writes a null marker if vehicleDetails is null.
        dest.writeParcelable(vehicleDetails, flags);
        dest.writeParcelable(endUserOfMaterial, flags);
        dest.writeString(shippingLocationValue);
        dest.writeString(shippingLocation);
        dest.writeString(device);
        dest.writeString(orderPlacedDate);
        dest.writeString(specialInstructions);
        dest.writeString(deliveryDate);
        dest.writeString(deliveryTimeSlot);
        dest.writeString(deliveryTimeSlotId);
        dest.writeString(deliveryVehicleType);
        dest.writeString(stoNumber);
        // Each flag becomes one byte; for example, drafts true and favourite false give 1 and 0 at
        // their two positions.
        dest.writeByte((byte) (parchi ? 1 : 0));
        dest.writeByte((byte) (revParchi ? 1 : 0));
        dest.writeByte((byte) (sto ? 1 : 0));
        dest.writeByte((byte) (scpi ? 1 : 0));
        dest.writeByte((byte) (parchiConsent ? 1 : 0));
        dest.writeByte((byte) (favourite ? 1 : 0));
        dest.writeByte((byte) (drafts ? 1 : 0));
        dest.writeByte((byte) (failedOrderDraft ? 1 : 0));
        dest.writeString(userType);
        dest.writeString(orderId);
        // For a list of two addresses, this writes the count 2 and then each entry behind a
        // presence marker through OrderDetails.writeToParcel. On the way back,
        // createTypedArrayList reads 2 and calls OrderDetails.CREATOR twice.
        dest.writeTypedList(orderAddressDetails);
    }

    /**
     * Zero, because none of the values written here, nested ones included, are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static field to rebuild a request from a Parcel; it calls the Parcel
     * constructor, and newArray gives typed arrays of the requested size.
     */
    public static final Creator<V2RequestPlaceModel> CREATOR = new Creator<V2RequestPlaceModel>() {
        @Override
        public V2RequestPlaceModel createFromParcel(Parcel in) {
            return new V2RequestPlaceModel(in);
        }

        @Override
        public V2RequestPlaceModel[] newArray(int size) {
            return new V2RequestPlaceModel[size];
        }
    };
}
