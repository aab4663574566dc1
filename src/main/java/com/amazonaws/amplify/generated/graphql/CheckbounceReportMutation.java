/*
 * Wraps a GraphQL mutation that sends two optional string arguments, customerNo and chequeDate,
 * and reads back an object holding a type name and a nullable boolean. A caller creates an
 * instance through the constructor or the Builder, which stores the arguments in an immutable
 * Variables object. The Apollo client serializes those values with Variables.marshaller() and
 * sends them with the text from queryDocument(). Data.Mapper parses the reply and passes the
 * nested object to CheckbounceReport.Mapper, and wrapData returns the resulting Data unchanged.
 * Data and CheckbounceReport can also be written back out through their marshallers, and they
 * cache their toString and hashCode results, which is sound because their fields are final.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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

public final class CheckbounceReportMutation implements Mutation<CheckbounceReportMutation.Data, CheckbounceReportMutation.Data, CheckbounceReportMutation.Variables> {
  /**
   * The selection set here must line up with the ResponseField arrays below, because the mappers
   * read the reply by those field names.
   */
  public static final String OPERATION_DEFINITION = "mutation CheckbounceReport($customerNo: String, $chequeDate: String) {\n"
      + "  checkbounceReport(customerNo: $customerNo, chequeDate: $chequeDate) {\n"
      + "    __typename\n"
      + "    response\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CheckbounceReport";
    }
  };

  private final CheckbounceReportMutation.Variables variables;

  /**
   * Both arguments may be null. The Variables object built here is fixed for the life of the
   * mutation, so a different customer or date needs a new instance.
   */
  public CheckbounceReportMutation(@Nullable String customerNo, @Nullable String chequeDate) {
    variables = new CheckbounceReportMutation.Variables(customerNo, chequeDate);
  }

  @Override
  public String operationId() {
    // Fixed identifier for this operation that does not depend on the variables, so every instance
    // reports the same value.
    return "709ecef04f16089a1a28117c32484c09617748b8a11fa045b1db12a2e1f0854d";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is both the raw and the wrapped result type, so no conversion is needed.
   */
  @Override
  public CheckbounceReportMutation.Data wrapData(CheckbounceReportMutation.Data data) {
    return data;
  }

  @Override
  public CheckbounceReportMutation.Variables variables() {
    return variables;
  }

  /**
   * A new mapper is returned on each call, so no parsing state is shared between responses.
   */
  @Override
  public ResponseFieldMapper<CheckbounceReportMutation.Data> responseFieldMapper() {
    return new CheckbounceReportMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector for the two arguments. Fields left unset stay null and are passed through as
   * null by build(), and calling build() twice yields two independent mutations with the same
   * values.
   */
  public static final class Builder {
    private @Nullable String customerNo;

    private @Nullable String chequeDate;

    Builder() {
    }

    public Builder customerNo(@Nullable String customerNo) {
      this.customerNo = customerNo;
      return this;
    }

    public Builder chequeDate(@Nullable String chequeDate) {
      this.chequeDate = chequeDate;
      return this;
    }

    public CheckbounceReportMutation build() {
      return new CheckbounceReportMutation(customerNo, chequeDate);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nullable String customerNo;

    private final @Nullable String chequeDate;

    /**
     * Insertion-ordered copy of the arguments keyed by their GraphQL variable names, so valueMap()
     * lists customerNo before chequeDate. Null values are kept as entries rather than dropped, and
     * transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String customerNo, @Nullable String chequeDate) {
      this.customerNo = customerNo;
      this.chequeDate = chequeDate;
      this.valueMap.put("customerNo", customerNo);
      this.valueMap.put("chequeDate", chequeDate);
    }

    public @Nullable String customerNo() {
      return customerNo;
    }

    public @Nullable String chequeDate() {
      return chequeDate;
    }

    /**
     * Returns a read-only view, so callers cannot add or change variables after construction.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both fields are written even when null, in the same order as the operation declares
          // them.
          writer.writeString("customerNo", customerNo);
          writer.writeString("chequeDate", chequeDate);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single entry describing the checkbounceReport field. Its arguments bind each server argument
     * to the variable of the same name, and the true flag marks the field optional, so a null
     * result is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("checkbounceReport", "checkbounceReport", new UnmodifiableMapBuilder<String, Object>(2)
        .put("customerNo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "customerNo")
        .build())
        .put("chequeDate", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "chequeDate")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable CheckbounceReport checkbounceReport;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash can legitimately be 0, which a zero check
     * on $hashCode could not tell apart from a hash that has not been computed yet.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable CheckbounceReport checkbounceReport) {
      this.checkbounceReport = checkbounceReport;
    }

    public @Nullable CheckbounceReport checkbounceReport() {
      return this.checkbounceReport;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null field is passed to the writer as a null marshaller instead of being skipped.
          writer.writeObject($responseFields[0], checkbounceReport != null ? checkbounceReport.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "checkbounceReport=" + checkbounceReport
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CheckbounceReportMutation.Data) {
        CheckbounceReportMutation.Data that = (CheckbounceReportMutation.Data) o;
        return ((this.checkbounceReport == null) ? (that.checkbounceReport == null) : this.checkbounceReport.equals(that.checkbounceReport));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Example: with checkbounceReport null, h becomes 1 * 1000003 = 1000003, then 1000003 ^ 0
        // = 1000003, which is the cached result.
        h *= 1000003;
        h ^= (checkbounceReport == null) ? 0 : checkbounceReport.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CheckbounceReportMutation.Data> {
      final CheckbounceReport.Mapper checkbounceReportFieldMapper = new CheckbounceReport.Mapper();

      @Override
      public CheckbounceReportMutation.Data map(ResponseReader reader) {
        // readObject hands the nested reader to this callback, which delegates to the field mapper
        // created once per Data.Mapper.
        final CheckbounceReport checkbounceReport = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CheckbounceReport>() {
          @Override
          public CheckbounceReport read(ResponseReader reader) {
            return checkbounceReportFieldMapper.map(reader);
          }
        });
        return new CheckbounceReportMutation.Data(checkbounceReport);
      }
    }
  }

  public static class CheckbounceReport {
    /**
     * Mapper reads and the marshaller writes these fields by index: 0 is the required __typename
     * (false flag) and 1 is the optional response.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("response", "response", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable Boolean response;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CheckbounceReport(@Nonnull String __typename, @Nullable Boolean response) {
      // A missing type name makes the constructor throw with the message "__typename == null", so
      // a reply without __typename fails during mapping rather than later.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.response = response;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable Boolean response() {
      return this.response;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], response);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CheckbounceReport{"
          + "__typename=" + __typename + ", "
          + "response=" + response
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CheckbounceReport) {
        CheckbounceReport that = (CheckbounceReport) o;
        // __typename is compared directly because the constructor guarantees it is non-null.
        // response is a nullable Boolean, so it needs the null-aware comparison.
        return (this.__typename.equals(that.__typename))
         && ((this.response == null) ? (that.response == null) : this.response.equals(that.response));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Example: for type-name hash T and response TRUE (hash 1231), h = (1000003 ^ T) * 1000003
        // ^ 1231, with int overflow wrapping. A null response contributes 0 instead.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (response == null) ? 0 : response.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CheckbounceReport> {
      @Override
      public CheckbounceReport map(ResponseReader reader) {
        // A null __typename from the reader reaches the constructor check and stops the mapping of
        // this object.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean response = reader.readBoolean($responseFields[1]);
        return new CheckbounceReport(__typename, response);
      }
    }
  }
}
