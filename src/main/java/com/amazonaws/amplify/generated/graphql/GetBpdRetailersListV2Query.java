/*
 * Defines a GraphQL query with one optional sapCode variable that fetches a retailer list and
 * turns the reply into immutable value objects. A caller creates the query through the constructor
 * or the Builder, and Variables holds sapCode both as a field and in an ordered map that its
 * marshaller writes out as a string input. When a response arrives, the Apollo runtime uses
 * responseFieldMapper, whose Data.Mapper reads the top-level object and hands it to
 * GetBpdRetailersListV2.Mapper, which reads each list item through RetailerDetail.Mapper. Each
 * result class pairs a static $responseFields array with a mapper and a marshaller that index it
 * by position, so the array order, the read order and the write order must stay in step.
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

public final class GetBpdRetailersListV2Query implements Query<GetBpdRetailersListV2Query.Data, GetBpdRetailersListV2Query.Data, GetBpdRetailersListV2Query.Variables> {
  /**
   * Every field selected in this text has a matching entry in one of the $responseFields arrays
   * below. Adding or removing a field means changing the text, the array, the mapper, the
   * marshaller, equals, hashCode and toString together.
   */
  public static final String OPERATION_DEFINITION = "query GetBpdRetailersListV2($sapCode: String) {\n"
      + "  getBpdRetailersListV2(sapCode: $sapCode) {\n"
      + "    __typename\n"
      + "    retailerDetails {\n"
      + "      __typename\n"
      + "      bpdCode\n"
      + "      retailerCode\n"
      + "      retailerName\n"
      + "      plantCode\n"
      + "      cityCode\n"
      + "      cityDesc\n"
      + "      frequency\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The document sent is exactly the operation text, and queryDocument returns this same constant.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance serves every query object, and its name matches the operation name
   * declared in the query text.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetBpdRetailersListV2";
    }
  };

  /**
   * Built once in the constructor, so sapCode is fixed for the life of this query object.
   */
  private final GetBpdRetailersListV2Query.Variables variables;

  /**
   * A null sapCode is accepted and still produces a Variables with a "sapCode" entry.
   */
  public GetBpdRetailersListV2Query(@Nullable String sapCode) {
    variables = new GetBpdRetailersListV2Query.Variables(sapCode);
  }

  @Override
  public String operationId() {
    // Returns the same fixed identifier for every instance, whatever sapCode is.
    return "db13d1a164c59c34200e899754acba3ed64bfc43191014ed15a22da9d5753963";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetBpdRetailersListV2Query.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetBpdRetailersListV2Query.Data> responseFieldMapper() {
    return new GetBpdRetailersListV2Query.Data.Mapper();
  }

  @Override
  public GetBpdRetailersListV2Query.Data wrapData(GetBpdRetailersListV2Query.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * A mutable helper for building the query. Each build call creates a new query from the sapCode
   * held at that moment, and a sapCode that was never set stays null.
   */
  public static final class Builder {
    private @Nullable String sapCode;

    Builder() {
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public GetBpdRetailersListV2Query build() {
      return new GetBpdRetailersListV2Query(sapCode);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nullable String sapCode;

    /**
     * An insertion-ordered copy of the variables, keyed by the names used in the query text. It is
     * transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String sapCode) {
      this.sapCode = sapCode;
      // LinkedHashMap permits null values, so the "sapCode" key is present even when its value is
      // null.
      this.valueMap.put("sapCode", sapCode);
    }

    public @Nullable String sapCode() {
      return sapCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view over the same map, so they cannot add or change variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the value under the name the query text declares as $sapCode, so the two names
          // must match.
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map marks sapCode as coming from the variable named sapCode rather than from a
     * literal. The true flag makes the object optional, so a null result is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getBpdRetailersListV2", "getBpdRetailersListV2", new UnmodifiableMapBuilder<String, Object>(1)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable GetBpdRetailersListV2 getBpdRetailersListV2;

    /**
     * Lazy caches for toString and hashCode. The fields they derive from are final, so a cached
     * value never goes stale. Volatile makes the write visible to other threads, and a race
     * between threads only causes the value to be computed twice.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetBpdRetailersListV2 getBpdRetailersListV2) {
      this.getBpdRetailersListV2 = getBpdRetailersListV2;
    }

    public @Nullable GetBpdRetailersListV2 getBpdRetailersListV2() {
      return this.getBpdRetailersListV2;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as a null object instead of calling a marshaller on it.
          writer.writeObject($responseFields[0], getBpdRetailersListV2 != null ? getBpdRetailersListV2.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getBpdRetailersListV2=" + getBpdRetailersListV2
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
        // Two Data objects are equal when both results are null or when the results are equal.
        return ((this.getBpdRetailersListV2 == null) ? (that.getBpdRetailersListV2 == null) : this.getBpdRetailersListV2.equals(that.getBpdRetailersListV2));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: if the result is null, h becomes 1 × 1000003 = 1000003, and XOR with 0 leaves
        // it at 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (getBpdRetailersListV2 == null) ? 0 : getBpdRetailersListV2.hashCode();
        $hashCode = h;
        // The flag is set after $hashCode is stored, so a thread that sees the flag also sees the
        // stored value.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * The nested mapper is created once per Data.Mapper and reused each time map runs.
       */
      final GetBpdRetailersListV2.Mapper getBpdRetailersListV2FieldMapper = new GetBpdRetailersListV2.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The field is optional, so the result read here may be null, and Data accepts null.
        final GetBpdRetailersListV2 getBpdRetailersListV2 = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetBpdRetailersListV2>() {
          @Override
          public GetBpdRetailersListV2 read(ResponseReader reader) {
            return getBpdRetailersListV2FieldMapper.map(reader);
          }
        });
        return new Data(getBpdRetailersListV2);
      }
    }
  }

  public static class GetBpdRetailersListV2 {
    /**
     * Position 0 is the required __typename (optional flag false), and position 1 is the optional
     * retailerDetails list. The mapper and the marshaller both rely on these positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("retailerDetails", "retailerDetails", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable List<RetailerDetail> retailerDetails;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetBpdRetailersListV2(@Nonnull String __typename, @Nullable List<RetailerDetail> retailerDetails) {
      // Rejects a null __typename, so a response that lacks it fails here during mapping.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.retailerDetails = retailerDetails;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable List<RetailerDetail> retailerDetails() {
      return this.retailerDetails;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each item is cast to RetailerDetail, so the list may hold only RetailerDetail values.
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
        $toString = "GetBpdRetailersListV2{"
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
      if (o instanceof GetBpdRetailersListV2) {
        GetBpdRetailersListV2 that = (GetBpdRetailersListV2) o;
        // __typename is compared directly without a null check because the constructor makes sure
        // it is never null. retailerDetails is compared with a null-safe check.
        return this.__typename.equals(that.__typename)
         && ((this.retailerDetails == null) ? (that.retailerDetails == null) : this.retailerDetails.equals(that.retailerDetails));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field adds one multiply-then-XOR step. A null list adds XOR with 0 after the second
      // multiply.
      if (!$hashCodeMemoized) {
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

    public static final class Mapper implements ResponseFieldMapper<GetBpdRetailersListV2> {
      final RetailerDetail.Mapper retailerDetailFieldMapper = new RetailerDetail.Mapper();

      @Override
      public GetBpdRetailersListV2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as a nested object through the shared
        // retailerDetailFieldMapper, which gives a List of RetailerDetail values in response
        // order.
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
        return new GetBpdRetailersListV2(__typename, retailerDetails);
      }
    }
  }

  public static class RetailerDetail {
    /**
     * Indices 0 to 7 are used by the marshaller and the mapper in the same order. Only __typename
     * is required, and frequency is the one integer field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bpdCode", "bpdCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("retailerCode", "retailerCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("retailerName", "retailerName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("plantCode", "plantCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cityCode", "cityCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cityDesc", "cityDesc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("frequency", "frequency", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String bpdCode;

    final @Nullable String retailerCode;

    final @Nullable String retailerName;

    final @Nullable String plantCode;

    final @Nullable String cityCode;

    final @Nullable String cityDesc;

    /**
     * Boxed so that an absent frequency stays null instead of becoming 0.
     */
    final @Nullable Integer frequency;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public RetailerDetail(@Nonnull String __typename, @Nullable String bpdCode,
        @Nullable String retailerCode, @Nullable String retailerName, @Nullable String plantCode,
        @Nullable String cityCode, @Nullable String cityDesc, @Nullable Integer frequency) {
      // Only __typename is checked. Every other field may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.bpdCode = bpdCode;
      this.retailerCode = retailerCode;
      this.retailerName = retailerName;
      this.plantCode = plantCode;
      this.cityCode = cityCode;
      this.cityDesc = cityDesc;
      this.frequency = frequency;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String bpdCode() {
      return this.bpdCode;
    }

    public @Nullable String retailerCode() {
      return this.retailerCode;
    }

    public @Nullable String retailerName() {
      return this.retailerName;
    }

    public @Nullable String plantCode() {
      return this.plantCode;
    }

    public @Nullable String cityCode() {
      return this.cityCode;
    }

    public @Nullable String cityDesc() {
      return this.cityDesc;
    }

    public @Nullable Integer frequency() {
      return this.frequency;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Fields are written in the same index order the mapper reads them, so the writer and
          // the reader stay matched.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], bpdCode);
          writer.writeString($responseFields[2], retailerCode);
          writer.writeString($responseFields[3], retailerName);
          writer.writeString($responseFields[4], plantCode);
          writer.writeString($responseFields[5], cityCode);
          writer.writeString($responseFields[6], cityDesc);
          // The boxed frequency is passed as is, so null is written as null.
          writer.writeInt($responseFields[7], frequency);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RetailerDetail{"
          + "__typename=" + __typename + ", "
          + "bpdCode=" + bpdCode + ", "
          + "retailerCode=" + retailerCode + ", "
          + "retailerName=" + retailerName + ", "
          + "plantCode=" + plantCode + ", "
          + "cityCode=" + cityCode + ", "
          + "cityDesc=" + cityDesc + ", "
          + "frequency=" + frequency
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
        // __typename is compared directly because it is never null. Every other field uses a
        // null-safe comparison, so two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.bpdCode == null) ? (that.bpdCode == null) : this.bpdCode.equals(that.bpdCode))
         && ((this.retailerCode == null) ? (that.retailerCode == null) : this.retailerCode.equals(that.retailerCode))
         && ((this.retailerName == null) ? (that.retailerName == null) : this.retailerName.equals(that.retailerName))
         && ((this.plantCode == null) ? (that.plantCode == null) : this.plantCode.equals(that.plantCode))
         && ((this.cityCode == null) ? (that.cityCode == null) : this.cityCode.equals(that.cityCode))
         && ((this.cityDesc == null) ? (that.cityDesc == null) : this.cityDesc.equals(that.cityDesc))
         && ((this.frequency == null) ? (that.frequency == null) : this.frequency.equals(that.frequency));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with every optional field null, each step after the first XORs in 0, so only the
      // __typename hash and the seven further multiplications by 1000003 shape the result.
      if (!$hashCodeMemoized) {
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
        h *= 1000003;
        h ^= (frequency == null) ? 0 : frequency.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RetailerDetail> {
      @Override
      public RetailerDetail map(ResponseReader reader) {
        // The reads follow the $responseFields index order, and the values are passed to the
        // constructor in the same order as its parameters.
        final String __typename = reader.readString($responseFields[0]);
        final String bpdCode = reader.readString($responseFields[1]);
        final String retailerCode = reader.readString($responseFields[2]);
        final String retailerName = reader.readString($responseFields[3]);
        final String plantCode = reader.readString($responseFields[4]);
        final String cityCode = reader.readString($responseFields[5]);
        final String cityDesc = reader.readString($responseFields[6]);
        // readInt yields a boxed Integer, so a missing frequency arrives as null.
        final Integer frequency = reader.readInt($responseFields[7]);
        return new RetailerDetail(__typename, bpdCode, retailerCode, retailerName, plantCode, cityCode, cityDesc, frequency);
      }
    }
  }
}
