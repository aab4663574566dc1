/*
 * Holds up to eighteen optional order fields (customer, retailer, ship-to address, quantities,
 * invoice, shipping-source values) as an Apollo GraphQL input object and writes them into a
 * request. Callers get a Builder from builder(), set any subset of fields and call build(), which
 * hands the Builder's Input wrappers to the package-private constructor. At request time
 * marshaller() walks the fields in a fixed order and writes only those whose wrapper is defined,
 * so each field is sent with a value, sent as an explicit null, or omitted. The getters expose
 * only the wrapped values, not the defined flag.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

public final class OrderDetailsInput implements InputType {
  /**
   * Each field keeps an Input wrapper rather than a bare value, so the marshaller can tell a field
   * that was never set (defined is false) from one set to null (defined is true, value null).
   */
  private final Input<String> customerId;

  private final Input<String> customerName;

  private final Input<String> retailerCode;

  private final Input<String> retailerName;

  private final Input<String> shipToAddress1;

  private final Input<String> shipToAddress2;

  private final Input<String> shipToAddress3;

  private final Input<String> pinCode;

  private final Input<String> retailer1Quantity;

  /**
   * The only Double field; it is written with writeDouble, while retailer1Quantity stays a String.
   */
  private final Input<Double> dispatchedQuantity;

  private final Input<String> invoiceString;

  private final Input<String> invoiceNumber;

  private final Input<String> eta;

  private final Input<String> epodStatus;

  /**
   * The only Boolean field, written with writeBoolean.
   */
  private final Input<Boolean> selfOrder;

  private final Input<String> shipFromId;

  private final Input<String> shipFromName;

  private final Input<String> diNo;

  /**
   * Stores the wrappers exactly as given, with no null check. Builder never passes a null wrapper,
   * because its fields start as Input.absent() and its setters only assign Input.fromNullable
   * results.
   */
  OrderDetailsInput(Input<String> customerId, Input<String> customerName,
      Input<String> retailerCode, Input<String> retailerName, Input<String> shipToAddress1,
      Input<String> shipToAddress2, Input<String> shipToAddress3, Input<String> pinCode,
      Input<String> retailer1Quantity, Input<Double> dispatchedQuantity,
      Input<String> invoiceString, Input<String> invoiceNumber, Input<String> eta,
      Input<String> epodStatus, Input<Boolean> selfOrder, Input<String> shipFromId,
      Input<String> shipFromName, Input<String> diNo) {
    this.customerId = customerId;
    this.customerName = customerName;
    this.retailerCode = retailerCode;
    this.retailerName = retailerName;
    this.shipToAddress1 = shipToAddress1;
    this.shipToAddress2 = shipToAddress2;
    this.shipToAddress3 = shipToAddress3;
    this.pinCode = pinCode;
    this.retailer1Quantity = retailer1Quantity;
    this.dispatchedQuantity = dispatchedQuantity;
    this.invoiceString = invoiceString;
    this.invoiceNumber = invoiceNumber;
    this.eta = eta;
    this.epodStatus = epodStatus;
    this.selfOrder = selfOrder;
    this.shipFromId = shipFromId;
    this.shipFromName = shipFromName;
    this.diNo = diNo;
  }

  /**
   * Returns the wrapped value, which is null both when the field was never set and when it was set
   * to null; only the marshaller, through the defined flag, sees the difference.
   */
  @Nullable
  public String customerId() {
    return this.customerId.value;
  }

  @Nullable
  public String customerName() {
    return this.customerName.value;
  }

  @Nullable
  public String retailerCode() {
    return this.retailerCode.value;
  }

  @Nullable
  public String retailerName() {
    return this.retailerName.value;
  }

  @Nullable
  public String shipToAddress1() {
    return this.shipToAddress1.value;
  }

  @Nullable
  public String shipToAddress2() {
    return this.shipToAddress2.value;
  }

  @Nullable
  public String shipToAddress3() {
    return this.shipToAddress3.value;
  }

  @Nullable
  public String pinCode() {
    return this.pinCode.value;
  }

  @Nullable
  public String retailer1Quantity() {
    return this.retailer1Quantity.value;
  }

  /**
   * Returns a boxed Double that may be null, so unboxing it straight into a double would throw a
   * NullPointerException.
   */
  @Nullable
  public Double dispatchedQuantity() {
    return this.dispatchedQuantity.value;
  }

  @Nullable
  public String invoiceString() {
    return this.invoiceString.value;
  }

  @Nullable
  public String invoiceNumber() {
    return this.invoiceNumber.value;
  }

  @Nullable
  public String eta() {
    return this.eta.value;
  }

  @Nullable
  public String epodStatus() {
    return this.epodStatus.value;
  }

  @Nullable
  public Boolean selfOrder() {
    return this.selfOrder.value;
  }

  @Nullable
  public String shipFromId() {
    return this.shipFromId.value;
  }

  @Nullable
  public String shipFromName() {
    return this.shipFromName.value;
  }

  @Nullable
  public String diNo() {
    return this.diNo.value;
  }

  /**
   * Every call returns a new Builder whose fields all start absent.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The anonymous marshaller reads this instance's final fields whenever marshal runs, so each
   * marshal call writes the same output.
   */
  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Absent fields are skipped entirely. For example, if only customerId("C1") and eta(null)
        // were set, the writer gets customerId as "C1" and eta as an explicit null, and none of
        // the other sixteen keys.
        if (OrderDetailsInput.this.customerId.defined) {
          writer.writeString("customerId", OrderDetailsInput.this.customerId.value);
        }
        if (OrderDetailsInput.this.customerName.defined) {
          writer.writeString("customerName", OrderDetailsInput.this.customerName.value);
        }
        if (OrderDetailsInput.this.retailerCode.defined) {
          writer.writeString("retailerCode", OrderDetailsInput.this.retailerCode.value);
        }
        if (OrderDetailsInput.this.retailerName.defined) {
          writer.writeString("retailerName", OrderDetailsInput.this.retailerName.value);
        }
        if (OrderDetailsInput.this.shipToAddress1.defined) {
          writer.writeString("shipToAddress1", OrderDetailsInput.this.shipToAddress1.value);
        }
        if (OrderDetailsInput.this.shipToAddress2.defined) {
          writer.writeString("shipToAddress2", OrderDetailsInput.this.shipToAddress2.value);
        }
        if (OrderDetailsInput.this.shipToAddress3.defined) {
          writer.writeString("shipToAddress3", OrderDetailsInput.this.shipToAddress3.value);
        }
        if (OrderDetailsInput.this.pinCode.defined) {
          writer.writeString("pinCode", OrderDetailsInput.this.pinCode.value);
        }
        if (OrderDetailsInput.this.retailer1Quantity.defined) {
          // Written as a String, not a number, matching the String type of its field.
          writer.writeString("retailer1Quantity", OrderDetailsInput.this.retailer1Quantity.value);
        }
        if (OrderDetailsInput.this.dispatchedQuantity.defined) {
          // Unlike the other fields, this one goes through writeDouble, so the Double's numeric
          // value is sent.
          writer.writeDouble("dispatchedQuantity", OrderDetailsInput.this.dispatchedQuantity.value);
        }
        if (OrderDetailsInput.this.invoiceString.defined) {
          writer.writeString("invoiceString", OrderDetailsInput.this.invoiceString.value);
        }
        if (OrderDetailsInput.this.invoiceNumber.defined) {
          writer.writeString("invoiceNumber", OrderDetailsInput.this.invoiceNumber.value);
        }
        if (OrderDetailsInput.this.eta.defined) {
          writer.writeString("eta", OrderDetailsInput.this.eta.value);
        }
        if (OrderDetailsInput.this.epodStatus.defined) {
          writer.writeString("epodStatus", OrderDetailsInput.this.epodStatus.value);
        }
        if (OrderDetailsInput.this.selfOrder.defined) {
          // Written through writeBoolean; a defined null is still written as null.
          writer.writeBoolean("selfOrder", OrderDetailsInput.this.selfOrder.value);
        }
        if (OrderDetailsInput.this.shipFromId.defined) {
          writer.writeString("shipFromId", OrderDetailsInput.this.shipFromId.value);
        }
        if (OrderDetailsInput.this.shipFromName.defined) {
          writer.writeString("shipFromName", OrderDetailsInput.this.shipFromName.value);
        }
        if (OrderDetailsInput.this.diNo.defined) {
          writer.writeString("diNo", OrderDetailsInput.this.diNo.value);
        }
      }
    };
  }

  /**
   * Mutable collector of field values. Setters replace a whole wrapper and return this for
   * chaining; when a setter is called twice, the last value wins.
   */
  public static final class Builder {
    /**
     * Starting every field as Input.absent() means any field the caller never sets is left out of
     * the marshalled output.
     */
    private Input<String> customerId = Input.absent();

    private Input<String> customerName = Input.absent();

    private Input<String> retailerCode = Input.absent();

    private Input<String> retailerName = Input.absent();

    private Input<String> shipToAddress1 = Input.absent();

    private Input<String> shipToAddress2 = Input.absent();

    private Input<String> shipToAddress3 = Input.absent();

    private Input<String> pinCode = Input.absent();

    private Input<String> retailer1Quantity = Input.absent();

    private Input<Double> dispatchedQuantity = Input.absent();

    private Input<String> invoiceString = Input.absent();

    private Input<String> invoiceNumber = Input.absent();

    private Input<String> eta = Input.absent();

    private Input<String> epodStatus = Input.absent();

    private Input<Boolean> selfOrder = Input.absent();

    private Input<String> shipFromId = Input.absent();

    private Input<String> shipFromName = Input.absent();

    private Input<String> diNo = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the field defined even when the argument is null, so passing null
     * sends an explicit null instead of leaving the field out; the only way to omit a field is
     * never to call its setter.
     */
    public Builder customerId(@Nullable String customerId) {
      this.customerId = Input.fromNullable(customerId);
      return this;
    }

    public Builder customerName(@Nullable String customerName) {
      this.customerName = Input.fromNullable(customerName);
      return this;
    }

    public Builder retailerCode(@Nullable String retailerCode) {
      this.retailerCode = Input.fromNullable(retailerCode);
      return this;
    }

    public Builder retailerName(@Nullable String retailerName) {
      this.retailerName = Input.fromNullable(retailerName);
      return this;
    }

    public Builder shipToAddress1(@Nullable String shipToAddress1) {
      this.shipToAddress1 = Input.fromNullable(shipToAddress1);
      return this;
    }

    public Builder shipToAddress2(@Nullable String shipToAddress2) {
      this.shipToAddress2 = Input.fromNullable(shipToAddress2);
      return this;
    }

    public Builder shipToAddress3(@Nullable String shipToAddress3) {
      this.shipToAddress3 = Input.fromNullable(shipToAddress3);
      return this;
    }

    public Builder pinCode(@Nullable String pinCode) {
      this.pinCode = Input.fromNullable(pinCode);
      return this;
    }

    public Builder retailer1Quantity(@Nullable String retailer1Quantity) {
      this.retailer1Quantity = Input.fromNullable(retailer1Quantity);
      return this;
    }

    public Builder dispatchedQuantity(@Nullable Double dispatchedQuantity) {
      this.dispatchedQuantity = Input.fromNullable(dispatchedQuantity);
      return this;
    }

    public Builder invoiceString(@Nullable String invoiceString) {
      this.invoiceString = Input.fromNullable(invoiceString);
      return this;
    }

    public Builder invoiceNumber(@Nullable String invoiceNumber) {
      this.invoiceNumber = Input.fromNullable(invoiceNumber);
      return this;
    }

    public Builder eta(@Nullable String eta) {
      this.eta = Input.fromNullable(eta);
      return this;
    }

    public Builder epodStatus(@Nullable String epodStatus) {
      this.epodStatus = Input.fromNullable(epodStatus);
      return this;
    }

    public Builder selfOrder(@Nullable Boolean selfOrder) {
      this.selfOrder = Input.fromNullable(selfOrder);
      return this;
    }

    public Builder shipFromId(@Nullable String shipFromId) {
      this.shipFromId = Input.fromNullable(shipFromId);
      return this;
    }

    public Builder shipFromName(@Nullable String shipFromName) {
      this.shipFromName = Input.fromNullable(shipFromName);
      return this;
    }

    public Builder diNo(@Nullable String diNo) {
      this.diNo = Input.fromNullable(diNo);
      return this;
    }

    /**
     * Arguments must follow the constructor's parameter order exactly; most parameters are
     * Input<String>, so swapping two would still compile but put values under the wrong keys.
     * Later setter calls assign new wrappers in the Builder and do not touch an instance already
     * built.
     */
    public OrderDetailsInput build() {
      return new OrderDetailsInput(customerId, customerName, retailerCode, retailerName, shipToAddress1, shipToAddress2, shipToAddress3, pinCode, retailer1Quantity, dispatchedQuantity, invoiceString, invoiceNumber, eta, epodStatus, selfOrder, shipFromId, shipFromName, diNo);
    }
  }
}
