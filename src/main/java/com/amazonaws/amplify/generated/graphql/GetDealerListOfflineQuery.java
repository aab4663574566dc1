/*
 * Defines a GraphQL query that takes one optional sapCode argument and turns the reply into
 * immutable value objects. A caller creates the query through the constructor or the Builder, and
 * either way the argument is wrapped in Variables. Variables exposes the argument as a map and
 * also writes it out through an InputFieldMarshaller when the request is sent. On the reply,
 * Data.Mapper reads the single top-level object and hands it to GetDealerListOffline.Mapper, which
 * passes each list element on to RetailerList.Mapper. Each value class keeps a static
 * $responseFields table whose index order is shared by its Mapper for reading and its marshaller
 * for writing, and it caches toString and hashCode after the first call.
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

public final class GetDealerListOfflineQuery implements Query<GetDealerListOfflineQuery.Data, GetDealerListOfflineQuery.Data, GetDealerListOfflineQuery.Variables> {
  /**
   * Query text with a single nullable String variable; every field it selects, including
   * __typename at both levels, has a matching entry in the $responseFields tables below.
   */
  public static final String OPERATION_DEFINITION = "query GetDealerListOffline($sapCode: String) {\n"
      + "  getDealerListOffline(sapCode: $sapCode) {\n"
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
   * Holds the same text as OPERATION_DEFINITION, but this is the copy that queryDocument()
   * returns, so only an edit made here reaches the request that is sent.
   */
  public static final String QUERY_DOCUMENT = "query GetDealerListOffline($sapCode: String) {\n"
      + "  getDealerListOffline(sapCode: $sapCode) {\n"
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
   * One shared anonymous instance, returned by name() for every query object.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetDealerListOffline";
    }
  };

  private final GetDealerListOfflineQuery.Variables variables;

  /**
   * The argument may be null; it is still stored in Variables under its key.
   */
  public GetDealerListOfflineQuery(@Nullable String sapCode) {
    variables = new GetDealerListOfflineQuery.Variables(sapCode);
  }

  @Override
  public String operationId() {
    // A fixed identifier string returned unchanged on every call; nothing here derives it from
    // QUERY_DOCUMENT, so editing the query text leaves it as it is.
    return "74151be976370cc1730a373d5e404143ba1a7896c76a00a35a46891c511b9e26";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetDealerListOfflineQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call creates a new Data.Mapper, and that mapper creates its own nested mappers.
    return new Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    // The parsed type and the wrapped type are both Data, so the parsed value is returned as it
    // is.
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
   * A sapCode that is never set stays null, so build() with no setter call gives the same query as
   * new GetDealerListOfflineQuery(null).
   */
  public static final class Builder {
    private @Nullable String sapCode;

    Builder() {
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public GetDealerListOfflineQuery build() {
      return new GetDealerListOfflineQuery(sapCode);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nullable String sapCode;

    /**
     * Transient, insertion-ordered map that holds exactly one key, "sapCode", even when its value
     * is null, so valueMap() always has size one.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String sapCode) {
      this.sapCode = sapCode;
      this.valueMap.put("sapCode", sapCode);
    }

    public @Nullable String sapCode() {
      return sapCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the internal map: callers cannot add or remove entries through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the value under the name the query declares as $sapCode; a null value is passed
          // to the writer as is.
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single entry for the top-level field. Its argument map binds the sapCode argument to the
     * query variable of the same name through a kind/variableName pair rather than a literal
     * value, and the true marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getDealerListOffline", "getDealerListOffline", new UnmodifiableMapBuilder<String, Object>(1)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable GetDealerListOffline getDealerListOffline;

    /**
     * Lazily filled caches, declared volatile so a value written by one thread is visible to
     * others. Two threads may both compute a value, but because every field is final they store
     * the same result.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetDealerListOffline getDealerListOffline) {
      this.getDealerListOffline = getDealerListOffline;
    }

    public @Nullable GetDealerListOffline getDealerListOffline() {
      return this.getDealerListOffline;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the nested object is null, a null marshaller is passed, so the field is written
          // with no object content.
          writer.writeObject($responseFields[0], getDealerListOffline != null ? getDealerListOffline.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once on the first call; the fields are final, so the cached text never goes stale.
      if ($toString == null) {
        $toString = "Data{"
          + "getDealerListOffline=" + getDealerListOffline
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
        // Two Data instances are equal when both nested objects are null or when the nested
        // objects are equal.
        return ((this.getDealerListOffline == null) ? (that.getDealerListOffline == null) : this.getDealerListOffline.equals(that.getDealerListOffline));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The separate flag, not a $hashCode of zero, marks the cache as filled, so a hash that
      // works out to 0 is still stored. With a null nested object, h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getDealerListOffline == null) ? 0 : getDealerListOffline.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused by every map call.
       */
      final GetDealerListOffline.Mapper getDealerListOfflineFieldMapper = new GetDealerListOffline.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The inner reader only delegates to the shared nested mapper; whatever readObject
        // returns, including null, goes straight into Data, whose field is nullable.
        final GetDealerListOffline getDealerListOffline = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetDealerListOffline>() {
          @Override
          public GetDealerListOffline read(ResponseReader reader) {
            return getDealerListOfflineFieldMapper.map(reader);
          }
        });
        return new Data(getDealerListOffline);
      }
    }
  }

  public static class GetDealerListOffline {
    /**
     * Array positions 0 to 4 are the indices the marshaller and Mapper use, so inserting an entry
     * means shifting both. Only __typename is marked non-nullable (false).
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

    final @Nullable String responseMessage;

    final @Nullable String customerCode;

    final @Nullable String shipToCode;

    final @Nullable List<RetailerList> retailerList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetDealerListOffline(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String customerCode, @Nullable String shipToCode,
        @Nullable List<RetailerList> retailerList) {
      // A null __typename is rejected at construction with the given message, while every other
      // field accepts null.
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

    public @Nullable List<RetailerList> retailerList() {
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
          // Each element is cast to RetailerList and written through its own marshaller; an
          // element of any other type would throw ClassCastException here.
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
        $toString = "GetDealerListOffline{"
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
      if (o instanceof GetDealerListOffline) {
        GetDealerListOffline that = (GetDealerListOffline) o;
        // __typename is compared directly because the constructor guarantees it is non-null.
        // retailerList uses List.equals, which compares elements in order.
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
        int h = 1;
        // Each field, in declaration order, is combined by multiplying by 1000003 and then XOR-ing
        // its hash, with null counting as 0. With hash t for __typename and all other fields null,
        // the result is (1000003 ^ t) multiplied by 1000003 four more times, wrapping on int
        // overflow.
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

    public static final class Mapper implements ResponseFieldMapper<GetDealerListOffline> {
      /**
       * One retailer mapper per GetDealerListOffline.Mapper, shared by every list element it
       * reads.
       */
      final RetailerList.Mapper retailerListFieldMapper = new RetailerList.Mapper();

      @Override
      public GetDealerListOffline map(ResponseReader reader) {
        // Reads follow the same index order as $responseFields; if the reader yields a null
        // __typename, the constructor's check rejects it.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String customerCode = reader.readString($responseFields[2]);
        final String shipToCode = reader.readString($responseFields[3]);
        // Each list item is read as an object and mapped by the shared retailerListFieldMapper;
        // the resulting list may itself be null, which the constructor accepts.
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
        return new GetDealerListOffline(__typename, responseMessage, customerCode, shipToCode, retailerList);
      }
    }
  }

  public static class RetailerList {
    /**
     * Seven entries whose positions 0 to 6 match the marshaller and the Mapper. This sapCode is a
     * field in the reply and is separate from the query variable of the same name.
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

    final @Nullable String responseMessage;

    final @Nullable String fullName;

    final @Nullable String photoSnap;

    final @Nullable String sapCode;

    final @Nullable String clpId;

    final @Nullable String city;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public RetailerList(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String fullName, @Nullable String photoSnap, @Nullable String sapCode,
        @Nullable String clpId, @Nullable String city) {
      // Same non-null rule as GetDealerListOffline: only __typename must be present.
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
          // Writes the fields in table order so that the positions line up with Mapper.map.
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
        // Field-by-field comparison in which two nulls count as equal; __typename is compared
        // directly because it can never be null.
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
        int h = 1;
        // Same multiply-then-XOR scheme as GetDealerListOffline, applied over the seven fields in
        // declaration order.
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

    public static final class Mapper implements ResponseFieldMapper<RetailerList> {
      @Override
      public RetailerList map(ResponseReader reader) {
        // Reads each scalar by its table index; changing the order of $responseFields without
        // changing these indices would put values into the wrong constructor arguments.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String fullName = reader.readString($responseFields[2]);
        final String photoSnap = reader.readString($responseFields[3]);
        final String sapCode = reader.readString($responseFields[4]);
        final String clpId = reader.readString($responseFields[5]);
        final String city = reader.readString($responseFields[6]);
        return new RetailerList(__typename, responseMessage, fullName, photoSnap, sapCode, clpId, city);
      }
    }
  }
}
