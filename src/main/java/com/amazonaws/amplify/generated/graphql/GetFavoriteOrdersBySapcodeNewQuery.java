/*
 * Defines one GraphQL query with two optional inputs, plus the typed object tree its reply is read
 * into, for the Apollo runtime. A caller makes the query through the constructor or Builder, which
 * wrap sapCode and pageNo in Variables. The runtime sends QUERY_DOCUMENT with those variables and
 * calls responseFieldMapper(). Data.Mapper then walks the reply top down through
 * GetFavoriteOrdersBySapcodeNew.Mapper and List.Mapper, which uses the mappers for
 * OrderAddressDetail, VehicleDetails and EndUserOfMaterial. Each result class keeps a static
 * $responseFields table whose indexes its mapper, marshaller and constructor all share.
 * marshaller() runs the same path in reverse, writing each object back out field by field.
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

public final class GetFavoriteOrdersBySapcodeNewQuery implements Query<GetFavoriteOrdersBySapcodeNewQuery.Data, GetFavoriteOrdersBySapcodeNewQuery.Data, GetFavoriteOrdersBySapcodeNewQuery.Variables> {
  /**
   * The text sent to the server. It declares sapCode as String and pageNo as Int, and both are
   * nullable because neither type carries a '!'. Every field selected here has a matching entry in
   * one of the $responseFields tables below. Each nested selection also asks for __typename, which
   * is why every result class requires that field. If a field is added to or removed from this
   * text, the matching table, mapper, marshaller and constructor must change with it, or the
   * readers will look up fields the server was never asked for.
   */
  public static final String OPERATION_DEFINITION = "query GetFavoriteOrdersBySapcodeNew($sapCode: String, $pageNo: Int) {\n"
      + "  getFavoriteOrdersBySapcodeNew(sapCode: $sapCode, pageNo: $pageNo) {\n"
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
   * queryDocument() returns this constant. It holds the same text as OPERATION_DEFINITION, because
   * the query uses no fragments that would need to be appended to the definition.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared instance is returned by name(). Its string repeats the operation name written
   * after the 'query' keyword in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetFavoriteOrdersBySapcodeNew";
    }
  };

  /**
   * Fixed at construction, so a query object never changes its inputs. Asking for another sapCode
   * or another page needs a new instance.
   */
  private final GetFavoriteOrdersBySapcodeNewQuery.Variables variables;

  /**
   * Either argument may be null. Both are passed through unchanged and become null entries in the
   * variables map rather than being dropped. Example: new GetFavoriteOrdersBySapcodeNewQuery(null,
   * 2) gives valueMap {sapCode=null, pageNo=2}.
   */
  public GetFavoriteOrdersBySapcodeNewQuery(@Nullable String sapCode, @Nullable Integer pageNo) {
    variables = new GetFavoriteOrdersBySapcodeNewQuery.Variables(sapCode, pageNo);
  }

  /**
   * Returns a fixed identifier string that does not depend on the variables, so every instance of
   * this query reports the same id. The value is a literal here and is not derived from
   * QUERY_DOCUMENT at run time.
   */
  @Override
  public String operationId() {
    return "077a4a1f364d5772a2b1416365202a1f1465b49938e309e19b714e5b9cfefcc2";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The query declares Data both as its data type and as its wrapped type, so the mapped result is
   * handed back unchanged.
   */
  @Override
  public GetFavoriteOrdersBySapcodeNewQuery.Data wrapData(GetFavoriteOrdersBySapcodeNewQuery.Data data) {
    return data;
  }

  @Override
  public GetFavoriteOrdersBySapcodeNewQuery.Variables variables() {
    return variables;
  }

  /**
   * Hands out a new Data.Mapper on each call. That mapper creates the nested mappers it needs
   * once, in its own fields, and reuses them for every object it reads during that mapping.
   */
  @Override
  public ResponseFieldMapper<GetFavoriteOrdersBySapcodeNewQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Offers an alternative to the two-argument constructor, useful when only one input is set. Any
   * input left unset stays null.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector for the two inputs. Each setter returns this so calls can be chained.
   * build() can be called more than once to make separate query objects from the same values.
   */
  public static final class Builder {
    @Nullable
    private String sapCode;

    @Nullable
    private Integer pageNo;

    /**
     * Package-private, so code outside this package reaches a Builder only through
     * GetFavoriteOrdersBySapcodeNewQuery.builder().
     */
    Builder() {
    }

    /**
     * Overwrites any earlier value, null included, so the last call wins.
     */
    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public Builder pageNo(@Nullable Integer pageNo) {
      this.pageNo = pageNo;
      return this;
    }

    /**
     * Performs no checks, so missing inputs go into the query as null. Example:
     * builder().pageNo(1).build() yields sapCode=null and pageNo=1.
     */
    public GetFavoriteOrdersBySapcodeNewQuery build() {
      return new GetFavoriteOrdersBySapcodeNewQuery(sapCode, pageNo);
    }
  }

  /**
   * Immutable holder of the inputs, offered in two forms: valueMap() for lookup by name, and
   * marshaller() for writing the inputs into the request.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String sapCode;

    @Nullable
    private final Integer pageNo;

    /**
     * Filled once, in the constructor. LinkedHashMap keeps the insertion order sapCode then
     * pageNo, the same order the marshaller writes them. The transient modifier tells Java
     * serialization to skip this field.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Both keys are put even when their value is null, so the map always holds exactly two
     * entries.
     */
    Variables(@Nullable String sapCode, @Nullable Integer pageNo) {
      this.sapCode = sapCode;
      this.pageNo = pageNo;
      this.valueMap.put("sapCode", sapCode);
      this.valueMap.put("pageNo", pageNo);
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    @Nullable
    public Integer pageNo() {
      return pageNo;
    }

    /**
     * Wraps the backing map in a new read-only view on each call. Callers cannot add, change or
     * remove variables, but the view is backed by the map itself, not a copy.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Each call returns a new marshaller that writes both inputs, null or not, under the names the
     * query declares. writeString and writeInt match the String and Int types declared in
     * OPERATION_DEFINITION.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("sapCode", sapCode);
          writer.writeInt("pageNo", pageNo);
        }
      };
    }
  }

  /**
   * Root of the result tree. It holds the query's single top-level field, which is null when the
   * reply carries no value for it.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry: an object field whose arguments map ties each argument name to a variable
     * reference (kind Variable, variableName the declared $ name) rather than to a literal value.
     * The argument values are therefore supplied from Variables when the query runs. The true flag
     * marks the field optional, matching its nullable type.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getFavoriteOrdersBySapcodeNew", "getFavoriteOrdersBySapcodeNew", new UnmodifiableMapBuilder<String, Object>(2)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
        .put("pageNo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "pageNo")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the top-level field came back null or absent.
     */
    @Nullable
    final GetFavoriteOrdersBySapcodeNew getFavoriteOrdersBySapcodeNew;

    public Data(@Nullable GetFavoriteOrdersBySapcodeNew getFavoriteOrdersBySapcodeNew) {
      this.getFavoriteOrdersBySapcodeNew = getFavoriteOrdersBySapcodeNew;
    }

    @Nullable
    public GetFavoriteOrdersBySapcodeNew getFavoriteOrdersBySapcodeNew() {
      return this.getFavoriteOrdersBySapcodeNew;
    }

    /**
     * Writes the single object field. When the field is null, it passes null instead of a nested
     * marshaller, so a null result is written back as null and never dereferenced.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], getFavoriteOrdersBySapcodeNew != null ? getFavoriteOrdersBySapcodeNew.marshaller() : null);
        }
      };
    }

    /**
     * Built on the first call and cached in $toString. Every field is final, so two threads racing
     * here can at worst each build an equal string.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getFavoriteOrdersBySapcodeNew=" + getFavoriteOrdersBySapcodeNew
          + "}";
      }
      return $toString;
    }

    /**
     * Value equality: two Data objects are equal when their top-level results are equal or both
     * null. The cast runs only after the instanceof check, so an object of any other type, or
     * null, yields false.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.getFavoriteOrdersBySapcodeNew == null) ? (that.getFavoriteOrdersBySapcodeNew == null) : this.getFavoriteOrdersBySapcodeNew.equals(that.getFavoriteOrdersBySapcodeNew));
      }
      return false;
    }

    /**
     * Memoized hash. It starts at 1, multiplies by 1000003, then XORs in the field's hash, using 0
     * for null. Example with a null field: h = 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003.
     * A separate boolean flag marks the value as computed, because 0 is itself a legal hash and
     * could not serve as a 'not yet computed' marker.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getFavoriteOrdersBySapcodeNew == null) ? 0 : getFavoriteOrdersBySapcodeNew.hashCode();
        // $hashCode is written before the volatile flag is set. A thread that reads the flag as
        // true therefore also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Lazy cache for toString(), null until the first call.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * False until hashCode() has stored a value in $hashCode.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Turns the reply's top-level object into Data. It owns one nested mapper, created together
     * with this Mapper and reused on each map() call.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetFavoriteOrdersBySapcodeNew.Mapper getFavoriteOrdersBySapcodeNewFieldMapper = new GetFavoriteOrdersBySapcodeNew.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The inner ObjectReader receives a reader scoped to the nested object and delegates to
        // the shared nested mapper. That mapper then reads its own fields through its own table.
        final GetFavoriteOrdersBySapcodeNew getFavoriteOrdersBySapcodeNew = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetFavoriteOrdersBySapcodeNew>() {
          @Override
          public GetFavoriteOrdersBySapcodeNew read(ResponseReader reader) {
            return getFavoriteOrdersBySapcodeNewFieldMapper.map(reader);
          }
        });
        return new Data(getFavoriteOrdersBySapcodeNew);
      }
    }
  }

  /**
   * Wrapper object the server returns around one page of orders: a message, a total count, and the
   * list of order entries on that page.
   */
  public static class GetFavoriteOrdersBySapcodeNew {
    /**
     * Positions matter: index 0 is __typename, 1 responseMessage, 2 totalCount and 3 list.
     * marshaller() and Mapper.map() both address fields by these indexes. Only __typename is
     * marked non-optional (false), which matches the constructor rejecting null for it. totalCount
     * is declared as a double, so a count of 25 arrives as 25.0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalCount", "totalCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("list", "list", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    /**
     * Double because the table declares it with forDouble. Convert with intValue() where a whole
     * count is needed.
     */
    @Nullable
    final Double totalCount;

    /**
     * Written as java.util.List because the nested class named List below hides that interface
     * inside this file. Null when the server sends no list, which differs from an empty list.
     */
    @Nullable
    final java.util.List<GetFavoriteOrdersBySapcodeNewQuery.List> list;

    /**
     * Only __typename is checked: Utils.checkNotNull throws with the message '__typename == null'
     * when it is null. The list reference is stored as given, not copied.
     */
    public GetFavoriteOrdersBySapcodeNew(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable Double totalCount, @Nullable java.util.List<GetFavoriteOrdersBySapcodeNewQuery.List> list) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.totalCount = totalCount;
      this.list = list;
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
    public Double totalCount() {
      return this.totalCount;
    }

    @Nullable
    public java.util.List<GetFavoriteOrdersBySapcodeNewQuery.List> list() {
      return this.list;
    }

    /**
     * Writes the four fields back in table order. Each list item is cast to the nested List class
     * and writes itself through its own marshaller, so the list must hold only such items or the
     * cast throws ClassCastException.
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
              listItemWriter.writeObject(((GetFavoriteOrdersBySapcodeNewQuery.List) value).marshaller());
            }
          });
        }
      };
    }

    /**
     * Cached like Data.toString(). The list part prints each entry through that entry's own cached
     * toString(), so for a full page the result can be long.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetFavoriteOrdersBySapcodeNew{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "totalCount=" + totalCount + ", "
          + "list=" + list
          + "}";
      }
      return $toString;
    }

    /**
     * Compares __typename directly, since the constructor guarantees it is non-null, and every
     * other field with a null-safe check. The list compares element by element through
     * java.util.List.equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetFavoriteOrdersBySapcodeNew) {
        GetFavoriteOrdersBySapcodeNew that = (GetFavoriteOrdersBySapcodeNew) o;
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.totalCount == null) ? (that.totalCount == null) : this.totalCount.equals(that.totalCount))
         && ((this.list == null) ? (that.list == null) : this.list.equals(that.list));
      }
      return false;
    }

    /**
     * Same multiply-then-XOR scheme as Data.hashCode, applied to the four fields in table order.
     * With the three nullable fields all null and a __typename hash t, the result is (1000003 ^ t)
     * * 1000003 * 1000003 * 1000003. The products overflow int silently and wrap around, as Java
     * int multiplication does.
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
     * Lazy cache for toString(), null until the first call.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Separate from $hashCode so that a stored hash of 0 still counts as computed.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Created once per Mapper and shared by every element of the list this Mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<GetFavoriteOrdersBySapcodeNew> {
      final GetFavoriteOrdersBySapcodeNewQuery.List.Mapper listFieldMapper = new GetFavoriteOrdersBySapcodeNewQuery.List.Mapper();

      @Override
      public GetFavoriteOrdersBySapcodeNew map(ResponseReader reader) {
        // Each field is read by the index the table defines. If the table's order changes without
        // these reads changing too, values land in the wrong variables or the reads fail on a type
        // mismatch.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final Double totalCount = reader.readDouble($responseFields[2]);
        // readList calls the ListReader once per element. Each element is an object, so the
        // ListItemReader is asked for readObject, and the shared listFieldMapper builds the entry
        // from it.
        final java.util.List<GetFavoriteOrdersBySapcodeNewQuery.List> list = reader.readList($responseFields[3], new ResponseReader.ListReader<GetFavoriteOrdersBySapcodeNewQuery.List>() {
          @Override
          public GetFavoriteOrdersBySapcodeNewQuery.List read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetFavoriteOrdersBySapcodeNewQuery.List>() {
              @Override
              public GetFavoriteOrdersBySapcodeNewQuery.List read(ResponseReader reader) {
                return listFieldMapper.map(reader);
              }
            });
          }
        });
        // The arguments follow the constructor's parameter order, which is the same as the table
        // order here.
        return new GetFavoriteOrdersBySapcodeNew(__typename, responseMessage, totalCount, list);
      }
    }
  }

  /**
   * One order entry on the page. Its name clashes with java.util.List, so code in this file writes
   * that interface with its full package name.
   */
  public static class List {
    /**
     * 32 entries, indexes 0 to 31, each read by Mapper.map() and written by marshaller() at the
     * same index. Index 15 is the orderAddressDetails list, 16 vehicleDetails and 18
     * endUserOfMaterial are single nested objects, 19 to 25 are booleans, and 31 totalCount is a
     * double. All the others are strings. Only index 0, __typename, is non-optional.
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

    /**
     * Always non-null; the constructor rejects a null value.
     */
    @Nonnull
    final String __typename;

    @Nullable
    final String orderId;

    @Nullable
    final String orderIdSAP;

    @Nullable
    final String dealerSapcode;

    @Nullable
    final String dealerMobileNumber;

    @Nullable
    final String productType;

    @Nullable
    final String productAlias;

    @Nullable
    final String productUnit;

    @Nullable
    final String shippingLocation;

    @Nullable
    final String shippingLocationValue;

    /**
     * Kept as the raw string the server sends; no date parsing happens here.
     */
    @Nullable
    final String deliveryDate;

    @Nullable
    final String deliveryTimeSlot;

    @Nullable
    final String deliveryTimeSlotId;

    @Nullable
    final String deliveryVehicleType;

    /**
     * Also a raw string, not parsed into a date type.
     */
    @Nullable
    final String orderPlacedDate;

    /**
     * A list of address entries, not a single address. Null and an empty list are distinct here.
     */
    @Nullable
    final java.util.List<GetFavoriteOrdersBySapcodeNewQuery.OrderAddressDetail> orderAddressDetails;

    @Nullable
    final GetFavoriteOrdersBySapcodeNewQuery.VehicleDetails vehicleDetails;

    @Nullable
    final String specialInstructions;

    @Nullable
    final GetFavoriteOrdersBySapcodeNewQuery.EndUserOfMaterial endUserOfMaterial;

    /**
     * A Boolean wrapper rather than boolean, so an absent value stays null instead of turning into
     * false. The same holds for the other Boolean fields of this class.
     */
    @Nullable
    final Boolean parchiConsent;

    @Nullable
    final Boolean scpi;

    @Nullable
    final Boolean parchi;

    @Nullable
    final Boolean revParchi;

    @Nullable
    final Boolean sto;

    @Nullable
    final Boolean favourite;

    @Nullable
    final Boolean drafts;

    @Nullable
    final String device;

    @Nullable
    final String stoNumber;

    @Nullable
    final String userType;

    @Nullable
    final String retailerCode;

    @Nullable
    final String diNo;

    /**
     * The entry's own totalCount, a separate field from GetFavoriteOrdersBySapcodeNew.totalCount
     * on the page wrapper. Both are Double.
     */
    @Nullable
    final Double totalCount;

    /**
     * Takes all 32 values in table order. Only __typename is checked for null; the rest, including
     * the nested list and objects, are stored as given.
     */
    public List(@Nonnull String __typename, @Nullable String orderId, @Nullable String orderIdSAP,
        @Nullable String dealerSapcode, @Nullable String dealerMobileNumber,
        @Nullable String productType, @Nullable String productAlias, @Nullable String productUnit,
        @Nullable String shippingLocation, @Nullable String shippingLocationValue,
        @Nullable String deliveryDate, @Nullable String deliveryTimeSlot,
        @Nullable String deliveryTimeSlotId, @Nullable String deliveryVehicleType,
        @Nullable String orderPlacedDate,
        @Nullable java.util.List<GetFavoriteOrdersBySapcodeNewQuery.OrderAddressDetail> orderAddressDetails,
        @Nullable GetFavoriteOrdersBySapcodeNewQuery.VehicleDetails vehicleDetails,
        @Nullable String specialInstructions,
        @Nullable GetFavoriteOrdersBySapcodeNewQuery.EndUserOfMaterial endUserOfMaterial,
        @Nullable Boolean parchiConsent, @Nullable Boolean scpi, @Nullable Boolean parchi,
        @Nullable Boolean revParchi, @Nullable Boolean sto, @Nullable Boolean favourite,
        @Nullable Boolean drafts, @Nullable String device, @Nullable String stoNumber,
        @Nullable String userType, @Nullable String retailerCode, @Nullable String diNo,
        @Nullable Double totalCount) {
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

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String orderId() {
      return this.orderId;
    }

    @Nullable
    public String orderIdSAP() {
      return this.orderIdSAP;
    }

    @Nullable
    public String dealerSapcode() {
      return this.dealerSapcode;
    }

    @Nullable
    public String dealerMobileNumber() {
      return this.dealerMobileNumber;
    }

    @Nullable
    public String productType() {
      return this.productType;
    }

    @Nullable
    public String productAlias() {
      return this.productAlias;
    }

    @Nullable
    public String productUnit() {
      return this.productUnit;
    }

    @Nullable
    public String shippingLocation() {
      return this.shippingLocation;
    }

    @Nullable
    public String shippingLocationValue() {
      return this.shippingLocationValue;
    }

    @Nullable
    public String deliveryDate() {
      return this.deliveryDate;
    }

    @Nullable
    public String deliveryTimeSlot() {
      return this.deliveryTimeSlot;
    }

    @Nullable
    public String deliveryTimeSlotId() {
      return this.deliveryTimeSlotId;
    }

    @Nullable
    public String deliveryVehicleType() {
      return this.deliveryVehicleType;
    }

    @Nullable
    public String orderPlacedDate() {
      return this.orderPlacedDate;
    }

    @Nullable
    public java.util.List<GetFavoriteOrdersBySapcodeNewQuery.OrderAddressDetail> orderAddressDetails() {
      return this.orderAddressDetails;
    }

    @Nullable
    public GetFavoriteOrdersBySapcodeNewQuery.VehicleDetails vehicleDetails() {
      return this.vehicleDetails;
    }

    @Nullable
    public String specialInstructions() {
      return this.specialInstructions;
    }

    @Nullable
    public GetFavoriteOrdersBySapcodeNewQuery.EndUserOfMaterial endUserOfMaterial() {
      return this.endUserOfMaterial;
    }

    @Nullable
    public Boolean parchiConsent() {
      return this.parchiConsent;
    }

    @Nullable
    public Boolean scpi() {
      return this.scpi;
    }

    @Nullable
    public Boolean parchi() {
      return this.parchi;
    }

    @Nullable
    public Boolean revParchi() {
      return this.revParchi;
    }

    @Nullable
    public Boolean sto() {
      return this.sto;
    }

    @Nullable
    public Boolean favourite() {
      return this.favourite;
    }

    @Nullable
    public Boolean drafts() {
      return this.drafts;
    }

    @Nullable
    public String device() {
      return this.device;
    }

    @Nullable
    public String stoNumber() {
      return this.stoNumber;
    }

    @Nullable
    public String userType() {
      return this.userType;
    }

    @Nullable
    public String retailerCode() {
      return this.retailerCode;
    }

    @Nullable
    public String diNo() {
      return this.diNo;
    }

    @Nullable
    public Double totalCount() {
      return this.totalCount;
    }

    /**
     * Writes each field at its table index, using the writer method that matches the field's
     * declared type. Nested objects pass their own marshaller, or null when they are absent.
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
          // The ListWriter runs once per address element. Any element that is not an
          // OrderAddressDetail fails the cast.
          writer.writeList($responseFields[15], orderAddressDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((GetFavoriteOrdersBySapcodeNewQuery.OrderAddressDetail) value).marshaller());
            }
          });
          // A null nested object is written as null rather than dereferenced; endUserOfMaterial
          // two lines down is handled the same way.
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
     * Cached like the other toString methods. It embeds the nested objects' own toString output,
     * so an entry with many addresses yields a long string.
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
     * Field-by-field value equality over all 32 fields. Nested lists and objects compare through
     * their own equals, so two entries decoded from identical replies compare equal.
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
     * The same 1000003 multiply-and-XOR chain, run over all 32 fields in table order and cached
     * after the first call. Nested objects add their own memoized hashes, so hashing a fresh entry
     * once also fills those caches.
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
     * Lazy cache for toString(), null until the first call.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Marks $hashCode as computed, even when the stored hash is 0.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Holds one mapper for each nested type. They are created together with this Mapper and reused
     * for every order entry and every address within it.
     */
    public static final class Mapper implements ResponseFieldMapper<List> {
      final GetFavoriteOrdersBySapcodeNewQuery.OrderAddressDetail.Mapper orderAddressDetailFieldMapper = new GetFavoriteOrdersBySapcodeNewQuery.OrderAddressDetail.Mapper();

      final GetFavoriteOrdersBySapcodeNewQuery.VehicleDetails.Mapper vehicleDetailsFieldMapper = new GetFavoriteOrdersBySapcodeNewQuery.VehicleDetails.Mapper();

      final GetFavoriteOrdersBySapcodeNewQuery.EndUserOfMaterial.Mapper endUserOfMaterialFieldMapper = new GetFavoriteOrdersBySapcodeNewQuery.EndUserOfMaterial.Mapper();

      @Override
      public List map(ResponseReader reader) {
        // Reads happen in table order. Each read uses the typed method matching that index, so a
        // field moved to another index must move in this sequence as well.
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
        // Address entries are read one object at a time, each built by the shared
        // orderAddressDetailFieldMapper.
        final java.util.List<GetFavoriteOrdersBySapcodeNewQuery.OrderAddressDetail> orderAddressDetails = reader.readList($responseFields[15], new ResponseReader.ListReader<GetFavoriteOrdersBySapcodeNewQuery.OrderAddressDetail>() {
          @Override
          public GetFavoriteOrdersBySapcodeNewQuery.OrderAddressDetail read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetFavoriteOrdersBySapcodeNewQuery.OrderAddressDetail>() {
              @Override
              public GetFavoriteOrdersBySapcodeNewQuery.OrderAddressDetail read(ResponseReader reader) {
                return orderAddressDetailFieldMapper.map(reader);
              }
            });
          }
        });
        // A single nested object rather than a list. Its ObjectReader delegates to the shared
        // VehicleDetails mapper, and endUserOfMaterial below follows the same pattern.
        final GetFavoriteOrdersBySapcodeNewQuery.VehicleDetails vehicleDetails = reader.readObject($responseFields[16], new ResponseReader.ObjectReader<GetFavoriteOrdersBySapcodeNewQuery.VehicleDetails>() {
          @Override
          public GetFavoriteOrdersBySapcodeNewQuery.VehicleDetails read(ResponseReader reader) {
            return vehicleDetailsFieldMapper.map(reader);
          }
        });
        final String specialInstructions = reader.readString($responseFields[17]);
        final GetFavoriteOrdersBySapcodeNewQuery.EndUserOfMaterial endUserOfMaterial = reader.readObject($responseFields[18], new ResponseReader.ObjectReader<GetFavoriteOrdersBySapcodeNewQuery.EndUserOfMaterial>() {
          @Override
          public GetFavoriteOrdersBySapcodeNewQuery.EndUserOfMaterial read(ResponseReader reader) {
            return endUserOfMaterialFieldMapper.map(reader);
          }
        });
        // Indexes 19 to 25 are all booleans, read in one run with readBoolean.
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
        // Read as a double to match the forDouble entry at index 31.
        final Double totalCount = reader.readDouble($responseFields[31]);
        // The arguments follow the constructor's parameter order, which matches the table's order
        // one for one.
        return new List(__typename, orderId, orderIdSAP, dealerSapcode, dealerMobileNumber, productType, productAlias, productUnit, shippingLocation, shippingLocationValue, deliveryDate, deliveryTimeSlot, deliveryTimeSlotId, deliveryVehicleType, orderPlacedDate, orderAddressDetails, vehicleDetails, specialInstructions, endUserOfMaterial, parchiConsent, scpi, parchi, revParchi, sto, favourite, drafts, device, stoNumber, userType, retailerCode, diNo, totalCount);
      }
    }
  }

  /**
   * One delivery address attached to an order entry, holding customer, contact, location, quantity
   * and flag values.
   */
  public static class OrderAddressDetail {
    /**
     * 14 entries: indexes 0 to 10 are strings, 11 orderQuantity is a double, and 12 and 13 are
     * booleans. Only __typename is required.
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

    @Nonnull
    final String __typename;

    @Nullable
    final String customerCode;

    @Nullable
    final String customerName;

    @Nullable
    final String shipTo;

    @Nullable
    final String deliveryAdd1;

    @Nullable
    final String deliveryAdd2;

    @Nullable
    final String deliveryAdd3;

    @Nullable
    final String deliveryAdd4;

    @Nullable
    final String mobNumber;

    @Nullable
    final String postalCode;

    @Nullable
    final String region;

    /**
     * Double, so a fractional quantity such as 2.5 keeps its fraction; a whole quantity such as 10
     * arrives as 10.0.
     */
    @Nullable
    final Double orderQuantity;

    @Nullable
    final Boolean selfOrder;

    @Nullable
    final Boolean favoriteAddress;

    /**
     * Requires __typename. The other 13 values may be null and are stored as given.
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

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String customerCode() {
      return this.customerCode;
    }

    @Nullable
    public String customerName() {
      return this.customerName;
    }

    @Nullable
    public String shipTo() {
      return this.shipTo;
    }

    @Nullable
    public String deliveryAdd1() {
      return this.deliveryAdd1;
    }

    @Nullable
    public String deliveryAdd2() {
      return this.deliveryAdd2;
    }

    @Nullable
    public String deliveryAdd3() {
      return this.deliveryAdd3;
    }

    @Nullable
    public String deliveryAdd4() {
      return this.deliveryAdd4;
    }

    @Nullable
    public String mobNumber() {
      return this.mobNumber;
    }

    @Nullable
    public String postalCode() {
      return this.postalCode;
    }

    @Nullable
    public String region() {
      return this.region;
    }

    @Nullable
    public Double orderQuantity() {
      return this.orderQuantity;
    }

    @Nullable
    public Boolean selfOrder() {
      return this.selfOrder;
    }

    @Nullable
    public Boolean favoriteAddress() {
      return this.favoriteAddress;
    }

    /**
     * Writes all 14 fields in table order. Every field here is a scalar, so no ListWriter or
     * nested marshaller is needed.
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

    /**
     * Cached on the first call. Because this class has no nested objects, the string is built from
     * its own fields alone.
     */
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
     * Null-safe comparison of all 14 fields. __typename is compared directly because it cannot be
     * null.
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
     * A multiply-and-XOR chain over 14 fields. With only __typename set (hash t), it reduces to
     * (1000003 ^ t) multiplied by 1000003 thirteen more times, with int overflow wrapping.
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

    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Set only after $hashCode has been stored.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Holds no nested mappers because every field is a scalar, so map() reads the 14 values
     * directly from the reader.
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
        // Read with readDouble to match forDouble at index 11, followed by the two booleans at 12
        // and 13.
        final Double orderQuantity = reader.readDouble($responseFields[11]);
        final Boolean selfOrder = reader.readBoolean($responseFields[12]);
        final Boolean favoriteAddress = reader.readBoolean($responseFields[13]);
        return new OrderAddressDetail(__typename, customerCode, customerName, shipTo, deliveryAdd1, deliveryAdd2, deliveryAdd3, deliveryAdd4, mobNumber, postalCode, region, orderQuantity, selfOrder, favoriteAddress);
      }
    }
  }

  /**
   * Vehicle and driver data for an order entry. Its responseMessage is a separate field from the
   * one on the page wrapper.
   */
  public static class VehicleDetails {
    /**
     * Six entries: __typename, then four strings, then the isFav boolean at index 5.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vehicleNumber", "vehicleNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("driverName", "driverName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("driverMobileNumber", "driverMobileNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isFav", "isFav", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    @Nullable
    final String vehicleNumber;

    @Nullable
    final String driverName;

    @Nullable
    final String driverMobileNumber;

    @Nullable
    final Boolean isFav;

    /**
     * Checks only __typename for null. The five other values may be null and are stored as given.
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

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String responseMessage() {
      return this.responseMessage;
    }

    @Nullable
    public String vehicleNumber() {
      return this.vehicleNumber;
    }

    @Nullable
    public String driverName() {
      return this.driverName;
    }

    @Nullable
    public String driverMobileNumber() {
      return this.driverMobileNumber;
    }

    @Nullable
    public Boolean isFav() {
      return this.isFav;
    }

    /**
     * Writes the six fields in table order, ending with writeBoolean for isFav at index 5.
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

    /**
     * Cached on the first call. Since all fields are final, the cached string stays accurate.
     */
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
     * All six fields must match, with null equal only to null.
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
     * Same chain over six fields. With only __typename set (hash t), the result is (1000003 ^ t) *
     * 1000003 raised through five more multiplications, wrapping on overflow.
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

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * A stateless mapper that reads the six scalars by index and passes them to the constructor in
     * the same order.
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
   * Contact details of the end user of the material on an order entry: a numeric code, a person
   * and a phone string.
   */
  public static class EndUserOfMaterial {
    /**
     * code is declared with forInt and is the only Int field in the result tree, so it is read
     * with readInt and held as Integer. The other three entries are strings, and only __typename
     * is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contactPerson", "contactPerson", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobileNumber", "mobileNumber", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    /**
     * Integer rather than int, so a missing code stays null instead of turning into 0.
     */
    @Nullable
    final Integer code;

    @Nullable
    final String contactPerson;

    @Nullable
    final String mobileNumber;

    /**
     * Checks only __typename. code, contactPerson and mobileNumber may each be null.
     */
    public EndUserOfMaterial(@Nonnull String __typename, @Nullable Integer code,
        @Nullable String contactPerson, @Nullable String mobileNumber) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
      this.contactPerson = contactPerson;
      this.mobileNumber = mobileNumber;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Integer code() {
      return this.code;
    }

    @Nullable
    public String contactPerson() {
      return this.contactPerson;
    }

    @Nullable
    public String mobileNumber() {
      return this.mobileNumber;
    }

    /**
     * writeInt at index 1 keeps the written type in step with the forInt declaration in the table.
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

    /**
     * Cached on the first call, like the other result classes.
     */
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
     * Value equality over the four fields. code compares through Integer.equals, so Integer
     * instances holding the same value are equal.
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
     * A multiply-and-XOR chain over four fields. A null code contributes 0, the same as any other
     * null field, while a non-null code contributes its int value.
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

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * A stateless mapper that reads the four fields by index and builds the object.
     */
    public static final class Mapper implements ResponseFieldMapper<EndUserOfMaterial> {
      @Override
      public EndUserOfMaterial map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt matches the forInt entry at index 1. Reading this field with any other typed
        // method would not match its declared type.
        final Integer code = reader.readInt($responseFields[1]);
        final String contactPerson = reader.readString($responseFields[2]);
        final String mobileNumber = reader.readString($responseFields[3]);
        return new EndUserOfMaterial(__typename, code, contactPerson, mobileNumber);
      }
    }
  }
}
