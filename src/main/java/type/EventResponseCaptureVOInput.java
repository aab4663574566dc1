/*
 * Represents an event-response record as a GraphQL input object with eight string fields and one
 * integer field. Values enter through the Builder, where every field starts absent and each setter
 * marks its field defined via Input.fromNullable, even for null. build() passes the nine Inputs to
 * the package-private constructor. marshaller() writes each defined field in declaration order,
 * using writeString for the strings and writeInt for utcontentDetaisId.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Fields are final and only readable, so a built instance never changes which Inputs it holds.
 */
public final class EventResponseCaptureVOInput implements InputType {
  /**
   * Absent means the field is left out of the serialized object; defined with a null value means
   * an explicit null is written.
   */
  private final @Nullable Input<String> responseMessage;

  private final @Nullable Input<String> sapCode;

  private final @Nullable Input<String> zoneId;

  private final @Nullable Input<String> regionId;

  private final @Nullable Input<String> depoId;

  private final @Nullable Input<String> responseType;

  private final @Nullable Input<String> userType;

  private final @Nullable Input<String> createdBy;

  /**
   * The only non-string field. It is a boxed Integer so it can hold an explicit null, and it is
   * serialized with writeInt.
   */
  private final @Nullable Input<Integer> utcontentDetaisId;

  /**
   * Package-private. Instances made by the builder always receive non-null Inputs, which the
   * accessors unwrap without checks.
   */
  EventResponseCaptureVOInput(@Nullable Input<String> responseMessage,
      @Nullable Input<String> sapCode, @Nullable Input<String> zoneId,
      @Nullable Input<String> regionId, @Nullable Input<String> depoId,
      @Nullable Input<String> responseType, @Nullable Input<String> userType,
      @Nullable Input<String> createdBy, @Nullable Input<Integer> utcontentDetaisId) {
    this.responseMessage = responseMessage;
    this.sapCode = sapCode;
    this.zoneId = zoneId;
    this.regionId = regionId;
    this.depoId = depoId;
    this.responseType = responseType;
    this.userType = userType;
    this.createdBy = createdBy;
    this.utcontentDetaisId = utcontentDetaisId;
  }

  /**
   * Returns only the wrapped value, so an absent field and one set to null read the same; only the
   * marshaller distinguishes them.
   */
  public @Nullable String responseMessage() {
    return this.responseMessage.value;
  }

  public @Nullable String sapCode() {
    return this.sapCode.value;
  }

  public @Nullable String zoneId() {
    return this.zoneId.value;
  }

  public @Nullable String regionId() {
    return this.regionId.value;
  }

  public @Nullable String depoId() {
    return this.depoId.value;
  }

  public @Nullable String responseType() {
    return this.responseType.value;
  }

  public @Nullable String userType() {
    return this.userType.value;
  }

  public @Nullable String createdBy() {
    return this.createdBy.value;
  }

  public @Nullable Integer utcontentDetaisId() {
    return this.utcontentDetaisId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // The marshaller reads this instance's fields when marshal runs. Example:
    // builder().sapCode("S").utcontentDetaisId(7).build() produces sapCode as "S" and
    // utcontentDetaisId as 7, and skips the other seven absent fields.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (EventResponseCaptureVOInput.this.responseMessage.defined) {
          writer.writeString("responseMessage", EventResponseCaptureVOInput.this.responseMessage.value);
        }
        if (EventResponseCaptureVOInput.this.sapCode.defined) {
          writer.writeString("sapCode", EventResponseCaptureVOInput.this.sapCode.value);
        }
        if (EventResponseCaptureVOInput.this.zoneId.defined) {
          writer.writeString("zoneId", EventResponseCaptureVOInput.this.zoneId.value);
        }
        if (EventResponseCaptureVOInput.this.regionId.defined) {
          writer.writeString("regionId", EventResponseCaptureVOInput.this.regionId.value);
        }
        if (EventResponseCaptureVOInput.this.depoId.defined) {
          writer.writeString("depoId", EventResponseCaptureVOInput.this.depoId.value);
        }
        if (EventResponseCaptureVOInput.this.responseType.defined) {
          writer.writeString("responseType", EventResponseCaptureVOInput.this.responseType.value);
        }
        if (EventResponseCaptureVOInput.this.userType.defined) {
          writer.writeString("userType", EventResponseCaptureVOInput.this.userType.value);
        }
        if (EventResponseCaptureVOInput.this.createdBy.defined) {
          writer.writeString("createdBy", EventResponseCaptureVOInput.this.createdBy.value);
        }
        // A defined null is passed to writeInt as a null Integer rather than skipped, matching how
        // the string fields send explicit nulls.
        if (EventResponseCaptureVOInput.this.utcontentDetaisId.defined) {
          writer.writeInt("utcontentDetaisId", EventResponseCaptureVOInput.this.utcontentDetaisId.value);
        }
      }
    };
  }

  /**
   * Collects values before building. Setters return this so calls chain, and each field keeps its
   * last assigned Input.
   */
  public static final class Builder {
    /**
     * Defaults to absent, so a field whose setter is never called is not sent.
     */
    private @Nullable Input<String> responseMessage = Input.absent();

    private @Nullable Input<String> sapCode = Input.absent();

    private @Nullable Input<String> zoneId = Input.absent();

    private @Nullable Input<String> regionId = Input.absent();

    private @Nullable Input<String> depoId = Input.absent();

    private @Nullable Input<String> responseType = Input.absent();

    private @Nullable Input<String> userType = Input.absent();

    private @Nullable Input<String> createdBy = Input.absent();

    private @Nullable Input<Integer> utcontentDetaisId = Input.absent();

    Builder() {
    }

    public Builder responseMessage(@Nullable String responseMessage) {
      this.responseMessage = Input.fromNullable(responseMessage);
      return this;
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = Input.fromNullable(sapCode);
      return this;
    }

    public Builder zoneId(@Nullable String zoneId) {
      this.zoneId = Input.fromNullable(zoneId);
      return this;
    }

    public Builder regionId(@Nullable String regionId) {
      this.regionId = Input.fromNullable(regionId);
      return this;
    }

    public Builder depoId(@Nullable String depoId) {
      this.depoId = Input.fromNullable(depoId);
      return this;
    }

    public Builder responseType(@Nullable String responseType) {
      this.responseType = Input.fromNullable(responseType);
      return this;
    }

    public Builder userType(@Nullable String userType) {
      this.userType = Input.fromNullable(userType);
      return this;
    }

    public Builder createdBy(@Nullable String createdBy) {
      this.createdBy = Input.fromNullable(createdBy);
      return this;
    }

    /**
     * Passing null still marks the field defined, so the output carries an explicit null for it.
     */
    public Builder utcontentDetaisId(@Nullable Integer utcontentDetaisId) {
      this.utcontentDetaisId = Input.fromNullable(utcontentDetaisId);
      return this;
    }

    /**
     * Each call returns a new instance built from the current Inputs. The nine arguments are
     * positional and must follow the constructor's order, since eight of them share the type
     * Input<String>.
     */
    public EventResponseCaptureVOInput build() {
      return new EventResponseCaptureVOInput(responseMessage, sapCode, zoneId, regionId, depoId, responseType, userType, createdBy, utcontentDetaisId);
    }
  }
}
