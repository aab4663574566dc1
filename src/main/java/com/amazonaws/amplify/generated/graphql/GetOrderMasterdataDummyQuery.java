/*
 * Defines one GraphQL query that takes two optional string variables and fetches a single object
 * holding a message string and three lists: ship-to entries, products and delivery windows. A
 * caller creates the query with the constructor or the Builder, and Variables holds the two
 * values, exposes them as a map and writes them out through its marshaller. A response is parsed
 * top-down: Data.Mapper reads the root field and hands it to GetOrderMasterdataDummy.Mapper, which
 * reads each list item through the mapper of that item's class. Every value class can write itself
 * back through marshaller(), using its own $responseFields array in the same order its Mapper
 * reads it. All value objects are immutable, and each caches its toString and hashCode in volatile
 * fields on first use.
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

public final class GetOrderMasterdataDummyQuery implements Query<GetOrderMasterdataDummyQuery.Data, GetOrderMasterdataDummyQuery.Data, GetOrderMasterdataDummyQuery.Variables> {
  /**
   * This text must stay in step with the $responseFields arrays of the nested classes: every name
   * selected here has a matching ResponseField in the same order, and every object selection asks
   * for __typename, which each nested constructor requires to be non-null. Neither variable is
   * declared with "!", so both may be sent as null.
   */
  public static final String OPERATION_DEFINITION = "query GetOrderMasterdataDummy($locationCode: String, $sapCode: String) {\n"
      + "  getOrderMasterdataDummy(locationCode: $locationCode, sapCode: $sapCode) {\n"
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
   * Holds the same string object as OPERATION_DEFINITION; queryDocument() returns
   * OPERATION_DEFINITION directly, so both names always give the same text.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared anonymous instance, returned by name() for every query object whatever its
   * variables.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetOrderMasterdataDummy";
    }
  };

  /**
   * The only per-instance state of the query; it is set once in the constructor and never
   * replaced.
   */
  private final GetOrderMasterdataDummyQuery.Variables variables;

  /**
   * Both values are passed on unchecked; a null is kept as a null entry in the variables map
   * rather than dropped.
   */
  public GetOrderMasterdataDummyQuery(@Nullable String locationCode, @Nullable String sapCode) {
    variables = new GetOrderMasterdataDummyQuery.Variables(locationCode, sapCode);
  }

  @Override
  public String operationId() {
    // A constant literal, the same for every instance whatever its variables; it is not computed
    // from OPERATION_DEFINITION at run time, so editing the query text leaves this value as it is.
    return "98d8d1b64fae609617c52353fc10c01f4a4f5cf34f3cb48ff12c05b8fbf0bb45";
  }

  @Override
  public String queryDocument() {
    return OPERATION_DEFINITION;
  }

  @Override
  public GetOrderMasterdataDummyQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetOrderMasterdataDummyQuery.Data> responseFieldMapper() {
    // Returns a new mapper on each call; Data.Mapper builds its nested mapper in a field
    // initializer, so the whole mapper tree is allocated anew each time.
    return new GetOrderMasterdataDummyQuery.Data.Mapper();
  }

  @Override
  public GetOrderMasterdataDummyQuery.Data wrapData(GetOrderMasterdataDummyQuery.Data data) {
    // The query uses Data for both its raw and its wrapped data type, so the parsed data is
    // returned unchanged.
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
   * Collects the two optional variables before building. Both fields start as null, each setter
   * returns this so calls can be chained, and build() may be called more than once, each call
   * creating a new query from the values set so far.
   */
  public static final class Builder {
    @Nullable
    private String locationCode;

    @Nullable
    private String sapCode;

    /**
     * Package-private, so code outside this package obtains a Builder only through builder().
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

    public GetOrderMasterdataDummyQuery build() {
      return new GetOrderMasterdataDummyQuery(locationCode, sapCode);
    }
  }

  /**
   * Carries the two variable values in two forms: final fields for the accessors and marshaller,
   * and a map for valueMap(). Both are filled in the constructor and never changed afterwards.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String locationCode;

    @Nullable
    private final String sapCode;

    /**
     * A LinkedHashMap keeps insertion order, so valueMap() iterates locationCode before sapCode,
     * and it accepts null values, so an unset variable still appears as a key mapped to null.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String locationCode, @Nullable String sapCode) {
      this.locationCode = locationCode;
      this.sapCode = sapCode;
      // These keys must match the $locationCode and $sapCode names in OPERATION_DEFINITION and the
      // variableName entries in Data.$responseFields.
      this.valueMap.put("locationCode", locationCode);
      this.valueMap.put("sapCode", sapCode);
    }

    @Nullable
    public String locationCode() {
      return locationCode;
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the internal map, so callers can't add, replace or remove
      // entries; a new view object is made on each call.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes both variables in a fixed order, locationCode then sapCode, under the same names as
      // valueMap(), passing null values on unchanged.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("locationCode", locationCode);

          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  /**
   * Root of the parsed response: it wraps the single getOrderMasterdataDummy field, which may be
   * null.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getOrderMasterdataDummy", "getOrderMasterdataDummy", new UnmodifiableMapBuilder<String, Object>(2)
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

    @Nullable
    final GetOrderMasterdataDummy getOrderMasterdataDummy;

    /**
     * Cached result of toString(). The field is volatile so a string written by one thread is seen
     * by others; two threads racing on first use may both build it, but they build equal strings
     * because every field it reads is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Set only after $hashCode has been written. Because both fields are volatile, a thread that
     * reads the flag as true also sees the stored hash; a separate flag also means a hash that
     * happens to be 0 is not recomputed on each call.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetOrderMasterdataDummy getOrderMasterdataDummy) {
      this.getOrderMasterdataDummy = getOrderMasterdataDummy;
    }

    @Nullable
    public GetOrderMasterdataDummy getOrderMasterdataDummy() {
      return this.getOrderMasterdataDummy;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing root object is passed as a null marshaller rather than skipped, so the
          // writer is called for $responseFields[0] in either case.
          writer.writeObject($responseFields[0], getOrderMasterdataDummy != null ? getOrderMasterdataDummy.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once from the current field values; later calls return the cached string, which
      // holds because the fields are final.
      if ($toString == null) {
        $toString = "Data{"
          + "getOrderMasterdataDummy=" + getOrderMasterdataDummy
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The instanceof check also admits subclasses, since Data is not final, and it turns a null
      // argument into a false result; the single field is then compared null-safely.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.getOrderMasterdataDummy == null) ? (that.getOrderMasterdataDummy == null) : this.getOrderMasterdataDummy.equals(that.getOrderMasterdataDummy));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with a null root, h goes 1, then 1 * 1000003 = 1000003, then 1000003 XOR 0
      // = 1000003, so every Data with a null root hashes to 1000003, which agrees with equals
      // treating them as equal.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getOrderMasterdataDummy == null) ? 0 : getOrderMasterdataDummy.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetOrderMasterdataDummyQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for every read, since the nested mappers keep no
       * per-response state.
       */
      final GetOrderMasterdataDummy.Mapper getOrderMasterdataDummyFieldMapper = new GetOrderMasterdataDummy.Mapper();

      @Override
      public GetOrderMasterdataDummyQuery.Data map(ResponseReader reader) {
        // The ObjectReader hands the nested reader to the shared mapper; whatever readObject
        // returns, null included, goes straight into the nullable Data constructor.
        final GetOrderMasterdataDummy getOrderMasterdataDummy = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetOrderMasterdataDummy>() {
          @Override
          public GetOrderMasterdataDummy read(ResponseReader reader) {
            return getOrderMasterdataDummyFieldMapper.map(reader);
          }
        });
        return new GetOrderMasterdataDummyQuery.Data(getOrderMasterdataDummy);
      }
    }
  }

  /**
   * The object returned by the root field: a non-null __typename, an optional message and three
   * optional lists, each of whose items is its own value class with its own Mapper and marshaller.
   */
  public static class GetOrderMasterdataDummy {
    /**
     * Both marshaller() and Mapper.map() address these entries by position 0 to 4, so reordering
     * or inserting an entry requires changing both. Only __typename is marked non-optional
     * (false); the other four are optional (true).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("shipToDetatilsList", "shipToDetatilsList", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("productList", "productList", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("deliveryTimeList", "deliveryTimeList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    @Nullable
    final List<ShipToDetatilsList> shipToDetatilsList;

    @Nullable
    final List<ProductList> productList;

    @Nullable
    final List<DeliveryTimeList> deliveryTimeList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetOrderMasterdataDummy(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable List<ShipToDetatilsList> shipToDetatilsList, @Nullable List<ProductList> productList,
        @Nullable List<DeliveryTimeList> deliveryTimeList) {
      // Only __typename is checked: a response without it makes Mapper.map() fail here with the
      // message "__typename == null". The three lists are stored by reference as passed, not
      // copied.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.shipToDetatilsList = shipToDetatilsList;
      this.productList = productList;
      this.deliveryTimeList = deliveryTimeList;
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
    public List<ShipToDetatilsList> shipToDetatilsList() {
      // Returns the stored list itself, which may be null; the same holds for the other two list
      // accessors.
      return this.shipToDetatilsList;
    }

    @Nullable
    public List<ProductList> productList() {
      return this.productList;
    }

    @Nullable
    public List<DeliveryTimeList> deliveryTimeList() {
      return this.deliveryTimeList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in the same order as $responseFields and as Mapper.map() reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          // Each list element arrives as Object, is cast to its element class and written through
          // that element's own marshaller; the list itself, null included, is passed to writeList
          // as stored.
          writer.writeList($responseFields[2], shipToDetatilsList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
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
      if ($toString == null) {
        $toString = "GetOrderMasterdataDummy{"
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
      if (o instanceof GetOrderMasterdataDummy) {
        GetOrderMasterdataDummy that = (GetOrderMasterdataDummy) o;
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // other fields are compared null-safely. The lists use List.equals, which compares element
        // by element in order and so relies on the equals of ShipToDetatilsList, ProductList and
        // DeliveryTimeList.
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
      // Each step multiplies the running value by 1000003 and XORs in the next field's hash, so
      // field position affects the result. Int arithmetic wraps on overflow: the second
      // multiplication already gives 1000003 * 1000003 = 1000006000009 before wrapping, which is
      // well beyond the int range. A null field contributes 0 but is still multiplied past.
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

    /**
     * The three element mappers are created once per Mapper and shared across all elements of
     * their lists.
     */
    public static final class Mapper implements ResponseFieldMapper<GetOrderMasterdataDummy> {
      final ShipToDetatilsList.Mapper shipToDetatilsListFieldMapper = new ShipToDetatilsList.Mapper();

      final ProductList.Mapper productListFieldMapper = new ProductList.Mapper();

      final DeliveryTimeList.Mapper deliveryTimeListFieldMapper = new DeliveryTimeList.Mapper();

      @Override
      public GetOrderMasterdataDummy map(ResponseReader reader) {
        // Fields are read in the same order as $responseFields, and the values are collected in
        // locals so the constructor can be called once with all of them.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        // readList calls this ListReader once per element; each element is read as an object and
        // turned into a value by the shared element mapper.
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
        // The constructor applies the __typename check, so a response lacking it fails here rather
        // than producing a partial object.
        return new GetOrderMasterdataDummy(__typename, responseMessage, shipToDetatilsList, productList, deliveryTimeList);
      }
    }
  }

  /**
   * One element of the ship-to list: a non-null __typename plus three optional strings, with the
   * same caching, equality and mapping pattern as GetOrderMasterdataDummy.
   */
  public static class ShipToDetatilsList {
    /**
     * Positions 0 to 3 are used by both marshaller() and Mapper.map(); only __typename is
     * non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToCode", "shipToCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToName", "shipToName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    @Nullable
    final String shipToCode;

    @Nullable
    final String shipToName;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public ShipToDetatilsList(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String shipToCode, @Nullable String shipToName) {
      // A null __typename is rejected with the message "__typename == null"; the other three
      // values may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.shipToCode = shipToCode;
      this.shipToName = shipToName;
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
          // Writes the four strings in array order, null values included.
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
        // __typename is compared directly because it is never null; the three optional strings are
        // compared null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.shipToCode == null) ? (that.shipToCode == null) : this.shipToCode.equals(that.shipToCode))
         && ((this.shipToName == null) ? (that.shipToName == null) : this.shipToName.equals(that.shipToName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-XOR scheme over four fields, in declaration order; a null field
      // contributes 0.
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
     * Keeps no state and no nested mappers, so one instance can map any number of list elements.
     */
    public static final class Mapper implements ResponseFieldMapper<ShipToDetatilsList> {
      @Override
      public ShipToDetatilsList map(ResponseReader reader) {
        // Reads the four strings by position; a missing __typename surfaces as a failure in the
        // constructor call below.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String shipToCode = reader.readString($responseFields[2]);
        final String shipToName = reader.readString($responseFields[3]);
        return new ShipToDetatilsList(__typename, responseMessage, shipToCode, shipToName);
      }
    }
  }

  /**
   * One element of the product list: a non-null __typename plus four optional strings, handled the
   * same way as the other list element classes.
   */
  public static class ProductList {
    /**
     * Positions 0 to 4 are shared by marshaller() and Mapper.map(); only __typename is marked
     * non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productCode", "productCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productName", "productName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productAlias", "productAlias", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    @Nullable
    final String productCode;

    @Nullable
    final String productName;

    @Nullable
    final String productAlias;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public ProductList(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String productCode, @Nullable String productName, @Nullable String productAlias) {
      // Rejects a null __typename with the message "__typename == null"; code, name and alias may
      // all be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.productCode = productCode;
      this.productName = productName;
      this.productAlias = productAlias;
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
    public String productCode() {
      return this.productCode;
    }

    @Nullable
    public String productName() {
      return this.productName;
    }

    @Nullable
    public String productAlias() {
      return this.productAlias;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the five strings in array order, null values included.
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
        // __typename is compared directly; the four optional strings are compared null-safely, so
        // two nulls count as equal.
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
      // Same multiply-then-XOR scheme over five fields in declaration order, computed once and
      // then returned from the cache.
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

    /**
     * A stateless mapper that reads five strings by position and builds a ProductList from them.
     */
    public static final class Mapper implements ResponseFieldMapper<ProductList> {
      @Override
      public ProductList map(ResponseReader reader) {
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
   * One element of the delivery-time list: a non-null __typename plus five optional strings.
   * startTime and endTime are kept as plain strings and are not parsed.
   */
  public static class DeliveryTimeList {
    /**
     * Positions 0 to 5 are shared by marshaller() and Mapper.map(); only __typename is marked
     * non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("devlieryWindowCode", "devlieryWindowCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryWindowDescription", "deliveryWindowDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startTime", "startTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endTime", "endTime", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    @Nullable
    final String devlieryWindowCode;

    @Nullable
    final String deliveryWindowDescription;

    @Nullable
    final String startTime;

    @Nullable
    final String endTime;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public DeliveryTimeList(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String devlieryWindowCode, @Nullable String deliveryWindowDescription,
        @Nullable String startTime, @Nullable String endTime) {
      // Rejects a null __typename with the message "__typename == null"; the five other values are
      // stored as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.devlieryWindowCode = devlieryWindowCode;
      this.deliveryWindowDescription = deliveryWindowDescription;
      this.startTime = startTime;
      this.endTime = endTime;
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
    public String devlieryWindowCode() {
      return this.devlieryWindowCode;
    }

    @Nullable
    public String deliveryWindowDescription() {
      return this.deliveryWindowDescription;
    }

    @Nullable
    public String startTime() {
      return this.startTime;
    }

    @Nullable
    public String endTime() {
      return this.endTime;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the six strings in array order, null values included.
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
        // __typename is compared directly; the five optional strings are compared null-safely.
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
      // Same multiply-then-XOR scheme over six fields in declaration order; field order matters,
      // so swapping the values of startTime and endTime normally gives a different hash.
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

    /**
     * A stateless mapper that reads six strings by position and builds a DeliveryTimeList from
     * them.
     */
    public static final class Mapper implements ResponseFieldMapper<DeliveryTimeList> {
      @Override
      public DeliveryTimeList map(ResponseReader reader) {
        // Reads in the same order as $responseFields; a missing __typename fails in the
        // constructor call at the end.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String devlieryWindowCode = reader.readString($responseFields[2]);
        final String deliveryWindowDescription = reader.readString($responseFields[3]);
        final String startTime = reader.readString($responseFields[4]);
        final String endTime = reader.readString($responseFields[5]);
        return new DeliveryTimeList(__typename, responseMessage, devlieryWindowCode, deliveryWindowDescription, startTime, endTime);
      }
    }
  }
}
