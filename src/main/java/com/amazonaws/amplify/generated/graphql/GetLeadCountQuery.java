/*
 * Defines a GraphQL query for the Apollo client that sends two optional string variables and reads
 * back one nullable object holding a type name, a message, two integer counts and two double
 * values. The query holds a Variables instance, which exposes the values both as a map and through
 * a marshaller that writes them as strings. To parse a response, responseFieldMapper supplies
 * Data.Mapper, which reads the top-level field and hands the nested reader to GetLeadCount.Mapper.
 * Data and GetLeadCount are immutable, cache their toString and hashCode, and write their fields
 * back through the same ResponseField descriptors they are read with.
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

public final class GetLeadCountQuery implements Query<GetLeadCountQuery.Data, GetLeadCountQuery.Data, GetLeadCountQuery.Variables> {
  /**
   * The selection set must match GetLeadCount.$responseFields, including __typename, because the
   * mapper reads fields by those descriptors; a field added here without a descriptor and a read
   * call would not reach GetLeadCount.
   */
  public static final String OPERATION_DEFINITION = "query GetLeadCount($sapCode: String, $dateValue: String) {\n"
      + "  getLeadCount(sapCode: $sapCode, dateValue: $dateValue) {\n"
      + "    __typename\n"
      + "    responseMessage\n"
      + "    leadCount\n"
      + "    ultratechleadCount\n"
      + "    leadPotential\n"
      + "    ultratechleadPotential\n"
      + "  }\n"
      + "}";

  /**
   * No fragments are appended, so the document sent is exactly the operation definition.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Returned by name(); the string matches the operation name declared in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetLeadCount";
    }
  };

  private final GetLeadCountQuery.Variables variables;

  /**
   * Either argument may be null; both go straight into Variables, which records them in its map as
   * well.
   */
  public GetLeadCountQuery(@Nullable String sapCode, @Nullable String dateValue) {
    variables = new GetLeadCountQuery.Variables(sapCode, dateValue);
  }

  @Override
  public GetLeadCountQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetLeadCountQuery.Data> responseFieldMapper() {
    return new GetLeadCountQuery.Data.Mapper();
  }

  @Override
  public GetLeadCountQuery.Data wrapData(GetLeadCountQuery.Data data) {
    return data;
  }

  @Override
  public String operationId() {
    // A fixed constant that is not recomputed at runtime, so editing OPERATION_DEFINITION leaves
    // this value as it is.
    return "725972704d132aef732e42b10efe092bc7265bc982851e8e9b29daf6228eb668";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields start as null, so any variable not set is passed as null; build can be called
   * repeatedly, each time creating a new query from the current values.
   */
  public static final class Builder {
    private @Nullable String sapCode;

    private @Nullable String dateValue;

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

    public GetLeadCountQuery build() {
      return new GetLeadCountQuery(sapCode, dateValue);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order (sapCode, then dateValue) and accepts null values;
     * transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nullable String sapCode;

    private final @Nullable String dateValue;

    Variables(@Nullable String sapCode, @Nullable String dateValue) {
      this.sapCode = sapCode;
      this.dateValue = dateValue;
      // Entries are stored even when null, so valueMap always holds both keys.
      this.valueMap.put("sapCode", sapCode);
      this.valueMap.put("dateValue", dateValue);
    }

    public @Nullable String sapCode() {
      return sapCode;
    }

    public @Nullable String dateValue() {
      return dateValue;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of the backing map rather than the map itself.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both variables are written every time, including null ones; how a null is encoded is
          // left to the writer.
          writer.writeString("sapCode", sapCode);
          writer.writeString("dateValue", dateValue);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One descriptor for the top-level field; its argument map marks each argument as kind
     * Variable, pointing at the operation variable of the same name, and the true flag marks the
     * field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getLeadCount", "getLeadCount", new UnmodifiableMapBuilder<String, Object>(2)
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

    final @Nullable GetLeadCount getLeadCount;

    /**
     * The three cache fields are volatile so a value computed on one thread is visible to others;
     * if two threads race, both compute the same result.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetLeadCount getLeadCount) {
      this.getLeadCount = getLeadCount;
    }

    public @Nullable GetLeadCount getLeadCount() {
      return this.getLeadCount;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null nested object is written as null instead of calling a marshaller on it.
          writer.writeObject($responseFields[0], getLeadCount != null ? getLeadCount.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getLeadCount=" + getLeadCount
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
        return ((this.getLeadCount == null) ? (that.getLeadCount == null) : this.getLeadCount.equals(that.getLeadCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // For a null getLeadCount the result is 1 * 1000003 ^ 0 = 1000003; otherwise the nested
        // object's hash is XORed in.
        int h = 1;
        h *= 1000003;
        h ^= (getLeadCount == null) ? 0 : getLeadCount.hashCode();
        $hashCode = h;
        // The flag is written after $hashCode, so a thread that reads the flag as true also sees
        // the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * A single child mapper is created per Data.Mapper and reused for every map call, since it
       * keeps no state.
       */
      final GetLeadCount.Mapper getLeadCountFieldMapper = new GetLeadCount.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final GetLeadCount getLeadCount = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetLeadCount>() {
          @Override
          public GetLeadCount read(ResponseReader reader) {
            return getLeadCountFieldMapper.map(reader);
          }
        });
        return new Data(getLeadCount);
      }
    }
  }

  public static class GetLeadCount {
    /**
     * Position matters: the marshaller and Mapper use indexes 0 to 5, so reordering this array
     * changes which value goes with which field. Only __typename is declared non-nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("leadCount", "leadCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("ultratechleadCount", "ultratechleadCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("leadPotential", "leadPotential", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("ultratechleadPotential", "ultratechleadPotential", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    final @Nullable Integer leadCount;

    final @Nullable Integer ultratechleadCount;

    final @Nullable Double leadPotential;

    final @Nullable Double ultratechleadPotential;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetLeadCount(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable Integer leadCount, @Nullable Integer ultratechleadCount,
        @Nullable Double leadPotential, @Nullable Double ultratechleadPotential) {
      // A null __typename makes construction fail here with the given message; the other five
      // values may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.leadCount = leadCount;
      this.ultratechleadCount = ultratechleadCount;
      this.leadPotential = leadPotential;
      this.ultratechleadPotential = ultratechleadPotential;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable Integer leadCount() {
      return this.leadCount;
    }

    public @Nullable Integer ultratechleadCount() {
      return this.ultratechleadCount;
    }

    public @Nullable Double leadPotential() {
      return this.leadPotential;
    }

    public @Nullable Double ultratechleadPotential() {
      return this.ultratechleadPotential;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeInt($responseFields[2], leadCount);
          writer.writeInt($responseFields[3], ultratechleadCount);
          writer.writeDouble($responseFields[4], leadPotential);
          writer.writeDouble($responseFields[5], ultratechleadPotential);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetLeadCount{"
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
      if (o instanceof GetLeadCount) {
        GetLeadCount that = (GetLeadCount) o;
        // __typename needs no null check because the constructor rejects null. Double.equals
        // compares bit patterns, so NaN equals NaN while 0.0 and -0.0 are unequal.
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
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then XORs in one field's hash, with 0 for a null
        // field, so field order affects the result; the int arithmetic overflows and wraps as
        // intended.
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

    public static final class Mapper implements ResponseFieldMapper<GetLeadCount> {
      @Override
      public GetLeadCount map(ResponseReader reader) {
        // Fields are read in the same order as $responseFields; a missing __typename comes back as
        // null and is then rejected by the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final Integer leadCount = reader.readInt($responseFields[2]);
        final Integer ultratechleadCount = reader.readInt($responseFields[3]);
        final Double leadPotential = reader.readDouble($responseFields[4]);
        final Double ultratechleadPotential = reader.readDouble($responseFields[5]);
        return new GetLeadCount(__typename, responseMessage, leadCount, ultratechleadCount, leadPotential, ultratechleadPotential);
      }
    }
  }
}
