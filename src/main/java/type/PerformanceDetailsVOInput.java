/*
 * Carries performance figures as optional GraphQL input: a last-lifted date, a lifted quantity
 * with its unit, and a storage capacity with its unit. A Builder wraps each of the six values in
 * an Input, and build() freezes them into this object. Its marshaller writes only the values that
 * were set, in declaration order, using writeDouble for the two numeric fields and writeString for
 * the rest.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Each field is an Input whose defined flag, not its value, decides whether the key reaches the
 * request.
 */
public final class PerformanceDetailsVOInput implements InputType {
  private final Input<String> responseMessage;

  private final Input<String> lastLiftedDate;

  /**
   * Boxed Double, so a quantity can be absent, explicitly null, or a number such as 12.5.
   */
  private final Input<Double> liftedQuantity;

  private final Input<String> liftingUnit;

  private final Input<Double> storageCapacity;

  private final Input<String> storageUnit;

  /**
   * Package-private and reached through Builder.build(); the argument order must match build(),
   * since two Input<Double> and four Input<String> parameters would accept a swap silently.
   */
  PerformanceDetailsVOInput(Input<String> responseMessage, Input<String> lastLiftedDate,
      Input<Double> liftedQuantity, Input<String> liftingUnit, Input<Double> storageCapacity,
      Input<String> storageUnit) {
    this.responseMessage = responseMessage;
    this.lastLiftedDate = lastLiftedDate;
    this.liftedQuantity = liftedQuantity;
    this.liftingUnit = liftingUnit;
    this.storageCapacity = storageCapacity;
    this.storageUnit = storageUnit;
  }

  public @Nullable String responseMessage() {
    return this.responseMessage.value;
  }

  public @Nullable String lastLiftedDate() {
    return this.lastLiftedDate.value;
  }

  /**
   * Returns null for both an unset quantity and one set to null.
   */
  public @Nullable Double liftedQuantity() {
    return this.liftedQuantity.value;
  }

  public @Nullable String liftingUnit() {
    return this.liftingUnit.value;
  }

  public @Nullable Double storageCapacity() {
    return this.storageCapacity.value;
  }

  public @Nullable String storageUnit() {
    return this.storageUnit.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh marshaller on each call; it reads the fields when the client invokes marshal.
   */
  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Unset fields are skipped, so the key is missing; fields set to null are written as null.
        if (responseMessage.defined) {
          writer.writeString("responseMessage", responseMessage.value);
        }
        if (lastLiftedDate.defined) {
          writer.writeString("lastLiftedDate", lastLiftedDate.value);
        }
        if (liftedQuantity.defined) {
          // The boxed value passes straight to writeDouble, so an explicitly set null reaches the
          // writer as null.
          writer.writeDouble("liftedQuantity", liftedQuantity.value);
        }
        if (liftingUnit.defined) {
          writer.writeString("liftingUnit", liftingUnit.value);
        }
        if (storageCapacity.defined) {
          writer.writeDouble("storageCapacity", storageCapacity.value);
        }
        if (storageUnit.defined) {
          writer.writeString("storageUnit", storageUnit.value);
        }
      }
    };
  }

  /**
   * Starts with all six fields unset; only setters that are called add keys to the request.
   */
  public static final class Builder {
    private Input<String> responseMessage = Input.absent();

    private Input<String> lastLiftedDate = Input.absent();

    private Input<Double> liftedQuantity = Input.absent();

    private Input<String> liftingUnit = Input.absent();

    private Input<Double> storageCapacity = Input.absent();

    private Input<String> storageUnit = Input.absent();

    Builder() {
    }

    public Builder responseMessage(@Nullable String responseMessage) {
      this.responseMessage = Input.fromNullable(responseMessage);
      return this;
    }

    public Builder lastLiftedDate(@Nullable String lastLiftedDate) {
      this.lastLiftedDate = Input.fromNullable(lastLiftedDate);
      return this;
    }

    /**
     * fromNullable marks the field as set even when given null; leave the setter uncalled to omit
     * the key.
     */
    public Builder liftedQuantity(@Nullable Double liftedQuantity) {
      this.liftedQuantity = Input.fromNullable(liftedQuantity);
      return this;
    }

    public Builder liftingUnit(@Nullable String liftingUnit) {
      this.liftingUnit = Input.fromNullable(liftingUnit);
      return this;
    }

    public Builder storageCapacity(@Nullable Double storageCapacity) {
      this.storageCapacity = Input.fromNullable(storageCapacity);
      return this;
    }

    public Builder storageUnit(@Nullable String storageUnit) {
      this.storageUnit = Input.fromNullable(storageUnit);
      return this;
    }

    /**
     * Each setter swaps in a new wrapper, so further use of this builder does not alter objects it
     * has already built.
     */
    public PerformanceDetailsVOInput build() {
      return new PerformanceDetailsVOInput(responseMessage, lastLiftedDate, liftedQuantity, liftingUnit, storageCapacity, storageUnit);
    }
  }
}
