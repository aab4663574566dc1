/*
 * Declares a GraphQL query that takes two optional arguments, sapCode and pageNo, together with
 * the immutable classes its response is mapped into. A caller builds the query through the
 * constructor or the Builder, which packs the arguments into Variables. The Apollo runtime sends
 * the document text along with the output of the Variables marshaller. It then uses the
 * Data.Mapper from responseFieldMapper to read the reply from the top down: Data, then
 * GetDraftsOrdersBySapcodeNew, then each List item with its OrderAddressDetail list and its
 * VehicleDetails and EndUserOfMaterial objects. In each model class, the $responseFields array
 * fixes an index order that its Mapper and its marshaller must both follow.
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

public final class GetDraftsOrdersBySapcodeNewQuery implements Query<GetDraftsOrdersBySapcodeNewQuery.Data, GetDraftsOrdersBySapcodeNewQuery.Data, GetDraftsOrdersBySapcodeNewQuery.Variables> {
  public static final String OPERATION_DEFINITION = "query GetDraftsOrdersBySapcodeNew($sapCode: String, $pageNo: Int) {\n"
      + "  getDraftsOrdersBySapcodeNew(sapCode: $sapCode, pageNo: $pageNo) {\n"
      + "    __typename\n"
      + "    responseMessage\n"
      + "    totalCount\n"
      + "    list {\n"
      + "      __typename\n"
      + "      orderId\n"
      + "      orderIdSAP\n"
      + "      dealerSapcode\n"
      + "      dealerMobileNumber\n"
      + "      productType\n"
      + "      productAlias\n"
      + "      productUnit\n"
      + "      shippingLocation\n"
      + "      shippingLocationValue\n"
      + "      deliveryDate\n"
      + "      deliveryTimeSlot\n"
      + "      deliveryTimeSlotId\n"
      + "      deliveryVehicleType\n"
      + "      orderPlacedDate\n"
      + "      orderAddressDetails {\n"
      + "        __typename\n"
      + "        customerCode\n"
      + "        customerName\n"
      + "        shipTo\n"
      + "        deliveryAdd1\n"
      + "        deliveryAdd2\n"
      + "        deliveryAdd3\n"
      + "        deliveryAdd4\n"
      + "        mobNumber\n"
      + "        postalCode\n"
      + "        region\n"
      + "        orderQuantity\n"
      + "        selfOrder\n"
      + "        favoriteAddress\n"
      + "      }\n"
      + "      vehicleDetails {\n"
      + "        __typename\n"
      + "        responseMessage\n"
      + "        vehicleNumber\n"
      + "        driverName\n"
      + "        driverMobileNumber\n"
      + "        isFav\n"
      + "      }\n"
      + "      specialInstructions\n"
      + "      endUserOfMaterial {\n"
      + "        __typename\n"
      + "        code\n"
      + "        contactPerson\n"
      + "        mobileNumber\n"
      + "      }\n"
      + "      parchiConsent\n"
      + "      scpi\n"
      + "      parchi\n"
      + "      revParchi\n"
      + "      sto\n"
      + "      favourite\n"
      + "      drafts\n"
      + "      device\n"
      + "      stoNumber\n"
      + "      userType\n"
      + "      retailerCode\n"
      + "      diNo\n"
      + "      totalCount\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Same string as OPERATION_DEFINITION. queryDocument returns it unchanged with nothing appended,
   * so the document sent holds only this one operation.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Shared single instance returned by name(). Its text matches the operation name written at the
   * top of OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetDraftsOrdersBySapcodeNew";
    }
  };

  /**
   * Set once in the constructor and never reassigned, so a query object always sends the same
   * arguments. Fetching another page means building another query, for example with pageNo 2
   * instead of 1.
   */
  private final GetDraftsOrdersBySapcodeNewQuery.Variables variables;

  /**
   * Both arguments may be null. For example, passing a code string and 3 yields Variables whose
   * valueMap maps sapCode to that string and pageNo to 3, in that order.
   */
  public GetDraftsOrdersBySapcodeNewQuery(@Nullable String sapCode, @Nullable Integer pageNo) {
    variables = new GetDraftsOrdersBySapcodeNewQuery.Variables(sapCode, pageNo);
  }

  /**
   * Returns a constant identifier instead of computing one from QUERY_DOCUMENT at runtime, so
   * editing the document text leaves this value unchanged.
   */
  @Override
  public String operationId() {
    return "c1ec51de53b251e434a674e8bef29caea4eee1095fce66f0ed653a8653a0a807";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The response data and the wrapped result share the type Data, so wrapping is the identity and
   * the same instance comes back.
   */
  @Override
  public GetDraftsOrdersBySapcodeNewQuery.Data wrapData(GetDraftsOrdersBySapcodeNewQuery.Data data) {
    return data;
  }

  @Override
  public GetDraftsOrdersBySapcodeNewQuery.Variables variables() {
    return variables;
  }

  /**
   * Creates a fresh Data.Mapper, and with it a fresh chain of nested mappers, on every call. No
   * mapper instance is shared between two calls of this method.
   */
  @Override
  public ResponseFieldMapper<GetDraftsOrdersBySapcodeNewQuery.Data> responseFieldMapper() {
    return new GetDraftsOrdersBySapcodeNewQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Entry point for the fluent style. Fields left unset stay null, so builder().build() gives a
   * query whose two variables are both null.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable holder that collects the two arguments before build(). Unlike the query it produces,
   * its fields can be overwritten any number of times.
   */
  public static final class Builder {
    @Nullable
    private String sapCode;

    @Nullable
    private Integer pageNo;

    /**
     * Package-private, so code outside this package starts from the static builder() method.
     */
    Builder() {
    }

    /**
     * Stores the value, null included, replacing any earlier one, and returns this builder so
     * calls can be chained.
     */
    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public Builder pageNo(@Nullable Integer pageNo) {
      this.pageNo = pageNo;
      return this;
    }

    /**
     * Each call creates a new query from the current field values. Setter calls made afterwards do
     * not affect queries that were already built.
     */
    public GetDraftsOrdersBySapcodeNewQuery build() {
      return new GetDraftsOrdersBySapcodeNewQuery(sapCode, pageNo);
    }
  }

  /**
   * Holds the arguments twice: in typed fields used by the accessors and the marshaller, and in
   * valueMap for access by name. Both copies are filled once in the constructor and never change
   * afterwards.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String sapCode;

    @Nullable
    private final Integer pageNo;

    /**
     * LinkedHashMap keeps insertion order, so iteration yields sapCode before pageNo. Marking the
     * map transient keeps it out of Java serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private. In this file, only the query constructor creates instances.
     */
    Variables(@Nullable String sapCode, @Nullable Integer pageNo) {
      this.sapCode = sapCode;
      this.pageNo = pageNo;
      // Keys are put even when the value is null. As a result, valueMap always contains both
      // names, and a null argument appears as a present key with a null value.
      this.valueMap.put("sapCode", sapCode);
      this.valueMap.put("pageNo", pageNo);
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    @Nullable
    public Integer pageNo() {
      return pageNo;
    }

    /**
     * Wraps the map in a read-only view on every call. Callers that try to put or remove entries
     * get an UnsupportedOperationException.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the arguments as input fields named sapCode and pageNo, which match the variable
     * names declared in OPERATION_DEFINITION. Each value, null included, is handed to the writer
     * as it is.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("sapCode", sapCode);
          writer.writeInt("pageNo", pageNo);
        }
      };
    }
  }

  /**
   * represents all the drafts orders
   */
  public static class GetDraftsOrdersBySapcodeNew {
    /**
     * Field table for this object: index 0 is __typename, 1 is responseMessage, 2 is totalCount
     * and 3 is list. Mapper.map and marshaller address entries by these indices, so inserting or
     * reordering an entry means updating both. Only __typename has the optional flag set to false;
     * the other three may be absent or null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalCount", "totalCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("list", "list", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    /**
     * Declared with forDouble in the field table, so the count arrives as a Double. Callers
     * needing a whole number must convert it themselves.
     */
    @Nullable
    final Double totalCount;

    /**
     * Written as java.util.List with its full package name because the nested class named List
     * shadows the plain name inside this file. The elements are instances of that nested class.
     */
    @Nullable
    final java.util.List<List> list;

    /**
     * Built on the first toString call and reused afterwards. Because the field is volatile, a
     * string stored by one thread is seen by the others. Two threads racing on the first call may
     * both build it, and they get equal strings because every field it reads is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash can legitimately be 0, so the stored value
     * alone cannot show whether hashCode has run yet.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename through Utils.checkNotNull, which throws with the message shown.
     * Every other argument, the list included, is stored by reference exactly as passed.
     */
    public GetDraftsOrdersBySapcodeNew(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable Double totalCount, @Nullable java.util.List<List> list) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.totalCount = totalCount;
      this.list = list;
    }

    /**
     * __typename is the GraphQL built-in field that names the concrete object type in the
     * response. It is the only value the constructor guarantees to be non-null.
     */
    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    /**
     * response message
     */
    @Nullable
    public String responseMessage() {
      return this.responseMessage;
    }

    /**
     * total drafts order count
     */
    @Nullable
    public Double totalCount() {
      return this.totalCount;
    }

    /**
     * represents all drafts orders
     */
    @Nullable
    public java.util.List<List> list() {
      return this.list;
    }

    /**
     * Writes the four fields back in $responseFields order. Each list element is cast to the
     * nested List type and written through its own marshaller, so the list is expected to hold
     * only List instances.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeDouble($responseFields[2], totalCount);
          writer.writeList($responseFields[3], list, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((List) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // The concatenation runs only while $toString is still null. Nested List items are rendered
      // through their own toString, as part of the list's string form.
      if ($toString == null) {
        $toString = "GetDraftsOrdersBySapcodeNew{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "totalCount=" + totalCount + ", "
          + "list=" + list
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof also yields false for a null argument. __typename is compared directly because
      // the constructor forbids null, while the other fields use a null-safe pattern in which two
      // nulls count as equal. The list comparison uses java.util.List equality, element by element
      // in order, which calls List.equals below.
      if (o instanceof GetDraftsOrdersBySapcodeNew) {
        GetDraftsOrdersBySapcodeNew that = (GetDraftsOrdersBySapcodeNew) o;
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.totalCount == null) ? (that.totalCount == null) : this.totalCount.equals(that.totalCount))
         && ((this.list == null) ? (that.list == null) : this.list.equals(that.list));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Combines the fields as h = (h * 1000003) ^ fieldHash, starting from h = 1, with 0 standing
      // in for a null field. For example, if __typename hashed to 5, the first round gives 1000003
      // ^ 5 = 1000006. Later multiplications overflow int and wrap, which Java defines and which
      // only scrambles the bits further.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (totalCount == null) ? 0 : totalCount.hashCode();
        h *= 1000003;
        h ^= (list == null) ? 0 : list.hashCode();
        // The hash is stored before the flag is set. Since both fields are volatile, a thread that
        // reads the flag as true also sees the stored hash, never the default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one GetDraftsOrdersBySapcodeNew object. The single List.Mapper below is created with
     * this mapper and reused for every list element.
     */
    public static final class Mapper implements ResponseFieldMapper<GetDraftsOrdersBySapcodeNew> {
      final List.Mapper listFieldMapper = new List.Mapper();

      @Override
      public GetDraftsOrdersBySapcodeNew map(ResponseReader reader) {
        // Reads happen in $responseFields index order. A missing __typename makes the constructor
        // call at the end throw.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final Double totalCount = reader.readDouble($responseFields[2]);
        // Uses two nested callbacks. The ListReader is invoked once per element, and inside it the
        // ObjectReader receives a reader scoped to that element's object, which listFieldMapper
        // turns into a List instance. The resulting element order follows the order of the
        // response array.
        final java.util.List<List> list = reader.readList($responseFields[3], new ResponseReader.ListReader<List>() {
          @Override
          public List read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<List>() {
              @Override
              public List read(ResponseReader reader) {
                return listFieldMapper.map(reader);
              }
            });
          }
        });
        // Passes the four values positionally, in the same order as the constructor's parameters.
        return new GetDraftsOrdersBySapcodeNew(__typename, responseMessage, totalCount, list);
      }
    }
  }

  /**
   * represents single drafts order
   */
  public static class List {
    /**
     * Field table for one draft order item, with 32 entries at indices 0 to 31. Index 15 is a list
     * of address objects, 16 and 18 are single nested objects, 19 to 25 are booleans, 31 is a
     * double, and the rest are strings. The class name List hides java.util.List throughout this
     * file, which is why the standard type is always written with its package.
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

    /**
     * Dates are kept as the raw strings the server sends. Nothing in this file parses them or
     * checks their format.
     */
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
     * Each element is built by OrderAddressDetail.Mapper. The list is stored as read, in response
     * order.
     */
    @Nullable
    final java.util.List<OrderAddressDetail> orderAddressDetails;

    /**
     * A single nested object, null when the response holds no object for it. The marshaller checks
     * for null before asking it for a marshaller.
     */
    @Nullable
    final VehicleDetails vehicleDetails;

    @Nullable
    final String specialInstructions;

    @Nullable
    final EndUserOfMaterial endUserOfMaterial;

    /**
     * These flags are boxed Booleans with three states: true, false, or null when absent. Code
     * that unboxes one, for instance in an if condition, throws NullPointerException on null.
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
     * Separate from the parent's totalCount at index 2 of GetDraftsOrdersBySapcodeNew. Each is
     * read from its own position in its own field table.
     */
    @Nullable
    final Double totalCount;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Takes all 32 values positionally, in the same order as $responseFields and the Mapper's
     * constructor call. Because most parameters are Strings, swapping two of them still compiles,
     * so any change here must be mirrored in Mapper.map and in the field table.
     */
    public List(@Nonnull String __typename, @Nullable String orderId, @Nullable String orderIdSAP,
        @Nullable String dealerSapcode, @Nullable String dealerMobileNumber,
        @Nullable String productType, @Nullable String productAlias,
        @Nullable String productUnit, @Nullable String shippingLocation,
        @Nullable String shippingLocationValue, @Nullable String deliveryDate,
        @Nullable String deliveryTimeSlot, @Nullable String deliveryTimeSlotId,
        @Nullable String deliveryVehicleType, @Nullable String orderPlacedDate,
        @Nullable java.util.List<OrderAddressDetail> orderAddressDetails,
        @Nullable VehicleDetails vehicleDetails, @Nullable String specialInstructions,
        @Nullable EndUserOfMaterial endUserOfMaterial, @Nullable Boolean parchiConsent,
        @Nullable Boolean scpi, @Nullable Boolean parchi, @Nullable Boolean revParchi,
        @Nullable Boolean sto, @Nullable Boolean favourite, @Nullable Boolean drafts,
        @Nullable String device, @Nullable String stoNumber, @Nullable String userType,
        @Nullable String retailerCode, @Nullable String diNo, @Nullable Double totalCount) {
      // Only __typename is checked; all other fields accept null.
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

    /**
     * orderId
     */
    @Nullable
    public String orderId() {
      return this.orderId;
    }

    /**
     * orderId from sap
     */
    @Nullable
    public String orderIdSAP() {
      return this.orderIdSAP;
    }

    /**
     * dealer sap code
     */
    @Nullable
    public String dealerSapcode() {
      return this.dealerSapcode;
    }

    /**
     * dealer mobile number
     */
    @Nullable
    public String dealerMobileNumber() {
      return this.dealerMobileNumber;
    }

    /**
     * product
     */
    @Nullable
    public String productType() {
      return this.productType;
    }

    @Nullable
    public String productAlias() {
      return this.productAlias;
    }

    /**
     * unit
     */
    @Nullable
    public String productUnit() {
      return this.productUnit;
    }

    /**
     * shipping location
     */
    @Nullable
    public String shippingLocation() {
      return this.shippingLocation;
    }

    /**
     * shipping location value
     */
    @Nullable
    public String shippingLocationValue() {
      return this.shippingLocationValue;
    }

    /**
     * delivery date
     */
    @Nullable
    public String deliveryDate() {
      return this.deliveryDate;
    }

    /**
     * delivery time slot
     */
    @Nullable
    public String deliveryTimeSlot() {
      return this.deliveryTimeSlot;
    }

    /**
     * delivery time slot id
     */
    @Nullable
    public String deliveryTimeSlotId() {
      return this.deliveryTimeSlotId;
    }

    /**
     * delivery vehicle type
     */
    @Nullable
    public String deliveryVehicleType() {
      return this.deliveryVehicleType;
    }

    /**
     * order placed date
     */
    @Nullable
    public String orderPlacedDate() {
      return this.orderPlacedDate;
    }

    /**
     * Order Details
     */
    @Nullable
    public java.util.List<OrderAddressDetail> orderAddressDetails() {
      return this.orderAddressDetails;
    }

    /**
     * vehicle details
     */
    @Nullable
    public VehicleDetails vehicleDetails() {
      return this.vehicleDetails;
    }

    /**
     * special instructions
     */
    @Nullable
    public String specialInstructions() {
      return this.specialInstructions;
    }

    /**
     * end user of material
     */
    @Nullable
    public EndUserOfMaterial endUserOfMaterial() {
      return this.endUserOfMaterial;
    }

    /**
     * parchi consent
     */
    @Nullable
    public Boolean parchiConsent() {
      return this.parchiConsent;
    }

    /**
     * scpi order
     */
    @Nullable
    public Boolean scpi() {
      return this.scpi;
    }

    /**
     * parchi order
     */
    @Nullable
    public Boolean parchi() {
      return this.parchi;
    }

    /**
     * rev parchi order
     */
    @Nullable
    public Boolean revParchi() {
      return this.revParchi;
    }

    /**
     * sto order
     */
    @Nullable
    public Boolean sto() {
      return this.sto;
    }

    /**
     * favorite order
     */
    @Nullable
    public Boolean favourite() {
      return this.favourite;
    }

    /**
     * order draft
     */
    @Nullable
    public Boolean drafts() {
      return this.drafts;
    }

    /**
     * device
     */
    @Nullable
    public String device() {
      return this.device;
    }

    /**
     * sto number
     */
    @Nullable
    public String stoNumber() {
      return this.stoNumber;
    }

    /**
     * user type
     */
    @Nullable
    public String userType() {
      return this.userType;
    }

    /**
     * retailer code
     */
    @Nullable
    public String retailerCode() {
      return this.retailerCode;
    }

    /**
     * di no
     */
    @Nullable
    public String diNo() {
      return this.diNo;
    }

    @Nullable
    public Double totalCount() {
      return this.totalCount;
    }

    /**
     * Writes all 32 fields in index order. Each field uses the writer method that matches its
     * entry's type: writeString, writeList, writeObject, writeBoolean or writeDouble.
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
          // Each element of orderAddressDetails is cast to OrderAddressDetail and written through
          // its own marshaller.
          writer.writeList($responseFields[15], orderAddressDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((OrderAddressDetail) value).marshaller());
            }
          });
          // The ternary avoids calling marshaller on a null object; the writer receives null
          // instead. The same pattern is used for endUserOfMaterial two lines below.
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
          writer.writeDouble($responseFields[31], totalCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Renders every field, including the nested address list and the vehicle and end-user
        // objects, through their own toString methods. The string is built only once per instance.
        $toString = "List{"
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
      // Compares all 32 fields with the same null-safe pattern. Nested objects and the address
      // list delegate to their own equals methods.
      if (o instanceof List) {
        List that = (List) o;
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
      // Applies the same multiply-then-XOR scheme as the parent class over 32 rounds, one per
      // field in table order. Nested objects contribute their own memoized hashes.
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper per nested type, created with this List.Mapper and reused for every order
     * item it maps. None of these three nested mappers has fields, so nothing carries over from
     * one item to the next.
     */
    public static final class Mapper implements ResponseFieldMapper<List> {
      final OrderAddressDetail.Mapper orderAddressDetailFieldMapper = new OrderAddressDetail.Mapper();

      final VehicleDetails.Mapper vehicleDetailsFieldMapper = new VehicleDetails.Mapper();

      final EndUserOfMaterial.Mapper endUserOfMaterialFieldMapper = new EndUserOfMaterial.Mapper();

      @Override
      public List map(ResponseReader reader) {
        // Reads the 32 fields strictly by index, in the order of $responseFields, using the reader
        // method that matches each entry's type.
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
        // Uses the same two-level callback as the parent's list. There is one ListReader call per
        // address, and each hands an object-scoped reader to orderAddressDetailFieldMapper.
        final java.util.List<OrderAddressDetail> orderAddressDetails = reader.readList($responseFields[15], new ResponseReader.ListReader<OrderAddressDetail>() {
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
        // readObject hands a reader scoped to the vehicleDetails object to the callback, and the
        // result becomes the vehicleDetails value.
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
        final Double totalCount = reader.readDouble($responseFields[31]);
        // The argument order matches the constructor's parameter order exactly, which is also the
        // field table order.
        return new List(__typename, orderId, orderIdSAP, dealerSapcode, dealerMobileNumber, productType, productAlias, productUnit, shippingLocation, shippingLocationValue, deliveryDate, deliveryTimeSlot, deliveryTimeSlotId, deliveryVehicleType, orderPlacedDate, orderAddressDetails, vehicleDetails, specialInstructions, endUserOfMaterial, parchiConsent, scpi, parchi, revParchi, sto, favourite, drafts, device, stoNumber, userType, retailerCode, diNo, totalCount);
      }
    }
  }

  /**
   * represents a single address details of order data
   */
  public static class OrderAddressDetail {
    /**
     * Field table for one address entry, with 14 entries: strings at indices 0 to 10,
     * orderQuantity as a double at 11, and the booleans selfOrder and favoriteAddress at 12 and
     * 13.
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

    /**
     * customer code
     */
    @Nullable
    final String customerCode;

    /**
     * customer name
     */
    @Nullable
    final String customerName;

    @Nullable
    final String shipTo;

    /**
     * delivery address line 1
     */
    @Nullable
    final String deliveryAdd1;

    /**
     * delivery address line 2
     */
    @Nullable
    final String deliveryAdd2;

    /**
     * delivery address line 3
     */
    @Nullable
    final String deliveryAdd3;

    /**
     * delivery address line 4
     */
    @Nullable
    final String deliveryAdd4;

    /**
     * customer mobile number
     */
    @Nullable
    final String mobNumber;

    /**
     * postal code
     */
    @Nullable
    final String postalCode;

    /**
     * region
     */
    @Nullable
    final String region;

    /**
     * order quantity
     */
    @Nullable
    final Double orderQuantity;

    /**
     * self order
     */
    @Nullable
    final Boolean selfOrder;

    /**
     * favorite address
     */
    @Nullable
    final Boolean favoriteAddress;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Positional constructor with 14 parameters in table order. Only __typename is checked for
     * null.
     */
    public OrderAddressDetail(@Nonnull String __typename, @Nullable String customerCode,
        @Nullable String customerName, @Nullable String shipTo, @Nullable String deliveryAdd1,
        @Nullable String deliveryAdd2, @Nullable String deliveryAdd3,
        @Nullable String deliveryAdd4, @Nullable String mobNumber, @Nullable String postalCode,
        @Nullable String region, @Nullable Double orderQuantity, @Nullable Boolean selfOrder,
        @Nullable Boolean favoriteAddress) {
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

    /**
     * customer code
     */
    @Nullable
    public String customerCode() {
      return this.customerCode;
    }

    /**
     * customer name
     */
    @Nullable
    public String customerName() {
      return this.customerName;
    }

    @Nullable
    public String shipTo() {
      return this.shipTo;
    }

    /**
     * delivery address line 1
     */
    @Nullable
    public String deliveryAdd1() {
      return this.deliveryAdd1;
    }

    /**
     * delivery address line 2
     */
    @Nullable
    public String deliveryAdd2() {
      return this.deliveryAdd2;
    }

    /**
     * delivery address line 3
     */
    @Nullable
    public String deliveryAdd3() {
      return this.deliveryAdd3;
    }

    /**
     * delivery address line 4
     */
    @Nullable
    public String deliveryAdd4() {
      return this.deliveryAdd4;
    }

    /**
     * customer mobile number
     */
    @Nullable
    public String mobNumber() {
      return this.mobNumber;
    }

    /**
     * postal code
     */
    @Nullable
    public String postalCode() {
      return this.postalCode;
    }

    /**
     * region
     */
    @Nullable
    public String region() {
      return this.region;
    }

    /**
     * order quantity
     */
    @Nullable
    public Double orderQuantity() {
      return this.orderQuantity;
    }

    /**
     * self order
     */
    @Nullable
    public Boolean selfOrder() {
      return this.selfOrder;
    }

    /**
     * favorite address
     */
    @Nullable
    public Boolean favoriteAddress() {
      return this.favoriteAddress;
    }

    /**
     * Writes the 14 fields in index order. orderQuantity goes through writeDouble and the two
     * flags through writeBoolean, matching their entries.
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
        // Cached like the other models: the string is built from all 14 fields on the first call.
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
      // Compares field by field. orderQuantity uses Double.equals, so 0.0 and -0.0 differ while
      // NaN equals NaN, unlike with ==.
      if (o instanceof OrderAddressDetail) {
        OrderAddressDetail that = (OrderAddressDetail) o;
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
      // Runs fourteen rounds of the multiply-then-XOR scheme. A Boolean contributes its hashCode,
      // which is 1231 for true and 1237 for false, and 0 when null.
      if (!$hashCodeMemoized) {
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
     * Needs no nested mappers because every field of an address is a scalar. map reads fields 0 to
     * 13 in order and passes them positionally to the constructor.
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
        // orderQuantity is read as a Double, so fractional quantities pass through unchanged;
        // nothing here rounds them.
        final Double orderQuantity = reader.readDouble($responseFields[11]);
        final Boolean selfOrder = reader.readBoolean($responseFields[12]);
        final Boolean favoriteAddress = reader.readBoolean($responseFields[13]);
        return new OrderAddressDetail(__typename, customerCode, customerName, shipTo, deliveryAdd1, deliveryAdd2, deliveryAdd3, deliveryAdd4, mobNumber, postalCode, region, orderQuantity, selfOrder, favoriteAddress);
      }
    }
  }

  /**
   * represents a single vehicle details
   */
  public static class VehicleDetails {
    /**
     * Field table for the vehicle object, with six entries. Its own responseMessage sits at index
     * 1, separate from the top-level responseMessage, and isFav is the only boolean, at index 5.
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

    /**
     * vehicle details response message
     */
    @Nullable
    final String responseMessage;

    /**
     * vehicle number
     */
    @Nullable
    final String vehicleNumber;

    /**
     * driver name
     */
    @Nullable
    final String driverName;

    /**
     * driver mobile number
     */
    @Nullable
    final String driverMobileNumber;

    /**
     * is favourite
     */
    @Nullable
    final Boolean isFav;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Six positional parameters in table order. A null __typename throws; the rest are stored as
     * given.
     */
    public VehicleDetails(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String vehicleNumber, @Nullable String driverName,
        @Nullable String driverMobileNumber, @Nullable Boolean isFav) {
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

    /**
     * vehicle details response message
     */
    @Nullable
    public String responseMessage() {
      return this.responseMessage;
    }

    /**
     * vehicle number
     */
    @Nullable
    public String vehicleNumber() {
      return this.vehicleNumber;
    }

    /**
     * driver name
     */
    @Nullable
    public String driverName() {
      return this.driverName;
    }

    /**
     * driver mobile number
     */
    @Nullable
    public String driverMobileNumber() {
      return this.driverMobileNumber;
    }

    /**
     * is favourite
     */
    @Nullable
    public Boolean isFav() {
      return this.isFav;
    }

    /**
     * Writes the six fields in index order, isFav through writeBoolean and the rest as strings.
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
      // Two VehicleDetails are equal only when all six fields match, with nulls matching nulls.
      // List.equals relies on this for its vehicleDetails field.
      if (o instanceof VehicleDetails) {
        VehicleDetails that = (VehicleDetails) o;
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
      // Runs six rounds of the shared scheme. List.hashCode folds this result into its own hash,
      // so it is computed once per instance and reused.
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
     * Maps one vehicle object. Its reader is already scoped to that object by the ObjectReader in
     * List.Mapper.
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
        return new VehicleDetails(__typename, responseMessage, vehicleNumber, driverName, driverMobileNumber, isFav);
      }
    }
  }

  /**
   * represents a end user of material
   */
  public static class EndUserOfMaterial {
    /**
     * Field table for the end-user object. code at index 1 is declared with forInt, so it is an
     * Integer here, while contactPerson and mobileNumber are strings.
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
     * end user of material code
     */
    @Nullable
    final Integer code;

    /**
     * contact person name
     */
    @Nullable
    final String contactPerson;

    /**
     * mobile number
     */
    @Nullable
    final String mobileNumber;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Four positional parameters; only __typename is checked.
     */
    public EndUserOfMaterial(@Nonnull String __typename, @Nullable Integer code,
        @Nullable String contactPerson, @Nullable String mobileNumber) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
      this.contactPerson = contactPerson;
      this.mobileNumber = mobileNumber;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    /**
     * end user of material code
     */
    @Nullable
    public Integer code() {
      return this.code;
    }

    /**
     * contact person name
     */
    @Nullable
    public String contactPerson() {
      return this.contactPerson;
    }

    /**
     * mobile number
     */
    @Nullable
    public String mobileNumber() {
      return this.mobileNumber;
    }

    /**
     * code goes through writeInt to match its forInt entry, and the other fields are written as
     * strings, all in index order.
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
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Integer.hashCode is the int value itself, so a code of 7 contributes 7 to this round.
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

    public static final class Mapper implements ResponseFieldMapper<EndUserOfMaterial> {
      @Override
      public EndUserOfMaterial map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt pairs with the forInt entry and returns a boxed Integer, which the constructor
        // accepts even when null.
        final Integer code = reader.readInt($responseFields[1]);
        final String contactPerson = reader.readString($responseFields[2]);
        final String mobileNumber = reader.readString($responseFields[3]);
        return new EndUserOfMaterial(__typename, code, contactPerson, mobileNumber);
      }
    }
  }

  /**
   * Root of the response tree and the type the query's mappers produce. It wraps the single
   * top-level field.
   */
  public static class Data implements Operation.Data {
    /**
     * A single object field carrying an argument map. Each argument is itself a map with kind
     * Variable and a variableName. This marks sapCode and pageNo as references to the operation
     * variables of those names, not literal values.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getDraftsOrdersBySapcodeNew", "getDraftsOrdersBySapcodeNew", new UnmodifiableMapBuilder<String, Object>(2)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
          .build())
        .put("pageNo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "pageNo")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response holds no object for the root field, so callers must check it before
     * reading totalCount or list.
     */
    @Nullable
    final GetDraftsOrdersBySapcodeNew getDraftsOrdersBySapcodeNew;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * There is no null check here: unlike the nested models, Data has no __typename, and its only
     * field is optional.
     */
    public Data(@Nullable GetDraftsOrdersBySapcodeNew getDraftsOrdersBySapcodeNew) {
      this.getDraftsOrdersBySapcodeNew = getDraftsOrdersBySapcodeNew;
    }

    /**
     * represents all the drafts orders
     */
    @Nullable
    public GetDraftsOrdersBySapcodeNew getDraftsOrdersBySapcodeNew() {
      return this.getDraftsOrdersBySapcodeNew;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the root object through its own marshaller, or null when it is absent. That
          // marshaller in turn descends through every nested marshaller.
          writer.writeObject($responseFields[0], getDraftsOrdersBySapcodeNew != null ? getDraftsOrdersBySapcodeNew.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getDraftsOrdersBySapcodeNew=" + getDraftsOrdersBySapcodeNew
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
        // Equality rests entirely on the root object, with two null roots counting as equal.
        return ((this.getDraftsOrdersBySapcodeNew == null) ? (that.getDraftsOrdersBySapcodeNew == null) : this.getDraftsOrdersBySapcodeNew.equals(that.getDraftsOrdersBySapcodeNew));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Runs one round of the shared scheme. A null root gives 1 * 1000003 ^ 0 = 1000003;
      // otherwise the result is 1000003 XOR the root's hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getDraftsOrdersBySapcodeNew == null) ? 0 : getDraftsOrdersBySapcodeNew.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Entry mapper returned by responseFieldMapper. It owns the single
     * GetDraftsOrdersBySapcodeNew.Mapper, which in turn owns List.Mapper, so one Data.Mapper
     * carries the whole chain.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetDraftsOrdersBySapcodeNew.Mapper getDraftsOrdersBySapcodeNewFieldMapper = new GetDraftsOrdersBySapcodeNew.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the root object through a reader scoped to it and delegates to the nested mapper,
        // which reads the list and its items in turn.
        final GetDraftsOrdersBySapcodeNew getDraftsOrdersBySapcodeNew = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetDraftsOrdersBySapcodeNew>() {
          @Override
          public GetDraftsOrdersBySapcodeNew read(ResponseReader reader) {
            return getDraftsOrdersBySapcodeNewFieldMapper.map(reader);
          }
        });
        // Wraps whatever was read, null included, into the Data result returned to the caller.
        return new Data(getDraftsOrdersBySapcodeNew);
      }
    }
  }
}
