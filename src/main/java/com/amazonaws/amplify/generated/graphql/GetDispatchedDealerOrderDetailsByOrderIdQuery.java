/*
 * Defines one GraphQL query for dispatched dealer order details, with four optional string
 * filters, and maps its response into Java objects whose fields are final. A caller builds the
 * query through the constructor or the Builder, which puts the filters into Variables; Variables
 * exposes them as an ordered map and writes them out through its InputFieldMarshaller. When a
 * response arrives, Data.Mapper reads the single top-level object through
 * GetDispatchedDealerOrderDetailsByOrderId.Mapper, which uses Document.Mapper and
 * CheckInCheckOutHistory.Mapper for the two nested lists. Each response class pairs a
 * $responseFields array with a marshaller that writes the same fields back in the same index
 * order. Each response class also caches its toString and hashCode after first use.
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
 * Declares the query with Data as both the raw and the wrapped response type. That is why wrapData
 * below can hand its argument straight back, and why responseFieldMapper produces the same type
 * the caller finally receives.
 */
public final class GetDispatchedDealerOrderDetailsByOrderIdQuery implements Query<GetDispatchedDealerOrderDetailsByOrderIdQuery.Data, GetDispatchedDealerOrderDetailsByOrderIdQuery.Data, GetDispatchedDealerOrderDetailsByOrderIdQuery.Variables> {
  /**
   * The four $-variables named here must match the keys in Variables.valueMap, the names written
   * by the Variables marshaller, and the variableName entries in Data.$responseFields. Renaming
   * one means changing all four places. Each selected field also has an entry in the matching
   * $responseFields array, listed in the same order as here. __typename is selected at every
   * object level and is the only non-optional field in each class.
   */
  public static final String OPERATION_DEFINITION = "query GetDispatchedDealerOrderDetailsByOrderId($orderId: String, $sapCode: String, $invoiceNo: String, $diNo: String) {\n"
      + "  getDispatchedDealerOrderDetailsByOrderId(orderId: $orderId, sapCode: $sapCode, invoiceNo: $invoiceNo, diNo: $diNo) {\n"
      + "    __typename\n"
      + "    rowId\n"
      + "    orderId\n"
      + "    orderPlacedDate\n"
      + "    truckAssignedDate\n"
      + "    dispatchedDate\n"
      + "    orderStatus\n"
      + "    invoiceDate\n"
      + "    invoiceNumber\n"
      + "    shipToId\n"
      + "    shipToName\n"
      + "    productId\n"
      + "    recPlantDesc\n"
      + "    productAlias\n"
      + "    customerId\n"
      + "    customerName\n"
      + "    pgiNo\n"
      + "    diNo\n"
      + "    diDate\n"
      + "    transporterName\n"
      + "    vehicleNumber\n"
      + "    scheduleNo\n"
      + "    sapNumber\n"
      + "    lineItemId\n"
      + "    driverName\n"
      + "    driverMobileNo\n"
      + "    challanNumber\n"
      + "    shipFromId\n"
      + "    shipFromName\n"
      + "    origianlRequiredQuantity\n"
      + "    deliveryTerms\n"
      + "    deliveryTermCode\n"
      + "    deliveryPeriod\n"
      + "    deliveryPeriodCode\n"
      + "    deliveryDate\n"
      + "    productState\n"
      + "    retailerCode\n"
      + "    retailerName\n"
      + "    shipToAddress1\n"
      + "    shipToAddress2\n"
      + "    shipToAddress3\n"
      + "    pinCode\n"
      + "    totalOrderQuantity\n"
      + "    dispatchedQuantity\n"
      + "    specialInstruction\n"
      + "    retailer1Quantity\n"
      + "    gpsStatus\n"
      + "    sfaRemark\n"
      + "    dispatchSource\n"
      + "    depotCode\n"
      + "    deliveryMobileNo\n"
      + "    incoTerm\n"
      + "    pickupCode\n"
      + "    endUserMaterialCode\n"
      + "    endUserMaterialNumber\n"
      + "    dispatchStatus\n"
      + "    lrNo\n"
      + "    documents {\n"
      + "      __typename\n"
      + "      name\n"
      + "      path\n"
      + "    }\n"
      + "    checkInDateTime\n"
      + "    checkOutDateTime\n"
      + "    geofenceEntryDateTime\n"
      + "    checkInCheckOutHistory {\n"
      + "      __typename\n"
      + "      acknowledgementSlipUrl\n"
      + "      checkInDateTime\n"
      + "      checkInOutId\n"
      + "      checkOutDateTime\n"
      + "      geofenceEntryDateTime\n"
      + "      invoiceNo\n"
      + "      offloadedQuantity\n"
      + "      weightingSlipUrl\n"
      + "      title\n"
      + "      unloadingTime\n"
      + "    }\n"
      + "    eta\n"
      + "    role\n"
      + "    isDelivered\n"
      + "    isDefer\n"
      + "    orderAckDate\n"
      + "    sourceAllocatedDate\n"
      + "    deliveryConfirmationDate\n"
      + "  }\n"
      + "}";

  /**
   * No fragment text is appended, so the full document sent for this query is exactly the
   * operation text above.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance serves every query object. The returned string equals the operation name
   * written after "query" in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetDispatchedDealerOrderDetailsByOrderId";
    }
  };

  /**
   * Set once in the constructor and never replaced. To send different filters, build a new query
   * object.
   */
  private final GetDispatchedDealerOrderDetailsByOrderIdQuery.Variables variables;

  /**
   * Any of the four filters may be null, and a query with all four null still constructs without
   * error. The arguments are passed straight into Variables with no checks or trimming.
   */
  public GetDispatchedDealerOrderDetailsByOrderIdQuery(@Nullable String orderId,
      @Nullable String sapCode, @Nullable String invoiceNo, @Nullable String diNo) {
    variables = new GetDispatchedDealerOrderDetailsByOrderIdQuery.Variables(orderId, sapCode, invoiceNo, diNo);
  }

  @Override
  public String operationId() {
    // Returns the same fixed identifier string from every instance, whatever its variables hold.
    // If the query text changes, this constant does not change with it here.
    return "8cecb3fa3c86ecfabab6d7fd8a667ce0646fc3b9db30a729393d9db418e0d4bb";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetDispatchedDealerOrderDetailsByOrderIdQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetDispatchedDealerOrderDetailsByOrderIdQuery.Data> responseFieldMapper() {
    // Each call creates a fresh Data.Mapper. That mapper in turn creates its own nested mappers,
    // so separate calls share no mapper objects.
    return new GetDispatchedDealerOrderDetailsByOrderIdQuery.Data.Mapper();
  }

  @Override
  public GetDispatchedDealerOrderDetailsByOrderIdQuery.Data wrapData(GetDispatchedDealerOrderDetailsByOrderIdQuery.Data data) {
    // Returns its argument unchanged, because the raw and wrapped data types are both Data.
    return data;
  }

  /**
   * The returned builder starts with all four filters null. Any setter that is never called leaves
   * its filter null in the built query.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Collects the four filters through chained setters before creating the query. Its fields are
   * mutable, unlike the final fields of Variables.
   */
  public static final class Builder {
    private @Nullable String orderId;

    private @Nullable String sapCode;

    private @Nullable String invoiceNo;

    private @Nullable String diNo;

    /**
     * Package-private, so code outside this package has to obtain a builder through the static
     * builder() method.
     */
    Builder() {
    }

    /**
     * Each setter stores its argument and returns this, so calls can be chained. Calling a setter
     * again overwrites the earlier value, and passing null clears it.
     */
    public Builder orderId(@Nullable String orderId) {
      this.orderId = orderId;
      return this;
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public Builder invoiceNo(@Nullable String invoiceNo) {
      this.invoiceNo = invoiceNo;
      return this;
    }

    public Builder diNo(@Nullable String diNo) {
      this.diNo = diNo;
      return this;
    }

    /**
     * Passes the builder's current values into a new query. The builder can be reused afterwards:
     * later setter calls do not reach queries already built, because the strings were handed over
     * as values.
     */
    public GetDispatchedDealerOrderDetailsByOrderIdQuery build() {
      return new GetDispatchedDealerOrderDetailsByOrderIdQuery(orderId, sapCode, invoiceNo, diNo);
    }
  }

  /**
   * Holds the four filter values twice: as final fields for the typed accessors, and as entries in
   * valueMap for the generic map view. The constructor fills both at once, so they stay
   * consistent.
   */
  public static final class Variables extends Operation.Variables {
    private final @Nullable String orderId;

    private final @Nullable String sapCode;

    private final @Nullable String invoiceNo;

    private final @Nullable String diNo;

    /**
     * A LinkedHashMap keeps keys in insertion order, so iteration follows the order of the put
     * calls below. The transient modifier leaves this map out of default Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private; instances come only from the enclosing query's constructor.
     */
    Variables(@Nullable String orderId, @Nullable String sapCode, @Nullable String invoiceNo,
        @Nullable String diNo) {
      this.orderId = orderId;
      this.sapCode = sapCode;
      this.invoiceNo = invoiceNo;
      this.diNo = diNo;
      // A LinkedHashMap accepts null values, so all four keys are stored even when a filter is
      // null. The map therefore always has exactly four entries, in the order orderId, sapCode,
      // invoiceNo, diNo.
      this.valueMap.put("orderId", orderId);
      this.valueMap.put("sapCode", sapCode);
      this.valueMap.put("invoiceNo", invoiceNo);
      this.valueMap.put("diNo", diNo);
    }

    /**
     * Plain accessors for the values passed at construction; each may return null.
     */
    public @Nullable String orderId() {
      return orderId;
    }

    public @Nullable String sapCode() {
      return sapCode;
    }

    public @Nullable String invoiceNo() {
      return invoiceNo;
    }

    public @Nullable String diNo() {
      return diNo;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the backing map in an unmodifiable view, so callers cannot add or remove entries.
      // The backing map is written only in the constructor, so the view always shows the same four
      // entries.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Each call returns a new anonymous marshaller. It reads the final fields of this Variables
      // instance at the moment marshal runs.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the filters in the same order as valueMap, under names that must match the
          // $-variables declared in OPERATION_DEFINITION. Null values are handed to the writer
          // like any other.
          writer.writeString("orderId", orderId);
          writer.writeString("sapCode", sapCode);
          writer.writeString("invoiceNo", invoiceNo);
          writer.writeString("diNo", diNo);
        }
      };
    }
  }

  /**
   * Root of the response: it holds the single object returned by the top-level field, or null when
   * none was read.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getDispatchedDealerOrderDetailsByOrderId", "getDispatchedDealerOrderDetailsByOrderId", new UnmodifiableMapBuilder<String, Object>(4)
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
        .put("invoiceNo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "invoiceNo")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reader returned no object for the top-level field; callers must check before
     * using it.
     */
    final @Nullable GetDispatchedDealerOrderDetailsByOrderId getDispatchedDealerOrderDetailsByOrderId;

    /**
     * The three volatile fields cache toString and hashCode. This works because the field they
     * summarise is final and never reassigned after construction.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid computed hash. Testing $hashCode for 0 alone
     * would recompute the hash every time for such objects.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Public, so tests or callers can build a Data by hand without going through a reader.
     */
    public Data(@Nullable GetDispatchedDealerOrderDetailsByOrderId getDispatchedDealerOrderDetailsByOrderId) {
      this.getDispatchedDealerOrderDetailsByOrderId = getDispatchedDealerOrderDetailsByOrderId;
    }

    /**
     * Returns the stored object as is; a null here means no order details were read.
     */
    public @Nullable GetDispatchedDealerOrderDetailsByOrderId getDispatchedDealerOrderDetailsByOrderId(
        ) {
      return this.getDispatchedDealerOrderDetailsByOrderId;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the nested object is null, writeObject receives a null marshaller. Otherwise it
          // receives the nested object's own marshaller, which writes all of that object's fields.
          writer.writeObject($responseFields[0], getDispatchedDealerOrderDetailsByOrderId != null ? getDispatchedDealerOrderDetailsByOrderId.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and then reused. Two threads may each build it once, but both produce
      // the same string, because the field it reads is final.
      if ($toString == null) {
        $toString = "Data{"
          + "getDispatchedDealerOrderDetailsByOrderId=" + getDispatchedDealerOrderDetailsByOrderId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // An instanceof test is false for null, so equals(null) returns false without any extra
      // check.
      if (o instanceof Data) {
        Data that = (Data) o;
        // Compares null-aware: two Data objects that both hold null are equal, while a null and a
        // non-null value are not.
        return ((this.getDispatchedDealerOrderDetailsByOrderId == null) ? (that.getDispatchedDealerOrderDetailsByOrderId == null) : this.getDispatchedDealerOrderDetailsByOrderId.equals(that.getDispatchedDealerOrderDetailsByOrderId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, then served from the cache. For example, with a null field the result is 1
      // * 1000003, then XOR 0, which gives 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getDispatchedDealerOrderDetailsByOrderId == null) ? 0 : getDispatchedDealerOrderDetailsByOrderId.hashCode();
        $hashCode = h;
        // The hash is stored before the flag is set. Under volatile ordering, a thread that sees
        // the flag as true also sees the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the reader's view of the response root into a Data object, handing the nested object
     * to its own mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once with this mapper and reused on every map call, rather than built per
       * response.
       */
      final GetDispatchedDealerOrderDetailsByOrderId.Mapper getDispatchedDealerOrderDetailsByOrderIdFieldMapper = new GetDispatchedDealerOrderDetailsByOrderId.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader only forwards to the nested mapper. Whatever readObject
        // returns, including null, goes straight into the Data constructor.
        final GetDispatchedDealerOrderDetailsByOrderId getDispatchedDealerOrderDetailsByOrderId = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetDispatchedDealerOrderDetailsByOrderId>() {
          @Override
          public GetDispatchedDealerOrderDetailsByOrderId read(ResponseReader reader) {
            return getDispatchedDealerOrderDetailsByOrderIdFieldMapper.map(reader);
          }
        });
        return new Data(getDispatchedDealerOrderDetailsByOrderId);
      }
    }
  }

  /**
   * Holds one order-details record of 69 fields, at indices 0 through 68 of $responseFields. Two
   * of those fields are nested lists, of Document and of CheckInCheckOutHistory.
   */
  public static class GetDispatchedDealerOrderDetailsByOrderId {
    /**
     * The index of each entry is shared by the marshaller, which writes, and the Mapper, which
     * reads. Inserting a field in the middle shifts every later index, so both places must be
     * renumbered together. Only rowId is an int, dispatchedQuantity a double, documents and
     * checkInCheckOutHistory lists, and isDelivered and isDefer booleans; all the rest are
     * strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rowId", "rowId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderId", "orderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderPlacedDate", "orderPlacedDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("truckAssignedDate", "truckAssignedDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dispatchedDate", "dispatchedDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderStatus", "orderStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("invoiceDate", "invoiceDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("invoiceNumber", "invoiceNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToId", "shipToId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToName", "shipToName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productId", "productId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("recPlantDesc", "recPlantDesc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productAlias", "productAlias", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customerId", "customerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customerName", "customerName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pgiNo", "pgiNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("diNo", "diNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("diDate", "diDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("transporterName", "transporterName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vehicleNumber", "vehicleNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("scheduleNo", "scheduleNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sapNumber", "sapNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lineItemId", "lineItemId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("driverName", "driverName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("driverMobileNo", "driverMobileNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("challanNumber", "challanNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipFromId", "shipFromId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipFromName", "shipFromName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("origianlRequiredQuantity", "origianlRequiredQuantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryTerms", "deliveryTerms", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryTermCode", "deliveryTermCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryPeriod", "deliveryPeriod", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryPeriodCode", "deliveryPeriodCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryDate", "deliveryDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productState", "productState", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("retailerCode", "retailerCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("retailerName", "retailerName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToAddress1", "shipToAddress1", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToAddress2", "shipToAddress2", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToAddress3", "shipToAddress3", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pinCode", "pinCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("totalOrderQuantity", "totalOrderQuantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("dispatchedQuantity", "dispatchedQuantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("specialInstruction", "specialInstruction", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("retailer1Quantity", "retailer1Quantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("gpsStatus", "gpsStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sfaRemark", "sfaRemark", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dispatchSource", "dispatchSource", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("depotCode", "depotCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryMobileNo", "deliveryMobileNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("incoTerm", "incoTerm", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pickupCode", "pickupCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endUserMaterialCode", "endUserMaterialCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endUserMaterialNumber", "endUserMaterialNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dispatchStatus", "dispatchStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lrNo", "lrNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("documents", "documents", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("checkInDateTime", "checkInDateTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("checkOutDateTime", "checkOutDateTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("geofenceEntryDateTime", "geofenceEntryDateTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("checkInCheckOutHistory", "checkInCheckOutHistory", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("eta", "eta", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("role", "role", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isDelivered", "isDelivered", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isDefer", "isDefer", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderAckDate", "orderAckDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sourceAllocatedDate", "sourceAllocatedDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryConfirmationDate", "deliveryConfirmationDate", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    /**
     * Read with readInt and held as an Integer, so a missing value stays null instead of turning
     * into 0.
     */
    final @Nullable Integer rowId;

    final @Nullable String orderId;

    final @Nullable String orderPlacedDate;

    final @Nullable String truckAssignedDate;

    final @Nullable String dispatchedDate;

    final @Nullable String orderStatus;

    final @Nullable String invoiceDate;

    final @Nullable String invoiceNumber;

    final @Nullable String shipToId;

    final @Nullable String shipToName;

    final @Nullable String productId;

    final @Nullable String recPlantDesc;

    final @Nullable String productAlias;

    final @Nullable String customerId;

    final @Nullable String customerName;

    final @Nullable String pgiNo;

    final @Nullable String diNo;

    final @Nullable String diDate;

    final @Nullable String transporterName;

    final @Nullable String vehicleNumber;

    final @Nullable String scheduleNo;

    final @Nullable String sapNumber;

    final @Nullable String lineItemId;

    final @Nullable String driverName;

    final @Nullable String driverMobileNo;

    final @Nullable String challanNumber;

    final @Nullable String shipFromId;

    final @Nullable String shipFromName;

    /**
     * Read as a String, like totalOrderQuantity and retailer1Quantity. Arithmetic on these values
     * needs parsing first.
     */
    final @Nullable String origianlRequiredQuantity;

    final @Nullable String deliveryTerms;

    final @Nullable String deliveryTermCode;

    final @Nullable String deliveryPeriod;

    final @Nullable String deliveryPeriodCode;

    final @Nullable String deliveryDate;

    final @Nullable String productState;

    final @Nullable String retailerCode;

    final @Nullable String retailerName;

    final @Nullable String shipToAddress1;

    final @Nullable String shipToAddress2;

    final @Nullable String shipToAddress3;

    final @Nullable String pinCode;

    final @Nullable String totalOrderQuantity;

    /**
     * The only Double among the top-level fields. Comparing it with the String quantity fields
     * requires converting one side first.
     */
    final @Nullable Double dispatchedQuantity;

    final @Nullable String specialInstruction;

    final @Nullable String retailer1Quantity;

    final @Nullable String gpsStatus;

    final @Nullable String sfaRemark;

    final @Nullable String dispatchSource;

    final @Nullable String depotCode;

    final @Nullable String deliveryMobileNo;

    final @Nullable String incoTerm;

    final @Nullable String pickupCode;

    final @Nullable String endUserMaterialCode;

    final @Nullable String endUserMaterialNumber;

    final @Nullable String dispatchStatus;

    final @Nullable String lrNo;

    /**
     * Kept as the List reference it was given. A null list and an empty list are different states:
     * equals treats null as equal only to null.
     */
    final @Nullable List<Document> documents;

    final @Nullable String checkInDateTime;

    final @Nullable String checkOutDateTime;

    final @Nullable String geofenceEntryDateTime;

    /**
     * The history entries as received, in the reader's order; null when the list was absent.
     */
    final @Nullable List<CheckInCheckOutHistory> checkInCheckOutHistory;

    final @Nullable String eta;

    final @Nullable String role;

    /**
     * Each Boolean has three states: true, false and null. Unboxing a null value, for example in
     * an if condition, throws a NullPointerException.
     */
    final @Nullable Boolean isDelivered;

    final @Nullable Boolean isDefer;

    final @Nullable String orderAckDate;

    final @Nullable String sourceAllocatedDate;

    final @Nullable String deliveryConfirmationDate;

    /**
     * Output caches, filled on first use; the remarks on Data's cache fields apply here too.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Takes all 69 values positionally, in the same order as $responseFields. Many neighbouring
     * parameters are Strings, so swapping two of them still compiles but stores the values in the
     * wrong fields.
     */
    public GetDispatchedDealerOrderDetailsByOrderId(@Nonnull String __typename,
        @Nullable Integer rowId, @Nullable String orderId, @Nullable String orderPlacedDate,
        @Nullable String truckAssignedDate, @Nullable String dispatchedDate,
        @Nullable String orderStatus, @Nullable String invoiceDate, @Nullable String invoiceNumber,
        @Nullable String shipToId, @Nullable String shipToName, @Nullable String productId,
        @Nullable String recPlantDesc, @Nullable String productAlias, @Nullable String customerId,
        @Nullable String customerName, @Nullable String pgiNo, @Nullable String diNo,
        @Nullable String diDate, @Nullable String transporterName,
        @Nullable String vehicleNumber, @Nullable String scheduleNo, @Nullable String sapNumber,
        @Nullable String lineItemId, @Nullable String driverName,
        @Nullable String driverMobileNo, @Nullable String challanNumber,
        @Nullable String shipFromId, @Nullable String shipFromName,
        @Nullable String origianlRequiredQuantity, @Nullable String deliveryTerms,
        @Nullable String deliveryTermCode, @Nullable String deliveryPeriod,
        @Nullable String deliveryPeriodCode, @Nullable String deliveryDate,
        @Nullable String productState, @Nullable String retailerCode,
        @Nullable String retailerName, @Nullable String shipToAddress1,
        @Nullable String shipToAddress2, @Nullable String shipToAddress3,
        @Nullable String pinCode, @Nullable String totalOrderQuantity,
        @Nullable Double dispatchedQuantity, @Nullable String specialInstruction,
        @Nullable String retailer1Quantity, @Nullable String gpsStatus,
        @Nullable String sfaRemark, @Nullable String dispatchSource,
        @Nullable String depotCode, @Nullable String deliveryMobileNo,
        @Nullable String incoTerm, @Nullable String pickupCode,
        @Nullable String endUserMaterialCode, @Nullable String endUserMaterialNumber,
        @Nullable String dispatchStatus, @Nullable String lrNo,
        @Nullable List<Document> documents, @Nullable String checkInDateTime,
        @Nullable String checkOutDateTime, @Nullable String geofenceEntryDateTime,
        @Nullable List<CheckInCheckOutHistory> checkInCheckOutHistory, @Nullable String eta,
        @Nullable String role, @Nullable Boolean isDelivered, @Nullable Boolean isDefer,
        @Nullable String orderAckDate, @Nullable String sourceAllocatedDate,
        @Nullable String deliveryConfirmationDate) {
      // Utils.checkNotNull rejects a null __typename with the message "__typename == null", so a
      // response object without it cannot be built.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.rowId = rowId;
      this.orderId = orderId;
      this.orderPlacedDate = orderPlacedDate;
      this.truckAssignedDate = truckAssignedDate;
      this.dispatchedDate = dispatchedDate;
      this.orderStatus = orderStatus;
      this.invoiceDate = invoiceDate;
      this.invoiceNumber = invoiceNumber;
      this.shipToId = shipToId;
      this.shipToName = shipToName;
      this.productId = productId;
      this.recPlantDesc = recPlantDesc;
      this.productAlias = productAlias;
      this.customerId = customerId;
      this.customerName = customerName;
      this.pgiNo = pgiNo;
      this.diNo = diNo;
      this.diDate = diDate;
      this.transporterName = transporterName;
      this.vehicleNumber = vehicleNumber;
      this.scheduleNo = scheduleNo;
      this.sapNumber = sapNumber;
      this.lineItemId = lineItemId;
      this.driverName = driverName;
      this.driverMobileNo = driverMobileNo;
      this.challanNumber = challanNumber;
      this.shipFromId = shipFromId;
      this.shipFromName = shipFromName;
      this.origianlRequiredQuantity = origianlRequiredQuantity;
      this.deliveryTerms = deliveryTerms;
      this.deliveryTermCode = deliveryTermCode;
      this.deliveryPeriod = deliveryPeriod;
      this.deliveryPeriodCode = deliveryPeriodCode;
      this.deliveryDate = deliveryDate;
      this.productState = productState;
      this.retailerCode = retailerCode;
      this.retailerName = retailerName;
      this.shipToAddress1 = shipToAddress1;
      this.shipToAddress2 = shipToAddress2;
      this.shipToAddress3 = shipToAddress3;
      this.pinCode = pinCode;
      this.totalOrderQuantity = totalOrderQuantity;
      this.dispatchedQuantity = dispatchedQuantity;
      this.specialInstruction = specialInstruction;
      this.retailer1Quantity = retailer1Quantity;
      this.gpsStatus = gpsStatus;
      this.sfaRemark = sfaRemark;
      this.dispatchSource = dispatchSource;
      this.depotCode = depotCode;
      this.deliveryMobileNo = deliveryMobileNo;
      this.incoTerm = incoTerm;
      this.pickupCode = pickupCode;
      this.endUserMaterialCode = endUserMaterialCode;
      this.endUserMaterialNumber = endUserMaterialNumber;
      this.dispatchStatus = dispatchStatus;
      this.lrNo = lrNo;
      // Both list references are stored directly; this constructor makes no copy of them.
      this.documents = documents;
      this.checkInDateTime = checkInDateTime;
      this.checkOutDateTime = checkOutDateTime;
      this.geofenceEntryDateTime = geofenceEntryDateTime;
      this.checkInCheckOutHistory = checkInCheckOutHistory;
      this.eta = eta;
      this.role = role;
      this.isDelivered = isDelivered;
      this.isDefer = isDefer;
      this.orderAckDate = orderAckDate;
      this.sourceAllocatedDate = sourceAllocatedDate;
      this.deliveryConfirmationDate = deliveryConfirmationDate;
    }

    /**
     * Accessors return the stored values unchanged and carry the same names as the GraphQL fields
     * they hold.
     */
    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer rowId() {
      return this.rowId;
    }

    public @Nullable String orderId() {
      return this.orderId;
    }

    public @Nullable String orderPlacedDate() {
      return this.orderPlacedDate;
    }

    public @Nullable String truckAssignedDate() {
      return this.truckAssignedDate;
    }

    public @Nullable String dispatchedDate() {
      return this.dispatchedDate;
    }

    public @Nullable String orderStatus() {
      return this.orderStatus;
    }

    public @Nullable String invoiceDate() {
      return this.invoiceDate;
    }

    public @Nullable String invoiceNumber() {
      return this.invoiceNumber;
    }

    public @Nullable String shipToId() {
      return this.shipToId;
    }

    public @Nullable String shipToName() {
      return this.shipToName;
    }

    public @Nullable String productId() {
      return this.productId;
    }

    public @Nullable String recPlantDesc() {
      return this.recPlantDesc;
    }

    public @Nullable String productAlias() {
      return this.productAlias;
    }

    public @Nullable String customerId() {
      return this.customerId;
    }

    public @Nullable String customerName() {
      return this.customerName;
    }

    public @Nullable String pgiNo() {
      return this.pgiNo;
    }

    public @Nullable String diNo() {
      return this.diNo;
    }

    public @Nullable String diDate() {
      return this.diDate;
    }

    public @Nullable String transporterName() {
      return this.transporterName;
    }

    public @Nullable String vehicleNumber() {
      return this.vehicleNumber;
    }

    public @Nullable String scheduleNo() {
      return this.scheduleNo;
    }

    public @Nullable String sapNumber() {
      return this.sapNumber;
    }

    public @Nullable String lineItemId() {
      return this.lineItemId;
    }

    public @Nullable String driverName() {
      return this.driverName;
    }

    public @Nullable String driverMobileNo() {
      return this.driverMobileNo;
    }

    public @Nullable String challanNumber() {
      return this.challanNumber;
    }

    public @Nullable String shipFromId() {
      return this.shipFromId;
    }

    public @Nullable String shipFromName() {
      return this.shipFromName;
    }

    public @Nullable String origianlRequiredQuantity() {
      return this.origianlRequiredQuantity;
    }

    public @Nullable String deliveryTerms() {
      return this.deliveryTerms;
    }

    public @Nullable String deliveryTermCode() {
      return this.deliveryTermCode;
    }

    public @Nullable String deliveryPeriod() {
      return this.deliveryPeriod;
    }

    public @Nullable String deliveryPeriodCode() {
      return this.deliveryPeriodCode;
    }

    public @Nullable String deliveryDate() {
      return this.deliveryDate;
    }

    public @Nullable String productState() {
      return this.productState;
    }

    public @Nullable String retailerCode() {
      return this.retailerCode;
    }

    public @Nullable String retailerName() {
      return this.retailerName;
    }

    public @Nullable String shipToAddress1() {
      return this.shipToAddress1;
    }

    public @Nullable String shipToAddress2() {
      return this.shipToAddress2;
    }

    public @Nullable String shipToAddress3() {
      return this.shipToAddress3;
    }

    public @Nullable String pinCode() {
      return this.pinCode;
    }

    public @Nullable String totalOrderQuantity() {
      return this.totalOrderQuantity;
    }

    public @Nullable Double dispatchedQuantity() {
      return this.dispatchedQuantity;
    }

    public @Nullable String specialInstruction() {
      return this.specialInstruction;
    }

    public @Nullable String retailer1Quantity() {
      return this.retailer1Quantity;
    }

    public @Nullable String gpsStatus() {
      return this.gpsStatus;
    }

    public @Nullable String sfaRemark() {
      return this.sfaRemark;
    }

    public @Nullable String dispatchSource() {
      return this.dispatchSource;
    }

    public @Nullable String depotCode() {
      return this.depotCode;
    }

    public @Nullable String deliveryMobileNo() {
      return this.deliveryMobileNo;
    }

    public @Nullable String incoTerm() {
      return this.incoTerm;
    }

    public @Nullable String pickupCode() {
      return this.pickupCode;
    }

    public @Nullable String endUserMaterialCode() {
      return this.endUserMaterialCode;
    }

    public @Nullable String endUserMaterialNumber() {
      return this.endUserMaterialNumber;
    }

    public @Nullable String dispatchStatus() {
      return this.dispatchStatus;
    }

    public @Nullable String lrNo() {
      return this.lrNo;
    }

    /**
     * Returns the stored list itself. toString and hashCode are cached on first use, so they
     * describe the list as it was at that moment.
     */
    public @Nullable List<Document> documents() {
      return this.documents;
    }

    public @Nullable String checkInDateTime() {
      return this.checkInDateTime;
    }

    public @Nullable String checkOutDateTime() {
      return this.checkOutDateTime;
    }

    public @Nullable String geofenceEntryDateTime() {
      return this.geofenceEntryDateTime;
    }

    public @Nullable List<CheckInCheckOutHistory> checkInCheckOutHistory() {
      return this.checkInCheckOutHistory;
    }

    public @Nullable String eta() {
      return this.eta;
    }

    public @Nullable String role() {
      return this.role;
    }

    /**
     * Either Boolean may be null when the server sent no value, so callers should compare with
     * Boolean.TRUE rather than unbox.
     */
    public @Nullable Boolean isDelivered() {
      return this.isDelivered;
    }

    public @Nullable Boolean isDefer() {
      return this.isDefer;
    }

    public @Nullable String orderAckDate() {
      return this.orderAckDate;
    }

    public @Nullable String sourceAllocatedDate() {
      return this.sourceAllocatedDate;
    }

    public @Nullable String deliveryConfirmationDate() {
      return this.deliveryConfirmationDate;
    }

    /**
     * Returns a new marshaller that writes all 69 fields in index order, using the writer method
     * that matches each field's declared type.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Index 0 holds __typename, which is written first, as it is read first by the Mapper.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], rowId);
          writer.writeString($responseFields[2], orderId);
          writer.writeString($responseFields[3], orderPlacedDate);
          writer.writeString($responseFields[4], truckAssignedDate);
          writer.writeString($responseFields[5], dispatchedDate);
          writer.writeString($responseFields[6], orderStatus);
          writer.writeString($responseFields[7], invoiceDate);
          writer.writeString($responseFields[8], invoiceNumber);
          writer.writeString($responseFields[9], shipToId);
          writer.writeString($responseFields[10], shipToName);
          writer.writeString($responseFields[11], productId);
          writer.writeString($responseFields[12], recPlantDesc);
          writer.writeString($responseFields[13], productAlias);
          writer.writeString($responseFields[14], customerId);
          writer.writeString($responseFields[15], customerName);
          writer.writeString($responseFields[16], pgiNo);
          writer.writeString($responseFields[17], diNo);
          writer.writeString($responseFields[18], diDate);
          writer.writeString($responseFields[19], transporterName);
          writer.writeString($responseFields[20], vehicleNumber);
          writer.writeString($responseFields[21], scheduleNo);
          writer.writeString($responseFields[22], sapNumber);
          writer.writeString($responseFields[23], lineItemId);
          writer.writeString($responseFields[24], driverName);
          writer.writeString($responseFields[25], driverMobileNo);
          writer.writeString($responseFields[26], challanNumber);
          writer.writeString($responseFields[27], shipFromId);
          writer.writeString($responseFields[28], shipFromName);
          writer.writeString($responseFields[29], origianlRequiredQuantity);
          writer.writeString($responseFields[30], deliveryTerms);
          writer.writeString($responseFields[31], deliveryTermCode);
          writer.writeString($responseFields[32], deliveryPeriod);
          writer.writeString($responseFields[33], deliveryPeriodCode);
          writer.writeString($responseFields[34], deliveryDate);
          writer.writeString($responseFields[35], productState);
          writer.writeString($responseFields[36], retailerCode);
          writer.writeString($responseFields[37], retailerName);
          writer.writeString($responseFields[38], shipToAddress1);
          writer.writeString($responseFields[39], shipToAddress2);
          writer.writeString($responseFields[40], shipToAddress3);
          writer.writeString($responseFields[41], pinCode);
          writer.writeString($responseFields[42], totalOrderQuantity);
          // Index 43 is the double field, so it goes through writeDouble. Changing the field's
          // type means changing this call and the forDouble entry together.
          writer.writeDouble($responseFields[43], dispatchedQuantity);
          writer.writeString($responseFields[44], specialInstruction);
          writer.writeString($responseFields[45], retailer1Quantity);
          writer.writeString($responseFields[46], gpsStatus);
          writer.writeString($responseFields[47], sfaRemark);
          writer.writeString($responseFields[48], dispatchSource);
          writer.writeString($responseFields[49], depotCode);
          writer.writeString($responseFields[50], deliveryMobileNo);
          writer.writeString($responseFields[51], incoTerm);
          writer.writeString($responseFields[52], pickupCode);
          writer.writeString($responseFields[53], endUserMaterialCode);
          writer.writeString($responseFields[54], endUserMaterialNumber);
          writer.writeString($responseFields[55], dispatchStatus);
          writer.writeString($responseFields[56], lrNo);
          // writeList calls the ListWriter once per item. Every item is cast to Document, so the
          // list must hold only Document objects or the cast throws ClassCastException.
          writer.writeList($responseFields[57], documents, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              // Each document is written as a nested object through its own marshaller, which
              // emits __typename, name and path.
              listItemWriter.writeObject(((Document) value).marshaller());
            }
          });
          writer.writeString($responseFields[58], checkInDateTime);
          writer.writeString($responseFields[59], checkOutDateTime);
          writer.writeString($responseFields[60], geofenceEntryDateTime);
          // Same pattern as documents, with each history entry written through the
          // CheckInCheckOutHistory marshaller.
          writer.writeList($responseFields[61], checkInCheckOutHistory, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((CheckInCheckOutHistory) value).marshaller());
            }
          });
          writer.writeString($responseFields[62], eta);
          writer.writeString($responseFields[63], role);
          // Indices 64 and 65 are the two boolean fields, written with writeBoolean.
          writer.writeBoolean($responseFields[64], isDelivered);
          writer.writeBoolean($responseFields[65], isDefer);
          writer.writeString($responseFields[66], orderAckDate);
          writer.writeString($responseFields[67], sourceAllocatedDate);
          writer.writeString($responseFields[68], deliveryConfirmationDate);
        }
      };
    }

    @Override
    public String toString() {
      // Lists every field in declaration order. The two list fields print through their own
      // toString, which shows each nested item's cached string. The result is built once and then
      // reused.
      if ($toString == null) {
        $toString = "GetDispatchedDealerOrderDetailsByOrderId{"
          + "__typename=" + __typename + ", "
          + "rowId=" + rowId + ", "
          + "orderId=" + orderId + ", "
          + "orderPlacedDate=" + orderPlacedDate + ", "
          + "truckAssignedDate=" + truckAssignedDate + ", "
          + "dispatchedDate=" + dispatchedDate + ", "
          + "orderStatus=" + orderStatus + ", "
          + "invoiceDate=" + invoiceDate + ", "
          + "invoiceNumber=" + invoiceNumber + ", "
          + "shipToId=" + shipToId + ", "
          + "shipToName=" + shipToName + ", "
          + "productId=" + productId + ", "
          + "recPlantDesc=" + recPlantDesc + ", "
          + "productAlias=" + productAlias + ", "
          + "customerId=" + customerId + ", "
          + "customerName=" + customerName + ", "
          + "pgiNo=" + pgiNo + ", "
          + "diNo=" + diNo + ", "
          + "diDate=" + diDate + ", "
          + "transporterName=" + transporterName + ", "
          + "vehicleNumber=" + vehicleNumber + ", "
          + "scheduleNo=" + scheduleNo + ", "
          + "sapNumber=" + sapNumber + ", "
          + "lineItemId=" + lineItemId + ", "
          + "driverName=" + driverName + ", "
          + "driverMobileNo=" + driverMobileNo + ", "
          + "challanNumber=" + challanNumber + ", "
          + "shipFromId=" + shipFromId + ", "
          + "shipFromName=" + shipFromName + ", "
          + "origianlRequiredQuantity=" + origianlRequiredQuantity + ", "
          + "deliveryTerms=" + deliveryTerms + ", "
          + "deliveryTermCode=" + deliveryTermCode + ", "
          + "deliveryPeriod=" + deliveryPeriod + ", "
          + "deliveryPeriodCode=" + deliveryPeriodCode + ", "
          + "deliveryDate=" + deliveryDate + ", "
          + "productState=" + productState + ", "
          + "retailerCode=" + retailerCode + ", "
          + "retailerName=" + retailerName + ", "
          + "shipToAddress1=" + shipToAddress1 + ", "
          + "shipToAddress2=" + shipToAddress2 + ", "
          + "shipToAddress3=" + shipToAddress3 + ", "
          + "pinCode=" + pinCode + ", "
          + "totalOrderQuantity=" + totalOrderQuantity + ", "
          + "dispatchedQuantity=" + dispatchedQuantity + ", "
          + "specialInstruction=" + specialInstruction + ", "
          + "retailer1Quantity=" + retailer1Quantity + ", "
          + "gpsStatus=" + gpsStatus + ", "
          + "sfaRemark=" + sfaRemark + ", "
          + "dispatchSource=" + dispatchSource + ", "
          + "depotCode=" + depotCode + ", "
          + "deliveryMobileNo=" + deliveryMobileNo + ", "
          + "incoTerm=" + incoTerm + ", "
          + "pickupCode=" + pickupCode + ", "
          + "endUserMaterialCode=" + endUserMaterialCode + ", "
          + "endUserMaterialNumber=" + endUserMaterialNumber + ", "
          + "dispatchStatus=" + dispatchStatus + ", "
          + "lrNo=" + lrNo + ", "
          + "documents=" + documents + ", "
          + "checkInDateTime=" + checkInDateTime + ", "
          + "checkOutDateTime=" + checkOutDateTime + ", "
          + "geofenceEntryDateTime=" + geofenceEntryDateTime + ", "
          + "checkInCheckOutHistory=" + checkInCheckOutHistory + ", "
          + "eta=" + eta + ", "
          + "role=" + role + ", "
          + "isDelivered=" + isDelivered + ", "
          + "isDefer=" + isDefer + ", "
          + "orderAckDate=" + orderAckDate + ", "
          + "sourceAllocatedDate=" + sourceAllocatedDate + ", "
          + "deliveryConfirmationDate=" + deliveryConfirmationDate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The instanceof test is false for null and for unrelated types, so both cases fall through
      // to return false.
      if (o instanceof GetDispatchedDealerOrderDetailsByOrderId) {
        GetDispatchedDealerOrderDetailsByOrderId that = (GetDispatchedDealerOrderDetailsByOrderId) o;
        // __typename is compared directly, because the constructor guarantees it is non-null;
        // every other field uses the null-aware pattern. Double.equals counts two NaN values as
        // equal but 0.0 and -0.0 as different, which affects dispatchedQuantity.
        return this.__typename.equals(that.__typename)
         && ((this.rowId == null) ? (that.rowId == null) : this.rowId.equals(that.rowId))
         && ((this.orderId == null) ? (that.orderId == null) : this.orderId.equals(that.orderId))
         && ((this.orderPlacedDate == null) ? (that.orderPlacedDate == null) : this.orderPlacedDate.equals(that.orderPlacedDate))
         && ((this.truckAssignedDate == null) ? (that.truckAssignedDate == null) : this.truckAssignedDate.equals(that.truckAssignedDate))
         && ((this.dispatchedDate == null) ? (that.dispatchedDate == null) : this.dispatchedDate.equals(that.dispatchedDate))
         && ((this.orderStatus == null) ? (that.orderStatus == null) : this.orderStatus.equals(that.orderStatus))
         && ((this.invoiceDate == null) ? (that.invoiceDate == null) : this.invoiceDate.equals(that.invoiceDate))
         && ((this.invoiceNumber == null) ? (that.invoiceNumber == null) : this.invoiceNumber.equals(that.invoiceNumber))
         && ((this.shipToId == null) ? (that.shipToId == null) : this.shipToId.equals(that.shipToId))
         && ((this.shipToName == null) ? (that.shipToName == null) : this.shipToName.equals(that.shipToName))
         && ((this.productId == null) ? (that.productId == null) : this.productId.equals(that.productId))
         && ((this.recPlantDesc == null) ? (that.recPlantDesc == null) : this.recPlantDesc.equals(that.recPlantDesc))
         && ((this.productAlias == null) ? (that.productAlias == null) : this.productAlias.equals(that.productAlias))
         && ((this.customerId == null) ? (that.customerId == null) : this.customerId.equals(that.customerId))
         && ((this.customerName == null) ? (that.customerName == null) : this.customerName.equals(that.customerName))
         && ((this.pgiNo == null) ? (that.pgiNo == null) : this.pgiNo.equals(that.pgiNo))
         && ((this.diNo == null) ? (that.diNo == null) : this.diNo.equals(that.diNo))
         && ((this.diDate == null) ? (that.diDate == null) : this.diDate.equals(that.diDate))
         && ((this.transporterName == null) ? (that.transporterName == null) : this.transporterName.equals(that.transporterName))
         && ((this.vehicleNumber == null) ? (that.vehicleNumber == null) : this.vehicleNumber.equals(that.vehicleNumber))
         && ((this.scheduleNo == null) ? (that.scheduleNo == null) : this.scheduleNo.equals(that.scheduleNo))
         && ((this.sapNumber == null) ? (that.sapNumber == null) : this.sapNumber.equals(that.sapNumber))
         && ((this.lineItemId == null) ? (that.lineItemId == null) : this.lineItemId.equals(that.lineItemId))
         && ((this.driverName == null) ? (that.driverName == null) : this.driverName.equals(that.driverName))
         && ((this.driverMobileNo == null) ? (that.driverMobileNo == null) : this.driverMobileNo.equals(that.driverMobileNo))
         && ((this.challanNumber == null) ? (that.challanNumber == null) : this.challanNumber.equals(that.challanNumber))
         && ((this.shipFromId == null) ? (that.shipFromId == null) : this.shipFromId.equals(that.shipFromId))
         && ((this.shipFromName == null) ? (that.shipFromName == null) : this.shipFromName.equals(that.shipFromName))
         && ((this.origianlRequiredQuantity == null) ? (that.origianlRequiredQuantity == null) : this.origianlRequiredQuantity.equals(that.origianlRequiredQuantity))
         && ((this.deliveryTerms == null) ? (that.deliveryTerms == null) : this.deliveryTerms.equals(that.deliveryTerms))
         && ((this.deliveryTermCode == null) ? (that.deliveryTermCode == null) : this.deliveryTermCode.equals(that.deliveryTermCode))
         && ((this.deliveryPeriod == null) ? (that.deliveryPeriod == null) : this.deliveryPeriod.equals(that.deliveryPeriod))
         && ((this.deliveryPeriodCode == null) ? (that.deliveryPeriodCode == null) : this.deliveryPeriodCode.equals(that.deliveryPeriodCode))
         && ((this.deliveryDate == null) ? (that.deliveryDate == null) : this.deliveryDate.equals(that.deliveryDate))
         && ((this.productState == null) ? (that.productState == null) : this.productState.equals(that.productState))
         && ((this.retailerCode == null) ? (that.retailerCode == null) : this.retailerCode.equals(that.retailerCode))
         && ((this.retailerName == null) ? (that.retailerName == null) : this.retailerName.equals(that.retailerName))
         && ((this.shipToAddress1 == null) ? (that.shipToAddress1 == null) : this.shipToAddress1.equals(that.shipToAddress1))
         && ((this.shipToAddress2 == null) ? (that.shipToAddress2 == null) : this.shipToAddress2.equals(that.shipToAddress2))
         && ((this.shipToAddress3 == null) ? (that.shipToAddress3 == null) : this.shipToAddress3.equals(that.shipToAddress3))
         && ((this.pinCode == null) ? (that.pinCode == null) : this.pinCode.equals(that.pinCode))
         && ((this.totalOrderQuantity == null) ? (that.totalOrderQuantity == null) : this.totalOrderQuantity.equals(that.totalOrderQuantity))
         && ((this.dispatchedQuantity == null) ? (that.dispatchedQuantity == null) : this.dispatchedQuantity.equals(that.dispatchedQuantity))
         && ((this.specialInstruction == null) ? (that.specialInstruction == null) : this.specialInstruction.equals(that.specialInstruction))
         && ((this.retailer1Quantity == null) ? (that.retailer1Quantity == null) : this.retailer1Quantity.equals(that.retailer1Quantity))
         && ((this.gpsStatus == null) ? (that.gpsStatus == null) : this.gpsStatus.equals(that.gpsStatus))
         && ((this.sfaRemark == null) ? (that.sfaRemark == null) : this.sfaRemark.equals(that.sfaRemark))
         && ((this.dispatchSource == null) ? (that.dispatchSource == null) : this.dispatchSource.equals(that.dispatchSource))
         && ((this.depotCode == null) ? (that.depotCode == null) : this.depotCode.equals(that.depotCode))
         && ((this.deliveryMobileNo == null) ? (that.deliveryMobileNo == null) : this.deliveryMobileNo.equals(that.deliveryMobileNo))
         && ((this.incoTerm == null) ? (that.incoTerm == null) : this.incoTerm.equals(that.incoTerm))
         && ((this.pickupCode == null) ? (that.pickupCode == null) : this.pickupCode.equals(that.pickupCode))
         && ((this.endUserMaterialCode == null) ? (that.endUserMaterialCode == null) : this.endUserMaterialCode.equals(that.endUserMaterialCode))
         && ((this.endUserMaterialNumber == null) ? (that.endUserMaterialNumber == null) : this.endUserMaterialNumber.equals(that.endUserMaterialNumber))
         && ((this.dispatchStatus == null) ? (that.dispatchStatus == null) : this.dispatchStatus.equals(that.dispatchStatus))
         && ((this.lrNo == null) ? (that.lrNo == null) : this.lrNo.equals(that.lrNo))
         && ((this.documents == null) ? (that.documents == null) : this.documents.equals(that.documents))
         && ((this.checkInDateTime == null) ? (that.checkInDateTime == null) : this.checkInDateTime.equals(that.checkInDateTime))
         && ((this.checkOutDateTime == null) ? (that.checkOutDateTime == null) : this.checkOutDateTime.equals(that.checkOutDateTime))
         && ((this.geofenceEntryDateTime == null) ? (that.geofenceEntryDateTime == null) : this.geofenceEntryDateTime.equals(that.geofenceEntryDateTime))
         && ((this.checkInCheckOutHistory == null) ? (that.checkInCheckOutHistory == null) : this.checkInCheckOutHistory.equals(that.checkInCheckOutHistory))
         && ((this.eta == null) ? (that.eta == null) : this.eta.equals(that.eta))
         && ((this.role == null) ? (that.role == null) : this.role.equals(that.role))
         && ((this.isDelivered == null) ? (that.isDelivered == null) : this.isDelivered.equals(that.isDelivered))
         && ((this.isDefer == null) ? (that.isDefer == null) : this.isDefer.equals(that.isDefer))
         && ((this.orderAckDate == null) ? (that.orderAckDate == null) : this.orderAckDate.equals(that.orderAckDate))
         && ((this.sourceAllocatedDate == null) ? (that.sourceAllocatedDate == null) : this.sourceAllocatedDate.equals(that.sourceAllocatedDate))
         && ((this.deliveryConfirmationDate == null) ? (that.deliveryConfirmationDate == null) : this.deliveryConfirmationDate.equals(that.deliveryConfirmationDate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed on first call only. The same formula runs over all 69 fields in the same order
      // that equals compares them, so equal objects get equal hashes.
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then XORs in the next field's hash, letting int
        // overflow wrap. A null field contributes 0, so it still shifts the result through the
        // multiplication that precedes it.
        int h = 1;
        h *= 1000003;
        // No null check is needed here, because __typename can never be null.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (rowId == null) ? 0 : rowId.hashCode();
        h *= 1000003;
        h ^= (orderId == null) ? 0 : orderId.hashCode();
        h *= 1000003;
        h ^= (orderPlacedDate == null) ? 0 : orderPlacedDate.hashCode();
        h *= 1000003;
        h ^= (truckAssignedDate == null) ? 0 : truckAssignedDate.hashCode();
        h *= 1000003;
        h ^= (dispatchedDate == null) ? 0 : dispatchedDate.hashCode();
        h *= 1000003;
        h ^= (orderStatus == null) ? 0 : orderStatus.hashCode();
        h *= 1000003;
        h ^= (invoiceDate == null) ? 0 : invoiceDate.hashCode();
        h *= 1000003;
        h ^= (invoiceNumber == null) ? 0 : invoiceNumber.hashCode();
        h *= 1000003;
        h ^= (shipToId == null) ? 0 : shipToId.hashCode();
        h *= 1000003;
        h ^= (shipToName == null) ? 0 : shipToName.hashCode();
        h *= 1000003;
        h ^= (productId == null) ? 0 : productId.hashCode();
        h *= 1000003;
        h ^= (recPlantDesc == null) ? 0 : recPlantDesc.hashCode();
        h *= 1000003;
        h ^= (productAlias == null) ? 0 : productAlias.hashCode();
        h *= 1000003;
        h ^= (customerId == null) ? 0 : customerId.hashCode();
        h *= 1000003;
        h ^= (customerName == null) ? 0 : customerName.hashCode();
        h *= 1000003;
        h ^= (pgiNo == null) ? 0 : pgiNo.hashCode();
        h *= 1000003;
        h ^= (diNo == null) ? 0 : diNo.hashCode();
        h *= 1000003;
        h ^= (diDate == null) ? 0 : diDate.hashCode();
        h *= 1000003;
        h ^= (transporterName == null) ? 0 : transporterName.hashCode();
        h *= 1000003;
        h ^= (vehicleNumber == null) ? 0 : vehicleNumber.hashCode();
        h *= 1000003;
        h ^= (scheduleNo == null) ? 0 : scheduleNo.hashCode();
        h *= 1000003;
        h ^= (sapNumber == null) ? 0 : sapNumber.hashCode();
        h *= 1000003;
        h ^= (lineItemId == null) ? 0 : lineItemId.hashCode();
        h *= 1000003;
        h ^= (driverName == null) ? 0 : driverName.hashCode();
        h *= 1000003;
        h ^= (driverMobileNo == null) ? 0 : driverMobileNo.hashCode();
        h *= 1000003;
        h ^= (challanNumber == null) ? 0 : challanNumber.hashCode();
        h *= 1000003;
        h ^= (shipFromId == null) ? 0 : shipFromId.hashCode();
        h *= 1000003;
        h ^= (shipFromName == null) ? 0 : shipFromName.hashCode();
        h *= 1000003;
        h ^= (origianlRequiredQuantity == null) ? 0 : origianlRequiredQuantity.hashCode();
        h *= 1000003;
        h ^= (deliveryTerms == null) ? 0 : deliveryTerms.hashCode();
        h *= 1000003;
        h ^= (deliveryTermCode == null) ? 0 : deliveryTermCode.hashCode();
        h *= 1000003;
        h ^= (deliveryPeriod == null) ? 0 : deliveryPeriod.hashCode();
        h *= 1000003;
        h ^= (deliveryPeriodCode == null) ? 0 : deliveryPeriodCode.hashCode();
        h *= 1000003;
        h ^= (deliveryDate == null) ? 0 : deliveryDate.hashCode();
        h *= 1000003;
        h ^= (productState == null) ? 0 : productState.hashCode();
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
        h ^= (totalOrderQuantity == null) ? 0 : totalOrderQuantity.hashCode();
        h *= 1000003;
        h ^= (dispatchedQuantity == null) ? 0 : dispatchedQuantity.hashCode();
        h *= 1000003;
        h ^= (specialInstruction == null) ? 0 : specialInstruction.hashCode();
        h *= 1000003;
        h ^= (retailer1Quantity == null) ? 0 : retailer1Quantity.hashCode();
        h *= 1000003;
        h ^= (gpsStatus == null) ? 0 : gpsStatus.hashCode();
        h *= 1000003;
        h ^= (sfaRemark == null) ? 0 : sfaRemark.hashCode();
        h *= 1000003;
        h ^= (dispatchSource == null) ? 0 : dispatchSource.hashCode();
        h *= 1000003;
        h ^= (depotCode == null) ? 0 : depotCode.hashCode();
        h *= 1000003;
        h ^= (deliveryMobileNo == null) ? 0 : deliveryMobileNo.hashCode();
        h *= 1000003;
        h ^= (incoTerm == null) ? 0 : incoTerm.hashCode();
        h *= 1000003;
        h ^= (pickupCode == null) ? 0 : pickupCode.hashCode();
        h *= 1000003;
        h ^= (endUserMaterialCode == null) ? 0 : endUserMaterialCode.hashCode();
        h *= 1000003;
        h ^= (endUserMaterialNumber == null) ? 0 : endUserMaterialNumber.hashCode();
        h *= 1000003;
        h ^= (dispatchStatus == null) ? 0 : dispatchStatus.hashCode();
        h *= 1000003;
        h ^= (lrNo == null) ? 0 : lrNo.hashCode();
        h *= 1000003;
        // For a List, hashCode depends on each element's hashCode. So this value includes every
        // Document's cached hash as it stood on first use.
        h ^= (documents == null) ? 0 : documents.hashCode();
        h *= 1000003;
        h ^= (checkInDateTime == null) ? 0 : checkInDateTime.hashCode();
        h *= 1000003;
        h ^= (checkOutDateTime == null) ? 0 : checkOutDateTime.hashCode();
        h *= 1000003;
        h ^= (geofenceEntryDateTime == null) ? 0 : geofenceEntryDateTime.hashCode();
        h *= 1000003;
        h ^= (checkInCheckOutHistory == null) ? 0 : checkInCheckOutHistory.hashCode();
        h *= 1000003;
        h ^= (eta == null) ? 0 : eta.hashCode();
        h *= 1000003;
        h ^= (role == null) ? 0 : role.hashCode();
        h *= 1000003;
        h ^= (isDelivered == null) ? 0 : isDelivered.hashCode();
        h *= 1000003;
        h ^= (isDefer == null) ? 0 : isDefer.hashCode();
        h *= 1000003;
        h ^= (orderAckDate == null) ? 0 : orderAckDate.hashCode();
        h *= 1000003;
        h ^= (sourceAllocatedDate == null) ? 0 : sourceAllocatedDate.hashCode();
        h *= 1000003;
        h ^= (deliveryConfirmationDate == null) ? 0 : deliveryConfirmationDate.hashCode();
        // As in Data, the hash is written before the flag, so a reader that sees the flag as true
        // also sees the finished value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds one order-details object from a reader positioned on it, reading each field by its
     * $responseFields entry.
     */
    public static final class Mapper implements ResponseFieldMapper<GetDispatchedDealerOrderDetailsByOrderId> {
      /**
       * Both nested mappers are created once per Mapper instance and reused for every list item in
       * every map call.
       */
      final Document.Mapper documentFieldMapper = new Document.Mapper();

      final CheckInCheckOutHistory.Mapper checkInCheckOutHistoryFieldMapper = new CheckInCheckOutHistory.Mapper();

      @Override
      public GetDispatchedDealerOrderDetailsByOrderId map(ResponseReader reader) {
        // Reads the fields in index order. A missing __typename leaves this variable null, which
        // the constructor then rejects.
        final String __typename = reader.readString($responseFields[0]);
        final Integer rowId = reader.readInt($responseFields[1]);
        final String orderId = reader.readString($responseFields[2]);
        final String orderPlacedDate = reader.readString($responseFields[3]);
        final String truckAssignedDate = reader.readString($responseFields[4]);
        final String dispatchedDate = reader.readString($responseFields[5]);
        final String orderStatus = reader.readString($responseFields[6]);
        final String invoiceDate = reader.readString($responseFields[7]);
        final String invoiceNumber = reader.readString($responseFields[8]);
        final String shipToId = reader.readString($responseFields[9]);
        final String shipToName = reader.readString($responseFields[10]);
        final String productId = reader.readString($responseFields[11]);
        final String recPlantDesc = reader.readString($responseFields[12]);
        final String productAlias = reader.readString($responseFields[13]);
        final String customerId = reader.readString($responseFields[14]);
        final String customerName = reader.readString($responseFields[15]);
        final String pgiNo = reader.readString($responseFields[16]);
        final String diNo = reader.readString($responseFields[17]);
        final String diDate = reader.readString($responseFields[18]);
        final String transporterName = reader.readString($responseFields[19]);
        final String vehicleNumber = reader.readString($responseFields[20]);
        final String scheduleNo = reader.readString($responseFields[21]);
        final String sapNumber = reader.readString($responseFields[22]);
        final String lineItemId = reader.readString($responseFields[23]);
        final String driverName = reader.readString($responseFields[24]);
        final String driverMobileNo = reader.readString($responseFields[25]);
        final String challanNumber = reader.readString($responseFields[26]);
        final String shipFromId = reader.readString($responseFields[27]);
        final String shipFromName = reader.readString($responseFields[28]);
        final String origianlRequiredQuantity = reader.readString($responseFields[29]);
        final String deliveryTerms = reader.readString($responseFields[30]);
        final String deliveryTermCode = reader.readString($responseFields[31]);
        final String deliveryPeriod = reader.readString($responseFields[32]);
        final String deliveryPeriodCode = reader.readString($responseFields[33]);
        final String deliveryDate = reader.readString($responseFields[34]);
        final String productState = reader.readString($responseFields[35]);
        final String retailerCode = reader.readString($responseFields[36]);
        final String retailerName = reader.readString($responseFields[37]);
        final String shipToAddress1 = reader.readString($responseFields[38]);
        final String shipToAddress2 = reader.readString($responseFields[39]);
        final String shipToAddress3 = reader.readString($responseFields[40]);
        final String pinCode = reader.readString($responseFields[41]);
        final String totalOrderQuantity = reader.readString($responseFields[42]);
        // Read with readDouble to match the forDouble entry at index 43. Any other type here would
        // not match the field's declared type.
        final Double dispatchedQuantity = reader.readDouble($responseFields[43]);
        final String specialInstruction = reader.readString($responseFields[44]);
        final String retailer1Quantity = reader.readString($responseFields[45]);
        final String gpsStatus = reader.readString($responseFields[46]);
        final String sfaRemark = reader.readString($responseFields[47]);
        final String dispatchSource = reader.readString($responseFields[48]);
        final String depotCode = reader.readString($responseFields[49]);
        final String deliveryMobileNo = reader.readString($responseFields[50]);
        final String incoTerm = reader.readString($responseFields[51]);
        final String pickupCode = reader.readString($responseFields[52]);
        final String endUserMaterialCode = reader.readString($responseFields[53]);
        final String endUserMaterialNumber = reader.readString($responseFields[54]);
        final String dispatchStatus = reader.readString($responseFields[55]);
        final String lrNo = reader.readString($responseFields[56]);
        // readList calls the ListReader once per item. Each item is read as a nested object and
        // handed to the shared Document mapper.
        final List<Document> documents = reader.readList($responseFields[57], new ResponseReader.ListReader<Document>() {
          @Override
          public Document read(ResponseReader.ListItemReader listItemReader) {
            // listItemReader.readObject gives the ObjectReader a reader for that single item, so
            // Document.Mapper sees only that item's three fields.
            return listItemReader.readObject(new ResponseReader.ObjectReader<Document>() {
              @Override
              public Document read(ResponseReader reader) {
                return documentFieldMapper.map(reader);
              }
            });
          }
        });
        final String checkInDateTime = reader.readString($responseFields[58]);
        final String checkOutDateTime = reader.readString($responseFields[59]);
        final String geofenceEntryDateTime = reader.readString($responseFields[60]);
        // Same nesting as documents, with each history item passed to the shared
        // CheckInCheckOutHistory mapper.
        final List<CheckInCheckOutHistory> checkInCheckOutHistory = reader.readList($responseFields[61], new ResponseReader.ListReader<CheckInCheckOutHistory>() {
          @Override
          public CheckInCheckOutHistory read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CheckInCheckOutHistory>() {
              @Override
              public CheckInCheckOutHistory read(ResponseReader reader) {
                return checkInCheckOutHistoryFieldMapper.map(reader);
              }
            });
          }
        });
        final String eta = reader.readString($responseFields[62]);
        final String role = reader.readString($responseFields[63]);
        final Boolean isDelivered = reader.readBoolean($responseFields[64]);
        final Boolean isDefer = reader.readBoolean($responseFields[65]);
        final String orderAckDate = reader.readString($responseFields[66]);
        final String sourceAllocatedDate = reader.readString($responseFields[67]);
        final String deliveryConfirmationDate = reader.readString($responseFields[68]);
        // The arguments must follow the constructor's parameter order exactly; the compiler cannot
        // catch a swap between two String values.
        return new GetDispatchedDealerOrderDetailsByOrderId(__typename, rowId, orderId, orderPlacedDate, truckAssignedDate, dispatchedDate, orderStatus, invoiceDate, invoiceNumber, shipToId, shipToName, productId, recPlantDesc, productAlias, customerId, customerName, pgiNo, diNo, diDate, transporterName, vehicleNumber, scheduleNo, sapNumber, lineItemId, driverName, driverMobileNo, challanNumber, shipFromId, shipFromName, origianlRequiredQuantity, deliveryTerms, deliveryTermCode, deliveryPeriod, deliveryPeriodCode, deliveryDate, productState, retailerCode, retailerName, shipToAddress1, shipToAddress2, shipToAddress3, pinCode, totalOrderQuantity, dispatchedQuantity, specialInstruction, retailer1Quantity, gpsStatus, sfaRemark, dispatchSource, depotCode, deliveryMobileNo, incoTerm, pickupCode, endUserMaterialCode, endUserMaterialNumber, dispatchStatus, lrNo, documents, checkInDateTime, checkOutDateTime, geofenceEntryDateTime, checkInCheckOutHistory, eta, role, isDelivered, isDefer, orderAckDate, sourceAllocatedDate, deliveryConfirmationDate);
      }
    }
  }

  /**
   * One entry in the documents list: a name and a path, both optional, plus __typename.
   */
  public static class Document {
    /**
     * Three entries: index 0 is the required __typename, and indices 1 and 2 are the optional name
     * and path. The marshaller and Mapper below use these same indices.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("path", "path", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String name;

    final @Nullable String path;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename like the other response classes and stores name and path as given,
     * nulls included.
     */
    public Document(@Nonnull String __typename, @Nullable String name, @Nullable String path) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.path = path;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String path() {
      return this.path;
    }

    /**
     * Writes the three fields at indices 0 to 2. GetDispatchedDealerOrderDetailsByOrderId's list
     * writer calls this for each document.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], path);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and reused, because all three fields are final strings.
      if ($toString == null) {
        $toString = "Document{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "path=" + path
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Document) {
        Document that = (Document) o;
        // Two documents are equal when __typename matches and name and path are each both null or
        // equal.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.path == null) ? (that.path == null) : this.path.equals(that.path));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With __typename hash t and name and path null, the steps give h = 1000003, then h ^ t,
      // then two further multiplications by 1000003, each followed by an XOR with 0, with int
      // wrap-around.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (path == null) ? 0 : path.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state, so one instance can map any number of documents; the parent Mapper keeps one
     * and reuses it.
     */
    public static final class Mapper implements ResponseFieldMapper<Document> {
      @Override
      public Document map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String path = reader.readString($responseFields[2]);
        // Passing the three values positionally relies on the constructor order __typename, name,
        // path.
        return new Document(__typename, name, path);
      }
    }
  }

  /**
   * One entry in the checkInCheckOutHistory list, with eleven fields. Its checkInDateTime,
   * checkOutDateTime and geofenceEntryDateTime are separate from the same-named fields on the
   * parent record.
   */
  public static class CheckInCheckOutHistory {
    /**
     * Index 3 is the only int and index 7 the only double; all other entries are strings. The
     * marshaller and Mapper below use these indices.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("acknowledgementSlipUrl", "acknowledgementSlipUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("checkInDateTime", "checkInDateTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("checkInOutId", "checkInOutId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("checkOutDateTime", "checkOutDateTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("geofenceEntryDateTime", "geofenceEntryDateTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("invoiceNo", "invoiceNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("offloadedQuantity", "offloadedQuantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("weightingSlipUrl", "weightingSlipUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("unloadingTime", "unloadingTime", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String acknowledgementSlipUrl;

    final @Nullable String checkInDateTime;

    /**
     * Held as an Integer, so an absent value stays null rather than becoming 0.
     */
    final @Nullable Integer checkInOutId;

    final @Nullable String checkOutDateTime;

    final @Nullable String geofenceEntryDateTime;

    final @Nullable String invoiceNo;

    /**
     * The only Double in this class. Its equals follows Double.equals, so NaN matches NaN and 0.0
     * does not match -0.0.
     */
    final @Nullable Double offloadedQuantity;

    final @Nullable String weightingSlipUrl;

    final @Nullable String title;

    final @Nullable String unloadingTime;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CheckInCheckOutHistory(@Nonnull String __typename,
        @Nullable String acknowledgementSlipUrl, @Nullable String checkInDateTime,
        @Nullable Integer checkInOutId, @Nullable String checkOutDateTime,
        @Nullable String geofenceEntryDateTime, @Nullable String invoiceNo,
        @Nullable Double offloadedQuantity, @Nullable String weightingSlipUrl, @Nullable String title,
        @Nullable String unloadingTime) {
      // Only __typename is checked for null; the ten other values are stored exactly as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.acknowledgementSlipUrl = acknowledgementSlipUrl;
      this.checkInDateTime = checkInDateTime;
      this.checkInOutId = checkInOutId;
      this.checkOutDateTime = checkOutDateTime;
      this.geofenceEntryDateTime = geofenceEntryDateTime;
      this.invoiceNo = invoiceNo;
      this.offloadedQuantity = offloadedQuantity;
      this.weightingSlipUrl = weightingSlipUrl;
      this.title = title;
      this.unloadingTime = unloadingTime;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String acknowledgementSlipUrl() {
      return this.acknowledgementSlipUrl;
    }

    public @Nullable String checkInDateTime() {
      return this.checkInDateTime;
    }

    public @Nullable Integer checkInOutId() {
      return this.checkInOutId;
    }

    public @Nullable String checkOutDateTime() {
      return this.checkOutDateTime;
    }

    public @Nullable String geofenceEntryDateTime() {
      return this.geofenceEntryDateTime;
    }

    public @Nullable String invoiceNo() {
      return this.invoiceNo;
    }

    public @Nullable Double offloadedQuantity() {
      return this.offloadedQuantity;
    }

    public @Nullable String weightingSlipUrl() {
      return this.weightingSlipUrl;
    }

    public @Nullable String title() {
      return this.title;
    }

    public @Nullable String unloadingTime() {
      return this.unloadingTime;
    }

    /**
     * Writes the eleven fields in index order, switching to writeInt and writeDouble at the two
     * numeric positions.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], acknowledgementSlipUrl);
          writer.writeString($responseFields[2], checkInDateTime);
          // Index 3 is checkInOutId, written with writeInt to match its forInt entry.
          writer.writeInt($responseFields[3], checkInOutId);
          writer.writeString($responseFields[4], checkOutDateTime);
          writer.writeString($responseFields[5], geofenceEntryDateTime);
          writer.writeString($responseFields[6], invoiceNo);
          writer.writeDouble($responseFields[7], offloadedQuantity);
          writer.writeString($responseFields[8], weightingSlipUrl);
          writer.writeString($responseFields[9], title);
          writer.writeString($responseFields[10], unloadingTime);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built on first call and reused; every field is final, so the cached string stays valid.
        $toString = "CheckInCheckOutHistory{"
          + "__typename=" + __typename + ", "
          + "acknowledgementSlipUrl=" + acknowledgementSlipUrl + ", "
          + "checkInDateTime=" + checkInDateTime + ", "
          + "checkInOutId=" + checkInOutId + ", "
          + "checkOutDateTime=" + checkOutDateTime + ", "
          + "geofenceEntryDateTime=" + geofenceEntryDateTime + ", "
          + "invoiceNo=" + invoiceNo + ", "
          + "offloadedQuantity=" + offloadedQuantity + ", "
          + "weightingSlipUrl=" + weightingSlipUrl + ", "
          + "title=" + title + ", "
          + "unloadingTime=" + unloadingTime
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CheckInCheckOutHistory) {
        CheckInCheckOutHistory that = (CheckInCheckOutHistory) o;
        // __typename is compared directly and the ten optional fields null-aware, in the same
        // order that hashCode folds them in.
        return this.__typename.equals(that.__typename)
         && ((this.acknowledgementSlipUrl == null) ? (that.acknowledgementSlipUrl == null) : this.acknowledgementSlipUrl.equals(that.acknowledgementSlipUrl))
         && ((this.checkInDateTime == null) ? (that.checkInDateTime == null) : this.checkInDateTime.equals(that.checkInDateTime))
         && ((this.checkInOutId == null) ? (that.checkInOutId == null) : this.checkInOutId.equals(that.checkInOutId))
         && ((this.checkOutDateTime == null) ? (that.checkOutDateTime == null) : this.checkOutDateTime.equals(that.checkOutDateTime))
         && ((this.geofenceEntryDateTime == null) ? (that.geofenceEntryDateTime == null) : this.geofenceEntryDateTime.equals(that.geofenceEntryDateTime))
         && ((this.invoiceNo == null) ? (that.invoiceNo == null) : this.invoiceNo.equals(that.invoiceNo))
         && ((this.offloadedQuantity == null) ? (that.offloadedQuantity == null) : this.offloadedQuantity.equals(that.offloadedQuantity))
         && ((this.weightingSlipUrl == null) ? (that.weightingSlipUrl == null) : this.weightingSlipUrl.equals(that.weightingSlipUrl))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.unloadingTime == null) ? (that.unloadingTime == null) : this.unloadingTime.equals(that.unloadingTime));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme as the other classes, over eleven fields. The flag is set
      // only after the hash has been stored.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (acknowledgementSlipUrl == null) ? 0 : acknowledgementSlipUrl.hashCode();
        h *= 1000003;
        h ^= (checkInDateTime == null) ? 0 : checkInDateTime.hashCode();
        h *= 1000003;
        h ^= (checkInOutId == null) ? 0 : checkInOutId.hashCode();
        h *= 1000003;
        h ^= (checkOutDateTime == null) ? 0 : checkOutDateTime.hashCode();
        h *= 1000003;
        h ^= (geofenceEntryDateTime == null) ? 0 : geofenceEntryDateTime.hashCode();
        h *= 1000003;
        h ^= (invoiceNo == null) ? 0 : invoiceNo.hashCode();
        h *= 1000003;
        h ^= (offloadedQuantity == null) ? 0 : offloadedQuantity.hashCode();
        h *= 1000003;
        h ^= (weightingSlipUrl == null) ? 0 : weightingSlipUrl.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (unloadingTime == null) ? 0 : unloadingTime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state; the parent Mapper keeps one instance and reuses it for every history item.
     */
    public static final class Mapper implements ResponseFieldMapper<CheckInCheckOutHistory> {
      @Override
      public CheckInCheckOutHistory map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String acknowledgementSlipUrl = reader.readString($responseFields[1]);
        final String checkInDateTime = reader.readString($responseFields[2]);
        // Read with readInt to match index 3; a missing value comes back as null.
        final Integer checkInOutId = reader.readInt($responseFields[3]);
        final String checkOutDateTime = reader.readString($responseFields[4]);
        final String geofenceEntryDateTime = reader.readString($responseFields[5]);
        final String invoiceNo = reader.readString($responseFields[6]);
        final Double offloadedQuantity = reader.readDouble($responseFields[7]);
        final String weightingSlipUrl = reader.readString($responseFields[8]);
        final String title = reader.readString($responseFields[9]);
        final String unloadingTime = reader.readString($responseFields[10]);
        // Arguments follow the constructor's order exactly. Several neighbouring String parameters
        // could be swapped without a compile error, so keep them aligned with $responseFields.
        return new CheckInCheckOutHistory(__typename, acknowledgementSlipUrl, checkInDateTime, checkInOutId, checkOutDateTime, geofenceEntryDateTime, invoiceNo, offloadedQuantity, weightingSlipUrl, title, unloadingTime);
      }
    }
  }
}
