/*
 * Defines one GraphQL query, GetRequestsBySapcode, for the Apollo client runtime: its query text,
 * its four optional variables, and the classes that turn a response into Java objects with final
 * fields and back again. A caller creates the query with Builder or the public constructor, which
 * packs the arguments into Variables. The runtime sends queryDocument() with those variables, then
 * calls responseFieldMapper() to get a Data.Mapper. That mapper walks the response from the top,
 * handing each nested object or list to the Mapper of GetRequestsBySapcode, List,
 * OrderAddressDetail, VehicleDetails or EndUserOfMaterial. Each marshaller() writes the same
 * fields back in the same order, and every response class caches its toString and hashCode after
 * the first call.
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
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The three type arguments are the raw data type, the type handed to callers, and the variables
 * type; both data types are Data here, so wrapData has nothing to convert.
 */
public final class GetRequestsBySapcodeQuery implements Query<GetRequestsBySapcodeQuery.Data, GetRequestsBySapcodeQuery.Data, GetRequestsBySapcodeQuery.Variables> {
  /**
   * The selection set here must match the $responseFields arrays below, field for field and in
   * order. Adding or removing a field in this text without changing the matching array,
   * constructor, mapper and marshaller leaves the parsed objects out of step with what the server
   * returns. Each object level asks for __typename, which is why every response class takes it as
   * a required first field.
   */
  public static final String OPERATION_DEFINITION = "query GetRequestsBySapcode($sapCode: String, $userType: String, $sortBy: String, $pageNo: Int) {\n"
      + "  getRequestsBySapcode(sapCode: $sapCode, userType: $userType, sortBy: $sortBy, pageNo: $pageNo) {\n"
      + "    __typename\n"
      + "    responseMessage\n"
      + "    totalCount\n"
      + "    list {\n"
      + "      __typename\n"
      + "      orderId\n"
      + "      orderIdSAP\n"
      + "      dealerSapcode\n"
      + "      dealerMobileNumber\n"
      + "      productType\n"
      + "      productAlias\n"
      + "      productUnit\n"
      + "      shippingLocation\n"
      + "      shippingLocationValue\n"
      + "      deliveryDate\n"
      + "      deliveryTimeSlot\n"
      + "      deliveryTimeSlotId\n"
      + "      deliveryVehicleType\n"
      + "      orderPlacedDate\n"
      + "      orderAddressDetails {\n"
      + "        __typename\n"
      + "        customerCode\n"
      + "        customerName\n"
      + "        shipTo\n"
      + "        deliveryAdd1\n"
      + "        deliveryAdd2\n"
      + "        deliveryAdd3\n"
      + "        deliveryAdd4\n"
      + "        mobNumber\n"
      + "        postalCode\n"
      + "        region\n"
      + "        orderQuantity\n"
      + "        selfOrder\n"
      + "        favoriteAddress\n"
      + "      }\n"
      + "      vehicleDetails {\n"
      + "        __typename\n"
      + "        responseMessage\n"
      + "        vehicleNumber\n"
      + "        driverName\n"
      + "        driverMobileNumber\n"
      + "        isFav\n"
      + "      }\n"
      + "      specialInstructions\n"
      + "      endUserOfMaterial {\n"
      + "        __typename\n"
      + "        code\n"
      + "        contactPerson\n"
      + "        mobileNumber\n"
      + "      }\n"
      + "      parchiConsent\n"
      + "      scpi\n"
      + "      parchi\n"
      + "      revParchi\n"
      + "      sto\n"
      + "      favourite\n"
      + "      drafts\n"
      + "      device\n"
      + "      stoNumber\n"
      + "      userType\n"
      + "      retailerCode\n"
      + "      diNo\n"
      + "      totalCount\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The operation uses no fragments, so the full document sent to the server is only the operation
   * text with nothing appended.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * The name returned here is the same as the operation name written in OPERATION_DEFINITION; a
   * single shared instance is enough because it holds no state.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetRequestsBySapcode";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() always returns the same
   * Variables object for the life of this query.
   */
  private final GetRequestsBySapcodeQuery.Variables variables;

  /**
   * Every argument may be null; a null is still stored and sent, so the server sees each of the
   * four variables by name. For example, new GetRequestsBySapcodeQuery("A1", null, null, 1) sends
   * sapCode "A1", pageNo 1, and null for userType and sortBy.
   */
  public GetRequestsBySapcodeQuery(@Nullable String sapCode, @Nullable String userType, @Nullable String sortBy, @Nullable Integer pageNo) {
    variables = new GetRequestsBySapcodeQuery.Variables(sapCode, userType, sortBy, pageNo);
  }

  /**
   * Returns a fixed identifier string for this operation. It is a constant and does not depend on
   * the variables, so two queries with different arguments report the same id.
   */
  @Override
  public String operationId() {
    return "d42c7e16218d4110a47b61a64de747ee11e37d654c050784057f61645356ddb4";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetRequestsBySapcodeQuery.Variables variables() {
    return variables;
  }

  /**
   * A fresh Data.Mapper is built on each call; each one in turn builds its own nested mappers, so
   * no mapper state is shared between two parses.
   */
  @Override
  public ResponseFieldMapper<GetRequestsBySapcodeQuery.Data> responseFieldMapper() {
    return new GetRequestsBySapcodeQuery.Data.Mapper();
  }

  /**
   * Data is already the type callers receive, so the parsed object is returned as it is.
   */
  @Override
  public GetRequestsBySapcodeQuery.Data wrapData(GetRequestsBySapcodeQuery.Data data) {
    return data;
  }

  /**
   * The Builder constructor is package-private, so outside this package this method is the only
   * way to get one; all four values start as null until set.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Collects the four query arguments one at a time. Each setter returns this so calls can be
   * chained, and a value can be set more than once, with the last call winning. Example:
   * builder().sapCode("A1").pageNo(2).pageNo(3).build() makes a query with pageNo 3 and null
   * userType and sortBy.
   */
  public static final class Builder {
    private @Nullable String sapCode;

    private @Nullable String userType;

    private @Nullable String sortBy;

    private @Nullable Integer pageNo;

    Builder() {
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public Builder userType(@Nullable String userType) {
      this.userType = userType;
      return this;
    }

    public Builder sortBy(@Nullable String sortBy) {
      this.sortBy = sortBy;
      return this;
    }

    public Builder pageNo(@Nullable Integer pageNo) {
      this.pageNo = pageNo;
      return this;
    }

    /**
     * Passes the four values straight to the public constructor; the builder can be reused
     * afterwards, and a later build() copies whatever values it holds at that time.
     */
    public GetRequestsBySapcodeQuery build() {
      return new GetRequestsBySapcodeQuery(sapCode, userType, sortBy, pageNo);
    }
  }

  /**
   * Holds the query arguments in two forms: typed final fields read by the accessors and by
   * marshaller(), and a name-to-value map returned by valueMap(). The constructor fills both from
   * the same arguments, so the two always agree.
   */
  public static final class Variables extends Operation.Variables {
    private final @Nullable String sapCode;

    private final @Nullable String userType;

    private final @Nullable String sortBy;

    private final @Nullable Integer pageNo;

    /**
     * A LinkedHashMap keeps the insertion order sapCode, userType, sortBy, pageNo, so anything
     * iterating valueMap() sees that fixed order. The map is transient, so Java serialization of
     * Variables leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Null arguments are stored in the map as null entries rather than left out, so valueMap()
     * always has all four keys; LinkedHashMap permits null values.
     */
    Variables(@Nullable String sapCode, @Nullable String userType, @Nullable String sortBy, @Nullable Integer pageNo) {
      this.sapCode = sapCode;
      this.userType = userType;
      this.sortBy = sortBy;
      this.pageNo = pageNo;
      this.valueMap.put("sapCode", sapCode);
      this.valueMap.put("userType", userType);
      this.valueMap.put("sortBy", sortBy);
      this.valueMap.put("pageNo", pageNo);
    }

    public @Nullable String sapCode() {
      return sapCode;
    }

    public @Nullable String userType() {
      return userType;
    }

    public @Nullable String sortBy() {
      return sortBy;
    }

    public @Nullable Integer pageNo() {
      return pageNo;
    }

    /**
     * Wraps the map in an unmodifiable view on each call, so callers can read it but any put or
     * remove on the result throws UnsupportedOperationException.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variables as named input fields. The names must match the $sapCode, $userType,
     * $sortBy and $pageNo declarations in OPERATION_DEFINITION, or the server will not bind them.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("sapCode", sapCode);
          writer.writeString("userType", userType);
          writer.writeString("sortBy", sortBy);
          // pageNo is written with writeInt because the query declares it as Int; the other three
          // are declared String.
          writer.writeInt("pageNo", pageNo);
        }
      };
    }
  }

  /**
   * Root of a parsed response, holding the single top-level getRequestsBySapcode object, which may
   * be null. It is built by Data.Mapper when reading a response and turned back into fields by
   * marshaller().
   */
  public static class Data implements Operation.Data {
    /**
     * The one top-level field takes four arguments, each described as a map of kind Variable and a
     * variable name. Apollo resolves these against the operation's variables by name, so the order
     * of the entries here does not need to match the order in the query text. The true flag marks
     * the field as optional, so a null value is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getRequestsBySapcode", "getRequestsBySapcode", new UnmodifiableMapBuilder<String, Object>(4)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "sapCode").build())
        .put("pageNo", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "pageNo").build())
        .put("sortBy", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "sortBy").build())
        .put("userType", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "userType").build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for the top-level field; marshaller(), equals and hashCode
     * all check for that case.
     */
    final @Nullable GetRequestsBySapcode getRequestsBySapcode;

    /**
     * Filled on the first toString() call and reused after that. This is valid because every field
     * of the object is final.
     */
    private volatile String $toString;

    /**
     * The cached hash and its flag are separate because a computed hash can legitimately be 0;
     * using 0 as a "not yet computed" marker would then recompute that hash on every call.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetRequestsBySapcode getRequestsBySapcode) {
      this.getRequestsBySapcode = getRequestsBySapcode;
    }

    public @Nullable GetRequestsBySapcode getRequestsBySapcode() {
      return this.getRequestsBySapcode;
    }

    /**
     * Returns a marshaller that writes the top-level field back under $responseFields[0]. A null
     * child is passed as a null marshaller, so the field is written as null instead of calling a
     * method on a missing object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], getRequestsBySapcode != null ? getRequestsBySapcode.marshaller() : null);
        }
      };
    }

    /**
     * Builds the string once, calling the child's toString through concatenation; a null child is
     * printed as the word null.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getRequestsBySapcode=" + getRequestsBySapcode
          + "}";
      }
      return $toString;
    }

    /**
     * Two Data objects are equal when their top-level objects are both null or are equal by
     * GetRequestsBySapcode.equals, which compares every field down the tree.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetRequestsBySapcodeQuery.Data) {
        GetRequestsBySapcodeQuery.Data that = (GetRequestsBySapcodeQuery.Data) o;
        return ((this.getRequestsBySapcode == null) ? (that.getRequestsBySapcode == null) : this.getRequestsBySapcode.equals(that.getRequestsBySapcode));
      }
      return false;
    }

    /**
     * Starts from 1, multiplies by 1000003 and XORs in the child's hash, with null counting as 0.
     * Worked example: with a null child, h becomes 1 * 1000003 = 1000003 and then 1000003 ^ 0 =
     * 1000003. The result is consistent with equals, because equal children have equal hashes.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getRequestsBySapcode == null) ? 0 : getRequestsBySapcode.hashCode();
        // The hash is stored before the flag is set. Because both fields are volatile, a thread
        // that sees the flag as true also sees the stored hash. Two threads may both compute it at
        // once, but they get the same value because every input is final.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one Data object from a response reader. It keeps one child mapper for the whole life
     * of this Data.Mapper, so parsing reuses it rather than creating a new one for each response
     * object.
     */
    public static final class Mapper implements ResponseFieldMapper<GetRequestsBySapcodeQuery.Data> {
      final GetRequestsBySapcode.Mapper getRequestsBySapcodeFieldMapper = new GetRequestsBySapcode.Mapper();

      @Override
      public GetRequestsBySapcodeQuery.Data map(ResponseReader reader) {
        // readObject calls the given ObjectReader only when the field has an object value; a null
        // field gives a null child, which the Data constructor accepts.
        final GetRequestsBySapcode getRequestsBySapcode = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetRequestsBySapcode>() {
          @Override
          public GetRequestsBySapcode read(ResponseReader reader) {
            return getRequestsBySapcodeFieldMapper.map(reader);
          }
        });

        return new GetRequestsBySapcodeQuery.Data(getRequestsBySapcode);
      }
    }
  }

  /**
   * The object returned by the top-level field: a required __typename, an optional message string,
   * an optional numeric totalCount, and an optional list of List entries. The numeric count is
   * handled as a Double throughout, by the Double reader, writer and field type.
   */
  public static class GetRequestsBySapcode {
    /**
     * The index of each entry is used directly by the marshaller and the Mapper: 0 is __typename,
     * 1 responseMessage, 2 totalCount, 3 list. Only __typename has the optional flag set to false,
     * which matches the non-null check in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalCount", "totalCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("list", "list", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    final @Nullable Double totalCount;

    /**
     * The type is spelled java.util.List because inside this class the simple name List refers to
     * the nested List class declared below. Importing java.util.List would clash with that nested
     * class.
     */
    final @Nullable java.util.List<List> list;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * __typename is the only argument that may not be null. The list is stored as given rather
     * than copied, so changes made to the caller's list after construction show up in this object.
     * The cached toString and hash would then be stale.
     */
    public GetRequestsBySapcode(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable Double totalCount, @Nullable java.util.List<List> list) {
      // Rejects a null __typename at once, failing with the message "__typename == null", so a
      // response missing that field fails while it is being parsed instead of later in equals or
      // hashCode.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.totalCount = totalCount;
      this.list = list;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable Double totalCount() {
      return this.totalCount;
    }

    public @Nullable java.util.List<List> list() {
      return this.list;
    }

    /**
     * Writes the four fields in the same index order the Mapper reads them. The list is written
     * through a ListWriter that casts each element to the nested List type and writes it with that
     * element's own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeDouble($responseFields[2], totalCount);
          writer.writeList($responseFields[3], list, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              // The cast assumes every element is a nested List object, which is true of any list
              // made by this class's Mapper.
              listItemWriter.writeObject(((List) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetRequestsBySapcode{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "totalCount=" + totalCount + ", "
          + "list=" + list
          + "}";
      }
      return $toString;
    }

    /**
     * __typename is compared without a null check because the constructor guarantees it is not
     * null. The list comparison uses java.util.List.equals, which is true only for the same
     * elements in the same order.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetRequestsBySapcode) {
        GetRequestsBySapcode that = (GetRequestsBySapcode) o;
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.totalCount == null) ? (that.totalCount == null) : this.totalCount.equals(that.totalCount))
         && ((this.list == null) ? (that.list == null) : this.list.equals(that.list));
      }
      return false;
    }

    /**
     * Each step multiplies the running value by 1000003 and XORs in the next field's hash, with
     * null counting as 0. Products past Integer.MAX_VALUE wrap around as Java int arithmetic does:
     * 1000003 * 1000003 is 1000006000009, which becomes -721379959 as an int. The order of the
     * steps matters, so swapping two fields changes the result.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (totalCount == null) ? 0 : totalCount.hashCode();
        h *= 1000003;
        h ^= (list == null) ? 0 : list.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads fields in index order 0 to 3 and passes them to the constructor. A single List.Mapper
     * is kept and reused for every element of the list.
     */
    public static final class Mapper implements ResponseFieldMapper<GetRequestsBySapcode> {
      final List.Mapper listFieldMapper = new List.Mapper();

      @Override
      public GetRequestsBySapcode map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final Double totalCount = reader.readDouble($responseFields[2]);
        // The outer ListReader is called once per element and the inner ObjectReader reads that
        // element's fields. For a response list with three entries, listFieldMapper.map runs three
        // times and the result is a java.util.List of three objects in response order. A null list
        // in the response gives null here.
        final java.util.List<List> list = reader.readList($responseFields[3], new ResponseReader.ListReader<List>() {
          @Override
          public List read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<List>() {
              @Override
              public List read(ResponseReader reader) {
                return listFieldMapper.map(reader);
              }
            });
          }
        });

        return new GetRequestsBySapcode(__typename, responseMessage, totalCount, list);
      }
    }
  }

  /**
   * One entry of the returned list, holding 32 fields. Three of them are nested: a list of
   * OrderAddressDetail, one VehicleDetails and one EndUserOfMaterial. The name shadows
   * java.util.List inside the outer class, which is why the standard list type is always written
   * with its package in this file.
   */
  public static class List {
    /**
     * There are 32 entries, indexed 0 to 31, and the marshaller and Mapper address them by those
     * numbers. Inserting a field in the middle shifts every later index, so both of those methods
     * and the constructor's argument order must change with it. Only index 0, __typename, is
     * marked as not optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderId", "orderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderIdSAP", "orderIdSAP", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dealerSapcode", "dealerSapcode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dealerMobileNumber", "dealerMobileNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productType", "productType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productAlias", "productAlias", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productUnit", "productUnit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shippingLocation", "shippingLocation", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shippingLocationValue", "shippingLocationValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryDate", "deliveryDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryTimeSlot", "deliveryTimeSlot", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryTimeSlotId", "deliveryTimeSlotId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryVehicleType", "deliveryVehicleType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderPlacedDate", "orderPlacedDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("orderAddressDetails", "orderAddressDetails", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("vehicleDetails", "vehicleDetails", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("specialInstructions", "specialInstructions", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("endUserOfMaterial", "endUserOfMaterial", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("parchiConsent", "parchiConsent", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("scpi", "scpi", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("parchi", "parchi", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("revParchi", "revParchi", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("sto", "sto", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("favourite", "favourite", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("drafts", "drafts", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("device", "device", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("stoNumber", "stoNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userType", "userType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("retailerCode", "retailerCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("diNo", "diNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalCount", "totalCount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String orderId;

    final @Nullable String orderIdSAP;

    final @Nullable String dealerSapcode;

    final @Nullable String dealerMobileNumber;

    final @Nullable String productType;

    final @Nullable String productAlias;

    final @Nullable String productUnit;

    final @Nullable String shippingLocation;

    final @Nullable String shippingLocationValue;

    final @Nullable String deliveryDate;

    final @Nullable String deliveryTimeSlot;

    final @Nullable String deliveryTimeSlotId;

    final @Nullable String deliveryVehicleType;

    final @Nullable String orderPlacedDate;

    /**
     * Nullable and stored as given. A null here means the response held null for this field; it is
     * not the same as an empty list, and equals treats the two as different.
     */
    final @Nullable java.util.List<OrderAddressDetail> orderAddressDetails;

    final @Nullable VehicleDetails vehicleDetails;

    final @Nullable String specialInstructions;

    final @Nullable EndUserOfMaterial endUserOfMaterial;

    final @Nullable Boolean parchiConsent;

    final @Nullable Boolean scpi;

    final @Nullable Boolean parchi;

    final @Nullable Boolean revParchi;

    final @Nullable Boolean sto;

    final @Nullable Boolean favourite;

    final @Nullable Boolean drafts;

    final @Nullable String device;

    final @Nullable String stoNumber;

    final @Nullable String userType;

    final @Nullable String retailerCode;

    final @Nullable String diNo;

    final @Nullable Double totalCount;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; all other arguments may be null and are stored as given. The
     * argument order matches the index order of $responseFields, which the Mapper depends on when
     * it calls this constructor.
     */
    public List(@Nonnull String __typename, @Nullable String orderId, @Nullable String orderIdSAP,
        @Nullable String dealerSapcode, @Nullable String dealerMobileNumber,
        @Nullable String productType, @Nullable String productAlias, @Nullable String productUnit,
        @Nullable String shippingLocation, @Nullable String shippingLocationValue,
        @Nullable String deliveryDate, @Nullable String deliveryTimeSlot,
        @Nullable String deliveryTimeSlotId, @Nullable String deliveryVehicleType,
        @Nullable String orderPlacedDate,
        @Nullable java.util.List<OrderAddressDetail> orderAddressDetails,
        @Nullable VehicleDetails vehicleDetails, @Nullable String specialInstructions,
        @Nullable EndUserOfMaterial endUserOfMaterial, @Nullable Boolean parchiConsent,
        @Nullable Boolean scpi, @Nullable Boolean parchi, @Nullable Boolean revParchi,
        @Nullable Boolean sto, @Nullable Boolean favourite, @Nullable Boolean drafts,
        @Nullable String device, @Nullable String stoNumber, @Nullable String userType,
        @Nullable String retailerCode, @Nullable String diNo, @Nullable Double totalCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.orderId = orderId;
      this.orderIdSAP = orderIdSAP;
      this.dealerSapcode = dealerSapcode;
      this.dealerMobileNumber = dealerMobileNumber;
      this.productType = productType;
      this.productAlias = productAlias;
      this.productUnit = productUnit;
      this.shippingLocation = shippingLocation;
      this.shippingLocationValue = shippingLocationValue;
      this.deliveryDate = deliveryDate;
      this.deliveryTimeSlot = deliveryTimeSlot;
      this.deliveryTimeSlotId = deliveryTimeSlotId;
      this.deliveryVehicleType = deliveryVehicleType;
      this.orderPlacedDate = orderPlacedDate;
      this.orderAddressDetails = orderAddressDetails;
      this.vehicleDetails = vehicleDetails;
      this.specialInstructions = specialInstructions;
      this.endUserOfMaterial = endUserOfMaterial;
      this.parchiConsent = parchiConsent;
      this.scpi = scpi;
      this.parchi = parchi;
      this.revParchi = revParchi;
      this.sto = sto;
      this.favourite = favourite;
      this.drafts = drafts;
      this.device = device;
      this.stoNumber = stoNumber;
      this.userType = userType;
      this.retailerCode = retailerCode;
      this.diNo = diNo;
      this.totalCount = totalCount;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String orderId() {
      return this.orderId;
    }

    public @Nullable String orderIdSAP() {
      return this.orderIdSAP;
    }

    public @Nullable String dealerSapcode() {
      return this.dealerSapcode;
    }

    public @Nullable String dealerMobileNumber() {
      return this.dealerMobileNumber;
    }

    public @Nullable String productType() {
      return this.productType;
    }

    public @Nullable String productAlias() {
      return this.productAlias;
    }

    public @Nullable String productUnit() {
      return this.productUnit;
    }

    public @Nullable String shippingLocation() {
      return this.shippingLocation;
    }

    public @Nullable String shippingLocationValue() {
      return this.shippingLocationValue;
    }

    public @Nullable String deliveryDate() {
      return this.deliveryDate;
    }

    public @Nullable String deliveryTimeSlot() {
      return this.deliveryTimeSlot;
    }

    public @Nullable String deliveryTimeSlotId() {
      return this.deliveryTimeSlotId;
    }

    public @Nullable String deliveryVehicleType() {
      return this.deliveryVehicleType;
    }

    public @Nullable String orderPlacedDate() {
      return this.orderPlacedDate;
    }

    public @Nullable java.util.List<OrderAddressDetail> orderAddressDetails() {
      return this.orderAddressDetails;
    }

    public @Nullable VehicleDetails vehicleDetails() {
      return this.vehicleDetails;
    }

    public @Nullable String specialInstructions() {
      return this.specialInstructions;
    }

    public @Nullable EndUserOfMaterial endUserOfMaterial() {
      return this.endUserOfMaterial;
    }

    public @Nullable Boolean parchiConsent() {
      return this.parchiConsent;
    }

    public @Nullable Boolean scpi() {
      return this.scpi;
    }

    public @Nullable Boolean parchi() {
      return this.parchi;
    }

    public @Nullable Boolean revParchi() {
      return this.revParchi;
    }

    public @Nullable Boolean sto() {
      return this.sto;
    }

    public @Nullable Boolean favourite() {
      return this.favourite;
    }

    public @Nullable Boolean drafts() {
      return this.drafts;
    }

    public @Nullable String device() {
      return this.device;
    }

    public @Nullable String stoNumber() {
      return this.stoNumber;
    }

    public @Nullable String userType() {
      return this.userType;
    }

    public @Nullable String retailerCode() {
      return this.retailerCode;
    }

    public @Nullable String diNo() {
      return this.diNo;
    }

    public @Nullable Double totalCount() {
      return this.totalCount;
    }

    /**
     * Writes all 32 fields in index order. Scalar fields use the writer method for their declared
     * type (String, Double or Boolean). Nested objects and lists are passed to their own
     * marshallers, with null objects written as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], orderId);
          writer.writeString($responseFields[2], orderIdSAP);
          writer.writeString($responseFields[3], dealerSapcode);
          writer.writeString($responseFields[4], dealerMobileNumber);
          writer.writeString($responseFields[5], productType);
          writer.writeString($responseFields[6], productAlias);
          writer.writeString($responseFields[7], productUnit);
          writer.writeString($responseFields[8], shippingLocation);
          writer.writeString($responseFields[9], shippingLocationValue);
          writer.writeString($responseFields[10], deliveryDate);
          writer.writeString($responseFields[11], deliveryTimeSlot);
          writer.writeString($responseFields[12], deliveryTimeSlotId);
          writer.writeString($responseFields[13], deliveryVehicleType);
          writer.writeString($responseFields[14], orderPlacedDate);
          // Each element is cast to OrderAddressDetail and written with its own marshaller,
          // mirroring how the Mapper reads this list.
          writer.writeList($responseFields[15], orderAddressDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((OrderAddressDetail) value).marshaller());
            }
          });
          // A null vehicleDetails is written as a null object rather than dereferenced;
          // endUserOfMaterial at index 18 is handled the same way.
          writer.writeObject($responseFields[16], vehicleDetails != null ? vehicleDetails.marshaller() : null);
          writer.writeString($responseFields[17], specialInstructions);
          writer.writeObject($responseFields[18], endUserOfMaterial != null ? endUserOfMaterial.marshaller() : null);
          writer.writeBoolean($responseFields[19], parchiConsent);
          writer.writeBoolean($responseFields[20], scpi);
          writer.writeBoolean($responseFields[21], parchi);
          writer.writeBoolean($responseFields[22], revParchi);
          writer.writeBoolean($responseFields[23], sto);
          writer.writeBoolean($responseFields[24], favourite);
          writer.writeBoolean($responseFields[25], drafts);
          writer.writeString($responseFields[26], device);
          writer.writeString($responseFields[27], stoNumber);
          writer.writeString($responseFields[28], userType);
          writer.writeString($responseFields[29], retailerCode);
          writer.writeString($responseFields[30], diNo);
          writer.writeDouble($responseFields[31], totalCount);
        }
      };
    }

    /**
     * Concatenates all 32 fields once and caches the result. The nested list and objects print
     * through their own cached toString, and any null field prints as null.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "List{"
          + "__typename=" + __typename + ", "
          + "orderId=" + orderId + ", "
          + "orderIdSAP=" + orderIdSAP + ", "
          + "dealerSapcode=" + dealerSapcode + ", "
          + "dealerMobileNumber=" + dealerMobileNumber + ", "
          + "productType=" + productType + ", "
          + "productAlias=" + productAlias + ", "
          + "productUnit=" + productUnit + ", "
          + "shippingLocation=" + shippingLocation + ", "
          + "shippingLocationValue=" + shippingLocationValue + ", "
          + "deliveryDate=" + deliveryDate + ", "
          + "deliveryTimeSlot=" + deliveryTimeSlot + ", "
          + "deliveryTimeSlotId=" + deliveryTimeSlotId + ", "
          + "deliveryVehicleType=" + deliveryVehicleType + ", "
          + "orderPlacedDate=" + orderPlacedDate + ", "
          + "orderAddressDetails=" + orderAddressDetails + ", "
          + "vehicleDetails=" + vehicleDetails + ", "
          + "specialInstructions=" + specialInstructions + ", "
          + "endUserOfMaterial=" + endUserOfMaterial + ", "
          + "parchiConsent=" + parchiConsent + ", "
          + "scpi=" + scpi + ", "
          + "parchi=" + parchi + ", "
          + "revParchi=" + revParchi + ", "
          + "sto=" + sto + ", "
          + "favourite=" + favourite + ", "
          + "drafts=" + drafts + ", "
          + "device=" + device + ", "
          + "stoNumber=" + stoNumber + ", "
          + "userType=" + userType + ", "
          + "retailerCode=" + retailerCode + ", "
          + "diNo=" + diNo + ", "
          + "totalCount=" + totalCount
          + "}";
      }
      return $toString;
    }

    /**
     * Compares __typename directly and every nullable field with a null-aware check, so two null
     * values count as equal. Boolean and Double fields use the boxed types' equals, so for example
     * Boolean.TRUE never equals null. The nested list must match element by element in order.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof List) {
        List that = (List) o;
        return this.__typename.equals(that.__typename)
         && ((this.orderId == null) ? (that.orderId == null) : this.orderId.equals(that.orderId))
         && ((this.orderIdSAP == null) ? (that.orderIdSAP == null) : this.orderIdSAP.equals(that.orderIdSAP))
         && ((this.dealerSapcode == null) ? (that.dealerSapcode == null) : this.dealerSapcode.equals(that.dealerSapcode))
         && ((this.dealerMobileNumber == null) ? (that.dealerMobileNumber == null) : this.dealerMobileNumber.equals(that.dealerMobileNumber))
         && ((this.productType == null) ? (that.productType == null) : this.productType.equals(that.productType))
         && ((this.productAlias == null) ? (that.productAlias == null) : this.productAlias.equals(that.productAlias))
         && ((this.productUnit == null) ? (that.productUnit == null) : this.productUnit.equals(that.productUnit))
         && ((this.shippingLocation == null) ? (that.shippingLocation == null) : this.shippingLocation.equals(that.shippingLocation))
         && ((this.shippingLocationValue == null) ? (that.shippingLocationValue == null) : this.shippingLocationValue.equals(that.shippingLocationValue))
         && ((this.deliveryDate == null) ? (that.deliveryDate == null) : this.deliveryDate.equals(that.deliveryDate))
         && ((this.deliveryTimeSlot == null) ? (that.deliveryTimeSlot == null) : this.deliveryTimeSlot.equals(that.deliveryTimeSlot))
         && ((this.deliveryTimeSlotId == null) ? (that.deliveryTimeSlotId == null) : this.deliveryTimeSlotId.equals(that.deliveryTimeSlotId))
         && ((this.deliveryVehicleType == null) ? (that.deliveryVehicleType == null) : this.deliveryVehicleType.equals(that.deliveryVehicleType))
         && ((this.orderPlacedDate == null) ? (that.orderPlacedDate == null) : this.orderPlacedDate.equals(that.orderPlacedDate))
         && ((this.orderAddressDetails == null) ? (that.orderAddressDetails == null) : this.orderAddressDetails.equals(that.orderAddressDetails))
         && ((this.vehicleDetails == null) ? (that.vehicleDetails == null) : this.vehicleDetails.equals(that.vehicleDetails))
         && ((this.specialInstructions == null) ? (that.specialInstructions == null) : this.specialInstructions.equals(that.specialInstructions))
         && ((this.endUserOfMaterial == null) ? (that.endUserOfMaterial == null) : this.endUserOfMaterial.equals(that.endUserOfMaterial))
         && ((this.parchiConsent == null) ? (that.parchiConsent == null) : this.parchiConsent.equals(that.parchiConsent))
         && ((this.scpi == null) ? (that.scpi == null) : this.scpi.equals(that.scpi))
         && ((this.parchi == null) ? (that.parchi == null) : this.parchi.equals(that.parchi))
         && ((this.revParchi == null) ? (that.revParchi == null) : this.revParchi.equals(that.revParchi))
         && ((this.sto == null) ? (that.sto == null) : this.sto.equals(that.sto))
         && ((this.favourite == null) ? (that.favourite == null) : this.favourite.equals(that.favourite))
         && ((this.drafts == null) ? (that.drafts == null) : this.drafts.equals(that.drafts))
         && ((this.device == null) ? (that.device == null) : this.device.equals(that.device))
         && ((this.stoNumber == null) ? (that.stoNumber == null) : this.stoNumber.equals(that.stoNumber))
         && ((this.userType == null) ? (that.userType == null) : this.userType.equals(that.userType))
         && ((this.retailerCode == null) ? (that.retailerCode == null) : this.retailerCode.equals(that.retailerCode))
         && ((this.diNo == null) ? (that.diNo == null) : this.diNo.equals(that.diNo))
         && ((this.totalCount == null) ? (that.totalCount == null) : this.totalCount.equals(that.totalCount));
      }
      return false;
    }

    /**
     * Uses the same multiply-by-1000003-then-XOR chain as the other classes, over all 32 fields in
     * index order. A Boolean field adds 1231 for true, 1237 for false and 0 for null, so the three
     * states give different contributions. Worked example: a final step with totalCount 1.0 XORs
     * in Double.hashCode(1.0), which is 1072693248.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (orderId == null) ? 0 : orderId.hashCode();
        h *= 1000003;
        h ^= (orderIdSAP == null) ? 0 : orderIdSAP.hashCode();
        h *= 1000003;
        h ^= (dealerSapcode == null) ? 0 : dealerSapcode.hashCode();
        h *= 1000003;
        h ^= (dealerMobileNumber == null) ? 0 : dealerMobileNumber.hashCode();
        h *= 1000003;
        h ^= (productType == null) ? 0 : productType.hashCode();
        h *= 1000003;
        h ^= (productAlias == null) ? 0 : productAlias.hashCode();
        h *= 1000003;
        h ^= (productUnit == null) ? 0 : productUnit.hashCode();
        h *= 1000003;
        h ^= (shippingLocation == null) ? 0 : shippingLocation.hashCode();
        h *= 1000003;
        h ^= (shippingLocationValue == null) ? 0 : shippingLocationValue.hashCode();
        h *= 1000003;
        h ^= (deliveryDate == null) ? 0 : deliveryDate.hashCode();
        h *= 1000003;
        h ^= (deliveryTimeSlot == null) ? 0 : deliveryTimeSlot.hashCode();
        h *= 1000003;
        h ^= (deliveryTimeSlotId == null) ? 0 : deliveryTimeSlotId.hashCode();
        h *= 1000003;
        h ^= (deliveryVehicleType == null) ? 0 : deliveryVehicleType.hashCode();
        h *= 1000003;
        h ^= (orderPlacedDate == null) ? 0 : orderPlacedDate.hashCode();
        h *= 1000003;
        h ^= (orderAddressDetails == null) ? 0 : orderAddressDetails.hashCode();
        h *= 1000003;
        h ^= (vehicleDetails == null) ? 0 : vehicleDetails.hashCode();
        h *= 1000003;
        h ^= (specialInstructions == null) ? 0 : specialInstructions.hashCode();
        h *= 1000003;
        h ^= (endUserOfMaterial == null) ? 0 : endUserOfMaterial.hashCode();
        h *= 1000003;
        h ^= (parchiConsent == null) ? 0 : parchiConsent.hashCode();
        h *= 1000003;
        h ^= (scpi == null) ? 0 : scpi.hashCode();
        h *= 1000003;
        h ^= (parchi == null) ? 0 : parchi.hashCode();
        h *= 1000003;
        h ^= (revParchi == null) ? 0 : revParchi.hashCode();
        h *= 1000003;
        h ^= (sto == null) ? 0 : sto.hashCode();
        h *= 1000003;
        h ^= (favourite == null) ? 0 : favourite.hashCode();
        h *= 1000003;
        h ^= (drafts == null) ? 0 : drafts.hashCode();
        h *= 1000003;
        h ^= (device == null) ? 0 : device.hashCode();
        h *= 1000003;
        h ^= (stoNumber == null) ? 0 : stoNumber.hashCode();
        h *= 1000003;
        h ^= (userType == null) ? 0 : userType.hashCode();
        h *= 1000003;
        h ^= (retailerCode == null) ? 0 : retailerCode.hashCode();
        h *= 1000003;
        h ^= (diNo == null) ? 0 : diNo.hashCode();
        h *= 1000003;
        h ^= (totalCount == null) ? 0 : totalCount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper for each nested type. They are created with this List.Mapper and reused for
     * every list entry it reads, so parsing a page of entries does not create new nested mappers
     * each time.
     */
    public static final class Mapper implements ResponseFieldMapper<List> {
      final OrderAddressDetail.Mapper orderAddressDetailFieldMapper = new OrderAddressDetail.Mapper();

      final VehicleDetails.Mapper vehicleDetailsFieldMapper = new VehicleDetails.Mapper();

      final EndUserOfMaterial.Mapper endUserOfMaterialFieldMapper = new EndUserOfMaterial.Mapper();

      /**
       * Reads the 32 fields in index order into local variables, then builds the object in one
       * constructor call. Reading into locals first keeps the object fully set up at construction,
       * which the final fields require.
       */
      @Override
      public List map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String orderId = reader.readString($responseFields[1]);
        final String orderIdSAP = reader.readString($responseFields[2]);
        final String dealerSapcode = reader.readString($responseFields[3]);
        final String dealerMobileNumber = reader.readString($responseFields[4]);
        final String productType = reader.readString($responseFields[5]);
        final String productAlias = reader.readString($responseFields[6]);
        final String productUnit = reader.readString($responseFields[7]);
        final String shippingLocation = reader.readString($responseFields[8]);
        final String shippingLocationValue = reader.readString($responseFields[9]);
        final String deliveryDate = reader.readString($responseFields[10]);
        final String deliveryTimeSlot = reader.readString($responseFields[11]);
        final String deliveryTimeSlotId = reader.readString($responseFields[12]);
        final String deliveryVehicleType = reader.readString($responseFields[13]);
        final String orderPlacedDate = reader.readString($responseFields[14]);
        // Works like the list read in GetRequestsBySapcode.Mapper: each element is read as an
        // object through orderAddressDetailFieldMapper, and the elements keep their response
        // order. A null field gives a null list.
        final java.util.List<OrderAddressDetail> orderAddressDetails = reader.readList($responseFields[15], new ResponseReader.ListReader<OrderAddressDetail>() {
          @Override
          public OrderAddressDetail read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<OrderAddressDetail>() {
              @Override
              public OrderAddressDetail read(ResponseReader reader) {
                return orderAddressDetailFieldMapper.map(reader);
              }
            });
          }
        });
        // The ObjectReader runs only when the response holds an object here. A null response value
        // leaves vehicleDetails null without calling the mapper; endUserOfMaterial below is read
        // the same way.
        final VehicleDetails vehicleDetails = reader.readObject($responseFields[16], new ResponseReader.ObjectReader<VehicleDetails>() {
          @Override
          public VehicleDetails read(ResponseReader reader) {
            return vehicleDetailsFieldMapper.map(reader);
          }
        });
        final String specialInstructions = reader.readString($responseFields[17]);
        final EndUserOfMaterial endUserOfMaterial = reader.readObject($responseFields[18], new ResponseReader.ObjectReader<EndUserOfMaterial>() {
          @Override
          public EndUserOfMaterial read(ResponseReader reader) {
            return endUserOfMaterialFieldMapper.map(reader);
          }
        });
        final Boolean parchiConsent = reader.readBoolean($responseFields[19]);
        final Boolean scpi = reader.readBoolean($responseFields[20]);
        final Boolean parchi = reader.readBoolean($responseFields[21]);
        final Boolean revParchi = reader.readBoolean($responseFields[22]);
        final Boolean sto = reader.readBoolean($responseFields[23]);
        final Boolean favourite = reader.readBoolean($responseFields[24]);
        final Boolean drafts = reader.readBoolean($responseFields[25]);
        final String device = reader.readString($responseFields[26]);
        final String stoNumber = reader.readString($responseFields[27]);
        final String userType = reader.readString($responseFields[28]);
        final String retailerCode = reader.readString($responseFields[29]);
        final String diNo = reader.readString($responseFields[30]);
        final Double totalCount = reader.readDouble($responseFields[31]);

        // The argument order must match the constructor's parameter order exactly. Many
        // neighbouring parameters share a type, such as the run of String fields or Boolean
        // fields, so swapping two of them would still compile but would put values in the wrong
        // fields.
        return new List(__typename, orderId, orderIdSAP, dealerSapcode, dealerMobileNumber,
          productType, productAlias, productUnit, shippingLocation, shippingLocationValue,
          deliveryDate, deliveryTimeSlot, deliveryTimeSlotId, deliveryVehicleType,
          orderPlacedDate, orderAddressDetails, vehicleDetails, specialInstructions,
          endUserOfMaterial, parchiConsent, scpi, parchi, revParchi, sto, favourite, drafts,
          device, stoNumber, userType, retailerCode, diNo, totalCount);
      }
    }
  }

  /**
   * One entry of orderAddressDetails on a List entry: thirteen optional values (strings, one
   * Double and two Booleans) plus the required __typename. It has no nested objects, so its Mapper
   * needs no child mappers.
   */
  public static class OrderAddressDetail {
    /**
     * Fourteen entries, indexed 0 to 13, which the marshaller and Mapper address by number.
     * orderQuantity at index 11 is a Double field, and selfOrder and favoriteAddress at 12 and 13
     * are Booleans.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customerCode", "customerCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customerName", "customerName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipTo", "shipTo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryAdd1", "deliveryAdd1", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryAdd2", "deliveryAdd2", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryAdd3", "deliveryAdd3", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryAdd4", "deliveryAdd4", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobNumber", "mobNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("postalCode", "postalCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("region", "region", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("orderQuantity", "orderQuantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("selfOrder", "selfOrder", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("favoriteAddress", "favoriteAddress", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String customerCode;

    final @Nullable String customerName;

    final @Nullable String shipTo;

    final @Nullable String deliveryAdd1;

    final @Nullable String deliveryAdd2;

    final @Nullable String deliveryAdd3;

    final @Nullable String deliveryAdd4;

    final @Nullable String mobNumber;

    final @Nullable String postalCode;

    final @Nullable String region;

    final @Nullable Double orderQuantity;

    final @Nullable Boolean selfOrder;

    final @Nullable Boolean favoriteAddress;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked for null; the other thirteen values are stored as given, in the
     * same order as their $responseFields indexes.
     */
    public OrderAddressDetail(@Nonnull String __typename, @Nullable String customerCode,
        @Nullable String customerName, @Nullable String shipTo, @Nullable String deliveryAdd1,
        @Nullable String deliveryAdd2, @Nullable String deliveryAdd3,
        @Nullable String deliveryAdd4, @Nullable String mobNumber, @Nullable String postalCode,
        @Nullable String region, @Nullable Double orderQuantity, @Nullable Boolean selfOrder,
        @Nullable Boolean favoriteAddress) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.customerCode = customerCode;
      this.customerName = customerName;
      this.shipTo = shipTo;
      this.deliveryAdd1 = deliveryAdd1;
      this.deliveryAdd2 = deliveryAdd2;
      this.deliveryAdd3 = deliveryAdd3;
      this.deliveryAdd4 = deliveryAdd4;
      this.mobNumber = mobNumber;
      this.postalCode = postalCode;
      this.region = region;
      this.orderQuantity = orderQuantity;
      this.selfOrder = selfOrder;
      this.favoriteAddress = favoriteAddress;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String customerCode() {
      return this.customerCode;
    }

    public @Nullable String customerName() {
      return this.customerName;
    }

    public @Nullable String shipTo() {
      return this.shipTo;
    }

    public @Nullable String deliveryAdd1() {
      return this.deliveryAdd1;
    }

    public @Nullable String deliveryAdd2() {
      return this.deliveryAdd2;
    }

    public @Nullable String deliveryAdd3() {
      return this.deliveryAdd3;
    }

    public @Nullable String deliveryAdd4() {
      return this.deliveryAdd4;
    }

    public @Nullable String mobNumber() {
      return this.mobNumber;
    }

    public @Nullable String postalCode() {
      return this.postalCode;
    }

    public @Nullable String region() {
      return this.region;
    }

    public @Nullable Double orderQuantity() {
      return this.orderQuantity;
    }

    public @Nullable Boolean selfOrder() {
      return this.selfOrder;
    }

    public @Nullable Boolean favoriteAddress() {
      return this.favoriteAddress;
    }

    /**
     * Writes the fourteen fields in index order, using writeDouble for orderQuantity and
     * writeBoolean for the two flag fields.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], customerCode);
          writer.writeString($responseFields[2], customerName);
          writer.writeString($responseFields[3], shipTo);
          writer.writeString($responseFields[4], deliveryAdd1);
          writer.writeString($responseFields[5], deliveryAdd2);
          writer.writeString($responseFields[6], deliveryAdd3);
          writer.writeString($responseFields[7], deliveryAdd4);
          writer.writeString($responseFields[8], mobNumber);
          writer.writeString($responseFields[9], postalCode);
          writer.writeString($responseFields[10], region);
          writer.writeDouble($responseFields[11], orderQuantity);
          writer.writeBoolean($responseFields[12], selfOrder);
          writer.writeBoolean($responseFields[13], favoriteAddress);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OrderAddressDetail{"
          + "__typename=" + __typename + ", "
          + "customerCode=" + customerCode + ", "
          + "customerName=" + customerName + ", "
          + "shipTo=" + shipTo + ", "
          + "deliveryAdd1=" + deliveryAdd1 + ", "
          + "deliveryAdd2=" + deliveryAdd2 + ", "
          + "deliveryAdd3=" + deliveryAdd3 + ", "
          + "deliveryAdd4=" + deliveryAdd4 + ", "
          + "mobNumber=" + mobNumber + ", "
          + "postalCode=" + postalCode + ", "
          + "region=" + region + ", "
          + "orderQuantity=" + orderQuantity + ", "
          + "selfOrder=" + selfOrder + ", "
          + "favoriteAddress=" + favoriteAddress
          + "}";
      }
      return $toString;
    }

    /**
     * Field-by-field comparison with null-aware checks. orderQuantity uses Double.equals, which
     * compares bit patterns, so two NaN values count as equal while 0.0 and -0.0 do not.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OrderAddressDetail) {
        OrderAddressDetail that = (OrderAddressDetail) o;
        return this.__typename.equals(that.__typename)
         && ((this.customerCode == null) ? (that.customerCode == null) : this.customerCode.equals(that.customerCode))
         && ((this.customerName == null) ? (that.customerName == null) : this.customerName.equals(that.customerName))
         && ((this.shipTo == null) ? (that.shipTo == null) : this.shipTo.equals(that.shipTo))
         && ((this.deliveryAdd1 == null) ? (that.deliveryAdd1 == null) : this.deliveryAdd1.equals(that.deliveryAdd1))
         && ((this.deliveryAdd2 == null) ? (that.deliveryAdd2 == null) : this.deliveryAdd2.equals(that.deliveryAdd2))
         && ((this.deliveryAdd3 == null) ? (that.deliveryAdd3 == null) : this.deliveryAdd3.equals(that.deliveryAdd3))
         && ((this.deliveryAdd4 == null) ? (that.deliveryAdd4 == null) : this.deliveryAdd4.equals(that.deliveryAdd4))
         && ((this.mobNumber == null) ? (that.mobNumber == null) : this.mobNumber.equals(that.mobNumber))
         && ((this.postalCode == null) ? (that.postalCode == null) : this.postalCode.equals(that.postalCode))
         && ((this.region == null) ? (that.region == null) : this.region.equals(that.region))
         && ((this.orderQuantity == null) ? (that.orderQuantity == null) : this.orderQuantity.equals(that.orderQuantity))
         && ((this.selfOrder == null) ? (that.selfOrder == null) : this.selfOrder.equals(that.selfOrder))
         && ((this.favoriteAddress == null) ? (that.favoriteAddress == null) : this.favoriteAddress.equals(that.favoriteAddress));
      }
      return false;
    }

    /**
     * The multiply-then-XOR chain runs over fourteen fields. A null selfOrder adds 0 where false
     * would add 1237, so those two states give different hashes even when every other field
     * matches.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (customerCode == null) ? 0 : customerCode.hashCode();
        h *= 1000003;
        h ^= (customerName == null) ? 0 : customerName.hashCode();
        h *= 1000003;
        h ^= (shipTo == null) ? 0 : shipTo.hashCode();
        h *= 1000003;
        h ^= (deliveryAdd1 == null) ? 0 : deliveryAdd1.hashCode();
        h *= 1000003;
        h ^= (deliveryAdd2 == null) ? 0 : deliveryAdd2.hashCode();
        h *= 1000003;
        h ^= (deliveryAdd3 == null) ? 0 : deliveryAdd3.hashCode();
        h *= 1000003;
        h ^= (deliveryAdd4 == null) ? 0 : deliveryAdd4.hashCode();
        h *= 1000003;
        h ^= (mobNumber == null) ? 0 : mobNumber.hashCode();
        h *= 1000003;
        h ^= (postalCode == null) ? 0 : postalCode.hashCode();
        h *= 1000003;
        h ^= (region == null) ? 0 : region.hashCode();
        h *= 1000003;
        h ^= (orderQuantity == null) ? 0 : orderQuantity.hashCode();
        h *= 1000003;
        h ^= (selfOrder == null) ? 0 : selfOrder.hashCode();
        h *= 1000003;
        h ^= (favoriteAddress == null) ? 0 : favoriteAddress.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the fourteen fields in index order and passes them to the constructor in that same
     * order.
     */
    public static final class Mapper implements ResponseFieldMapper<OrderAddressDetail> {
      @Override
      public OrderAddressDetail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String customerCode = reader.readString($responseFields[1]);
        final String customerName = reader.readString($responseFields[2]);
        final String shipTo = reader.readString($responseFields[3]);
        final String deliveryAdd1 = reader.readString($responseFields[4]);
        final String deliveryAdd2 = reader.readString($responseFields[5]);
        final String deliveryAdd3 = reader.readString($responseFields[6]);
        final String deliveryAdd4 = reader.readString($responseFields[7]);
        final String mobNumber = reader.readString($responseFields[8]);
        final String postalCode = reader.readString($responseFields[9]);
        final String region = reader.readString($responseFields[10]);
        final Double orderQuantity = reader.readDouble($responseFields[11]);
        final Boolean selfOrder = reader.readBoolean($responseFields[12]);
        final Boolean favoriteAddress = reader.readBoolean($responseFields[13]);

        return new OrderAddressDetail(__typename, customerCode, customerName, shipTo, deliveryAdd1,
          deliveryAdd2, deliveryAdd3, deliveryAdd4, mobNumber, postalCode, region, orderQuantity,
          selfOrder, favoriteAddress);
      }
    }
  }

  /**
   * The vehicleDetails object on a List entry: a required __typename, four optional strings and
   * one optional Boolean. It is read and written only through List's Mapper and marshaller, at
   * index 16.
   */
  public static class VehicleDetails {
    /**
     * Indexes 0 to 5 are used by number in the marshaller and Mapper; isFav at index 5 is the only
     * non-string field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vehicleNumber", "vehicleNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("driverName", "driverName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("driverMobileNumber", "driverMobileNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isFav", "isFav", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    final @Nullable String vehicleNumber;

    final @Nullable String driverName;

    final @Nullable String driverMobileNumber;

    final @Nullable Boolean isFav;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename and stores the other five values as given.
     */
    public VehicleDetails(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String vehicleNumber, @Nullable String driverName,
        @Nullable String driverMobileNumber, @Nullable Boolean isFav) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.vehicleNumber = vehicleNumber;
      this.driverName = driverName;
      this.driverMobileNumber = driverMobileNumber;
      this.isFav = isFav;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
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

    public @Nullable Boolean isFav() {
      return this.isFav;
    }

    /**
     * Writes the six fields in index order; isFav goes through writeBoolean, so a null Boolean is
     * passed through as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], vehicleNumber);
          writer.writeString($responseFields[3], driverName);
          writer.writeString($responseFields[4], driverMobileNumber);
          writer.writeBoolean($responseFields[5], isFav);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "VehicleDetails{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "vehicleNumber=" + vehicleNumber + ", "
          + "driverName=" + driverName + ", "
          + "driverMobileNumber=" + driverMobileNumber + ", "
          + "isFav=" + isFav
          + "}";
      }
      return $toString;
    }

    /**
     * Null-aware comparison of all six fields, with __typename compared directly because the
     * constructor keeps it non-null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VehicleDetails) {
        VehicleDetails that = (VehicleDetails) o;
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.vehicleNumber == null) ? (that.vehicleNumber == null) : this.vehicleNumber.equals(that.vehicleNumber))
         && ((this.driverName == null) ? (that.driverName == null) : this.driverName.equals(that.driverName))
         && ((this.driverMobileNumber == null) ? (that.driverMobileNumber == null) : this.driverMobileNumber.equals(that.driverMobileNumber))
         && ((this.isFav == null) ? (that.isFav == null) : this.isFav.equals(that.isFav));
      }
      return false;
    }

    /**
     * isFav adds 1231 for true, 1237 for false and 0 for null in the last XOR step, so the three
     * states give different hashes when the other fields match.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (vehicleNumber == null) ? 0 : vehicleNumber.hashCode();
        h *= 1000003;
        h ^= (driverName == null) ? 0 : driverName.hashCode();
        h *= 1000003;
        h ^= (driverMobileNumber == null) ? 0 : driverMobileNumber.hashCode();
        h *= 1000003;
        h ^= (isFav == null) ? 0 : isFav.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the six fields in index order; a missing __typename makes the constructor fail, which
     * stops the parse of the whole List entry that holds this object.
     */
    public static final class Mapper implements ResponseFieldMapper<VehicleDetails> {
      @Override
      public VehicleDetails map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String vehicleNumber = reader.readString($responseFields[2]);
        final String driverName = reader.readString($responseFields[3]);
        final String driverMobileNumber = reader.readString($responseFields[4]);
        final Boolean isFav = reader.readBoolean($responseFields[5]);

        return new VehicleDetails(__typename, responseMessage, vehicleNumber, driverName, driverMobileNumber, isFav);
      }
    }
  }

  /**
   * The endUserOfMaterial object on a List entry: a required __typename, an optional Integer code
   * and two optional strings. It is read and written through List at index 18.
   */
  public static class EndUserOfMaterial {
    /**
     * code is declared with forInt, so it is read with readInt and written with writeInt, unlike
     * the Double numeric fields elsewhere in this response.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contactPerson", "contactPerson", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobileNumber", "mobileNumber", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable Integer code;

    final @Nullable String contactPerson;

    final @Nullable String mobileNumber;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename; code, contactPerson and mobileNumber may be null and are stored
     * as given.
     */
    public EndUserOfMaterial(@Nonnull String __typename, @Nullable Integer code,
        @Nullable String contactPerson, @Nullable String mobileNumber) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
      this.contactPerson = contactPerson;
      this.mobileNumber = mobileNumber;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer code() {
      return this.code;
    }

    public @Nullable String contactPerson() {
      return this.contactPerson;
    }

    public @Nullable String mobileNumber() {
      return this.mobileNumber;
    }

    /**
     * Writes the four fields in index order. The Integer code uses writeInt, matching how the
     * Mapper reads it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], code);
          writer.writeString($responseFields[2], contactPerson);
          writer.writeString($responseFields[3], mobileNumber);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EndUserOfMaterial{"
          + "__typename=" + __typename + ", "
          + "code=" + code + ", "
          + "contactPerson=" + contactPerson + ", "
          + "mobileNumber=" + mobileNumber
          + "}";
      }
      return $toString;
    }

    /**
     * Null-aware comparison of all four fields. A code of 0 and a null code are not equal, because
     * one side is null and the other is not.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EndUserOfMaterial) {
        EndUserOfMaterial that = (EndUserOfMaterial) o;
        return this.__typename.equals(that.__typename)
         && ((this.code == null) ? (that.code == null) : this.code.equals(that.code))
         && ((this.contactPerson == null) ? (that.contactPerson == null) : this.contactPerson.equals(that.contactPerson))
         && ((this.mobileNumber == null) ? (that.mobileNumber == null) : this.mobileNumber.equals(that.mobileNumber));
      }
      return false;
    }

    /**
     * Integer.hashCode is the value itself, so a code of 7 XORs in 7. A code of 0 and a null code
     * both XOR in 0, giving equal hashes for objects that equals still tells apart, which the hash
     * contract allows.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= (contactPerson == null) ? 0 : contactPerson.hashCode();
        h *= 1000003;
        h ^= (mobileNumber == null) ? 0 : mobileNumber.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four fields in index order and builds the object; there are no nested types here,
     * so no child mappers are kept.
     */
    public static final class Mapper implements ResponseFieldMapper<EndUserOfMaterial> {
      @Override
      public EndUserOfMaterial map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns a boxed Integer, so a null code in the response stays null and is not
        // turned into 0.
        final Integer code = reader.readInt($responseFields[1]);
        final String contactPerson = reader.readString($responseFields[2]);
        final String mobileNumber = reader.readString($responseFields[3]);

        return new EndUserOfMaterial(__typename, code, contactPerson, mobileNumber);
      }
    }
  }
}
