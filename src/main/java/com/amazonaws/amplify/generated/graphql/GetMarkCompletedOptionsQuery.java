/*
 * Defines one GraphQL query operation for the Apollo client, with a single optional string
 * variable, and turns its response into nested immutable value objects. A caller builds the query
 * through the constructor or Builder, and the value ends up in Variables, which exposes it both as
 * a map and through a marshaller. When a response arrives, Data.Mapper reads the top-level object
 * and hands it to GetMarkCompletedOptions.Mapper, which hands each list item to
 * RequestOptionsList.Mapper. Each value class has a $responseFields array whose indexes its mapper
 * and marshaller both use in the same order. The value classes compute toString and hashCode once
 * and keep the result.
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
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class GetMarkCompletedOptionsQuery implements Query<GetMarkCompletedOptionsQuery.Data, GetMarkCompletedOptionsQuery.Data, GetMarkCompletedOptionsQuery.Variables> {
  /**
   * Text sent to the server; the fields selected here must match the $responseFields arrays below,
   * because the mappers read only the fields those arrays name.
   */
  public static final String OPERATION_DEFINITION = "query GetMarkCompletedOptions($sapCode: String) {\n"
      + "  getMarkCompletedOptions(sapCode: $sapCode) {\n"
      + "    __typename\n"
      + "    requestOptionsList {\n"
      + "      __typename\n"
      + "      optionId\n"
      + "      optionValue\n"
      + "      optionCategory\n"
      + "      responseMessage\n"
      + "    }\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Returned by name(); the string matches the operation name written inside OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetMarkCompletedOptions";
    }
  };

  private final GetMarkCompletedOptionsQuery.Variables variables;

  /**
   * A null sapCode is accepted and is still sent as the query's only variable, stored in
   * Variables.
   */
  public GetMarkCompletedOptionsQuery(@Nullable String sapCode) {
    variables = new GetMarkCompletedOptionsQuery.Variables(sapCode);
  }

  @Override
  public String operationId() {
    // Fixed identifier string returned as is; nothing in this class derives it from the document
    // text.
    return "c53138847c610a46baf15a7fac13ab205dc8b916f7b826870538607b33594904";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetMarkCompletedOptionsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetMarkCompletedOptionsQuery.Data> responseFieldMapper() {
    // A new mapper is made on each call; it holds only nested mapper instances and keeps no state
    // from one response to the next.
    return new GetMarkCompletedOptionsQuery.Data.Mapper();
  }

  @Override
  public GetMarkCompletedOptionsQuery.Data wrapData(GetMarkCompletedOptionsQuery.Data data) {
    // Data is both the raw and the wrapped type here, so the response needs no conversion.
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
   * sapCode starts as null, so calling build() without sapCode() gives a query whose variable is
   * null.
   */
  public static final class Builder {
    @Nullable
    private String sapCode;

    Builder() {
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public GetMarkCompletedOptionsQuery build() {
      return new GetMarkCompletedOptionsQuery(sapCode);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map holding the same value as the sapCode field; transient, so Java
     * serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nullable
    private final String sapCode;

    Variables(@Nullable String sapCode) {
      this.sapCode = sapCode;
      // The key is put even when the value is null, so the map always has exactly one entry.
      this.valueMap.put("sapCode", sapCode);
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the backing map; callers can read it but cannot add or remove entries.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The name written here must match the $sapCode variable declared in
          // OPERATION_DEFINITION.
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  /**
   * Data class for the response of the query
   */
  public static class Data implements Operation.Data {
    /**
     * One nullable field; the argument map says the server argument sapCode takes its value from
     * the operation variable named sapCode, rather than from a literal.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getMarkCompletedOptions", "getMarkCompletedOptions", new UnmodifiableMapBuilder<String, Object>(1)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "sapCode").build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final GetMarkCompletedOptions getMarkCompletedOptions;

    /**
     * Caches for toString and hashCode; volatile, so a value stored by one thread is visible to
     * others, and the fields they are built from are final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetMarkCompletedOptions getMarkCompletedOptions) {
      this.getMarkCompletedOptions = getMarkCompletedOptions;
    }

    /**
     * get Mark Completed options
     */
    @Nullable
    public GetMarkCompletedOptions getMarkCompletedOptions() {
      return this.getMarkCompletedOptions;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the nested object is null, null is written in place of a marshaller, so its
          // marshaller() is never called on null.
          writer.writeObject($responseFields[0], getMarkCompletedOptions != null ? getMarkCompletedOptions.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getMarkCompletedOptions=" + getMarkCompletedOptions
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
        // Null-aware comparison: two Data objects that both hold null options are equal.
        return ((this.getMarkCompletedOptions == null) ? (that.getMarkCompletedOptions == null) : this.getMarkCompletedOptions.equals(that.getMarkCompletedOptions));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with null options, h = 1 * 1000003 = 1000003, then XOR with 0 leaves
        // 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (getMarkCompletedOptions == null) ? 0 : getMarkCompletedOptions.hashCode();
        // The hash is stored before the volatile flag is set, so a thread that sees the flag as
        // true also sees the stored value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * A single nested mapper is made once and reused for every response this Mapper reads.
       */
      final GetMarkCompletedOptions.Mapper getMarkCompletedOptionsFieldMapper = new GetMarkCompletedOptions.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The field at index 0 is read as an object, and the callback hands the nested reader to
        // the shared mapper.
        final GetMarkCompletedOptions getMarkCompletedOptions = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetMarkCompletedOptions>() {
          @Override
          public GetMarkCompletedOptions read(ResponseReader reader) {
            return getMarkCompletedOptionsFieldMapper.map(reader);
          }
        });
        return new Data(getMarkCompletedOptions);
      }
    }
  }

  /**
   * get Mark Completed options
   */
  public static class GetMarkCompletedOptions {
    /**
     * Index 0 is __typename, marked non-nullable by false; index 1 is the nullable list; the
     * mapper and marshaller depend on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("requestOptionsList", "requestOptionsList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final List<RequestOptionsList> requestOptionsList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetMarkCompletedOptions(@Nonnull String __typename, @Nullable List<RequestOptionsList> requestOptionsList) {
      // The type name is required; a null value makes construction fail with the given message.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.requestOptionsList = requestOptionsList;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    /**
     * list of mark completed options
     */
    @Nullable
    public List<RequestOptionsList> requestOptionsList() {
      return this.requestOptionsList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each list item is cast to RequestOptionsList and written through its own marshaller,
          // so the list must hold only that type.
          writer.writeList($responseFields[1], requestOptionsList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((RequestOptionsList) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetMarkCompletedOptions{"
          + "__typename=" + __typename + ", "
          + "requestOptionsList=" + requestOptionsList
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetMarkCompletedOptions) {
        GetMarkCompletedOptions that = (GetMarkCompletedOptions) o;
        // __typename is compared without a null check because the constructor rejects null; the
        // list uses a null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.requestOptionsList == null) ? (that.requestOptionsList == null) : this.requestOptionsList.equals(that.requestOptionsList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field adds one step: multiply by 1000003, then XOR with the field's hash. Int
        // overflow wraps around and only changes how values spread.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (requestOptionsList == null) ? 0 : requestOptionsList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetMarkCompletedOptions> {
      final RequestOptionsList.Mapper requestOptionsListFieldMapper = new RequestOptionsList.Mapper();

      @Override
      public GetMarkCompletedOptions map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as a nested object through the single shared
        // RequestOptionsList mapper.
        final List<RequestOptionsList> requestOptionsList = reader.readList($responseFields[1], new ResponseReader.ListReader<RequestOptionsList>() {
          @Override
          public RequestOptionsList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<RequestOptionsList>() {
              @Override
              public RequestOptionsList read(ResponseReader reader) {
                return requestOptionsListFieldMapper.map(reader);
              }
            });
          }
        });
        // A missing __typename makes this constructor fail, so a response without it cannot
        // produce an object.
        return new GetMarkCompletedOptions(__typename, requestOptionsList);
      }
    }
  }

  /**
   * mark completed options
   */
  public static class RequestOptionsList {
    /**
     * Five fields in fixed index order; only __typename is non-nullable, and optionId is read and
     * written as an Integer.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("optionId", "optionId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("optionValue", "optionValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("optionCategory", "optionCategory", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final Integer optionId;

    @Nullable
    final String optionValue;

    @Nullable
    final String optionCategory;

    @Nullable
    final String responseMessage;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public RequestOptionsList(@Nonnull String __typename, @Nullable Integer optionId,
        @Nullable String optionValue, @Nullable String optionCategory,
        @Nullable String responseMessage) {
      // Only the type name is checked; the other four fields may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.optionId = optionId;
      this.optionValue = optionValue;
      this.optionCategory = optionCategory;
      this.responseMessage = responseMessage;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Integer optionId() {
      return this.optionId;
    }

    @Nullable
    public String optionValue() {
      return this.optionValue;
    }

    @Nullable
    public String optionCategory() {
      return this.optionCategory;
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
          // optionId is passed as an Integer and may be null, like the three string fields after
          // it.
          writer.writeInt($responseFields[1], optionId);
          writer.writeString($responseFields[2], optionValue);
          writer.writeString($responseFields[3], optionCategory);
          writer.writeString($responseFields[4], responseMessage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built only on the first call; later calls return the same string.
        $toString = "RequestOptionsList{"
          + "__typename=" + __typename + ", "
          + "optionId=" + optionId + ", "
          + "optionValue=" + optionValue + ", "
          + "optionCategory=" + optionCategory + ", "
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
      if (o instanceof RequestOptionsList) {
        RequestOptionsList that = (RequestOptionsList) o;
        // All five fields must match; each nullable field counts null as equal only to null.
        return this.__typename.equals(that.__typename)
         && ((this.optionId == null) ? (that.optionId == null) : this.optionId.equals(that.optionId))
         && ((this.optionValue == null) ? (that.optionValue == null) : this.optionValue.equals(that.optionValue))
         && ((this.optionCategory == null) ? (that.optionCategory == null) : this.optionCategory.equals(that.optionCategory))
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with type-name hash t and every other field null, h becomes (1000003 ^
        // t) * 1000003, then is multiplied by 1000003 three more times with XOR 0 in between, so
        // nulls still shift the result.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (optionId == null) ? 0 : optionId.hashCode();
        h *= 1000003;
        h ^= (optionValue == null) ? 0 : optionValue.hashCode();
        h *= 1000003;
        h ^= (optionCategory == null) ? 0 : optionCategory.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RequestOptionsList> {
      @Override
      public RequestOptionsList map(ResponseReader reader) {
        // Values are read in the same index order as $responseFields, and each reader call is
        // given the field descriptor at that index.
        final String __typename = reader.readString($responseFields[0]);
        final Integer optionId = reader.readInt($responseFields[1]);
        final String optionValue = reader.readString($responseFields[2]);
        final String optionCategory = reader.readString($responseFields[3]);
        final String responseMessage = reader.readString($responseFields[4]);
        // The constructor rejects a null __typename, so a response item that lacks it fails here,
        // not later.
        return new RequestOptionsList(__typename, optionId, optionValue, optionCategory, responseMessage);
      }
    }
  }
}
