/*
 * Describes one GraphQL query that fetches the address records for a single sapCode and turns the
 * response into immutable value objects. A caller builds the query, either with the constructor or
 * with Builder, and the client sends queryDocument() together with the marshalled Variables. The
 * response is read top-down: Data.Mapper reads the root field and hands it to
 * GetAddressOffline.Mapper, which hands each list element to CustomerAddressVOList.Mapper. The
 * marshallers walk the same tree in reverse to write objects back out. Each class's mapper,
 * marshaller and query text must stay aligned with its $responseFields array, position by
 * position.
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

public final class GetAddressOfflineQuery implements Query<GetAddressOfflineQuery.Data, GetAddressOfflineQuery.Data, GetAddressOfflineQuery.Variables> {
  /**
   * The selection set here must match the $responseFields arrays in the nested classes. Each
   * selected name has an entry there, and each level asks for __typename because the constructors
   * reject a null value for it.
   */
  public static final String OPERATION_DEFINITION = "query GetAddressOffline($sapCode: String) {\n"
      + "  getAddressOffline(sapCode: $sapCode) {\n"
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
   * The same as the definition because no fragments are appended to this query.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared instance; its name matches the operation name written in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetAddressOffline";
    }
  };

  /**
   * Set once in the constructor, so a query instance cannot change after it is built.
   */
  private final GetAddressOfflineQuery.Variables variables;

  /**
   * A null sapCode is accepted because the query declares $sapCode as a nullable String.
   */
  public GetAddressOfflineQuery(@Nullable String sapCode) {
    variables = new GetAddressOfflineQuery.Variables(sapCode);
  }

  /**
   * A constant string, so every instance returns the same id whatever sapCode it carries.
   */
  @Override
  public String operationId() {
    return "727bfb62b68582d55deb5ab2b6bcd6f457ce4f7cd9a7c28c29258c20c2e9c9ef";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetAddressOfflineQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh root mapper on each call; that mapper builds its own nested mappers once and
   * reuses them.
   */
  @Override
  public ResponseFieldMapper<GetAddressOfflineQuery.Data> responseFieldMapper() {
    return new GetAddressOfflineQuery.Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * An alternative to the constructor that lets sapCode be set by name; leaving it unset yields
   * null.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the single input value of the query, both as a typed field and in a name-to-value map.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Transient, so it is skipped by Java serialization; LinkedHashMap keeps keys in insertion
     * order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nullable String sapCode;

    Variables(@Nullable String sapCode) {
      this.sapCode = sapCode;
      // The key is stored even when sapCode is null, so valueMap always holds exactly one entry,
      // named "sapCode".
      this.valueMap.put("sapCode", sapCode);
    }

    public @Nullable String sapCode() {
      return sapCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view and cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes under the name "sapCode", which must equal the $sapCode variable declared in
          // the query text.
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Holds one field, the root getAddressOffline. Its argument map binds the sapCode argument to
     * the variable named sapCode, not to a literal value. The true flag marks the field as
     * nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getAddressOffline", "getAddressOffline", new UnmodifiableMapBuilder<String, Object>(1)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
          .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no getAddressOffline object.
     */
    final @Nullable GetAddressOffline getAddressOffline;

    /**
     * Built lazily by toString(); volatile so that a string cached by one thread is visible to
     * others.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is kept because a computed hash of 0 could not otherwise be told apart from
     * "not yet computed".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetAddressOffline getAddressOffline) {
      this.getAddressOffline = getAddressOffline;
    }

    public @Nullable GetAddressOffline getAddressOffline() {
      return this.getAddressOffline;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes a null marshaller when the root object is absent, so the field is written as
          // null.
          writer.writeObject($responseFields[0], getAddressOffline != null ? getAddressOffline.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and reused afterwards. This is sound only because every field it reads
      // is final.
      if ($toString == null) {
        $toString = "Data{"
          + "getAddressOffline=" + getAddressOffline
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
        // Treats two null roots as equal; otherwise it delegates to GetAddressOffline.equals.
        return ((this.getAddressOffline == null) ? (that.getAddressOffline == null) : this.getAddressOffline.equals(that.getAddressOffline));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two threads may race and both compute the hash. That is harmless because both get the same
      // value from final fields.
      if (!$hashCodeMemoized) {
        int h = 1;
        // For example, with a null root the result is 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (getAddressOffline == null) ? 0 : getAddressOffline.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused each time map() runs.
       */
      final GetAddressOffline.Mapper getAddressOfflineFieldMapper = new GetAddressOffline.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the root object through the nested mapper, using the field definition at index 0.
        final GetAddressOffline getAddressOffline = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetAddressOffline>() {
          @Override
          public GetAddressOffline read(ResponseReader reader) {
            return getAddressOfflineFieldMapper.map(reader);
          }
        });
        return new Data(getAddressOffline);
      }
    }
  }

  /**
   * The root object of the response: a type name plus an optional list of address records.
   */
  public static class GetAddressOffline {
    /**
     * Index 0 is the required __typename (the false flag marks it non-nullable); index 1 is the
     * nullable list. The marshaller and mapper below refer to these by index.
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

    public GetAddressOffline(@Nonnull String __typename, @Nullable List<CustomerAddressVOList> customerAddressVOList) {
      // Rejects a null type name with the message "__typename == null", so a malformed response
      // fails here rather than later.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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
          // Each list element is written through its own marshaller; a null list is passed through
          // unchanged.
          writer.writeList($responseFields[1], customerAddressVOList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              // The cast requires every element to be a CustomerAddressVOList; any other type
              // throws ClassCastException.
              listItemWriter.writeObject(((CustomerAddressVOList) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetAddressOffline{"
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
      if (o instanceof GetAddressOffline) {
        GetAddressOffline that = (GetAddressOffline) o;
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // list is compared null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.customerAddressVOList == null) ? (that.customerAddressVOList == null) : this.customerAddressVOList.equals(that.customerAddressVOList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Mixes fields in declaration order: h = (1 * 1000003) ^ typeHash, then h = (h * 1000003)
        // ^ listHash, with a null list contributing 0.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (customerAddressVOList == null) ? 0 : customerAddressVOList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetAddressOffline> {
      /**
       * One element mapper, shared by every element of the list within and across map() calls.
       */
      final CustomerAddressVOList.Mapper customerAddressVOListFieldMapper = new CustomerAddressVOList.Mapper();

      @Override
      public GetAddressOffline map(ResponseReader reader) {
        // Read first because the constructor needs it as non-null.
        final String __typename = reader.readString($responseFields[0]);
        // Each list item is read as a nested object and built by the shared CustomerAddressVOList
        // mapper, so the result keeps the server's order.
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
        return new GetAddressOffline(__typename, customerAddressVOList);
      }
    }
  }

  /**
   * Despite its name, one instance is a single address record; the list lives in
   * GetAddressOffline.
   */
  public static class CustomerAddressVOList {
    /**
     * Seventeen field definitions. Only addressId is an int; the rest are strings, and all but
     * __typename are nullable. The marshaller writes them and the mapper reads them by these exact
     * indexes, so inserting an entry shifts every later index.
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
     * Boxed Integer so that a missing id can be null rather than 0.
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

    /**
     * Lazily cached toString result, shared safely across threads through volatile.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Separates "hash computed" from the hash value itself, since 0 is a valid hash.
     */
    private volatile boolean $hashCodeMemoized;

    public CustomerAddressVOList(@Nonnull String __typename, @Nullable String responseMessage, @Nullable Integer addressId,
        @Nullable String customerCode, @Nullable String companyName, @Nullable String stateCode,
        @Nullable String stateName, @Nullable String cityCode, @Nullable String cityName,
        @Nullable String addressLine1, @Nullable String addressLine2, @Nullable String addressLine3,
        @Nullable String addressLine4, @Nullable String pincode, @Nullable String phoneNo,
        @Nullable String contactName, @Nullable String identify) {
      // The only checked argument; all other fields accept null as given.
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

    /**
     * Writes each field by its $responseFields index, from 0 through 16, in the same order the
     * mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          // addressId is written as an int to match its forInt definition; a string write here
          // would not match the field type.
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
        // Concatenated once on first call; null fields print as "null".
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
        // Two records are equal only when all 17 fields match, with null equal only to null.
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
      // Runs 17 rounds of multiply-then-xor, one per field in declaration order. int overflow
      // wraps silently, which is acceptable for a hash. For example, after the first round h =
      // 1000003 ^ typenameHash.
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
        // Fields are read in index order. Adding a field means adding it to the query text, the
        // array, the constructor, the marshaller, this mapper, equals, hashCode and toString.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        // Read with readInt to match the forInt definition at index 2; it yields null when the
        // value is absent.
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
        // The argument order must match the constructor's parameter order. Swapping two strings
        // here would compile but store the values in the wrong fields.
        return new CustomerAddressVOList(__typename, responseMessage, addressId, customerCode,
            companyName, stateCode, stateName, cityCode, cityName, addressLine1, addressLine2,
            addressLine3, addressLine4, pincode, phoneNo, contactName, identify);
      }
    }
  }

  /**
   * A mutable helper that collects sapCode before creating the immutable query.
   */
  public static final class Builder {
    private @Nullable String sapCode;

    /**
     * Package-private, so outside code obtains a builder through GetAddressOfflineQuery.builder().
     */
    Builder() {
    }

    /**
     * Returns this so calls can be chained; a later call overwrites an earlier value.
     */
    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    /**
     * Each call creates a new query from the current sapCode, so one builder can produce several
     * queries.
     */
    public GetAddressOfflineQuery build() {
      return new GetAddressOfflineQuery(sapCode);
    }
  }
}
