/*
 * Holds six optional status fields (a response message and five date strings) as an Apollo GraphQL
 * input object. Callers get a Builder, set any subset and call build(); marshaller() then writes
 * each field whose Input wrapper is defined, as a value or an explicit null, and skips fields that
 * were never set. All fields are Strings, including the dates, so no date parsing or formatting
 * happens here.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

public final class OrderStatusDetailsVOInput implements InputType {
  private final Input<String> responseMessage;

  private final Input<String> orderPlacedDate;

  private final Input<String> orderAckDate;

  private final Input<String> sourceAllocatedDate;

  private final Input<String> truckAssignedDate;

  private final Input<String> dispatchedDate;

  /**
   * Stores the wrappers as given; Builder always supplies non-null wrappers, starting from
   * Input.absent().
   */
  OrderStatusDetailsVOInput(Input<String> responseMessage, Input<String> orderPlacedDate,
      Input<String> orderAckDate, Input<String> sourceAllocatedDate,
      Input<String> truckAssignedDate, Input<String> dispatchedDate) {
    this.responseMessage = responseMessage;
    this.orderPlacedDate = orderPlacedDate;
    this.orderAckDate = orderAckDate;
    this.sourceAllocatedDate = sourceAllocatedDate;
    this.truckAssignedDate = truckAssignedDate;
    this.dispatchedDate = dispatchedDate;
  }

  /**
   * Gives null both for a field never set and for one set to null; the defined flag that separates
   * the two is read only by the marshaller.
   */
  @Nullable
  public String responseMessage() {
    return this.responseMessage.value;
  }

  @Nullable
  public String orderPlacedDate() {
    return this.orderPlacedDate.value;
  }

  @Nullable
  public String orderAckDate() {
    return this.orderAckDate.value;
  }

  @Nullable
  public String sourceAllocatedDate() {
    return this.sourceAllocatedDate.value;
  }

  @Nullable
  public String truckAssignedDate() {
    return this.truckAssignedDate.value;
  }

  @Nullable
  public String dispatchedDate() {
    return this.dispatchedDate.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each marshal call reads the final fields of this instance, so repeated calls produce the same
   * output.
   */
  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Writes a key only when its wrapper is defined; for example, setting only
        // dispatchedDate(null) produces a single dispatchedDate key with a null value.
        if (OrderStatusDetailsVOInput.this.responseMessage.defined) {
          writer.writeString("responseMessage", OrderStatusDetailsVOInput.this.responseMessage.value);
        }
        if (OrderStatusDetailsVOInput.this.orderPlacedDate.defined) {
          writer.writeString("orderPlacedDate", OrderStatusDetailsVOInput.this.orderPlacedDate.value);
        }
        if (OrderStatusDetailsVOInput.this.orderAckDate.defined) {
          writer.writeString("orderAckDate", OrderStatusDetailsVOInput.this.orderAckDate.value);
        }
        if (OrderStatusDetailsVOInput.this.sourceAllocatedDate.defined) {
          writer.writeString("sourceAllocatedDate", OrderStatusDetailsVOInput.this.sourceAllocatedDate.value);
        }
        if (OrderStatusDetailsVOInput.this.truckAssignedDate.defined) {
          writer.writeString("truckAssignedDate", OrderStatusDetailsVOInput.this.truckAssignedDate.value);
        }
        if (OrderStatusDetailsVOInput.this.dispatchedDate.defined) {
          writer.writeString("dispatchedDate", OrderStatusDetailsVOInput.this.dispatchedDate.value);
        }
      }
    };
  }

  /**
   * Setters replace the wrapper and return this for chaining, so the last call for a field wins.
   */
  public static final class Builder {
    private Input<String> responseMessage = Input.absent();

    private Input<String> orderPlacedDate = Input.absent();

    private Input<String> orderAckDate = Input.absent();

    private Input<String> sourceAllocatedDate = Input.absent();

    private Input<String> truckAssignedDate = Input.absent();

    private Input<String> dispatchedDate = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the field defined even for a null argument, so null is sent
     * explicitly; to omit the field, leave its setter uncalled.
     */
    public Builder responseMessage(@Nullable String responseMessage) {
      this.responseMessage = Input.fromNullable(responseMessage);
      return this;
    }

    public Builder orderPlacedDate(@Nullable String orderPlacedDate) {
      this.orderPlacedDate = Input.fromNullable(orderPlacedDate);
      return this;
    }

    public Builder orderAckDate(@Nullable String orderAckDate) {
      this.orderAckDate = Input.fromNullable(orderAckDate);
      return this;
    }

    public Builder sourceAllocatedDate(@Nullable String sourceAllocatedDate) {
      this.sourceAllocatedDate = Input.fromNullable(sourceAllocatedDate);
      return this;
    }

    public Builder truckAssignedDate(@Nullable String truckAssignedDate) {
      this.truckAssignedDate = Input.fromNullable(truckAssignedDate);
      return this;
    }

    public Builder dispatchedDate(@Nullable String dispatchedDate) {
      this.dispatchedDate = Input.fromNullable(dispatchedDate);
      return this;
    }

    /**
     * Argument order must match the constructor, because all six parameters share the type
     * Input<String> and a swap would still compile.
     */
    public OrderStatusDetailsVOInput build() {
      return new OrderStatusDetailsVOInput(responseMessage, orderPlacedDate, orderAckDate, sourceAllocatedDate, truckAssignedDate, dispatchedDate);
    }
  }
}
