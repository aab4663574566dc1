/*
 * Describes one GraphQL read that sends a single optional string variable, sapCode, and reads back
 * one nullable object holding a message string and five nullable numeric counts. A caller creates
 * the query through the constructor or through Builder, and both paths end by creating a Variables
 * instance. The client takes the query text from queryDocument() and the variable values from
 * valueMap() or the variables' marshaller. On the way back, Data.Mapper reads the top-level field
 * and hands the nested reader to GetOrderOverview.Mapper, which reads seven fields by position
 * from a static ResponseField array that the marshallers also use.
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

public final class GetOrderOverviewQuery implements Query<GetOrderOverviewQuery.Data, GetOrderOverviewQuery.Data, GetOrderOverviewQuery.Variables> {
  /**
   * The selection set must stay in step with GetOrderOverview.$responseFields, which lists every
   * selected field in the same order. Adding a field here means changing that array, the mapper,
   * the marshaller, equals, hashCode and toString as well.
   */
  public static final String OPERATION_DEFINITION = "query GetOrderOverview($sapCode: String) {\n"
      + "  getOrderOverview(sapCode: $sapCode) {\n"
      + "    __typename\n"
      + "    responseMessage\n"
      + "    pendingAck\n"
      + "    onGoing\n"
      + "    dispatchedToday\n"
      + "    dispatchedYesterday\n"
      + "    dispatchedMTD\n"
      + "  }\n"
      + "}";

  /**
   * queryDocument() returns this alias, so the text sent is exactly the definition above, with no
   * extra fragments appended.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance: name() returns this same object for every query built from this class.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetOrderOverview";
    }
  };

  /**
   * Set once in the constructor and never reassigned, so one query instance always carries the
   * same sapCode.
   */
  private final GetOrderOverviewQuery.Variables variables;

  /**
   * A null sapCode is accepted, and Variables still stores it under its key with a null value.
   */
  public GetOrderOverviewQuery(@Nullable String sapCode) {
    variables = new GetOrderOverviewQuery.Variables(sapCode);
  }

  @Override
  public String operationId() {
    // A fixed string that stays the same for every instance, whatever sapCode holds.
    return "bfaebbe2c76d235fc0dc84337883290921e635aba6ab2ef9ac781766f5b15563";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetOrderOverviewQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetOrderOverviewQuery.Data> responseFieldMapper() {
    // Creates a new mapper on each call; the mapper holds only a nested mapper and keeps no
    // per-response state.
    return new GetOrderOverviewQuery.Data.Mapper();
  }

  @Override
  public GetOrderOverviewQuery.Data wrapData(GetOrderOverviewQuery.Data data) {
    // Data serves as both the raw and the wrapped type, so the value is passed through without
    // conversion.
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
   * Alternative to the constructor. If sapCode() is never called, the field stays null, so
   * builder().build() matches new GetOrderOverviewQuery(null).
   */
  public static final class Builder {
    private @Nullable String sapCode;

    Builder() {
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public GetOrderOverviewQuery build() {
      return new GetOrderOverviewQuery(sapCode);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * The insertion-ordered map keeps the variable order stable. The field is marked transient, so
     * Java serialization skips it wherever it applies.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nullable String sapCode;

    Variables(@Nullable String sapCode) {
      this.sapCode = sapCode;
      // The key is put even when sapCode is null, so the map always holds exactly one entry.
      this.valueMap.put("sapCode", sapCode);
    }

    public @Nullable String sapCode() {
      return sapCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the internal map, so callers cannot add or replace variables
      // after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same key and value that valueMap holds. Both must use the name sapCode to
          // match $sapCode in the query text.
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single entry for the top-level field. Its argument map binds the server argument sapCode
     * to the variable named sapCode, and the true flag lets the field be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getOrderOverview", "getOrderOverview", new UnmodifiableMapBuilder<String, Object>(1)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "sapCode")
      .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable GetOrderOverview getOrderOverview;

    /**
     * These caches are filled lazily. The fields they derive from are final, so if two threads
     * race, both compute the same value. Volatile makes the stored result visible to other
     * threads.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetOrderOverview getOrderOverview) {
      this.getOrderOverview = getOrderOverview;
    }

    public @Nullable GetOrderOverview getOrderOverview() {
      return this.getOrderOverview;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null nested object is written as a null field value rather than being left out.
          writer.writeObject($responseFields[0], getOrderOverview != null ? getOrderOverview.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getOrderOverview=" + getOrderOverview
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetOrderOverviewQuery.Data) {
        GetOrderOverviewQuery.Data that = (GetOrderOverviewQuery.Data) o;
        // The comparison is null-safe, so two Data objects whose getOrderOverview is null are
        // equal.
        return (this.getOrderOverview == null) ? (that.getOrderOverview == null) : this.getOrderOverview.equals(that.getOrderOverview);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then memoized. For a null getOrderOverview the result is 1 * 1000003 ^ 0
      // = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getOrderOverview == null) ? 0 : getOrderOverview.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetOrderOverviewQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for each map call, which is possible because it
       * keeps no state.
       */
      final GetOrderOverview.Mapper getOrderOverviewFieldMapper = new GetOrderOverview.Mapper();

      @Override
      public GetOrderOverviewQuery.Data map(ResponseReader reader) {
        // The callback gives the nested reader to GetOrderOverview.Mapper, so the seven nested
        // fields are read relative to the getOrderOverview object rather than the top level.
        final GetOrderOverview getOrderOverview = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetOrderOverview>() {
          @Override
          public GetOrderOverview read(ResponseReader reader) {
            return getOrderOverviewFieldMapper.map(reader);
          }
        });
        return new GetOrderOverviewQuery.Data(getOrderOverview);
      }
    }
  }

  public static class GetOrderOverview {
    /**
     * Order matters: the marshaller and Mapper index into this array by position, 0 to 6. Only
     * __typename is marked required (false), so the others may be null. All five counts are read
     * as doubles, not integers.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("pendingAck", "pendingAck", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("onGoing", "onGoing", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("dispatchedToday", "dispatchedToday", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("dispatchedYesterday", "dispatchedYesterday", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("dispatchedMTD", "dispatchedMTD", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    final @Nullable Double pendingAck;

    final @Nullable Double onGoing;

    final @Nullable Double dispatchedToday;

    final @Nullable Double dispatchedYesterday;

    final @Nullable Double dispatchedMTD;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetOrderOverview(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable Double pendingAck, @Nullable Double onGoing, @Nullable Double dispatchedToday,
        @Nullable Double dispatchedYesterday, @Nullable Double dispatchedMTD) {
      // Rejects a null __typename with the given message, so every constructed instance has a
      // non-null type name, which equals and hashCode rely on.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.pendingAck = pendingAck;
      this.onGoing = onGoing;
      this.dispatchedToday = dispatchedToday;
      this.dispatchedYesterday = dispatchedYesterday;
      this.dispatchedMTD = dispatchedMTD;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable Double pendingAck() {
      return this.pendingAck;
    }

    public @Nullable Double onGoing() {
      return this.onGoing;
    }

    public @Nullable Double dispatchedToday() {
      return this.dispatchedToday;
    }

    public @Nullable Double dispatchedYesterday() {
      return this.dispatchedYesterday;
    }

    public @Nullable Double dispatchedMTD() {
      return this.dispatchedMTD;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same order as $responseFields, so each index pairs a value with its own
          // field definition.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeDouble($responseFields[2], pendingAck);
          writer.writeDouble($responseFields[3], onGoing);
          writer.writeDouble($responseFields[4], dispatchedToday);
          writer.writeDouble($responseFields[5], dispatchedYesterday);
          writer.writeDouble($responseFields[6], dispatchedMTD);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetOrderOverview{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "pendingAck=" + pendingAck + ", "
          + "onGoing=" + onGoing + ", "
          + "dispatchedToday=" + dispatchedToday + ", "
          + "dispatchedYesterday=" + dispatchedYesterday + ", "
          + "dispatchedMTD=" + dispatchedMTD
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetOrderOverview) {
        GetOrderOverview that = (GetOrderOverview) o;
        // __typename is dereferenced directly because the constructor guarantees it is non-null,
        // while the other fields use null-safe checks. Double.equals treats NaN as equal to NaN
        // and 0.0 as unequal to -0.0.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.pendingAck == null) ? (that.pendingAck == null) : this.pendingAck.equals(that.pendingAck))
         && ((this.onGoing == null) ? (that.onGoing == null) : this.onGoing.equals(that.onGoing))
         && ((this.dispatchedToday == null) ? (that.dispatchedToday == null) : this.dispatchedToday.equals(that.dispatchedToday))
         && ((this.dispatchedYesterday == null) ? (that.dispatchedYesterday == null) : this.dispatchedYesterday.equals(that.dispatchedYesterday))
         && ((this.dispatchedMTD == null) ? (that.dispatchedMTD == null) : this.dispatchedMTD.equals(that.dispatchedMTD));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and then XORs in the next field's hash, with null counting
      // as 0; int overflow simply wraps. The same seven fields feed both equals and this method,
      // so equal objects give equal hashes.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (pendingAck == null) ? 0 : pendingAck.hashCode();
        h *= 1000003;
        h ^= (onGoing == null) ? 0 : onGoing.hashCode();
        h *= 1000003;
        h ^= (dispatchedToday == null) ? 0 : dispatchedToday.hashCode();
        h *= 1000003;
        h ^= (dispatchedYesterday == null) ? 0 : dispatchedYesterday.hashCode();
        h *= 1000003;
        h ^= (dispatchedMTD == null) ? 0 : dispatchedMTD.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetOrderOverview> {
      @Override
      public GetOrderOverview map(ResponseReader reader) {
        // Reads by the same indices the marshaller writes. If readString yields null for
        // __typename, the constructor below throws instead of building a partial object.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final Double pendingAck = reader.readDouble($responseFields[2]);
        final Double onGoing = reader.readDouble($responseFields[3]);
        final Double dispatchedToday = reader.readDouble($responseFields[4]);
        final Double dispatchedYesterday = reader.readDouble($responseFields[5]);
        final Double dispatchedMTD = reader.readDouble($responseFields[6]);
        // Arguments follow the constructor's parameter order. Swapping two Double values would
        // compile but store the counts under the wrong names.
        return new GetOrderOverview(__typename, responseMessage, pendingAck, onGoing, dispatchedToday, dispatchedYesterday, dispatchedMTD);
      }
    }
  }
}
