/*
 * Models the GraphQL mutation UpdateOrderStatus for the Apollo client library: its text, six
 * nullable input variables and a tree of response classes with final fields that mirror the
 * selection set. Builder or the constructor packs the inputs into Variables, which the library
 * writes out through Variables.marshaller() alongside QUERY_DOCUMENT. On reply, Data.Mapper reads
 * the top object and hands each nested object or list to that class's own Mapper, which reads by
 * index from the class's static $responseFields table. Each marshaller() writes back through the
 * same table and indices, so table order, read order and write order must stay in step.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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
 * Binds Data as both the raw and the wrapped result type and Variables as the input type. The only
 * instance state is the final Variables created in the constructor.
 */
public final class UpdateOrderStatusMutation implements Mutation<UpdateOrderStatusMutation.Data, UpdateOrderStatusMutation.Data, UpdateOrderStatusMutation.Variables> {
  /**
   * The GraphQL text sent for this operation. All six variables are declared without '!', so each
   * may be sent as null. Every field selected here, including __typename at each nesting level,
   * has a matching entry in one of the $responseFields tables below. Adding or removing a field in
   * this text needs the same change in the matching table, class fields, constructor, marshaller
   * and Mapper, or parsing will no longer line up with the request.
   */
  public static final String OPERATION_DEFINITION = "mutation UpdateOrderStatus($orderId: String, $diNo: String, $sapCode: String, $isDelivered: Boolean, $isFavourite: Boolean, $incoTerm: String) {\n"
      + "  updateOrderStatus(orderId: $orderId, diNo: $diNo, sapCode: $sapCode, isDelivered: $isDelivered, isFavourite: $isFavourite, incoTerm: $incoTerm) {\n"
      + "    __typename\n"
      + "    responseMessage\n"
      + "    orderId\n"
      + "    orderIdSAP\n"
      + "    productType\n"
      + "    productAlias\n"
      + "    productUnit\n"
      + "    shippingLocation\n"
      + "    shippingLocationValue\n"
      + "    delivered\n"
      + "    favourite\n"
      + "    invoiceNumber\n"
      + "    orderStatus\n"
      + "    userId\n"
      + "    orderStatusDetails {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      orderPlacedDate\n"
      + "      orderAckDate\n"
      + "      sourceAllocatedDate\n"
      + "      truckAssignedDate\n"
      + "      dispatchedDate\n"
      + "      checkInDateTime\n"
      + "      checkOutDateTime\n"
      + "      geofenceEntryDateTime\n"
      + "    }\n"
      + "    orderDetails {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      orderIdSAP\n"
      + "      selfOrder\n"
      + "      retailerId\n"
      + "      retailerName\n"
      + "      quantity\n"
      + "      deliverd\n"
      + "    }\n"
      + "    documents {\n"
      + "      __typename\n"
      + "      name\n"
      + "      path\n"
      + "    }\n"
      + "    feedbackDetail {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      feedbackId\n"
      + "      orderIdSAP\n"
      + "      rating\n"
      + "      feedbackOption\n"
      + "      feedbackComment\n"
      + "      feedbackOptionId\n"
      + "      diNo\n"
      + "      sapCode\n"
      + "      invoiceNumber\n"
      + "      dispatchSource\n"
      + "    }\n"
      + "    vehicleDetail {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      vehicleNumber\n"
      + "      driverName\n"
      + "      driverMobileNumber\n"
      + "      isFav\n"
      + "    }\n"
      + "    deliveryDetails {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      orderIdSAP\n"
      + "      deliveryRemarks\n"
      + "      deliveryDate\n"
      + "      deliveryTimeSlot\n"
      + "      deliveryTimeSlotId\n"
      + "      deliveryVehicleType\n"
      + "      gpsenabled\n"
      + "      diNo\n"
      + "      eta\n"
      + "      deliveryAddress {\n"
      + "        __typename\n"
      + "        responseMessage\n"
      + "        deliveryAddressLine1\n"
      + "        deliveryAddressLine2\n"
      + "        deliveryAddressLine3\n"
      + "        deliveryCity\n"
      + "        deliveryState\n"
      + "        deliveryContactName\n"
      + "        deliveryContactNumber\n"
      + "        pincode\n"
      + "        addressId\n"
      + "        customerCode\n"
      + "        companyName\n"
      + "        stateCode\n"
      + "        cityCode\n"
      + "        fav\n"
      + "      }\n"
      + "    }\n"
      + "    dispatchSource\n"
      + "    incoTerm\n"
      + "    role\n"
      + "    dispatcheQTY\n"
      + "    invoiceDate\n"
      + "    totalCount\n"
      + "    isFav\n"
      + "    isDefer\n"
      + "    shipFromName\n"
      + "    totalOrderQuantity\n"
      + "    pendingQuantity\n"
      + "    gpsStatus\n"
      + "    detentionTime\n"
      + "    pickupCode\n"
      + "    sloc\n"
      + "    stoNumber\n"
      + "  }\n"
      + "}";

  /**
   * Same string as OPERATION_DEFINITION. queryDocument() returns this one, so the two names can be
   * used interchangeably.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Shared single instance returned by name(). Its text matches the operation name after the
   * mutation keyword in OPERATION_DEFINITION, so renaming one without the other leaves them out of
   * step.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // Plain constant: no computation, so every call returns the same name.
      return "UpdateOrderStatus";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same instance for
   * the lifetime of this operation.
   */
  private final UpdateOrderStatusMutation.Variables variables;

  /**
   * Every argument may be null. Nulls are kept and later written as such, so an omitted input and
   * an explicit null are not told apart here. Arguments are positional and four of the six are
   * Strings, so swapping orderId, diNo, sapCode or incoTerm compiles silently; Builder avoids that
   * by naming each value.
   */
  public UpdateOrderStatusMutation(@Nullable String orderId, @Nullable String diNo,
      @Nullable String sapCode, @Nullable Boolean isDelivered, @Nullable Boolean isFavourite,
      @Nullable String incoTerm) {
    variables = new UpdateOrderStatusMutation.Variables(orderId, diNo, sapCode, isDelivered, isFavourite, incoTerm);
  }

  /**
   * Returns a fixed 64-character hex constant. It is not derived from QUERY_DOCUMENT at run time,
   * so editing the query text leaves this value unchanged.
   */
  @Override
  public String operationId() {
    return "79697b063a48e8e3de359e7552dd0d3e98a7a06edb2d8a1ae81f936773562eda";
  }

  /**
   * Hands the library the full operation text through QUERY_DOCUMENT; the variables travel
   * separately through Variables.
   */
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Identity: the Mutation is typed with Data for both the parsed and the wrapped result, so
   * nothing needs converting.
   */
  @Override
  public UpdateOrderStatusMutation.Data wrapData(UpdateOrderStatusMutation.Data data) {
    return data;
  }

  /**
   * Returns the single Variables built in the constructor; its typed accessors and valueMap()
   * reflect the same six values.
   */
  @Override
  public UpdateOrderStatusMutation.Variables variables() {
    return variables;
  }

  /**
   * Creates a new Data.Mapper on each call. Each Mapper builds its nested field mappers once in
   * its field initializers, so one returned mapper can parse several responses.
   */
  @Override
  public ResponseFieldMapper<UpdateOrderStatusMutation.Data> responseFieldMapper() {
    return new UpdateOrderStatusMutation.Data.Mapper();
  }

  /**
   * Returns the shared OPERATION_NAME instance rather than creating a new one per call.
   */
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Entry point for named construction. The Builder constructor is package-private, so code
   * outside this package starts here.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects inputs one at a time before build(). A setter left uncalled leaves its field null,
   * and that null reaches Variables. build() copies the current values into a fresh mutation each
   * time, so later setter calls do not affect a mutation already built.
   */
  public static final class Builder {
    private @Nullable String orderId;

    private @Nullable String diNo;

    private @Nullable String sapCode;

    private @Nullable Boolean isDelivered;

    private @Nullable Boolean isFavourite;

    private @Nullable String incoTerm;

    /**
     * Package-private with an empty body; all six fields start null until their setters run.
     */
    Builder() {
    }

    /**
     * Each setter overwrites any earlier value for its field and returns this, so calls chain,
     * e.g. builder().orderId(id).isDelivered(true).build(). Calling a setter twice keeps only the
     * last value.
     */
    public Builder orderId(@Nullable String orderId) {
      this.orderId = orderId;
      return this;
    }

    public Builder diNo(@Nullable String diNo) {
      this.diNo = diNo;
      return this;
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    /**
     * Boolean rather than boolean, so three states reach the request: true, false, or null when
     * never set or set to null.
     */
    public Builder isDelivered(@Nullable Boolean isDelivered) {
      this.isDelivered = isDelivered;
      return this;
    }

    public Builder isFavourite(@Nullable Boolean isFavourite) {
      this.isFavourite = isFavourite;
      return this;
    }

    public Builder incoTerm(@Nullable String incoTerm) {
      this.incoTerm = incoTerm;
      return this;
    }

    /**
     * Passes the six current values positionally to the public constructor, so this argument order
     * must match that constructor's parameter order exactly.
     */
    public UpdateOrderStatusMutation build() {
      return new UpdateOrderStatusMutation(orderId, diNo, sapCode, isDelivered, isFavourite, incoTerm);
    }
  }

  /**
   * Holder of the six inputs in final fields. Each value is kept twice: in a typed field read by
   * the accessors and the marshaller, and in valueMap for map-based access. Both copies are filled
   * in the same constructor, so they cannot drift apart afterwards.
   */
  public static final class Variables extends Operation.Variables {
    private final @Nullable String orderId;

    private final @Nullable String diNo;

    private final @Nullable String sapCode;

    private final @Nullable Boolean isDelivered;

    private final @Nullable Boolean isFavourite;

    private final @Nullable String incoTerm;

    /**
     * LinkedHashMap keeps keys in insertion order, so iterating valueMap() yields orderId, diNo,
     * sapCode, isDelivered, isFavourite, incoTerm. Marked transient, so Java serialization skips
     * it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private: only this operation's constructor creates Variables, so outside code cannot
     * build a set that disagrees with the mutation holding it.
     */
    Variables(@Nullable String orderId, @Nullable String diNo, @Nullable String sapCode,
        @Nullable Boolean isDelivered, @Nullable Boolean isFavourite, @Nullable String incoTerm) {
      this.orderId = orderId;
      this.diNo = diNo;
      this.sapCode = sapCode;
      this.isDelivered = isDelivered;
      this.isFavourite = isFavourite;
      this.incoTerm = incoTerm;
      // All six keys are put even when the value is null, since LinkedHashMap accepts null values.
      // valueMap() therefore always has six entries, and containsKey cannot tell a missing input
      // from a null one.
      this.valueMap.put("orderId", orderId);
      this.valueMap.put("diNo", diNo);
      this.valueMap.put("sapCode", sapCode);
      this.valueMap.put("isDelivered", isDelivered);
      this.valueMap.put("isFavourite", isFavourite);
      this.valueMap.put("incoTerm", incoTerm);
    }

    /**
     * Plain accessors over the final fields; they return the same values the marshaller writes and
     * valueMap() exposes.
     */
    public @Nullable String orderId() {
      return orderId;
    }

    public @Nullable String diNo() {
      return diNo;
    }

    public @Nullable String sapCode() {
      return sapCode;
    }

    public @Nullable Boolean isDelivered() {
      return isDelivered;
    }

    public @Nullable Boolean isFavourite() {
      return isFavourite;
    }

    public @Nullable String incoTerm() {
      return incoTerm;
    }

    /**
     * Returns a read-only view rather than a copy. Writes through the view throw
     * UnsupportedOperationException, while the private backing map, filled only in the
     * constructor, stays the source.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Builds a new anonymous marshaller on each call that reads this instance's final fields when
     * marshal runs. The keys written must match the $-prefixed variable names declared in
     * OPERATION_DEFINITION, not the Java field names, although here the two coincide.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes all six inputs in declaration order, null ones included. The write method for
          // each key, writeString or writeBoolean, must match the GraphQL type declared for that
          // variable.
          writer.writeString("orderId", orderId);
          writer.writeString("diNo", diNo);
          writer.writeString("sapCode", sapCode);
          // isDelivered and isFavourite go through writeBoolean because the operation text
          // declares them Boolean; the other four are String.
          writer.writeBoolean("isDelivered", isDelivered);
          writer.writeBoolean("isFavourite", isFavourite);
          writer.writeString("incoTerm", incoTerm);
        }
      };
    }
  }

  /**
   * Root of the parsed result: wraps the single top-level updateOrderStatus object, which may be
   * null. Its one field is final and it compares by value, so two responses parsed from equal
   * payloads are equal.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateOrderStatus", "updateOrderStatus", new UnmodifiableMapBuilder<String, Object>(6)
        .put("isDelivered", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isDelivered")
        .build())
        .put("incoTerm", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "incoTerm")
        .build())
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
        .put("isFavourite", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isFavourite")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable UpdateOrderStatus updateOrderStatus;

    /**
     * Cache for toString(): null until the first call, then reused, since every field it is built
     * from is final.
     */
    private volatile String $toString;

    /**
     * $hashCode holds the cached result and $hashCodeMemoized says whether it is valid. A separate
     * flag is needed because 0 is a possible hash, so the int alone cannot signal 'not yet
     * computed'.
     */
    private volatile int $hashCode;

    /**
     * Written after $hashCode. Since both are volatile, a thread that reads true here also sees
     * the stored hash. Two threads racing on the first call both compute the same value, so either
     * write leaves the same result.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Public, so callers can build a Data directly, e.g. new Data(null) for an empty result. There
     * is no null check because the top field is optional.
     */
    public Data(@Nullable UpdateOrderStatus updateOrderStatus) {
      this.updateOrderStatus = updateOrderStatus;
    }

    public @Nullable UpdateOrderStatus updateOrderStatus() {
      return this.updateOrderStatus;
    }

    /**
     * Builds the write-back path for the library: writes the one top-level field described by
     * $responseFields[0], delegating to the child's marshaller, or passing null when the mutation
     * returned no object.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Index 0 is the only entry in Data's table. The child's marshaller is requested here at
          // write time, not cached.
          writer.writeObject($responseFields[0], updateOrderStatus != null ? updateOrderStatus.marshaller() : null);
        }
      };
    }

    /**
     * Built once and cached in $toString. The nested object's own toString runs only on that first
     * build, e.g. 'Data{updateOrderStatus=null}' when no object came back.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateOrderStatus=" + updateOrderStatus
          + "}";
      }
      return $toString;
    }

    /**
     * Equal when the other object is a Data whose updateOrderStatus is equal. Two nulls count as
     * equal and null against non-null as different. The check recurses through
     * UpdateOrderStatus.equals into every nested object and list.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof also accepts subclasses of Data, since Data is not final. A null argument fails
      // instanceof and falls through to false.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.updateOrderStatus == null) ? (that.updateOrderStatus == null) : this.updateOrderStatus.equals(that.updateOrderStatus));
      }
      return false;
    }

    /**
     * Computed on first call and cached. With updateOrderStatus null, h = 1 × 1000003 = 1000003
     * and XOR with 0 leaves 1000003, so every empty Data hashes to 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateOrderStatus == null) ? 0 : updateOrderStatus.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Entry point for parsing: the library calls map with a reader over the response, and the
     * result becomes this operation's Data.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every response that mapper parses.
       * UpdateOrderStatus.Mapper in turn holds one mapper per nested type, so a single tree of
       * mappers serves all reads.
       */
      final UpdateOrderStatus.Mapper updateOrderStatusFieldMapper = new UpdateOrderStatus.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject takes field 0 of this class's table, so the field name and argument bindings
        // come from there. The anonymous ObjectReader hands the object's contents to the nested
        // mapper, and the result may be null, matching the optional flag.
        final UpdateOrderStatus updateOrderStatus = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateOrderStatus>() {
          @Override
          public UpdateOrderStatus read(ResponseReader reader) {
            return updateOrderStatusFieldMapper.map(reader);
          }
        });
        // A Data is built even when the object read is null, so a response without the field still
        // yields a non-null Data.
        return new Data(updateOrderStatus);
      }
    }
  }

  /**
   * One snapshot of the order returned by the mutation, held in final fields. Besides scalars it
   * holds four single nested objects and two nested lists, with one more level under
   * deliveryDetails. Equality, hashing and text all recurse through them.
   */
  public static class UpdateOrderStatus {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderId", "orderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderIdSAP", "orderIdSAP", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productType", "productType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productAlias", "productAlias", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productUnit", "productUnit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shippingLocation", "shippingLocation", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shippingLocationValue", "shippingLocationValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("delivered", "delivered", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("favourite", "favourite", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("invoiceNumber", "invoiceNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderStatus", "orderStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userId", "userId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("orderStatusDetails", "orderStatusDetails", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("orderDetails", "orderDetails", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("documents", "documents", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("feedbackDetail", "feedbackDetail", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("vehicleDetail", "vehicleDetail", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("deliveryDetails", "deliveryDetails", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dispatchSource", "dispatchSource", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("incoTerm", "incoTerm", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("role", "role", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("dispatcheQTY", "dispatcheQTY", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("invoiceDate", "invoiceDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalCount", "totalCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isFav", "isFav", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isDefer", "isDefer", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipFromName", "shipFromName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalOrderQuantity", "totalOrderQuantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("pendingQuantity", "pendingQuantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("gpsStatus", "gpsStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("detentionTime", "detentionTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pickupCode", "pickupCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sloc", "sloc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("stoNumber", "stoNumber", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The GraphQL type name the server returns for this object. It is the only field required to
     * be non-null, and it takes part in equals and hashCode like any other field.
     */
    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    final @Nullable String orderId;

    final @Nullable String orderIdSAP;

    final @Nullable String productType;

    final @Nullable String productAlias;

    final @Nullable String productUnit;

    final @Nullable String shippingLocation;

    final @Nullable String shippingLocationValue;

    final @Nullable Boolean delivered;

    final @Nullable Boolean favourite;

    final @Nullable String invoiceNumber;

    final @Nullable String orderStatus;

    final @Nullable String userId;

    /**
     * Single nested objects: each is read by its own Mapper and may be null when the response
     * carries no object for that field.
     */
    final @Nullable OrderStatusDetails orderStatusDetails;

    /**
     * Lists are stored as the references given to the constructor, so equality and hashing follow
     * List.equals and List.hashCode. Both go element by element and depend on order; e.g. the same
     * two OrderDetail items in swapped order compare unequal.
     */
    final @Nullable List<OrderDetail> orderDetails;

    final @Nullable List<Document> documents;

    final @Nullable FeedbackDetail feedbackDetail;

    final @Nullable VehicleDetail vehicleDetail;

    final @Nullable DeliveryDetails deliveryDetails;

    final @Nullable String dispatchSource;

    final @Nullable String incoTerm;

    final @Nullable String role;

    /**
     * Declared with forDouble and read with readDouble, so a whole-number quantity such as 5 is
     * held as the Double 5.0. Double.equals compares bit patterns, so 0.0 and -0.0 differ.
     */
    final @Nullable Double dispatcheQTY;

    final @Nullable String invoiceDate;

    final @Nullable Double totalCount;

    final @Nullable Boolean isFav;

    final @Nullable Boolean isDefer;

    final @Nullable String shipFromName;

    final @Nullable Double totalOrderQuantity;

    final @Nullable Double pendingQuantity;

    final @Nullable String gpsStatus;

    final @Nullable String detentionTime;

    final @Nullable String pickupCode;

    final @Nullable String sloc;

    final @Nullable String stoNumber;

    /**
     * The same lazy-cache trio as in Data: the string is built on the first toString call, and the
     * hash is stored with a separate flag because 0 is a valid hash value.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Takes all 36 values positionally, in $responseFields order. Many neighbouring parameters
     * share a type, e.g. the run of eight Strings from responseMessage to shippingLocationValue.
     * An argument slip in Mapper.map therefore compiles without error and only shows up as fields
     * holding each other's values.
     */
    public UpdateOrderStatus(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String orderId, @Nullable String orderIdSAP, @Nullable String productType,
        @Nullable String productAlias, @Nullable String productUnit,
        @Nullable String shippingLocation, @Nullable String shippingLocationValue,
        @Nullable Boolean delivered, @Nullable Boolean favourite, @Nullable String invoiceNumber,
        @Nullable String orderStatus, @Nullable String userId,
        @Nullable OrderStatusDetails orderStatusDetails, @Nullable List<OrderDetail> orderDetails,
        @Nullable List<Document> documents, @Nullable FeedbackDetail feedbackDetail,
        @Nullable VehicleDetail vehicleDetail, @Nullable DeliveryDetails deliveryDetails,
        @Nullable String dispatchSource, @Nullable String incoTerm, @Nullable String role,
        @Nullable Double dispatcheQTY, @Nullable String invoiceDate, @Nullable Double totalCount,
        @Nullable Boolean isFav, @Nullable Boolean isDefer, @Nullable String shipFromName,
        @Nullable Double totalOrderQuantity, @Nullable Double pendingQuantity,
        @Nullable String gpsStatus, @Nullable String detentionTime, @Nullable String pickupCode,
        @Nullable String sloc, @Nullable String stoNumber) {
      // Fails fast with a NullPointerException carrying '__typename == null' when no type name is
      // supplied. Every other argument is stored as given, null included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.orderId = orderId;
      this.orderIdSAP = orderIdSAP;
      this.productType = productType;
      this.productAlias = productAlias;
      this.productUnit = productUnit;
      this.shippingLocation = shippingLocation;
      this.shippingLocationValue = shippingLocationValue;
      this.delivered = delivered;
      this.favourite = favourite;
      this.invoiceNumber = invoiceNumber;
      this.orderStatus = orderStatus;
      this.userId = userId;
      this.orderStatusDetails = orderStatusDetails;
      // The lists are stored by reference without a copy, so a list passed in should be treated as
      // owned by this object from then on. toString and hashCode are cached on first use and do
      // not see later changes.
      this.orderDetails = orderDetails;
      this.documents = documents;
      this.feedbackDetail = feedbackDetail;
      this.vehicleDetail = vehicleDetail;
      this.deliveryDetails = deliveryDetails;
      this.dispatchSource = dispatchSource;
      this.incoTerm = incoTerm;
      this.role = role;
      this.dispatcheQTY = dispatcheQTY;
      this.invoiceDate = invoiceDate;
      this.totalCount = totalCount;
      this.isFav = isFav;
      this.isDefer = isDefer;
      this.shipFromName = shipFromName;
      this.totalOrderQuantity = totalOrderQuantity;
      this.pendingQuantity = pendingQuantity;
      this.gpsStatus = gpsStatus;
      this.detentionTime = detentionTime;
      this.pickupCode = pickupCode;
      this.sloc = sloc;
      this.stoNumber = stoNumber;
    }

    /**
     * Unlike every other accessor here, this one never returns null, because the constructor
     * rejects a null type name.
     */
    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable String orderId() {
      return this.orderId;
    }

    public @Nullable String orderIdSAP() {
      return this.orderIdSAP;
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

    public @Nullable Boolean delivered() {
      return this.delivered;
    }

    public @Nullable Boolean favourite() {
      return this.favourite;
    }

    public @Nullable String invoiceNumber() {
      return this.invoiceNumber;
    }

    public @Nullable String orderStatus() {
      return this.orderStatus;
    }

    public @Nullable String userId() {
      return this.userId;
    }

    public @Nullable OrderStatusDetails orderStatusDetails() {
      return this.orderStatusDetails;
    }

    /**
     * Returns the same list instance held by this object, not a copy. It may be null when the
     * response carried no list.
     */
    public @Nullable List<OrderDetail> orderDetails() {
      return this.orderDetails;
    }

    public @Nullable List<Document> documents() {
      return this.documents;
    }

    public @Nullable FeedbackDetail feedbackDetail() {
      return this.feedbackDetail;
    }

    public @Nullable VehicleDetail vehicleDetail() {
      return this.vehicleDetail;
    }

    public @Nullable DeliveryDetails deliveryDetails() {
      return this.deliveryDetails;
    }

    public @Nullable String dispatchSource() {
      return this.dispatchSource;
    }

    public @Nullable String incoTerm() {
      return this.incoTerm;
    }

    public @Nullable String role() {
      return this.role;
    }

    public @Nullable Double dispatcheQTY() {
      return this.dispatcheQTY;
    }

    public @Nullable String invoiceDate() {
      return this.invoiceDate;
    }

    public @Nullable Double totalCount() {
      return this.totalCount;
    }

    public @Nullable Boolean isFav() {
      return this.isFav;
    }

    public @Nullable Boolean isDefer() {
      return this.isDefer;
    }

    public @Nullable String shipFromName() {
      return this.shipFromName;
    }

    public @Nullable Double totalOrderQuantity() {
      return this.totalOrderQuantity;
    }

    public @Nullable Double pendingQuantity() {
      return this.pendingQuantity;
    }

    public @Nullable String gpsStatus() {
      return this.gpsStatus;
    }

    public @Nullable String detentionTime() {
      return this.detentionTime;
    }

    public @Nullable String pickupCode() {
      return this.pickupCode;
    }

    public @Nullable String sloc() {
      return this.sloc;
    }

    public @Nullable String stoNumber() {
      return this.stoNumber;
    }

    /**
     * Returns a new anonymous marshaller that writes all 36 fields in index order, reading this
     * object's final fields when marshal runs. Each write call must use the type that matches the
     * factory method of its $responseFields entry: writeString, writeBoolean, writeDouble,
     * writeObject or writeList.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Index 0 carries __typename, which the constructor guarantees is present, so this write
          // never passes null.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], orderId);
          writer.writeString($responseFields[3], orderIdSAP);
          writer.writeString($responseFields[4], productType);
          writer.writeString($responseFields[5], productAlias);
          writer.writeString($responseFields[6], productUnit);
          writer.writeString($responseFields[7], shippingLocation);
          writer.writeString($responseFields[8], shippingLocationValue);
          writer.writeBoolean($responseFields[9], delivered);
          writer.writeBoolean($responseFields[10], favourite);
          writer.writeString($responseFields[11], invoiceNumber);
          writer.writeString($responseFields[12], orderStatus);
          writer.writeString($responseFields[13], userId);
          // Nested objects are written by handing over the child's own marshaller. A null child is
          // passed as null rather than skipping the call, so the writer still receives every field
          // in order.
          writer.writeObject($responseFields[14], orderStatusDetails != null ? orderStatusDetails.marshaller() : null);
          // The whole list is passed together with a ListWriter callback. The writer calls write
          // once per element, which casts the untyped value back to OrderDetail and writes it
          // through that item's marshaller.
          writer.writeList($responseFields[15], orderDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              // The cast relies on orderDetails holding only OrderDetail items; any other element
              // type throws ClassCastException here.
              listItemWriter.writeObject(((OrderDetail) value).marshaller());
            }
          });
          // Same two-step pattern as orderDetails, with each element cast to Document and written
          // through its own marshaller.
          writer.writeList($responseFields[16], documents, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Document) value).marshaller());
            }
          });
          // The three remaining single nested objects at indices 17 to 19 follow the same
          // null-or-marshaller pattern as orderStatusDetails at index 14.
          writer.writeObject($responseFields[17], feedbackDetail != null ? feedbackDetail.marshaller() : null);
          writer.writeObject($responseFields[18], vehicleDetail != null ? vehicleDetail.marshaller() : null);
          writer.writeObject($responseFields[19], deliveryDetails != null ? deliveryDetails.marshaller() : null);
          writer.writeString($responseFields[20], dispatchSource);
          writer.writeString($responseFields[21], incoTerm);
          writer.writeString($responseFields[22], role);
          // Quantity and count fields go through writeDouble, matching their forDouble entries and
          // Double fields. Changing one field's Java type means changing its table entry, this
          // write and its read together.
          writer.writeDouble($responseFields[23], dispatcheQTY);
          writer.writeString($responseFields[24], invoiceDate);
          writer.writeDouble($responseFields[25], totalCount);
          writer.writeBoolean($responseFields[26], isFav);
          writer.writeBoolean($responseFields[27], isDefer);
          writer.writeString($responseFields[28], shipFromName);
          writer.writeDouble($responseFields[29], totalOrderQuantity);
          writer.writeDouble($responseFields[30], pendingQuantity);
          writer.writeString($responseFields[31], gpsStatus);
          writer.writeString($responseFields[32], detentionTime);
          writer.writeString($responseFields[33], pickupCode);
          writer.writeString($responseFields[34], sloc);
          writer.writeString($responseFields[35], stoNumber);
        }
      };
    }

    /**
     * Lists print through List.toString, which calls each element's cached toString, e.g.
     * 'documents=[Document{__typename=..., name=..., path=...}]'. Null fields print as the word
     * null.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateOrderStatus{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "orderId=" + orderId + ", "
          + "orderIdSAP=" + orderIdSAP + ", "
          + "productType=" + productType + ", "
          + "productAlias=" + productAlias + ", "
          + "productUnit=" + productUnit + ", "
          + "shippingLocation=" + shippingLocation + ", "
          + "shippingLocationValue=" + shippingLocationValue + ", "
          + "delivered=" + delivered + ", "
          + "favourite=" + favourite + ", "
          + "invoiceNumber=" + invoiceNumber + ", "
          + "orderStatus=" + orderStatus + ", "
          + "userId=" + userId + ", "
          + "orderStatusDetails=" + orderStatusDetails + ", "
          + "orderDetails=" + orderDetails + ", "
          + "documents=" + documents + ", "
          + "feedbackDetail=" + feedbackDetail + ", "
          + "vehicleDetail=" + vehicleDetail + ", "
          + "deliveryDetails=" + deliveryDetails + ", "
          + "dispatchSource=" + dispatchSource + ", "
          + "incoTerm=" + incoTerm + ", "
          + "role=" + role + ", "
          + "dispatcheQTY=" + dispatcheQTY + ", "
          + "invoiceDate=" + invoiceDate + ", "
          + "totalCount=" + totalCount + ", "
          + "isFav=" + isFav + ", "
          + "isDefer=" + isDefer + ", "
          + "shipFromName=" + shipFromName + ", "
          + "totalOrderQuantity=" + totalOrderQuantity + ", "
          + "pendingQuantity=" + pendingQuantity + ", "
          + "gpsStatus=" + gpsStatus + ", "
          + "detentionTime=" + detentionTime + ", "
          + "pickupCode=" + pickupCode + ", "
          + "sloc=" + sloc + ", "
          + "stoNumber=" + stoNumber
          + "}";
      }
      return $toString;
    }

    /**
     * Null-aware value equality over all 36 fields: two nulls are equal, and null against a value
     * is not. It starts with __typename without a null guard because the constructor guarantees it
     * is present. Nested objects and lists recurse into their own equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateOrderStatus) {
        UpdateOrderStatus that = (UpdateOrderStatus) o;
        // The && chain stops at the first differing field, so a difference in an early scalar
        // skips recursing into the nested objects and lists at indices 14 to 19.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.orderId == null) ? (that.orderId == null) : this.orderId.equals(that.orderId))
         && ((this.orderIdSAP == null) ? (that.orderIdSAP == null) : this.orderIdSAP.equals(that.orderIdSAP))
         && ((this.productType == null) ? (that.productType == null) : this.productType.equals(that.productType))
         && ((this.productAlias == null) ? (that.productAlias == null) : this.productAlias.equals(that.productAlias))
         && ((this.productUnit == null) ? (that.productUnit == null) : this.productUnit.equals(that.productUnit))
         && ((this.shippingLocation == null) ? (that.shippingLocation == null) : this.shippingLocation.equals(that.shippingLocation))
         && ((this.shippingLocationValue == null) ? (that.shippingLocationValue == null) : this.shippingLocationValue.equals(that.shippingLocationValue))
         && ((this.delivered == null) ? (that.delivered == null) : this.delivered.equals(that.delivered))
         && ((this.favourite == null) ? (that.favourite == null) : this.favourite.equals(that.favourite))
         && ((this.invoiceNumber == null) ? (that.invoiceNumber == null) : this.invoiceNumber.equals(that.invoiceNumber))
         && ((this.orderStatus == null) ? (that.orderStatus == null) : this.orderStatus.equals(that.orderStatus))
         && ((this.userId == null) ? (that.userId == null) : this.userId.equals(that.userId))
         && ((this.orderStatusDetails == null) ? (that.orderStatusDetails == null) : this.orderStatusDetails.equals(that.orderStatusDetails))
         && ((this.orderDetails == null) ? (that.orderDetails == null) : this.orderDetails.equals(that.orderDetails))
         && ((this.documents == null) ? (that.documents == null) : this.documents.equals(that.documents))
         && ((this.feedbackDetail == null) ? (that.feedbackDetail == null) : this.feedbackDetail.equals(that.feedbackDetail))
         && ((this.vehicleDetail == null) ? (that.vehicleDetail == null) : this.vehicleDetail.equals(that.vehicleDetail))
         && ((this.deliveryDetails == null) ? (that.deliveryDetails == null) : this.deliveryDetails.equals(that.deliveryDetails))
         && ((this.dispatchSource == null) ? (that.dispatchSource == null) : this.dispatchSource.equals(that.dispatchSource))
         && ((this.incoTerm == null) ? (that.incoTerm == null) : this.incoTerm.equals(that.incoTerm))
         && ((this.role == null) ? (that.role == null) : this.role.equals(that.role))
         && ((this.dispatcheQTY == null) ? (that.dispatcheQTY == null) : this.dispatcheQTY.equals(that.dispatcheQTY))
         && ((this.invoiceDate == null) ? (that.invoiceDate == null) : this.invoiceDate.equals(that.invoiceDate))
         && ((this.totalCount == null) ? (that.totalCount == null) : this.totalCount.equals(that.totalCount))
         && ((this.isFav == null) ? (that.isFav == null) : this.isFav.equals(that.isFav))
         && ((this.isDefer == null) ? (that.isDefer == null) : this.isDefer.equals(that.isDefer))
         && ((this.shipFromName == null) ? (that.shipFromName == null) : this.shipFromName.equals(that.shipFromName))
         && ((this.totalOrderQuantity == null) ? (that.totalOrderQuantity == null) : this.totalOrderQuantity.equals(that.totalOrderQuantity))
         && ((this.pendingQuantity == null) ? (that.pendingQuantity == null) : this.pendingQuantity.equals(that.pendingQuantity))
         && ((this.gpsStatus == null) ? (that.gpsStatus == null) : this.gpsStatus.equals(that.gpsStatus))
         && ((this.detentionTime == null) ? (that.detentionTime == null) : this.detentionTime.equals(that.detentionTime))
         && ((this.pickupCode == null) ? (that.pickupCode == null) : this.pickupCode.equals(that.pickupCode))
         && ((this.sloc == null) ? (that.sloc == null) : this.sloc.equals(that.sloc))
         && ((this.stoNumber == null) ? (that.stoNumber == null) : this.stoNumber.equals(that.stoNumber));
      }
      return false;
    }

    /**
     * Mixes the fields in table order. h starts at 1, and for each of the 36 fields h is
     * multiplied by 1000003 and then XORed with that field's hash, or 0 for null. Overflow wraps
     * around in Java int arithmetic and is not an error here. The result is cached, so it is
     * computed once per instance unless threads race on the first call.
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
        h ^= (orderId == null) ? 0 : orderId.hashCode();
        h *= 1000003;
        h ^= (orderIdSAP == null) ? 0 : orderIdSAP.hashCode();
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
        h ^= (delivered == null) ? 0 : delivered.hashCode();
        h *= 1000003;
        h ^= (favourite == null) ? 0 : favourite.hashCode();
        h *= 1000003;
        h ^= (invoiceNumber == null) ? 0 : invoiceNumber.hashCode();
        h *= 1000003;
        h ^= (orderStatus == null) ? 0 : orderStatus.hashCode();
        h *= 1000003;
        h ^= (userId == null) ? 0 : userId.hashCode();
        h *= 1000003;
        h ^= (orderStatusDetails == null) ? 0 : orderStatusDetails.hashCode();
        h *= 1000003;
        h ^= (orderDetails == null) ? 0 : orderDetails.hashCode();
        h *= 1000003;
        h ^= (documents == null) ? 0 : documents.hashCode();
        h *= 1000003;
        h ^= (feedbackDetail == null) ? 0 : feedbackDetail.hashCode();
        h *= 1000003;
        h ^= (vehicleDetail == null) ? 0 : vehicleDetail.hashCode();
        h *= 1000003;
        h ^= (deliveryDetails == null) ? 0 : deliveryDetails.hashCode();
        h *= 1000003;
        h ^= (dispatchSource == null) ? 0 : dispatchSource.hashCode();
        h *= 1000003;
        h ^= (incoTerm == null) ? 0 : incoTerm.hashCode();
        h *= 1000003;
        h ^= (role == null) ? 0 : role.hashCode();
        h *= 1000003;
        h ^= (dispatcheQTY == null) ? 0 : dispatcheQTY.hashCode();
        h *= 1000003;
        h ^= (invoiceDate == null) ? 0 : invoiceDate.hashCode();
        h *= 1000003;
        h ^= (totalCount == null) ? 0 : totalCount.hashCode();
        h *= 1000003;
        h ^= (isFav == null) ? 0 : isFav.hashCode();
        h *= 1000003;
        h ^= (isDefer == null) ? 0 : isDefer.hashCode();
        h *= 1000003;
        h ^= (shipFromName == null) ? 0 : shipFromName.hashCode();
        h *= 1000003;
        h ^= (totalOrderQuantity == null) ? 0 : totalOrderQuantity.hashCode();
        h *= 1000003;
        h ^= (pendingQuantity == null) ? 0 : pendingQuantity.hashCode();
        h *= 1000003;
        h ^= (gpsStatus == null) ? 0 : gpsStatus.hashCode();
        h *= 1000003;
        h ^= (detentionTime == null) ? 0 : detentionTime.hashCode();
        h *= 1000003;
        h ^= (pickupCode == null) ? 0 : pickupCode.hashCode();
        h *= 1000003;
        h ^= (sloc == null) ? 0 : sloc.hashCode();
        h *= 1000003;
        h ^= (stoNumber == null) ? 0 : stoNumber.hashCode();
        // The value is stored before the flag is set. With both fields volatile, any thread that
        // sees the flag set also sees the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns one response object into an UpdateOrderStatus. It reads all 36 fields in index order
     * and passes them positionally to the constructor. Its six nested mappers are created with the
     * Mapper and reused for every call to map.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateOrderStatus> {
      final OrderStatusDetails.Mapper orderStatusDetailsFieldMapper = new OrderStatusDetails.Mapper();

      final OrderDetail.Mapper orderDetailFieldMapper = new OrderDetail.Mapper();

      final Document.Mapper documentFieldMapper = new Document.Mapper();

      final FeedbackDetail.Mapper feedbackDetailFieldMapper = new FeedbackDetail.Mapper();

      final VehicleDetail.Mapper vehicleDetailFieldMapper = new VehicleDetail.Mapper();

      final DeliveryDetails.Mapper deliveryDetailsFieldMapper = new DeliveryDetails.Mapper();

      /**
       * Reads fields strictly in $responseFields order, which is also the constructor's parameter
       * order, so the final call can pass the locals straight through.
       */
      @Override
      public UpdateOrderStatus map(ResponseReader reader) {
        // __typename is read like any other string. If it comes back null, the constructor call at
        // the end throws, so a malformed object throws from map rather than yielding a partial
        // result.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String orderId = reader.readString($responseFields[2]);
        final String orderIdSAP = reader.readString($responseFields[3]);
        final String productType = reader.readString($responseFields[4]);
        final String productAlias = reader.readString($responseFields[5]);
        final String productUnit = reader.readString($responseFields[6]);
        final String shippingLocation = reader.readString($responseFields[7]);
        final String shippingLocationValue = reader.readString($responseFields[8]);
        final Boolean delivered = reader.readBoolean($responseFields[9]);
        final Boolean favourite = reader.readBoolean($responseFields[10]);
        final String invoiceNumber = reader.readString($responseFields[11]);
        final String orderStatus = reader.readString($responseFields[12]);
        final String userId = reader.readString($responseFields[13]);
        // The anonymous ObjectReader gives readObject a callback that parses the nested object's
        // fields with the shared OrderStatusDetails mapper. The other single nested objects below
        // follow the same pattern with their own mappers.
        final OrderStatusDetails orderStatusDetails = reader.readObject($responseFields[14], new ResponseReader.ObjectReader<OrderStatusDetails>() {
          @Override
          public OrderStatusDetails read(ResponseReader reader) {
            return orderStatusDetailsFieldMapper.map(reader);
          }
        });
        // Lists take two callbacks. The ListReader is called per element with an item reader, and
        // it calls readObject on that item with a nested ObjectReader, so each element is parsed
        // by the shared OrderDetail mapper into the returned list.
        final List<OrderDetail> orderDetails = reader.readList($responseFields[15], new ResponseReader.ListReader<OrderDetail>() {
          @Override
          public OrderDetail read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<OrderDetail>() {
              @Override
              public OrderDetail read(ResponseReader reader) {
                return orderDetailFieldMapper.map(reader);
              }
            });
          }
        });
        // Documents are parsed like orderDetails, with each list item handed to the shared
        // Document mapper.
        final List<Document> documents = reader.readList($responseFields[16], new ResponseReader.ListReader<Document>() {
          @Override
          public Document read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Document>() {
              @Override
              public Document read(ResponseReader reader) {
                return documentFieldMapper.map(reader);
              }
            });
          }
        });
        // feedbackDetail, vehicleDetail and deliveryDetails at indices 17 to 19 each go through
        // their own shared mapper. deliveryDetails in turn reads its nested address.
        final FeedbackDetail feedbackDetail = reader.readObject($responseFields[17], new ResponseReader.ObjectReader<FeedbackDetail>() {
          @Override
          public FeedbackDetail read(ResponseReader reader) {
            return feedbackDetailFieldMapper.map(reader);
          }
        });
        final VehicleDetail vehicleDetail = reader.readObject($responseFields[18], new ResponseReader.ObjectReader<VehicleDetail>() {
          @Override
          public VehicleDetail read(ResponseReader reader) {
            return vehicleDetailFieldMapper.map(reader);
          }
        });
        final DeliveryDetails deliveryDetails = reader.readObject($responseFields[19], new ResponseReader.ObjectReader<DeliveryDetails>() {
          @Override
          public DeliveryDetails read(ResponseReader reader) {
            return deliveryDetailsFieldMapper.map(reader);
          }
        });
        final String dispatchSource = reader.readString($responseFields[20]);
        final String incoTerm = reader.readString($responseFields[21]);
        final String role = reader.readString($responseFields[22]);
        // Numeric quantities use readDouble and so come back as Double, matching the forDouble
        // entries at indices 23, 25, 29 and 30.
        final Double dispatcheQTY = reader.readDouble($responseFields[23]);
        final String invoiceDate = reader.readString($responseFields[24]);
        final Double totalCount = reader.readDouble($responseFields[25]);
        final Boolean isFav = reader.readBoolean($responseFields[26]);
        final Boolean isDefer = reader.readBoolean($responseFields[27]);
        final String shipFromName = reader.readString($responseFields[28]);
        final Double totalOrderQuantity = reader.readDouble($responseFields[29]);
        final Double pendingQuantity = reader.readDouble($responseFields[30]);
        final String gpsStatus = reader.readString($responseFields[31]);
        final String detentionTime = reader.readString($responseFields[32]);
        final String pickupCode = reader.readString($responseFields[33]);
        final String sloc = reader.readString($responseFields[34]);
        final String stoNumber = reader.readString($responseFields[35]);
        // Positional: the 36 locals appear in the constructor's parameter order, so reordering
        // either one requires reordering the other.
        return new UpdateOrderStatus(__typename, responseMessage, orderId, orderIdSAP, productType, productAlias, productUnit, shippingLocation, shippingLocationValue, delivered, favourite, invoiceNumber, orderStatus, userId, orderStatusDetails, orderDetails, documents, feedbackDetail, vehicleDetail, deliveryDetails, dispatchSource, incoTerm, role, dispatcheQTY, invoiceDate, totalCount, isFav, isDefer, shipFromName, totalOrderQuantity, pendingQuantity, gpsStatus, detentionTime, pickupCode, sloc, stoNumber);
      }
    }
  }

  /**
   * Status timeline attached to the order: a type name, a message and eight stage fields, all kept
   * as strings exactly as received. No date parsing or ordering check happens here, so these
   * values compare only by exact text.
   */
  public static class OrderStatusDetails {
    /**
     * Ten entries, indices 0 to 9, all forString entries, so every field here, the date-named ones
     * included, is read and written as text.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderPlacedDate", "orderPlacedDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderAckDate", "orderAckDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sourceAllocatedDate", "sourceAllocatedDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("truckAssignedDate", "truckAssignedDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dispatchedDate", "dispatchedDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("checkInDateTime", "checkInDateTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("checkOutDateTime", "checkOutDateTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("geofenceEntryDateTime", "geofenceEntryDateTime", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    final @Nullable String orderPlacedDate;

    final @Nullable String orderAckDate;

    final @Nullable String sourceAllocatedDate;

    final @Nullable String truckAssignedDate;

    final @Nullable String dispatchedDate;

    final @Nullable String checkInDateTime;

    final @Nullable String checkOutDateTime;

    final @Nullable String geofenceEntryDateTime;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Ten positional parameters, all String, so the compiler cannot catch two swapped arguments.
     * Mapper.map passes them in table order.
     */
    public OrderStatusDetails(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String orderPlacedDate, @Nullable String orderAckDate,
        @Nullable String sourceAllocatedDate, @Nullable String truckAssignedDate,
        @Nullable String dispatchedDate, @Nullable String checkInDateTime,
        @Nullable String checkOutDateTime, @Nullable String geofenceEntryDateTime) {
      // Rejects a missing type name with a NullPointerException. The nine other values, any of
      // which may be null, are stored without checks.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.orderPlacedDate = orderPlacedDate;
      this.orderAckDate = orderAckDate;
      this.sourceAllocatedDate = sourceAllocatedDate;
      this.truckAssignedDate = truckAssignedDate;
      this.dispatchedDate = dispatchedDate;
      this.checkInDateTime = checkInDateTime;
      this.checkOutDateTime = checkOutDateTime;
      this.geofenceEntryDateTime = geofenceEntryDateTime;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable String orderPlacedDate() {
      return this.orderPlacedDate;
    }

    public @Nullable String orderAckDate() {
      return this.orderAckDate;
    }

    public @Nullable String sourceAllocatedDate() {
      return this.sourceAllocatedDate;
    }

    public @Nullable String truckAssignedDate() {
      return this.truckAssignedDate;
    }

    public @Nullable String dispatchedDate() {
      return this.dispatchedDate;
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

    /**
     * Writes the ten strings at indices 0 to 9. Every call is writeString, and the index in each
     * call must match the field it writes.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], orderPlacedDate);
          writer.writeString($responseFields[3], orderAckDate);
          writer.writeString($responseFields[4], sourceAllocatedDate);
          writer.writeString($responseFields[5], truckAssignedDate);
          writer.writeString($responseFields[6], dispatchedDate);
          writer.writeString($responseFields[7], checkInDateTime);
          writer.writeString($responseFields[8], checkOutDateTime);
          writer.writeString($responseFields[9], geofenceEntryDateTime);
        }
      };
    }

    /**
     * Built once; e.g. when every field after __typename is null, each stage prints as '=null',
     * such as 'orderPlacedDate=null'.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OrderStatusDetails{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "orderPlacedDate=" + orderPlacedDate + ", "
          + "orderAckDate=" + orderAckDate + ", "
          + "sourceAllocatedDate=" + sourceAllocatedDate + ", "
          + "truckAssignedDate=" + truckAssignedDate + ", "
          + "dispatchedDate=" + dispatchedDate + ", "
          + "checkInDateTime=" + checkInDateTime + ", "
          + "checkOutDateTime=" + checkOutDateTime + ", "
          + "geofenceEntryDateTime=" + geofenceEntryDateTime
          + "}";
      }
      return $toString;
    }

    /**
     * Compares the type name and all nine nullable strings by exact text. Two timelines holding
     * the same instant in different text formats compare unequal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OrderStatusDetails) {
        OrderStatusDetails that = (OrderStatusDetails) o;
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.orderPlacedDate == null) ? (that.orderPlacedDate == null) : this.orderPlacedDate.equals(that.orderPlacedDate))
         && ((this.orderAckDate == null) ? (that.orderAckDate == null) : this.orderAckDate.equals(that.orderAckDate))
         && ((this.sourceAllocatedDate == null) ? (that.sourceAllocatedDate == null) : this.sourceAllocatedDate.equals(that.sourceAllocatedDate))
         && ((this.truckAssignedDate == null) ? (that.truckAssignedDate == null) : this.truckAssignedDate.equals(that.truckAssignedDate))
         && ((this.dispatchedDate == null) ? (that.dispatchedDate == null) : this.dispatchedDate.equals(that.dispatchedDate))
         && ((this.checkInDateTime == null) ? (that.checkInDateTime == null) : this.checkInDateTime.equals(that.checkInDateTime))
         && ((this.checkOutDateTime == null) ? (that.checkOutDateTime == null) : this.checkOutDateTime.equals(that.checkOutDateTime))
         && ((this.geofenceEntryDateTime == null) ? (that.geofenceEntryDateTime == null) : this.geofenceEntryDateTime.equals(that.geofenceEntryDateTime));
      }
      return false;
    }

    /**
     * Ten rounds of multiply-then-XOR starting from h = 1. A null field contributes 0 to its
     * round, but the multiply still happens, so each field's position still shapes the result.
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
        h ^= (orderPlacedDate == null) ? 0 : orderPlacedDate.hashCode();
        h *= 1000003;
        h ^= (orderAckDate == null) ? 0 : orderAckDate.hashCode();
        h *= 1000003;
        h ^= (sourceAllocatedDate == null) ? 0 : sourceAllocatedDate.hashCode();
        h *= 1000003;
        h ^= (truckAssignedDate == null) ? 0 : truckAssignedDate.hashCode();
        h *= 1000003;
        h ^= (dispatchedDate == null) ? 0 : dispatchedDate.hashCode();
        h *= 1000003;
        h ^= (checkInDateTime == null) ? 0 : checkInDateTime.hashCode();
        h *= 1000003;
        h ^= (checkOutDateTime == null) ? 0 : checkOutDateTime.hashCode();
        h *= 1000003;
        h ^= (geofenceEntryDateTime == null) ? 0 : geofenceEntryDateTime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no field mappers because this type has no nested objects; each call reads ten strings
     * straight from the reader.
     */
    public static final class Mapper implements ResponseFieldMapper<OrderStatusDetails> {
      @Override
      public OrderStatusDetails map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String orderPlacedDate = reader.readString($responseFields[2]);
        final String orderAckDate = reader.readString($responseFields[3]);
        final String sourceAllocatedDate = reader.readString($responseFields[4]);
        final String truckAssignedDate = reader.readString($responseFields[5]);
        final String dispatchedDate = reader.readString($responseFields[6]);
        final String checkInDateTime = reader.readString($responseFields[7]);
        final String checkOutDateTime = reader.readString($responseFields[8]);
        final String geofenceEntryDateTime = reader.readString($responseFields[9]);
        // The ten locals are passed in constructor order; a null type name from the response
        // throws here.
        return new OrderStatusDetails(__typename, responseMessage, orderPlacedDate, orderAckDate, sourceAllocatedDate, truckAssignedDate, dispatchedDate, checkInDateTime, checkOutDateTime, geofenceEntryDateTime);
      }
    }
  }

  /**
   * One element of the orderDetails list, read once per list item by OrderDetail.Mapper. It mixes
   * strings, two Booleans and a Double quantity.
   */
  public static class OrderDetail {
    /**
     * Eight entries, indices 0 to 7. Entry names must be spelled exactly as in the query text,
     * e.g. deliverd at index 7, because they are the keys looked up in the response.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderIdSAP", "orderIdSAP", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("selfOrder", "selfOrder", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("retailerId", "retailerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("retailerName", "retailerName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("quantity", "quantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("deliverd", "deliverd", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    final @Nullable String orderIdSAP;

    final @Nullable Boolean selfOrder;

    final @Nullable String retailerId;

    final @Nullable String retailerName;

    /**
     * Double, read with readDouble at index 6, so a quantity of 10 is held as 10.0.
     */
    final @Nullable Double quantity;

    final @Nullable Boolean deliverd;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Stores the eight values in table order, checking only __typename, which throws a
     * NullPointerException when null. selfOrder and deliverd are both Boolean, so passing them in
     * each other's place still compiles.
     */
    public OrderDetail(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String orderIdSAP, @Nullable Boolean selfOrder, @Nullable String retailerId,
        @Nullable String retailerName, @Nullable Double quantity, @Nullable Boolean deliverd) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.orderIdSAP = orderIdSAP;
      this.selfOrder = selfOrder;
      this.retailerId = retailerId;
      this.retailerName = retailerName;
      this.quantity = quantity;
      this.deliverd = deliverd;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable String orderIdSAP() {
      return this.orderIdSAP;
    }

    public @Nullable Boolean selfOrder() {
      return this.selfOrder;
    }

    public @Nullable String retailerId() {
      return this.retailerId;
    }

    public @Nullable String retailerName() {
      return this.retailerName;
    }

    public @Nullable Double quantity() {
      return this.quantity;
    }

    public @Nullable Boolean deliverd() {
      return this.deliverd;
    }

    /**
     * Writes eight fields using the writer method that matches each entry's type: writeBoolean at
     * 3 and 7, writeDouble at 6, writeString elsewhere.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], orderIdSAP);
          writer.writeBoolean($responseFields[3], selfOrder);
          writer.writeString($responseFields[4], retailerId);
          writer.writeString($responseFields[5], retailerName);
          // quantity is written with writeDouble, the only numeric write in this class.
          writer.writeDouble($responseFields[6], quantity);
          writer.writeBoolean($responseFields[7], deliverd);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OrderDetail{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "orderIdSAP=" + orderIdSAP + ", "
          + "selfOrder=" + selfOrder + ", "
          + "retailerId=" + retailerId + ", "
          + "retailerName=" + retailerName + ", "
          + "quantity=" + quantity + ", "
          + "deliverd=" + deliverd
          + "}";
      }
      return $toString;
    }

    /**
     * Value equality over all eight fields. Because the orderDetails list compares element by
     * element, this method decides whether two UpdateOrderStatus lists of OrderDetail match.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OrderDetail) {
        OrderDetail that = (OrderDetail) o;
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.orderIdSAP == null) ? (that.orderIdSAP == null) : this.orderIdSAP.equals(that.orderIdSAP))
         && ((this.selfOrder == null) ? (that.selfOrder == null) : this.selfOrder.equals(that.selfOrder))
         && ((this.retailerId == null) ? (that.retailerId == null) : this.retailerId.equals(that.retailerId))
         && ((this.retailerName == null) ? (that.retailerName == null) : this.retailerName.equals(that.retailerName))
         && ((this.quantity == null) ? (that.quantity == null) : this.quantity.equals(that.quantity))
         && ((this.deliverd == null) ? (that.deliverd == null) : this.deliverd.equals(that.deliverd));
      }
      return false;
    }

    /**
     * Eight multiply-XOR rounds from h = 1. Two quantities that are equal as Doubles also have
     * equal Double.hashCode values, which keeps hashCode consistent with equals.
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
        h ^= (orderIdSAP == null) ? 0 : orderIdSAP.hashCode();
        h *= 1000003;
        h ^= (selfOrder == null) ? 0 : selfOrder.hashCode();
        h *= 1000003;
        h ^= (retailerId == null) ? 0 : retailerId.hashCode();
        h *= 1000003;
        h ^= (retailerName == null) ? 0 : retailerName.hashCode();
        h *= 1000003;
        h ^= (quantity == null) ? 0 : quantity.hashCode();
        h *= 1000003;
        h ^= (deliverd == null) ? 0 : deliverd.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Called once per list element by the ListReader in UpdateOrderStatus.Mapper. This type has no
     * nested objects, so the Mapper holds no field mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<OrderDetail> {
      @Override
      public OrderDetail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String orderIdSAP = reader.readString($responseFields[2]);
        final Boolean selfOrder = reader.readBoolean($responseFields[3]);
        final String retailerId = reader.readString($responseFields[4]);
        final String retailerName = reader.readString($responseFields[5]);
        final Double quantity = reader.readDouble($responseFields[6]);
        final Boolean deliverd = reader.readBoolean($responseFields[7]);
        return new OrderDetail(__typename, responseMessage, orderIdSAP, selfOrder, retailerId, retailerName, quantity, deliverd);
      }
    }
  }

  /**
   * Feedback attached to the order, read from the feedbackDetail field. Alongside strings it holds
   * three Integer fields, read and written through the int variants of the reader and writer.
   */
  public static class FeedbackDetail {
    /**
     * Twelve entries, indices 0 to 11. forInt is used at 2, 4 and 7 for feedbackId, rating and
     * feedbackOptionId, so those three come back as Integer rather than String.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("feedbackId", "feedbackId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderIdSAP", "orderIdSAP", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rating", "rating", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("feedbackOption", "feedbackOption", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("feedbackComment", "feedbackComment", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("feedbackOptionId", "feedbackOptionId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("diNo", "diNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sapCode", "sapCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("invoiceNumber", "invoiceNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dispatchSource", "dispatchSource", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    /**
     * Integer rather than int, so a missing value stays null instead of defaulting to 0.
     */
    final @Nullable Integer feedbackId;

    final @Nullable String orderIdSAP;

    final @Nullable Integer rating;

    final @Nullable String feedbackOption;

    final @Nullable String feedbackComment;

    final @Nullable Integer feedbackOptionId;

    final @Nullable String diNo;

    final @Nullable String sapCode;

    final @Nullable String invoiceNumber;

    final @Nullable String dispatchSource;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Twelve positional parameters mixing String and Integer. The three Integers at positions 3, 5
     * and 8 cannot be swapped with Strings without a compile error, but the four adjacent Strings
     * diNo, sapCode, invoiceNumber and dispatchSource can.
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

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable Integer feedbackId() {
      return this.feedbackId;
    }

    public @Nullable String orderIdSAP() {
      return this.orderIdSAP;
    }

    public @Nullable Integer rating() {
      return this.rating;
    }

    public @Nullable String feedbackOption() {
      return this.feedbackOption;
    }

    public @Nullable String feedbackComment() {
      return this.feedbackComment;
    }

    public @Nullable Integer feedbackOptionId() {
      return this.feedbackOptionId;
    }

    public @Nullable String diNo() {
      return this.diNo;
    }

    public @Nullable String sapCode() {
      return this.sapCode;
    }

    public @Nullable String invoiceNumber() {
      return this.invoiceNumber;
    }

    public @Nullable String dispatchSource() {
      return this.dispatchSource;
    }

    /**
     * Writes the twelve fields in index order, using writeInt for the three Integer fields and
     * writeString for the rest.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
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

    /**
     * Null-aware equality over all twelve fields. Integer.equals compares values, so two ratings
     * of 4 match whether or not they are the same Integer instance.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FeedbackDetail) {
        FeedbackDetail that = (FeedbackDetail) o;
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

    /**
     * Twelve multiply-XOR rounds starting from 1. Integer.hashCode is the value itself, so a
     * rating of 4 XORs in 4 during its round.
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
     * Reads the twelve fields in table order, the three Integer ones through readInt, and passes
     * them positionally to the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<FeedbackDetail> {
      @Override
      public FeedbackDetail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        // readInt at indices 2, 4 and 7 returns Integer, matching the forInt table entries and the
        // Integer fields they feed.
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
   * One element of the documents list: a type name plus two optional strings. It is the smallest
   * response class here and follows the same pattern as the others.
   */
  public static class Document {
    /**
     * Three entries, indices 0 to 2; only __typename is non-optional.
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
     * Stores name and path as given, including null; only the type name is checked.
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
     * Writes the three strings in index order. The ListWriter in UpdateOrderStatus.marshaller()
     * calls this once per document.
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

    /**
     * E.g. type name X with both strings null yields 'Document{__typename=X, name=null,
     * path=null}', cached after the first call.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Document{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "path=" + path
          + "}";
      }
      return $toString;
    }

    /**
     * Two documents match only when type name, name and path are each equal or both null. Name 'a'
     * with path null does not equal name 'a' with path ''.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Document) {
        Document that = (Document) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.path == null) ? (that.path == null) : this.path.equals(that.path));
      }
      return false;
    }

    /**
     * Worked example with __typename 'X' and both strings null: h = 1 × 1000003 = 1000003. XOR
     * with 'X'.hashCode(), which is 88, gives 999963. The next multiply by 1000003 overflows int
     * and wraps to -761380079, and XOR 0 for the null name leaves it unchanged. One more multiply
     * follows, then XOR 0 for the null path.
     */
    @Override
    public int hashCode() {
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
     * Reads the three strings in order; UpdateOrderStatus.Mapper calls it once per list element.
     */
    public static final class Mapper implements ResponseFieldMapper<Document> {
      @Override
      public Document map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String path = reader.readString($responseFields[2]);
        return new Document(__typename, name, path);
      }
    }
  }

  /**
   * Vehicle and driver data attached to the order: four strings after the type name and one
   * Boolean. Its isFav is separate from the isFav on UpdateOrderStatus; each is read from its own
   * object's table.
   */
  public static class VehicleDetail {
    /**
     * Six entries, indices 0 to 5, with the only Boolean, isFav, last at index 5.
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
     * Six positional parameters. The four Strings from responseMessage to driverMobileNumber can
     * be swapped without a compile error.
     */
    public VehicleDetail(@Nonnull String __typename, @Nullable String responseMessage,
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
     * Writes the five strings with writeString and isFav at index 5 with writeBoolean.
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
        $toString = "VehicleDetail{"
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
     * Null-aware equality over six fields. Boolean.equals compares values, so two separately boxed
     * true values are equal and the identity of the boxes does not matter.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VehicleDetail) {
        VehicleDetail that = (VehicleDetail) o;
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
     * Six multiply-XOR rounds from 1. Boolean.hashCode is 1231 for true and 1237 for false, so a
     * null isFav, contributing 0, hashes differently from false.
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
     * Reads six fields in order and builds the VehicleDetail; it holds no nested mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<VehicleDetail> {
      @Override
      public VehicleDetail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String vehicleNumber = reader.readString($responseFields[2]);
        final String driverName = reader.readString($responseFields[3]);
        final String driverMobileNumber = reader.readString($responseFields[4]);
        final Boolean isFav = reader.readBoolean($responseFields[5]);
        return new VehicleDetail(__typename, responseMessage, vehicleNumber, driverName, driverMobileNumber, isFav);
      }
    }
  }

  /**
   * Delivery information for the order. Apart from Data and UpdateOrderStatus, it is the only
   * response class that nests another object, DeliveryAddress. Its equals, hashCode and toString
   * therefore recurse one level further, and its Mapper owns a DeliveryAddress mapper.
   */
  public static class DeliveryDetails {
    /**
     * Twelve entries, indices 0 to 11: eleven scalars, with gpsenabled at 8 the only Boolean, then
     * the deliveryAddress object at 11 through forObject.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderIdSAP", "orderIdSAP", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryRemarks", "deliveryRemarks", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryDate", "deliveryDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryTimeSlot", "deliveryTimeSlot", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryTimeSlotId", "deliveryTimeSlotId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryVehicleType", "deliveryVehicleType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("gpsenabled", "gpsenabled", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("diNo", "diNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("eta", "eta", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("deliveryAddress", "deliveryAddress", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    final @Nullable String orderIdSAP;

    final @Nullable String deliveryRemarks;

    final @Nullable String deliveryDate;

    final @Nullable String deliveryTimeSlot;

    final @Nullable String deliveryTimeSlotId;

    final @Nullable String deliveryVehicleType;

    final @Nullable Boolean gpsenabled;

    final @Nullable String diNo;

    final @Nullable String eta;

    /**
     * Nested object read by DeliveryAddress.Mapper; null when the response carries no address.
     */
    final @Nullable DeliveryAddress deliveryAddress;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Twelve positional parameters ending with the address; only __typename is null-checked.
     */
    public DeliveryDetails(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String orderIdSAP, @Nullable String deliveryRemarks,
        @Nullable String deliveryDate, @Nullable String deliveryTimeSlot,
        @Nullable String deliveryTimeSlotId, @Nullable String deliveryVehicleType,
        @Nullable Boolean gpsenabled, @Nullable String diNo, @Nullable String eta,
        @Nullable DeliveryAddress deliveryAddress) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.orderIdSAP = orderIdSAP;
      this.deliveryRemarks = deliveryRemarks;
      this.deliveryDate = deliveryDate;
      this.deliveryTimeSlot = deliveryTimeSlot;
      this.deliveryTimeSlotId = deliveryTimeSlotId;
      this.deliveryVehicleType = deliveryVehicleType;
      this.gpsenabled = gpsenabled;
      this.diNo = diNo;
      this.eta = eta;
      this.deliveryAddress = deliveryAddress;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable String orderIdSAP() {
      return this.orderIdSAP;
    }

    public @Nullable String deliveryRemarks() {
      return this.deliveryRemarks;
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

    public @Nullable Boolean gpsenabled() {
      return this.gpsenabled;
    }

    public @Nullable String diNo() {
      return this.diNo;
    }

    public @Nullable String eta() {
      return this.eta;
    }

    public @Nullable DeliveryAddress deliveryAddress() {
      return this.deliveryAddress;
    }

    /**
     * Writes eleven scalar fields, then the address through its own marshaller, or null when it is
     * absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], orderIdSAP);
          writer.writeString($responseFields[3], deliveryRemarks);
          writer.writeString($responseFields[4], deliveryDate);
          writer.writeString($responseFields[5], deliveryTimeSlot);
          writer.writeString($responseFields[6], deliveryTimeSlotId);
          writer.writeString($responseFields[7], deliveryVehicleType);
          writer.writeBoolean($responseFields[8], gpsenabled);
          writer.writeString($responseFields[9], diNo);
          writer.writeString($responseFields[10], eta);
          // The last write; dropping or moving it would leave index 11 out of step with the Mapper
          // that reads it.
          writer.writeObject($responseFields[11], deliveryAddress != null ? deliveryAddress.marshaller() : null);
        }
      };
    }

    /**
     * Includes the nested address's own toString, which that object also builds once and caches.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeliveryDetails{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "orderIdSAP=" + orderIdSAP + ", "
          + "deliveryRemarks=" + deliveryRemarks + ", "
          + "deliveryDate=" + deliveryDate + ", "
          + "deliveryTimeSlot=" + deliveryTimeSlot + ", "
          + "deliveryTimeSlotId=" + deliveryTimeSlotId + ", "
          + "deliveryVehicleType=" + deliveryVehicleType + ", "
          + "gpsenabled=" + gpsenabled + ", "
          + "diNo=" + diNo + ", "
          + "eta=" + eta + ", "
          + "deliveryAddress=" + deliveryAddress
          + "}";
      }
      return $toString;
    }

    /**
     * Null-aware equality over twelve fields. The last comparison recurses into
     * DeliveryAddress.equals, so two deliveries with the same scalars but a different address
     * pincode differ.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeliveryDetails) {
        DeliveryDetails that = (DeliveryDetails) o;
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.orderIdSAP == null) ? (that.orderIdSAP == null) : this.orderIdSAP.equals(that.orderIdSAP))
         && ((this.deliveryRemarks == null) ? (that.deliveryRemarks == null) : this.deliveryRemarks.equals(that.deliveryRemarks))
         && ((this.deliveryDate == null) ? (that.deliveryDate == null) : this.deliveryDate.equals(that.deliveryDate))
         && ((this.deliveryTimeSlot == null) ? (that.deliveryTimeSlot == null) : this.deliveryTimeSlot.equals(that.deliveryTimeSlot))
         && ((this.deliveryTimeSlotId == null) ? (that.deliveryTimeSlotId == null) : this.deliveryTimeSlotId.equals(that.deliveryTimeSlotId))
         && ((this.deliveryVehicleType == null) ? (that.deliveryVehicleType == null) : this.deliveryVehicleType.equals(that.deliveryVehicleType))
         && ((this.gpsenabled == null) ? (that.gpsenabled == null) : this.gpsenabled.equals(that.gpsenabled))
         && ((this.diNo == null) ? (that.diNo == null) : this.diNo.equals(that.diNo))
         && ((this.eta == null) ? (that.eta == null) : this.eta.equals(that.eta))
         && ((this.deliveryAddress == null) ? (that.deliveryAddress == null) : this.deliveryAddress.equals(that.deliveryAddress));
      }
      return false;
    }

    /**
     * Twelve multiply-XOR rounds. The last round XORs in DeliveryAddress.hashCode, which that
     * object computes and caches on its first call.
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
        h ^= (orderIdSAP == null) ? 0 : orderIdSAP.hashCode();
        h *= 1000003;
        h ^= (deliveryRemarks == null) ? 0 : deliveryRemarks.hashCode();
        h *= 1000003;
        h ^= (deliveryDate == null) ? 0 : deliveryDate.hashCode();
        h *= 1000003;
        h ^= (deliveryTimeSlot == null) ? 0 : deliveryTimeSlot.hashCode();
        h *= 1000003;
        h ^= (deliveryTimeSlotId == null) ? 0 : deliveryTimeSlotId.hashCode();
        h *= 1000003;
        h ^= (deliveryVehicleType == null) ? 0 : deliveryVehicleType.hashCode();
        h *= 1000003;
        h ^= (gpsenabled == null) ? 0 : gpsenabled.hashCode();
        h *= 1000003;
        h ^= (diNo == null) ? 0 : diNo.hashCode();
        h *= 1000003;
        h ^= (eta == null) ? 0 : eta.hashCode();
        h *= 1000003;
        h ^= (deliveryAddress == null) ? 0 : deliveryAddress.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Parses one delivery object. Its deliveryAddressFieldMapper is created with the Mapper and
     * shared across calls.
     */
    public static final class Mapper implements ResponseFieldMapper<DeliveryDetails> {
      final DeliveryAddress.Mapper deliveryAddressFieldMapper = new DeliveryAddress.Mapper();

      @Override
      public DeliveryDetails map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String orderIdSAP = reader.readString($responseFields[2]);
        final String deliveryRemarks = reader.readString($responseFields[3]);
        final String deliveryDate = reader.readString($responseFields[4]);
        final String deliveryTimeSlot = reader.readString($responseFields[5]);
        final String deliveryTimeSlotId = reader.readString($responseFields[6]);
        final String deliveryVehicleType = reader.readString($responseFields[7]);
        final Boolean gpsenabled = reader.readBoolean($responseFields[8]);
        final String diNo = reader.readString($responseFields[9]);
        final String eta = reader.readString($responseFields[10]);
        // Reads the address at index 11 with an ObjectReader callback that hands off to the shared
        // DeliveryAddress mapper, the same way UpdateOrderStatus.Mapper reads its nested objects.
        final DeliveryAddress deliveryAddress = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<DeliveryAddress>() {
          @Override
          public DeliveryAddress read(ResponseReader reader) {
            return deliveryAddressFieldMapper.map(reader);
          }
        });
        // Twelve locals in constructor order, with the address last.
        return new DeliveryDetails(__typename, responseMessage, orderIdSAP, deliveryRemarks, deliveryDate, deliveryTimeSlot, deliveryTimeSlotId, deliveryVehicleType, gpsenabled, diNo, eta, deliveryAddress);
      }
    }
  }

  /**
   * Deepest level of the response tree: address and contact fields under deliveryDetails. It has
   * sixteen fields, mostly strings, with one Integer and one Boolean, and nothing nests below it.
   */
  public static class DeliveryAddress {
    /**
     * Sixteen entries, indices 0 to 15. addressId at 10 uses forInt and fav at 15 uses forBoolean;
     * all others use forString, including pincode, which is therefore kept as text.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryAddressLine1", "deliveryAddressLine1", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryAddressLine2", "deliveryAddressLine2", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryAddressLine3", "deliveryAddressLine3", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryCity", "deliveryCity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryState", "deliveryState", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryContactName", "deliveryContactName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryContactNumber", "deliveryContactNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pincode", "pincode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("addressId", "addressId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customerCode", "customerCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("companyName", "companyName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("stateCode", "stateCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cityCode", "cityCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("fav", "fav", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    final @Nullable String deliveryAddressLine1;

    final @Nullable String deliveryAddressLine2;

    final @Nullable String deliveryAddressLine3;

    final @Nullable String deliveryCity;

    final @Nullable String deliveryState;

    final @Nullable String deliveryContactName;

    final @Nullable String deliveryContactNumber;

    final @Nullable String pincode;

    /**
     * Integer, so an absent id stays null rather than becoming 0.
     */
    final @Nullable Integer addressId;

    final @Nullable String customerCode;

    final @Nullable String companyName;

    final @Nullable String stateCode;

    final @Nullable String cityCode;

    final @Nullable Boolean fav;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Sixteen positional parameters, with eight Strings in a row from responseMessage to pincode
     * and four more after addressId, so most argument slips compile. Only __typename is checked
     * for null.
     */
    public DeliveryAddress(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String deliveryAddressLine1, @Nullable String deliveryAddressLine2,
        @Nullable String deliveryAddressLine3, @Nullable String deliveryCity,
        @Nullable String deliveryState, @Nullable String deliveryContactName,
        @Nullable String deliveryContactNumber, @Nullable String pincode,
        @Nullable Integer addressId, @Nullable String customerCode, @Nullable String companyName,
        @Nullable String stateCode, @Nullable String cityCode, @Nullable Boolean fav) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.deliveryAddressLine1 = deliveryAddressLine1;
      this.deliveryAddressLine2 = deliveryAddressLine2;
      this.deliveryAddressLine3 = deliveryAddressLine3;
      this.deliveryCity = deliveryCity;
      this.deliveryState = deliveryState;
      this.deliveryContactName = deliveryContactName;
      this.deliveryContactNumber = deliveryContactNumber;
      this.pincode = pincode;
      this.addressId = addressId;
      this.customerCode = customerCode;
      this.companyName = companyName;
      this.stateCode = stateCode;
      this.cityCode = cityCode;
      this.fav = fav;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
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

    public @Nullable String deliveryCity() {
      return this.deliveryCity;
    }

    public @Nullable String deliveryState() {
      return this.deliveryState;
    }

    public @Nullable String deliveryContactName() {
      return this.deliveryContactName;
    }

    public @Nullable String deliveryContactNumber() {
      return this.deliveryContactNumber;
    }

    public @Nullable String pincode() {
      return this.pincode;
    }

    public @Nullable Integer addressId() {
      return this.addressId;
    }

    public @Nullable String customerCode() {
      return this.customerCode;
    }

    public @Nullable String companyName() {
      return this.companyName;
    }

    public @Nullable String stateCode() {
      return this.stateCode;
    }

    public @Nullable String cityCode() {
      return this.cityCode;
    }

    public @Nullable Boolean fav() {
      return this.fav;
    }

    /**
     * Writes sixteen fields in index order, with writeInt at 10, writeBoolean at 15 and
     * writeString elsewhere.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], deliveryAddressLine1);
          writer.writeString($responseFields[3], deliveryAddressLine2);
          writer.writeString($responseFields[4], deliveryAddressLine3);
          writer.writeString($responseFields[5], deliveryCity);
          writer.writeString($responseFields[6], deliveryState);
          writer.writeString($responseFields[7], deliveryContactName);
          writer.writeString($responseFields[8], deliveryContactNumber);
          writer.writeString($responseFields[9], pincode);
          // addressId is written with writeInt to match its forInt entry at index 10.
          writer.writeInt($responseFields[10], addressId);
          writer.writeString($responseFields[11], customerCode);
          writer.writeString($responseFields[12], companyName);
          writer.writeString($responseFields[13], stateCode);
          writer.writeString($responseFields[14], cityCode);
          writer.writeBoolean($responseFields[15], fav);
        }
      };
    }

    /**
     * Prints all sixteen fields, contact details included, and caches the result. Any text
     * produced by toString on a DeliveryDetails, UpdateOrderStatus or Data holding this address
     * embeds it too.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeliveryAddress{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "deliveryAddressLine1=" + deliveryAddressLine1 + ", "
          + "deliveryAddressLine2=" + deliveryAddressLine2 + ", "
          + "deliveryAddressLine3=" + deliveryAddressLine3 + ", "
          + "deliveryCity=" + deliveryCity + ", "
          + "deliveryState=" + deliveryState + ", "
          + "deliveryContactName=" + deliveryContactName + ", "
          + "deliveryContactNumber=" + deliveryContactNumber + ", "
          + "pincode=" + pincode + ", "
          + "addressId=" + addressId + ", "
          + "customerCode=" + customerCode + ", "
          + "companyName=" + companyName + ", "
          + "stateCode=" + stateCode + ", "
          + "cityCode=" + cityCode + ", "
          + "fav=" + fav
          + "}";
      }
      return $toString;
    }

    /**
     * Null-aware equality over sixteen fields, compared in table order and stopping at the first
     * difference.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeliveryAddress) {
        DeliveryAddress that = (DeliveryAddress) o;
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.deliveryAddressLine1 == null) ? (that.deliveryAddressLine1 == null) : this.deliveryAddressLine1.equals(that.deliveryAddressLine1))
         && ((this.deliveryAddressLine2 == null) ? (that.deliveryAddressLine2 == null) : this.deliveryAddressLine2.equals(that.deliveryAddressLine2))
         && ((this.deliveryAddressLine3 == null) ? (that.deliveryAddressLine3 == null) : this.deliveryAddressLine3.equals(that.deliveryAddressLine3))
         && ((this.deliveryCity == null) ? (that.deliveryCity == null) : this.deliveryCity.equals(that.deliveryCity))
         && ((this.deliveryState == null) ? (that.deliveryState == null) : this.deliveryState.equals(that.deliveryState))
         && ((this.deliveryContactName == null) ? (that.deliveryContactName == null) : this.deliveryContactName.equals(that.deliveryContactName))
         && ((this.deliveryContactNumber == null) ? (that.deliveryContactNumber == null) : this.deliveryContactNumber.equals(that.deliveryContactNumber))
         && ((this.pincode == null) ? (that.pincode == null) : this.pincode.equals(that.pincode))
         && ((this.addressId == null) ? (that.addressId == null) : this.addressId.equals(that.addressId))
         && ((this.customerCode == null) ? (that.customerCode == null) : this.customerCode.equals(that.customerCode))
         && ((this.companyName == null) ? (that.companyName == null) : this.companyName.equals(that.companyName))
         && ((this.stateCode == null) ? (that.stateCode == null) : this.stateCode.equals(that.stateCode))
         && ((this.cityCode == null) ? (that.cityCode == null) : this.cityCode.equals(that.cityCode))
         && ((this.fav == null) ? (that.fav == null) : this.fav.equals(that.fav));
      }
      return false;
    }

    /**
     * Sixteen multiply-XOR rounds from 1. The result is cached here and then folded into
     * DeliveryDetails.hashCode, which caches its own value.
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
        h ^= (deliveryAddressLine1 == null) ? 0 : deliveryAddressLine1.hashCode();
        h *= 1000003;
        h ^= (deliveryAddressLine2 == null) ? 0 : deliveryAddressLine2.hashCode();
        h *= 1000003;
        h ^= (deliveryAddressLine3 == null) ? 0 : deliveryAddressLine3.hashCode();
        h *= 1000003;
        h ^= (deliveryCity == null) ? 0 : deliveryCity.hashCode();
        h *= 1000003;
        h ^= (deliveryState == null) ? 0 : deliveryState.hashCode();
        h *= 1000003;
        h ^= (deliveryContactName == null) ? 0 : deliveryContactName.hashCode();
        h *= 1000003;
        h ^= (deliveryContactNumber == null) ? 0 : deliveryContactNumber.hashCode();
        h *= 1000003;
        h ^= (pincode == null) ? 0 : pincode.hashCode();
        h *= 1000003;
        h ^= (addressId == null) ? 0 : addressId.hashCode();
        h *= 1000003;
        h ^= (customerCode == null) ? 0 : customerCode.hashCode();
        h *= 1000003;
        h ^= (companyName == null) ? 0 : companyName.hashCode();
        h *= 1000003;
        h ^= (stateCode == null) ? 0 : stateCode.hashCode();
        h *= 1000003;
        h ^= (cityCode == null) ? 0 : cityCode.hashCode();
        h *= 1000003;
        h ^= (fav == null) ? 0 : fav.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads sixteen fields in table order, using readInt at 10 and readBoolean at 15, and passes
     * them to the constructor in that same order.
     */
    public static final class Mapper implements ResponseFieldMapper<DeliveryAddress> {
      @Override
      public DeliveryAddress map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String deliveryAddressLine1 = reader.readString($responseFields[2]);
        final String deliveryAddressLine2 = reader.readString($responseFields[3]);
        final String deliveryAddressLine3 = reader.readString($responseFields[4]);
        final String deliveryCity = reader.readString($responseFields[5]);
        final String deliveryState = reader.readString($responseFields[6]);
        final String deliveryContactName = reader.readString($responseFields[7]);
        final String deliveryContactNumber = reader.readString($responseFields[8]);
        final String pincode = reader.readString($responseFields[9]);
        // addressId is the only field in this class read with readInt.
        final Integer addressId = reader.readInt($responseFields[10]);
        final String customerCode = reader.readString($responseFields[11]);
        final String companyName = reader.readString($responseFields[12]);
        final String stateCode = reader.readString($responseFields[13]);
        final String cityCode = reader.readString($responseFields[14]);
        final Boolean fav = reader.readBoolean($responseFields[15]);
        // Sixteen locals in constructor order; a null type name makes the constructor throw a
        // NullPointerException here.
        return new DeliveryAddress(__typename, responseMessage, deliveryAddressLine1, deliveryAddressLine2, deliveryAddressLine3, deliveryCity, deliveryState, deliveryContactName, deliveryContactNumber, pincode, addressId, customerCode, companyName, stateCode, cityCode, fav);
      }
    }
  }
}
