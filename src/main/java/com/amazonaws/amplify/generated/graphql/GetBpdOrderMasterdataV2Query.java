/*
 * Sends one GraphQL query that takes an optional sapCode string and reads back an object holding a
 * type name and a list of ship-to entries, each with a location code, ship-to code and
 * description. Callers create the query through the constructor or the Builder, and the
 * constructor stores sapCode in Variables, which exposes it both as a map and through a
 * marshaller. On the response side, Data.Mapper reads the top-level object and hands it to
 * GetBpdOrderMasterdataV2.Mapper, which maps each list item with ShipToDetail.Mapper. Each
 * response class has a marshaller that writes its fields back by the same $responseFields indices
 * the mappers read, and each caches its toString and hashCode after the first call.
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

public final class GetBpdOrderMasterdataV2Query implements Query<GetBpdOrderMasterdataV2Query.Data, GetBpdOrderMasterdataV2Query.Data, GetBpdOrderMasterdataV2Query.Variables> {
  /**
   * queryDocument returns this text, and its selection set must match the $responseFields arrays
   * below, because the mappers read only the fields named there; a field added here but not to
   * ShipToDetail.$responseFields would come back and never be read.
   */
  public static final String OPERATION_DEFINITION = "query GetBpdOrderMasterdataV2($sapCode: String) {\n"
      + "  getBpdOrderMasterdataV2(sapCode: $sapCode) {\n"
      + "    __typename\n"
      + "    shipToDetails {\n"
      + "      __typename\n"
      + "      locationCode\n"
      + "      shipToCode\n"
      + "      shipToDesc\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The document is just the operation definition because the query uses no fragments that would
   * need appending.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance serves every query object; its name matches the operation name written in
   * OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetBpdOrderMasterdataV2";
    }
  };

  private final GetBpdOrderMasterdataV2Query.Variables variables;

  /**
   * A null sapCode is accepted, and Variables still records the key, so valueMap then holds
   * "sapCode" mapped to null.
   */
  public GetBpdOrderMasterdataV2Query(@Nullable String sapCode) {
    variables = new GetBpdOrderMasterdataV2Query.Variables(sapCode);
  }

  @Override
  public String operationId() {
    // Fixed identifier string, the same for every instance whatever sapCode is.
    return "3994d2623fd9c8f8fecaa689dd5e2ec99870b3ba8f4701d891fdae1b0518d7d7";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetBpdOrderMasterdataV2Query.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetBpdOrderMasterdataV2Query.Data> responseFieldMapper() {
    return new GetBpdOrderMasterdataV2Query.Data.Mapper();
  }

  @Override
  public GetBpdOrderMasterdataV2Query.Data wrapData(GetBpdOrderMasterdataV2Query.Data data) {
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
   * Mutable helper: build can be called more than once, each call making a new query from the
   * current sapCode, and a sapCode never set stays null.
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

    public GetBpdOrderMasterdataV2Query build() {
      return new GetBpdOrderMasterdataV2Query(sapCode);
    }
  }

  /**
   * Holds the single query variable; the value is fixed at construction and has no setter.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String sapCode;

    /**
     * LinkedHashMap keeps insertion order; it is filled once in the constructor and then only
     * read.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String sapCode) {
      this.sapCode = sapCode;
      this.valueMap.put("sapCode", sapCode);
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // The unmodifiable view stops callers from adding or changing entries, so sapCode stays the
      // only key.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same single variable as valueMap under the same key; a new variable has to
          // be added in both places.
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Data's only field is the top-level object, requested with argument sapCode bound to the
     * query variable $sapCode; the true flag marks it optional, so the field may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getBpdOrderMasterdataV2", "getBpdOrderMasterdataV2", new UnmodifiableMapBuilder<String, Object>(1)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final GetBpdOrderMasterdataV2 getBpdOrderMasterdataV2;

    /**
     * Built on first toString call and reused afterwards.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * The flag separates an unset cache from a real hash that happens to be zero; without it a
     * zero hash would be recomputed on every call.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetBpdOrderMasterdataV2 getBpdOrderMasterdataV2) {
      this.getBpdOrderMasterdataV2 = getBpdOrderMasterdataV2;
    }

    @Nullable
    public GetBpdOrderMasterdataV2 getBpdOrderMasterdataV2() {
      return this.getBpdOrderMasterdataV2;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null inner object is passed as a null marshaller, so the field is written as null
          // rather than skipped.
          writer.writeObject($responseFields[0], getBpdOrderMasterdataV2 != null ? getBpdOrderMasterdataV2.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getBpdOrderMasterdataV2=" + getBpdOrderMasterdataV2
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetBpdOrderMasterdataV2Query.Data) {
        GetBpdOrderMasterdataV2Query.Data that = (GetBpdOrderMasterdataV2Query.Data) o;
        return ((this.getBpdOrderMasterdataV2 == null) ? (that.getBpdOrderMasterdataV2 == null) : this.getBpdOrderMasterdataV2.equals(that.getBpdOrderMasterdataV2));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two threads racing here both compute the same value from final fields, so the volatile
      // writes only repeat each other.
      if (!$hashCodeMemoized) {
        int h = 1;
        // With a null field the result is 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (getBpdOrderMasterdataV2 == null) ? 0 : getBpdOrderMasterdataV2.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetBpdOrderMasterdataV2Query.Data> {
      /**
       * Held in a field and reused for every map call; the inner mapper keeps no state between
       * reads.
       */
      final GetBpdOrderMasterdataV2.Mapper getBpdOrderMasterdataV2FieldMapper = new GetBpdOrderMasterdataV2.Mapper();

      @Override
      public GetBpdOrderMasterdataV2Query.Data map(ResponseReader reader) {
        final GetBpdOrderMasterdataV2 getBpdOrderMasterdataV2 = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetBpdOrderMasterdataV2>() {
          @Override
          public GetBpdOrderMasterdataV2 read(ResponseReader reader) {
            return getBpdOrderMasterdataV2FieldMapper.map(reader);
          }
        });
        return new GetBpdOrderMasterdataV2Query.Data(getBpdOrderMasterdataV2);
      }
    }
  }

  public static class GetBpdOrderMasterdataV2 {
    /**
     * __typename is required (optional flag false) while shipToDetails may be null; indices 0 and
     * 1 are used by both marshaller and Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("shipToDetails", "shipToDetails", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final List<ShipToDetail> shipToDetails;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetBpdOrderMasterdataV2(@Nonnull String __typename, @Nullable List<ShipToDetail> shipToDetails) {
      // A null __typename fails here with the message "__typename == null" instead of producing an
      // object that breaks equals and hashCode later.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.shipToDetails = shipToDetails;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<ShipToDetail> shipToDetails() {
      return this.shipToDetails;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each list element is cast to ShipToDetail and written as a nested object through that
          // element's own marshaller.
          writer.writeList($responseFields[1], shipToDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((ShipToDetail) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetBpdOrderMasterdataV2{"
          + "__typename=" + __typename + ", "
          + "shipToDetails=" + shipToDetails
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetBpdOrderMasterdataV2) {
        GetBpdOrderMasterdataV2 that = (GetBpdOrderMasterdataV2) o;
        // __typename is compared directly since the constructor guarantees it is non-null; the
        // list is compared null-aware.
        return this.__typename.equals(that.__typename)
         && ((this.shipToDetails == null) ? (that.shipToDetails == null) : this.shipToDetails.equals(that.shipToDetails));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, so field
        // order changes the result; with a null list, h = ((1 * 1000003) ^ typenameHash) *
        // 1000003.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (shipToDetails == null) ? 0 : shipToDetails.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetBpdOrderMasterdataV2> {
      final ShipToDetail.Mapper shipToDetailFieldMapper = new ShipToDetail.Mapper();

      @Override
      public GetBpdOrderMasterdataV2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader is called once per list item, and each item is read as a nested object by
        // the shared ShipToDetail mapper.
        final List<ShipToDetail> shipToDetails = reader.readList($responseFields[1], new ResponseReader.ListReader<ShipToDetail>() {
          @Override
          public ShipToDetail read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ShipToDetail>() {
              @Override
              public ShipToDetail read(ResponseReader reader) {
                return shipToDetailFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetBpdOrderMasterdataV2(__typename, shipToDetails);
      }
    }
  }

  public static class ShipToDetail {
    /**
     * Four fields, only __typename required; the marshaller and Mapper both address them by index
     * 0 to 3, so reordering this array changes which value goes with which name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("locationCode", "locationCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToCode", "shipToCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToDesc", "shipToDesc", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String locationCode;

    @Nullable
    final String shipToCode;

    @Nullable
    final String shipToDesc;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public ShipToDetail(@Nonnull String __typename, @Nullable String locationCode,
        @Nullable String shipToCode, @Nullable String shipToDesc) {
      // Like the outer object, a null __typename is rejected here, while the three code and
      // description fields may all be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.locationCode = locationCode;
      this.shipToCode = shipToCode;
      this.shipToDesc = shipToDesc;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String locationCode() {
      return this.locationCode;
    }

    @Nullable
    public String shipToCode() {
      return this.shipToCode;
    }

    @Nullable
    public String shipToDesc() {
      return this.shipToDesc;
    }

    /**
     * Fields are written in array order, each under the ResponseField at the matching index.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], locationCode);
          writer.writeString($responseFields[2], shipToCode);
          writer.writeString($responseFields[3], shipToDesc);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ShipToDetail{"
          + "__typename=" + __typename + ", "
          + "locationCode=" + locationCode + ", "
          + "shipToCode=" + shipToCode + ", "
          + "shipToDesc=" + shipToDesc
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShipToDetail) {
        ShipToDetail that = (ShipToDetail) o;
        // Equality covers all four fields, the same ones hashCode mixes in, so equal objects
        // always produce equal hashes.
        return this.__typename.equals(that.__typename)
         && ((this.locationCode == null) ? (that.locationCode == null) : this.locationCode.equals(that.locationCode))
         && ((this.shipToCode == null) ? (that.shipToCode == null) : this.shipToCode.equals(that.shipToCode))
         && ((this.shipToDesc == null) ? (that.shipToDesc == null) : this.shipToDesc.equals(that.shipToDesc));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Same scheme as the outer class over four fields; when all three optional fields are
        // null, each step XORs 0, leaving h = (((1 * 1000003 ^ typenameHash) * 1000003) * 1000003)
        // * 1000003.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (locationCode == null) ? 0 : locationCode.hashCode();
        h *= 1000003;
        h ^= (shipToCode == null) ? 0 : shipToCode.hashCode();
        h *= 1000003;
        h ^= (shipToDesc == null) ? 0 : shipToDesc.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ShipToDetail> {
      @Override
      public ShipToDetail map(ResponseReader reader) {
        // Fields are read in the same index order as $responseFields; a response missing
        // __typename makes the constructor throw.
        final String __typename = reader.readString($responseFields[0]);
        final String locationCode = reader.readString($responseFields[1]);
        final String shipToCode = reader.readString($responseFields[2]);
        final String shipToDesc = reader.readString($responseFields[3]);
        return new ShipToDetail(__typename, locationCode, shipToCode, shipToDesc);
      }
    }
  }
}
