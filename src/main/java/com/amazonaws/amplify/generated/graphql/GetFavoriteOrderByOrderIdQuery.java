/*
 * Builds a query that fetches one order record by two optional string variables, orderId and
 * sapCode, and converts the response to and from immutable value objects. A caller creates the
 * query through the constructor or the Builder, and Variables carries the two inputs both as a
 * read-only map and as a marshaller that writes them. On a response, Data.Mapper reads the single
 * top-level field and hands the nested reader to GetFavoriteOrderByOrderId.Mapper. That mapper in
 * turn delegates to the mappers of OrderAddressDetail, VehicleDetails and EndUserOfMaterial. Each
 * value class keeps a $responseFields array whose indices are shared by its Mapper, its marshaller
 * and the field order in the query text, so all of them must change together.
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
 * Query whose raw and wrapped result types are both Data, so no conversion step sits between
 * parsing and the caller. An instance holds no state other than the Variables object built in its
 * constructor, so it cannot change after creation and can be executed more than once with the same
 * inputs.
 */
public final class GetFavoriteOrderByOrderIdQuery implements Query<GetFavoriteOrderByOrderIdQuery.Data, GetFavoriteOrderByOrderIdQuery.Data, GetFavoriteOrderByOrderIdQuery.Variables> {
  /**
   * Declares both variables as nullable String and passes them straight through as arguments of
   * getFavoriteOrderByOrderId. Every object level selects __typename first, and the top-level
   * fields then run in the same order as GetFavoriteOrderByOrderId.$responseFields, index 0
   * through 31, with the three nested selections at positions 15, 16 and 18.
   */
  public static final String OPERATION_DEFINITION = "query GetFavoriteOrderByOrderId($orderId: String, $sapCode: String) {\n"
      + "  getFavoriteOrderByOrderId(orderId: $orderId, sapCode: $sapCode) {\n"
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
   * Text that queryDocument() returns for every instance; variable values travel separately
   * through variables(). Adding or dropping a field here without changing the matching
   * $responseFields entry, the mapper and the marshaller leaves response reading out of step with
   * what the server sends back.
   */
  public static final String QUERY_DOCUMENT = "query GetFavoriteOrderByOrderId($orderId: String, $sapCode: String) {\n"
      + "  getFavoriteOrderByOrderId(orderId: $orderId, sapCode: $sapCode) {\n"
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
   * One shared instance for the whole class, returned by name(); it reports the operation name
   * that follows the query keyword in QUERY_DOCUMENT, so renaming one without the other makes them
   * disagree.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetFavoriteOrderByOrderId";
    }
  };

  /**
   * Assigned once in the constructor and never replaced, so every call to variables() on this
   * query returns the very same object.
   */
  private final GetFavoriteOrderByOrderIdQuery.Variables variables;

  /**
   * Either argument may be null; both are stored as given, with no check or default value, and a
   * null still appears under its own key in the Variables map.
   */
  public GetFavoriteOrderByOrderIdQuery(@Nullable String orderId, @Nullable String sapCode) {
    variables = new GetFavoriteOrderByOrderIdQuery.Variables(orderId, sapCode);
  }

  @Override
  public String operationId() {
    // Returns a fixed identifier string for the operation. It does not depend on the variable
    // values, so every instance of this query reports the same value.
    return "55992b576bdcb4de97a70f7d89d3c9c58cdbe9537d4153ee08541645b6ae32a5";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetFavoriteOrderByOrderIdQuery.Data wrapData(GetFavoriteOrderByOrderIdQuery.Data data) {
    // Because Data is both the parsed type and the wrapped type, there is nothing to convert, and
    // the argument, null included, is returned unchanged.
    return data;
  }

  @Override
  public GetFavoriteOrderByOrderIdQuery.Variables variables() {
    // Hands out the stored object itself rather than a copy; its fields are private and final and
    // valueMap() returns a read-only view, so callers cannot alter the inputs through it.
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetFavoriteOrderByOrderIdQuery.Data> responseFieldMapper() {
    // Creates a fresh Data.Mapper on every call, and each Data.Mapper creates its own nested
    // mapper, so mappers obtained from separate calls share no state.
    return new GetFavoriteOrderByOrderIdQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Starts a Builder with both variables unset; calling build() straight away gives the same query
   * as passing null for both constructor arguments.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable, chainable holder for the two inputs. Each build() call creates a new query from
   * whatever values are set at that moment, so one builder can produce several queries with
   * different inputs.
   */
  public static final class Builder {
    @Nullable
    private String orderId;

    @Nullable
    private String sapCode;

    /**
     * Package-private, so code outside this package obtains a builder only through the static
     * builder() method.
     */
    Builder() {
    }

    /**
     * Returns this builder so calls can be chained; calling it twice keeps only the last value,
     * and passing null clears a value set earlier.
     */
    public Builder orderId(@Nullable String orderId) {
      this.orderId = orderId;
      return this;
    }

    /**
     * Same chaining and overwrite behaviour as orderId(): the last value set before build() is the
     * one used.
     */
    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    /**
     * Passes the current values to the public constructor; setter calls made on the builder
     * afterwards do not reach a query already built, since the query stores the references in its
     * own Variables.
     */
    public GetFavoriteOrderByOrderIdQuery build() {
      return new GetFavoriteOrderByOrderIdQuery(orderId, sapCode);
    }
  }

  /**
   * Immutable input values for one query, exposed two ways: valueMap() for callers wanting
   * name-to-value pairs and marshaller() for writing through an InputFieldWriter. Both use the
   * keys orderId and sapCode, which must match the variable names declared in QUERY_DOCUMENT or
   * the server would not bind them.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so iteration always yields orderId before sapCode; the
     * field is transient, so Java serialization of a Variables object skips it while keeping the
     * two String fields.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nullable
    private final String orderId;

    @Nullable
    private final String sapCode;

    /**
     * The map is filled here once and never touched again, which is why valueMap() can return a
     * view instead of a copy. A null argument still becomes an entry, so the map always holds
     * exactly two keys, for example {orderId=null, sapCode=null} when built with no values.
     */
    Variables(@Nullable String orderId, @Nullable String sapCode) {
      this.orderId = orderId;
      this.sapCode = sapCode;
      this.valueMap.put("orderId", orderId);
      this.valueMap.put("sapCode", sapCode);
    }

    @Nullable
    public String orderId() {
      return orderId;
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the internal map in an unmodifiable view: callers can read it, but put or remove
      // throws UnsupportedOperationException, which keeps the map in step with the fields and the
      // marshaller.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Each call returns a new anonymous marshaller that reads the final fields of this object,
      // so it always writes the values fixed at construction.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both variables are written on every call, null or not, under the same names used as
          // map keys and as variable names in the query text; the write order matches the map's
          // iteration order.
          writer.writeString("orderId", orderId);
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  /**
   * Top-level result holding the one field the query selects. That field is optional, so a
   * response in which it is null maps to a Data holding null instead of failing.
   */
  public static class Data implements Operation.Data {
    /**
     * Single entry describing the selected field: response name and field name are both
     * getFavoriteOrderByOrderId, the argument map binds sapCode and orderId each to a variable
     * reference of the same name, and the true flag marks the field optional. Both the mapper and
     * the marshaller reach it at index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getFavoriteOrderByOrderId", "getFavoriteOrderByOrderId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
        .put("orderId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "orderId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Nullable; stays null when the response carries no object for this field, and every method
     * below checks for that before dereferencing it.
     */
    @Nullable
    final GetFavoriteOrderByOrderId getFavoriteOrderByOrderId;

    /**
     * Cached string form, filled lazily by toString(); volatile so that a thread reading a
     * non-null value sees the complete string.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Raised only after $hashCode has been written; because both fields are volatile, a thread
     * that reads true here is guaranteed to read the stored hash as well.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * No null check here, unlike the nested classes' constructors, because the field is optional
     * in $responseFields and every use below handles null.
     */
    public Data(@Nullable GetFavoriteOrderByOrderId getFavoriteOrderByOrderId) {
      this.getFavoriteOrderByOrderId = getFavoriteOrderByOrderId;
    }

    @Nullable
    public GetFavoriteOrderByOrderId getFavoriteOrderByOrderId() {
      return this.getFavoriteOrderByOrderId;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the result is null, null is passed in place of a marshaller, so no nested fields
          // are written; otherwise the nested object's own marshaller writes all 32 of its fields.
          writer.writeObject($responseFields[0], getFavoriteOrderByOrderId != null ? getFavoriteOrderByOrderId.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both find the cache empty and both build the string; they produce equal
      // text from the same final field, so whichever write lands last leaves a correct value.
      if ($toString == null) {
        $toString = "Data{"
          + "getFavoriteOrderByOrderId=" + getFavoriteOrderByOrderId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetFavoriteOrderByOrderIdQuery.Data) {
        GetFavoriteOrderByOrderIdQuery.Data that = (GetFavoriteOrderByOrderIdQuery.Data) o;
        // Equal when both hold null or when the nested results are equal field by field, which
        // matches hashCode() since both depend on this one field only.
        return ((this.getFavoriteOrderByOrderId == null) ? (that.getFavoriteOrderByOrderId == null) : this.getFavoriteOrderByOrderId.equals(that.getFavoriteOrderByOrderId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with a null result, h becomes 1 × 1000003 = 1000003 and XOR with 0
        // leaves 1000003; with a result present, the nested hash is XORed into 1000003 instead.
        int h = 1;
        h *= 1000003;
        h ^= (getFavoriteOrderByOrderId == null) ? 0 : getFavoriteOrderByOrderId.hashCode();
        // The hash is stored before the flag is raised; swapping these two writes would let
        // another thread see the flag set and return the default value 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns a reader positioned on the query result into a Data; the nested mapper is created once
     * per Data.Mapper and reused for every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<GetFavoriteOrderByOrderIdQuery.Data> {
      final GetFavoriteOrderByOrderId.Mapper getFavoriteOrderByOrderIdFieldMapper = new GetFavoriteOrderByOrderId.Mapper();

      @Override
      public GetFavoriteOrderByOrderIdQuery.Data map(ResponseReader reader) {
        // readObject receives the index-0 field, whose argument map matches the query, together
        // with a callback that hands the nested reader to the shared GetFavoriteOrderByOrderId
        // mapper.
        final GetFavoriteOrderByOrderId getFavoriteOrderByOrderId = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetFavoriteOrderByOrderId>() {
          @Override
          public GetFavoriteOrderByOrderId read(ResponseReader reader) {
            return getFavoriteOrderByOrderIdFieldMapper.map(reader);
          }
        });
        return new GetFavoriteOrderByOrderIdQuery.Data(getFavoriteOrderByOrderId);
      }
    }
  }

  /**
   * One order record with 32 response fields: 29 scalars (21 Strings counting __typename, seven
   * Booleans and one Double), a list of OrderAddressDetail, and single VehicleDetails and
   * EndUserOfMaterial objects. Instances are built by the mapper or by hand, and their fields
   * never change after construction.
   */
  public static class GetFavoriteOrderByOrderId {
    /**
     * Index order fixes the order in which map() reads and marshal() writes. The false on
     * __typename marks it required, while every other entry passes true and is optional. Inserting
     * an entry in the middle shifts every later index, so the mapper and the marshaller must be
     * renumbered along with it.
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
     * The only non-null field; the constructor rejects null, which lets equals() and hashCode()
     * call its methods without testing it first.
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
     * Kept exactly as the caller or mapper handed it in, neither copied nor wrapped; equals() and
     * hashCode() rely on List equality, which compares elements pairwise in order.
     */
    @Nullable
    final List<OrderAddressDetail> orderAddressDetails;

    @Nullable
    final VehicleDetails vehicleDetails;

    @Nullable
    final String specialInstructions;

    @Nullable
    final EndUserOfMaterial endUserOfMaterial;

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
     * Stored as Double, so equality uses Double.equals, under which NaN equals NaN while 0.0 and
     * -0.0 differ; hashCode() follows the same rule, so the two stay consistent.
     */
    @Nullable
    final Double totalCount;

    /**
     * Lazily built caches for toString() and hashCode(), following the same volatile scheme as
     * Data.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Takes all 32 values in $responseFields order, the same order in which the mapper passes
     * them; only __typename is checked, so every other argument may be null.
     */
    public GetFavoriteOrderByOrderId(@Nonnull String __typename, @Nullable String orderId,
        @Nullable String orderIdSAP, @Nullable String dealerSapcode,
        @Nullable String dealerMobileNumber, @Nullable String productType,
        @Nullable String productAlias, @Nullable String productUnit,
        @Nullable String shippingLocation, @Nullable String shippingLocationValue,
        @Nullable String deliveryDate, @Nullable String deliveryTimeSlot,
        @Nullable String deliveryTimeSlotId, @Nullable String deliveryVehicleType,
        @Nullable String orderPlacedDate, @Nullable List<OrderAddressDetail> orderAddressDetails,
        @Nullable VehicleDetails vehicleDetails, @Nullable String specialInstructions,
        @Nullable EndUserOfMaterial endUserOfMaterial, @Nullable Boolean parchiConsent,
        @Nullable Boolean scpi, @Nullable Boolean parchi, @Nullable Boolean revParchi,
        @Nullable Boolean sto, @Nullable Boolean favourite, @Nullable Boolean drafts,
        @Nullable String device, @Nullable String stoNumber, @Nullable String userType,
        @Nullable String retailerCode, @Nullable String diNo, @Nullable Double totalCount) {
      // Fails with the message "__typename == null" when no type name was supplied, rather than
      // producing an object whose equals() and hashCode() would fail later.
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
      // Returns the stored list itself, not a copy, so any change made to it shows in equals() and
      // the marshaller but not in a hash or string that was already cached.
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
     * Returns a callback that writes this object's final fields; each write uses the same index
     * the mapper reads from, and the nested objects are written through their own marshallers.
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
          // Each list element is cast to OrderAddressDetail and written through that element's
          // marshaller, so the list may hold only OrderAddressDetail objects.
          writer.writeList($responseFields[15], orderAddressDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((OrderAddressDetail) value).marshaller());
            }
          });
          // A null vehicleDetails, like a null endUserOfMaterial two lines below, is written with
          // a null marshaller rather than dereferenced.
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
          // Written through writeDouble, matching the forDouble entry at index 31 and the
          // readDouble call in the mapper.
          writer.writeDouble($responseFields[31], totalCount);
        }
      };
    }

    @Override
    public String toString() {
      // Nested values contribute their own toString(), so building this string also fills the
      // string caches of the OrderAddressDetail, VehicleDetails and EndUserOfMaterial objects it
      // contains.
      if ($toString == null) {
        $toString = "GetFavoriteOrderByOrderId{"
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
      if (o instanceof GetFavoriteOrderByOrderId) {
        GetFavoriteOrderByOrderId that = (GetFavoriteOrderByOrderId) o;
        // Compares __typename directly, since it is never null, then every nullable field with a
        // null-safe test; the && chain stops at the first field that differs.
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
      if (!$hashCodeMemoized) {
        // Folds in all 32 fields in declaration order, multiplying by 1000003 before each XOR; int
        // overflow wraps silently and a null field contributes 0. The first step gives 1000003 XOR
        // the __typename hash. Because order matters, swapping two field values usually changes
        // the result.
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
        // If two threads race here, both compute the hash from the same final fields, so either
        // write stores the same number.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper per nested type, each created once with this mapper and reused for every
     * list element and nested object it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<GetFavoriteOrderByOrderId> {
      final OrderAddressDetail.Mapper orderAddressDetailFieldMapper = new OrderAddressDetail.Mapper();

      final VehicleDetails.Mapper vehicleDetailsFieldMapper = new VehicleDetails.Mapper();

      final EndUserOfMaterial.Mapper endUserOfMaterialFieldMapper = new EndUserOfMaterial.Mapper();

      @Override
      public GetFavoriteOrderByOrderId map(ResponseReader reader) {
        // Reads in $responseFields order, and each local is passed to the constructor at the same
        // position; a missing __typename makes the constructor throw, so no half-built record
        // escapes.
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
        // readList calls this item reader once per element; each element is read as an object and
        // passed to the shared OrderAddressDetail mapper, so the list holds OrderAddressDetail
        // objects in response order.
        final List<OrderAddressDetail> orderAddressDetails = reader.readList($responseFields[15], new ResponseReader.ListReader<OrderAddressDetail>() {
          @Override
          public OrderAddressDetail read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<OrderAddressDetail>() {
              @Override
              public OrderAddressDetail read(ResponseReader reader) {
                return orderAddressDetailFieldMapper.map(reader);
              }
            });
          }
        });
        // vehicleDetails, and endUserOfMaterial below it, are single nested objects, each read
        // through its own mapper kept in a field of this Mapper.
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
        // readDouble matches the forDouble entry at index 31; reading it as any other type would
        // disagree with the field declaration and the marshaller.
        final Double totalCount = reader.readDouble($responseFields[31]);
        // Arguments must follow the constructor's parameter order exactly; many neighbouring
        // parameters are Strings or Booleans, so a misplaced pair would still compile and silently
        // swap values.
        return new GetFavoriteOrderByOrderId(__typename, orderId, orderIdSAP, dealerSapcode, dealerMobileNumber, productType, productAlias, productUnit, shippingLocation, shippingLocationValue, deliveryDate, deliveryTimeSlot, deliveryTimeSlotId, deliveryVehicleType, orderPlacedDate, orderAddressDetails, vehicleDetails, specialInstructions, endUserOfMaterial, parchiConsent, scpi, parchi, revParchi, sto, favourite, drafts, device, stoNumber, userType, retailerCode, diNo, totalCount);
      }
    }
  }

  /**
   * One entry of the orderAddressDetails list: 14 fields, with __typename required and the rest
   * being ten nullable Strings, a Double orderQuantity and two Booleans.
   */
  public static class OrderAddressDetail {
    /**
     * Indices 0 to 13 are shared by map() and marshal(); orderQuantity at index 11 is read and
     * written as a Double, and selfOrder and favoriteAddress at 12 and 13 as Booleans.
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

    @Nullable
    final Double orderQuantity;

    @Nullable
    final Boolean selfOrder;

    @Nullable
    final Boolean favoriteAddress;

    /**
     * Lazily built caches for toString() and hashCode(), filled on first use and never invalidated
     * since every field is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public OrderAddressDetail(@Nonnull String __typename, @Nullable String customerCode,
        @Nullable String customerName, @Nullable String shipTo, @Nullable String deliveryAdd1,
        @Nullable String deliveryAdd2, @Nullable String deliveryAdd3,
        @Nullable String deliveryAdd4, @Nullable String mobNumber, @Nullable String postalCode,
        @Nullable String region, @Nullable Double orderQuantity, @Nullable Boolean selfOrder,
        @Nullable Boolean favoriteAddress) {
      // Same null check as in the order record; it guards equals() and hashCode(), which call
      // __typename's methods without testing it.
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
     * Writes the 14 fields in $responseFields order; null nullable values are handed to the writer
     * as they are.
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
        // Built once per object; the order of the name=value pairs follows field declaration
        // order, which matches the marshaller's order.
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
        // Null-safe comparison of each nullable field after the direct __typename comparison;
        // orderQuantity uses Double.equals, so NaN equals NaN.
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
        // Worked example: with every nullable field null, h becomes 1000003 XOR the __typename
        // hash, and each of the 13 remaining steps then only multiplies by 1000003, wrapping on
        // overflow, since XOR with 0 changes nothing.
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
     * Holds no nested mappers because all 14 fields are scalars, so a single instance can serve
     * every list element.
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
        final Double orderQuantity = reader.readDouble($responseFields[11]);
        final Boolean selfOrder = reader.readBoolean($responseFields[12]);
        final Boolean favoriteAddress = reader.readBoolean($responseFields[13]);
        // Arguments follow the constructor's parameter order; the eleven Strings sit next to each
        // other, so a misordering among them would compile unnoticed.
        return new OrderAddressDetail(__typename, customerCode, customerName, shipTo, deliveryAdd1, deliveryAdd2, deliveryAdd3, deliveryAdd4, mobNumber, postalCode, region, orderQuantity, selfOrder, favoriteAddress);
      }
    }
  }

  /**
   * Single nested object with a required __typename, four nullable Strings and a nullable Boolean
   * isFav; it may itself be absent, in which case the parent field is null.
   */
  public static class VehicleDetails {
    /**
     * Indices 0 to 5 are shared by map() and marshal(); isFav at index 5 is the only non-String
     * entry.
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

    public VehicleDetails(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String vehicleNumber, @Nullable String driverName,
        @Nullable String driverMobileNumber, @Nullable Boolean isFav) {
      // Rejects a null __typename for the same reason as the other nested classes: equals() and
      // hashCode() use it without a null test.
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
     * Writes the six fields in index order, isFav through writeBoolean and the others through
     * writeString.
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
        // Cached after the first call; the order of pairs follows field declaration order.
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
        // Direct comparison of __typename followed by null-safe comparison of each nullable field,
        // stopping at the first difference.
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
        // Same multiply-then-XOR scheme over six fields; with all nullable fields null the result
        // is 1000003 XOR the __typename hash, then multiplied by 1000003 five more times.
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
     * Stateless mapper reading the six scalars; it is created once per
     * GetFavoriteOrderByOrderId.Mapper and reused.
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
        // Arguments follow the constructor's parameter order; the four Strings are adjacent, so a
        // swap among them would not be caught by the compiler.
        return new VehicleDetails(__typename, responseMessage, vehicleNumber, driverName, driverMobileNumber, isFav);
      }
    }
  }

  /**
   * Single nested object with a required __typename, an Integer code and two nullable Strings;
   * unlike the other numeric fields in this query, code is an Int rather than a Double.
   */
  public static class EndUserOfMaterial {
    /**
     * Indices 0 to 3 are shared by map() and marshal(); code at index 1 is declared with forInt,
     * so it is read with readInt and written with writeInt.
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
     * Integer rather than Double, so equals() compares whole numbers and the marshaller writes it
     * through writeInt.
     */
    @Nullable
    final Integer code;

    @Nullable
    final String contactPerson;

    @Nullable
    final String mobileNumber;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public EndUserOfMaterial(@Nonnull String __typename, @Nullable Integer code,
        @Nullable String contactPerson, @Nullable String mobileNumber) {
      // Null check on __typename keeps equals() and hashCode() from failing, as in the other value
      // classes.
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeInt matches the forInt declaration at index 1; changing the field's type requires
          // changing this call, the mapper's readInt and the declaration together.
          writer.writeInt($responseFields[1], code);
          writer.writeString($responseFields[2], contactPerson);
          writer.writeString($responseFields[3], mobileNumber);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached on first use; all four fields are final, so the cached string never goes stale.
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
        // Direct comparison of __typename, then null-safe comparison of code, contactPerson and
        // mobileNumber in order.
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
        // Folds four fields with the multiply-by-1000003 and XOR scheme; a null code adds only the
        // multiply step.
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
     * Stateless mapper for the four fields; one instance is kept by
     * GetFavoriteOrderByOrderId.Mapper and reused.
     */
    public static final class Mapper implements ResponseFieldMapper<EndUserOfMaterial> {
      @Override
      public EndUserOfMaterial map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt matches the forInt entry at index 1 and the Integer field type.
        final Integer code = reader.readInt($responseFields[1]);
        final String contactPerson = reader.readString($responseFields[2]);
        final String mobileNumber = reader.readString($responseFields[3]);
        // Arguments follow the constructor's parameter order; contactPerson and mobileNumber are
        // both Strings, so swapping them would compile unnoticed.
        return new EndUserOfMaterial(__typename, code, contactPerson, mobileNumber);
      }
    }
  }
}
