/*
 * Defines a read-only GraphQL query that asks for a sales overview (achieved, target, onGoing,
 * balance, todaysAskingRate) keyed by an optional sapCode, and turns the reply into immutable Java
 * objects. A caller builds the query through the constructor or Builder, which stores sapCode in
 * Variables. The Apollo client sends QUERY_DOCUMENT with the marshalled variables, then calls
 * responseFieldMapper() to parse the reply. Data.Mapper reads the single top-level object and
 * hands the nested reader to GetSalesOverviewDetails.Mapper, which reads six fields by position in
 * that class's $responseFields. The same arrays drive the marshallers that write the objects back
 * out, so field order and indices must stay in step.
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

public final class GetSalesOverviewDetailsQuery implements Query<GetSalesOverviewDetailsQuery.Data, GetSalesOverviewDetailsQuery.Data, GetSalesOverviewDetailsQuery.Variables> {
  /**
   * The $sapCode variable carries no "!", so it may be null. A field added to this selection set
   * is only read back once GetSalesOverviewDetails.$responseFields and its Mapper list it too.
   */
  public static final String OPERATION_DEFINITION = "query GetSalesOverviewDetails($sapCode: String) {\n"
      + "  getSalesOverviewDetails(sapCode: $sapCode) {\n"
      + "    __typename\n"
      + "    achieved\n"
      + "    target\n"
      + "    onGoing\n"
      + "    balance\n"
      + "    todaysAskingRate\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetSalesOverviewDetails";
    }
  };

  private final GetSalesOverviewDetailsQuery.Variables variables;

  /**
   * The only place Variables are built, so the query's variables never change afterwards. A null
   * sapCode is stored as is.
   */
  public GetSalesOverviewDetailsQuery(@Nullable String sapCode) {
    variables = new GetSalesOverviewDetailsQuery.Variables(sapCode);
  }

  @Override
  public String operationId() {
    // A constant identifier, the same for every instance whatever sapCode holds.
    return "d9832d9191aadba5c5ffeb50dd8ca6a91abc9abb0d37c8ef365843ec319d9bb2";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetSalesOverviewDetailsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetSalesOverviewDetailsQuery.Data> responseFieldMapper() {
    // Returns a fresh Mapper on each call. Its only state is a final child mapper.
    return new GetSalesOverviewDetailsQuery.Data.Mapper();
  }

  @Override
  public GetSalesOverviewDetailsQuery.Data wrapData(GetSalesOverviewDetailsQuery.Data data) {
    // Data is both the raw and the wrapped result type, so no conversion is needed and the same
    // instance is returned.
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
   * A mutable builder whose sapCode starts null, so build() without a sapCode(...) call gives a
   * query whose variable is null. The package-private constructor leaves builder() as the entry
   * point outside this package.
   */
  public static final class Builder {
    @Nullable
    private String sapCode;

    Builder() {
    }

    /**
     * Returns this so calls can be chained. A second call overwrites the earlier value.
     */
    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public GetSalesOverviewDetailsQuery build() {
      return new GetSalesOverviewDetailsQuery(sapCode);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, and transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nullable
    private final String sapCode;

    Variables(@Nullable String sapCode) {
      this.sapCode = sapCode;
      // The key is put even when sapCode is null, so the map always holds exactly one entry.
      this.valueMap.put("sapCode", sapCode);
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the live map; callers cannot change the variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The name written here has to match $sapCode in OPERATION_DEFINITION.
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Declares one object field whose sapCode argument refers to the query variable of the same
     * name ({kind: Variable, variableName: sapCode}) rather than a literal. The true flag marks
     * the field optional, and it has no conditions.
     */
    static final ResponseField[] $responseFields = {ResponseField.forObject("getSalesOverviewDetails", "getSalesOverviewDetails", new UnmodifiableMapBuilder<String, Object>(1).put("sapCode", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "sapCode").build()).build(), true, Collections.<ResponseField.Condition>emptyList())};

    @Nullable
    final GetSalesOverviewDetailsQuery.GetSalesOverviewDetails getSalesOverviewDetails;

    /**
     * Text built lazily and cached on first toString. Volatile makes the cached value visible
     * across threads.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and cannot mark "not yet computed".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetSalesOverviewDetailsQuery.GetSalesOverviewDetails getSalesOverviewDetails) {
      this.getSalesOverviewDetails = getSalesOverviewDetails;
    }

    @Nullable
    public GetSalesOverviewDetailsQuery.GetSalesOverviewDetails getSalesOverviewDetails() {
      return getSalesOverviewDetails;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for the object when the child is null; otherwise it delegates to the
          // child's own marshaller.
          writer.writeObject($responseFields[0], getSalesOverviewDetails != null ? getSalesOverviewDetails.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getSalesOverviewDetails=" + getSalesOverviewDetails
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSalesOverviewDetailsQuery.Data) {
        GetSalesOverviewDetailsQuery.Data that = (GetSalesOverviewDetailsQuery.Data) o;
        // Null-aware comparison: two Data are equal when both children are null or the children
        // are equal.
        return ((this.getSalesOverviewDetails == null) ? (that.getSalesOverviewDetails == null) : this.getSalesOverviewDetails.equals(that.getSalesOverviewDetails));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then cached. A race can compute it twice, with the same result, since
      // the field is final. For a null child: h = 1 * 1000003 = 1000003, then XOR 0 leaves
      // 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getSalesOverviewDetails == null) ? 0 : getSalesOverviewDetails.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetSalesOverviewDetailsQuery.Data> {
      /**
       * Reused across map calls; the child mapper holds no fields.
       */
      final GetSalesOverviewDetailsQuery.GetSalesOverviewDetails.Mapper getSalesOverviewDetailsFieldMapper = new GetSalesOverviewDetailsQuery.GetSalesOverviewDetails.Mapper();

      @Override
      public GetSalesOverviewDetailsQuery.Data map(ResponseReader reader) {
        // readObject passes this callback a reader over the nested object, and the callback
        // delegates to the child mapper.
        final GetSalesOverviewDetailsQuery.GetSalesOverviewDetails getSalesOverviewDetails = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetSalesOverviewDetailsQuery.GetSalesOverviewDetails>() {
          @Override
          public GetSalesOverviewDetailsQuery.GetSalesOverviewDetails read(ResponseReader reader) {
            return getSalesOverviewDetailsFieldMapper.map(reader);
          }
        });
        return new GetSalesOverviewDetailsQuery.Data(getSalesOverviewDetails);
      }
    }
  }

  public static class GetSalesOverviewDetails {
    /**
     * Mapper and marshaller() both rely on this index order: 0 __typename (required, false flag),
     * 1 achieved, 2 target, 3 onGoing, 4 balance and 5 todaysAskingRate (all optional doubles).
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("achieved", "achieved", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("target", "target", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("onGoing", "onGoing", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("balance", "balance", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("todaysAskingRate", "todaysAskingRate", null, true, Collections.<ResponseField.Condition>emptyList())};

    @Nonnull
    final String __typename;

    @Nullable
    final Double achieved;

    @Nullable
    final Double target;

    @Nullable
    final Double onGoing;

    @Nullable
    final Double balance;

    @Nullable
    final Double todaysAskingRate;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetSalesOverviewDetails(@Nonnull String __typename, @Nullable Double achieved, @Nullable Double target,
        @Nullable Double onGoing, @Nullable Double balance, @Nullable Double todaysAskingRate) {
      // Rejects a null __typename with the given message. Each of the five doubles may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.achieved = achieved;
      this.target = target;
      this.onGoing = onGoing;
      this.balance = balance;
      this.todaysAskingRate = todaysAskingRate;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Double achieved() {
      return this.achieved;
    }

    @Nullable
    public Double target() {
      return this.target;
    }

    @Nullable
    public Double onGoing() {
      return this.onGoing;
    }

    @Nullable
    public Double balance() {
      return this.balance;
    }

    @Nullable
    public Double todaysAskingRate() {
      return this.todaysAskingRate;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same index order as $responseFields, so each index must name the field
          // passed with it.
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], achieved);
          writer.writeDouble($responseFields[2], target);
          writer.writeDouble($responseFields[3], onGoing);
          writer.writeDouble($responseFields[4], balance);
          writer.writeDouble($responseFields[5], todaysAskingRate);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetSalesOverviewDetails{"
          + "__typename=" + __typename + ", "
          + "achieved=" + achieved + ", "
          + "target=" + target + ", "
          + "onGoing=" + onGoing + ", "
          + "balance=" + balance + ", "
          + "todaysAskingRate=" + todaysAskingRate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSalesOverviewDetailsQuery.GetSalesOverviewDetails) {
        GetSalesOverviewDetailsQuery.GetSalesOverviewDetails that = (GetSalesOverviewDetailsQuery.GetSalesOverviewDetails) o;
        // __typename is compared directly because the constructor forbids null. Each Double goes
        // through Double.equals, so NaN equals NaN but 0.0 and -0.0 differ.
        return this.__typename.equals(that.__typename)
         && ((this.achieved == null) ? (that.achieved == null) : this.achieved.equals(that.achieved))
         && ((this.target == null) ? (that.target == null) : this.target.equals(that.target))
         && ((this.onGoing == null) ? (that.onGoing == null) : this.onGoing.equals(that.onGoing))
         && ((this.balance == null) ? (that.balance == null) : this.balance.equals(that.balance))
         && ((this.todaysAskingRate == null) ? (that.todaysAskingRate == null) : this.todaysAskingRate.equals(that.todaysAskingRate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same mixing as Data.hashCode, repeated per field in declaration order: multiply
      // by 1000003, then XOR the field's hash (0 for null). Reordering the steps changes the
      // result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (achieved == null) ? 0 : achieved.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : target.hashCode();
        h *= 1000003;
        h ^= (onGoing == null) ? 0 : onGoing.hashCode();
        h *= 1000003;
        h ^= (balance == null) ? 0 : balance.hashCode();
        h *= 1000003;
        h ^= (todaysAskingRate == null) ? 0 : todaysAskingRate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetSalesOverviewDetailsQuery.GetSalesOverviewDetails> {
      @Override
      public GetSalesOverviewDetailsQuery.GetSalesOverviewDetails map(ResponseReader reader) {
        // Reads each field by its index in $responseFields. If readString yields null, the
        // constructor rejects it.
        final String __typename = reader.readString($responseFields[0]);
        final Double achieved = reader.readDouble($responseFields[1]);
        final Double target = reader.readDouble($responseFields[2]);
        final Double onGoing = reader.readDouble($responseFields[3]);
        final Double balance = reader.readDouble($responseFields[4]);
        final Double todaysAskingRate = reader.readDouble($responseFields[5]);
        return new GetSalesOverviewDetailsQuery.GetSalesOverviewDetails(__typename, achieved, target, onGoing, balance, todaysAskingRate);
      }
    }
  }
}
