/*
 * Describes one GraphQL query that fetches credit figures for a bpdCode and plant pair, and turns
 * its response into immutable Java objects. A caller creates the query through the constructor or
 * the Builder, and both wrap the two strings in an immutable Variables. queryDocument(),
 * operationId() and the variables' marshaller expose what the request needs. On reply,
 * responseFieldMapper() supplies Data.Mapper, which reads the single top-level object and hands
 * its fields to GetCreditinformationBpd.Mapper. Each response class can also write itself back
 * through its marshaller, using the same $responseFields arrays the mappers read, so reads and
 * writes must stay index-aligned.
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

public final class GetCreditinformationBpdQuery implements Query<GetCreditinformationBpdQuery.Data, GetCreditinformationBpdQuery.Data, GetCreditinformationBpdQuery.Variables> {
  /**
   * Holds the same text as QUERY_DOCUMENT; both declare the two variables as nullable String, so
   * either may be sent as null.
   */
  public static final String OPERATION_DEFINITION = "query GetCreditinformationBpd($bpdCode: String, $plant: String) {\n"
      + "  getCreditinformationBpd(bpdCode: $bpdCode, plant: $plant) {\n"
      + "    __typename\n"
      + "    responseMessage\n"
      + "    dealerId\n"
      + "    totalcreditLimit\n"
      + "    outStandingAmount\n"
      + "    avaliableCreditLimit\n"
      + "    netValue\n"
      + "  }\n"
      + "}";

  /**
   * queryDocument() returns this text. It selects the same seven fields that
   * GetCreditinformationBpd.$responseFields lists, in the same order, so adding a field here needs
   * a matching array entry, constructor parameter and mapper read below.
   */
  public static final String QUERY_DOCUMENT = "query GetCreditinformationBpd($bpdCode: String, $plant: String) {\n"
      + "  getCreditinformationBpd(bpdCode: $bpdCode, plant: $plant) {\n"
      + "    __typename\n"
      + "    responseMessage\n"
      + "    dealerId\n"
      + "    totalcreditLimit\n"
      + "    outStandingAmount\n"
      + "    avaliableCreditLimit\n"
      + "    netValue\n"
      + "  }\n"
      + "}";

  /**
   * One shared instance that name() returns for every query; its string matches the operation name
   * written in the document.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetCreditinformationBpd";
    }
  };

  private final GetCreditinformationBpdQuery.Variables variables;

  /**
   * Either argument may be null; both are captured once in a Variables whose fields are final, so
   * the query's inputs cannot change after construction.
   */
  public GetCreditinformationBpdQuery(@Nullable String bpdCode, @Nullable String plant) {
    variables = new GetCreditinformationBpdQuery.Variables(bpdCode, plant);
  }

  @Override
  public String operationId() {
    // Returns a fixed identifier string that does not depend on the variables, so every instance
    // of this class reports the same id.
    return "bcee35acc2b65d3cb9495f2ace5d859ba31f118b3d6d0dabed1d045c654cef7d";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetCreditinformationBpdQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetCreditinformationBpdQuery.Data> responseFieldMapper() {
    // Creates a new mapper on each call; the mapper holds only a nested child mapper and no
    // per-response state.
    return new GetCreditinformationBpdQuery.Data.Mapper();
  }

  @Override
  public GetCreditinformationBpdQuery.Data wrapData(GetCreditinformationBpdQuery.Data data) {
    // Query results need no wrapping here, so the parsed Data is passed through unchanged.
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
   * Fields left unset stay null, so calling build() with no setters yields a query with both
   * variables null.
   */
  public static final class Builder {
    private @Nullable String bpdCode;

    private @Nullable String plant;

    Builder() {
    }

    public Builder bpdCode(@Nullable String bpdCode) {
      this.bpdCode = bpdCode;
      return this;
    }

    public Builder plant(@Nullable String plant) {
      this.plant = plant;
      return this;
    }

    /**
     * Each call creates a fresh query from the current values, so the builder can be changed and
     * reused afterwards.
     */
    public GetCreditinformationBpdQuery build() {
      return new GetCreditinformationBpdQuery(bpdCode, plant);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nullable String bpdCode;

    private final @Nullable String plant;

    /**
     * Keeps insertion order, so valueMap() lists bpdCode before plant; null values are stored as
     * entries rather than skipped. Marked transient so Java serialization skips this second copy
     * of the fields.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String bpdCode, @Nullable String plant) {
      this.bpdCode = bpdCode;
      this.plant = plant;
      this.valueMap.put("bpdCode", bpdCode);
      this.valueMap.put("plant", plant);
    }

    public @Nullable String bpdCode() {
      return bpdCode;
    }

    public @Nullable String plant() {
      return plant;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view rather than a copy, so callers cannot add or remove entries.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the variables under the same names the query document declares as $bpdCode and
          // $plant; the names must match for the values to line up with the document.
          writer.writeString("bpdCode", bpdCode);

          writer.writeString("plant", plant);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One entry, the top-level field. Its arguments map each argument to a variable reference of
     * the same name, so the values come from Variables rather than literals. The true flag marks
     * the field as optional, matching the nullable field below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getCreditinformationBpd", "getCreditinformationBpd", new UnmodifiableMapBuilder<String, Object>(2)
        .put("bpdCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "bpdCode")
        .build())
        .put("plant", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "plant")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable GetCreditinformationBpd getCreditinformationBpd;

    /**
     * Caches for toString and hashCode; volatile makes a computed value visible to other threads,
     * and a race only recomputes the same value because every input is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetCreditinformationBpd getCreditinformationBpd) {
      this.getCreditinformationBpd = getCreditinformationBpd;
    }

    public @Nullable GetCreditinformationBpd getCreditinformationBpd() {
      return this.getCreditinformationBpd;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as a null object instead of calling a marshaller on it.
          writer.writeObject($responseFields[0], getCreditinformationBpd != null ? getCreditinformationBpd.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getCreditinformationBpd=" + getCreditinformationBpd
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetCreditinformationBpdQuery.Data) {
        GetCreditinformationBpdQuery.Data that = (GetCreditinformationBpdQuery.Data) o;
        return ((this.getCreditinformationBpd == null) ? (that.getCreditinformationBpd == null) : this.getCreditinformationBpd.equals(that.getCreditinformationBpd));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with a null child, h starts at 1, becomes 1000003 after the multiply, and
      // stays 1000003 after XOR with 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getCreditinformationBpd == null) ? 0 : getCreditinformationBpd.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetCreditinformationBpdQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for every read of the nested object.
       */
      final GetCreditinformationBpd.Mapper getCreditinformationBpdFieldMapper = new GetCreditinformationBpd.Mapper();

      @Override
      public GetCreditinformationBpdQuery.Data map(ResponseReader reader) {
        // The callback delegates the nested object's fields to the child mapper; the result may be
        // null, which the Data constructor accepts.
        final GetCreditinformationBpd getCreditinformationBpd = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetCreditinformationBpd>() {
          @Override
          public GetCreditinformationBpd read(ResponseReader reader) {
            return getCreditinformationBpdFieldMapper.map(reader);
          }
        });
        return new GetCreditinformationBpdQuery.Data(getCreditinformationBpd);
      }
    }
  }

  public static class GetCreditinformationBpd {
    /**
     * Index order matters: marshaller() and Mapper address these entries by position, from 0 for
     * __typename to 6 for netValue. Only __typename is non-optional; netValue is read as a double
     * while the other credit amounts stay strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dealerId", "dealerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("totalcreditLimit", "totalcreditLimit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("outStandingAmount", "outStandingAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avaliableCreditLimit", "avaliableCreditLimit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("netValue", "netValue", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    final @Nullable String responseMessage;

    final @Nullable String dealerId;

    final @Nullable String totalcreditLimit;

    final @Nullable String outStandingAmount;

    final @Nullable String avaliableCreditLimit;

    final @Nullable Double netValue;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetCreditinformationBpd(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String dealerId, @Nullable String totalcreditLimit,
        @Nullable String outStandingAmount, @Nullable String avaliableCreditLimit,
        @Nullable Double netValue) {
      // __typename is the one required value; a null here fails at once with the message
      // __typename == null, while the other six fields accept null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.dealerId = dealerId;
      this.totalcreditLimit = totalcreditLimit;
      this.outStandingAmount = outStandingAmount;
      this.avaliableCreditLimit = avaliableCreditLimit;
      this.netValue = netValue;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable String dealerId() {
      return this.dealerId;
    }

    public @Nullable String totalcreditLimit() {
      return this.totalcreditLimit;
    }

    public @Nullable String outStandingAmount() {
      return this.outStandingAmount;
    }

    public @Nullable String avaliableCreditLimit() {
      return this.avaliableCreditLimit;
    }

    public @Nullable Double netValue() {
      return this.netValue;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same index order the mapper reads, with the double field last via
          // writeDouble.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], dealerId);
          writer.writeString($responseFields[3], totalcreditLimit);
          writer.writeString($responseFields[4], outStandingAmount);
          writer.writeString($responseFields[5], avaliableCreditLimit);
          writer.writeDouble($responseFields[6], netValue);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and cached; null fields print as the text null.
      if ($toString == null) {
        $toString = "GetCreditinformationBpd{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "dealerId=" + dealerId + ", "
          + "totalcreditLimit=" + totalcreditLimit + ", "
          + "outStandingAmount=" + outStandingAmount + ", "
          + "avaliableCreditLimit=" + avaliableCreditLimit + ", "
          + "netValue=" + netValue
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetCreditinformationBpd) {
        GetCreditinformationBpd that = (GetCreditinformationBpd) o;
        // __typename is compared directly because the constructor guarantees it is non-null; every
        // other field uses a null-safe comparison in which two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.dealerId == null) ? (that.dealerId == null) : this.dealerId.equals(that.dealerId))
         && ((this.totalcreditLimit == null) ? (that.totalcreditLimit == null) : this.totalcreditLimit.equals(that.totalcreditLimit))
         && ((this.outStandingAmount == null) ? (that.outStandingAmount == null) : this.outStandingAmount.equals(that.outStandingAmount))
         && ((this.avaliableCreditLimit == null) ? (that.avaliableCreditLimit == null) : this.avaliableCreditLimit.equals(that.avaliableCreditLimit))
         && ((this.netValue == null) ? (that.netValue == null) : this.netValue.equals(that.netValue));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field step multiplies the running value by 1000003 and XORs in that field's hash, 0
      // for null, so field order affects the result and int arithmetic wraps on overflow without
      // error. The same seven fields feed equals, so equal objects get equal hashes.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (dealerId == null) ? 0 : dealerId.hashCode();
        h *= 1000003;
        h ^= (totalcreditLimit == null) ? 0 : totalcreditLimit.hashCode();
        h *= 1000003;
        h ^= (outStandingAmount == null) ? 0 : outStandingAmount.hashCode();
        h *= 1000003;
        h ^= (avaliableCreditLimit == null) ? 0 : avaliableCreditLimit.hashCode();
        h *= 1000003;
        h ^= (netValue == null) ? 0 : netValue.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetCreditinformationBpd> {
      @Override
      public GetCreditinformationBpd map(ResponseReader reader) {
        // Reads in the same index order as the array; a missing __typename would reach the
        // constructor as null and fail there.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String dealerId = reader.readString($responseFields[2]);
        final String totalcreditLimit = reader.readString($responseFields[3]);
        final String outStandingAmount = reader.readString($responseFields[4]);
        final String avaliableCreditLimit = reader.readString($responseFields[5]);
        final Double netValue = reader.readDouble($responseFields[6]);
        return new GetCreditinformationBpd(__typename, responseMessage, dealerId, totalcreditLimit, outStandingAmount, avaliableCreditLimit, netValue);
      }
    }
  }
}
