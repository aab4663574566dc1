/*
 * Describes one GraphQL mutation that sends a dispatched-order input, a device string, a mobile
 * number and two optional boolean flags, and reads back the result object's type name and response
 * message. A caller builds the operation through the constructor or the Builder, which packs the
 * five arguments into an immutable Variables. The Apollo runtime then calls queryDocument,
 * variables and marshaller to write the request, and responseFieldMapper to turn the reply into
 * Data. Data.Mapper reads the single top-level object field and hands its contents to the nested
 * result Mapper, which reads the two string fields at the indices its $responseFields declares.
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
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import type.DispatchedOrderInput;

public final class AddDeliveryConfirmationForDispatchedOrderMutation implements Mutation<AddDeliveryConfirmationForDispatchedOrderMutation.Data, AddDeliveryConfirmationForDispatchedOrderMutation.Data, AddDeliveryConfirmationForDispatchedOrderMutation.Variables> {
  /**
   * The five $-variables named here must match the keys that Variables puts in valueMap and writes
   * in marshal. The selected fields must match the result type's $responseFields, or the reply
   * will not map.
   */
  public static final String OPERATION_DEFINITION = "mutation AddDeliveryConfirmationForDispatchedOrder($dispatchOrder: DispatchedOrderInput, $device: String, $mobileNumber: String, $isDelivered: Boolean, $isDefer: Boolean) {\n"
      + "  addDeliveryConfirmationForDispatchedOrder(dispatchOrder: $dispatchOrder, device: $device, mobileNumber: $mobileNumber, isDelivered: $isDelivered, isDefer: $isDefer) {\n"
      + "    __typename\n"
      + "    responseMessage\n"
      + "  }\n"
      + "}";

  /**
   * queryDocument returns this unchanged, so the full operation definition is the text sent.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Returned by name(); the string equals the operation name inside OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AddDeliveryConfirmationForDispatchedOrder";
    }
  };

  private final AddDeliveryConfirmationForDispatchedOrderMutation.Variables variables;

  /**
   * Any argument may be null; each null is still stored in valueMap as an explicit entry under its
   * key.
   */
  public AddDeliveryConfirmationForDispatchedOrderMutation(@Nullable DispatchedOrderInput dispatchOrder,
      @Nullable String device, @Nullable String mobileNumber, @Nullable Boolean isDelivered,
      @Nullable Boolean isDefer) {
    this.variables = new AddDeliveryConfirmationForDispatchedOrderMutation.Variables(dispatchOrder, device, mobileNumber, isDelivered, isDefer);
  }

  @Override
  public String operationId() {
    // A fixed identifier string for this operation, the same whatever the variables hold.
    return "d26ae0e8fe00f0944e8a6678e6f4f13e6983a3ac210e5e1e2b3028d3351f2d8b";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public AddDeliveryConfirmationForDispatchedOrderMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AddDeliveryConfirmationForDispatchedOrderMutation.Data> responseFieldMapper() {
    // A new mapper is returned per call; it keeps only a stateless nested field mapper, so no
    // response data is carried between calls.
    return new Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    // Data serves as both the raw and the wrapped type, so no conversion is needed.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields left unset stay null, so build() with no setter calls gives a mutation whose five
   * variables are all null. The package-private constructor leaves builder() as the outside entry
   * point.
   */
  public static final class Builder {
    private @Nullable DispatchedOrderInput dispatchOrder;

    private @Nullable String device;

    private @Nullable String mobileNumber;

    private @Nullable Boolean isDelivered;

    private @Nullable Boolean isDefer;

    Builder() {
    }

    public Builder dispatchOrder(@Nullable DispatchedOrderInput dispatchOrder) {
      this.dispatchOrder = dispatchOrder;
      return this;
    }

    public Builder device(@Nullable String device) {
      this.device = device;
      return this;
    }

    public Builder mobileNumber(@Nullable String mobileNumber) {
      this.mobileNumber = mobileNumber;
      return this;
    }

    public Builder isDelivered(@Nullable Boolean isDelivered) {
      this.isDelivered = isDelivered;
      return this;
    }

    public Builder isDefer(@Nullable Boolean isDefer) {
      this.isDefer = isDefer;
      return this;
    }

    public AddDeliveryConfirmationForDispatchedOrderMutation build() {
      // Each call copies the current values into a new mutation and Variables, so setter calls
      // made afterwards do not change mutations already built.
      return new AddDeliveryConfirmationForDispatchedOrderMutation(dispatchOrder, device, mobileNumber, isDelivered, isDefer);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nullable DispatchedOrderInput dispatchOrder;

    private final @Nullable String device;

    private final @Nullable String mobileNumber;

    private final @Nullable Boolean isDelivered;

    private final @Nullable Boolean isDefer;

    /**
     * Insertion-ordered and filled once in the constructor, so valueMap() lists keys as
     * dispatchOrder, device, mobileNumber, isDelivered, isDefer. Being transient, it is skipped by
     * Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable DispatchedOrderInput dispatchOrder, @Nullable String device,
        @Nullable String mobileNumber, @Nullable Boolean isDelivered, @Nullable Boolean isDefer) {
      this.dispatchOrder = dispatchOrder;
      this.device = device;
      this.mobileNumber = mobileNumber;
      this.isDelivered = isDelivered;
      this.isDefer = isDefer;
      this.valueMap.put("dispatchOrder", dispatchOrder);
      this.valueMap.put("device", device);
      this.valueMap.put("mobileNumber", mobileNumber);
      this.valueMap.put("isDelivered", isDelivered);
      this.valueMap.put("isDefer", isDefer);
    }

    public @Nullable DispatchedOrderInput dispatchOrder() {
      return dispatchOrder;
    }

    public @Nullable String device() {
      return device;
    }

    public @Nullable String mobileNumber() {
      return mobileNumber;
    }

    public @Nullable Boolean isDelivered() {
      return isDelivered;
    }

    public @Nullable Boolean isDefer() {
      return isDefer;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view; any attempt to modify it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // dispatchOrder is an input object, so its own marshaller writes its nested fields; a
          // null order is passed as null instead of calling marshaller() on it.
          writer.writeObject("dispatchOrder", dispatchOrder != null ? dispatchOrder.marshaller() : null);
          writer.writeString("device", device);
          writer.writeString("mobileNumber", mobileNumber);
          writer.writeBoolean("isDelivered", isDelivered);
          writer.writeBoolean("isDefer", isDefer);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("addDeliveryConfirmationForDispatchedOrder", "addDeliveryConfirmationForDispatchedOrder", new UnmodifiableMapBuilder<String, Object>(5)
        .put("isDelivered", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isDelivered")
        .build())
        .put("isDefer", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isDefer")
        .build())
        .put("mobileNumber", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "mobileNumber")
        .build())
        .put("dispatchOrder", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "dispatchOrder")
        .build())
        .put("device", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "device")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable AddDeliveryConfirmationForDispatchedOrder addDeliveryConfirmationForDispatchedOrder;

    /**
     * Volatile lazy caches; two threads may both compute a value, but the result is the same
     * because it is built only from a final field.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable AddDeliveryConfirmationForDispatchedOrder addDeliveryConfirmationForDispatchedOrder) {
      this.addDeliveryConfirmationForDispatchedOrder = addDeliveryConfirmationForDispatchedOrder;
    }

    public @Nullable AddDeliveryConfirmationForDispatchedOrder addDeliveryConfirmationForDispatchedOrder() {
      return this.addDeliveryConfirmationForDispatchedOrder;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // An absent result is written as a null object instead of calling marshaller() on it.
          writer.writeObject($responseFields[0], addDeliveryConfirmationForDispatchedOrder != null ? addDeliveryConfirmationForDispatchedOrder.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "addDeliveryConfirmationForDispatchedOrder=" + addDeliveryConfirmationForDispatchedOrder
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
        // Null-safe comparison: two Data are equal when both lack a result or their results are
        // equal.
        return (this.addDeliveryConfirmationForDispatchedOrder == null) ? (that.addDeliveryConfirmationForDispatchedOrder == null) : this.addDeliveryConfirmationForDispatchedOrder.equals(that.addDeliveryConfirmationForDispatchedOrder);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Starting from 1, multiply by 1000003 and XOR in the field's hash; with a null result the
        // hash is 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (addDeliveryConfirmationForDispatchedOrder == null) ? 0 : addDeliveryConfirmationForDispatchedOrder.hashCode();
        // The hash is stored before the flag is set, so a thread that sees the volatile flag true
        // also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Mapper and reused for every map call; it holds no state.
       */
      final AddDeliveryConfirmationForDispatchedOrder.Mapper addDeliveryConfirmationForDispatchedOrderFieldMapper = new AddDeliveryConfirmationForDispatchedOrder.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader delegates the object's fields to the field mapper, and the resulting
        // object, possibly null, is wrapped in a new Data.
        final AddDeliveryConfirmationForDispatchedOrder addDeliveryConfirmationForDispatchedOrder = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddDeliveryConfirmationForDispatchedOrder>() {
          @Override
          public AddDeliveryConfirmationForDispatchedOrder read(ResponseReader reader) {
            return addDeliveryConfirmationForDispatchedOrderFieldMapper.map(reader);
          }
        });
        return new Data(addDeliveryConfirmationForDispatchedOrder);
      }
    }
  }

  public static class AddDeliveryConfirmationForDispatchedOrder {
    /**
     * Index 0, __typename, is required (false means not optional); index 1, responseMessage, is
     * optional. The marshaller and Mapper read and write by these indices, so reordering the array
     * breaks both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AddDeliveryConfirmationForDispatchedOrder(@Nonnull String __typename,
        @Nullable String responseMessage) {
      // Rejects a null type name with the given message, which lets equals and hashCode use
      // __typename without null checks.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Fields are written in $responseFields order, mirroring the order the Mapper reads
          // them.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AddDeliveryConfirmationForDispatchedOrder{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddDeliveryConfirmationForDispatchedOrder) {
        AddDeliveryConfirmationForDispatchedOrder that = (AddDeliveryConfirmationForDispatchedOrder) o;
        // __typename is compared directly because the constructor guarantees it is non-null; only
        // responseMessage needs a null-safe check.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Same scheme as Data but over two fields: h = ((1 * 1000003) ^ typeHash) * 1000003 ^
        // messageHash, with a null message adding 0.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        $hashCode = h;
        // Written after $hashCode so any thread seeing the flag set also sees the stored value.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddDeliveryConfirmationForDispatchedOrder> {
      @Override
      public AddDeliveryConfirmationForDispatchedOrder map(ResponseReader reader) {
        // A reply that gives no type name yields null here, and the constructor then rejects it
        // through checkNotNull, so mapping fails instead of producing an object with a null type
        // name.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        return new AddDeliveryConfirmationForDispatchedOrder(__typename, responseMessage);
      }
    }
  }
}
