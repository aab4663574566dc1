/*
 * Defines one GraphQL query for an Apollo client, along with what is needed to send it and decode
 * the reply. A query object keeps six nullable inputs in a Variables instance, returns the fixed
 * query text, and gives the runtime a Data.Mapper. That mapper turns the response into nested
 * immutable objects: Data holds one GetOrderByOrderId, which holds status, order-line, document,
 * feedback, vehicle and delivery objects, and the delivery object holds a DeliveryAddress. In
 * every value class a static $responseFields array fixes one index order, which its Mapper reads
 * in and its marshaller writes out. Inputs come from the public constructor or from Builder.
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
 * The query type. Its three generic arguments make the parsed data, the wrapped data and the
 * variables the types declared inside it, which is why wrapData can return its argument as is. An
 * instance cannot change once built: its only per-instance state is the Variables object created
 * in the constructor, while the query text, name and operation id are shared by every instance.
 * The runtime pairs queryDocument() with variables().marshaller() to send a request and uses
 * responseFieldMapper() to decode the reply.
 */
public final class GetOrderByOrderIdQuery implements Query<GetOrderByOrderIdQuery.Data, GetOrderByOrderIdQuery.Data, GetOrderByOrderIdQuery.Variables> {
  /**
   * Query text sent to the server. It declares six nullable variables ($orderId, $dino, $isDrafts,
   * $favourite, $userType, $sapCode) and passes each to the getOrderByOrderId field as the
   * argument of the same name. Every selection must match a ResponseField entry in the matching
   * class below, in name and in nesting. Every object selection includes __typename, which each
   * value class's constructor rejects when null. Adding or dropping a field here means changing
   * that class's $responseFields array, fields, constructor, Mapper, marshaller, equals, hashCode
   * and toString together.
   */
  public static final String OPERATION_DEFINITION = "query GetOrderByOrderId($orderId: String, $dino: String, $isDrafts: Boolean, $favourite: Boolean, $userType: String, $sapCode: String) {\n"
      + "  getOrderByOrderId(orderId: $orderId, dino: $dino, isDrafts: $isDrafts, favourite: $favourite, userType: $userType, sapCode: $sapCode) {\n"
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
   * The document is the operation text alone, since the query uses no fragments that would need to
   * be appended; queryDocument() returns this constant.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Single shared OperationName returned by name(). Its name() yields the operation name as
   * written after the query keyword in OPERATION_DEFINITION, so the two must be changed together.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetOrderByOrderId";
    }
  };

  /**
   * Inputs of this instance, fixed at construction and handed out by variables(). The field is
   * final and Variables has no setters, so a query cannot change its inputs after it is built.
   */
  private final GetOrderByOrderIdQuery.Variables variables;

  /**
   * Any of the six inputs may be null. They are passed in declaration order to Variables, so
   * swapping two arguments of the same type (for example the two Booleans isDrafts and favourite)
   * compiles but sends the values under the wrong names. Builder avoids that by naming each value.
   */
  public GetOrderByOrderIdQuery(@Nullable String orderId, @Nullable String dino,
      @Nullable Boolean isDrafts, @Nullable Boolean favourite, @Nullable String userType,
      @Nullable String sapCode) {
    variables = new GetOrderByOrderIdQuery.Variables(orderId, dino, isDrafts, favourite, userType, sapCode);
  }

  /**
   * Returns a constant identifier string, the same for every instance and independent of the
   * variables the query was built with.
   */
  @Override
  public String operationId() {
    return "cc2616a2fabd97e568e7ef0fd308482e0d1a6ede70deac90d23c036a3ef9e100";
  }

  /**
   * Returns the shared constant, so every instance sends identical text and only the variables
   * differ between requests.
   */
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Returns the same Variables object on each call rather than a fresh one, so repeated calls see
   * the values passed to the constructor and give equal maps and marshalled output.
   */
  @Override
  public GetOrderByOrderIdQuery.Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper is created on each call. It owns a GetOrderByOrderId.Mapper, which owns the
   * nested mappers, so decoding one response runs down that chain, each mapper reading its own
   * class's $responseFields in index order.
   */
  @Override
  public ResponseFieldMapper<GetOrderByOrderIdQuery.Data> responseFieldMapper() {
    return new GetOrderByOrderIdQuery.Data.Mapper();
  }

  /**
   * Entry point for building a query with named setters; the returned Builder starts with all six
   * inputs null.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Because the data type and the wrapped type are the same Data class, wrapping is the identity:
   * it returns the very object it was given, null included.
   */
  @Override
  public GetOrderByOrderIdQuery.Data wrapData(GetOrderByOrderIdQuery.Data data) {
    return data;
  }

  /**
   * Returns the shared OPERATION_NAME instance rather than creating one per call.
   */
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Holds the six query inputs in two forms, both filled in the constructor. Typed final fields
   * serve the accessors and the marshaller, and an insertion-ordered map serves valueMap(). Both
   * forms keep null entries, so an input that was never set is still present in the map with a
   * null value and is still written by the marshaller.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Each input field may be null; the constructor copies the argument as given, with no
     * defaulting or validation.
     */
    @Nullable
    private final String orderId;

    @Nullable
    private final String dino;

    @Nullable
    private final Boolean isDrafts;

    @Nullable
    private final Boolean favourite;

    @Nullable
    private final String userType;

    @Nullable
    private final String sapCode;

    /**
     * Name-to-value view of the inputs. LinkedHashMap keeps insertion order, so iteration follows
     * the order of the puts in the constructor (orderId, dino, isDrafts, favourite, userType,
     * sapCode), and it accepts the null values stored for unset inputs. The transient keyword
     * excludes it from default Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Has package access; in this file the query constructor is its caller. Each argument is
     * stored once in its field and once in valueMap under the matching GraphQL variable name.
     */
    Variables(@Nullable String orderId, @Nullable String dino, @Nullable Boolean isDrafts,
        @Nullable Boolean favourite, @Nullable String userType, @Nullable String sapCode) {
      this.orderId = orderId;
      this.dino = dino;
      this.isDrafts = isDrafts;
      this.favourite = favourite;
      this.userType = userType;
      this.sapCode = sapCode;
      // The map keys match the variable names declared in OPERATION_DEFINITION (without the $) and
      // the variableName entries in Data.$responseFields. A misspelled key here would break that
      // correspondence for the affected input.
      this.valueMap.put("orderId", orderId);
      this.valueMap.put("dino", dino);
      this.valueMap.put("isDrafts", isDrafts);
      this.valueMap.put("favourite", favourite);
      this.valueMap.put("userType", userType);
      this.valueMap.put("sapCode", sapCode);
    }

    /**
     * Accessor for the stored orderId, null when not supplied; the other five accessors below
     * follow the same pattern.
     */
    @Nullable
    public String orderId() {
      return orderId;
    }

    @Nullable
    public String dino() {
      return dino;
    }

    @Nullable
    public Boolean isDrafts() {
      return isDrafts;
    }

    @Nullable
    public Boolean favourite() {
      return favourite;
    }

    @Nullable
    public String userType() {
      return userType;
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    /**
     * Wraps the internal map in a read-only view on each call, so callers can read entries but not
     * add or remove them. The view is backed by the map itself, which is written only in the
     * constructor.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Returns a fresh marshaller on each call. It reads the final fields directly rather than
     * valueMap, so the two forms agree only because both were filled from the same constructor
     * arguments.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the six inputs in a fixed order, with writeString or writeBoolean according to
          // each variable's declared GraphQL type. Null values are handed to the writer unchanged,
          // so how an absent input appears in the request is left to the InputFieldWriter.
          writer.writeString("orderId", orderId);
          writer.writeString("dino", dino);
          writer.writeBoolean("isDrafts", isDrafts);
          writer.writeBoolean("favourite", favourite);
          writer.writeString("userType", userType);
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  /**
   * Root of the decoded response: one nullable GetOrderByOrderId taken from the response field of
   * that name. Instances cannot change after construction, and toString and hashCode are computed
   * on first use and cached in volatile fields. Decoding goes through the nested Mapper; encoding
   * back to a writer goes through marshaller().
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getOrderByOrderId", "getOrderByOrderId", new UnmodifiableMapBuilder<String, Object>(6)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
        .put("orderId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "orderId")
        .build())
        .put("dino", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "dino")
        .build())
        .put("isDrafts", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isDrafts")
        .build())
        .put("userType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userType")
        .build())
        .put("favourite", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "favourite")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for the field. The field is final with package access, so
     * it is read through the accessor or directly by code in this package.
     */
    @Nullable
    final GetOrderByOrderId getOrderByOrderId;

    /**
     * Lazily built toString text, null until the first toString call. Every field it prints is
     * final, so the text stays valid once built, and two threads racing on the first call at worst
     * build the same string twice.
     */
    private volatile String $toString;

    /**
     * Cached hash value, meaningful only once $hashCodeMemoized is true; it is 0 before that.
     */
    private volatile int $hashCode;

    /**
     * Set only after $hashCode is written. Because both are volatile, a thread that reads true
     * here also sees the stored hash rather than the initial 0.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Accepts null and stores the reference as given, with no copying or validation.
     */
    public Data(@Nullable GetOrderByOrderId getOrderByOrderId) {
      this.getOrderByOrderId = getOrderByOrderId;
    }

    public @Nullable GetOrderByOrderId getOrderByOrderId() {
      return this.getOrderByOrderId;
    }

    /**
     * Returns a new marshaller on each call that writes this object under $responseFields[0]. The
     * nested object is passed as its own marshaller so that the writer can recurse into it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When getOrderByOrderId is null, a null marshaller is passed, so the writer records the
          // field as null instead of calling into a missing object.
          writer.writeObject($responseFields[0], getOrderByOrderId != null ? getOrderByOrderId.marshaller() : null);
        }
      };
    }

    /**
     * Builds "Data{getOrderByOrderId=...}" once, embedding the nested object's own cached
     * toString, and returns the stored text on later calls. A null field prints as "null" through
     * string concatenation.
     */
    @Override
    public String toString() {
      // A null cache means the text has not been built yet, since the built text is never null.
      if ($toString == null) {
        $toString = "Data{"
          + "getOrderByOrderId=" + getOrderByOrderId
          + "}";
      }
      return $toString;
    }

    /**
     * Two Data objects are equal when both hold null or their GetOrderByOrderId values are equal
     * field by field. Identity is checked first as a shortcut, and any object that is not a Data,
     * including null, gives false.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // A null on this side equals only a null on the other side, which avoids calling equals on
        // a null reference.
        return ((this.getOrderByOrderId == null) ? (that.getOrderByOrderId == null) : this.getOrderByOrderId.equals(that.getOrderByOrderId));
      }
      return false;
    }

    /**
     * Combines the single field into a hash in the same multiply-then-xor style used by each value
     * class here, then caches the result. Example: with getOrderByOrderId null, h = 1 * 1000003 =
     * 1000003, then 1000003 ^ 0 = 1000003, which is stored and returned on every later call. Equal
     * Data objects give equal hashes because both use the nested hashCode.
     */
    @Override
    public int hashCode() {
      // The flag, not the hash value, marks the cache as filled, because 0 is a possible hash and
      // cannot serve as a "not computed" marker.
      if (!$hashCodeMemoized) {
        int h = 1;
        // The multiply before each xor shifts earlier contributions, so field order matters. Int
        // arithmetic wraps silently on overflow, which changes the value but never throws.
        h *= 1000003;
        h ^= (getOrderByOrderId == null) ? 0 : getOrderByOrderId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Decodes the root of the response: reads field 0 as an object, delegating to the nested
     * mapper, and wraps the result in a new Data. Each responseFieldMapper() call creates a new
     * instance.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every call of map; GetOrderByOrderId.Mapper
       * holds only its own nested mappers, so reuse carries nothing over between responses.
       */
      final GetOrderByOrderId.Mapper getOrderByOrderIdFieldMapper = new GetOrderByOrderId.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands a sub-reader positioned on the nested object to the anonymous
        // ObjectReader, which simply forwards it to the held mapper. The field is declared
        // optional, so a null value in the response ends up as a null field in Data.
        final GetOrderByOrderId getOrderByOrderId = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetOrderByOrderId>() {
          @Override
          public GetOrderByOrderId read(ResponseReader reader) {
            return getOrderByOrderIdFieldMapper.map(reader);
          }
        });
        // No validation happens here; a missing root object simply gives a Data holding null.
        return new Data(getOrderByOrderId);
      }
    }
  }

  /**
   * Immutable value for the root object of the reply, with 36 fields. __typename is required and
   * the rest are nullable: Strings, Booleans, Doubles, four nested objects and two lists. Its
   * Mapper builds it from a ResponseReader and marshaller() writes it back. equals, hashCode and
   * toString cover every field, and the last two cache their results after first use.
   */
  public static class GetOrderByOrderId {
    /**
     * Index order here is the contract with the Mapper and marshaller below: entry i is read into,
     * and written from, the same field, from 0 (__typename) to 35 (stoNumber). The factory used
     * (forString, forBoolean, forDouble, forObject, forList) decides how the value is converted.
     * The boolean after null is the optional flag, false only for __typename. None of these fields
     * take arguments, hence null for the argument map.
     */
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
     * Required: the constructor rejects null, so equals and hashCode call methods on it without a
     * null check, unlike every other field.
     */
    @Nonnull
    final String __typename;

    /**
     * Every field from here on is nullable and stored exactly as passed; a null means the response
     * held null for that field.
     */
    @Nullable
    final String responseMessage;

    @Nullable
    final String orderId;

    @Nullable
    final String orderIdSAP;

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

    @Nullable
    final Boolean delivered;

    @Nullable
    final Boolean favourite;

    @Nullable
    final String invoiceNumber;

    @Nullable
    final String orderStatus;

    @Nullable
    final String userId;

    /**
     * Nested object read at index 14 by OrderStatusDetails.Mapper; null when the response holds
     * null for it.
     */
    @Nullable
    final OrderStatusDetails orderStatusDetails;

    /**
     * List read at index 15, one OrderDetail per element. The reference is stored as passed,
     * without a defensive copy, and the list's own equals and hashCode take part in this object's
     * equals and hashCode.
     */
    @Nullable
    final List<OrderDetail> orderDetails;

    @Nullable
    final List<Document> documents;

    @Nullable
    final FeedbackDetail feedbackDetail;

    @Nullable
    final VehicleDetail vehicleDetail;

    @Nullable
    final DeliveryDetails deliveryDetails;

    @Nullable
    final String dispatchSource;

    @Nullable
    final String incoTerm;

    @Nullable
    final String role;

    /**
     * Read with readDouble, so whole numbers arrive as Double: a raw 3 becomes 3.0 and prints as
     * "3.0" in toString. The same holds for totalCount, totalOrderQuantity and pendingQuantity.
     */
    @Nullable
    final Double dispatcheQTY;

    @Nullable
    final String invoiceDate;

    @Nullable
    final Double totalCount;

    @Nullable
    final Boolean isFav;

    @Nullable
    final Boolean isDefer;

    @Nullable
    final String shipFromName;

    @Nullable
    final Double totalOrderQuantity;

    @Nullable
    final Double pendingQuantity;

    @Nullable
    final String gpsStatus;

    @Nullable
    final String detentionTime;

    @Nullable
    final String pickupCode;

    @Nullable
    final String sloc;

    @Nullable
    final String stoNumber;

    /**
     * Same caching scheme as in Data: text, hash and a flag, all volatile, filled on first use.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Takes all 36 values positionally, in the same order as $responseFields, and the Mapper's
     * final call relies on that order. With 22 String parameters, many of them adjacent, a
     * reordered argument compiles without error.
     */
    public GetOrderByOrderId(@Nonnull String __typename, @Nullable String responseMessage,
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
      // Utils.checkNotNull throws a NullPointerException with the message "__typename == null"
      // when __typename is null, so an object without a type name is never built. The other fields
      // are assigned unchecked.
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
      // orderDetails and documents are kept by reference, so a list handed to the constructor is
      // the same list the accessors return.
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
     * Returns the non-null type name. The accessors below each return their field unchanged, and
     * those for nullable fields may return null.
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
     * Returns the stored list itself, not a copy, so it is the same object that equals, hashCode
     * and toString use.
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
     * Writes all 36 fields in index order, choosing writeString, writeBoolean, writeDouble,
     * writeObject or writeList to match each ResponseField's type. A write call of a different
     * kind from the entry's factory would disagree with how the Mapper reads that field back.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename comes first, mirroring the first read in the Mapper.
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
          // Nested objects are written through their own marshaller, or as null when absent, so
          // the writer can recurse through OrderStatusDetails and the other nested types.
          writer.writeObject($responseFields[14], orderStatusDetails != null ? orderStatusDetails.marshaller() : null);
          // The list is passed to writeList together with a ListWriter that the writer calls once
          // per element; a null list is passed through unchanged.
          writer.writeList($responseFields[15], orderDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              // Each element arrives as Object and is cast back to OrderDetail before its own
              // marshaller is written as a list item.
              listItemWriter.writeObject(((OrderDetail)value).marshaller());
            }
          });
          writer.writeList($responseFields[16], documents, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Document)value).marshaller());
            }
          });
          writer.writeObject($responseFields[17], feedbackDetail != null ? feedbackDetail.marshaller() : null);
          writer.writeObject($responseFields[18], vehicleDetail != null ? vehicleDetail.marshaller() : null);
          writer.writeObject($responseFields[19], deliveryDetails != null ? deliveryDetails.marshaller() : null);
          writer.writeString($responseFields[20], dispatchSource);
          writer.writeString($responseFields[21], incoTerm);
          writer.writeString($responseFields[22], role);
          // Doubles are written with writeDouble to match the forDouble entries at indices 23, 25,
          // 29 and 30.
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
     * Builds text listing every field as name=value in declaration order, embedding the nested
     * objects' and lists' own toString output, then keeps it for later calls. Null fields print as
     * "null".
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetOrderByOrderId{"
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
     * Field-by-field equality across all 36 fields. Identity is checked first, anything that is
     * not a GetOrderByOrderId gives false, and the chain of && stops at the first difference.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetOrderByOrderId) {
        GetOrderByOrderId that = (GetOrderByOrderId) o;
        // __typename is compared directly because it is never null. Each other field uses the
        // pattern "both null, or equals", and Double fields compare with Double.equals, so 0.0 and
        // -0.0 differ while NaN equals NaN.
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
     * Folds each field's hash into h in declaration order and caches the result. A null field
     * contributes 0 at its step. Because each step multiplies before it xors, two objects that
     * differ only by swapping values between two fields will usually hash differently.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // First two steps as an example: h = 1 * 1000003 = 1000003, then h = 1000003 ^
        // __typename.hashCode(). The next multiply by 1000003 already passes the int range, so the
        // value wraps, as is usual in hash arithmetic.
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
        // The hash is stored before the flag is set, so a concurrent caller that sees the flag
        // also sees the final value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Decodes one GetOrderByOrderId. It reads the 36 entries in index order, sends the four nested
     * objects and the elements of both lists to mappers it owns, then passes every value
     * positionally to the constructor. Reading continues even when __typename is null; only the
     * constructor call at the end fails in that case.
     */
    public static final class Mapper implements ResponseFieldMapper<GetOrderByOrderId> {
      /**
       * One mapper per nested type, created with this Mapper and reused for every object and list
       * element it decodes; none holds values from an earlier call.
       */
      final OrderStatusDetails.Mapper orderStatusDetailsFieldMapper = new OrderStatusDetails.Mapper();

      final OrderDetail.Mapper orderDetailFieldMapper = new OrderDetail.Mapper();

      final Document.Mapper documentFieldMapper = new Document.Mapper();

      final FeedbackDetail.Mapper feedbackDetailFieldMapper = new FeedbackDetail.Mapper();

      final VehicleDetail.Mapper vehicleDetailFieldMapper = new VehicleDetail.Mapper();

      final DeliveryDetails.Mapper deliveryDetailsFieldMapper = new DeliveryDetails.Mapper();

      @Override
      public GetOrderByOrderId map(ResponseReader reader) {
        // Scalar reads use the reader method that matches each entry's factory: readString for
        // forString, readBoolean for forBoolean, readDouble for forDouble.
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
        // For a nested object, the reader supplies a sub-reader scoped to that object, and the
        // anonymous ObjectReader forwards it to the shared OrderStatusDetails mapper.
        final OrderStatusDetails orderStatusDetails = reader.readObject($responseFields[14], new ResponseReader.ObjectReader<OrderStatusDetails>() {
                  @Override
                  public OrderStatusDetails read(ResponseReader reader) {
                    return orderStatusDetailsFieldMapper.map(reader);
                  }
                });
        // Lists are read in two layers. The ListReader is called once per element with a
        // ListItemReader, which reads the element as an object and hands its sub-reader to
        // orderDetailFieldMapper. The result is a List<OrderDetail>, or null when the field is
        // null.
        final List<OrderDetail> orderDetails = reader.readList($responseFields[15], new ResponseReader.ListReader<OrderDetail>() {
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
        // documents use the same two-layer list reading as orderDetails, with documentFieldMapper
        // decoding each element.
        final List<Document> documents = reader.readList($responseFields[16], new ResponseReader.ListReader<Document>() {
                  @Override
                  public Document read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<Document>() {
                      @Override
                      public Document read(ResponseReader reader) {
                        return documentFieldMapper.map(reader);
                      }
                    });
                  }
                });
        // Same single-object pattern as orderStatusDetails, delegating to the feedback mapper.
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
        // Decoding of deliveryDetails goes one level deeper, because its mapper in turn reads the
        // nested delivery address.
        final DeliveryDetails deliveryDetails = reader.readObject($responseFields[19], new ResponseReader.ObjectReader<DeliveryDetails>() {
                  @Override
                  public DeliveryDetails read(ResponseReader reader) {
                    return deliveryDetailsFieldMapper.map(reader);
                  }
                });
        final String dispatchSource = reader.readString($responseFields[20]);
        final String incoTerm = reader.readString($responseFields[21]);
        final String role = reader.readString($responseFields[22]);
        // Four Double reads sit among the Strings: dispatcheQTY, totalCount, totalOrderQuantity
        // and pendingQuantity, at indices 23, 25, 29 and 30.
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
        // Arguments go in the constructor's declared order, which is also the $responseFields
        // order; a null __typename surfaces here as a NullPointerException.
        return new GetOrderByOrderId(__typename, responseMessage, orderId, orderIdSAP, productType, productAlias, productUnit, shippingLocation, shippingLocationValue, delivered, favourite, invoiceNumber, orderStatus, userId, orderStatusDetails, orderDetails, documents, feedbackDetail, vehicleDetail, deliveryDetails, dispatchSource, incoTerm, role, dispatcheQTY, invoiceDate, totalCount, isFav, isDefer, shipFromName, totalOrderQuantity, pendingQuantity, gpsStatus, detentionTime, pickupCode, sloc, stoNumber);
      }
    }
  }

  /**
   * Immutable value for the orderStatusDetails object: a required __typename plus nine nullable
   * Strings. The date and time fields keep the raw Strings from the response; no parsing or
   * formatting happens in this class. Like the other value classes, it has a Mapper, a marshaller,
   * field-wise equals, and cached hashCode and toString.
   */
  public static class OrderStatusDetails {
    /**
     * Ten entries, indices 0 to 9, all forString; only __typename is non-optional.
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

    /**
     * Non-null by the constructor check; the remaining fields may hold null.
     */
    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    @Nullable
    final String orderPlacedDate;

    @Nullable
    final String orderAckDate;

    @Nullable
    final String sourceAllocatedDate;

    @Nullable
    final String truckAssignedDate;

    @Nullable
    final String dispatchedDate;

    @Nullable
    final String checkInDateTime;

    @Nullable
    final String checkOutDateTime;

    @Nullable
    final String geofenceEntryDateTime;

    /**
     * Lazily filled caches for toString and hashCode, following the same pattern as Data.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Parameters follow $responseFields order; with nine adjacent Strings, an argument swap is not
     * caught by the compiler.
     */
    public OrderStatusDetails(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String orderPlacedDate, @Nullable String orderAckDate,
        @Nullable String sourceAllocatedDate, @Nullable String truckAssignedDate,
        @Nullable String dispatchedDate, @Nullable String checkInDateTime,
        @Nullable String checkOutDateTime, @Nullable String geofenceEntryDateTime) {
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

    /**
     * Never null for a built object, since the constructor checks it.
     */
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
     * Writes the ten Strings in index order, each with writeString.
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
     * Text is built on the first call and reused; dates appear exactly as received.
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
     * Equal when __typename and all nine nullable Strings match, with null equal only to null.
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
     * Ten multiply-then-xor steps, one per field. If every nullable field is null, each of their
     * steps only multiplies h by 1000003 and xors 0.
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
     * Reads the ten Strings in index order and builds the object. This mapper owns no nested
     * mappers because the type has no object fields.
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
        // The constructor receives __typename first and checks it for null before storing anything
        // else.
        return new OrderStatusDetails(__typename, responseMessage, orderPlacedDate, orderAckDate, sourceAllocatedDate, truckAssignedDate, dispatchedDate, checkInDateTime, checkOutDateTime, geofenceEntryDateTime);
      }
    }
  }

  /**
   * Immutable value for one element of the orderDetails list. It has a required __typename,
   * Strings for responseMessage, orderIdSAP, retailerId and retailerName, Booleans selfOrder and
   * deliverd, and a Double quantity.
   */
  public static class OrderDetail {
    /**
     * Eight entries. The factory at each index (forBoolean at 3 and 7, forDouble at 6, forString
     * elsewhere) must match the reader and writer calls at the same index.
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

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    @Nullable
    final String orderIdSAP;

    @Nullable
    final Boolean selfOrder;

    @Nullable
    final String retailerId;

    @Nullable
    final String retailerName;

    /**
     * Nullable Double, compared in equals with Double.equals and hashed with Double.hashCode.
     */
    @Nullable
    final Double quantity;

    @Nullable
    final Boolean deliverd;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Eight positional arguments in $responseFields order; only __typename is checked.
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

    /**
     * Returns the field under its declared name deliverd, which matches the response field read at
     * index 7.
     */
    public @Nullable Boolean deliverd() {
      return this.deliverd;
    }

    /**
     * Writes the eight fields in index order, switching to writeBoolean and writeDouble at the
     * non-String positions.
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
     * Equal when all eight fields match pairwise, with null matching only null; a Boolean false
     * differs from a null Boolean.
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
     * Eight hashing steps. At a Boolean's step, true contributes Boolean.hashCode's 1231, false
     * contributes 1237 and null contributes 0, so the three cases hash differently.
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
     * Reads one list element's eight fields through the sub-reader handed to it by the
     * list-reading code in GetOrderByOrderId.Mapper.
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
   * Immutable value for one element of the documents list, with a required __typename and nullable
   * name and path Strings. It is the smallest value class here and shows the common pattern
   * plainly.
   */
  public static class Document {
    /**
     * Three forString entries: index 0 required, indices 1 and 2 optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("path", "path", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String name;

    @Nullable
    final String path;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Throws on a null __typename before storing name and path; both of those may be null.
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
     * Writes __typename, name and path in index order.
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
     * Two Documents are equal when their type names are equal and name and path each match, with
     * null matching only null.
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
     * Three steps over __typename, name and path. With name and path null and T standing for
     * __typename.hashCode(): h = 1000003 ^ T, then h = (h * 1000003) ^ 0, then h = (h * 1000003) ^
     * 0. Only the type name affects the result, so two such Documents with the same type name hash
     * alike, as equals requires.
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
     * Reads the three Strings in index order; GetOrderByOrderId.Mapper calls it once per list
     * element.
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
   * Immutable value for the feedbackDetail object: a required __typename, three nullable Integers
   * (feedbackId, rating, feedbackOptionId) and eight nullable Strings. No range is enforced on
   * rating or the ids; any Integer the reader produces is stored.
   */
  public static class FeedbackDetail {
    /**
     * Twelve entries. The forInt entries at indices 2, 4 and 7 must line up with readInt in the
     * Mapper and writeInt in the marshaller.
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

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    /**
     * Nullable Integer, so a missing id stays null rather than becoming 0.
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
     * Twelve positional arguments in index order. Integer and String parameters are interleaved,
     * so some swaps fail to compile while swaps between two Strings do not.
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

    /**
     * Returns the Integer object itself, null when the response had no value; unboxing it without
     * a null check would throw.
     */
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
     * Writes the twelve fields in index order, using writeInt at the three Integer positions.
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
     * Equal when all twelve fields match. Integer equality is by value, so two separate Integer
     * objects holding 5 compare equal.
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
     * Twelve hash steps. An Integer's hash is its value, so a rating of 5 contributes 5 at its
     * step.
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
     * Reads the twelve fields in index order with readString and readInt and builds the object; it
     * holds no nested mappers.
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
   * Immutable value for the vehicleDetail object: a required __typename, four nullable Strings and
   * a nullable Boolean isFav.
   */
  public static class VehicleDetail {
    /**
     * Six entries; only isFav at index 5 is forBoolean.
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

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Positional arguments in index order; __typename is checked and the rest are stored as given.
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
     * Writes the six fields in index order, ending with writeBoolean for isFav.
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
     * Equal when all six fields match pairwise, with null matching only null.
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
     * Six hash steps in field order; the result is cached after the first call.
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
     * Reads the six fields in index order, the last with readBoolean, and builds the object.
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
   * Immutable value for the deliveryDetails object, and the only nested type that itself contains
   * another object. It has a required __typename, nine nullable Strings, a nullable Boolean
   * gpsenabled and a nullable DeliveryAddress. Decoding and encoding recurse one level further
   * through deliveryAddress, and equals, hashCode and toString include the address's own results.
   */
  public static class DeliveryDetails {
    /**
     * Twelve entries: index 8 is forBoolean, index 11 is forObject, and every other index is
     * forString.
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

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    @Nullable
    final String orderIdSAP;

    @Nullable
    final String deliveryRemarks;

    @Nullable
    final String deliveryDate;

    @Nullable
    final String deliveryTimeSlot;

    @Nullable
    final String deliveryTimeSlotId;

    @Nullable
    final String deliveryVehicleType;

    @Nullable
    final Boolean gpsenabled;

    @Nullable
    final String diNo;

    @Nullable
    final String eta;

    /**
     * Nested address decoded by DeliveryAddress.Mapper; null when the response holds null for it.
     */
    @Nullable
    final DeliveryAddress deliveryAddress;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Twelve positional arguments in index order, with the address last.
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

    /**
     * May be null as well as true or false, so a plain boolean test on the result must handle null
     * first.
     */
    public @Nullable Boolean gpsenabled() {
      return this.gpsenabled;
    }

    public @Nullable String diNo() {
      return this.diNo;
    }

    public @Nullable String eta() {
      return this.eta;
    }

    /**
     * Returns the nested address, or null; the address object is shared by reference, not copied.
     */
    public @Nullable DeliveryAddress deliveryAddress() {
      return this.deliveryAddress;
    }

    /**
     * Writes the eleven scalar fields in index order, then the address.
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
          // A present address is written through its own marshaller and an absent one as null,
          // matching the optional forObject entry at index 11.
          writer.writeObject($responseFields[11], deliveryAddress != null ? deliveryAddress.marshaller() : null);
        }
      };
    }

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
     * Equal when all twelve fields match. The address is compared with DeliveryAddress.equals, so
     * equality reaches every nested address field.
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
     * Twelve hash steps; the last folds in the address's own cached hash, or 0 when there is no
     * address.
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
     * Reads the eleven scalars, then the address through a sub-reader, and builds the object from
     * them.
     */
    public static final class Mapper implements ResponseFieldMapper<DeliveryDetails> {
      /**
       * Owned by this Mapper and reused for every address it decodes. A new
       * GetOrderByOrderId.Mapper gets a new DeliveryDetails.Mapper, and with it a new one of
       * these.
       */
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
        // The anonymous ObjectReader forwards the nested sub-reader to the held address mapper; a
        // null address in the response leaves this local null.
        final DeliveryAddress deliveryAddress = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<DeliveryAddress>() {
                  @Override
                  public DeliveryAddress read(ResponseReader reader) {
                    return deliveryAddressFieldMapper.map(reader);
                  }
                });
        return new DeliveryDetails(__typename, responseMessage, orderIdSAP, deliveryRemarks, deliveryDate, deliveryTimeSlot, deliveryTimeSlotId, deliveryVehicleType, gpsenabled, diNo, eta, deliveryAddress);
      }
    }
  }

  /**
   * Immutable value for the deliveryAddress object: a required __typename, thirteen nullable
   * Strings (pincode among them), a nullable Integer addressId and a nullable Boolean fav. No
   * field is checked or normalised beyond the __typename null check.
   */
  public static class DeliveryAddress {
    /**
     * Sixteen entries: index 10 is forInt, index 15 is forBoolean, and the rest are forString.
     * Because pincode is a String entry, leading zeros in it are kept as received.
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

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    @Nullable
    final String deliveryAddressLine1;

    @Nullable
    final String deliveryAddressLine2;

    @Nullable
    final String deliveryAddressLine3;

    @Nullable
    final String deliveryCity;

    @Nullable
    final String deliveryState;

    @Nullable
    final String deliveryContactName;

    @Nullable
    final String deliveryContactNumber;

    @Nullable
    final String pincode;

    /**
     * Nullable Integer, read with readInt and written with writeInt at index 10.
     */
    @Nullable
    final Integer addressId;

    @Nullable
    final String customerCode;

    @Nullable
    final String companyName;

    @Nullable
    final String stateCode;

    @Nullable
    final String cityCode;

    @Nullable
    final Boolean fav;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Sixteen positional arguments in index order; with a long run of Strings, swaps between them
     * compile unnoticed.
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
     * Writes all sixteen fields in index order.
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
          // The one Integer among the address fields uses writeInt.
          writer.writeInt($responseFields[10], addressId);
          writer.writeString($responseFields[11], customerCode);
          writer.writeString($responseFields[12], companyName);
          writer.writeString($responseFields[13], stateCode);
          writer.writeString($responseFields[14], cityCode);
          writer.writeBoolean($responseFields[15], fav);
        }
      };
    }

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
     * Equal when all sixteen fields match pairwise. String comparison is exact and case-sensitive,
     * so "a" and "A" in deliveryCity differ.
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
     * Sixteen hash steps in declaration order; the result is computed once and reused.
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
     * Reads the sixteen fields in index order, with readInt at 10 and readBoolean at 15, and
     * builds the object.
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
        final Integer addressId = reader.readInt($responseFields[10]);
        final String customerCode = reader.readString($responseFields[11]);
        final String companyName = reader.readString($responseFields[12]);
        final String stateCode = reader.readString($responseFields[13]);
        final String cityCode = reader.readString($responseFields[14]);
        final Boolean fav = reader.readBoolean($responseFields[15]);
        return new DeliveryAddress(__typename, responseMessage, deliveryAddressLine1, deliveryAddressLine2, deliveryAddressLine3, deliveryCity, deliveryState, deliveryContactName, deliveryContactNumber, pincode, addressId, customerCode, companyName, stateCode, cityCode, fav);
      }
    }
  }

  /**
   * Builder for {@link GetOrderByOrderIdQuery}.
   */
  public static final class Builder {
    /**
     * Mutable holders for the six inputs, all null until their setter is called; calling a setter
     * again overwrites the earlier value.
     */
    @Nullable
    private String orderId;

    @Nullable
    private String dino;

    @Nullable
    private Boolean isDrafts;

    @Nullable
    private Boolean favourite;

    @Nullable
    private String userType;

    @Nullable
    private String sapCode;

    /**
     * Package access, so code outside the package reaches it through
     * GetOrderByOrderIdQuery.builder().
     */
    Builder() {
    }

    /**
     * Each setter stores its argument, null included, and returns this Builder, so calls can be
     * chained in any order.
     */
    public Builder orderId(@Nullable String orderId) {
      this.orderId = orderId;
      return this;
    }

    public Builder dino(@Nullable String dino) {
      this.dino = dino;
      return this;
    }

    public Builder isDrafts(@Nullable Boolean isDrafts) {
      this.isDrafts = isDrafts;
      return this;
    }

    public Builder favourite(@Nullable Boolean favourite) {
      this.favourite = favourite;
      return this;
    }

    public Builder userType(@Nullable String userType) {
      this.userType = userType;
      return this;
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    /**
     * Builds a new query from the current values and leaves the Builder usable. The current
     * references are copied into a new Variables object, so later setter calls do not affect a
     * query that was already built.
     */
    public GetOrderByOrderIdQuery build() {
      return new GetOrderByOrderIdQuery(orderId, dino, isDrafts, favourite, userType, sapCode);
    }
  }
}
