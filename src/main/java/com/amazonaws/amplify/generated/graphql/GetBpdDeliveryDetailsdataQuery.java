/*
 * Defines a GraphQL read with three optional string inputs for the Apollo client, and turns its
 * nested JSON result into immutable Java objects. A caller builds the query through the
 * constructor or Builder, which store the inputs in a Variables object. The client takes the query
 * text, variables and operation name from it, then parses the response with responseFieldMapper.
 * Data.Mapper reads the single top-level object through GetBpdDeliveryDetailsdata.Mapper, which
 * reads three lists item by item through the CityDetail, PincodeDetail and AddressDetail mappers.
 * Each result class has a marshaller that writes the same fields back in the same order, and each
 * caches its own toString and hashCode.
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

public final class GetBpdDeliveryDetailsdataQuery implements Query<GetBpdDeliveryDetailsdataQuery.Data, GetBpdDeliveryDetailsdataQuery.Data, GetBpdDeliveryDetailsdataQuery.Variables> {
  /**
   * The selection set here must stay in step with the $responseFields arrays below, because the
   * mappers read a response only by those field descriptors. Every object level selects
   * __typename, and every result constructor rejects a null __typename through Utils.checkNotNull,
   * so a response missing it fails to map.
   */
  public static final String OPERATION_DEFINITION = "query GetBpdDeliveryDetailsdata($shipToCode: String, $sapCode: String, $retailerCode: String) {\n"
      + "  getBpdDeliveryDetailsdata(shipToCode: $shipToCode, sapCode: $sapCode, retailerCode: $retailerCode) {\n"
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
   * The document sent is exactly the operation definition, with nothing appended to it.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared instance returned by name(); its text matches the operation name written in
   * OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetBpdDeliveryDetailsdata";
    }
  };

  /**
   * Set once in the constructor and never replaced, so a query object's inputs are fixed for its
   * whole life; to change an input, create a new query.
   */
  private final GetBpdDeliveryDetailsdataQuery.Variables variables;

  /**
   * Any or all of the three codes may be null, and nulls are kept, not dropped: each name is still
   * put in the value map and written by the marshaller.
   */
  public GetBpdDeliveryDetailsdataQuery(@Nullable String shipToCode, @Nullable String sapCode,
      @Nullable String retailerCode) {
    variables = new GetBpdDeliveryDetailsdataQuery.Variables(shipToCode, sapCode, retailerCode);
  }

  @Override
  public String operationId() {
    // A fixed identifier for this operation, the same for every instance whatever the variable
    // values.
    return "22266112202a9570fe0e66815f334cee04a99db078ce7593049665e4bbd8e993";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetBpdDeliveryDetailsdataQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetBpdDeliveryDetailsdataQuery.Data> responseFieldMapper() {
    // Each call returns a new Data.Mapper, and each mapper creates its own chain of child mappers
    // once and reuses them for every item it reads.
    return new GetBpdDeliveryDetailsdataQuery.Data.Mapper();
  }

  @Override
  public GetBpdDeliveryDetailsdataQuery.Data wrapData(GetBpdDeliveryDetailsdataQuery.Data data) {
    // Data serves as both the raw and the wrapped result type, so the parsed data is passed
    // through unchanged.
    return data;
  }

  /**
   * The Builder starts with all three fields null, so any setter not called leaves that variable
   * null in the built query.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Mutable holder for the three inputs; build() copies the current values into a new query, so
   * calling build() again after more setter calls yields a second, independent query and leaves
   * the first unchanged.
   */
  public static final class Builder {
    @Nullable
    private String shipToCode;

    @Nullable
    private String sapCode;

    @Nullable
    private String retailerCode;

    Builder() {
    }

    /**
     * Each setter returns this so that calls can be chained, and calling one twice keeps only the
     * last value.
     */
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

    /**
     * Goes through the public constructor, so a query built here matches one made directly with
     * the same three values.
     */
    public GetBpdDeliveryDetailsdataQuery build() {
      return new GetBpdDeliveryDetailsdataQuery(shipToCode, sapCode, retailerCode);
    }
  }

  /**
   * Holds the input values in two forms: the typed final fields, read by the accessors and the
   * marshaller, and valueMap, read by the valueMap() view. Both are filled once in the
   * constructor.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String shipToCode;

    @Nullable
    private final String sapCode;

    @Nullable
    private final String retailerCode;

    /**
     * A LinkedHashMap keeps insertion order, so the view lists shipToCode, sapCode and
     * retailerCode in that order. Being transient, it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so outside code obtains Variables only through a query instance.
     */
    Variables(@Nullable String shipToCode, @Nullable String sapCode,
        @Nullable String retailerCode) {
      this.shipToCode = shipToCode;
      this.sapCode = sapCode;
      this.retailerCode = retailerCode;
      // All three keys are put even when the value is null, so the map always has exactly three
      // entries, and a consumer can tell a variable given as null from one that is absent.
      this.valueMap.put("shipToCode", shipToCode);
      this.valueMap.put("sapCode", sapCode);
      this.valueMap.put("retailerCode", retailerCode);
    }

    @Nullable
    public String shipToCode() {
      return shipToCode;
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    @Nullable
    public String retailerCode() {
      return retailerCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the internal map, so callers can read but not change the
      // variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // A new marshaller is returned on each call; it reads the final fields when marshal runs, so
      // its output equals the constructor arguments.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Each variable is written under the same name used as $shipToCode, $sapCode and
          // $retailerCode in the query text, null values included.
          writer.writeString("shipToCode", shipToCode);
          writer.writeString("sapCode", sapCode);
          writer.writeString("retailerCode", retailerCode);
        }
      };
    }
  }

  /**
   * Root of the parsed response: it holds the single top-level object, which may be null, and
   * offers the same marshal, equality and caching pattern as the nested classes.
   */
  public static class Data implements Operation.Data {
    /**
     * One descriptor for the top-level object. Its argument map binds each query argument to a
     * variable by name (kind Variable), so the values come from Variables when the operation runs;
     * keys are looked up by name, so their order here differs from the query text without effect.
     * The true flag marks the object as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getBpdDeliveryDetailsdata", "getBpdDeliveryDetailsdata", new UnmodifiableMapBuilder<String, Object>(3)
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

    @Nullable
    final GetBpdDeliveryDetailsdata getBpdDeliveryDetailsdata;

    /**
     * Cached text from toString, built on first use. It is volatile so that another thread sees
     * the finished string, and because the fields are final, a race at worst builds the same
     * string twice.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash may legitimately be 0, which the int field
     * alone could not tell apart from not yet computed.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetBpdDeliveryDetailsdata getBpdDeliveryDetailsdata) {
      this.getBpdDeliveryDetailsdata = getBpdDeliveryDetailsdata;
    }

    @Nullable
    public GetBpdDeliveryDetailsdata getBpdDeliveryDetailsdata() {
      return this.getBpdDeliveryDetailsdata;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null instead of a marshaller when the top-level object is missing, so a null
          // result is written back as a null field.
          writer.writeObject($responseFields[0], getBpdDeliveryDetailsdata != null ? getBpdDeliveryDetailsdata.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and then reused; the nested object's own toString is cached as well, so repeat
      // calls do no string work.
      if ($toString == null) {
        $toString = "Data{"
          + "getBpdDeliveryDetailsdata=" + getBpdDeliveryDetailsdata
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares the single field null-safely: two Data objects are equal when both fields are
      // null or the fields are equal.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.getBpdDeliveryDetailsdata == null) ? (that.getBpdDeliveryDetailsdata == null) : this.getBpdDeliveryDetailsdata.equals(that.getBpdDeliveryDetailsdata));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed on the first call and reused afterwards; the value written to
      // $hashCode before the flag is set, and since both are volatile, a thread that sees the flag
      // true also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Starting from 1 and multiplying by 1000003 before each XOR gives, for a null field, 1 ×
        // 1000003 = 1000003, then 1000003 XOR 0 = 1000003. Overflow wraps silently in int
        // arithmetic, which is fine for a hash.
        h *= 1000003;
        h ^= (getBpdDeliveryDetailsdata == null) ? 0 : getBpdDeliveryDetailsdata.hashCode();
        // The hash is stored before the flag is set, so no thread can see the flag true with a
        // stale hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the response reader's view of the root into a Data by delegating the one object field
     * to the child mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every read, since the child mapper keeps no
       * per-read state.
       */
      final GetBpdDeliveryDetailsdata.Mapper getBpdDeliveryDetailsdataFieldMapper = new GetBpdDeliveryDetailsdata.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader adapts the child mapper to the reader's callback, so the
        // reader supplies a sub-reader positioned on the nested object.
        final GetBpdDeliveryDetailsdata getBpdDeliveryDetailsdata = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetBpdDeliveryDetailsdata>() {
          @Override
          public GetBpdDeliveryDetailsdata read(ResponseReader reader) {
            return getBpdDeliveryDetailsdataFieldMapper.map(reader);
          }
        });
        // Wraps whatever readObject returned, including null when the nested object is absent,
        // without further checks.
        return new Data(getBpdDeliveryDetailsdata);
      }
    }
  }

  /**
   * The top-level result object: a required __typename plus three optional lists, each mapped item
   * by item into its own detail type.
   */
  public static class GetBpdDeliveryDetailsdata {
    /**
     * Index order matters: the marshaller and the mapper both refer to these entries by position
     * (0 __typename, 1 cityDetails, 2 pincodeDetails, 3 addressDetails), so reordering this array
     * without changing them would read or write the wrong field. Only __typename is marked
     * non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("cityDetails", "cityDetails", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("pincodeDetails", "pincodeDetails", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("addressDetails", "addressDetails", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    /**
     * The three lists are stored as passed, not copied, so changing a list after the first
     * toString or hashCode call leaves those cached values stale.
     */
    @Nullable
    final List<CityDetail> cityDetails;

    @Nullable
    final List<PincodeDetail> pincodeDetails;

    @Nullable
    final List<AddressDetail> addressDetails;

    /**
     * The three cache fields follow the same rules as in Data: built lazily, volatile, and safe to
     * recompute.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetBpdDeliveryDetailsdata(@Nonnull String __typename, @Nullable List<CityDetail> cityDetails,
        @Nullable List<PincodeDetail> pincodeDetails,
        @Nullable List<AddressDetail> addressDetails) {
      // Fails fast with the message "__typename == null" when the name is missing; the other
      // fields may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.cityDetails = cityDetails;
      this.pincodeDetails = pincodeDetails;
      this.addressDetails = addressDetails;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<CityDetail> cityDetails() {
      return this.cityDetails;
    }

    @Nullable
    public List<PincodeDetail> pincodeDetails() {
      return this.pincodeDetails;
    }

    @Nullable
    public List<AddressDetail> addressDetails() {
      return this.addressDetails;
    }

    /**
     * Writes the object back field by field in descriptor order; a null list is passed straight to
     * writeList.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each element is cast to CityDetail, so the list must hold only CityDetail objects,
          // which the mapper guarantees when the object came from a response.
          writer.writeList($responseFields[1], cityDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              // Each item is written through its own marshaller, so one level of nesting here
              // leads to the item's four string fields.
              listItemWriter.writeObject(((CityDetail) value).marshaller());
            }
          });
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
      // Concatenation calls each list's toString, which in turn uses the cached toString of every
      // item.
      if ($toString == null) {
        $toString = "GetBpdDeliveryDetailsdata{"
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
      if (o instanceof GetBpdDeliveryDetailsdata) {
        GetBpdDeliveryDetailsdata that = (GetBpdDeliveryDetailsdata) o;
        // __typename is compared with plain equals since it is never null; each list is compared
        // null-safely, so a null list equals only another null list, while an empty list differs
        // from null.
        return this.__typename.equals(that.__typename)
         && ((this.cityDetails == null) ? (that.cityDetails == null) : this.cityDetails.equals(that.cityDetails))
         && ((this.pincodeDetails == null) ? (that.pincodeDetails == null) : this.pincodeDetails.equals(that.pincodeDetails))
         && ((this.addressDetails == null) ? (that.addressDetails == null) : this.addressDetails.equals(that.addressDetails));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds in all four fields in descriptor order; for a list, its own hashCode combines the
      // item hashes, which each item caches.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // After the first step h is 1 × 1000003 = 1000003, and XOR with the __typename hash starts
        // the chain that each later field extends.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (cityDetails == null) ? 0 : cityDetails.hashCode();
        h *= 1000003;
        h ^= (pincodeDetails == null) ? 0 : pincodeDetails.hashCode();
        h *= 1000003;
        h ^= (addressDetails == null) ? 0 : addressDetails.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one child mapper per list type, created with this mapper and shared by all items of
     * that list.
     */
    public static final class Mapper implements ResponseFieldMapper<GetBpdDeliveryDetailsdata> {
      final CityDetail.Mapper cityDetailFieldMapper = new CityDetail.Mapper();

      final PincodeDetail.Mapper pincodeDetailFieldMapper = new PincodeDetail.Mapper();

      final AddressDetail.Mapper addressDetailFieldMapper = new AddressDetail.Mapper();

      @Override
      public GetBpdDeliveryDetailsdata map(ResponseReader reader) {
        // Fields are read in the same index order as the descriptor array.
        final String __typename = reader.readString($responseFields[0]);
        // readList calls the ListReader once per element; each element is read as an object
        // through a nested reader and handed to cityDetailFieldMapper.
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
        // The constructor enforces the non-null __typename; a missing list stays null rather than
        // becoming empty.
        return new GetBpdDeliveryDetailsdata(__typename, cityDetails, pincodeDetails, addressDetails);
      }
    }
  }

  /**
   * One city entry from the response: a required __typename and three optional strings.
   */
  public static class CityDetail {
    /**
     * Positions 0 to 3 are shared by the marshaller and the mapper, so any new field must be added
     * here and at the same index in both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToCode", "shipToCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cityCode", "cityCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cityDesc", "cityDesc", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String shipToCode;

    @Nullable
    final String cityCode;

    @Nullable
    final String cityDesc;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CityDetail(@Nonnull String __typename, @Nullable String shipToCode,
        @Nullable String cityCode, @Nullable String cityDesc) {
      // Same non-null rule for __typename as the parent class; the remaining strings may each be
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.shipToCode = shipToCode;
      this.cityCode = cityCode;
      this.cityDesc = cityDesc;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String shipToCode() {
      return this.shipToCode;
    }

    @Nullable
    public String cityCode() {
      return this.cityCode;
    }

    @Nullable
    public String cityDesc() {
      return this.cityDesc;
    }

    /**
     * Writes the four strings back in descriptor order, null values included.
     */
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
        // Equal only when __typename matches and each optional string is either null on both sides
        // or equal.
        return this.__typename.equals(that.__typename)
         && ((this.shipToCode == null) ? (that.shipToCode == null) : this.shipToCode.equals(that.shipToCode))
         && ((this.cityCode == null) ? (that.cityCode == null) : this.cityCode.equals(that.cityCode))
         && ((this.cityDesc == null) ? (that.cityDesc == null) : this.cityDesc.equals(that.cityDesc));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With all three optional fields null, each step after __typename is a multiply by 1000003
      // and then XOR 0, so the result depends only on __typename.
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
     * Reads the four strings by descriptor and builds a CityDetail; it keeps no state, so one
     * instance serves every list item.
     */
    public static final class Mapper implements ResponseFieldMapper<CityDetail> {
      @Override
      public CityDetail map(ResponseReader reader) {
        // A missing __typename is not caught here but in the constructor, which throws.
        final String __typename = reader.readString($responseFields[0]);
        final String shipToCode = reader.readString($responseFields[1]);
        final String cityCode = reader.readString($responseFields[2]);
        final String cityDesc = reader.readString($responseFields[3]);
        return new CityDetail(__typename, shipToCode, cityCode, cityDesc);
      }
    }
  }

  /**
   * One pincode entry from the response, with the same shape and rules as CityDetail: a required
   * __typename and three optional strings.
   */
  public static class PincodeDetail {
    /**
     * The mapper and marshaller index this array by position, so its order (__typename,
     * shipToCode, pincode, pincodeDesc) must stay in step with both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToCode", "shipToCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pincode", "pincode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pincodeDesc", "pincodeDesc", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String shipToCode;

    @Nullable
    final String pincode;

    @Nullable
    final String pincodeDesc;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public PincodeDetail(@Nonnull String __typename, @Nullable String shipToCode,
        @Nullable String pincode, @Nullable String pincodeDesc) {
      // Rejects a null __typename; the other three values are accepted as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.shipToCode = shipToCode;
      this.pincode = pincode;
      this.pincodeDesc = pincodeDesc;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String shipToCode() {
      return this.shipToCode;
    }

    @Nullable
    public String pincode() {
      return this.pincode;
    }

    @Nullable
    public String pincodeDesc() {
      return this.pincodeDesc;
    }

    /**
     * Field order here matches the descriptor array, index 0 through 3.
     */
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
      // Null-safe comparison of each optional string, with __typename compared directly.
      if (o instanceof PincodeDetail) {
        PincodeDetail that = (PincodeDetail) o;
        return this.__typename.equals(that.__typename)
         && ((this.shipToCode == null) ? (that.shipToCode == null) : this.shipToCode.equals(that.shipToCode))
         && ((this.pincode == null) ? (that.pincode == null) : this.pincode.equals(that.pincode))
         && ((this.pincodeDesc == null) ? (that.pincodeDesc == null) : this.pincodeDesc.equals(that.pincodeDesc));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, with the same multiply-and-XOR chain over the four fields in descriptor
      // order.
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

    /**
     * Stateless mapper, created once inside the parent mapper and reused for every pincode item.
     */
    public static final class Mapper implements ResponseFieldMapper<PincodeDetail> {
      @Override
      public PincodeDetail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String shipToCode = reader.readString($responseFields[1]);
        final String pincode = reader.readString($responseFields[2]);
        final String pincodeDesc = reader.readString($responseFields[3]);
        return new PincodeDetail(__typename, shipToCode, pincode, pincodeDesc);
      }
    }
  }

  /**
   * One address entry from the response: a required __typename, thirteen optional strings and one
   * optional Boolean, making fifteen fields in all.
   */
  public static class AddressDetail {
    /**
     * Fifteen descriptors indexed 0 to 14; the marshaller and the mapper use the same numeric
     * indexes, so inserting a field in the middle shifts every later index and must be mirrored in
     * both. Only the last entry, registered, is a Boolean.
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

    @Nonnull
    final String __typename;

    @Nullable
    final String bpdCode;

    @Nullable
    final String shipToCode;

    @Nullable
    final String shipToAddress1;

    @Nullable
    final String shipToAddress2;

    @Nullable
    final String shipToAddress3;

    @Nullable
    final String postalCode;

    @Nullable
    final String cityCode;

    @Nullable
    final String city;

    @Nullable
    final String stateCode;

    @Nullable
    final String state;

    @Nullable
    final String contactNo;

    @Nullable
    final String contactName;

    @Nullable
    final String retailerCode;

    /**
     * A boxed Boolean so that a missing value can be held as null, distinct from false.
     */
    @Nullable
    final Boolean registered;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AddressDetail(@Nonnull String __typename, @Nullable String bpdCode,
        @Nullable String shipToCode, @Nullable String shipToAddress1,
        @Nullable String shipToAddress2, @Nullable String shipToAddress3,
        @Nullable String postalCode, @Nullable String cityCode, @Nullable String city,
        @Nullable String stateCode, @Nullable String state, @Nullable String contactNo,
        @Nullable String contactName, @Nullable String retailerCode,
        @Nullable Boolean registered) {
      // Only __typename is checked; every other argument, registered included, may be null.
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

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String bpdCode() {
      return this.bpdCode;
    }

    @Nullable
    public String shipToCode() {
      return this.shipToCode;
    }

    @Nullable
    public String shipToAddress1() {
      return this.shipToAddress1;
    }

    @Nullable
    public String shipToAddress2() {
      return this.shipToAddress2;
    }

    @Nullable
    public String shipToAddress3() {
      return this.shipToAddress3;
    }

    @Nullable
    public String postalCode() {
      return this.postalCode;
    }

    @Nullable
    public String cityCode() {
      return this.cityCode;
    }

    @Nullable
    public String city() {
      return this.city;
    }

    @Nullable
    public String stateCode() {
      return this.stateCode;
    }

    @Nullable
    public String state() {
      return this.state;
    }

    @Nullable
    public String contactNo() {
      return this.contactNo;
    }

    @Nullable
    public String contactName() {
      return this.contactName;
    }

    @Nullable
    public String retailerCode() {
      return this.retailerCode;
    }

    @Nullable
    public Boolean registered() {
      return this.registered;
    }

    /**
     * Writes all fifteen fields in descriptor order, using writeString for the fourteen string
     * fields and writeBoolean for the last.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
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
          // registered is the only field not written as a string; a null Boolean is passed through
          // as is.
          writer.writeBoolean($responseFields[14], registered);
        }
      };
    }

    @Override
    public String toString() {
      // Built once over all fifteen fields and then reused, so repeat logging of an address does
      // no string work.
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
        // Requires every one of the fifteen fields to match, with null equal only to null; a
        // difference in any single field makes the two addresses unequal.
        return this.__typename.equals(that.__typename)
         && ((this.bpdCode == null) ? (that.bpdCode == null) : this.bpdCode.equals(that.bpdCode))
         && ((this.shipToCode == null) ? (that.shipToCode == null) : this.shipToCode.equals(that.shipToCode))
         && ((this.shipToAddress1 == null) ? (that.shipToAddress1 == null) : this.shipToAddress1.equals(that.shipToAddress1))
         && ((this.shipToAddress2 == null) ? (that.shipToAddress2 == null) : this.shipToAddress2.equals(that.shipToAddress2))
         && ((this.shipToAddress3 == null) ? (that.shipToAddress3 == null) : this.shipToAddress3.equals(that.shipToAddress3))
         && ((this.postalCode == null) ? (that.postalCode == null) : this.postalCode.equals(that.postalCode))
         && ((this.cityCode == null) ? (that.cityCode == null) : this.cityCode.equals(that.cityCode))
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
         && ((this.stateCode == null) ? (that.stateCode == null) : this.stateCode.equals(that.stateCode))
         && ((this.state == null) ? (that.state == null) : this.state.equals(that.state))
         && ((this.contactNo == null) ? (that.contactNo == null) : this.contactNo.equals(that.contactNo))
         && ((this.contactName == null) ? (that.contactName == null) : this.contactName.equals(that.contactName))
         && ((this.retailerCode == null) ? (that.retailerCode == null) : this.retailerCode.equals(that.retailerCode))
         && ((this.registered == null) ? (that.registered == null) : this.registered.equals(that.registered));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Extends the same chain over fifteen fields; for registered, Boolean.hashCode gives 1231
      // for true and 1237 for false, and a null contributes 0.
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
        h ^= (registered == null) ? 0 : registered.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless mapper shared by all address items; it reads each field by index and passes the
     * values, in constructor order, to a new AddressDetail.
     */
    public static final class Mapper implements ResponseFieldMapper<AddressDetail> {
      @Override
      public AddressDetail map(ResponseReader reader) {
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
        // readBoolean returns a boxed Boolean, which can be null when the field is absent.
        final Boolean registered = reader.readBoolean($responseFields[14]);
        // Argument order must match the constructor's parameter list exactly; because most are
        // Strings, swapping two of them would still compile but would store values under the wrong
        // fields.
        return new AddressDetail(__typename, bpdCode, shipToCode, shipToAddress1, shipToAddress2, shipToAddress3, postalCode, cityCode, city, stateCode, state, contactNo, contactName, retailerCode, registered);
      }
    }
  }
}
