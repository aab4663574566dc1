/*
 * Groups ten scalar values and an optional nested DeliveryAddressVOInput into one GraphQL input
 * object. The Builder starts all eleven fields absent, each setter wraps its argument in a defined
 * Input, and build() passes them positionally to the constructor. When marshalled, defined fields
 * are written in declaration order as strings, a boolean for gpsenabled, and a nested object for
 * deliveryAddress, whose own marshaller decides which of its address keys appear.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

public final class DeliveryDetailVOInput implements InputType {
    private final @Nullable Input<String> responseMessage;

    private final @Nullable Input<String> orderIdSAP;

    private final @Nullable Input<String> deliveryRemarks;

    /**
     * deliveryDate, deliveryTimeSlot and the other text fields are plain Strings; no format is
     * checked here, so whatever text is set is sent unchanged.
     */
    private final @Nullable Input<String> deliveryDate;

    private final @Nullable Input<String> deliveryTimeSlot;

    private final @Nullable Input<String> deliveryTimeSlotId;

    private final @Nullable Input<String> deliveryVehicleType;

    /**
     * gpsenabled is a boxed Boolean held in an Input, so it has three outcomes when marshalled:
     * omitted, true or false, or explicit null.
     */
    private final @Nullable Input<Boolean> gpsenabled;

    private final @Nullable Input<String> diNo;

    private final @Nullable Input<String> eta;

    /**
     * Holds another input object rather than a scalar; its contents are serialized by delegating
     * to that object's marshaller.
     */
    private final @Nullable Input<DeliveryAddressVOInput> deliveryAddress;

    /**
     * Argument order must match the call in Builder.build(), since nine parameters share the type
     * Input<String> and a swap would compile without error.
     */
    DeliveryDetailVOInput(Input<String> responseMessage, Input<String> orderIdSAP,
            Input<String> deliveryRemarks, Input<String> deliveryDate,
            Input<String> deliveryTimeSlot, Input<String> deliveryTimeSlotId,
            Input<String> deliveryVehicleType, Input<Boolean> gpsenabled, Input<String> diNo,
            Input<String> eta, Input<DeliveryAddressVOInput> deliveryAddress) {
        this.responseMessage = responseMessage;
        this.orderIdSAP = orderIdSAP;
        this.deliveryRemarks = deliveryRemarks;
        this.deliveryDate = deliveryDate;
        this.deliveryTimeSlot = deliveryTimeSlot;
        this.deliveryTimeSlotId = deliveryTimeSlotId;
        this.deliveryVehicleType = deliveryVehicleType;
        this.gpsenabled = gpsenabled;
        this.diNo = diNo;
        this.eta = eta;
        this.deliveryAddress = deliveryAddress;
    }

    public @Nullable String responseMessage() {
        return this.responseMessage.value;
    }

    public @Nullable String orderIdSAP() {
        return this.orderIdSAP.value;
    }

    public @Nullable String deliveryRemarks() {
        return this.deliveryRemarks.value;
    }

    public @Nullable String deliveryDate() {
        return this.deliveryDate.value;
    }

    public @Nullable String deliveryTimeSlot() {
        return this.deliveryTimeSlot.value;
    }

    public @Nullable String deliveryTimeSlotId() {
        return this.deliveryTimeSlotId.value;
    }

    public @Nullable String deliveryVehicleType() {
        return this.deliveryVehicleType.value;
    }

    public @Nullable Boolean gpsenabled() {
        return this.gpsenabled.value;
    }

    public @Nullable String diNo() {
        return this.diNo.value;
    }

    public @Nullable String eta() {
        return this.eta.value;
    }

    /**
     * Returns the nested address object itself, or null when the field was never set or was set to
     * null.
     */
    public @Nullable DeliveryAddressVOInput deliveryAddress() {
        return this.deliveryAddress.value;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            // Writes only defined fields; a builder given orderIdSAP and deliveryAddress yields
            // two keys, the second containing whatever keys the address builder had set.
            @Override public void marshal(InputFieldWriter writer) throws IOException {
                if (responseMessage.defined) {
                    writer.writeString("responseMessage", responseMessage.value);
                }
                if (orderIdSAP.defined) {
                    writer.writeString("orderIdSAP", orderIdSAP.value);
                }
                if (deliveryRemarks.defined) {
                    writer.writeString("deliveryRemarks", deliveryRemarks.value);
                }
                if (deliveryDate.defined) {
                    writer.writeString("deliveryDate", deliveryDate.value);
                }
                if (deliveryTimeSlot.defined) {
                    writer.writeString("deliveryTimeSlot", deliveryTimeSlot.value);
                }
                if (deliveryTimeSlotId.defined) {
                    writer.writeString("deliveryTimeSlotId", deliveryTimeSlotId.value);
                }
                if (deliveryVehicleType.defined) {
                    writer.writeString("deliveryVehicleType", deliveryVehicleType.value);
                }
                if (gpsenabled.defined) {
                    // writeBoolean is used here because gpsenabled is the only Boolean field;
                    // every other scalar goes through writeString.
                    writer.writeBoolean("gpsenabled", gpsenabled.value);
                }
                if (diNo.defined) {
                    writer.writeString("diNo", diNo.value);
                }
                if (eta.defined) {
                    writer.writeString("eta", eta.value);
                }
                if (deliveryAddress.defined) {
                    // A defined address with a non-null value is written through its own
                    // marshaller, so absent fields inside it are omitted too; a defined null is
                    // passed as a null marshaller, and the check keeps marshaller() from being
                    // called on null.
                    writer.writeObject("deliveryAddress", deliveryAddress.value != null ? deliveryAddress.value.marshaller() : null);
                }
            }
        };
    }

    /**
     * Mutable builder with chained setters; a field whose setter is never called stays absent and
     * never reaches the writer.
     */
    public static final class Builder {
        private @Nullable Input<String> responseMessage = Input.absent();

        private @Nullable Input<String> orderIdSAP = Input.absent();

        private @Nullable Input<String> deliveryRemarks = Input.absent();

        private @Nullable Input<String> deliveryDate = Input.absent();

        private @Nullable Input<String> deliveryTimeSlot = Input.absent();

        private @Nullable Input<String> deliveryTimeSlotId = Input.absent();

        private @Nullable Input<String> deliveryVehicleType = Input.absent();

        private @Nullable Input<Boolean> gpsenabled = Input.absent();

        private @Nullable Input<String> diNo = Input.absent();

        private @Nullable Input<String> eta = Input.absent();

        private @Nullable Input<DeliveryAddressVOInput> deliveryAddress = Input.absent();

        Builder() {
        }

        public Builder responseMessage(@Nullable String responseMessage) {
            this.responseMessage = Input.fromNullable(responseMessage);
            return this;
        }

        public Builder orderIdSAP(@Nullable String orderIdSAP) {
            this.orderIdSAP = Input.fromNullable(orderIdSAP);
            return this;
        }

        public Builder deliveryRemarks(@Nullable String deliveryRemarks) {
            this.deliveryRemarks = Input.fromNullable(deliveryRemarks);
            return this;
        }

        public Builder deliveryDate(@Nullable String deliveryDate) {
            this.deliveryDate = Input.fromNullable(deliveryDate);
            return this;
        }

        public Builder deliveryTimeSlot(@Nullable String deliveryTimeSlot) {
            this.deliveryTimeSlot = Input.fromNullable(deliveryTimeSlot);
            return this;
        }

        public Builder deliveryTimeSlotId(@Nullable String deliveryTimeSlotId) {
            this.deliveryTimeSlotId = Input.fromNullable(deliveryTimeSlotId);
            return this;
        }

        public Builder deliveryVehicleType(@Nullable String deliveryVehicleType) {
            this.deliveryVehicleType = Input.fromNullable(deliveryVehicleType);
            return this;
        }

        public Builder gpsenabled(@Nullable Boolean gpsenabled) {
            this.gpsenabled = Input.fromNullable(gpsenabled);
            return this;
        }

        public Builder diNo(@Nullable String diNo) {
            this.diNo = Input.fromNullable(diNo);
            return this;
        }

        public Builder eta(@Nullable String eta) {
            this.eta = Input.fromNullable(eta);
            return this;
        }

        /**
         * Stores an already built DeliveryAddressVOInput, so that object is built first with its
         * own Builder; passing null gives an explicit null address.
         */
        public Builder deliveryAddress(@Nullable DeliveryAddressVOInput deliveryAddress) {
            this.deliveryAddress = Input.fromNullable(deliveryAddress);
            return this;
        }

        /**
         * Captures the current Inputs; because setters assign new Input objects, later setter
         * calls do not alter an object already returned.
         */
        public DeliveryDetailVOInput build() {
            return new DeliveryDetailVOInput(responseMessage, orderIdSAP, deliveryRemarks,
                    deliveryDate, deliveryTimeSlot, deliveryTimeSlotId, deliveryVehicleType,
                    gpsenabled, diNo, eta, deliveryAddress);
        }
    }
}
