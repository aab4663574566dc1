/*
 * Carries three optional input values, two strings and a list of strings, for Apollo's input
 * marshalling. Values are collected on the Builder, frozen by build(), and written by the
 * marshaller. Only fields whose Input wrapper is defined are emitted.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nullable;

public final class FinanceRequestDetailsVo implements InputType {
  private final Input<String> customerCode;

  /**
   * Held as an Input around a List, so the list can be absent, explicitly null, or present.
   */
  private final Input<List<String>> selectedDates;

  private final Input<String> emailId;

  FinanceRequestDetailsVo(Input<String> customerCode, Input<List<String>> selectedDates,
      Input<String> emailId) {
    this.customerCode = customerCode;
    this.selectedDates = selectedDates;
    this.emailId = emailId;
  }

  public @Nullable String customerCode() {
    return this.customerCode.value;
  }

  public @Nullable List<String> selectedDates() {
    return this.selectedDates.value;
  }

  public @Nullable String emailId() {
    return this.emailId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (FinanceRequestDetailsVo.this.customerCode.defined) {
          writer.writeString("customerCode", FinanceRequestDetailsVo.this.customerCode.value);
        }
        if (FinanceRequestDetailsVo.this.selectedDates.defined) {
          // When the list was explicitly set to null, a null ListWriter is passed, so the field is
          // sent as null. Otherwise a ListWriter is passed that walks the list later, when the
          // writer invokes it.
          writer.writeList("selectedDates", FinanceRequestDetailsVo.this.selectedDates.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Items are written in the list's iteration order. An empty list writes the key with
              // no items, which differs from both absent and null.
              for (String $item : FinanceRequestDetailsVo.this.selectedDates.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        if (FinanceRequestDetailsVo.this.emailId.defined) {
          writer.writeString("emailId", FinanceRequestDetailsVo.this.emailId.value);
        }
      }
    };
  }

  public static final class Builder {
    private Input<String> customerCode = Input.absent();

    private Input<List<String>> selectedDates = Input.absent();

    private Input<String> emailId = Input.absent();

    Builder() {
    }

    public Builder customerCode(@Nullable String customerCode) {
      this.customerCode = Input.fromNullable(customerCode);
      return this;
    }

    /**
     * Passing null sends an explicit null list; never calling this leaves selectedDates out
     * entirely.
     */
    public Builder selectedDates(@Nullable List<String> selectedDates) {
      this.selectedDates = Input.fromNullable(selectedDates);
      return this;
    }

    public Builder emailId(@Nullable String emailId) {
      this.emailId = Input.fromNullable(emailId);
      return this;
    }

    /**
     * The stored list reference is handed straight through, so the instance sees whatever list
     * object the caller supplied.
     */
    public FinanceRequestDetailsVo build() {
      return new FinanceRequestDetailsVo(customerCode, selectedDates, emailId);
    }
  }
}
