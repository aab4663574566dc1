/*
 * Carries seven optional order fields (strings, two Booleans and a Double quantity) as a GraphQL
 * input object for the Apollo client. Values enter through the Builder, and build() hands its
 * Input wrappers to the package-private constructor. marshaller() writes each field whose Input is
 * defined, using the writer method that matches its type. A field the builder never set is left
 * out of the output, while one set to null is passed to the writer as null.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

public final class OrderDetailVOInput implements InputType {
  private final Input<String> responseMessage;

  private final Input<String> orderIdSAP;

  private final Input<Boolean> selfOrder;

  private final Input<String> retailerId;

  private final Input<String> retailerName;

  private final Input<Double> quantity;

  private final Input<Boolean> deliverd;

  /**
   * Package-private and positional: build() must list the arguments in this order. Several
   * arguments are Strings or Booleans, so a misordering compiles and silently swaps values such as
   * retailerId and retailerName.
   */
  OrderDetailVOInput(Input<String> responseMessage, Input<String> orderIdSAP,
      Input<Boolean> selfOrder, Input<String> retailerId, Input<String> retailerName,
      Input<Double> quantity, Input<Boolean> deliverd) {
    this.responseMessage = responseMessage;
    this.orderIdSAP = orderIdSAP;
    this.selfOrder = selfOrder;
    this.retailerId = retailerId;
    this.retailerName = retailerName;
    this.quantity = quantity;
    this.deliverd = deliverd;
  }

  public @Nullable String responseMessage() {
    return this.responseMessage.value;
  }

  public @Nullable String orderIdSAP() {
    return this.orderIdSAP.value;
  }

  /**
   * Returns null both for an unset flag and for one explicitly set to null, so it cannot be
   * treated as false without a null check; unboxing the null straight to boolean throws
   * NullPointerException.
   */
  public @Nullable Boolean selfOrder() {
    return this.selfOrder.value;
  }

  public @Nullable String retailerId() {
    return this.retailerId.value;
  }

  public @Nullable String retailerName() {
    return this.retailerName.value;
  }

  public @Nullable Double quantity() {
    return this.quantity.value;
  }

  public @Nullable Boolean deliverd() {
    return this.deliverd.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override public void marshal(InputFieldWriter writer) throws IOException {
        // Only fields that were explicitly set are written
        if (responseMessage.defined) {
          writer.writeString("responseMessage", responseMessage.value);
        }
        if (orderIdSAP.defined) {
          writer.writeString("orderIdSAP", orderIdSAP.value);
        }
        if (selfOrder.defined) {
          // Booleans go through writeBoolean and quantity through writeDouble; the keys are the
          // literal strings, so renaming a Java member does not change the written names.
          writer.writeBoolean("selfOrder", selfOrder.value);
        }
        if (retailerId.defined) {
          writer.writeString("retailerId", retailerId.value);
        }
        if (retailerName.defined) {
          writer.writeString("retailerName", retailerName.value);
        }
        if (quantity.defined) {
          writer.writeDouble("quantity", quantity.value);
        }
        if (deliverd.defined) {
          writer.writeBoolean("deliverd", deliverd.value);
        }
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Every builder field starts absent, which keeps untouched fields out of the marshalled
     * output.
     */
    private Input<String> responseMessage = Input.absent();

    private Input<String> orderIdSAP = Input.absent();

    private Input<Boolean> selfOrder = Input.absent();

    private Input<String> retailerId = Input.absent();

    private Input<String> retailerName = Input.absent();

    private Input<Double> quantity = Input.absent();

    private Input<Boolean> deliverd = Input.absent();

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

    public Builder selfOrder(@Nullable Boolean selfOrder) {
      this.selfOrder = Input.fromNullable(selfOrder);
      return this;
    }

    public Builder retailerId(@Nullable String retailerId) {
      this.retailerId = Input.fromNullable(retailerId);
      return this;
    }

    public Builder retailerName(@Nullable String retailerName) {
      this.retailerName = Input.fromNullable(retailerName);
      return this;
    }

    /**
     * Example: on an otherwise untouched builder, quantity(2.5).deliverd(false) makes marshal
     * write quantity as 2.5 and deliverd as false, and nothing else.
     */
    public Builder quantity(@Nullable Double quantity) {
      this.quantity = Input.fromNullable(quantity);
      return this;
    }

    public Builder deliverd(@Nullable Boolean deliverd) {
      this.deliverd = Input.fromNullable(deliverd);
      return this;
    }

    /**
     * The builder can be reused after build(): setters assign new Input objects to its fields, so
     * an already built instance keeps its values.
     */
    public OrderDetailVOInput build() {
      return new OrderDetailVOInput(responseMessage, orderIdSAP, selfOrder, retailerId, retailerName, quantity, deliverd);
    }
  }
}
