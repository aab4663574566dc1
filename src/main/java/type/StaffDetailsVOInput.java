/*
 * Carries a response message and two employee counts as a GraphQL input object. It is nested as
 * the staffDetails field of ProfileVOInput, whose marshaller calls the one defined here. Values go
 * from builder setters into Input wrappers, then through build() into final fields, and
 * marshaller() writes only the fields that were set.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

public final class StaffDetailsVOInput implements InputType {
  private final Input<String> responseMessage;

  /**
   * An Integer wrapper is used rather than int, so a count can be absent or null. Zero is a real
   * value and is written as 0.
   */
  private final Input<Integer> noOfSalesEmployee;

  private final Input<Integer> noOfBackOfficeEmployee;

  StaffDetailsVOInput(Input<String> responseMessage, Input<Integer> noOfSalesEmployee,
      Input<Integer> noOfBackOfficeEmployee) {
    this.responseMessage = responseMessage;
    this.noOfSalesEmployee = noOfSalesEmployee;
    this.noOfBackOfficeEmployee = noOfBackOfficeEmployee;
  }

  public @Nullable String responseMessage() {
    return this.responseMessage.value;
  }

  public @Nullable Integer noOfSalesEmployee() {
    return this.noOfSalesEmployee.value;
  }

  public @Nullable Integer noOfBackOfficeEmployee() {
    return this.noOfBackOfficeEmployee.value;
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
        // Example: builder().noOfSalesEmployee(3).noOfBackOfficeEmployee(null).build() writes
        // noOfSalesEmployee = 3 and noOfBackOfficeEmployee = null. It omits responseMessage
        // because that field stayed absent.
        if (noOfSalesEmployee.defined) {
          writer.writeInt("noOfSalesEmployee", noOfSalesEmployee.value);
        }
        if (noOfBackOfficeEmployee.defined) {
          writer.writeInt("noOfBackOfficeEmployee", noOfBackOfficeEmployee.value);
        }
      }
    };
  }

  public static final class Builder {
    private Input<String> responseMessage = Input.absent();

    private Input<Integer> noOfSalesEmployee = Input.absent();

    private Input<Integer> noOfBackOfficeEmployee = Input.absent();

    Builder() {
    }

    public Builder responseMessage(@Nullable String responseMessage) {
      this.responseMessage = Input.fromNullable(responseMessage);
      return this;
    }

    public Builder noOfSalesEmployee(@Nullable Integer noOfSalesEmployee) {
      this.noOfSalesEmployee = Input.fromNullable(noOfSalesEmployee);
      return this;
    }

    public Builder noOfBackOfficeEmployee(@Nullable Integer noOfBackOfficeEmployee) {
      this.noOfBackOfficeEmployee = Input.fromNullable(noOfBackOfficeEmployee);
      return this;
    }

    /**
     * Each call returns a new instance built from the current wrappers. The builder can keep
     * changing without altering instances already built.
     */
    public StaffDetailsVOInput build() {
      return new StaffDetailsVOInput(responseMessage, noOfSalesEmployee, noOfBackOfficeEmployee);
    }
  }
}
