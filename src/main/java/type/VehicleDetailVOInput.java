/*
 * Collects up to five optional fields for a GraphQL vehicle input object: four strings and one
 * boolean flag. It writes them out through Apollo's InputFieldMarshaller. Instances come from
 * builder(), then chained setters, then build(). Each setter wraps its argument with
 * Input.fromNullable. Each unset field stays Input.absent(). At marshal time, only fields whose
 * defined flag is set are written. An explicitly passed null is sent as null, while an untouched
 * field is not sent at all.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

public final class VehicleDetailVOInput implements InputType {
  private final Input<String> responseMessage;

  private final Input<String> vehicleNumber;

  private final Input<String> driverName;

  private final Input<String> driverMobileNumber;

  private final Input<Boolean> isFav;

  /**
   * Package-private, so Builder.build() is the way to create instances. Each argument is a
   * non-null Input wrapper, because the Builder initialises every field to Input.absent().
   */
  VehicleDetailVOInput(Input<String> responseMessage, Input<String> vehicleNumber,
      Input<String> driverName, Input<String> driverMobileNumber, Input<Boolean> isFav) {
    this.responseMessage = responseMessage;
    this.vehicleNumber = vehicleNumber;
    this.driverName = driverName;
    this.driverMobileNumber = driverMobileNumber;
    this.isFav = isFav;
  }

  @Nullable
  public String responseMessage() {
    return this.responseMessage.value;
  }

  @Nullable
  public String vehicleNumber() {
    return this.vehicleNumber.value;
  }

  @Nullable
  public String driverName() {
    return this.driverName.value;
  }

  @Nullable
  public String driverMobileNumber() {
    return this.driverMobileNumber.value;
  }

  /**
   * Returns a boxed Boolean that is null when the flag is unset or was set to null. Unboxing the
   * result into a primitive boolean can therefore throw NullPointerException.
   */
  @Nullable
  public Boolean isFav() {
    return this.isFav.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Fields are checked one by one in this fixed order. For example, a builder with only
        // vehicleNumber and isFav(true) set writes exactly those two keys.
        if (responseMessage.defined) {
          writer.writeString("responseMessage", responseMessage.value);
        }
        if (vehicleNumber.defined) {
          writer.writeString("vehicleNumber", vehicleNumber.value);
        }
        if (driverName.defined) {
          writer.writeString("driverName", driverName.value);
        }
        if (driverMobileNumber.defined) {
          writer.writeString("driverMobileNumber", driverMobileNumber.value);
        }
        // isFav is the one field written with writeBoolean. The other four go through writeString.
        if (isFav.defined) {
          writer.writeBoolean("isFav", isFav.value);
        }
      }
    };
  }

  public static final class Builder {
    private Input<String> responseMessage = Input.absent();

    private Input<String> vehicleNumber = Input.absent();

    private Input<String> driverName = Input.absent();

    private Input<String> driverMobileNumber = Input.absent();

    /**
     * Like the other four fields, isFav starts absent. A built input omits it unless isFav(...)
     * has been called, even with null.
     */
    private Input<Boolean> isFav = Input.absent();

    Builder() {
    }

    public Builder responseMessage(@Nullable String responseMessage) {
      this.responseMessage = Input.fromNullable(responseMessage);
      return this;
    }

    public Builder vehicleNumber(@Nullable String vehicleNumber) {
      this.vehicleNumber = Input.fromNullable(vehicleNumber);
      return this;
    }

    public Builder driverName(@Nullable String driverName) {
      this.driverName = Input.fromNullable(driverName);
      return this;
    }

    public Builder driverMobileNumber(@Nullable String driverMobileNumber) {
      this.driverMobileNumber = Input.fromNullable(driverMobileNumber);
      return this;
    }

    public Builder isFav(@Nullable Boolean isFav) {
      // fromNullable marks the field as defined even for null. Passing null therefore sends an
      // explicit null instead of leaving isFav out.
      this.isFav = Input.fromNullable(isFav);
      return this;
    }

    /**
     * build() captures the builder's current Input references. The setters assign new Input
     * objects rather than changing the existing ones, so later setter calls do not affect inputs
     * that were already built.
     */
    public VehicleDetailVOInput build() {
      return new VehicleDetailVOInput(responseMessage, vehicleNumber, driverName, driverMobileNumber, isFav);
    }
  }
}
