/*
 * Defines one GraphQL query that sends an optional shipToCode variable and parses the reply into
 * immutable value objects. A caller builds the query through the constructor or Builder, and the
 * client reads queryDocument(), name() and variables(), where Variables holds the value and writes
 * it through its marshaller. To parse the reply, responseFieldMapper() returns Data.Mapper, which
 * reads the top-level object and hands it to GetPinCodesForShipToCode.Mapper, which passes each
 * list item to PincodeVOList.Mapper. Each response class shares one static $responseFields array
 * between its mapper and its marshaller, both indexing it by position, and caches toString and
 * hashCode in volatile fields.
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

public final class GetPinCodesForShipToCodeQuery implements Query<GetPinCodesForShipToCodeQuery.Data, GetPinCodesForShipToCodeQuery.Data, GetPinCodesForShipToCodeQuery.Variables> {
  /**
   * The field names in this text must match the ResponseField names in the three $responseFields
   * arrays below, because the mappers look up response values by those names.
   */
  public static final String OPERATION_DEFINITION = "query GetPinCodesForShipToCode($shipToCode: String) {\n"
      + "  getPinCodesForShipToCode(shipToCode: $shipToCode) {\n"
      + "    __typename\n"
      + "    pincodeVOList {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      pincode\n"
      + "      locationName\n"
      + "    }\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance is returned by name() for every query object, and its name matches the
   * operation name declared in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetPinCodesForShipToCode";
    }
  };

  /**
   * Set once in the constructor and never replaced, so each query instance carries one fixed set
   * of variables.
   */
  private final GetPinCodesForShipToCodeQuery.Variables variables;

  /**
   * A null shipToCode is accepted here and is still stored in the variable map; see Variables.
   */
  public GetPinCodesForShipToCodeQuery(@Nullable String shipToCode) {
    variables = new GetPinCodesForShipToCodeQuery.Variables(shipToCode);
  }

  @Override
  public String operationId() {
    // A fixed string returned unchanged for every instance, whatever shipToCode holds.
    return "d78a24711dadf4f8d8ca62225a876712bb2cde542aaed272a565619b9253099a";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetPinCodesForShipToCodeQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetPinCodesForShipToCodeQuery.Data> responseFieldMapper() {
    // A new mapper is returned on each call, and each one builds its own child mappers in turn.
    return new GetPinCodesForShipToCodeQuery.Data.Mapper();
  }

  @Override
  public GetPinCodesForShipToCodeQuery.Data wrapData(GetPinCodesForShipToCodeQuery.Data data) {
    // Data and the wrapped type are the same class, so the parsed object is returned as is.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * shipToCode stays null unless set, so builder().build() gives the same variables as new
   * GetPinCodesForShipToCodeQuery(null).
   */
  public static final class Builder {
    @Nullable
    private String shipToCode;

    Builder() {
    }

    /**
     * Returns the same builder so calls can be chained, and a later call overwrites an earlier
     * value.
     */
    public Builder shipToCode(@Nullable String shipToCode) {
      this.shipToCode = shipToCode;
      return this;
    }

    public GetPinCodesForShipToCodeQuery build() {
      return new GetPinCodesForShipToCodeQuery(shipToCode);
    }
  }

  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String shipToCode;

    /**
     * The map keeps insertion order and only ever holds the single shipToCode key.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String shipToCode) {
      this.shipToCode = shipToCode;
      // The key is put even when the value is null, so valueMap() always has exactly one entry,
      // and a missing code appears as an explicit null rather than an absent key.
      this.valueMap.put("shipToCode", shipToCode);
    }

    @Nullable
    public String shipToCode() {
      return shipToCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view over the internal map, so they cannot add or remove
      // variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the value under the name the query text declares as $shipToCode.
          writer.writeString("shipToCode", shipToCode);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single entry describes the top-level field. Its argument map binds the shipToCode
     * argument to the query variable of that name rather than to a literal, and the true flag
     * marks the field as optional, so Data may hold null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getPinCodesForShipToCode", "getPinCodesForShipToCode", new UnmodifiableMapBuilder<String, Object>(1)
        .put("shipToCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "shipToCode")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final GetPinCodesForShipToCode getPinCodesForShipToCode;

    /**
     * This is a lazily filled cache, and volatile makes a value stored by one thread visible to
     * others. Racing threads may each build the string, and the last write wins.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash, so $hashCode alone cannot signal that
     * no hash has been computed yet.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetPinCodesForShipToCode getPinCodesForShipToCode) {
      this.getPinCodesForShipToCode = getPinCodesForShipToCode;
    }

    @Nullable
    public GetPinCodesForShipToCode getPinCodesForShipToCode() {
      return this.getPinCodesForShipToCode;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the nested object is absent, null is passed in place of its marshaller.
          writer.writeObject($responseFields[0], getPinCodesForShipToCode != null ? getPinCodesForShipToCode.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The string is built on the first call only; later calls return the cached text.
        $toString = "Data{"
          + "getPinCodesForShipToCode=" + getPinCodesForShipToCode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetPinCodesForShipToCodeQuery.Data) {
        GetPinCodesForShipToCodeQuery.Data that = (GetPinCodesForShipToCodeQuery.Data) o;
        // The comparison is null-safe, so two Data objects whose field is null are equal.
        return ((this.getPinCodesForShipToCode == null) ? (that.getPinCodesForShipToCode == null) : this.getPinCodesForShipToCode.equals(that.getPinCodesForShipToCode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Worked case: h becomes 1 * 1000003 = 1000003, and when the field is null the XOR with 0
        // leaves 1000003 as the final hash.
        h *= 1000003;
        h ^= (getPinCodesForShipToCode == null) ? 0 : getPinCodesForShipToCode.hashCode();
        $hashCode = h;
        // The flag is written after $hashCode, so a thread that reads it as true also sees the
        // stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetPinCodesForShipToCodeQuery.Data> {
      /**
       * The child mapper is created once per Data.Mapper and reused on each map call.
       */
      final GetPinCodesForShipToCode.Mapper getPinCodesForShipToCodeFieldMapper = new GetPinCodesForShipToCode.Mapper();

      @Override
      public GetPinCodesForShipToCodeQuery.Data map(ResponseReader reader) {
        // Reads the field described by $responseFields[0] and hands its nested fields to the child
        // mapper.
        final GetPinCodesForShipToCode getPinCodesForShipToCode = reader.<GetPinCodesForShipToCode>readObject($responseFields[0], new ResponseReader.ObjectReader<GetPinCodesForShipToCode>() {
          @Override
          public GetPinCodesForShipToCode read(ResponseReader reader) {
            return getPinCodesForShipToCodeFieldMapper.map(reader);
          }
        });
        return new GetPinCodesForShipToCodeQuery.Data(getPinCodesForShipToCode);
      }
    }
  }

  public static class GetPinCodesForShipToCode {
    /**
     * Order matters, because the mapper and the marshaller access these entries by position 0 and
     * 1. Only __typename is required (optional flag false), while the list may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("pincodeVOList", "pincodeVOList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final List<PincodeVOList> pincodeVOList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetPinCodesForShipToCode(@Nonnull String __typename, @Nullable List<PincodeVOList> pincodeVOList) {
      // A null __typename makes checkNotNull throw with this message, so a response that lacks
      // __typename fails at construction.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // The list is stored as the same reference that pincodeVOList() later returns, with no copy
      // made.
      this.pincodeVOList = pincodeVOList;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<PincodeVOList> pincodeVOList() {
      return this.pincodeVOList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], pincodeVOList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              // Each item is cast to PincodeVOList and written with its own marshaller, so an item
              // of another type would throw ClassCastException here.
              listItemWriter.writeObject(((PincodeVOList) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetPinCodesForShipToCode{"
          + "__typename=" + __typename + ", "
          + "pincodeVOList=" + pincodeVOList
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetPinCodesForShipToCode) {
        GetPinCodesForShipToCode that = (GetPinCodesForShipToCode) o;
        return this.__typename.equals(that.__typename)
         && ((this.pincodeVOList == null) ? (that.pincodeVOList == null) : this.pincodeVOList.equals(that.pincodeVOList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With two fields the hash is ((1000003 ^ typenameHash) * 1000003) ^ listHash, and int
        // overflow simply wraps.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (pincodeVOList == null) ? 0 : pincodeVOList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetPinCodesForShipToCode> {
      final PincodeVOList.Mapper pincodeVOListFieldMapper = new PincodeVOList.Mapper();

      @Override
      public GetPinCodesForShipToCode map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list item is read through a nested ObjectReader into PincodeVOList.Mapper, keeping
        // the items in response order.
        final List<PincodeVOList> pincodeVOList = reader.readList($responseFields[1], new ResponseReader.ListReader<PincodeVOList>() {
          @Override
          public PincodeVOList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PincodeVOList>() {
              @Override
              public PincodeVOList read(ResponseReader reader) {
                return pincodeVOListFieldMapper.map(reader);
              }
            });
          }
        });
        // If __typename was read as null, the constructor throws here.
        return new GetPinCodesForShipToCode(__typename, pincodeVOList);
      }
    }
  }

  public static class PincodeVOList {
    /**
     * The four entries are accessed by index, and only __typename is required; the other three may
     * be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pincode", "pincode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("locationName", "locationName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    @Nullable
    final String pincode;

    @Nullable
    final String locationName;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public PincodeVOList(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String pincode, @Nullable String locationName) {
      // The same non-null rule applies as in GetPinCodesForShipToCode, so a missing __typename
      // fails here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.pincode = pincode;
      this.locationName = locationName;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String responseMessage() {
      return this.responseMessage;
    }

    @Nullable
    public String pincode() {
      return this.pincode;
    }

    @Nullable
    public String locationName() {
      return this.locationName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Fields are written in the same index order in which the mapper reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], pincode);
          writer.writeString($responseFields[3], locationName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PincodeVOList{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "pincode=" + pincode + ", "
          + "locationName=" + locationName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PincodeVOList) {
        PincodeVOList that = (PincodeVOList) o;
        // All four fields are compared, and each nullable field counts as equal only when both
        // sides are null or both are equal strings.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.pincode == null) ? (that.pincode == null) : this.pincode.equals(that.pincode))
         && ((this.locationName == null) ? (that.locationName == null) : this.locationName.equals(that.locationName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // The same multiply-then-XOR step repeats once per field, so a null optional field XORs in
        // 0 but is still multiplied into the hash, and its position still affects the result.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (pincode == null) ? 0 : pincode.hashCode();
        h *= 1000003;
        h ^= (locationName == null) ? 0 : locationName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PincodeVOList> {
      @Override
      public PincodeVOList map(ResponseReader reader) {
        // Each string is read by index from $responseFields, in declaration order.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String pincode = reader.readString($responseFields[2]);
        final String locationName = reader.readString($responseFields[3]);
        // Construction fails here when the response gave no __typename.
        return new PincodeVOList(__typename, responseMessage, pincode, locationName);
      }
    }
  }
}
