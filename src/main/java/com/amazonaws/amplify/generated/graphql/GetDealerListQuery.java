/*
 * Represents one GraphQL query, getDealerList, for the Apollo client and maps its JSON result into
 * immutable Java objects. The query carries the operation text, the operation name and an id, plus
 * a Variables object that holds two nullable strings and writes them as input fields. Data.Mapper
 * reads the response top-down. It hands the getDealerList object to GetDealerList.Mapper, which
 * hands each element of retailerList to RetailerList.Mapper. Each model class also has a
 * marshaller that writes its fields back in the same order, and it caches its toString and
 * hashCode results after the first call.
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

public final class GetDealerListQuery implements Query<GetDealerListQuery.Data, GetDealerListQuery.Data, GetDealerListQuery.Variables> {
  /**
   * Text sent to the server. The fields selected at each level must stay in step with the
   * $responseFields arrays of Data, GetDealerList and RetailerList, because the mappers read and
   * the marshallers write by array index in that order.
   */
  public static final String OPERATION_DEFINITION = "query GetDealerList($sapCode: String, $depoCode: String) {\n"
      + "  getDealerList(sapCode: $sapCode, depoCode: $depoCode) {\n"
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
   * The document is just the operation definition, with nothing appended, so queryDocument()
   * returns the exact text above.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance serves every query object, so name() always returns the same object with
   * the fixed name.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetDealerList";
    }
  };

  /**
   * Set once in the constructor, so a query object's variables never change after it is built.
   */
  private final GetDealerListQuery.Variables variables;

  /**
   * Either argument may be null. Variables still records both keys, so a null becomes an explicit
   * null value rather than a missing key.
   */
  public GetDealerListQuery(@Nullable String sapCode, @Nullable String depoCode) {
    this.variables = new GetDealerListQuery.Variables(sapCode, depoCode);
  }

  @Override
  public String operationId() {
    // A fixed identifier, the same for every instance whatever its variable values.
    return "3a7576df121084f5993e6056917c869c4ab224b5a768e5a20c39a9b7afecf865";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetDealerListQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetDealerListQuery.Data> responseFieldMapper() {
    // Each call builds a new mapper chain. The mappers keep only references to their nested
    // mappers and no per-response state.
    return new GetDealerListQuery.Data.Mapper();
  }

  @Override
  public GetDealerListQuery.Data wrapData(GetDealerListQuery.Data data) {
    // Data serves as both the raw and the wrapped type parameter, so no conversion is needed and
    // the same object passes through.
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
   * Fluent alternative to the constructor. Any field left unset stays null, which is the same as
   * passing null directly.
   */
  public static final class Builder {
    @Nullable
    private String sapCode;

    @Nullable
    private String depoCode;

    /**
     * Package-private, so outside callers obtain a builder through GetDealerListQuery.builder().
     */
    Builder() {
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public Builder depoCode(@Nullable String depoCode) {
      this.depoCode = depoCode;
      return this;
    }

    /**
     * Can be called repeatedly. Each call returns a new query that captures the builder's values
     * at that moment.
     */
    public GetDealerListQuery build() {
      return new GetDealerListQuery(sapCode, depoCode);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * The LinkedHashMap keeps insertion order, so valueMap() lists sapCode before depoCode. The
     * map is transient and is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nullable
    private final String sapCode;

    @Nullable
    private final String depoCode;

    Variables(@Nullable String sapCode, @Nullable String depoCode) {
      this.sapCode = sapCode;
      this.depoCode = depoCode;
      // Both keys are put even when their values are null, so the map always has exactly these two
      // entries.
      this.valueMap.put("sapCode", sapCode);
      this.valueMap.put("depoCode", depoCode);
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    @Nullable
    public String depoCode() {
      return depoCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The fields are written in the same order as the valueMap entries, using the names
          // declared in the query text.
          writer.writeString("sapCode", GetDealerListQuery.Variables.this.sapCode);
          writer.writeString("depoCode", GetDealerListQuery.Variables.this.depoCode);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Only one top-level field is read. Its argument map binds the sapCode and depoCode arguments
     * to the variables of the same names. The true flag marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getDealerList", "getDealerList", new UnmodifiableMapBuilder<String, Object>(2)
      .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "sapCode")
      .build())
      .put("depoCode", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "depoCode")
      .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final GetDealerListQuery.GetDealerList getDealerList;

    /**
     * Lazy caches. They are volatile so a value written by one thread is seen by others. Two
     * threads racing may both compute it, but the fields are final, so both get the same result.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is kept because 0 can be a real hash value and cannot mean "not yet
     * computed".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetDealerListQuery.GetDealerList getDealerList) {
      this.getDealerList = getDealerList;
    }

    public @Nullable GetDealerListQuery.GetDealerList getDealerList() {
      return this.getDealerList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When getDealerList is null, a null marshaller is passed so the writer records the
          // field as null.
          writer.writeObject($responseFields[0], getDealerList != null ? getDealerList.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built on the first call only. Later calls return the cached value, which
      // stays accurate because every field is final.
      if ($toString == null) {
        $toString = "Data{"
          + "getDealerList=" + getDealerList
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetDealerListQuery.Data) {
        GetDealerListQuery.Data that = (GetDealerListQuery.Data) o;
        // Null-safe comparison: two Data objects whose getDealerList are both null are equal.
        return ((this.getDealerList == null) ? (that.getDealerList == null) : this.getDealerList.equals(that.getDealerList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: if getDealerList is null, h = 1 * 1000003 ^ 0 = 1000003. That value is
      // stored and returned on every later call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getDealerList == null) ? 0 : getDealerList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetDealerListQuery.Data> {
      /**
       * A single nested mapper is created per Data.Mapper and reused for every map call.
       */
      final GetDealerListQuery.GetDealerList.Mapper getDealerListFieldMapper = new GetDealerListQuery.GetDealerList.Mapper();

      @Override
      public GetDealerListQuery.Data map(ResponseReader reader) {
        // The ObjectReader callback receives a reader for the getDealerList object and delegates
        // parsing to the nested mapper.
        final GetDealerListQuery.GetDealerList getDealerList = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetDealerListQuery.GetDealerList>() {
          @Override
          public GetDealerListQuery.GetDealerList read(ResponseReader reader) {
            return getDealerListFieldMapper.map(reader);
          }
        });
        return new GetDealerListQuery.Data(getDealerList);
      }
    }
  }

  public static class GetDealerList {
    /**
     * Order matters: index 0 to 4 is used by both the marshaller and the Mapper. The false flag
     * makes __typename the only non-nullable field; the other four accept null.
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
    final List<GetDealerListQuery.RetailerList> retailerList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetDealerList(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String customerCode, @Nullable String shipToCode,
        @Nullable List<GetDealerListQuery.RetailerList> retailerList) {
      // A null __typename is rejected here with the given message. This is why equals and hashCode
      // can call methods on it without null checks.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.customerCode = customerCode;
      this.shipToCode = shipToCode;
      this.retailerList = retailerList;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable String customerCode() {
      return this.customerCode;
    }

    public @Nullable String shipToCode() {
      return this.shipToCode;
    }

    public @Nullable List<GetDealerListQuery.RetailerList> retailerList() {
      return this.retailerList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Fields are written in $responseFields index order, matching the order the Mapper reads
          // them.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], customerCode);
          writer.writeString($responseFields[3], shipToCode);
          // Every list element is cast to RetailerList, so the list must contain only that type.
          // Each element writes itself through its own marshaller.
          writer.writeList($responseFields[4], retailerList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((GetDealerListQuery.RetailerList) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetDealerList{"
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
      if (o instanceof GetDealerListQuery.GetDealerList) {
        GetDealerListQuery.GetDealerList that = (GetDealerListQuery.GetDealerList) o;
        // Equality requires the same typename and null-safe equality of the four nullable fields.
        // The list comparison relies on List.equals, which compares elements in order.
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
      if (!$hashCodeMemoized) {
        // Each field is mixed in by multiplying by 1000003 and then XORing its hash, with null
        // counted as 0. Swapping two fields' values therefore usually changes the result.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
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

    /**
     * Holds one RetailerList mapper, which it reuses for every element of every list it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<GetDealerListQuery.GetDealerList> {
      final GetDealerListQuery.RetailerList.Mapper retailerListFieldMapper = new GetDealerListQuery.RetailerList.Mapper();

      @Override
      public GetDealerListQuery.GetDealerList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String customerCode = reader.readString($responseFields[2]);
        final String shipToCode = reader.readString($responseFields[3]);
        // For each list item, the item reader opens an object reader and passes it to the
        // RetailerList mapper, giving one RetailerList per JSON element.
        final List<GetDealerListQuery.RetailerList> retailerList = reader.readList($responseFields[4], new ResponseReader.ListReader<GetDealerListQuery.RetailerList>() {
          @Override
          public GetDealerListQuery.RetailerList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetDealerListQuery.RetailerList>() {
              @Override
              public GetDealerListQuery.RetailerList read(ResponseReader reader) {
                return retailerListFieldMapper.map(reader);
              }
            });
          }
        });
        // If the response lacks __typename, the constructor throws instead of returning an object.
        return new GetDealerListQuery.GetDealerList(__typename, responseMessage, customerCode, shipToCode, retailerList);
      }
    }
  }

  public static class RetailerList {
    /**
     * Seven string fields, in the same order as the retailerList selection in the query text. Only
     * __typename is non-nullable.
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

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public RetailerList(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String fullName, @Nullable String photoSnap, @Nullable String sapCode,
        @Nullable String clpId, @Nullable String city) {
      // Same non-null guard as GetDealerList: a missing __typename stops construction.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.fullName = fullName;
      this.photoSnap = photoSnap;
      this.sapCode = sapCode;
      this.clpId = clpId;
      this.city = city;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable String fullName() {
      return this.fullName;
    }

    public @Nullable String photoSnap() {
      return this.photoSnap;
    }

    public @Nullable String sapCode() {
      return this.sapCode;
    }

    public @Nullable String clpId() {
      return this.clpId;
    }

    public @Nullable String city() {
      return this.city;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes all seven fields by index, in the order of $responseFields and of the query's
          // selection set.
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
        // Cached like the other toString methods. It includes every field, with nulls printed as
        // "null".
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
      if (o instanceof GetDealerListQuery.RetailerList) {
        GetDealerListQuery.RetailerList that = (GetDealerListQuery.RetailerList) o;
        // __typename is compared directly because the constructor guarantees it is non-null. The
        // remaining six fields use null-safe equals.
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
      if (!$hashCodeMemoized) {
        // The same multiply-then-XOR scheme as GetDealerList, applied across seven fields. Worked
        // example: if every nullable field is null, each of the six later steps multiplies by
        // 1000003 and XORs 0.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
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

    public static final class Mapper implements ResponseFieldMapper<GetDealerListQuery.RetailerList> {
      @Override
      public GetDealerListQuery.RetailerList map(ResponseReader reader) {
        // Reads by index in the same order the marshaller writes. A mismatch with $responseFields
        // would put values into the wrong fields.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String fullName = reader.readString($responseFields[2]);
        final String photoSnap = reader.readString($responseFields[3]);
        final String sapCode = reader.readString($responseFields[4]);
        final String clpId = reader.readString($responseFields[5]);
        final String city = reader.readString($responseFields[6]);
        // Construction fails here if the element lacks __typename, which aborts mapping of the
        // whole list.
        return new GetDealerListQuery.RetailerList(__typename, responseMessage, fullName, photoSnap, sapCode, clpId, city);
      }
    }
  }
}
