/*
 * Describes one GraphQL query for the Apollo client that asks getDriverRequests for a response
 * message and a list of request records, filtered by an optional sapCode variable. Callers build
 * the query through its constructor or Builder, and Variables keeps sapCode both in an ordered
 * value map and in a marshaller that writes it as input. A response is read through
 * responseFieldMapper: Data.Mapper passes the nested object to GetDriverRequests.Mapper, which
 * passes each list element to DriverRequestsVOList.Mapper. Each level reads and writes its fields
 * by position in its own static $responseFields array. Each value class caches its toString and
 * hashCode after their first call.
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

public final class GetDriverRequestsQuery implements Query<GetDriverRequestsQuery.Data, GetDriverRequestsQuery.Data, GetDriverRequestsQuery.Variables> {
  /**
   * Query text sent to the server. Each selection here must have a matching entry in the
   * $responseFields array of Data, GetDriverRequests or DriverRequestsVOList. A field added here
   * without such an entry is fetched but never read into an object. __typename is selected at both
   * object levels because both value classes reject a null __typename in their constructors.
   */
  public static final String OPERATION_DEFINITION = "query GetDriverRequests($sapCode: String) {\n"
      + "  getDriverRequests(sapCode: $sapCode) {\n"
      + "    __typename\n"
      + "    responseMessage\n"
      + "    driverRequestsVOList {\n"
      + "      __typename\n"
      + "      parchiDetailsId\n"
      + "      sapCode\n"
      + "      shippingLocation\n"
      + "      shippingLocationValue\n"
      + "      productType\n"
      + "      productAlias\n"
      + "      source\n"
      + "      quantity\n"
      + "      orderStatus\n"
      + "      orderPlacedDate\n"
      + "      deliveryVehicleType\n"
      + "      vehicleNumber\n"
      + "      driverName\n"
      + "      driverMobileNumber\n"
      + "      deliveryDate\n"
      + "      deliveryTimeSlotId\n"
      + "      deliveryTimeSlot\n"
      + "      deliveryAddressLine1\n"
      + "      deliveryAddressLine2\n"
      + "      deliveryAddressLine3\n"
      + "      deliveryContactNumber\n"
      + "      deliveryContactName\n"
      + "      pincode\n"
      + "      updationDate\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The query has no fragment spreads, so the full document is the operation definition itself.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance serves every query object; the returned name matches the operation name
   * declared in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetDriverRequests";
    }
  };

  /**
   * Set once in the constructor, so each query object is bound to a single sapCode value for its
   * whole life.
   */
  private final GetDriverRequestsQuery.Variables variables;

  /**
   * A null sapCode is accepted because the query declares $sapCode as a nullable String. The null
   * is still stored in Variables, so the key is present in the value map.
   */
  public GetDriverRequestsQuery(@Nullable String sapCode) {
    variables = new GetDriverRequestsQuery.Variables(sapCode);
  }

  /**
   * Returns one fixed identifier string that ignores the variables, so every instance of this
   * query reports the same id.
   */
  @Override
  public String operationId() {
    return "19cc3f2d458b9be8599a29ee00d62446db62e169ebb56b778b1fadbfbf2b5393";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetDriverRequestsQuery.Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper is built on each call, and it creates its own nested
   * GetDriverRequests.Mapper in turn.
   */
  @Override
  public ResponseFieldMapper<GetDriverRequestsQuery.Data> responseFieldMapper() {
    return new GetDriverRequestsQuery.Data.Mapper();
  }

  /**
   * The query's raw data type and wrapped data type are both Data, so no conversion is needed and
   * the same object is returned.
   */
  @Override
  public GetDriverRequestsQuery.Data wrapData(GetDriverRequestsQuery.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Mutable helper for building the query. A sapCode never set stays null, and each build() call
   * creates a separate query from the value held at that moment.
   */
  public static final class Builder {
    private @Nullable String sapCode;

    /**
     * Package-private, so code outside this package must obtain a Builder through
     * GetDriverRequestsQuery.builder().
     */
    Builder() {
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public GetDriverRequestsQuery build() {
      return new GetDriverRequestsQuery(sapCode);
    }
  }

  /**
   * Holds the single operation variable in two forms: a map for code that reads values by name,
   * and a marshaller that streams them to an InputFieldWriter.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, and it holds exactly the one key added in the
     * constructor. Marked transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nullable String sapCode;

    Variables(@Nullable String sapCode) {
      this.sapCode = sapCode;
      // The key must equal the variable name $sapCode in the query text. LinkedHashMap accepts a
      // null value, so the entry exists even when no code was given.
      this.valueMap.put("sapCode", sapCode);
    }

    public @Nullable String sapCode() {
      return sapCode;
    }

    /**
     * Callers get a read-only view backed by the internal map, so they cannot add or change
     * variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the same single field as the value map, under the same name, for encoding the request
     * variables.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One nullable object field. Its argument map describes sapCode as a reference to the
     * operation variable named sapCode, not as a literal, so the actual value comes from Variables
     * at request time. The true flag marks the field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getDriverRequests", "getDriverRequests", new UnmodifiableMapBuilder<String, Object>(1)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no getDriverRequests object.
     */
    final @Nullable GetDriverRequests getDriverRequests;

    /**
     * The cache fields are volatile so a value written by one thread is seen by others. Two
     * threads may both compute the value at once, but they produce equal results because the
     * inputs are final fields.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Kept apart from $hashCode because 0 is a valid hash, so a zero hash cannot itself signal
     * that the value still needs computing.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetDriverRequests getDriverRequests) {
      this.getDriverRequests = getDriverRequests;
    }

    public @Nullable GetDriverRequests getDriverRequests() {
      return this.getDriverRequests;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the nested object is absent, a null marshaller is passed so the field is written
          // as null instead of failing on a null dereference.
          writer.writeObject($responseFields[0], getDriverRequests != null ? getDriverRequests.marshaller() : null);
        }
      };
    }

    /**
     * Built on the first call and reused afterwards. The nested object's own toString is included,
     * and it is cached the same way.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getDriverRequests=" + getDriverRequests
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
        // Two Data values are equal when both nested objects are null or when the nested objects
        // are equal.
        return ((this.getDriverRequests == null) ? (that.getDriverRequests == null) : this.getDriverRequests.equals(that.getDriverRequests));
      }
      return false;
    }

    /**
     * Same scheme as the other value classes: start at 1, then multiply by 1000003 and XOR in each
     * field's hash, using 0 for null. With a null getDriverRequests the result is 1 × 1000003 XOR
     * 0 = 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getDriverRequests == null) ? 0 : getDriverRequests.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The nested mapper is built once per Data.Mapper and reused for every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetDriverRequests.Mapper getDriverRequestsFieldMapper = new GetDriverRequests.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the object at $responseFields[0] and delegates its contents to
        // GetDriverRequests.Mapper through an ObjectReader callback. The result is passed to Data
        // as read, so it may be null.
        final GetDriverRequests getDriverRequests = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetDriverRequests>() {
          @Override
          public GetDriverRequests read(ResponseReader reader) {
            return getDriverRequestsFieldMapper.map(reader);
          }
        });
        return new Data(getDriverRequests);
      }
    }
  }

  public static class GetDriverRequests {
    /**
     * Positions 0, 1 and 2 are used both by marshaller and by Mapper, so reordering this array
     * means changing both index sets. Only __typename is marked non-optional (false).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("driverRequestsVOList", "driverRequestsVOList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    /**
     * The list element type matches the driverRequestsVOList selection in the query text; the
     * element type is named after that field.
     */
    final @Nullable List<DriverRequestsVOList> driverRequestsVOList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetDriverRequests(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable List<DriverRequestsVOList> driverRequestsVOList) {
      // Rejects a null __typename with the message "__typename == null", so a response that lacks
      // __typename cannot be turned into this object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      // The list reference is kept as passed, so the object shares the caller's list rather than
      // holding its own copy.
      this.driverRequestsVOList = driverRequestsVOList;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable List<DriverRequestsVOList> driverRequestsVOList() {
      return this.driverRequestsVOList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          // Each element is cast to DriverRequestsVOList before its marshaller is used, so the
          // list must hold only that type or the cast fails.
          writer.writeList($responseFields[2], driverRequestsVOList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((DriverRequestsVOList) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Computed once. If the list were changed after this call, the cached text would still show
      // the earlier contents.
      if ($toString == null) {
        $toString = "GetDriverRequests{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "driverRequestsVOList=" + driverRequestsVOList
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetDriverRequests) {
        GetDriverRequests that = (GetDriverRequests) o;
        // __typename is compared directly because the constructor guarantees it is non-null. The
        // other two fields use the null-aware pattern, and list equality compares element by
        // element in order.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.driverRequestsVOList == null) ? (that.driverRequestsVOList == null) : this.driverRequestsVOList.equals(that.driverRequestsVOList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Fields are mixed in declaration order. Because the multiply is applied before each XOR,
      // swapping two field values usually changes the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (driverRequestsVOList == null) ? 0 : driverRequestsVOList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One DriverRequestsVOList.Mapper is shared across every element of every list this mapper
     * reads.
     */
    public static final class Mapper implements ResponseFieldMapper<GetDriverRequests> {
      final DriverRequestsVOList.Mapper driverRequestsVOListFieldMapper = new DriverRequestsVOList.Mapper();

      @Override
      public GetDriverRequests map(ResponseReader reader) {
        // Values are read in $responseFields order. A null __typename read here makes the
        // constructor call below fail.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        // For each list item, readObject opens the element and the shared element mapper builds
        // one DriverRequestsVOList from it. The resulting list keeps the order of the response.
        final List<DriverRequestsVOList> driverRequestsVOList = reader.readList($responseFields[2], new ResponseReader.ListReader<DriverRequestsVOList>() {
          @Override
          public DriverRequestsVOList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<DriverRequestsVOList>() {
              @Override
              public DriverRequestsVOList read(ResponseReader reader) {
                return driverRequestsVOListFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetDriverRequests(__typename, responseMessage, driverRequestsVOList);
      }
    }
  }

  public static class DriverRequestsVOList {
    /**
     * Twenty-five fields at indexes 0 to 24. parchiDetailsId (1) is an Int, quantity (8) is a
     * Double, and all the others are Strings. Only __typename is non-optional, and marshaller,
     * Mapper and the query selection all rely on this exact order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("parchiDetailsId", "parchiDetailsId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sapCode", "sapCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shippingLocation", "shippingLocation", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shippingLocationValue", "shippingLocationValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productType", "productType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productAlias", "productAlias", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("source", "source", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("quantity", "quantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderStatus", "orderStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderPlacedDate", "orderPlacedDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryVehicleType", "deliveryVehicleType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vehicleNumber", "vehicleNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("driverName", "driverName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("driverMobileNumber", "driverMobileNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryDate", "deliveryDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryTimeSlotId", "deliveryTimeSlotId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryTimeSlot", "deliveryTimeSlot", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryAddressLine1", "deliveryAddressLine1", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryAddressLine2", "deliveryAddressLine2", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryAddressLine3", "deliveryAddressLine3", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryContactNumber", "deliveryContactNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryContactName", "deliveryContactName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pincode", "pincode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("updationDate", "updationDate", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    /**
     * Boxed Integer, so an absent value (null) stays distinct from 0.
     */
    final @Nullable Integer parchiDetailsId;

    final @Nullable String sapCode;

    final @Nullable String shippingLocation;

    final @Nullable String shippingLocationValue;

    final @Nullable String productType;

    final @Nullable String productAlias;

    final @Nullable String source;

    /**
     * Boxed Double, so null stays distinct from 0.0.
     */
    final @Nullable Double quantity;

    final @Nullable String orderStatus;

    final @Nullable String orderPlacedDate;

    final @Nullable String deliveryVehicleType;

    final @Nullable String vehicleNumber;

    final @Nullable String driverName;

    final @Nullable String driverMobileNumber;

    final @Nullable String deliveryDate;

    final @Nullable String deliveryTimeSlotId;

    final @Nullable String deliveryTimeSlot;

    final @Nullable String deliveryAddressLine1;

    final @Nullable String deliveryAddressLine2;

    final @Nullable String deliveryAddressLine3;

    final @Nullable String deliveryContactNumber;

    final @Nullable String deliveryContactName;

    final @Nullable String pincode;

    final @Nullable String updationDate;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Arguments are positional and mostly Strings, so passing two of them in the wrong order still
     * compiles but silently puts values in the wrong fields. The call in Mapper must follow this
     * parameter order exactly.
     */
    public DriverRequestsVOList(@Nonnull String __typename, @Nullable Integer parchiDetailsId,
        @Nullable String sapCode, @Nullable String shippingLocation,
        @Nullable String shippingLocationValue, @Nullable String productType,
        @Nullable String productAlias, @Nullable String source, @Nullable Double quantity,
        @Nullable String orderStatus, @Nullable String orderPlacedDate,
        @Nullable String deliveryVehicleType, @Nullable String vehicleNumber,
        @Nullable String driverName, @Nullable String driverMobileNumber,
        @Nullable String deliveryDate, @Nullable String deliveryTimeSlotId,
        @Nullable String deliveryTimeSlot, @Nullable String deliveryAddressLine1,
        @Nullable String deliveryAddressLine2, @Nullable String deliveryAddressLine3,
        @Nullable String deliveryContactNumber, @Nullable String deliveryContactName,
        @Nullable String pincode, @Nullable String updationDate) {
      // The only value checked. Every other field may be null and is stored without change.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.parchiDetailsId = parchiDetailsId;
      this.sapCode = sapCode;
      this.shippingLocation = shippingLocation;
      this.shippingLocationValue = shippingLocationValue;
      this.productType = productType;
      this.productAlias = productAlias;
      this.source = source;
      this.quantity = quantity;
      this.orderStatus = orderStatus;
      this.orderPlacedDate = orderPlacedDate;
      this.deliveryVehicleType = deliveryVehicleType;
      this.vehicleNumber = vehicleNumber;
      this.driverName = driverName;
      this.driverMobileNumber = driverMobileNumber;
      this.deliveryDate = deliveryDate;
      this.deliveryTimeSlotId = deliveryTimeSlotId;
      this.deliveryTimeSlot = deliveryTimeSlot;
      this.deliveryAddressLine1 = deliveryAddressLine1;
      this.deliveryAddressLine2 = deliveryAddressLine2;
      this.deliveryAddressLine3 = deliveryAddressLine3;
      this.deliveryContactNumber = deliveryContactNumber;
      this.deliveryContactName = deliveryContactName;
      this.pincode = pincode;
      this.updationDate = updationDate;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer parchiDetailsId() {
      return this.parchiDetailsId;
    }

    public @Nullable String sapCode() {
      return this.sapCode;
    }

    public @Nullable String shippingLocation() {
      return this.shippingLocation;
    }

    public @Nullable String shippingLocationValue() {
      return this.shippingLocationValue;
    }

    public @Nullable String productType() {
      return this.productType;
    }

    public @Nullable String productAlias() {
      return this.productAlias;
    }

    public @Nullable String source() {
      return this.source;
    }

    public @Nullable Double quantity() {
      return this.quantity;
    }

    public @Nullable String orderStatus() {
      return this.orderStatus;
    }

    public @Nullable String orderPlacedDate() {
      return this.orderPlacedDate;
    }

    public @Nullable String deliveryVehicleType() {
      return this.deliveryVehicleType;
    }

    public @Nullable String vehicleNumber() {
      return this.vehicleNumber;
    }

    public @Nullable String driverName() {
      return this.driverName;
    }

    public @Nullable String driverMobileNumber() {
      return this.driverMobileNumber;
    }

    public @Nullable String deliveryDate() {
      return this.deliveryDate;
    }

    public @Nullable String deliveryTimeSlotId() {
      return this.deliveryTimeSlotId;
    }

    public @Nullable String deliveryTimeSlot() {
      return this.deliveryTimeSlot;
    }

    public @Nullable String deliveryAddressLine1() {
      return this.deliveryAddressLine1;
    }

    public @Nullable String deliveryAddressLine2() {
      return this.deliveryAddressLine2;
    }

    public @Nullable String deliveryAddressLine3() {
      return this.deliveryAddressLine3;
    }

    public @Nullable String deliveryContactNumber() {
      return this.deliveryContactNumber;
    }

    public @Nullable String deliveryContactName() {
      return this.deliveryContactName;
    }

    public @Nullable String pincode() {
      return this.pincode;
    }

    public @Nullable String updationDate() {
      return this.updationDate;
    }

    /**
     * Writes each field at the same array index the Mapper reads from, using writeInt for index 1,
     * writeDouble for index 8 and writeString for all other indexes.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The writer method must match the field kind declared at this index in $responseFields
          // (forInt here, forDouble at index 8).
          writer.writeInt($responseFields[1], parchiDetailsId);
          writer.writeString($responseFields[2], sapCode);
          writer.writeString($responseFields[3], shippingLocation);
          writer.writeString($responseFields[4], shippingLocationValue);
          writer.writeString($responseFields[5], productType);
          writer.writeString($responseFields[6], productAlias);
          writer.writeString($responseFields[7], source);
          writer.writeDouble($responseFields[8], quantity);
          writer.writeString($responseFields[9], orderStatus);
          writer.writeString($responseFields[10], orderPlacedDate);
          writer.writeString($responseFields[11], deliveryVehicleType);
          writer.writeString($responseFields[12], vehicleNumber);
          writer.writeString($responseFields[13], driverName);
          writer.writeString($responseFields[14], driverMobileNumber);
          writer.writeString($responseFields[15], deliveryDate);
          writer.writeString($responseFields[16], deliveryTimeSlotId);
          writer.writeString($responseFields[17], deliveryTimeSlot);
          writer.writeString($responseFields[18], deliveryAddressLine1);
          writer.writeString($responseFields[19], deliveryAddressLine2);
          writer.writeString($responseFields[20], deliveryAddressLine3);
          writer.writeString($responseFields[21], deliveryContactNumber);
          writer.writeString($responseFields[22], deliveryContactName);
          writer.writeString($responseFields[23], pincode);
          writer.writeString($responseFields[24], updationDate);
        }
      };
    }

    @Override
    public String toString() {
      // Joins all twenty-five fields into one string on the first call and caches it; null fields
      // appear as the text "null".
      if ($toString == null) {
        $toString = "DriverRequestsVOList{"
          + "__typename=" + __typename + ", "
          + "parchiDetailsId=" + parchiDetailsId + ", "
          + "sapCode=" + sapCode + ", "
          + "shippingLocation=" + shippingLocation + ", "
          + "shippingLocationValue=" + shippingLocationValue + ", "
          + "productType=" + productType + ", "
          + "productAlias=" + productAlias + ", "
          + "source=" + source + ", "
          + "quantity=" + quantity + ", "
          + "orderStatus=" + orderStatus + ", "
          + "orderPlacedDate=" + orderPlacedDate + ", "
          + "deliveryVehicleType=" + deliveryVehicleType + ", "
          + "vehicleNumber=" + vehicleNumber + ", "
          + "driverName=" + driverName + ", "
          + "driverMobileNumber=" + driverMobileNumber + ", "
          + "deliveryDate=" + deliveryDate + ", "
          + "deliveryTimeSlotId=" + deliveryTimeSlotId + ", "
          + "deliveryTimeSlot=" + deliveryTimeSlot + ", "
          + "deliveryAddressLine1=" + deliveryAddressLine1 + ", "
          + "deliveryAddressLine2=" + deliveryAddressLine2 + ", "
          + "deliveryAddressLine3=" + deliveryAddressLine3 + ", "
          + "deliveryContactNumber=" + deliveryContactNumber + ", "
          + "deliveryContactName=" + deliveryContactName + ", "
          + "pincode=" + pincode + ", "
          + "updationDate=" + updationDate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DriverRequestsVOList) {
        DriverRequestsVOList that = (DriverRequestsVOList) o;
        // Each nullable field uses the pattern "both null, or equals". For quantity, Double.equals
        // treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the == operator.
        return this.__typename.equals(that.__typename)
         && ((this.parchiDetailsId == null) ? (that.parchiDetailsId == null) : this.parchiDetailsId.equals(that.parchiDetailsId))
         && ((this.sapCode == null) ? (that.sapCode == null) : this.sapCode.equals(that.sapCode))
         && ((this.shippingLocation == null) ? (that.shippingLocation == null) : this.shippingLocation.equals(that.shippingLocation))
         && ((this.shippingLocationValue == null) ? (that.shippingLocationValue == null) : this.shippingLocationValue.equals(that.shippingLocationValue))
         && ((this.productType == null) ? (that.productType == null) : this.productType.equals(that.productType))
         && ((this.productAlias == null) ? (that.productAlias == null) : this.productAlias.equals(that.productAlias))
         && ((this.source == null) ? (that.source == null) : this.source.equals(that.source))
         && ((this.quantity == null) ? (that.quantity == null) : this.quantity.equals(that.quantity))
         && ((this.orderStatus == null) ? (that.orderStatus == null) : this.orderStatus.equals(that.orderStatus))
         && ((this.orderPlacedDate == null) ? (that.orderPlacedDate == null) : this.orderPlacedDate.equals(that.orderPlacedDate))
         && ((this.deliveryVehicleType == null) ? (that.deliveryVehicleType == null) : this.deliveryVehicleType.equals(that.deliveryVehicleType))
         && ((this.vehicleNumber == null) ? (that.vehicleNumber == null) : this.vehicleNumber.equals(that.vehicleNumber))
         && ((this.driverName == null) ? (that.driverName == null) : this.driverName.equals(that.driverName))
         && ((this.driverMobileNumber == null) ? (that.driverMobileNumber == null) : this.driverMobileNumber.equals(that.driverMobileNumber))
         && ((this.deliveryDate == null) ? (that.deliveryDate == null) : this.deliveryDate.equals(that.deliveryDate))
         && ((this.deliveryTimeSlotId == null) ? (that.deliveryTimeSlotId == null) : this.deliveryTimeSlotId.equals(that.deliveryTimeSlotId))
         && ((this.deliveryTimeSlot == null) ? (that.deliveryTimeSlot == null) : this.deliveryTimeSlot.equals(that.deliveryTimeSlot))
         && ((this.deliveryAddressLine1 == null) ? (that.deliveryAddressLine1 == null) : this.deliveryAddressLine1.equals(that.deliveryAddressLine1))
         && ((this.deliveryAddressLine2 == null) ? (that.deliveryAddressLine2 == null) : this.deliveryAddressLine2.equals(that.deliveryAddressLine2))
         && ((this.deliveryAddressLine3 == null) ? (that.deliveryAddressLine3 == null) : this.deliveryAddressLine3.equals(that.deliveryAddressLine3))
         && ((this.deliveryContactNumber == null) ? (that.deliveryContactNumber == null) : this.deliveryContactNumber.equals(that.deliveryContactNumber))
         && ((this.deliveryContactName == null) ? (that.deliveryContactName == null) : this.deliveryContactName.equals(that.deliveryContactName))
         && ((this.pincode == null) ? (that.pincode == null) : this.pincode.equals(that.pincode))
         && ((this.updationDate == null) ? (that.updationDate == null) : this.updationDate.equals(that.updationDate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Twenty-five rounds of multiply-by-1000003 then XOR, in declaration order, with 0 for each
      // null field. For example, if every field after __typename were null, h would be (1000003
      // XOR __typename hash) multiplied by 1000003 twenty-four more times, with int overflow
      // wrapping silently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (parchiDetailsId == null) ? 0 : parchiDetailsId.hashCode();
        h *= 1000003;
        h ^= (sapCode == null) ? 0 : sapCode.hashCode();
        h *= 1000003;
        h ^= (shippingLocation == null) ? 0 : shippingLocation.hashCode();
        h *= 1000003;
        h ^= (shippingLocationValue == null) ? 0 : shippingLocationValue.hashCode();
        h *= 1000003;
        h ^= (productType == null) ? 0 : productType.hashCode();
        h *= 1000003;
        h ^= (productAlias == null) ? 0 : productAlias.hashCode();
        h *= 1000003;
        h ^= (source == null) ? 0 : source.hashCode();
        h *= 1000003;
        h ^= (quantity == null) ? 0 : quantity.hashCode();
        h *= 1000003;
        h ^= (orderStatus == null) ? 0 : orderStatus.hashCode();
        h *= 1000003;
        h ^= (orderPlacedDate == null) ? 0 : orderPlacedDate.hashCode();
        h *= 1000003;
        h ^= (deliveryVehicleType == null) ? 0 : deliveryVehicleType.hashCode();
        h *= 1000003;
        h ^= (vehicleNumber == null) ? 0 : vehicleNumber.hashCode();
        h *= 1000003;
        h ^= (driverName == null) ? 0 : driverName.hashCode();
        h *= 1000003;
        h ^= (driverMobileNumber == null) ? 0 : driverMobileNumber.hashCode();
        h *= 1000003;
        h ^= (deliveryDate == null) ? 0 : deliveryDate.hashCode();
        h *= 1000003;
        h ^= (deliveryTimeSlotId == null) ? 0 : deliveryTimeSlotId.hashCode();
        h *= 1000003;
        h ^= (deliveryTimeSlot == null) ? 0 : deliveryTimeSlot.hashCode();
        h *= 1000003;
        h ^= (deliveryAddressLine1 == null) ? 0 : deliveryAddressLine1.hashCode();
        h *= 1000003;
        h ^= (deliveryAddressLine2 == null) ? 0 : deliveryAddressLine2.hashCode();
        h *= 1000003;
        h ^= (deliveryAddressLine3 == null) ? 0 : deliveryAddressLine3.hashCode();
        h *= 1000003;
        h ^= (deliveryContactNumber == null) ? 0 : deliveryContactNumber.hashCode();
        h *= 1000003;
        h ^= (deliveryContactName == null) ? 0 : deliveryContactName.hashCode();
        h *= 1000003;
        h ^= (pincode == null) ? 0 : pincode.hashCode();
        h *= 1000003;
        h ^= (updationDate == null) ? 0 : updationDate.hashCode();
        $hashCode = h;
        // Set only after $hashCode has been stored, so a thread that sees the flag as true also
        // reads the stored hash, because both fields are volatile.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * All fields are scalars, so this mapper needs no nested mappers and keeps no state between
     * calls.
     */
    public static final class Mapper implements ResponseFieldMapper<DriverRequestsVOList> {
      @Override
      public DriverRequestsVOList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt and readDouble return boxed values, so a missing or null field arrives here as
        // null instead of 0.
        final Integer parchiDetailsId = reader.readInt($responseFields[1]);
        final String sapCode = reader.readString($responseFields[2]);
        final String shippingLocation = reader.readString($responseFields[3]);
        final String shippingLocationValue = reader.readString($responseFields[4]);
        final String productType = reader.readString($responseFields[5]);
        final String productAlias = reader.readString($responseFields[6]);
        final String source = reader.readString($responseFields[7]);
        final Double quantity = reader.readDouble($responseFields[8]);
        final String orderStatus = reader.readString($responseFields[9]);
        final String orderPlacedDate = reader.readString($responseFields[10]);
        final String deliveryVehicleType = reader.readString($responseFields[11]);
        final String vehicleNumber = reader.readString($responseFields[12]);
        final String driverName = reader.readString($responseFields[13]);
        final String driverMobileNumber = reader.readString($responseFields[14]);
        final String deliveryDate = reader.readString($responseFields[15]);
        final String deliveryTimeSlotId = reader.readString($responseFields[16]);
        final String deliveryTimeSlot = reader.readString($responseFields[17]);
        final String deliveryAddressLine1 = reader.readString($responseFields[18]);
        final String deliveryAddressLine2 = reader.readString($responseFields[19]);
        final String deliveryAddressLine3 = reader.readString($responseFields[20]);
        final String deliveryContactNumber = reader.readString($responseFields[21]);
        final String deliveryContactName = reader.readString($responseFields[22]);
        final String pincode = reader.readString($responseFields[23]);
        final String updationDate = reader.readString($responseFields[24]);
        // The arguments follow the constructor's parameter order, which matches the
        // $responseFields order. Changing either one means updating this call as well.
        return new DriverRequestsVOList(__typename, parchiDetailsId, sapCode, shippingLocation,
            shippingLocationValue, productType, productAlias, source, quantity, orderStatus,
            orderPlacedDate, deliveryVehicleType, vehicleNumber, driverName, driverMobileNumber,
            deliveryDate, deliveryTimeSlotId, deliveryTimeSlot, deliveryAddressLine1,
            deliveryAddressLine2, deliveryAddressLine3, deliveryContactNumber, deliveryContactName,
            pincode, updationDate);
      }
    }
  }
}
