/*
 * Turns one nullable sapCode argument into a GraphQL query request and parses the JSON reply into
 * immutable objects nested three deep: Data, GetRetailersDealerListOffline, RetailerList, then
 * ShipToCode. The query object hands the Apollo client its text, variables and root mapper. Each
 * nested class keeps a $responseFields table that its Mapper reads from and its marshaller writes
 * back in the same index order. Each level has its own Mapper, and each Mapper holds the next
 * level's Mapper. Every value class caches its toString and hashCode once, which is valid because
 * all its fields are final.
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
 * Uses Data as both the parsed type and the wrapped result type, which is why wrapData can return
 * its input unchanged.
 */
public final class GetRetailersDealerListOfflineQuery implements Query<GetRetailersDealerListOfflineQuery.Data, GetRetailersDealerListOfflineQuery.Data, GetRetailersDealerListOfflineQuery.Variables> {
  /**
   * Query text sent to the server. Each selection here must line up with a $responseFields entry
   * in the class for that level. Every level selects __typename, and the value classes require it
   * to be non-null, so dropping it from the text would make parsing fail.
   */
  public static final String OPERATION_DEFINITION = "query GetRetailersDealerListOffline($sapCode: String) {\n"
      + "  getRetailersDealerListOffline(sapCode: $sapCode) {\n"
      + "    __typename\n"
      + "    responseMessage\n"
      + "    customerCode\n"
      + "    retailerList {\n"
      + "      __typename\n"
      + "      fullName\n"
      + "      photoSnap\n"
      + "      sapCode\n"
      + "      clpId\n"
      + "      city\n"
      + "      userType\n"
      + "      shipToCode {\n"
      + "        __typename\n"
      + "        customerCode\n"
      + "        shipToCode\n"
      + "        shipToName\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Same as the definition because the text uses no fragments that would need to be appended.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared anonymous instance, so every query object reports the same name without allocating
   * a new one.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetRetailersDealerListOffline";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same object for
   * the life of the query.
   */
  private final GetRetailersDealerListOfflineQuery.Variables variables;

  /**
   * A null sapCode is accepted and passed on as a null variable value.
   */
  public GetRetailersDealerListOfflineQuery(@Nullable String sapCode) {
    variables = new GetRetailersDealerListOfflineQuery.Variables(sapCode);
  }

  @Override
  public String operationId() {
    // Constant identifier for the operation; it is not computed from the query text here, so
    // editing the text does not change it.
    return "71be1afb0aa5ebc8940ac52a81ab27981ad42993c7db48344e93d6e614b47abf";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetRetailersDealerListOfflineQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetRetailersDealerListOfflineQuery.Data> responseFieldMapper() {
    // Entry point for parsing: the client calls the returned mapper on the root reader, and it
    // delegates down through the nested mappers.
    return new GetRetailersDealerListOfflineQuery.Data.Mapper();
  }

  @Override
  public GetRetailersDealerListOfflineQuery.Data wrapData(GetRetailersDealerListOfflineQuery.Data data) {
    // No conversion is needed because the parsed and wrapped types are both Data.
    return data;
  }

  /**
   * Alternative to the constructor; a builder whose sapCode is never set builds a query with a
   * null sapCode.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Builder {
    @Nullable
    private String sapCode;

    /**
     * Package-private, so outside code obtains a builder only through builder().
     */
    Builder() {
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    /**
     * Each call builds a new query from the current sapCode, so one builder can produce several
     * queries.
     */
    public GetRetailersDealerListOfflineQuery build() {
      return new GetRetailersDealerListOfflineQuery(sapCode);
    }
  }

  /**
   * Holds the single query variable in two forms: a map for valueMap() and a marshaller that
   * writes it into the request.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps keys in insertion order and accepts null values; transient keeps the map
     * out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nullable
    private final String sapCode;

    Variables(@Nullable String sapCode) {
      this.sapCode = sapCode;
      // The key is stored even when sapCode is null, so valueMap() always contains a sapCode
      // entry.
      this.valueMap.put("sapCode", sapCode);
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the live map rather than a copy; callers get
      // UnsupportedOperationException if they try to change it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the field under the same name that the query text declares as $sapCode.
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  /**
   * Root of the reply. It holds the one top-level field, which stays null when the server returns
   * no object for it.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry, marked optional by the true flag. Its argument map tells the reader that the
     * field's sapCode argument takes the value of the sapCode variable, matching the query text.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getRetailersDealerListOffline", "getRetailersDealerListOffline", new UnmodifiableMapBuilder<String, Object>(1)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final GetRetailersDealerListOffline getRetailersDealerListOffline;

    public Data(@Nullable GetRetailersDealerListOffline getRetailersDealerListOffline) {
      this.getRetailersDealerListOffline = getRetailersDealerListOffline;
    }

    @Nullable
    public GetRetailersDealerListOffline getRetailersDealerListOffline() {
      return this.getRetailersDealerListOffline;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing object is written with a null marshaller rather than being skipped, so the
          // field still appears in the output.
          writer.writeObject($responseFields[0], getRetailersDealerListOffline != null ? getRetailersDealerListOffline.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards; the fields are final, so the cached text
      // cannot go stale.
      if (this.$toString == null) {
        this.$toString = "Data{"
          + "getRetailersDealerListOffline=" + getRetailersDealerListOffline
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both fields are null or their nested objects are equal.
        return ((this.getRetailersDealerListOffline == null) ? (that.getRetailersDealerListOffline == null) : this.getRetailersDealerListOffline.equals(that.getRetailersDealerListOffline));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then cached. With a null field: h = 1, times 1000003 gives 1000003, and
      // XOR with 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getRetailersDealerListOffline == null) ? 0 : getRetailersDealerListOffline.hashCode();
        // The hash is stored before the flag is set. Because both fields are volatile, a thread
        // that sees the flag as true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Cache for toString. Two threads may each build the string, but they build equal text.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every map call, instead of creating a mapper
       * for each reply.
       */
      final GetRetailersDealerListOffline.Mapper getRetailersDealerListOfflineFieldMapper = new GetRetailersDealerListOffline.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Gives the nested reader to the child mapper. The result is null when the reader yields
        // no object for this optional field.
        final GetRetailersDealerListOffline getRetailersDealerListOffline = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetRetailersDealerListOffline>() {
          @Override
          public GetRetailersDealerListOffline read(ResponseReader reader) {
            return getRetailersDealerListOfflineFieldMapper.map(reader);
          }
        });

        return new Data(getRetailersDealerListOffline);
      }
    }
  }

  public static class GetRetailersDealerListOffline {
    /**
     * Index order here is the order the marshaller writes and the Mapper reads. Only __typename is
     * non-optional, and retailerList is read as a list of objects.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customerCode", "customerCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("retailerList", "retailerList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    @Nullable
    final String customerCode;

    @Nullable
    final List<RetailerList> retailerList;

    public GetRetailersDealerListOffline(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String customerCode, @Nullable List<RetailerList> retailerList) {
      // Rejects a null typename with the given message, so a reply that lacks __typename fails at
      // construction rather than later.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.customerCode = customerCode;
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
          // Each list item is cast to RetailerList, so the list may hold only RetailerList values;
          // a null list is passed to the writer as is.
          writer.writeList($responseFields[3], retailerList, new ResponseWriter.ListWriter() {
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
      // Also shows the list's contents, because List.toString calls toString on each RetailerList
      // and those calls fill their own caches.
      if (this.$toString == null) {
        this.$toString = "GetRetailersDealerListOffline{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "customerCode=" + customerCode + ", "
          + "retailerList=" + retailerList
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetRetailersDealerListOffline) {
        GetRetailersDealerListOffline that = (GetRetailersDealerListOffline) o;
        // typename is compared directly because it is never null; the other fields compare equal
        // only when both are null or equal. The lists compare element by element in order.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.customerCode == null) ? (that.customerCode == null) : this.customerCode.equals(that.customerCode))
         && ((this.retailerList == null) ? (that.retailerList == null) : this.retailerList.equals(that.retailerList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, with 0 for a
      // null field; int overflow simply wraps. For example, with all optional fields null, h =
      // 1000003 times (1000003 XOR typename hash), then multiplied three more times with XOR 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (customerCode == null) ? 0 : customerCode.hashCode();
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

    public static final class Mapper implements ResponseFieldMapper<GetRetailersDealerListOffline> {
      /**
       * One RetailerList mapper shared across all items of every list this mapper reads.
       */
      final RetailerList.Mapper retailerListFieldMapper = new RetailerList.Mapper();

      @Override
      public GetRetailersDealerListOffline map(ResponseReader reader) {
        // Reads follow the $responseFields indexes 0 to 3; the constructor then enforces that
        // __typename is present.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String customerCode = reader.readString($responseFields[2]);
        // Two levels of callback: the list reader hands each item reader an object reader, and
        // that object reader hands each item to the shared RetailerList mapper.
        final List<RetailerList> retailerList = reader.readList($responseFields[3], new ResponseReader.ListReader<RetailerList>() {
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
        // The list is stored as returned by the reader; it is not copied here.
        return new GetRetailersDealerListOffline(__typename, responseMessage, customerCode, retailerList);
      }
    }
  }

  public static class RetailerList {
    /**
     * Seven string fields, then the shipToCode list at index 7. The same indexes are used in
     * marshal and map, so reordering here means changing both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullName", "fullName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("photoSnap", "photoSnap", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sapCode", "sapCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("clpId", "clpId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userType", "userType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("shipToCode", "shipToCode", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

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

    @Nullable
    final String userType;

    @Nullable
    final List<ShipToCode> shipToCode;

    public RetailerList(@Nonnull String __typename, @Nullable String fullName, @Nullable String photoSnap,
        @Nullable String sapCode, @Nullable String clpId, @Nullable String city,
        @Nullable String userType, @Nullable List<ShipToCode> shipToCode) {
      // Same typename rule as the parent: the only constructor argument that may not be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fullName = fullName;
      this.photoSnap = photoSnap;
      this.sapCode = sapCode;
      this.clpId = clpId;
      this.city = city;
      this.userType = userType;
      this.shipToCode = shipToCode;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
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

    @Nullable
    public String userType() {
      return this.userType;
    }

    @Nullable
    public List<ShipToCode> shipToCode() {
      return this.shipToCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], fullName);
          writer.writeString($responseFields[2], photoSnap);
          writer.writeString($responseFields[3], sapCode);
          writer.writeString($responseFields[4], clpId);
          writer.writeString($responseFields[5], city);
          writer.writeString($responseFields[6], userType);
          // Items are cast to ShipToCode, and each writes itself through its own marshaller.
          writer.writeList($responseFields[7], shipToCode, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((ShipToCode) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        // The shipToCode list's text includes each ShipToCode's cached toString.
        this.$toString = "RetailerList{"
          + "__typename=" + __typename + ", "
          + "fullName=" + fullName + ", "
          + "photoSnap=" + photoSnap + ", "
          + "sapCode=" + sapCode + ", "
          + "clpId=" + clpId + ", "
          + "city=" + city + ", "
          + "userType=" + userType + ", "
          + "shipToCode=" + shipToCode
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RetailerList) {
        RetailerList that = (RetailerList) o;
        // Compares all eight fields in declaration order and stops at the first difference; a null
        // list equals only another null list.
        return this.__typename.equals(that.__typename)
         && ((this.fullName == null) ? (that.fullName == null) : this.fullName.equals(that.fullName))
         && ((this.photoSnap == null) ? (that.photoSnap == null) : this.photoSnap.equals(that.photoSnap))
         && ((this.sapCode == null) ? (that.sapCode == null) : this.sapCode.equals(that.sapCode))
         && ((this.clpId == null) ? (that.clpId == null) : this.clpId.equals(that.clpId))
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
         && ((this.userType == null) ? (that.userType == null) : this.userType.equals(that.userType))
         && ((this.shipToCode == null) ? (that.shipToCode == null) : this.shipToCode.equals(that.shipToCode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same 1000003 multiply-then-XOR chain, applied to eight fields. Because of the XOR,
      // swapping the values of two fields generally changes the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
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
        h *= 1000003;
        h ^= (userType == null) ? 0 : userType.hashCode();
        h *= 1000003;
        h ^= (shipToCode == null) ? 0 : shipToCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<RetailerList> {
      /**
       * Leaf mapper, created once per RetailerList mapper and reused for every ship-to item.
       */
      final ShipToCode.Mapper shipToCodeFieldMapper = new ShipToCode.Mapper();

      @Override
      public RetailerList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String fullName = reader.readString($responseFields[1]);
        final String photoSnap = reader.readString($responseFields[2]);
        final String sapCode = reader.readString($responseFields[3]);
        final String clpId = reader.readString($responseFields[4]);
        final String city = reader.readString($responseFields[5]);
        final String userType = reader.readString($responseFields[6]);
        // Same nested list pattern as retailerList, one level deeper; items are built by the
        // shared ShipToCode mapper.
        final List<ShipToCode> shipToCode = reader.readList($responseFields[7], new ResponseReader.ListReader<ShipToCode>() {
          @Override
          public ShipToCode read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ShipToCode>() {
              @Override
              public ShipToCode read(ResponseReader reader) {
                return shipToCodeFieldMapper.map(reader);
              }
            });
          }
        });
        // Argument order must match the constructor's parameter order, because most of these
        // arguments are strings and a swap would still compile.
        return new RetailerList(__typename, fullName, photoSnap, sapCode, clpId, city, userType, shipToCode);
      }
    }
  }

  public static class ShipToCode {
    /**
     * Deepest level of the reply: four strings and no nested objects, so its Mapper needs no child
     * mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customerCode", "customerCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToCode", "shipToCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToName", "shipToName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String customerCode;

    @Nullable
    final String shipToCode;

    @Nullable
    final String shipToName;

    public ShipToCode(@Nonnull String __typename, @Nullable String customerCode,
        @Nullable String shipToCode, @Nullable String shipToName) {
      // A null typename fails here, which stops the whole parse of the reply.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.customerCode = customerCode;
      this.shipToCode = shipToCode;
      this.shipToName = shipToName;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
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
    public String shipToName() {
      return this.shipToName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in $responseFields order, the same order the Mapper below reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], customerCode);
          writer.writeString($responseFields[2], shipToCode);
          writer.writeString($responseFields[3], shipToName);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "ShipToCode{"
          + "__typename=" + __typename + ", "
          + "customerCode=" + customerCode + ", "
          + "shipToCode=" + shipToCode + ", "
          + "shipToName=" + shipToName
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShipToCode) {
        ShipToCode that = (ShipToCode) o;
        // typename is compared directly because the constructor guarantees it is not null; the
        // three optional strings use null-equals-null comparisons.
        return this.__typename.equals(that.__typename)
         && ((this.customerCode == null) ? (that.customerCode == null) : this.customerCode.equals(that.customerCode))
         && ((this.shipToCode == null) ? (that.shipToCode == null) : this.shipToCode.equals(that.shipToCode))
         && ((this.shipToName == null) ? (that.shipToName == null) : this.shipToName.equals(that.shipToName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with only typename set: h = (1000003 XOR typename hash), then multiplied by
      // 1000003 three more times, with XOR 0 each time for the null fields.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (customerCode == null) ? 0 : customerCode.hashCode();
        h *= 1000003;
        h ^= (shipToCode == null) ? 0 : shipToCode.hashCode();
        h *= 1000003;
        h ^= (shipToName == null) ? 0 : shipToName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<ShipToCode> {
      @Override
      public ShipToCode map(ResponseReader reader) {
        // Reads by index; the values go to the constructor in the same order as its parameters.
        final String __typename = reader.readString($responseFields[0]);
        final String customerCode = reader.readString($responseFields[1]);
        final String shipToCode = reader.readString($responseFields[2]);
        final String shipToName = reader.readString($responseFields[3]);
        return new ShipToCode(__typename, customerCode, shipToCode, shipToName);
      }
    }
  }
}
