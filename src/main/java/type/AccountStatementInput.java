/*
 * Holds three optional values for a GraphQL input and serializes them for an Apollo request.
 * Callers fill a Builder, whose setters wrap each value in a defined Input, and build() passes
 * those Inputs to this read-only object. marshaller() later writes only the defined fields, so a
 * field never set is left out while one set to null is sent as null.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

public final class AccountStatementInput implements InputType {
    /**
     * Each field keeps the Input wrapper rather than the bare value, so the marshaller can tell
     * "never set" (defined false) apart from "set to null".
     */
    private final @Nullable Input<String> customerCode;

    private final @Nullable Input<Integer> noOfSelectedMonths;

    private final @Nullable Input<String> emailId;

    AccountStatementInput(Input<String> customerCode, Input<Integer> noOfSelectedMonths,
            Input<String> emailId) {
        this.customerCode = customerCode;
        this.noOfSelectedMonths = noOfSelectedMonths;
        this.emailId = emailId;
    }

    /**
     * Returns the unwrapped value, which is null both when the field was never set and when it was
     * set to null, so the two cases look the same here.
     */
    public @Nullable String customerCode() {
        return this.customerCode.value;
    }

    public @Nullable Integer noOfSelectedMonths() {
        return this.noOfSelectedMonths.value;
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
            @Override public void marshal(InputFieldWriter writer) throws IOException {
                // A field whose Input is absent is skipped, so a caller that set only customerCode
                // produces an object with just that one key.
                if (customerCode.defined) {
                    writer.writeString("customerCode", customerCode.value);
                }
                if (noOfSelectedMonths.defined) {
                    writer.writeInt("noOfSelectedMonths", noOfSelectedMonths.value);
                }
                if (emailId.defined) {
                    writer.writeString("emailId", emailId.value);
                }
            }
        };
    }

    public static final class Builder {
        private @Nullable Input<String> customerCode = Input.absent();

        private @Nullable Input<Integer> noOfSelectedMonths = Input.absent();

        private @Nullable Input<String> emailId = Input.absent();

        Builder() {
        }

        public Builder customerCode(@Nullable String customerCode) {
            this.customerCode = Input.fromNullable(customerCode);
            return this;
        }

        public Builder noOfSelectedMonths(@Nullable Integer noOfSelectedMonths) {
            this.noOfSelectedMonths = Input.fromNullable(noOfSelectedMonths);
            return this;
        }

        public Builder emailId(@Nullable String emailId) {
            this.emailId = Input.fromNullable(emailId);
            return this;
        }

        public AccountStatementInput build() {
            return new AccountStatementInput(customerCode, noOfSelectedMonths, emailId);
        }
    }
}
