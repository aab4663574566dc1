/*
 * Runs one GraphQL read that asks for the `getFavouritesOrdersByUserId` field with a single
 * optional `sapCode` argument, and holds the immutable value types its response is read into. A
 * caller builds the query through the constructor or Builder, which fixes one Variables object.
 * queryDocument() and variables() then supply the request text and its variable, and
 * responseFieldMapper() supplies Data.Mapper. That mapper reads the reply top-down through
 * GetFavouritesOrdersByUserId, each OrderVoList entry, and their nested status, line, document,
 * feedback, vehicle, delivery and address objects. In each nested type, the static $responseFields
 * array, marshaller() and Mapper share one index order.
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
 * Passes Data as both the first and second type argument of Query, so wrapData can hand back its
 * input unchanged. An instance cannot change once built: its only instance state is the final
 * Variables object created in the constructor.
 */
public final class GetFavouritesOrdersByUserIdQuery implements Query<GetFavouritesOrdersByUserIdQuery.Data, GetFavouritesOrdersByUserIdQuery.Data, GetFavouritesOrdersByUserIdQuery.Variables> {
  /**
   * Request text sent to the server. `$sapCode` is declared as `String` without `!`, so a null
   * value is allowed, and it is passed as the `sapCode` argument. `__typename` is selected at
   * every object level, which is why each nested class below has a required `__typename` field.
   * Within each selection, the field order here is the index order of that type's $responseFields
   * array. A field added here is only read into Java once it also appears in that array, in the
   * Mapper and in the constructor.
   */
  public static final String OPERATION_DEFINITION = "query GetFavouritesOrdersByUserId($sapCode: String) {\n"
      + "  getFavouritesOrdersByUserId(sapCode: $sapCode) {\n"
      + "    __typename\n"
      + "    orderVoList {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      orderId\n"
      + "      orderIdSAP\n"
      + "      productType\n"
      + "      productAlias\n"
      + "      productUnit\n"
      + "      shippingLocation\n"
      + "      shippingLocationValue\n"
      + "      delivered\n"
      + "      favourite\n"
      + "      invoiceNumber\n"
      + "      orderStatus\n"
      + "      userId\n"
      + "      orderStatusDetails {\n"
      + "        __typename\n"
      + "        responseMessage\n"
      + "        orderPlacedDate\n"
      + "        orderAckDate\n"
      + "        sourceAllocatedDate\n"
      + "        truckAssignedDate\n"
      + "        dispatchedDate\n"
      + "        checkInDateTime\n"
      + "        checkOutDateTime\n"
      + "        geofenceEntryDateTime\n"
      + "      }\n"
      + "      orderDetails {\n"
      + "        __typename\n"
      + "        responseMessage\n"
      + "        orderIdSAP\n"
      + "        selfOrder\n"
      + "        retailerId\n"
      + "        retailerName\n"
      + "        quantity\n"
      + "        deliverd\n"
      + "      }\n"
      + "      documents {\n"
      + "        __typename\n"
      + "        name\n"
      + "        path\n"
      + "      }\n"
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
      + "      vehicleDetail {\n"
      + "        __typename\n"
      + "        responseMessage\n"
      + "        vehicleNumber\n"
      + "        driverName\n"
      + "        driverMobileNumber\n"
      + "        isFav\n"
      + "      }\n"
      + "      deliveryDetails {\n"
      + "        __typename\n"
      + "        responseMessage\n"
      + "        orderIdSAP\n"
      + "        deliveryRemarks\n"
      + "        deliveryDate\n"
      + "        deliveryTimeSlot\n"
      + "        deliveryTimeSlotId\n"
      + "        deliveryVehicleType\n"
      + "        gpsenabled\n"
      + "        diNo\n"
      + "        eta\n"
      + "        deliveryAddress {\n"
      + "          __typename\n"
      + "          responseMessage\n"
      + "          deliveryAddressLine1\n"
      + "          deliveryAddressLine2\n"
      + "          deliveryAddressLine3\n"
      + "          deliveryCity\n"
      + "          deliveryState\n"
      + "          deliveryContactName\n"
      + "          deliveryContactNumber\n"
      + "          pincode\n"
      + "          addressId\n"
      + "          customerCode\n"
      + "          companyName\n"
      + "          stateCode\n"
      + "          cityCode\n"
      + "          fav\n"
      + "        }\n"
      + "      }\n"
      + "      dispatchSource\n"
      + "      incoTerm\n"
      + "      role\n"
      + "      dispatcheQTY\n"
      + "      invoiceDate\n"
      + "      totalCount\n"
      + "      isFav\n"
      + "      isDefer\n"
      + "      shipFromName\n"
      + "      totalOrderQuantity\n"
      + "      pendingQuantity\n"
      + "      gpsStatus\n"
      + "      detentionTime\n"
      + "      pickupCode\n"
      + "      sloc\n"
      + "      stoNumber\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The full document is just the operation text, because the text above defines no fragments that
   * would have to be appended after it.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared, stateless instance. name() returns the same string that follows `query` in
   * OPERATION_DEFINITION, so the name object and the text agree on what the operation is called.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetFavouritesOrdersByUserId";
    }
  };

  /**
   * Set once in the constructor and final, so a query object always carries the same `sapCode`.
   * Asking again with a different code needs a new query instance.
   */
  private final GetFavouritesOrdersByUserIdQuery.Variables variables;

  /**
   * Accepts null, which the query text permits for `$sapCode`. The Variables constructor is
   * package-private, so this constructor (directly or through Builder) is how code outside the
   * package gets one.
   */
  public GetFavouritesOrdersByUserIdQuery(@Nullable String sapCode) {
    this.variables = new GetFavouritesOrdersByUserIdQuery.Variables(sapCode);
  }

  @Override
  public String operationId() {
    // Returns a fixed string that depends neither on the instance nor on its variables, so every
    // query object of this class reports the same value.
    return "20b17c3531a5ee5512981526186c45a7639421db15d7ebf4561319d60e5c2985";
  }

  @Override
  public String queryDocument() {
    // Returns the static text instead of building it per call, so the request text stays the same
    // whatever `sapCode` is. The variable value travels separately through variables().
    return QUERY_DOCUMENT;
  }

  @Override
  public GetFavouritesOrdersByUserIdQuery.Data wrapData(GetFavouritesOrdersByUserIdQuery.Data data) {
    // Identity step: Data is also the wrapped type in this Query's signature, so the parsed object
    // is returned as is.
    return data;
  }

  @Override
  public GetFavouritesOrdersByUserIdQuery.Variables variables() {
    // Returns the same Variables instance on every call, so valueMap() and marshaller() both
    // reflect the `sapCode` given at construction.
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetFavouritesOrdersByUserIdQuery.Data> responseFieldMapper() {
    // Creates a fresh Data.Mapper per call. Building it also builds
    // GetFavouritesOrdersByUserId.Mapper, which builds OrderVoList.Mapper and its six child
    // mappers, so each call yields a separate tree of mappers. That tree holds nothing but those
    // final child mappers.
    return new GetFavouritesOrdersByUserIdQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    // Hands out the shared OPERATION_NAME rather than creating a new name object per call.
    return OPERATION_NAME;
  }

  public static Builder builder() {
    // Returns a Builder whose `sapCode` starts as null, so build() without calling the setter
    // gives a query whose variable is null.
    return new Builder();
  }

  /**
   * Mutable holder for the single variable. build() may be called repeatedly, and each call
   * creates a separate query from whatever value is set at that moment.
   */
  public static final class Builder {
    @Nullable
    private String sapCode;

    /**
     * Package-private, so code outside the package reaches a Builder only through builder().
     */
    Builder() {
    }

    /**
     * Overwrites any earlier value: sapCode("A") followed by sapCode(null) leaves null. Returns
     * this so calls chain, as in builder().sapCode(code).build().
     */
    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public GetFavouritesOrdersByUserIdQuery build() {
      // Passes the current value straight to the public constructor, so both ways of creating a
      // query give the same result for the same `sapCode`.
      return new GetFavouritesOrdersByUserIdQuery(sapCode);
    }
  }

  /**
   * Holds the operation's one variable and exposes it two ways: as a name-to-value map and as a
   * marshaller that writes it field by field. Both read the same final value.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String sapCode;

    /**
     * Filled only in the constructor and exposed only through a read-only view, so it cannot drift
     * from the `sapCode` field. LinkedHashMap keeps insertion order. `transient` marks the map to
     * be skipped by Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String sapCode) {
      this.sapCode = sapCode;
      // The key is put even when the value is null, so the map holds exactly one entry, `sapCode`,
      // whose value may be null. The key string has to equal the variable name declared in the
      // query text.
      this.valueMap.put("sapCode", sapCode);
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the private map in Collections.unmodifiableMap, so a caller that calls put on the
      // result gets UnsupportedOperationException instead of changing the stored variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Returns a new marshaller per call. Each one reads the final `sapCode` field, so all
      // marshallers from one Variables object write the same value.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes under the name `sapCode`, the same key valueMap uses, so both views of the
          // variables agree.
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  /**
   * Root of the parsed response. It holds only the top-level field, which may be null; its Mapper
   * fills it and its marshaller writes it back out.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the single root field as an optional object. Its `sapCode` argument is given as
     * `kind` "Variable" with `variableName` "sapCode", which marks it as a reference to the
     * operation variable rather than a literal value. The builder sizes 1 and 2 equal the number
     * of entries put into each map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getFavouritesOrdersByUserId", "getFavouritesOrdersByUserId", new UnmodifiableMapBuilder<String, Object>(1)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no value for the root field. Callers must check it before
     * walking down into orderVoList.
     */
    @Nullable
    final GetFavouritesOrdersByUserId getFavouritesOrdersByUserId;

    /**
     * Cache for toString(); null means the text has not been built yet. volatile makes text built
     * on one thread visible to others. If two threads race, both build the same text from the same
     * final fields.
     */
    private volatile String $toString;

    /**
     * Cached hash; only meaningful once $hashCodeMemoized has been set to true.
     */
    private volatile int $hashCode;

    /**
     * Written after $hashCode. Because both fields are volatile, a thread that reads true here
     * also sees the stored hash.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Stores the argument without any check, so null is accepted; it stands for a response without
     * the root field.
     */
    public Data(@Nullable GetFavouritesOrdersByUserId getFavouritesOrdersByUserId) {
      this.getFavouritesOrdersByUserId = getFavouritesOrdersByUserId;
    }

    @Nullable
    public GetFavouritesOrdersByUserId getFavouritesOrdersByUserId() {
      return getFavouritesOrdersByUserId;
    }

    /**
     * Returns a new marshaller per call. When the root field is null it passes null instead of a
     * nested marshaller, so writing out an empty Data never dereferences the missing object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], getFavouritesOrdersByUserId != null ? getFavouritesOrdersByUserId.marshaller() : null);
        }
      };
    }

    /**
     * Built on the first call and then cached. Concatenation turns a null root into the text
     * "null"; for a non-null root it calls the nested toString, which fills that object's own
     * cache and the caches of the objects below it.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getFavouritesOrdersByUserId=" + getFavouritesOrdersByUserId
          + "}";
      }
      return $toString;
    }

    /**
     * Equal when both root fields are null, or when the root fields are equal by their own equals,
     * so the comparison walks the whole response tree. instanceof is false for a null argument, so
     * equals(null) returns false.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetFavouritesOrdersByUserIdQuery.Data) {
        GetFavouritesOrdersByUserIdQuery.Data that = (GetFavouritesOrdersByUserIdQuery.Data) o;
        return ((this.getFavouritesOrdersByUserId == null) ? (that.getFavouritesOrdersByUserId == null) : this.getFavouritesOrdersByUserId.equals(that.getFavouritesOrdersByUserId));
      }
      return false;
    }

    /**
     * Starts from 1, multiplies by 1000003, then xors in the field's hash, the scheme every type
     * here uses. A null root gives 1 * 1000003 ^ 0 = 1000003, and a root whose hash is 5 gives
     * 1000003 ^ 5 = 1000006. Equal objects therefore get equal hashes, as equals requires.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getFavouritesOrdersByUserId == null) ? 0 : getFavouritesOrdersByUserId.hashCode();
        // The hash is stored before the flag is set. With the order reversed, another thread could
        // see the flag set while $hashCode still held its default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one child mapper for the root object. It is created together with this Mapper and
     * reused on every map() call.
     */
    public static final class Mapper implements ResponseFieldMapper<GetFavouritesOrdersByUserIdQuery.Data> {
      final GetFavouritesOrdersByUserId.Mapper getFavouritesOrdersByUserIdFieldMapper = new GetFavouritesOrdersByUserId.Mapper();

      @Override
      public GetFavouritesOrdersByUserIdQuery.Data map(ResponseReader reader) {
        // Reads the root object through an ObjectReader callback that hands the nested reader to
        // the child mapper. Whatever readObject returns, including null, goes straight into the
        // Data constructor.
        final GetFavouritesOrdersByUserId getFavouritesOrdersByUserId = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetFavouritesOrdersByUserId>() {
          @Override
          public GetFavouritesOrdersByUserId read(ResponseReader reader) {
            return getFavouritesOrdersByUserIdFieldMapper.map(reader);
          }
        });
        return new GetFavouritesOrdersByUserIdQuery.Data(getFavouritesOrdersByUserId);
      }
    }
  }

  /**
   * The object returned by the root field: the server's type name plus an optional list of order
   * entries.
   */
  public static class GetFavouritesOrdersByUserId {
    /**
     * Index 0 is the required `__typename` (optional flag false) and index 1 is the optional list.
     * The marshaller and Mapper below address fields by these indexes, so their order is part of
     * the contract with that code.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("orderVoList", "orderVoList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    /**
     * Callers must tell three states apart: null (no list in the response), an empty list, and a
     * list with entries.
     */
    @Nullable
    final List<OrderVoList> orderVoList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null type name through Utils.checkNotNull with the message "__typename == null".
     * The list reference is stored as passed, with no check on its contents.
     */
    public GetFavouritesOrdersByUserId(@Nonnull String __typename, @Nullable List<OrderVoList> orderVoList) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.orderVoList = orderVoList;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<OrderVoList> orderVoList() {
      return this.orderVoList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in index order: first the type name, then the list.
          writer.writeString($responseFields[0], __typename);
          // Each element is cast to OrderVoList and written through its own marshaller, so the
          // list may only hold OrderVoList objects; any other element type fails the cast.
          writer.writeList($responseFields[1], orderVoList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((OrderVoList) value).marshaller());
            }
          });
        }
      };
    }

    /**
     * Uses the list's own toString for the entries, which calls each OrderVoList's cached
     * toString, so the first call on a long list builds every entry's text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetFavouritesOrdersByUserId{"
          + "__typename=" + __typename + ", "
          + "orderVoList=" + orderVoList
          + "}";
      }
      return $toString;
    }

    /**
     * Calls equals on the type name directly, because the constructor guarantees it is non-null,
     * and compares the lists null-safely. List equality depends on order: entries [A, B] and [B,
     * A] are unequal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetFavouritesOrdersByUserId) {
        GetFavouritesOrdersByUserId that = (GetFavouritesOrdersByUserId) o;
        return this.__typename.equals(that.__typename)
         && ((this.orderVoList == null) ? (that.orderVoList == null) : this.orderVoList.equals(that.orderVoList));
      }
      return false;
    }

    /**
     * Two steps: h = ((1000003 ^ typeNameHash) * 1000003) ^ listHash, with 0 for a null list. An
     * empty list hashes to 1 under the List contract, so null and empty lists get different
     * hashes, just as equals keeps them apart.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (orderVoList == null) ? 0 : orderVoList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Owns one OrderVoList.Mapper and reuses it for each list element, so mapping n entries
     * creates no further mapper objects.
     */
    public static final class Mapper implements ResponseFieldMapper<GetFavouritesOrdersByUserId> {
      final OrderVoList.Mapper orderVoListFieldMapper = new OrderVoList.Mapper();

      @Override
      public GetFavouritesOrdersByUserId map(ResponseReader reader) {
        // Read first, at index 0. If the value is missing, the null reaches the constructor and is
        // rejected there.
        final String __typename = reader.readString($responseFields[0]);
        // Reads the list item by item. The ListReader receives an item reader, and readObject on
        // that reader passes a nested ResponseReader to the shared OrderVoList mapper.
        final List<OrderVoList> orderVoList = reader.readList($responseFields[1], new ResponseReader.ListReader<OrderVoList>() {
          @Override
          public OrderVoList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<OrderVoList>() {
              @Override
              public OrderVoList read(ResponseReader reader) {
                return orderVoListFieldMapper.map(reader);
              }
            });
          }
        });
        // The list built by readList is passed on as is; its order is the order in which the items
        // were read.
        return new GetFavouritesOrdersByUserId(__typename, orderVoList);
      }
    }
  }

  /**
   * One entry of orderVoList: 36 response fields, the type name plus 35 values. They mix strings,
   * Booleans, Doubles, four nested objects (status, feedback, vehicle, delivery) and two lists
   * (order lines and documents). Everything except `__typename` may be null.
   */
  public static class OrderVoList {
    /**
     * Index map shared with marshaller() and Mapper.map(): 0 is the required `__typename`; 9–10
     * and 26–27 are Booleans; 14 and 17–19 are nested objects; 15–16 are lists; 23, 25, 29 and 30
     * are Doubles; the rest are strings. Inserting an entry shifts every later index, so both
     * users of the array must be renumbered together.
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
     * Required. The constructor enforces it, which lets equals and hashCode call methods on it
     * without a null check.
     */
    @Nonnull
    final String __typename;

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

    /**
     * Boolean rather than boolean, so an absent value stays null. Unboxing null into boolean
     * throws NullPointerException, so callers should test against Boolean.TRUE or check for null
     * first.
     */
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
     * Null when the response has no status object for this entry; otherwise it holds the nine
     * status strings read by OrderStatusDetails.Mapper.
     */
    @Nullable
    final OrderStatusDetails orderStatusDetails;

    /**
     * Null, empty and populated are separate states here. The list is stored as the reference the
     * Mapper built.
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
     * Read with readDouble, so a whole number such as 3 arrives as 3.0 and appears as "3.0" in
     * toString.
     */
    @Nullable
    final Double dispatcheQTY;

    @Nullable
    final String invoiceDate;

    /**
     * Typed Double to match the forDouble entry at index 25. Callers wanting an int must convert
     * it, and a cast truncates: (int) 2.9 gives 2.
     */
    @Nullable
    final Double totalCount;

    /**
     * Separate from `favourite` at index 10. Each has its own response field and is read and
     * compared on its own, so the two may differ.
     */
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
     * This field, $hashCode and $hashCodeMemoized follow the same lazy-cache rules as in Data: the
     * text is built once, and the flag is set only after the hash is stored.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Takes all 36 values positionally, in the index order of $responseFields. Many neighbouring
     * parameters share the type String, so swapping two of them still compiles; the call at the
     * end of Mapper.map() shows the correct order.
     */
    public OrderVoList(@Nonnull String __typename, @Nullable String responseMessage, @Nullable String orderId,
        @Nullable String orderIdSAP, @Nullable String productType, @Nullable String productAlias,
        @Nullable String productUnit, @Nullable String shippingLocation,
        @Nullable String shippingLocationValue, @Nullable Boolean delivered, @Nullable Boolean favourite,
        @Nullable String invoiceNumber, @Nullable String orderStatus, @Nullable String userId,
        @Nullable OrderStatusDetails orderStatusDetails, @Nullable List<OrderDetail> orderDetails,
        @Nullable List<Document> documents, @Nullable FeedbackDetail feedbackDetail,
        @Nullable VehicleDetail vehicleDetail, @Nullable DeliveryDetails deliveryDetails,
        @Nullable String dispatchSource, @Nullable String incoTerm, @Nullable String role,
        @Nullable Double dispatcheQTY, @Nullable String invoiceDate, @Nullable Double totalCount,
        @Nullable Boolean isFav, @Nullable Boolean isDefer, @Nullable String shipFromName,
        @Nullable Double totalOrderQuantity, @Nullable Double pendingQuantity, @Nullable String gpsStatus,
        @Nullable String detentionTime, @Nullable String pickupCode, @Nullable String sloc,
        @Nullable String stoNumber) {
      // The only checked argument. A missing type name fails here, before any other field is
      // assigned.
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
      // Lists and nested objects are stored by reference, like every other argument; no copy is
      // taken here.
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

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String responseMessage() {
      return this.responseMessage;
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
    public Boolean delivered() {
      return this.delivered;
    }

    @Nullable
    public Boolean favourite() {
      return this.favourite;
    }

    @Nullable
    public String invoiceNumber() {
      return this.invoiceNumber;
    }

    @Nullable
    public String orderStatus() {
      return this.orderStatus;
    }

    @Nullable
    public String userId() {
      return this.userId;
    }

    @Nullable
    public OrderStatusDetails orderStatusDetails() {
      return this.orderStatusDetails;
    }

    @Nullable
    public List<OrderDetail> orderDetails() {
      return this.orderDetails;
    }

    @Nullable
    public List<Document> documents() {
      return this.documents;
    }

    @Nullable
    public FeedbackDetail feedbackDetail() {
      return this.feedbackDetail;
    }

    @Nullable
    public VehicleDetail vehicleDetail() {
      return this.vehicleDetail;
    }

    @Nullable
    public DeliveryDetails deliveryDetails() {
      return this.deliveryDetails;
    }

    @Nullable
    public String dispatchSource() {
      return this.dispatchSource;
    }

    @Nullable
    public String incoTerm() {
      return this.incoTerm;
    }

    @Nullable
    public String role() {
      return this.role;
    }

    @Nullable
    public Double dispatcheQTY() {
      return this.dispatcheQTY;
    }

    @Nullable
    public String invoiceDate() {
      return this.invoiceDate;
    }

    @Nullable
    public Double totalCount() {
      return this.totalCount;
    }

    @Nullable
    public Boolean isFav() {
      return this.isFav;
    }

    @Nullable
    public Boolean isDefer() {
      return this.isDefer;
    }

    @Nullable
    public String shipFromName() {
      return this.shipFromName;
    }

    @Nullable
    public Double totalOrderQuantity() {
      return this.totalOrderQuantity;
    }

    @Nullable
    public Double pendingQuantity() {
      return this.pendingQuantity;
    }

    @Nullable
    public String gpsStatus() {
      return this.gpsStatus;
    }

    @Nullable
    public String detentionTime() {
      return this.detentionTime;
    }

    @Nullable
    public String pickupCode() {
      return this.pickupCode;
    }

    @Nullable
    public String sloc() {
      return this.sloc;
    }

    @Nullable
    public String stoNumber() {
      return this.stoNumber;
    }

    /**
     * Writes all 36 fields in index order, each with the writer method matching its kind. For the
     * four nested objects a null value passes null in place of a marshaller, and the two lists use
     * per-item casts.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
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
          // Null-checked so an absent status object is written as null instead of being
          // dereferenced.
          writer.writeObject($responseFields[14], orderStatusDetails != null ? orderStatusDetails.marshaller() : null);
          // Each element is cast to OrderDetail; an element of any other type would throw
          // ClassCastException here.
          writer.writeList($responseFields[15], orderDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((OrderDetail) value).marshaller());
            }
          });
          // Same per-item scheme as orderDetails, with each element cast to Document.
          writer.writeList($responseFields[16], documents, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Document) value).marshaller());
            }
          });
          writer.writeObject($responseFields[17], feedbackDetail != null ? feedbackDetail.marshaller() : null);
          writer.writeObject($responseFields[18], vehicleDetail != null ? vehicleDetail.marshaller() : null);
          writer.writeObject($responseFields[19], deliveryDetails != null ? deliveryDetails.marshaller() : null);
          writer.writeString($responseFields[20], dispatchSource);
          writer.writeString($responseFields[21], incoTerm);
          writer.writeString($responseFields[22], role);
          // Doubles go through writeDouble rather than writeString, so the value keeps the numeric
          // kind declared at index 23.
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
     * Concatenates every field, including the nested objects and both lists, so the first call
     * walks the whole entry and its children. Later calls return the cached text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OrderVoList{"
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
     * Compares all 36 fields and stops at the first difference. Doubles use Double.equals, so 0.0
     * and -0.0 are unequal while two NaN values are equal. Strings are case-sensitive, so an
     * orderId of "A1" differs from "a1".
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OrderVoList) {
        OrderVoList that = (OrderVoList) o;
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
     * Folds the 36 field hashes with h = h * 1000003 ^ fieldHash, starting from h = 1; int
     * overflow wraps as Java defines. A Boolean field adds 1231 for TRUE, 1237 for FALSE and 0 for
     * null, so all three states leave different marks.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper per nested type. They are created with this Mapper and shared by every
     * entry it maps, so a long list of orders reuses the same six child mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<OrderVoList> {
      final OrderStatusDetails.Mapper orderStatusDetailsFieldMapper = new OrderStatusDetails.Mapper();

      final OrderDetail.Mapper orderDetailFieldMapper = new OrderDetail.Mapper();

      final Document.Mapper documentFieldMapper = new Document.Mapper();

      final FeedbackDetail.Mapper feedbackDetailFieldMapper = new FeedbackDetail.Mapper();

      final VehicleDetail.Mapper vehicleDetailFieldMapper = new VehicleDetail.Mapper();

      final DeliveryDetails.Mapper deliveryDetailsFieldMapper = new DeliveryDetails.Mapper();

      /**
       * Reads every field into a local in index order and calls the constructor only once at the
       * end. If a nested read throws, no partly filled OrderVoList is created.
       */
      @Override
      public OrderVoList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String orderId = reader.readString($responseFields[2]);
        final String orderIdSAP = reader.readString($responseFields[3]);
        final String productType = reader.readString($responseFields[4]);
        final String productAlias = reader.readString($responseFields[5]);
        final String productUnit = reader.readString($responseFields[6]);
        final String shippingLocation = reader.readString($responseFields[7]);
        final String shippingLocationValue = reader.readString($responseFields[8]);
        // readBoolean yields null, TRUE or FALSE, and the value is passed on without a default.
        final Boolean delivered = reader.readBoolean($responseFields[9]);
        final Boolean favourite = reader.readBoolean($responseFields[10]);
        final String invoiceNumber = reader.readString($responseFields[11]);
        final String orderStatus = reader.readString($responseFields[12]);
        final String userId = reader.readString($responseFields[13]);
        // Nested object: the callback hands that object's sub-reader to the shared
        // OrderStatusDetails mapper.
        final OrderStatusDetails orderStatusDetails = reader.readObject($responseFields[14], new ResponseReader.ObjectReader<OrderStatusDetails>() {
          @Override
          public OrderStatusDetails read(ResponseReader reader) {
            return orderStatusDetailsFieldMapper.map(reader);
          }
        });
        // List of OrderDetail: the ListReader runs once per item and reads each item as an object
        // through the shared OrderDetail mapper.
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
        // Same two-level list read as orderDetails, with Document items and the shared Document
        // mapper.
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
        // DeliveryDetails maps a further nested DeliveryAddress, so this one call reads two object
        // levels below the entry.
        final DeliveryDetails deliveryDetails = reader.readObject($responseFields[19], new ResponseReader.ObjectReader<DeliveryDetails>() {
          @Override
          public DeliveryDetails read(ResponseReader reader) {
            return deliveryDetailsFieldMapper.map(reader);
          }
        });
        final String dispatchSource = reader.readString($responseFields[20]);
        final String incoTerm = reader.readString($responseFields[21]);
        final String role = reader.readString($responseFields[22]);
        // readDouble matches the forDouble declaration at index 23. Each read method has to match
        // the kind declared at its index.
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
        // Arguments follow the constructor's positional order, which is the index order of
        // $responseFields.
        return new OrderVoList(__typename, responseMessage, orderId, orderIdSAP, productType, productAlias,
          productUnit, shippingLocation, shippingLocationValue, delivered, favourite, invoiceNumber,
          orderStatus, userId, orderStatusDetails, orderDetails, documents, feedbackDetail, vehicleDetail,
          deliveryDetails, dispatchSource, incoTerm, role, dispatcheQTY, invoiceDate, totalCount, isFav,
          isDefer, shipFromName, totalOrderQuantity, pendingQuantity, gpsStatus, detentionTime, pickupCode,
          sloc, stoNumber);
      }
    }
  }

  /**
   * Status values for one order entry: the type name plus nine strings whose names denote dates
   * and date-times. They are kept as raw text; nothing here parses them, so format handling is
   * left to callers.
   */
  public static class OrderStatusDetails {
    /**
     * All ten entries are strings, and only index 0 is required.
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
     * Lazily filled toString cache; the two fields after it hold the hash and its ready flag, set
     * in that order.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Ten positional String parameters. Because every one is a String, misordered arguments
     * compile without error, so the Mapper's call is the order to follow.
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

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String responseMessage() {
      return this.responseMessage;
    }

    @Nullable
    public String orderPlacedDate() {
      return this.orderPlacedDate;
    }

    @Nullable
    public String orderAckDate() {
      return this.orderAckDate;
    }

    @Nullable
    public String sourceAllocatedDate() {
      return this.sourceAllocatedDate;
    }

    @Nullable
    public String truckAssignedDate() {
      return this.truckAssignedDate;
    }

    @Nullable
    public String dispatchedDate() {
      return this.dispatchedDate;
    }

    @Nullable
    public String checkInDateTime() {
      return this.checkInDateTime;
    }

    @Nullable
    public String checkOutDateTime() {
      return this.checkOutDateTime;
    }

    @Nullable
    public String geofenceEntryDateTime() {
      return this.geofenceEntryDateTime;
    }

    /**
     * Writes the ten strings in index order, all with writeString.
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
     * Builds the text once from all ten fields; a null field appears as "null".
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
     * Strings are compared exactly, so two timestamps for the same moment written in different
     * formats count as different.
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
     * Ten steps of h = h * 1000003 ^ fieldHash from h = 1. If only __typename is set, the result
     * is (1000003 ^ T) multiplied by 1000003 nine more times, with int wrap-around.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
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
     * Needs no child mappers, since every field is a scalar string read directly from the reader.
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
        // Arguments in the same order as the indexes read just above.
        return new OrderStatusDetails(__typename, responseMessage, orderPlacedDate, orderAckDate,
          sourceAllocatedDate, truckAssignedDate, dispatchedDate, checkInDateTime, checkOutDateTime,
          geofenceEntryDateTime);
      }
    }
  }

  /**
   * One line of an order entry's orderDetails list: type name, message, `orderIdSAP`, a
   * `selfOrder` flag, retailer id and name, a Double `quantity` and a `deliverd` flag.
   */
  public static class OrderDetail {
    /**
     * Indexes 3 and 7 are Booleans and index 6 is a Double. The marshaller and Mapper use the
     * matching write and read methods at those positions.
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
     * Double, so equals treats 0.0 and -0.0 as different and a NaN as equal to another NaN.
     */
    @Nullable
    final Double quantity;

    @Nullable
    final Boolean deliverd;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Eight positional parameters matching the eight array entries. Only the type name is checked.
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

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String responseMessage() {
      return this.responseMessage;
    }

    @Nullable
    public String orderIdSAP() {
      return this.orderIdSAP;
    }

    @Nullable
    public Boolean selfOrder() {
      return this.selfOrder;
    }

    @Nullable
    public String retailerId() {
      return this.retailerId;
    }

    @Nullable
    public String retailerName() {
      return this.retailerName;
    }

    @Nullable
    public Double quantity() {
      return this.quantity;
    }

    @Nullable
    public Boolean deliverd() {
      return this.deliverd;
    }

    /**
     * Writes the eight fields in index order with writeString, writeBoolean or writeDouble,
     * according to each field's kind.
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

    /**
     * Builds the text once; Boolean and Double values print through their own toString, for
     * example "true" and "2.5".
     */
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
     * Null-safe comparison of each field. Two lines with the same `orderIdSAP` but different
     * quantities are unequal.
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
     * A Boolean adds 1231 for TRUE, 1237 for FALSE and 0 for null at its step. So `selfOrder` TRUE
     * and FALSE give different hashes even when every other field matches.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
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
     * Scalar-only mapper: it reads the eight values in index order and builds one OrderDetail.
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
        // readDouble here pairs with the forDouble entry at index 6 and the writeDouble call in
        // the marshaller.
        final Double quantity = reader.readDouble($responseFields[6]);
        final Boolean deliverd = reader.readBoolean($responseFields[7]);
        return new OrderDetail(__typename, responseMessage, orderIdSAP, selfOrder, retailerId, retailerName, quantity, deliverd);
      }
    }
  }

  /**
   * A named path attached to an order entry. Both name and path are optional strings, and nothing
   * here ties them together, so either can be present without the other.
   */
  public static class Document {
    /**
     * Three entries; the marshaller and Mapper use indexes 0 to 2.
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
     * Rejects a null type name, and accepts null for name and path.
     */
    public Document(@Nonnull String __typename, @Nullable String name, @Nullable String path) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.path = path;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    @Nullable
    public String path() {
      return this.path;
    }

    /**
     * Writes the type name, name and path in that order.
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
     * Text is built once, for example "Document{__typename=T, name=null, path=null}" when only the
     * type name is set.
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
     * Two documents are equal only if type name, name and path all match, with null matching only
     * null.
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
     * Worked case with only __typename set to hash T: h = 1000003 ^ T, then two more steps of
     * multiplying by 1000003 and xoring 0, giving (1000003 ^ T) * 1000003 * 1000003 with int
     * wrap-around.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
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
     * Stateless mapper that reads three strings, so the OrderVoList mapper can reuse one instance
     * for every document in a list.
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
   * Feedback attached to an order entry. It has three Integer fields (`feedbackId`, `rating`,
   * `feedbackOptionId`) and several strings, including its own `sapCode`, which is read from the
   * response rather than taken from the query variable.
   */
  public static class FeedbackDetail {
    /**
     * Indexes 2, 4 and 7 use forInt; the marshaller writes them with writeInt and the Mapper reads
     * them with readInt.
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

    @Nullable
    final Integer feedbackId;

    @Nullable
    final String orderIdSAP;

    /**
     * Integer, not int: null means the response had no rating, and unboxing it throws
     * NullPointerException. No range check is made on the value.
     */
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
     * Twelve positional parameters mixing String and Integer. Adjacent parameters of the same type
     * can be swapped without a compile error.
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

    /**
     * Writes the twelve fields in index order; the three Integer fields go through writeInt.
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

    /**
     * Caches the text; Integer values print as plain numbers, for example "rating=4".
     */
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
     * Integer fields compare by value through Integer.equals, so two separately created Integer
     * objects holding 4 count as equal.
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
     * An Integer's hash is its value, so a rating of 4 adds 4 at its step while null adds 0. A
     * rating of 0 also adds 0, so null and 0 hash alike there, but equals still tells them apart.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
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
     * Scalar-only mapper. Each read method matches the kind declared at its index: readInt at 2, 4
     * and 7, and readString elsewhere.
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
        return new FeedbackDetail(__typename, responseMessage, feedbackId, orderIdSAP, rating,
          feedbackOption, feedbackComment, feedbackOptionId, diNo, sapCode, invoiceNumber, dispatchSource);
      }
    }
  }

  /**
   * Vehicle information for an order entry: type name, message, vehicle number, driver name and
   * mobile number as strings, plus an `isFav` Boolean.
   */
  public static class VehicleDetail {
    /**
     * Six entries; only index 5 is a Boolean, and the rest are strings.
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
     * Rejects a null type name and accepts null for the other five values.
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
     * Writes the five strings and then the Boolean, in index order.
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

    /**
     * Text is built once and includes every field.
     */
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
     * Compares six fields null-safely; a vehicle with `isFav` null does not equal one with `isFav`
     * FALSE.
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
     * Six steps from h = 1. At the last step `isFav` TRUE xors in 1231, FALSE xors in 1237 and
     * null xors in 0, so the three states yield different hashes when the other fields match.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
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
     * Scalar-only mapper that reads the six fields in index order.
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
   * Delivery information for an order entry: strings for dates, time slots, vehicle type, `diNo`
   * and `eta`, a `gpsenabled` Boolean, and a nested DeliveryAddress object.
   */
  public static class DeliveryDetails {
    /**
     * Index 8 is a Boolean and index 11 a nested object; the rest are strings. The Mapper needs a
     * child mapper only for index 11.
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
     * Nested object one level deeper; null when the response has no address for this delivery.
     */
    @Nullable
    final DeliveryAddress deliveryAddress;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Twelve positional parameters. The last one is the nested address, stored by reference.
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

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String responseMessage() {
      return this.responseMessage;
    }

    @Nullable
    public String orderIdSAP() {
      return this.orderIdSAP;
    }

    @Nullable
    public String deliveryRemarks() {
      return this.deliveryRemarks;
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
    public Boolean gpsenabled() {
      return this.gpsenabled;
    }

    @Nullable
    public String diNo() {
      return this.diNo;
    }

    @Nullable
    public String eta() {
      return this.eta;
    }

    @Nullable
    public DeliveryAddress deliveryAddress() {
      return this.deliveryAddress;
    }

    /**
     * Writes the scalar fields in index order, then the nested address last.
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
          // Null-checked so an absent address is written as null instead of being dereferenced.
          writer.writeObject($responseFields[11], deliveryAddress != null ? deliveryAddress.marshaller() : null);
        }
      };
    }

    /**
     * Includes the address's cached toString, so the first call also builds the address's text.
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
     * Equality descends into DeliveryAddress.equals, so two deliveries differing only in the
     * address's `pincode` are unequal.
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
     * The address's own hash feeds the last step, so a change anywhere in the address changes this
     * hash as well.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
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
     * Holds the single child mapper this type needs, for the address at index 11.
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
        // Reads the address through the shared DeliveryAddress mapper, one level below this
        // delivery object.
        final DeliveryAddress deliveryAddress = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<DeliveryAddress>() {
          @Override
          public DeliveryAddress read(ResponseReader reader) {
            return deliveryAddressFieldMapper.map(reader);
          }
        });
        // Arguments in constructor order, with the address last, matching index 11.
        return new DeliveryDetails(__typename, responseMessage, orderIdSAP, deliveryRemarks,
          deliveryDate, deliveryTimeSlot, deliveryTimeSlotId, deliveryVehicleType, gpsenabled, diNo,
          eta, deliveryAddress);
      }
    }
  }

  /**
   * Address for a delivery: type name, message, three address lines, city, state, contact name and
   * number, `pincode`, an Integer `addressId`, customer code, company name, state and city codes,
   * and a `fav` Boolean.
   */
  public static class DeliveryAddress {
    /**
     * Sixteen entries. Index 10 is an Integer, index 15 a Boolean and the rest strings; the
     * marshaller and Mapper follow these kinds.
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

    /**
     * Kept as a String rather than a number, so any leading zeros are preserved as received.
     */
    @Nullable
    final String pincode;

    /**
     * Integer, so null means absent. It is the only numeric field of this type.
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
     * Sixteen positional parameters, fourteen of them String. Misordered string arguments compile
     * without error, so follow the Mapper's call.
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

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String responseMessage() {
      return this.responseMessage;
    }

    @Nullable
    public String deliveryAddressLine1() {
      return this.deliveryAddressLine1;
    }

    @Nullable
    public String deliveryAddressLine2() {
      return this.deliveryAddressLine2;
    }

    @Nullable
    public String deliveryAddressLine3() {
      return this.deliveryAddressLine3;
    }

    @Nullable
    public String deliveryCity() {
      return this.deliveryCity;
    }

    @Nullable
    public String deliveryState() {
      return this.deliveryState;
    }

    @Nullable
    public String deliveryContactName() {
      return this.deliveryContactName;
    }

    @Nullable
    public String deliveryContactNumber() {
      return this.deliveryContactNumber;
    }

    @Nullable
    public String pincode() {
      return this.pincode;
    }

    @Nullable
    public Integer addressId() {
      return this.addressId;
    }

    @Nullable
    public String customerCode() {
      return this.customerCode;
    }

    @Nullable
    public String companyName() {
      return this.companyName;
    }

    @Nullable
    public String stateCode() {
      return this.stateCode;
    }

    @Nullable
    public String cityCode() {
      return this.cityCode;
    }

    @Nullable
    public Boolean fav() {
      return this.fav;
    }

    /**
     * Writes all sixteen fields in index order, with writeInt at 10 and writeBoolean at 15.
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
     * Text is built once and includes every address field.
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
     * Compares all sixteen fields null-safely and case-sensitively, so "Pune" and "PUNE" as
     * `deliveryCity` are unequal.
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
     * Sixteen steps of h = h * 1000003 ^ fieldHash. `addressId` 7 adds 7 at its step, and `fav`
     * FALSE adds 1237 at the final step.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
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
     * Scalar-only mapper; the DeliveryDetails mapper owns one instance and reuses it for each
     * delivery it reads.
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
        // readInt matches the forInt entry at index 10 and the writeInt call in the marshaller.
        final Integer addressId = reader.readInt($responseFields[10]);
        final String customerCode = reader.readString($responseFields[11]);
        final String companyName = reader.readString($responseFields[12]);
        final String stateCode = reader.readString($responseFields[13]);
        final String cityCode = reader.readString($responseFields[14]);
        final Boolean fav = reader.readBoolean($responseFields[15]);
        return new DeliveryAddress(__typename, responseMessage, deliveryAddressLine1, deliveryAddressLine2,
          deliveryAddressLine3, deliveryCity, deliveryState, deliveryContactName, deliveryContactNumber,
          pincode, addressId, customerCode, companyName, stateCode, cityCode, fav);
      }
    }
  }
}
