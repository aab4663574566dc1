/*
 * Defines a GraphQL query that fetches dispatched order details using three optional string
 * variables, and maps the response into immutable nested value objects. The query object holds the
 * operation text, a fixed id and name, and a Variables instance built by the constructor or the
 * Builder. Parsing starts at Data.Mapper, which reads the single root field and hands it to the
 * root type's mapper; that mapper in turn uses the Product and BpdContacts mappers for the list
 * and the nested object. Each value class keeps a static $responseFields table whose index order
 * its mapper and marshaller both follow. Each value class builds its toString and hashCode on
 * first use and caches them.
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
 * Data serves as both the raw and the wrapped result type, so wrapData has nothing to convert.
 * Variables carries the three query arguments.
 */
public final class GetBpdDispatchedOrderDetailsByOrderRefQuery implements Query<GetBpdDispatchedOrderDetailsByOrderRefQuery.Data, GetBpdDispatchedOrderDetailsByOrderRefQuery.Data, GetBpdDispatchedOrderDetailsByOrderRefQuery.Variables> {
  /**
   * Every object level selects __typename, which is why each value class has a required
   * __typename. Each other selected field has a matching entry in the $responseFields table of its
   * value class, and only fields listed there are read by the mappers.
   */
  public static final String OPERATION_DEFINITION = "query GetBpdDispatchedOrderDetailsByOrderRef($orderRefNo: String, $bpdCode: String, $invoiceNo: String) {\n"
      + "  getBpdDispatchedOrderDetailsByOrderRef(orderRefNo: $orderRefNo, bpdCode: $bpdCode, invoiceNo: $invoiceNo) {\n"
      + "    __typename\n"
      + "    products {\n"
      + "      __typename\n"
      + "      materialCode\n"
      + "      productName\n"
      + "      productSku\n"
      + "      quantity\n"
      + "    }\n"
      + "    plant\n"
      + "    orderId\n"
      + "    orderRefNo\n"
      + "    orderPlacedDate\n"
      + "    orderAckDate\n"
      + "    dispatchedDate\n"
      + "    specialInstruction\n"
      + "    addressLine1\n"
      + "    addressLine2\n"
      + "    addressLine3\n"
      + "    city\n"
      + "    contactName\n"
      + "    contactNo\n"
      + "    postalCode\n"
      + "    source\n"
      + "    bpdContacts {\n"
      + "      __typename\n"
      + "      plantCode\n"
      + "      contactType\n"
      + "      contactName\n"
      + "      mobileNumber1\n"
      + "      mobileNumber2\n"
      + "    }\n"
      + "    mode\n"
      + "  }\n"
      + "}";

  /**
   * The document is just the single operation definition, because the text uses no fragment
   * spreads that would need appending.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared instance is returned by name() for every query object. Its name must match the
   * operation name written in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetBpdDispatchedOrderDetailsByOrderRef";
    }
  };

  private final GetBpdDispatchedOrderDetailsByOrderRefQuery.Variables variables;

  /**
   * Any of the three arguments may be null. Each is passed straight to Variables, which records it
   * under its variable name even when it is null.
   */
  public GetBpdDispatchedOrderDetailsByOrderRefQuery(@Nullable String orderRefNo, @Nullable String bpdCode, @Nullable String invoiceNo) {
    variables = new GetBpdDispatchedOrderDetailsByOrderRefQuery.Variables(orderRefNo, bpdCode, invoiceNo);
  }

  @Override
  public String operationId() {
    // A constant that does not depend on the variables, so every instance of this query reports
    // the same id.
    return "4c8703e752fe18154d8a55e6fb87b1dab35eb03d3a978c400e041063b0cbf681";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetBpdDispatchedOrderDetailsByOrderRefQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetBpdDispatchedOrderDetailsByOrderRefQuery.Data> responseFieldMapper() {
    // Each call returns a new mapper. Its nested field mappers are created with it and reused for
    // each response it maps.
    return new GetBpdDispatchedOrderDetailsByOrderRefQuery.Data.Mapper();
  }

  @Override
  public GetBpdDispatchedOrderDetailsByOrderRefQuery.Data wrapData(GetBpdDispatchedOrderDetailsByOrderRefQuery.Data data) {
    // Returns its argument unchanged, because the data type and the wrapped type are the same
    // class.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * An alternative to the constructor. Setters can be called in any order, and any setter left
   * uncalled leaves its variable null.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields start null and are copied into a new query only when build() runs.
   */
  public static final class Builder {
    private @Nullable String orderRefNo;

    private @Nullable String bpdCode;

    private @Nullable String invoiceNo;

    Builder() {
    }

    public Builder orderRefNo(@Nullable String orderRefNo) {
      this.orderRefNo = orderRefNo;
      return this;
    }

    public Builder bpdCode(@Nullable String bpdCode) {
      this.bpdCode = bpdCode;
      return this;
    }

    public Builder invoiceNo(@Nullable String invoiceNo) {
      this.invoiceNo = invoiceNo;
      return this;
    }

    /**
     * build() can be called more than once. Each call makes a new query from the current field
     * values, and later setter calls do not reach queries that are already built.
     */
    public GetBpdDispatchedOrderDetailsByOrderRefQuery build() {
      return new GetBpdDispatchedOrderDetailsByOrderRefQuery(orderRefNo, bpdCode, invoiceNo);
    }
  }

  /**
   * Holds the three arguments twice: as fields for the typed getters, and in an insertion-ordered
   * map for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final @Nullable String orderRefNo;

    private final @Nullable String bpdCode;

    private final @Nullable String invoiceNo;

    /**
     * LinkedHashMap keeps the keys in insertion order: orderRefNo, bpdCode, invoiceNo. The field
     * is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String orderRefNo, @Nullable String bpdCode, @Nullable String invoiceNo) {
      this.orderRefNo = orderRefNo;
      this.bpdCode = bpdCode;
      this.invoiceNo = invoiceNo;
      // Each key is stored even when its value is null, so the map always has three entries. A
      // caller sees a null value rather than a missing key, because LinkedHashMap accepts null
      // values.
      this.valueMap.put("orderRefNo", orderRefNo);
      this.valueMap.put("bpdCode", bpdCode);
      this.valueMap.put("invoiceNo", invoiceNo);
    }

    public @Nullable String orderRefNo() {
      return orderRefNo;
    }

    public @Nullable String bpdCode() {
      return bpdCode;
    }

    public @Nullable String invoiceNo() {
      return invoiceNo;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view instead of the internal map. Callers cannot add, remove or
      // replace variables; such attempts throw UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // A new marshaller is created on each call. It writes the three arguments as strings under
      // the same names and in the same order as valueMap, passing null values through to
      // writeString.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("orderRefNo", orderRefNo);
          writer.writeString("bpdCode", bpdCode);
          writer.writeString("invoiceNo", invoiceNo);
        }
      };
    }
  }

  /**
   * The root of the response. It holds the one top-level field, which stays null when the response
   * carries no object for it.
   */
  public static class Data implements Operation.Data {
    /**
     * There is one entry, for the root field, and the true flag marks it optional. Each of the
     * three arguments is described as a reference to the variable of the same name (kind
     * "Variable") rather than a literal. The builder capacities of 3 and 2 equal the number of
     * puts made into each map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getBpdDispatchedOrderDetailsByOrderRef", "getBpdDispatchedOrderDetailsByOrderRef", new UnmodifiableMapBuilder<String, Object>(3)
        .put("orderRefNo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "orderRefNo")
        .build())
        .put("bpdCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "bpdCode")
        .build())
        .put("invoiceNo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "invoiceNo")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Set once in the constructor. Data.Mapper fills it from the response.
     */
    final @Nullable GetBpdDispatchedOrderDetailsByOrderRef getBpdDispatchedOrderDetailsByOrderRef;

    /**
     * Holds the result of toString; it stays null until the first call.
     */
    private volatile String $toString;

    /**
     * Holds the cached hash. It is meaningful only once $hashCodeMemoized is true.
     */
    private volatile int $hashCode;

    /**
     * Marks that $hashCode has been computed. It starts false, so the first hashCode call does the
     * work.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetBpdDispatchedOrderDetailsByOrderRef getBpdDispatchedOrderDetailsByOrderRef) {
      this.getBpdDispatchedOrderDetailsByOrderRef = getBpdDispatchedOrderDetailsByOrderRef;
    }

    public @Nullable GetBpdDispatchedOrderDetailsByOrderRef getBpdDispatchedOrderDetailsByOrderRef(
    ) {
      return this.getBpdDispatchedOrderDetailsByOrderRef;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the root is null, writeObject is given null instead of a marshaller, so the field
          // is written as null. Otherwise the root's own marshaller writes its fields.
          writer.writeObject($responseFields[0], getBpdDispatchedOrderDetailsByOrderRef != null ? getBpdDispatchedOrderDetailsByOrderRef.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built on the first call and the cached one is returned afterwards. The field
      // is final, so the cache stays in step with it. Two threads racing here may each build an
      // equal string.
      if ($toString == null) {
        $toString = "Data{"
          + "getBpdDispatchedOrderDetailsByOrderRef=" + getBpdDispatchedOrderDetailsByOrderRef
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
        // Two Data objects are equal when both roots are null, or when the roots are equal by
        // their own equals.
        return ((this.getBpdDispatchedOrderDetailsByOrderRef == null) ? (that.getBpdDispatchedOrderDetailsByOrderRef == null) : this.getBpdDispatchedOrderDetailsByOrderRef.equals(that.getBpdDispatchedOrderDetailsByOrderRef));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The root's hash is folded into a seed. h starts at 1, and multiplying by 1000003 gives
        // 1000003; XOR with a null root's 0 leaves 1000003 as the final hash.
        int h = 1;
        h *= 1000003;
        h ^= (getBpdDispatchedOrderDetailsByOrderRef == null) ? 0 : getBpdDispatchedOrderDetailsByOrderRef.hashCode();
        // $hashCode is written before the flag, and both fields are volatile. A thread that sees
        // the flag as true therefore also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused by every map call.
       */
      final GetBpdDispatchedOrderDetailsByOrderRef.Mapper getBpdDispatchedOrderDetailsByOrderRefFieldMapper = new GetBpdDispatchedOrderDetailsByOrderRef.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the root field described by $responseFields[0], handing the nested object's reader
        // to the root mapper to build its fields.
        final GetBpdDispatchedOrderDetailsByOrderRef getBpdDispatchedOrderDetailsByOrderRef = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetBpdDispatchedOrderDetailsByOrderRef>() {
          @Override
          public GetBpdDispatchedOrderDetailsByOrderRef read(ResponseReader reader) {
            return getBpdDispatchedOrderDetailsByOrderRefFieldMapper.map(reader);
          }
        });
        return new Data(getBpdDispatchedOrderDetailsByOrderRef);
      }
    }
  }

  /**
   * An immutable value for the root field. It holds order, date, address and contact strings, an
   * optional product list and one optional contact object.
   */
  public static class GetBpdDispatchedOrderDetailsByOrderRef {
    /**
     * The index order here is a contract: the marshaller writes and the mapper reads by these
     * indices. For example, index 1 is the products list, 17 is the bpdContacts object and 18 is
     * mode. Inserting a field shifts every later index in both. Only __typename is marked
     * non-optional (false).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("products", "products", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("plant", "plant", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderId", "orderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderRefNo", "orderRefNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderPlacedDate", "orderPlacedDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderAckDate", "orderAckDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dispatchedDate", "dispatchedDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("specialInstruction", "specialInstruction", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("addressLine1", "addressLine1", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("addressLine2", "addressLine2", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("addressLine3", "addressLine3", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contactName", "contactName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contactNo", "contactNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("postalCode", "postalCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("source", "source", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("bpdContacts", "bpdContacts", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mode", "mode", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The constructor guarantees this is non-null. equals and hashCode rely on that and call it
     * without a null check.
     */
    final @Nonnull String __typename;

    final @Nullable List<Product> products;

    final @Nullable String plant;

    final @Nullable String orderId;

    final @Nullable String orderRefNo;

    final @Nullable String orderPlacedDate;

    final @Nullable String orderAckDate;

    final @Nullable String dispatchedDate;

    final @Nullable String specialInstruction;

    final @Nullable String addressLine1;

    final @Nullable String addressLine2;

    final @Nullable String addressLine3;

    final @Nullable String city;

    final @Nullable String contactName;

    final @Nullable String contactNo;

    final @Nullable String postalCode;

    final @Nullable String source;

    final @Nullable BpdContacts bpdContacts;

    final @Nullable String mode;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Takes the 19 fields in the same order as $responseFields, and the mapper passes them in that
     * order.
     */
    public GetBpdDispatchedOrderDetailsByOrderRef(@Nonnull String __typename,
        @Nullable List<Product> products, @Nullable String plant, @Nullable String orderId,
        @Nullable String orderRefNo, @Nullable String orderPlacedDate,
        @Nullable String orderAckDate, @Nullable String dispatchedDate,
        @Nullable String specialInstruction, @Nullable String addressLine1,
        @Nullable String addressLine2, @Nullable String addressLine3, @Nullable String city,
        @Nullable String contactName, @Nullable String contactNo, @Nullable String postalCode,
        @Nullable String source, @Nullable BpdContacts bpdContacts, @Nullable String mode) {
      // Utils.checkNotNull rejects a null __typename with the message "__typename == null", so a
      // response without it fails while the object is built. The other fields are stored as given,
      // nulls included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // The list reference passed in is the one stored.
      this.products = products;
      this.plant = plant;
      this.orderId = orderId;
      this.orderRefNo = orderRefNo;
      this.orderPlacedDate = orderPlacedDate;
      this.orderAckDate = orderAckDate;
      this.dispatchedDate = dispatchedDate;
      this.specialInstruction = specialInstruction;
      this.addressLine1 = addressLine1;
      this.addressLine2 = addressLine2;
      this.addressLine3 = addressLine3;
      this.city = city;
      this.contactName = contactName;
      this.contactNo = contactNo;
      this.postalCode = postalCode;
      this.source = source;
      this.bpdContacts = bpdContacts;
      this.mode = mode;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable List<Product> products() {
      return this.products;
    }

    public @Nullable String plant() {
      return this.plant;
    }

    public @Nullable String orderId() {
      return this.orderId;
    }

    public @Nullable String orderRefNo() {
      return this.orderRefNo;
    }

    public @Nullable String orderPlacedDate() {
      return this.orderPlacedDate;
    }

    public @Nullable String orderAckDate() {
      return this.orderAckDate;
    }

    public @Nullable String dispatchedDate() {
      return this.dispatchedDate;
    }

    public @Nullable String specialInstruction() {
      return this.specialInstruction;
    }

    public @Nullable String addressLine1() {
      return this.addressLine1;
    }

    public @Nullable String addressLine2() {
      return this.addressLine2;
    }

    public @Nullable String addressLine3() {
      return this.addressLine3;
    }

    public @Nullable String city() {
      return this.city;
    }

    public @Nullable String contactName() {
      return this.contactName;
    }

    public @Nullable String contactNo() {
      return this.contactNo;
    }

    public @Nullable String postalCode() {
      return this.postalCode;
    }

    public @Nullable String source() {
      return this.source;
    }

    public @Nullable BpdContacts bpdContacts() {
      return this.bpdContacts;
    }

    public @Nullable String mode() {
      return this.mode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in index order, from 0 through 18, matching the order the mapper
          // reads them.
          writer.writeString($responseFields[0], __typename);
          // writeList walks the products with this ListWriter. Each element is cast to Product and
          // written by its own marshaller, so the list must hold only Product instances.
          writer.writeList($responseFields[1], products, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Product) value).marshaller());
            }
          });
          writer.writeString($responseFields[2], plant);
          writer.writeString($responseFields[3], orderId);
          writer.writeString($responseFields[4], orderRefNo);
          writer.writeString($responseFields[5], orderPlacedDate);
          writer.writeString($responseFields[6], orderAckDate);
          writer.writeString($responseFields[7], dispatchedDate);
          writer.writeString($responseFields[8], specialInstruction);
          writer.writeString($responseFields[9], addressLine1);
          writer.writeString($responseFields[10], addressLine2);
          writer.writeString($responseFields[11], addressLine3);
          writer.writeString($responseFields[12], city);
          writer.writeString($responseFields[13], contactName);
          writer.writeString($responseFields[14], contactNo);
          writer.writeString($responseFields[15], postalCode);
          writer.writeString($responseFields[16], source);
          // A null bpdContacts is written as a null object, not skipped. Otherwise the contact's
          // own marshaller writes its six fields.
          writer.writeObject($responseFields[17], bpdContacts != null ? bpdContacts.marshaller() : null);
          writer.writeString($responseFields[18], mode);
        }
      };
    }

    @Override
    public String toString() {
      // Nested values appear through their own toString. The list prints its Product strings and
      // bpdContacts prints its BpdContacts string, so one call can build a long string, which is
      // then cached.
      if ($toString == null) {
        $toString = "GetBpdDispatchedOrderDetailsByOrderRef{"
          + "__typename=" + __typename + ", "
          + "products=" + products + ", "
          + "plant=" + plant + ", "
          + "orderId=" + orderId + ", "
          + "orderRefNo=" + orderRefNo + ", "
          + "orderPlacedDate=" + orderPlacedDate + ", "
          + "orderAckDate=" + orderAckDate + ", "
          + "dispatchedDate=" + dispatchedDate + ", "
          + "specialInstruction=" + specialInstruction + ", "
          + "addressLine1=" + addressLine1 + ", "
          + "addressLine2=" + addressLine2 + ", "
          + "addressLine3=" + addressLine3 + ", "
          + "city=" + city + ", "
          + "contactName=" + contactName + ", "
          + "contactNo=" + contactNo + ", "
          + "postalCode=" + postalCode + ", "
          + "source=" + source + ", "
          + "bpdContacts=" + bpdContacts + ", "
          + "mode=" + mode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetBpdDispatchedOrderDetailsByOrderRef) {
        GetBpdDispatchedOrderDetailsByOrderRef that = (GetBpdDispatchedOrderDetailsByOrderRef) o;
        // __typename uses plain equals, which the constructor's non-null check makes possible.
        // Every other field is compared null-safely. products uses List.equals, which matches
        // element by element in order using Product.equals.
        return this.__typename.equals(that.__typename)
         && ((this.products == null) ? (that.products == null) : this.products.equals(that.products))
         && ((this.plant == null) ? (that.plant == null) : this.plant.equals(that.plant))
         && ((this.orderId == null) ? (that.orderId == null) : this.orderId.equals(that.orderId))
         && ((this.orderRefNo == null) ? (that.orderRefNo == null) : this.orderRefNo.equals(that.orderRefNo))
         && ((this.orderPlacedDate == null) ? (that.orderPlacedDate == null) : this.orderPlacedDate.equals(that.orderPlacedDate))
         && ((this.orderAckDate == null) ? (that.orderAckDate == null) : this.orderAckDate.equals(that.orderAckDate))
         && ((this.dispatchedDate == null) ? (that.dispatchedDate == null) : this.dispatchedDate.equals(that.dispatchedDate))
         && ((this.specialInstruction == null) ? (that.specialInstruction == null) : this.specialInstruction.equals(that.specialInstruction))
         && ((this.addressLine1 == null) ? (that.addressLine1 == null) : this.addressLine1.equals(that.addressLine1))
         && ((this.addressLine2 == null) ? (that.addressLine2 == null) : this.addressLine2.equals(that.addressLine2))
         && ((this.addressLine3 == null) ? (that.addressLine3 == null) : this.addressLine3.equals(that.addressLine3))
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
         && ((this.contactName == null) ? (that.contactName == null) : this.contactName.equals(that.contactName))
         && ((this.contactNo == null) ? (that.contactNo == null) : this.contactNo.equals(that.contactNo))
         && ((this.postalCode == null) ? (that.postalCode == null) : this.postalCode.equals(that.postalCode))
         && ((this.source == null) ? (that.source == null) : this.source.equals(that.source))
         && ((this.bpdContacts == null) ? (that.bpdContacts == null) : this.bpdContacts.equals(that.bpdContacts))
         && ((this.mode == null) ? (that.mode == null) : this.mode.equals(that.mode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds the 19 fields in declaration order. Before each field, h is multiplied by 1000003
        // and then XORed with that field's hash, or with 0 for null. int overflow wraps, so the
        // result can be any int, negative ones included.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (products == null) ? 0 : products.hashCode();
        h *= 1000003;
        h ^= (plant == null) ? 0 : plant.hashCode();
        h *= 1000003;
        h ^= (orderId == null) ? 0 : orderId.hashCode();
        h *= 1000003;
        h ^= (orderRefNo == null) ? 0 : orderRefNo.hashCode();
        h *= 1000003;
        h ^= (orderPlacedDate == null) ? 0 : orderPlacedDate.hashCode();
        h *= 1000003;
        h ^= (orderAckDate == null) ? 0 : orderAckDate.hashCode();
        h *= 1000003;
        h ^= (dispatchedDate == null) ? 0 : dispatchedDate.hashCode();
        h *= 1000003;
        h ^= (specialInstruction == null) ? 0 : specialInstruction.hashCode();
        h *= 1000003;
        h ^= (addressLine1 == null) ? 0 : addressLine1.hashCode();
        h *= 1000003;
        h ^= (addressLine2 == null) ? 0 : addressLine2.hashCode();
        h *= 1000003;
        h ^= (addressLine3 == null) ? 0 : addressLine3.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (contactName == null) ? 0 : contactName.hashCode();
        h *= 1000003;
        h ^= (contactNo == null) ? 0 : contactNo.hashCode();
        h *= 1000003;
        h ^= (postalCode == null) ? 0 : postalCode.hashCode();
        h *= 1000003;
        h ^= (source == null) ? 0 : source.hashCode();
        h *= 1000003;
        h ^= (bpdContacts == null) ? 0 : bpdContacts.hashCode();
        h *= 1000003;
        h ^= (mode == null) ? 0 : mode.hashCode();
        // As in Data, the hash is stored before the volatile flag is set, so readers who see the
        // flag also see the value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetBpdDispatchedOrderDetailsByOrderRef> {
      /**
       * Both nested mappers are created once per Mapper and reused for each list element and
       * contact object read.
       */
      final Product.Mapper productFieldMapper = new Product.Mapper();

      final BpdContacts.Mapper bpdContactsFieldMapper = new BpdContacts.Mapper();

      @Override
      public GetBpdDispatchedOrderDetailsByOrderRef map(ResponseReader reader) {
        // Fields are read in the same order as $responseFields. If __typename comes back null, the
        // constructor call at the end fails.
        final String __typename = reader.readString($responseFields[0]);
        // For each list item, listItemReader.readObject hands that item's reader to
        // productFieldMapper, so every element becomes a Product.
        final List<Product> products = reader.readList($responseFields[1], new ResponseReader.ListReader<Product>() {
          @Override
          public Product read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Product>() {
              @Override
              public Product read(ResponseReader reader) {
                return productFieldMapper.map(reader);
              }
            });
          }
        });
        final String plant = reader.readString($responseFields[2]);
        final String orderId = reader.readString($responseFields[3]);
        final String orderRefNo = reader.readString($responseFields[4]);
        final String orderPlacedDate = reader.readString($responseFields[5]);
        final String orderAckDate = reader.readString($responseFields[6]);
        final String dispatchedDate = reader.readString($responseFields[7]);
        final String specialInstruction = reader.readString($responseFields[8]);
        final String addressLine1 = reader.readString($responseFields[9]);
        final String addressLine2 = reader.readString($responseFields[10]);
        final String addressLine3 = reader.readString($responseFields[11]);
        final String city = reader.readString($responseFields[12]);
        final String contactName = reader.readString($responseFields[13]);
        final String contactNo = reader.readString($responseFields[14]);
        final String postalCode = reader.readString($responseFields[15]);
        final String source = reader.readString($responseFields[16]);
        // bpdContacts is a single object, not a list, so it is read with readObject and built by
        // bpdContactsFieldMapper.
        final BpdContacts bpdContacts = reader.readObject($responseFields[17], new ResponseReader.ObjectReader<BpdContacts>() {
          @Override
          public BpdContacts read(ResponseReader reader) {
            return bpdContactsFieldMapper.map(reader);
          }
        });
        final String mode = reader.readString($responseFields[18]);
        // The arguments must follow the constructor's parameter order. Most are Strings in a row,
        // so swapping two of them would still compile but store the values in the wrong fields.
        return new GetBpdDispatchedOrderDetailsByOrderRef(__typename, products, plant, orderId, orderRefNo, orderPlacedDate, orderAckDate, dispatchedDate, specialInstruction, addressLine1, addressLine2, addressLine3, city, contactName, contactNo, postalCode, source, bpdContacts, mode);
      }
    }
  }

  /**
   * One line item of the order. It has a required __typename, three optional strings and an
   * optional integer quantity.
   */
  public static class Product {
    /**
     * quantity is declared with forInt, so the mapper reads it with readInt and the marshaller
     * writes it with writeInt. Both use index 4.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("materialCode", "materialCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productName", "productName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productSku", "productSku", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("quantity", "quantity", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String materialCode;

    final @Nullable String productName;

    final @Nullable String productSku;

    /**
     * A boxed Integer, so a missing quantity stays null rather than turning into 0.
     */
    final @Nullable Integer quantity;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Product(@Nonnull String __typename, @Nullable String materialCode,
        @Nullable String productName, @Nullable String productSku, @Nullable Integer quantity) {
      // The same non-null rule as the root type. A product without __typename cannot be built.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.materialCode = materialCode;
      this.productName = productName;
      this.productSku = productSku;
      this.quantity = quantity;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String materialCode() {
      return this.materialCode;
    }

    public @Nullable String productName() {
      return this.productName;
    }

    public @Nullable String productSku() {
      return this.productSku;
    }

    public @Nullable Integer quantity() {
      return this.quantity;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], materialCode);
          writer.writeString($responseFields[2], productName);
          writer.writeString($responseFields[3], productSku);
          // The boxed value goes to writeInt as is, so a null quantity is written as null.
          writer.writeInt($responseFields[4], quantity);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and cached; the fields are final, so the cached text matches them.
        $toString = "Product{"
          + "__typename=" + __typename + ", "
          + "materialCode=" + materialCode + ", "
          + "productName=" + productName + ", "
          + "productSku=" + productSku + ", "
          + "quantity=" + quantity
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Product) {
        Product that = (Product) o;
        // quantity is compared with Integer.equals, so two boxed values of 5 are equal even when
        // they are different objects. Null matches only null.
        return this.__typename.equals(that.__typename)
         && ((this.materialCode == null) ? (that.materialCode == null) : this.materialCode.equals(that.materialCode))
         && ((this.productName == null) ? (that.productName == null) : this.productName.equals(that.productName))
         && ((this.productSku == null) ? (that.productSku == null) : this.productSku.equals(that.productSku))
         && ((this.quantity == null) ? (that.quantity == null) : this.quantity.equals(that.quantity));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // For a product whose only non-null field is __typename with hash t, h becomes 1000003 ^
        // t. It is then multiplied by 1000003 four more times, and each null field adds XOR 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (materialCode == null) ? 0 : materialCode.hashCode();
        h *= 1000003;
        h ^= (productName == null) ? 0 : productName.hashCode();
        h *= 1000003;
        h ^= (productSku == null) ? 0 : productSku.hashCode();
        h *= 1000003;
        h ^= (quantity == null) ? 0 : quantity.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state and has no nested objects, so one instance can map any number of products.
     */
    public static final class Mapper implements ResponseFieldMapper<Product> {
      @Override
      public Product map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String materialCode = reader.readString($responseFields[1]);
        final String productName = reader.readString($responseFields[2]);
        final String productSku = reader.readString($responseFields[3]);
        // readInt returns a boxed Integer, which lets an absent quantity reach the constructor as
        // null.
        final Integer quantity = reader.readInt($responseFields[4]);
        return new Product(__typename, materialCode, productName, productSku, quantity);
      }
    }
  }

  /**
   * A single contact object with a required __typename and five optional strings: plant code,
   * contact type, name and two mobile numbers.
   */
  public static class BpdContacts {
    /**
     * Six entries in index order, 0 through 5. Only __typename, marked false, is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("plantCode", "plantCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contactType", "contactType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contactName", "contactName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobileNumber1", "mobileNumber1", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobileNumber2", "mobileNumber2", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String plantCode;

    final @Nullable String contactType;

    final @Nullable String contactName;

    final @Nullable String mobileNumber1;

    final @Nullable String mobileNumber2;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public BpdContacts(@Nonnull String __typename, @Nullable String plantCode,
        @Nullable String contactType, @Nullable String contactName,
        @Nullable String mobileNumber1, @Nullable String mobileNumber2) {
      // Rejects a null __typename in the same way as the other value classes. The remaining fields
      // may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.plantCode = plantCode;
      this.contactType = contactType;
      this.contactName = contactName;
      this.mobileNumber1 = mobileNumber1;
      this.mobileNumber2 = mobileNumber2;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String plantCode() {
      return this.plantCode;
    }

    public @Nullable String contactType() {
      return this.contactType;
    }

    public @Nullable String contactName() {
      return this.contactName;
    }

    public @Nullable String mobileNumber1() {
      return this.mobileNumber1;
    }

    public @Nullable String mobileNumber2() {
      return this.mobileNumber2;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the six fields in index order, matching the mapper's reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], plantCode);
          writer.writeString($responseFields[2], contactType);
          writer.writeString($responseFields[3], contactName);
          writer.writeString($responseFields[4], mobileNumber1);
          writer.writeString($responseFields[5], mobileNumber2);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached after the first build, in the same way as the other value classes.
        $toString = "BpdContacts{"
          + "__typename=" + __typename + ", "
          + "plantCode=" + plantCode + ", "
          + "contactType=" + contactType + ", "
          + "contactName=" + contactName + ", "
          + "mobileNumber1=" + mobileNumber1 + ", "
          + "mobileNumber2=" + mobileNumber2
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BpdContacts) {
        BpdContacts that = (BpdContacts) o;
        // __typename is compared directly. The five optional strings each count as equal when both
        // are null or when String.equals holds.
        return this.__typename.equals(that.__typename)
         && ((this.plantCode == null) ? (that.plantCode == null) : this.plantCode.equals(that.plantCode))
         && ((this.contactType == null) ? (that.contactType == null) : this.contactType.equals(that.contactType))
         && ((this.contactName == null) ? (that.contactName == null) : this.contactName.equals(that.contactName))
         && ((this.mobileNumber1 == null) ? (that.mobileNumber1 == null) : this.mobileNumber1.equals(that.mobileNumber1))
         && ((this.mobileNumber2 == null) ? (that.mobileNumber2 == null) : this.mobileNumber2.equals(that.mobileNumber2));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Uses the same multiply-by-1000003-then-XOR fold over the six fields in declaration
        // order, with 0 standing in for each null field.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (plantCode == null) ? 0 : plantCode.hashCode();
        h *= 1000003;
        h ^= (contactType == null) ? 0 : contactType.hashCode();
        h *= 1000003;
        h ^= (contactName == null) ? 0 : contactName.hashCode();
        h *= 1000003;
        h ^= (mobileNumber1 == null) ? 0 : mobileNumber1.hashCode();
        h *= 1000003;
        h ^= (mobileNumber2 == null) ? 0 : mobileNumber2.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state and has no nested readers. It only reads flat string fields.
     */
    public static final class Mapper implements ResponseFieldMapper<BpdContacts> {
      @Override
      public BpdContacts map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String plantCode = reader.readString($responseFields[1]);
        final String contactType = reader.readString($responseFields[2]);
        final String contactName = reader.readString($responseFields[3]);
        final String mobileNumber1 = reader.readString($responseFields[4]);
        final String mobileNumber2 = reader.readString($responseFields[5]);
        // The arguments follow the constructor's order. Because all six are Strings, the compiler
        // would not catch two of them swapped.
        return new BpdContacts(__typename, plantCode, contactType, contactName, mobileNumber1, mobileNumber2);
      }
    }
  }
}
