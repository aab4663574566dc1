/*
 * Describes one GraphQL query that takes two optional string arguments, sapCode and shipToCode,
 * and models its response as immutable nested objects for the Apollo runtime. The caller builds
 * the query through the constructor or Builder, which wraps the two arguments in Variables; the
 * runtime reads the query text, id and name, and serializes the arguments through the Variables
 * marshaller. Responses are parsed top-down: Data.Mapper reads the single root object,
 * GetRetailerList.Mapper reads its four strings and a list, and RetailerList.Mapper reads each
 * list item. Each response class keeps a $responseFields array whose order must match both its
 * marshaller's writes and its mapper's reads. Equality, hashing and string output are value-based
 * and lazily cached.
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
 * Uses Data as both the raw and the exposed result type, so wrapData hands back its argument
 * unchanged; the only per-instance state is the Variables built at construction.
 */
public final class GetRetailerListQuery implements Query<GetRetailerListQuery.Data, GetRetailerListQuery.Data, GetRetailerListQuery.Variables> {
  /**
   * Query text with two nullable String variables; its selection set lists the same fields, in the
   * same nesting, that the $responseFields arrays below declare, so adding a field means changing
   * both.
   */
  public static final String OPERATION_DEFINITION = "query GetRetailerList($sapCode: String, $shipToCode: String) {\n"
      + "  getRetailerList(sapCode: $sapCode, shipToCode: $shipToCode) {\n"
      + "    __typename\n"
      + "    responseMessage\n"
      + "    customerCode\n"
      + "    shipToCode\n"
      + "    retailerList {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      fullName\n"
      + "      photoSnap\n"
      + "      sapCode\n"
      + "      clpId\n"
      + "      city\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Same text as OPERATION_DEFINITION; queryDocument returns this constant, so an edit to the
   * query takes effect only here, and keeping both copies equal stops them drifting apart.
   */
  public static final String QUERY_DOCUMENT = "query GetRetailerList($sapCode: String, $shipToCode: String) {\n"
      + "  getRetailerList(sapCode: $sapCode, shipToCode: $shipToCode) {\n"
      + "    __typename\n"
      + "    responseMessage\n"
      + "    customerCode\n"
      + "    shipToCode\n"
      + "    retailerList {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      fullName\n"
      + "      photoSnap\n"
      + "      sapCode\n"
      + "      clpId\n"
      + "      city\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * One shared instance; name() returns the name written after the query keyword in the document
   * text.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetRetailerList";
    }
  };

  private final GetRetailerListQuery.Variables variables;

  /**
   * Both arguments may be null; they are captured once into Variables, so a query object's
   * arguments never change after construction.
   */
  public GetRetailerListQuery(@Nullable String sapCode, @Nullable String shipToCode) {
    variables = new GetRetailerListQuery.Variables(sapCode, shipToCode);
  }

  @Override
  public String operationId() {
    // Fixed identifier returned as is; it is not computed from QUERY_DOCUMENT here, so changing
    // the document text does not change it.
    return "a9af0c5d3e16ddf1f4d8cac5a1287c1112dccda6dbcbf7ec9ec02db1a5a70df1";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetRetailerListQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetRetailerListQuery.Data> responseFieldMapper() {
    // A new Data.Mapper on each call, and each one creates its own nested mappers, so no mapper
    // instance is shared between calls.
    return new GetRetailerListQuery.Data.Mapper();
  }

  @Override
  public GetRetailerListQuery.Data wrapData(GetRetailerListQuery.Data data) {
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
   * Mutable collector for the two arguments; a setter left uncalled leaves its field null, and
   * build passes that null on.
   */
  public static final class Builder {
    @Nullable
    private String sapCode;

    @Nullable
    private String shipToCode;

    /**
     * Package-private, so code outside this package obtains a Builder through builder().
     */
    Builder() {
    }

    /**
     * Returns this so calls can be chained; calling it twice keeps the last value.
     */
    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public Builder shipToCode(@Nullable String shipToCode) {
      this.shipToCode = shipToCode;
      return this;
    }

    /**
     * Each call creates a new query from the current values, so one Builder can produce several
     * queries.
     */
    public GetRetailerListQuery build() {
      return new GetRetailerListQuery(sapCode, shipToCode);
    }
  }

  /**
   * Holds the arguments in two forms: plain fields read by the accessors and marshaller, and
   * valueMap exposed to the runtime.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String sapCode;

    @Nullable
    private final String shipToCode;

    /**
     * LinkedHashMap keeps insertion order, so valueMap iterates sapCode then shipToCode; transient
     * leaves it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String sapCode, @Nullable String shipToCode) {
      this.sapCode = sapCode;
      this.shipToCode = shipToCode;
      // Both keys are put even when their values are null, so the map always has exactly two
      // entries.
      valueMap.put("sapCode", sapCode);
      valueMap.put("shipToCode", shipToCode);
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    @Nullable
    public String shipToCode() {
      return shipToCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the internal map in a read-only view on each call, so callers cannot add or remove
      // entries.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes in the same order as valueMap; a null value is passed to writeString as is.
          writer.writeString("sapCode", sapCode);
          writer.writeString("shipToCode", shipToCode);
        }
      };
    }
  }

  /**
   * Root of the response: a single nullable getRetailerList object.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry for the root field; the argument map ties each field argument to the query
     * variable of the same name through kind Variable, and the true flag marks the field optional,
     * matching the nullable getRetailerList field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getRetailerList", "getRetailerList", new UnmodifiableMapBuilder<String, Object>(2)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
        .put("shipToCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "shipToCode")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final GetRetailerList getRetailerList;

    public Data(@Nullable GetRetailerList getRetailerList) {
      this.getRetailerList = getRetailerList;
    }

    @Nullable
    public GetRetailerList getRetailerList() {
      return this.getRetailerList;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Null-checks the child before calling its marshaller, since the field is nullable and a
          // call on null would throw NullPointerException.
          writer.writeObject($responseFields[0], getRetailerList != null ? getRetailerList.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Builds the text once and caches it in the volatile $toString; two threads may both build
      // it, but they produce the same text, so either result is fine.
      if ($toString == null) {
        $toString = "Data{"
          + "getRetailerList=" + getRetailerList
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
        // Two Data are equal when both children are null or the children are equal.
        return ((this.getRetailerList == null) ? (that.getRetailerList == null) : this.getRetailerList.equals(that.getRetailerList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and cached; $hashCode is written before the volatile flag, so a thread that
      // sees the flag true also sees the stored hash. Example: with a null child, h = 1 * 1000003
      // ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getRetailerList == null) ? 0 : getRetailerList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Caches for toString and hashCode; volatile makes a value written by one thread visible to
     * the others.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Holds one GetRetailerList.Mapper, reused for the nested object on every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetRetailerList.Mapper getRetailerListFieldMapper = new GetRetailerList.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject uses the field described by $responseFields[0] and hands the nested object to
        // the ObjectReader, which delegates to the shared field mapper.
        final GetRetailerList getRetailerList = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetRetailerList>() {
          @Override
          public GetRetailerList read(ResponseReader reader) {
            return getRetailerListFieldMapper.map(reader);
          }
        });
        return new Data(getRetailerList);
      }
    }
  }

  /**
   * Payload of the root field: a required type name, three optional strings and an optional list
   * of RetailerList entries.
   */
  public static class GetRetailerList {
    /**
     * Order matters: marshaller writes and Mapper reads these by index 0 to 4, so reordering or
     * inserting here requires the same change in both; __typename is the only entry flagged false,
     * that is, required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customerCode", "customerCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToCode", "shipToCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("retailerList", "retailerList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    @Nullable
    final String customerCode;

    @Nullable
    final String shipToCode;

    @Nullable
    final List<RetailerList> retailerList;

    public GetRetailerList(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String customerCode, @Nullable String shipToCode, @Nullable List<RetailerList> retailerList) {
      // checkNotNull throws with the given message when the type name is null; every other field
      // accepts null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.customerCode = customerCode;
      this.shipToCode = shipToCode;
      this.retailerList = retailerList;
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
    public String customerCode() {
      return this.customerCode;
    }

    @Nullable
    public String shipToCode() {
      return this.shipToCode;
    }

    @Nullable
    public List<RetailerList> retailerList() {
      return this.retailerList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], customerCode);
          writer.writeString($responseFields[3], shipToCode);
          // Each list item is cast to RetailerList and written through its own marshaller; an item
          // of any other type fails with ClassCastException.
          writer.writeList($responseFields[4], retailerList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((RetailerList) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetRetailerList{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "customerCode=" + customerCode + ", "
          + "shipToCode=" + shipToCode + ", "
          + "retailerList=" + retailerList
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetRetailerList) {
        GetRetailerList that = (GetRetailerList) o;
        // __typename is compared directly because the constructor rejects null; the other fields
        // use null-safe comparison, and the list relies on List.equals, which compares elements in
        // order with RetailerList.equals.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.customerCode == null) ? (that.customerCode == null) : this.customerCode.equals(that.customerCode))
         && ((this.shipToCode == null) ? (that.shipToCode == null) : this.shipToCode.equals(that.shipToCode))
         && ((this.retailerList == null) ? (that.retailerList == null) : this.retailerList.equals(that.retailerList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each round multiplies the running value by 1000003 and XORs in the next field's hash, null
      // counting as 0, so field order affects the result; it uses the same five fields as equals,
      // keeping the two consistent.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (customerCode == null) ? 0 : customerCode.hashCode();
        h *= 1000003;
        h ^= (shipToCode == null) ? 0 : shipToCode.hashCode();
        h *= 1000003;
        h ^= (retailerList == null) ? 0 : retailerList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<GetRetailerList> {
      /**
       * Created once per GetRetailerList.Mapper and reused for every list item.
       */
      final RetailerList.Mapper retailerListFieldMapper = new RetailerList.Mapper();

      @Override
      public GetRetailerList map(ResponseReader reader) {
        // Reads follow the $responseFields index order used by marshaller, so the two stay
        // aligned.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String customerCode = reader.readString($responseFields[2]);
        final String shipToCode = reader.readString($responseFields[3]);
        // readList calls the ListReader once per element; each element is read as an object and
        // mapped by the shared RetailerList.Mapper, so the resulting list keeps the response
        // order.
        final List<RetailerList> retailerList = reader.readList($responseFields[4], new ResponseReader.ListReader<RetailerList>() {
          @Override
          public RetailerList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<RetailerList>() {
              @Override
              public RetailerList read(ResponseReader reader) {
                return retailerListFieldMapper.map(reader);
              }
            });
          }
        });
        // If the reader returned a null __typename, the constructor throws here, so no partly
        // filled object is produced.
        return new GetRetailerList(__typename, responseMessage, customerCode, shipToCode, retailerList);
      }
    }
  }

  /**
   * One retailer entry in the list: a required type name and six optional strings, built with the
   * same conventions as GetRetailerList.
   */
  public static class RetailerList {
    /**
     * Indexes 0 to 6 are used by position in marshaller and Mapper; the names match the inner
     * selection set of QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullName", "fullName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("photoSnap", "photoSnap", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sapCode", "sapCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("clpId", "clpId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("city", "city", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    @Nullable
    final String fullName;

    @Nullable
    final String photoSnap;

    @Nullable
    final String sapCode;

    @Nullable
    final String clpId;

    @Nullable
    final String city;

    public RetailerList(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String fullName, @Nullable String photoSnap, @Nullable String sapCode,
        @Nullable String clpId, @Nullable String city) {
      // Same null rule as GetRetailerList: only __typename is required.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.fullName = fullName;
      this.photoSnap = photoSnap;
      this.sapCode = sapCode;
      this.clpId = clpId;
      this.city = city;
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
    public String fullName() {
      return this.fullName;
    }

    @Nullable
    public String photoSnap() {
      return this.photoSnap;
    }

    @Nullable
    public String sapCode() {
      return this.sapCode;
    }

    @Nullable
    public String clpId() {
      return this.clpId;
    }

    @Nullable
    public String city() {
      return this.city;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Write order mirrors the $responseFields index order.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], fullName);
          writer.writeString($responseFields[3], photoSnap);
          writer.writeString($responseFields[4], sapCode);
          writer.writeString($responseFields[5], clpId);
          writer.writeString($responseFields[6], city);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached like the other types; every field is final, so the fields themselves never change
        // after the text is built.
        $toString = "RetailerList{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "fullName=" + fullName + ", "
          + "photoSnap=" + photoSnap + ", "
          + "sapCode=" + sapCode + ", "
          + "clpId=" + clpId + ", "
          + "city=" + city
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RetailerList) {
        RetailerList that = (RetailerList) o;
        // All seven fields take part, so two entries with the same sapCode but a different city
        // are unequal.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.fullName == null) ? (that.fullName == null) : this.fullName.equals(that.fullName))
         && ((this.photoSnap == null) ? (that.photoSnap == null) : this.photoSnap.equals(that.photoSnap))
         && ((this.sapCode == null) ? (that.sapCode == null) : this.sapCode.equals(that.sapCode))
         && ((this.clpId == null) ? (that.clpId == null) : this.clpId.equals(that.clpId))
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Seven rounds of multiply-and-XOR over the fields equals uses; the first round gives 1 *
      // 1000003 ^ __typename.hashCode(), and each later round folds in one more field, null as 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (fullName == null) ? 0 : fullName.hashCode();
        h *= 1000003;
        h ^= (photoSnap == null) ? 0 : photoSnap.hashCode();
        h *= 1000003;
        h ^= (sapCode == null) ? 0 : sapCode.hashCode();
        h *= 1000003;
        h ^= (clpId == null) ? 0 : clpId.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Stateless: map only reads seven string fields, so one instance can serve every list item.
     */
    public static final class Mapper implements ResponseFieldMapper<RetailerList> {
      @Override
      public RetailerList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String fullName = reader.readString($responseFields[2]);
        final String photoSnap = reader.readString($responseFields[3]);
        final String sapCode = reader.readString($responseFields[4]);
        final String clpId = reader.readString($responseFields[5]);
        final String city = reader.readString($responseFields[6]);
        // Arguments go to the constructor in declaration order; a null __typename makes it throw.
        return new RetailerList(__typename, responseMessage, fullName, photoSnap, sapCode, clpId, city);
      }
    }
  }
}
