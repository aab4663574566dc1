/*
 * Carries a person's policy and card details as optional GraphQL input: name, policy number, birth
 * date, age, gender, validity and issue dates, corporate name, employee number and relationship. A
 * Builder collects the values, and build() passes them into this object, each wrapped in an Input
 * that records whether it was set. The marshaller writes only the set fields, in declaration
 * order; age goes through writeInt and every other field through writeString. Getters unwrap the
 * value, so they cannot tell an unset field from one set to null.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Dates here are plain Strings written as given; this class does no parsing or format checks.
 */
public final class PolicyDetailsVOInput implements InputType {
  private final Input<String> responseMessage;

  private final Input<String> fullName;

  private final Input<String> policyNumber;

  private final Input<String> dateOfBirth;

  /**
   * Boxed Integer, so age can be unset, explicitly null, or a number; it is stored apart from
   * dateOfBirth and never derived from it.
   */
  private final Input<Integer> age;

  private final Input<String> gender;

  private final Input<String> validUpTo;

  private final Input<String> cardIssueDate;

  private final Input<String> corporateName;

  private final Input<String> employeeNumber;

  private final Input<String> relationship;

  /**
   * Package-private; Builder.build() is the normal way to construct one. Ten of the eleven
   * parameters are Input<String>, so any order that differs from build() would compile while
   * writing values under the wrong keys.
   */
  PolicyDetailsVOInput(Input<String> responseMessage, Input<String> fullName,
      Input<String> policyNumber, Input<String> dateOfBirth, Input<Integer> age,
      Input<String> gender, Input<String> validUpTo, Input<String> cardIssueDate,
      Input<String> corporateName, Input<String> employeeNumber, Input<String> relationship) {
    this.responseMessage = responseMessage;
    this.fullName = fullName;
    this.policyNumber = policyNumber;
    this.dateOfBirth = dateOfBirth;
    this.age = age;
    this.gender = gender;
    this.validUpTo = validUpTo;
    this.cardIssueDate = cardIssueDate;
    this.corporateName = corporateName;
    this.employeeNumber = employeeNumber;
    this.relationship = relationship;
  }

  public @Nullable String responseMessage() {
    return this.responseMessage.value;
  }

  public @Nullable String fullName() {
    return this.fullName.value;
  }

  public @Nullable String policyNumber() {
    return this.policyNumber.value;
  }

  public @Nullable String dateOfBirth() {
    return this.dateOfBirth.value;
  }

  /**
   * Returns null whether age was never set or was set to null.
   */
  public @Nullable Integer age() {
    return this.age.value;
  }

  public @Nullable String gender() {
    return this.gender.value;
  }

  public @Nullable String validUpTo() {
    return this.validUpTo.value;
  }

  public @Nullable String cardIssueDate() {
    return this.cardIssueDate.value;
  }

  public @Nullable String corporateName() {
    return this.corporateName.value;
  }

  public @Nullable String employeeNumber() {
    return this.employeeNumber.value;
  }

  public @Nullable String relationship() {
    return this.relationship.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new marshaller that reads the final fields at the moment marshal is called.
   */
  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The defined check leaves unset fields out of the request altogether, while a field set
        // to null is written with a null value.
        if (responseMessage.defined) {
          writer.writeString("responseMessage", responseMessage.value);
        }
        if (fullName.defined) {
          writer.writeString("fullName", fullName.value);
        }
        if (policyNumber.defined) {
          writer.writeString("policyNumber", policyNumber.value);
        }
        if (dateOfBirth.defined) {
          writer.writeString("dateOfBirth", dateOfBirth.value);
        }
        // Age is the only numeric field here; writeInt receives the boxed value, so an explicit
        // null is passed on as null.
        if (age.defined) {
          writer.writeInt("age", age.value);
        }
        if (gender.defined) {
          writer.writeString("gender", gender.value);
        }
        if (validUpTo.defined) {
          writer.writeString("validUpTo", validUpTo.value);
        }
        if (cardIssueDate.defined) {
          writer.writeString("cardIssueDate", cardIssueDate.value);
        }
        if (corporateName.defined) {
          writer.writeString("corporateName", corporateName.value);
        }
        if (employeeNumber.defined) {
          writer.writeString("employeeNumber", employeeNumber.value);
        }
        if (relationship.defined) {
          writer.writeString("relationship", relationship.value);
        }
      }
    };
  }

  /**
   * Every field starts unset, so a Builder used with no setter calls yields an object that
   * marshals no keys.
   */
  public static final class Builder {
    private Input<String> responseMessage = Input.absent();

    private Input<String> fullName = Input.absent();

    private Input<String> policyNumber = Input.absent();

    private Input<String> dateOfBirth = Input.absent();

    private Input<Integer> age = Input.absent();

    private Input<String> gender = Input.absent();

    private Input<String> validUpTo = Input.absent();

    private Input<String> cardIssueDate = Input.absent();

    private Input<String> corporateName = Input.absent();

    private Input<String> employeeNumber = Input.absent();

    private Input<String> relationship = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable treats null as a set value, so passing null sends an explicit null. The
     * last call for a field wins.
     */
    public Builder responseMessage(@Nullable String responseMessage) {
      this.responseMessage = Input.fromNullable(responseMessage);
      return this;
    }

    public Builder fullName(@Nullable String fullName) {
      this.fullName = Input.fromNullable(fullName);
      return this;
    }

    public Builder policyNumber(@Nullable String policyNumber) {
      this.policyNumber = Input.fromNullable(policyNumber);
      return this;
    }

    public Builder dateOfBirth(@Nullable String dateOfBirth) {
      this.dateOfBirth = Input.fromNullable(dateOfBirth);
      return this;
    }

    /**
     * Takes a boxed Integer, so passing null marks age as set to null, not as absent.
     */
    public Builder age(@Nullable Integer age) {
      this.age = Input.fromNullable(age);
      return this;
    }

    public Builder gender(@Nullable String gender) {
      this.gender = Input.fromNullable(gender);
      return this;
    }

    public Builder validUpTo(@Nullable String validUpTo) {
      this.validUpTo = Input.fromNullable(validUpTo);
      return this;
    }

    public Builder cardIssueDate(@Nullable String cardIssueDate) {
      this.cardIssueDate = Input.fromNullable(cardIssueDate);
      return this;
    }

    public Builder corporateName(@Nullable String corporateName) {
      this.corporateName = Input.fromNullable(corporateName);
      return this;
    }

    public Builder employeeNumber(@Nullable String employeeNumber) {
      this.employeeNumber = Input.fromNullable(employeeNumber);
      return this;
    }

    public Builder relationship(@Nullable String relationship) {
      this.relationship = Input.fromNullable(relationship);
      return this;
    }

    /**
     * Passes the current wrappers in constructor order. Because later setter calls replace
     * wrappers instead of changing them, reusing this builder leaves objects already built
     * unchanged.
     */
    public PolicyDetailsVOInput build() {
      return new PolicyDetailsVOInput(responseMessage, fullName, policyNumber, dateOfBirth, age, gender, validUpTo, cardIssueDate, corporateName, employeeNumber, relationship);
    }
  }
}
