/*
 * Holds an order's values as optional GraphQL input and turns them into request fields. Callers
 * get a Builder from builder(), set any of the twenty fields, and call build(). Each field is kept
 * in an Input wrapper that records whether it was set at all. marshaller() returns an object that
 * the Apollo client calls with a writer. It emits only the set fields, in a fixed order, and hands
 * the four nested objects and each element of the orderDetails list to their own marshallers. The
 * getters unwrap the value, so an unset field and a field set to null both read as null.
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
 * Every field is an Input, so absence of a value is tracked apart from a null value; only the
 * defined flag decides whether a key is written.
 */
public final class OrderVOInput implements InputType {
  private final Input<String> responseMessage;

  private final Input<String> orderId;

  private final Input<String> orderIdSAP;

  private final Input<String> productType;

  private final Input<String> productAlias;

  private final Input<String> productUnit;

  private final Input<String> shippingLocation;

  private final Input<String> shippingLocationValue;

  private final Input<Boolean> delivered;

  /**
   * favourite and isFav are independent fields written under separate keys; nothing here keeps
   * them in step, so callers must set each one they want sent.
   */
  private final Input<Boolean> favourite;

  private final Input<String> invoiceNumber;

  private final Input<String> orderStatus;

  private final Input<String> userId;

  /**
   * Nested input object that serializes itself through its own marshaller() when this object is
   * marshalled.
   */
  private final Input<OrderStatusDetailsVOInput> orderStatusDetails;

  /**
   * List of nested inputs; the list reference is stored as given, so its contents are read only
   * when marshalling runs.
   */
  private final Input<List<OrderDetailVOInput>> orderDetails;

  private final Input<FeedbackDetailVOInput> feedbackDetail;

  private final Input<VehicleDetailVOInput> vehicleDetail;

  private final Input<DeliveryDetailVOInput> deliveryDetails;

  private final Input<String> dispatchSource;

  private final Input<Boolean> isFav;

  /**
   * Package-private, so instances normally come from Builder.build(). Many parameters share the
   * type Input<String>, so an argument order that differs from build() would still compile while
   * silently moving values between keys.
   */
  OrderVOInput(Input<String> responseMessage, Input<String> orderId, Input<String> orderIdSAP,
      Input<String> productType, Input<String> productAlias, Input<String> productUnit,
      Input<String> shippingLocation, Input<String> shippingLocationValue, Input<Boolean> delivered,
      Input<Boolean> favourite, Input<String> invoiceNumber, Input<String> orderStatus,
      Input<String> userId, Input<OrderStatusDetailsVOInput> orderStatusDetails,
      Input<List<OrderDetailVOInput>> orderDetails, Input<FeedbackDetailVOInput> feedbackDetail,
      Input<VehicleDetailVOInput> vehicleDetail, Input<DeliveryDetailVOInput> deliveryDetails,
      Input<String> dispatchSource, Input<Boolean> isFav) {
    this.responseMessage = responseMessage;
    this.orderId = orderId;
    this.orderIdSAP = orderIdSAP;
    this.productType = productType;
    this.productAlias = productAlias;
    this.productUnit = productUnit;
    this.shippingLocation = shippingLocation;
    this.shippingLocationValue = shippingLocationValue;
    this.delivered = delivered;
    this.favourite = favourite;
    this.invoiceNumber = invoiceNumber;
    this.orderStatus = orderStatus;
    this.userId = userId;
    this.orderStatusDetails = orderStatusDetails;
    this.orderDetails = orderDetails;
    this.feedbackDetail = feedbackDetail;
    this.vehicleDetail = vehicleDetail;
    this.deliveryDetails = deliveryDetails;
    this.dispatchSource = dispatchSource;
    this.isFav = isFav;
  }

  /**
   * Returns null both when the field was never set and when it was set to null; only the
   * marshaller sees that difference through the defined flag.
   */
  public @Nullable String responseMessage() {
    return this.responseMessage.value;
  }

  public @Nullable String orderId() {
    return this.orderId.value;
  }

  public @Nullable String orderIdSAP() {
    return this.orderIdSAP.value;
  }

  public @Nullable String productType() {
    return this.productType.value;
  }

  public @Nullable String productAlias() {
    return this.productAlias.value;
  }

  public @Nullable String productUnit() {
    return this.productUnit.value;
  }

  public @Nullable String shippingLocation() {
    return this.shippingLocation.value;
  }

  public @Nullable String shippingLocationValue() {
    return this.shippingLocationValue.value;
  }

  public @Nullable Boolean delivered() {
    return this.delivered.value;
  }

  public @Nullable Boolean favourite() {
    return this.favourite.value;
  }

  public @Nullable String invoiceNumber() {
    return this.invoiceNumber.value;
  }

  public @Nullable String orderStatus() {
    return this.orderStatus.value;
  }

  public @Nullable String userId() {
    return this.userId.value;
  }

  public @Nullable OrderStatusDetailsVOInput orderStatusDetails() {
    return this.orderStatusDetails.value;
  }

  /**
   * Returns the same list held by the wrapper; this class makes no copy, so changes made through
   * it show up in a later marshal.
   */
  public @Nullable List<OrderDetailVOInput> orderDetails() {
    return this.orderDetails.value;
  }

  public @Nullable FeedbackDetailVOInput feedbackDetail() {
    return this.feedbackDetail.value;
  }

  public @Nullable VehicleDetailVOInput vehicleDetail() {
    return this.vehicleDetail.value;
  }

  public @Nullable DeliveryDetailVOInput deliveryDetails() {
    return this.deliveryDetails.value;
  }

  public @Nullable String dispatchSource() {
    return this.dispatchSource.value;
  }

  public @Nullable Boolean isFav() {
    return this.isFav.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new marshaller is created on each call. It reads the final fields only when marshal runs, so
   * it may be created before the writer is ready.
   */
  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // An unset field is skipped entirely, so the key is absent from the request. A field set
        // to null is still defined and is written with a null value.
        if (responseMessage.defined) {
          writer.writeString("responseMessage", responseMessage.value);
        }
        if (orderId.defined) {
          writer.writeString("orderId", orderId.value);
        }
        if (orderIdSAP.defined) {
          writer.writeString("orderIdSAP", orderIdSAP.value);
        }
        if (productType.defined) {
          writer.writeString("productType", productType.value);
        }
        if (productAlias.defined) {
          writer.writeString("productAlias", productAlias.value);
        }
        if (productUnit.defined) {
          writer.writeString("productUnit", productUnit.value);
        }
        if (shippingLocation.defined) {
          writer.writeString("shippingLocation", shippingLocation.value);
        }
        if (shippingLocationValue.defined) {
          writer.writeString("shippingLocationValue", shippingLocationValue.value);
        }
        if (delivered.defined) {
          // The Boolean goes to the writer boxed, so an explicitly set null is passed through as
          // null rather than false.
          writer.writeBoolean("delivered", delivered.value);
        }
        if (favourite.defined) {
          writer.writeBoolean("favourite", favourite.value);
        }
        if (invoiceNumber.defined) {
          writer.writeString("invoiceNumber", invoiceNumber.value);
        }
        if (orderStatus.defined) {
          writer.writeString("orderStatus", orderStatus.value);
        }
        if (userId.defined) {
          writer.writeString("userId", userId.value);
        }
        if (orderStatusDetails.defined) {
          // A set-but-null nested object is sent as an explicit null. Otherwise the child's
          // marshaller writes the child's own set fields inside this key.
          writer.writeObject("orderStatusDetails", orderStatusDetails.value != null ? orderStatusDetails.value.marshaller() : null);
        }
        if (orderDetails.defined) {
          // A null list is sent as null. Otherwise the writer calls back into the ListWriter to
          // write the elements; for example, two details produce two object entries in list order.
          writer.writeList("orderDetails", orderDetails.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Each element contributes its own marshaller, so the fields of every element follow
              // the same set-only rule as this class.
              for (OrderDetailVOInput $item : orderDetails.value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          } : null);
        }
        if (feedbackDetail.defined) {
          writer.writeObject("feedbackDetail", feedbackDetail.value != null ? feedbackDetail.value.marshaller() : null);
        }
        if (vehicleDetail.defined) {
          writer.writeObject("vehicleDetail", vehicleDetail.value != null ? vehicleDetail.value.marshaller() : null);
        }
        if (deliveryDetails.defined) {
          writer.writeObject("deliveryDetails", deliveryDetails.value != null ? deliveryDetails.value.marshaller() : null);
        }
        if (dispatchSource.defined) {
          writer.writeString("dispatchSource", dispatchSource.value);
        }
        if (isFav.defined) {
          writer.writeBoolean("isFav", isFav.value);
        }
      }
    };
  }

  /**
   * Mutable collector for the values; every field starts unset, so anything never touched is left
   * out of the request.
   */
  public static final class Builder {
    private Input<String> responseMessage = Input.absent();

    private Input<String> orderId = Input.absent();

    private Input<String> orderIdSAP = Input.absent();

    private Input<String> productType = Input.absent();

    private Input<String> productAlias = Input.absent();

    private Input<String> productUnit = Input.absent();

    private Input<String> shippingLocation = Input.absent();

    private Input<String> shippingLocationValue = Input.absent();

    private Input<Boolean> delivered = Input.absent();

    private Input<Boolean> favourite = Input.absent();

    private Input<String> invoiceNumber = Input.absent();

    private Input<String> orderStatus = Input.absent();

    private Input<String> userId = Input.absent();

    private Input<OrderStatusDetailsVOInput> orderStatusDetails = Input.absent();

    private Input<List<OrderDetailVOInput>> orderDetails = Input.absent();

    private Input<FeedbackDetailVOInput> feedbackDetail = Input.absent();

    private Input<VehicleDetailVOInput> vehicleDetail = Input.absent();

    private Input<DeliveryDetailVOInput> deliveryDetails = Input.absent();

    private Input<String> dispatchSource = Input.absent();

    private Input<Boolean> isFav = Input.absent();

    /**
     * Package-private; callers obtain a Builder through OrderVOInput.builder().
     */
    Builder() {
    }

    /**
     * Input.fromNullable marks the field as defined even for null, so passing null sends an
     * explicit null. To omit a key, do not call its setter. A repeated call replaces the earlier
     * value.
     */
    public Builder responseMessage(@Nullable String responseMessage) {
      this.responseMessage = Input.fromNullable(responseMessage);
      return this;
    }

    public Builder orderId(@Nullable String orderId) {
      this.orderId = Input.fromNullable(orderId);
      return this;
    }

    public Builder orderIdSAP(@Nullable String orderIdSAP) {
      this.orderIdSAP = Input.fromNullable(orderIdSAP);
      return this;
    }

    public Builder productType(@Nullable String productType) {
      this.productType = Input.fromNullable(productType);
      return this;
    }

    public Builder productAlias(@Nullable String productAlias) {
      this.productAlias = Input.fromNullable(productAlias);
      return this;
    }

    public Builder productUnit(@Nullable String productUnit) {
      this.productUnit = Input.fromNullable(productUnit);
      return this;
    }

    public Builder shippingLocation(@Nullable String shippingLocation) {
      this.shippingLocation = Input.fromNullable(shippingLocation);
      return this;
    }

    public Builder shippingLocationValue(@Nullable String shippingLocationValue) {
      this.shippingLocationValue = Input.fromNullable(shippingLocationValue);
      return this;
    }

    public Builder delivered(@Nullable Boolean delivered) {
      this.delivered = Input.fromNullable(delivered);
      return this;
    }

    public Builder favourite(@Nullable Boolean favourite) {
      this.favourite = Input.fromNullable(favourite);
      return this;
    }

    public Builder invoiceNumber(@Nullable String invoiceNumber) {
      this.invoiceNumber = Input.fromNullable(invoiceNumber);
      return this;
    }

    public Builder orderStatus(@Nullable String orderStatus) {
      this.orderStatus = Input.fromNullable(orderStatus);
      return this;
    }

    public Builder userId(@Nullable String userId) {
      this.userId = Input.fromNullable(userId);
      return this;
    }

    public Builder orderStatusDetails(@Nullable OrderStatusDetailsVOInput orderStatusDetails) {
      this.orderStatusDetails = Input.fromNullable(orderStatusDetails);
      return this;
    }

    /**
     * Stores the list reference itself; elements added to that list after build() are still
     * marshalled.
     */
    public Builder orderDetails(@Nullable List<OrderDetailVOInput> orderDetails) {
      this.orderDetails = Input.fromNullable(orderDetails);
      return this;
    }

    public Builder feedbackDetail(@Nullable FeedbackDetailVOInput feedbackDetail) {
      this.feedbackDetail = Input.fromNullable(feedbackDetail);
      return this;
    }

    public Builder vehicleDetail(@Nullable VehicleDetailVOInput vehicleDetail) {
      this.vehicleDetail = Input.fromNullable(vehicleDetail);
      return this;
    }

    public Builder deliveryDetails(@Nullable DeliveryDetailVOInput deliveryDetails) {
      this.deliveryDetails = Input.fromNullable(deliveryDetails);
      return this;
    }

    public Builder dispatchSource(@Nullable String dispatchSource) {
      this.dispatchSource = Input.fromNullable(dispatchSource);
      return this;
    }

    public Builder isFav(@Nullable Boolean isFav) {
      this.isFav = Input.fromNullable(isFav);
      return this;
    }

    /**
     * Hands over the current wrappers in constructor order. Later setter calls assign new wrappers
     * rather than changing these, so an object that has already been built keeps its values.
     */
    public OrderVOInput build() {
      return new OrderVOInput(responseMessage, orderId, orderIdSAP, productType, productAlias, productUnit, shippingLocation, shippingLocationValue, delivered, favourite, invoiceNumber, orderStatus, userId, orderStatusDetails, orderDetails, feedbackDetail, vehicleDetail, deliveryDetails, dispatchSource, isFav);
    }
  }
}
