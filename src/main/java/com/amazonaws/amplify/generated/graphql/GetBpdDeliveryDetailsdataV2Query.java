/*
 * Defines a GraphQL query that fetches delivery details for up to three optional string codes, and
 * turns the reply into immutable Java objects through the Apollo runtime. A caller creates the
 * query with the constructor or with Builder, and both fill a Variables object. The runtime sends
 * OPERATION_DEFINITION together with Variables.valueMap or its marshaller, then calls
 * responseFieldMapper to parse the reply. Parsing descends from Data.Mapper to
 * GetBpdDeliveryDetailsdataV2.Mapper and then to the CityDetail, PincodeDetail and AddressDetail
 * mappers. Each mapper reads fields by position in its class's $responseFields array, and each
 * marshaller writes them back in the same positions. All five response classes cache toString and
 * hashCode in volatile fields on first use.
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
 * Ties the query text, its variables and the response mapper into one Query object. The first two
 * type parameters are both Data, so the parsed result and the wrapped result are the same type.
 */
public final class GetBpdDeliveryDetailsdataV2Query implements Query<GetBpdDeliveryDetailsdataV2Query.Data, GetBpdDeliveryDetailsdataV2Query.Data, GetBpdDeliveryDetailsdataV2Query.Variables> {
  /**
   * The selection set must stay in step with the $responseFields arrays below, because a field
   * added to this text but not to the matching array is never read by a Mapper. Each nested object
   * level asks for __typename because each response class below requires it to be non-null.
   */
  public static final String OPERATION_DEFINITION = "query GetBpdDeliveryDetailsdataV2($shipToCode: String, $sapCode: String, $retailerCode: String) {\n"
      + "  getBpdDeliveryDetailsdataV2(shipToCode: $shipToCode, sapCode: $sapCode, retailerCode: $retailerCode) {\n"
      + "    __typename\n"
      + "    cityDetails {\n"
      + "      __typename\n"
      + "      shipToCode\n"
      + "      cityCode\n"
      + "      cityDesc\n"
      + "    }\n"
      + "    pincodeDetails {\n"
      + "      __typename\n"
      + "      shipToCode\n"
      + "      pincode\n"
      + "      pincodeDesc\n"
      + "    }\n"
      + "    addressDetails {\n"
      + "      __typename\n"
      + "      bpdCode\n"
      + "      shipToCode\n"
      + "      shipToAddress1\n"
      + "      shipToAddress2\n"
      + "      shipToAddress3\n"
      + "      postalCode\n"
      + "      cityCode\n"
      + "      city\n"
      + "      stateCode\n"
      + "      state\n"
      + "      contactNo\n"
      + "      contactName\n"
      + "      retailerCode\n"
      + "      registered\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Returned by queryDocument(); it is the very same string as OPERATION_DEFINITION.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One instance is shared by every query object; its name matches the name written after the
   * query keyword in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetBpdDeliveryDetailsdataV2";
    }
  };

  /**
   * Built once in the constructor and never reassigned, so variables() returns the same object for
   * the life of the query.
   */
  private final GetBpdDeliveryDetailsdataV2Query.Variables variables;

  /**
   * Any of the three codes may be null. The values go straight into Variables without checks, so
   * an empty or blank string is sent exactly as given.
   */
  public GetBpdDeliveryDetailsdataV2Query(@Nullable String shipToCode, @Nullable String sapCode,
      @Nullable String retailerCode) {
     variables = new GetBpdDeliveryDetailsdataV2Query.Variables(shipToCode, sapCode, retailerCode);
  }

  @Override
  public String operationId() {
    // Returns a fixed identifier string for this operation. It does not depend on the variables,
    // so every instance reports the same value.
    return "e61d269d4a1c8cc4443080f1686c41f1a1cba5112521ce0ca4ebb737c79ff809";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is both the parsed and the wrapped type, so the parsed object is handed back unchanged.
   */
  @Override
  public GetBpdDeliveryDetailsdataV2Query.Data wrapData(GetBpdDeliveryDetailsdataV2Query.Data data) {
    return data;
  }

  @Override
  public GetBpdDeliveryDetailsdataV2Query.Variables variables() {
    return variables;
  }

  /**
   * Creates a fresh Data.Mapper on each call. Each mapper builds its own nested mappers once and
   * reuses them for every object and list item it parses.
   */
  @Override
  public ResponseFieldMapper<GetBpdDeliveryDetailsdataV2Query.Data> responseFieldMapper() {
    return new GetBpdDeliveryDetailsdataV2Query.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The Builder constructor is package-private, so code outside this package gets a Builder here.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three optional codes through chained setters. A setter that is never called
   * leaves its code null, and calling one twice keeps the last value. build() may be called more
   * than once, and each call makes a new query from the current values.
   */
  public static final class Builder {
    private @Nullable String shipToCode;

    private @Nullable String sapCode;

    private @Nullable String retailerCode;

    Builder() {
    }

    public Builder shipToCode(@Nullable String shipToCode) {
      this.shipToCode = shipToCode;
      return this;
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public Builder retailerCode(@Nullable String retailerCode) {
      this.retailerCode = retailerCode;
      return this;
    }

    public GetBpdDeliveryDetailsdataV2Query build() {
      return new GetBpdDeliveryDetailsdataV2Query(shipToCode, sapCode, retailerCode);
    }
  }

  /**
   * Keeps the three variables in two places: in final fields for the typed getters, and in
   * valueMap for map-based access. marshaller() writes from the fields, not from the map, so a new
   * variable has to be added to both or the two views will differ.
   */
  public static final class Variables extends Operation.Variables {
    private final @Nullable String shipToCode;

    private final @Nullable String sapCode;

    private final @Nullable String retailerCode;

    /**
     * transient leaves the map out of Java serialization. LinkedHashMap keeps insertion order, so
     * iteration yields shipToCode, sapCode, retailerCode.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String shipToCode, @Nullable String sapCode,
        @Nullable String retailerCode) {
      this.shipToCode = shipToCode;
      this.sapCode = sapCode;
      this.retailerCode = retailerCode;
      // Every key is put even when its value is null. As a result valueMap always has three
      // entries, and a null code appears as a key with a null value rather than being absent.
      this.valueMap.put("shipToCode", shipToCode);
      this.valueMap.put("sapCode", sapCode);
      this.valueMap.put("retailerCode", retailerCode);
    }

    public @Nullable String shipToCode() {
      return shipToCode;
    }

    public @Nullable String sapCode() {
      return sapCode;
    }

    public @Nullable String retailerCode() {
      return retailerCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the map in a read-only view on each call, so callers cannot add, remove or replace
      // variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes each variable as a string under its GraphQL name, in the same order as
          // valueMap; a null code is passed to the writer as null.
          writer.writeString("shipToCode", shipToCode);
          writer.writeString("sapCode", sapCode);
          writer.writeString("retailerCode", retailerCode);
        }
      };
    }
  }

  /**
   * Root of the response. It holds the single top-level field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the one top-level field: its response and field name, an argument map, and true
     * marking the field as optional. In the argument map, each entry has kind Variable and a
     * variableName that points to one of the three query variables, rather than holding a literal
     * value. The builder is sized for the three arguments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getBpdDeliveryDetailsdataV2", "getBpdDeliveryDetailsdataV2", new UnmodifiableMapBuilder<String, Object>(3)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
        .put("shipToCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "shipToCode")
        .build())
        .put("retailerCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "retailerCode")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Set only in the constructor and exposed through the getter; null when the reply carries no
     * object here.
     */
    final @Nullable GetBpdDeliveryDetailsdataV2Query.GetBpdDeliveryDetailsdataV2 getBpdDeliveryDetailsdataV2;

    /**
     * $toString, $hashCode and $hashCodeMemoized are caches filled lazily. volatile makes a value
     * written by one thread visible to other threads.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetBpdDeliveryDetailsdataV2Query.GetBpdDeliveryDetailsdataV2 getBpdDeliveryDetailsdataV2) {
      this.getBpdDeliveryDetailsdataV2 = getBpdDeliveryDetailsdataV2;
    }

    public @Nullable GetBpdDeliveryDetailsdataV2Query.GetBpdDeliveryDetailsdataV2 getBpdDeliveryDetailsdataV2() {
      return this.getBpdDeliveryDetailsdataV2;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null instead of a nested marshaller when the field is null, so marshaller() is
          // never called on a null object.
          writer.writeObject($responseFields[0], getBpdDeliveryDetailsdataV2 != null ? getBpdDeliveryDetailsdataV2.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once on first call. The field is final, so threads that build it at the same time
      // produce equal strings, and later calls return the cached one.
      if ($toString == null) {
        $toString = "Data{"
          + "getBpdDeliveryDetailsdataV2=" + getBpdDeliveryDetailsdataV2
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
        // Null-safe comparison. Two Data objects are equal when both fields are null, or when
        // GetBpdDeliveryDetailsdataV2.equals says their fields are equal.
        return ((this.getBpdDeliveryDetailsdataV2 == null) ? (that.getBpdDeliveryDetailsdataV2 == null) : this.getBpdDeliveryDetailsdataV2.equals(that.getBpdDeliveryDetailsdataV2));
      }
      return false;
    }

    /**
     * Starts from 1, multiplies by 1000003 and XORs in the field's hash. With a null field the
     * result is 1 × 1000003 ^ 0 = 1000003. Overflow in the multiplication wraps silently under int
     * arithmetic.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getBpdDeliveryDetailsdataV2 == null) ? 0 : getBpdDeliveryDetailsdataV2.hashCode();
        // $hashCode is written before the volatile flag is set. A thread that reads the flag as
        // true therefore also sees the stored hash. Swapping these two writes could let another
        // thread return the default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused every time map() parses a top-level object.
       */
      final GetBpdDeliveryDetailsdataV2Query.GetBpdDeliveryDetailsdataV2.Mapper getBpdDeliveryDetailsdataV2FieldMapper = new GetBpdDeliveryDetailsdataV2Query.GetBpdDeliveryDetailsdataV2.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Parsing of the nested object is delegated to the shared field mapper through an
        // ObjectReader. Whatever readObject returns, null included, is stored in the new Data.
        final GetBpdDeliveryDetailsdataV2Query.GetBpdDeliveryDetailsdataV2 getBpdDeliveryDetailsdataV2 = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetBpdDeliveryDetailsdataV2Query.GetBpdDeliveryDetailsdataV2>() {
          @Override
          public GetBpdDeliveryDetailsdataV2Query.GetBpdDeliveryDetailsdataV2 read(
              ResponseReader reader) {
            return getBpdDeliveryDetailsdataV2FieldMapper.map(reader);
          }
        });
        return new Data(getBpdDeliveryDetailsdataV2);
      }
    }
  }

  /**
   * Top-level result: a required __typename plus three optional lists, each parsed item by item by
   * its own Mapper. A null list and an empty list are distinct values and compare unequal in
   * equals.
   */
  public static class GetBpdDeliveryDetailsdataV2 {
    /**
     * marshaller() and Mapper.map() both use indices 0 to 3. Reordering this array without
     * changing both would move every field into the wrong slot. Only __typename is marked not
     * optional, with false.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("cityDetails", "cityDetails", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("pincodeDetails", "pincodeDetails", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("addressDetails", "addressDetails", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    /**
     * The lists are stored as passed, not copied. The cached toString and hashCode keep the values
     * they had at their first call even if a list changes later.
     */
    final @Nullable List<CityDetail> cityDetails;

    final @Nullable List<PincodeDetail> pincodeDetails;

    final @Nullable List<AddressDetail> addressDetails;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetBpdDeliveryDetailsdataV2(@Nonnull String __typename,
        @Nullable List<CityDetail> cityDetails, @Nullable List<PincodeDetail> pincodeDetails,
        @Nullable List<AddressDetail> addressDetails) {
      // Rejects a null __typename by throwing with the message "__typename == null". This keeps
      // the non-null rule that equals and hashCode rely on when they call methods on __typename
      // without a check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.cityDetails = cityDetails;
      this.pincodeDetails = pincodeDetails;
      this.addressDetails = addressDetails;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable List<CityDetail> cityDetails() {
      return this.cityDetails;
    }

    public @Nullable List<PincodeDetail> pincodeDetails() {
      return this.pincodeDetails;
    }

    public @Nullable List<AddressDetail> addressDetails() {
      return this.addressDetails;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same index order that Mapper.map reads, so a reply written out and read
          // back gives the same fields.
          writer.writeString($responseFields[0], __typename);
          // Each list element is cast to CityDetail and written through its own marshaller. The
          // list must therefore hold only CityDetail objects, or the cast throws
          // ClassCastException.
          writer.writeList($responseFields[1], cityDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((CityDetail) value).marshaller());
            }
          });
          // Same pattern for pincodes; each element must be a PincodeDetail for the cast to
          // succeed.
          writer.writeList($responseFields[2], pincodeDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((PincodeDetail) value).marshaller());
            }
          });
          writer.writeList($responseFields[3], addressDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((AddressDetail) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Concatenation calls toString on each list, and that in turn uses each element's own cached
      // toString.
      if ($toString == null) {
        $toString = "GetBpdDeliveryDetailsdataV2{"
          + "__typename=" + __typename + ", "
          + "cityDetails=" + cityDetails + ", "
          + "pincodeDetails=" + pincodeDetails + ", "
          + "addressDetails=" + addressDetails
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetBpdDeliveryDetailsdataV2) {
        GetBpdDeliveryDetailsdataV2 that = (GetBpdDeliveryDetailsdataV2) o;
        // __typename is compared directly because the constructor forbids null. The lists use
        // List.equals, so the sizes, the element order and every element must match.
        return ((this.__typename.equals(that.__typename)))
         && (((this.cityDetails == null) ? (that.cityDetails == null) : this.cityDetails.equals(that.cityDetails)))
         && (((this.pincodeDetails == null) ? (that.pincodeDetails == null) : this.pincodeDetails.equals(that.pincodeDetails)))
         && (((this.addressDetails == null) ? (that.addressDetails == null) : this.addressDetails.equals(that.addressDetails)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field folds in as h = (h × 1000003) ^ fieldHash. With all three lists null and t the
      // __typename hash, the result is (1000003 ^ t) × 1000003 × 1000003 × 1000003, wrapping in
      // 32-bit int.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (cityDetails == null) ? 0 : cityDetails.hashCode();
        h *= 1000003;
        h ^= (pincodeDetails == null) ? 0 : pincodeDetails.hashCode();
        h *= 1000003;
        h ^= (addressDetails == null) ? 0 : addressDetails.hashCode();
        // Stored before the flag, for the same visibility reason as in Data.hashCode.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetBpdDeliveryDetailsdataV2> {
      /**
       * The three item mappers are created together with the outer Mapper and shared across all
       * items of their lists.
       */
      final CityDetail.Mapper cityDetailFieldMapper = new CityDetail.Mapper();

      final PincodeDetail.Mapper pincodeDetailFieldMapper = new PincodeDetail.Mapper();

      final AddressDetail.Mapper addressDetailFieldMapper = new AddressDetail.Mapper();

      @Override
      public GetBpdDeliveryDetailsdataV2 map(ResponseReader reader) {
        // If readString yields null here, the constructor call at the end throws, so the parse of
        // this object fails.
        final String __typename = reader.readString($responseFields[0]);
        // readList calls the ListReader once per element. Each element is opened as an object and
        // parsed by cityDetailFieldMapper into a CityDetail.
        final List<CityDetail> cityDetails = reader.readList($responseFields[1], new ResponseReader.ListReader<CityDetail>() {
          @Override
          public CityDetail read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CityDetail>() {
              @Override
              public CityDetail read(ResponseReader reader) {
                return cityDetailFieldMapper.map(reader);
              }
            });
          }
        });
        // Same pattern for the pincode list, delegating each element to pincodeDetailFieldMapper.
        final List<PincodeDetail> pincodeDetails = reader.readList($responseFields[2], new ResponseReader.ListReader<PincodeDetail>() {
          @Override
          public PincodeDetail read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PincodeDetail>() {
              @Override
              public PincodeDetail read(ResponseReader reader) {
                return pincodeDetailFieldMapper.map(reader);
              }
            });
          }
        });
        // Same pattern for the address list, delegating each element to addressDetailFieldMapper.
        final List<AddressDetail> addressDetails = reader.readList($responseFields[3], new ResponseReader.ListReader<AddressDetail>() {
          @Override
          public AddressDetail read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<AddressDetail>() {
              @Override
              public AddressDetail read(ResponseReader reader) {
                return addressDetailFieldMapper.map(reader);
              }
            });
          }
        });
        // All four slots are read in index order before construction; only then does the
        // constructor check __typename.
        return new GetBpdDeliveryDetailsdataV2(__typename, cityDetails, pincodeDetails, addressDetails);
      }
    }
  }

  /**
   * One city entry from cityDetails. Every field except __typename may be null.
   */
  public static class CityDetail {
    /**
     * The order of this array fixes the slots that marshaller() and Mapper.map() use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToCode", "shipToCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cityCode", "cityCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cityDesc", "cityDesc", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String shipToCode;

    final @Nullable String cityCode;

    final @Nullable String cityDesc;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CityDetail(@Nonnull String __typename, @Nullable String shipToCode,
        @Nullable String cityCode, @Nullable String cityDesc) {
      // Same non-null rule as the outer class; equals and hashCode call __typename methods without
      // a null check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.shipToCode = shipToCode;
      this.cityCode = cityCode;
      this.cityDesc = cityDesc;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String shipToCode() {
      return this.shipToCode;
    }

    public @Nullable String cityCode() {
      return this.cityCode;
    }

    public @Nullable String cityDesc() {
      return this.cityDesc;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], shipToCode);
          writer.writeString($responseFields[2], cityCode);
          writer.writeString($responseFields[3], cityDesc);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CityDetail{"
          + "__typename=" + __typename + ", "
          + "shipToCode=" + shipToCode + ", "
          + "cityCode=" + cityCode + ", "
          + "cityDesc=" + cityDesc
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CityDetail) {
        CityDetail that = (CityDetail) o;
        // Fields are compared one by one with null-safe equality, so two entries whose only
        // difference is a null cityCode against an empty one are unequal.
        return ((this.__typename.equals(that.__typename)))
         && (((this.shipToCode == null) ? (that.shipToCode == null) : this.shipToCode.equals(that.shipToCode)))
         && (((this.cityCode == null) ? (that.cityCode == null) : this.cityCode.equals(that.cityCode)))
         && (((this.cityDesc == null) ? (that.cityDesc == null) : this.cityDesc.equals(that.cityDesc)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold as the outer class: four rounds of multiplying by 1000003 and XOR, with a null
      // field adding 0. Equal CityDetails always hash alike, because both methods use the same
      // four fields.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (shipToCode == null) ? 0 : shipToCode.hashCode();
        h *= 1000003;
        h ^= (cityCode == null) ? 0 : cityCode.hashCode();
        h *= 1000003;
        h ^= (cityDesc == null) ? 0 : cityDesc.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless, so a single instance can parse any number of list items in turn.
     */
    public static final class Mapper implements ResponseFieldMapper<CityDetail> {
      @Override
      public CityDetail map(ResponseReader reader) {
        // Reads by index 0 to 3; a null __typename makes the constructor throw.
        final String __typename = reader.readString($responseFields[0]);
        final String shipToCode = reader.readString($responseFields[1]);
        final String cityCode = reader.readString($responseFields[2]);
        final String cityDesc = reader.readString($responseFields[3]);
        return new CityDetail(__typename, shipToCode, cityCode, cityDesc);
      }
    }
  }

  /**
   * One pincode entry. It has the same shape and rules as CityDetail, with pincode and pincodeDesc
   * in place of the city fields.
   */
  public static class PincodeDetail {
    /**
     * Index order here is shared by marshaller() and Mapper.map(); only __typename is not
     * optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToCode", "shipToCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pincode", "pincode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pincodeDesc", "pincodeDesc", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String shipToCode;

    final @Nullable String pincode;

    final @Nullable String pincodeDesc;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public PincodeDetail(@Nonnull String __typename, @Nullable String shipToCode,
        @Nullable String pincode, @Nullable String pincodeDesc) {
      // A null __typename throws here, so every PincodeDetail that exists has a type name.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.shipToCode = shipToCode;
      this.pincode = pincode;
      this.pincodeDesc = pincodeDesc;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String shipToCode() {
      return this.shipToCode;
    }

    public @Nullable String pincode() {
      return this.pincode;
    }

    public @Nullable String pincodeDesc() {
      return this.pincodeDesc;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], shipToCode);
          writer.writeString($responseFields[2], pincode);
          writer.writeString($responseFields[3], pincodeDesc);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PincodeDetail{"
          + "__typename=" + __typename + ", "
          + "shipToCode=" + shipToCode + ", "
          + "pincode=" + pincode + ", "
          + "pincodeDesc=" + pincodeDesc
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PincodeDetail) {
        PincodeDetail that = (PincodeDetail) o;
        // Null-safe field-by-field equality. __typename needs no null check because of the
        // constructor.
        return ((this.__typename.equals(that.__typename)))
         && (((this.shipToCode == null) ? (that.shipToCode == null) : this.shipToCode.equals(that.shipToCode)))
         && (((this.pincode == null) ? (that.pincode == null) : this.pincode.equals(that.pincode)))
         && (((this.pincodeDesc == null) ? (that.pincodeDesc == null) : this.pincodeDesc.equals(that.pincodeDesc)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four multiply-and-XOR rounds over the same fields that equals compares.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (shipToCode == null) ? 0 : shipToCode.hashCode();
        h *= 1000003;
        h ^= (pincode == null) ? 0 : pincode.hashCode();
        h *= 1000003;
        h ^= (pincodeDesc == null) ? 0 : pincodeDesc.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PincodeDetail> {
      @Override
      public PincodeDetail map(ResponseReader reader) {
        // Reads the four string slots in index order before building the entry.
        final String __typename = reader.readString($responseFields[0]);
        final String shipToCode = reader.readString($responseFields[1]);
        final String pincode = reader.readString($responseFields[2]);
        final String pincodeDesc = reader.readString($responseFields[3]);
        return new PincodeDetail(__typename, shipToCode, pincode, pincodeDesc);
      }
    }
  }

  /**
   * One delivery address: fourteen nullable values after the required __typename, and the last of
   * them is a Boolean rather than a String.
   */
  public static class AddressDetail {
    /**
     * Fifteen entries at indices 0 to 14. Index 14 is built with forBoolean, so it has to be
     * written with writeBoolean and read with readBoolean, as marshaller() and Mapper.map() do.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bpdCode", "bpdCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToCode", "shipToCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToAddress1", "shipToAddress1", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToAddress2", "shipToAddress2", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToAddress3", "shipToAddress3", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("postalCode", "postalCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cityCode", "cityCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("stateCode", "stateCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("state", "state", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contactNo", "contactNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contactName", "contactName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("retailerCode", "retailerCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("registered", "registered", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String bpdCode;

    final @Nullable String shipToCode;

    final @Nullable String shipToAddress1;

    final @Nullable String shipToAddress2;

    final @Nullable String shipToAddress3;

    final @Nullable String postalCode;

    final @Nullable String cityCode;

    final @Nullable String city;

    final @Nullable String stateCode;

    final @Nullable String state;

    final @Nullable String contactNo;

    final @Nullable String contactName;

    final @Nullable String retailerCode;

    /**
     * A boxed Boolean, so the value can stay null instead of being forced to false.
     */
    final @Nullable Boolean registered;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Parameters are positional, and the first fourteen are all Strings. Swapping two of them
     * still compiles, so call sites must follow the field order exactly.
     */
    public AddressDetail(@Nonnull String __typename, @Nullable String bpdCode,
        @Nullable String shipToCode, @Nullable String shipToAddress1,
        @Nullable String shipToAddress2, @Nullable String shipToAddress3,
        @Nullable String postalCode, @Nullable String cityCode, @Nullable String city,
        @Nullable String stateCode, @Nullable String state, @Nullable String contactNo,
        @Nullable String contactName, @Nullable String retailerCode, @Nullable Boolean registered) {
      // Only __typename is checked; every other argument is stored as given, null included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.bpdCode = bpdCode;
      this.shipToCode = shipToCode;
      this.shipToAddress1 = shipToAddress1;
      this.shipToAddress2 = shipToAddress2;
      this.shipToAddress3 = shipToAddress3;
      this.postalCode = postalCode;
      this.cityCode = cityCode;
      this.city = city;
      this.stateCode = stateCode;
      this.state = state;
      this.contactNo = contactNo;
      this.contactName = contactName;
      this.retailerCode = retailerCode;
      this.registered = registered;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String bpdCode() {
      return this.bpdCode;
    }

    public @Nullable String shipToCode() {
      return this.shipToCode;
    }

    public @Nullable String shipToAddress1() {
      return this.shipToAddress1;
    }

    public @Nullable String shipToAddress2() {
      return this.shipToAddress2;
    }

    public @Nullable String shipToAddress3() {
      return this.shipToAddress3;
    }

    public @Nullable String postalCode() {
      return this.postalCode;
    }

    public @Nullable String cityCode() {
      return this.cityCode;
    }

    public @Nullable String city() {
      return this.city;
    }

    public @Nullable String stateCode() {
      return this.stateCode;
    }

    public @Nullable String state() {
      return this.state;
    }

    public @Nullable String contactNo() {
      return this.contactNo;
    }

    public @Nullable String contactName() {
      return this.contactName;
    }

    public @Nullable String retailerCode() {
      return this.retailerCode;
    }

    public @Nullable Boolean registered() {
      return this.registered;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the slots in index order, matching the reads in Mapper.map.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], bpdCode);
          writer.writeString($responseFields[2], shipToCode);
          writer.writeString($responseFields[3], shipToAddress1);
          writer.writeString($responseFields[4], shipToAddress2);
          writer.writeString($responseFields[5], shipToAddress3);
          writer.writeString($responseFields[6], postalCode);
          writer.writeString($responseFields[7], cityCode);
          writer.writeString($responseFields[8], city);
          writer.writeString($responseFields[9], stateCode);
          writer.writeString($responseFields[10], state);
          writer.writeString($responseFields[11], contactNo);
          writer.writeString($responseFields[12], contactName);
          writer.writeString($responseFields[13], retailerCode);
          // The only write that is not a string; registered goes out as a boolean, null included.
          writer.writeBoolean($responseFields[14], registered);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AddressDetail{"
          + "__typename=" + __typename + ", "
          + "bpdCode=" + bpdCode + ", "
          + "shipToCode=" + shipToCode + ", "
          + "shipToAddress1=" + shipToAddress1 + ", "
          + "shipToAddress2=" + shipToAddress2 + ", "
          + "shipToAddress3=" + shipToAddress3 + ", "
          + "postalCode=" + postalCode + ", "
          + "cityCode=" + cityCode + ", "
          + "city=" + city + ", "
          + "stateCode=" + stateCode + ", "
          + "state=" + state + ", "
          + "contactNo=" + contactNo + ", "
          + "contactName=" + contactName + ", "
          + "retailerCode=" + retailerCode + ", "
          + "registered=" + registered
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddressDetail) {
        AddressDetail that = (AddressDetail) o;
        // Fifteen checks joined by &&, so the comparison stops at the first mismatch. The Boolean
        // uses Boolean.equals, so null and false are unequal.
        return ((this.__typename.equals(that.__typename)))
         && (((this.bpdCode == null) ? (that.bpdCode == null) : this.bpdCode.equals(that.bpdCode)))
         && (((this.shipToCode == null) ? (that.shipToCode == null) : this.shipToCode.equals(that.shipToCode)))
         && (((this.shipToAddress1 == null) ? (that.shipToAddress1 == null) : this.shipToAddress1.equals(that.shipToAddress1)))
         && (((this.shipToAddress2 == null) ? (that.shipToAddress2 == null) : this.shipToAddress2.equals(that.shipToAddress2)))
         && (((this.shipToAddress3 == null) ? (that.shipToAddress3 == null) : this.shipToAddress3.equals(that.shipToAddress3)))
         && (((this.postalCode == null) ? (that.postalCode == null) : this.postalCode.equals(that.postalCode)))
         && (((this.cityCode == null) ? (that.cityCode == null) : this.cityCode.equals(that.cityCode)))
         && (((this.city == null) ? (that.city == null) : this.city.equals(that.city)))
         && (((this.stateCode == null) ? (that.stateCode == null) : this.stateCode.equals(that.stateCode)))
         && (((this.state == null) ? (that.state == null) : this.state.equals(that.state)))
         && (((this.contactNo == null) ? (that.contactNo == null) : this.contactNo.equals(that.contactNo)))
         && (((this.contactName == null) ? (that.contactName == null) : this.contactName.equals(that.contactName)))
         && (((this.retailerCode == null) ? (that.retailerCode == null) : this.retailerCode.equals(that.retailerCode)))
         && (((this.registered == null) ? (that.registered == null) : this.registered.equals(that.registered)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold repeated fifteen times, with a null field adding 0 at its step.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (bpdCode == null) ? 0 : bpdCode.hashCode();
        h *= 1000003;
        h ^= (shipToCode == null) ? 0 : shipToCode.hashCode();
        h *= 1000003;
        h ^= (shipToAddress1 == null) ? 0 : shipToAddress1.hashCode();
        h *= 1000003;
        h ^= (shipToAddress2 == null) ? 0 : shipToAddress2.hashCode();
        h *= 1000003;
        h ^= (shipToAddress3 == null) ? 0 : shipToAddress3.hashCode();
        h *= 1000003;
        h ^= (postalCode == null) ? 0 : postalCode.hashCode();
        h *= 1000003;
        h ^= (cityCode == null) ? 0 : cityCode.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (stateCode == null) ? 0 : stateCode.hashCode();
        h *= 1000003;
        h ^= (state == null) ? 0 : state.hashCode();
        h *= 1000003;
        h ^= (contactNo == null) ? 0 : contactNo.hashCode();
        h *= 1000003;
        h ^= (contactName == null) ? 0 : contactName.hashCode();
        h *= 1000003;
        h ^= (retailerCode == null) ? 0 : retailerCode.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, and null adds 0, so the three
        // states of registered fold in three different values.
        h ^= (registered == null) ? 0 : registered.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless, and shared by every address item that GetBpdDeliveryDetailsdataV2.Mapper parses.
     */
    public static final class Mapper implements ResponseFieldMapper<AddressDetail> {
      @Override
      public AddressDetail map(ResponseReader reader) {
        // Reads run from index 0 to 14, in the same order that marshaller() writes.
        final String __typename = reader.readString($responseFields[0]);
        final String bpdCode = reader.readString($responseFields[1]);
        final String shipToCode = reader.readString($responseFields[2]);
        final String shipToAddress1 = reader.readString($responseFields[3]);
        final String shipToAddress2 = reader.readString($responseFields[4]);
        final String shipToAddress3 = reader.readString($responseFields[5]);
        final String postalCode = reader.readString($responseFields[6]);
        final String cityCode = reader.readString($responseFields[7]);
        final String city = reader.readString($responseFields[8]);
        final String stateCode = reader.readString($responseFields[9]);
        final String state = reader.readString($responseFields[10]);
        final String contactNo = reader.readString($responseFields[11]);
        final String contactName = reader.readString($responseFields[12]);
        final String retailerCode = reader.readString($responseFields[13]);
        // Read with readBoolean to match the forBoolean slot; reading it as a string would not
        // match its declared type.
        final Boolean registered = reader.readBoolean($responseFields[14]);
        // The argument order must match the constructor's parameter order exactly, because most
        // arguments are Strings and the compiler would not catch a swap.
        return new AddressDetail(__typename, bpdCode, shipToCode, shipToAddress1, shipToAddress2, shipToAddress3, postalCode, cityCode, city, stateCode, state, contactNo, contactName, retailerCode, registered);
      }
    }
  }
}
