/*
 * Carries five optional string fields for a GraphQL input object and writes them out through
 * Apollo's InputFieldMarshaller. Callers get a Builder from builder(), set any subset of fields,
 * then call build(). Every field starts as Input.absent(), so a field that is never set is left
 * out of the written input. The getters and the marshaller read the same Input wrappers, but only
 * the marshaller checks the defined flag. A field set to null is therefore written as an explicit
 * null, while an unset field is not written at all.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

public final class UltratechContactDetailsVOInput implements InputType {
  private final Input<String> responseMessage;

  private final Input<String> name;

  private final Input<String> contactNo;

  private final Input<String> email;

  private final Input<String> contactType;

  /**
   * Package-private, so instances come from Builder.build(). The Input wrappers are stored as
   * passed; the Builder never passes null, because each field starts as Input.absent().
   */
  UltratechContactDetailsVOInput(Input<String> responseMessage, Input<String> name,
      Input<String> contactNo, Input<String> email, Input<String> contactType) {
    this.responseMessage = responseMessage;
    this.name = name;
    this.contactNo = contactNo;
    this.email = email;
    this.contactType = contactType;
  }

  /**
   * Returns null both when the field was never set and when it was set to null. Only the
   * marshaller can tell these two cases apart, through the defined flag.
   */
  @Nullable
  public String responseMessage() {
    return this.responseMessage.value;
  }

  @Nullable
  public String name() {
    return this.name.value;
  }

  @Nullable
  public String contactNo() {
    return this.contactNo.value;
  }

  @Nullable
  public String email() {
    return this.email.value;
  }

  @Nullable
  public String contactType() {
    return this.contactType.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Each field is written only if its defined flag is set, in this fixed order. A field the
        // builder never touched produces no key at all.
        if (responseMessage.defined) {
          writer.writeString("responseMessage", responseMessage.value);
        }
        if (name.defined) {
          writer.writeString("name", name.value);
        }
        if (contactNo.defined) {
          writer.writeString("contactNo", contactNo.value);
        }
        if (email.defined) {
          writer.writeString("email", email.value);
        }
        if (contactType.defined) {
          writer.writeString("contactType", contactType.value);
        }
      }
    };
  }

  public static final class Builder {
    private Input<String> responseMessage = Input.absent();

    private Input<String> name = Input.absent();

    private Input<String> contactNo = Input.absent();

    private Input<String> email = Input.absent();

    private Input<String> contactType = Input.absent();

    Builder() {
    }

    public Builder responseMessage(@Nullable String responseMessage) {
      // fromNullable marks the field as defined even for a null argument. Calling this with null
      // therefore sends an explicit null instead of omitting the key.
      this.responseMessage = Input.fromNullable(responseMessage);
      return this;
    }

    public Builder name(@Nullable String name) {
      this.name = Input.fromNullable(name);
      return this;
    }

    public Builder contactNo(@Nullable String contactNo) {
      this.contactNo = Input.fromNullable(contactNo);
      return this;
    }

    public Builder email(@Nullable String email) {
      this.email = Input.fromNullable(email);
      return this;
    }

    public Builder contactType(@Nullable String contactType) {
      this.contactType = Input.fromNullable(contactType);
      return this;
    }

    public UltratechContactDetailsVOInput build() {
      return new UltratechContactDetailsVOInput(responseMessage, name, contactNo, email, contactType);
    }
  }
}
