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
 * Apollo operation for getUnReadCountNew: the count of unread notifications for a sapCode. Data is
 * both the raw and the wrapped result type.
 */
public final class GetUnReadCountNewQuery implements Query<GetUnReadCountNewQuery.Data, GetUnReadCountNewQuery.Data, GetUnReadCountNewQuery.Variables> {
  public static final String OPERATION_DEFINITION = "query GetUnReadCountNew($sapCode: String) {\n"
      + "  getUnReadCountNew(sapCode: $sapCode) {\n"
      + "    __typename\n"
      + "    unReadCount\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetUnReadCountNew";
    }
  };

  private final GetUnReadCountNewQuery.Variables variables;

  public GetUnReadCountNewQuery(@Nullable String sapCode) {
    this.variables = new GetUnReadCountNewQuery.Variables(sapCode);
  }

  @Override
  public String operationId() {
    return "b1291bbbd4f0e6ef5c48628d8b9cbedfcfb82b92c8ccd736dbb222764c0e47b6";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetUnReadCountNewQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetUnReadCountNewQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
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
    private @Nullable String sapCode;

    Builder() {
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public GetUnReadCountNewQuery build() {
      return new GetUnReadCountNewQuery(sapCode);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nullable String sapCode;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String sapCode) {
      this.sapCode = sapCode;
      this.valueMap.put("sapCode", sapCode);
    }

    public @Nullable String sapCode() {
      return sapCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getUnReadCountNew", "getUnReadCountNew", new UnmodifiableMapBuilder<String, Object>(1)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable GetUnReadCountNew getUnReadCountNew;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetUnReadCountNew getUnReadCountNew) {
      this.getUnReadCountNew = getUnReadCountNew;
    }

    public @Nullable GetUnReadCountNew getUnReadCountNew() {
      return this.getUnReadCountNew;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], getUnReadCountNew != null ? getUnReadCountNew.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getUnReadCountNew=" + getUnReadCountNew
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
        return (this.getUnReadCountNew == null) ? (that.getUnReadCountNew == null) : this.getUnReadCountNew.equals(that.getUnReadCountNew);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getUnReadCountNew == null) ? 0 : getUnReadCountNew.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetUnReadCountNew.Mapper getUnReadCountNewFieldMapper = new GetUnReadCountNew.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final GetUnReadCountNew getUnReadCountNew = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetUnReadCountNew>() {
          @Override
          public GetUnReadCountNew read(ResponseReader reader) {
            return getUnReadCountNewFieldMapper.map(reader);
          }
        });
        return new Data(getUnReadCountNew);
      }
    }
  }

  public static class GetUnReadCountNew {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("unReadCount", "unReadCount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable Integer unReadCount;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetUnReadCountNew(@Nonnull String __typename, @Nullable Integer unReadCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.unReadCount = unReadCount;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer unReadCount() {
      return this.unReadCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], unReadCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetUnReadCountNew{"
          + "__typename=" + __typename + ", "
          + "unReadCount=" + unReadCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetUnReadCountNew) {
        GetUnReadCountNew that = (GetUnReadCountNew) o;
        return this.__typename.equals(that.__typename)
         && ((this.unReadCount == null) ? (that.unReadCount == null) : this.unReadCount.equals(that.unReadCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (unReadCount == null) ? 0 : unReadCount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetUnReadCountNew> {
      @Override
      public GetUnReadCountNew map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer unReadCount = reader.readInt($responseFields[1]);
        return new GetUnReadCountNew(__typename, unReadCount);
      }
    }
  }
}
