/*
 * Wraps one optional string and three optional integer counts as a GraphQL input for Apollo's
 * marshalling API. The nested Builder records each value as an Input, and build() freezes them
 * into this immutable type. marshaller() writes the fields that were set, in declaration order,
 * and omits the rest. A value set to null is still written, as null.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

public final class FleetDetailsVOInput implements InputType {
  private final Input<String> responseMessage;

  /**
   * The three counts are plain Integers with no range check, so negative or zero values pass
   * through unchanged.
   */
  private final Input<Integer> noOfSmallVehicles;

  private final Input<Integer> noOfMediumVehicles;

  private final Input<Integer> noOfLargeVehicles;

  /**
   * The constructor is package-private and assigns without validation, so instances from outside
   * the package come only from Builder.build().
   */
  FleetDetailsVOInput(Input<String> responseMessage, Input<Integer> noOfSmallVehicles,
      Input<Integer> noOfMediumVehicles, Input<Integer> noOfLargeVehicles) {
    this.responseMessage = responseMessage;
    this.noOfSmallVehicles = noOfSmallVehicles;
    this.noOfMediumVehicles = noOfMediumVehicles;
    this.noOfLargeVehicles = noOfLargeVehicles;
  }

  public @Nullable String responseMessage() {
    return this.responseMessage.value;
  }

  public @Nullable Integer noOfSmallVehicles() {
    return this.noOfSmallVehicles.value;
  }

  public @Nullable Integer noOfMediumVehicles() {
    return this.noOfMediumVehicles.value;
  }

  public @Nullable Integer noOfLargeVehicles() {
    return this.noOfLargeVehicles.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Each field is guarded by defined. For example, builder().noOfSmallVehicles(2).build()
        // writes only "noOfSmallVehicles" as 2, and the other three keys do not appear.
        if (FleetDetailsVOInput.this.responseMessage.defined) {
          writer.writeString("responseMessage", FleetDetailsVOInput.this.responseMessage.value);
        }
        if (FleetDetailsVOInput.this.noOfSmallVehicles.defined) {
          writer.writeInt("noOfSmallVehicles", FleetDetailsVOInput.this.noOfSmallVehicles.value);
        }
        if (FleetDetailsVOInput.this.noOfMediumVehicles.defined) {
          writer.writeInt("noOfMediumVehicles", FleetDetailsVOInput.this.noOfMediumVehicles.value);
        }
        // Because writeInt receives the boxed value, an explicitly null count is sent as null
        // rather than as 0.
        if (FleetDetailsVOInput.this.noOfLargeVehicles.defined) {
          writer.writeInt("noOfLargeVehicles", FleetDetailsVOInput.this.noOfLargeVehicles.value);
        }
      }
    };
  }

  public static final class Builder {
    /**
     * Every Builder field starts as Input.absent(), so anything the caller never sets is omitted
     * from the marshalled output.
     */
    private Input<String> responseMessage = Input.absent();

    private Input<Integer> noOfSmallVehicles = Input.absent();

    private Input<Integer> noOfMediumVehicles = Input.absent();

    private Input<Integer> noOfLargeVehicles = Input.absent();

    Builder() {
    }

    public Builder responseMessage(@Nullable String responseMessage) {
      this.responseMessage = Input.fromNullable(responseMessage);
      return this;
    }

    /**
     * fromNullable always marks the field defined. Calling this with null therefore differs from
     * not calling it at all.
     */
    public Builder noOfSmallVehicles(@Nullable Integer noOfSmallVehicles) {
      this.noOfSmallVehicles = Input.fromNullable(noOfSmallVehicles);
      return this;
    }

    public Builder noOfMediumVehicles(@Nullable Integer noOfMediumVehicles) {
      this.noOfMediumVehicles = Input.fromNullable(noOfMediumVehicles);
      return this;
    }

    public Builder noOfLargeVehicles(@Nullable Integer noOfLargeVehicles) {
      this.noOfLargeVehicles = Input.fromNullable(noOfLargeVehicles);
      return this;
    }

    /**
     * The Builder can be reused. Each build() takes a snapshot of the current wrappers, and later
     * setter calls do not affect instances already built.
     */
    public FleetDetailsVOInput build() {
      return new FleetDetailsVOInput(responseMessage, noOfSmallVehicles, noOfMediumVehicles, noOfLargeVehicles);
    }
  }
}
