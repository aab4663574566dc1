/*
 * Sends a GraphQL query with one optional sapCode variable and turns the reply into a single
 * nullable object of credit fields. The query object holds the immutable Variables, supplies the
 * operation text, name and identifier, and gives Apollo a Data.Mapper to read the response.
 * Data.Mapper reads the top-level object and hands its contents to GetCreditinformationRmc.Mapper,
 * which reads each field by its index in $responseFields. The marshallers do the reverse, writing
 * the same fields in the same index order. Data and GetCreditinformationRmc are immutable value
 * objects that compute toString and hashCode once and cache them.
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

public final class GetCreditinformationRmcQuery implements Query<GetCreditinformationRmcQuery.Data, GetCreditinformationRmcQuery.Data, GetCreditinformationRmcQuery.Variables> {
  /**
   * The field list here must stay in step with GetCreditinformationRmc.$responseFields, because
   * the mapper reads exactly those eight fields by index. __typename is requested because the
   * constructor rejects a null value for it.
   */
  public static final String OPERATION_DEFINITION = "query GetCreditinformationRmc($sapCode: String) {\n"
      + "  getCreditinformationRmc(sapCode: $sapCode) {\n"
      + "    __typename\n"
      + "    responseMessage\n"
      + "    dealerId\n"
      + "    totalcreditLimit\n"
      + "    outStandingAmount\n"
      + "    avaliableCreditLimit\n"
      + "    amountPayableFirstSlab\n"
      + "    netValue\n"
      + "  }\n"
      + "}";

  /**
   * queryDocument() returns this value, which is only the single operation text with nothing
   * joined on.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared instance is returned by name(), and its string matches the operation name in
   * OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetCreditinformationRmc";
    }
  };

  private final GetCreditinformationRmcQuery.Variables variables;

  /**
   * A null sapCode is accepted and passed on as it is: valueMap stores the key with a null value,
   * and the marshaller writes null under that key.
   */
  public GetCreditinformationRmcQuery(@Nullable String sapCode) {
    variables = new GetCreditinformationRmcQuery.Variables(sapCode);
  }

  @Override
  public String operationId() {
    // Returns a fixed identifier string unchanged on every call, whatever the variables are.
    return "04138a15ae1ae04d8798a0f784c51e3aa423197546faee4273490e7cd77b9147";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetCreditinformationRmcQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetCreditinformationRmcQuery.Data> responseFieldMapper() {
    // A fresh mapper is made on each call; its only state is the nested mapper it builds once for
    // itself.
    return new GetCreditinformationRmcQuery.Data.Mapper();
  }

  @Override
  public GetCreditinformationRmcQuery.Data wrapData(GetCreditinformationRmcQuery.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * sapCode starts as null, so build() with no setter call gives a query with a null variable.
   * Each build() makes a new query from the current value, and the builder can be reused.
   */
  public static final class Builder {
    private @Nullable String sapCode;

    Builder() {
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public GetCreditinformationRmcQuery build() {
      return new GetCreditinformationRmcQuery(sapCode);
    }
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Filled only in the constructor. The LinkedHashMap keeps insertion order, and valueMap()
     * returns a read-only view of this map, not a copy. It is transient, so it is skipped by Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nullable String sapCode;

    Variables(@Nullable String sapCode) {
      this.sapCode = sapCode;
      this.valueMap.put("sapCode", sapCode);
    }

    public @Nullable String sapCode() {
      return sapCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Uses the same "sapCode" key as valueMap, so both views of the variables agree.
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One descriptor for the top-level object field. Its sapCode argument is bound to the variable
     * of the same name, so the value comes from Variables when the query runs. The true flag marks
     * the field optional, which matches the nullable field below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getCreditinformationRmc", "getCreditinformationRmc", new UnmodifiableMapBuilder<String, Object>(1)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The three cache fields are volatile so that other threads see them. Two threads may compute
     * at the same time, but because the fields are final they produce the same result.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash, so $hashCode alone cannot show whether
     * it has been computed.
     */
    private volatile boolean $hashCodeMemoized;

    final @Nullable GetCreditinformationRmc getCreditinformationRmc;

    public Data(@Nullable GetCreditinformationRmc getCreditinformationRmc) {
      this.getCreditinformationRmc = getCreditinformationRmc;
    }

    public @Nullable GetCreditinformationRmc getCreditinformationRmc() {
      return this.getCreditinformationRmc;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the nested object is null, null is written in place of calling its marshaller.
          writer.writeObject($responseFields[0], getCreditinformationRmc != null ? getCreditinformationRmc.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getCreditinformationRmc=" + getCreditinformationRmc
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
        // Two Data objects are equal when both nested objects are null or both are equal by value.
        return ((this.getCreditinformationRmc == null) ? (that.getCreditinformationRmc == null) : this.getCreditinformationRmc.equals(that.getCreditinformationRmc));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With a null nested object the result is 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (getCreditinformationRmc == null) ? 0 : getCreditinformationRmc.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Made once per Data.Mapper and reused for every response that mapper reads.
       */
      final GetCreditinformationRmc.Mapper getCreditinformationRmcFieldMapper = new GetCreditinformationRmc.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The result may be null, and Data accepts that.
        final GetCreditinformationRmc getCreditinformationRmc = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetCreditinformationRmc>() {
          @Override
          public GetCreditinformationRmc read(ResponseReader reader) {
            return getCreditinformationRmcFieldMapper.map(reader);
          }
        });
        return new Data(getCreditinformationRmc);
      }
    }
  }

  public static class GetCreditinformationRmc {
    /**
     * Index order is a contract: the marshaller writes and the mapper reads by these positions, 0
     * through 7. Only __typename has the optional flag false; the last two entries are read and
     * written as Double, the rest as String.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dealerId", "dealerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("totalcreditLimit", "totalcreditLimit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("outStandingAmount", "outStandingAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avaliableCreditLimit", "avaliableCreditLimit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("amountPayableFirstSlab", "amountPayableFirstSlab", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("netValue", "netValue", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    final @Nullable String responseMessage;

    final @Nullable String dealerId;

    final @Nullable String totalcreditLimit;

    final @Nullable String outStandingAmount;

    final @Nullable String avaliableCreditLimit;

    final @Nullable Double amountPayableFirstSlab;

    final @Nullable Double netValue;

    public GetCreditinformationRmc(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String dealerId, @Nullable String totalcreditLimit,
        @Nullable String outStandingAmount, @Nullable String avaliableCreditLimit,
        @Nullable Double amountPayableFirstSlab, @Nullable Double netValue) {
      // Rejects a null __typename by throwing, so a response without one fails here rather than
      // producing a half-built object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.dealerId = dealerId;
      this.totalcreditLimit = totalcreditLimit;
      this.outStandingAmount = outStandingAmount;
      this.avaliableCreditLimit = avaliableCreditLimit;
      this.amountPayableFirstSlab = amountPayableFirstSlab;
      this.netValue = netValue;
    }

    @Nonnull
    public String __typename() {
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

    public @Nullable Double amountPayableFirstSlab() {
      return this.amountPayableFirstSlab;
    }

    public @Nullable Double netValue() {
      return this.netValue;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same index order as $responseFields, one call per descriptor, with nulls
          // passed through for the optional fields.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], dealerId);
          writer.writeString($responseFields[3], totalcreditLimit);
          writer.writeString($responseFields[4], outStandingAmount);
          writer.writeString($responseFields[5], avaliableCreditLimit);
          writer.writeDouble($responseFields[6], amountPayableFirstSlab);
          writer.writeDouble($responseFields[7], netValue);
        }
      };
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      // Built once from all eight fields and reused, which is possible because every field is
      // final.
      if ($toString == null) {
        $toString = "GetCreditinformationRmc{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "dealerId=" + dealerId + ", "
          + "totalcreditLimit=" + totalcreditLimit + ", "
          + "outStandingAmount=" + outStandingAmount + ", "
          + "avaliableCreditLimit=" + avaliableCreditLimit + ", "
          + "amountPayableFirstSlab=" + amountPayableFirstSlab + ", "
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
      if (o instanceof GetCreditinformationRmc) {
        GetCreditinformationRmc that = (GetCreditinformationRmc) o;
        // __typename needs no null check here, because the constructor guarantees it is non-null.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.dealerId == null) ? (that.dealerId == null) : this.dealerId.equals(that.dealerId))
         && ((this.totalcreditLimit == null) ? (that.totalcreditLimit == null) : this.totalcreditLimit.equals(that.totalcreditLimit))
         && ((this.outStandingAmount == null) ? (that.outStandingAmount == null) : this.outStandingAmount.equals(that.outStandingAmount))
         && ((this.avaliableCreditLimit == null) ? (that.avaliableCreditLimit == null) : this.avaliableCreditLimit.equals(that.avaliableCreditLimit))
         && ((this.amountPayableFirstSlab == null) ? (that.amountPayableFirstSlab == null) : this.amountPayableFirstSlab.equals(that.amountPayableFirstSlab))
         && ((this.netValue == null) ? (that.netValue == null) : this.netValue.equals(that.netValue));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field in declared order first multiplies h by 1000003 and then XORs in its hash, with
      // null counting as 0. For example, with all optional fields null, h = 1000003 ^
      // __typename.hashCode() after the first step, and each later step only multiplies. Overflow
      // wraps silently in int arithmetic.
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
        h ^= (amountPayableFirstSlab == null) ? 0 : amountPayableFirstSlab.hashCode();
        h *= 1000003;
        h ^= (netValue == null) ? 0 : netValue.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetCreditinformationRmc> {
      @Override
      public GetCreditinformationRmc map(ResponseReader reader) {
        // Reads by descriptor in index order. A null __typename from the reader is passed to the
        // constructor, which throws.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String dealerId = reader.readString($responseFields[2]);
        final String totalcreditLimit = reader.readString($responseFields[3]);
        final String outStandingAmount = reader.readString($responseFields[4]);
        final String avaliableCreditLimit = reader.readString($responseFields[5]);
        final Double amountPayableFirstSlab = reader.readDouble($responseFields[6]);
        final Double netValue = reader.readDouble($responseFields[7]);
        return new GetCreditinformationRmc(__typename, responseMessage, dealerId, totalcreditLimit, outStandingAmount, avaliableCreditLimit, amountPayableFirstSlab, netValue);
      }
    }
  }
}
