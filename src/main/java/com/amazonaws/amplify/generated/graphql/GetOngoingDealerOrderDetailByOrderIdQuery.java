/*
 * Defines one read-only GraphQL query that sends three optional string arguments and turns the
 * single object in the reply into an immutable value holding a type name and thirty-seven optional
 * fields. A caller creates the query through the constructor or the Builder, and both wrap the
 * arguments in Variables; the Apollo client reads queryDocument and variables to send the request,
 * then calls responseFieldMapper to parse the reply into Data. Data.Mapper reads the top-level
 * field and hands its contents to GetOngoingDealerOrderDetailByOrderId.Mapper, which reads each
 * field by its position in a static ResponseField table. The marshallers walk the same tables in
 * the same order to write values back, so the selection text, table order, reader order and writer
 * order must stay in step. The value classes cache toString and hashCode, which is valid because
 * all their data fields are final.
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
 * Data serves as both the raw and the wrapped result type, so wrapData has nothing to convert.
 * Each instance holds only its Variables. The definition, the name and the identifier are shared
 * by every instance.
 */
public final class GetOngoingDealerOrderDetailByOrderIdQuery implements Query<GetOngoingDealerOrderDetailByOrderIdQuery.Data, GetOngoingDealerOrderDetailByOrderIdQuery.Data, GetOngoingDealerOrderDetailByOrderIdQuery.Variables> {
  public static final String OPERATION_DEFINITION = "query GetOngoingDealerOrderDetailByOrderId($sapCode: String, $orderId: String, $diNo: String) {\n"
      + "  getOngoingDealerOrderDetailByOrderId(sapCode: $sapCode, orderId: $orderId, diNo: $diNo) {\n"
      + "    __typename\n"
      + "    orderId\n"
      + "    liId\n"
      + "    rowNum\n"
      + "    orderPlacedDate\n"
      + "    orderStatus\n"
      + "    shipToId\n"
      + "    shipToName\n"
      + "    productId\n"
      + "    customerId\n"
      + "    customerName\n"
      + "    vehicleNumber\n"
      + "    diNo\n"
      + "    diDate\n"
      + "    driverMobileNo\n"
      + "    shipFromId\n"
      + "    shipFromName\n"
      + "    shipToAddr1\n"
      + "    shipToAddr2\n"
      + "    shipToAddr3\n"
      + "    pinCode\n"
      + "    specialInstruction\n"
      + "    totalOrderQuantity\n"
      + "    sourceAllocatedDate\n"
      + "    deliveryMobileNo\n"
      + "    orderAckDate\n"
      + "    dispatchSource\n"
      + "    depotCode\n"
      + "    retailerCode\n"
      + "    retailerName\n"
      + "    productAlias\n"
      + "    incoTerm\n"
      + "    endUserMaterial\n"
      + "    contactPerson\n"
      + "    mobileNumber\n"
      + "    pickupCode\n"
      + "    vehicleAssignedDate\n"
      + "    transporterName\n"
      + "  }\n"
      + "}";

  /**
   * Exposed under a second name. The operation uses no fragments, so the full document is just the
   * definition.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Shared by every instance. The name it returns must equal the operation name written after
   * 'query' in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetOngoingDealerOrderDetailByOrderId";
    }
  };

  /**
   * Assigned once in the constructor and never replaced, so a query instance always sends the same
   * arguments.
   */
  private final GetOngoingDealerOrderDetailByOrderIdQuery.Variables variables;

  /**
   * Any argument may be null. A null is still recorded in Variables under its name rather than
   * left out.
   */
  public GetOngoingDealerOrderDetailByOrderIdQuery(@Nullable String sapCode, @Nullable String orderId,
      @Nullable String diNo) {
    // The query keeps no separate copy of the raw arguments; Variables is the only place they
    // live.
    variables = new GetOngoingDealerOrderDetailByOrderIdQuery.Variables(sapCode, orderId, diNo);
  }

  @Override
  public String operationId() {
    // Fixed constant that does not depend on the variables, so every instance of this query
    // reports the same identifier.
    return "dc8273b6acae5cac337fbb9a5abac4cddef9cb1157b53c0cb04b1ba0f0348748";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetOngoingDealerOrderDetailByOrderIdQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetOngoingDealerOrderDetailByOrderIdQuery.Data> responseFieldMapper(
      ) {
    // Returns a new Data.Mapper on each call. It reads the reply's single top-level object and
    // passes its contents on to the nested mapper.
    return new GetOngoingDealerOrderDetailByOrderIdQuery.Data.Mapper();
  }

  @Override
  public GetOngoingDealerOrderDetailByOrderIdQuery.Data wrapData(
      GetOngoingDealerOrderDetailByOrderIdQuery.Data data) {
    // Raw and wrapped data are both Data, so the parsed value is returned unchanged.
    return data;
  }

  /**
   * Alternative to the constructor for callers who set only some arguments; any argument not set
   * stays null.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Mutable collector for the three arguments. It does no validation, and each setter overwrites
   * any earlier value for that argument.
   */
  public static final class Builder {
    @Nullable
    private String sapCode;

    @Nullable
    private String orderId;

    @Nullable
    private String diNo;

    /**
     * Package-private, so code outside the package gets a Builder only through builder().
     */
    Builder() {
    }

    /**
     * Returns this so calls can be chained. For example, builder().sapCode(a).diNo(b).build()
     * leaves orderId null.
     */
    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public Builder orderId(@Nullable String orderId) {
      this.orderId = orderId;
      return this;
    }

    public Builder diNo(@Nullable String diNo) {
      this.diNo = diNo;
      return this;
    }

    /**
     * Each call creates a new query from the current values, so one builder can produce several
     * queries. Later setter calls do not affect queries already built, because the values are
     * passed by argument.
     */
    public GetOngoingDealerOrderDetailByOrderIdQuery build() {
      return new GetOngoingDealerOrderDetailByOrderIdQuery(sapCode, orderId, diNo);
    }
  }

  /**
   * Immutable argument holder. The three fields and valueMap are filled together in the
   * constructor and hold the same values.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String sapCode;

    @Nullable
    private final String orderId;

    @Nullable
    private final String diNo;

    /**
     * Insertion order fixes iteration order as sapCode, orderId, diNo. Marked transient, so Java
     * serialization skips it while the named fields still carry the values.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private; only the outer query's constructor creates it.
     */
    Variables(@Nullable String sapCode, @Nullable String orderId, @Nullable String diNo) {
      this.sapCode = sapCode;
      this.orderId = orderId;
      this.diNo = diNo;
      // All three keys are put even when the value is null, because LinkedHashMap accepts null
      // values. valueMap therefore always has exactly three entries.
      this.valueMap.put("sapCode", sapCode);
      this.valueMap.put("orderId", orderId);
      this.valueMap.put("diNo", diNo);
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    @Nullable
    public String orderId() {
      return orderId;
    }

    @Nullable
    public String diNo() {
      return diNo;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view of the map, so callers cannot change the arguments after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Returns a new marshaller on each call, reading the final fields of this Variables.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Each name must match a $-variable declared in OPERATION_DEFINITION. Null values are
          // passed to writeString as they are, in the same order valueMap uses.
          writer.writeString("sapCode", sapCode);
          writer.writeString("orderId", orderId);
          writer.writeString("diNo", diNo);
        }
      };
    }
  }

  /**
   * Top-level result. It holds the one object returned under getOngoingDealerOrderDetailByOrderId,
   * or null when the reply carries none.
   */
  public static class Data implements Operation.Data {
    /**
     * Single entry describing the top-level field. Its argument map binds each field argument to
     * the operation variable of the same name, marked kind Variable, rather than to a literal
     * value. The 'true' marks the field optional, which is why the held object may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getOngoingDealerOrderDetailByOrderId", "getOngoingDealerOrderDetailByOrderId", new UnmodifiableMapBuilder<String, Object>(3)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
          .build())
        .put("orderId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "orderId")
          .build())
        .put("diNo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "diNo")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply has no object for this field; the constructor accepts that without a
     * check.
     */
    @Nullable
    final GetOngoingDealerOrderDetailByOrderId getOngoingDealerOrderDetailByOrderId;

    /**
     * Cached string form, null until toString first runs.
     */
    private volatile String $toString;

    /**
     * Cached hash, valid only once $hashCodeMemoized is true. The separate flag lets a computed
     * value of zero still count as cached.
     */
    private volatile int $hashCode;

    /**
     * Volatile, like the cached value. Two threads racing may both compute the hash, but both
     * store the same value because the field it is derived from is final.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * No null check, because the single field is optional.
     */
    public Data(@Nullable GetOngoingDealerOrderDetailByOrderId getOngoingDealerOrderDetailByOrderId) {
      this.getOngoingDealerOrderDetailByOrderId = getOngoingDealerOrderDetailByOrderId;
    }

    @Nullable
    public GetOngoingDealerOrderDetailByOrderId getOngoingDealerOrderDetailByOrderId(
        ) {
      return this.getOngoingDealerOrderDetailByOrderId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null instead of a nested marshaller when the object is absent. Otherwise the
          // nested value's own marshaller writes its fields.
          writer.writeObject($responseFields[0], getOngoingDealerOrderDetailByOrderId != null ? getOngoingDealerOrderDetailByOrderId.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused. This is valid because the only field is final and the nested
      // object's string is itself cached.
      if ($toString == null) {
        $toString = "Data{"
          + "getOngoingDealerOrderDetailByOrderId=" + getOngoingDealerOrderDetailByOrderId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Identity shortcut before comparing fields.
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-aware comparison: two Data are equal when both hold null, or when their nested
        // objects are equal field by field.
        return ((this.getOngoingDealerOrderDetailByOrderId == null) ? (that.getOngoingDealerOrderDetailByOrderId == null) : this.getOngoingDealerOrderDetailByOrderId.equals(that.getOngoingDealerOrderDetailByOrderId));
      }
      // Any other type, and null, is never equal.
      return false;
    }

    @Override
    public int hashCode() {
      // Computed on the first call only.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Worked example with a null nested object: h = 1 × 1000003 = 1000003, and XOR with 0
        // leaves 1000003. This stays consistent with equals because both use the same single
        // field.
        h *= 1000003;
        h ^= (getOngoingDealerOrderDetailByOrderId == null) ? 0 : getOngoingDealerOrderDetailByOrderId.hashCode();
        // The value is stored before the flag, so a thread that sees the flag true also sees this
        // hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns a response reader into Data.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper. The nested mapper has no fields, so reusing it across calls
       * carries no state between replies.
       */
      final GetOngoingDealerOrderDetailByOrderId.Mapper getOngoingDealerOrderDetailByOrderIdFieldMapper = new GetOngoingDealerOrderDetailByOrderId.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback gets a reader for the nested object and passes the whole object to the
        // nested mapper. Whatever readObject returns, null included, goes into Data.
        final GetOngoingDealerOrderDetailByOrderId getOngoingDealerOrderDetailByOrderId = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetOngoingDealerOrderDetailByOrderId>() {
          @Override
          public GetOngoingDealerOrderDetailByOrderId read(ResponseReader reader) {
            return getOngoingDealerOrderDetailByOrderIdFieldMapper.map(reader);
          }
        });
        // A Data is created even when the nested object is null, so this mapper never returns null
        // itself.
        return new Data(getOngoingDealerOrderDetailByOrderId);
      }
    }
  }

  /**
   * Immutable row for the returned object: __typename plus thirty-seven optional fields. Only
   * __typename is checked for null, so any other field may be null.
   */
  public static class GetOngoingDealerOrderDetailByOrderId {
    /**
     * Index order here is the contract shared by the Mapper, which reads by these indices, and the
     * marshaller, which writes by them. Inserting an entry shifts every later index, so all three
     * must be edited together. __typename is the only entry marked non-optional, and rowNum is the
     * only Int. totalOrderQuantity and every date are plain strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderId", "orderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("liId", "liId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rowNum", "rowNum", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderPlacedDate", "orderPlacedDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderStatus", "orderStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToId", "shipToId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToName", "shipToName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productId", "productId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customerId", "customerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customerName", "customerName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vehicleNumber", "vehicleNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("diNo", "diNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("diDate", "diDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("driverMobileNo", "driverMobileNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipFromId", "shipFromId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipFromName", "shipFromName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToAddr1", "shipToAddr1", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToAddr2", "shipToAddr2", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToAddr3", "shipToAddr3", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pinCode", "pinCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("specialInstruction", "specialInstruction", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("totalOrderQuantity", "totalOrderQuantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sourceAllocatedDate", "sourceAllocatedDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryMobileNo", "deliveryMobileNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderAckDate", "orderAckDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dispatchSource", "dispatchSource", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("depotCode", "depotCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("retailerCode", "retailerCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("retailerName", "retailerName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productAlias", "productAlias", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("incoTerm", "incoTerm", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endUserMaterial", "endUserMaterial", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contactPerson", "contactPerson", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobileNumber", "mobileNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pickupCode", "pickupCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vehicleAssignedDate", "vehicleAssignedDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("transporterName", "transporterName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required. The constructor rejects null, which lets equals and hashCode call its methods
     * without a null guard.
     */
    @Nonnull
    final String __typename;

    @Nullable
    final String orderId;

    @Nullable
    final String liId;

    /**
     * Boxed Integer, so an absent value stays null instead of becoming 0.
     */
    @Nullable
    final Integer rowNum;

    @Nullable
    final String orderPlacedDate;

    @Nullable
    final String orderStatus;

    @Nullable
    final String shipToId;

    @Nullable
    final String shipToName;

    @Nullable
    final String productId;

    @Nullable
    final String customerId;

    @Nullable
    final String customerName;

    @Nullable
    final String vehicleNumber;

    @Nullable
    final String diNo;

    @Nullable
    final String diDate;

    @Nullable
    final String driverMobileNo;

    @Nullable
    final String shipFromId;

    @Nullable
    final String shipFromName;

    @Nullable
    final String shipToAddr1;

    @Nullable
    final String shipToAddr2;

    @Nullable
    final String shipToAddr3;

    @Nullable
    final String pinCode;

    @Nullable
    final String specialInstruction;

    /**
     * Kept as text exactly as the reply gives it, not parsed into a number.
     */
    @Nullable
    final String totalOrderQuantity;

    @Nullable
    final String sourceAllocatedDate;

    @Nullable
    final String deliveryMobileNo;

    @Nullable
    final String orderAckDate;

    @Nullable
    final String dispatchSource;

    @Nullable
    final String depotCode;

    @Nullable
    final String retailerCode;

    @Nullable
    final String retailerName;

    @Nullable
    final String productAlias;

    @Nullable
    final String incoTerm;

    @Nullable
    final String endUserMaterial;

    @Nullable
    final String contactPerson;

    @Nullable
    final String mobileNumber;

    @Nullable
    final String pickupCode;

    @Nullable
    final String vehicleAssignedDate;

    @Nullable
    final String transporterName;

    /**
     * Cache for toString; the string is built once from the final fields.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Parameter order matches $responseFields and the Mapper's final call. Values are bound by
     * position, not by name, and nearly all parameters are String. Swapping two arguments would
     * therefore compile and put values in the wrong fields.
     */
    public GetOngoingDealerOrderDetailByOrderId(@Nonnull String __typename,
        @Nullable String orderId, @Nullable String liId, @Nullable Integer rowNum,
        @Nullable String orderPlacedDate, @Nullable String orderStatus, @Nullable String shipToId,
        @Nullable String shipToName, @Nullable String productId, @Nullable String customerId,
        @Nullable String customerName, @Nullable String vehicleNumber, @Nullable String diNo,
        @Nullable String diDate, @Nullable String driverMobileNo, @Nullable String shipFromId,
        @Nullable String shipFromName, @Nullable String shipToAddr1, @Nullable String shipToAddr2,
        @Nullable String shipToAddr3, @Nullable String pinCode, @Nullable String specialInstruction,
        @Nullable String totalOrderQuantity, @Nullable String sourceAllocatedDate,
        @Nullable String deliveryMobileNo, @Nullable String orderAckDate,
        @Nullable String dispatchSource, @Nullable String depotCode, @Nullable String retailerCode,
        @Nullable String retailerName, @Nullable String productAlias, @Nullable String incoTerm,
        @Nullable String endUserMaterial, @Nullable String contactPerson,
        @Nullable String mobileNumber, @Nullable String pickupCode,
        @Nullable String vehicleAssignedDate, @Nullable String transporterName) {
      // Fails with the message '__typename == null' when no type name is supplied. Every other
      // argument is stored as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.orderId = orderId;
      this.liId = liId;
      this.rowNum = rowNum;
      this.orderPlacedDate = orderPlacedDate;
      this.orderStatus = orderStatus;
      this.shipToId = shipToId;
      this.shipToName = shipToName;
      this.productId = productId;
      this.customerId = customerId;
      this.customerName = customerName;
      this.vehicleNumber = vehicleNumber;
      this.diNo = diNo;
      this.diDate = diDate;
      this.driverMobileNo = driverMobileNo;
      this.shipFromId = shipFromId;
      this.shipFromName = shipFromName;
      this.shipToAddr1 = shipToAddr1;
      this.shipToAddr2 = shipToAddr2;
      this.shipToAddr3 = shipToAddr3;
      this.pinCode = pinCode;
      this.specialInstruction = specialInstruction;
      this.totalOrderQuantity = totalOrderQuantity;
      this.sourceAllocatedDate = sourceAllocatedDate;
      this.deliveryMobileNo = deliveryMobileNo;
      this.orderAckDate = orderAckDate;
      this.dispatchSource = dispatchSource;
      this.depotCode = depotCode;
      this.retailerCode = retailerCode;
      this.retailerName = retailerName;
      this.productAlias = productAlias;
      this.incoTerm = incoTerm;
      this.endUserMaterial = endUserMaterial;
      this.contactPerson = contactPerson;
      this.mobileNumber = mobileNumber;
      this.pickupCode = pickupCode;
      this.vehicleAssignedDate = vehicleAssignedDate;
      this.transporterName = transporterName;
    }

    /**
     * Never null, because the constructor enforces it.
     */
    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String orderId() {
      return this.orderId;
    }

    @Nullable
    public String liId() {
      return this.liId;
    }

    /**
     * Returns the boxed value. Callers that unbox it must check for null first, since unboxing a
     * null Integer throws NullPointerException.
     */
    @Nullable
    public Integer rowNum() {
      return this.rowNum;
    }

    @Nullable
    public String orderPlacedDate() {
      return this.orderPlacedDate;
    }

    @Nullable
    public String orderStatus() {
      return this.orderStatus;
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
    public String productId() {
      return this.productId;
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
    public String vehicleNumber() {
      return this.vehicleNumber;
    }

    @Nullable
    public String diNo() {
      return this.diNo;
    }

    @Nullable
    public String diDate() {
      return this.diDate;
    }

    @Nullable
    public String driverMobileNo() {
      return this.driverMobileNo;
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
    public String shipToAddr1() {
      return this.shipToAddr1;
    }

    @Nullable
    public String shipToAddr2() {
      return this.shipToAddr2;
    }

    @Nullable
    public String shipToAddr3() {
      return this.shipToAddr3;
    }

    @Nullable
    public String pinCode() {
      return this.pinCode;
    }

    @Nullable
    public String specialInstruction() {
      return this.specialInstruction;
    }

    @Nullable
    public String totalOrderQuantity() {
      return this.totalOrderQuantity;
    }

    @Nullable
    public String sourceAllocatedDate() {
      return this.sourceAllocatedDate;
    }

    @Nullable
    public String deliveryMobileNo() {
      return this.deliveryMobileNo;
    }

    @Nullable
    public String orderAckDate() {
      return this.orderAckDate;
    }

    @Nullable
    public String dispatchSource() {
      return this.dispatchSource;
    }

    @Nullable
    public String depotCode() {
      return this.depotCode;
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
    public String productAlias() {
      return this.productAlias;
    }

    @Nullable
    public String incoTerm() {
      return this.incoTerm;
    }

    @Nullable
    public String endUserMaterial() {
      return this.endUserMaterial;
    }

    @Nullable
    public String contactPerson() {
      return this.contactPerson;
    }

    @Nullable
    public String mobileNumber() {
      return this.mobileNumber;
    }

    @Nullable
    public String pickupCode() {
      return this.pickupCode;
    }

    @Nullable
    public String vehicleAssignedDate() {
      return this.vehicleAssignedDate;
    }

    @Nullable
    public String transporterName() {
      return this.transporterName;
    }

    /**
     * Writes every field back through the writer in table order. Each call returns a new
     * marshaller that reads this object's final fields.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Index 0 is __typename, which is non-null here because the constructor checked it.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], orderId);
          writer.writeString($responseFields[2], liId);
          // The only Int field. This call must stay writeInt to match the forInt entry at index 3.
          writer.writeInt($responseFields[3], rowNum);
          writer.writeString($responseFields[4], orderPlacedDate);
          writer.writeString($responseFields[5], orderStatus);
          writer.writeString($responseFields[6], shipToId);
          writer.writeString($responseFields[7], shipToName);
          writer.writeString($responseFields[8], productId);
          writer.writeString($responseFields[9], customerId);
          writer.writeString($responseFields[10], customerName);
          writer.writeString($responseFields[11], vehicleNumber);
          writer.writeString($responseFields[12], diNo);
          writer.writeString($responseFields[13], diDate);
          writer.writeString($responseFields[14], driverMobileNo);
          writer.writeString($responseFields[15], shipFromId);
          writer.writeString($responseFields[16], shipFromName);
          writer.writeString($responseFields[17], shipToAddr1);
          writer.writeString($responseFields[18], shipToAddr2);
          writer.writeString($responseFields[19], shipToAddr3);
          writer.writeString($responseFields[20], pinCode);
          writer.writeString($responseFields[21], specialInstruction);
          writer.writeString($responseFields[22], totalOrderQuantity);
          writer.writeString($responseFields[23], sourceAllocatedDate);
          writer.writeString($responseFields[24], deliveryMobileNo);
          writer.writeString($responseFields[25], orderAckDate);
          writer.writeString($responseFields[26], dispatchSource);
          writer.writeString($responseFields[27], depotCode);
          writer.writeString($responseFields[28], retailerCode);
          writer.writeString($responseFields[29], retailerName);
          writer.writeString($responseFields[30], productAlias);
          writer.writeString($responseFields[31], incoTerm);
          writer.writeString($responseFields[32], endUserMaterial);
          writer.writeString($responseFields[33], contactPerson);
          writer.writeString($responseFields[34], mobileNumber);
          writer.writeString($responseFields[35], pickupCode);
          writer.writeString($responseFields[36], vehicleAssignedDate);
          writer.writeString($responseFields[37], transporterName);
        }
      };
    }

    @Override
    public String toString() {
      // Built once. All thirty-eight fields are final, so the cached text cannot go stale. Java
      // string concatenation shows null fields as 'null'.
      if ($toString == null) {
        $toString = "GetOngoingDealerOrderDetailByOrderId{"
          + "__typename=" + __typename + ", "
          + "orderId=" + orderId + ", "
          + "liId=" + liId + ", "
          + "rowNum=" + rowNum + ", "
          + "orderPlacedDate=" + orderPlacedDate + ", "
          + "orderStatus=" + orderStatus + ", "
          + "shipToId=" + shipToId + ", "
          + "shipToName=" + shipToName + ", "
          + "productId=" + productId + ", "
          + "customerId=" + customerId + ", "
          + "customerName=" + customerName + ", "
          + "vehicleNumber=" + vehicleNumber + ", "
          + "diNo=" + diNo + ", "
          + "diDate=" + diDate + ", "
          + "driverMobileNo=" + driverMobileNo + ", "
          + "shipFromId=" + shipFromId + ", "
          + "shipFromName=" + shipFromName + ", "
          + "shipToAddr1=" + shipToAddr1 + ", "
          + "shipToAddr2=" + shipToAddr2 + ", "
          + "shipToAddr3=" + shipToAddr3 + ", "
          + "pinCode=" + pinCode + ", "
          + "specialInstruction=" + specialInstruction + ", "
          + "totalOrderQuantity=" + totalOrderQuantity + ", "
          + "sourceAllocatedDate=" + sourceAllocatedDate + ", "
          + "deliveryMobileNo=" + deliveryMobileNo + ", "
          + "orderAckDate=" + orderAckDate + ", "
          + "dispatchSource=" + dispatchSource + ", "
          + "depotCode=" + depotCode + ", "
          + "retailerCode=" + retailerCode + ", "
          + "retailerName=" + retailerName + ", "
          + "productAlias=" + productAlias + ", "
          + "incoTerm=" + incoTerm + ", "
          + "endUserMaterial=" + endUserMaterial + ", "
          + "contactPerson=" + contactPerson + ", "
          + "mobileNumber=" + mobileNumber + ", "
          + "pickupCode=" + pickupCode + ", "
          + "vehicleAssignedDate=" + vehicleAssignedDate + ", "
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
      if (o instanceof GetOngoingDealerOrderDetailByOrderId) {
        GetOngoingDealerOrderDetailByOrderId that = (GetOngoingDealerOrderDetailByOrderId) o;
        // __typename needs no null guard because the constructor forbids null. Every other field
        // follows the same pattern: equal when both are null or when equals holds. rowNum compares
        // Integer values, so equal numbers match even when boxed separately.
        return this.__typename.equals(that.__typename)
         && ((this.orderId == null) ? (that.orderId == null) : this.orderId.equals(that.orderId))
         && ((this.liId == null) ? (that.liId == null) : this.liId.equals(that.liId))
         && ((this.rowNum == null) ? (that.rowNum == null) : this.rowNum.equals(that.rowNum))
         && ((this.orderPlacedDate == null) ? (that.orderPlacedDate == null) : this.orderPlacedDate.equals(that.orderPlacedDate))
         && ((this.orderStatus == null) ? (that.orderStatus == null) : this.orderStatus.equals(that.orderStatus))
         && ((this.shipToId == null) ? (that.shipToId == null) : this.shipToId.equals(that.shipToId))
         && ((this.shipToName == null) ? (that.shipToName == null) : this.shipToName.equals(that.shipToName))
         && ((this.productId == null) ? (that.productId == null) : this.productId.equals(that.productId))
         && ((this.customerId == null) ? (that.customerId == null) : this.customerId.equals(that.customerId))
         && ((this.customerName == null) ? (that.customerName == null) : this.customerName.equals(that.customerName))
         && ((this.vehicleNumber == null) ? (that.vehicleNumber == null) : this.vehicleNumber.equals(that.vehicleNumber))
         && ((this.diNo == null) ? (that.diNo == null) : this.diNo.equals(that.diNo))
         && ((this.diDate == null) ? (that.diDate == null) : this.diDate.equals(that.diDate))
         && ((this.driverMobileNo == null) ? (that.driverMobileNo == null) : this.driverMobileNo.equals(that.driverMobileNo))
         && ((this.shipFromId == null) ? (that.shipFromId == null) : this.shipFromId.equals(that.shipFromId))
         && ((this.shipFromName == null) ? (that.shipFromName == null) : this.shipFromName.equals(that.shipFromName))
         && ((this.shipToAddr1 == null) ? (that.shipToAddr1 == null) : this.shipToAddr1.equals(that.shipToAddr1))
         && ((this.shipToAddr2 == null) ? (that.shipToAddr2 == null) : this.shipToAddr2.equals(that.shipToAddr2))
         && ((this.shipToAddr3 == null) ? (that.shipToAddr3 == null) : this.shipToAddr3.equals(that.shipToAddr3))
         && ((this.pinCode == null) ? (that.pinCode == null) : this.pinCode.equals(that.pinCode))
         && ((this.specialInstruction == null) ? (that.specialInstruction == null) : this.specialInstruction.equals(that.specialInstruction))
         && ((this.totalOrderQuantity == null) ? (that.totalOrderQuantity == null) : this.totalOrderQuantity.equals(that.totalOrderQuantity))
         && ((this.sourceAllocatedDate == null) ? (that.sourceAllocatedDate == null) : this.sourceAllocatedDate.equals(that.sourceAllocatedDate))
         && ((this.deliveryMobileNo == null) ? (that.deliveryMobileNo == null) : this.deliveryMobileNo.equals(that.deliveryMobileNo))
         && ((this.orderAckDate == null) ? (that.orderAckDate == null) : this.orderAckDate.equals(that.orderAckDate))
         && ((this.dispatchSource == null) ? (that.dispatchSource == null) : this.dispatchSource.equals(that.dispatchSource))
         && ((this.depotCode == null) ? (that.depotCode == null) : this.depotCode.equals(that.depotCode))
         && ((this.retailerCode == null) ? (that.retailerCode == null) : this.retailerCode.equals(that.retailerCode))
         && ((this.retailerName == null) ? (that.retailerName == null) : this.retailerName.equals(that.retailerName))
         && ((this.productAlias == null) ? (that.productAlias == null) : this.productAlias.equals(that.productAlias))
         && ((this.incoTerm == null) ? (that.incoTerm == null) : this.incoTerm.equals(that.incoTerm))
         && ((this.endUserMaterial == null) ? (that.endUserMaterial == null) : this.endUserMaterial.equals(that.endUserMaterial))
         && ((this.contactPerson == null) ? (that.contactPerson == null) : this.contactPerson.equals(that.contactPerson))
         && ((this.mobileNumber == null) ? (that.mobileNumber == null) : this.mobileNumber.equals(that.mobileNumber))
         && ((this.pickupCode == null) ? (that.pickupCode == null) : this.pickupCode.equals(that.pickupCode))
         && ((this.vehicleAssignedDate == null) ? (that.vehicleAssignedDate == null) : this.vehicleAssignedDate.equals(that.vehicleAssignedDate))
         && ((this.transporterName == null) ? (that.transporterName == null) : this.transporterName.equals(that.transporterName));
      }
      // A different type, or null, is never equal, even if its fields hold the same values.
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1. For each of the thirty-eight fields in order, it multiplies by 1000003 and
        // then XORs in that field's hash, using 0 for null. Order matters, so swapping two fields'
        // values changes the result. Overflow simply wraps, as Java int arithmetic does.
        int h = 1;
        h *= 1000003;
        // First step as an example: h = 1 × 1000003 = 1000003, which is then XORed with the type
        // name's hash. Each later field repeats the multiply-then-XOR on the running value.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (orderId == null) ? 0 : orderId.hashCode();
        h *= 1000003;
        h ^= (liId == null) ? 0 : liId.hashCode();
        h *= 1000003;
        h ^= (rowNum == null) ? 0 : rowNum.hashCode();
        h *= 1000003;
        h ^= (orderPlacedDate == null) ? 0 : orderPlacedDate.hashCode();
        h *= 1000003;
        h ^= (orderStatus == null) ? 0 : orderStatus.hashCode();
        h *= 1000003;
        h ^= (shipToId == null) ? 0 : shipToId.hashCode();
        h *= 1000003;
        h ^= (shipToName == null) ? 0 : shipToName.hashCode();
        h *= 1000003;
        h ^= (productId == null) ? 0 : productId.hashCode();
        h *= 1000003;
        h ^= (customerId == null) ? 0 : customerId.hashCode();
        h *= 1000003;
        h ^= (customerName == null) ? 0 : customerName.hashCode();
        h *= 1000003;
        h ^= (vehicleNumber == null) ? 0 : vehicleNumber.hashCode();
        h *= 1000003;
        h ^= (diNo == null) ? 0 : diNo.hashCode();
        h *= 1000003;
        h ^= (diDate == null) ? 0 : diDate.hashCode();
        h *= 1000003;
        h ^= (driverMobileNo == null) ? 0 : driverMobileNo.hashCode();
        h *= 1000003;
        h ^= (shipFromId == null) ? 0 : shipFromId.hashCode();
        h *= 1000003;
        h ^= (shipFromName == null) ? 0 : shipFromName.hashCode();
        h *= 1000003;
        h ^= (shipToAddr1 == null) ? 0 : shipToAddr1.hashCode();
        h *= 1000003;
        h ^= (shipToAddr2 == null) ? 0 : shipToAddr2.hashCode();
        h *= 1000003;
        h ^= (shipToAddr3 == null) ? 0 : shipToAddr3.hashCode();
        h *= 1000003;
        h ^= (pinCode == null) ? 0 : pinCode.hashCode();
        h *= 1000003;
        h ^= (specialInstruction == null) ? 0 : specialInstruction.hashCode();
        h *= 1000003;
        h ^= (totalOrderQuantity == null) ? 0 : totalOrderQuantity.hashCode();
        h *= 1000003;
        h ^= (sourceAllocatedDate == null) ? 0 : sourceAllocatedDate.hashCode();
        h *= 1000003;
        h ^= (deliveryMobileNo == null) ? 0 : deliveryMobileNo.hashCode();
        h *= 1000003;
        h ^= (orderAckDate == null) ? 0 : orderAckDate.hashCode();
        h *= 1000003;
        h ^= (dispatchSource == null) ? 0 : dispatchSource.hashCode();
        h *= 1000003;
        h ^= (depotCode == null) ? 0 : depotCode.hashCode();
        h *= 1000003;
        h ^= (retailerCode == null) ? 0 : retailerCode.hashCode();
        h *= 1000003;
        h ^= (retailerName == null) ? 0 : retailerName.hashCode();
        h *= 1000003;
        h ^= (productAlias == null) ? 0 : productAlias.hashCode();
        h *= 1000003;
        h ^= (incoTerm == null) ? 0 : incoTerm.hashCode();
        h *= 1000003;
        h ^= (endUserMaterial == null) ? 0 : endUserMaterial.hashCode();
        h *= 1000003;
        h ^= (contactPerson == null) ? 0 : contactPerson.hashCode();
        h *= 1000003;
        h ^= (mobileNumber == null) ? 0 : mobileNumber.hashCode();
        h *= 1000003;
        h ^= (pickupCode == null) ? 0 : pickupCode.hashCode();
        h *= 1000003;
        h ^= (vehicleAssignedDate == null) ? 0 : vehicleAssignedDate.hashCode();
        h *= 1000003;
        h ^= (transporterName == null) ? 0 : transporterName.hashCode();
        // The value is stored before the flag, so a thread that sees the flag true also sees the
        // finished hash. A racing thread that recomputes it gets the same number, because every
        // field is final.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds one row from a reader. It reads strictly by $responseFields index and passes the
     * results to the constructor in that same order. It has no fields, so one instance can be
     * reused for any number of replies.
     */
    public static final class Mapper implements ResponseFieldMapper<GetOngoingDealerOrderDetailByOrderId> {
      @Override
      public GetOngoingDealerOrderDetailByOrderId map(ResponseReader reader) {
        // Non-optional field. If it comes back null, the constructor's check rejects it and no row
        // is built.
        final String __typename = reader.readString($responseFields[0]);
        final String orderId = reader.readString($responseFields[1]);
        final String liId = reader.readString($responseFields[2]);
        // readInt yields an Integer, matching the forInt entry for this field.
        final Integer rowNum = reader.readInt($responseFields[3]);
        final String orderPlacedDate = reader.readString($responseFields[4]);
        final String orderStatus = reader.readString($responseFields[5]);
        final String shipToId = reader.readString($responseFields[6]);
        final String shipToName = reader.readString($responseFields[7]);
        final String productId = reader.readString($responseFields[8]);
        final String customerId = reader.readString($responseFields[9]);
        final String customerName = reader.readString($responseFields[10]);
        final String vehicleNumber = reader.readString($responseFields[11]);
        final String diNo = reader.readString($responseFields[12]);
        final String diDate = reader.readString($responseFields[13]);
        final String driverMobileNo = reader.readString($responseFields[14]);
        final String shipFromId = reader.readString($responseFields[15]);
        final String shipFromName = reader.readString($responseFields[16]);
        final String shipToAddr1 = reader.readString($responseFields[17]);
        final String shipToAddr2 = reader.readString($responseFields[18]);
        final String shipToAddr3 = reader.readString($responseFields[19]);
        final String pinCode = reader.readString($responseFields[20]);
        final String specialInstruction = reader.readString($responseFields[21]);
        // Read as a String even though the name suggests a quantity, mirroring the forString entry
        // at index 22.
        final String totalOrderQuantity = reader.readString($responseFields[22]);
        final String sourceAllocatedDate = reader.readString($responseFields[23]);
        final String deliveryMobileNo = reader.readString($responseFields[24]);
        final String orderAckDate = reader.readString($responseFields[25]);
        final String dispatchSource = reader.readString($responseFields[26]);
        final String depotCode = reader.readString($responseFields[27]);
        final String retailerCode = reader.readString($responseFields[28]);
        final String retailerName = reader.readString($responseFields[29]);
        final String productAlias = reader.readString($responseFields[30]);
        final String incoTerm = reader.readString($responseFields[31]);
        final String endUserMaterial = reader.readString($responseFields[32]);
        final String contactPerson = reader.readString($responseFields[33]);
        final String mobileNumber = reader.readString($responseFields[34]);
        final String pickupCode = reader.readString($responseFields[35]);
        final String vehicleAssignedDate = reader.readString($responseFields[36]);
        final String transporterName = reader.readString($responseFields[37]);
        // Argument order must match the constructor's parameter order exactly, because values are
        // bound by position and most types are String.
        return new GetOngoingDealerOrderDetailByOrderId(__typename, orderId, liId, rowNum, orderPlacedDate, orderStatus, shipToId, shipToName, productId, customerId, customerName, vehicleNumber, diNo, diDate, driverMobileNo, shipFromId, shipFromName, shipToAddr1, shipToAddr2, shipToAddr3, pinCode, specialInstruction, totalOrderQuantity, sourceAllocatedDate, deliveryMobileNo, orderAckDate, dispatchSource, depotCode, retailerCode, retailerName, productAlias, incoTerm, endUserMaterial, contactPerson, mobileNumber, pickupCode, vehicleAssignedDate, transporterName);
      }
    }
  }
}
