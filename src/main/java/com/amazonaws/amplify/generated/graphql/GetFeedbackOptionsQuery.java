/*
 * Describes a GraphQL query for the Apollo client that sends one optional string variable,
 * sapCode, and turns the JSON response into immutable value objects. To build the request, the
 * client reads queryDocument, name and variables, and the Variables marshaller writes sapCode into
 * the request. On a response, responseFieldMapper supplies Data.Mapper, which reads the top-level
 * getFeedbackOptions object and delegates to GetFeedbackOptions.Mapper, which in turn maps each
 * list item with FeedbackOptionList.Mapper. In each value class, the Mapper and the marshaller
 * both address fields by index into that class's $responseFields array, so that array's order, the
 * selection set in the query text and those indexes must stay in step.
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

public final class GetFeedbackOptionsQuery implements Query<GetFeedbackOptionsQuery.Data, GetFeedbackOptionsQuery.Data, GetFeedbackOptionsQuery.Variables> {
  /**
   * The selection set asks for __typename at each object level because GetFeedbackOptions and
   * FeedbackOptionList reject a null __typename. A field added here but not to the matching
   * $responseFields array is sent to the server yet never read into the value objects.
   */
  public static final String OPERATION_DEFINITION = "query GetFeedbackOptions($sapCode: String) {\n"
      + "  getFeedbackOptions(sapCode: $sapCode) {\n"
      + "    __typename\n"
      + "    feedbackOptionList {\n"
      + "      __typename\n"
      + "      optionId\n"
      + "      optionValue\n"
      + "      responseMessage\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * No fragment text is appended, so the document sent is exactly the operation definition.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance; its name must match the operation name written in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetFeedbackOptions";
    }
  };

  private final GetFeedbackOptionsQuery.Variables variables;

  /**
   * A null sapCode is accepted and still becomes an entry in the variables map, with a null value.
   */
  public GetFeedbackOptionsQuery(@Nullable String sapCode) {
    variables = new GetFeedbackOptionsQuery.Variables(sapCode);
  }

  @Override
  public String operationId() {
    // A fixed literal, so editing OPERATION_DEFINITION does not change the identifier returned
    // here.
    return "8a387be5968c850d9ce2eb3763497c2bf39e12557946cc49ae84b867fa57a8b1";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetFeedbackOptionsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetFeedbackOptionsQuery.Data> responseFieldMapper() {
    return new GetFeedbackOptionsQuery.Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered, and the constructor always puts the sapCode key, even for a null value,
     * so the map always holds exactly one entry.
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
      // Returns a read-only view, so callers cannot add or replace variables, but the view still
      // reads the backing map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes under the same key that valueMap uses, so the map and the marshalled form name
          // the variable the same way.
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  public static class GetFeedbackOptions {
    /**
     * Index 0 is a non-nullable __typename and index 1 is a nullable list; the marshaller and
     * Mapper below read and write by these indexes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("feedbackOptionList", "feedbackOptionList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable List<FeedbackOptionList> feedbackOptionList;

    /**
     * These caches for toString and hashCode never go stale because every data field is final. A
     * race between threads only recomputes the same value.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetFeedbackOptions(@Nonnull String __typename, @Nullable List<FeedbackOptionList> feedbackOptionList) {
      // A Mapper that reads null for __typename fails here, at construction, instead of later in
      // equals or hashCode.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.feedbackOptionList = feedbackOptionList;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable List<FeedbackOptionList> feedbackOptionList() {
      return this.feedbackOptionList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each item is cast back to FeedbackOptionList and written through that item's own
          // marshaller, so nested fields follow that class's $responseFields order.
          writer.writeList($responseFields[1], feedbackOptionList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((FeedbackOptionList) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetFeedbackOptions{"
          + "__typename=" + __typename + ", "
          + "feedbackOptionList=" + feedbackOptionList
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetFeedbackOptions) {
        GetFeedbackOptions that = (GetFeedbackOptions) o;
        // __typename can be compared directly because the constructor guarantees it is non-null.
        // List equality is element by element, so it depends on FeedbackOptionList.equals.
        return this.__typename.equals(that.__typename)
         && ((this.feedbackOptionList == null) ? (that.feedbackOptionList == null) : this.feedbackOptionList.equals(that.feedbackOptionList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, then for each field multiplies by 1000003 with int wraparound and XORs in the
      // field hash, using 0 for a null list. For example, with a null list the result is (1000003
      // ^ __typename.hashCode()) * 1000003. The flag is written after $hashCode, so a thread that
      // sees the volatile flag as true also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (feedbackOptionList == null) ? 0 : feedbackOptionList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetFeedbackOptions> {
      /**
       * A single stateless item mapper, reused for every list element and on every map call.
       */
      final FeedbackOptionList.Mapper feedbackOptionListFieldMapper = new FeedbackOptionList.Mapper();

      @Override
      public GetFeedbackOptions map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The list reader calls back once per element, and readObject opens a nested reader
        // positioned on that element's object.
        final List<FeedbackOptionList> feedbackOptionList = reader.readList($responseFields[1], new ResponseReader.ListReader<FeedbackOptionList>() {
          @Override
          public FeedbackOptionList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<FeedbackOptionList>() {
              @Override
              public FeedbackOptionList read(ResponseReader reader) {
                return feedbackOptionListFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetFeedbackOptions(__typename, feedbackOptionList);
      }
    }
  }

  public static class FeedbackOptionList {
    /**
     * optionId is a nullable Int, and optionValue and responseMessage are nullable strings.
     * Indexes 0 to 3 are shared by the marshaller and the Mapper in this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("optionId", "optionId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("optionValue", "optionValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable Integer optionId;

    final @Nullable String optionValue;

    final @Nullable String responseMessage;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public FeedbackOptionList(@Nonnull String __typename, @Nullable Integer optionId,
        @Nullable String optionValue, @Nullable String responseMessage) {
      // Only __typename is required; the other three may be null, which mirrors the nullable flags
      // in $responseFields.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.optionId = optionId;
      this.optionValue = optionValue;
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

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], optionId);
          writer.writeString($responseFields[2], optionValue);
          writer.writeString($responseFields[3], responseMessage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FeedbackOptionList{"
          + "__typename=" + __typename + ", "
          + "optionId=" + optionId + ", "
          + "optionValue=" + optionValue + ", "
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
      if (o instanceof FeedbackOptionList) {
        FeedbackOptionList that = (FeedbackOptionList) o;
        // Each nullable field counts as equal when both sides are null, or otherwise when equals
        // on the non-null side returns true.
        return this.__typename.equals(that.__typename)
         && ((this.optionId == null) ? (that.optionId == null) : this.optionId.equals(that.optionId))
         && ((this.optionValue == null) ? (that.optionValue == null) : this.optionValue.equals(that.optionValue))
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-and-XOR scheme over four fields. When all three optional fields are null,
        // each of their steps only multiplies by 1000003, because XOR with 0 leaves h unchanged.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (optionId == null) ? 0 : optionId.hashCode();
        h *= 1000003;
        h ^= (optionValue == null) ? 0 : optionValue.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FeedbackOptionList> {
      @Override
      public FeedbackOptionList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer optionId = reader.readInt($responseFields[1]);
        final String optionValue = reader.readString($responseFields[2]);
        final String responseMessage = reader.readString($responseFields[3]);
        return new FeedbackOptionList(__typename, optionId, optionValue, responseMessage);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The arguments map binds the sapCode argument to the operation variable of the same name
     * (kind Variable), not to a literal, so the field is keyed by the variable's current value.
     * The object itself is marked nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getFeedbackOptions", "getFeedbackOptions", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(1)
        .put("sapCode", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
         .build())
       .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable GetFeedbackOptions getFeedbackOptions;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetFeedbackOptions getFeedbackOptions) {
      this.getFeedbackOptions = getFeedbackOptions;
    }

    public @Nullable GetFeedbackOptions getFeedbackOptions() {
      return this.getFeedbackOptions;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When getFeedbackOptions is null, a null marshaller is passed, so the field is written
          // as null rather than omitted from the call.
          writer.writeObject($responseFields[0], getFeedbackOptions != null ? getFeedbackOptions.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getFeedbackOptions=" + getFeedbackOptions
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
        return ((this.getFeedbackOptions == null) ? (that.getFeedbackOptions == null) : this.getFeedbackOptions.equals(that.getFeedbackOptions));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null getFeedbackOptions, h becomes 1 * 1000003 = 1000003, XORed with 0, so the
        // cached hash is 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (getFeedbackOptions == null) ? 0 : getFeedbackOptions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Entry of the mapping chain: Data.Mapper hands the nested object to this mapper, which
       * hands each list item to its own FeedbackOptionList.Mapper.
       */
      final GetFeedbackOptions.Mapper getFeedbackOptionsFieldMapper = new GetFeedbackOptions.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final GetFeedbackOptions getFeedbackOptions = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetFeedbackOptions>() {
          @Override
          public GetFeedbackOptions read(ResponseReader reader) {
            return getFeedbackOptionsFieldMapper.map(reader);
          }
        });
        // A null result from readObject is kept as-is, because the Data field is nullable.
        return new Data(getFeedbackOptions);
      }
    }
  }

  /**
   * sapCode stays null unless the setter is called. The setter returns this for chaining, and each
   * build call creates a new query from the current value.
   */
  public static final class Builder {
    private @Nullable String sapCode;

    Builder() {
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public GetFeedbackOptionsQuery build() {
      return new GetFeedbackOptionsQuery(sapCode);
    }
  }
}
