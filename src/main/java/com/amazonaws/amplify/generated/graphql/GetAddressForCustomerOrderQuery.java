/*
 * Defines a GraphQL query that sends three optional string variables to the
 * getAddressForCustomerOrder field and turns the JSON reply into immutable value objects. A caller
 * builds the query through the constructor or Builder, which stores the values in a Variables
 * object; the client reads queryDocument(), operationId() and the Variables map or marshaller to
 * send the request. The reply is parsed top down: Data.Mapper reads the root object and hands it
 * to GetAddressForCustomerOrder.Mapper, which maps each list element with
 * CustomerAddressVOList.Mapper. Each value class also has a marshaller that writes the same fields
 * back out in the same order. The value classes compute toString and hashCode lazily and cache
 * them in volatile fields.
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

public final class GetAddressForCustomerOrderQuery implements Query<GetAddressForCustomerOrderQuery.Data, GetAddressForCustomerOrderQuery.Data, GetAddressForCustomerOrderQuery.Variables> {
  /**
   * The query text declares all three variables as nullable String and passes them straight
   * through as arguments. The fields selected here must stay in step with the $responseFields
   * arrays below, because the mappers read response keys only by the names listed in those arrays.
   */
  public static final String OPERATION_DEFINITION = "query GetAddressForCustomerOrder($sapCode: String, $shipToCode: String, $userType: String) {\n"
      + "  getAddressForCustomerOrder(sapCode: $sapCode, shipToCode: $shipToCode, userType: $userType) {\n"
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
   * The document sent is exactly the single operation, with no fragment definitions appended.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Shared, stateless name object; the returned name matches the operation name inside
   * OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetAddressForCustomerOrder";
    }
  };

  /**
   * Set once in the constructor and never replaced, so a query instance always sends the values it
   * was built with.
   */
  private final GetAddressForCustomerOrderQuery.Variables variables;

  /**
   * Any argument may be null; a null still becomes an entry in the Variables map rather than being
   * left out.
   */
  public GetAddressForCustomerOrderQuery(@Nullable String sapCode, @Nullable String shipToCode,
      @Nullable String userType) {
    variables = new GetAddressForCustomerOrderQuery.Variables(sapCode, shipToCode, userType);
  }

  @Override
  public String operationId() {
    // Returns a fixed identifier string as is; nothing in this class derives it from the query
    // text, so editing OPERATION_DEFINITION does not change it.
    return "24094b09b07cc88d3535d419e5fa564a4b06194f217f1bbbc8db034f68704ffa";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetAddressForCustomerOrderQuery.Data wrapData(GetAddressForCustomerOrderQuery.Data data) {
    // Identity mapping, since the raw data type and the wrapped data type of this query are the
    // same Data class.
    return data;
  }

  @Override
  public GetAddressForCustomerOrderQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetAddressForCustomerOrderQuery.Data> responseFieldMapper() {
    // Returns a fresh mapper on each call; the mapper keeps no per-response state, so a new
    // instance behaves the same as a reused one.
    return new GetAddressForCustomerOrderQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Entry point for setting the variables one by one; unset variables stay null.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the query's variables in two parallel forms, a name-to-value map and a marshaller, both
   * filled from the same three fields and both using the order sapCode, shipToCode, userType.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps the insertion order of the three keys; transient leaves the map out of
     * Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nullable
    private final String sapCode;

    @Nullable
    private final String shipToCode;

    @Nullable
    private final String userType;

    Variables(@Nullable String sapCode, @Nullable String shipToCode, @Nullable String userType) {
      this.sapCode = sapCode;
      this.shipToCode = shipToCode;
      this.userType = userType;
      // Keys are added even for null values, so the map always has exactly three entries; for
      // example new Variables("A1", null, null) gives {sapCode=A1, shipToCode=null,
      // userType=null}.
      valueMap.put("sapCode", sapCode);
      valueMap.put("shipToCode", shipToCode);
      valueMap.put("userType", userType);
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    @Nullable
    public String shipToCode() {
      return shipToCode;
    }

    @Nullable
    public String userType() {
      return userType;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables behind this object's
      // back.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the variables as strings in the same order as valueMap; null values are handed to
      // the writer unchanged.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("sapCode", sapCode);
          writer.writeString("shipToCode", shipToCode);
          writer.writeString("userType", userType);
        }
      };
    }
  }

  /**
   * Builder for {@link GetAddressForCustomerOrderQuery}.
   */
  public static final class Builder {
    /**
     * Builder fields start as null, so any setter never called yields a null variable in the built
     * query.
     */
    @Nullable
    private String sapCode;

    @Nullable
    private String shipToCode;

    @Nullable
    private String userType;

    Builder() {
    }

    /**
     * Returns this so calls can be chained; calling a setter twice keeps only the last value.
     */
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

    /**
     * May be called more than once; each call makes a new query from the current values, and later
     * setter calls do not alter queries built earlier.
     */
    public GetAddressForCustomerOrderQuery build() {
      return new GetAddressForCustomerOrderQuery(sapCode, shipToCode, userType);
    }
  }

  /**
   * Root of the parsed response; it wraps the single getAddressForCustomerOrder field, which may
   * be null.
   */
  public static class Data implements Operation.Data {
    /**
     * One object field whose argument map sends each argument as a reference to a variable by
     * name, not as a literal value, so the actual values come from Variables at request time. The
     * builder capacities 3 and 2 match the number of entries put in each map, and true marks the
     * field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getAddressForCustomerOrder", "getAddressForCustomerOrder", new UnmodifiableMapBuilder<String, Object>(3)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
        .put("shipToCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "shipToCode")
        .build())
        .put("userType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userType")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no object for this field.
     */
    @Nullable
    final GetAddressForCustomerOrder getAddressForCustomerOrder;

    /**
     * Cached toString result; volatile so other threads see it once written, and a race only means
     * the same string is built twice.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Separate flag because 0 is a valid hash value and cannot mark "not yet computed".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetAddressForCustomerOrder getAddressForCustomerOrder) {
      this.getAddressForCustomerOrder = getAddressForCustomerOrder;
    }

    @Nullable
    public GetAddressForCustomerOrder getAddressForCustomerOrder() {
      return this.getAddressForCustomerOrder;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes a null marshaller when the field is null, so the writer records the field as
          // absent.
          writer.writeObject($responseFields[0], getAddressForCustomerOrder != null ? getAddressForCustomerOrder.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Builds the string on first use only; the fields are final, so the cached text never goes
      // stale.
      if ($toString == null) {
        $toString = "Data{"
          + "getAddressForCustomerOrder=" + getAddressForCustomerOrder
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Same instance is equal without comparing fields.
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe comparison: two Data objects are equal when both fields are null or the nested
        // objects are equal.
        return ((this.getAddressForCustomerOrder == null) ? (that.getAddressForCustomerOrder == null) : this.getAddressForCustomerOrder.equals(that.getAddressForCustomerOrder));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and cached, which is sound because every field used is final. With a null
      // field the result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getAddressForCustomerOrder == null) ? 0 : getAddressForCustomerOrder.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every response this mapper reads.
       */
      final GetAddressForCustomerOrder.Mapper getAddressForCustomerOrderFieldMapper = new GetAddressForCustomerOrder.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the root field as a nested object and delegates its contents to the child mapper
        // through the ObjectReader callback.
        final GetAddressForCustomerOrder getAddressForCustomerOrder = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetAddressForCustomerOrder>() {
          @Override
          public GetAddressForCustomerOrder read(ResponseReader reader) {
            return getAddressForCustomerOrderFieldMapper.map(reader);
          }
        });
        return new Data(getAddressForCustomerOrder);
      }
    }
  }

  /**
   * Contents of the getAddressForCustomerOrder field: the required __typename and an optional list
   * of address entries.
   */
  public static class GetAddressForCustomerOrder {
    /**
     * Index 0 is __typename, marked not optional; index 1 is the list, marked optional. The
     * marshaller and Mapper use these indices, so the order must stay fixed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("customerAddressVOList", "customerAddressVOList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    /**
     * Null when the response has no list; an empty list is kept distinct from null.
     */
    @Nullable
    final List<CustomerAddressVOList> customerAddressVOList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetAddressForCustomerOrder(@Nonnull String __typename,
        @Nullable List<CustomerAddressVOList> customerAddressVOList) {
      // Throws NullPointerException with the given message if __typename is null, so a response
      // missing __typename fails here instead of producing a half-filled object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.customerAddressVOList = customerAddressVOList;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<CustomerAddressVOList> customerAddressVOList() {
      return this.customerAddressVOList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each list element is cast to CustomerAddressVOList and written through its own
          // marshaller, so the list may only hold that type.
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
      // Lazily built and cached like Data.toString; the list's own toString supplies the element
      // text.
      if ($toString == null) {
        $toString = "GetAddressForCustomerOrder{"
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
      if (o instanceof GetAddressForCustomerOrder) {
        GetAddressForCustomerOrder that = (GetAddressForCustomerOrder) o;
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // list is compared null-safely with List.equals, which is order-sensitive.
        return this.__typename.equals(that.__typename)
         && ((this.customerAddressVOList == null) ? (that.customerAddressVOList == null) : this.customerAddressVOList.equals(that.customerAddressVOList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two rounds of multiply-then-XOR, one per field, in the same order as equals; int overflow
      // wraps silently. With __typename hash t and a null list the result is (1000003 ^ t) *
      // 1000003.
      if (!$hashCodeMemoized) {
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

    public static final class Mapper implements ResponseFieldMapper<GetAddressForCustomerOrder> {
      /**
       * Item mapper created once and reused for every element of every list this mapper reads.
       */
      final CustomerAddressVOList.Mapper customerAddressVOListFieldMapper = new CustomerAddressVOList.Mapper();

      @Override
      public GetAddressForCustomerOrder map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the list field element by element: each element is read as an object and turned
        // into a CustomerAddressVOList by the item mapper, preserving response order.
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
        return new GetAddressForCustomerOrder(__typename, customerAddressVOList);
      }
    }
  }

  /**
   * One element of the customerAddressVOList list, holding the address fields selected in the
   * query; only __typename is required.
   */
  public static class CustomerAddressVOList {
    /**
     * Seventeen fields, in the same order as the query selection. The marshaller and Mapper
     * address them by index 0 to 16, so adding or moving an entry requires the same change in both
     * places and in the constructor argument order. Only addressId is read as an int.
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

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    /**
     * Boxed Integer rather than int so that a missing or null addressId stays null instead of
     * becoming 0.
     */
    @Nullable
    final Integer addressId;

    @Nullable
    final String customerCode;

    @Nullable
    final String companyName;

    @Nullable
    final String stateCode;

    @Nullable
    final String stateName;

    @Nullable
    final String cityCode;

    @Nullable
    final String cityName;

    @Nullable
    final String addressLine1;

    @Nullable
    final String addressLine2;

    @Nullable
    final String addressLine3;

    @Nullable
    final String addressLine4;

    @Nullable
    final String pincode;

    @Nullable
    final String phoneNo;

    @Nullable
    final String contactName;

    @Nullable
    final String identify;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CustomerAddressVOList(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable Integer addressId, @Nullable String customerCode, @Nullable String companyName,
        @Nullable String stateCode, @Nullable String stateName, @Nullable String cityCode,
        @Nullable String cityName, @Nullable String addressLine1, @Nullable String addressLine2,
        @Nullable String addressLine3, @Nullable String addressLine4, @Nullable String pincode,
        @Nullable String phoneNo, @Nullable String contactName, @Nullable String identify) {
      // Same non-null check as in GetAddressForCustomerOrder; the remaining sixteen fields accept
      // null.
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

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String responseMessage() {
      return this.responseMessage;
    }

    @Nullable
    public Integer addressId() {
      return this.addressId;
    }

    @Nullable
    public String customerCode() {
      return this.customerCode;
    }

    @Nullable
    public String companyName() {
      return this.companyName;
    }

    @Nullable
    public String stateCode() {
      return this.stateCode;
    }

    @Nullable
    public String stateName() {
      return this.stateName;
    }

    @Nullable
    public String cityCode() {
      return this.cityCode;
    }

    @Nullable
    public String cityName() {
      return this.cityName;
    }

    @Nullable
    public String addressLine1() {
      return this.addressLine1;
    }

    @Nullable
    public String addressLine2() {
      return this.addressLine2;
    }

    @Nullable
    public String addressLine3() {
      return this.addressLine3;
    }

    @Nullable
    public String addressLine4() {
      return this.addressLine4;
    }

    @Nullable
    public String pincode() {
      return this.pincode;
    }

    @Nullable
    public String phoneNo() {
      return this.phoneNo;
    }

    @Nullable
    public String contactName() {
      return this.contactName;
    }

    @Nullable
    public String identify() {
      return this.identify;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes every field by its index in $responseFields, so the output keeps the array's
          // order.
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
      if ($toString == null) {
        // Built once from all seventeen fields in declaration order; null fields print as "null".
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
        // Compares __typename directly and the other sixteen fields null-safely; two entries are
        // equal only when every field matches, null matching only null.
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
      // Seventeen multiply-then-XOR rounds in field order, cached after the first call. A null
      // field contributes 0, but the multiplications that follow still spread each field's effect,
      // so the same value in different fields gives different hashes.
      if (!$hashCodeMemoized) {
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
        // Reads each field by its index in $responseFields; a missing or null value in the
        // response yields null here, and only __typename is later rejected when null.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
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
        // Arguments are positional and many share the type String, so this order must match the
        // constructor exactly or values land in the wrong fields without any error.
        return new CustomerAddressVOList(__typename, responseMessage, addressId, customerCode, companyName, stateCode, stateName, cityCode, cityName, addressLine1, addressLine2, addressLine3, addressLine4, pincode, phoneNo, contactName, identify);
      }
    }
  }
}
