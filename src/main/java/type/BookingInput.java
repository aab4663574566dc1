/*
 * Holds three optional values for a GraphQL input and writes them through Apollo's input
 * marshalling. A Builder starts each field absent, each setter replaces one field with a defined
 * Input, and build() passes the three Inputs to the package-private constructor. marshaller() then
 * emits serviceId and cementQuantity as ints and serviceDesc as a string.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

public final class BookingInput implements InputType {
    private final @Nullable Input<Integer> serviceId;

    private final @Nullable Input<String> serviceDesc;

    private final @Nullable Input<Integer> cementQuantity;

    BookingInput(Input<Integer> serviceId, Input<String> serviceDesc,
            Input<Integer> cementQuantity) {
        this.serviceId = serviceId;
        this.serviceDesc = serviceDesc;
        this.cementQuantity = cementQuantity;
    }

    public @Nullable Integer serviceId() {
        return this.serviceId.value;
    }

    public @Nullable String serviceDesc() {
        return this.serviceDesc.value;
    }

    public @Nullable Integer cementQuantity() {
        return this.cementQuantity.value;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            @Override public void marshal(InputFieldWriter writer) throws IOException {
                // Only defined fields are written; for example a builder given serviceId(7) and
                // nothing else yields a single serviceId entry of 7, with serviceDesc and
                // cementQuantity omitted rather than sent as null.
                if (serviceId.defined) {
                    writer.writeInt("serviceId", serviceId.value);
                }
                if (serviceDesc.defined) {
                    writer.writeString("serviceDesc", serviceDesc.value);
                }
                if (cementQuantity.defined) {
                    writer.writeInt("cementQuantity", cementQuantity.value);
                }
            }
        };
    }

    public static final class Builder {
        /**
         * Absent is the default, so a setter that is never called leaves its field out of the
         * serialized input.
         */
        private @Nullable Input<Integer> serviceId = Input.absent();

        private @Nullable Input<String> serviceDesc = Input.absent();

        private @Nullable Input<Integer> cementQuantity = Input.absent();

        Builder() {
        }

        public Builder serviceId(@Nullable Integer serviceId) {
            // Input.fromNullable marks the field defined even for a null argument, so
            // serviceId(null) sends an explicit null instead of omitting the key; calling a setter
            // again simply replaces the earlier Input.
            this.serviceId = Input.fromNullable(serviceId);
            return this;
        }

        public Builder serviceDesc(@Nullable String serviceDesc) {
            this.serviceDesc = Input.fromNullable(serviceDesc);
            return this;
        }

        public Builder cementQuantity(@Nullable Integer cementQuantity) {
            this.cementQuantity = Input.fromNullable(cementQuantity);
            return this;
        }

        public BookingInput build() {
            return new BookingInput(serviceId, serviceDesc, cementQuantity);
        }
    }
}
