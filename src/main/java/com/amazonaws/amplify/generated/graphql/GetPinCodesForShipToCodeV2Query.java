/*
 * Builds a GraphQL query that asks for the pincode list linked to one ship-to code, and turns the
 * JSON reply into immutable value objects. The query holds one nullable shipToCode variable. It
 * sends OPERATION_DEFINITION as the document and hands the reply to Data.Mapper. That mapper reads
 * the top-level object and delegates to GetPinCodesForShipToCodeV2.Mapper, which calls
 * PincodeVOList.Mapper once for each list item. Each marshaller walks the same tree back out,
 * writing fields in the order of its class's $responseFields. Each value class computes and caches
 * its toString and hashCode on first use.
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

public final class GetPinCodesForShipToCodeV2Query implements Query<GetPinCodesForShipToCodeV2Query.Data, GetPinCodesForShipToCodeV2Query.Data, GetPinCodesForShipToCodeV2Query.Variables> {
  /**
   * The field names selected here must match the names in each $responseFields array below,
   * because the mappers read reply fields by those names. $shipToCode is declared as String
   * without '!', so the server accepts a null value for it.
   */
  public static final String OPERATION_DEFINITION = "query GetPinCodesForShipToCodeV2($shipToCode: String) {\n"
      + "  getPinCodesForShipToCodeV2(shipToCode: $shipToCode) {\n"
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
   * One shared instance; the name it returns is the same as the operation name in
   * OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetPinCodesForShipToCodeV2";
    }
  };

  private final GetPinCodesForShipToCodeV2Query.Variables variables;

  /**
   * shipToCode may be null. The variables object is built once here, and no member changes it
   * afterwards.
   */
  public GetPinCodesForShipToCodeV2Query(@Nullable String shipToCode) {
    variables = new GetPinCodesForShipToCodeV2Query.Variables(shipToCode);
  }

  @Override
  public String operationId() {
    // Returns the same constant for every instance, so two queries with different shipToCode
    // values report the same id.
    return "113072f4ccf2c19704855a2f31e7a4a3312134a09332562302d84f18c0592f4f";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetPinCodesForShipToCodeV2Query.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetPinCodesForShipToCodeV2Query.Data> responseFieldMapper() {
    // Each call builds a new mapper tree, because every mapper creates its nested child mappers as
    // fields.
    return new GetPinCodesForShipToCodeV2Query.Data.Mapper();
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

  /**
   * If shipToCode() is never called, build() passes null, which gives the same result as calling
   * the constructor with null.
   */
  public static final class Builder {
    @Nullable
    private String shipToCode;

    Builder() {
    }

    public Builder shipToCode(@Nullable String shipToCode) {
      this.shipToCode = shipToCode;
      return this;
    }

    public GetPinCodesForShipToCodeV2Query build() {
      return new GetPinCodesForShipToCodeV2Query(shipToCode);
    }
  }

  /**
   * Exposes the one variable in two forms: as a name-to-value map and as a marshaller that writes
   * it out.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String shipToCode;

    /**
     * The key is added even when the value is null, so valueMap() for a null code still holds one
     * entry, shipToCode mapped to null.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String shipToCode) {
      this.shipToCode = shipToCode;
      this.valueMap.put("shipToCode", shipToCode);
    }

    @Nullable
    public String shipToCode() {
      return shipToCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the internal map, not a copy.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the variable under the same name declared as $shipToCode in
          // OPERATION_DEFINITION. A null value is passed to the writer unchanged.
          writer.writeString("shipToCode", shipToCode);
        }
      };
    }
  }

  /**
   * Root of the reply; it holds the one top-level field, which may be null.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {ResponseField.forObject("getPinCodesForShipToCodeV2", "getPinCodesForShipToCodeV2", new UnmodifiableMapBuilder<String, Object>(1)
            .put("shipToCode", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "shipToCode")
                .build())
            .build(), true, Collections.<ResponseField.Condition>emptyList())};

    @Nullable
    final GetPinCodesForShipToCodeV2 getPinCodesForShipToCodeV2;

    /**
     * The three volatile fields are lazy caches. The object's fields are final, so two threads
     * that race here compute equal values.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is used so that a hash that works out to 0 is still cached. $hashCode is
     * written before this flag, so a reader that sees true also sees the stored hash.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetPinCodesForShipToCodeV2 getPinCodesForShipToCodeV2) {
      this.getPinCodesForShipToCodeV2 = getPinCodesForShipToCodeV2;
    }

    @Nullable
    public GetPinCodesForShipToCodeV2 getPinCodesForShipToCodeV2() {
      return this.getPinCodesForShipToCodeV2;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the field is absent, null is written in place of a nested marshaller.
          writer.writeObject($responseFields[0], getPinCodesForShipToCodeV2 != null ? getPinCodesForShipToCodeV2.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getPinCodesForShipToCodeV2=" + getPinCodesForShipToCodeV2
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetPinCodesForShipToCodeV2Query.Data) {
        GetPinCodesForShipToCodeV2Query.Data that = (GetPinCodesForShipToCodeV2Query.Data) o;
        // Two Data objects are equal when both fields are null or the fields are equal.
        return ((this.getPinCodesForShipToCodeV2 == null) ? (that.getPinCodesForShipToCodeV2 == null) : this.getPinCodesForShipToCodeV2.equals(that.getPinCodesForShipToCodeV2));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The hash starts at 1, is multiplied by 1000003 and is XORed with the field's hash. With
        // a null field the result is 1 × 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (getPinCodesForShipToCodeV2 == null) ? 0 : getPinCodesForShipToCodeV2.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetPinCodesForShipToCodeV2Query.Data> {
      /**
       * One child mapper is created per Data.Mapper and reused on every map call.
       */
      final GetPinCodesForShipToCodeV2.Mapper getPinCodesForShipToCodeV2FieldMapper = new GetPinCodesForShipToCodeV2.Mapper();

      @Override
      public GetPinCodesForShipToCodeV2Query.Data map(ResponseReader reader) {
        // Reads the top-level object with the field definition from $responseFields[0] and builds
        // it through the child mapper.
        final GetPinCodesForShipToCodeV2 getPinCodesForShipToCodeV2 = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetPinCodesForShipToCodeV2>() {
          @Override
          public GetPinCodesForShipToCodeV2 read(ResponseReader reader) {
            return getPinCodesForShipToCodeV2FieldMapper.map(reader);
          }
        });
        return new GetPinCodesForShipToCodeV2Query.Data(getPinCodesForShipToCodeV2);
      }
    }
  }

  /**
   * Wraps the nullable list of pincode entries together with the required __typename.
   */
  public static class GetPinCodesForShipToCodeV2 {
    /**
     * Index 0 (__typename) is required because its optional flag is false. Index 1 (pincodeVOList)
     * is an optional list. The mapper and the marshaller both refer to these fields by index.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("pincodeVOList", "pincodeVOList", null, true, Collections.<ResponseField.Condition>emptyList())};

    @Nonnull
    final String __typename;

    @Nullable
    final List<PincodeVOList> pincodeVOList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetPinCodesForShipToCodeV2(@Nonnull String __typename, @Nullable List<PincodeVOList> pincodeVOList) {
      // Rejects a null __typename with the given message, so every instance carries a type name.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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
          // Each list element is cast to PincodeVOList before its own marshaller is used, so the
          // list must hold only that type.
          writer.writeList($responseFields[1], pincodeVOList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((PincodeVOList) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetPinCodesForShipToCodeV2{"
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
      if (o instanceof GetPinCodesForShipToCodeV2) {
        GetPinCodesForShipToCodeV2 that = (GetPinCodesForShipToCodeV2) o;
        // __typename is compared directly because the constructor guarantees it is non-null. The
        // list is compared null-safely, using List.equals, which checks element order.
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
        // Fields are folded in order. Each step multiplies by 1000003 and then XORs the next
        // field's hash, so the same values in a different order usually hash differently.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (pincodeVOList == null) ? 0 : pincodeVOList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetPinCodesForShipToCodeV2> {
      final PincodeVOList.Mapper pincodeVOListFieldMapper = new PincodeVOList.Mapper();

      @Override
      public GetPinCodesForShipToCodeV2 map(ResponseReader reader) {
        // Reads index 0 first. If the reply has no __typename, the constructor on the return line
        // rejects it.
        final String __typename = reader.readString($responseFields[0]);
        // Each list item is read as a nested object and mapped with the shared
        // pincodeVOListFieldMapper. The list keeps the items in reply order.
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
        return new GetPinCodesForShipToCodeV2(__typename, pincodeVOList);
      }
    }
  }

  /**
   * Describes one entry of the pincode list. Only __typename is required; the other three strings
   * may each be null.
   */
  public static class PincodeVOList {
    /**
     * Four string fields. Only index 0 has its optional flag set to false. The indexes 0 to 3 are
     * used by the marshaller and by the mapper below.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("pincode", "pincode", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("locationName", "locationName", null, true, Collections.<ResponseField.Condition>emptyList())};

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

    public PincodeVOList(@Nonnull String __typename, @Nullable String responseMessage, @Nullable String pincode, @Nullable String locationName) {
      // Rejects a null __typename; the other three fields are stored as given, null included.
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
          // Writes the fields in the same index order as $responseFields, so the output mirrors
          // the reply that Mapper reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], pincode);
          writer.writeString($responseFields[3], locationName);
        }
      };
    }

    @Override
    public String toString() {
      // Null fields appear as the text "null" in the cached string.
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
        // __typename is compared directly. Each of the three nullable strings counts as equal when
        // both are null or when equals holds.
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
        // Folds four fields with the same multiply-then-XOR step as the parent class. For example,
        // if every nullable field is null, three of the XOR steps add 0 and only the __typename
        // hash changes the result.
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
        // Reads the four strings by array index. The indexes must stay in step with
        // $responseFields, or values end up in the wrong constructor argument.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String pincode = reader.readString($responseFields[2]);
        final String locationName = reader.readString($responseFields[3]);
        return new PincodeVOList(__typename, responseMessage, pincode, locationName);
      }
    }
  }
}
