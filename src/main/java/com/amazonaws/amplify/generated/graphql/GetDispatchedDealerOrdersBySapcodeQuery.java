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
 * In the Query type parameters, the first two are the raw data type and the type returned by
 * wrapData; both are Data here, so no separate wrapper class exists, and Variables is the third.
 */
public final class GetDispatchedDealerOrdersBySapcodeQuery implements Query<GetDispatchedDealerOrdersBySapcodeQuery.Data, GetDispatchedDealerOrdersBySapcodeQuery.Data, GetDispatchedDealerOrdersBySapcodeQuery.Variables> {
  public static final String OPERATION_DEFINITION = "query GetDispatchedDealerOrdersBySapcode($sortColumn: String, $sapCode: String, $filterBy: String, $pageNo: Int, $dashboardFlag: String) {\n"
      + "  getDispatchedDealerOrdersBySapcode(sortColumn: $sortColumn, sapCode: $sapCode, filterBy: $filterBy, pageNo: $pageNo, dashboardFlag: $dashboardFlag) {\n"
      + "    __typename\n"
      + "    dispatchOrders {\n"
      + "      __typename\n"
      + "      shipToId\n"
      + "      shipToName\n"
      + "      shipFromName\n"
      + "      productId\n"
      + "      productAlias\n"
      + "      totalOrderQuantity\n"
      + "      vehicleNumber\n"
      + "      dispatchSource\n"
      + "      transporterName\n"
      + "      entityName\n"
      + "      customerId\n"
      + "      customerName\n"
      + "      gpsStatus\n"
      + "      incoTerm\n"
      + "      lrNo\n"
      + "      salesReturn\n"
      + "      delivered\n"
      + "      defer\n"
      + "      role\n"
      + "      feedbackDetail {\n"
      + "        __typename\n"
      + "        responseMessage\n"
      + "        feedbackId\n"
      + "        orderIdSAP\n"
      + "        rating\n"
      + "        feedbackOption\n"
      + "        feedbackComment\n"
      + "        feedbackOptionId\n"
      + "        diNo\n"
      + "        sapCode\n"
      + "        invoiceNumber\n"
      + "        dispatchSource\n"
      + "      }\n"
      + "      orderDetails {\n"
      + "        __typename\n"
      + "        sapOrderId\n"
      + "        orderPlacedDate\n"
      + "        orderUserDetails {\n"
      + "          __typename\n"
      + "          customerId\n"
      + "          customerName\n"
      + "          retailerCode\n"
      + "          retailerName\n"
      + "          shipToAddress1\n"
      + "          shipToAddress2\n"
      + "          shipToAddress3\n"
      + "          pinCode\n"
      + "          retailer1Quantity\n"
      + "          dispatchedQuantity\n"
      + "          totalOrderQuantity\n"
      + "          invoiceDate\n"
      + "          invoiceNumber\n"
      + "          eta\n"
      + "          epodStatus\n"
      + "          isDefer\n"
      + "          selfOrder\n"
      + "          shipFromId\n"
      + "          shipFromName\n"
      + "          diNo\n"
      + "          liId\n"
      + "          geofenceEntryDateTime\n"
      + "          transporterName\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Same string object as OPERATION_DEFINITION; no fragments are appended, so queryDocument()
   * returns the definition unchanged.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance for all queries of this type; the name it returns must equal the operation
   * name that follows the query keyword in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetDispatchedDealerOrdersBySapcode";
    }
  };

  /**
   * Set once in the constructor and final, so an instance always sends the same variable values;
   * to ask for another page or another sapCode, build a new query object.
   */
  private final GetDispatchedDealerOrdersBySapcodeQuery.Variables variables;

  /**
   * Arguments go straight into a new Variables object without any checks, so passing five nulls
   * gives a query whose variables are all null.
   */
  public GetDispatchedDealerOrdersBySapcodeQuery(@Nullable String sortColumn,
      @Nullable String sapCode, @Nullable String filterBy, @Nullable Integer pageNo,
      @Nullable String dashboardFlag) {
    variables = new GetDispatchedDealerOrdersBySapcodeQuery.Variables(sortColumn, sapCode, filterBy, pageNo, dashboardFlag);
  }

  /**
   * Returns one fixed identifier string for this operation. It does not depend on the variables,
   * so every instance reports the same value.
   */
  @Override
  public String operationId() {
    return "cf3cddac29dc9d44c3b1a40ac955c50a087a76c106b6a925c46882249799880f";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetDispatchedDealerOrdersBySapcodeQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new root mapper on each call. Constructing Data.Mapper also constructs the whole
   * chain of nested mappers, one per response class, and those are reused for every element that
   * the mapper reads.
   */
  @Override
  public ResponseFieldMapper<GetDispatchedDealerOrdersBySapcodeQuery.Data> responseFieldMapper() {
    return new GetDispatchedDealerOrdersBySapcodeQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The raw and wrapped data types are both Data, so this step hands back its argument unchanged,
   * null included.
   */
  @Override
  public GetDispatchedDealerOrdersBySapcodeQuery.Data wrapData(GetDispatchedDealerOrdersBySapcodeQuery.Data data) {
    return data;
  }

  /**
   * Every variable starts as null, and any setter that is not called leaves its variable null in
   * the built query.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable and not synchronized. Each setter overwrites the earlier value and returns this for
   * chaining, and build() can be called more than once to create separate queries from the same
   * settings.
   */
  public static final class Builder {
    @Nullable
    private String sortColumn;

    @Nullable
    private String sapCode;

    @Nullable
    private String filterBy;

    @Nullable
    private Integer pageNo;

    @Nullable
    private String dashboardFlag;

    Builder() {
    }

    public Builder sortColumn(@Nullable String sortColumn) {
      this.sortColumn = sortColumn;
      return this;
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public Builder filterBy(@Nullable String filterBy) {
      this.filterBy = filterBy;
      return this;
    }

    /**
     * No range check happens here or in Variables, so zero, negative or null page numbers are sent
     * exactly as given.
     */
    public Builder pageNo(@Nullable Integer pageNo) {
      this.pageNo = pageNo;
      return this;
    }

    public Builder dashboardFlag(@Nullable String dashboardFlag) {
      this.dashboardFlag = dashboardFlag;
      return this;
    }

    /**
     * Passes the values by position in the order sortColumn, sapCode, filterBy, pageNo,
     * dashboardFlag, which is the constructor's parameter order. Four of them are Strings, so
     * swapping two would still compile and would send values under the wrong variable names.
     */
    public GetDispatchedDealerOrdersBySapcodeQuery build() {
      return new GetDispatchedDealerOrdersBySapcodeQuery(sortColumn, sapCode, filterBy, pageNo, dashboardFlag);
    }
  }

  /**
   * Holds each variable twice: in typed final fields, read by the accessors and the marshaller,
   * and in valueMap, read through the generic valueMap() method. The constructor fills both in one
   * pass and neither is written again, so they cannot drift apart.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String sortColumn;

    @Nullable
    private final String sapCode;

    @Nullable
    private final String filterBy;

    @Nullable
    private final Integer pageNo;

    @Nullable
    private final String dashboardFlag;

    /**
     * A LinkedHashMap keeps insertion order, so iterating it yields sortColumn, sapCode, filterBy,
     * pageNo, dashboardFlag. The transient modifier keeps it out of default Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so code outside this package gets a Variables only through the query
     * constructor or the Builder.
     */
    Variables(@Nullable String sortColumn, @Nullable String sapCode, @Nullable String filterBy,
        @Nullable Integer pageNo, @Nullable String dashboardFlag) {
      this.sortColumn = sortColumn;
      this.sapCode = sapCode;
      this.filterBy = filterBy;
      this.pageNo = pageNo;
      this.dashboardFlag = dashboardFlag;
      // Keys are put even when the value is null, so the map always holds exactly five entries.
      // For example, with sapCode null, containsKey("sapCode") is true and get("sapCode") returns
      // null.
      this.valueMap.put("sortColumn", sortColumn);
      this.valueMap.put("sapCode", sapCode);
      this.valueMap.put("filterBy", filterBy);
      this.valueMap.put("pageNo", pageNo);
      this.valueMap.put("dashboardFlag", dashboardFlag);
    }

    @Nullable
    public String sortColumn() {
      return sortColumn;
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    @Nullable
    public String filterBy() {
      return filterBy;
    }

    @Nullable
    public Integer pageNo() {
      return pageNo;
    }

    @Nullable
    public String dashboardFlag() {
      return dashboardFlag;
    }

    /**
     * Wraps the live map in a read-only view rather than copying it. The map is written only in
     * the constructor, so the view never changes after that.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Each call returns a new marshaller that reads the final fields, so it can be used at any
     * time after construction.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes all five variables, nulls included, under the same names as the $ variables in
          // OPERATION_DEFINITION. pageNo alone goes through writeInt because the query declares it
          // as Int.
          writer.writeString("sortColumn", sortColumn);
          writer.writeString("sapCode", sapCode);
          writer.writeString("filterBy", filterBy);
          writer.writeInt("pageNo", pageNo);
          writer.writeString("dashboardFlag", dashboardFlag);
        }
      };
    }
  }

  /**
   * Root of the response tree. It holds the single top-level field, which may be null because its
   * descriptor marks it optional.
   */
  public static class Data implements Operation.Data {
    /**
     * One optional object field whose five arguments are each a two-entry map with kind Variable
     * and a variableName. This tells the runtime to take each argument's value from the Variables
     * entry of that name instead of from a literal. The initial capacity of 5 matches the five
     * arguments, and the capacity of 2 matches each inner map's two keys.
     */
    static final ResponseField[] $responseFields = {ResponseField.forObject("getDispatchedDealerOrdersBySapcode", "getDispatchedDealerOrdersBySapcode", new UnmodifiableMapBuilder<String, Object>(5).put("sortColumn", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "sortColumn").build()).put("sapCode", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "sapCode").build()).put("pageNo", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "pageNo").build()).put("filterBy", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "filterBy").build()).put("dashboardFlag", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "dashboardFlag").build()).build(), true, Collections.<ResponseField.Condition>emptyList())};

    @Nullable
    final GetDispatchedDealerOrdersBySapcode getDispatchedDealerOrdersBySapcode;

    /**
     * Cached on first use. volatile lets a string written by one thread be seen in full by
     * another, and because every input is final, two threads racing to fill it build equal
     * strings.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a legal hash value, so $hashCode alone cannot tell
     * "not computed yet" apart from a computed 0.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetDispatchedDealerOrdersBySapcode getDispatchedDealerOrdersBySapcode) {
      this.getDispatchedDealerOrdersBySapcode = getDispatchedDealerOrdersBySapcode;
    }

    @Nullable
    public GetDispatchedDealerOrdersBySapcode getDispatchedDealerOrdersBySapcode() {
      return this.getDispatchedDealerOrdersBySapcode;
    }

    /**
     * When the top-level field is null, null is passed in place of a nested marshaller, so the
     * writer records a null field and does not call into a missing object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], getDispatchedDealerOrdersBySapcode != null ? getDispatchedDealerOrdersBySapcode.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Embeds the nested object's own toString, so the first call builds and caches strings at
      // every level of the tree below it.
      if ($toString == null) {
        $toString = "Data{"
          + "getDispatchedDealerOrdersBySapcode=" + getDispatchedDealerOrdersBySapcode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Identity check first, then a null-safe comparison of the one field; two Data objects that
      // both hold null are equal.
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.getDispatchedDealerOrdersBySapcode == null) ? (that.getDispatchedDealerOrdersBySapcode == null) : this.getDispatchedDealerOrdersBySapcode.equals(that.getDispatchedDealerOrdersBySapcode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003 and XORs in the field's hash, with null counting as 0.
      // With a null field the result is 1 * 1000003 ^ 0 = 1000003. $hashCode is written before the
      // volatile flag, so a thread that sees the flag set also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getDispatchedDealerOrdersBySapcode == null) ? 0 : getDispatchedDealerOrdersBySapcode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one nested mapper, created together with this Data.Mapper and reused on each call to
     * map.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetDispatchedDealerOrdersBySapcode.Mapper getDispatchedDealerOrdersBySapcodeFieldMapper = new GetDispatchedDealerOrdersBySapcode.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader only forwards to the stored nested mapper. The reader calls
        // it with a reader placed on the nested object's own fields, so the nested mapper uses its
        // own $responseFields indices, not the indices of Data.
        final GetDispatchedDealerOrdersBySapcode getDispatchedDealerOrdersBySapcode = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetDispatchedDealerOrdersBySapcode>() {
          @Override
          public GetDispatchedDealerOrdersBySapcode read(ResponseReader reader) {
            return getDispatchedDealerOrdersBySapcodeFieldMapper.map(reader);
          }
        });
        // A Data is built whether or not the top-level object came back, so callers have to
        // null-check getDispatchedDealerOrdersBySapcode().
        return new Data(getDispatchedDealerOrdersBySapcode);
      }
    }
  }

  /**
   * Top-level result: a required __typename and an optional list of dispatch orders. The list
   * reference is stored as passed, and hashCode and toString are cached, so the list must not be
   * changed after construction or those cached results go stale.
   */
  public static class GetDispatchedDealerOrdersBySapcode {
    /**
     * Index 0 is __typename, marked non-optional by false; index 1 is the optional dispatchOrders
     * list. The mapper and the marshaller both address fields by these indices.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("dispatchOrders", "dispatchOrders", null, true, Collections.<ResponseField.Condition>emptyList())};

    @Nonnull
    final String __typename;

    @Nullable
    final List<DispatchOrder> dispatchOrders;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetDispatchedDealerOrdersBySapcode(@Nonnull String __typename,
        @Nullable List<DispatchOrder> dispatchOrders) {
      // Utils.checkNotNull rejects a null __typename with the message shown. A response without it
      // therefore fails inside the mapper instead of producing a half-filled object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.dispatchOrders = dispatchOrders;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<DispatchOrder> dispatchOrders() {
      return this.dispatchOrders;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each element is cast to DispatchOrder and written through its own marshaller; a list
          // holding any other type fails here with ClassCastException.
          writer.writeList($responseFields[1], dispatchOrders, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((DispatchOrder) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetDispatchedDealerOrdersBySapcode{"
          + "__typename=" + __typename + ", "
          + "dispatchOrders=" + dispatchOrders
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetDispatchedDealerOrdersBySapcode) {
        GetDispatchedDealerOrdersBySapcode that = (GetDispatchedDealerOrdersBySapcode) o;
        // __typename is compared directly because the constructor guarantees it is non-null. The
        // list is compared with List.equals, element by element in order, so the same orders in a
        // different sequence are not equal.
        return this.__typename.equals(that.__typename)
         && ((this.dispatchOrders == null) ? (that.dispatchOrders == null) : this.dispatchOrders.equals(that.dispatchOrders));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Gives h = ((1 * 1000003) ^ typenameHash) * 1000003 ^ listHash. int multiplication wraps
      // without error: for example, 1000003 * 1000003 as an int is -721379959, which is still a
      // valid hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (dispatchOrders == null) ? 0 : dispatchOrders.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One DispatchOrder.Mapper is shared by every element of the list. This works because that
     * mapper keeps only its own nested mappers and no state for each element.
     */
    public static final class Mapper implements ResponseFieldMapper<GetDispatchedDealerOrdersBySapcode> {
      final DispatchOrder.Mapper dispatchOrderFieldMapper = new DispatchOrder.Mapper();

      @Override
      public GetDispatchedDealerOrdersBySapcode map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // For each item, listItemReader.readObject passes a reader for that element's fields to
        // dispatchOrderFieldMapper, and the results are collected in the order the items are read.
        final List<DispatchOrder> dispatchOrders = reader.readList($responseFields[1], new ResponseReader.ListReader<DispatchOrder>() {
          @Override
          public DispatchOrder read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<DispatchOrder>() {
              @Override
              public DispatchOrder read(ResponseReader reader) {
                return dispatchOrderFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetDispatchedDealerOrdersBySapcode(__typename, dispatchOrders);
      }
    }
  }

  /**
   * One dispatch order row with 22 response fields: plain string attributes, three tri-state
   * Boolean flags, an optional feedback object and an optional list of order details.
   * totalOrderQuantity arrives as a String, so any arithmetic on it needs parsing by the caller.
   */
  public static class DispatchOrder {
    /**
     * Indices run from 0 to 21 in the order of the query's selection. Strings sit at 0 to 15 and
     * at 19, Booleans at 16 to 18 (salesReturn, delivered, defer), the feedback object at 20 and
     * the order-details list at 21. The mapper and the marshaller both use these literal indices,
     * so inserting a field shifts every later index in both places.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("shipToId", "shipToId", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("shipToName", "shipToName", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("shipFromName", "shipFromName", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("productId", "productId", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("productAlias", "productAlias", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("totalOrderQuantity", "totalOrderQuantity", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("vehicleNumber", "vehicleNumber", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("dispatchSource", "dispatchSource", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("transporterName", "transporterName", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("entityName", "entityName", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("customerId", "customerId", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("customerName", "customerName", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("gpsStatus", "gpsStatus", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("incoTerm", "incoTerm", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("lrNo", "lrNo", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("salesReturn", "salesReturn", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("delivered", "delivered", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("defer", "defer", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("role", "role", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("feedbackDetail", "feedbackDetail", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("orderDetails", "orderDetails", null, true, Collections.<ResponseField.Condition>emptyList())};

    @Nonnull
    final String __typename;

    @Nullable
    final String shipToId;

    @Nullable
    final String shipToName;

    @Nullable
    final String shipFromName;

    @Nullable
    final String productId;

    @Nullable
    final String productAlias;

    @Nullable
    final String totalOrderQuantity;

    @Nullable
    final String vehicleNumber;

    @Nullable
    final String dispatchSource;

    @Nullable
    final String transporterName;

    @Nullable
    final String entityName;

    @Nullable
    final String customerId;

    @Nullable
    final String customerName;

    @Nullable
    final String gpsStatus;

    @Nullable
    final String incoTerm;

    @Nullable
    final String lrNo;

    /**
     * Boolean rather than boolean keeps a null from the server apart from false; the same holds
     * for delivered and defer below.
     */
    @Nullable
    final Boolean salesReturn;

    @Nullable
    final Boolean delivered;

    @Nullable
    final Boolean defer;

    @Nullable
    final String role;

    /**
     * May be null, and the marshaller checks for that before asking it for a marshaller.
     */
    @Nullable
    final FeedbackDetail feedbackDetail;

    @Nullable
    final List<OrderDetail> orderDetails;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Takes all 22 values in $responseFields order. Only __typename is checked; every other value,
     * including the nested object and the list, is stored as passed.
     */
    public DispatchOrder(@Nonnull String __typename, @Nullable String shipToId,
        @Nullable String shipToName, @Nullable String shipFromName, @Nullable String productId,
        @Nullable String productAlias, @Nullable String totalOrderQuantity,
        @Nullable String vehicleNumber, @Nullable String dispatchSource,
        @Nullable String transporterName, @Nullable String entityName, @Nullable String customerId,
        @Nullable String customerName, @Nullable String gpsStatus, @Nullable String incoTerm,
        @Nullable String lrNo, @Nullable Boolean salesReturn, @Nullable Boolean delivered,
        @Nullable Boolean defer, @Nullable String role, @Nullable FeedbackDetail feedbackDetail,
        @Nullable List<OrderDetail> orderDetails) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.shipToId = shipToId;
      this.shipToName = shipToName;
      this.shipFromName = shipFromName;
      this.productId = productId;
      this.productAlias = productAlias;
      this.totalOrderQuantity = totalOrderQuantity;
      this.vehicleNumber = vehicleNumber;
      this.dispatchSource = dispatchSource;
      this.transporterName = transporterName;
      this.entityName = entityName;
      this.customerId = customerId;
      this.customerName = customerName;
      this.gpsStatus = gpsStatus;
      this.incoTerm = incoTerm;
      this.lrNo = lrNo;
      this.salesReturn = salesReturn;
      this.delivered = delivered;
      this.defer = defer;
      this.role = role;
      this.feedbackDetail = feedbackDetail;
      this.orderDetails = orderDetails;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String shipToId() {
      return this.shipToId;
    }

    @Nullable
    public String shipToName() {
      return this.shipToName;
    }

    @Nullable
    public String shipFromName() {
      return this.shipFromName;
    }

    @Nullable
    public String productId() {
      return this.productId;
    }

    @Nullable
    public String productAlias() {
      return this.productAlias;
    }

    @Nullable
    public String totalOrderQuantity() {
      return this.totalOrderQuantity;
    }

    @Nullable
    public String vehicleNumber() {
      return this.vehicleNumber;
    }

    @Nullable
    public String dispatchSource() {
      return this.dispatchSource;
    }

    @Nullable
    public String transporterName() {
      return this.transporterName;
    }

    @Nullable
    public String entityName() {
      return this.entityName;
    }

    @Nullable
    public String customerId() {
      return this.customerId;
    }

    @Nullable
    public String customerName() {
      return this.customerName;
    }

    @Nullable
    public String gpsStatus() {
      return this.gpsStatus;
    }

    @Nullable
    public String incoTerm() {
      return this.incoTerm;
    }

    @Nullable
    public String lrNo() {
      return this.lrNo;
    }

    @Nullable
    public Boolean salesReturn() {
      return this.salesReturn;
    }

    @Nullable
    public Boolean delivered() {
      return this.delivered;
    }

    @Nullable
    public Boolean defer() {
      return this.defer;
    }

    @Nullable
    public String role() {
      return this.role;
    }

    @Nullable
    public FeedbackDetail feedbackDetail() {
      return this.feedbackDetail;
    }

    @Nullable
    public List<OrderDetail> orderDetails() {
      return this.orderDetails;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in index order, using the writer method that matches each descriptor's type:
          // writeString, writeBoolean, writeObject or writeList.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], shipToId);
          writer.writeString($responseFields[2], shipToName);
          writer.writeString($responseFields[3], shipFromName);
          writer.writeString($responseFields[4], productId);
          writer.writeString($responseFields[5], productAlias);
          writer.writeString($responseFields[6], totalOrderQuantity);
          writer.writeString($responseFields[7], vehicleNumber);
          writer.writeString($responseFields[8], dispatchSource);
          writer.writeString($responseFields[9], transporterName);
          writer.writeString($responseFields[10], entityName);
          writer.writeString($responseFields[11], customerId);
          writer.writeString($responseFields[12], customerName);
          writer.writeString($responseFields[13], gpsStatus);
          writer.writeString($responseFields[14], incoTerm);
          writer.writeString($responseFields[15], lrNo);
          writer.writeBoolean($responseFields[16], salesReturn);
          writer.writeBoolean($responseFields[17], delivered);
          writer.writeBoolean($responseFields[18], defer);
          writer.writeString($responseFields[19], role);
          // A null feedbackDetail is written as a null object instead of calling marshaller() on
          // null.
          writer.writeObject($responseFields[20], feedbackDetail != null ? feedbackDetail.marshaller() : null);
          // Each element is cast to OrderDetail, so the list may contain only OrderDetail
          // instances or writing fails with ClassCastException.
          writer.writeList($responseFields[21], orderDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((OrderDetail) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // feedbackDetail and each OrderDetail add their own cached toString, so the string can get
      // long for orders that have many details.
      if ($toString == null) {
        $toString = "DispatchOrder{"
          + "__typename=" + __typename + ", "
          + "shipToId=" + shipToId + ", "
          + "shipToName=" + shipToName + ", "
          + "shipFromName=" + shipFromName + ", "
          + "productId=" + productId + ", "
          + "productAlias=" + productAlias + ", "
          + "totalOrderQuantity=" + totalOrderQuantity + ", "
          + "vehicleNumber=" + vehicleNumber + ", "
          + "dispatchSource=" + dispatchSource + ", "
          + "transporterName=" + transporterName + ", "
          + "entityName=" + entityName + ", "
          + "customerId=" + customerId + ", "
          + "customerName=" + customerName + ", "
          + "gpsStatus=" + gpsStatus + ", "
          + "incoTerm=" + incoTerm + ", "
          + "lrNo=" + lrNo + ", "
          + "salesReturn=" + salesReturn + ", "
          + "delivered=" + delivered + ", "
          + "defer=" + defer + ", "
          + "role=" + role + ", "
          + "feedbackDetail=" + feedbackDetail + ", "
          + "orderDetails=" + orderDetails
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DispatchOrder) {
        DispatchOrder that = (DispatchOrder) o;
        // Null-safe comparison of each field in declaration order. A null Boolean and FALSE are
        // unequal: two orders that differ only in delivered being null in one and FALSE in the
        // other are not equal.
        return this.__typename.equals(that.__typename)
         && ((this.shipToId == null) ? (that.shipToId == null) : this.shipToId.equals(that.shipToId))
         && ((this.shipToName == null) ? (that.shipToName == null) : this.shipToName.equals(that.shipToName))
         && ((this.shipFromName == null) ? (that.shipFromName == null) : this.shipFromName.equals(that.shipFromName))
         && ((this.productId == null) ? (that.productId == null) : this.productId.equals(that.productId))
         && ((this.productAlias == null) ? (that.productAlias == null) : this.productAlias.equals(that.productAlias))
         && ((this.totalOrderQuantity == null) ? (that.totalOrderQuantity == null) : this.totalOrderQuantity.equals(that.totalOrderQuantity))
         && ((this.vehicleNumber == null) ? (that.vehicleNumber == null) : this.vehicleNumber.equals(that.vehicleNumber))
         && ((this.dispatchSource == null) ? (that.dispatchSource == null) : this.dispatchSource.equals(that.dispatchSource))
         && ((this.transporterName == null) ? (that.transporterName == null) : this.transporterName.equals(that.transporterName))
         && ((this.entityName == null) ? (that.entityName == null) : this.entityName.equals(that.entityName))
         && ((this.customerId == null) ? (that.customerId == null) : this.customerId.equals(that.customerId))
         && ((this.customerName == null) ? (that.customerName == null) : this.customerName.equals(that.customerName))
         && ((this.gpsStatus == null) ? (that.gpsStatus == null) : this.gpsStatus.equals(that.gpsStatus))
         && ((this.incoTerm == null) ? (that.incoTerm == null) : this.incoTerm.equals(that.incoTerm))
         && ((this.lrNo == null) ? (that.lrNo == null) : this.lrNo.equals(that.lrNo))
         && ((this.salesReturn == null) ? (that.salesReturn == null) : this.salesReturn.equals(that.salesReturn))
         && ((this.delivered == null) ? (that.delivered == null) : this.delivered.equals(that.delivered))
         && ((this.defer == null) ? (that.defer == null) : this.defer.equals(that.defer))
         && ((this.role == null) ? (that.role == null) : this.role.equals(that.role))
         && ((this.feedbackDetail == null) ? (that.feedbackDetail == null) : this.feedbackDetail.equals(that.feedbackDetail))
         && ((this.orderDetails == null) ? (that.orderDetails == null) : this.orderDetails.equals(that.orderDetails));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same multiply-and-XOR chain runs over all 22 fields. A Boolean adds 1231 for TRUE and
      // 1237 for FALSE, while null adds 0, so the tri-state flags hash in line with equals.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (shipToId == null) ? 0 : shipToId.hashCode();
        h *= 1000003;
        h ^= (shipToName == null) ? 0 : shipToName.hashCode();
        h *= 1000003;
        h ^= (shipFromName == null) ? 0 : shipFromName.hashCode();
        h *= 1000003;
        h ^= (productId == null) ? 0 : productId.hashCode();
        h *= 1000003;
        h ^= (productAlias == null) ? 0 : productAlias.hashCode();
        h *= 1000003;
        h ^= (totalOrderQuantity == null) ? 0 : totalOrderQuantity.hashCode();
        h *= 1000003;
        h ^= (vehicleNumber == null) ? 0 : vehicleNumber.hashCode();
        h *= 1000003;
        h ^= (dispatchSource == null) ? 0 : dispatchSource.hashCode();
        h *= 1000003;
        h ^= (transporterName == null) ? 0 : transporterName.hashCode();
        h *= 1000003;
        h ^= (entityName == null) ? 0 : entityName.hashCode();
        h *= 1000003;
        h ^= (customerId == null) ? 0 : customerId.hashCode();
        h *= 1000003;
        h ^= (customerName == null) ? 0 : customerName.hashCode();
        h *= 1000003;
        h ^= (gpsStatus == null) ? 0 : gpsStatus.hashCode();
        h *= 1000003;
        h ^= (incoTerm == null) ? 0 : incoTerm.hashCode();
        h *= 1000003;
        h ^= (lrNo == null) ? 0 : lrNo.hashCode();
        h *= 1000003;
        h ^= (salesReturn == null) ? 0 : salesReturn.hashCode();
        h *= 1000003;
        h ^= (delivered == null) ? 0 : delivered.hashCode();
        h *= 1000003;
        h ^= (defer == null) ? 0 : defer.hashCode();
        h *= 1000003;
        h ^= (role == null) ? 0 : role.hashCode();
        h *= 1000003;
        h ^= (feedbackDetail == null) ? 0 : feedbackDetail.hashCode();
        h *= 1000003;
        h ^= (orderDetails == null) ? 0 : orderDetails.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds both nested mappers once per DispatchOrder.Mapper. Because
     * GetDispatchedDealerOrdersBySapcode.Mapper holds one of these mappers, every order in a list
     * shares the same pair.
     */
    public static final class Mapper implements ResponseFieldMapper<DispatchOrder> {
      final FeedbackDetail.Mapper feedbackDetailFieldMapper = new FeedbackDetail.Mapper();

      final OrderDetail.Mapper orderDetailFieldMapper = new OrderDetail.Mapper();

      @Override
      public DispatchOrder map(ResponseReader reader) {
        // Reads fields in index order, using the reader method that matches each descriptor.
        // Changing a field's type in the query therefore needs the matching reader call, Java
        // field type and writer call here.
        final String __typename = reader.readString($responseFields[0]);
        final String shipToId = reader.readString($responseFields[1]);
        final String shipToName = reader.readString($responseFields[2]);
        final String shipFromName = reader.readString($responseFields[3]);
        final String productId = reader.readString($responseFields[4]);
        final String productAlias = reader.readString($responseFields[5]);
        final String totalOrderQuantity = reader.readString($responseFields[6]);
        final String vehicleNumber = reader.readString($responseFields[7]);
        final String dispatchSource = reader.readString($responseFields[8]);
        final String transporterName = reader.readString($responseFields[9]);
        final String entityName = reader.readString($responseFields[10]);
        final String customerId = reader.readString($responseFields[11]);
        final String customerName = reader.readString($responseFields[12]);
        final String gpsStatus = reader.readString($responseFields[13]);
        final String incoTerm = reader.readString($responseFields[14]);
        final String lrNo = reader.readString($responseFields[15]);
        final Boolean salesReturn = reader.readBoolean($responseFields[16]);
        final Boolean delivered = reader.readBoolean($responseFields[17]);
        final Boolean defer = reader.readBoolean($responseFields[18]);
        final String role = reader.readString($responseFields[19]);
        // Hands the nested object to feedbackDetailFieldMapper, which is given a reader for the
        // feedback object's own fields.
        final FeedbackDetail feedbackDetail = reader.readObject($responseFields[20], new ResponseReader.ObjectReader<FeedbackDetail>() {
          @Override
          public FeedbackDetail read(ResponseReader reader) {
            return feedbackDetailFieldMapper.map(reader);
          }
        });
        // Reads each OrderDetail element through orderDetailFieldMapper, keeping the order in
        // which the items are read.
        final List<OrderDetail> orderDetails = reader.readList($responseFields[21], new ResponseReader.ListReader<OrderDetail>() {
          @Override
          public OrderDetail read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<OrderDetail>() {
              @Override
              public OrderDetail read(ResponseReader reader) {
                return orderDetailFieldMapper.map(reader);
              }
            });
          }
        });
        // Passes the locals in $responseFields order; the constructor checks the __typename read
        // from index 0.
        return new DispatchOrder(__typename, shipToId, shipToName, shipFromName, productId, productAlias, totalOrderQuantity, vehicleNumber, dispatchSource, transporterName, entityName, customerId, customerName, gpsStatus, incoTerm, lrNo, salesReturn, delivered, defer, role, feedbackDetail, orderDetails);
      }
    }
  }

  /**
   * Feedback attached to an order: a required __typename plus eleven optional values, three of
   * them Integer (feedbackId, rating, feedbackOptionId). It has no nested objects, so its Mapper
   * needs no sub-mappers.
   */
  public static class FeedbackDetail {
    /**
     * Index 0 is __typename, 1 responseMessage, 2 feedbackId, 3 orderIdSAP, 4 rating, 5
     * feedbackOption, 6 feedbackComment, 7 feedbackOptionId, 8 diNo, 9 sapCode, 10 invoiceNumber
     * and 11 dispatchSource. Entries built with forInt pair with readInt in the mapper and
     * writeInt in the marshaller.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("feedbackId", "feedbackId", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("orderIdSAP", "orderIdSAP", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("rating", "rating", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("feedbackOption", "feedbackOption", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("feedbackComment", "feedbackComment", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("feedbackOptionId", "feedbackOptionId", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("diNo", "diNo", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("sapCode", "sapCode", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("invoiceNumber", "invoiceNumber", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("dispatchSource", "dispatchSource", null, true, Collections.<ResponseField.Condition>emptyList())};

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    /**
     * Integer rather than int, so a missing value stays null instead of turning into 0; rating and
     * feedbackOptionId work the same way.
     */
    @Nullable
    final Integer feedbackId;

    @Nullable
    final String orderIdSAP;

    @Nullable
    final Integer rating;

    @Nullable
    final String feedbackOption;

    @Nullable
    final String feedbackComment;

    @Nullable
    final Integer feedbackOptionId;

    @Nullable
    final String diNo;

    @Nullable
    final String sapCode;

    @Nullable
    final String invoiceNumber;

    @Nullable
    final String dispatchSource;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Takes the twelve values in index order and checks only __typename.
     */
    public FeedbackDetail(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable Integer feedbackId, @Nullable String orderIdSAP, @Nullable Integer rating,
        @Nullable String feedbackOption, @Nullable String feedbackComment,
        @Nullable Integer feedbackOptionId, @Nullable String diNo, @Nullable String sapCode,
        @Nullable String invoiceNumber, @Nullable String dispatchSource) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.feedbackId = feedbackId;
      this.orderIdSAP = orderIdSAP;
      this.rating = rating;
      this.feedbackOption = feedbackOption;
      this.feedbackComment = feedbackComment;
      this.feedbackOptionId = feedbackOptionId;
      this.diNo = diNo;
      this.sapCode = sapCode;
      this.invoiceNumber = invoiceNumber;
      this.dispatchSource = dispatchSource;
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
    public Integer feedbackId() {
      return this.feedbackId;
    }

    @Nullable
    public String orderIdSAP() {
      return this.orderIdSAP;
    }

    @Nullable
    public Integer rating() {
      return this.rating;
    }

    @Nullable
    public String feedbackOption() {
      return this.feedbackOption;
    }

    @Nullable
    public String feedbackComment() {
      return this.feedbackComment;
    }

    @Nullable
    public Integer feedbackOptionId() {
      return this.feedbackOptionId;
    }

    @Nullable
    public String diNo() {
      return this.diNo;
    }

    @Nullable
    public String sapCode() {
      return this.sapCode;
    }

    @Nullable
    public String invoiceNumber() {
      return this.invoiceNumber;
    }

    @Nullable
    public String dispatchSource() {
      return this.dispatchSource;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          // The Integer fields at indices 2, 4 and 7 go through writeInt, mirroring readInt in the
          // mapper.
          writer.writeInt($responseFields[2], feedbackId);
          writer.writeString($responseFields[3], orderIdSAP);
          writer.writeInt($responseFields[4], rating);
          writer.writeString($responseFields[5], feedbackOption);
          writer.writeString($responseFields[6], feedbackComment);
          writer.writeInt($responseFields[7], feedbackOptionId);
          writer.writeString($responseFields[8], diNo);
          writer.writeString($responseFields[9], sapCode);
          writer.writeString($responseFields[10], invoiceNumber);
          writer.writeString($responseFields[11], dispatchSource);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FeedbackDetail{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "feedbackId=" + feedbackId + ", "
          + "orderIdSAP=" + orderIdSAP + ", "
          + "rating=" + rating + ", "
          + "feedbackOption=" + feedbackOption + ", "
          + "feedbackComment=" + feedbackComment + ", "
          + "feedbackOptionId=" + feedbackOptionId + ", "
          + "diNo=" + diNo + ", "
          + "sapCode=" + sapCode + ", "
          + "invoiceNumber=" + invoiceNumber + ", "
          + "dispatchSource=" + dispatchSource
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FeedbackDetail) {
        FeedbackDetail that = (FeedbackDetail) o;
        // Integer.equals compares values, so two instances read separately with rating 5 are equal
        // even when they hold different Integer objects.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.feedbackId == null) ? (that.feedbackId == null) : this.feedbackId.equals(that.feedbackId))
         && ((this.orderIdSAP == null) ? (that.orderIdSAP == null) : this.orderIdSAP.equals(that.orderIdSAP))
         && ((this.rating == null) ? (that.rating == null) : this.rating.equals(that.rating))
         && ((this.feedbackOption == null) ? (that.feedbackOption == null) : this.feedbackOption.equals(that.feedbackOption))
         && ((this.feedbackComment == null) ? (that.feedbackComment == null) : this.feedbackComment.equals(that.feedbackComment))
         && ((this.feedbackOptionId == null) ? (that.feedbackOptionId == null) : this.feedbackOptionId.equals(that.feedbackOptionId))
         && ((this.diNo == null) ? (that.diNo == null) : this.diNo.equals(that.diNo))
         && ((this.sapCode == null) ? (that.sapCode == null) : this.sapCode.equals(that.sapCode))
         && ((this.invoiceNumber == null) ? (that.invoiceNumber == null) : this.invoiceNumber.equals(that.invoiceNumber))
         && ((this.dispatchSource == null) ? (that.dispatchSource == null) : this.dispatchSource.equals(that.dispatchSource));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // An Integer adds its own value, so rating 5 adds 5 at its step. null adds 0, so rating null
      // and rating 0 hash alike at that step, but equals still tells them apart.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (feedbackId == null) ? 0 : feedbackId.hashCode();
        h *= 1000003;
        h ^= (orderIdSAP == null) ? 0 : orderIdSAP.hashCode();
        h *= 1000003;
        h ^= (rating == null) ? 0 : rating.hashCode();
        h *= 1000003;
        h ^= (feedbackOption == null) ? 0 : feedbackOption.hashCode();
        h *= 1000003;
        h ^= (feedbackComment == null) ? 0 : feedbackComment.hashCode();
        h *= 1000003;
        h ^= (feedbackOptionId == null) ? 0 : feedbackOptionId.hashCode();
        h *= 1000003;
        h ^= (diNo == null) ? 0 : diNo.hashCode();
        h *= 1000003;
        h ^= (sapCode == null) ? 0 : sapCode.hashCode();
        h *= 1000003;
        h ^= (invoiceNumber == null) ? 0 : invoiceNumber.hashCode();
        h *= 1000003;
        h ^= (dispatchSource == null) ? 0 : dispatchSource.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps no state: it reads the twelve fields in index order and builds the object in one
     * constructor call, so a single instance can serve any number of objects.
     */
    public static final class Mapper implements ResponseFieldMapper<FeedbackDetail> {
      @Override
      public FeedbackDetail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final Integer feedbackId = reader.readInt($responseFields[2]);
        final String orderIdSAP = reader.readString($responseFields[3]);
        final Integer rating = reader.readInt($responseFields[4]);
        final String feedbackOption = reader.readString($responseFields[5]);
        final String feedbackComment = reader.readString($responseFields[6]);
        final Integer feedbackOptionId = reader.readInt($responseFields[7]);
        final String diNo = reader.readString($responseFields[8]);
        final String sapCode = reader.readString($responseFields[9]);
        final String invoiceNumber = reader.readString($responseFields[10]);
        final String dispatchSource = reader.readString($responseFields[11]);
        return new FeedbackDetail(__typename, responseMessage, feedbackId, orderIdSAP, rating, feedbackOption, feedbackComment, feedbackOptionId, diNo, sapCode, invoiceNumber, dispatchSource);
      }
    }
  }

  /**
   * An order inside a dispatch: a required __typename, two optional strings and an optional list
   * of OrderUserDetail. orderPlacedDate is kept as the raw string the server sends; no date
   * parsing happens here.
   */
  public static class OrderDetail {
    /**
     * Index 0 is __typename, 1 sapOrderId, 2 orderPlacedDate and 3 the orderUserDetails list, in
     * the same order the query selects them.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("sapOrderId", "sapOrderId", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("orderPlacedDate", "orderPlacedDate", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("orderUserDetails", "orderUserDetails", null, true, Collections.<ResponseField.Condition>emptyList())};

    @Nonnull
    final String __typename;

    @Nullable
    final String sapOrderId;

    @Nullable
    final String orderPlacedDate;

    @Nullable
    final List<OrderUserDetail> orderUserDetails;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. The list reference is stored as given and must stay unchanged
     * once hashCode or toString has cached a result.
     */
    public OrderDetail(@Nonnull String __typename, @Nullable String sapOrderId,
        @Nullable String orderPlacedDate, @Nullable List<OrderUserDetail> orderUserDetails) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.sapOrderId = sapOrderId;
      this.orderPlacedDate = orderPlacedDate;
      this.orderUserDetails = orderUserDetails;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String sapOrderId() {
      return this.sapOrderId;
    }

    @Nullable
    public String orderPlacedDate() {
      return this.orderPlacedDate;
    }

    @Nullable
    public List<OrderUserDetail> orderUserDetails() {
      return this.orderUserDetails;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], sapOrderId);
          writer.writeString($responseFields[2], orderPlacedDate);
          // Each element is cast to OrderUserDetail and written through its own marshaller; a null
          // list is passed to writeList as is.
          writer.writeList($responseFields[3], orderUserDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((OrderUserDetail) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OrderDetail{"
          + "__typename=" + __typename + ", "
          + "sapOrderId=" + sapOrderId + ", "
          + "orderPlacedDate=" + orderPlacedDate + ", "
          + "orderUserDetails=" + orderUserDetails
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OrderDetail) {
        OrderDetail that = (OrderDetail) o;
        // The list comparison is element by element in order, using OrderUserDetail.equals for
        // each pair.
        return this.__typename.equals(that.__typename)
         && ((this.sapOrderId == null) ? (that.sapOrderId == null) : this.sapOrderId.equals(that.sapOrderId))
         && ((this.orderPlacedDate == null) ? (that.orderPlacedDate == null) : this.orderPlacedDate.equals(that.orderPlacedDate))
         && ((this.orderUserDetails == null) ? (that.orderUserDetails == null) : this.orderUserDetails.equals(that.orderUserDetails));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four-step multiply-and-XOR chain; a null orderUserDetails list adds 0 at the last step.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (sapOrderId == null) ? 0 : sapOrderId.hashCode();
        h *= 1000003;
        h ^= (orderPlacedDate == null) ? 0 : orderPlacedDate.hashCode();
        h *= 1000003;
        h ^= (orderUserDetails == null) ? 0 : orderUserDetails.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<OrderDetail> {
      /**
       * One OrderUserDetail.Mapper, built with this mapper and reused for every element of the
       * nested list.
       */
      final OrderUserDetail.Mapper orderUserDetailFieldMapper = new OrderUserDetail.Mapper();

      @Override
      public OrderDetail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String sapOrderId = reader.readString($responseFields[1]);
        final String orderPlacedDate = reader.readString($responseFields[2]);
        // Each list item is read through listItemReader.readObject and mapped by
        // orderUserDetailFieldMapper, keeping the order in which the items are read.
        final List<OrderUserDetail> orderUserDetails = reader.readList($responseFields[3], new ResponseReader.ListReader<OrderUserDetail>() {
          @Override
          public OrderUserDetail read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<OrderUserDetail>() {
              @Override
              public OrderUserDetail read(ResponseReader reader) {
                return orderUserDetailFieldMapper.map(reader);
              }
            });
          }
        });
        return new OrderDetail(__typename, sapOrderId, orderPlacedDate, orderUserDetails);
      }
    }
  }

  /**
   * Per-customer line of an order detail, with 24 fields. dispatchedQuantity is the only Double
   * and the three Booleans sit at indices 15 to 17. Everything else is a String, including
   * retailer1Quantity, totalOrderQuantity, invoiceDate and eta, so numeric or date work on those
   * needs parsing by the caller.
   */
  public static class OrderUserDetail {
    /**
     * Index 0 is __typename, 1 to 9 are strings ending with retailer1Quantity, 10 is
     * dispatchedQuantity as a double, 11 to 14 are strings, 15 to 17 are epodStatus, isDefer and
     * selfOrder as Booleans, and 18 to 23 are strings ending with transporterName. The mapper and
     * the marshaller use these indices directly.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("customerId", "customerId", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("customerName", "customerName", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("retailerCode", "retailerCode", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("retailerName", "retailerName", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("shipToAddress1", "shipToAddress1", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("shipToAddress2", "shipToAddress2", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("shipToAddress3", "shipToAddress3", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("pinCode", "pinCode", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("retailer1Quantity", "retailer1Quantity", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("dispatchedQuantity", "dispatchedQuantity", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("totalOrderQuantity", "totalOrderQuantity", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("invoiceDate", "invoiceDate", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("invoiceNumber", "invoiceNumber", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("eta", "eta", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("epodStatus", "epodStatus", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("isDefer", "isDefer", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("selfOrder", "selfOrder", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("shipFromId", "shipFromId", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("shipFromName", "shipFromName", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("diNo", "diNo", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("liId", "liId", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("geofenceEntryDateTime", "geofenceEntryDateTime", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("transporterName", "transporterName", null, true, Collections.<ResponseField.Condition>emptyList())};

    @Nonnull
    final String __typename;

    @Nullable
    final String customerId;

    @Nullable
    final String customerName;

    @Nullable
    final String retailerCode;

    @Nullable
    final String retailerName;

    @Nullable
    final String shipToAddress1;

    @Nullable
    final String shipToAddress2;

    @Nullable
    final String shipToAddress3;

    @Nullable
    final String pinCode;

    @Nullable
    final String retailer1Quantity;

    /**
     * Double rather than double, so a missing quantity stays null instead of becoming 0.0.
     */
    @Nullable
    final Double dispatchedQuantity;

    @Nullable
    final String totalOrderQuantity;

    @Nullable
    final String invoiceDate;

    @Nullable
    final String invoiceNumber;

    @Nullable
    final String eta;

    @Nullable
    final Boolean epodStatus;

    @Nullable
    final Boolean isDefer;

    @Nullable
    final Boolean selfOrder;

    @Nullable
    final String shipFromId;

    @Nullable
    final String shipFromName;

    @Nullable
    final String diNo;

    @Nullable
    final String liId;

    @Nullable
    final String geofenceEntryDateTime;

    @Nullable
    final String transporterName;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Takes all 24 values in $responseFields order; only __typename is checked, and the others are
     * stored as given.
     */
    public OrderUserDetail(@Nonnull String __typename, @Nullable String customerId,
        @Nullable String customerName, @Nullable String retailerCode,
        @Nullable String retailerName, @Nullable String shipToAddress1,
        @Nullable String shipToAddress2, @Nullable String shipToAddress3,
        @Nullable String pinCode, @Nullable String retailer1Quantity,
        @Nullable Double dispatchedQuantity, @Nullable String totalOrderQuantity,
        @Nullable String invoiceDate, @Nullable String invoiceNumber, @Nullable String eta,
        @Nullable Boolean epodStatus, @Nullable Boolean isDefer, @Nullable Boolean selfOrder,
        @Nullable String shipFromId, @Nullable String shipFromName, @Nullable String diNo,
        @Nullable String liId, @Nullable String geofenceEntryDateTime,
        @Nullable String transporterName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.customerId = customerId;
      this.customerName = customerName;
      this.retailerCode = retailerCode;
      this.retailerName = retailerName;
      this.shipToAddress1 = shipToAddress1;
      this.shipToAddress2 = shipToAddress2;
      this.shipToAddress3 = shipToAddress3;
      this.pinCode = pinCode;
      this.retailer1Quantity = retailer1Quantity;
      this.dispatchedQuantity = dispatchedQuantity;
      this.totalOrderQuantity = totalOrderQuantity;
      this.invoiceDate = invoiceDate;
      this.invoiceNumber = invoiceNumber;
      this.eta = eta;
      this.epodStatus = epodStatus;
      this.isDefer = isDefer;
      this.selfOrder = selfOrder;
      this.shipFromId = shipFromId;
      this.shipFromName = shipFromName;
      this.diNo = diNo;
      this.liId = liId;
      this.geofenceEntryDateTime = geofenceEntryDateTime;
      this.transporterName = transporterName;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String customerId() {
      return this.customerId;
    }

    @Nullable
    public String customerName() {
      return this.customerName;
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
    public String shipToAddress1() {
      return this.shipToAddress1;
    }

    @Nullable
    public String shipToAddress2() {
      return this.shipToAddress2;
    }

    @Nullable
    public String shipToAddress3() {
      return this.shipToAddress3;
    }

    @Nullable
    public String pinCode() {
      return this.pinCode;
    }

    @Nullable
    public String retailer1Quantity() {
      return this.retailer1Quantity;
    }

    @Nullable
    public Double dispatchedQuantity() {
      return this.dispatchedQuantity;
    }

    @Nullable
    public String totalOrderQuantity() {
      return this.totalOrderQuantity;
    }

    @Nullable
    public String invoiceDate() {
      return this.invoiceDate;
    }

    @Nullable
    public String invoiceNumber() {
      return this.invoiceNumber;
    }

    @Nullable
    public String eta() {
      return this.eta;
    }

    @Nullable
    public Boolean epodStatus() {
      return this.epodStatus;
    }

    @Nullable
    public Boolean isDefer() {
      return this.isDefer;
    }

    @Nullable
    public Boolean selfOrder() {
      return this.selfOrder;
    }

    @Nullable
    public String shipFromId() {
      return this.shipFromId;
    }

    @Nullable
    public String shipFromName() {
      return this.shipFromName;
    }

    @Nullable
    public String diNo() {
      return this.diNo;
    }

    @Nullable
    public String liId() {
      return this.liId;
    }

    @Nullable
    public String geofenceEntryDateTime() {
      return this.geofenceEntryDateTime;
    }

    @Nullable
    public String transporterName() {
      return this.transporterName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], customerId);
          writer.writeString($responseFields[2], customerName);
          writer.writeString($responseFields[3], retailerCode);
          writer.writeString($responseFields[4], retailerName);
          writer.writeString($responseFields[5], shipToAddress1);
          writer.writeString($responseFields[6], shipToAddress2);
          writer.writeString($responseFields[7], shipToAddress3);
          writer.writeString($responseFields[8], pinCode);
          writer.writeString($responseFields[9], retailer1Quantity);
          // The one writeDouble call in this file, pairing with readDouble at the same index in
          // the mapper.
          writer.writeDouble($responseFields[10], dispatchedQuantity);
          writer.writeString($responseFields[11], totalOrderQuantity);
          writer.writeString($responseFields[12], invoiceDate);
          writer.writeString($responseFields[13], invoiceNumber);
          writer.writeString($responseFields[14], eta);
          writer.writeBoolean($responseFields[15], epodStatus);
          writer.writeBoolean($responseFields[16], isDefer);
          writer.writeBoolean($responseFields[17], selfOrder);
          writer.writeString($responseFields[18], shipFromId);
          writer.writeString($responseFields[19], shipFromName);
          writer.writeString($responseFields[20], diNo);
          writer.writeString($responseFields[21], liId);
          writer.writeString($responseFields[22], geofenceEntryDateTime);
          writer.writeString($responseFields[23], transporterName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached after the first call; later calls return the same string without rebuilding it.
        $toString = "OrderUserDetail{"
          + "__typename=" + __typename + ", "
          + "customerId=" + customerId + ", "
          + "customerName=" + customerName + ", "
          + "retailerCode=" + retailerCode + ", "
          + "retailerName=" + retailerName + ", "
          + "shipToAddress1=" + shipToAddress1 + ", "
          + "shipToAddress2=" + shipToAddress2 + ", "
          + "shipToAddress3=" + shipToAddress3 + ", "
          + "pinCode=" + pinCode + ", "
          + "retailer1Quantity=" + retailer1Quantity + ", "
          + "dispatchedQuantity=" + dispatchedQuantity + ", "
          + "totalOrderQuantity=" + totalOrderQuantity + ", "
          + "invoiceDate=" + invoiceDate + ", "
          + "invoiceNumber=" + invoiceNumber + ", "
          + "eta=" + eta + ", "
          + "epodStatus=" + epodStatus + ", "
          + "isDefer=" + isDefer + ", "
          + "selfOrder=" + selfOrder + ", "
          + "shipFromId=" + shipFromId + ", "
          + "shipFromName=" + shipFromName + ", "
          + "diNo=" + diNo + ", "
          + "liId=" + liId + ", "
          + "geofenceEntryDateTime=" + geofenceEntryDateTime + ", "
          + "transporterName=" + transporterName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OrderUserDetail) {
        OrderUserDetail that = (OrderUserDetail) o;
        // dispatchedQuantity is compared with Double.equals, which treats NaN as equal to NaN and
        // 0.0 as different from -0.0, unlike ==. The Booleans follow the same tri-state rule as in
        // DispatchOrder.
        return this.__typename.equals(that.__typename)
         && ((this.customerId == null) ? (that.customerId == null) : this.customerId.equals(that.customerId))
         && ((this.customerName == null) ? (that.customerName == null) : this.customerName.equals(that.customerName))
         && ((this.retailerCode == null) ? (that.retailerCode == null) : this.retailerCode.equals(that.retailerCode))
         && ((this.retailerName == null) ? (that.retailerName == null) : this.retailerName.equals(that.retailerName))
         && ((this.shipToAddress1 == null) ? (that.shipToAddress1 == null) : this.shipToAddress1.equals(that.shipToAddress1))
         && ((this.shipToAddress2 == null) ? (that.shipToAddress2 == null) : this.shipToAddress2.equals(that.shipToAddress2))
         && ((this.shipToAddress3 == null) ? (that.shipToAddress3 == null) : this.shipToAddress3.equals(that.shipToAddress3))
         && ((this.pinCode == null) ? (that.pinCode == null) : this.pinCode.equals(that.pinCode))
         && ((this.retailer1Quantity == null) ? (that.retailer1Quantity == null) : this.retailer1Quantity.equals(that.retailer1Quantity))
         && ((this.dispatchedQuantity == null) ? (that.dispatchedQuantity == null) : this.dispatchedQuantity.equals(that.dispatchedQuantity))
         && ((this.totalOrderQuantity == null) ? (that.totalOrderQuantity == null) : this.totalOrderQuantity.equals(that.totalOrderQuantity))
         && ((this.invoiceDate == null) ? (that.invoiceDate == null) : this.invoiceDate.equals(that.invoiceDate))
         && ((this.invoiceNumber == null) ? (that.invoiceNumber == null) : this.invoiceNumber.equals(that.invoiceNumber))
         && ((this.eta == null) ? (that.eta == null) : this.eta.equals(that.eta))
         && ((this.epodStatus == null) ? (that.epodStatus == null) : this.epodStatus.equals(that.epodStatus))
         && ((this.isDefer == null) ? (that.isDefer == null) : this.isDefer.equals(that.isDefer))
         && ((this.selfOrder == null) ? (that.selfOrder == null) : this.selfOrder.equals(that.selfOrder))
         && ((this.shipFromId == null) ? (that.shipFromId == null) : this.shipFromId.equals(that.shipFromId))
         && ((this.shipFromName == null) ? (that.shipFromName == null) : this.shipFromName.equals(that.shipFromName))
         && ((this.diNo == null) ? (that.diNo == null) : this.diNo.equals(that.diNo))
         && ((this.liId == null) ? (that.liId == null) : this.liId.equals(that.liId))
         && ((this.geofenceEntryDateTime == null) ? (that.geofenceEntryDateTime == null) : this.geofenceEntryDateTime.equals(that.geofenceEntryDateTime))
         && ((this.transporterName == null) ? (that.transporterName == null) : this.transporterName.equals(that.transporterName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same chain over all 24 fields. Double.hashCode folds the value's 64 bits into an int, so
      // 0.0 and -0.0 hash differently, in line with Double.equals.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (customerId == null) ? 0 : customerId.hashCode();
        h *= 1000003;
        h ^= (customerName == null) ? 0 : customerName.hashCode();
        h *= 1000003;
        h ^= (retailerCode == null) ? 0 : retailerCode.hashCode();
        h *= 1000003;
        h ^= (retailerName == null) ? 0 : retailerName.hashCode();
        h *= 1000003;
        h ^= (shipToAddress1 == null) ? 0 : shipToAddress1.hashCode();
        h *= 1000003;
        h ^= (shipToAddress2 == null) ? 0 : shipToAddress2.hashCode();
        h *= 1000003;
        h ^= (shipToAddress3 == null) ? 0 : shipToAddress3.hashCode();
        h *= 1000003;
        h ^= (pinCode == null) ? 0 : pinCode.hashCode();
        h *= 1000003;
        h ^= (retailer1Quantity == null) ? 0 : retailer1Quantity.hashCode();
        h *= 1000003;
        h ^= (dispatchedQuantity == null) ? 0 : dispatchedQuantity.hashCode();
        h *= 1000003;
        h ^= (totalOrderQuantity == null) ? 0 : totalOrderQuantity.hashCode();
        h *= 1000003;
        h ^= (invoiceDate == null) ? 0 : invoiceDate.hashCode();
        h *= 1000003;
        h ^= (invoiceNumber == null) ? 0 : invoiceNumber.hashCode();
        h *= 1000003;
        h ^= (eta == null) ? 0 : eta.hashCode();
        h *= 1000003;
        h ^= (epodStatus == null) ? 0 : epodStatus.hashCode();
        h *= 1000003;
        h ^= (isDefer == null) ? 0 : isDefer.hashCode();
        h *= 1000003;
        h ^= (selfOrder == null) ? 0 : selfOrder.hashCode();
        h *= 1000003;
        h ^= (shipFromId == null) ? 0 : shipFromId.hashCode();
        h *= 1000003;
        h ^= (shipFromName == null) ? 0 : shipFromName.hashCode();
        h *= 1000003;
        h ^= (diNo == null) ? 0 : diNo.hashCode();
        h *= 1000003;
        h ^= (liId == null) ? 0 : liId.hashCode();
        h *= 1000003;
        h ^= (geofenceEntryDateTime == null) ? 0 : geofenceEntryDateTime.hashCode();
        h *= 1000003;
        h ^= (transporterName == null) ? 0 : transporterName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps no state; it reads all 24 fields in index order and builds the object in one call.
     */
    public static final class Mapper implements ResponseFieldMapper<OrderUserDetail> {
      @Override
      public OrderUserDetail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String customerId = reader.readString($responseFields[1]);
        final String customerName = reader.readString($responseFields[2]);
        final String retailerCode = reader.readString($responseFields[3]);
        final String retailerName = reader.readString($responseFields[4]);
        final String shipToAddress1 = reader.readString($responseFields[5]);
        final String shipToAddress2 = reader.readString($responseFields[6]);
        final String shipToAddress3 = reader.readString($responseFields[7]);
        final String pinCode = reader.readString($responseFields[8]);
        final String retailer1Quantity = reader.readString($responseFields[9]);
        // readDouble matches the forDouble descriptor at index 10; every other non-Boolean field
        // here is read as a String.
        final Double dispatchedQuantity = reader.readDouble($responseFields[10]);
        final String totalOrderQuantity = reader.readString($responseFields[11]);
        final String invoiceDate = reader.readString($responseFields[12]);
        final String invoiceNumber = reader.readString($responseFields[13]);
        final String eta = reader.readString($responseFields[14]);
        final Boolean epodStatus = reader.readBoolean($responseFields[15]);
        final Boolean isDefer = reader.readBoolean($responseFields[16]);
        final Boolean selfOrder = reader.readBoolean($responseFields[17]);
        final String shipFromId = reader.readString($responseFields[18]);
        final String shipFromName = reader.readString($responseFields[19]);
        final String diNo = reader.readString($responseFields[20]);
        final String liId = reader.readString($responseFields[21]);
        final String geofenceEntryDateTime = reader.readString($responseFields[22]);
        final String transporterName = reader.readString($responseFields[23]);
        // Passes the 24 locals in $responseFields order, the order the constructor expects. Many
        // adjacent parameters are Strings, so a swap would compile silently and put values in the
        // wrong fields.
        return new OrderUserDetail(__typename, customerId, customerName, retailerCode, retailerName, shipToAddress1, shipToAddress2, shipToAddress3, pinCode, retailer1Quantity, dispatchedQuantity, totalOrderQuantity, invoiceDate, invoiceNumber, eta, epodStatus, isDefer, selfOrder, shipFromId, shipFromName, diNo, liId, geofenceEntryDateTime, transporterName);
      }
    }
  }
}
