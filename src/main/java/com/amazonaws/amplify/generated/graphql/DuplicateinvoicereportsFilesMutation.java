/*
 * Wraps a GraphQL mutation that sends one optional input object of type
 * DuplicateInvoiceReportRequestDetailsVo and reads back an object with a type name, a nullable
 * boolean response and a nullable message. The argument is stored once in an immutable Variables
 * instance. When it is serialized, Variables.marshaller() hands the input to that object's own
 * marshaller, so its inner fields are written by DuplicateInvoiceReportRequestDetailsVo rather
 * than here. Data.Mapper reads the single top-level field of the reply and passes its contents to
 * DuplicateinvoicereportsFiles.Mapper. Data and DuplicateinvoicereportsFiles are immutable value
 * holders whose toString and hashCode are computed on first use and then cached.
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

import type.DuplicateInvoiceReportRequestDetailsVo;

public final class DuplicateinvoicereportsFilesMutation implements Mutation<DuplicateinvoicereportsFilesMutation.Data, DuplicateinvoicereportsFilesMutation.Data, DuplicateinvoicereportsFilesMutation.Variables> {
  /**
   * The selected fields __typename, response and responseMessage match, one to one and in order,
   * the three ResponseField entries of DuplicateinvoicereportsFiles, which the mapper reads by
   * name.
   */
  public static final String OPERATION_DEFINITION = "mutation DuplicateinvoicereportsFiles($duplicateInvoiceReportVo: DuplicateInvoiceReportRequestDetailsVo) {\n"
      + "  duplicateinvoicereportsFiles(duplicateInvoiceReportVo: $duplicateInvoiceReportVo) {\n"
      + "    __typename\n"
      + "    response\n"
      + "    responseMessage\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DuplicateinvoicereportsFiles";
    }
  };

  private final DuplicateinvoicereportsFilesMutation.Variables variables;

  /**
   * A null input object is allowed and is stored as the variable's value.
   */
  public DuplicateinvoicereportsFilesMutation(
      @Nullable DuplicateInvoiceReportRequestDetailsVo duplicateInvoiceReportVo) {
    variables = new DuplicateinvoicereportsFilesMutation.Variables(duplicateInvoiceReportVo);
  }

  @Override
  public String operationId() {
    // Constant identifier for this operation, shared by all instances whatever input they carry.
    return "04fa4918cb1af8fec8a7a7f8f04ebcc13de37fadd9ebdc042fea3498655c5b90";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data serves as both the raw and the wrapped result type, so it is returned without conversion.
   */
  @Override
  public DuplicateinvoicereportsFilesMutation.Data wrapData(
      DuplicateinvoicereportsFilesMutation.Data data) {
    return data;
  }

  @Override
  public DuplicateinvoicereportsFilesMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DuplicateinvoicereportsFilesMutation.Data> responseFieldMapper() {
    // Each call builds a fresh Data.Mapper, which in turn creates its own nested field mapper.
    return new DuplicateinvoicereportsFilesMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the single argument until build(), and an unset argument remains null. The builder keeps
   * a reference to the object it is given, so build() passes on the same instance the caller
   * supplied.
   */
  public static final class Builder {
    private @Nullable DuplicateInvoiceReportRequestDetailsVo duplicateInvoiceReportVo;

    Builder() {
    }

    public Builder duplicateInvoiceReportVo(
        @Nullable DuplicateInvoiceReportRequestDetailsVo duplicateInvoiceReportVo) {
      this.duplicateInvoiceReportVo = duplicateInvoiceReportVo;
      return this;
    }

    public DuplicateinvoicereportsFilesMutation build() {
      return new DuplicateinvoicereportsFilesMutation(duplicateInvoiceReportVo);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nullable DuplicateInvoiceReportRequestDetailsVo duplicateInvoiceReportVo;

    /**
     * Keyed by the GraphQL variable name and holding the input object itself or null, so the map
     * has exactly one entry in either case. The transient modifier excludes it from Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(
        @Nullable DuplicateInvoiceReportRequestDetailsVo duplicateInvoiceReportVo) {
      this.duplicateInvoiceReportVo = duplicateInvoiceReportVo;
      this.valueMap.put("duplicateInvoiceReportVo", duplicateInvoiceReportVo);
    }

    public @Nullable DuplicateInvoiceReportRequestDetailsVo duplicateInvoiceReportVo() {
      return duplicateInvoiceReportVo;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the single-entry map; attempts to modify it throw
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // When the input is non-null, its own marshaller writes its fields as a nested object.
          // When it is null, a null marshaller is passed in its place.
          writer.writeObject("duplicateInvoiceReportVo", duplicateInvoiceReportVo != null ? duplicateInvoiceReportVo.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the duplicateinvoicereportsFiles field: its single argument is bound to the
     * variable duplicateInvoiceReportVo, and the true flag marks the field optional, so Data may
     * hold null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("duplicateinvoicereportsFiles", "duplicateinvoicereportsFiles", new UnmodifiableMapBuilder<String, Object>(1)
        .put("duplicateInvoiceReportVo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "duplicateInvoiceReportVo")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable DuplicateinvoicereportsFiles duplicateinvoicereportsFiles;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Guards the cached $hashCode. It is needed because 0 is a valid hash and cannot serve as the
     * marker for a hash that has not been computed.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable DuplicateinvoicereportsFiles duplicateinvoicereportsFiles) {
      this.duplicateinvoicereportsFiles = duplicateinvoicereportsFiles;
    }

    public @Nullable DuplicateinvoicereportsFiles duplicateinvoicereportsFiles() {
      return this.duplicateinvoicereportsFiles;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // An absent result is passed to the writer as a null marshaller instead of being
          // skipped.
          writer.writeObject($responseFields[0], duplicateinvoicereportsFiles != null ? duplicateinvoicereportsFiles.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterward. The nested object's text is captured at that
      // moment, which stays accurate because every field involved is final.
      if ($toString == null) {
        $toString = "Data{"
          + "duplicateinvoicereportsFiles=" + duplicateinvoicereportsFiles
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DuplicateinvoicereportsFilesMutation.Data) {
        // Two Data objects are equal when both hold null or when their nested objects are equal by
        // their own equals.
        DuplicateinvoicereportsFilesMutation.Data that = (DuplicateinvoicereportsFilesMutation.Data) o;
        return ((this.duplicateinvoicereportsFiles == null) ? (that.duplicateinvoicereportsFiles == null) : this.duplicateinvoicereportsFiles.equals(that.duplicateinvoicereportsFiles));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Example: with a null field, 1 * 1000003 = 1000003 and 1000003 ^ 0 = 1000003. So every
        // empty Data hashes to 1000003, which is consistent with equals treating all empty Data as
        // equal.
        h *= 1000003;
        h ^= (duplicateinvoicereportsFiles == null) ? 0 : duplicateinvoicereportsFiles.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DuplicateinvoicereportsFilesMutation.Data> {
      /**
       * Created once per Data.Mapper and reused for each object this mapper reads.
       */
      final DuplicateinvoicereportsFiles.Mapper duplicateinvoicereportsFilesFieldMapper = new DuplicateinvoicereportsFiles.Mapper();

      @Override
      public DuplicateinvoicereportsFilesMutation.Data map(ResponseReader reader) {
        // readObject passes a reader for the nested object to this callback. The value it returns
        // becomes the Data's only field.
        final DuplicateinvoicereportsFiles duplicateinvoicereportsFiles = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DuplicateinvoicereportsFiles>() {
          @Override
          public DuplicateinvoicereportsFiles read(ResponseReader reader) {
            return duplicateinvoicereportsFilesFieldMapper.map(reader);
          }
        });
        return new DuplicateinvoicereportsFilesMutation.Data(duplicateinvoicereportsFiles);
      }
    }
  }

  public static class DuplicateinvoicereportsFiles {
    /**
     * Order matters because Mapper reads and the marshaller writes by index: 0 is the required
     * __typename, 1 the optional response and 2 the optional responseMessage.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("response", "response", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable Boolean response;

    /**
     * Text returned by the server alongside response; it may be null whatever the value of
     * response.
     */
    final @Nullable String responseMessage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DuplicateinvoicereportsFiles(@Nonnull String __typename, @Nullable Boolean response,
        @Nullable String responseMessage) {
      // A null type name throws with the message "__typename == null", while the other two fields
      // accept null unchanged.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.response = response;
      this.responseMessage = responseMessage;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable Boolean response() {
      return this.response;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], response);
          writer.writeString($responseFields[2], responseMessage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DuplicateinvoicereportsFiles{"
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
      if (o instanceof DuplicateinvoicereportsFiles) {
        DuplicateinvoicereportsFiles that = (DuplicateinvoicereportsFiles) o;
        // All three fields must match. __typename is compared directly since the constructor rules
        // out null, while the nullable fields use null-aware checks so that two nulls count as
        // equal.
        return (this.__typename.equals(that.__typename))
         && ((this.response == null) ? (that.response == null) : this.response.equals(that.response))
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in by multiplying and then xoring. Example: for type-name hash T,
        // response FALSE (hash 1237) and responseMessage null, h = ((1000003 ^ T) * 1000003 ^
        // 1237) * 1000003 ^ 0, with int overflow wrapping.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (response == null) ? 0 : response.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DuplicateinvoicereportsFiles> {
      @Override
      public DuplicateinvoicereportsFiles map(ResponseReader reader) {
        // Reads in the same index order the marshaller writes. A null __typename from the reply
        // makes the constructor throw and stops the mapping of this object.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean response = reader.readBoolean($responseFields[1]);
        final String responseMessage = reader.readString($responseFields[2]);
        return new DuplicateinvoicereportsFiles(__typename, response, responseMessage);
      }
    }
  }
}
