/*
 * Defines a GraphQL query that fetches one ongoing-order record by order reference, bpd code and
 * material code, and turns the response into immutable Java objects. A caller makes the query
 * through the constructor or the Builder, and the three optional strings are stored in Variables.
 * Variables exposes them both as a name-to-value map and as a marshaller that writes them as
 * strings. The Apollo client sends queryDocument() with those variables, then uses
 * responseFieldMapper() to get a Data.Mapper, which reads the single top-level object and hands
 * its fields to the nested Mapper. Each $responseFields array fixes the names and index order that
 * reading (Mapper) and writing (marshaller) share, and Data and the nested record both cache
 * toString and hashCode after their first use.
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

public final class GetBpdOnGoingOrderDetailsByOrderRefQuery implements Query<GetBpdOnGoingOrderDetailsByOrderRefQuery.Data, GetBpdOnGoingOrderDetailsByOrderRefQuery.Data, GetBpdOnGoingOrderDetailsByOrderRefQuery.Variables> {
  /**
   * The selection set here must list the same fields as the nested $responseFields array. A field
   * added here but not there is requested from the server but never read into the Java object. A
   * field added only there would be read from a response that was not asked to contain it.
   */
  public static final String OPERATION_DEFINITION = "query GetBpdOnGoingOrderDetailsByOrderRef($orderRefNo: String, $bpdCode: String, $materialCode: String) {\n"
      + "  getBpdOnGoingOrderDetailsByOrderRef(orderRefNo: $orderRefNo, bpdCode: $bpdCode, materialCode: $materialCode) {\n"
      + "    __typename\n"
      + "    bpdCode\n"
      + "    productName\n"
      + "    productSku\n"
      + "    quantity\n"
      + "    materialCode\n"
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
      + "    mode\n"
      + "  }\n"
      + "}";

  /**
   * queryDocument() returns this string, so the text sent is exactly OPERATION_DEFINITION with
   * nothing appended.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Returned by name(). The value is kept equal to the operation name written after the query
   * keyword in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetBpdOnGoingOrderDetailsByOrderRef";
    }
  };

  /**
   * Set once in the constructor and never replaced, so one query instance always runs with the
   * same arguments and can be executed again.
   */
  private final GetBpdOnGoingOrderDetailsByOrderRefQuery.Variables variables;

  /**
   * Any of the three arguments may be null. Nulls are still stored under their names rather than
   * dropped: new query("R1", null, null) gives a valueMap of {orderRefNo=R1, bpdCode=null,
   * materialCode=null}.
   */
  public GetBpdOnGoingOrderDetailsByOrderRefQuery(@Nullable String orderRefNo,
      @Nullable String bpdCode, @Nullable String materialCode) {
    variables = new GetBpdOnGoingOrderDetailsByOrderRefQuery.Variables(orderRefNo, bpdCode, materialCode);
  }

  @Override
  public String operationId() {
    // This is a fixed constant, so every instance returns the same identifier whatever its
    // variables are.
    return "768a39c64bed38c4bf06d98b8f42dd5d5c7680366a2833c37bbe305967468af5";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetBpdOnGoingOrderDetailsByOrderRefQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetBpdOnGoingOrderDetailsByOrderRefQuery.Data> responseFieldMapper() {
    // A new mapper is returned on each call. It keeps no state from one response to the next
    // beyond its reusable nested mapper.
    return new GetBpdOnGoingOrderDetailsByOrderRefQuery.Data.Mapper();
  }

  @Override
  public GetBpdOnGoingOrderDetailsByOrderRefQuery.Data wrapData(GetBpdOnGoingOrderDetailsByOrderRefQuery.Data data) {
    return data;
  }

  /**
   * An alternative to the constructor. Any variable the caller never sets stays null.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Collects any subset of the three variables in any order. build() passes them to the public
   * constructor, so both ways of creating the query yield the same Variables.
   */
  public static final class Builder {
    private @Nullable String orderRefNo;

    private @Nullable String bpdCode;

    private @Nullable String materialCode;

    /**
     * Package-private, so code outside this package starts from builder().
     */
    Builder() {
    }

    /**
     * Each setter returns this so calls can be chained. Calling a setter twice keeps the last
     * value.
     */
    public Builder orderRefNo(@Nullable String orderRefNo) {
      this.orderRefNo = orderRefNo;
      return this;
    }

    public Builder bpdCode(@Nullable String bpdCode) {
      this.bpdCode = bpdCode;
      return this;
    }

    public Builder materialCode(@Nullable String materialCode) {
      this.materialCode = materialCode;
      return this;
    }

    /**
     * Can be called repeatedly. Each call makes a new query from the current values, and later
     * setter calls do not change queries that were already built.
     */
    public GetBpdOnGoingOrderDetailsByOrderRefQuery build() {
      return new GetBpdOnGoingOrderDetailsByOrderRefQuery(orderRefNo, bpdCode, materialCode);
    }
  }

  /**
   * Holds the three arguments in two forms: as fields, read by the accessors and the marshaller,
   * and as entries in valueMap.
   */
  public static final class Variables extends Operation.Variables {
    private final @Nullable String orderRefNo;

    private final @Nullable String bpdCode;

    private final @Nullable String materialCode;

    /**
     * LinkedHashMap keeps insertion order, so iterating valueMap() yields orderRefNo, bpdCode,
     * materialCode, which is the order of the variable declarations in the query. Marked
     * transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String orderRefNo, @Nullable String bpdCode,
        @Nullable String materialCode) {
      this.orderRefNo = orderRefNo;
      this.bpdCode = bpdCode;
      this.materialCode = materialCode;
      // LinkedHashMap accepts null values, so a variable the caller left out is still present as a
      // key, mapped to null.
      this.valueMap.put("orderRefNo", orderRefNo);
      this.valueMap.put("bpdCode", bpdCode);
      this.valueMap.put("materialCode", materialCode);
    }

    public @Nullable String orderRefNo() {
      return orderRefNo;
    }

    public @Nullable String bpdCode() {
      return bpdCode;
    }

    public @Nullable String materialCode() {
      return materialCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the live map in a read-only view, so callers cannot add or change variables through
      // it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes each variable with writeString under the same name as the matching $ variable in
      // the query text. Null values are passed to the writer as they are.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("orderRefNo", orderRefNo);
          writer.writeString("bpdCode", bpdCode);
          writer.writeString("materialCode", materialCode);
        }
      };
    }
  }

  /**
   * The root of the response. It holds one nullable value for the single top-level field the query
   * selects.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getBpdOnGoingOrderDetailsByOrderRef", "getBpdOnGoingOrderDetailsByOrderRef", new UnmodifiableMapBuilder<String, Object>(3)
        .put("orderRefNo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "orderRefNo")
        .build())
        .put("bpdCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "bpdCode")
        .build())
        .put("materialCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "materialCode")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries null for getBpdOnGoingOrderDetailsByOrderRef.
     */
    final @Nullable GetBpdOnGoingOrderDetailsByOrderRef getBpdOnGoingOrderDetailsByOrderRef;

    /**
     * Volatile so that a string cached by one thread is seen by others. Because every field is
     * final, two threads racing here just build the same string twice.
     */
    private volatile String $toString;

    /**
     * The cached hash. It is only meaningful once $hashCodeMemoized is true.
     */
    private volatile int $hashCode;

    /**
     * Set only after $hashCode has been stored. See hashCode() for why this order matters.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetBpdOnGoingOrderDetailsByOrderRef getBpdOnGoingOrderDetailsByOrderRef) {
      this.getBpdOnGoingOrderDetailsByOrderRef = getBpdOnGoingOrderDetailsByOrderRef;
    }

    public @Nullable GetBpdOnGoingOrderDetailsByOrderRef getBpdOnGoingOrderDetailsByOrderRef() {
      return this.getBpdOnGoingOrderDetailsByOrderRef;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the nested object is null, a null marshaller is passed, so the writer records the
          // field as null rather than calling into a missing object.
          writer.writeObject($responseFields[0], getBpdOnGoingOrderDetailsByOrderRef != null ? getBpdOnGoingOrderDetailsByOrderRef.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and then reused. The object cannot change after construction, so the
      // cached text never goes stale.
      if ($toString == null) {
        $toString = "Data{"
          + "getBpdOnGoingOrderDetailsByOrderRef=" + getBpdOnGoingOrderDetailsByOrderRef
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
        // Null-safe comparison of the single field: two Data objects are equal when both children
        // are null or the children are equal by value.
        return ((this.getBpdOnGoingOrderDetailsByOrderRef == null) ? (that.getBpdOnGoingOrderDetailsByOrderRef == null) : this.getBpdOnGoingOrderDetailsByOrderRef.equals(that.getBpdOnGoingOrderDetailsByOrderRef));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003, then XORs in the child's hash. With a null child the
      // result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getBpdOnGoingOrderDetailsByOrderRef == null) ? 0 : getBpdOnGoingOrderDetailsByOrderRef.hashCode();
        // $hashCode is stored before the flag is set. Since both are volatile, a thread that reads
        // the flag as true also sees the stored hash. Swapping these two lines could let a reader
        // return the default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused by every map call.
       */
      final GetBpdOnGoingOrderDetailsByOrderRef.Mapper getBpdOnGoingOrderDetailsByOrderRefFieldMapper = new GetBpdOnGoingOrderDetailsByOrderRef.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the nested object through the ObjectReader, which delegates to the shared field
        // mapper. The result may be null and goes to the Data constructor as it is.
        final GetBpdOnGoingOrderDetailsByOrderRef getBpdOnGoingOrderDetailsByOrderRef = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetBpdOnGoingOrderDetailsByOrderRef>() {
          @Override
          public GetBpdOnGoingOrderDetailsByOrderRef read(ResponseReader reader) {
            return getBpdOnGoingOrderDetailsByOrderRefFieldMapper.map(reader);
          }
        });
        return new Data(getBpdOnGoingOrderDetailsByOrderRef);
      }
    }
  }

  /**
   * A flat, immutable record of one order's details. Only __typename is required, and every other
   * value may be null.
   */
  public static class GetBpdOnGoingOrderDetailsByOrderRef {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bpdCode", "bpdCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productName", "productName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productSku", "productSku", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("quantity", "quantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("materialCode", "materialCode", null, true, Collections.<ResponseField.Condition>emptyList()),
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
      ResponseField.forString("mode", "mode", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The only non-null field. The constructor rejects null here.
     */
    final @Nonnull String __typename;

    final @Nullable String bpdCode;

    final @Nullable String productName;

    final @Nullable String productSku;

    /**
     * Integer rather than int, so a missing quantity stays null instead of turning into 0.
     */
    final @Nullable Integer quantity;

    final @Nullable String materialCode;

    final @Nullable String orderId;

    final @Nullable String orderRefNo;

    /**
     * Date values are kept as the raw strings from the response. No parsing happens in this class.
     */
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

    final @Nullable String mode;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Parameter order must match the call in Mapper.map. Nineteen of the twenty parameters are
     * Strings, so swapping two of them would still compile but silently mix up the fields.
     */
    public GetBpdOnGoingOrderDetailsByOrderRef(@Nonnull String __typename,
        @Nullable String bpdCode, @Nullable String productName, @Nullable String productSku,
        @Nullable Integer quantity, @Nullable String materialCode, @Nullable String orderId,
        @Nullable String orderRefNo, @Nullable String orderPlacedDate,
        @Nullable String orderAckDate, @Nullable String dispatchedDate,
        @Nullable String specialInstruction, @Nullable String addressLine1,
        @Nullable String addressLine2, @Nullable String addressLine3, @Nullable String city,
        @Nullable String contactName, @Nullable String contactNo, @Nullable String postalCode,
        @Nullable String mode) {
      // Utils.checkNotNull fails with the message "__typename == null", so a response without
      // __typename fails during mapping instead of producing a record with a null type name.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.bpdCode = bpdCode;
      this.productName = productName;
      this.productSku = productSku;
      this.quantity = quantity;
      this.materialCode = materialCode;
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
      this.mode = mode;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String bpdCode() {
      return this.bpdCode;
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

    public @Nullable String materialCode() {
      return this.materialCode;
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

    public @Nullable String mode() {
      return this.mode;
    }

    /**
     * Writes all twenty fields through the same descriptors Mapper reads with, so each value goes
     * out under the name and type it came in with.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], bpdCode);
          writer.writeString($responseFields[2], productName);
          writer.writeString($responseFields[3], productSku);
          // quantity is written with writeInt, to match its forInt descriptor at index 4. Every
          // other field is a String.
          writer.writeInt($responseFields[4], quantity);
          writer.writeString($responseFields[5], materialCode);
          writer.writeString($responseFields[6], orderId);
          writer.writeString($responseFields[7], orderRefNo);
          writer.writeString($responseFields[8], orderPlacedDate);
          writer.writeString($responseFields[9], orderAckDate);
          writer.writeString($responseFields[10], dispatchedDate);
          writer.writeString($responseFields[11], specialInstruction);
          writer.writeString($responseFields[12], addressLine1);
          writer.writeString($responseFields[13], addressLine2);
          writer.writeString($responseFields[14], addressLine3);
          writer.writeString($responseFields[15], city);
          writer.writeString($responseFields[16], contactName);
          writer.writeString($responseFields[17], contactNo);
          writer.writeString($responseFields[18], postalCode);
          writer.writeString($responseFields[19], mode);
        }
      };
    }

    @Override
    public String toString() {
      // Lists every field in declaration order, and null values appear as the text "null". Built
      // once, then reused.
      if ($toString == null) {
        $toString = "GetBpdOnGoingOrderDetailsByOrderRef{"
          + "__typename=" + __typename + ", "
          + "bpdCode=" + bpdCode + ", "
          + "productName=" + productName + ", "
          + "productSku=" + productSku + ", "
          + "quantity=" + quantity + ", "
          + "materialCode=" + materialCode + ", "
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
      if (o instanceof GetBpdOnGoingOrderDetailsByOrderRef) {
        GetBpdOnGoingOrderDetailsByOrderRef that = (GetBpdOnGoingOrderDetailsByOrderRef) o;
        // __typename is compared without a null check because the constructor guarantees it is
        // non-null. Every other field uses a null-safe comparison, and quantity is compared by
        // value through Integer.equals rather than by identity.
        return this.__typename.equals(that.__typename)
         && ((this.bpdCode == null) ? (that.bpdCode == null) : this.bpdCode.equals(that.bpdCode))
         && ((this.productName == null) ? (that.productName == null) : this.productName.equals(that.productName))
         && ((this.productSku == null) ? (that.productSku == null) : this.productSku.equals(that.productSku))
         && ((this.quantity == null) ? (that.quantity == null) : this.quantity.equals(that.quantity))
         && ((this.materialCode == null) ? (that.materialCode == null) : this.materialCode.equals(that.materialCode))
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
         && ((this.mode == null) ? (that.mode == null) : this.mode.equals(that.mode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same scheme as Data, with one multiply-then-XOR round per field in declaration
      // order, for twenty rounds. Int overflow wraps under Java arithmetic, which only mixes the
      // bits further.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // No null check is needed, because the constructor guarantees __typename is non-null.
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (bpdCode == null) ? 0 : bpdCode.hashCode();
        h *= 1000003;
        h ^= (productName == null) ? 0 : productName.hashCode();
        h *= 1000003;
        h ^= (productSku == null) ? 0 : productSku.hashCode();
        h *= 1000003;
        // Integer.hashCode is the int value itself, so a quantity of 5 XORs in 5.
        h ^= (quantity == null) ? 0 : quantity.hashCode();
        h *= 1000003;
        h ^= (materialCode == null) ? 0 : materialCode.hashCode();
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
        h ^= (mode == null) ? 0 : mode.hashCode();
        // As in Data, the hash is stored before the flag is set, so any thread that sees the flag
        // as true reads the finished value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads each field by its descriptor index, then builds the record with a single constructor
     * call.
     */
    public static final class Mapper implements ResponseFieldMapper<GetBpdOnGoingOrderDetailsByOrderRef> {
      @Override
      public GetBpdOnGoingOrderDetailsByOrderRef map(ResponseReader reader) {
        // If the response has no __typename, this yields null and the constructor call below
        // throws.
        final String __typename = reader.readString($responseFields[0]);
        final String bpdCode = reader.readString($responseFields[1]);
        final String productName = reader.readString($responseFields[2]);
        final String productSku = reader.readString($responseFields[3]);
        // readInt returns a boxed Integer, which is null when the value is absent.
        final Integer quantity = reader.readInt($responseFields[4]);
        final String materialCode = reader.readString($responseFields[5]);
        final String orderId = reader.readString($responseFields[6]);
        final String orderRefNo = reader.readString($responseFields[7]);
        final String orderPlacedDate = reader.readString($responseFields[8]);
        final String orderAckDate = reader.readString($responseFields[9]);
        final String dispatchedDate = reader.readString($responseFields[10]);
        final String specialInstruction = reader.readString($responseFields[11]);
        final String addressLine1 = reader.readString($responseFields[12]);
        final String addressLine2 = reader.readString($responseFields[13]);
        final String addressLine3 = reader.readString($responseFields[14]);
        final String city = reader.readString($responseFields[15]);
        final String contactName = reader.readString($responseFields[16]);
        final String contactNo = reader.readString($responseFields[17]);
        final String postalCode = reader.readString($responseFields[18]);
        final String mode = reader.readString($responseFields[19]);
        // Arguments follow the constructor's parameter order, which matches the index order of
        // $responseFields.
        return new GetBpdOnGoingOrderDetailsByOrderRef(__typename, bpdCode, productName, productSku, quantity, materialCode, orderId, orderRefNo, orderPlacedDate, orderAckDate, dispatchedDate, specialInstruction, addressLine1, addressLine2, addressLine3, city, contactName, contactNo, postalCode, mode);
      }
    }
  }
}
