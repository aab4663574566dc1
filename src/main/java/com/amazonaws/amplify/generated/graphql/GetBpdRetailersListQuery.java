/*
 * Describes one GraphQL query that takes an optional sapCode string and fetches a retailer list
 * object holding a list of retailer detail records, then turns the JSON response into immutable
 * Java objects and back. The outer class supplies the Apollo runtime with the query text, name,
 * identifier and variables, and Variables writes sapCode into the request. On a response,
 * Data.Mapper reads the top field and hands it to GetBpdRetailersList.Mapper, which hands each
 * list item to RetailerDetail.Mapper, so parsing runs top-down through the three nested types.
 * Each value type's marshaller walks the same path in reverse, and the field array in each type
 * fixes the order that readers and writers use.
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

public final class GetBpdRetailersListQuery implements Query<GetBpdRetailersListQuery.Data, GetBpdRetailersListQuery.Data, GetBpdRetailersListQuery.Variables> {
  /**
   * Text sent to the server; its selection set must stay in step with the $responseFields arrays
   * below, because the mappers read exactly the fields listed there, by index.
   */
  public static final String OPERATION_DEFINITION = "query GetBpdRetailersList($sapCode: String) {\n"
      + "  getBpdRetailersList(sapCode: $sapCode) {\n"
      + "    __typename\n"
      + "    retailerDetails {\n"
      + "      __typename\n"
      + "      bpdCode\n"
      + "      retailerCode\n"
      + "      retailerName\n"
      + "      plantCode\n"
      + "      cityCode\n"
      + "      cityDesc\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The query uses no fragments, so the whole document is the operation definition alone.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Shared by every instance; name() returns this same object, whose name matches the operation
   * name in the query text.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetBpdRetailersList";
    }
  };

  /**
   * Set once in the constructor and never replaced, so each query instance carries one fixed
   * sapCode.
   */
  private final GetBpdRetailersListQuery.Variables variables;

  /**
   * A null sapCode is accepted, since the query text declares the variable as a plain String with
   * no non-null marker.
   */
  public GetBpdRetailersListQuery(@Nullable String sapCode) {
    variables = new GetBpdRetailersListQuery.Variables(sapCode);
  }

  /**
   * Returns a fixed identifier for this operation, the same for every instance whatever its
   * sapCode.
   */
  @Override
  public String operationId() {
    return "49492d2e85e7d4d4f4914661319cc005448f464501af3e9145fd6dd2b2e7651a";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetBpdRetailersListQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper on each call; it holds only its child mapper and keeps no state between
   * responses.
   */
  @Override
  public ResponseFieldMapper<GetBpdRetailersListQuery.Data> responseFieldMapper() {
    return new GetBpdRetailersListQuery.Data.Mapper();
  }

  /**
   * Data serves as both the raw and the wrapped type in the Query signature, so wrapping returns
   * the same object unchanged.
   */
  @Override
  public GetBpdRetailersListQuery.Data wrapData(GetBpdRetailersListQuery.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public com.apollographql.apollo.api.OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Mutable helper for making the query; sapCode starts as null, so build() without a sapCode(...)
   * call yields a query with a null variable, and each build() makes a new query that later setter
   * calls do not affect.
   */
  public static final class Builder {
    @Nullable
    private String sapCode;

    Builder() {
    }

    /**
     * Returns this builder so calls chain, as in builder().sapCode(code).build().
     */
    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public GetBpdRetailersListQuery build() {
      return new GetBpdRetailersListQuery(sapCode);
    }
  }

  /**
   * Holds the single input variable in two forms: the field, which the marshaller writes into the
   * request, and valueMap, which exposes it by name.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String sapCode;

    /**
     * Insertion-ordered and transient, so Java serialization skips it; it always holds the key
     * sapCode, even when the value is null.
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
      // Callers get a read-only view, so the stored variables cannot be changed through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Runs when the request is written; the name written here must equal the $sapCode variable
      // name in the query text.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One entry for the top-level field, whose argument map binds the sapCode argument to the
     * query variable named sapCode instead of a literal; the true flag marks the field optional,
     * so a null result is allowed.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
          com.apollographql.apollo.api.ResponseField.forObject("getBpdRetailersList", "getBpdRetailersList", new UnmodifiableMapBuilder<String, Object>(1)
                .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "sapCode")
              .build())
            .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

    @Nullable
    final GetBpdRetailersList getBpdRetailersList;

    /**
     * Caches for toString and hashCode; they are volatile so a value computed on one thread is
     * seen by others, and since the data fields are final, two threads computing at once get the
     * same result.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and cannot mean "not yet computed".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetBpdRetailersList getBpdRetailersList) {
      this.getBpdRetailersList = getBpdRetailersList;
    }

    @Nullable
    public GetBpdRetailersList getBpdRetailersList() {
      return this.getBpdRetailersList;
    }

    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as a null object; otherwise the child's own marshaller writes
          // its fields.
          writer.writeObject($responseFields[0], getBpdRetailersList != null ? getBpdRetailersList.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getBpdRetailersList=" + getBpdRetailersList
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
        return ((this.getBpdRetailersList == null) ? (that.getBpdRetailersList == null) : this.getBpdRetailersList.equals(that.getBpdRetailersList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null child: h = 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003, so every Data
      // with no result hashes to 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getBpdRetailersList == null) ? 0 : getBpdRetailersList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused on each map call.
       */
      final GetBpdRetailersList.Mapper getBpdRetailersListFieldMapper = new GetBpdRetailersList.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject gives the callback a reader for the nested object; the Data built below wraps
        // whatever readObject returns.
        final GetBpdRetailersList getBpdRetailersList = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetBpdRetailersList>() {
          @Override
          public GetBpdRetailersList read(ResponseReader reader) {
            return getBpdRetailersListFieldMapper.map(reader);
          }
        });
        return new Data(getBpdRetailersList);
      }
    }
  }

  /**
   * Result object of the query: a required type name plus a nullable list of retailer records.
   */
  public static class GetBpdRetailersList {
    /**
     * __typename is marked non-optional and the list optional; the mapper and the marshaller both
     * use indexes 0 and 1, so this order must not change.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
          com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
          com.apollographql.apollo.api.ResponseField.forList("retailerDetails", "retailerDetails", null, true, Collections.<ResponseField.Condition>emptyList())
        };

    @Nonnull
    final String __typename;

    @Nullable
    final List<RetailerDetail> retailerDetails;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetBpdRetailersList(@Nonnull String __typename, @Nullable List<RetailerDetail> retailerDetails) {
      // Rejects a null type name at construction, which lets equals and hashCode call methods on
      // __typename without a null check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.retailerDetails = retailerDetails;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<RetailerDetail> retailerDetails() {
      return this.retailerDetails;
    }

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each list element is cast to RetailerDetail and written through its own marshaller, so
          // the list must hold only RetailerDetail objects.
          writer.writeList($responseFields[1], retailerDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((RetailerDetail) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetBpdRetailersList{"
          + "__typename=" + __typename + ", "
          + "retailerDetails=" + retailerDetails
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetBpdRetailersList) {
        GetBpdRetailersList that = (GetBpdRetailersList) o;
        // List equality compares elements in order, so the same records in a different order are
        // not equal.
        return this.__typename.equals(that.__typename)
         && ((this.retailerDetails == null) ? (that.retailerDetails == null) : this.retailerDetails.equals(that.retailerDetails));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is mixed in by multiplying by 1000003 and then XORing its hash, and int
        // overflow simply wraps; for type-name hash t and a null list, the result is ((1000003 ^
        // t) * 1000003) ^ 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (retailerDetails == null) ? 0 : retailerDetails.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetBpdRetailersList> {
      final RetailerDetail.Mapper retailerDetailFieldMapper = new RetailerDetail.Mapper();

      @Override
      public GetBpdRetailersList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The outer callback handles one list position, and the inner readObject opens that
        // element as an object and passes it to the shared RetailerDetail mapper, so each element
        // becomes one RetailerDetail.
        final List<RetailerDetail> retailerDetails = reader.readList($responseFields[1], new ResponseReader.ListReader<RetailerDetail>() {
          @Override
          public RetailerDetail read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<RetailerDetail>() {
              @Override
              public RetailerDetail read(ResponseReader reader) {
                return retailerDetailFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetBpdRetailersList(__typename, retailerDetails);
      }
    }
  }

  /**
   * One retailer record: a required type name plus six nullable text fields, all read and written
   * as strings.
   */
  public static class RetailerDetail {
    /**
     * Positions 0 to 6 match the marshaller's writes and the mapper's reads one to one; inserting
     * a field means shifting every later index in both.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
          com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
          com.apollographql.apollo.api.ResponseField.forString("bpdCode", "bpdCode", null, true, Collections.<ResponseField.Condition>emptyList()),
          com.apollographql.apollo.api.ResponseField.forString("retailerCode", "retailerCode", null, true, Collections.<ResponseField.Condition>emptyList()),
          com.apollographql.apollo.api.ResponseField.forString("retailerName", "retailerName", null, true, Collections.<ResponseField.Condition>emptyList()),
          com.apollographql.apollo.api.ResponseField.forString("plantCode", "plantCode", null, true, Collections.<ResponseField.Condition>emptyList()),
          com.apollographql.apollo.api.ResponseField.forString("cityCode", "cityCode", null, true, Collections.<ResponseField.Condition>emptyList()),
          com.apollographql.apollo.api.ResponseField.forString("cityDesc", "cityDesc", null, true, Collections.<ResponseField.Condition>emptyList())
        };

    @Nonnull
    final String __typename;

    @Nullable
    final String bpdCode;

    @Nullable
    final String retailerCode;

    @Nullable
    final String retailerName;

    @Nullable
    final String plantCode;

    @Nullable
    final String cityCode;

    @Nullable
    final String cityDesc;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public RetailerDetail(@Nonnull String __typename, @Nullable String bpdCode,
        @Nullable String retailerCode, @Nullable String retailerName, @Nullable String plantCode,
        @Nullable String cityCode, @Nullable String cityDesc) {
      // Same null check as in GetBpdRetailersList, so equals and hashCode can use __typename
      // directly.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.bpdCode = bpdCode;
      this.retailerCode = retailerCode;
      this.retailerName = retailerName;
      this.plantCode = plantCode;
      this.cityCode = cityCode;
      this.cityDesc = cityDesc;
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
    public String retailerCode() {
      return this.retailerCode;
    }

    @Nullable
    public String retailerName() {
      return this.retailerName;
    }

    @Nullable
    public String plantCode() {
      return this.plantCode;
    }

    @Nullable
    public String cityCode() {
      return this.cityCode;
    }

    @Nullable
    public String cityDesc() {
      return this.cityDesc;
    }

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], bpdCode);
          writer.writeString($responseFields[2], retailerCode);
          writer.writeString($responseFields[3], retailerName);
          writer.writeString($responseFields[4], plantCode);
          writer.writeString($responseFields[5], cityCode);
          writer.writeString($responseFields[6], cityDesc);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built on the first call and reused after that; null fields appear as the text null.
        $toString = "RetailerDetail{"
          + "__typename=" + __typename + ", "
          + "bpdCode=" + bpdCode + ", "
          + "retailerCode=" + retailerCode + ", "
          + "retailerName=" + retailerName + ", "
          + "plantCode=" + plantCode + ", "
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
      if (o instanceof RetailerDetail) {
        RetailerDetail that = (RetailerDetail) o;
        // All seven fields must match, and a nullable field counts as equal when both sides are
        // null.
        return this.__typename.equals(that.__typename)
         && ((this.bpdCode == null) ? (that.bpdCode == null) : this.bpdCode.equals(that.bpdCode))
         && ((this.retailerCode == null) ? (that.retailerCode == null) : this.retailerCode.equals(that.retailerCode))
         && ((this.retailerName == null) ? (that.retailerName == null) : this.retailerName.equals(that.retailerName))
         && ((this.plantCode == null) ? (that.plantCode == null) : this.plantCode.equals(that.plantCode))
         && ((this.cityCode == null) ? (that.cityCode == null) : this.cityCode.equals(that.cityCode))
         && ((this.cityDesc == null) ? (that.cityDesc == null) : this.cityDesc.equals(that.cityDesc));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-then-XOR chain as the other types, over seven fields in declaration order,
        // with a null field adding 0; because of the multiplications, swapping values between two
        // fields usually changes the hash.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (bpdCode == null) ? 0 : bpdCode.hashCode();
        h *= 1000003;
        h ^= (retailerCode == null) ? 0 : retailerCode.hashCode();
        h *= 1000003;
        h ^= (retailerName == null) ? 0 : retailerName.hashCode();
        h *= 1000003;
        h ^= (plantCode == null) ? 0 : plantCode.hashCode();
        h *= 1000003;
        h ^= (cityCode == null) ? 0 : cityCode.hashCode();
        h *= 1000003;
        h ^= (cityDesc == null) ? 0 : cityDesc.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RetailerDetail> {
      @Override
      public RetailerDetail map(ResponseReader reader) {
        // Reads in the order of $responseFields; __typename then passes through the constructor's
        // null check, so a null type name fails here when the object is built.
        final String __typename = reader.readString($responseFields[0]);
        final String bpdCode = reader.readString($responseFields[1]);
        final String retailerCode = reader.readString($responseFields[2]);
        final String retailerName = reader.readString($responseFields[3]);
        final String plantCode = reader.readString($responseFields[4]);
        final String cityCode = reader.readString($responseFields[5]);
        final String cityDesc = reader.readString($responseFields[6]);
        return new RetailerDetail(__typename, bpdCode, retailerCode, retailerName, plantCode, cityCode, cityDesc);
      }
    }
  }
}
