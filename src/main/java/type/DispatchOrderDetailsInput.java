/*
 * Wraps an order reference, a date string and a list of OrderDetailsInput entries as a GraphQL
 * input object. The Builder holds each of the three fields as absent until its setter runs, and
 * build() passes the Inputs to the read-only object. marshaller() writes the two strings directly
 * and the list through a ListWriter that emits each element as a nested object via that element's
 * marshaller.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nullable;

public final class DispatchOrderDetailsInput implements InputType {
    private final @Nullable Input<String> sapOrderId;

    private final @Nullable Input<String> orderPlacedDate;

    /**
     * The list may be absent, explicitly null, or present, and each case is marshalled
     * differently: omitted, written as null, or written element by element.
     */
    private final @Nullable Input<List<OrderDetailsInput>> orderUserDetails;

    DispatchOrderDetailsInput(Input<String> sapOrderId, Input<String> orderPlacedDate,
            Input<List<OrderDetailsInput>> orderUserDetails) {
        this.sapOrderId = sapOrderId;
        this.orderPlacedDate = orderPlacedDate;
        this.orderUserDetails = orderUserDetails;
    }

    public @Nullable String sapOrderId() {
        return this.sapOrderId.value;
    }

    public @Nullable String orderPlacedDate() {
        return this.orderPlacedDate.value;
    }

    public @Nullable List<OrderDetailsInput> orderUserDetails() {
        return this.orderUserDetails.value;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            @Override public void marshal(InputFieldWriter writer) throws IOException {
                if (sapOrderId.defined) {
                    writer.writeString("sapOrderId", sapOrderId.value);
                }
                if (orderPlacedDate.defined) {
                    writer.writeString("orderPlacedDate", orderPlacedDate.value);
                }
                if (orderUserDetails.defined) {
                    // A null list gives writeList a null ListWriter, so the loop below is never
                    // reached; an empty list gives a ListWriter whose loop writes no items.
                    writer.writeList("orderUserDetails", orderUserDetails.value != null ? new InputFieldWriter.ListWriter() {
                        @Override public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                            // The loop runs when the writer calls write(), reading the field at
                            // that time, and keeps list order: three entries in the list become
                            // three nested objects in the same order.
                            for (OrderDetailsInput $item : orderUserDetails.value) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    } : null);
                }
            }
        };
    }

    public static final class Builder {
        private @Nullable Input<String> sapOrderId = Input.absent();

        private @Nullable Input<String> orderPlacedDate = Input.absent();

        private @Nullable Input<List<OrderDetailsInput>> orderUserDetails = Input.absent();

        Builder() {
        }

        public Builder sapOrderId(@Nullable String sapOrderId) {
            this.sapOrderId = Input.fromNullable(sapOrderId);
            return this;
        }

        public Builder orderPlacedDate(@Nullable String orderPlacedDate) {
            this.orderPlacedDate = Input.fromNullable(orderPlacedDate);
            return this;
        }

        /**
         * Wraps the list in a defined Input, so passing null yields an explicit null list rather
         * than an omitted key; calling the setter again replaces it.
         */
        public Builder orderUserDetails(@Nullable List<OrderDetailsInput> orderUserDetails) {
            this.orderUserDetails = Input.fromNullable(orderUserDetails);
            return this;
        }

        public DispatchOrderDetailsInput build() {
            return new DispatchOrderDetailsInput(sapOrderId, orderPlacedDate, orderUserDetails);
        }
    }
}
