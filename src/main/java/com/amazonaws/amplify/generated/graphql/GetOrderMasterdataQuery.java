/*
 * Defines a GraphQL query that fetches order master data for two optional string arguments and
 * turns the response into value objects with final fields. A caller creates the query with the
 * constructor or the Builder, which stores both arguments in a Variables instance; the Apollo
 * runtime then sends queryDocument() and writes the variable values through Variables' marshaller.
 * When the response arrives, Data.Mapper reads the top-level object and hands it to
 * GetOrderMasterdata.Mapper, which reads a message and three nullable lists, mapping each item
 * with the ShipToDetatilsList, ProductList or DeliveryTimeList mapper. Every value class also has
 * a marshaller that writes its fields back in the same index order the mapper reads them, and
 * caches its toString and hashCode results in volatile fields.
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
 * The type arguments are Data for both the parsed and the wrapped result and Variables for input;
 * because the first two are the same type, wrapData can return its argument unchanged.
 */
public final class GetOrderMasterdataQuery implements Query<GetOrderMasterdataQuery.Data, GetOrderMasterdataQuery.Data, GetOrderMasterdataQuery.Variables> {
  /**
   * Each field selected here must have an entry with the same response name in the $responseFields
   * array of the class that reads it, or the reader will not find the value. Neither variable is
   * declared with "!", so the server accepts null for both.
   */
  public static final String OPERATION_DEFINITION = "query GetOrderMasterdata($locationCode: String, $sapCode: String) {\n"
      + "  getOrderMasterdata(locationCode: $locationCode, sapCode: $sapCode) {\n"
      + "    __typename\n"
      + "    responseMessage\n"
      + "    shipToDetatilsList {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      shipToCode\n"
      + "      shipToName\n"
      + "    }\n"
      + "    productList {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      productCode\n"
      + "      productName\n"
      + "      productAlias\n"
      + "    }\n"
      + "    deliveryTimeList {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      devlieryWindowCode\n"
      + "      deliveryWindowDescription\n"
      + "      startTime\n"
      + "      endTime\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Holds the same text as OPERATION_DEFINITION, because the query appends no fragment
   * definitions.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance serves every query, so name() returns the same object on each call.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetOrderMasterdata";
    }
  };

  /**
   * Set once in the constructor and never replaced, so a built query's arguments cannot change.
   */
  private final GetOrderMasterdataQuery.Variables variables;

  /**
   * Neither argument is checked; a null is stored in Variables as given and sent as null.
   */
  public GetOrderMasterdataQuery(@Nullable String locationCode, @Nullable String sapCode) {
    variables = new GetOrderMasterdataQuery.Variables(locationCode, sapCode);
  }

  @Override
  public String operationId() {
    // The same constant is returned for every instance, whatever the variable values, so it
    // identifies the query text rather than a particular call.
    return "8a006c4b756b36945de73d1422981ded7c2ab8cfb86e4daeb3e78dbedafc856c";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetOrderMasterdataQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetOrderMasterdataQuery.Data> responseFieldMapper() {
    // Builds a new mapper on each call; the mapper keeps only child mappers and no per-response
    // state.
    return new GetOrderMasterdataQuery.Data.Mapper();
  }

  @Override
  public GetOrderMasterdataQuery.Data wrapData(GetOrderMasterdataQuery.Data data) {
    // No conversion is needed because the wrapped type and the parsed type are both Data.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static GetOrderMasterdataQuery.Builder builder() {
    // Gives an alternative to the constructor when only one argument is set; any argument left
    // unset stays null.
    return new GetOrderMasterdataQuery.Builder();
  }

  /**
   * Mutable and unsynchronized; each setter returns this builder so calls chain. For example,
   * builder().sapCode("X").build() gives a query whose locationCode is null.
   */
  public static final class Builder {
    private @Nullable String locationCode;

    private @Nullable String sapCode;

    /**
     * Package-private, so code outside this package can obtain a builder only through builder().
     */
    Builder() {
    }

    public Builder locationCode(@Nullable String locationCode) {
      this.locationCode = locationCode;
      return this;
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    /**
     * Creates a new query from the current field values on each call. One builder can therefore
     * produce several queries, and later setter calls leave the queries already built unchanged.
     */
    public GetOrderMasterdataQuery build() {
      return new GetOrderMasterdataQuery(locationCode, sapCode);
    }
  }

  /**
   * Keeps each argument twice: once in a typed field for the accessors and the marshaller, and
   * once in valueMap for lookups by name.
   */
  public static final class Variables extends Operation.Variables {
    private final @Nullable String locationCode;

    private final @Nullable String sapCode;

    /**
     * LinkedHashMap keeps insertion order, so iteration yields locationCode before sapCode. It
     * also accepts null values, so a null argument is still present as a key. The transient
     * modifier leaves the map out of default Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String locationCode, @Nullable String sapCode) {
      this.locationCode = locationCode;
      this.sapCode = sapCode;
      // These keys must match the variable names in OPERATION_DEFINITION and the "variableName"
      // entries in Data.$responseFields, because those entries refer to the values by these names.
      this.valueMap.put("locationCode", locationCode);
      this.valueMap.put("sapCode", sapCode);
    }

    public @Nullable String locationCode() {
      return locationCode;
    }

    public @Nullable String sapCode() {
      return sapCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the same map rather than a copy; callers cannot add, remove or
      // replace entries through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the variables in the same order and under the same names as valueMap. A null
          // argument is passed to the writer as null, and the writer decides how to handle it.
          writer.writeString("locationCode", locationCode);
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  /**
   * Root of the parsed response; it holds the one top-level field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * A single entry for the getOrderMasterdata object. Its argument map records that sapCode and
     * locationCode take their values from the variables of the same names, not from literals. The
     * true flag marks the field as optional, so a null value is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getOrderMasterdata", "getOrderMasterdata", new UnmodifiableMapBuilder<String, Object>(2)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
         .put("locationCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "locationCode")
        .build())
       .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries null for the top-level field.
     */
    final @Nullable GetOrderMasterdata getOrderMasterdata;

    /**
     * Lazily built cache for toString. It is volatile, so a string written by one thread is seen
     * in full by others. If two threads race, both build the same text, because every field it
     * reads is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * $hashCode is written before this flag is set, so a thread that sees the flag as true also
     * sees the finished hash. A separate flag is used so that a computed hash of 0 is still
     * cached.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetOrderMasterdata getOrderMasterdata) {
      this.getOrderMasterdata = getOrderMasterdata;
    }

    public @Nullable GetOrderMasterdata getOrderMasterdata() {
      return this.getOrderMasterdata;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes the nested object's marshaller, or null when the field is absent, under the
          // same ResponseField that reading uses.
          writer.writeObject($responseFields[0], getOrderMasterdata != null ? getOrderMasterdata.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Builds the text on the first call only; later calls return the cached string.
      if ($toString == null) {
        $toString = "Data{"
          + "getOrderMasterdata=" + getOrderMasterdata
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
        // Equality depends only on getOrderMasterdata, so two Data objects whose fields are both
        // null are equal.
        return ((this.getOrderMasterdata == null) ? (that.getOrderMasterdata == null) : this.getOrderMasterdata.equals(that.getOrderMasterdata));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with getOrderMasterdata null, h goes 1, then 1 × 1000003 = 1000003, then
        // 1000003 ^ 0 = 1000003, and that value is cached. Larger products wrap silently at int
        // width.
        int h = 1;
        h *= 1000003;
        h ^= (getOrderMasterdata == null) ? 0 : getOrderMasterdata.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created together with this mapper and reused for every call to map.
       */
      final GetOrderMasterdata.Mapper getOrderMasterdataFieldMapper = new GetOrderMasterdata.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject takes the object reader as a callback, so the nested reader is already
        // positioned on getOrderMasterdata's fields when the child mapper runs.
        final GetOrderMasterdata getOrderMasterdata = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetOrderMasterdata>() {
          @Override
          public GetOrderMasterdata read(ResponseReader reader) {
            return getOrderMasterdataFieldMapper.map(reader);
          }
        });
        return new Data(getOrderMasterdata);
      }
    }
  }

  /**
   * Top-level payload: a required type name, an optional message, and three optional lists of
   * items.
   */
  public static class GetOrderMasterdata {
    /**
     * Index order is the contract here. The mapper reads and the marshaller writes by these
     * indices, from 0 for __typename to 4 for deliveryTimeList, so adding or moving an entry means
     * updating both. __typename is the only entry with the false (non-optional) flag.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("shipToDetatilsList", "shipToDetatilsList", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("productList", "productList", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("deliveryTimeList", "deliveryTimeList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required; the constructor rejects null.
     */
    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    /**
     * Stores the reference that is passed in; the constructor makes no copy of the list.
     */
    final @Nullable List<ShipToDetatilsList> shipToDetatilsList;

    final @Nullable List<ProductList> productList;

    final @Nullable List<DeliveryTimeList> deliveryTimeList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetOrderMasterdata(@Nonnull String __typename, @Nullable String responseMessage, @Nullable List<ShipToDetatilsList> shipToDetatilsList, @Nullable List<ProductList> productList, @Nullable List<DeliveryTimeList> deliveryTimeList) {
      // Utils.checkNotNull fails with the given message when __typename is null, so a response
      // without a type name fails during mapping instead of producing an object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.shipToDetatilsList = shipToDetatilsList;
      this.productList = productList;
      this.deliveryTimeList = deliveryTimeList;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable List<ShipToDetatilsList> shipToDetatilsList() {
      return this.shipToDetatilsList;
    }

    public @Nullable List<ProductList> productList() {
      return this.productList;
    }

    public @Nullable List<DeliveryTimeList> deliveryTimeList() {
      return this.deliveryTimeList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          // Each list goes through a ListWriter that casts every element to its item type and
          // writes that item's own marshaller. A null list is passed to writeList as null.
          writer.writeList($responseFields[2], shipToDetatilsList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              // The writer's callback delivers each element as Object, so the cast relies on the
              // list's declared element type.
              listItemWriter.writeObject(((ShipToDetatilsList) value).marshaller());
            }
          });
          writer.writeList($responseFields[3], productList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((ProductList) value).marshaller());
            }
          });
          writer.writeList($responseFields[4], deliveryTimeList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((DeliveryTimeList) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // The cached text includes the list contents, because List.toString calls each item's own
      // toString in turn.
      if ($toString == null) {
        $toString = "GetOrderMasterdata{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "shipToDetatilsList=" + shipToDetatilsList + ", "
          + "productList=" + productList + ", "
          + "deliveryTimeList=" + deliveryTimeList
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetOrderMasterdata) {
        GetOrderMasterdata that = (GetOrderMasterdata) o;
        // __typename is compared directly because it is never null. Each other field uses the
        // null-safe form, where null equals only null. Lists compare with List.equals, which
        // compares items in order using each item's equals.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.shipToDetatilsList == null) ? (that.shipToDetatilsList == null) : this.shipToDetatilsList.equals(that.shipToDetatilsList))
         && ((this.productList == null) ? (that.productList == null) : this.productList.equals(that.productList))
         && ((this.deliveryTimeList == null) ? (that.deliveryTimeList == null) : this.deliveryTimeList.equals(that.deliveryTimeList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same scheme as Data.hashCode, with one multiply-then-xor step per field in field
      // order. For example, with __typename hashing to t and every other field null, the result is
      // (1000003 ^ t) × 1000003⁴, with each product wrapping at int width.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (shipToDetatilsList == null) ? 0 : shipToDetatilsList.hashCode();
        h *= 1000003;
        h ^= (productList == null) ? 0 : productList.hashCode();
        h *= 1000003;
        h ^= (deliveryTimeList == null) ? 0 : deliveryTimeList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetOrderMasterdata> {
      /**
       * One item mapper per list, created with the parent mapper and reused for every item of
       * every response.
       */
      final ShipToDetatilsList.Mapper shipToDetatilsListFieldMapper = new ShipToDetatilsList.Mapper();

      final ProductList.Mapper productListFieldMapper = new ProductList.Mapper();

      final DeliveryTimeList.Mapper deliveryTimeListFieldMapper = new DeliveryTimeList.Mapper();

      @Override
      public GetOrderMasterdata map(ResponseReader reader) {
        // Reads follow the $responseFields order. __typename is read first and passed to the
        // constructor, which rejects a null value.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        // readList calls the ListReader once per element. Each element is read as an object, and
        // the item mapper pulls its fields through the nested reader.
        final List<ShipToDetatilsList> shipToDetatilsList = reader.readList($responseFields[2], new ResponseReader.ListReader<ShipToDetatilsList>() {
          @Override
          public ShipToDetatilsList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ShipToDetatilsList>() {
              @Override
              public ShipToDetatilsList read(ResponseReader reader) {
                return shipToDetatilsListFieldMapper.map(reader);
              }
            });
          }
        });
        final List<ProductList> productList = reader.readList($responseFields[3], new ResponseReader.ListReader<ProductList>() {
          @Override
          public ProductList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ProductList>() {
              @Override
              public ProductList read(ResponseReader reader) {
                return productListFieldMapper.map(reader);
              }
            });
          }
        });
        final List<DeliveryTimeList> deliveryTimeList = reader.readList($responseFields[4], new ResponseReader.ListReader<DeliveryTimeList>() {
          @Override
          public DeliveryTimeList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<DeliveryTimeList>() {
              @Override
              public DeliveryTimeList read(ResponseReader reader) {
                return deliveryTimeListFieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor checks __typename only after all three lists have been read.
        return new GetOrderMasterdata(__typename, responseMessage, shipToDetatilsList, productList, deliveryTimeList);
      }
    }
  }

  /**
   * One item of shipToDetatilsList: four string fields, of which only __typename is required.
   */
  public static class ShipToDetatilsList {
    /**
     * These names must match the selection under shipToDetatilsList in OPERATION_DEFINITION; the
     * mapper and the marshaller address the entries by indices 0 to 3.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToCode", "shipToCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToName", "shipToName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    final @Nullable String shipToCode;

    final @Nullable String shipToName;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public ShipToDetatilsList(@Nonnull String __typename, @Nullable String responseMessage, @Nullable String shipToCode, @Nullable String shipToName) {
      // Rejects a null type name here, the same way GetOrderMasterdata does.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.shipToCode = shipToCode;
      this.shipToName = shipToName;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable String shipToCode() {
      return this.shipToCode;
    }

    public @Nullable String shipToName() {
      return this.shipToName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in index order 0 to 3, which matches the order the mapper reads
          // them.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], shipToCode);
          writer.writeString($responseFields[3], shipToName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ShipToDetatilsList{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "shipToCode=" + shipToCode + ", "
          + "shipToName=" + shipToName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShipToDetatilsList) {
        ShipToDetatilsList that = (ShipToDetatilsList) o;
        // All four fields must match, and a null field matches only null.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.shipToCode == null) ? (that.shipToCode == null) : this.shipToCode.equals(that.shipToCode))
         && ((this.shipToName == null) ? (that.shipToName == null) : this.shipToName.equals(that.shipToName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four multiply-then-xor steps. With every optional field null, the result is (1000003 ^ t)
      // × 1000003³, where t is the hash of __typename.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (shipToCode == null) ? 0 : shipToCode.hashCode();
        h *= 1000003;
        h ^= (shipToName == null) ? 0 : shipToName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state; each call reads four strings and builds a new instance.
     */
    public static final class Mapper implements ResponseFieldMapper<ShipToDetatilsList> {
      @Override
      public ShipToDetatilsList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String shipToCode = reader.readString($responseFields[2]);
        final String shipToName = reader.readString($responseFields[3]);
        return new ShipToDetatilsList(__typename, responseMessage, shipToCode, shipToName);
      }
    }
  }

  /**
   * One item of productList: five string fields, of which only __typename is required.
   */
  public static class ProductList {
    /**
     * Indices 0 to 4 tie these entries to the reads in Mapper.map and the writes in marshaller, so
     * both must change together with this array.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productCode", "productCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productName", "productName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productAlias", "productAlias", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    final @Nullable String productCode;

    final @Nullable String productName;

    final @Nullable String productAlias;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public ProductList(@Nonnull String __typename, @Nullable String responseMessage, @Nullable String productCode, @Nullable String productName, @Nullable String productAlias) {
      // A null type name fails here, before any other field is assigned.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.productCode = productCode;
      this.productName = productName;
      this.productAlias = productAlias;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable String productCode() {
      return this.productCode;
    }

    public @Nullable String productName() {
      return this.productName;
    }

    public @Nullable String productAlias() {
      return this.productAlias;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in the same index order that ProductList.Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], productCode);
          writer.writeString($responseFields[3], productName);
          writer.writeString($responseFields[4], productAlias);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ProductList{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "productCode=" + productCode + ", "
          + "productName=" + productName + ", "
          + "productAlias=" + productAlias
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ProductList) {
        ProductList that = (ProductList) o;
        // All five fields must match, and a null field matches only null.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.productCode == null) ? (that.productCode == null) : this.productCode.equals(that.productCode))
         && ((this.productName == null) ? (that.productName == null) : this.productName.equals(that.productName))
         && ((this.productAlias == null) ? (that.productAlias == null) : this.productAlias.equals(that.productAlias));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five steps. With every optional field null, the result is (1000003 ^ t) × 1000003⁴, where
      // t is the hash of __typename.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (productCode == null) ? 0 : productCode.hashCode();
        h *= 1000003;
        h ^= (productName == null) ? 0 : productName.hashCode();
        h *= 1000003;
        h ^= (productAlias == null) ? 0 : productAlias.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ProductList> {
      @Override
      public ProductList map(ResponseReader reader) {
        // Each read uses the entry at the matching index of ProductList.$responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String productCode = reader.readString($responseFields[2]);
        final String productName = reader.readString($responseFields[3]);
        final String productAlias = reader.readString($responseFields[4]);
        return new ProductList(__typename, responseMessage, productCode, productName, productAlias);
      }
    }
  }

  /**
   * One item of deliveryTimeList: six string fields. startTime and endTime are kept as plain
   * strings with no parsing or checking, so any format in the response passes through unchanged.
   */
  public static class DeliveryTimeList {
    /**
     * These response names, devlieryWindowCode included, must match OPERATION_DEFINITION character
     * for character for the reader to find the values. Indices 0 to 5 are used by both the mapper
     * and the marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("devlieryWindowCode", "devlieryWindowCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryWindowDescription", "deliveryWindowDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startTime", "startTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endTime", "endTime", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    final @Nullable String devlieryWindowCode;

    final @Nullable String deliveryWindowDescription;

    final @Nullable String startTime;

    final @Nullable String endTime;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public DeliveryTimeList(@Nonnull String __typename, @Nullable String responseMessage, @Nullable String devlieryWindowCode, @Nullable String deliveryWindowDescription, @Nullable String startTime, @Nullable String endTime) {
      // A missing type name fails here. The remaining five fields may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.devlieryWindowCode = devlieryWindowCode;
      this.deliveryWindowDescription = deliveryWindowDescription;
      this.startTime = startTime;
      this.endTime = endTime;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable String devlieryWindowCode() {
      return this.devlieryWindowCode;
    }

    public @Nullable String deliveryWindowDescription() {
      return this.deliveryWindowDescription;
    }

    public @Nullable String startTime() {
      return this.startTime;
    }

    public @Nullable String endTime() {
      return this.endTime;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the six fields in index order, matching the reads in DeliveryTimeList.Mapper.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], devlieryWindowCode);
          writer.writeString($responseFields[3], deliveryWindowDescription);
          writer.writeString($responseFields[4], startTime);
          writer.writeString($responseFields[5], endTime);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeliveryTimeList{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "devlieryWindowCode=" + devlieryWindowCode + ", "
          + "deliveryWindowDescription=" + deliveryWindowDescription + ", "
          + "startTime=" + startTime + ", "
          + "endTime=" + endTime
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeliveryTimeList) {
        DeliveryTimeList that = (DeliveryTimeList) o;
        // All six fields must match, and a null field matches only null; the times compare as
        // strings, not as parsed times.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.devlieryWindowCode == null) ? (that.devlieryWindowCode == null) : this.devlieryWindowCode.equals(that.devlieryWindowCode))
         && ((this.deliveryWindowDescription == null) ? (that.deliveryWindowDescription == null) : this.deliveryWindowDescription.equals(that.deliveryWindowDescription))
         && ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
         && ((this.endTime == null) ? (that.endTime == null) : this.endTime.equals(that.endTime));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six steps. With every optional field null, the result is (1000003 ^ t) × 1000003⁵, where t
      // is the hash of __typename; each product wraps at int width.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (devlieryWindowCode == null) ? 0 : devlieryWindowCode.hashCode();
        h *= 1000003;
        h ^= (deliveryWindowDescription == null) ? 0 : deliveryWindowDescription.hashCode();
        h *= 1000003;
        h ^= (startTime == null) ? 0 : startTime.hashCode();
        h *= 1000003;
        h ^= (endTime == null) ? 0 : endTime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DeliveryTimeList> {
      @Override
      public DeliveryTimeList map(ResponseReader reader) {
        // Reads the fields in index order 0 to 5 from this class's own $responseFields, not from
        // the parent's.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String devlieryWindowCode = reader.readString($responseFields[2]);
        final String deliveryWindowDescription = reader.readString($responseFields[3]);
        final String startTime = reader.readString($responseFields[4]);
        final String endTime = reader.readString($responseFields[5]);
        // Arguments are passed in constructor order. Swapping two strings here would still
        // compile, because every parameter after __typename is a String.
        return new DeliveryTimeList(__typename, responseMessage, devlieryWindowCode, deliveryWindowDescription, startTime, endTime);
      }
    }
  }
}
