/*
 * Builds one GraphQL query that fetches a retailer request record by an optional bpdCode, and
 * turns the response into immutable Java objects. A caller creates the query directly or through
 * Builder, which wraps the code in Variables; the client sends OPERATION_DEFINITION with those
 * variables and later hands the response reader to the mapper from responseFieldMapper(). Parsing
 * goes down one level per nested class: Data, then GetBpdRetailerRequest, then a list of
 * BpdRetailerRequest, each with one OrderSummary holding a list of OrderSummaryDetail. Each
 * marshaller walks the same path back out, and each class's static $responseFields table fixes the
 * index order that its mapper and marshaller both rely on.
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
 * Query operation whose raw data type and wrapped data type are both Data, so no conversion step
 * sits between parsing and the caller's result. Instances are immutable once constructed, because
 * the only state is the Variables built in the constructor.
 */
public final class GetBpdRetailerRequestQuery implements Query<GetBpdRetailerRequestQuery.Data, GetBpdRetailerRequestQuery.Data, GetBpdRetailerRequestQuery.Variables> {
  /**
   * Selection text sent to the server. Every selected name here must match, case included, a
   * ResponseField name in the $responseFields tables below, such as "BpdRetailerRequest",
   * "OrderSummaryDetail" and "Qty". A field added here but not to a table is never read by a
   * mapper. A field added to a table but not selected here is absent from the response.
   */
  public static final String OPERATION_DEFINITION = "query GetBpdRetailerRequest($bpdCode: String) {\n"
      + "  getBpdRetailerRequest(bpdCode: $bpdCode) {\n"
      + "    __typename\n"
      + "    responseMessage\n"
      + "    BpdRetailerRequest {\n"
      + "      __typename\n"
      + "      retailerCode\n"
      + "      retailerName\n"
      + "      shipToParty\n"
      + "      shipToName\n"
      + "      bundleType\n"
      + "      bundleName\n"
      + "      deliveryDate\n"
      + "      deliverySlot\n"
      + "      orderRefNo\n"
      + "      orderSummary {\n"
      + "        __typename\n"
      + "        totalDry\n"
      + "        totalLiquid\n"
      + "        totalBlocks\n"
      + "        totalItemCount\n"
      + "        totalQuantity\n"
      + "        totalCost\n"
      + "        totalMT\n"
      + "        OrderSummaryDetail {\n"
      + "          __typename\n"
      + "          sapCode\n"
      + "          customerName\n"
      + "          count\n"
      + "          Qty\n"
      + "          cost\n"
      + "          dry\n"
      + "          liquid\n"
      + "          blocks\n"
      + "          totalMT\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Identical to OPERATION_DEFINITION because nothing else, such as a fragment definition, is
   * appended to the document.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Shared by all instances; the returned name matches the operation name written after "query" in
   * OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetBpdRetailerRequest";
    }
  };

  /**
   * Built once in the constructor and returned as the same object by variables() on every call.
   */
  private final GetBpdRetailerRequestQuery.Variables variables;

  /**
   * A null bpdCode is accepted and passed on unchanged, which fits the document declaring $bpdCode
   * as String with no "!" after it.
   */
  public GetBpdRetailerRequestQuery(@Nullable String bpdCode) {
    variables = new GetBpdRetailerRequestQuery.Variables(bpdCode);
  }

  @Override
  public String operationId() {
    // Fixed identifier returned unchanged on every call; nothing in this class derives it from the
    // document text at run time.
    return "7c159f92d2ba055e2736798ab86c303eb4d8b9b8ad21c6387d6f2b31debb312d";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetBpdRetailerRequestQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetBpdRetailerRequestQuery.Data> responseFieldMapper() {
    // Returns a new mapper on each call. Each mapper builds its child mapper as a field, so this
    // one call sets up the whole chain from Data.Mapper down to OrderSummaryDetail.Mapper.
    return new GetBpdRetailerRequestQuery.Data.Mapper();
  }

  @Override
  public GetBpdRetailerRequestQuery.Data wrapData(GetBpdRetailerRequestQuery.Data data) {
    // Returns its argument as is, since the wrapped data type is the same Data class that the
    // mapper produces.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable helper for setting the variable before creating the query; its constructor is
   * package-private, so outside code reaches it through builder().
   */
  public static final class Builder {
    @Nullable
    private String bpdCode;

    Builder() {
    }

    /**
     * Returns this builder so calls can be chained; calling it again overwrites the previous
     * value.
     */
    public Builder bpdCode(@Nullable String bpdCode) {
      this.bpdCode = bpdCode;
      return this;
    }

    /**
     * If bpdCode() was never called, the field is still null and the query is built with a null
     * variable.
     */
    public GetBpdRetailerRequestQuery build() {
      return new GetBpdRetailerRequestQuery(bpdCode);
    }
  }

  /**
   * Holds the single operation variable in two forms: a name-to-value map used by valueMap(), and
   * a marshaller that writes the same value field by field.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, and transient keeps the map out of Java serialization
     * of this object. It is filled only by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nullable
    private final String bpdCode;

    Variables(@Nullable String bpdCode) {
      this.bpdCode = bpdCode;
      // The key is stored even when the value is null, so valueMap() always has exactly one entry,
      // "bpdCode", whose value may be null.
      this.valueMap.put("bpdCode", bpdCode);
    }

    @Nullable
    public String bpdCode() {
      return bpdCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the live map; since nothing writes to the map after construction, its
      // contents stay fixed.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written on each marshal call, including when bpdCode is null, so the variable is
          // always written.
          writer.writeString("bpdCode", bpdCode);
        }
      };
    }
  }

  /**
   * Root of the parsed response: one nullable entry for the top-level getBpdRetailerRequest field.
   * Its toString and hashCode are computed once and cached, which relies on the nested objects and
   * their lists not being changed after construction.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getBpdRetailerRequest", "getBpdRetailerRequest", new UnmodifiableMapBuilder<String, Object>(1)
        .put("bpdCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "bpdCode")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final GetBpdRetailerRequestQuery.GetBpdRetailerRequest getBpdRetailerRequest;

    /**
     * Cache for toString(). A race between threads only leads to the same string being built
     * twice, because every field it reads is final.
     */
    private volatile String $toString;

    /**
     * Cached hash; it is only read once $hashCodeMemoized is true.
     */
    private volatile int $hashCode;

    /**
     * Set after $hashCode is written; both are volatile, so a thread that sees true also sees the
     * stored hash.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetBpdRetailerRequestQuery.GetBpdRetailerRequest getBpdRetailerRequest) {
      this.getBpdRetailerRequest = getBpdRetailerRequest;
    }

    @Nullable
    public GetBpdRetailerRequestQuery.GetBpdRetailerRequest getBpdRetailerRequest() {
      return this.getBpdRetailerRequest;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the nested object is null, a null marshaller is passed instead of calling
          // marshaller() on null, so an absent result is written as an empty value.
          writer.writeObject($responseFields[0], getBpdRetailerRequest != null ? getBpdRetailerRequest.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call. It includes the nested object's own toString, so the string covers
      // the whole tree below it.
      if ($toString == null) {
        $toString = "Data{"
          + "getBpdRetailerRequest=" + getBpdRetailerRequest
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetBpdRetailerRequestQuery.Data) {
        GetBpdRetailerRequestQuery.Data that = (GetBpdRetailerRequestQuery.Data) o;
        // Two Data objects are equal when both nested results are null, or when the nested results
        // are equal field by field down the tree.
        return ((this.getBpdRetailerRequest == null) ? (that.getBpdRetailerRequest == null) : this.getBpdRetailerRequest.equals(that.getBpdRetailerRequest));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once. With a null nested result, h = (1 * 1000003) ^ 0 = 1000003. With a nested
      // hash of 5, h = 1000003 ^ 5 = 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getBpdRetailerRequest == null) ? 0 : getBpdRetailerRequest.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetBpdRetailerRequestQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for each read, which works because the child
       * mapper keeps no per-read state.
       */
      final GetBpdRetailerRequestQuery.GetBpdRetailerRequest.Mapper getBpdRetailerRequestFieldMapper = new GetBpdRetailerRequestQuery.GetBpdRetailerRequest.Mapper();

      @Override
      public GetBpdRetailerRequestQuery.Data map(ResponseReader reader) {
        // The reader calls the ObjectReader callback to build the nested object, and the returned
        // value is passed straight to the Data constructor below.
        final GetBpdRetailerRequestQuery.GetBpdRetailerRequest getBpdRetailerRequest = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetBpdRetailerRequestQuery.GetBpdRetailerRequest>() {
          @Override
          public GetBpdRetailerRequestQuery.GetBpdRetailerRequest read(ResponseReader reader) {
            return getBpdRetailerRequestFieldMapper.map(reader);
          }
        });
        return new GetBpdRetailerRequestQuery.Data(getBpdRetailerRequest);
      }
    }
  }

  /**
   * Wrapper around the query's result: a required type name, an optional message string, and an
   * optional list of retailer request records.
   */
  public static class GetBpdRetailerRequest {
    /**
     * Order matters: the mapper and marshaller both use indexes 0 to 2 to pick entries. Reordering
     * or inserting entries without updating both places would mix up fields. Only __typename has
     * the optional flag set to false.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("BpdRetailerRequest", "BpdRetailerRequest", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    @Nullable
    final List<BpdRetailerRequest> BpdRetailerRequest;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Throws a NullPointerException with the message "__typename == null" if the type name is
     * missing; the other two values may be null.
     */
    public GetBpdRetailerRequest(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable List<BpdRetailerRequest> BpdRetailerRequest) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      // The list is stored as given, not copied. Cached hash and string values assume the list is
      // not changed after construction.
      this.BpdRetailerRequest = BpdRetailerRequest;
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
    public List<BpdRetailerRequest> BpdRetailerRequest() {
      return this.BpdRetailerRequest;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          // Each list element is cast to BpdRetailerRequest and written through its own
          // marshaller, so the list must hold only that type or a ClassCastException is thrown
          // while writing.
          writer.writeList($responseFields[2], BpdRetailerRequest, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((BpdRetailerRequest) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetBpdRetailerRequest{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "BpdRetailerRequest=" + BpdRetailerRequest
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetBpdRetailerRequest) {
        GetBpdRetailerRequest that = (GetBpdRetailerRequest) o;
        // __typename is compared directly, since the constructor guarantees it is not null. The
        // two nullable fields count as equal when both are null. List equality uses List.equals,
        // which compares elements in order.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.BpdRetailerRequest == null) ? (that.BpdRetailerRequest == null) : this.BpdRetailerRequest.equals(that.BpdRetailerRequest));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds in the three fields in declaration order; each step multiplies by 1000003 and XORs
      // the next field's hash, with 0 for null. Multiplication overflow simply wraps around, as
      // usual for int arithmetic.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (BpdRetailerRequest == null) ? 0 : BpdRetailerRequest.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetBpdRetailerRequest> {
      /**
       * The child mapper is reused for every element of the list.
       */
      final BpdRetailerRequest.Mapper BpdRetailerRequestFieldMapper = new BpdRetailerRequest.Mapper();

      @Override
      public GetBpdRetailerRequest map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        // Each list item is read as an object and mapped by BpdRetailerRequestFieldMapper, so the
        // resulting list keeps the response's element order.
        final List<BpdRetailerRequest> BpdRetailerRequest = reader.readList($responseFields[2], new ResponseReader.ListReader<BpdRetailerRequest>() {
          @Override
          public BpdRetailerRequest read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<BpdRetailerRequest>() {
              @Override
              public BpdRetailerRequest read(ResponseReader reader) {
                return BpdRetailerRequestFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetBpdRetailerRequest(__typename, responseMessage, BpdRetailerRequest);
      }
    }
  }

  /**
   * One retailer request record: nine optional text fields plus an optional nested OrderSummary.
   * Only __typename is required.
   */
  public static class BpdRetailerRequest {
    /**
     * Indexes 0 to 10 are used by position in both the mapper and marshaller below, and must stay
     * aligned with them and with the field order in OPERATION_DEFINITION's selection.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("retailerCode", "retailerCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("retailerName", "retailerName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToParty", "shipToParty", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToName", "shipToName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bundleType", "bundleType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bundleName", "bundleName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryDate", "deliveryDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliverySlot", "deliverySlot", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderRefNo", "orderRefNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("orderSummary", "orderSummary", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String retailerCode;

    @Nullable
    final String retailerName;

    @Nullable
    final String shipToParty;

    @Nullable
    final String shipToName;

    @Nullable
    final String bundleType;

    @Nullable
    final String bundleName;

    @Nullable
    final String deliveryDate;

    @Nullable
    final String deliverySlot;

    @Nullable
    final String orderRefNo;

    @Nullable
    final OrderSummary orderSummary;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public BpdRetailerRequest(@Nonnull String __typename, @Nullable String retailerCode,
        @Nullable String retailerName, @Nullable String shipToParty, @Nullable String shipToName,
        @Nullable String bundleType, @Nullable String bundleName, @Nullable String deliveryDate,
        @Nullable String deliverySlot, @Nullable String orderRefNo,
        @Nullable OrderSummary orderSummary) {
      // Only __typename is checked; every other argument may be null and is stored unchanged.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.retailerCode = retailerCode;
      this.retailerName = retailerName;
      this.shipToParty = shipToParty;
      this.shipToName = shipToName;
      this.bundleType = bundleType;
      this.bundleName = bundleName;
      this.deliveryDate = deliveryDate;
      this.deliverySlot = deliverySlot;
      this.orderRefNo = orderRefNo;
      this.orderSummary = orderSummary;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String retailerCode() {
      return this.retailerCode;
    }

    @Nullable
    public String retailerName() {
      return this.retailerName;
    }

    @Nullable
    public String shipToParty() {
      return this.shipToParty;
    }

    @Nullable
    public String shipToName() {
      return this.shipToName;
    }

    @Nullable
    public String bundleType() {
      return this.bundleType;
    }

    @Nullable
    public String bundleName() {
      return this.bundleName;
    }

    /**
     * deliveryDate and deliverySlot are stored as raw strings; no date parsing happens in this
     * class.
     */
    @Nullable
    public String deliveryDate() {
      return this.deliveryDate;
    }

    @Nullable
    public String deliverySlot() {
      return this.deliverySlot;
    }

    @Nullable
    public String orderRefNo() {
      return this.orderRefNo;
    }

    @Nullable
    public OrderSummary orderSummary() {
      return this.orderSummary;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], retailerCode);
          writer.writeString($responseFields[2], retailerName);
          writer.writeString($responseFields[3], shipToParty);
          writer.writeString($responseFields[4], shipToName);
          writer.writeString($responseFields[5], bundleType);
          writer.writeString($responseFields[6], bundleName);
          writer.writeString($responseFields[7], deliveryDate);
          writer.writeString($responseFields[8], deliverySlot);
          writer.writeString($responseFields[9], orderRefNo);
          // Like the root field, a null summary is written with a null marshaller rather than
          // calling marshaller() on null.
          writer.writeObject($responseFields[10], orderSummary != null ? orderSummary.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BpdRetailerRequest{"
          + "__typename=" + __typename + ", "
          + "retailerCode=" + retailerCode + ", "
          + "retailerName=" + retailerName + ", "
          + "shipToParty=" + shipToParty + ", "
          + "shipToName=" + shipToName + ", "
          + "bundleType=" + bundleType + ", "
          + "bundleName=" + bundleName + ", "
          + "deliveryDate=" + deliveryDate + ", "
          + "deliverySlot=" + deliverySlot + ", "
          + "orderRefNo=" + orderRefNo + ", "
          + "orderSummary=" + orderSummary
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BpdRetailerRequest) {
        BpdRetailerRequest that = (BpdRetailerRequest) o;
        // Compares all eleven fields. The nested summary is compared with OrderSummary.equals, so
        // equality goes down through the detail list too.
        return this.__typename.equals(that.__typename)
         && ((this.retailerCode == null) ? (that.retailerCode == null) : this.retailerCode.equals(that.retailerCode))
         && ((this.retailerName == null) ? (that.retailerName == null) : this.retailerName.equals(that.retailerName))
         && ((this.shipToParty == null) ? (that.shipToParty == null) : this.shipToParty.equals(that.shipToParty))
         && ((this.shipToName == null) ? (that.shipToName == null) : this.shipToName.equals(that.shipToName))
         && ((this.bundleType == null) ? (that.bundleType == null) : this.bundleType.equals(that.bundleType))
         && ((this.bundleName == null) ? (that.bundleName == null) : this.bundleName.equals(that.bundleName))
         && ((this.deliveryDate == null) ? (that.deliveryDate == null) : this.deliveryDate.equals(that.deliveryDate))
         && ((this.deliverySlot == null) ? (that.deliverySlot == null) : this.deliverySlot.equals(that.deliverySlot))
         && ((this.orderRefNo == null) ? (that.orderRefNo == null) : this.orderRefNo.equals(that.orderRefNo))
         && ((this.orderSummary == null) ? (that.orderSummary == null) : this.orderSummary.equals(that.orderSummary));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR fold as the other classes, over eleven fields in declaration order;
      // changing the order changes the hash but not equality.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (retailerCode == null) ? 0 : retailerCode.hashCode();
        h *= 1000003;
        h ^= (retailerName == null) ? 0 : retailerName.hashCode();
        h *= 1000003;
        h ^= (shipToParty == null) ? 0 : shipToParty.hashCode();
        h *= 1000003;
        h ^= (shipToName == null) ? 0 : shipToName.hashCode();
        h *= 1000003;
        h ^= (bundleType == null) ? 0 : bundleType.hashCode();
        h *= 1000003;
        h ^= (bundleName == null) ? 0 : bundleName.hashCode();
        h *= 1000003;
        h ^= (deliveryDate == null) ? 0 : deliveryDate.hashCode();
        h *= 1000003;
        h ^= (deliverySlot == null) ? 0 : deliverySlot.hashCode();
        h *= 1000003;
        h ^= (orderRefNo == null) ? 0 : orderRefNo.hashCode();
        h *= 1000003;
        h ^= (orderSummary == null) ? 0 : orderSummary.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<BpdRetailerRequest> {
      /**
       * Kept for the life of this mapper and used for the single nested summary read below.
       */
      final OrderSummary.Mapper orderSummaryFieldMapper = new OrderSummary.Mapper();

      @Override
      public BpdRetailerRequest map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String retailerCode = reader.readString($responseFields[1]);
        final String retailerName = reader.readString($responseFields[2]);
        final String shipToParty = reader.readString($responseFields[3]);
        final String shipToName = reader.readString($responseFields[4]);
        final String bundleType = reader.readString($responseFields[5]);
        final String bundleName = reader.readString($responseFields[6]);
        final String deliveryDate = reader.readString($responseFields[7]);
        final String deliverySlot = reader.readString($responseFields[8]);
        final String orderRefNo = reader.readString($responseFields[9]);
        // The callback runs only when the reader asks for the nested object's contents, and its
        // result becomes the orderSummary argument.
        final OrderSummary orderSummary = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<OrderSummary>() {
          @Override
          public OrderSummary read(ResponseReader reader) {
            return orderSummaryFieldMapper.map(reader);
          }
        });
        return new BpdRetailerRequest(__typename, retailerCode, retailerName, shipToParty, shipToName, bundleType, bundleName, deliveryDate, deliverySlot, orderRefNo, orderSummary);
      }
    }
  }

  /**
   * Totals for one retailer request plus per-line detail records. Note the mixed types: most
   * totals are Double, totalItemCount is Integer, and totalQuantity is a String.
   */
  public static class OrderSummary {
    /**
     * Types here decide which reader and writer method each index uses: forDouble pairs with
     * readDouble and writeDouble, forInt with readInt and writeInt, and forString with readString
     * and writeString. Changing a type here means changing the mapper and marshaller lines with
     * the same index.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalDry", "totalDry", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalLiquid", "totalLiquid", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalBlocks", "totalBlocks", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalItemCount", "totalItemCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("totalQuantity", "totalQuantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalCost", "totalCost", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalMT", "totalMT", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("OrderSummaryDetail", "OrderSummaryDetail", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final Double totalDry;

    @Nullable
    final Double totalLiquid;

    @Nullable
    final Double totalBlocks;

    @Nullable
    final Integer totalItemCount;

    /**
     * Held as text, not as a number, so callers that need arithmetic must parse it themselves.
     */
    @Nullable
    final String totalQuantity;

    @Nullable
    final Double totalCost;

    @Nullable
    final Double totalMT;

    @Nullable
    final List<OrderSummaryDetail> OrderSummaryDetail;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public OrderSummary(@Nonnull String __typename, @Nullable Double totalDry,
        @Nullable Double totalLiquid, @Nullable Double totalBlocks, @Nullable Integer totalItemCount,
        @Nullable String totalQuantity, @Nullable Double totalCost, @Nullable Double totalMT,
        @Nullable List<OrderSummaryDetail> OrderSummaryDetail) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totalDry = totalDry;
      this.totalLiquid = totalLiquid;
      this.totalBlocks = totalBlocks;
      this.totalItemCount = totalItemCount;
      this.totalQuantity = totalQuantity;
      this.totalCost = totalCost;
      this.totalMT = totalMT;
      this.OrderSummaryDetail = OrderSummaryDetail;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Double totalDry() {
      return this.totalDry;
    }

    @Nullable
    public Double totalLiquid() {
      return this.totalLiquid;
    }

    @Nullable
    public Double totalBlocks() {
      return this.totalBlocks;
    }

    @Nullable
    public Integer totalItemCount() {
      return this.totalItemCount;
    }

    @Nullable
    public String totalQuantity() {
      return this.totalQuantity;
    }

    @Nullable
    public Double totalCost() {
      return this.totalCost;
    }

    @Nullable
    public Double totalMT() {
      return this.totalMT;
    }

    @Nullable
    public List<OrderSummaryDetail> OrderSummaryDetail() {
      return this.OrderSummaryDetail;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], totalDry);
          writer.writeDouble($responseFields[2], totalLiquid);
          writer.writeDouble($responseFields[3], totalBlocks);
          // totalItemCount is the only Integer in this class and is written with writeInt,
          // matching the forInt entry at index 4.
          writer.writeInt($responseFields[4], totalItemCount);
          writer.writeString($responseFields[5], totalQuantity);
          writer.writeDouble($responseFields[6], totalCost);
          writer.writeDouble($responseFields[7], totalMT);
          // Same per-element cast as in GetBpdRetailerRequest: every list element must be an
          // OrderSummaryDetail.
          writer.writeList($responseFields[8], OrderSummaryDetail, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((OrderSummaryDetail) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OrderSummary{"
          + "__typename=" + __typename + ", "
          + "totalDry=" + totalDry + ", "
          + "totalLiquid=" + totalLiquid + ", "
          + "totalBlocks=" + totalBlocks + ", "
          + "totalItemCount=" + totalItemCount + ", "
          + "totalQuantity=" + totalQuantity + ", "
          + "totalCost=" + totalCost + ", "
          + "totalMT=" + totalMT + ", "
          + "OrderSummaryDetail=" + OrderSummaryDetail
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OrderSummary) {
        OrderSummary that = (OrderSummary) o;
        // Double fields use Double.equals, so two NaN values count as equal while 0.0 and -0.0 do
        // not. The detail list is compared element by element in order.
        return this.__typename.equals(that.__typename)
         && ((this.totalDry == null) ? (that.totalDry == null) : this.totalDry.equals(that.totalDry))
         && ((this.totalLiquid == null) ? (that.totalLiquid == null) : this.totalLiquid.equals(that.totalLiquid))
         && ((this.totalBlocks == null) ? (that.totalBlocks == null) : this.totalBlocks.equals(that.totalBlocks))
         && ((this.totalItemCount == null) ? (that.totalItemCount == null) : this.totalItemCount.equals(that.totalItemCount))
         && ((this.totalQuantity == null) ? (that.totalQuantity == null) : this.totalQuantity.equals(that.totalQuantity))
         && ((this.totalCost == null) ? (that.totalCost == null) : this.totalCost.equals(that.totalCost))
         && ((this.totalMT == null) ? (that.totalMT == null) : this.totalMT.equals(that.totalMT))
         && ((this.OrderSummaryDetail == null) ? (that.OrderSummaryDetail == null) : this.OrderSummaryDetail.equals(that.OrderSummaryDetail));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Nine fields folded in declaration order. Double.hashCode is consistent with Double.equals,
      // so equal objects get equal hashes even in the NaN and -0.0 cases.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (totalDry == null) ? 0 : totalDry.hashCode();
        h *= 1000003;
        h ^= (totalLiquid == null) ? 0 : totalLiquid.hashCode();
        h *= 1000003;
        h ^= (totalBlocks == null) ? 0 : totalBlocks.hashCode();
        h *= 1000003;
        h ^= (totalItemCount == null) ? 0 : totalItemCount.hashCode();
        h *= 1000003;
        h ^= (totalQuantity == null) ? 0 : totalQuantity.hashCode();
        h *= 1000003;
        h ^= (totalCost == null) ? 0 : totalCost.hashCode();
        h *= 1000003;
        h ^= (totalMT == null) ? 0 : totalMT.hashCode();
        h *= 1000003;
        h ^= (OrderSummaryDetail == null) ? 0 : OrderSummaryDetail.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<OrderSummary> {
      /**
       * Created once per OrderSummary.Mapper and shared by every element of the detail list.
       */
      final OrderSummaryDetail.Mapper orderSummaryDetailFieldMapper = new OrderSummaryDetail.Mapper();

      @Override
      public OrderSummary map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double totalDry = reader.readDouble($responseFields[1]);
        final Double totalLiquid = reader.readDouble($responseFields[2]);
        final Double totalBlocks = reader.readDouble($responseFields[3]);
        // The Integer is read with readInt to match the forInt entry at index 4.
        final Integer totalItemCount = reader.readInt($responseFields[4]);
        final String totalQuantity = reader.readString($responseFields[5]);
        final Double totalCost = reader.readDouble($responseFields[6]);
        final Double totalMT = reader.readDouble($responseFields[7]);
        // Each list item is mapped by the shared orderSummaryDetailFieldMapper, keeping the
        // response's order.
        final List<OrderSummaryDetail> OrderSummaryDetail = reader.readList($responseFields[8], new ResponseReader.ListReader<OrderSummaryDetail>() {
          @Override
          public OrderSummaryDetail read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<OrderSummaryDetail>() {
              @Override
              public OrderSummaryDetail read(ResponseReader reader) {
                return orderSummaryDetailFieldMapper.map(reader);
              }
            });
          }
        });
        return new OrderSummary(__typename, totalDry, totalLiquid, totalBlocks, totalItemCount, totalQuantity, totalCost, totalMT, OrderSummaryDetail);
      }
    }
  }

  /**
   * One detail line inside an order summary. It is the deepest level of the tree and has no nested
   * objects or lists.
   */
  public static class OrderSummaryDetail {
    /**
     * Ten entries addressed by index 0 to 9 in both the mapper and marshaller. Qty is a String
     * while cost and the quantity-like numbers are Double, and count is Integer.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sapCode", "sapCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customerName", "customerName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("count", "count", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Qty", "Qty", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("cost", "cost", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("dry", "dry", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("liquid", "liquid", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("blocks", "blocks", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalMT", "totalMT", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String sapCode;

    @Nullable
    final String customerName;

    @Nullable
    final Integer count;

    /**
     * The field keeps the capitalised GraphQL name "Qty" because it must match the response key
     * exactly, and it holds text rather than a number.
     */
    @Nullable
    final String Qty;

    @Nullable
    final Double cost;

    @Nullable
    final Double dry;

    @Nullable
    final Double liquid;

    @Nullable
    final Double blocks;

    @Nullable
    final Double totalMT;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public OrderSummaryDetail(@Nonnull String __typename, @Nullable String sapCode,
        @Nullable String customerName, @Nullable Integer count, @Nullable String Qty,
        @Nullable Double cost, @Nullable Double dry, @Nullable Double liquid,
        @Nullable Double blocks, @Nullable Double totalMT) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.sapCode = sapCode;
      this.customerName = customerName;
      this.count = count;
      this.Qty = Qty;
      this.cost = cost;
      this.dry = dry;
      this.liquid = liquid;
      this.blocks = blocks;
      this.totalMT = totalMT;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String sapCode() {
      return this.sapCode;
    }

    @Nullable
    public String customerName() {
      return this.customerName;
    }

    @Nullable
    public Integer count() {
      return this.count;
    }

    @Nullable
    public String Qty() {
      return this.Qty;
    }

    @Nullable
    public Double cost() {
      return this.cost;
    }

    @Nullable
    public Double dry() {
      return this.dry;
    }

    @Nullable
    public Double liquid() {
      return this.liquid;
    }

    @Nullable
    public Double blocks() {
      return this.blocks;
    }

    @Nullable
    public Double totalMT() {
      return this.totalMT;
    }

    /**
     * Writes all ten fields in table order; nullable fields are written even when null, using the
     * writer method that matches each entry's type.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], sapCode);
          writer.writeString($responseFields[2], customerName);
          writer.writeInt($responseFields[3], count);
          writer.writeString($responseFields[4], Qty);
          writer.writeDouble($responseFields[5], cost);
          writer.writeDouble($responseFields[6], dry);
          writer.writeDouble($responseFields[7], liquid);
          writer.writeDouble($responseFields[8], blocks);
          writer.writeDouble($responseFields[9], totalMT);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OrderSummaryDetail{"
          + "__typename=" + __typename + ", "
          + "sapCode=" + sapCode + ", "
          + "customerName=" + customerName + ", "
          + "count=" + count + ", "
          + "Qty=" + Qty + ", "
          + "cost=" + cost + ", "
          + "dry=" + dry + ", "
          + "liquid=" + liquid + ", "
          + "blocks=" + blocks + ", "
          + "totalMT=" + totalMT
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OrderSummaryDetail) {
        OrderSummaryDetail that = (OrderSummaryDetail) o;
        // Compares all ten fields with the same null-safe pattern. Because there are no nested
        // objects, equality stops at this level.
        return this.__typename.equals(that.__typename)
         && ((this.sapCode == null) ? (that.sapCode == null) : this.sapCode.equals(that.sapCode))
         && ((this.customerName == null) ? (that.customerName == null) : this.customerName.equals(that.customerName))
         && ((this.count == null) ? (that.count == null) : this.count.equals(that.count))
         && ((this.Qty == null) ? (that.Qty == null) : this.Qty.equals(that.Qty))
         && ((this.cost == null) ? (that.cost == null) : this.cost.equals(that.cost))
         && ((this.dry == null) ? (that.dry == null) : this.dry.equals(that.dry))
         && ((this.liquid == null) ? (that.liquid == null) : this.liquid.equals(that.liquid))
         && ((this.blocks == null) ? (that.blocks == null) : this.blocks.equals(that.blocks))
         && ((this.totalMT == null) ? (that.totalMT == null) : this.totalMT.equals(that.totalMT));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-and-XOR fold over ten fields; for example an all-null record with
        // type-name hash t starts as 1000003 ^ t before the remaining nine steps.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (sapCode == null) ? 0 : sapCode.hashCode();
        h *= 1000003;
        h ^= (customerName == null) ? 0 : customerName.hashCode();
        h *= 1000003;
        h ^= (count == null) ? 0 : count.hashCode();
        h *= 1000003;
        h ^= (Qty == null) ? 0 : Qty.hashCode();
        h *= 1000003;
        h ^= (cost == null) ? 0 : cost.hashCode();
        h *= 1000003;
        h ^= (dry == null) ? 0 : dry.hashCode();
        h *= 1000003;
        h ^= (liquid == null) ? 0 : liquid.hashCode();
        h *= 1000003;
        h ^= (blocks == null) ? 0 : blocks.hashCode();
        h *= 1000003;
        h ^= (totalMT == null) ? 0 : totalMT.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless leaf mapper: it has no child mappers, so one instance can be reused for any number
     * of list items.
     */
    public static final class Mapper implements ResponseFieldMapper<OrderSummaryDetail> {
      @Override
      public OrderSummaryDetail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String sapCode = reader.readString($responseFields[1]);
        final String customerName = reader.readString($responseFields[2]);
        final Integer count = reader.readInt($responseFields[3]);
        final String Qty = reader.readString($responseFields[4]);
        final Double cost = reader.readDouble($responseFields[5]);
        final Double dry = reader.readDouble($responseFields[6]);
        final Double liquid = reader.readDouble($responseFields[7]);
        final Double blocks = reader.readDouble($responseFields[8]);
        final Double totalMT = reader.readDouble($responseFields[9]);
        // Passes the values to the constructor, which throws if __typename came back null.
        return new OrderSummaryDetail(__typename, sapCode, customerName, count, Qty, cost, dry, liquid, blocks, totalMT);
      }
    }
  }
}
