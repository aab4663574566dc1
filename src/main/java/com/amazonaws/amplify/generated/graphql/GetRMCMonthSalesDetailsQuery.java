/*
 * Declares a GraphQL query that fetches month sales details for a `sapCode` and `dateValue`, and
 * turns the reply into typed Java objects. A query instance holds one Variables object, built from
 * two nullable strings either directly or through Builder. The client sends OPERATION_DEFINITION
 * along with those variables. It then calls responseFieldMapper, whose Data.Mapper reads the
 * single `getRMCMonthSalesDetails` object and hands it to GetRMCMonthSalesDetails.Mapper to read
 * thirteen fields. Each response type keeps a `$responseFields` array whose order must agree with
 * the reads in its Mapper and the writes in its marshaller. Response objects hold final fields and
 * cache their toString and hashCode results in volatile fields.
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
 * The data type and the wrapped data type are both Data, which is why wrapData can return its
 * argument unchanged.
 */
public final class GetRMCMonthSalesDetailsQuery implements Query<GetRMCMonthSalesDetailsQuery.Data, GetRMCMonthSalesDetailsQuery.Data, GetRMCMonthSalesDetailsQuery.Variables> {
  /**
   * Each field selected here has a matching entry in GetRMCMonthSalesDetails.$responseFields.
   * Adding, removing or retyping a field therefore means changing that array, the fields, the
   * constructor, Mapper, marshaller, equals, hashCode and toString together. Both variables are
   * declared as nullable String with no default.
   */
  public static final String OPERATION_DEFINITION = "query GetRMCMonthSalesDetails($sapCode: String, $dateValue: String) {\n"
      + "  getRMCMonthSalesDetails(sapCode: $sapCode, dateValue: $dateValue) {\n"
      + "    __typename\n"
      + "    currentSalesDate\n"
      + "    currentTotalQuantity\n"
      + "    currentSalesPercent\n"
      + "    previousMonthSalesDate\n"
      + "    previousMonthTotalQuantity\n"
      + "    previousMonthSalesPercent\n"
      + "    previousMonthSalesStatus\n"
      + "    previousYearSalesDate\n"
      + "    previousYearTotalQuantity\n"
      + "    previousYearSalesPercent\n"
      + "    previousYearSalesStatus\n"
      + "    sameMonthLastYear\n"
      + "  }\n"
      + "}";

  /**
   * No fragment definitions are appended, so the full document sent is the operation definition
   * alone.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance serves every query object; its name matches the operation name written in
   * OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetRMCMonthSalesDetails";
    }
  };

  /**
   * Set once in the constructor and never replaced, so a given query object always sends the same
   * argument values.
   */
  private final GetRMCMonthSalesDetailsQuery.Variables variables;

  /**
   * Neither argument is checked, so null is accepted for both and stored as is in Variables.
   */
  public GetRMCMonthSalesDetailsQuery(@Nullable String sapCode, @Nullable String dateValue) {
    variables = new GetRMCMonthSalesDetailsQuery.Variables(sapCode, dateValue);
  }

  @Override
  public String operationId() {
    // A fixed identifier for this operation, the same for every instance and independent of the
    // variable values.
    return "df87519e7d9427218b2eef657517e1dc81dd3c586c2a43caa864281e98d34a5c";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetRMCMonthSalesDetailsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetRMCMonthSalesDetailsQuery.Data> responseFieldMapper() {
    // A fresh mapper is returned on each call; it carries its own nested GetRMCMonthSalesDetails
    // mapper.
    return new GetRMCMonthSalesDetailsQuery.Data.Mapper();
  }

  @Override
  public GetRMCMonthSalesDetailsQuery.Data wrapData(GetRMCMonthSalesDetailsQuery.Data data) {
    return data;
  }

  /**
   * Any setter left uncalled keeps its default of null. For example,
   * builder().sapCode("X").build() produces a query whose dateValue is null.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Mutable and unsynchronized. Each build call creates a new query from the current values, so
   * setter calls made after build do not affect queries already built.
   */
  public static final class Builder {
    @Nullable
    private String sapCode;

    @Nullable
    private String dateValue;

    /**
     * Package-private, so code outside this package obtains a Builder through the static builder
     * method.
     */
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

    public GetRMCMonthSalesDetailsQuery build() {
      return new GetRMCMonthSalesDetailsQuery(sapCode, dateValue);
    }
  }

  /**
   * The values here feed both valueMap and the marshaller, and both read the same final fields, so
   * the two views cannot disagree.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String sapCode;

    @Nullable
    private final String dateValue;

    /**
     * A LinkedHashMap keeps insertion order, so iteration always yields sapCode first, then
     * dateValue. Marking it transient leaves it out of Java serialization. It is filled only in
     * the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String sapCode, @Nullable String dateValue) {
      this.sapCode = sapCode;
      this.dateValue = dateValue;
      // Keys must match the variable names in OPERATION_DEFINITION (without the dollar sign). A
      // null argument is still stored as an entry with a null value, not skipped.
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
      // Returns a read-only view over the internal map, so callers cannot add, remove or change
      // entries.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same two names, in the same order as valueMap, taking the values from the final
      // fields captured at construction.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("sapCode", sapCode);
          writer.writeString("dateValue", dateValue);
        }
      };
    }
  }

  /**
   * Root of the reply. Its single nullable field holds the details object, or null when the server
   * returns none.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map ties each field argument to the variable of the same name, so the values
     * come from Variables at request time. The true flag marks the field as optional, and the
     * empty list means no include or skip conditions apply.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getRMCMonthSalesDetails", "getRMCMonthSalesDetails", new UnmodifiableMapBuilder<String, Object>(2)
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
    final GetRMCMonthSalesDetails getRMCMonthSalesDetails;

    public Data(@Nullable GetRMCMonthSalesDetails getRMCMonthSalesDetails) {
      this.getRMCMonthSalesDetails = getRMCMonthSalesDetails;
    }

    /**
     * Month sales details of an RMC
     */
    @Nullable
    public GetRMCMonthSalesDetails getRMCMonthSalesDetails() {
      return this.getRMCMonthSalesDetails;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When there is no details object, null is passed in place of a nested marshaller, so
          // the field is written with no object content.
          writer.writeObject($responseFields[0], getRMCMonthSalesDetails != null ? getRMCMonthSalesDetails.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Computed lazily on first use. Two threads may both build the string, but they produce
      // equal text because the field is final; volatile makes the stored result visible to other
      // threads.
      if ($toString == null) {
        $toString = "Data{"
          + "getRMCMonthSalesDetails=" + getRMCMonthSalesDetails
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
        // Equality depends only on the nested details object; two Data instances that both hold
        // null are equal.
        return ((this.getRMCMonthSalesDetails == null) ? (that.getRMCMonthSalesDetails == null) : this.getRMCMonthSalesDetails.equals(that.getRMCMonthSalesDetails));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null details object, h becomes 1 × 1000003 XOR 0 = 1000003. Otherwise the details
      // object's hash is XORed in.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getRMCMonthSalesDetails == null) ? 0 : getRMCMonthSalesDetails.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is used because a computed hash of 0 is a valid result and cannot by itself
     * signal that nothing has been cached yet.
     */
    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every nested object that mapper reads.
       */
      final GetRMCMonthSalesDetails.Mapper getRMCMonthSalesDetailsFieldMapper = new GetRMCMonthSalesDetails.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the `getRMCMonthSalesDetails` field as an object and passes the nested reader to
        // the field mapper, which builds the details instance.
        final GetRMCMonthSalesDetails getRMCMonthSalesDetails = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetRMCMonthSalesDetails>() {
          @Override
          public GetRMCMonthSalesDetails read(ResponseReader reader) {
            return getRMCMonthSalesDetailsFieldMapper.map(reader);
          }
        });
        return new Data(getRMCMonthSalesDetails);
      }
    }
  }

  public static class GetRMCMonthSalesDetails {
    /**
     * Index order is a contract: Mapper reads index i and marshaller writes index i for the same
     * field, so reordering one place without the others mismatches fields. The fourth argument is
     * false only for `__typename`, marking it required. Index 10 (previousYearSalesPercent) is
     * declared forDouble, while the percent fields at indexes 3 and 6 are forInt.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currentSalesDate", "currentSalesDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("currentTotalQuantity", "currentTotalQuantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("currentSalesPercent", "currentSalesPercent", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("previousMonthSalesDate", "previousMonthSalesDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("previousMonthTotalQuantity", "previousMonthTotalQuantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("previousMonthSalesPercent", "previousMonthSalesPercent", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("previousMonthSalesStatus", "previousMonthSalesStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("previousYearSalesDate", "previousYearSalesDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("previousYearTotalQuantity", "previousYearTotalQuantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("previousYearSalesPercent", "previousYearSalesPercent", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("previousYearSalesStatus", "previousYearSalesStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sameMonthLastYear", "sameMonthLastYear", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The only field that must be present; the constructor rejects null for it.
     */
    @Nonnull
    final String __typename;

    @Nullable
    final String currentSalesDate;

    @Nullable
    final Double currentTotalQuantity;

    @Nullable
    final Integer currentSalesPercent;

    @Nullable
    final String previousMonthSalesDate;

    @Nullable
    final Double previousMonthTotalQuantity;

    @Nullable
    final Integer previousMonthSalesPercent;

    @Nullable
    final String previousMonthSalesStatus;

    @Nullable
    final String previousYearSalesDate;

    @Nullable
    final Double previousYearTotalQuantity;

    @Nullable
    final Double previousYearSalesPercent;

    @Nullable
    final String previousYearSalesStatus;

    @Nullable
    final String sameMonthLastYear;

    /**
     * Takes its thirteen arguments by position. Neighbouring parameters often share a type
     * (String, Double, Integer), so swapping two of them compiles without error. Mapper passes
     * them in `$responseFields` order.
     */
    public GetRMCMonthSalesDetails(@Nonnull String __typename, @Nullable String currentSalesDate,
        @Nullable Double currentTotalQuantity, @Nullable Integer currentSalesPercent,
        @Nullable String previousMonthSalesDate, @Nullable Double previousMonthTotalQuantity,
        @Nullable Integer previousMonthSalesPercent, @Nullable String previousMonthSalesStatus,
        @Nullable String previousYearSalesDate, @Nullable Double previousYearTotalQuantity,
        @Nullable Double previousYearSalesPercent, @Nullable String previousYearSalesStatus,
        @Nullable String sameMonthLastYear) {
      // Fails at construction with the message "__typename == null" instead of letting a null type
      // name reach equals or hashCode, both of which call methods on it directly.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.currentSalesDate = currentSalesDate;
      this.currentTotalQuantity = currentTotalQuantity;
      this.currentSalesPercent = currentSalesPercent;
      this.previousMonthSalesDate = previousMonthSalesDate;
      this.previousMonthTotalQuantity = previousMonthTotalQuantity;
      this.previousMonthSalesPercent = previousMonthSalesPercent;
      this.previousMonthSalesStatus = previousMonthSalesStatus;
      this.previousYearSalesDate = previousYearSalesDate;
      this.previousYearTotalQuantity = previousYearTotalQuantity;
      this.previousYearSalesPercent = previousYearSalesPercent;
      this.previousYearSalesStatus = previousYearSalesStatus;
      this.sameMonthLastYear = sameMonthLastYear;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Represents the date for current sales
     */
    @Nullable
    public String currentSalesDate() {
      return this.currentSalesDate;
    }

    /**
     * Represents the total count for current sales
     */
    @Nullable
    public Double currentTotalQuantity() {
      return this.currentTotalQuantity;
    }

    /**
     * Represents the percentage for current sales
     */
    @Nullable
    public Integer currentSalesPercent() {
      return this.currentSalesPercent;
    }

    /**
     * Represents the previous month date
     */
    @Nullable
    public String previousMonthSalesDate() {
      return this.previousMonthSalesDate;
    }

    /**
     * Represents the total count for previous month sales
     */
    @Nullable
    public Double previousMonthTotalQuantity() {
      return this.previousMonthTotalQuantity;
    }

    /**
     * Represents the percentage for previous month sales
     */
    @Nullable
    public Integer previousMonthSalesPercent() {
      return this.previousMonthSalesPercent;
    }

    /**
     * Represents the status of previous month sales
     */
    @Nullable
    public String previousMonthSalesStatus() {
      return this.previousMonthSalesStatus;
    }

    /**
     * Represents the date for previous year sales
     */
    @Nullable
    public String previousYearSalesDate() {
      return this.previousYearSalesDate;
    }

    /**
     * Represents the total count for previous year sales
     */
    @Nullable
    public Double previousYearTotalQuantity() {
      return this.previousYearTotalQuantity;
    }

    /**
     * Represents the percentage for previous year sales
     */
    @Nullable
    public Double previousYearSalesPercent() {
      return this.previousYearSalesPercent;
    }

    /**
     * Represents the status of previous year sales
     */
    @Nullable
    public String previousYearSalesStatus() {
      return this.previousYearSalesStatus;
    }

    /**
     * Represents the date for same month last year
     */
    @Nullable
    public String sameMonthLastYear() {
      return this.sameMonthLastYear;
    }

    /**
     * Each write call matches the type of its ResponseField entry: writeString, writeDouble or
     * writeInt. Index 10 uses writeDouble because previousYearSalesPercent is a Double.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], currentSalesDate);
          writer.writeDouble($responseFields[2], currentTotalQuantity);
          writer.writeInt($responseFields[3], currentSalesPercent);
          writer.writeString($responseFields[4], previousMonthSalesDate);
          writer.writeDouble($responseFields[5], previousMonthTotalQuantity);
          writer.writeInt($responseFields[6], previousMonthSalesPercent);
          writer.writeString($responseFields[7], previousMonthSalesStatus);
          writer.writeString($responseFields[8], previousYearSalesDate);
          writer.writeDouble($responseFields[9], previousYearTotalQuantity);
          writer.writeDouble($responseFields[10], previousYearSalesPercent);
          writer.writeString($responseFields[11], previousYearSalesStatus);
          writer.writeString($responseFields[12], sameMonthLastYear);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // String concatenation renders a null field as "null", so every field appears even when
        // absent. The text is built once, then reused.
        $toString = "GetRMCMonthSalesDetails{"
          + "__typename=" + __typename + ", "
          + "currentSalesDate=" + currentSalesDate + ", "
          + "currentTotalQuantity=" + currentTotalQuantity + ", "
          + "currentSalesPercent=" + currentSalesPercent + ", "
          + "previousMonthSalesDate=" + previousMonthSalesDate + ", "
          + "previousMonthTotalQuantity=" + previousMonthTotalQuantity + ", "
          + "previousMonthSalesPercent=" + previousMonthSalesPercent + ", "
          + "previousMonthSalesStatus=" + previousMonthSalesStatus + ", "
          + "previousYearSalesDate=" + previousYearSalesDate + ", "
          + "previousYearTotalQuantity=" + previousYearTotalQuantity + ", "
          + "previousYearSalesPercent=" + previousYearSalesPercent + ", "
          + "previousYearSalesStatus=" + previousYearSalesStatus + ", "
          + "sameMonthLastYear=" + sameMonthLastYear
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetRMCMonthSalesDetails) {
        GetRMCMonthSalesDetails that = (GetRMCMonthSalesDetails) o;
        // `__typename` is compared directly because it can never be null; every other field uses a
        // null-safe check. Double.equals compares bit patterns, so NaN equals NaN while 0.0 and
        // -0.0 are unequal.
        return this.__typename.equals(that.__typename)
         && ((this.currentSalesDate == null) ? (that.currentSalesDate == null) : this.currentSalesDate.equals(that.currentSalesDate))
         && ((this.currentTotalQuantity == null) ? (that.currentTotalQuantity == null) : this.currentTotalQuantity.equals(that.currentTotalQuantity))
         && ((this.currentSalesPercent == null) ? (that.currentSalesPercent == null) : this.currentSalesPercent.equals(that.currentSalesPercent))
         && ((this.previousMonthSalesDate == null) ? (that.previousMonthSalesDate == null) : this.previousMonthSalesDate.equals(that.previousMonthSalesDate))
         && ((this.previousMonthTotalQuantity == null) ? (that.previousMonthTotalQuantity == null) : this.previousMonthTotalQuantity.equals(that.previousMonthTotalQuantity))
         && ((this.previousMonthSalesPercent == null) ? (that.previousMonthSalesPercent == null) : this.previousMonthSalesPercent.equals(that.previousMonthSalesPercent))
         && ((this.previousMonthSalesStatus == null) ? (that.previousMonthSalesStatus == null) : this.previousMonthSalesStatus.equals(that.previousMonthSalesStatus))
         && ((this.previousYearSalesDate == null) ? (that.previousYearSalesDate == null) : this.previousYearSalesDate.equals(that.previousYearSalesDate))
         && ((this.previousYearTotalQuantity == null) ? (that.previousYearTotalQuantity == null) : this.previousYearTotalQuantity.equals(that.previousYearTotalQuantity))
         && ((this.previousYearSalesPercent == null) ? (that.previousYearSalesPercent == null) : this.previousYearSalesPercent.equals(that.previousYearSalesPercent))
         && ((this.previousYearSalesStatus == null) ? (that.previousYearSalesStatus == null) : this.previousYearSalesStatus.equals(that.previousYearSalesStatus))
         && ((this.sameMonthLastYear == null) ? (that.sameMonthLastYear == null) : this.sameMonthLastYear.equals(that.sameMonthLastYear));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003, then XORs in the next field's hash, using 0 for a null
      // field; int overflow wraps silently, which is harmless here. For example, after the first
      // step h = 1000003 XOR the hash of `__typename`. Field order matters, so reordering steps
      // changes every hash value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (currentSalesDate == null) ? 0 : currentSalesDate.hashCode();
        h *= 1000003;
        h ^= (currentTotalQuantity == null) ? 0 : currentTotalQuantity.hashCode();
        h *= 1000003;
        h ^= (currentSalesPercent == null) ? 0 : currentSalesPercent.hashCode();
        h *= 1000003;
        h ^= (previousMonthSalesDate == null) ? 0 : previousMonthSalesDate.hashCode();
        h *= 1000003;
        h ^= (previousMonthTotalQuantity == null) ? 0 : previousMonthTotalQuantity.hashCode();
        h *= 1000003;
        h ^= (previousMonthSalesPercent == null) ? 0 : previousMonthSalesPercent.hashCode();
        h *= 1000003;
        h ^= (previousMonthSalesStatus == null) ? 0 : previousMonthSalesStatus.hashCode();
        h *= 1000003;
        h ^= (previousYearSalesDate == null) ? 0 : previousYearSalesDate.hashCode();
        h *= 1000003;
        h ^= (previousYearTotalQuantity == null) ? 0 : previousYearTotalQuantity.hashCode();
        h *= 1000003;
        h ^= (previousYearSalesPercent == null) ? 0 : previousYearSalesPercent.hashCode();
        h *= 1000003;
        h ^= (previousYearSalesStatus == null) ? 0 : previousYearSalesStatus.hashCode();
        h *= 1000003;
        h ^= (sameMonthLastYear == null) ? 0 : sameMonthLastYear.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Cache fields shared by toString and hashCode. Once set, their values never change, because
     * every field they derive from is final.
     */
    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<GetRMCMonthSalesDetails> {
      @Override
      public GetRMCMonthSalesDetails map(ResponseReader reader) {
        // Each read uses the same index as the matching write in marshaller. Index 10 is read with
        // readDouble to match its forDouble declaration.
        final String __typename = reader.readString($responseFields[0]);
        final String currentSalesDate = reader.readString($responseFields[1]);
        final Double currentTotalQuantity = reader.readDouble($responseFields[2]);
        final Integer currentSalesPercent = reader.readInt($responseFields[3]);
        final String previousMonthSalesDate = reader.readString($responseFields[4]);
        final Double previousMonthTotalQuantity = reader.readDouble($responseFields[5]);
        final Integer previousMonthSalesPercent = reader.readInt($responseFields[6]);
        final String previousMonthSalesStatus = reader.readString($responseFields[7]);
        final String previousYearSalesDate = reader.readString($responseFields[8]);
        final Double previousYearTotalQuantity = reader.readDouble($responseFields[9]);
        final Double previousYearSalesPercent = reader.readDouble($responseFields[10]);
        final String previousYearSalesStatus = reader.readString($responseFields[11]);
        final String sameMonthLastYear = reader.readString($responseFields[12]);
        // Arguments follow the constructor's parameter order. A reply lacking `__typename` would
        // leave it null and fail the constructor's null check.
        return new GetRMCMonthSalesDetails(__typename, currentSalesDate, currentTotalQuantity, currentSalesPercent, previousMonthSalesDate, previousMonthTotalQuantity, previousMonthSalesPercent, previousMonthSalesStatus, previousYearSalesDate, previousYearTotalQuantity, previousYearSalesPercent, previousYearSalesStatus, sameMonthLastYear);
      }
    }
  }
}
