/*
 * Describes one GraphQL query for fetching a page of dispatched orders, and maps its JSON response
 * into immutable Java objects. The outer class carries the operation text, a fixed operation id
 * and a Variables object built from four nullable arguments, either directly or through Builder. A
 * caller turns the response into Java objects through Data.Mapper. It reads the top-level field
 * into GetBpdDispatchedOrdersByBpdCode, and that object's mapper reads each list element into
 * BpdOrderVoList. Each value class has a marshaller that writes the fields back in the same index
 * order as its $responseFields array. Each value class also caches its toString and hashCode
 * results after the first call.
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
 * Implements Query with Data as both the parsed data type and the wrapped result type, so wrapData
 * has nothing to convert. Each instance holds one immutable Variables object that is set when the
 * instance is constructed.
 */
public final class GetBpdDispatchedOrdersByBpdCodeQuery implements Query<GetBpdDispatchedOrdersByBpdCodeQuery.Data, GetBpdDispatchedOrdersByBpdCodeQuery.Data, GetBpdDispatchedOrdersByBpdCodeQuery.Variables> {
  /**
   * The field names selected here must match the $responseFields arrays of the nested classes
   * below. If a field is added to this text but not to the matching array, constructor, marshaller
   * and mapper, it is requested but never read. Each selection set also asks for __typename, which
   * every mapper reads as its first, required field.
   */
  public static final String OPERATION_DEFINITION = "query GetBpdDispatchedOrdersByBpdCode($bpdCode: String, $pageNo: Int, $filterBy: String, $sortBy: String) {\n"
      + "  getBpdDispatchedOrdersByBpdCode(bpdCode: $bpdCode, pageNo: $pageNo, filterBy: $filterBy, sortBy: $sortBy) {\n"
      + "    __typename\n"
      + "    totalCount\n"
      + "    bpdOrderVoList {\n"
      + "      __typename\n"
      + "      bpdCode\n"
      + "      materialCode\n"
      + "      quantity\n"
      + "      orderId\n"
      + "      orderRefNo\n"
      + "      retailerCode\n"
      + "      plant\n"
      + "      retailerName\n"
      + "      orderPlacedDate\n"
      + "      source\n"
      + "      orderAckDate\n"
      + "      invoiceNo\n"
      + "      invoiceDate\n"
      + "      dispatchedDate\n"
      + "      addressLine1\n"
      + "      addressLine3\n"
      + "      city\n"
      + "      postalCode\n"
      + "      mode\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The operation text holds no fragment spreads, so the whole document sent is just the
   * definition itself.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared OperationName instance serves every query object. It returns the same operation
   * name that is written in the definition text.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetBpdDispatchedOrdersByBpdCode";
    }
  };

  /**
   * Assigned once in the constructor. To query with different arguments, create a new query
   * object.
   */
  private final GetBpdDispatchedOrdersByBpdCodeQuery.Variables variables;

  /**
   * Every argument may be null. A null argument is still stored in the variable map, under its own
   * name.
   */
  public GetBpdDispatchedOrdersByBpdCodeQuery(@Nullable String bpdCode, @Nullable Integer pageNo,
      @Nullable String filterBy, @Nullable String sortBy) {
    variables = new GetBpdDispatchedOrdersByBpdCodeQuery.Variables(bpdCode, pageNo, filterBy, sortBy);
  }

  @Override
  public String operationId() {
    // Returns a fixed identifier that does not depend on the variables, so every instance reports
    // the same id.
    return "ebd752cf4ca465d62f5969d7384d6436cc80235105a9d321ec5cced85af581ec";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetBpdDispatchedOrdersByBpdCodeQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetBpdDispatchedOrdersByBpdCodeQuery.Data> responseFieldMapper() {
    // Creates a new mapper tree on each call. That tree holds the nested list-element mapper.
    return new GetBpdDispatchedOrdersByBpdCodeQuery.Data.Mapper();
  }

  @Override
  public GetBpdDispatchedOrdersByBpdCodeQuery.Data wrapData(GetBpdDispatchedOrdersByBpdCodeQuery.Data data) {
    // Returns the argument unchanged because the data type and the result type are the same class.
    return data;
  }

  /**
   * The Builder constructor is package-private, so code outside this package gets a Builder only
   * through this method.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * A mutable holder whose four fields all start as null. Each setter returns this so calls can be
   * chained. build() passes the current values to the query constructor, so one builder can
   * produce several queries. For example, builder().bpdCode("A").pageNo(2).build() gives a query
   * whose filterBy and sortBy variables are null.
   */
  public static final class Builder {
    @Nullable
    private String bpdCode;

    @Nullable
    private Integer pageNo;

    @Nullable
    private String filterBy;

    @Nullable
    private String sortBy;

    Builder() {
    }

    public GetBpdDispatchedOrdersByBpdCodeQuery.Builder bpdCode(@Nullable String bpdCode) {
      this.bpdCode = bpdCode;
      return this;
    }

    public GetBpdDispatchedOrdersByBpdCodeQuery.Builder pageNo(@Nullable Integer pageNo) {
      this.pageNo = pageNo;
      return this;
    }

    public GetBpdDispatchedOrdersByBpdCodeQuery.Builder filterBy(@Nullable String filterBy) {
      this.filterBy = filterBy;
      return this;
    }

    public GetBpdDispatchedOrdersByBpdCodeQuery.Builder sortBy(@Nullable String sortBy) {
      this.sortBy = sortBy;
      return this;
    }

    /**
     * Later changes to the builder do not affect a query that is already built, because Variables
     * copies these references into its own final fields.
     */
    public GetBpdDispatchedOrdersByBpdCodeQuery build() {
      return new GetBpdDispatchedOrdersByBpdCodeQuery(bpdCode, pageNo, filterBy, sortBy);
    }
  }

  /**
   * Holds the four variable values in two forms. The final fields serve the accessors and the
   * marshaller, and valueMap serves the map view.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String bpdCode;

    @Nullable
    private final Integer pageNo;

    @Nullable
    private final String filterBy;

    @Nullable
    private final String sortBy;

    /**
     * LinkedHashMap keeps the entries in insertion order: bpdCode, pageNo, filterBy, sortBy. The
     * transient modifier leaves the map out of Java serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String bpdCode, @Nullable Integer pageNo, @Nullable String filterBy,
        @Nullable String sortBy) {
      this.bpdCode = bpdCode;
      this.pageNo = pageNo;
      this.filterBy = filterBy;
      this.sortBy = sortBy;
      // The put calls run even when a value is null, so the map always has exactly these four keys
      // after construction.
      this.valueMap.put("bpdCode", bpdCode);
      this.valueMap.put("pageNo", pageNo);
      this.valueMap.put("filterBy", filterBy);
      this.valueMap.put("sortBy", sortBy);
    }

    @Nullable
    public String bpdCode() {
      return bpdCode;
    }

    @Nullable
    public Integer pageNo() {
      return pageNo;
    }

    @Nullable
    public String filterBy() {
      return filterBy;
    }

    @Nullable
    public String sortBy() {
      return sortBy;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the live map, so callers cannot add or replace variables
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes each variable under its GraphQL name with the writer that matches its declared
      // type: Int for pageNo and String for the other three. The write order is the same as
      // valueMap's order.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("bpdCode", bpdCode);
          writer.writeInt("pageNo", pageNo);
          writer.writeString("filterBy", filterBy);
          writer.writeString("sortBy", sortBy);
        }
      };
    }
  }

  /**
   * The root of the parsed response. It holds the one top-level field, which may be null because
   * its descriptor marks it optional.
   */
  public static class Data implements Operation.Data {
    /**
     * A single descriptor for the top-level object field. Its arguments map links each argument
     * name to a Variable entry by variable name, so the actual values come from Variables and not
     * from this static array. The true flag marks the field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getBpdDispatchedOrdersByBpdCode", "getBpdDispatchedOrdersByBpdCode", new UnmodifiableMapBuilder<String, Object>(4)
        .put("bpdCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "bpdCode")
        .build())
        .put("pageNo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "pageNo")
        .build())
        .put("sortBy", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sortBy")
        .build())
        .put("filterBy", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "filterBy")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final GetBpdDispatchedOrdersByBpdCodeQuery.GetBpdDispatchedOrdersByBpdCode getBpdDispatchedOrdersByBpdCode;

    /**
     * Caches the result of the first toString call. The volatile modifier makes a value written by
     * one thread visible to reads in other threads.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash can be 0, so $hashCode alone cannot show
     * whether it has been computed yet.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetBpdDispatchedOrdersByBpdCodeQuery.GetBpdDispatchedOrdersByBpdCode getBpdDispatchedOrdersByBpdCode) {
      this.getBpdDispatchedOrdersByBpdCode = getBpdDispatchedOrdersByBpdCode;
    }

    @Nullable
    public GetBpdDispatchedOrdersByBpdCodeQuery.GetBpdDispatchedOrdersByBpdCode getBpdDispatchedOrdersByBpdCode(
        ) {
      return this.getBpdDispatchedOrdersByBpdCode;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the nested object is null, null is passed instead of calling marshaller() on it.
          // This avoids a NullPointerException when the field was absent.
          writer.writeObject($responseFields[0], getBpdDispatchedOrdersByBpdCode != null ? getBpdDispatchedOrdersByBpdCode.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built only once. Because the field is final, the cached text stays accurate
      // for the object's whole life.
      if ($toString == null) {
        $toString = "Data{"
          + "getBpdDispatchedOrdersByBpdCode=" + getBpdDispatchedOrdersByBpdCode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetBpdDispatchedOrdersByBpdCodeQuery.Data) {
        GetBpdDispatchedOrdersByBpdCodeQuery.Data that = (GetBpdDispatchedOrdersByBpdCodeQuery.Data) o;
        // Treats the objects as equal when both nested fields are null, and otherwise uses the
        // nested object's equals. The instanceof check also accepts subclasses of Data.
        return ((this.getBpdDispatchedOrdersByBpdCode == null) ? (that.getBpdDispatchedOrdersByBpdCode == null) : this.getBpdDispatchedOrdersByBpdCode.equals(that.getBpdDispatchedOrdersByBpdCode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003 and then XORs in the field's hash. With a null nested
        // field, h = 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (getBpdDispatchedOrdersByBpdCode == null) ? 0 : getBpdDispatchedOrdersByBpdCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetBpdDispatchedOrdersByBpdCodeQuery.Data> {
      /**
       * Created once for each Data.Mapper and reused on every map call, because it keeps no state
       * of its own between calls.
       */
      final GetBpdDispatchedOrdersByBpdCodeQuery.GetBpdDispatchedOrdersByBpdCode.Mapper getBpdDispatchedOrdersByBpdCodeFieldMapper = new GetBpdDispatchedOrdersByBpdCodeQuery.GetBpdDispatchedOrdersByBpdCode.Mapper();

      @Override
      public GetBpdDispatchedOrdersByBpdCodeQuery.Data map(ResponseReader reader) {
        // readObject gives the ObjectReader a reader scoped to the nested object. The ObjectReader
        // hands that reader to the nested mapper, which builds the page object.
        final GetBpdDispatchedOrdersByBpdCodeQuery.GetBpdDispatchedOrdersByBpdCode getBpdDispatchedOrdersByBpdCode = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetBpdDispatchedOrdersByBpdCodeQuery.GetBpdDispatchedOrdersByBpdCode>() {
          @Override
          public GetBpdDispatchedOrdersByBpdCodeQuery.GetBpdDispatchedOrdersByBpdCode read(ResponseReader reader) {
            return getBpdDispatchedOrdersByBpdCodeFieldMapper.map(reader);
          }
        });
        return new GetBpdDispatchedOrdersByBpdCodeQuery.Data(getBpdDispatchedOrdersByBpdCode);
      }
    }
  }

  /**
   * One page of results: the GraphQL type name, an optional total count and an optional list of
   * order rows.
   */
  public static class GetBpdDispatchedOrdersByBpdCode {
    /**
     * The marshaller and Mapper access these descriptors by position (0 for __typename, 1 for
     * totalCount, 2 for the list), so reordering the array changes what each index reads and
     * writes. Only __typename is marked required (false); the other two are optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("bpdOrderVoList", "bpdOrderVoList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final Integer totalCount;

    @Nullable
    final List<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList> bpdOrderVoList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetBpdDispatchedOrdersByBpdCode(@Nonnull String __typename, @Nullable Integer totalCount,
        @Nullable List<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList> bpdOrderVoList) {
      // Utils.checkNotNull throws with the message "__typename == null" when the type name is
      // missing. This guarantees the non-null value that equals and hashCode dereference without
      // checking.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totalCount = totalCount;
      // The list reference is stored exactly as passed in, and may be null.
      this.bpdOrderVoList = bpdOrderVoList;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Integer totalCount() {
      return this.totalCount;
    }

    @Nullable
    public List<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList> bpdOrderVoList() {
      return this.bpdOrderVoList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], totalCount);
          // writeList calls the ListWriter once for each element. Each element is cast to
          // BpdOrderVoList, and its own marshaller then writes that element's twenty fields.
          writer.writeList($responseFields[2], bpdOrderVoList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetBpdDispatchedOrdersByBpdCode{"
          + "__typename=" + __typename + ", "
          + "totalCount=" + totalCount + ", "
          + "bpdOrderVoList=" + bpdOrderVoList
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetBpdDispatchedOrdersByBpdCodeQuery.GetBpdDispatchedOrdersByBpdCode) {
        GetBpdDispatchedOrdersByBpdCodeQuery.GetBpdDispatchedOrdersByBpdCode that = (GetBpdDispatchedOrdersByBpdCodeQuery.GetBpdDispatchedOrdersByBpdCode) o;
        // __typename is compared with a plain equals call because the constructor has already
        // ruled out null. The two nullable fields are compared in a null-aware way, and the &&
        // chain stops at the first mismatch.
        return this.__typename.equals(that.__typename)
         && ((this.totalCount == null) ? (that.totalCount == null) : this.totalCount.equals(that.totalCount))
         && ((this.bpdOrderVoList == null) ? (that.bpdOrderVoList == null) : this.bpdOrderVoList.equals(that.bpdOrderVoList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Runs the multiply-then-XOR step three times, in field order: __typename, totalCount,
        // bpdOrderVoList. A null field contributes 0, and int overflow during multiplication wraps
        // around silently. Changing the field order changes the result.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (totalCount == null) ? 0 : totalCount.hashCode();
        h *= 1000003;
        h ^= (bpdOrderVoList == null) ? 0 : bpdOrderVoList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetBpdDispatchedOrdersByBpdCodeQuery.GetBpdDispatchedOrdersByBpdCode> {
      /**
       * The row mapper is created once and reused for every element of every list this mapper
       * reads.
       */
      final GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList.Mapper bpdOrderVoListFieldMapper = new GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList.Mapper();

      @Override
      public GetBpdDispatchedOrdersByBpdCodeQuery.GetBpdDispatchedOrdersByBpdCode map(ResponseReader reader) {
        // Reads the fields in index order. If the response has no type name, the constructor's
        // null check fails when the object is built.
        final String __typename = reader.readString($responseFields[0]);
        final Integer totalCount = reader.readInt($responseFields[1]);
        // For each element of the response list, readObject gives a reader scoped to that element,
        // and the row mapper turns it into a BpdOrderVoList. The resulting list keeps the
        // response's element order.
        final List<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList> bpdOrderVoList = reader.readList($responseFields[2], new ResponseReader.ListReader<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList>() {
          @Override
          public GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList>() {
              @Override
              public GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList read(ResponseReader reader) {
                return bpdOrderVoListFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetBpdDispatchedOrdersByBpdCodeQuery.GetBpdDispatchedOrdersByBpdCode(__typename, totalCount, bpdOrderVoList);
      }
    }
  }

  /**
   * One order row in the result list. All of its fields except __typename may be null.
   */
  public static class BpdOrderVoList {
    /**
     * Twenty descriptors at indices 0 to 19. Only __typename is required, and only quantity is an
     * Int; all the others are optional Strings. The marshaller and Mapper both depend on this
     * exact index order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bpdCode", "bpdCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("materialCode", "materialCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("quantity", "quantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderId", "orderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderRefNo", "orderRefNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("retailerCode", "retailerCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("plant", "plant", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("retailerName", "retailerName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderPlacedDate", "orderPlacedDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("source", "source", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderAckDate", "orderAckDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("invoiceNo", "invoiceNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("invoiceDate", "invoiceDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dispatchedDate", "dispatchedDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("addressLine1", "addressLine1", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("addressLine3", "addressLine3", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("postalCode", "postalCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mode", "mode", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String bpdCode;

    @Nullable
    final String materialCode;

    @Nullable
    final Integer quantity;

    @Nullable
    final String orderId;

    @Nullable
    final String orderRefNo;

    @Nullable
    final String retailerCode;

    @Nullable
    final String plant;

    @Nullable
    final String retailerName;

    @Nullable
    final String orderPlacedDate;

    @Nullable
    final String source;

    @Nullable
    final String orderAckDate;

    @Nullable
    final String invoiceNo;

    @Nullable
    final String invoiceDate;

    @Nullable
    final String dispatchedDate;

    @Nullable
    final String addressLine1;

    @Nullable
    final String addressLine3;

    @Nullable
    final String city;

    @Nullable
    final String postalCode;

    @Nullable
    final String mode;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public BpdOrderVoList(@Nonnull String __typename, @Nullable String bpdCode,
        @Nullable String materialCode, @Nullable Integer quantity, @Nullable String orderId,
        @Nullable String orderRefNo, @Nullable String retailerCode, @Nullable String plant,
        @Nullable String retailerName, @Nullable String orderPlacedDate, @Nullable String source,
        @Nullable String orderAckDate, @Nullable String invoiceNo, @Nullable String invoiceDate,
        @Nullable String dispatchedDate, @Nullable String addressLine1,
        @Nullable String addressLine3, @Nullable String city, @Nullable String postalCode,
        @Nullable String mode) {
      // Rejects a null type name. Every other field is stored as given, null or not.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.bpdCode = bpdCode;
      this.materialCode = materialCode;
      this.quantity = quantity;
      this.orderId = orderId;
      this.orderRefNo = orderRefNo;
      this.retailerCode = retailerCode;
      this.plant = plant;
      this.retailerName = retailerName;
      this.orderPlacedDate = orderPlacedDate;
      this.source = source;
      this.orderAckDate = orderAckDate;
      this.invoiceNo = invoiceNo;
      this.invoiceDate = invoiceDate;
      this.dispatchedDate = dispatchedDate;
      this.addressLine1 = addressLine1;
      this.addressLine3 = addressLine3;
      this.city = city;
      this.postalCode = postalCode;
      this.mode = mode;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String bpdCode() {
      return this.bpdCode;
    }

    @Nullable
    public String materialCode() {
      return this.materialCode;
    }

    @Nullable
    public Integer quantity() {
      return this.quantity;
    }

    @Nullable
    public String orderId() {
      return this.orderId;
    }

    @Nullable
    public String orderRefNo() {
      return this.orderRefNo;
    }

    @Nullable
    public String retailerCode() {
      return this.retailerCode;
    }

    @Nullable
    public String plant() {
      return this.plant;
    }

    @Nullable
    public String retailerName() {
      return this.retailerName;
    }

    @Nullable
    public String orderPlacedDate() {
      return this.orderPlacedDate;
    }

    @Nullable
    public String source() {
      return this.source;
    }

    @Nullable
    public String orderAckDate() {
      return this.orderAckDate;
    }

    @Nullable
    public String invoiceNo() {
      return this.invoiceNo;
    }

    @Nullable
    public String invoiceDate() {
      return this.invoiceDate;
    }

    @Nullable
    public String dispatchedDate() {
      return this.dispatchedDate;
    }

    @Nullable
    public String addressLine1() {
      return this.addressLine1;
    }

    @Nullable
    public String addressLine3() {
      return this.addressLine3;
    }

    @Nullable
    public String city() {
      return this.city;
    }

    @Nullable
    public String postalCode() {
      return this.postalCode;
    }

    @Nullable
    public String mode() {
      return this.mode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields by index from 0 to 19 with the writer matching each descriptor's
          // type, so quantity at index 3 goes through writeInt.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], bpdCode);
          writer.writeString($responseFields[2], materialCode);
          writer.writeInt($responseFields[3], quantity);
          writer.writeString($responseFields[4], orderId);
          writer.writeString($responseFields[5], orderRefNo);
          writer.writeString($responseFields[6], retailerCode);
          writer.writeString($responseFields[7], plant);
          writer.writeString($responseFields[8], retailerName);
          writer.writeString($responseFields[9], orderPlacedDate);
          writer.writeString($responseFields[10], source);
          writer.writeString($responseFields[11], orderAckDate);
          writer.writeString($responseFields[12], invoiceNo);
          writer.writeString($responseFields[13], invoiceDate);
          writer.writeString($responseFields[14], dispatchedDate);
          writer.writeString($responseFields[15], addressLine1);
          writer.writeString($responseFields[16], addressLine3);
          writer.writeString($responseFields[17], city);
          writer.writeString($responseFields[18], postalCode);
          writer.writeString($responseFields[19], mode);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once by concatenation, where any null field appears as the text "null". The fields
        // are final, so the cached string never goes stale.
        $toString = "BpdOrderVoList{"
          + "__typename=" + __typename + ", "
          + "bpdCode=" + bpdCode + ", "
          + "materialCode=" + materialCode + ", "
          + "quantity=" + quantity + ", "
          + "orderId=" + orderId + ", "
          + "orderRefNo=" + orderRefNo + ", "
          + "retailerCode=" + retailerCode + ", "
          + "plant=" + plant + ", "
          + "retailerName=" + retailerName + ", "
          + "orderPlacedDate=" + orderPlacedDate + ", "
          + "source=" + source + ", "
          + "orderAckDate=" + orderAckDate + ", "
          + "invoiceNo=" + invoiceNo + ", "
          + "invoiceDate=" + invoiceDate + ", "
          + "dispatchedDate=" + dispatchedDate + ", "
          + "addressLine1=" + addressLine1 + ", "
          + "addressLine3=" + addressLine3 + ", "
          + "city=" + city + ", "
          + "postalCode=" + postalCode + ", "
          + "mode=" + mode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList) {
        GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList that = (GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList) o;
        // Compares the twenty fields in declaration order and stops at the first mismatch. Two
        // null values count as equal, and __typename needs no null check.
        return this.__typename.equals(that.__typename)
         && ((this.bpdCode == null) ? (that.bpdCode == null) : this.bpdCode.equals(that.bpdCode))
         && ((this.materialCode == null) ? (that.materialCode == null) : this.materialCode.equals(that.materialCode))
         && ((this.quantity == null) ? (that.quantity == null) : this.quantity.equals(that.quantity))
         && ((this.orderId == null) ? (that.orderId == null) : this.orderId.equals(that.orderId))
         && ((this.orderRefNo == null) ? (that.orderRefNo == null) : this.orderRefNo.equals(that.orderRefNo))
         && ((this.retailerCode == null) ? (that.retailerCode == null) : this.retailerCode.equals(that.retailerCode))
         && ((this.plant == null) ? (that.plant == null) : this.plant.equals(that.plant))
         && ((this.retailerName == null) ? (that.retailerName == null) : this.retailerName.equals(that.retailerName))
         && ((this.orderPlacedDate == null) ? (that.orderPlacedDate == null) : this.orderPlacedDate.equals(that.orderPlacedDate))
         && ((this.source == null) ? (that.source == null) : this.source.equals(that.source))
         && ((this.orderAckDate == null) ? (that.orderAckDate == null) : this.orderAckDate.equals(that.orderAckDate))
         && ((this.invoiceNo == null) ? (that.invoiceNo == null) : this.invoiceNo.equals(that.invoiceNo))
         && ((this.invoiceDate == null) ? (that.invoiceDate == null) : this.invoiceDate.equals(that.invoiceDate))
         && ((this.dispatchedDate == null) ? (that.dispatchedDate == null) : this.dispatchedDate.equals(that.dispatchedDate))
         && ((this.addressLine1 == null) ? (that.addressLine1 == null) : this.addressLine1.equals(that.addressLine1))
         && ((this.addressLine3 == null) ? (that.addressLine3 == null) : this.addressLine3.equals(that.addressLine3))
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
         && ((this.postalCode == null) ? (that.postalCode == null) : this.postalCode.equals(that.postalCode))
         && ((this.mode == null) ? (that.mode == null) : this.mode.equals(that.mode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The same multiply-then-XOR chain over all twenty fields, with a null field contributing
        // 0. For example, a row with a type name hash of t and every other field null gives
        // 1000003 * t ^ 0 after the second step, and then keeps being multiplied through the
        // remaining steps.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (bpdCode == null) ? 0 : bpdCode.hashCode();
        h *= 1000003;
        h ^= (materialCode == null) ? 0 : materialCode.hashCode();
        h *= 1000003;
        h ^= (quantity == null) ? 0 : quantity.hashCode();
        h *= 1000003;
        h ^= (orderId == null) ? 0 : orderId.hashCode();
        h *= 1000003;
        h ^= (orderRefNo == null) ? 0 : orderRefNo.hashCode();
        h *= 1000003;
        h ^= (retailerCode == null) ? 0 : retailerCode.hashCode();
        h *= 1000003;
        h ^= (plant == null) ? 0 : plant.hashCode();
        h *= 1000003;
        h ^= (retailerName == null) ? 0 : retailerName.hashCode();
        h *= 1000003;
        h ^= (orderPlacedDate == null) ? 0 : orderPlacedDate.hashCode();
        h *= 1000003;
        h ^= (source == null) ? 0 : source.hashCode();
        h *= 1000003;
        h ^= (orderAckDate == null) ? 0 : orderAckDate.hashCode();
        h *= 1000003;
        h ^= (invoiceNo == null) ? 0 : invoiceNo.hashCode();
        h *= 1000003;
        h ^= (invoiceDate == null) ? 0 : invoiceDate.hashCode();
        h *= 1000003;
        h ^= (dispatchedDate == null) ? 0 : dispatchedDate.hashCode();
        h *= 1000003;
        h ^= (addressLine1 == null) ? 0 : addressLine1.hashCode();
        h *= 1000003;
        h ^= (addressLine3 == null) ? 0 : addressLine3.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (postalCode == null) ? 0 : postalCode.hashCode();
        h *= 1000003;
        h ^= (mode == null) ? 0 : mode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList> {
      /**
       * Holds no nested mappers because every field in the row is a scalar, so one instance can be
       * reused for any number of rows.
       */
      @Override
      public GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList map(ResponseReader reader) {
        // Reads the fields by index from 0 to 19 and passes them to the constructor in its
        // parameter order. Because nineteen of the twenty values are Strings, swapping two
        // positions would still compile but would put the data in the wrong fields.
        final String __typename = reader.readString($responseFields[0]);
        final String bpdCode = reader.readString($responseFields[1]);
        final String materialCode = reader.readString($responseFields[2]);
        final Integer quantity = reader.readInt($responseFields[3]);
        final String orderId = reader.readString($responseFields[4]);
        final String orderRefNo = reader.readString($responseFields[5]);
        final String retailerCode = reader.readString($responseFields[6]);
        final String plant = reader.readString($responseFields[7]);
        final String retailerName = reader.readString($responseFields[8]);
        final String orderPlacedDate = reader.readString($responseFields[9]);
        final String source = reader.readString($responseFields[10]);
        final String orderAckDate = reader.readString($responseFields[11]);
        final String invoiceNo = reader.readString($responseFields[12]);
        final String invoiceDate = reader.readString($responseFields[13]);
        final String dispatchedDate = reader.readString($responseFields[14]);
        final String addressLine1 = reader.readString($responseFields[15]);
        final String addressLine3 = reader.readString($responseFields[16]);
        final String city = reader.readString($responseFields[17]);
        final String postalCode = reader.readString($responseFields[18]);
        final String mode = reader.readString($responseFields[19]);
        // The constructor re-checks __typename, so a response row without a type name fails here
        // and never becomes an object.
        return new GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList(__typename, bpdCode, materialCode, quantity, orderId, orderRefNo, retailerCode, plant, retailerName, orderPlacedDate, source, orderAckDate, invoiceNo, invoiceDate, dispatchedDate, addressLine1, addressLine3, city, postalCode, mode);
      }
    }
  }
}
