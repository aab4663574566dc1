/*
 * Defines a GraphQL query that takes one optional string variable, sapCode, and turns the response
 * into immutable nested value objects. A caller builds the query with the constructor or Builder,
 * which wraps sapCode in a Variables object; that object exposes the value as a map and writes it
 * out through its marshaller. For the response, responseFieldMapper hands out Data.Mapper, which
 * passes the nested object to GetOrderStatusOverview.Mapper, which in turn reads each list item
 * with OrderStatusOverviewVoList.Mapper. The marshallers walk the same tree in reverse, and each
 * value class caches its toString and hashCode in volatile fields after the first call.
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

public final class GetOrderStatusOverviewQuery implements Query<GetOrderStatusOverviewQuery.Data, GetOrderStatusOverviewQuery.Data, GetOrderStatusOverviewQuery.Variables> {
  /**
   * Every field selected here has a matching entry in one of the $responseFields arrays below, and
   * the mappers read values by those names. Adding or removing a field therefore means changing
   * the query text, the array, the constructor, the marshaller and the Mapper together.
   */
  public static final String OPERATION_DEFINITION = "query GetOrderStatusOverview($sapCode: String) {\n"
      + "  getOrderStatusOverview(sapCode: $sapCode) {\n"
      + "    __typename\n"
      + "    orderStatusOverviewVoList {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      orderId\n"
      + "      orderStatus\n"
      + "      orderQuantity\n"
      + "      shipmentToId\n"
      + "      vehicleNo\n"
      + "      driverMobileNo\n"
      + "      eta\n"
      + "      gpsStatus\n"
      + "      diNo\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The query uses no fragments, so the document sent is exactly the operation definition.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared instance whose name matches the operation name written in the query text.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetOrderStatusOverview";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every call to variables() returns the
   * same object.
   */
  private final GetOrderStatusOverviewQuery.Variables variables;

  /**
   * A null sapCode is accepted and still stored in the variables map as a null value.
   */
  public GetOrderStatusOverviewQuery(@Nullable String sapCode) {
    variables = new GetOrderStatusOverviewQuery.Variables(sapCode);
  }

  @Override
  public String operationId() {
    // A fixed identifier string that ignores the variables, so every instance of this query
    // reports the same id.
    return "675d9d693d292e57600e64a3545f1c01a674e73b276d8289b347ac8327173319";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetOrderStatusOverviewQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetOrderStatusOverviewQuery.Data> responseFieldMapper() {
    // A new Mapper is made on each call; its nested field mappers are created with it.
    return new GetOrderStatusOverviewQuery.Data.Mapper();
  }

  @Override
  public GetOrderStatusOverviewQuery.Data wrapData(GetOrderStatusOverviewQuery.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * A mutable helper. build() can be called more than once, and each call makes a new query from
   * the current sapCode, which is null if it was never set.
   */
  public static final class Builder {
    @Nullable
    private String sapCode;

    /**
     * Package-private, so code outside this package must obtain a Builder through builder().
     */
    Builder() {
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public GetOrderStatusOverviewQuery build() {
      return new GetOrderStatusOverviewQuery(sapCode);
    }
  }

  /**
   * Keeps sapCode both as a field and as an entry in an ordered map, so the typed accessor and the
   * generic valueMap() agree.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String sapCode;

    /**
     * LinkedHashMap keeps insertion order. The transient modifier leaves the map out of Java
     * serialization, although the sapCode field is still serialized.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String sapCode) {
      this.sapCode = sapCode;
      // The key is always put in the map, even when the value is null, so valueMap() always
      // contains "sapCode".
      this.valueMap.put("sapCode", sapCode);
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the same map rather than a copy, so callers cannot add or
      // change entries.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the value under the same name the query declares as $sapCode. A null value is
          // passed to the writer as is.
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One optional object field whose sapCode argument is bound to the operation variable named
     * sapCode, marked by kind "Variable", and not to a literal value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getOrderStatusOverview", "getOrderStatusOverview", new UnmodifiableMapBuilder<String, Object>(1)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final GetOrderStatusOverview getOrderStatusOverview;

    /**
     * The memo fields are volatile so other threads see them once set. Two threads racing may both
     * compute the value, but they get the same result because the data fields are final.
     */
    @Nullable private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because any int, including 0, can be a real hash and cannot mark
     * "not yet computed".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetOrderStatusOverview getOrderStatusOverview) {
      this.getOrderStatusOverview = getOrderStatusOverview;
    }

    @Nullable
    public GetOrderStatusOverview getOrderStatusOverview() {
      return getOrderStatusOverview;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the nested object is absent, null is written in place of a marshaller, so the
          // field comes out as null.
          writer.writeObject($responseFields[0], getOrderStatusOverview != null ? getOrderStatusOverview.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily on the first call and reused afterwards. This is sound only because the
      // wrapped object is final.
      if ($toString == null) {
        $toString = "Data{"
          + "getOrderStatusOverview=" + getOrderStatusOverview + "}";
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
        // Null-safe comparison: two Data objects that both lack the nested object are equal.
        return (this.getOrderStatusOverview == null) ? (that.getOrderStatusOverview == null) : this.getOrderStatusOverview.equals(that.getOrderStatusOverview);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null nested object the hash is 1 * 1000003, then XOR 0, giving 1000003. Otherwise
      // the nested object's hash is XORed into 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getOrderStatusOverview == null) ? 0 : getOrderStatusOverview.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetOrderStatusOverviewQuery.Data> {
      /**
       * Created once per Mapper and reused for every map() call on it.
       */
      final GetOrderStatusOverview.Mapper getOrderStatusOverviewFieldMapper = new GetOrderStatusOverview.Mapper();

      @Override
      public GetOrderStatusOverviewQuery.Data map(ResponseReader reader) {
        // The field is marked optional, so the result may be null. It is passed to the Data
        // constructor unchanged.
        final GetOrderStatusOverview getOrderStatusOverview = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetOrderStatusOverview>() {
          @Override
          public GetOrderStatusOverview read(ResponseReader reader) {
            return getOrderStatusOverviewFieldMapper.map(reader);
          }
        });
        return new GetOrderStatusOverviewQuery.Data(getOrderStatusOverview);
      }
    }
  }

  public static class GetOrderStatusOverview {
    /**
     * __typename is required (optional is false) and the list is optional. Index 0 and index 1 are
     * the positions the marshaller and the Mapper use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("orderStatusOverviewVoList", "orderStatusOverviewVoList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final List<OrderStatusOverviewVoList> orderStatusOverviewVoList;

    @Nullable private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetOrderStatusOverview(@Nonnull String __typename,
            @Nullable List<OrderStatusOverviewVoList> orderStatusOverviewVoList) {
      // Rejects a null typename, so every instance has one. equals and hashCode depend on this,
      // because they call methods on __typename without a null check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.orderStatusOverviewVoList = orderStatusOverviewVoList;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<OrderStatusOverviewVoList> orderStatusOverviewVoList() {
      // Returns the same list reference the constructor received, with no copy made here. Changing
      // that list after hashCode has been cached leaves the cached value out of date.
      return this.orderStatusOverviewVoList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null list is passed to the writer as is. Each element is cast to
          // OrderStatusOverviewVoList, so the list may only hold that type.
          writer.writeList($responseFields[1], orderStatusOverviewVoList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((OrderStatusOverviewVoList) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetOrderStatusOverview{"
          + "__typename=" + __typename + ", "
          + "orderStatusOverviewVoList=" + orderStatusOverviewVoList + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetOrderStatusOverview) {
        GetOrderStatusOverview that = (GetOrderStatusOverview) o;
        // __typename can be compared directly because the constructor forbids null. The list is
        // compared null-safely, using List.equals, which checks element by element in order.
        return this.__typename.equals(that.__typename)
         && (this.orderStatusOverviewVoList == null ? that.orderStatusOverviewVoList == null : this.orderStatusOverviewVoList.equals(that.orderStatusOverviewVoList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Fields are folded in declaration order, each step multiplying by 1000003 and then XORing
      // in a field hash. A null list adds 0, so the result is (1000003 XOR typename hash) *
      // 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (orderStatusOverviewVoList == null) ? 0 : orderStatusOverviewVoList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetOrderStatusOverview> {
      /**
       * Created once per Mapper and reused for every list element and every map() call.
       */
      final OrderStatusOverviewVoList.Mapper orderStatusOverviewVoListFieldMapper = new OrderStatusOverviewVoList.Mapper();

      @Override
      public GetOrderStatusOverview map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as a nested object and passed to the item mapper, so the
        // elements come out as fully built OrderStatusOverviewVoList instances.
        final List<OrderStatusOverviewVoList> orderStatusOverviewVoList = reader.readList($responseFields[1], new ResponseReader.ListReader<OrderStatusOverviewVoList>() {
          @Override
          public OrderStatusOverviewVoList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<OrderStatusOverviewVoList>() {
              @Override
              public OrderStatusOverviewVoList read(ResponseReader reader) {
                return orderStatusOverviewVoListFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetOrderStatusOverview(__typename, orderStatusOverviewVoList);
      }
    }
  }

  public static class OrderStatusOverviewVoList {
    /**
     * Eleven fields, read and written by array index. Index 0 is the required __typename, index 4
     * is the only double, and all the others are optional strings. Reordering this array breaks
     * the marshaller and the Mapper, which use fixed indexes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderId", "orderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderStatus", "orderStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("orderQuantity", "orderQuantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipmentToId", "shipmentToId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vehicleNo", "vehicleNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("driverMobileNo", "driverMobileNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("eta", "eta", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("gpsStatus", "gpsStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("diNo", "diNo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    @Nullable
    final String orderId;

    @Nullable
    final String orderStatus;

    /**
     * Boxed Double, so an absent value stays null and is not confused with 0.0.
     */
    @Nullable
    final Double orderQuantity;

    @Nullable
    final String shipmentToId;

    @Nullable
    final String vehicleNo;

    @Nullable
    final String driverMobileNo;

    @Nullable
    final String eta;

    @Nullable
    final String gpsStatus;

    @Nullable
    final String diNo;

    /**
     * The same lazy, volatile caching scheme as in the other value classes. All eleven data fields
     * are final, so the cached values never go stale.
     */
    @Nullable private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public OrderStatusOverviewVoList(@Nonnull String __typename, @Nullable String responseMessage,
              @Nullable String orderId, @Nullable String orderStatus, @Nullable Double orderQuantity,
              @Nullable String shipmentToId, @Nullable String vehicleNo, @Nullable String driverMobileNo,
              @Nullable String eta, @Nullable String gpsStatus, @Nullable String diNo) {
      // Only __typename is checked. The other ten values may each be null and are stored
      // unchanged.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.orderId = orderId;
      this.orderStatus = orderStatus;
      this.orderQuantity = orderQuantity;
      this.shipmentToId = shipmentToId;
      this.vehicleNo = vehicleNo;
      this.driverMobileNo = driverMobileNo;
      this.eta = eta;
      this.gpsStatus = gpsStatus;
      this.diNo = diNo;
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
    public String orderStatus() {
      return this.orderStatus;
    }

    @Nullable
    public Double orderQuantity() {
      return this.orderQuantity;
    }

    @Nullable
    public String shipmentToId() {
      return this.shipmentToId;
    }

    @Nullable
    public String vehicleNo() {
      return this.vehicleNo;
    }

    @Nullable
    public String driverMobileNo() {
      return this.driverMobileNo;
    }

    @Nullable
    public String eta() {
      return this.eta;
    }

    @Nullable
    public String gpsStatus() {
      return this.gpsStatus;
    }

    @Nullable
    public String diNo() {
      return this.diNo;
    }

    /**
     * Writes fields 0 to 10 in array order, each with the writer method matching its type. Only
     * orderQuantity uses writeDouble.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], orderId);
          writer.writeString($responseFields[3], orderStatus);
          writer.writeDouble($responseFields[4], orderQuantity);
          writer.writeString($responseFields[5], shipmentToId);
          writer.writeString($responseFields[6], vehicleNo);
          writer.writeString($responseFields[7], driverMobileNo);
          writer.writeString($responseFields[8], eta);
          writer.writeString($responseFields[9], gpsStatus);
          writer.writeString($responseFields[10], diNo);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OrderStatusOverviewVoList{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "orderId=" + orderId + ", "
          + "orderStatus=" + orderStatus + ", "
          + "orderQuantity=" + orderQuantity + ", "
          + "shipmentToId=" + shipmentToId + ", "
          + "vehicleNo=" + vehicleNo + ", "
          + "driverMobileNo=" + driverMobileNo + ", "
          + "eta=" + eta + ", "
          + "gpsStatus=" + gpsStatus + ", "
          + "diNo=" + diNo + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OrderStatusOverviewVoList) {
        OrderStatusOverviewVoList that = (OrderStatusOverviewVoList) o;
        // orderQuantity is compared with Double.equals. Two NaN values therefore count as equal,
        // while 0.0 and -0.0 do not, unlike the == operator.
        return this.__typename.equals(that.__typename)
         && (this.responseMessage == null ? that.responseMessage == null : this.responseMessage.equals(that.responseMessage))
         && (this.orderId == null ? that.orderId == null : this.orderId.equals(that.orderId))
         && (this.orderStatus == null ? that.orderStatus == null : this.orderStatus.equals(that.orderStatus))
         && (this.orderQuantity == null ? that.orderQuantity == null : this.orderQuantity.equals(that.orderQuantity))
         && (this.shipmentToId == null ? that.shipmentToId == null : this.shipmentToId.equals(that.shipmentToId))
         && (this.vehicleNo == null ? that.vehicleNo == null : this.vehicleNo.equals(that.vehicleNo))
         && (this.driverMobileNo == null ? that.driverMobileNo == null : this.driverMobileNo.equals(that.driverMobileNo))
         && (this.eta == null ? that.eta == null : this.eta.equals(that.eta))
         && (this.gpsStatus == null ? that.gpsStatus == null : this.gpsStatus.equals(that.gpsStatus))
         && (this.diNo == null ? that.diNo == null : this.diNo.equals(that.diNo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Eleven rounds of multiply by 1000003, then XOR, in field order, with null fields adding 0.
      // Swapping two fields in this sequence changes the hash even when their values are the same.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (orderId == null) ? 0 : orderId.hashCode();
        h *= 1000003;
        h ^= (orderStatus == null) ? 0 : orderStatus.hashCode();
        h *= 1000003;
        h ^= (orderQuantity == null) ? 0 : orderQuantity.hashCode();
        h *= 1000003;
        h ^= (shipmentToId == null) ? 0 : shipmentToId.hashCode();
        h *= 1000003;
        h ^= (vehicleNo == null) ? 0 : vehicleNo.hashCode();
        h *= 1000003;
        h ^= (driverMobileNo == null) ? 0 : driverMobileNo.hashCode();
        h *= 1000003;
        h ^= (eta == null) ? 0 : eta.hashCode();
        h *= 1000003;
        h ^= (gpsStatus == null) ? 0 : gpsStatus.hashCode();
        h *= 1000003;
        h ^= (diNo == null) ? 0 : diNo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state of its own. It reads each field by its index in $responseFields and passes
     * the values to the constructor in the same order.
     */
    public static final class Mapper implements ResponseFieldMapper<OrderStatusOverviewVoList> {
      @Override
      public OrderStatusOverviewVoList map(ResponseReader reader) {
        // A missing typename leaves this null, and the constructor then rejects it, so a response
        // item without __typename cannot be mapped.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String orderId = reader.readString($responseFields[2]);
        final String orderStatus = reader.readString($responseFields[3]);
        // Read as a boxed Double, so a null in the response stays null and is not turned into 0.0.
        final Double orderQuantity = reader.readDouble($responseFields[4]);
        final String shipmentToId = reader.readString($responseFields[5]);
        final String vehicleNo = reader.readString($responseFields[6]);
        final String driverMobileNo = reader.readString($responseFields[7]);
        final String eta = reader.readString($responseFields[8]);
        final String gpsStatus = reader.readString($responseFields[9]);
        final String diNo = reader.readString($responseFields[10]);
        // The argument order here must match the constructor's parameter order. Nine of the ten
        // nullable fields are Strings, so swapping two of them would still compile but put each
        // value in the wrong field.
        return new OrderStatusOverviewVoList(__typename, responseMessage, orderId, orderStatus, orderQuantity, shipmentToId, vehicleNo, driverMobileNo, eta, gpsStatus, diNo);
      }
    }
  }
}
