/*
 * Holds four optional values, a message string, two integer counts and a double total, as a
 * GraphQL input object, and writes them through the Apollo input writer. A Builder collects the
 * values and build() freezes them. marshaller() then writes, in declaration order, only the fields
 * whose Input is defined. Fields never set are left out, and fields set to null are written as
 * null.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

public final class InfluencerDetailsVOInput implements InputType {
  private final Input<String> responseMessage;

  private final Input<Integer> activeInfluencerCount;

  private final Input<Integer> totalInfluencerCount;

  /**
   * Double-valued, so it is written with writeDouble rather than writeInt.
   */
  private final Input<Double> totalLiftingByInfluencers;

  /**
   * Package-private; build() supplies the four Inputs positionally. The two Integer parameters sit
   * next to each other, so swapping their order here or in build() would exchange the counts
   * without a compile error.
   */
  InfluencerDetailsVOInput(Input<String> responseMessage,
      Input<Integer> activeInfluencerCount, Input<Integer> totalInfluencerCount,
      Input<Double> totalLiftingByInfluencers) {
    this.responseMessage = responseMessage;
    this.activeInfluencerCount = activeInfluencerCount;
    this.totalInfluencerCount = totalInfluencerCount;
    this.totalLiftingByInfluencers = totalLiftingByInfluencers;
  }

  public @Nullable String responseMessage() {
    return this.responseMessage.value;
  }

  public @Nullable Integer activeInfluencerCount() {
    return this.activeInfluencerCount.value;
  }

  public @Nullable Integer totalInfluencerCount() {
    return this.totalInfluencerCount.value;
  }

  public @Nullable Double totalLiftingByInfluencers() {
    return this.totalLiftingByInfluencers.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override public void marshal(InputFieldWriter writer) throws IOException {
        // Only fields that were explicitly set are written
        if (responseMessage.defined) {
          // Example: builder().activeInfluencerCount(3).build() writes only activeInfluencerCount
          // as 3; the other three keys are omitted because their Inputs are still absent.
          writer.writeString("responseMessage", responseMessage.value);
        }
        if (activeInfluencerCount.defined) {
          writer.writeInt("activeInfluencerCount", activeInfluencerCount.value);
        }
        if (totalInfluencerCount.defined) {
          writer.writeInt("totalInfluencerCount", totalInfluencerCount.value);
        }
        if (totalLiftingByInfluencers.defined) {
          writer.writeDouble("totalLiftingByInfluencers", totalLiftingByInfluencers.value);
        }
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Input<String> responseMessage = Input.absent();

    private Input<Integer> activeInfluencerCount = Input.absent();

    private Input<Integer> totalInfluencerCount = Input.absent();

    private Input<Double> totalLiftingByInfluencers = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the field defined even for a null argument, so passing null sends
     * an explicit null instead of omitting the key.
     */
    public Builder responseMessage(@Nullable String responseMessage) {
      this.responseMessage = Input.fromNullable(responseMessage);
      return this;
    }

    public Builder activeInfluencerCount(@Nullable Integer activeInfluencerCount) {
      this.activeInfluencerCount = Input.fromNullable(activeInfluencerCount);
      return this;
    }

    public Builder totalInfluencerCount(@Nullable Integer totalInfluencerCount) {
      this.totalInfluencerCount = Input.fromNullable(totalInfluencerCount);
      return this;
    }

    public Builder totalLiftingByInfluencers(@Nullable Double totalLiftingByInfluencers) {
      this.totalLiftingByInfluencers = Input.fromNullable(totalLiftingByInfluencers);
      return this;
    }

    public InfluencerDetailsVOInput build() {
      return new InfluencerDetailsVOInput(responseMessage, activeInfluencerCount, totalInfluencerCount, totalLiftingByInfluencers);
    }
  }
}
