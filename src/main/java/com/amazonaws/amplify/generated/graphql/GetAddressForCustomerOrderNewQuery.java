/*
 * Sends a GraphQL query for a customer's address records, taking up to seven optional string
 * arguments, and turns the response into Java objects with final fields. Callers make the query
 * through the builder or the constructor, which store the arguments in a Variables object. Its
 * valueMap() and marshaller() supply the arguments under the same names the query text declares.
 * To read a response, responseFieldMapper() returns a Data.Mapper, which hands the top-level
 * object to GetAddressForCustomerOrderNew.Mapper, which reads each list element through
 * CustomerAddressVOList.Mapper. Each response class also has a marshaller that writes its fields
 * back out by the same $responseFields indexes, and caches toString and hashCode in volatile
 * fields.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

/**
 * Binds Data as both the raw response type and the wrapped result type, so one class serves for
 * both and no conversion happens between them.
 */
public final class GetAddressForCustomerOrderNewQuery implements Query<GetAddressForCustomerOrderNewQuery.Data, GetAddressForCustomerOrderNewQuery.Data, GetAddressForCustomerOrderNewQuery.Variables> {
  /**
   * Every $variable declared here must match a key written by Variables, and every selected field
   * must have a ResponseField entry with the same response name in the classes below; otherwise
   * arguments are not sent, or the mappers do not find the response values.
   */
  public static final String OPERATION_DEFINITION = "query GetAddressForCustomerOrderNew($sapCode: String, $shipToCode: String, $userType: String, $retailer1: String, $retailer2: String, $retailer3: String, $retailer4: String) {\n"
      + "  getAddressForCustomerOrderNew(sapCode: $sapCode, shipToCode: $shipToCode, userType: $userType, retailer1: $retailer1, retailer2: $retailer2, retailer3: $retailer3, retailer4: $retailer4) {\n"
      + "    __typename\n"
      + "    customerAddressVOList {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      addressId\n"
      + "      customerCode\n"
      + "      companyName\n"
      + "      stateCode\n"
      + "      stateName\n"
      + "      cityCode\n"
      + "      cityName\n"
      + "      addressLine1\n"
      + "      addressLine2\n"
      + "      addressLine3\n"
      + "      addressLine4\n"
      + "      pincode\n"
      + "      phoneNo\n"
      + "      contactName\n"
      + "      identify\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The query text declares no fragments to append, so the sent document is exactly the operation
   * definition.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance returned by name() for every query object; its value matches the operation
   * name in the query text.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetAddressForCustomerOrderNew";
    }
  };

  /**
   * Set once in the constructor and never replaced, so a query object always sends the arguments
   * it was built with.
   */
  private final GetAddressForCustomerOrderNewQuery.Variables variables;

  /**
   * Any argument may be null; Variables keeps a null as an entry under its name rather than
   * leaving the key out.
   */
  public GetAddressForCustomerOrderNewQuery(@Nullable String sapCode, @Nullable String shipToCode,
      @Nullable String userType, @Nullable String retailer1, @Nullable String retailer2,
      @Nullable String retailer3, @Nullable String retailer4) {
    variables = new GetAddressForCustomerOrderNewQuery.Variables(sapCode, shipToCode, userType, retailer1, retailer2, retailer3, retailer4);
  }

  @Override
  public String operationId() {
    return "359c0c7354c0814cda437ba9ed86a5f2016c0fa7183d8da40f71ac23ff75d70d";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetAddressForCustomerOrderNewQuery.Data wrapData(GetAddressForCustomerOrderNewQuery.Data data) {
    return data;
  }

  @Override
  public GetAddressForCustomerOrderNewQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetAddressForCustomerOrderNewQuery.Data> responseFieldMapper() {
    return new GetAddressForCustomerOrderNewQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * A new builder starts with all seven arguments null, and any argument left unset is sent as
   * null.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects arguments in any order; calling a setter again overwrites the earlier value, and each
   * setter returns the builder for chaining.
   */
  public static final class Builder {
    private @Nullable String sapCode;

    private @Nullable String shipToCode;

    private @Nullable String userType;

    private @Nullable String retailer1;

    private @Nullable String retailer2;

    private @Nullable String retailer3;

    private @Nullable String retailer4;

    Builder() {
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public Builder shipToCode(@Nullable String shipToCode) {
      this.shipToCode = shipToCode;
      return this;
    }

    public Builder userType(@Nullable String userType) {
      this.userType = userType;
      return this;
    }

    public Builder retailer1(@Nullable String retailer1) {
      this.retailer1 = retailer1;
      return this;
    }

    public Builder retailer2(@Nullable String retailer2) {
      this.retailer2 = retailer2;
      return this;
    }

    public Builder retailer3(@Nullable String retailer3) {
      this.retailer3 = retailer3;
      return this;
    }

    public Builder retailer4(@Nullable String retailer4) {
      this.retailer4 = retailer4;
      return this;
    }

    /**
     * Each call makes a new query from the values set so far, so one builder can produce several
     * queries, and later setter calls do not change queries already built.
     */
    public GetAddressForCustomerOrderNewQuery build() {
      return new GetAddressForCustomerOrderNewQuery(sapCode, shipToCode, userType, retailer1, retailer2, retailer3, retailer4);
    }
  }

  /**
   * Holds each argument twice: in final fields, read by the getters and the marshaller, and in an
   * ordered map exposed through valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final @Nullable String sapCode;

    private final @Nullable String shipToCode;

    private final @Nullable String userType;

    private final @Nullable String retailer1;

    private final @Nullable String retailer2;

    private final @Nullable String retailer3;

    private final @Nullable String retailer4;

    /**
     * LinkedHashMap keeps keys in the order they are put in the constructor, sapCode first and
     * retailer4 last. Null values are stored, so the map always holds all seven keys. Being
     * transient, it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String sapCode, @Nullable String shipToCode, @Nullable String userType,
        @Nullable String retailer1, @Nullable String retailer2, @Nullable String retailer3,
        @Nullable String retailer4) {
      this.sapCode = sapCode;
      this.shipToCode = shipToCode;
      this.userType = userType;
      this.retailer1 = retailer1;
      this.retailer2 = retailer2;
      this.retailer3 = retailer3;
      this.retailer4 = retailer4;
      // These keys must spell the $variable names of the query text exactly, since they are the
      // names the values are sent under.
      this.valueMap.put("sapCode", sapCode);
      this.valueMap.put("shipToCode", shipToCode);
      this.valueMap.put("userType", userType);
      this.valueMap.put("retailer1", retailer1);
      this.valueMap.put("retailer2", retailer2);
      this.valueMap.put("retailer3", retailer3);
      this.valueMap.put("retailer4", retailer4);
    }

    public @Nullable String sapCode() {
      return sapCode;
    }

    public @Nullable String shipToCode() {
      return shipToCode;
    }

    public @Nullable String userType() {
      return userType;
    }

    public @Nullable String retailer1() {
      return retailer1;
    }

    public @Nullable String retailer2() {
      return retailer2;
    }

    public @Nullable String retailer3() {
      return retailer3;
    }

    public @Nullable String retailer4() {
      return retailer4;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view rather than the map itself; callers cannot add or remove entries,
      // and the view reflects the map's seven entries.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the seven arguments by name in the same order as the map, passing null values to
      // the writer as they are.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("sapCode", sapCode);
          writer.writeString("shipToCode", shipToCode);
          writer.writeString("userType", userType);
          writer.writeString("retailer1", retailer1);
          writer.writeString("retailer2", retailer2);
          writer.writeString("retailer3", retailer3);
          writer.writeString("retailer4", retailer4);
        }
      };
    }
  }

  /**
   * Root of a parsed response; holds the one top-level field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * A single entry for the top-level field. Its argument map points each argument name at a
     * Variable of the same name, so the values come from Variables rather than being fixed in the
     * field. The true marks the field as nullable, and the empty list means no conditions apply.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getAddressForCustomerOrderNew", "getAddressForCustomerOrderNew", new UnmodifiableMapBuilder<String, Object>(7)
        .put("retailer3", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "retailer3")
        .build())
        .put("retailer2", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "retailer2")
        .build())
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
        .put("retailer1", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "retailer1")
        .build())
        .put("shipToCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "shipToCode")
        .build())
        .put("retailer4", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "retailer4")
        .build())
        .put("userType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userType")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable GetAddressForCustomerOrderNew getAddressForCustomerOrderNew;

    /**
     * Lazily built text cache; volatile so other threads see a finished string. Two threads racing
     * may each build the same text, which does no harm because the fields it reads never change.
     */
    private volatile String $toString;

    /**
     * Holds the computed hash once $hashCodeMemoized is true.
     */
    private volatile int $hashCode;

    /**
     * A separate flag is needed because 0 can be a real hash value and cannot mark "not computed".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetAddressForCustomerOrderNew getAddressForCustomerOrderNew) {
      this.getAddressForCustomerOrderNew = getAddressForCustomerOrderNew;
    }

    public @Nullable GetAddressForCustomerOrderNew getAddressForCustomerOrderNew() {
      return this.getAddressForCustomerOrderNew;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // If the top-level object is null, null is passed in place of a nested marshaller.
          writer.writeObject($responseFields[0], getAddressForCustomerOrderNew != null ? getAddressForCustomerOrderNew.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getAddressForCustomerOrderNew=" + getAddressForCustomerOrderNew
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Equal when both top-level fields are null, or when they are equal by their own equals.
        return ((this.getAddressForCustomerOrderNew == null) ? (that.getAddressForCustomerOrderNew == null) : this.getAddressForCustomerOrderNew.equals(that.getAddressForCustomerOrderNew));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003, then XORs in the field's hash. With a null field the
        // result is 1 × 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (getAddressForCustomerOrderNew == null) ? 0 : getAddressForCustomerOrderNew.hashCode();
        // The hash is stored before the flag; both are volatile, so a thread that reads the flag
        // as true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Kept as a field so that one nested mapper is made per Data.Mapper and reused for every
       * response it maps.
       */
      final GetAddressForCustomerOrderNew.Mapper getAddressForCustomerOrderNewFieldMapper = new GetAddressForCustomerOrderNew.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the top-level object through the nested mapper using the single field descriptor;
        // the result may be null, which the Data constructor accepts.
        GetAddressForCustomerOrderNew getAddressForCustomerOrderNew = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetAddressForCustomerOrderNew>() {
          @Override
          public GetAddressForCustomerOrderNew read(ResponseReader reader) {
            return getAddressForCustomerOrderNewFieldMapper.map(reader);
          }
        });
        return new Data(getAddressForCustomerOrderNew);
      }
    }
  }

  /**
   * The top-level response object: the server's type name, which is required, plus an optional
   * list of address records.
   */
  public static class GetAddressForCustomerOrderNew {
    /**
     * Index 0 is __typename, marked non-optional by false; index 1 is the list, marked optional by
     * true. The marshaller and the mapper both reach the fields by these positions, so reordering
     * the array means changing both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("customerAddressVOList", "customerAddressVOList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable List<CustomerAddressVOList> customerAddressVOList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetAddressForCustomerOrderNew(@Nonnull String __typename,
        @Nullable List<CustomerAddressVOList> customerAddressVOList) {
      // Throws if the type name is null, so a response without __typename fails here while the
      // object is being built, not later in equals or hashCode.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Keeps the reference the caller passed, so changes made to that list afterwards show
      // through this object.
      this.customerAddressVOList = customerAddressVOList;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable List<CustomerAddressVOList> customerAddressVOList() {
      return this.customerAddressVOList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Casts each element to CustomerAddressVOList and writes it through that element's own
          // marshaller; any element of another type would throw ClassCastException.
          writer.writeList($responseFields[1], customerAddressVOList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((CustomerAddressVOList) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and reused, which is sound only because both fields are final.
      if ($toString == null) {
        $toString = "GetAddressForCustomerOrderNew{"
          + "__typename=" + __typename + ", "
          + "customerAddressVOList=" + customerAddressVOList
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetAddressForCustomerOrderNew) {
        GetAddressForCustomerOrderNew that = (GetAddressForCustomerOrderNew) o;
        // __typename is compared without a null check because the constructor has already rejected
        // null; the list is compared null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.customerAddressVOList == null) ? (that.customerAddressVOList == null) : this.customerAddressVOList.equals(that.customerAddressVOList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same fold over two fields: h = (1 × 1000003 ^ typenameHash) × 1000003 ^ listHash, with 0
        // standing in for a null list.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (customerAddressVOList == null) ? 0 : customerAddressVOList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetAddressForCustomerOrderNew> {
      /**
       * Made once per mapper and shared by every list element it reads.
       */
      final CustomerAddressVOList.Mapper customerAddressVOListFieldMapper = new CustomerAddressVOList.Mapper();

      @Override
      public GetAddressForCustomerOrderNew map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Calls the list reader once per element, and each element is read as a nested object by
        // the shared element mapper, so the result keeps the response's element order.
        final List<CustomerAddressVOList> customerAddressVOList = reader.readList($responseFields[1], new ResponseReader.ListReader<CustomerAddressVOList>() {
          @Override
          public CustomerAddressVOList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CustomerAddressVOList>() {
              @Override
              public CustomerAddressVOList read(ResponseReader reader) {
                return customerAddressVOListFieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor throws if __typename came back null.
        return new GetAddressForCustomerOrderNew(__typename, customerAddressVOList);
      }
    }
  }

  /**
   * One address record with seventeen fields: __typename is required, and every other field may be
   * null, addressId included.
   */
  public static class CustomerAddressVOList {
    /**
     * Positions 0 to 16 must line up with the writes in marshaller() and the reads in Mapper.
     * Inserting a field means shifting every later index in both places. Index 2, addressId, is
     * the only int field; the rest are strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("addressId", "addressId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customerCode", "customerCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("companyName", "companyName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("stateCode", "stateCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("stateName", "stateName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cityCode", "cityCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cityName", "cityName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("addressLine1", "addressLine1", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("addressLine2", "addressLine2", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("addressLine3", "addressLine3", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("addressLine4", "addressLine4", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pincode", "pincode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phoneNo", "phoneNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contactName", "contactName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("identify", "identify", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    /**
     * Uses Integer rather than int, so a missing address id stays null instead of turning into 0.
     */
    final @Nullable Integer addressId;

    final @Nullable String customerCode;

    final @Nullable String companyName;

    final @Nullable String stateCode;

    final @Nullable String stateName;

    final @Nullable String cityCode;

    final @Nullable String cityName;

    final @Nullable String addressLine1;

    final @Nullable String addressLine2;

    final @Nullable String addressLine3;

    final @Nullable String addressLine4;

    final @Nullable String pincode;

    final @Nullable String phoneNo;

    final @Nullable String contactName;

    final @Nullable String identify;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CustomerAddressVOList(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable Integer addressId, @Nullable String customerCode, @Nullable String companyName,
        @Nullable String stateCode, @Nullable String stateName, @Nullable String cityCode,
        @Nullable String cityName, @Nullable String addressLine1, @Nullable String addressLine2,
        @Nullable String addressLine3, @Nullable String addressLine4, @Nullable String pincode,
        @Nullable String phoneNo, @Nullable String contactName, @Nullable String identify) {
      // Only __typename is checked; every other argument is stored as given, null included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.addressId = addressId;
      this.customerCode = customerCode;
      this.companyName = companyName;
      this.stateCode = stateCode;
      this.stateName = stateName;
      this.cityCode = cityCode;
      this.cityName = cityName;
      this.addressLine1 = addressLine1;
      this.addressLine2 = addressLine2;
      this.addressLine3 = addressLine3;
      this.addressLine4 = addressLine4;
      this.pincode = pincode;
      this.phoneNo = phoneNo;
      this.contactName = contactName;
      this.identify = identify;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable Integer addressId() {
      return this.addressId;
    }

    public @Nullable String customerCode() {
      return this.customerCode;
    }

    public @Nullable String companyName() {
      return this.companyName;
    }

    public @Nullable String stateCode() {
      return this.stateCode;
    }

    public @Nullable String stateName() {
      return this.stateName;
    }

    public @Nullable String cityCode() {
      return this.cityCode;
    }

    public @Nullable String cityName() {
      return this.cityName;
    }

    public @Nullable String addressLine1() {
      return this.addressLine1;
    }

    public @Nullable String addressLine2() {
      return this.addressLine2;
    }

    public @Nullable String addressLine3() {
      return this.addressLine3;
    }

    public @Nullable String addressLine4() {
      return this.addressLine4;
    }

    public @Nullable String pincode() {
      return this.pincode;
    }

    public @Nullable String phoneNo() {
      return this.phoneNo;
    }

    public @Nullable String contactName() {
      return this.contactName;
    }

    public @Nullable String identify() {
      return this.identify;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in array order; index 2 uses writeInt because addressId is the only
          // integer field.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeInt($responseFields[2], addressId);
          writer.writeString($responseFields[3], customerCode);
          writer.writeString($responseFields[4], companyName);
          writer.writeString($responseFields[5], stateCode);
          writer.writeString($responseFields[6], stateName);
          writer.writeString($responseFields[7], cityCode);
          writer.writeString($responseFields[8], cityName);
          writer.writeString($responseFields[9], addressLine1);
          writer.writeString($responseFields[10], addressLine2);
          writer.writeString($responseFields[11], addressLine3);
          writer.writeString($responseFields[12], addressLine4);
          writer.writeString($responseFields[13], pincode);
          writer.writeString($responseFields[14], phoneNo);
          writer.writeString($responseFields[15], contactName);
          writer.writeString($responseFields[16], identify);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call from all seventeen final fields and then reused.
      if ($toString == null) {
        $toString = "CustomerAddressVOList{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "addressId=" + addressId + ", "
          + "customerCode=" + customerCode + ", "
          + "companyName=" + companyName + ", "
          + "stateCode=" + stateCode + ", "
          + "stateName=" + stateName + ", "
          + "cityCode=" + cityCode + ", "
          + "cityName=" + cityName + ", "
          + "addressLine1=" + addressLine1 + ", "
          + "addressLine2=" + addressLine2 + ", "
          + "addressLine3=" + addressLine3 + ", "
          + "addressLine4=" + addressLine4 + ", "
          + "pincode=" + pincode + ", "
          + "phoneNo=" + phoneNo + ", "
          + "contactName=" + contactName + ", "
          + "identify=" + identify
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CustomerAddressVOList) {
        CustomerAddressVOList that = (CustomerAddressVOList) o;
        // All seventeen fields must match for the records to be equal. Each nullable field counts
        // as equal when both sides are null or when equals holds; __typename needs no null check.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.addressId == null) ? (that.addressId == null) : this.addressId.equals(that.addressId))
         && ((this.customerCode == null) ? (that.customerCode == null) : this.customerCode.equals(that.customerCode))
         && ((this.companyName == null) ? (that.companyName == null) : this.companyName.equals(that.companyName))
         && ((this.stateCode == null) ? (that.stateCode == null) : this.stateCode.equals(that.stateCode))
         && ((this.stateName == null) ? (that.stateName == null) : this.stateName.equals(that.stateName))
         && ((this.cityCode == null) ? (that.cityCode == null) : this.cityCode.equals(that.cityCode))
         && ((this.cityName == null) ? (that.cityName == null) : this.cityName.equals(that.cityName))
         && ((this.addressLine1 == null) ? (that.addressLine1 == null) : this.addressLine1.equals(that.addressLine1))
         && ((this.addressLine2 == null) ? (that.addressLine2 == null) : this.addressLine2.equals(that.addressLine2))
         && ((this.addressLine3 == null) ? (that.addressLine3 == null) : this.addressLine3.equals(that.addressLine3))
         && ((this.addressLine4 == null) ? (that.addressLine4 == null) : this.addressLine4.equals(that.addressLine4))
         && ((this.pincode == null) ? (that.pincode == null) : this.pincode.equals(that.pincode))
         && ((this.phoneNo == null) ? (that.phoneNo == null) : this.phoneNo.equals(that.phoneNo))
         && ((this.contactName == null) ? (that.contactName == null) : this.contactName.equals(that.contactName))
         && ((this.identify == null) ? (that.identify == null) : this.identify.equals(that.identify));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // For each of the seventeen fields in turn, multiplies by 1000003 and then XORs in the
        // field's hash, with 0 for null; int overflow simply wraps around. For example, with every
        // optional field null, the steps after __typename only multiply by 1000003, since XOR with
        // 0 changes nothing.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (addressId == null) ? 0 : addressId.hashCode();
        h *= 1000003;
        h ^= (customerCode == null) ? 0 : customerCode.hashCode();
        h *= 1000003;
        h ^= (companyName == null) ? 0 : companyName.hashCode();
        h *= 1000003;
        h ^= (stateCode == null) ? 0 : stateCode.hashCode();
        h *= 1000003;
        h ^= (stateName == null) ? 0 : stateName.hashCode();
        h *= 1000003;
        h ^= (cityCode == null) ? 0 : cityCode.hashCode();
        h *= 1000003;
        h ^= (cityName == null) ? 0 : cityName.hashCode();
        h *= 1000003;
        h ^= (addressLine1 == null) ? 0 : addressLine1.hashCode();
        h *= 1000003;
        h ^= (addressLine2 == null) ? 0 : addressLine2.hashCode();
        h *= 1000003;
        h ^= (addressLine3 == null) ? 0 : addressLine3.hashCode();
        h *= 1000003;
        h ^= (addressLine4 == null) ? 0 : addressLine4.hashCode();
        h *= 1000003;
        h ^= (pincode == null) ? 0 : pincode.hashCode();
        h *= 1000003;
        h ^= (phoneNo == null) ? 0 : phoneNo.hashCode();
        h *= 1000003;
        h ^= (contactName == null) ? 0 : contactName.hashCode();
        h *= 1000003;
        h ^= (identify == null) ? 0 : identify.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CustomerAddressVOList> {
      @Override
      public CustomerAddressVOList map(ResponseReader reader) {
        // Reads by the same indexes the marshaller writes. __typename is read as a string here and
        // rejected by the constructor if it is null.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        // readInt matches the forInt descriptor at index 2; reading this field with readString
        // instead would not match its declared type.
        final Integer addressId = reader.readInt($responseFields[2]);
        final String customerCode = reader.readString($responseFields[3]);
        final String companyName = reader.readString($responseFields[4]);
        final String stateCode = reader.readString($responseFields[5]);
        final String stateName = reader.readString($responseFields[6]);
        final String cityCode = reader.readString($responseFields[7]);
        final String cityName = reader.readString($responseFields[8]);
        final String addressLine1 = reader.readString($responseFields[9]);
        final String addressLine2 = reader.readString($responseFields[10]);
        final String addressLine3 = reader.readString($responseFields[11]);
        final String addressLine4 = reader.readString($responseFields[12]);
        final String pincode = reader.readString($responseFields[13]);
        final String phoneNo = reader.readString($responseFields[14]);
        final String contactName = reader.readString($responseFields[15]);
        final String identify = reader.readString($responseFields[16]);
        // The arguments must follow the constructor's parameter order. Most are Strings, so
        // swapping two would still compile but would put values into the wrong fields.
        return new CustomerAddressVOList(__typename, responseMessage, addressId, customerCode, companyName, stateCode, stateName, cityCode, cityName, addressLine1, addressLine2, addressLine3, addressLine4, pincode, phoneNo, contactName, identify);
      }
    }
  }
}
