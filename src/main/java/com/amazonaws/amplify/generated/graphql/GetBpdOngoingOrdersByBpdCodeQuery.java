/*
 * Describes one GraphQL query that asks a server for a page of ongoing orders matching a code,
 * with optional page number, filter and sort arguments, and turns the reply into immutable Java
 * objects. A caller builds the query with the constructor or with Builder, and the values land in
 * Variables, which exposes them both as typed getters and as an ordered map. The library sends
 * QUERY_DOCUMENT together with the output of Variables.marshaller, then parses the reply through
 * Data.Mapper, which hands off to GetBpdOngoingOrdersByBpdCode.Mapper and then to
 * BpdOrderVoList.Mapper for each list element. Every response class keeps a $responseFields array,
 * and its Mapper and marshaller both read or write by index into that array, so the query text,
 * the array and both walkers must list the fields in the same order.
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

public final class GetBpdOngoingOrdersByBpdCodeQuery implements Query<GetBpdOngoingOrdersByBpdCodeQuery.Data, GetBpdOngoingOrdersByBpdCodeQuery.Data, GetBpdOngoingOrdersByBpdCodeQuery.Variables> {
  /**
   * The selection set here must match the $responseFields arrays below field for field, because
   * the mappers read only what those arrays describe. __typename is requested at both object
   * levels because both response constructors reject a null value for it. All four variables are
   * declared without a non-null marker, which is why every constructor and setter accepts null for
   * them.
   */
  public static final String OPERATION_DEFINITION = "query GetBpdOngoingOrdersByBpdCode($bpdCode: String, $pageNo: Int, $filterBy: String, $sortBy: String) {\n"
      + "  getBpdOngoingOrdersByBpdCode(bpdCode: $bpdCode, pageNo: $pageNo, filterBy: $filterBy, sortBy: $sortBy) {\n"
      + "    __typename\n"
      + "    totalCount\n"
      + "    bpdOrderVoList {\n"
      + "      __typename\n"
      + "      bpdCode\n"
      + "      productName\n"
      + "      productSku\n"
      + "      materialCode\n"
      + "      quantity\n"
      + "      weight\n"
      + "      orderId\n"
      + "      orderRefNo\n"
      + "      retailerCode\n"
      + "      plant\n"
      + "      retailerName\n"
      + "      orderPlacedDate\n"
      + "      status\n"
      + "      addressLine1\n"
      + "      addressLine3\n"
      + "      smallImage\n"
      + "      mediumImage\n"
      + "      largeImage\n"
      + "      city\n"
      + "      mode\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The query document is just the operation definition, since no fragment text is appended to it.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Shared by every instance; the name it returns matches the operation name written in
   * OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetBpdOngoingOrdersByBpdCode";
    }
  };

  /**
   * Set once in the constructor and never reassigned, so a query object always sends the same
   * variable values.
   */
  private final GetBpdOngoingOrdersByBpdCodeQuery.Variables variables;

  /**
   * Every argument may be null and is passed to Variables unchanged; no argument is checked or
   * given a default here.
   */
  public GetBpdOngoingOrdersByBpdCodeQuery(@Nullable String bpdCode, @Nullable Integer pageNo,
      @Nullable String filterBy, @Nullable String sortBy) {
    variables = new GetBpdOngoingOrdersByBpdCodeQuery.Variables(bpdCode, pageNo, filterBy, sortBy);
  }

  @Override
  public String operationId() {
    // Returns a fixed literal that does not depend on the variables, so every instance of this
    // query reports the same id whatever values it carries.
    return "381f7558ccab14304a37993b09757e6b879aa0120ace2d7bfe6eeae6542dfefc";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetBpdOngoingOrdersByBpdCodeQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetBpdOngoingOrdersByBpdCodeQuery.Data> responseFieldMapper() {
    // A fresh Data.Mapper is made on each call; it builds its own nested mapper, and none of the
    // mappers shown keep values from one response to the next.
    return new GetBpdOngoingOrdersByBpdCodeQuery.Data.Mapper();
  }

  @Override
  public GetBpdOngoingOrdersByBpdCodeQuery.Data wrapData(GetBpdOngoingOrdersByBpdCodeQuery.Data data) {
    // The raw and wrapped data types are both Data, so the parsed object is handed back as is.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * A new Builder starts with all four values null, so calling build at once gives a query whose
   * variables are all null.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable counterpart of the query constructor: each setter returns this so calls can be
   * chained, and build copies the current values into a new query, so setting a value afterwards
   * does not change queries already built.
   */
  public static final class Builder {
    private @Nullable String bpdCode;

    private @Nullable Integer pageNo;

    private @Nullable String filterBy;

    private @Nullable String sortBy;

    Builder() {
    }

    public Builder bpdCode(@Nullable String bpdCode) {
      this.bpdCode = bpdCode;
      return this;
    }

    public Builder pageNo(@Nullable Integer pageNo) {
      this.pageNo = pageNo;
      return this;
    }

    public Builder filterBy(@Nullable String filterBy) {
      this.filterBy = filterBy;
      return this;
    }

    public Builder sortBy(@Nullable String sortBy) {
      this.sortBy = sortBy;
      return this;
    }

    public GetBpdOngoingOrdersByBpdCodeQuery build() {
      return new GetBpdOngoingOrdersByBpdCodeQuery(bpdCode, pageNo, filterBy, sortBy);
    }
  }

  /**
   * Keeps each variable twice: in a typed final field for the getters and the marshaller, and in
   * valueMap for callers that want them by name. The constructor fills both, and nothing changes
   * either afterwards.
   */
  public static final class Variables extends Operation.Variables {
    private final @Nullable String bpdCode;

    private final @Nullable Integer pageNo;

    private final @Nullable String filterBy;

    private final @Nullable String sortBy;

    /**
     * A LinkedHashMap keeps the insertion order bpdCode, pageNo, filterBy, sortBy. The transient
     * keyword makes Java serialization skip this map.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String bpdCode, @Nullable Integer pageNo, @Nullable String filterBy,
        @Nullable String sortBy) {
      this.bpdCode = bpdCode;
      this.pageNo = pageNo;
      this.filterBy = filterBy;
      this.sortBy = sortBy;
      // Null values are stored as entries too, so the map always holds exactly four keys, and a
      // variable passed as null looks the same as one never set on the Builder.
      this.valueMap.put("bpdCode", bpdCode);
      this.valueMap.put("pageNo", pageNo);
      this.valueMap.put("filterBy", filterBy);
      this.valueMap.put("sortBy", sortBy);
    }

    public @Nullable String bpdCode() {
      return bpdCode;
    }

    public @Nullable Integer pageNo() {
      return pageNo;
    }

    public @Nullable String filterBy() {
      return filterBy;
    }

    public @Nullable String sortBy() {
      return sortBy;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of the backing map; the view stays accurate because the map
      // is filled only in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes each variable under its GraphQL name with the writer method for its type: pageNo
      // goes through writeInt and the other three through writeString, in the same order as
      // valueMap.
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
   * Root of the parsed reply, holding the one top-level field the query selects.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the single root field. The argument map tells the library that each argument's
     * value comes from the query variable of the same name, marked by kind "Variable". The order
     * of its entries (sortBy before filterBy) differs from the query text, which does not matter
     * because the entries are looked up by name. The true flag marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getBpdOngoingOrdersByBpdCode", "getBpdOngoingOrdersByBpdCode", new UnmodifiableMapBuilder<String, Object>(4)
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

    /**
     * Null when the server returns null for the root field, which the nullable flag in
     * $responseFields allows.
     */
    final @Nullable GetBpdOngoingOrdersByBpdCode getBpdOngoingOrdersByBpdCode;

    /**
     * Lazily cached string. It is volatile so other threads see it once it is written, and because
     * all data fields are final, two threads racing here only build the same string twice.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash value and so cannot mean "not yet
     * computed". hashCode writes $hashCode before setting this volatile flag, so a thread that
     * sees the flag as true also sees the stored hash.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetBpdOngoingOrdersByBpdCode getBpdOngoingOrdersByBpdCode) {
      this.getBpdOngoingOrdersByBpdCode = getBpdOngoingOrdersByBpdCode;
    }

    public @Nullable GetBpdOngoingOrdersByBpdCode getBpdOngoingOrdersByBpdCode() {
      return this.getBpdOngoingOrdersByBpdCode;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null root object is written as null rather than calling marshaller on it, which
          // would throw.
          writer.writeObject($responseFields[0], getBpdOngoingOrdersByBpdCode != null ? getBpdOngoingOrdersByBpdCode.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getBpdOngoingOrdersByBpdCode=" + getBpdOngoingOrdersByBpdCode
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
        // Null-safe comparison: two Data objects are equal when both root objects are null or when
        // they are equal by their own equals.
        return ((this.getBpdOngoingOrdersByBpdCode == null) ? (that.getBpdOngoingOrdersByBpdCode == null) : this.getBpdOngoingOrdersByBpdCode.equals(that.getBpdOngoingOrdersByBpdCode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same fold as the nested classes, applied to one field: with a null root object, h = 1 *
        // 1000003 ^ 0 = 1000003, and that value is cached.
        int h = 1;
        h *= 1000003;
        h ^= (getBpdOngoingOrdersByBpdCode == null) ? 0 : getBpdOngoingOrdersByBpdCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every call to map, so the nested mapper is not
       * rebuilt for each reply.
       */
      final GetBpdOngoingOrdersByBpdCode.Mapper getBpdOngoingOrdersByBpdCodeFieldMapper = new GetBpdOngoingOrdersByBpdCode.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes the callback a reader positioned on the nested object, and the
        // callback hands it to the nested mapper, so each level reads only its own fields.
        final GetBpdOngoingOrdersByBpdCode getBpdOngoingOrdersByBpdCode = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetBpdOngoingOrdersByBpdCode>() {
          @Override
          public GetBpdOngoingOrdersByBpdCode read(ResponseReader reader) {
            return getBpdOngoingOrdersByBpdCodeFieldMapper.map(reader);
          }
        });
        return new Data(getBpdOngoingOrdersByBpdCode);
      }
    }
  }

  /**
   * One page of results, holding the total count and the list of order rows; the mapper builds it
   * from the root field's nested object.
   */
  public static class GetBpdOngoingOrdersByBpdCode {
    /**
     * The index of each entry is the position that marshaller and Mapper use: 0 is __typename, the
     * only field marked non-nullable (false), then the nullable totalCount at 1 and the nullable
     * list at 2.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("bpdOrderVoList", "bpdOrderVoList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable Integer totalCount;

    final @Nullable List<BpdOrderVoList> bpdOrderVoList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetBpdOngoingOrdersByBpdCode(@Nonnull String __typename, @Nullable Integer totalCount,
        @Nullable List<BpdOrderVoList> bpdOrderVoList) {
      // Utils.checkNotNull rejects a null __typename with the given message, so equals and
      // hashCode can call methods on it without a null check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totalCount = totalCount;
      // The list is stored as given, without a copy; it must not be changed after construction, or
      // equals would drift from the cached toString and hashCode values.
      this.bpdOrderVoList = bpdOrderVoList;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer totalCount() {
      return this.totalCount;
    }

    public @Nullable List<BpdOrderVoList> bpdOrderVoList() {
      return this.bpdOrderVoList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], totalCount);
          // The ListWriter casts each element to BpdOrderVoList and writes that element's own
          // marshaller output, so the list can hold only that type.
          writer.writeList($responseFields[2], bpdOrderVoList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((BpdOrderVoList) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetBpdOngoingOrdersByBpdCode{"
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
      if (o instanceof GetBpdOngoingOrdersByBpdCode) {
        GetBpdOngoingOrdersByBpdCode that = (GetBpdOngoingOrdersByBpdCode) o;
        // __typename is compared directly because the constructor guarantees it is not null; the
        // two nullable fields count as equal when both are null.
        return this.__typename.equals(that.__typename)
         && ((this.totalCount == null) ? (that.totalCount == null) : this.totalCount.equals(that.totalCount))
         && ((this.bpdOrderVoList == null) ? (that.bpdOrderVoList == null) : this.bpdOrderVoList.equals(that.bpdOrderVoList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in
      // the field's hash, with 0 for a null field. With totalCount 5 and a null list: h = 1000003
      // ^ typenameHash, then h = h * 1000003 ^ 5, then h = h * 1000003 ^ 0. Overflow wraps
      // silently, as Java int arithmetic does.
      if (!$hashCodeMemoized) {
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

    public static final class Mapper implements ResponseFieldMapper<GetBpdOngoingOrdersByBpdCode> {
      /**
       * One element mapper is shared by all list elements of a reply and across calls to this
       * Mapper.
       */
      final BpdOrderVoList.Mapper bpdOrderVoListFieldMapper = new BpdOrderVoList.Mapper();

      @Override
      public GetBpdOngoingOrdersByBpdCode map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer totalCount = reader.readInt($responseFields[1]);
        // readList calls this ListReader once per element. Each element is read as an object and
        // passed to the shared element mapper, so the list keeps the server's element order.
        final List<BpdOrderVoList> bpdOrderVoList = reader.readList($responseFields[2], new ResponseReader.ListReader<BpdOrderVoList>() {
          @Override
          public BpdOrderVoList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<BpdOrderVoList>() {
              @Override
              public BpdOrderVoList read(ResponseReader reader) {
                return bpdOrderVoListFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetBpdOngoingOrdersByBpdCode(__typename, totalCount, bpdOrderVoList);
      }
    }
  }

  /**
   * Each instance is one element of bpdOrderVoList, holding the 21 values selected for that
   * element in the query text.
   */
  public static class BpdOrderVoList {
    /**
     * Holds 21 entries in the order marshaller and Mapper use by index, with __typename (index 0)
     * the only non-nullable one. quantity is an Int, weight is a Double, and the rest are Strings.
     * Adding a field means updating the query text, this array, the constructor, the getters,
     * marshaller, toString, equals, hashCode and Mapper together, keeping the index order the same
     * everywhere.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bpdCode", "bpdCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productName", "productName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productSku", "productSku", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("materialCode", "materialCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("quantity", "quantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("weight", "weight", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderId", "orderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderRefNo", "orderRefNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("retailerCode", "retailerCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("plant", "plant", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("retailerName", "retailerName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderPlacedDate", "orderPlacedDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("addressLine1", "addressLine1", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("addressLine3", "addressLine3", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("smallImage", "smallImage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mediumImage", "mediumImage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("largeImage", "largeImage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mode", "mode", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String bpdCode;

    final @Nullable String productName;

    final @Nullable String productSku;

    final @Nullable String materialCode;

    final @Nullable Integer quantity;

    /**
     * Boxed Double, so equals relies on Double.equals: two NaN weights count as equal, while 0.0
     * and -0.0 do not.
     */
    final @Nullable Double weight;

    final @Nullable String orderId;

    final @Nullable String orderRefNo;

    final @Nullable String retailerCode;

    final @Nullable String plant;

    final @Nullable String retailerName;

    /**
     * Kept as the raw string from the server; nothing here parses it as a date.
     */
    final @Nullable String orderPlacedDate;

    final @Nullable String status;

    final @Nullable String addressLine1;

    final @Nullable String addressLine3;

    final @Nullable String smallImage;

    final @Nullable String mediumImage;

    final @Nullable String largeImage;

    final @Nullable String city;

    final @Nullable String mode;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public BpdOrderVoList(@Nonnull String __typename, @Nullable String bpdCode,
        @Nullable String productName, @Nullable String productSku, @Nullable String materialCode,
        @Nullable Integer quantity, @Nullable Double weight, @Nullable String orderId,
        @Nullable String orderRefNo, @Nullable String retailerCode, @Nullable String plant,
        @Nullable String retailerName, @Nullable String orderPlacedDate, @Nullable String status,
        @Nullable String addressLine1, @Nullable String addressLine3, @Nullable String smallImage,
        @Nullable String mediumImage, @Nullable String largeImage, @Nullable String city,
        @Nullable String mode) {
      // Only __typename is checked; every other value, including quantity and weight, may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.bpdCode = bpdCode;
      this.productName = productName;
      this.productSku = productSku;
      this.materialCode = materialCode;
      this.quantity = quantity;
      this.weight = weight;
      this.orderId = orderId;
      this.orderRefNo = orderRefNo;
      this.retailerCode = retailerCode;
      this.plant = plant;
      this.retailerName = retailerName;
      this.orderPlacedDate = orderPlacedDate;
      this.status = status;
      this.addressLine1 = addressLine1;
      this.addressLine3 = addressLine3;
      this.smallImage = smallImage;
      this.mediumImage = mediumImage;
      this.largeImage = largeImage;
      this.city = city;
      this.mode = mode;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String bpdCode() {
      return this.bpdCode;
    }

    public @Nullable String productName() {
      return this.productName;
    }

    public @Nullable String productSku() {
      return this.productSku;
    }

    public @Nullable String materialCode() {
      return this.materialCode;
    }

    public @Nullable Integer quantity() {
      return this.quantity;
    }

    public @Nullable Double weight() {
      return this.weight;
    }

    public @Nullable String orderId() {
      return this.orderId;
    }

    public @Nullable String orderRefNo() {
      return this.orderRefNo;
    }

    public @Nullable String retailerCode() {
      return this.retailerCode;
    }

    public @Nullable String plant() {
      return this.plant;
    }

    public @Nullable String retailerName() {
      return this.retailerName;
    }

    public @Nullable String orderPlacedDate() {
      return this.orderPlacedDate;
    }

    public @Nullable String status() {
      return this.status;
    }

    public @Nullable String addressLine1() {
      return this.addressLine1;
    }

    public @Nullable String addressLine3() {
      return this.addressLine3;
    }

    public @Nullable String smallImage() {
      return this.smallImage;
    }

    public @Nullable String mediumImage() {
      return this.mediumImage;
    }

    public @Nullable String largeImage() {
      return this.largeImage;
    }

    public @Nullable String city() {
      return this.city;
    }

    public @Nullable String mode() {
      return this.mode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes indices 0 to 20 in array order, using writeInt for quantity and writeDouble for
          // weight to match their field kinds.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], bpdCode);
          writer.writeString($responseFields[2], productName);
          writer.writeString($responseFields[3], productSku);
          writer.writeString($responseFields[4], materialCode);
          writer.writeInt($responseFields[5], quantity);
          writer.writeDouble($responseFields[6], weight);
          writer.writeString($responseFields[7], orderId);
          writer.writeString($responseFields[8], orderRefNo);
          writer.writeString($responseFields[9], retailerCode);
          writer.writeString($responseFields[10], plant);
          writer.writeString($responseFields[11], retailerName);
          writer.writeString($responseFields[12], orderPlacedDate);
          writer.writeString($responseFields[13], status);
          writer.writeString($responseFields[14], addressLine1);
          writer.writeString($responseFields[15], addressLine3);
          writer.writeString($responseFields[16], smallImage);
          writer.writeString($responseFields[17], mediumImage);
          writer.writeString($responseFields[18], largeImage);
          writer.writeString($responseFields[19], city);
          writer.writeString($responseFields[20], mode);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and cached. It lists all 21 values, with "null" printed for
      // missing ones.
      if ($toString == null) {
        $toString = "BpdOrderVoList{"
          + "__typename=" + __typename + ", "
          + "bpdCode=" + bpdCode + ", "
          + "productName=" + productName + ", "
          + "productSku=" + productSku + ", "
          + "materialCode=" + materialCode + ", "
          + "quantity=" + quantity + ", "
          + "weight=" + weight + ", "
          + "orderId=" + orderId + ", "
          + "orderRefNo=" + orderRefNo + ", "
          + "retailerCode=" + retailerCode + ", "
          + "plant=" + plant + ", "
          + "retailerName=" + retailerName + ", "
          + "orderPlacedDate=" + orderPlacedDate + ", "
          + "status=" + status + ", "
          + "addressLine1=" + addressLine1 + ", "
          + "addressLine3=" + addressLine3 + ", "
          + "smallImage=" + smallImage + ", "
          + "mediumImage=" + mediumImage + ", "
          + "largeImage=" + largeImage + ", "
          + "city=" + city + ", "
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
      if (o instanceof BpdOrderVoList) {
        BpdOrderVoList that = (BpdOrderVoList) o;
        // Fields are compared in declaration order and the check stops at the first difference.
        // Each nullable field counts as equal only when both sides are null or when equals reports
        // a match.
        return this.__typename.equals(that.__typename)
         && ((this.bpdCode == null) ? (that.bpdCode == null) : this.bpdCode.equals(that.bpdCode))
         && ((this.productName == null) ? (that.productName == null) : this.productName.equals(that.productName))
         && ((this.productSku == null) ? (that.productSku == null) : this.productSku.equals(that.productSku))
         && ((this.materialCode == null) ? (that.materialCode == null) : this.materialCode.equals(that.materialCode))
         && ((this.quantity == null) ? (that.quantity == null) : this.quantity.equals(that.quantity))
         && ((this.weight == null) ? (that.weight == null) : this.weight.equals(that.weight))
         && ((this.orderId == null) ? (that.orderId == null) : this.orderId.equals(that.orderId))
         && ((this.orderRefNo == null) ? (that.orderRefNo == null) : this.orderRefNo.equals(that.orderRefNo))
         && ((this.retailerCode == null) ? (that.retailerCode == null) : this.retailerCode.equals(that.retailerCode))
         && ((this.plant == null) ? (that.plant == null) : this.plant.equals(that.plant))
         && ((this.retailerName == null) ? (that.retailerName == null) : this.retailerName.equals(that.retailerName))
         && ((this.orderPlacedDate == null) ? (that.orderPlacedDate == null) : this.orderPlacedDate.equals(that.orderPlacedDate))
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.addressLine1 == null) ? (that.addressLine1 == null) : this.addressLine1.equals(that.addressLine1))
         && ((this.addressLine3 == null) ? (that.addressLine3 == null) : this.addressLine3.equals(that.addressLine3))
         && ((this.smallImage == null) ? (that.smallImage == null) : this.smallImage.equals(that.smallImage))
         && ((this.mediumImage == null) ? (that.mediumImage == null) : this.mediumImage.equals(that.mediumImage))
         && ((this.largeImage == null) ? (that.largeImage == null) : this.largeImage.equals(that.largeImage))
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
         && ((this.mode == null) ? (that.mode == null) : this.mode.equals(that.mode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The fold runs over all 21 fields in declaration order. With __typename as the only
        // non-null value, h becomes 1000003 ^ typenameHash and is then multiplied by 1000003
        // twenty more times with 0 XORed in each time.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (bpdCode == null) ? 0 : bpdCode.hashCode();
        h *= 1000003;
        h ^= (productName == null) ? 0 : productName.hashCode();
        h *= 1000003;
        h ^= (productSku == null) ? 0 : productSku.hashCode();
        h *= 1000003;
        h ^= (materialCode == null) ? 0 : materialCode.hashCode();
        h *= 1000003;
        h ^= (quantity == null) ? 0 : quantity.hashCode();
        h *= 1000003;
        h ^= (weight == null) ? 0 : weight.hashCode();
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
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (addressLine1 == null) ? 0 : addressLine1.hashCode();
        h *= 1000003;
        h ^= (addressLine3 == null) ? 0 : addressLine3.hashCode();
        h *= 1000003;
        h ^= (smallImage == null) ? 0 : smallImage.hashCode();
        h *= 1000003;
        h ^= (mediumImage == null) ? 0 : mediumImage.hashCode();
        h *= 1000003;
        h ^= (largeImage == null) ? 0 : largeImage.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (mode == null) ? 0 : mode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<BpdOrderVoList> {
      @Override
      public BpdOrderVoList map(ResponseReader reader) {
        // Reads each field at its array index with the reader method for its kind; a null
        // __typename coming back here would make the constructor call below throw.
        final String __typename = reader.readString($responseFields[0]);
        final String bpdCode = reader.readString($responseFields[1]);
        final String productName = reader.readString($responseFields[2]);
        final String productSku = reader.readString($responseFields[3]);
        final String materialCode = reader.readString($responseFields[4]);
        final Integer quantity = reader.readInt($responseFields[5]);
        final Double weight = reader.readDouble($responseFields[6]);
        final String orderId = reader.readString($responseFields[7]);
        final String orderRefNo = reader.readString($responseFields[8]);
        final String retailerCode = reader.readString($responseFields[9]);
        final String plant = reader.readString($responseFields[10]);
        final String retailerName = reader.readString($responseFields[11]);
        final String orderPlacedDate = reader.readString($responseFields[12]);
        final String status = reader.readString($responseFields[13]);
        final String addressLine1 = reader.readString($responseFields[14]);
        final String addressLine3 = reader.readString($responseFields[15]);
        final String smallImage = reader.readString($responseFields[16]);
        final String mediumImage = reader.readString($responseFields[17]);
        final String largeImage = reader.readString($responseFields[18]);
        final String city = reader.readString($responseFields[19]);
        final String mode = reader.readString($responseFields[20]);
        // Arguments must follow the constructor's parameter order exactly; since most are adjacent
        // Strings, swapping two of them would still compile but would put values in the wrong
        // fields.
        return new BpdOrderVoList(__typename, bpdCode, productName, productSku, materialCode, quantity, weight, orderId, orderRefNo, retailerCode, plant, retailerName, orderPlacedDate, status, addressLine1, addressLine3, smallImage, mediumImage, largeImage, city, mode);
      }
    }
  }
}
