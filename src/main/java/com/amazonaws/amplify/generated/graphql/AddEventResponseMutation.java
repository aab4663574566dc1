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

import type.EventResponseCaptureVOInput;

/**
 * Apollo mutation for addEventResponse: records the user's response to an event and returns the
 * server message.
 */
public final class AddEventResponseMutation implements Mutation<AddEventResponseMutation.Data, AddEventResponseMutation.Data, AddEventResponseMutation.Variables> {
  public static final String OPERATION_DEFINITION = "mutation AddEventResponse($eventResponse: EventResponseCaptureVOInput) {\n"
      + "  addEventResponse(eventResponse: $eventResponse) {\n"
      + "    __typename\n"
      + "    message\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AddEventResponse";
    }
  };

  private final AddEventResponseMutation.Variables variables;

  public AddEventResponseMutation(@Nullable EventResponseCaptureVOInput eventResponse) {
    this.variables = new AddEventResponseMutation.Variables(eventResponse);
  }

  @Override
  public String operationId() {
    return "86b8f2a7cbc704aad6ec454ba8388ea778ccef9f4f5f1c50cb56a0fe789856e3";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public AddEventResponseMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AddEventResponseMutation.Data> responseFieldMapper() {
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
    private @Nullable EventResponseCaptureVOInput eventResponse;

    Builder() {
    }

    public Builder eventResponse(@Nullable EventResponseCaptureVOInput eventResponse) {
      this.eventResponse = eventResponse;
      return this;
    }

    public AddEventResponseMutation build() {
      return new AddEventResponseMutation(eventResponse);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nullable EventResponseCaptureVOInput eventResponse;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable EventResponseCaptureVOInput eventResponse) {
      this.eventResponse = eventResponse;
      this.valueMap.put("eventResponse", eventResponse);
    }

    public @Nullable EventResponseCaptureVOInput eventResponse() {
      return eventResponse;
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
          writer.writeObject("eventResponse", eventResponse != null ? eventResponse.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("addEventResponse", "addEventResponse", new UnmodifiableMapBuilder<String, Object>(1)
        .put("eventResponse", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "eventResponse")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable AddEventResponse addEventResponse;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable AddEventResponse addEventResponse) {
      this.addEventResponse = addEventResponse;
    }

    public @Nullable AddEventResponse addEventResponse() {
      return this.addEventResponse;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], addEventResponse != null ? addEventResponse.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "addEventResponse=" + addEventResponse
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
        return (this.addEventResponse == null) ? (that.addEventResponse == null) : this.addEventResponse.equals(that.addEventResponse);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (addEventResponse == null) ? 0 : addEventResponse.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final AddEventResponse.Mapper addEventResponseFieldMapper = new AddEventResponse.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final AddEventResponse addEventResponse = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddEventResponse>() {
          @Override
          public AddEventResponse read(ResponseReader reader) {
            return addEventResponseFieldMapper.map(reader);
          }
        });
        return new Data(addEventResponse);
      }
    }
  }

  public static class AddEventResponse {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String message;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AddEventResponse(@Nonnull String __typename, @Nullable String message) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.message = message;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String message() {
      return this.message;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], message);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AddEventResponse{"
          + "__typename=" + __typename + ", "
          + "message=" + message
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddEventResponse) {
        AddEventResponse that = (AddEventResponse) o;
        return this.__typename.equals(that.__typename)
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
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
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddEventResponse> {
      @Override
      public AddEventResponse map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new AddEventResponse(__typename, message);
      }
    }
  }
}
