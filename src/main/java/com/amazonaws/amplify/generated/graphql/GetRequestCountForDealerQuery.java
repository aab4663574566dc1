/*
 * Defines a GraphQL query that sends one optional string variable, sapCode, and reads back a
 * single nullable object holding a type name, the sapCode and an integer count. The outer class
 * gives the Apollo client the operation text, name, id and variables. Variables stores the
 * argument both in an insertion-ordered map and in a marshaller that writes it as a string input.
 * When a response arrives, Data.Mapper reads the top-level object field and hands its contents to
 * GetRequestCountForDealer.Mapper, which reads the three scalar fields by index from its
 * $responseFields array. The same field descriptors drive the marshallers that write Data back
 * out, so reading and writing share one field list.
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

public final class GetRequestCountForDealerQuery implements Query<GetRequestCountForDealerQuery.Data, GetRequestCountForDealerQuery.Data, GetRequestCountForDealerQuery.Variables> {
  /**
   * This is the text sent to the server; the field and argument names selected here must match
   * those in the $responseFields arrays below, or the mappers will look for fields the response
   * does not contain.
   */
  public static final String OPERATION_DEFINITION = "query GetRequestCountForDealer($sapCode: String) {\n"
      + "  getRequestCountForDealer(sapCode: $sapCode) {\n"
      + "    __typename\n"
      + "    sapCode\n"
      + "    count\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared instance is enough, because the name does not depend on the variables.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetRequestCountForDealer";
    }
  };

  private final GetRequestCountForDealerQuery.Variables variables;

  /**
   * A null sapCode is accepted and passed through as a null variable value rather than being
   * dropped.
   */
  public GetRequestCountForDealerQuery(@Nullable String sapCode) {
    this.variables = new GetRequestCountForDealerQuery.Variables(sapCode);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // The same constant is returned for every instance, whatever sapCode holds.
    return "5b0eb6c26875da0e7af5438593f0aa9b448fe204888bf5bb45c04c859a31780e";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetRequestCountForDealerQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetRequestCountForDealerQuery.Data> responseFieldMapper() {
    // Each call creates a new mapper; it keeps no state from one response to the next, only a
    // nested mapper.
    return new GetRequestCountForDealerQuery.Data.Mapper();
  }

  @Override
  public GetRequestCountForDealerQuery.Data wrapData(GetRequestCountForDealerQuery.Data data) {
    return data;
  }

  /**
   * sapCode starts as null, so calling build() without setting it yields a query whose variable is
   * null; the constructor is package-private, so outside code reaches it through builder().
   */
  public static final class Builder {
    private @Nullable String sapCode;

    Builder() {
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public GetRequestCountForDealerQuery build() {
      return new GetRequestCountForDealerQuery(sapCode);
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Variables extends Operation.Variables {
    /**
     * transient keeps the map out of Java serialization, and LinkedHashMap keeps entries in
     * insertion order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nullable String sapCode;

    Variables(@Nullable String sapCode) {
      this.sapCode = sapCode;
      // The key is stored even when sapCode is null, so valueMap() always has exactly one entry.
      this.valueMap.put("sapCode", sapCode);
    }

    public @Nullable String sapCode() {
      return sapCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view; nothing changes the backing map after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The name written here matches the $sapCode variable declared in OPERATION_DEFINITION.
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * This is the only descriptor for the top level: its argument map binds the field's sapCode
     * argument to the $sapCode variable, and true marks the field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getRequestCountForDealer", "getRequestCountForDealer", new UnmodifiableMapBuilder<String, Object>(1)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable GetRequestCountForDealer getRequestCountForDealer;

    /**
     * toString and hashCode results are cached on first use; the cache cannot go stale because
     * every field it reads is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetRequestCountForDealer getRequestCountForDealer) {
      this.getRequestCountForDealer = getRequestCountForDealer;
    }

    public @Nullable GetRequestCountForDealer getRequestCountForDealer() {
      return this.getRequestCountForDealer;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written with a null marshaller, so the field goes out as null instead
          // of causing a dereference.
          writer.writeObject($responseFields[0], getRequestCountForDealer != null ? getRequestCountForDealer.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getRequestCountForDealer=" + getRequestCountForDealer
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetRequestCountForDealerQuery.Data) {
        GetRequestCountForDealerQuery.Data that = (GetRequestCountForDealerQuery.Data) o;
        // Equality depends only on the child object and compares it null-safely.
        return ((this.getRequestCountForDealer == null) ? (that.getRequestCountForDealer == null) : this.getRequestCountForDealer.equals(that.getRequestCountForDealer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two threads may both compute the value before the flag is set, but they get the same
      // result. Because $hashCode is written before the volatile flag, any reader that sees the
      // flag set also sees the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        // With a null child: h = 1 * 1000003 = 1000003, then 1000003 ^ 0 leaves 1000003.
        h *= 1000003;
        h ^= (getRequestCountForDealer == null) ? 0 : getRequestCountForDealer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetRequestCountForDealerQuery.Data> {
      /**
       * One nested mapper is created per Data.Mapper and reused for every response it maps.
       */
      final GetRequestCountForDealer.Mapper getRequestCountForDealerFieldMapper = new GetRequestCountForDealer.Mapper();

      @Override
      public GetRequestCountForDealerQuery.Data map(ResponseReader reader) {
        // Reading through descriptor 0 makes the lookup use the same response name and arguments
        // that were requested.
        final GetRequestCountForDealer getRequestCountForDealer = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetRequestCountForDealer>() {
          @Override
          public GetRequestCountForDealer read(ResponseReader reader) {
            return getRequestCountForDealerFieldMapper.map(reader);
          }
        });
        return new GetRequestCountForDealerQuery.Data(getRequestCountForDealer);
      }
    }
  }

  public static class GetRequestCountForDealer {
    /**
     * Order matters: marshaller() and Mapper reach these entries by index 0, 1 and 2, so any
     * reordering must be matched in both. Only __typename is marked non-optional (false).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sapCode", "sapCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("count", "count", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    final @Nullable String sapCode;

    final @Nullable Integer count;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetRequestCountForDealer(@Nonnull String __typename, @Nullable String sapCode,
        @Nullable Integer count) {
      // Utils.checkNotNull throws a NullPointerException carrying this message, so an instance can
      // never hold a null __typename.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.sapCode = sapCode;
      this.count = count;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String sapCode() {
      return this.sapCode;
    }

    public @Nullable Integer count() {
      return this.count;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], sapCode);
          writer.writeInt($responseFields[2], count);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetRequestCountForDealer{"
          + "__typename=" + __typename + ", "
          + "sapCode=" + sapCode + ", "
          + "count=" + count
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetRequestCountForDealer) {
        GetRequestCountForDealer that = (GetRequestCountForDealer) o;
        // __typename is compared directly because the constructor guarantees it is not null; the
        // two nullable fields use null-aware checks.
        return this.__typename.equals(that.__typename)
         && ((this.sapCode == null) ? (that.sapCode == null) : this.sapCode.equals(that.sapCode))
         && ((this.count == null) ? (that.count == null) : this.count.equals(that.count));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each step multiplies by 1000003 and then XORs in one field, so field order changes the
        // result; int overflow simply wraps around.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (sapCode == null) ? 0 : sapCode.hashCode();
        h *= 1000003;
        h ^= (count == null) ? 0 : count.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetRequestCountForDealer> {
      @Override
      public GetRequestCountForDealer map(ResponseReader reader) {
        // If readString returns null for __typename, the constructor below throws, so a response
        // object without a type name cannot be mapped.
        final String __typename = reader.readString($responseFields[0]);
        final String sapCode = reader.readString($responseFields[1]);
        // count is kept as an Integer, so a missing count stays null and is not confused with
        // zero.
        final Integer count = reader.readInt($responseFields[2]);
        return new GetRequestCountForDealer(__typename, sapCode, count);
      }
    }
  }
}
