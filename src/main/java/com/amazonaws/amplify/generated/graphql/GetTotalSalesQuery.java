/*
 * Defines a GraphQL query for a single total-sales figure, optionally narrowed by sapCode, and
 * maps the reply into immutable Java values. The query object holds its Variables, built from the
 * constructor or Builder. The client sends QUERY_DOCUMENT plus those variables and then calls
 * responseFieldMapper(). Data.Mapper reads the one top-level object and passes its reader to
 * GetTotalSales.Mapper, which reads __typename and totalSales by index. The marshallers write the
 * same fields back using those indices, so the order of $responseFields ties reading and writing
 * together.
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

public final class GetTotalSalesQuery implements Query<GetTotalSalesQuery.Data, GetTotalSalesQuery.Data, GetTotalSalesQuery.Variables> {
  /**
   * $sapCode is an optional String. A field added to this selection set is read only once
   * GetTotalSales.$responseFields and its Mapper list it too.
   */
  public static final String OPERATION_DEFINITION = "query GetTotalSales($sapCode: String) {\n"
      + "  getTotalSales(sapCode: $sapCode) {\n"
      + "    __typename\n"
      + "    totalSales\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetTotalSales";
    }
  };

  private final GetTotalSalesQuery.Variables variables;

  /**
   * The only place Variables are made. sapCode may be null and is stored unchanged.
   */
  public GetTotalSalesQuery(@Nullable String sapCode) {
    variables = new GetTotalSalesQuery.Variables(sapCode);
  }

  @Override
  public String operationId() {
    // A fixed identifier, identical for every instance whatever sapCode holds.
    return "b3dd279a8b9e6e0a4216859fe0d7e9b1526b32d721daf8a26fb75a13199e573f";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetTotalSalesQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetTotalSalesQuery.Data> responseFieldMapper() {
    // Returns a new Mapper each time. It keeps only a final child mapper, so instances are
    // interchangeable.
    return new GetTotalSalesQuery.Data.Mapper();
  }

  @Override
  public GetTotalSalesQuery.Data wrapData(GetTotalSalesQuery.Data data) {
    // The raw and wrapped types are both Data, so the input is returned unchanged.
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
   * sapCode defaults to null, so build() with no setter call yields a query whose variable is
   * null. Later setter calls overwrite earlier ones.
   */
  public static final class Builder {
    @Nullable
    private String sapCode;

    Builder() {
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public GetTotalSalesQuery build() {
      return new GetTotalSalesQuery(sapCode);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered, and transient so it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nullable
    private final String sapCode;

    Variables(@Nullable String sapCode) {
      this.sapCode = sapCode;
      // Stored even when null, which keeps exactly one entry in the map.
      this.valueMap.put("sapCode", sapCode);
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // An unmodifiable view over the map; write attempts through it throw
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The name has to match $sapCode in OPERATION_DEFINITION.
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single optional object field. Its sapCode argument references the query variable rather
     * than holding a literal value.
     */
    static final ResponseField[] $responseFields = {ResponseField.forObject("getTotalSales", "getTotalSales", new UnmodifiableMapBuilder<String, Object>(1).put("sapCode", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "sapCode").build()).build(), true, Collections.<ResponseField.Condition>emptyList())};

    @Nullable
    final GetTotalSalesQuery.GetTotalSales getTotalSales;

    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 is valid.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetTotalSalesQuery.GetTotalSales getTotalSales) {
      this.getTotalSales = getTotalSales;
    }

    @Nullable
    public GetTotalSalesQuery.GetTotalSales getTotalSales() {
      return getTotalSales;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child writes null; otherwise the child's own marshaller writes its fields.
          writer.writeObject($responseFields[0], getTotalSales != null ? getTotalSales.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getTotalSales=" + getTotalSales
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetTotalSalesQuery.Data) {
        GetTotalSalesQuery.Data that = (GetTotalSalesQuery.Data) o;
        // Equal when both children are null or both are equal.
        return ((this.getTotalSales == null) ? (that.getTotalSales == null) : this.getTotalSales.equals(that.getTotalSales));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Cached after the first computation. For a null child: 1 * 1000003 = 1000003, then XOR 0
      // gives 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getTotalSales == null) ? 0 : getTotalSales.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetTotalSalesQuery.Data> {
      /**
       * Shared across calls to map; the child mapper has no fields.
       */
      final GetTotalSalesQuery.GetTotalSales.Mapper getTotalSalesFieldMapper = new GetTotalSalesQuery.GetTotalSales.Mapper();

      @Override
      public GetTotalSalesQuery.Data map(ResponseReader reader) {
        // The callback receives a reader over the nested object and hands it to the child mapper.
        final GetTotalSalesQuery.GetTotalSales getTotalSales = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetTotalSalesQuery.GetTotalSales>() {
          @Override
          public GetTotalSalesQuery.GetTotalSales read(ResponseReader reader) {
            return getTotalSalesFieldMapper.map(reader);
          }
        });
        return new GetTotalSalesQuery.Data(getTotalSales);
      }
    }
  }

  public static class GetTotalSales {
    /**
     * Index 0 is __typename (required) and index 1 is totalSales (optional double). Mapper and
     * marshaller() address the fields by these indices.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("totalSales", "totalSales", null, true, Collections.<ResponseField.Condition>emptyList())};

    @Nonnull
    final String __typename;

    @Nullable
    final Double totalSales;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetTotalSales(@Nonnull String __typename, @Nullable Double totalSales) {
      // A null __typename is rejected with the given message; totalSales may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totalSales = totalSales;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Double totalSales() {
      return this.totalSales;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], totalSales);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetTotalSales{"
          + "__typename=" + __typename + ", "
          + "totalSales=" + totalSales
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetTotalSalesQuery.GetTotalSales) {
        GetTotalSalesQuery.GetTotalSales that = (GetTotalSalesQuery.GetTotalSales) o;
        // __typename cannot be null here because of the constructor check. Double.equals treats
        // NaN as equal to NaN and 0.0 as unequal to -0.0.
        return this.__typename.equals(that.__typename)
         && ((this.totalSales == null) ? (that.totalSales == null) : this.totalSales.equals(that.totalSales));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two rounds of multiplying by 1000003 and XOR-ing: first with __typename's hash, then with
      // totalSales' hash, or 0 when it is null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (totalSales == null) ? 0 : totalSales.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetTotalSalesQuery.GetTotalSales> {
      @Override
      public GetTotalSalesQuery.GetTotalSales map(ResponseReader reader) {
        // Reads in the order of $responseFields. A null __typename fails in the constructor rather
        // than here.
        final String __typename = reader.readString($responseFields[0]);
        final Double totalSales = reader.readDouble($responseFields[1]);
        return new GetTotalSalesQuery.GetTotalSales(__typename, totalSales);
      }
    }
  }
}
