/*
 * Describes one GraphQL query for the Apollo runtime. It holds the query text, the eight optional
 * input variables, and immutable value classes for the three nested levels of the response. A
 * caller builds the query through Builder or the constructor, which packs the arguments into
 * Variables. The runtime sends queryDocument() together with the variables, then parses the reply
 * through responseFieldMapper(): Data.Mapper reads the root object,
 * GetOngoingDealerOrdersBySapcode.Mapper reads the ongoingOrders list, OngoingOrder.Mapper reads
 * each order, and OrderDetailsList.Mapper reads each detail row. Each class keeps a static
 * $responseFields array whose indexes its mapper and marshaller share, so the array, constructor,
 * reader, writer, equals, hashCode and toString must change together.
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
 * Binds the Apollo Query contract to two types. Data serves as both the parsed response and the
 * value handed back to callers, since wrapData passes it through unchanged, and Variables carries
 * the inputs. An instance is immutable once built, and its only per-instance state is its
 * Variables object.
 */
public final class GetOngoingDealerOrdersBySapcodeQuery implements Query<GetOngoingDealerOrdersBySapcodeQuery.Data, GetOngoingDealerOrdersBySapcodeQuery.Data, GetOngoingDealerOrdersBySapcodeQuery.Variables> {
  public static final String OPERATION_DEFINITION = "query GetOngoingDealerOrdersBySapcode($sapCode: String, $filterBy: String, $parchi: Boolean, $revParchi: Boolean, $sto: Boolean, $isScpi: Boolean, $dashboardFlag: String, $sortBy: String) {\n"
      + "  getOngoingDealerOrdersBySapcode(sapCode: $sapCode, filterBy: $filterBy, parchi: $parchi, revParchi: $revParchi, sto: $sto, isScpi: $isScpi, dashboardFlag: $dashboardFlag, sortBy: $sortBy) {\n"
      + "    __typename\n"
      + "    ongoingOrders {\n"
      + "      __typename\n"
      + "      orderId\n"
      + "      productId\n"
      + "      productAlias\n"
      + "      totalOrderQuantity\n"
      + "      shipToId\n"
      + "      shipToName\n"
      + "      shipFromId\n"
      + "      shipFromName\n"
      + "      orderPlacedDate\n"
      + "      pickupCode\n"
      + "      orderStatus\n"
      + "      driverMobileNo\n"
      + "      specialInstruction\n"
      + "      orderAckDate\n"
      + "      dispatchSource\n"
      + "      incoTerm\n"
      + "      favourite\n"
      + "      transporterName\n"
      + "      vehicleNumber\n"
      + "      orderDetailsList {\n"
      + "        __typename\n"
      + "        customerId\n"
      + "        customerName\n"
      + "        retailerCode\n"
      + "        retailerName\n"
      + "        shipToAddress1\n"
      + "        shipToAddress2\n"
      + "        shipToAddress3\n"
      + "        pinCode\n"
      + "        retailer1Quantity\n"
      + "        dispatchedQuantity\n"
      + "        totalOrderQuantity\n"
      + "        invoiceDate\n"
      + "        invoiceNumber\n"
      + "        eta\n"
      + "        epodStatus\n"
      + "        isDefer\n"
      + "        selfOrder\n"
      + "        shipFromId\n"
      + "        shipFromName\n"
      + "        diNo\n"
      + "        liId\n"
      + "        geofenceEntryDateTime\n"
      + "        transporterName\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The full document is the operation text with nothing appended, so queryDocument() and
   * OPERATION_DEFINITION yield the same string.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One OperationName shared by every instance. The string it returns matches the name that
   * follows the query keyword in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetOngoingDealerOrdersBySapcode";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same object for
   * the life of the query.
   */
  private final GetOngoingDealerOrdersBySapcodeQuery.Variables variables;

  /**
   * Accepts every argument as null and performs no checks. Each value goes straight into a new
   * Variables, which also records it in its value map.
   */
  public GetOngoingDealerOrdersBySapcodeQuery(@Nullable String sapCode, @Nullable String filterBy,
      @Nullable Boolean parchi, @Nullable Boolean revParchi, @Nullable Boolean sto,
      @Nullable Boolean isScpi, @Nullable String dashboardFlag, @Nullable String sortBy) {
    variables = new GetOngoingDealerOrdersBySapcodeQuery.Variables(sapCode, filterBy, parchi, revParchi, sto, isScpi, dashboardFlag, sortBy);
  }

  /**
   * Returns a fixed identifier string for the operation. It is a constant, so every instance
   * reports the same value whatever its variables.
   */
  @Override
  public String operationId() {
    return "b1193f8fa083bafe0a48d82f3ba6fafc3652eaab4b063ea6eb8b44f38e33b7c4";
  }

  /**
   * Returns the shared static text. Variable values are not spliced into it; they travel
   * separately through variables().
   */
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Identity mapping: the parsed Data is already the type callers receive, so no conversion is
   * made and the same object is returned.
   */
  @Override
  public GetOngoingDealerOrdersBySapcodeQuery.Data wrapData(GetOngoingDealerOrdersBySapcodeQuery.Data data) {
    return data;
  }

  /**
   * Exposes the Variables built in the constructor. They supply the values for the $-prefixed
   * names in the query text.
   */
  @Override
  public GetOngoingDealerOrdersBySapcodeQuery.Variables variables() {
    return variables;
  }

  /**
   * Creates a fresh Data.Mapper on each call, and with it a fresh chain of nested mappers. The
   * mappers hold no parsed data, only a reference to the next mapper down.
   */
  @Override
  public ResponseFieldMapper<GetOngoingDealerOrdersBySapcodeQuery.Data> responseFieldMapper() {
    return new GetOngoingDealerOrdersBySapcodeQuery.Data.Mapper();
  }

  /**
   * Entry point for building the query one argument at a time. Builder's constructor is
   * package-private, so code outside this package gets a Builder only through here.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the shared OPERATION_NAME instead of creating one per call.
   */
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Mutable collector for the eight query arguments. Each setter overwrites one field and returns
   * the same Builder, so calls chain and a later call for the same argument wins. Nothing is
   * validated, and the Builder keeps no link to the queries it has produced.
   */
  public static final class Builder {
    /**
     * All eight fields start as null, so any argument that is never set reaches the query as null.
     */
    private @Nullable String sapCode;

    private @Nullable String filterBy;

    private @Nullable Boolean parchi;

    private @Nullable Boolean revParchi;

    private @Nullable Boolean sto;

    private @Nullable Boolean isScpi;

    private @Nullable String dashboardFlag;

    private @Nullable String sortBy;

    Builder() {
    }

    /**
     * Stores the value as given, null included, and returns this Builder for chaining, as in
     * builder().sapCode(a).sortBy(b).build().
     */
    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public Builder filterBy(@Nullable String filterBy) {
      this.filterBy = filterBy;
      return this;
    }

    /**
     * Boolean arguments are boxed, so they have three states: TRUE, FALSE, or null when the
     * argument is left unset or cleared with null.
     */
    public Builder parchi(@Nullable Boolean parchi) {
      this.parchi = parchi;
      return this;
    }

    public Builder revParchi(@Nullable Boolean revParchi) {
      this.revParchi = revParchi;
      return this;
    }

    public Builder sto(@Nullable Boolean sto) {
      this.sto = sto;
      return this;
    }

    public Builder isScpi(@Nullable Boolean isScpi) {
      this.isScpi = isScpi;
      return this;
    }

    public Builder dashboardFlag(@Nullable String dashboardFlag) {
      this.dashboardFlag = dashboardFlag;
      return this;
    }

    public Builder sortBy(@Nullable String sortBy) {
      this.sortBy = sortBy;
      return this;
    }

    /**
     * Copies the current field values into a new query. It may be called more than once, and each
     * call yields a separate query holding the values of that moment. Later setter calls do not
     * reach queries already built, since the stored Strings and Booleans are immutable.
     */
    public GetOngoingDealerOrdersBySapcodeQuery build() {
      return new GetOngoingDealerOrdersBySapcodeQuery(sapCode, filterBy, parchi, revParchi, sto, isScpi, dashboardFlag, sortBy);
    }
  }

  /**
   * Immutable holder for the query arguments, offered three ways: typed accessors, a name-to-value
   * map, and a marshaller that writes them to an InputFieldWriter. The map and the marshaller use
   * the same names as the $ variables in OPERATION_DEFINITION.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Final copies of the constructor arguments. These feed the accessors and the marshaller,
     * while valueMap holds its own entries for the same values.
     */
    private final @Nullable String sapCode;

    private final @Nullable String filterBy;

    private final @Nullable Boolean parchi;

    private final @Nullable Boolean revParchi;

    private final @Nullable Boolean sto;

    private final @Nullable Boolean isScpi;

    private final @Nullable String dashboardFlag;

    private final @Nullable String sortBy;

    /**
     * LinkedHashMap keeps its keys in insertion order, so iteration follows the order in which the
     * constructor fills it. Marked transient so Java serialization of Variables skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so it is reached through the query's constructor rather than directly by
     * callers in other packages.
     */
    Variables(@Nullable String sapCode, @Nullable String filterBy, @Nullable Boolean parchi,
        @Nullable Boolean revParchi, @Nullable Boolean sto, @Nullable Boolean isScpi,
        @Nullable String dashboardFlag, @Nullable String sortBy) {
      this.sapCode = sapCode;
      this.filterBy = filterBy;
      this.parchi = parchi;
      this.revParchi = revParchi;
      this.sto = sto;
      this.isScpi = isScpi;
      this.dashboardFlag = dashboardFlag;
      this.sortBy = sortBy;
      // Every key is put even when its value is null. The map therefore always holds exactly eight
      // entries, and an unset argument appears as a key mapped to null rather than as a missing
      // key.
      this.valueMap.put("sapCode", sapCode);
      this.valueMap.put("filterBy", filterBy);
      this.valueMap.put("parchi", parchi);
      this.valueMap.put("revParchi", revParchi);
      this.valueMap.put("sto", sto);
      this.valueMap.put("isScpi", isScpi);
      this.valueMap.put("dashboardFlag", dashboardFlag);
      this.valueMap.put("sortBy", sortBy);
    }

    /**
     * Plain accessors returning the stored values; null means the argument was not given.
     */
    public @Nullable String sapCode() {
      return sapCode;
    }

    public @Nullable String filterBy() {
      return filterBy;
    }

    public @Nullable Boolean parchi() {
      return parchi;
    }

    public @Nullable Boolean revParchi() {
      return revParchi;
    }

    public @Nullable Boolean sto() {
      return sto;
    }

    public @Nullable Boolean isScpi() {
      return isScpi;
    }

    public @Nullable String dashboardFlag() {
      return dashboardFlag;
    }

    public @Nullable String sortBy() {
      return sortBy;
    }

    /**
     * Returns a read-only view of the internal map, so callers cannot add or remove entries. The
     * map is never changed after construction, so the view stays fixed.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Returns a new marshaller on each call. It reads this object's final fields, not valueMap;
     * the two agree only because both are set from the same constructor arguments.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the variables in the order they are declared in the query text. Each call
          // matches the variable's declared type, writeString for text and writeBoolean for the
          // flags, and nulls are passed to the writer unchanged.
          writer.writeString("sapCode", sapCode);
          writer.writeString("filterBy", filterBy);
          writer.writeBoolean("parchi", parchi);
          writer.writeBoolean("revParchi", revParchi);
          writer.writeBoolean("sto", sto);
          writer.writeBoolean("isScpi", isScpi);
          writer.writeString("dashboardFlag", dashboardFlag);
          writer.writeString("sortBy", sortBy);
        }
      };
    }
  }

  /**
   * Root of the parsed response. It holds the single top-level field of the query, which may be
   * null. Instances come from Data.Mapper when parsing or from the public constructor, and
   * marshaller() can write them back out.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the one root field for the reader and writer. The argument map ties each of the
     * eight field arguments to the query variable of the same name, with kind Variable marking it
     * as a reference to that variable rather than a literal. The true flag marks the field as
     * optional, and the empty list attaches no conditions to it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getOngoingDealerOrdersBySapcode", "getOngoingDealerOrdersBySapcode", new UnmodifiableMapBuilder<String, Object>(8)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
        .put("parchi", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "parchi")
        .build())
        .put("revParchi", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "revParchi")
        .build())
        .put("sortBy", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sortBy")
        .build())
        .put("isScpi", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isScpi")
        .build())
        .put("filterBy", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "filterBy")
        .build())
        .put("dashboardFlag", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "dashboardFlag")
        .build())
        .put("sto", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sto")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for the root field, which is declared optional.
     */
    final @Nullable GetOngoingDealerOrdersBySapcode getOngoingDealerOrdersBySapcode;

    /**
     * Cache for toString(), null until the first call builds the string. It is volatile so a
     * string built by one thread is visible to others. Two racing threads may each build it, but
     * every input field is final, so they produce equal strings.
     */
    private volatile String $toString;

    /**
     * Cached hash, meaningful only once $hashCodeMemoized is true.
     */
    private volatile int $hashCode;

    /**
     * Set after $hashCode is written. Both fields are volatile, so a thread that reads true here
     * also sees the stored hash.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Stores the root object as given; null is accepted.
     */
    public Data(@Nullable GetOngoingDealerOrdersBySapcode getOngoingDealerOrdersBySapcode) {
      this.getOngoingDealerOrdersBySapcode = getOngoingDealerOrdersBySapcode;
    }

    public @Nullable GetOngoingDealerOrdersBySapcode getOngoingDealerOrdersBySapcode() {
      return this.getOngoingDealerOrdersBySapcode;
    }

    /**
     * Writes this Data back through a ResponseWriter, using the same field description that Mapper
     * reads with.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null root is written as null rather than dereferenced, so marshalling a Data with a
          // missing root does not throw.
          writer.writeObject($responseFields[0], getOngoingDealerOrdersBySapcode != null ? getOngoingDealerOrdersBySapcode.marshaller() : null);
        }
      };
    }

    /**
     * Built once and cached. The nested object's own toString is included, and through it every
     * order and detail row; a null root prints as null.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getOngoingDealerOrdersBySapcode=" + getOngoingDealerOrdersBySapcode
          + "}";
      }
      return $toString;
    }

    /**
     * Equal when the other object is a Data and both roots are null, or both are equal by their
     * own equals, which compares field by field down through the lists.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetOngoingDealerOrdersBySapcodeQuery.Data) {
        GetOngoingDealerOrdersBySapcodeQuery.Data that = (GetOngoingDealerOrdersBySapcodeQuery.Data) o;
        // Null-aware comparison: a null root equals only another null root.
        return (this.getOngoingDealerOrdersBySapcode == null) ? (that.getOngoingDealerOrdersBySapcode == null) : this.getOngoingDealerOrdersBySapcode.equals(that.getOngoingDealerOrdersBySapcode);
      }
      return false;
    }

    /**
     * Computed on the first call and memoized afterwards.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked case with a null root: h starts at 1, becomes 1000003 after the multiply, and the
        // XOR with 0 leaves it at 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (getOngoingDealerOrdersBySapcode == null) ? 0 : getOngoingDealerOrdersBySapcode.hashCode();
        // The hash is stored before the flag is set, so another thread cannot see the flag without
        // also seeing the value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the root of a response into Data. It reads the single field at index 0 and delegates
     * the nested object to the field mapper it holds.
     */
    public static final class Mapper implements ResponseFieldMapper<GetOngoingDealerOrdersBySapcodeQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for every root read; it keeps no per-read data.
       */
      final GetOngoingDealerOrdersBySapcode.Mapper getOngoingDealerOrdersBySapcodeFieldMapper = new GetOngoingDealerOrdersBySapcode.Mapper();

      @Override
      public GetOngoingDealerOrdersBySapcodeQuery.Data map(ResponseReader reader) {
        // readObject hands the nested reader to the anonymous ObjectReader, which forwards it to
        // the field mapper. Whatever readObject returns goes straight into the Data constructor,
        // which accepts null.
        final GetOngoingDealerOrdersBySapcode getOngoingDealerOrdersBySapcode = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetOngoingDealerOrdersBySapcode>() {
          @Override
          public GetOngoingDealerOrdersBySapcode read(ResponseReader reader) {
            return getOngoingDealerOrdersBySapcodeFieldMapper.map(reader);
          }
        });
        return new GetOngoingDealerOrdersBySapcodeQuery.Data(getOngoingDealerOrdersBySapcode);
      }
    }
  }

  /**
   * Contents of the root field: the __typename string and a possibly null list of OngoingOrder
   * entries. The list is stored as the reference passed in. Marshalling writes each element
   * through its own marshaller, and equality compares the lists element by element through
   * List.equals.
   */
  public static class GetOngoingDealerOrdersBySapcode {
    /**
     * Index 0 is the required __typename (false means not optional) and index 1 the optional
     * ongoingOrders list. The marshaller and Mapper both address fields by these indexes, so this
     * order cannot change without them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("ongoingOrders", "ongoingOrders", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null, because the constructor rejects null.
     */
    final @Nonnull String __typename;

    /**
     * Null when the reply carries no list. An empty list stays distinct from null, and equals
     * treats the two as different.
     */
    final @Nullable List<OngoingOrder> ongoingOrders;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetOngoingDealerOrdersBySapcode(@Nonnull String __typename,
        @Nullable List<OngoingOrder> ongoingOrders) {
      // Utils.checkNotNull rejects a null __typename with the message "__typename == null", so a
      // reply without it makes mapping fail instead of producing a half-filled object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.ongoingOrders = ongoingOrders;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable List<OngoingOrder> ongoingOrders() {
      return this.ongoingOrders;
    }

    /**
     * Returns a new marshaller on each call. It writes __typename and then the list, in
     * $responseFields order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The ListWriter callback receives each element as Object and writes it as a nested
          // object through that element's own marshaller.
          writer.writeList($responseFields[1], ongoingOrders, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              // The cast relies on every element being an OngoingOrder, which the list's declared
              // element type provides.
              listItemWriter.writeObject(((OngoingOrder) value).marshaller());
            }
          });
        }
      };
    }

    /**
     * Cached after the first call. The list renders through List's own toString, which calls each
     * OngoingOrder's toString in turn.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetOngoingDealerOrdersBySapcode{"
          + "__typename=" + __typename + ", "
          + "ongoingOrders=" + ongoingOrders
          + "}";
      }
      return $toString;
    }

    /**
     * Compares __typename with a plain equals, since it is never null, and compares the list with
     * a null-aware check. Two objects differ if only one of them has a list.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetOngoingDealerOrdersBySapcode) {
        GetOngoingDealerOrdersBySapcode that = (GetOngoingDealerOrdersBySapcode) o;
        return this.__typename.equals(that.__typename)
         && (this.ongoingOrders == null ? that.ongoingOrders == null : this.ongoingOrders.equals(that.ongoingOrders));
      }
      return false;
    }

    /**
     * Folds the two fields in order: h = ((1 * 1000003) ^ T) * 1000003 ^ L, where T is the
     * __typename hash and L is the list hash, or 0 when the list is null. Multiplication wraps
     * around in 32-bit int arithmetic, and the result stays deterministic.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (ongoingOrders == null) ? 0 : ongoingOrders.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds a GetOngoingDealerOrdersBySapcode from a reader positioned on the root object's
     * fields.
     */
    public static final class Mapper implements ResponseFieldMapper<GetOngoingDealerOrdersBySapcode> {
      /**
       * One OngoingOrder.Mapper, shared across every list item this mapper reads.
       */
      final OngoingOrder.Mapper ongoingOrderFieldMapper = new OngoingOrder.Mapper();

      @Override
      public GetOngoingDealerOrdersBySapcode map(ResponseReader reader) {
        // Read first because index 0 is __typename; a null value here is rejected by the
        // constructor.
        final String __typename = reader.readString($responseFields[0]);
        // readList calls the ListReader once per element. Each element is read as an object and
        // passed to ongoingOrderFieldMapper, which builds one OngoingOrder from it.
        final List<OngoingOrder> ongoingOrders = reader.readList($responseFields[1], new ResponseReader.ListReader<OngoingOrder>() {
          @Override
          public OngoingOrder read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<OngoingOrder>() {
              @Override
              public OngoingOrder read(ResponseReader reader) {
                return ongoingOrderFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetOngoingDealerOrdersBySapcode(__typename, ongoingOrders);
      }
    }
  }

  /**
   * One entry of the ongoingOrders list: __typename, nineteen scalar fields and a nested
   * orderDetailsList. Everything except __typename is nullable. Quantities and dates are carried
   * as strings exactly as read, with no parsing, and favourite is the only Boolean.
   */
  public static class OngoingOrder {
    /**
     * Twenty-one entries indexed 0 to 20, in the same order as the ongoingOrders selection in the
     * query text. Index 17 is the Boolean favourite and index 20 the nested list; all others are
     * strings. The constructor, marshaller and Mapper each walk this order, so reordering here
     * alone would pair values with the wrong fields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderId", "orderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productId", "productId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productAlias", "productAlias", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("totalOrderQuantity", "totalOrderQuantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToId", "shipToId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToName", "shipToName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipFromId", "shipFromId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipFromName", "shipFromName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderPlacedDate", "orderPlacedDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pickupCode", "pickupCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderStatus", "orderStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("driverMobileNo", "driverMobileNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("specialInstruction", "specialInstruction", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderAckDate", "orderAckDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dispatchSource", "dispatchSource", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("incoTerm", "incoTerm", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("favourite", "favourite", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("transporterName", "transporterName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vehicleNumber", "vehicleNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("orderDetailsList", "orderDetailsList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required, and checked in the constructor.
     */
    final @Nonnull String __typename;

    final @Nullable String orderId;

    final @Nullable String productId;

    final @Nullable String productAlias;

    final @Nullable String totalOrderQuantity;

    final @Nullable String shipToId;

    final @Nullable String shipToName;

    final @Nullable String shipFromId;

    final @Nullable String shipFromName;

    final @Nullable String orderPlacedDate;

    final @Nullable String pickupCode;

    final @Nullable String orderStatus;

    final @Nullable String driverMobileNo;

    final @Nullable String specialInstruction;

    final @Nullable String orderAckDate;

    final @Nullable String dispatchSource;

    final @Nullable String incoTerm;

    /**
     * Boxed, so an absent value stays null instead of becoming false.
     */
    final @Nullable Boolean favourite;

    final @Nullable String transporterName;

    final @Nullable String vehicleNumber;

    /**
     * Nested detail rows for this order, or null when the reply has none; stored as the list
     * passed in.
     */
    final @Nullable List<OrderDetailsList> orderDetailsList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Takes all twenty-one values by position. Many neighbouring parameters are Strings, so the
     * compiler cannot catch two swapped arguments; Mapper passes them in $responseFields order.
     */
    public OngoingOrder(@Nonnull String __typename, @Nullable String orderId,
        @Nullable String productId, @Nullable String productAlias,
        @Nullable String totalOrderQuantity, @Nullable String shipToId,
        @Nullable String shipToName, @Nullable String shipFromId, @Nullable String shipFromName,
        @Nullable String orderPlacedDate, @Nullable String pickupCode,
        @Nullable String orderStatus, @Nullable String driverMobileNo,
        @Nullable String specialInstruction, @Nullable String orderAckDate,
        @Nullable String dispatchSource, @Nullable String incoTerm, @Nullable Boolean favourite,
        @Nullable String transporterName, @Nullable String vehicleNumber,
        @Nullable List<OrderDetailsList> orderDetailsList) {
      // Only __typename is checked. Every other value, null included, is stored as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.orderId = orderId;
      this.productId = productId;
      this.productAlias = productAlias;
      this.totalOrderQuantity = totalOrderQuantity;
      this.shipToId = shipToId;
      this.shipToName = shipToName;
      this.shipFromId = shipFromId;
      this.shipFromName = shipFromName;
      this.orderPlacedDate = orderPlacedDate;
      this.pickupCode = pickupCode;
      this.orderStatus = orderStatus;
      this.driverMobileNo = driverMobileNo;
      this.specialInstruction = specialInstruction;
      this.orderAckDate = orderAckDate;
      this.dispatchSource = dispatchSource;
      this.incoTerm = incoTerm;
      this.favourite = favourite;
      this.transporterName = transporterName;
      this.vehicleNumber = vehicleNumber;
      this.orderDetailsList = orderDetailsList;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String orderId() {
      return this.orderId;
    }

    public @Nullable String productId() {
      return this.productId;
    }

    public @Nullable String productAlias() {
      return this.productAlias;
    }

    public @Nullable String totalOrderQuantity() {
      return this.totalOrderQuantity;
    }

    public @Nullable String shipToId() {
      return this.shipToId;
    }

    public @Nullable String shipToName() {
      return this.shipToName;
    }

    public @Nullable String shipFromId() {
      return this.shipFromId;
    }

    public @Nullable String shipFromName() {
      return this.shipFromName;
    }

    public @Nullable String orderPlacedDate() {
      return this.orderPlacedDate;
    }

    public @Nullable String pickupCode() {
      return this.pickupCode;
    }

    public @Nullable String orderStatus() {
      return this.orderStatus;
    }

    public @Nullable String driverMobileNo() {
      return this.driverMobileNo;
    }

    public @Nullable String specialInstruction() {
      return this.specialInstruction;
    }

    public @Nullable String orderAckDate() {
      return this.orderAckDate;
    }

    public @Nullable String dispatchSource() {
      return this.dispatchSource;
    }

    public @Nullable String incoTerm() {
      return this.incoTerm;
    }

    public @Nullable Boolean favourite() {
      return this.favourite;
    }

    public @Nullable String transporterName() {
      return this.transporterName;
    }

    public @Nullable String vehicleNumber() {
      return this.vehicleNumber;
    }

    public @Nullable List<OrderDetailsList> orderDetailsList() {
      return this.orderDetailsList;
    }

    /**
     * Writes each field back at the index it was read from, with the writer call that matches its
     * type: writeString for text, writeBoolean for index 17 and writeList for index 20.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], orderId);
          writer.writeString($responseFields[2], productId);
          writer.writeString($responseFields[3], productAlias);
          writer.writeString($responseFields[4], totalOrderQuantity);
          writer.writeString($responseFields[5], shipToId);
          writer.writeString($responseFields[6], shipToName);
          writer.writeString($responseFields[7], shipFromId);
          writer.writeString($responseFields[8], shipFromName);
          writer.writeString($responseFields[9], orderPlacedDate);
          writer.writeString($responseFields[10], pickupCode);
          writer.writeString($responseFields[11], orderStatus);
          writer.writeString($responseFields[12], driverMobileNo);
          writer.writeString($responseFields[13], specialInstruction);
          writer.writeString($responseFields[14], orderAckDate);
          writer.writeString($responseFields[15], dispatchSource);
          writer.writeString($responseFields[16], incoTerm);
          writer.writeBoolean($responseFields[17], favourite);
          writer.writeString($responseFields[18], transporterName);
          writer.writeString($responseFields[19], vehicleNumber);
          // Each detail row is written as a nested object through that row's own marshaller.
          writer.writeList($responseFields[20], orderDetailsList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((OrderDetailsList) value).marshaller());
            }
          });
        }
      };
    }

    /**
     * Built once from all twenty-one fields in declaration order. A null field prints as null, and
     * the nested list prints each row through OrderDetailsList.toString.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OngoingOrder{"
          + "__typename=" + __typename + ", "
          + "orderId=" + orderId + ", "
          + "productId=" + productId + ", "
          + "productAlias=" + productAlias + ", "
          + "totalOrderQuantity=" + totalOrderQuantity + ", "
          + "shipToId=" + shipToId + ", "
          + "shipToName=" + shipToName + ", "
          + "shipFromId=" + shipFromId + ", "
          + "shipFromName=" + shipFromName + ", "
          + "orderPlacedDate=" + orderPlacedDate + ", "
          + "pickupCode=" + pickupCode + ", "
          + "orderStatus=" + orderStatus + ", "
          + "driverMobileNo=" + driverMobileNo + ", "
          + "specialInstruction=" + specialInstruction + ", "
          + "orderAckDate=" + orderAckDate + ", "
          + "dispatchSource=" + dispatchSource + ", "
          + "incoTerm=" + incoTerm + ", "
          + "favourite=" + favourite + ", "
          + "transporterName=" + transporterName + ", "
          + "vehicleNumber=" + vehicleNumber + ", "
          + "orderDetailsList=" + orderDetailsList
          + "}";
      }
      return $toString;
    }

    /**
     * Equal only when __typename and each of the other twenty fields match, with null matching
     * only null. The nested lists compare element by element through OrderDetailsList.equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OngoingOrder) {
        OngoingOrder that = (OngoingOrder) o;
        return this.__typename.equals(that.__typename)
         && (this.orderId == null ? that.orderId == null : this.orderId.equals(that.orderId))
         && (this.productId == null ? that.productId == null : this.productId.equals(that.productId))
         && (this.productAlias == null ? that.productAlias == null : this.productAlias.equals(that.productAlias))
         && (this.totalOrderQuantity == null ? that.totalOrderQuantity == null : this.totalOrderQuantity.equals(that.totalOrderQuantity))
         && (this.shipToId == null ? that.shipToId == null : this.shipToId.equals(that.shipToId))
         && (this.shipToName == null ? that.shipToName == null : this.shipToName.equals(that.shipToName))
         && (this.shipFromId == null ? that.shipFromId == null : this.shipFromId.equals(that.shipFromId))
         && (this.shipFromName == null ? that.shipFromName == null : this.shipFromName.equals(that.shipFromName))
         && (this.orderPlacedDate == null ? that.orderPlacedDate == null : this.orderPlacedDate.equals(that.orderPlacedDate))
         && (this.pickupCode == null ? that.pickupCode == null : this.pickupCode.equals(that.pickupCode))
         && (this.orderStatus == null ? that.orderStatus == null : this.orderStatus.equals(that.orderStatus))
         && (this.driverMobileNo == null ? that.driverMobileNo == null : this.driverMobileNo.equals(that.driverMobileNo))
         && (this.specialInstruction == null ? that.specialInstruction == null : this.specialInstruction.equals(that.specialInstruction))
         && (this.orderAckDate == null ? that.orderAckDate == null : this.orderAckDate.equals(that.orderAckDate))
         && (this.dispatchSource == null ? that.dispatchSource == null : this.dispatchSource.equals(that.dispatchSource))
         && (this.incoTerm == null ? that.incoTerm == null : this.incoTerm.equals(that.incoTerm))
         && (this.favourite == null ? that.favourite == null : this.favourite.equals(that.favourite))
         && (this.transporterName == null ? that.transporterName == null : this.transporterName.equals(that.transporterName))
         && (this.vehicleNumber == null ? that.vehicleNumber == null : this.vehicleNumber.equals(that.vehicleNumber))
         && (this.orderDetailsList == null ? that.orderDetailsList == null : this.orderDetailsList.equals(that.orderDetailsList));
      }
      return false;
    }

    /**
     * Multiplies by 1000003 and XORs in one field at a time, twenty-one rounds in all, then caches
     * the result. A null field contributes 0, but its round still multiplies, so position matters:
     * the same string in orderId or in productId yields different hashes.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (orderId == null) ? 0 : orderId.hashCode();
        h *= 1000003;
        h ^= (productId == null) ? 0 : productId.hashCode();
        h *= 1000003;
        h ^= (productAlias == null) ? 0 : productAlias.hashCode();
        h *= 1000003;
        h ^= (totalOrderQuantity == null) ? 0 : totalOrderQuantity.hashCode();
        h *= 1000003;
        h ^= (shipToId == null) ? 0 : shipToId.hashCode();
        h *= 1000003;
        h ^= (shipToName == null) ? 0 : shipToName.hashCode();
        h *= 1000003;
        h ^= (shipFromId == null) ? 0 : shipFromId.hashCode();
        h *= 1000003;
        h ^= (shipFromName == null) ? 0 : shipFromName.hashCode();
        h *= 1000003;
        h ^= (orderPlacedDate == null) ? 0 : orderPlacedDate.hashCode();
        h *= 1000003;
        h ^= (pickupCode == null) ? 0 : pickupCode.hashCode();
        h *= 1000003;
        h ^= (orderStatus == null) ? 0 : orderStatus.hashCode();
        h *= 1000003;
        h ^= (driverMobileNo == null) ? 0 : driverMobileNo.hashCode();
        h *= 1000003;
        h ^= (specialInstruction == null) ? 0 : specialInstruction.hashCode();
        h *= 1000003;
        h ^= (orderAckDate == null) ? 0 : orderAckDate.hashCode();
        h *= 1000003;
        h ^= (dispatchSource == null) ? 0 : dispatchSource.hashCode();
        h *= 1000003;
        h ^= (incoTerm == null) ? 0 : incoTerm.hashCode();
        h *= 1000003;
        h ^= (favourite == null) ? 0 : favourite.hashCode();
        h *= 1000003;
        h ^= (transporterName == null) ? 0 : transporterName.hashCode();
        h *= 1000003;
        h ^= (vehicleNumber == null) ? 0 : vehicleNumber.hashCode();
        h *= 1000003;
        h ^= (orderDetailsList == null) ? 0 : orderDetailsList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one OngoingOrder from a reader positioned on a list element's fields.
     */
    public static final class Mapper implements ResponseFieldMapper<OngoingOrder> {
      /**
       * One OrderDetailsList.Mapper, reused for every detail row across all the orders this mapper
       * reads.
       */
      final OrderDetailsList.Mapper orderDetailsListFieldMapper = new OrderDetailsList.Mapper();

      @Override
      public OngoingOrder map(ResponseReader reader) {
        // Fields are read in index order, each with the accessor that matches the type declared in
        // $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final String orderId = reader.readString($responseFields[1]);
        final String productId = reader.readString($responseFields[2]);
        final String productAlias = reader.readString($responseFields[3]);
        final String totalOrderQuantity = reader.readString($responseFields[4]);
        final String shipToId = reader.readString($responseFields[5]);
        final String shipToName = reader.readString($responseFields[6]);
        final String shipFromId = reader.readString($responseFields[7]);
        final String shipFromName = reader.readString($responseFields[8]);
        final String orderPlacedDate = reader.readString($responseFields[9]);
        final String pickupCode = reader.readString($responseFields[10]);
        final String orderStatus = reader.readString($responseFields[11]);
        final String driverMobileNo = reader.readString($responseFields[12]);
        final String specialInstruction = reader.readString($responseFields[13]);
        final String orderAckDate = reader.readString($responseFields[14]);
        final String dispatchSource = reader.readString($responseFields[15]);
        final String incoTerm = reader.readString($responseFields[16]);
        // Index 17 is the only Boolean at this level, so it is read with readBoolean and kept
        // boxed, null included.
        final Boolean favourite = reader.readBoolean($responseFields[17]);
        final String transporterName = reader.readString($responseFields[18]);
        final String vehicleNumber = reader.readString($responseFields[19]);
        // Each row of orderDetailsList is read as an object and passed to the shared detail
        // mapper, the same pattern used for ongoingOrders one level up.
        final List<OrderDetailsList> orderDetailsList = reader.readList($responseFields[20], new ResponseReader.ListReader<OrderDetailsList>() {
          @Override
          public OrderDetailsList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<OrderDetailsList>() {
              @Override
              public OrderDetailsList read(ResponseReader reader) {
                return orderDetailsListFieldMapper.map(reader);
              }
            });
          }
        });
        // Arguments follow the constructor's positional order, which matches the read order above.
        // A swap between two String arguments would still compile, so check positions when
        // editing.
        return new OngoingOrder(__typename, orderId, productId, productAlias, totalOrderQuantity, shipToId, shipToName, shipFromId, shipFromName, orderPlacedDate, pickupCode, orderStatus, driverMobileNo, specialInstruction, orderAckDate, dispatchSource, incoTerm, favourite, transporterName, vehicleNumber, orderDetailsList);
      }
    }
  }

  /**
   * One detail row of an order: __typename plus twenty-three optional fields. Most are strings.
   * dispatchedQuantity is a Double, epodStatus, isDefer and selfOrder are Booleans, and
   * retailer1Quantity and totalOrderQuantity stay strings. There are no nested objects, so its
   * Mapper reads scalars only.
   */
  public static class OrderDetailsList {
    /**
     * Twenty-four entries indexed 0 to 23, matching the orderDetailsList selection in the query
     * text. Index 10 is declared with forDouble and indexes 15 to 17 with forBoolean; the rest are
     * strings. The marshaller and Mapper use these indexes directly.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customerId", "customerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customerName", "customerName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("retailerCode", "retailerCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("retailerName", "retailerName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToAddress1", "shipToAddress1", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToAddress2", "shipToAddress2", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToAddress3", "shipToAddress3", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pinCode", "pinCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("retailer1Quantity", "retailer1Quantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("dispatchedQuantity", "dispatchedQuantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("totalOrderQuantity", "totalOrderQuantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("invoiceDate", "invoiceDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("invoiceNumber", "invoiceNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("eta", "eta", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("epodStatus", "epodStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isDefer", "isDefer", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("selfOrder", "selfOrder", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipFromId", "shipFromId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipFromName", "shipFromName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("diNo", "diNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("liId", "liId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("geofenceEntryDateTime", "geofenceEntryDateTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("transporterName", "transporterName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String customerId;

    final @Nullable String customerName;

    final @Nullable String retailerCode;

    final @Nullable String retailerName;

    final @Nullable String shipToAddress1;

    final @Nullable String shipToAddress2;

    final @Nullable String shipToAddress3;

    final @Nullable String pinCode;

    /**
     * Held as a String, unlike dispatchedQuantity, because its field is declared with forString;
     * no numeric conversion is done.
     */
    final @Nullable String retailer1Quantity;

    /**
     * The only numeric field in this class, boxed so a missing value remains null.
     */
    final @Nullable Double dispatchedQuantity;

    final @Nullable String totalOrderQuantity;

    final @Nullable String invoiceDate;

    final @Nullable String invoiceNumber;

    final @Nullable String eta;

    /**
     * epodStatus, isDefer and selfOrder are boxed Booleans. null, TRUE and FALSE are all distinct
     * in equals and hashCode.
     */
    final @Nullable Boolean epodStatus;

    final @Nullable Boolean isDefer;

    final @Nullable Boolean selfOrder;

    final @Nullable String shipFromId;

    final @Nullable String shipFromName;

    final @Nullable String diNo;

    final @Nullable String liId;

    final @Nullable String geofenceEntryDateTime;

    final @Nullable String transporterName;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Twenty-four positional parameters, most of them Strings; Mapper passes values in
     * $responseFields order.
     */
    public OrderDetailsList(@Nonnull String __typename, @Nullable String customerId,
        @Nullable String customerName, @Nullable String retailerCode,
        @Nullable String retailerName, @Nullable String shipToAddress1,
        @Nullable String shipToAddress2, @Nullable String shipToAddress3,
        @Nullable String pinCode, @Nullable String retailer1Quantity,
        @Nullable Double dispatchedQuantity, @Nullable String totalOrderQuantity,
        @Nullable String invoiceDate, @Nullable String invoiceNumber, @Nullable String eta,
        @Nullable Boolean epodStatus, @Nullable Boolean isDefer, @Nullable Boolean selfOrder,
        @Nullable String shipFromId, @Nullable String shipFromName, @Nullable String diNo,
        @Nullable String liId, @Nullable String geofenceEntryDateTime,
        @Nullable String transporterName) {
      // Only __typename is enforced. The other twenty-three values are stored as given, nulls
      // included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.customerId = customerId;
      this.customerName = customerName;
      this.retailerCode = retailerCode;
      this.retailerName = retailerName;
      this.shipToAddress1 = shipToAddress1;
      this.shipToAddress2 = shipToAddress2;
      this.shipToAddress3 = shipToAddress3;
      this.pinCode = pinCode;
      this.retailer1Quantity = retailer1Quantity;
      this.dispatchedQuantity = dispatchedQuantity;
      this.totalOrderQuantity = totalOrderQuantity;
      this.invoiceDate = invoiceDate;
      this.invoiceNumber = invoiceNumber;
      this.eta = eta;
      this.epodStatus = epodStatus;
      this.isDefer = isDefer;
      this.selfOrder = selfOrder;
      this.shipFromId = shipFromId;
      this.shipFromName = shipFromName;
      this.diNo = diNo;
      this.liId = liId;
      this.geofenceEntryDateTime = geofenceEntryDateTime;
      this.transporterName = transporterName;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String customerId() {
      return this.customerId;
    }

    public @Nullable String customerName() {
      return this.customerName;
    }

    public @Nullable String retailerCode() {
      return this.retailerCode;
    }

    public @Nullable String retailerName() {
      return this.retailerName;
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

    public @Nullable String pinCode() {
      return this.pinCode;
    }

    public @Nullable String retailer1Quantity() {
      return this.retailer1Quantity;
    }

    public @Nullable Double dispatchedQuantity() {
      return this.dispatchedQuantity;
    }

    public @Nullable String totalOrderQuantity() {
      return this.totalOrderQuantity;
    }

    public @Nullable String invoiceDate() {
      return this.invoiceDate;
    }

    public @Nullable String invoiceNumber() {
      return this.invoiceNumber;
    }

    public @Nullable String eta() {
      return this.eta;
    }

    public @Nullable Boolean epodStatus() {
      return this.epodStatus;
    }

    public @Nullable Boolean isDefer() {
      return this.isDefer;
    }

    public @Nullable Boolean selfOrder() {
      return this.selfOrder;
    }

    public @Nullable String shipFromId() {
      return this.shipFromId;
    }

    public @Nullable String shipFromName() {
      return this.shipFromName;
    }

    public @Nullable String diNo() {
      return this.diNo;
    }

    public @Nullable String liId() {
      return this.liId;
    }

    public @Nullable String geofenceEntryDateTime() {
      return this.geofenceEntryDateTime;
    }

    public @Nullable String transporterName() {
      return this.transporterName;
    }

    /**
     * Writes each field at its index with the matching call: writeDouble at 10, writeBoolean at 15
     * to 17, and writeString elsewhere.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], customerId);
          writer.writeString($responseFields[2], customerName);
          writer.writeString($responseFields[3], retailerCode);
          writer.writeString($responseFields[4], retailerName);
          writer.writeString($responseFields[5], shipToAddress1);
          writer.writeString($responseFields[6], shipToAddress2);
          writer.writeString($responseFields[7], shipToAddress3);
          writer.writeString($responseFields[8], pinCode);
          writer.writeString($responseFields[9], retailer1Quantity);
          // The Double is passed boxed, so a null quantity reaches the writer as null rather than
          // as zero.
          writer.writeDouble($responseFields[10], dispatchedQuantity);
          writer.writeString($responseFields[11], totalOrderQuantity);
          writer.writeString($responseFields[12], invoiceDate);
          writer.writeString($responseFields[13], invoiceNumber);
          writer.writeString($responseFields[14], eta);
          writer.writeBoolean($responseFields[15], epodStatus);
          writer.writeBoolean($responseFields[16], isDefer);
          writer.writeBoolean($responseFields[17], selfOrder);
          writer.writeString($responseFields[18], shipFromId);
          writer.writeString($responseFields[19], shipFromName);
          writer.writeString($responseFields[20], diNo);
          writer.writeString($responseFields[21], liId);
          writer.writeString($responseFields[22], geofenceEntryDateTime);
          writer.writeString($responseFields[23], transporterName);
        }
      };
    }

    /**
     * Cached text of all twenty-four fields in declaration order. Double and Boolean values print
     * through their own toString, and nulls print as null.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OrderDetailsList{"
          + "__typename=" + __typename + ", "
          + "customerId=" + customerId + ", "
          + "customerName=" + customerName + ", "
          + "retailerCode=" + retailerCode + ", "
          + "retailerName=" + retailerName + ", "
          + "shipToAddress1=" + shipToAddress1 + ", "
          + "shipToAddress2=" + shipToAddress2 + ", "
          + "shipToAddress3=" + shipToAddress3 + ", "
          + "pinCode=" + pinCode + ", "
          + "retailer1Quantity=" + retailer1Quantity + ", "
          + "dispatchedQuantity=" + dispatchedQuantity + ", "
          + "totalOrderQuantity=" + totalOrderQuantity + ", "
          + "invoiceDate=" + invoiceDate + ", "
          + "invoiceNumber=" + invoiceNumber + ", "
          + "eta=" + eta + ", "
          + "epodStatus=" + epodStatus + ", "
          + "isDefer=" + isDefer + ", "
          + "selfOrder=" + selfOrder + ", "
          + "shipFromId=" + shipFromId + ", "
          + "shipFromName=" + shipFromName + ", "
          + "diNo=" + diNo + ", "
          + "liId=" + liId + ", "
          + "geofenceEntryDateTime=" + geofenceEntryDateTime + ", "
          + "transporterName=" + transporterName
          + "}";
      }
      return $toString;
    }

    /**
     * Compares field by field, with null matching only null. dispatchedQuantity uses
     * Double.equals, so two NaN values count as equal while 0.0 and -0.0 do not.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OrderDetailsList) {
        OrderDetailsList that = (OrderDetailsList) o;
        return this.__typename.equals(that.__typename)
         && (this.customerId == null ? that.customerId == null : this.customerId.equals(that.customerId))
         && (this.customerName == null ? that.customerName == null : this.customerName.equals(that.customerName))
         && (this.retailerCode == null ? that.retailerCode == null : this.retailerCode.equals(that.retailerCode))
         && (this.retailerName == null ? that.retailerName == null : this.retailerName.equals(that.retailerName))
         && (this.shipToAddress1 == null ? that.shipToAddress1 == null : this.shipToAddress1.equals(that.shipToAddress1))
         && (this.shipToAddress2 == null ? that.shipToAddress2 == null : this.shipToAddress2.equals(that.shipToAddress2))
         && (this.shipToAddress3 == null ? that.shipToAddress3 == null : this.shipToAddress3.equals(that.shipToAddress3))
         && (this.pinCode == null ? that.pinCode == null : this.pinCode.equals(that.pinCode))
         && (this.retailer1Quantity == null ? that.retailer1Quantity == null : this.retailer1Quantity.equals(that.retailer1Quantity))
         && (this.dispatchedQuantity == null ? that.dispatchedQuantity == null : this.dispatchedQuantity.equals(that.dispatchedQuantity))
         && (this.totalOrderQuantity == null ? that.totalOrderQuantity == null : this.totalOrderQuantity.equals(that.totalOrderQuantity))
         && (this.invoiceDate == null ? that.invoiceDate == null : this.invoiceDate.equals(that.invoiceDate))
         && (this.invoiceNumber == null ? that.invoiceNumber == null : this.invoiceNumber.equals(that.invoiceNumber))
         && (this.eta == null ? that.eta == null : this.eta.equals(that.eta))
         && (this.epodStatus == null ? that.epodStatus == null : this.epodStatus.equals(that.epodStatus))
         && (this.isDefer == null ? that.isDefer == null : this.isDefer.equals(that.isDefer))
         && (this.selfOrder == null ? that.selfOrder == null : this.selfOrder.equals(that.selfOrder))
         && (this.shipFromId == null ? that.shipFromId == null : this.shipFromId.equals(that.shipFromId))
         && (this.shipFromName == null ? that.shipFromName == null : this.shipFromName.equals(that.shipFromName))
         && (this.diNo == null ? that.diNo == null : this.diNo.equals(that.diNo))
         && (this.liId == null ? that.liId == null : this.liId.equals(that.liId))
         && (this.geofenceEntryDateTime == null ? that.geofenceEntryDateTime == null : this.geofenceEntryDateTime.equals(that.geofenceEntryDateTime))
         && (this.transporterName == null ? that.transporterName == null : this.transporterName.equals(that.transporterName));
      }
      return false;
    }

    /**
     * Same multiply-and-XOR fold as the other classes, over twenty-four fields, cached after the
     * first call. dispatchedQuantity contributes Double.hashCode, which is derived from its bit
     * pattern, so 0.0 and -0.0 hash differently, in line with equals.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (customerId == null) ? 0 : customerId.hashCode();
        h *= 1000003;
        h ^= (customerName == null) ? 0 : customerName.hashCode();
        h *= 1000003;
        h ^= (retailerCode == null) ? 0 : retailerCode.hashCode();
        h *= 1000003;
        h ^= (retailerName == null) ? 0 : retailerName.hashCode();
        h *= 1000003;
        h ^= (shipToAddress1 == null) ? 0 : shipToAddress1.hashCode();
        h *= 1000003;
        h ^= (shipToAddress2 == null) ? 0 : shipToAddress2.hashCode();
        h *= 1000003;
        h ^= (shipToAddress3 == null) ? 0 : shipToAddress3.hashCode();
        h *= 1000003;
        h ^= (pinCode == null) ? 0 : pinCode.hashCode();
        h *= 1000003;
        h ^= (retailer1Quantity == null) ? 0 : retailer1Quantity.hashCode();
        h *= 1000003;
        h ^= (dispatchedQuantity == null) ? 0 : dispatchedQuantity.hashCode();
        h *= 1000003;
        h ^= (totalOrderQuantity == null) ? 0 : totalOrderQuantity.hashCode();
        h *= 1000003;
        h ^= (invoiceDate == null) ? 0 : invoiceDate.hashCode();
        h *= 1000003;
        h ^= (invoiceNumber == null) ? 0 : invoiceNumber.hashCode();
        h *= 1000003;
        h ^= (eta == null) ? 0 : eta.hashCode();
        h *= 1000003;
        h ^= (epodStatus == null) ? 0 : epodStatus.hashCode();
        h *= 1000003;
        h ^= (isDefer == null) ? 0 : isDefer.hashCode();
        h *= 1000003;
        h ^= (selfOrder == null) ? 0 : selfOrder.hashCode();
        h *= 1000003;
        h ^= (shipFromId == null) ? 0 : shipFromId.hashCode();
        h *= 1000003;
        h ^= (shipFromName == null) ? 0 : shipFromName.hashCode();
        h *= 1000003;
        h ^= (diNo == null) ? 0 : diNo.hashCode();
        h *= 1000003;
        h ^= (liId == null) ? 0 : liId.hashCode();
        h *= 1000003;
        h ^= (geofenceEntryDateTime == null) ? 0 : geofenceEntryDateTime.hashCode();
        h *= 1000003;
        h ^= (transporterName == null) ? 0 : transporterName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one detail row. It holds no nested mapper because this level has only scalar fields.
     */
    public static final class Mapper implements ResponseFieldMapper<OrderDetailsList> {
      @Override
      public OrderDetailsList map(ResponseReader reader) {
        // Reads follow index order 0 to 23, each with the accessor that matches its declared type.
        final String __typename = reader.readString($responseFields[0]);
        final String customerId = reader.readString($responseFields[1]);
        final String customerName = reader.readString($responseFields[2]);
        final String retailerCode = reader.readString($responseFields[3]);
        final String retailerName = reader.readString($responseFields[4]);
        final String shipToAddress1 = reader.readString($responseFields[5]);
        final String shipToAddress2 = reader.readString($responseFields[6]);
        final String shipToAddress3 = reader.readString($responseFields[7]);
        final String pinCode = reader.readString($responseFields[8]);
        final String retailer1Quantity = reader.readString($responseFields[9]);
        // readDouble for the one field declared with forDouble; the value arrives boxed and may be
        // null.
        final Double dispatchedQuantity = reader.readDouble($responseFields[10]);
        final String totalOrderQuantity = reader.readString($responseFields[11]);
        final String invoiceDate = reader.readString($responseFields[12]);
        final String invoiceNumber = reader.readString($responseFields[13]);
        final String eta = reader.readString($responseFields[14]);
        final Boolean epodStatus = reader.readBoolean($responseFields[15]);
        final Boolean isDefer = reader.readBoolean($responseFields[16]);
        final Boolean selfOrder = reader.readBoolean($responseFields[17]);
        final String shipFromId = reader.readString($responseFields[18]);
        final String shipFromName = reader.readString($responseFields[19]);
        final String diNo = reader.readString($responseFields[20]);
        final String liId = reader.readString($responseFields[21]);
        final String geofenceEntryDateTime = reader.readString($responseFields[22]);
        final String transporterName = reader.readString($responseFields[23]);
        // Constructor arguments come in the same order as the reads above, and __typename is
        // checked there.
        return new OrderDetailsList(__typename, customerId, customerName, retailerCode, retailerName, shipToAddress1, shipToAddress2, shipToAddress3, pinCode, retailer1Quantity, dispatchedQuantity, totalOrderQuantity, invoiceDate, invoiceNumber, eta, epodStatus, isDefer, selfOrder, shipFromId, shipFromName, diNo, liId, geofenceEntryDateTime, transporterName);
      }
    }
  }
}
