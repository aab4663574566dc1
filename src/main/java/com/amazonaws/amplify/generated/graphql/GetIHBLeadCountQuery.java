/*
 * Describes one GraphQL query that fetches a lead-count summary for an optional sapCode and
 * dateValue, and turns the JSON reply into immutable Java objects. The caller builds the query
 * through the constructor or Builder, which wraps both arguments in Variables. The client then
 * sends queryDocument() and serializes those variables with Variables.marshaller(). It parses the
 * reply with Data.Mapper, which hands the nested object to GetIHBLeadCount.Mapper. Each marshaller
 * writes the same fields back in the same index order that the mappers read them.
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

public final class GetIHBLeadCountQuery implements Query<GetIHBLeadCountQuery.Data, GetIHBLeadCountQuery.Data, GetIHBLeadCountQuery.Variables> {
  /**
   * The six selected fields here must stay in step with GetIHBLeadCount.$responseFields, because
   * the mapper reads them by position in that array, not by parsing this text.
   */
  public static final String OPERATION_DEFINITION = "query GetIHBLeadCount($sapCode: String, $dateValue: String) {\n"
      + "  getIHBLeadCount(sapCode: $sapCode, dateValue: $dateValue) {\n"
      + "    __typename\n"
      + "    responseMessage\n"
      + "    leadCount\n"
      + "    ultratechleadCount\n"
      + "    leadPotential\n"
      + "    ultratechleadPotential\n"
      + "  }\n"
      + "}";

  /**
   * The sent document is the operation text alone, with no fragment definitions appended.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetIHBLeadCount";
    }
  };

  private final GetIHBLeadCountQuery.Variables variables;

  /**
   * Both arguments may be null. They are stored once in an immutable Variables object, so a query
   * instance never changes after construction.
   */
  public GetIHBLeadCountQuery(@Nullable String sapCode, @Nullable String dateValue) {
    variables = new GetIHBLeadCountQuery.Variables(sapCode, dateValue);
  }

  @Override
  public String operationId() {
    // Returns a fixed identifier string that does not depend on the variables passed in.
    return "0ed98222013960f3b56a70ea2702bd85255d51d6dabcda2bd4e21ac58309726d";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetIHBLeadCountQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetIHBLeadCountQuery.Data> responseFieldMapper() {
    // A fresh mapper is returned on each call. It holds no per-response state beyond its nested
    // mapper, so one call per parse is enough.
    return new GetIHBLeadCountQuery.Data.Mapper();
  }

  @Override
  public GetIHBLeadCountQuery.Data wrapData(GetIHBLeadCountQuery.Data data) {
    // Data already serves as the wrapped result type, so the parsed object is returned unchanged.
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
   * Mutable collector for the two arguments. Any setter left uncalled leaves its argument null,
   * which the query then sends as null.
   */
  public static final class Builder {
    @Nullable
    private String sapCode;

    @Nullable
    private String dateValue;

    Builder() {
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public Builder dateValue(@Nullable String dateValue) {
      this.dateValue = dateValue;
      return this;
    }

    /**
     * Each call builds a new independent query from the values set so far, so one builder can
     * produce several queries.
     */
    public GetIHBLeadCountQuery build() {
      return new GetIHBLeadCountQuery(sapCode, dateValue);
    }
  }

  /**
   * Holds the two query arguments in two forms: typed accessors and an ordered name-to-value map.
   * Both are filled in the constructor and never change afterwards.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String sapCode;

    @Nullable
    private final String dateValue;

    /**
     * This map is marked transient, so it is left out of Java serialization. It preserves
     * insertion order, so sapCode always comes before dateValue.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String sapCode, @Nullable String dateValue) {
      this.sapCode = sapCode;
      this.dateValue = dateValue;
      // Null arguments are still stored as entries, so the map always holds exactly these two
      // keys.
      this.valueMap.put("sapCode", sapCode);
      this.valueMap.put("dateValue", dateValue);
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    @Nullable
    public String dateValue() {
      return dateValue;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the internal map. Callers cannot add or change entries through
      // it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes both arguments under their GraphQL variable names. These names must match the
      // $sapCode and $dateValue declarations in OPERATION_DEFINITION.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("sapCode", sapCode);
          writer.writeString("dateValue", dateValue);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map binds each field argument to a Variable reference by name rather than a
     * literal value. The true flag marks the getIHBLeadCount object as nullable in the response.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getIHBLeadCount", "getIHBLeadCount", new UnmodifiableMapBuilder<String, Object>(2)
        .put("dateValue", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "dateValue")
        .build())
      .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "sapCode")
      .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final GetIHBLeadCount getIHBLeadCount;

    public Data(@Nullable GetIHBLeadCount getIHBLeadCount) {
      this.getIHBLeadCount = getIHBLeadCount;
    }

    @Nullable
    public GetIHBLeadCount getIHBLeadCount() {
      return this.getIHBLeadCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the nested object is null, a null marshaller is passed, so no nested fields are
          // written.
          writer.writeObject($responseFields[0], getIHBLeadCount != null ? getIHBLeadCount.marshaller() : null);
        }
      };
    }

    /**
     * Lazy caches for toString and hashCode. They are safe to fill without locks because every
     * field they read is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      // Built on first call and then reused. The result embeds the nested object's own cached
      // toString.
      if ($toString == null) {
        $toString = "Data{"
          + "getIHBLeadCount=" + getIHBLeadCount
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
        // Null-safe comparison: two Data objects with null payloads are equal.
        return ((this.getIHBLeadCount == null) ? (that.getIHBLeadCount == null) : this.getIHBLeadCount.equals(that.getIHBLeadCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is used because a real hash may be 0. For a null payload the hash is 1 *
      // 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getIHBLeadCount == null) ? 0 : getIHBLeadCount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper is created per Data.Mapper and reused for every map call.
       */
      final GetIHBLeadCount.Mapper getIHBLeadCountFieldMapper = new GetIHBLeadCount.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reader calls the ObjectReader callback only when the response holds an object at
        // this field. The callback then delegates to the nested mapper.
        final GetIHBLeadCount getIHBLeadCount = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetIHBLeadCount>() {
          @Override
          public GetIHBLeadCount read(ResponseReader reader) {
            return getIHBLeadCountFieldMapper.map(reader);
          }
        });
        return new Data(getIHBLeadCount);
      }
    }
  }

  public static class GetIHBLeadCount {
    /**
     * The array index is the contract: the marshaller writes and the mapper reads indices 0 to 5
     * in this order. Only __typename is non-optional; the other five may be absent or null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("leadCount", "leadCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("ultratechleadCount", "ultratechleadCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("leadPotential", "leadPotential", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("ultratechleadPotential", "ultratechleadPotential", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    @Nullable
    final Integer leadCount;

    @Nullable
    final Integer ultratechleadCount;

    @Nullable
    final Double leadPotential;

    @Nullable
    final Double ultratechleadPotential;

    public GetIHBLeadCount(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable Integer leadCount, @Nullable Integer ultratechleadCount,
        @Nullable Double leadPotential, @Nullable Double ultratechleadPotential) {
      // Rejects a null __typename at construction by throwing, so a reply without one cannot yield
      // an object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.leadCount = leadCount;
      this.ultratechleadCount = ultratechleadCount;
      this.leadPotential = leadPotential;
      this.ultratechleadPotential = ultratechleadPotential;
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
    public Integer leadCount() {
      return this.leadCount;
    }

    @Nullable
    public Integer ultratechleadCount() {
      return this.ultratechleadCount;
    }

    @Nullable
    public Double leadPotential() {
      return this.leadPotential;
    }

    @Nullable
    public Double ultratechleadPotential() {
      return this.ultratechleadPotential;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes each value through the same ResponseField definitions the mapper reads, which
          // keeps the round trip symmetric.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeInt($responseFields[2], leadCount);
          writer.writeInt($responseFields[3], ultratechleadCount);
          writer.writeDouble($responseFields[4], leadPotential);
          writer.writeDouble($responseFields[5], ultratechleadPotential);
        }
      };
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetIHBLeadCount{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "leadCount=" + leadCount + ", "
          + "ultratechleadCount=" + ultratechleadCount + ", "
          + "leadPotential=" + leadPotential + ", "
          + "ultratechleadPotential=" + ultratechleadPotential
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetIHBLeadCount) {
        GetIHBLeadCount that = (GetIHBLeadCount) o;
        // Integer and Double use their equals methods. For Double this means NaN equals NaN, while
        // 0.0 and -0.0 count as different.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.leadCount == null) ? (that.leadCount == null) : this.leadCount.equals(that.leadCount))
         && ((this.ultratechleadCount == null) ? (that.ultratechleadCount == null) : this.ultratechleadCount.equals(that.ultratechleadCount))
         && ((this.leadPotential == null) ? (that.leadPotential == null) : this.leadPotential.equals(that.leadPotential))
         && ((this.ultratechleadPotential == null) ? (that.ultratechleadPotential == null) : this.ultratechleadPotential.equals(that.ultratechleadPotential));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Standard multiply-then-XOR folding over all six fields, with 0 standing in for each null.
      // For an object whose five optional fields are all null, only the __typename hash is mixed
      // in: (1 * 1000003 ^ typenameHash), then that result is multiplied by 1000003 five more
      // times.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (leadCount == null) ? 0 : leadCount.hashCode();
        h *= 1000003;
        h ^= (ultratechleadCount == null) ? 0 : ultratechleadCount.hashCode();
        h *= 1000003;
        h ^= (leadPotential == null) ? 0 : leadPotential.hashCode();
        h *= 1000003;
        h ^= (ultratechleadPotential == null) ? 0 : ultratechleadPotential.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetIHBLeadCount> {
      @Override
      public GetIHBLeadCount map(ResponseReader reader) {
        // Reads the fields in array order into boxed types, so a missing optional value stays null
        // instead of becoming 0 or 0.0.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final Integer leadCount = reader.readInt($responseFields[2]);
        final Integer ultratechleadCount = reader.readInt($responseFields[3]);
        final Double leadPotential = reader.readDouble($responseFields[4]);
        final Double ultratechleadPotential = reader.readDouble($responseFields[5]);
        // A null __typename read above makes this constructor throw, so the parse fails rather
        // than returning a partial object.
        return new GetIHBLeadCount(__typename, responseMessage, leadCount, ultratechleadCount, leadPotential, ultratechleadPotential);
      }
    }
  }
}
