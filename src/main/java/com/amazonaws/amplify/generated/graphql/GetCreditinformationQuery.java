/*
 * Defines a GraphQL query that sends one optional sapCode variable and maps the single nested
 * getCreditinformation object in the reply into immutable value objects. A caller builds the query
 * through the constructor or Builder, which wraps sapCode in Variables; its marshaller writes that
 * value as the request input. For the reply, responseFieldMapper hands out a Data.Mapper, which
 * reads the nested object through GetCreditinformation.Mapper, one field at a time in the order of
 * that class's $responseFields array. Data and GetCreditinformation each compute toString and
 * hashCode lazily on first use and cache the result.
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

/**
 * auto generated pojos defined by GraphQL schema with query "query GetCreditinformation($sapCode: String)
 *  {  getCreditinformation(sapCode: $sapCode)  {    __typename    responseMessage
 *    dealerId    totalcreditLimit    outStandingAmount    avaliableCreditLimit
 *    amountPayableFirstSlab    netValue  }}"
 */
@SuppressWarnings("all")
public final class GetCreditinformationQuery implements Query<GetCreditinformationQuery.Data, GetCreditinformationQuery.Data, GetCreditinformationQuery.Variables> {
  /**
   * The selection lists __typename and then seven fields in the same order as
   * GetCreditinformation.$responseFields, so adding or removing a field means changing this text,
   * that array, the marshaller and the Mapper together.
   */
  public static final String OPERATION_DEFINITION = "query GetCreditinformation($sapCode: String) {\n"
      + "  getCreditinformation(sapCode: $sapCode) {\n"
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
   * queryDocument returns this alias, so the text sent to the server is exactly
   * OPERATION_DEFINITION.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared instance; its name must match the operation name written inside
   * OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetCreditinformation";
    }
  };

  /**
   * Set once in the constructor and never null, even when sapCode is null.
   */
  private final GetCreditinformationQuery.Variables variables;

  public GetCreditinformationQuery(@Nullable String sapCode) {
    variables = new GetCreditinformationQuery.Variables(sapCode);
  }

  @Override
  public String operationId() {
    // Returns a constant that is not computed from the document at runtime, so editing
    // OPERATION_DEFINITION leaves this value unchanged.
    return "d8a6f3c7d791ae6e79da7a1737f18aad7ccbc884cdd7415ea68a713e3ca250b4";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetCreditinformationQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetCreditinformationQuery.Data> responseFieldMapper() {
    // A new mapper is built on each call, and each mapper creates its own nested mapper.
    return new GetCreditinformationQuery.Data.Mapper();
  }

  @Override
  public GetCreditinformationQuery.Data wrapData(GetCreditinformationQuery.Data data) {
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
   * Collects sapCode before construction. build can be called repeatedly and creates a new query
   * each time; if sapCode is never set, the query carries null.
   */
  public static final class Builder {
    private @Nullable String sapCode;

    Builder() {
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public GetCreditinformationQuery build() {
      return new GetCreditinformationQuery(sapCode);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nullable String sapCode;

    /**
     * Holds exactly one entry. Insertion order is kept, and the map is left out of Java
     * serialization because it is transient.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String sapCode) {
      this.sapCode = sapCode;
      // The key is stored even when sapCode is null, so valueMap always has size 1.
      this.valueMap.put("sapCode", sapCode);
    }

    public @Nullable String sapCode() {
      return sapCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the backing map; callers cannot add or change variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes under the same name the query text declares as $sapCode, whether or not the
          // value is null.
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One descriptor where the response key and field name are both getCreditinformation. Its
     * argument map binds sapCode to the variable named sapCode rather than to a literal, and the
     * true flag marks the field as optional.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forObject("getCreditinformation", "getCreditinformation", new UnmodifiableMapBuilder<String, Object>(1)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply carries no object for this field.
     */
    final @Nullable GetCreditinformation getCreditinformation;

    /**
     * Caches for toString and hashCode. They are volatile so threads see the cached values; if two
     * threads race, both compute the same result from the final fields.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetCreditinformation getCreditinformation) {
      this.getCreditinformation = getCreditinformation;
    }

    public @Nullable GetCreditinformation getCreditinformation() {
      return this.getCreditinformation;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the nested object is absent, a null marshaller is passed, so the field is written
          // as null.
          writer.writeObject($responseFields[0], getCreditinformation != null ? getCreditinformation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and then reused; this is sound because every field it reads is final.
      if ($toString == null) {
        $toString = "Data{"
          + "getCreditinformation=" + getCreditinformation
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
        // Two Data objects are equal when both nested objects are null or when the nested objects
        // are equal.
        return ((this.getCreditinformation == null) ? (that.getCreditinformation == null) : this.getCreditinformation.equals(that.getCreditinformation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is used because 0 is a valid hash. With a null nested object, h becomes 1
      // × 1000003 = 1000003, XORed with 0, giving 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getCreditinformation == null) ? 0 : getCreditinformation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every map call.
       */
      final GetCreditinformation.Mapper getCreditinformationFieldMapper = new GetCreditinformation.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object is decoded by the inner mapper using the reader handed to the
        // ObjectReader callback.
        final GetCreditinformation getCreditinformation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetCreditinformation>() {
          @Override
          public GetCreditinformation read(ResponseReader reader) {
            return getCreditinformationFieldMapper.map(reader);
          }
        });
        return new Data(getCreditinformation);
      }
    }
  }

  public static class GetCreditinformation {
    /**
     * Array indexes 0 to 7 are the positions used by both the marshaller and the Mapper. Only
     * __typename is non-optional, the credit figures in positions 3 to 5 are strings, and the last
     * two are doubles.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dealerId", "dealerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("totalcreditLimit", "totalcreditLimit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("outStandingAmount", "outStandingAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avaliableCreditLimit", "avaliableCreditLimit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("amountPayableFirstSlab", "amountPayableFirstSlab", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("netValue", "netValue", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Guaranteed non-null by the constructor check, which lets equals and hashCode use it without
     * null tests.
     */
    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    final @Nullable String dealerId;

    /**
     * The credit amounts are kept as the strings the server returns; nothing here parses them into
     * numbers.
     */
    final @Nullable String totalcreditLimit;

    final @Nullable String outStandingAmount;

    final @Nullable String avaliableCreditLimit;

    final @Nullable Double amountPayableFirstSlab;

    final @Nullable Double netValue;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetCreditinformation(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String dealerId, @Nullable String totalcreditLimit,
        @Nullable String outStandingAmount, @Nullable String avaliableCreditLimit,
        @Nullable Double amountPayableFirstSlab, @Nullable Double netValue) {
      // Rejects a null __typename with the given message, so a reply without it fails while
      // mapping rather than later.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.dealerId = dealerId;
      this.totalcreditLimit = totalcreditLimit;
      this.outStandingAmount = outStandingAmount;
      this.avaliableCreditLimit = avaliableCreditLimit;
      this.amountPayableFirstSlab = amountPayableFirstSlab;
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
          // Writes each value against its descriptor by index, in array order, using writeString
          // for positions 0 to 5 and writeDouble for 6 and 7.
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

    @Override
    public String toString() {
      if ($toString == null) {
        // Computed once from the final fields and then returned from the cache.
        $toString = "GetCreditinformation{"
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
      if (o instanceof GetCreditinformation) {
        GetCreditinformation that = (GetCreditinformation) o;
        // __typename is compared directly because it cannot be null; every other field uses a
        // null-safe comparison, so two nulls count as equal.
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
      // Each field folds in by multiplying by 1000003 and then XORing its hash, or 0 for null. Int
      // overflow wraps silently, and field order matters: swapping two fields' values usually
      // changes the result.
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

    public static final class Mapper implements ResponseFieldMapper<GetCreditinformation> {
      @Override
      public GetCreditinformation map(ResponseReader reader) {
        // Reads strictly by descriptor index. readDouble yields a boxed Double, so a missing
        // number stays null instead of becoming 0.0.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String dealerId = reader.readString($responseFields[2]);
        final String totalcreditLimit = reader.readString($responseFields[3]);
        final String outStandingAmount = reader.readString($responseFields[4]);
        final String avaliableCreditLimit = reader.readString($responseFields[5]);
        final Double amountPayableFirstSlab = reader.readDouble($responseFields[6]);
        final Double netValue = reader.readDouble($responseFields[7]);
        return new GetCreditinformation(__typename, responseMessage, dealerId, totalcreditLimit, outStandingAmount, avaliableCreditLimit, amountPayableFirstSlab, netValue);
      }
    }
  }
}
