/*
 * Holds one transaction's product type, date, quantity, unit and response message as a GraphQL
 * input object. ProfileVOInput sends a list of these, calling each element's marshaller in turn.
 * Builder setters wrap values in Input, build() fixes them in final fields, and marshaller()
 * writes each field that was set, in declaration order.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

public final class TransactionDetailsVOInput implements InputType {
  private final Input<String> responseMessage;

  private final Input<String> productType;

  /**
   * The date is kept as a plain String. No format is checked here, so whatever text the builder
   * received is sent unchanged.
   */
  private final Input<String> transactionDate;

  /**
   * Quantity is a Double, the only fractional field in this type, and is written with writeDouble.
   * The unit is a separate string and is never combined with the quantity here.
   */
  private final Input<Double> quantity;

  private final Input<String> unit;

  TransactionDetailsVOInput(Input<String> responseMessage, Input<String> productType,
      Input<String> transactionDate, Input<Double> quantity, Input<String> unit) {
    this.responseMessage = responseMessage;
    this.productType = productType;
    this.transactionDate = transactionDate;
    this.quantity = quantity;
    this.unit = unit;
  }

  public @Nullable String responseMessage() {
    return this.responseMessage.value;
  }

  public @Nullable String productType() {
    return this.productType.value;
  }

  public @Nullable String transactionDate() {
    return this.transactionDate.value;
  }

  public @Nullable Double quantity() {
    return this.quantity.value;
  }

  public @Nullable String unit() {
    return this.unit.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (responseMessage.defined) {
          writer.writeString("responseMessage", responseMessage.value);
        }
        if (productType.defined) {
          writer.writeString("productType", productType.value);
        }
        if (transactionDate.defined) {
          writer.writeString("transactionDate", transactionDate.value);
        }
        // Example: quantity(2.5) with unit(null) writes quantity = 2.5 and unit = null. Leaving
        // quantity unset omits the field entirely rather than sending zero.
        if (quantity.defined) {
          writer.writeDouble("quantity", quantity.value);
        }
        if (unit.defined) {
          writer.writeString("unit", unit.value);
        }
      }
    };
  }

  public static final class Builder {
    private Input<String> responseMessage = Input.absent();

    private Input<String> productType = Input.absent();

    private Input<String> transactionDate = Input.absent();

    private Input<Double> quantity = Input.absent();

    private Input<String> unit = Input.absent();

    Builder() {
    }

    public Builder responseMessage(@Nullable String responseMessage) {
      this.responseMessage = Input.fromNullable(responseMessage);
      return this;
    }

    public Builder productType(@Nullable String productType) {
      this.productType = Input.fromNullable(productType);
      return this;
    }

    public Builder transactionDate(@Nullable String transactionDate) {
      this.transactionDate = Input.fromNullable(transactionDate);
      return this;
    }

    /**
     * Takes a boxed Double, so passing null is allowed and produces an explicit null in the
     * output.
     */
    public Builder quantity(@Nullable Double quantity) {
      this.quantity = Input.fromNullable(quantity);
      return this;
    }

    public Builder unit(@Nullable String unit) {
      this.unit = Input.fromNullable(unit);
      return this;
    }

    public TransactionDetailsVOInput build() {
      return new TransactionDetailsVOInput(responseMessage, productType, transactionDate, quantity, unit);
    }
  }
}
