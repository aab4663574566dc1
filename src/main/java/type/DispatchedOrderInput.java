/*
 * Holds the optional fields of one dispatched-order GraphQL input object and serializes them
 * through Apollo's marshaller. Callers fill a Builder, whose fields all start as absent Inputs.
 * Each setter wraps its argument with Input.fromNullable, so a call with null still marks that
 * field defined. build() hands the fourteen Inputs to the package-private constructor, and
 * marshaller() later walks them in a fixed order, writing only defined fields. Nested values are
 * delegated: feedbackDetail goes through its own marshaller, and so does each orderDetails entry.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Every field is final and the class exposes only reads, so a built instance keeps the same Input
 * objects for its lifetime.
 */
public final class DispatchedOrderInput implements InputType {
  /**
   * Each Input pairs a value with a defined flag. When defined is false the field is left out of
   * the serialized object; when defined is true and the value is null, an explicit null is sent.
   */
  private final @Nullable Input<String> shipToId;

  private final @Nullable Input<String> productId;

  private final @Nullable Input<String> productAlias;

  private final @Nullable Input<String> totalOrderQuantity;

  private final @Nullable Input<String> vehicleNumber;

  private final @Nullable Input<String> dispatchSource;

  private final @Nullable Input<String> transporterName;

  private final @Nullable Input<String> entityName;

  private final @Nullable Input<String> customerId;

  private final @Nullable Input<String> customerName;

  private final @Nullable Input<String> gpsStatus;

  private final @Nullable Input<String> incoTerm;

  private final @Nullable Input<FeedbackDetailVOInput> feedbackDetail;

  private final @Nullable Input<List<DispatchOrderDetailsInput>> orderDetails;

  /**
   * Package-private, so code outside this package goes through builder(). The Builder always
   * passes non-null Input objects, which the accessors and the marshaller dereference without
   * checks.
   */
  DispatchedOrderInput(@Nullable Input<String> shipToId, @Nullable Input<String> productId,
      @Nullable Input<String> productAlias, @Nullable Input<String> totalOrderQuantity,
      @Nullable Input<String> vehicleNumber, @Nullable Input<String> dispatchSource,
      @Nullable Input<String> transporterName, @Nullable Input<String> entityName,
      @Nullable Input<String> customerId, @Nullable Input<String> customerName,
      @Nullable Input<String> gpsStatus, @Nullable Input<String> incoTerm,
      @Nullable Input<FeedbackDetailVOInput> feedbackDetail,
      @Nullable Input<List<DispatchOrderDetailsInput>> orderDetails) {
    this.shipToId = shipToId;
    this.productId = productId;
    this.productAlias = productAlias;
    this.totalOrderQuantity = totalOrderQuantity;
    this.vehicleNumber = vehicleNumber;
    this.dispatchSource = dispatchSource;
    this.transporterName = transporterName;
    this.entityName = entityName;
    this.customerId = customerId;
    this.customerName = customerName;
    this.gpsStatus = gpsStatus;
    this.incoTerm = incoTerm;
    this.feedbackDetail = feedbackDetail;
    this.orderDetails = orderDetails;
  }

  /**
   * Returns only the wrapped value, so an absent field and one explicitly set to null both read as
   * null here; only the marshaller tells them apart. The same holds for every accessor below.
   */
  public @Nullable String shipToId() {
    return this.shipToId.value;
  }

  public @Nullable String productId() {
    return this.productId.value;
  }

  public @Nullable String productAlias() {
    return this.productAlias.value;
  }

  /**
   * Quantity travels as a String, not a number, so this layer does no numeric parsing or range
   * check.
   */
  public @Nullable String totalOrderQuantity() {
    return this.totalOrderQuantity.value;
  }

  public @Nullable String vehicleNumber() {
    return this.vehicleNumber.value;
  }

  public @Nullable String dispatchSource() {
    return this.dispatchSource.value;
  }

  public @Nullable String transporterName() {
    return this.transporterName.value;
  }

  public @Nullable String entityName() {
    return this.entityName.value;
  }

  public @Nullable String customerId() {
    return this.customerId.value;
  }

  public @Nullable String customerName() {
    return this.customerName.value;
  }

  public @Nullable String gpsStatus() {
    return this.gpsStatus.value;
  }

  public @Nullable String incoTerm() {
    return this.incoTerm.value;
  }

  public @Nullable FeedbackDetailVOInput feedbackDetail() {
    return this.feedbackDetail.value;
  }

  public @Nullable List<DispatchOrderDetailsInput> orderDetails() {
    return this.orderDetails.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // The returned marshaller reads this instance's fields when marshal runs, not when
    // marshaller() is called; because the fields are final, each marshaller sees the same Input
    // objects.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Example: builder().shipToId("S1").productId(null).build() writes shipToId as "S1" and
        // productId as an explicit null. Every other field is still absent and is skipped
        // entirely.
        if (DispatchedOrderInput.this.shipToId.defined) {
          writer.writeString("shipToId", DispatchedOrderInput.this.shipToId.value);
        }
        if (DispatchedOrderInput.this.productId.defined) {
          writer.writeString("productId", DispatchedOrderInput.this.productId.value);
        }
        if (DispatchedOrderInput.this.productAlias.defined) {
          writer.writeString("productAlias", DispatchedOrderInput.this.productAlias.value);
        }
        if (DispatchedOrderInput.this.totalOrderQuantity.defined) {
          writer.writeString("totalOrderQuantity", DispatchedOrderInput.this.totalOrderQuantity.value);
        }
        if (DispatchedOrderInput.this.vehicleNumber.defined) {
          writer.writeString("vehicleNumber", DispatchedOrderInput.this.vehicleNumber.value);
        }
        if (DispatchedOrderInput.this.dispatchSource.defined) {
          writer.writeString("dispatchSource", DispatchedOrderInput.this.dispatchSource.value);
        }
        if (DispatchedOrderInput.this.transporterName.defined) {
          writer.writeString("transporterName", DispatchedOrderInput.this.transporterName.value);
        }
        if (DispatchedOrderInput.this.entityName.defined) {
          writer.writeString("entityName", DispatchedOrderInput.this.entityName.value);
        }
        if (DispatchedOrderInput.this.customerId.defined) {
          writer.writeString("customerId", DispatchedOrderInput.this.customerId.value);
        }
        if (DispatchedOrderInput.this.customerName.defined) {
          writer.writeString("customerName", DispatchedOrderInput.this.customerName.value);
        }
        if (DispatchedOrderInput.this.gpsStatus.defined) {
          writer.writeString("gpsStatus", DispatchedOrderInput.this.gpsStatus.value);
        }
        if (DispatchedOrderInput.this.incoTerm.defined) {
          writer.writeString("incoTerm", DispatchedOrderInput.this.incoTerm.value);
        }
        if (DispatchedOrderInput.this.feedbackDetail.defined) {
          // A defined but null feedbackDetail is written as a null object. Otherwise the nested
          // input serializes itself into this field through its own marshaller.
          writer.writeObject("feedbackDetail", DispatchedOrderInput.this.feedbackDetail.value != null ? DispatchedOrderInput.this.feedbackDetail.value.marshaller() : null);
        }
        if (DispatchedOrderInput.this.orderDetails.defined) {
          // The list follows the same defined/null split: a null list is written as null, and a
          // non-null list gets a ListWriter.
          writer.writeList("orderDetails", DispatchedOrderInput.this.orderDetails.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter writer) throws IOException {
              // Iterates the list when the writer invokes write and emits each entry as a nested
              // object, in list order; an empty list writes no items.
              for (DispatchOrderDetailsInput $item : DispatchedOrderInput.this.orderDetails.value) {
                writer.writeObject($item.marshaller());
              }
            }
          } : null);
        }
      }
    };
  }

  /**
   * Collects field values before construction. Setters return this for chaining, and each build()
   * call creates a new DispatchedOrderInput from the current Inputs, so the builder can be reused
   * after building.
   */
  public static final class Builder {
    /**
     * Every field starts absent, so a field whose setter is never called is omitted from the
     * marshalled output rather than sent as null.
     */
    private @Nullable Input<String> shipToId = Input.absent();

    private @Nullable Input<String> productId = Input.absent();

    private @Nullable Input<String> productAlias = Input.absent();

    private @Nullable Input<String> totalOrderQuantity = Input.absent();

    private @Nullable Input<String> vehicleNumber = Input.absent();

    private @Nullable Input<String> dispatchSource = Input.absent();

    private @Nullable Input<String> transporterName = Input.absent();

    private @Nullable Input<String> entityName = Input.absent();

    private @Nullable Input<String> customerId = Input.absent();

    private @Nullable Input<String> customerName = Input.absent();

    private @Nullable Input<String> gpsStatus = Input.absent();

    private @Nullable Input<String> incoTerm = Input.absent();

    private @Nullable Input<FeedbackDetailVOInput> feedbackDetail = Input.absent();

    private @Nullable Input<List<DispatchOrderDetailsInput>> orderDetails = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the field defined even for a null argument, so calling a setter
     * with null differs from not calling it. A later call on the same setter replaces the earlier
     * value, and every setter below follows this pattern.
     */
    public Builder shipToId(@Nullable String shipToId) {
      this.shipToId = Input.fromNullable(shipToId);
      return this;
    }

    public Builder productId(@Nullable String productId) {
      this.productId = Input.fromNullable(productId);
      return this;
    }

    public Builder productAlias(@Nullable String productAlias) {
      this.productAlias = Input.fromNullable(productAlias);
      return this;
    }

    public Builder totalOrderQuantity(@Nullable String totalOrderQuantity) {
      this.totalOrderQuantity = Input.fromNullable(totalOrderQuantity);
      return this;
    }

    public Builder vehicleNumber(@Nullable String vehicleNumber) {
      this.vehicleNumber = Input.fromNullable(vehicleNumber);
      return this;
    }

    public Builder dispatchSource(@Nullable String dispatchSource) {
      this.dispatchSource = Input.fromNullable(dispatchSource);
      return this;
    }

    public Builder transporterName(@Nullable String transporterName) {
      this.transporterName = Input.fromNullable(transporterName);
      return this;
    }

    public Builder entityName(@Nullable String entityName) {
      this.entityName = Input.fromNullable(entityName);
      return this;
    }

    public Builder customerId(@Nullable String customerId) {
      this.customerId = Input.fromNullable(customerId);
      return this;
    }

    public Builder customerName(@Nullable String customerName) {
      this.customerName = Input.fromNullable(customerName);
      return this;
    }

    public Builder gpsStatus(@Nullable String gpsStatus) {
      this.gpsStatus = Input.fromNullable(gpsStatus);
      return this;
    }

    public Builder incoTerm(@Nullable String incoTerm) {
      this.incoTerm = Input.fromNullable(incoTerm);
      return this;
    }

    public Builder feedbackDetail(@Nullable FeedbackDetailVOInput feedbackDetail) {
      this.feedbackDetail = Input.fromNullable(feedbackDetail);
      return this;
    }

    public Builder orderDetails(@Nullable List<DispatchOrderDetailsInput> orderDetails) {
      this.orderDetails = Input.fromNullable(orderDetails);
      return this;
    }

    /**
     * Passes the fourteen Inputs by position, so their order must match the constructor's
     * parameter list. Most of them share the type Input<String>, and a swap would compile without
     * error.
     */
    public DispatchedOrderInput build() {
      return new DispatchedOrderInput(shipToId, productId, productAlias, totalOrderQuantity, vehicleNumber, dispatchSource, transporterName, entityName, customerId, customerName, gpsStatus, incoTerm, feedbackDetail, orderDetails);
    }
  }
}
