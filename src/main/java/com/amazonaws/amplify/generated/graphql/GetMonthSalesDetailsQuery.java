/*
 * Defines a GraphQL query that takes two optional string variables and maps the single
 * "getMonthSalesDetails" object in the response into immutable Java values for the Apollo runtime.
 * A caller builds the query either through the constructor or through Builder, and either way the
 * two strings land in a Variables object that exposes them both as an ordered map and as an
 * InputFieldMarshaller. On the response side, responseFieldMapper hands back Data.Mapper, which
 * reads the one object field and delegates its thirteen scalars to GetMonthSalesDetails.Mapper by
 * position in $responseFields. The marshallers write the same fields back in the same positions,
 * and both value classes cache their toString and hashCode on first use.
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

public final class GetMonthSalesDetailsQuery implements Query<GetMonthSalesDetailsQuery.Data, GetMonthSalesDetailsQuery.Data, GetMonthSalesDetailsQuery.Variables> {
  /**
   * The selection order here matches GetMonthSalesDetails.$responseFields, index 0 (__typename)
   * through 12 (sameMonthLastYear). Adding or removing a field means changing that array, the
   * constructor, Mapper.map and the marshaller together. Both variables are declared as String
   * without "!", so each may be sent as null.
   */
  public static final String OPERATION_DEFINITION = "query GetMonthSalesDetails($sapCode: String, $dateValue: String) {\n"
      + "  getMonthSalesDetails(sapCode: $sapCode, dateValue: $dateValue) {\n"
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
   * The query text contains no fragment definitions, so the document returned by queryDocument is
   * just the operation text.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Shared by every instance of this query; the returned name matches the operation name written
   * in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetMonthSalesDetails";
    }
  };

  private final GetMonthSalesDetailsQuery.Variables variables;

  /**
   * Either argument may be null. They are wrapped in Variables at once, and the query has no
   * setter, so its variables are fixed for the object's lifetime.
   */
  public GetMonthSalesDetailsQuery(@Nullable String sapCode, @Nullable String dateValue) {
    variables = new GetMonthSalesDetailsQuery.Variables(sapCode, dateValue);
  }

  @Override
  public String operationId() {
    // Returns a constant string; nothing in this class derives it from QUERY_DOCUMENT at run time.
    return "55f0979fbe2ab2e250c75d261cbe5b80677f84dece3271029d235782b0e257ac";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetMonthSalesDetailsQuery.Data wrapData(GetMonthSalesDetailsQuery.Data data) {
    return data;
  }

  @Override
  public GetMonthSalesDetailsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetMonthSalesDetailsQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Gives callers outside the package their way to reach Builder, whose constructor is
   * package-private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Any value left unset stays null, so build() with nothing set yields a query whose two
   * variables are both null.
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
     * Builds a new query from the current values on each call, so one builder can produce several
     * queries and later setter calls do not change queries already built.
     */
    public GetMonthSalesDetailsQuery build() {
      return new GetMonthSalesDetailsQuery(sapCode, dateValue);
    }
  }

  /**
   * Each value is kept twice: in the final fields read by the accessors and the marshaller, and in
   * valueMap for map-based access.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String sapCode;

    @Nullable
    private final String dateValue;

    /**
     * LinkedHashMap keeps insertion order, so valueMap always iterates sapCode first and then
     * dateValue.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String sapCode, @Nullable String dateValue) {
      this.sapCode = sapCode;
      this.dateValue = dateValue;
      // Both keys are put even when their values are null, so the map always holds exactly two
      // entries; LinkedHashMap accepts null values.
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
      // Wraps the map in a read-only view on each call, so callers cannot add or remove entries.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes each variable under its GraphQL name in the same order as valueMap; a null
          // value is passed straight to the writer.
          writer.writeString("sapCode", sapCode);
          writer.writeString("dateValue", dateValue);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getMonthSalesDetails", "getMonthSalesDetails", new UnmodifiableMapBuilder<String, Object>(2)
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

    /**
     * Null when the response carries no object for this field; the marshaller and equals below
     * both handle that case.
     */
    @Nullable
    final GetMonthSalesDetails getMonthSalesDetails;

    /**
     * The three volatile fields cache results on first use. Every field they depend on is final,
     * so threads racing to fill a cache compute the same value.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetMonthSalesDetails getMonthSalesDetails) {
      this.getMonthSalesDetails = getMonthSalesDetails;
    }

    @Nullable
    public GetMonthSalesDetails getMonthSalesDetails() {
      return this.getMonthSalesDetails;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the nested object is null, a null marshaller is passed so the field is written as
          // null.
          writer.writeObject($responseFields[0], getMonthSalesDetails != null ? getMonthSalesDetails.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and then reused. The nested object's own toString is cached too, so later calls
      // do no string work.
      if ($toString == null) {
        $toString = "Data{"
          + "getMonthSalesDetails=" + getMonthSalesDetails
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
        // Two Data objects are equal when both nested objects are null or the nested objects are
        // equal.
        return (this.getMonthSalesDetails == null) ? (that.getMonthSalesDetails == null) : this.getMonthSalesDetails.equals(that.getMonthSalesDetails);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the flag is set, and both are volatile, so a thread that reads
      // the flag as true also sees the stored hash. Example: with a null nested object, h = 1 *
      // 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getMonthSalesDetails == null) ? 0 : getMonthSalesDetails.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper is created per Data.Mapper and reused on every map call; it keeps no
       * state between calls.
       */
      final GetMonthSalesDetails.Mapper getMonthSalesDetailsFieldMapper = new GetMonthSalesDetails.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader is given a reader positioned on the nested object and delegates all
        // field reading to the child mapper.
        final GetMonthSalesDetails getMonthSalesDetails = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetMonthSalesDetails>() {
          @Override
          public GetMonthSalesDetails read(ResponseReader reader) {
            return getMonthSalesDetailsFieldMapper.map(reader);
          }
        });
        return new Data(getMonthSalesDetails);
      }
    }
  }

  /**
   * One result object: __typename is required, every other field may be null. The Java types
   * follow the ResponseField kinds. For example, currentSalesPercent and previousMonthSalesPercent
   * are Integer, but previousYearSalesPercent is Double, so reads and writes at each index must
   * use the matching typed method.
   */
  public static class GetMonthSalesDetails {
    /**
     * Position in this array is the contract shared by Mapper.map and marshaller: index 0 is
     * __typename, the only field with optional set to false, and indexes 1 to 12 follow the
     * query's selection order.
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

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetMonthSalesDetails(@Nonnull String __typename, @Nullable String currentSalesDate,
        @Nullable Double currentTotalQuantity, @Nullable Integer currentSalesPercent,
        @Nullable String previousMonthSalesDate, @Nullable Double previousMonthTotalQuantity,
        @Nullable Integer previousMonthSalesPercent, @Nullable String previousMonthSalesStatus,
        @Nullable String previousYearSalesDate, @Nullable Double previousYearTotalQuantity,
        @Nullable Double previousYearSalesPercent, @Nullable String previousYearSalesStatus,
        @Nullable String sameMonthLastYear) {
      // A null __typename is rejected here with the given message, so a response missing it fails
      // while the Mapper builds the object rather than later.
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

    @Nullable
    public String currentSalesDate() {
      return this.currentSalesDate;
    }

    @Nullable
    public Double currentTotalQuantity() {
      return this.currentTotalQuantity;
    }

    @Nullable
    public Integer currentSalesPercent() {
      return this.currentSalesPercent;
    }

    @Nullable
    public String previousMonthSalesDate() {
      return this.previousMonthSalesDate;
    }

    @Nullable
    public Double previousMonthTotalQuantity() {
      return this.previousMonthTotalQuantity;
    }

    @Nullable
    public Integer previousMonthSalesPercent() {
      return this.previousMonthSalesPercent;
    }

    @Nullable
    public String previousMonthSalesStatus() {
      return this.previousMonthSalesStatus;
    }

    @Nullable
    public String previousYearSalesDate() {
      return this.previousYearSalesDate;
    }

    @Nullable
    public Double previousYearTotalQuantity() {
      return this.previousYearTotalQuantity;
    }

    @Nullable
    public Double previousYearSalesPercent() {
      return this.previousYearSalesPercent;
    }

    @Nullable
    public String previousYearSalesStatus() {
      return this.previousYearSalesStatus;
    }

    @Nullable
    public String sameMonthLastYear() {
      return this.sameMonthLastYear;
    }

    /**
     * The inverse of Mapper.map: each value goes to the same index it was read from, using the
     * same typed writer method (string, double or int).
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
      // Cached on first call like Data.toString; every field is final, so the cached text never
      // goes stale.
      if ($toString == null) {
        $toString = "GetMonthSalesDetails{"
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
      if (o instanceof GetMonthSalesDetails) {
        GetMonthSalesDetails that = (GetMonthSalesDetails) o;
        // __typename is compared directly because the constructor guarantees it is non-null; every
        // other field uses a null-safe comparison. Double.equals compares bit patterns, so NaN
        // equals NaN, but 0.0 does not equal -0.0.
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
      // Folds the thirteen fields in array order: before each field h is multiplied by 1000003,
      // then the field's hash is XORed in, with null contributing 0. Overflow simply wraps in int
      // arithmetic. Example: after the first field, h = 1000003 ^ __typename.hashCode().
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

    public static final class Mapper implements ResponseFieldMapper<GetMonthSalesDetails> {
      @Override
      public GetMonthSalesDetails map(ResponseReader reader) {
        // Each read uses the index and typed method that match the ResponseField kind at that
        // position. For example, indexes 3 and 6 are read as int, and 2, 5, 9 and 10 as double.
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
        // Arguments must follow the constructor's parameter order. Several neighbouring parameters
        // are all String, so swapping two of them would still compile but would put values into
        // the wrong fields.
        return new GetMonthSalesDetails(__typename, currentSalesDate, currentTotalQuantity, currentSalesPercent, previousMonthSalesDate, previousMonthTotalQuantity, previousMonthSalesPercent, previousMonthSalesStatus, previousYearSalesDate, previousYearTotalQuantity, previousYearSalesPercent, previousYearSalesStatus, sameMonthLastYear);
      }
    }
  }
}
