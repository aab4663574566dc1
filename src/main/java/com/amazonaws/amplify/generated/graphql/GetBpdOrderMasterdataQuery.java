/*
 * Defines a GraphQL query that fetches order master data for an optional plant and sapCode, and
 * turns the reply into immutable value objects holding a list of ship-to entries. A caller builds
 * the query either through the constructor or through Builder. Both routes wrap the two arguments
 * in Variables, which the Apollo runtime writes out through its marshaller. Replies are parsed
 * top-down: Data.Mapper reads the root field and delegates to GetBpdOrderMasterdata.Mapper, which
 * in turn hands each list item to ShipToDetail.Mapper. Each model class pairs a $responseFields
 * table with a mapper and a marshaller that use the same field indexes, so the three must change
 * together.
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

public final class GetBpdOrderMasterdataQuery implements Query<GetBpdOrderMasterdataQuery.Data, GetBpdOrderMasterdataQuery.Data, GetBpdOrderMasterdataQuery.Variables> {
  /**
   * The GraphQL text sent to the server; its selections must line up with the $responseFields
   * tables below, because the mappers read only the fields listed there.
   */
  public static final String OPERATION_DEFINITION = "query GetBpdOrderMasterdata($plant: String, $sapCode: String) {\n"
      + "  getBpdOrderMasterdata(plant: $plant, sapCode: $sapCode) {\n"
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
   * The document holds this single operation and nothing else, so the query document is the
   * operation text itself.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance, returned by name() so every query object reports the same operation name.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetBpdOrderMasterdata";
    }
  };

  private final GetBpdOrderMasterdataQuery.Variables variables;

  /**
   * Both arguments may be null; they are captured once in an immutable Variables object.
   */
  public GetBpdOrderMasterdataQuery(@Nullable String plant, @Nullable String sapCode) {
    this.variables = new GetBpdOrderMasterdataQuery.Variables(plant, sapCode);
  }

  @Override
  public String operationId() {
    // A fixed identifier string for this operation, returned unchanged by every instance.
    return "f6c39be1c93c4926e3b1f48cb139a8bd3517bcced82049ac52439a4d05ab94df";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetBpdOrderMasterdataQuery.Data wrapData(GetBpdOrderMasterdataQuery.Data data) {
    return data;
  }

  @Override
  public GetBpdOrderMasterdataQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetBpdOrderMasterdataQuery.Data> responseFieldMapper() {
    return new GetBpdOrderMasterdataQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A mutable collector for the two optional arguments; any setter left uncalled leaves its field
   * null, and each build() call produces a separate query.
   */
  public static final class Builder {
    @Nullable
    private String plant;

    @Nullable
    private String sapCode;

    Builder() {
    }

    public Builder plant(@Nullable String plant) {
      this.plant = plant;
      return this;
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public GetBpdOrderMasterdataQuery build() {
      return new GetBpdOrderMasterdataQuery(plant, sapCode);
    }
  }

  /**
   * Holds the arguments in two forms: typed fields for the accessors and the marshaller, and
   * valueMap keyed by GraphQL variable name.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String plant;

    @Nullable
    private final String sapCode;

    /**
     * A LinkedHashMap keeps plant before sapCode, and null arguments are stored as entries with
     * null values rather than left out; transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String plant, @Nullable String sapCode) {
      this.plant = plant;
      this.sapCode = sapCode;
      this.valueMap.put("plant", plant);
      this.valueMap.put("sapCode", sapCode);
    }

    @Nullable
    public String plant() {
      return plant;
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables apart from the typed
      // fields.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both variables are written even when null, in the same order as valueMap.
          writer.writeString("plant", plant);
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  /**
   * Model object containing the outputs of an operation.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the single root field: true marks it nullable, and its argument map binds each
     * GraphQL argument to the variable of the same name, so the values come from Variables.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getBpdOrderMasterdata", "getBpdOrderMasterdata", new UnmodifiableMapBuilder<String, Object>(2)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
        .put("plant", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "plant")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final GetBpdOrderMasterdata getBpdOrderMasterdata;

    /**
     * Caches for toString and hashCode; the fields they derive from are final, so one computation
     * is enough. A race between threads only recomputes the same value.
     */
    @Nullable
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetBpdOrderMasterdata getBpdOrderMasterdata) {
      this.getBpdOrderMasterdata = getBpdOrderMasterdata;
    }

    @Nullable
    public GetBpdOrderMasterdata getBpdOrderMasterdata() {
      return this.getBpdOrderMasterdata;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null root field is written as null instead of calling a nested marshaller.
          writer.writeObject($responseFields[0], getBpdOrderMasterdata != null ? getBpdOrderMasterdata.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getBpdOrderMasterdata=" + getBpdOrderMasterdata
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
        // Null-safe comparison: two Data objects are equal when both root fields are null or the
        // two fields are equal.
        return ((this.getBpdOrderMasterdata == null) ? (that.getBpdOrderMasterdata == null) : this.getBpdOrderMasterdata.equals(that.getBpdOrderMasterdata));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with a null root field, h = 1 * 1000003 ^ 0 = 1000003; otherwise the
        // root field's hash is XORed into 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (getBpdOrderMasterdata == null) ? 0 : getBpdOrderMasterdata.hashCode();
        // The hash is stored before the flag is set; because both fields are volatile, a thread
        // that sees the flag as true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper is created with this mapper and reused for every response it maps.
       */
      final GetBpdOrderMasterdata.Mapper getBpdOrderMasterdataFieldMapper = new GetBpdOrderMasterdata.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous reader only forwards to the shared nested mapper, and its result becomes
        // the single field of the new Data.
        final GetBpdOrderMasterdata getBpdOrderMasterdata = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetBpdOrderMasterdata>() {
          @Override
          public GetBpdOrderMasterdata read(ResponseReader reader) {
            return getBpdOrderMasterdataFieldMapper.map(reader);
          }
        });
        return new Data(getBpdOrderMasterdata);
      }
    }
  }

  public static class GetBpdOrderMasterdata {
    /**
     * Index 0 is the required __typename (false marks it non-optional) and index 1 is the optional
     * shipToDetails list; the mapper and marshaller address fields by these indexes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("shipToDetails", "shipToDetails", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final List<ShipToDetail> shipToDetails;

    @Nullable
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetBpdOrderMasterdata(@Nonnull String __typename, @Nullable List<ShipToDetail> shipToDetails) {
      // Rejects a null __typename with an exception, so a reply that lacks it fails here instead
      // of producing a half-filled object.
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
        $toString = "GetBpdOrderMasterdata{"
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
      if (o instanceof GetBpdOrderMasterdata) {
        GetBpdOrderMasterdata that = (GetBpdOrderMasterdata) o;
        // __typename cannot be null after construction, so it is compared directly; the list is
        // compared null-safely through List.equals, which checks elements in order.
        return this.__typename.equals(that.__typename)
         && ((this.shipToDetails == null) ? (that.shipToDetails == null) : this.shipToDetails.equals(that.shipToDetails));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in by multiplying by 1000003 and then XORing in its hash, so field
        // order affects the result.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (shipToDetails == null) ? 0 : shipToDetails.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetBpdOrderMasterdata> {
      final ShipToDetail.Mapper shipToDetailFieldMapper = new ShipToDetail.Mapper();

      @Override
      public GetBpdOrderMasterdata map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The list reader runs once per element, and the shared ShipToDetail mapper parses each
        // element as an object.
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
        return new GetBpdOrderMasterdata(__typename, shipToDetails);
      }
    }
  }

  public static class ShipToDetail {
    /**
     * Only __typename is required; the three codes are nullable and keep the index order used by
     * map and marshal.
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

    @Nullable
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; any of the three codes may be null.
     */
    public ShipToDetail(@Nonnull String __typename, @Nullable String locationCode,
        @Nullable String shipToCode, @Nullable String shipToDesc) {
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields by index, in the same order as $responseFields.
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
        // Same pattern as the other model classes: a direct compare for the required __typename,
        // then a null-safe compare for each optional code.
        return this.__typename.equals(that.__typename)
         && ((this.locationCode == null) ? (that.locationCode == null) : this.locationCode.equals(that.locationCode))
         && ((this.shipToCode == null) ? (that.shipToCode == null) : this.shipToCode.equals(that.shipToCode))
         && ((this.shipToDesc == null) ? (that.shipToDesc == null) : this.shipToDesc.equals(that.shipToDesc));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example for four fields: starting from h = 1, each step multiplies by 1000003 and
      // XORs in the next field's hash, and null fields contribute 0.
      if (!$hashCodeMemoized) {
        int h = 1;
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

    /**
     * Keeps no state, so the single instance held by the parent mapper can map any number of list
     * items.
     */
    public static final class Mapper implements ResponseFieldMapper<ShipToDetail> {
      @Override
      public ShipToDetail map(ResponseReader reader) {
        // Fields are read in table order; a null __typename passes through here and is rejected by
        // the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String locationCode = reader.readString($responseFields[1]);
        final String shipToCode = reader.readString($responseFields[2]);
        final String shipToDesc = reader.readString($responseFields[3]);
        return new ShipToDetail(__typename, locationCode, shipToCode, shipToDesc);
      }
    }
  }
}
