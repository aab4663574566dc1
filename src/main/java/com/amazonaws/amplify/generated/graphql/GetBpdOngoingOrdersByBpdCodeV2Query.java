/*
 * Describes a GraphQL query with four optional arguments (a code, a page number, a filter string
 * and a sort string) and turns its response into immutable Java objects: a count plus a list of
 * records with product, quantity, weight, retailer, status, address and image fields. A caller
 * builds the query through the constructor or the Builder, and the four values are frozen in a
 * Variables object that exposes them both as a name-to-value map and through an input marshaller.
 * The Apollo runtime sends queryDocument() with those variables and then reads the reply through
 * responseFieldMapper(). Data.Mapper reads the single root object and hands it to the nested
 * mapper, which reads the count and the list and passes each list item to BpdOrderVoList.Mapper.
 * Each response class pairs a static $responseFields array with a Mapper that reads and a
 * marshaller that writes, both indexing that array in the same order.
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
 * The query type is parameterised as Query<Data, Data, Variables>, so the parsed data and the data
 * handed back to callers are the same type, and wrapData can return its argument unchanged.
 */
public final class GetBpdOngoingOrdersByBpdCodeV2Query implements Query<GetBpdOngoingOrdersByBpdCodeV2Query.Data, GetBpdOngoingOrdersByBpdCodeV2Query.Data, GetBpdOngoingOrdersByBpdCodeV2Query.Variables> {
  /**
   * The selection set in this text must list the same fields that the $responseFields arrays below
   * read, because the mappers only look for the names those arrays hold.
   */
  public static final String OPERATION_DEFINITION = "query GetBpdOngoingOrdersByBpdCodeV2($bpdCode: String, $pageNo: Int, $filterBy: String, $sortBy: String) {\n"
      + "  getBpdOngoingOrdersByBpdCodeV2(bpdCode: $bpdCode, pageNo: $pageNo, filterBy: $filterBy, sortBy: $sortBy) {\n"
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
   * This holds the same text as OPERATION_DEFINITION, and it is the string that queryDocument()
   * returns; an edit to one should be made to both so they stay identical.
   */
  public static final String QUERY_DOCUMENT = "query GetBpdOngoingOrdersByBpdCodeV2($bpdCode: String, $pageNo: Int, $filterBy: String, $sortBy: String) {\n"
      + "  getBpdOngoingOrdersByBpdCodeV2(bpdCode: $bpdCode, pageNo: $pageNo, filterBy: $filterBy, sortBy: $sortBy) {\n"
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
   * A single shared instance is created once and returned by name(); it carries no per-query
   * state.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetBpdOngoingOrdersByBpdCodeV2";
    }
  };

  /**
   * This is set once in the constructor and never reassigned, so a query object always carries the
   * variables it was built with.
   */
  private final GetBpdOngoingOrdersByBpdCodeV2Query.Variables variables;

  /**
   * Every argument may be null; nothing is checked or defaulted here, and the values go straight
   * into a new Variables object.
   */
  public GetBpdOngoingOrdersByBpdCodeV2Query(@Nullable String bpdCode,
      @Nullable Integer pageNo, @Nullable String filterBy, @Nullable String sortBy) {
    variables = new GetBpdOngoingOrdersByBpdCodeV2Query.Variables(bpdCode, pageNo, filterBy, sortBy);
  }

  /**
   * Returns a fixed identifier string that does not depend on the variables, so every instance of
   * this query reports the same id.
   */
  @Override
  public String operationId() {
    return "ac6ce23ea469dcb50a62d7997a5d427b8fe4ff61a6307ddd4e61addba51bcf58";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetBpdOngoingOrdersByBpdCodeV2Query.Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper is created on each call; each one also builds its own nested mappers, so no
   * mapper is shared between calls.
   */
  @Override
  public ResponseFieldMapper<GetBpdOngoingOrdersByBpdCodeV2Query.Data> responseFieldMapper() {
    return new GetBpdOngoingOrdersByBpdCodeV2Query.Data.Mapper();
  }

  /**
   * Nothing is converted, because the data type and the wrapped type are the same class.
   */
  @Override
  public GetBpdOngoingOrdersByBpdCodeV2Query.Data wrapData(GetBpdOngoingOrdersByBpdCodeV2Query.Data data) {
    return data;
  }

  /**
   * This is the public way to get a Builder, since the Builder constructor has package access
   * only.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * A mutable collector for the four variables. Each setter overwrites the previous value and
   * returns the same builder so calls can be chained. Any field that is never set stays null.
   */
  public static final class Builder {
    private @Nullable String bpdCode;

    private @Nullable Integer pageNo;

    private @Nullable String filterBy;

    private @Nullable String sortBy;

    /**
     * With package access, code outside this package must go through builder() to get an instance.
     */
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

    /**
     * Each call makes a new query from the current field values. Calling build() with no setters
     * gives a query whose four variables are all null, and later setter calls do not affect
     * queries that were already built.
     */
    public GetBpdOngoingOrdersByBpdCodeV2Query build() {
      return new GetBpdOngoingOrdersByBpdCodeV2Query(bpdCode, pageNo, filterBy, sortBy);
    }
  }

  /**
   * Holds the four argument values immutably, and keeps a second copy of them keyed by GraphQL
   * variable name for the runtime's map-based lookups.
   */
  public static final class Variables extends Operation.Variables {
    private final @Nullable String bpdCode;

    private final @Nullable Integer pageNo;

    private final @Nullable String filterBy;

    private final @Nullable String sortBy;

    /**
     * A LinkedHashMap keeps insertion order, so valueMap() iterates bpdCode, pageNo, filterBy,
     * sortBy. Because the field is transient, Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String bpdCode, @Nullable Integer pageNo, @Nullable String filterBy,
        @Nullable String sortBy) {
      this.bpdCode = bpdCode;
      this.pageNo = pageNo;
      this.filterBy = filterBy;
      this.sortBy = sortBy;
      // Null arguments are still put into the map, so all four keys are present even when a value
      // is absent; a lookup of "pageNo" then returns null rather than finding the key missing.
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
      // Callers get a read-only view over the internal map, so an attempt to put into it throws
      // UnsupportedOperationException; the map itself is never changed after the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * The returned marshaller writes the same four values as valueMap(), in the same order,
     * reading them from the final fields captured from this Variables instance.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("bpdCode", bpdCode);
          // pageNo is the only numeric variable, so it alone goes through writeInt; the other
          // three are written as strings.
          writer.writeInt("pageNo", pageNo);
          writer.writeString("filterBy", filterBy);
          writer.writeString("sortBy", sortBy);
        }
      };
    }
  }

  /**
   * The root of the response. It holds only the single top-level object, which may be null when
   * the reply carries no value for it.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map marks each of the four arguments with kind "Variable" and a variable name,
     * so each argument refers to the Variables entry by name instead of carrying an inline value.
     * The argument map's key order differs from the query text, but its contents are keyed by
     * name.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forObject("getBpdOngoingOrdersByBpdCodeV2", "getBpdOngoingOrdersByBpdCodeV2", new UnmodifiableMapBuilder<String, Object>(4)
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
     * Null here means the response held no value for the root field; the ResponseField above is
     * built with optional set to true, which allows that.
     */
    final @Nullable GetBpdOngoingOrdersByBpdCodeV2 getBpdOngoingOrdersByBpdCodeV2;

    /**
     * Caches the first toString() result. Since every data field is final, the cached text never
     * goes stale; two threads may both build it, but they produce the same string.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * This flag, not a zero check on $hashCode, marks whether the hash is cached, so a real hash
     * of 0 is still remembered after the first call.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetBpdOngoingOrdersByBpdCodeV2 getBpdOngoingOrdersByBpdCodeV2) {
      this.getBpdOngoingOrdersByBpdCodeV2 = getBpdOngoingOrdersByBpdCodeV2;
    }

    public @Nullable GetBpdOngoingOrdersByBpdCodeV2 getBpdOngoingOrdersByBpdCodeV2() {
      return this.getBpdOngoingOrdersByBpdCodeV2;
    }

    /**
     * Writes this object back through a ResponseWriter; if the root object is null, null is passed
     * instead of a nested marshaller, so nothing is written beneath the field.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], getBpdOngoingOrdersByBpdCodeV2 != null ? getBpdOngoingOrdersByBpdCodeV2.marshaller() : null);
        }
      };
    }

    /**
     * The nested object's own toString() is embedded, so the text shows the whole tree; a null
     * root prints as "null".
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getBpdOngoingOrdersByBpdCodeV2=" + getBpdOngoingOrdersByBpdCodeV2
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // The identity check is a fast path; the field comparison below would give the same answer.
      if (o == this) {
        return true;
      }
      if (o instanceof GetBpdOngoingOrdersByBpdCodeV2Query.Data) {
        GetBpdOngoingOrdersByBpdCodeV2Query.Data that = (GetBpdOngoingOrdersByBpdCodeV2Query.Data) o;
        // Two roots are equal when both nested objects are null or when the nested objects are
        // equal by their own equals().
        return ((this.getBpdOngoingOrdersByBpdCodeV2 == null) ? (that.getBpdOngoingOrdersByBpdCodeV2 == null) : this.getBpdOngoingOrdersByBpdCodeV2.equals(that.getBpdOngoingOrdersByBpdCodeV2));
      }
      return false;
    }

    /**
     * The hash folds each field in by multiplying by 1000003 and then XOR-ing in the field's hash.
     * With a null root: h = 1 * 1000003 = 1000003, XOR 0 leaves 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getBpdOngoingOrdersByBpdCodeV2 == null) ? 0 : getBpdOngoingOrdersByBpdCodeV2.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One instance of the nested mapper is created per Data.Mapper and reused for every read that
     * this mapper does.
     */
    public static final class Mapper implements ResponseFieldMapper<GetBpdOngoingOrdersByBpdCodeV2Query.Data> {
      final GetBpdOngoingOrdersByBpdCodeV2.Mapper getBpdOngoingOrdersByBpdCodeV2FieldMapper = new GetBpdOngoingOrdersByBpdCodeV2.Mapper();

      @Override
      public GetBpdOngoingOrdersByBpdCodeV2Query.Data map(ResponseReader reader) {
        // readObject calls the inner ObjectReader only for a present object, and returns its
        // result; the nested mapper then reads fields from the sub-reader it is given.
        final GetBpdOngoingOrdersByBpdCodeV2 getBpdOngoingOrdersByBpdCodeV2 = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetBpdOngoingOrdersByBpdCodeV2>() {
          @Override
          public GetBpdOngoingOrdersByBpdCodeV2 read(ResponseReader reader) {
            return getBpdOngoingOrdersByBpdCodeV2FieldMapper.map(reader);
          }
        });
        return new GetBpdOngoingOrdersByBpdCodeV2Query.Data(getBpdOngoingOrdersByBpdCodeV2);
      }
    }
  }

  /**
   * The top-level result object, holding a type name, a nullable count, and a nullable list of
   * records.
   */
  public static class GetBpdOngoingOrdersByBpdCodeV2 {
    /**
     * The index of each entry is the index used in both marshaller() and Mapper.map(), so
     * reordering this array means changing both. Only __typename is built with optional set to
     * false.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("bpdOrderVoList", "bpdOrderVoList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Guaranteed non-null by the check in the constructor, which is why equals() and hashCode()
     * use it without a null test.
     */
    final @Nonnull String __typename;

    final @Nullable Integer totalCount;

    /**
     * The list is stored as passed, not copied, so later changes to the caller's list show through
     * this object and through equals() and hashCode().
     */
    final @Nullable List<BpdOrderVoList> bpdOrderVoList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetBpdOngoingOrdersByBpdCodeV2(@Nonnull String __typename, @Nullable Integer totalCount,
        @Nullable List<BpdOrderVoList> bpdOrderVoList) {
      // If the response carries no __typename, Utils.checkNotNull throws a NullPointerException
      // with the message "__typename == null", and mapping fails at this point.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totalCount = totalCount;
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

    /**
     * Writes the three fields in $responseFields order; the list writer hands each element its own
     * nested marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], totalCount);
          writer.writeList($responseFields[2], bpdOrderVoList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              // Each list element is cast to BpdOrderVoList, so the list must hold only that type
              // or a ClassCastException results.
              listItemWriter.writeObject(((BpdOrderVoList) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetBpdOngoingOrdersByBpdCodeV2{"
          + "__typename=" + __typename + ", "
          + "totalCount=" + totalCount + ", "
          + "bpdOrderVoList=" + bpdOrderVoList
          + "}";
      }
      return $toString;
    }

    /**
     * Fields are compared in declaration order, and && stops at the first mismatch. A null field
     * equals only a null field, while __typename is compared directly because it is never null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetBpdOngoingOrdersByBpdCodeV2) {
        GetBpdOngoingOrdersByBpdCodeV2 that = (GetBpdOngoingOrdersByBpdCodeV2) o;
        return this.__typename.equals(that.__typename)
         && ((this.totalCount == null) ? (that.totalCount == null) : this.totalCount.equals(that.totalCount))
         && ((this.bpdOrderVoList == null) ? (that.bpdOrderVoList == null) : this.bpdOrderVoList.equals(that.bpdOrderVoList));
      }
      return false;
    }

    /**
     * Same scheme as Data.hashCode: for each of the three fields, h is multiplied by 1000003 and
     * then XOR-ed with that field's hash, or with 0 when it is null. The int product overflows and
     * wraps silently, which does no harm for a hash.
     */
    @Override
    public int hashCode() {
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

    /**
     * The single BpdOrderVoList.Mapper held here is reused for every element of every list that
     * this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<GetBpdOngoingOrdersByBpdCodeV2> {
      final BpdOrderVoList.Mapper bpdOrderVoListFieldMapper = new BpdOrderVoList.Mapper();

      @Override
      public GetBpdOngoingOrdersByBpdCodeV2 map(ResponseReader reader) {
        // Reads follow $responseFields order. A null __typename is passed on and then rejected by
        // the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final Integer totalCount = reader.readInt($responseFields[1]);
        // readList calls the ListReader once per element; each element is read as an object and
        // mapped by the shared item mapper, so the result list keeps the response's element order.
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
        return new GetBpdOngoingOrdersByBpdCodeV2(__typename, totalCount, bpdOrderVoList);
      }
    }
  }

  /**
   * One record from the response list: a required type name plus twenty nullable fields. Of these,
   * eighteen are strings, quantity is an Integer and weight is a Double.
   */
  public static class BpdOrderVoList {
    /**
     * Index i here is the index used in both the marshaller and Mapper.map; for example, index 5
     * is read with readInt and index 6 with readDouble, so the reader and writer type must match
     * the type of the factory call at that position.
     */
    final static ResponseField[] $responseFields = {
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

    /**
     * This is an Integer, so a missing quantity stays null and is not turned into 0.
     */
    final @Nullable Integer quantity;

    /**
     * Boxed as Double, which equals() compares through Double.equals; by that rule NaN equals NaN,
     * while 0.0 and -0.0 are not equal.
     */
    final @Nullable Double weight;

    final @Nullable String orderId;

    final @Nullable String orderRefNo;

    final @Nullable String retailerCode;

    final @Nullable String plant;

    final @Nullable String retailerName;

    final @Nullable String orderPlacedDate;

    final @Nullable String status;

    final @Nullable String addressLine1;

    final @Nullable String addressLine3;

    final @Nullable String smallImage;

    final @Nullable String mediumImage;

    final @Nullable String largeImage;

    final @Nullable String city;

    final @Nullable String mode;

    /**
     * Same caching scheme as the other response classes: toString() text and the hash are worked
     * out at most once per object in practice, and both depend only on the final fields.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Parameters are positional and twenty-one long, so Mapper.map must pass them in exactly this
     * order; a swap between two String fields would still compile but would put values into the
     * wrong fields.
     */
    public BpdOrderVoList(@Nonnull String __typename, @Nullable String bpdCode,
        @Nullable String productName, @Nullable String productSku, @Nullable String materialCode,
        @Nullable Integer quantity, @Nullable Double weight, @Nullable String orderId,
        @Nullable String orderRefNo, @Nullable String retailerCode, @Nullable String plant,
        @Nullable String retailerName, @Nullable String orderPlacedDate, @Nullable String status,
        @Nullable String addressLine1, @Nullable String addressLine3, @Nullable String smallImage,
        @Nullable String mediumImage, @Nullable String largeImage, @Nullable String city,
        @Nullable String mode) {
      // Only __typename is validated; every other field may be null and is stored as given.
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

    /**
     * Writes all twenty-one fields in $responseFields order, using writeInt for quantity,
     * writeDouble for weight and writeString for the rest.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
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

    /**
     * Lists every field in declaration order, and null fields print as "null". The text is built
     * on first call and reused afterwards.
     */
    @Override
    public String toString() {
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

    /**
     * Equality requires all twenty-one fields to match; && stops at the first field that differs.
     * A null field matches only null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BpdOrderVoList) {
        BpdOrderVoList that = (BpdOrderVoList) o;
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

    /**
     * Folds all twenty-one fields in declaration order with multiply-by-1000003 then XOR, treating
     * null as 0. Because XOR comes after each multiply, the order of fields affects the result.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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
        // Double.hashCode mixes the high and low 32 bits of the value's bit pattern, which keeps
        // this consistent with Double.equals: 0.0 and -0.0 can hash differently, matching the fact
        // that they are not equal.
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

    /**
     * The mapper holds no fields, so one instance can be reused for any number of list items.
     */
    public static final class Mapper implements ResponseFieldMapper<BpdOrderVoList> {
      @Override
      public BpdOrderVoList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String bpdCode = reader.readString($responseFields[1]);
        final String productName = reader.readString($responseFields[2]);
        final String productSku = reader.readString($responseFields[3]);
        final String materialCode = reader.readString($responseFields[4]);
        // The type of each read must match the factory used at that index in $responseFields:
        // index 5 is forInt, so it is read with readInt.
        final Integer quantity = reader.readInt($responseFields[5]);
        // Index 6 is forDouble, so it is read with readDouble and arrives boxed, or null if
        // absent.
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
        // Values are passed in the constructor's parameter order, which is also the
        // $responseFields order; a missing __typename makes this constructor throw.
        return new BpdOrderVoList(__typename, bpdCode, productName, productSku, materialCode, quantity, weight, orderId, orderRefNo, retailerCode, plant, retailerName, orderPlacedDate, status, addressLine1, addressLine3, smallImage, mediumImage, largeImage, city, mode);
      }
    }
  }
}
