/*
 * Defines one GraphQL query that asks for a single order request record, filtered by three
 * optional string variables, and turns the JSON reply into immutable value objects. A caller
 * builds the query through the constructor or the Builder, and the three values go into a
 * Variables object. That object exposes them both as a read-only map and through a marshaller that
 * writes them by name. For the reply, responseFieldMapper hands out Data.Mapper, which reads the
 * root object with GetRequestsByOrderId.Mapper; that mapper delegates to the mappers of
 * OrderAddressDetail (one per list element), VehicleDetails and EndUserOfMaterial. Each value
 * class keeps a static $responseFields array whose index order its marshaller and Mapper share,
 * and caches its toString and hashCode results in volatile fields after first use.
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

public final class GetRequestsByOrderIdQuery implements Query<GetRequestsByOrderIdQuery.Data, GetRequestsByOrderIdQuery.Data, GetRequestsByOrderIdQuery.Variables> {
  /**
   * The query text itself. Every field selected here has a matching ResponseField entry, with the
   * same name, in the $responseFields array of the class that holds it, so adding or renaming a
   * field means changing both. All three variables are declared without a trailing !, which is why
   * the constructor and Builder accept null for each. Each object level also selects __typename,
   * because every value class below requires that field to be non-null.
   */
  public static final String OPERATION_DEFINITION = "query GetRequestsByOrderId($orderId: String, $userType: String, $sapCode: String) {\n"
      + "  getRequestsByOrderId(orderId: $orderId, userType: $userType, sapCode: $sapCode) {\n"
      + "    __typename\n"
      + "    orderId\n"
      + "    orderIdSAP\n"
      + "    dealerSapcode\n"
      + "    dealerMobileNumber\n"
      + "    productType\n"
      + "    productAlias\n"
      + "    productUnit\n"
      + "    shippingLocation\n"
      + "    shippingLocationValue\n"
      + "    deliveryDate\n"
      + "    deliveryTimeSlot\n"
      + "    deliveryTimeSlotId\n"
      + "    deliveryVehicleType\n"
      + "    orderPlacedDate\n"
      + "    orderAddressDetails {\n"
      + "      __typename\n"
      + "      customerCode\n"
      + "      customerName\n"
      + "      shipTo\n"
      + "      deliveryAdd1\n"
      + "      deliveryAdd2\n"
      + "      deliveryAdd3\n"
      + "      deliveryAdd4\n"
      + "      mobNumber\n"
      + "      postalCode\n"
      + "      region\n"
      + "      orderQuantity\n"
      + "      selfOrder\n"
      + "      favoriteAddress\n"
      + "    }\n"
      + "    vehicleDetails {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      vehicleNumber\n"
      + "      driverName\n"
      + "      driverMobileNumber\n"
      + "      isFav\n"
      + "    }\n"
      + "    specialInstructions\n"
      + "    endUserOfMaterial {\n"
      + "      __typename\n"
      + "      code\n"
      + "      contactPerson\n"
      + "      mobileNumber\n"
      + "    }\n"
      + "    parchiConsent\n"
      + "    scpi\n"
      + "    parchi\n"
      + "    revParchi\n"
      + "    sto\n"
      + "    favourite\n"
      + "    drafts\n"
      + "    device\n"
      + "    stoNumber\n"
      + "    userType\n"
      + "    retailerCode\n"
      + "    diNo\n"
      + "    totalCount\n"
      + "  }\n"
      + "}";

  /**
   * The document sent for this operation is the definition alone; the text contains no fragments
   * that would need to be appended to it.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance serves every query object. Its name must stay equal to the operation name
   * written after the word query in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetRequestsByOrderId";
    }
  };

  /**
   * Set once in the constructor and never replaced, so a query object always reports the variable
   * values it was created with.
   */
  private final GetRequestsByOrderIdQuery.Variables variables;

  /**
   * Any of the three arguments may be null. They are passed through unchanged, so a null still
   * appears as an entry in the variables map.
   */
  public GetRequestsByOrderIdQuery(@Nullable String orderId, @Nullable String userType,
      @Nullable String sapCode) {
    variables = new GetRequestsByOrderIdQuery.Variables(orderId, userType, sapCode);
  }

  /**
   * Returns a fixed literal identifier for the operation. It is not derived from QUERY_DOCUMENT at
   * runtime, so editing the query text leaves this value unchanged unless it is replaced by hand.
   */
  @Override
  public String operationId() {
    return "79db10b21fb057098b278a12b403ebc5fc2018f4d766af0d87a5c4df53b59819";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Identity mapping. The class declares Data as both the raw and the wrapped data type, so the
   * parsed value is returned as is.
   */
  @Override
  public GetRequestsByOrderIdQuery.Data wrapData(GetRequestsByOrderIdQuery.Data data) {
    return data;
  }

  /**
   * Returns the same Variables instance on every call, because the field is final and assigned
   * only in the constructor.
   */
  @Override
  public GetRequestsByOrderIdQuery.Variables variables() {
    return variables;
  }

  /**
   * Builds a new Data.Mapper on every call. That mapper creates its nested field mapper once and
   * reuses it for each reply it reads.
   */
  @Override
  public ResponseFieldMapper<GetRequestsByOrderIdQuery.Data> responseFieldMapper() {
    return new GetRequestsByOrderIdQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Entry point for the fluent form. Building from it is equivalent to calling the constructor
   * with the values set on the builder, and any value not set stays null.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable holder for the three variables before a query is built. Each setter stores its value
   * and returns the same builder, so calls can be chained; setting a value twice keeps the last
   * one.
   */
  public static final class Builder {
    @Nullable
    private String orderId;

    @Nullable
    private String userType;

    @Nullable
    private String sapCode;

    /**
     * Package-private, so code outside this package gets a Builder only from
     * GetRequestsByOrderIdQuery.builder().
     */
    Builder() {
    }

    /**
     * Accepts null, which the query text permits because the variable is declared without a
     * trailing !.
     */
    public Builder orderId(@Nullable String orderId) {
      this.orderId = orderId;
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
     * Reads the current field values each time it runs. build can therefore be called repeatedly,
     * each call yields a separate query, and later setter calls do not affect queries already
     * built.
     */
    public GetRequestsByOrderIdQuery build() {
      return new GetRequestsByOrderIdQuery(orderId, userType, sapCode);
    }
  }

  /**
   * Holds the variable values twice: in final fields for the typed accessors and in valueMap for
   * the generic map view. Both are filled once in the constructor and never changed afterwards, so
   * they stay in step.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps the insertion order orderId, userType, sapCode. Iterating valueMap()
     * therefore yields the keys in the same order the marshaller writes them.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nullable
    private final String orderId;

    @Nullable
    private final String userType;

    @Nullable
    private final String sapCode;

    /**
     * Package-private, so instances are made only by the enclosing query's constructor.
     */
    Variables(@Nullable String orderId, @Nullable String userType, @Nullable String sapCode) {
      this.orderId = orderId;
      this.userType = userType;
      this.sapCode = sapCode;
      // Entries are stored even when the value is null, since LinkedHashMap accepts null values.
      // valueMap() therefore always holds exactly these three keys.
      this.valueMap.put("orderId", orderId);
      this.valueMap.put("userType", userType);
      this.valueMap.put("sapCode", sapCode);
    }

    /**
     * Returns the same value that valueMap() holds under the key orderId; the two never diverge
     * because neither changes after construction.
     */
    @Nullable
    public String orderId() {
      return orderId;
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
     * Returns a fresh read-only view on each call. Callers can read the map but not modify it, and
     * the view reflects the single map filled in the constructor.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Each call returns a new marshaller that captures this object's fields. It writes the three
     * values under the same names used as keys in valueMap and as variable names in
     * OPERATION_DEFINITION; a mismatch in any name would send a value under a name the query does
     * not declare.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("orderId", orderId);
          writer.writeString("userType", userType);
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  /**
   * This is the response object for the getRequestsByOrderId API
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the single root field, whose response name and field name are both
     * getRequestsByOrderId. The arguments map gives each argument a kind of Variable plus a
     * variableName, so each argument's value is taken from the operation variable of that name
     * instead of a literal. The true marks the field as optional, and the empty condition list
     * means no condition can skip it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getRequestsByOrderId", "getRequestsByOrderId", new UnmodifiableMapBuilder<String, Object>(3)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
          .build())
        .put("orderId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "orderId")
          .build())
        .put("userType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userType")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply carries null for the root field, which the optional flag in
     * $responseFields permits, so callers must check it before use.
     */
    @Nullable
    final GetRequestsByOrderId getRequestsByOrderId;

    /**
     * Cache for toString, null until the first call. Declaring it volatile makes a value written
     * by one thread visible to other threads.
     */
    private volatile String $toString;

    /**
     * Cached hash, meaningful only once $hashCodeMemoized is true.
     */
    private volatile int $hashCode;

    /**
     * Set only after $hashCode is written. Because both fields are volatile, a thread that sees
     * true here also sees the stored hash.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Accepts a null root, matching the optional flag on the root descriptor.
     */
    public Data(@Nullable GetRequestsByOrderId getRequestsByOrderId) {
      this.getRequestsByOrderId = getRequestsByOrderId;
    }

    @Nullable
    public GetRequestsByOrderId getRequestsByOrderId() {
      return this.getRequestsByOrderId;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes a null marshaller when there is no root object, so the writer records null for
          // the field instead of calling into an absent object.
          writer.writeObject($responseFields[0], getRequestsByOrderId != null ? getRequestsByOrderId.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. Two threads may both build it at once,
      // which only repeats work, because every input field is final and yields the same string.
      if ($toString == null) {
        $toString = "Data{"
          + "getRequestsByOrderId=" + getRequestsByOrderId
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
        // Null-safe comparison. Two Data objects are equal when both roots are null, or when the
        // roots are equal by GetRequestsByOrderId.equals.
        return ((this.getRequestsByOrderId == null) ? (that.getRequestsByOrderId == null) : this.getRequestsByOrderId.equals(that.getRequestsByOrderId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then memoized. Worked example with a null root: h starts at 1, becomes 1
      // * 1000003 = 1000003, then 1000003 ^ 0 = 1000003, so the hash is 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getRequestsByOrderId == null) ? 0 : getRequestsByOrderId.hashCode();
        // Store the hash before raising the flag. With these two writes reversed, another thread
        // could read the flag as true while still seeing 0 as the hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the root of the reply into Data. It keeps one GetRequestsByOrderId.Mapper and reuses
     * it on every call to map.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetRequestsByOrderId.Mapper getRequestsByOrderIdFieldMapper = new GetRequestsByOrderId.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the root field described by $responseFields[0] and hands the nested reader for
        // that object to the field mapper. The result, which may be null, becomes the only value
        // of the new Data.
        final GetRequestsByOrderId getRequestsByOrderId = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetRequestsByOrderId>() {
          @Override
          public GetRequestsByOrderId read(ResponseReader reader) {
            return getRequestsByOrderIdFieldMapper.map(reader);
          }
        });
        return new Data(getRequestsByOrderId);
      }
    }
  }

  /**
   * Order Details
   */
  public static class GetRequestsByOrderId {
    /**
     * Field descriptors in a fixed order, indices 0 to 31. The marshaller writes and the Mapper
     * reads field i through $responseFields[i], so inserting a field shifts every later index in
     * both places, in the constructor's parameter order and in the query text. Only __typename is
     * non-optional (false). orderAddressDetails is a list, vehicleDetails and endUserOfMaterial
     * are nested objects, the seven flags from parchiConsent to drafts are booleans, and
     * totalCount is a double.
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
     * Never null after construction, because the constructor rejects a null value. This lets
     * equals and hashCode call methods on it without a null check.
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

    @Nullable
    final String deliveryDate;

    @Nullable
    final String deliveryTimeSlot;

    @Nullable
    final String deliveryTimeSlotId;

    @Nullable
    final String deliveryVehicleType;

    @Nullable
    final String orderPlacedDate;

    /**
     * May be null when the reply has no list. The Mapper reads each element with
     * OrderAddressDetail.Mapper, and the marshaller casts every element to OrderAddressDetail
     * before writing it.
     */
    @Nullable
    final List<OrderAddressDetail> orderAddressDetails;

    /**
     * Nested object read by VehicleDetails.Mapper. It is null when the reply holds no such object,
     * in which case the marshaller writes a null object.
     */
    @Nullable
    final VehicleDetails vehicleDetails;

    @Nullable
    final String specialInstructions;

    /**
     * Nested object read by EndUserOfMaterial.Mapper. Like vehicleDetails, a null value is written
     * back as a null object.
     */
    @Nullable
    final EndUserOfMaterial endUserOfMaterial;

    /**
     * A boxed Boolean rather than boolean, so a null reply value stays null instead of turning
     * into false. The same holds for the other flags below.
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
     * Held as a Double because its descriptor uses forDouble, so a count of 12 is stored as 12.0
     * and printed that way by toString.
     */
    @Nullable
    final Double totalCount;

    /**
     * Lazily built caches. They follow the same publication rule as in Data: the hash is written
     * before the flag is set.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Parameters follow the same order as the $responseFields entries, and the Mapper passes its
     * values by position. Swapping two parameters of the same type would still compile but would
     * swap the values.
     */
    public GetRequestsByOrderId(@Nonnull String __typename, @Nullable String orderId,
        @Nullable String orderIdSAP, @Nullable String dealerSapcode,
        @Nullable String dealerMobileNumber, @Nullable String productType,
        @Nullable String productAlias, @Nullable String productUnit,
        @Nullable String shippingLocation, @Nullable String shippingLocationValue,
        @Nullable String deliveryDate, @Nullable String deliveryTimeSlot,
        @Nullable String deliveryTimeSlotId, @Nullable String deliveryVehicleType,
        @Nullable String orderPlacedDate,
        @Nullable List<OrderAddressDetail> orderAddressDetails,
        @Nullable VehicleDetails vehicleDetails, @Nullable String specialInstructions,
        @Nullable EndUserOfMaterial endUserOfMaterial, @Nullable Boolean parchiConsent,
        @Nullable Boolean scpi, @Nullable Boolean parchi, @Nullable Boolean revParchi,
        @Nullable Boolean sto, @Nullable Boolean favourite, @Nullable Boolean drafts,
        @Nullable String device, @Nullable String stoNumber, @Nullable String userType,
        @Nullable String retailerCode, @Nullable String diNo, @Nullable Double totalCount) {
      // Utils.checkNotNull throws a NullPointerException with the message __typename == null when
      // no type name is given. Every other field may be null.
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
    public List<OrderAddressDetail> orderAddressDetails() {
      return this.orderAddressDetails;
    }

    @Nullable
    public VehicleDetails vehicleDetails() {
      return this.vehicleDetails;
    }

    @Nullable
    public String specialInstructions() {
      return this.specialInstructions;
    }

    @Nullable
    public EndUserOfMaterial endUserOfMaterial() {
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
     * Returns a new marshaller that writes the fields in $responseFields index order. Each value
     * is paired with the descriptor at the same index the Mapper reads it from.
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
          // Writes the address list element by element. Each element supplies its own marshaller,
          // so the nested objects are written with their own field descriptors.
          writer.writeList($responseFields[15], orderAddressDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((OrderAddressDetail) value).marshaller());
            }
          });
          // A null nested object is passed as a null marshaller, so the writer records null rather
          // than calling a method on an absent object. The same pattern applies to
          // endUserOfMaterial two lines below.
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
          // Uses writeDouble to match the forDouble descriptor at index 31, which the Mapper reads
          // with readDouble.
          writer.writeDouble($responseFields[31], totalCount);
        }
      };
    }

    /**
     * Built once and then cached. The list and the nested objects contribute their own toString
     * text, and null fields print as null.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetRequestsByOrderId{"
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetRequestsByOrderId) {
        GetRequestsByOrderId that = (GetRequestsByOrderId) o;
        // __typename is compared directly because the constructor guarantees it is not null. Every
        // other field uses a null-safe check in which two nulls count as equal. The address list
        // uses List.equals, which compares elements in order, so the same addresses in another
        // order are not equal. totalCount uses Double.equals, which treats NaN as equal to NaN and
        // 0.0 as different from -0.0.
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

    @Override
    public int hashCode() {
      // Folds the fields in the same order as equals: for each field, multiply by 1000003 and XOR
      // in that field's hash, using 0 for null. Products past the int range wrap around. The same
      // fields feed equals and hashCode, so equal objects get the same hash. Reordering the fields
      // changes every hash value.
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
        // Write the hash before setting the flag, for the same reason as in Data.hashCode.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds one GetRequestsByOrderId from the reply. The three nested mappers are created once
     * per Mapper and shared by every list element and object it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<GetRequestsByOrderId> {
      final OrderAddressDetail.Mapper orderAddressDetailFieldMapper = new OrderAddressDetail.Mapper();

      final VehicleDetails.Mapper vehicleDetailsFieldMapper = new VehicleDetails.Mapper();

      final EndUserOfMaterial.Mapper endUserOfMaterialFieldMapper = new EndUserOfMaterial.Mapper();

      @Override
      public GetRequestsByOrderId map(ResponseReader reader) {
        // Reads the fields in index order into locals, then builds the object in one step at the
        // end. If the reader yields null for __typename, the constructor call below throws rather
        // than producing an object without a type name.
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
        // For each list element, the item reader opens the element as an object and maps it with
        // the shared OrderAddressDetail mapper.
        final List<OrderAddressDetail> orderAddressDetails = reader.readList($responseFields[15], new ResponseReader.ListReader<OrderAddressDetail>() {
          @Override
          public OrderAddressDetail read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<OrderAddressDetail>() {
              @Override
              public OrderAddressDetail read(ResponseReader reader) {
                return orderAddressDetailFieldMapper.map(reader);
              }
            });
          }
        });
        // vehicleDetails and endUserOfMaterial are read the same way, each through its own nested
        // mapper.
        final VehicleDetails vehicleDetails = reader.readObject($responseFields[16], new ResponseReader.ObjectReader<VehicleDetails>() {
          @Override
          public VehicleDetails read(ResponseReader reader) {
            return vehicleDetailsFieldMapper.map(reader);
          }
        });
        final String specialInstructions = reader.readString($responseFields[17]);
        final EndUserOfMaterial endUserOfMaterial = reader.readObject($responseFields[18], new ResponseReader.ObjectReader<EndUserOfMaterial>() {
          @Override
          public EndUserOfMaterial read(ResponseReader reader) {
            return endUserOfMaterialFieldMapper.map(reader);
          }
        });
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
        // readDouble matches the forDouble descriptor at index 31 and the writeDouble call in the
        // marshaller.
        final Double totalCount = reader.readDouble($responseFields[31]);
        // Arguments are positional and must keep the constructor's parameter order. Many
        // neighbouring parameters share the type String or Boolean, so the compiler would not
        // catch a swap.
        return new GetRequestsByOrderId(__typename, orderId, orderIdSAP, dealerSapcode, dealerMobileNumber, productType, productAlias, productUnit, shippingLocation, shippingLocationValue, deliveryDate, deliveryTimeSlot, deliveryTimeSlotId, deliveryVehicleType, orderPlacedDate, orderAddressDetails, vehicleDetails, specialInstructions, endUserOfMaterial, parchiConsent, scpi, parchi, revParchi, sto, favourite, drafts, device, stoNumber, userType, retailerCode, diNo, totalCount);
      }
    }
  }

  /**
   * object for the order address details in the order
   */
  public static class OrderAddressDetail {
    /**
     * Descriptors for one address entry, indices 0 to 13, which the marshaller and Mapper below
     * use in the same order. __typename is the only non-optional entry. orderQuantity is a double,
     * selfOrder and favoriteAddress are booleans, and all the others are strings.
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

    /**
     * Required field, enforced by the constructor, so equals and hashCode can use it without a
     * null check.
     */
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
     * A boxed Double, so an absent quantity stays null; a quantity of 5 is held as 5.0.
     */
    @Nullable
    final Double orderQuantity;

    /**
     * A boxed Boolean, so an absent flag stays null instead of false; favoriteAddress below works
     * the same way.
     */
    @Nullable
    final Boolean selfOrder;

    @Nullable
    final Boolean favoriteAddress;

    /**
     * Caches filled lazily, with the hash stored before the flag as in the other value classes.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Parameter order follows the $responseFields indices, and the Mapper at the end of this class
     * passes its values in that order.
     */
    public OrderAddressDetail(@Nonnull String __typename, @Nullable String customerCode,
        @Nullable String customerName, @Nullable String shipTo, @Nullable String deliveryAdd1,
        @Nullable String deliveryAdd2, @Nullable String deliveryAdd3,
        @Nullable String deliveryAdd4, @Nullable String mobNumber, @Nullable String postalCode,
        @Nullable String region, @Nullable Double orderQuantity, @Nullable Boolean selfOrder,
        @Nullable Boolean favoriteAddress) {
      // Rejects a null type name with a NullPointerException carrying the message __typename ==
      // null.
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
     * Writes each field with the descriptor at its index. The three non-string fields use
     * writeDouble and writeBoolean, so each method matches the descriptor's type.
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

    @Override
    public String toString() {
      if ($toString == null) {
        // Built on the first call and cached, with the address fields printed in descriptor order.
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OrderAddressDetail) {
        OrderAddressDetail that = (OrderAddressDetail) o;
        // Equal when the type names match and each other field is either equal or null on both
        // sides. orderQuantity is compared with Double.equals, so NaN equals NaN and 0.0 differs
        // from -0.0.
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

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Uses the same multiply-and-XOR fold as the other value classes. Worked example for the
        // last step: if h is x before it and favoriteAddress is Boolean.TRUE, the result is (x *
        // 1000003) ^ 1231, because Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237. A null
        // flag contributes 0.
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

    /**
     * Keeps no state between calls. Each call reads the fourteen fields in index order and returns
     * a new OrderAddressDetail.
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
        // orderQuantity is read with readDouble and the two flags with readBoolean, matching their
        // descriptor types.
        final Double orderQuantity = reader.readDouble($responseFields[11]);
        final Boolean selfOrder = reader.readBoolean($responseFields[12]);
        final Boolean favoriteAddress = reader.readBoolean($responseFields[13]);
        // Positional call in constructor order. Ten String parameters sit next to each other after
        // __typename, so a swap among them would still compile.
        return new OrderAddressDetail(__typename, customerCode, customerName, shipTo, deliveryAdd1, deliveryAdd2, deliveryAdd3, deliveryAdd4, mobNumber, postalCode, region, orderQuantity, selfOrder, favoriteAddress);
      }
    }
  }

  /**
   * vehicle details object
   */
  public static class VehicleDetails {
    /**
     * Descriptors for the vehicle object, indices 0 to 5. Only __typename is required, and isFav
     * is the only boolean.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vehicleNumber", "vehicleNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("driverName", "driverName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("driverMobileNumber", "driverMobileNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isFav", "isFav", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required field, checked in the constructor, so equals and hashCode use it without a null
     * check.
     */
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

    /**
     * A boxed Boolean, so an absent flag stays null instead of false.
     */
    @Nullable
    final Boolean isFav;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Parameter order matches the descriptor indices that the Mapper below uses.
     */
    public VehicleDetails(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String vehicleNumber, @Nullable String driverName,
        @Nullable String driverMobileNumber, @Nullable Boolean isFav) {
      // Throws a NullPointerException with the message __typename == null when no type name is
      // given.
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
     * Writes the six fields in descriptor order; isFav uses writeBoolean to match its forBoolean
     * descriptor.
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
        // Built on the first call and cached; later calls return the same string.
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VehicleDetails) {
        VehicleDetails that = (VehicleDetails) o;
        // Null-safe, field-by-field equality. __typename needs no null check because the
        // constructor forbids null.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.vehicleNumber == null) ? (that.vehicleNumber == null) : this.vehicleNumber.equals(that.vehicleNumber))
         && ((this.driverName == null) ? (that.driverName == null) : this.driverName.equals(that.driverName))
         && ((this.driverMobileNumber == null) ? (that.driverMobileNumber == null) : this.driverMobileNumber.equals(that.driverMobileNumber))
         && ((this.isFav == null) ? (that.isFav == null) : this.isFav.equals(that.isFav));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: when the five fields after __typename are all null, each of those steps
        // only multiplies h by 1000003 and XORs in 0. The result then depends on __typename alone,
        // so two such objects with the same type name hash alike.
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
     * Reads the six fields in descriptor order and builds a new VehicleDetails, keeping no state
     * between calls.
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
        // Positional call. Four String parameters follow __typename, so their order must match the
        // constructor.
        return new VehicleDetails(__typename, responseMessage, vehicleNumber, driverName, driverMobileNumber, isFav);
      }
    }
  }

  /**
   * end user of material object
   */
  public static class EndUserOfMaterial {
    /**
     * Descriptors for the end-user object, indices 0 to 3. code is an integer field (forInt), so
     * its marshaller and Mapper use writeInt and readInt; the other fields are strings.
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
     * A boxed Integer, so an absent code stays null rather than becoming 0.
     */
    @Nullable
    final Integer code;

    @Nullable
    final String contactPerson;

    @Nullable
    final String mobileNumber;

    /**
     * Caches filled lazily; the hash is stored before its flag, as in the other value classes.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Parameter order matches the descriptor indices; code is the only parameter that is not a
     * String.
     */
    public EndUserOfMaterial(@Nonnull String __typename, @Nullable Integer code,
        @Nullable String contactPerson, @Nullable String mobileNumber) {
      // Throws a NullPointerException with the message __typename == null when no type name is
      // given.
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
     * Writes the four fields in index order; code goes through writeInt to match its forInt
     * descriptor.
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

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached after the first call; a null code prints as null.
        $toString = "EndUserOfMaterial{"
          + "__typename=" + __typename + ", "
          + "code=" + code + ", "
          + "contactPerson=" + contactPerson + ", "
          + "mobileNumber=" + mobileNumber
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EndUserOfMaterial) {
        EndUserOfMaterial that = (EndUserOfMaterial) o;
        // Integer.equals compares values, so two codes of 7 are equal even when different Integer
        // objects hold them.
        return this.__typename.equals(that.__typename)
         && ((this.code == null) ? (that.code == null) : this.code.equals(that.code))
         && ((this.contactPerson == null) ? (that.contactPerson == null) : this.contactPerson.equals(that.contactPerson))
         && ((this.mobileNumber == null) ? (that.mobileNumber == null) : this.mobileNumber.equals(that.mobileNumber));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with code 7, the second step XORs in 7, because an Integer hashes to its
        // own value; with a null code it XORs in 0, so null and 0 give the same hash while equals
        // still tells them apart.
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

    /**
     * Reads the four fields in descriptor order, reading code through readInt, and returns a new
     * EndUserOfMaterial; no state is kept between calls.
     */
    public static final class Mapper implements ResponseFieldMapper<EndUserOfMaterial> {
      @Override
      public EndUserOfMaterial map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer code = reader.readInt($responseFields[1]);
        final String contactPerson = reader.readString($responseFields[2]);
        final String mobileNumber = reader.readString($responseFields[3]);
        // Arguments are passed in constructor order: type name, code, contact person, mobile
        // number.
        return new EndUserOfMaterial(__typename, code, contactPerson, mobileNumber);
      }
    }
  }
}
