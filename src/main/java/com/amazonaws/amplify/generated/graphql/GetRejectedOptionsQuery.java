/*
 * Defines one GraphQL query that takes an optional sapCode string and reads back a
 * getRejectedOptions object holding a list of option entries. A caller builds the query through
 * the constructor or Builder, which wraps sapCode in Variables; the client serialises those
 * variables through their marshaller and sends QUERY_DOCUMENT. The response is turned into objects
 * from the outside in: Data.Mapper reads the top field, hands it to GetRejectedOptions.Mapper, and
 * that mapper hands each list item to RequestOptionsList.Mapper. Each response class lists its
 * fields in a $responseFields array, and its mapper and marshaller read or write those fields by
 * index in the same order. Each response class caches its toString and hashCode after the first
 * call.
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

/**
 * Uses Data as both the raw and the wrapped result type, so the client gets back exactly what
 * Data.Mapper builds.
 */
public final class GetRejectedOptionsQuery implements Query<GetRejectedOptionsQuery.Data, GetRejectedOptionsQuery.Data, GetRejectedOptionsQuery.Variables> {
  /**
   * The field names selected here must match the names in the $responseFields arrays below,
   * because the mappers look fields up by those names. __typename is requested at both object
   * levels because the response constructors reject a null type name.
   */
  public static final String OPERATION_DEFINITION = "query GetRejectedOptions($sapCode: String) {\n"
      + "  getRejectedOptions(sapCode: $sapCode) {\n"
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

  /**
   * No fragments are appended, so the document sent is the definition unchanged.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared instance, because the name never varies between query objects.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetRejectedOptions";
    }
  };

  private final GetRejectedOptionsQuery.Variables variables;

  /**
   * Accepts null, which is stored as-is and sent as a null sapCode variable.
   */
  public GetRejectedOptionsQuery(@Nullable String sapCode) {
    variables = new GetRejectedOptionsQuery.Variables(sapCode);
  }

  @Override
  public String operationId() {
    // Returned as a fixed string, so editing OPERATION_DEFINITION does not change this value.
    return "6e81418be5ccfebd1611fbac17f75eeefb5bdb84a4925665eb8cfbe2565f68d2";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetRejectedOptionsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetRejectedOptionsQuery.Data> responseFieldMapper() {
    // Creates a new mapper on each call. That mapper builds its nested mappers once and reuses
    // them for every object it reads.
    return new GetRejectedOptionsQuery.Data.Mapper();
  }

  @Override
  public GetRejectedOptionsQuery.Data wrapData(GetRejectedOptionsQuery.Data data) {
    // Nothing to unwrap, because raw and wrapped data share one type.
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
   * If sapCode is never set, build() passes null, which gives the same query as new
   * GetRejectedOptionsQuery(null).
   */
  public static final class Builder {
    private @Nullable String sapCode;

    Builder() {
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public GetRejectedOptionsQuery build() {
      return new GetRejectedOptionsQuery(sapCode);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps the variables in insertion order. It is transient, so only the sapCode
     * field carries the state if the object is serialised.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nullable String sapCode;

    Variables(@Nullable String sapCode) {
      this.sapCode = sapCode;
      // The key is stored even when sapCode is null, so valueMap() always holds exactly one entry.
      this.valueMap.put("sapCode", sapCode);
    }

    public @Nullable String sapCode() {
      return sapCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or change variables behind the
      // marshaller's back.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the field itself, not the map, so the value sent always equals sapCode().
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map marks sapCode as a variable reference, so the argument is taken from this
     * operation's sapCode variable. The true flag marks the field as optional, so a null result is
     * allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getRejectedOptions", "getRejectedOptions", new UnmodifiableMapBuilder<String, Object>(1)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable GetRejectedOptions getRejectedOptions;

    /**
     * toString and hashCode are cached, so they reflect the state at their first call. The fields
     * are volatile, so a value cached by one thread is visible to others.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetRejectedOptions getRejectedOptions) {
      this.getRejectedOptions = getRejectedOptions;
    }

    public @Nullable GetRejectedOptions getRejectedOptions() {
      return this.getRejectedOptions;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as null rather than calling a marshaller on it.
          writer.writeObject($responseFields[0], getRejectedOptions != null ? getRejectedOptions.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getRejectedOptions=" + getRejectedOptions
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
        return ((this.getRejectedOptions == null) ? (that.getRejectedOptions == null) : this.getRejectedOptions.equals(that.getRejectedOptions));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the flag is set. A thread that sees the flag as true through the
      // volatile read also sees the stored hash. Example: with a null getRejectedOptions, h = 1 *
      // 1000003 = 1000003, XOR 0 stays 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getRejectedOptions == null) ? 0 : getRejectedOptions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Built once per Data.Mapper and reused for every read.
       */
      final GetRejectedOptions.Mapper getRejectedOptionsFieldMapper = new GetRejectedOptions.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject is given $responseFields[0], the same field the marshaller writes. It passes
        // the nested reader to the GetRejectedOptions mapper.
        final GetRejectedOptions getRejectedOptions = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetRejectedOptions>() {
          @Override
          public GetRejectedOptions read(ResponseReader reader) {
            return getRejectedOptionsFieldMapper.map(reader);
          }
        });
        return new Data(getRejectedOptions);
      }
    }
  }

  public static class GetRejectedOptions {
    /**
     * Index 0 is the required __typename and index 1 is the optional list. The mapper and
     * marshaller rely on these positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("requestOptionsList", "requestOptionsList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable List<RequestOptionsList> requestOptionsList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetRejectedOptions(@Nonnull String __typename, @Nullable List<RequestOptionsList> requestOptionsList) {
      // Utils.checkNotNull rejects a null type name with the message "__typename == null". So a
      // response missing __typename fails here instead of producing a partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // The list reference is kept as passed, so later changes to that list would differ from any
      // cached toString or hashCode.
      this.requestOptionsList = requestOptionsList;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable List<RequestOptionsList> requestOptionsList() {
      return this.requestOptionsList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each element is cast to RequestOptionsList, so the list may only hold that type. Each
          // element is written through its own marshaller.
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
        $toString = "GetRejectedOptions{"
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
      if (o instanceof GetRejectedOptions) {
        GetRejectedOptions that = (GetRejectedOptions) o;
        return this.__typename.equals(that.__typename)
         && ((this.requestOptionsList == null) ? (that.requestOptionsList == null) : this.requestOptionsList.equals(that.requestOptionsList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds each field by multiplying by 1000003 and then XORing in that field's hash. Overflow
      // wraps in int arithmetic and is harmless. A null list counts as 0.
      if (!$hashCodeMemoized) {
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

    public static final class Mapper implements ResponseFieldMapper<GetRejectedOptions> {
      final RequestOptionsList.Mapper requestOptionsListFieldMapper = new RequestOptionsList.Mapper();

      @Override
      public GetRejectedOptions map(ResponseReader reader) {
        // Read first, so the constructor check on __typename applies even when the list is null.
        final String __typename = reader.readString($responseFields[0]);
        // For an absent or null list the reader returns null, which the optional field allows.
        // Otherwise each item is read as an object and built by the shared item mapper.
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
        return new GetRejectedOptions(__typename, requestOptionsList);
      }
    }
  }

  public static class RequestOptionsList {
    /**
     * Only __typename is required, and the other four fields may be null. Index order here must
     * match the map() and marshaller() calls below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("optionId", "optionId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("optionValue", "optionValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("optionCategory", "optionCategory", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable Integer optionId;

    final @Nullable String optionValue;

    final @Nullable String optionCategory;

    final @Nullable String responseMessage;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public RequestOptionsList(@Nonnull String __typename, @Nullable Integer optionId,
        @Nullable String optionValue, @Nullable String optionCategory,
        @Nullable String responseMessage) {
      // Same rule as the outer class: a missing type name fails here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.optionId = optionId;
      this.optionValue = optionValue;
      this.optionCategory = optionCategory;
      this.responseMessage = responseMessage;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer optionId() {
      return this.optionId;
    }

    public @Nullable String optionValue() {
      return this.optionValue;
    }

    public @Nullable String optionCategory() {
      return this.optionCategory;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // optionId is an Integer, so a null id is passed through instead of becoming 0.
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
        // Same hashing scheme over five fields in declaration order. Reordering these lines
        // changes hash values but not equality.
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
        final String __typename = reader.readString($responseFields[0]);
        // Uses readInt to match the forInt field type. A JSON null comes back as null.
        final Integer optionId = reader.readInt($responseFields[1]);
        final String optionValue = reader.readString($responseFields[2]);
        final String optionCategory = reader.readString($responseFields[3]);
        final String responseMessage = reader.readString($responseFields[4]);
        // The argument order must follow the constructor's parameter order, which here matches the
        // $responseFields order.
        return new RequestOptionsList(__typename, optionId, optionValue, optionCategory, responseMessage);
      }
    }
  }
}
