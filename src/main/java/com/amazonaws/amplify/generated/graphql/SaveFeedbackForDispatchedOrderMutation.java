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

import type.DispatchedOrderInput;

/**
 * Apollo mutation for saveFeedbackForDispatchedOrder: sends the dispatched order with its feedback
 * detail and the user's mobile number.
 */
public final class SaveFeedbackForDispatchedOrderMutation implements Mutation<SaveFeedbackForDispatchedOrderMutation.Data, SaveFeedbackForDispatchedOrderMutation.Data, SaveFeedbackForDispatchedOrderMutation.Variables> {
  public static final String OPERATION_DEFINITION = "mutation SaveFeedbackForDispatchedOrder($feedbackDetail: DispatchedOrderInput, $mobileNumber: String) {\n"
      + "  saveFeedbackForDispatchedOrder(feedbackDetail: $feedbackDetail, mobileNumber: $mobileNumber) {\n"
      + "    __typename\n"
      + "    responseMessage\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SaveFeedbackForDispatchedOrder";
    }
  };

  private final SaveFeedbackForDispatchedOrderMutation.Variables variables;

  public SaveFeedbackForDispatchedOrderMutation(@Nullable DispatchedOrderInput feedbackDetail, @Nullable String mobileNumber) {
    this.variables = new SaveFeedbackForDispatchedOrderMutation.Variables(feedbackDetail, mobileNumber);
  }

  @Override
  public String operationId() {
    return "f0a0d62047c0d81176e63e7fd591637db7757c77268ccf24a82bb3f49706befc";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SaveFeedbackForDispatchedOrderMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SaveFeedbackForDispatchedOrderMutation.Data> responseFieldMapper() {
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
    private @Nullable DispatchedOrderInput feedbackDetail;

    private @Nullable String mobileNumber;

    Builder() {
    }

    public Builder feedbackDetail(@Nullable DispatchedOrderInput feedbackDetail) {
      this.feedbackDetail = feedbackDetail;
      return this;
    }

    public Builder mobileNumber(@Nullable String mobileNumber) {
      this.mobileNumber = mobileNumber;
      return this;
    }

    public SaveFeedbackForDispatchedOrderMutation build() {
      return new SaveFeedbackForDispatchedOrderMutation(feedbackDetail, mobileNumber);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nullable DispatchedOrderInput feedbackDetail;

    private final @Nullable String mobileNumber;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable DispatchedOrderInput feedbackDetail, @Nullable String mobileNumber) {
      this.feedbackDetail = feedbackDetail;
      this.mobileNumber = mobileNumber;
      this.valueMap.put("feedbackDetail", feedbackDetail);
      this.valueMap.put("mobileNumber", mobileNumber);
    }

    public @Nullable DispatchedOrderInput feedbackDetail() {
      return feedbackDetail;
    }

    public @Nullable String mobileNumber() {
      return mobileNumber;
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
          writer.writeObject("feedbackDetail", feedbackDetail != null ? feedbackDetail.marshaller() : null);
          writer.writeString("mobileNumber", mobileNumber);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("saveFeedbackForDispatchedOrder", "saveFeedbackForDispatchedOrder", new UnmodifiableMapBuilder<String, Object>(2)
        .put("feedbackDetail", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "feedbackDetail")
        .build())
        .put("mobileNumber", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "mobileNumber")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable SaveFeedbackForDispatchedOrder saveFeedbackForDispatchedOrder;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable SaveFeedbackForDispatchedOrder saveFeedbackForDispatchedOrder) {
      this.saveFeedbackForDispatchedOrder = saveFeedbackForDispatchedOrder;
    }

    public @Nullable SaveFeedbackForDispatchedOrder saveFeedbackForDispatchedOrder() {
      return this.saveFeedbackForDispatchedOrder;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], saveFeedbackForDispatchedOrder != null ? saveFeedbackForDispatchedOrder.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "saveFeedbackForDispatchedOrder=" + saveFeedbackForDispatchedOrder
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
        return (this.saveFeedbackForDispatchedOrder == null) ? (that.saveFeedbackForDispatchedOrder == null) : this.saveFeedbackForDispatchedOrder.equals(that.saveFeedbackForDispatchedOrder);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (saveFeedbackForDispatchedOrder == null) ? 0 : saveFeedbackForDispatchedOrder.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final SaveFeedbackForDispatchedOrder.Mapper saveFeedbackForDispatchedOrderFieldMapper = new SaveFeedbackForDispatchedOrder.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final SaveFeedbackForDispatchedOrder saveFeedbackForDispatchedOrder = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SaveFeedbackForDispatchedOrder>() {
          @Override
          public SaveFeedbackForDispatchedOrder read(ResponseReader reader) {
            return saveFeedbackForDispatchedOrderFieldMapper.map(reader);
          }
        });
        return new Data(saveFeedbackForDispatchedOrder);
      }
    }
  }

  public static class SaveFeedbackForDispatchedOrder {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public SaveFeedbackForDispatchedOrder(@Nonnull String __typename, @Nullable String responseMessage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SaveFeedbackForDispatchedOrder{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof SaveFeedbackForDispatchedOrder) {
        SaveFeedbackForDispatchedOrder that = (SaveFeedbackForDispatchedOrder) o;
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage));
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
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SaveFeedbackForDispatchedOrder> {
      @Override
      public SaveFeedbackForDispatchedOrder map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        return new SaveFeedbackForDispatchedOrder(__typename, responseMessage);
      }
    }
  }
}
