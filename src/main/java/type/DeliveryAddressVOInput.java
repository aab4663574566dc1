/*
 * Carries a delivery address, its contact details and related codes as an optional-field GraphQL
 * input object. Values go in through the nested Builder, which starts all fourteen fields as
 * absent and turns each setter call into a defined Input. build() passes those Inputs positionally
 * to the package-private constructor, and the resulting object is read-only. marshaller()
 * serializes the defined fields in declaration order, thirteen as strings and addressId as an int.
 * The same marshaller is called when this object is nested inside DeliveryDetailVOInput.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

public final class DeliveryAddressVOInput implements InputType {
    /**
     * Every field is an Input wrapper so that two states survive until marshalling: absent (never
     * set, left out of the request) and defined (set, possibly to null, and written).
     */
    private final @Nullable Input<String> responseMessage;

    private final @Nullable Input<String> deliveryAddressLine1;

    private final @Nullable Input<String> deliveryAddressLine2;

    private final @Nullable Input<String> deliveryAddressLine3;

    private final @Nullable Input<String> deliveryCity;

    private final @Nullable Input<String> deliveryState;

    private final @Nullable Input<String> deliveryContactName;

    private final @Nullable Input<String> deliveryContactNumber;

    /**
     * pincode is a String, so it is written as text and any leading zeros in the value passed in
     * are kept.
     */
    private final @Nullable Input<String> pincode;

    /**
     * addressId is the only numeric field here; it is marshalled with writeInt, while every other
     * field uses writeString.
     */
    private final @Nullable Input<Integer> addressId;

    private final @Nullable Input<String> customerCode;

    private final @Nullable Input<String> companyName;

    private final @Nullable Input<String> stateCode;

    private final @Nullable Input<String> cityCode;

    /**
     * Parameters are positional and thirteen share the type Input<String>, so swapping two of them
     * still compiles; the argument order in Builder.build() must match this list exactly.
     */
    DeliveryAddressVOInput(Input<String> responseMessage, Input<String> deliveryAddressLine1,
            Input<String> deliveryAddressLine2, Input<String> deliveryAddressLine3,
            Input<String> deliveryCity, Input<String> deliveryState,
            Input<String> deliveryContactName, Input<String> deliveryContactNumber,
            Input<String> pincode, Input<Integer> addressId, Input<String> customerCode,
            Input<String> companyName, Input<String> stateCode, Input<String> cityCode) {
        this.responseMessage = responseMessage;
        this.deliveryAddressLine1 = deliveryAddressLine1;
        this.deliveryAddressLine2 = deliveryAddressLine2;
        this.deliveryAddressLine3 = deliveryAddressLine3;
        this.deliveryCity = deliveryCity;
        this.deliveryState = deliveryState;
        this.deliveryContactName = deliveryContactName;
        this.deliveryContactNumber = deliveryContactNumber;
        this.pincode = pincode;
        this.addressId = addressId;
        this.customerCode = customerCode;
        this.companyName = companyName;
        this.stateCode = stateCode;
        this.cityCode = cityCode;
    }

    /**
     * Each accessor unwraps the stored Input and returns null both for an absent field and for one
     * explicitly set to null, so these getters cannot show whether a key will appear in the
     * serialized input.
     */
    public @Nullable String responseMessage() {
        return this.responseMessage.value;
    }

    public @Nullable String deliveryAddressLine1() {
        return this.deliveryAddressLine1.value;
    }

    public @Nullable String deliveryAddressLine2() {
        return this.deliveryAddressLine2.value;
    }

    public @Nullable String deliveryAddressLine3() {
        return this.deliveryAddressLine3.value;
    }

    public @Nullable String deliveryCity() {
        return this.deliveryCity.value;
    }

    public @Nullable String deliveryState() {
        return this.deliveryState.value;
    }

    public @Nullable String deliveryContactName() {
        return this.deliveryContactName.value;
    }

    public @Nullable String deliveryContactNumber() {
        return this.deliveryContactNumber.value;
    }

    public @Nullable String pincode() {
        return this.pincode.value;
    }

    public @Nullable Integer addressId() {
        return this.addressId.value;
    }

    public @Nullable String customerCode() {
        return this.customerCode.value;
    }

    public @Nullable String companyName() {
        return this.companyName.value;
    }

    public @Nullable String stateCode() {
        return this.stateCode.value;
    }

    public @Nullable String cityCode() {
        return this.cityCode.value;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            // Each block checks defined before writing, so the output holds exactly the keys whose
            // setters were called; for instance a builder given only deliveryCity and pincode
            // produces an object with those two keys and nothing else.
            @Override public void marshal(InputFieldWriter writer) throws IOException {
                // Keys are written in field declaration order; a field added to the class also
                // needs its own block here, or it will be stored but never written.
                if (responseMessage.defined) {
                    writer.writeString("responseMessage", responseMessage.value);
                }
                if (deliveryAddressLine1.defined) {
                    writer.writeString("deliveryAddressLine1", deliveryAddressLine1.value);
                }
                if (deliveryAddressLine2.defined) {
                    writer.writeString("deliveryAddressLine2", deliveryAddressLine2.value);
                }
                if (deliveryAddressLine3.defined) {
                    writer.writeString("deliveryAddressLine3", deliveryAddressLine3.value);
                }
                if (deliveryCity.defined) {
                    writer.writeString("deliveryCity", deliveryCity.value);
                }
                if (deliveryState.defined) {
                    writer.writeString("deliveryState", deliveryState.value);
                }
                if (deliveryContactName.defined) {
                    writer.writeString("deliveryContactName", deliveryContactName.value);
                }
                if (deliveryContactNumber.defined) {
                    writer.writeString("deliveryContactNumber", deliveryContactNumber.value);
                }
                if (pincode.defined) {
                    writer.writeString("pincode", pincode.value);
                }
                if (addressId.defined) {
                    // A defined addressId that holds null is passed to writeInt unchanged rather
                    // than being skipped.
                    writer.writeInt("addressId", addressId.value);
                }
                if (customerCode.defined) {
                    writer.writeString("customerCode", customerCode.value);
                }
                if (companyName.defined) {
                    writer.writeString("companyName", companyName.value);
                }
                if (stateCode.defined) {
                    writer.writeString("stateCode", stateCode.value);
                }
                if (cityCode.defined) {
                    writer.writeString("cityCode", cityCode.value);
                }
            }
        };
    }

    /**
     * Each setter returns this, so calls chain; all fields start absent, so any setter left
     * uncalled keeps its key out of the built object's serialized form.
     */
    public static final class Builder {
        private @Nullable Input<String> responseMessage = Input.absent();

        private @Nullable Input<String> deliveryAddressLine1 = Input.absent();

        private @Nullable Input<String> deliveryAddressLine2 = Input.absent();

        private @Nullable Input<String> deliveryAddressLine3 = Input.absent();

        private @Nullable Input<String> deliveryCity = Input.absent();

        private @Nullable Input<String> deliveryState = Input.absent();

        private @Nullable Input<String> deliveryContactName = Input.absent();

        private @Nullable Input<String> deliveryContactNumber = Input.absent();

        private @Nullable Input<String> pincode = Input.absent();

        private @Nullable Input<Integer> addressId = Input.absent();

        private @Nullable Input<String> customerCode = Input.absent();

        private @Nullable Input<String> companyName = Input.absent();

        private @Nullable Input<String> stateCode = Input.absent();

        private @Nullable Input<String> cityCode = Input.absent();

        Builder() {
        }

        /**
         * Input.fromNullable marks the field defined whatever the argument, so
         * responseMessage(null) yields an explicit null, unlike never calling the setter; a second
         * call overwrites the first.
         */
        public Builder responseMessage(@Nullable String responseMessage) {
            this.responseMessage = Input.fromNullable(responseMessage);
            return this;
        }

        public Builder deliveryAddressLine1(@Nullable String deliveryAddressLine1) {
            this.deliveryAddressLine1 = Input.fromNullable(deliveryAddressLine1);
            return this;
        }

        public Builder deliveryAddressLine2(@Nullable String deliveryAddressLine2) {
            this.deliveryAddressLine2 = Input.fromNullable(deliveryAddressLine2);
            return this;
        }

        public Builder deliveryAddressLine3(@Nullable String deliveryAddressLine3) {
            this.deliveryAddressLine3 = Input.fromNullable(deliveryAddressLine3);
            return this;
        }

        public Builder deliveryCity(@Nullable String deliveryCity) {
            this.deliveryCity = Input.fromNullable(deliveryCity);
            return this;
        }

        public Builder deliveryState(@Nullable String deliveryState) {
            this.deliveryState = Input.fromNullable(deliveryState);
            return this;
        }

        public Builder deliveryContactName(@Nullable String deliveryContactName) {
            this.deliveryContactName = Input.fromNullable(deliveryContactName);
            return this;
        }

        public Builder deliveryContactNumber(@Nullable String deliveryContactNumber) {
            this.deliveryContactNumber = Input.fromNullable(deliveryContactNumber);
            return this;
        }

        public Builder pincode(@Nullable String pincode) {
            this.pincode = Input.fromNullable(pincode);
            return this;
        }

        /**
         * Takes a boxed Integer so null can be passed; the value is not range-checked here and is
         * later written with writeInt.
         */
        public Builder addressId(@Nullable Integer addressId) {
            this.addressId = Input.fromNullable(addressId);
            return this;
        }

        public Builder customerCode(@Nullable String customerCode) {
            this.customerCode = Input.fromNullable(customerCode);
            return this;
        }

        public Builder companyName(@Nullable String companyName) {
            this.companyName = Input.fromNullable(companyName);
            return this;
        }

        public Builder stateCode(@Nullable String stateCode) {
            this.stateCode = Input.fromNullable(stateCode);
            return this;
        }

        public Builder cityCode(@Nullable String cityCode) {
            this.cityCode = Input.fromNullable(cityCode);
            return this;
        }

        /**
         * Hands over the Builder's current Input objects; later setter calls replace the Builder's
         * fields with new Inputs and so do not change an object already built.
         */
        public DeliveryAddressVOInput build() {
            return new DeliveryAddressVOInput(responseMessage, deliveryAddressLine1,
                    deliveryAddressLine2, deliveryAddressLine3, deliveryCity, deliveryState,
                    deliveryContactName, deliveryContactNumber, pincode, addressId, customerCode,
                    companyName, stateCode, cityCode);
        }
    }
}
