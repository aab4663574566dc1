/*
 * Defines one GraphQL mutation that sends a user id and a ProfileVOInput to the
 * updateProfileDetails field and turns the reply into immutable Java value objects. A caller
 * creates it through the constructor or through Builder, and both routes pack the two arguments
 * into a Variables object; Variables.marshaller writes them out, and queryDocument supplies the
 * text they fill. On the way back, Data.Mapper reads the single root field and passes the nested
 * object to UpdateProfileDetails.Mapper. That mapper hands each nested object or list element to
 * the Mapper of StaffDetails, FleetDetails, InfluencerDetails, UltratechContactDetailsList,
 * PolicyDetailsList, TransactionDetailsList or PerformanceDetails. Each response class keeps a
 * static $responseFields array whose index order its Mapper and its marshaller share, and each
 * caches its toString text and hash code after first use.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import type.ProfileVOInput;

/**
 * The first two type parameters are both Data, so the response type and the wrapped result type
 * are the same class; this is why wrapData below can hand its argument straight back. The third
 * parameter ties the Variables nested class to this operation, so variables() must return that
 * exact type.
 */
public final class UpdateProfileDetailsMutation implements Mutation<UpdateProfileDetailsMutation.Data, UpdateProfileDetailsMutation.Data, UpdateProfileDetailsMutation.Variables> {
  /**
   * Every nested selection in this text asks for __typename, which is why each response class
   * below declares a non-optional __typename at index 0 of its $responseFields. The fields named
   * here must line up with those arrays. If a field is added here but not to the matching array
   * and Mapper, the reply still carries it but nothing reads it. If it is added to an array but
   * not here, the reader looks for a field the server was never asked for.
   */
  public static final String OPERATION_DEFINITION = "mutation UpdateProfileDetails($userId: String, $profileInput: ProfileVOInput) {\n"
      + "  updateProfileDetails(userId: $userId, profileInput: $profileInput) {\n"
      + "    __typename\n"
      + "    responseMessage\n"
      + "    sapCode\n"
      + "    name\n"
      + "    companyName\n"
      + "    contactNo\n"
      + "    alternateContactNo\n"
      + "    address\n"
      + "    abgCardNo\n"
      + "    userType\n"
      + "    joinedDate\n"
      + "    clpId\n"
      + "    staffDetails {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      noOfSalesEmployee\n"
      + "      noOfBackOfficeEmployee\n"
      + "    }\n"
      + "    fleetDetails {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      noOfSmallVehicles\n"
      + "      noOfMediumVehicles\n"
      + "      noOfLargeVehicles\n"
      + "    }\n"
      + "    influencerDetails {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      activeInfluencerCount\n"
      + "      totalInfluencerCount\n"
      + "      totalLiftingByInfluencers\n"
      + "    }\n"
      + "    ultratechContactDetailsList {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      name\n"
      + "      contactNo\n"
      + "      email\n"
      + "      contactType\n"
      + "    }\n"
      + "    policyDetailsList {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      fullName\n"
      + "      policyNumber\n"
      + "      dateOfBirth\n"
      + "      age\n"
      + "      gender\n"
      + "      validUpTo\n"
      + "      cardIssueDate\n"
      + "      corporateName\n"
      + "      employeeNumber\n"
      + "      relationship\n"
      + "    }\n"
      + "    transactionDetailsList {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      productType\n"
      + "      transactionDate\n"
      + "      quantity\n"
      + "      unit\n"
      + "    }\n"
      + "    performanceDetails {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      lastLiftedDate\n"
      + "      liftedQuantity\n"
      + "      liftingUnit\n"
      + "      storageCapacity\n"
      + "      storageUnit\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * No fragment text is appended, so the document sent is exactly the operation definition, and
   * queryDocument returns this same string.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared instance serves every mutation object. The name it reports must match the word
   * after "mutation" in OPERATION_DEFINITION, so renaming one without the other leaves the two out
   * of step.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateProfileDetails";
    }
  };

  /**
   * Set once in the constructor and never reassigned, so a given mutation instance always sends
   * the same pair of arguments; sending different arguments means building a new instance.
   */
  private final UpdateProfileDetailsMutation.Variables variables;

  /**
   * Neither argument is checked here; both may be null, and a null value is carried through to
   * Variables and written as a null argument.
   */
  public UpdateProfileDetailsMutation(@Nullable String userId, @Nullable ProfileVOInput profileInput) {
    variables = new UpdateProfileDetailsMutation.Variables(userId, profileInput);
  }

  @Override
  public UpdateProfileDetailsMutation.Variables variables() {
    // Returns the same Variables object on every call rather than building a new one, so
    // valueMap() views taken at different times reflect the same two entries.
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateProfileDetailsMutation.Data> responseFieldMapper() {
    // A fresh Mapper is built on each call. The Mapper holds only its child mapper, which holds
    // only further child mappers, so no state from one parsed reply carries over to the next.
    return new UpdateProfileDetailsMutation.Data.Mapper();
  }

  @Override
  public UpdateProfileDetailsMutation.Data wrapData(UpdateProfileDetailsMutation.Data data) {
    // Identity: because the wrapped type equals Data, the parsed Data object is already the result
    // the caller receives.
    return data;
  }

  public static Builder builder() {
    // Offers named setters as an alternative to the two-argument constructor; both paths end in
    // the same constructor, so they produce equivalent mutations.
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // The identifier is a fixed constant, independent of the variables, so two instances with
    // different userId or profileInput values report the same operationId.
    return "dab4672346de84da1eb05469c3dbe2263337ee36a4e8e24ad56675f2a36fd029";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Carries the two mutation arguments in two forms: typed fields for the marshaller and getters,
   * and an insertion-ordered map for valueMap(). Both are filled once in the constructor and never
   * changed afterwards.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists userId before profileInput. Being
     * transient, the map is skipped by Java serialization of a Variables object, while the two
     * final fields are kept.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nullable String userId;

    private final @Nullable ProfileVOInput profileInput;

    /**
     * Package-private, so outside code obtains Variables only through the mutation's constructor
     * or Builder.
     */
    Variables(@Nullable String userId, @Nullable ProfileVOInput profileInput) {
      this.userId = userId;
      this.profileInput = profileInput;
      // Both keys are put even when their values are null, so valueMap always has exactly two
      // entries; for example new Variables(null, null) gives {userId=null, profileInput=null}
      // rather than an empty map.
      this.valueMap.put("userId", userId);
      this.valueMap.put("profileInput", profileInput);
    }

    public @Nullable String userId() {
      return userId;
    }

    public @Nullable ProfileVOInput profileInput() {
      return profileInput;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Collections.unmodifiableMap returns a read-only view, so callers cannot add or remove
      // entries; any put on the result throws UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // The marshaller reads the typed fields, not valueMap, so the written arguments and the map
      // agree only because the constructor fills both from the same two parameters.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // userId may be null here; the call passes it unchanged, so a null id is written as a
          // null string value rather than skipped.
          writer.writeString("userId", userId);
          // A null profileInput is written as a null object instead of calling marshaller() on it,
          // which would otherwise throw a NullPointerException.
          writer.writeObject("profileInput", profileInput != null ? profileInput.marshaller() : null);
        }
      };
    }
  }

  /**
   * Root of the reply: it holds only the result of the updateProfileDetails field, which is null
   * when the server returns no object for it.
   */
  public static class Data implements Operation.Data {
    /**
     * The single entry is the root field. Its argument map binds the field's profileInput and
     * userId arguments to the operation variables of the same names, each entry holding kind
     * "Variable" and the variable name. The true flag marks the field optional, matching the
     * nullable updateProfileDetails member.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateProfileDetails", "updateProfileDetails", new UnmodifiableMapBuilder<String, Object>(2)
        .put("profileInput", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "profileInput")
        .build())
        .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable UpdateProfileDetails updateProfileDetails;

    /**
     * Cache for toString: null until the first call, then holds the built text for later calls.
     */
    private volatile String $toString;

    /**
     * Holds the cached hash; its value counts only once $hashCodeMemoized is true, since before
     * that it is the default 0.
     */
    private volatile int $hashCode;

    /**
     * Guards $hashCode; because both are volatile and the hash is written before this flag, a
     * thread that sees true also sees the stored hash.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Accepts a null field so that a reply without a result object still maps to a Data instance.
     */
    public Data(@Nullable UpdateProfileDetails updateProfileDetails) {
      this.updateProfileDetails = updateProfileDetails;
    }

    public @Nullable UpdateProfileDetails updateProfileDetails() {
      return updateProfileDetails;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the root field through the nested object's own marshaller; a null object is
          // written as null rather than dereferenced.
          writer.writeObject($responseFields[0], updateProfileDetails != null ? updateProfileDetails.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily on first use. Two threads may both see null and each build the string, but
      // the fields are final, so both produce the same text and either assignment is correct.
      if ($toString == null) {
        $toString = "Data{"
          + "updateProfileDetails=" + updateProfileDetails
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Identity short-circuit: the same instance is equal without comparing fields.
      if (o == this) {
        return true;
      }
      // Data is not final, so an instance of a subclass passes this instanceof test and can
      // compare equal to a plain Data with the same field.
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe comparison: two nulls are equal, and a null on one side only is unequal;
        // otherwise it defers to UpdateProfileDetails.equals, which compares all nineteen fields.
        return ((this.updateProfileDetails == null) ? (that.updateProfileDetails == null) : this.updateProfileDetails.equals(that.updateProfileDetails));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then cached. A race may compute it twice, but the inputs are final, so
      // both threads store the same value.
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003, then mixes in the field hash by XOR. With a null
        // field the result is 1 × 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (updateProfileDetails == null) ? 0 : updateProfileDetails.hashCode();
        // The hash is stored before the flag is set; reversing these two writes would let another
        // thread see the flag as true while still reading the default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the root of a reply into Data by reading the one field at $responseFields[0] and
     * delegating its contents to the child mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every read, which works because
       * UpdateProfileDetails.Mapper keeps no per-reply state of its own.
       */
      final UpdateProfileDetails.Mapper updateProfileDetailsFieldMapper = new UpdateProfileDetails.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands a sub-reader scoped to the nested object to the callback, which
        // forwards to the child mapper. The field is marked optional, so the value returned here
        // may be null, and Data accepts that.
        final UpdateProfileDetails updateProfileDetails = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateProfileDetails>() {
          @Override
          public UpdateProfileDetails read(ResponseReader reader) {
            return updateProfileDetailsFieldMapper.map(reader);
          }
        });
        return new Data(updateProfileDetails);
      }
    }
  }

  /**
   * Holds the fields of the updateProfileDetails result: twelve strings, three nested objects,
   * three lists of nested objects and one more nested object. Instances are immutable through
   * final fields, and a response is rebuilt from them by the marshaller.
   */
  public static class UpdateProfileDetails {
    /**
     * Nineteen entries in a fixed order: indices 0 to 11 are strings, 12 to 14 objects, 15 to 17
     * lists and 18 an object. The marshaller and the Mapper both address fields by these indices,
     * so inserting or moving an entry shifts every later index and both methods must be updated
     * together. Only __typename is non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sapCode", "sapCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("companyName", "companyName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contactNo", "contactNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("alternateContactNo", "alternateContactNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("address", "address", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("abgCardNo", "abgCardNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userType", "userType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("joinedDate", "joinedDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("clpId", "clpId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("staffDetails", "staffDetails", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("fleetDetails", "fleetDetails", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("influencerDetails", "influencerDetails", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("ultratechContactDetailsList", "ultratechContactDetailsList", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("policyDetailsList", "policyDetailsList", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("transactionDetailsList", "transactionDetailsList", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("performanceDetails", "performanceDetails", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The one field that may not be null; the constructor enforces this with a check.
     */
    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    final @Nullable String sapCode;

    final @Nullable String name;

    final @Nullable String companyName;

    final @Nullable String contactNo;

    final @Nullable String alternateContactNo;

    final @Nullable String address;

    final @Nullable String abgCardNo;

    final @Nullable String userType;

    final @Nullable String joinedDate;

    final @Nullable String clpId;

    final @Nullable StaffDetails staffDetails;

    final @Nullable FleetDetails fleetDetails;

    final @Nullable InfluencerDetails influencerDetails;

    /**
     * The three list fields hold the list references given to the constructor; equals, hashCode
     * and toString all go through these lists and so through their elements' own methods.
     */
    final @Nullable List<UltratechContactDetailsList> ultratechContactDetailsList;

    final @Nullable List<PolicyDetailsList> policyDetailsList;

    final @Nullable List<TransactionDetailsList> transactionDetailsList;

    final @Nullable PerformanceDetails performanceDetails;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Parameters follow the same order as $responseFields, which is also the order the Mapper
     * passes its values, so a new field must go into the same position in all three places.
     */
    public UpdateProfileDetails(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String sapCode, @Nullable String name, @Nullable String companyName,
        @Nullable String contactNo, @Nullable String alternateContactNo, @Nullable String address,
        @Nullable String abgCardNo, @Nullable String userType, @Nullable String joinedDate,
        @Nullable String clpId, @Nullable StaffDetails staffDetails,
        @Nullable FleetDetails fleetDetails, @Nullable InfluencerDetails influencerDetails,
        @Nullable List<UltratechContactDetailsList> ultratechContactDetailsList,
        @Nullable List<PolicyDetailsList> policyDetailsList,
        @Nullable List<TransactionDetailsList> transactionDetailsList,
        @Nullable PerformanceDetails performanceDetails) {
      // checkNotNull fails immediately with the message "__typename == null" when the reply lacked
      // __typename, so a malformed reply is rejected while it is being parsed rather than later
      // through a NullPointerException in equals or hashCode.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable String sapCode() {
      return this.sapCode;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String companyName() {
      return this.companyName;
    }

    public @Nullable String contactNo() {
      return this.contactNo;
    }

    public @Nullable String alternateContactNo() {
      return this.alternateContactNo;
    }

    public @Nullable String address() {
      return this.address;
    }

    public @Nullable String abgCardNo() {
      return this.abgCardNo;
    }

    public @Nullable String userType() {
      return this.userType;
    }

    public @Nullable String joinedDate() {
      return this.joinedDate;
    }

    public @Nullable String clpId() {
      return this.clpId;
    }

    public @Nullable StaffDetails staffDetails() {
      return this.staffDetails;
    }

    public @Nullable FleetDetails fleetDetails() {
      return this.fleetDetails;
    }

    public @Nullable InfluencerDetails influencerDetails() {
      return this.influencerDetails;
    }

    public @Nullable List<UltratechContactDetailsList> ultratechContactDetailsList() {
      return this.ultratechContactDetailsList;
    }

    public @Nullable List<PolicyDetailsList> policyDetailsList() {
      return this.policyDetailsList;
    }

    public @Nullable List<TransactionDetailsList> transactionDetailsList() {
      return this.transactionDetailsList;
    }

    public @Nullable PerformanceDetails performanceDetails() {
      return this.performanceDetails;
    }

    public ResponseFieldMarshaller marshaller() {
      // Writes each field at its $responseFields index, in array order, so the output mirrors the
      // layout the Mapper reads.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Strings, including nulls for the optional ones, go through writeString; the nested
          // objects and lists below need their own marshallers.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], sapCode);
          writer.writeString($responseFields[3], name);
          writer.writeString($responseFields[4], companyName);
          writer.writeString($responseFields[5], contactNo);
          writer.writeString($responseFields[6], alternateContactNo);
          writer.writeString($responseFields[7], address);
          writer.writeString($responseFields[8], abgCardNo);
          writer.writeString($responseFields[9], userType);
          writer.writeString($responseFields[10], joinedDate);
          writer.writeString($responseFields[11], clpId);
          // Each nested object is written through its own marshaller; a null field is passed as
          // null instead of calling marshaller() on it, which would throw.
          writer.writeObject($responseFields[12], staffDetails != null ? staffDetails.marshaller() : null);
          writer.writeObject($responseFields[13], fleetDetails != null ? fleetDetails.marshaller() : null);
          writer.writeObject($responseFields[14], influencerDetails != null ? influencerDetails.marshaller() : null);
          // The ListWriter receives each element as an Object and casts it to
          // UltratechContactDetailsList; a list holding any other type would fail with
          // ClassCastException at this cast.
          writer.writeList($responseFields[15], ultratechContactDetailsList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                listItemWriter.writeObject(((UltratechContactDetailsList) value).marshaller());
            }
          });
          // Same pattern as the list above: each element is cast to PolicyDetailsList and written
          // through that element's own marshaller.
          writer.writeList($responseFields[16], policyDetailsList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                listItemWriter.writeObject(((PolicyDetailsList) value).marshaller());
            }
          });
          // Each element is cast to TransactionDetailsList and written through its own marshaller,
          // in the list's iteration order.
          writer.writeList($responseFields[17], transactionDetailsList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                listItemWriter.writeObject(((TransactionDetailsList) value).marshaller());
            }
          });
          // The last field, index 18, is written after the three lists, matching its position in
          // $responseFields.
          writer.writeObject($responseFields[18], performanceDetails != null ? performanceDetails.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused; nested objects and lists contribute their own toString output, so a
      // printed result includes every nested value.
      if ($toString == null) {
        $toString = "UpdateProfileDetails{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "sapCode=" + sapCode + ", "
          + "name=" + name + ", "
          + "companyName=" + companyName + ", "
          + "contactNo=" + contactNo + ", "
          + "alternateContactNo=" + alternateContactNo + ", "
          + "address=" + address + ", "
          + "abgCardNo=" + abgCardNo + ", "
          + "userType=" + userType + ", "
          + "joinedDate=" + joinedDate + ", "
          + "clpId=" + clpId + ", "
          + "staffDetails=" + staffDetails + ", "
          + "fleetDetails=" + fleetDetails + ", "
          + "influencerDetails=" + influencerDetails + ", "
          + "ultratechContactDetailsList=" + ultratechContactDetailsList + ", "
          + "policyDetailsList=" + policyDetailsList + ", "
          + "transactionDetailsList=" + transactionDetailsList + ", "
          + "performanceDetails=" + performanceDetails
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Identity short-circuit before comparing the nineteen fields one by one.
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateProfileDetails) {
        UpdateProfileDetails that = (UpdateProfileDetails) o;
        // __typename is compared directly because the constructor guarantees it is non-null; every
        // other field uses a null-safe test in which two nulls count as equal. The && chain stops
        // at the first mismatch, and lists compare element by element through List.equals.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.sapCode == null) ? (that.sapCode == null) : this.sapCode.equals(that.sapCode))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.companyName == null) ? (that.companyName == null) : this.companyName.equals(that.companyName))
         && ((this.contactNo == null) ? (that.contactNo == null) : this.contactNo.equals(that.contactNo))
         && ((this.alternateContactNo == null) ? (that.alternateContactNo == null) : this.alternateContactNo.equals(that.alternateContactNo))
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address))
         && ((this.abgCardNo == null) ? (that.abgCardNo == null) : this.abgCardNo.equals(that.abgCardNo))
         && ((this.userType == null) ? (that.userType == null) : this.userType.equals(that.userType))
         && ((this.joinedDate == null) ? (that.joinedDate == null) : this.joinedDate.equals(that.joinedDate))
         && ((this.clpId == null) ? (that.clpId == null) : this.clpId.equals(that.clpId))
         && ((this.staffDetails == null) ? (that.staffDetails == null) : this.staffDetails.equals(that.staffDetails))
         && ((this.fleetDetails == null) ? (that.fleetDetails == null) : this.fleetDetails.equals(that.fleetDetails))
         && ((this.influencerDetails == null) ? (that.influencerDetails == null) : this.influencerDetails.equals(that.influencerDetails))
         && ((this.ultratechContactDetailsList == null) ? (that.ultratechContactDetailsList == null) : this.ultratechContactDetailsList.equals(that.ultratechContactDetailsList))
         && ((this.policyDetailsList == null) ? (that.policyDetailsList == null) : this.policyDetailsList.equals(that.policyDetailsList))
         && ((this.transactionDetailsList == null) ? (that.transactionDetailsList == null) : this.transactionDetailsList.equals(that.transactionDetailsList))
         && ((this.performanceDetails == null) ? (that.performanceDetails == null) : this.performanceDetails.equals(that.performanceDetails));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds all nineteen fields in declaration order with the same multiply-then-XOR step, so
      // equal objects, which match field by field, always get equal hashes. int arithmetic wraps
      // silently: if two XOR operands were both 0, the second multiplication alone would give
      // 1000003 × 1000003 = 1000006000009, which as an int is -721379959.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // No null check is needed here, unlike the later fields, because __typename was checked in
        // the constructor.
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (sapCode == null) ? 0 : sapCode.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (companyName == null) ? 0 : companyName.hashCode();
        h *= 1000003;
        h ^= (contactNo == null) ? 0 : contactNo.hashCode();
        h *= 1000003;
        h ^= (alternateContactNo == null) ? 0 : alternateContactNo.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= (abgCardNo == null) ? 0 : abgCardNo.hashCode();
        h *= 1000003;
        h ^= (userType == null) ? 0 : userType.hashCode();
        h *= 1000003;
        h ^= (joinedDate == null) ? 0 : joinedDate.hashCode();
        h *= 1000003;
        h ^= (clpId == null) ? 0 : clpId.hashCode();
        h *= 1000003;
        h ^= (staffDetails == null) ? 0 : staffDetails.hashCode();
        h *= 1000003;
        h ^= (fleetDetails == null) ? 0 : fleetDetails.hashCode();
        h *= 1000003;
        h ^= (influencerDetails == null) ? 0 : influencerDetails.hashCode();
        h *= 1000003;
        h ^= (ultratechContactDetailsList == null) ? 0 : ultratechContactDetailsList.hashCode();
        h *= 1000003;
        h ^= (policyDetailsList == null) ? 0 : policyDetailsList.hashCode();
        h *= 1000003;
        h ^= (transactionDetailsList == null) ? 0 : transactionDetailsList.hashCode();
        h *= 1000003;
        h ^= (performanceDetails == null) ? 0 : performanceDetails.hashCode();
        // Stored before the flag for the same reason as in Data: a reader that sees the flag set
        // must also see the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one reusable mapper per nested object or list type. None of those mappers keep fields,
     * so a single instance serves every element of a list and every reply.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateProfileDetails> {
      final StaffDetails.Mapper staffDetailsFieldMapper = new StaffDetails.Mapper();

      final FleetDetails.Mapper fleetDetailsFieldMapper = new FleetDetails.Mapper();

      final InfluencerDetails.Mapper influencerDetailsFieldMapper = new InfluencerDetails.Mapper();

      final UltratechContactDetailsList.Mapper ultratechContactDetailsListFieldMapper = new UltratechContactDetailsList.Mapper();

      final PolicyDetailsList.Mapper policyDetailsListFieldMapper = new PolicyDetailsList.Mapper();

      final TransactionDetailsList.Mapper transactionDetailsListFieldMapper = new TransactionDetailsList.Mapper();

      final PerformanceDetails.Mapper performanceDetailsFieldMapper = new PerformanceDetails.Mapper();

      @Override
      public UpdateProfileDetails map(ResponseReader reader) {
        // Fields are read by the same indices the marshaller writes, so this block must track any
        // change to $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String sapCode = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        final String companyName = reader.readString($responseFields[4]);
        final String contactNo = reader.readString($responseFields[5]);
        final String alternateContactNo = reader.readString($responseFields[6]);
        final String address = reader.readString($responseFields[7]);
        final String abgCardNo = reader.readString($responseFields[8]);
        final String userType = reader.readString($responseFields[9]);
        final String joinedDate = reader.readString($responseFields[10]);
        final String clpId = reader.readString($responseFields[11]);
        // readObject gives the callback a reader scoped to the staffDetails object; the callback
        // forwards it to the shared StaffDetails mapper. The field is optional, so the resulting
        // value may be null.
        final StaffDetails staffDetails = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<StaffDetails>() {
          @Override
          public StaffDetails read(ResponseReader reader) {
            return staffDetailsFieldMapper.map(reader);
          }
        });
        final FleetDetails fleetDetails = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<FleetDetails>() {
          @Override
          public FleetDetails read(ResponseReader reader) {
            return fleetDetailsFieldMapper.map(reader);
          }
        });
        final InfluencerDetails influencerDetails = reader.readObject($responseFields[14], new ResponseReader.ObjectReader<InfluencerDetails>() {
          @Override
          public InfluencerDetails read(ResponseReader reader) {
            return influencerDetailsFieldMapper.map(reader);
          }
        });
        // readList calls this ListReader once per element; each call reads the element as an
        // object through its own sub-reader and maps it with the shared mapper, so the resulting
        // list keeps the reply's element order.
        final List<UltratechContactDetailsList> ultratechContactDetailsList = reader.readList($responseFields[15], new ResponseReader.ListReader<UltratechContactDetailsList>() {
          @Override
          public UltratechContactDetailsList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<UltratechContactDetailsList>() {
              @Override
              public UltratechContactDetailsList read(ResponseReader reader) {
                return ultratechContactDetailsListFieldMapper.map(reader);
              }
            });
          }
        });
        // Same two-level reading as the contact list: each element of policyDetailsList is read as
        // an object and mapped by the shared PolicyDetailsList mapper.
        final List<PolicyDetailsList> policyDetailsList = reader.readList($responseFields[16], new ResponseReader.ListReader<PolicyDetailsList>() {
          @Override
          public PolicyDetailsList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PolicyDetailsList>() {
              @Override
              public PolicyDetailsList read(ResponseReader reader) {
                return policyDetailsListFieldMapper.map(reader);
              }
            });
          }
        });
        // Each element of transactionDetailsList is read as an object and mapped by the shared
        // TransactionDetailsList mapper, keeping the reply's order.
        final List<TransactionDetailsList> transactionDetailsList = reader.readList($responseFields[17], new ResponseReader.ListReader<TransactionDetailsList>() {
          @Override
          public TransactionDetailsList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<TransactionDetailsList>() {
              @Override
              public TransactionDetailsList read(ResponseReader reader) {
                return transactionDetailsListFieldMapper.map(reader);
              }
            });
          }
        });
        // The last nested object is read by the shared PerformanceDetails mapper, and its result
        // may be null since the field is optional.
        final PerformanceDetails performanceDetails = reader.readObject($responseFields[18], new ResponseReader.ObjectReader<PerformanceDetails>() {
          @Override
          public PerformanceDetails read(ResponseReader reader) {
            return performanceDetailsFieldMapper.map(reader);
          }
        });
        // Arguments follow the constructor's parameter order; a null __typename read from the
        // reply makes the constructor throw here, so the whole mapping fails rather than returning
        // a partial object.
        return new UpdateProfileDetails(__typename, responseMessage, sapCode, name, companyName, contactNo, alternateContactNo, address, abgCardNo, userType, joinedDate, clpId, staffDetails, fleetDetails, influencerDetails, ultratechContactDetailsList, policyDetailsList, transactionDetailsList, performanceDetails);
      }
    }
  }

  /**
   * Holds the staffDetails sub-object: its type name, an optional message and two optional counts,
   * read and written as GraphQL Int values.
   */
  public static class StaffDetails {
    /**
     * Indices 2 and 3 use forInt, so the Mapper reads them with readInt and the marshaller writes
     * them with writeInt; changing a field's kind here means changing both calls.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("noOfSalesEmployee", "noOfSalesEmployee", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("noOfBackOfficeEmployee", "noOfBackOfficeEmployee", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    final @Nullable Integer noOfSalesEmployee;

    final @Nullable Integer noOfBackOfficeEmployee;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public StaffDetails(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable Integer noOfSalesEmployee, @Nullable Integer noOfBackOfficeEmployee) {
      // Rejects a missing __typename with the message "__typename == null"; the other three fields
      // may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.noOfSalesEmployee = noOfSalesEmployee;
      this.noOfBackOfficeEmployee = noOfBackOfficeEmployee;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable Integer noOfSalesEmployee() {
      return this.noOfSalesEmployee;
    }

    public @Nullable Integer noOfBackOfficeEmployee() {
      return this.noOfBackOfficeEmployee;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          // Boxed Integer values go to writeInt as they are, so a null count is written as null
          // rather than as 0.
          writer.writeInt($responseFields[2], noOfSalesEmployee);
          writer.writeInt($responseFields[3], noOfBackOfficeEmployee);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StaffDetails{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "noOfSalesEmployee=" + noOfSalesEmployee + ", "
          + "noOfBackOfficeEmployee=" + noOfBackOfficeEmployee
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof StaffDetails) {
        StaffDetails that = (StaffDetails) o;
        // Integer fields compare by value through Integer.equals, so two separately parsed counts
        // of 5 are equal even when they are different Integer objects.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.noOfSalesEmployee == null) ? (that.noOfSalesEmployee == null) : this.noOfSalesEmployee.equals(that.noOfSalesEmployee))
         && ((this.noOfBackOfficeEmployee == null) ? (that.noOfBackOfficeEmployee == null) : this.noOfBackOfficeEmployee.equals(that.noOfBackOfficeEmployee));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Integer.hashCode is the int value itself, so in the last round a noOfBackOfficeEmployee of
      // 3 XORs 3 into h, flipping its two lowest bits, while a null count XORs 0 and leaves h
      // unchanged.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (noOfSalesEmployee == null) ? 0 : noOfSalesEmployee.hashCode();
        h *= 1000003;
        h ^= (noOfBackOfficeEmployee == null) ? 0 : noOfBackOfficeEmployee.hashCode();
        // The hash is written before the flag so that any thread seeing the flag set reads the
        // finished value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps no fields, so the one instance held by UpdateProfileDetails.Mapper can map any number
     * of replies.
     */
    public static final class Mapper implements ResponseFieldMapper<StaffDetails> {
      @Override
      public StaffDetails map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        // readInt returns a boxed Integer, which stays null when the count is absent instead of
        // defaulting to 0.
        final Integer noOfSalesEmployee = reader.readInt($responseFields[2]);
        final Integer noOfBackOfficeEmployee = reader.readInt($responseFields[3]);
        return new StaffDetails(__typename, responseMessage, noOfSalesEmployee, noOfBackOfficeEmployee);
      }
    }
  }

  /**
   * Holds the fleetDetails sub-object: the type name, an optional message and three optional
   * vehicle counts, all read and written as GraphQL Int values.
   */
  public static class FleetDetails {
    /**
     * Five entries; the three counts at indices 2 to 4 are forInt, and their order here fixes the
     * order of reads in the Mapper and writes in the marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("noOfSmallVehicles", "noOfSmallVehicles", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("noOfMediumVehicles", "noOfMediumVehicles", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("noOfLargeVehicles", "noOfLargeVehicles", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    final @Nullable Integer noOfSmallVehicles;

    final @Nullable Integer noOfMediumVehicles;

    final @Nullable Integer noOfLargeVehicles;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public FleetDetails(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable Integer noOfSmallVehicles, @Nullable Integer noOfMediumVehicles,
        @Nullable Integer noOfLargeVehicles) {
      // Only __typename is required; any of the three counts may be null, for example when the
      // reply omits fleet numbers.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.noOfSmallVehicles = noOfSmallVehicles;
      this.noOfMediumVehicles = noOfMediumVehicles;
      this.noOfLargeVehicles = noOfLargeVehicles;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable Integer noOfSmallVehicles() {
      return this.noOfSmallVehicles;
    }

    public @Nullable Integer noOfMediumVehicles() {
      return this.noOfMediumVehicles;
    }

    public @Nullable Integer noOfLargeVehicles() {
      return this.noOfLargeVehicles;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          // The three counts are written in index order 2, 3, 4; a null count is passed through as
          // null.
          writer.writeInt($responseFields[2], noOfSmallVehicles);
          writer.writeInt($responseFields[3], noOfMediumVehicles);
          writer.writeInt($responseFields[4], noOfLargeVehicles);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FleetDetails{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "noOfSmallVehicles=" + noOfSmallVehicles + ", "
          + "noOfMediumVehicles=" + noOfMediumVehicles + ", "
          + "noOfLargeVehicles=" + noOfLargeVehicles
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FleetDetails) {
        FleetDetails that = (FleetDetails) o;
        // Equal only when the type name, the message and all three counts match, with null
        // matching only null.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.noOfSmallVehicles == null) ? (that.noOfSmallVehicles == null) : this.noOfSmallVehicles.equals(that.noOfSmallVehicles))
         && ((this.noOfMediumVehicles == null) ? (that.noOfMediumVehicles == null) : this.noOfMediumVehicles.equals(that.noOfMediumVehicles))
         && ((this.noOfLargeVehicles == null) ? (that.noOfLargeVehicles == null) : this.noOfLargeVehicles.equals(that.noOfLargeVehicles));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five rounds of multiply-then-XOR. A null count contributes 0 in its round, so an object
      // whose counts are all null still gets a hash that depends on __typename and the message.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (noOfSmallVehicles == null) ? 0 : noOfSmallVehicles.hashCode();
        h *= 1000003;
        h ^= (noOfMediumVehicles == null) ? 0 : noOfMediumVehicles.hashCode();
        h *= 1000003;
        h ^= (noOfLargeVehicles == null) ? 0 : noOfLargeVehicles.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless; it reads the five fields in index order and passes them to the constructor in the
     * same order.
     */
    public static final class Mapper implements ResponseFieldMapper<FleetDetails> {
      @Override
      public FleetDetails map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        // Each count is read as a boxed Integer, so an absent value stays null instead of becoming
        // 0.
        final Integer noOfSmallVehicles = reader.readInt($responseFields[2]);
        final Integer noOfMediumVehicles = reader.readInt($responseFields[3]);
        final Integer noOfLargeVehicles = reader.readInt($responseFields[4]);
        return new FleetDetails(__typename, responseMessage, noOfSmallVehicles, noOfMediumVehicles, noOfLargeVehicles);
      }
    }
  }

  /**
   * Holds the influencerDetails sub-object: two optional Int counts and an optional Float total,
   * the latter stored as a Double.
   */
  public static class InfluencerDetails {
    /**
     * Index 4 uses forDouble, so it is read with readDouble and written with writeDouble, unlike
     * the two Int counts before it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("activeInfluencerCount", "activeInfluencerCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalInfluencerCount", "totalInfluencerCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalLiftingByInfluencers", "totalLiftingByInfluencers", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    final @Nullable Integer activeInfluencerCount;

    final @Nullable Integer totalInfluencerCount;

    final @Nullable Double totalLiftingByInfluencers;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public InfluencerDetails(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable Integer activeInfluencerCount, @Nullable Integer totalInfluencerCount,
        @Nullable Double totalLiftingByInfluencers) {
      // Only __typename is checked; both counts and the total may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.activeInfluencerCount = activeInfluencerCount;
      this.totalInfluencerCount = totalInfluencerCount;
      this.totalLiftingByInfluencers = totalLiftingByInfluencers;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable Integer activeInfluencerCount() {
      return this.activeInfluencerCount;
    }

    public @Nullable Integer totalInfluencerCount() {
      return this.totalInfluencerCount;
    }

    public @Nullable Double totalLiftingByInfluencers() {
      return this.totalLiftingByInfluencers;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeInt($responseFields[2], activeInfluencerCount);
          writer.writeInt($responseFields[3], totalInfluencerCount);
          // The Double total is written as it is; a null total is written as null, not 0.0.
          writer.writeDouble($responseFields[4], totalLiftingByInfluencers);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "InfluencerDetails{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "activeInfluencerCount=" + activeInfluencerCount + ", "
          + "totalInfluencerCount=" + totalInfluencerCount + ", "
          + "totalLiftingByInfluencers=" + totalLiftingByInfluencers
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof InfluencerDetails) {
        InfluencerDetails that = (InfluencerDetails) o;
        // Double.equals compares bit patterns, so a NaN total equals another NaN total, while 0.0
        // and -0.0 count as different.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.activeInfluencerCount == null) ? (that.activeInfluencerCount == null) : this.activeInfluencerCount.equals(that.activeInfluencerCount))
         && ((this.totalInfluencerCount == null) ? (that.totalInfluencerCount == null) : this.totalInfluencerCount.equals(that.totalInfluencerCount))
         && ((this.totalLiftingByInfluencers == null) ? (that.totalLiftingByInfluencers == null) : this.totalLiftingByInfluencers.equals(that.totalLiftingByInfluencers));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Double.hashCode folds the upper and lower 32 bits of the value's bit pattern; for a total
      // of 1.0 it contributes 1072693248 to the final XOR.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (activeInfluencerCount == null) ? 0 : activeInfluencerCount.hashCode();
        h *= 1000003;
        h ^= (totalInfluencerCount == null) ? 0 : totalInfluencerCount.hashCode();
        h *= 1000003;
        h ^= (totalLiftingByInfluencers == null) ? 0 : totalLiftingByInfluencers.hashCode();
        // Stored before the flag is set, so a thread that sees the flag also sees the hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless mapper; it reads two Int fields and one Float field in the order of
     * $responseFields.
     */
    public static final class Mapper implements ResponseFieldMapper<InfluencerDetails> {
      @Override
      public InfluencerDetails map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final Integer activeInfluencerCount = reader.readInt($responseFields[2]);
        final Integer totalInfluencerCount = reader.readInt($responseFields[3]);
        // readDouble yields a boxed Double that stays null when the total is absent.
        final Double totalLiftingByInfluencers = reader.readDouble($responseFields[4]);
        return new InfluencerDetails(__typename, responseMessage, activeInfluencerCount, totalInfluencerCount, totalLiftingByInfluencers);
      }
    }
  }

  /**
   * One element of the ultratechContactDetailsList list; UpdateProfileDetails.Mapper builds one of
   * these per list entry through its shared mapper.
   */
  public static class UltratechContactDetailsList {
    /**
     * Six entries, all strings; only __typename at index 0 is non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contactNo", "contactNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contactType", "contactType", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    final @Nullable String name;

    final @Nullable String contactNo;

    final @Nullable String email;

    final @Nullable String contactType;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public UltratechContactDetailsList(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String name, @Nullable String contactNo, @Nullable String email,
        @Nullable String contactType) {
      // Every element of the list must carry __typename; a single element without it makes this
      // check throw and aborts mapping the whole reply.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.name = name;
      this.contactNo = contactNo;
      this.email = email;
      this.contactType = contactType;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String contactNo() {
      return this.contactNo;
    }

    public @Nullable String email() {
      return this.email;
    }

    public @Nullable String contactType() {
      return this.contactType;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Six writeString calls in index order; null optional values are written as null.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], contactNo);
          writer.writeString($responseFields[4], email);
          writer.writeString($responseFields[5], contactType);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UltratechContactDetailsList{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "name=" + name + ", "
          + "contactNo=" + contactNo + ", "
          + "email=" + email + ", "
          + "contactType=" + contactType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UltratechContactDetailsList) {
        UltratechContactDetailsList that = (UltratechContactDetailsList) o;
        // Compares all six strings null-safely; since List.equals relies on this, two contact
        // lists are equal only when every element matches at the same position.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.contactNo == null) ? (that.contactNo == null) : this.contactNo.equals(that.contactNo))
         && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
         && ((this.contactType == null) ? (that.contactType == null) : this.contactType.equals(that.contactType));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six rounds of multiply-then-XOR; the list's own hashCode combines these element hashes, so
      // the element hash feeds the hash of the parent UpdateProfileDetails.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (contactNo == null) ? 0 : contactNo.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (contactType == null) ? 0 : contactType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Called once per list element with a reader scoped to that element; it keeps no state between
     * elements.
     */
    public static final class Mapper implements ResponseFieldMapper<UltratechContactDetailsList> {
      @Override
      public UltratechContactDetailsList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String contactNo = reader.readString($responseFields[3]);
        final String email = reader.readString($responseFields[4]);
        final String contactType = reader.readString($responseFields[5]);
        return new UltratechContactDetailsList(__typename, responseMessage, name, contactNo, email, contactType);
      }
    }
  }

  /**
   * One element of policyDetailsList, holding ten optional strings and one optional Int age
   * besides the type name.
   */
  public static class PolicyDetailsList {
    /**
     * Twelve entries; age at index 5 is the only forInt entry, so it is the one field read with
     * readInt and written with writeInt.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullName", "fullName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("policyNumber", "policyNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dateOfBirth", "dateOfBirth", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("age", "age", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("gender", "gender", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("validUpTo", "validUpTo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cardIssueDate", "cardIssueDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("corporateName", "corporateName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("employeeNumber", "employeeNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("relationship", "relationship", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    final @Nullable String fullName;

    final @Nullable String policyNumber;

    final @Nullable String dateOfBirth;

    final @Nullable Integer age;

    final @Nullable String gender;

    final @Nullable String validUpTo;

    final @Nullable String cardIssueDate;

    final @Nullable String corporateName;

    final @Nullable String employeeNumber;

    final @Nullable String relationship;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public PolicyDetailsList(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String fullName, @Nullable String policyNumber, @Nullable String dateOfBirth,
        @Nullable Integer age, @Nullable String gender, @Nullable String validUpTo,
        @Nullable String cardIssueDate, @Nullable String corporateName,
        @Nullable String employeeNumber, @Nullable String relationship) {
      // Only __typename is enforced; every other field, age included, may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable String fullName() {
      return this.fullName;
    }

    public @Nullable String policyNumber() {
      return this.policyNumber;
    }

    public @Nullable String dateOfBirth() {
      return this.dateOfBirth;
    }

    public @Nullable Integer age() {
      return this.age;
    }

    public @Nullable String gender() {
      return this.gender;
    }

    public @Nullable String validUpTo() {
      return this.validUpTo;
    }

    public @Nullable String cardIssueDate() {
      return this.cardIssueDate;
    }

    public @Nullable String corporateName() {
      return this.corporateName;
    }

    public @Nullable String employeeNumber() {
      return this.employeeNumber;
    }

    public @Nullable String relationship() {
      return this.relationship;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], fullName);
          writer.writeString($responseFields[3], policyNumber);
          writer.writeString($responseFields[4], dateOfBirth);
          // age is a boxed Integer, so a missing age is written as null rather than 0.
          writer.writeInt($responseFields[5], age);
          writer.writeString($responseFields[6], gender);
          writer.writeString($responseFields[7], validUpTo);
          writer.writeString($responseFields[8], cardIssueDate);
          writer.writeString($responseFields[9], corporateName);
          writer.writeString($responseFields[10], employeeNumber);
          writer.writeString($responseFields[11], relationship);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PolicyDetailsList{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "fullName=" + fullName + ", "
          + "policyNumber=" + policyNumber + ", "
          + "dateOfBirth=" + dateOfBirth + ", "
          + "age=" + age + ", "
          + "gender=" + gender + ", "
          + "validUpTo=" + validUpTo + ", "
          + "cardIssueDate=" + cardIssueDate + ", "
          + "corporateName=" + corporateName + ", "
          + "employeeNumber=" + employeeNumber + ", "
          + "relationship=" + relationship
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PolicyDetailsList) {
        PolicyDetailsList that = (PolicyDetailsList) o;
        // Twelve null-safe comparisons; age compares by value through Integer.equals, and the date
        // fields compare as plain strings, so the same date in two different text forms counts as
        // different.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.fullName == null) ? (that.fullName == null) : this.fullName.equals(that.fullName))
         && ((this.policyNumber == null) ? (that.policyNumber == null) : this.policyNumber.equals(that.policyNumber))
         && ((this.dateOfBirth == null) ? (that.dateOfBirth == null) : this.dateOfBirth.equals(that.dateOfBirth))
         && ((this.age == null) ? (that.age == null) : this.age.equals(that.age))
         && ((this.gender == null) ? (that.gender == null) : this.gender.equals(that.gender))
         && ((this.validUpTo == null) ? (that.validUpTo == null) : this.validUpTo.equals(that.validUpTo))
         && ((this.cardIssueDate == null) ? (that.cardIssueDate == null) : this.cardIssueDate.equals(that.cardIssueDate))
         && ((this.corporateName == null) ? (that.corporateName == null) : this.corporateName.equals(that.corporateName))
         && ((this.employeeNumber == null) ? (that.employeeNumber == null) : this.employeeNumber.equals(that.employeeNumber))
         && ((this.relationship == null) ? (that.relationship == null) : this.relationship.equals(that.relationship));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Twelve rounds of multiply-then-XOR over the fields in declaration order; equal elements
      // always produce equal hashes because the same fields drive both methods.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (fullName == null) ? 0 : fullName.hashCode();
        h *= 1000003;
        h ^= (policyNumber == null) ? 0 : policyNumber.hashCode();
        h *= 1000003;
        h ^= (dateOfBirth == null) ? 0 : dateOfBirth.hashCode();
        h *= 1000003;
        h ^= (age == null) ? 0 : age.hashCode();
        h *= 1000003;
        h ^= (gender == null) ? 0 : gender.hashCode();
        h *= 1000003;
        h ^= (validUpTo == null) ? 0 : validUpTo.hashCode();
        h *= 1000003;
        h ^= (cardIssueDate == null) ? 0 : cardIssueDate.hashCode();
        h *= 1000003;
        h ^= (corporateName == null) ? 0 : corporateName.hashCode();
        h *= 1000003;
        h ^= (employeeNumber == null) ? 0 : employeeNumber.hashCode();
        h *= 1000003;
        h ^= (relationship == null) ? 0 : relationship.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless mapper called once per list element; it reads twelve fields in index order and
     * passes them on in constructor order.
     */
    public static final class Mapper implements ResponseFieldMapper<PolicyDetailsList> {
      @Override
      public PolicyDetailsList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String fullName = reader.readString($responseFields[2]);
        final String policyNumber = reader.readString($responseFields[3]);
        final String dateOfBirth = reader.readString($responseFields[4]);
        // The only readInt in this mapper; every other field is read as a string.
        final Integer age = reader.readInt($responseFields[5]);
        final String gender = reader.readString($responseFields[6]);
        final String validUpTo = reader.readString($responseFields[7]);
        final String cardIssueDate = reader.readString($responseFields[8]);
        final String corporateName = reader.readString($responseFields[9]);
        final String employeeNumber = reader.readString($responseFields[10]);
        final String relationship = reader.readString($responseFields[11]);
        return new PolicyDetailsList(__typename, responseMessage, fullName, policyNumber, dateOfBirth, age, gender, validUpTo, cardIssueDate, corporateName, employeeNumber, relationship);
      }
    }
  }

  /**
   * One element of transactionDetailsList: the type name, an optional message, product type and
   * date strings, an optional Float quantity and a unit string.
   */
  public static class TransactionDetailsList {
    /**
     * Index 4, quantity, is forDouble; every other entry is forString.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productType", "productType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("transactionDate", "transactionDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("quantity", "quantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("unit", "unit", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    final @Nullable String productType;

    final @Nullable String transactionDate;

    final @Nullable Double quantity;

    final @Nullable String unit;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public TransactionDetailsList(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String productType, @Nullable String transactionDate, @Nullable Double quantity,
        @Nullable String unit) {
      // Only __typename is required; a transaction with no quantity keeps null rather than 0.0.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.productType = productType;
      this.transactionDate = transactionDate;
      this.quantity = quantity;
      this.unit = unit;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable String productType() {
      return this.productType;
    }

    public @Nullable String transactionDate() {
      return this.transactionDate;
    }

    public @Nullable Double quantity() {
      return this.quantity;
    }

    public @Nullable String unit() {
      return this.unit;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], productType);
          writer.writeString($responseFields[3], transactionDate);
          // The quantity goes through writeDouble, and a null quantity is written as null.
          writer.writeDouble($responseFields[4], quantity);
          writer.writeString($responseFields[5], unit);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TransactionDetailsList{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "productType=" + productType + ", "
          + "transactionDate=" + transactionDate + ", "
          + "quantity=" + quantity + ", "
          + "unit=" + unit
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TransactionDetailsList) {
        TransactionDetailsList that = (TransactionDetailsList) o;
        // quantity compares through Double.equals, so NaN equals NaN while 0.0 differs from -0.0;
        // the strings compare exactly, including case.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.productType == null) ? (that.productType == null) : this.productType.equals(that.productType))
         && ((this.transactionDate == null) ? (that.transactionDate == null) : this.transactionDate.equals(that.transactionDate))
         && ((this.quantity == null) ? (that.quantity == null) : this.quantity.equals(that.quantity))
         && ((this.unit == null) ? (that.unit == null) : this.unit.equals(that.unit));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six rounds of multiply-then-XOR; a null quantity contributes 0 in its round, just as a
      // null string does.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (productType == null) ? 0 : productType.hashCode();
        h *= 1000003;
        h ^= (transactionDate == null) ? 0 : transactionDate.hashCode();
        h *= 1000003;
        h ^= (quantity == null) ? 0 : quantity.hashCode();
        h *= 1000003;
        h ^= (unit == null) ? 0 : unit.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless; the shared instance maps each list element in turn.
     */
    public static final class Mapper implements ResponseFieldMapper<TransactionDetailsList> {
      @Override
      public TransactionDetailsList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String productType = reader.readString($responseFields[2]);
        final String transactionDate = reader.readString($responseFields[3]);
        // readDouble yields a boxed Double, which stays null when quantity is absent.
        final Double quantity = reader.readDouble($responseFields[4]);
        final String unit = reader.readString($responseFields[5]);
        return new TransactionDetailsList(__typename, responseMessage, productType, transactionDate, quantity, unit);
      }
    }
  }

  /**
   * Holds the performanceDetails sub-object: two optional Float values stored as Double, each
   * followed by its own unit string, plus a date string.
   */
  public static class PerformanceDetails {
    /**
     * Indices 3 and 5 are forDouble and alternate with string fields, so the Mapper and the
     * marshaller switch between double and string calls by index.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastLiftedDate", "lastLiftedDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("liftedQuantity", "liftedQuantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("liftingUnit", "liftingUnit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("storageCapacity", "storageCapacity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("storageUnit", "storageUnit", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    final @Nullable String lastLiftedDate;

    final @Nullable Double liftedQuantity;

    final @Nullable String liftingUnit;

    final @Nullable Double storageCapacity;

    final @Nullable String storageUnit;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public PerformanceDetails(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String lastLiftedDate, @Nullable Double liftedQuantity,
        @Nullable String liftingUnit, @Nullable Double storageCapacity,
        @Nullable String storageUnit) {
      // Only __typename is checked; both quantities and their units may be null independently of
      // each other.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.lastLiftedDate = lastLiftedDate;
      this.liftedQuantity = liftedQuantity;
      this.liftingUnit = liftingUnit;
      this.storageCapacity = storageCapacity;
      this.storageUnit = storageUnit;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable String lastLiftedDate() {
      return this.lastLiftedDate;
    }

    public @Nullable Double liftedQuantity() {
      return this.liftedQuantity;
    }

    public @Nullable String liftingUnit() {
      return this.liftingUnit;
    }

    public @Nullable Double storageCapacity() {
      return this.storageCapacity;
    }

    public @Nullable String storageUnit() {
      return this.storageUnit;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], lastLiftedDate);
          // liftedQuantity and storageCapacity go through writeDouble, while the units and the
          // date go through writeString.
          writer.writeDouble($responseFields[3], liftedQuantity);
          writer.writeString($responseFields[4], liftingUnit);
          writer.writeDouble($responseFields[5], storageCapacity);
          writer.writeString($responseFields[6], storageUnit);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PerformanceDetails{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "lastLiftedDate=" + lastLiftedDate + ", "
          + "liftedQuantity=" + liftedQuantity + ", "
          + "liftingUnit=" + liftingUnit + ", "
          + "storageCapacity=" + storageCapacity + ", "
          + "storageUnit=" + storageUnit
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PerformanceDetails) {
        PerformanceDetails that = (PerformanceDetails) o;
        // The two Double fields compare through Double.equals, with NaN equal to NaN and 0.0
        // unequal to -0.0; the other fields compare as strings.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.lastLiftedDate == null) ? (that.lastLiftedDate == null) : this.lastLiftedDate.equals(that.lastLiftedDate))
         && ((this.liftedQuantity == null) ? (that.liftedQuantity == null) : this.liftedQuantity.equals(that.liftedQuantity))
         && ((this.liftingUnit == null) ? (that.liftingUnit == null) : this.liftingUnit.equals(that.liftingUnit))
         && ((this.storageCapacity == null) ? (that.storageCapacity == null) : this.storageCapacity.equals(that.storageCapacity))
         && ((this.storageUnit == null) ? (that.storageUnit == null) : this.storageUnit.equals(that.storageUnit));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Seven rounds of multiply-then-XOR; a storageCapacity of 1.0 contributes 1072693248 in its
      // round, and a null one contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (lastLiftedDate == null) ? 0 : lastLiftedDate.hashCode();
        h *= 1000003;
        h ^= (liftedQuantity == null) ? 0 : liftedQuantity.hashCode();
        h *= 1000003;
        h ^= (liftingUnit == null) ? 0 : liftingUnit.hashCode();
        h *= 1000003;
        h ^= (storageCapacity == null) ? 0 : storageCapacity.hashCode();
        h *= 1000003;
        h ^= (storageUnit == null) ? 0 : storageUnit.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless mapper; it alternates readString and readDouble calls following the kinds set in
     * $responseFields.
     */
    public static final class Mapper implements ResponseFieldMapper<PerformanceDetails> {
      @Override
      public PerformanceDetails map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String lastLiftedDate = reader.readString($responseFields[2]);
        // Both quantities are read as boxed Doubles and stay null when absent.
        final Double liftedQuantity = reader.readDouble($responseFields[3]);
        final String liftingUnit = reader.readString($responseFields[4]);
        final Double storageCapacity = reader.readDouble($responseFields[5]);
        final String storageUnit = reader.readString($responseFields[6]);
        return new PerformanceDetails(__typename, responseMessage, lastLiftedDate, liftedQuantity, liftingUnit, storageCapacity, storageUnit);
      }
    }
  }

  /**
   * Collects the two arguments step by step; both start as null, so build() without any setter
   * calls yields a mutation whose variables hold two null entries.
   */
  public static final class Builder {
    private @Nullable String userId;

    private @Nullable ProfileVOInput profileInput;

    /**
     * Package-private, so outside code obtains a Builder only through
     * UpdateProfileDetailsMutation.builder().
     */
    Builder() {
    }

    public Builder userId(@Nullable String userId) {
      // Calling a setter again replaces the earlier value; the setter returns this so calls can be
      // chained.
      this.userId = userId;
      return this;
    }

    public Builder profileInput(@Nullable ProfileVOInput profileInput) {
      this.profileInput = profileInput;
      return this;
    }

    public UpdateProfileDetailsMutation build() {
      // Each call creates a new mutation from the values set so far, so one Builder can produce
      // several mutations, and later setter calls do not change mutations already built.
      return new UpdateProfileDetailsMutation(userId, profileInput);
    }
  }
}
