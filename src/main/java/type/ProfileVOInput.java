/*
 * Gathers a profile into one GraphQL input value and serializes it as a tree: eleven string
 * fields, four nested detail objects and three lists of detail objects. Builder wraps each setter
 * argument in an Input, and build() passes all eighteen wrappers to the package-private
 * constructor in its parameter order. marshaller() walks the fields in declaration order and
 * writes each one that is defined. Nested objects and list elements are written by delegating to
 * their own marshaller(), so serialization recurses into StaffDetailsVOInput,
 * TransactionDetailsVOInput and the other detail types.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nullable;

public final class ProfileVOInput implements InputType {
  /**
   * Every field is an Input wrapper rather than a bare value, so "not set" and "set to null" stay
   * distinct until marshalling.
   */
  private final Input<String> responseMessage;

  private final Input<String> sapCode;

  private final Input<String> name;

  private final Input<String> companyName;

  private final Input<String> contactNo;

  private final Input<String> alternateContactNo;

  private final Input<String> address;

  private final Input<String> abgCardNo;

  private final Input<String> userType;

  private final Input<String> joinedDate;

  private final Input<String> clpId;

  private final Input<StaffDetailsVOInput> staffDetails;

  private final Input<FleetDetailsVOInput> fleetDetails;

  private final Input<InfluencerDetailsVOInput> influencerDetails;

  private final Input<List<UltratechContactDetailsVOInput>> ultratechContactDetailsList;

  private final Input<List<PolicyDetailsVOInput>> policyDetailsList;

  private final Input<List<TransactionDetailsVOInput>> transactionDetailsList;

  private final Input<PerformanceDetailsVOInput> performanceDetails;

  /**
   * Package-private, so code outside package type must go through builder(). The argument order
   * must match the call in Builder.build(): eleven parameters share the type Input<String>, so
   * swapping two of them would still compile and would send values under the wrong names.
   */
  ProfileVOInput(Input<String> responseMessage, Input<String> sapCode, Input<String> name,
      Input<String> companyName, Input<String> contactNo, Input<String> alternateContactNo,
      Input<String> address, Input<String> abgCardNo, Input<String> userType,
      Input<String> joinedDate, Input<String> clpId, Input<StaffDetailsVOInput> staffDetails,
      Input<FleetDetailsVOInput> fleetDetails, Input<InfluencerDetailsVOInput> influencerDetails,
      Input<List<UltratechContactDetailsVOInput>> ultratechContactDetailsList,
      Input<List<PolicyDetailsVOInput>> policyDetailsList,
      Input<List<TransactionDetailsVOInput>> transactionDetailsList,
      Input<PerformanceDetailsVOInput> performanceDetails) {
    this.responseMessage = responseMessage;
    this.sapCode = sapCode;
    this.name = name;
    this.companyName = companyName;
    this.contactNo = contactNo;
    this.alternateContactNo = alternateContactNo;
    this.address = address;
    this.abgCardNo = abgCardNo;
    this.userType = userType;
    this.joinedDate = joinedDate;
    this.clpId = clpId;
    this.staffDetails = staffDetails;
    this.fleetDetails = fleetDetails;
    this.influencerDetails = influencerDetails;
    this.ultratechContactDetailsList = ultratechContactDetailsList;
    this.policyDetailsList = policyDetailsList;
    this.transactionDetailsList = transactionDetailsList;
    this.performanceDetails = performanceDetails;
  }

  /**
   * Like every accessor here, this returns the wrapped value, which is null both for a field that
   * was never set and for one explicitly set to null.
   */
  public @Nullable String responseMessage() {
    return this.responseMessage.value;
  }

  public @Nullable String sapCode() {
    return this.sapCode.value;
  }

  public @Nullable String name() {
    return this.name.value;
  }

  public @Nullable String companyName() {
    return this.companyName.value;
  }

  public @Nullable String contactNo() {
    return this.contactNo.value;
  }

  public @Nullable String alternateContactNo() {
    return this.alternateContactNo.value;
  }

  public @Nullable String address() {
    return this.address.value;
  }

  public @Nullable String abgCardNo() {
    return this.abgCardNo.value;
  }

  public @Nullable String userType() {
    return this.userType.value;
  }

  public @Nullable String joinedDate() {
    return this.joinedDate.value;
  }

  public @Nullable String clpId() {
    return this.clpId.value;
  }

  /**
   * The nested object is serialized only when this object's marshaller runs, through the child's
   * own marshaller().
   */
  public @Nullable StaffDetailsVOInput staffDetails() {
    return this.staffDetails.value;
  }

  public @Nullable FleetDetailsVOInput fleetDetails() {
    return this.fleetDetails.value;
  }

  public @Nullable InfluencerDetailsVOInput influencerDetails() {
    return this.influencerDetails.value;
  }

  /**
   * The list's elements are visited only when the marshaller's list writer runs, not when this
   * object is built.
   */
  public @Nullable List<UltratechContactDetailsVOInput> ultratechContactDetailsList() {
    return this.ultratechContactDetailsList.value;
  }

  public @Nullable List<PolicyDetailsVOInput> policyDetailsList() {
    return this.policyDetailsList.value;
  }

  public @Nullable List<TransactionDetailsVOInput> transactionDetailsList() {
    return this.transactionDetailsList.value;
  }

  public @Nullable PerformanceDetailsVOInput performanceDetails() {
    return this.performanceDetails.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The returned marshaller reads this object's final fields only when marshal() is called, so it
   * can be created early and invoked later.
   */
  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Scalars are written only if defined. A field set to null through the builder is still
        // defined, so writeString receives null and the field is sent as an explicit null.
        if (responseMessage.defined) {
          writer.writeString("responseMessage", responseMessage.value);
        }
        if (sapCode.defined) {
          writer.writeString("sapCode", sapCode.value);
        }
        if (name.defined) {
          writer.writeString("name", name.value);
        }
        if (companyName.defined) {
          writer.writeString("companyName", companyName.value);
        }
        if (contactNo.defined) {
          writer.writeString("contactNo", contactNo.value);
        }
        if (alternateContactNo.defined) {
          writer.writeString("alternateContactNo", alternateContactNo.value);
        }
        if (address.defined) {
          writer.writeString("address", address.value);
        }
        if (abgCardNo.defined) {
          writer.writeString("abgCardNo", abgCardNo.value);
        }
        if (userType.defined) {
          writer.writeString("userType", userType.value);
        }
        if (joinedDate.defined) {
          writer.writeString("joinedDate", joinedDate.value);
        }
        if (clpId.defined) {
          writer.writeString("clpId", clpId.value);
        }
        // For nested objects, the null check chooses between delegating to the child's marshaller
        // and writing a null object. An explicitly null child is therefore still sent as a field
        // whose value is null.
        if (staffDetails.defined) {
          writer.writeObject("staffDetails", staffDetails.value != null ? staffDetails.value.marshaller() : null);
        }
        if (fleetDetails.defined) {
          writer.writeObject("fleetDetails", fleetDetails.value != null ? fleetDetails.value.marshaller() : null);
        }
        if (influencerDetails.defined) {
          writer.writeObject("influencerDetails", influencerDetails.value != null ? influencerDetails.value.marshaller() : null);
        }
        if (ultratechContactDetailsList.defined) {
          // The ListWriter is created here and its write() is called back by the writer to emit
          // the items. A null list is passed as null instead of as a ListWriter.
          writer.writeList("ultratechContactDetailsList", ultratechContactDetailsList.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Each element is dereferenced to get its marshaller, so the list must not hold null
              // entries; items are written in list order.
              for (UltratechContactDetailsVOInput $item : ultratechContactDetailsList.value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          } : null);
        }
        // Example: a list of two PolicyDetailsVOInput values produces a two-item list field, and
        // each item is filled in by that element's own marshaller.
        if (policyDetailsList.defined) {
          writer.writeList("policyDetailsList", policyDetailsList.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (PolicyDetailsVOInput $item : policyDetailsList.value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          } : null);
        }
        // An empty but non-null list still goes through the ListWriter, so it is sent as an empty
        // list rather than left out.
        if (transactionDetailsList.defined) {
          writer.writeList("transactionDetailsList", transactionDetailsList.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (TransactionDetailsVOInput $item : transactionDetailsList.value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          } : null);
        }
        // Written last: the output field order follows the order of these if blocks, not the order
        // in which the builder's setters were called.
        if (performanceDetails.defined) {
          writer.writeObject("performanceDetails", performanceDetails.value != null ? performanceDetails.value.marshaller() : null);
        }
      }
    };
  }

  public static final class Builder {
    /**
     * Each builder field starts absent, so any setter that is never called leaves its field out of
     * the marshalled output entirely.
     */
    private Input<String> responseMessage = Input.absent();

    private Input<String> sapCode = Input.absent();

    private Input<String> name = Input.absent();

    private Input<String> companyName = Input.absent();

    private Input<String> contactNo = Input.absent();

    private Input<String> alternateContactNo = Input.absent();

    private Input<String> address = Input.absent();

    private Input<String> abgCardNo = Input.absent();

    private Input<String> userType = Input.absent();

    private Input<String> joinedDate = Input.absent();

    private Input<String> clpId = Input.absent();

    private Input<StaffDetailsVOInput> staffDetails = Input.absent();

    private Input<FleetDetailsVOInput> fleetDetails = Input.absent();

    private Input<InfluencerDetailsVOInput> influencerDetails = Input.absent();

    private Input<List<UltratechContactDetailsVOInput>> ultratechContactDetailsList = Input.absent();

    private Input<List<PolicyDetailsVOInput>> policyDetailsList = Input.absent();

    private Input<List<TransactionDetailsVOInput>> transactionDetailsList = Input.absent();

    private Input<PerformanceDetailsVOInput> performanceDetails = Input.absent();

    Builder() {
    }

    /**
     * Setters may be called repeatedly and the last call wins. Passing null marks the field
     * defined with a null value, which is not the same as never calling the setter.
     */
    public Builder responseMessage(@Nullable String responseMessage) {
      this.responseMessage = Input.fromNullable(responseMessage);
      return this;
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = Input.fromNullable(sapCode);
      return this;
    }

    public Builder name(@Nullable String name) {
      this.name = Input.fromNullable(name);
      return this;
    }

    public Builder companyName(@Nullable String companyName) {
      this.companyName = Input.fromNullable(companyName);
      return this;
    }

    public Builder contactNo(@Nullable String contactNo) {
      this.contactNo = Input.fromNullable(contactNo);
      return this;
    }

    public Builder alternateContactNo(@Nullable String alternateContactNo) {
      this.alternateContactNo = Input.fromNullable(alternateContactNo);
      return this;
    }

    public Builder address(@Nullable String address) {
      this.address = Input.fromNullable(address);
      return this;
    }

    public Builder abgCardNo(@Nullable String abgCardNo) {
      this.abgCardNo = Input.fromNullable(abgCardNo);
      return this;
    }

    public Builder userType(@Nullable String userType) {
      this.userType = Input.fromNullable(userType);
      return this;
    }

    public Builder joinedDate(@Nullable String joinedDate) {
      this.joinedDate = Input.fromNullable(joinedDate);
      return this;
    }

    public Builder clpId(@Nullable String clpId) {
      this.clpId = Input.fromNullable(clpId);
      return this;
    }

    /**
     * Stores the child object as given. The child's fields are final, so its content was already
     * fixed when its own builder's build() ran.
     */
    public Builder staffDetails(@Nullable StaffDetailsVOInput staffDetails) {
      this.staffDetails = Input.fromNullable(staffDetails);
      return this;
    }

    public Builder fleetDetails(@Nullable FleetDetailsVOInput fleetDetails) {
      this.fleetDetails = Input.fromNullable(fleetDetails);
      return this;
    }

    public Builder influencerDetails(@Nullable InfluencerDetailsVOInput influencerDetails) {
      this.influencerDetails = Input.fromNullable(influencerDetails);
      return this;
    }

    /**
     * The list is wrapped as given; its elements are visited only during marshalling.
     */
    public Builder ultratechContactDetailsList(@Nullable List<UltratechContactDetailsVOInput> ultratechContactDetailsList) {
      this.ultratechContactDetailsList = Input.fromNullable(ultratechContactDetailsList);
      return this;
    }

    public Builder policyDetailsList(@Nullable List<PolicyDetailsVOInput> policyDetailsList) {
      this.policyDetailsList = Input.fromNullable(policyDetailsList);
      return this;
    }

    public Builder transactionDetailsList(@Nullable List<TransactionDetailsVOInput> transactionDetailsList) {
      this.transactionDetailsList = Input.fromNullable(transactionDetailsList);
      return this;
    }

    public Builder performanceDetails(@Nullable PerformanceDetailsVOInput performanceDetails) {
      this.performanceDetails = Input.fromNullable(performanceDetails);
      return this;
    }

    /**
     * Can be called more than once. Each setter replaces its wrapper instead of changing it, so
     * later setter calls do not affect instances already built.
     */
    public ProfileVOInput build() {
      return new ProfileVOInput(responseMessage, sapCode, name, companyName, contactNo, alternateContactNo, address, abgCardNo, userType, joinedDate, clpId, staffDetails, fleetDetails, influencerDetails, ultratechContactDetailsList, policyDetailsList, transactionDetailsList, performanceDetails);
    }
  }
}
