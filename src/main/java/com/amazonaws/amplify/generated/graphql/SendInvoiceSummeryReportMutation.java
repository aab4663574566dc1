/*
 * Defines a GraphQL mutation for the Apollo client that sends one optional FinanceRequestDetailsVo
 * input and reads back an object holding a type name, a nullable boolean response and a nullable
 * message. Callers create it through the constructor or the Builder; both wrap the input in
 * Variables, which the client serializes through Variables.marshaller alongside QUERY_DOCUMENT. On
 * reply, responseFieldMapper supplies Data.Mapper, which reads the top-level field and hands the
 * nested object to SendInvoiceSummeryReport.Mapper. Data and SendInvoiceSummeryReport are
 * immutable holders that cache their toString and hashCode after first use.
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

import type.FinanceRequestDetailsVo;

public final class SendInvoiceSummeryReportMutation implements Mutation<SendInvoiceSummeryReportMutation.Data, SendInvoiceSummeryReportMutation.Data, SendInvoiceSummeryReportMutation.Variables> {
  /**
   * The selection set here and the $responseFields array in SendInvoiceSummeryReport describe the
   * same three fields, so changing one without the other leaves the mapper reading fields the
   * server was not asked for.
   */
  public static final String OPERATION_DEFINITION = "mutation SendInvoiceSummeryReport($financeRequestDetailsVo: FinanceRequestDetailsVo) {\n"
      + "  sendInvoiceSummeryReport(financeRequestDetailsVo: $financeRequestDetailsVo) {\n"
      + "    __typename\n"
      + "    response\n"
      + "    responseMessage\n"
      + "  }\n"
      + "}";

  /**
   * The operation uses no fragments, so the document sent is exactly the operation definition.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance serves every mutation object, since the name does not depend on the
   * variables.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SendInvoiceSummeryReport";
    }
  };

  /**
   * Assigned only in the constructor, which the Builder also ends in, so it is never null after
   * construction even when the input is null.
   */
  private final SendInvoiceSummeryReportMutation.Variables variables;

  public SendInvoiceSummeryReportMutation(@Nullable FinanceRequestDetailsVo financeRequestDetailsVo) {
    variables = new SendInvoiceSummeryReportMutation.Variables(financeRequestDetailsVo);
  }

  @Override
  public String operationId() {
    // Returns a fixed identifier that does not depend on the variables, so every instance reports
    // the same id.
    return "d16a066acf2115c467c1e4e6c7bd0a01625a5d8c36fbb942e225092309b972b2";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SendInvoiceSummeryReportMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SendInvoiceSummeryReportMutation.Data> responseFieldMapper() {
    // A fresh mapper per call; it keeps no per-response state, only a nested mapper instance.
    return new SendInvoiceSummeryReportMutation.Data.Mapper();
  }

  @Override
  public SendInvoiceSummeryReportMutation.Data wrapData(SendInvoiceSummeryReportMutation.Data data) {
    // The response and wrapped data types are the same here, so the parsed data passes through
    // unchanged.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Starts null; calling build() without setting it yields a mutation whose variable is null.
     */
    @Nullable
    private FinanceRequestDetailsVo financeRequestDetailsVo;

    Builder() {
    }

    public Builder financeRequestDetailsVo(@Nullable FinanceRequestDetailsVo financeRequestDetailsVo) {
      this.financeRequestDetailsVo = financeRequestDetailsVo;
      // Returns the same builder so setters can be chained before build().
      return this;
    }

    public SendInvoiceSummeryReportMutation build() {
      return new SendInvoiceSummeryReportMutation(financeRequestDetailsVo);
    }
  }

  public static final class Variables extends Operation.Variables {
    @Nullable
    private final FinanceRequestDetailsVo financeRequestDetailsVo;

    /**
     * Filled once in the constructor; the key is stored even when the value is null, so the map
     * always has exactly one entry. Marked transient so it is left out if Variables is serialized.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable FinanceRequestDetailsVo financeRequestDetailsVo) {
      this.financeRequestDetailsVo = financeRequestDetailsVo;
      this.valueMap.put("financeRequestDetailsVo", financeRequestDetailsVo);
    }

    @Nullable
    public FinanceRequestDetailsVo financeRequestDetailsVo() {
      return financeRequestDetailsVo;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view, so callers cannot add or remove entries from the internal map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // A null input is written as an explicit null object rather than being skipped;
          // otherwise the input's own marshaller writes its fields.
          writer.writeObject("financeRequestDetailsVo", financeRequestDetailsVo != null ? financeRequestDetailsVo.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single field's argument map does not hold a literal value: kind "Variable" tells the
     * client to take the value from the variable named financeRequestDetailsVo at send time. The
     * true flag marks the field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("sendInvoiceSummeryReport", "sendInvoiceSummeryReport", new UnmodifiableMapBuilder<String, Object>(1)
        .put("financeRequestDetailsVo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "financeRequestDetailsVo")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final SendInvoiceSummeryReport sendInvoiceSummeryReport;

    /**
     * These caches are filled lazily; two threads racing may each compute the value, but both get
     * the same result because the fields are final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable SendInvoiceSummeryReport sendInvoiceSummeryReport) {
      this.sendInvoiceSummeryReport = sendInvoiceSummeryReport;
    }

    @Nullable
    public SendInvoiceSummeryReport sendInvoiceSummeryReport() {
      return this.sendInvoiceSummeryReport;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], sendInvoiceSummeryReport != null ? sendInvoiceSummeryReport.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and reused; the nested object's own toString is likewise cached.
        $toString = "Data{"
          + "sendInvoiceSummeryReport=" + sendInvoiceSummeryReport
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
        // Null-safe comparison, so two Data objects with no report are equal.
        return ((this.sendInvoiceSummeryReport == null) ? (that.sendInvoiceSummeryReport == null) : this.sendInvoiceSummeryReport.equals(that.sendInvoiceSummeryReport));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null report the hash is 1 * 1000003 ^ 0 = 1000003. A separate memoized flag is
        // kept because a computed hash of zero would otherwise be recomputed on every call.
        int h = 1;
        h *= 1000003;
        h ^= (sendInvoiceSummeryReport == null) ? 0 : sendInvoiceSummeryReport.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper is created per Data.Mapper and reused for every map call.
       */
      final SendInvoiceSummeryReport.Mapper sendInvoiceSummeryReportFieldMapper = new SendInvoiceSummeryReport.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final SendInvoiceSummeryReport sendInvoiceSummeryReport = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SendInvoiceSummeryReport>() {
          @Override
          public SendInvoiceSummeryReport read(ResponseReader reader) {
            return sendInvoiceSummeryReportFieldMapper.map(reader);
          }
        });
        return new Data(sendInvoiceSummeryReport);
      }
    }
  }

  public static class SendInvoiceSummeryReport {
    /**
     * The marshaller and the mapper address these entries by index 0, 1 and 2, so reordering the
     * array changes which value is written or read for each field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("response", "response", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final Boolean response;

    @Nullable
    final String responseMessage;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public SendInvoiceSummeryReport(@Nonnull String __typename, @Nullable Boolean response,
        @Nullable String responseMessage) {
      // __typename is the only required field; a null value is rejected here with the message
      // "__typename == null", so a response missing it fails during mapping.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.response = response;
      this.responseMessage = responseMessage;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Boolean response() {
      return this.response;
    }

    @Nullable
    public String responseMessage() {
      return this.responseMessage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // response and responseMessage may be null and are passed on to the writer as null.
          writer.writeBoolean($responseFields[1], response);
          writer.writeString($responseFields[2], responseMessage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SendInvoiceSummeryReport{"
          + "__typename=" + __typename + ", "
          + "response=" + response + ", "
          + "responseMessage=" + responseMessage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SendInvoiceSummeryReport) {
        SendInvoiceSummeryReport that = (SendInvoiceSummeryReport) o;
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // other two use null-safe checks.
        return this.__typename.equals(that.__typename)
         && ((this.response == null) ? (that.response == null) : this.response.equals(that.response))
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is mixed in by multiplying by 1000003 then XOR-ing its hash, so field order
        // affects the result; null fields contribute 0.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (response == null) ? 0 : response.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SendInvoiceSummeryReport> {
      @Override
      public SendInvoiceSummeryReport map(ResponseReader reader) {
        // Reads follow the $responseFields order; the values go straight into the constructor, so
        // its null check on __typename applies here too.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean response = reader.readBoolean($responseFields[1]);
        final String responseMessage = reader.readString($responseFields[2]);
        return new SendInvoiceSummeryReport(__typename, response, responseMessage);
      }
    }
  }
}
