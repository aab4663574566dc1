/*
 * Sends one GraphQL query, GetGpsStatus, through the Apollo runtime and turns its reply into
 * immutable Java objects. A caller builds the query from three optional string arguments, either
 * directly or through Builder; Variables holds them, and its marshaller writes them out when the
 * request is sent. For the reply, Data.Mapper reads the single top-level object field and hands it
 * to GetGpsStatus.Mapper, which reads thirty-one scalar fields by index from
 * GetGpsStatus.$responseFields. The marshallers walk the same arrays in the same index order to
 * write objects back out, so the field arrays, constructors, readers and writers must stay aligned
 * whenever a field is added, removed or retyped.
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
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Fills the Apollo Query role with Data as both the raw and the wrapped result type, so wrapData
 * has nothing to convert. Each instance owns one immutable Variables set, fixed when it is
 * constructed.
 */
public final class GetGpsStatusQuery implements Query<GetGpsStatusQuery.Data, GetGpsStatusQuery.Data, GetGpsStatusQuery.Variables> {
  /**
   * Text sent to the server. Its three variable names are the keys that Variables writes and that
   * Data.$responseFields refers to. Its selection list names the same thirty-one fields, in the
   * same order, as GetGpsStatus.$responseFields.
   */
  public static final String OPERATION_DEFINITION = "query GetGpsStatus($orderId: String, $diNo: String, $sapCode: String) {\n"
      + "  getGpsStatus(orderId: $orderId, diNo: $diNo, sapCode: $sapCode) {\n"
      + "    __typename\n"
      + "    responseMessage\n"
      + "    diNo\n"
      + "    vehicleNo\n"
      + "    consignor\n"
      + "    currentLat\n"
      + "    currentLong\n"
      + "    customerOrginationId\n"
      + "    destinationLat\n"
      + "    destinationLong\n"
      + "    driverName\n"
      + "    driverMobileNo\n"
      + "    destinationName\n"
      + "    eta\n"
      + "    gpsFlag\n"
      + "    itemId\n"
      + "    lastUpdated\n"
      + "    presentLocation\n"
      + "    shippedQuntity\n"
      + "    srcLeftTime\n"
      + "    sourceLat\n"
      + "    sourceLong\n"
      + "    sourceName\n"
      + "    totalDistance\n"
      + "    totalDistanceCovered\n"
      + "    totalDistanceLeft\n"
      + "    transporterName\n"
      + "    storeLat\n"
      + "    storeLong\n"
      + "    retailerLat\n"
      + "    retailerLong\n"
      + "  }\n"
      + "}";

  /**
   * The document has no fragment text to append, so it is the definition itself; queryDocument
   * returns it unchanged.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One instance is shared by every query. The name it returns matches the operation name declared
   * at the start of OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetGpsStatus";
    }
  };

  /**
   * Fixed at construction, and the query has no setters, so a different set of arguments needs a
   * new query object.
   */
  private final GetGpsStatusQuery.Variables variables;

  /**
   * Any of the three arguments may be null. Nulls are kept rather than dropped, so they still
   * appear as keys in Variables.valueMap.
   */
  public GetGpsStatusQuery(@Nullable String orderId, @Nullable String diNo, @Nullable String sapCode) {
    variables = new GetGpsStatusQuery.Variables(orderId, diNo, sapCode);
  }

  @Override
  public String operationId() {
    // Returns a fixed identifier string that is the same for every instance and does not depend on
    // the variables.
    return "4b1f8819fb004727481eb3ddbf17e411a7c9cc48421927461b12c76279325fab";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetGpsStatusQuery.Data wrapData(GetGpsStatusQuery.Data data) {
    // Identity, because the query declares Data as its wrapped type as well; the object built by
    // responseFieldMapper's mapper comes back as is.
    return data;
  }

  @Override
  public GetGpsStatusQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetGpsStatusQuery.Data> responseFieldMapper() {
    // A fresh mapper on each call. It holds only a nested mapper and no per-reply state, so
    // creating one per call changes nothing in the result.
    return new GetGpsStatusQuery.Data.Mapper();
  }

  /**
   * Builder's constructor is package-private, so code outside this package starts here to set
   * arguments one at a time.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Collects the three optional arguments; any argument never set stays null. Each setter returns
   * the same builder so calls can be chained, and a later call for the same argument overwrites
   * the earlier value.
   */
  public static final class Builder {
    @Nullable
    private String orderId;

    @Nullable
    private String diNo;

    @Nullable
    private String sapCode;

    Builder() {
    }

    public Builder orderId(@Nullable String orderId) {
      this.orderId = orderId;
      return this;
    }

    public Builder diNo(@Nullable String diNo) {
      this.diNo = diNo;
      return this;
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    /**
     * May be called more than once; each call makes a new query from the current values. For
     * example, builder().orderId("A").build() yields orderId "A" with diNo and sapCode both null.
     */
    public GetGpsStatusQuery build() {
      return new GetGpsStatusQuery(orderId, diNo, sapCode);
    }
  }

  /**
   * Immutable holder for the three arguments. It exposes them twice, as typed getters and as a
   * name-to-value map; both are filled in the constructor and never changed afterwards.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so iteration always gives orderId, diNo, sapCode.
     * Because the field is transient, Java serialization skips it, unlike the three String fields.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nullable
    private final String orderId;

    @Nullable
    private final String diNo;

    @Nullable
    private final String sapCode;

    /**
     * Stores each argument both as a field and in valueMap. The two stay in step because neither
     * is changed after this constructor returns.
     */
    Variables(@Nullable String orderId, @Nullable String diNo, @Nullable String sapCode) {
      this.orderId = orderId;
      this.diNo = diNo;
      this.sapCode = sapCode;
      // All three keys are put even when a value is null, since LinkedHashMap accepts null values;
      // valueMap().size() is 3 for every instance.
      this.valueMap.put("orderId", orderId);
      this.valueMap.put("diNo", diNo);
      this.valueMap.put("sapCode", sapCode);
    }

    @Nullable
    public String orderId() {
      return orderId;
    }

    @Nullable
    public String diNo() {
      return diNo;
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, and any put on it throws UnsupportedOperationException. The
      // backing map is never changed after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the arguments as strings under the names used in OPERATION_DEFINITION. A null value
      // is passed to the writer as is, not skipped.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("orderId", orderId);
          writer.writeString("diNo", diNo);
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  /**
   * Root of the reply: the single nullable getGpsStatus object. Data can be built by Mapper from a
   * reader or by hand, and its marshaller writes it back out through the same field description.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry describing the top-level field. Its argument map ties each GraphQL argument to the
     * query variable of the same name (kind "Variable") so the runtime can resolve the arguments
     * from Variables. The true flag marks the field as optional, which is why getGpsStatus may be
     * null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getGpsStatus", "getGpsStatus", new UnmodifiableMapBuilder<String, Object>(3)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
        .put("orderId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "orderId")
        .build())
        .put("diNo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "diNo")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Package-private and final, so the marshaller, equals and hashCode read it directly instead
     * of calling the getter.
     */
    @Nullable
    final GetGpsStatusQuery.GetGpsStatus getGpsStatus;

    /**
     * Cache for toString. It is built on the first call and reused after that, which stays correct
     * because every field it reads is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a legal hash value. Without it, a hash that happened
     * to be 0 would be recomputed on every call.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetGpsStatusQuery.GetGpsStatus getGpsStatus) {
      this.getGpsStatus = getGpsStatus;
    }

    @Nullable
    public GetGpsStatusQuery.GetGpsStatus getGpsStatus() {
      return this.getGpsStatus;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null nested object is written as null; otherwise the nested object's own marshaller
          // writes its fields.
          writer.writeObject($responseFields[0], getGpsStatus != null ? getGpsStatus.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Builds the text once; a null getGpsStatus prints as Data{getGpsStatus=null}.
      if ($toString == null) {
        $toString = "Data{"
          + "getGpsStatus=" + getGpsStatus
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // The same reference is equal at once. Otherwise only another Data whose nested object is
      // equal, or equally null, matches. Because Data is not final, instances of a subclass also
      // pass the instanceof check.
      if (o == this) {
        return true;
      }
      if (o instanceof GetGpsStatusQuery.Data) {
        GetGpsStatusQuery.Data that = (GetGpsStatusQuery.Data) o;
        return ((this.getGpsStatus == null) ? (that.getGpsStatus == null) : this.getGpsStatus.equals(that.getGpsStatus));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With a null getGpsStatus, h becomes 1 * 1000003 = 1000003, and the XOR with 0 leaves it
        // unchanged, so every such Data hashes to 1000003.
        h *= 1000003;
        h ^= (getGpsStatus == null) ? 0 : getGpsStatus.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Entry point for parsing the reply; the runtime obtains it from responseFieldMapper.
     */
    public static final class Mapper implements ResponseFieldMapper<GetGpsStatusQuery.Data> {
      /**
       * Built once per Data.Mapper and reused for every map call.
       */
      final GetGpsStatusQuery.GetGpsStatus.Mapper getGpsStatusFieldMapper = new GetGpsStatusQuery.GetGpsStatus.Mapper();

      @Override
      public GetGpsStatusQuery.Data map(ResponseReader reader) {
        // The reader passes a reader for the nested object to this callback, and the callback
        // hands it straight to the nested mapper.
        final GetGpsStatusQuery.GetGpsStatus getGpsStatus = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetGpsStatusQuery.GetGpsStatus>() {
          @Override
          public GetGpsStatusQuery.GetGpsStatus read(ResponseReader reader) {
            return getGpsStatusFieldMapper.map(reader);
          }
        });
        // Always wraps the result, even a null nested object, so map itself never returns null.
        return new GetGpsStatusQuery.Data(getGpsStatus);
      }
    }
  }

  /**
   * Immutable view of one getGpsStatus result. Only __typename is required; the other thirty
   * fields are nullable. Locations, distances and times are kept as strings exactly as read, and
   * shippedQuntity is the only numeric field.
   */
  public static class GetGpsStatus {
    /**
     * Index order here binds the marshaller, Mapper and the constructor: entry i is read into, and
     * written from, the same field. Only __typename passes false for the optional flag, and only
     * entry 18 is a double field. Moving or retyping an entry means changing the matching
     * readString/readDouble and writeString/writeDouble calls too.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("diNo", "diNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vehicleNo", "vehicleNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("consignor", "consignor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currentLat", "currentLat", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currentLong", "currentLong", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customerOrginationId", "customerOrginationId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("destinationLat", "destinationLat", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("destinationLong", "destinationLong", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("driverName", "driverName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("driverMobileNo", "driverMobileNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("destinationName", "destinationName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("eta", "eta", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("gpsFlag", "gpsFlag", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("itemId", "itemId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastUpdated", "lastUpdated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("presentLocation", "presentLocation", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("shippedQuntity", "shippedQuntity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("srcLeftTime", "srcLeftTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sourceLat", "sourceLat", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sourceLong", "sourceLong", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sourceName", "sourceName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("totalDistance", "totalDistance", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("totalDistanceCovered", "totalDistanceCovered", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("totalDistanceLeft", "totalDistanceLeft", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("transporterName", "transporterName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("storeLat", "storeLat", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("storeLong", "storeLong", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("retailerLat", "retailerLat", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("retailerLong", "retailerLong", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required; the constructor rejects null, so every instance has a type name.
     */
    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    @Nullable
    final String diNo;

    @Nullable
    final String vehicleNo;

    @Nullable
    final String consignor;

    /**
     * Coordinates are held as text, so equals compares them character by character: "12.5" and
     * "12.50" are unequal even though they name the same number.
     */
    @Nullable
    final String currentLat;

    @Nullable
    final String currentLong;

    @Nullable
    final String customerOrginationId;

    @Nullable
    final String destinationLat;

    @Nullable
    final String destinationLong;

    @Nullable
    final String driverName;

    @Nullable
    final String driverMobileNo;

    @Nullable
    final String destinationName;

    @Nullable
    final String eta;

    @Nullable
    final String gpsFlag;

    @Nullable
    final String itemId;

    @Nullable
    final String lastUpdated;

    @Nullable
    final String presentLocation;

    /**
     * The only numeric field. Double.equals treats NaN as equal to NaN and 0.0 as different from
     * -0.0, and that behavior carries into this class's equals and hashCode.
     */
    @Nullable
    final Double shippedQuntity;

    @Nullable
    final String srcLeftTime;

    @Nullable
    final String sourceLat;

    @Nullable
    final String sourceLong;

    @Nullable
    final String sourceName;

    @Nullable
    final String totalDistance;

    @Nullable
    final String totalDistanceCovered;

    @Nullable
    final String totalDistanceLeft;

    @Nullable
    final String transporterName;

    @Nullable
    final String storeLat;

    @Nullable
    final String storeLong;

    @Nullable
    final String retailerLat;

    @Nullable
    final String retailerLong;

    /**
     * Same lazy caching as in Data: the toString text is built once and reused.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Marks that $hashCode holds a computed value, so a hash of 0 is not mistaken for one not yet
     * computed.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Parameter order follows $responseFields. Mapper passes values by position, so swapping two
     * String parameters here would silently swap the two fields.
     */
    public GetGpsStatus(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String diNo, @Nullable String vehicleNo, @Nullable String consignor,
        @Nullable String currentLat, @Nullable String currentLong,
        @Nullable String customerOrginationId, @Nullable String destinationLat,
        @Nullable String destinationLong, @Nullable String driverName,
        @Nullable String driverMobileNo, @Nullable String destinationName, @Nullable String eta,
        @Nullable String gpsFlag, @Nullable String itemId, @Nullable String lastUpdated,
        @Nullable String presentLocation, @Nullable Double shippedQuntity,
        @Nullable String srcLeftTime, @Nullable String sourceLat, @Nullable String sourceLong,
        @Nullable String sourceName, @Nullable String totalDistance,
        @Nullable String totalDistanceCovered, @Nullable String totalDistanceLeft,
        @Nullable String transporterName, @Nullable String storeLat, @Nullable String storeLong,
        @Nullable String retailerLat, @Nullable String retailerLong) {
      // Fails with the given message when __typename is null, so a reply lacking it fails while
      // being mapped rather than later.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.diNo = diNo;
      this.vehicleNo = vehicleNo;
      this.consignor = consignor;
      this.currentLat = currentLat;
      this.currentLong = currentLong;
      this.customerOrginationId = customerOrginationId;
      this.destinationLat = destinationLat;
      this.destinationLong = destinationLong;
      this.driverName = driverName;
      this.driverMobileNo = driverMobileNo;
      this.destinationName = destinationName;
      this.eta = eta;
      this.gpsFlag = gpsFlag;
      this.itemId = itemId;
      this.lastUpdated = lastUpdated;
      this.presentLocation = presentLocation;
      this.shippedQuntity = shippedQuntity;
      this.srcLeftTime = srcLeftTime;
      this.sourceLat = sourceLat;
      this.sourceLong = sourceLong;
      this.sourceName = sourceName;
      this.totalDistance = totalDistance;
      this.totalDistanceCovered = totalDistanceCovered;
      this.totalDistanceLeft = totalDistanceLeft;
      this.transporterName = transporterName;
      this.storeLat = storeLat;
      this.storeLong = storeLong;
      this.retailerLat = retailerLat;
      this.retailerLong = retailerLong;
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
    public String diNo() {
      return this.diNo;
    }

    @Nullable
    public String vehicleNo() {
      return this.vehicleNo;
    }

    @Nullable
    public String consignor() {
      return this.consignor;
    }

    @Nullable
    public String currentLat() {
      return this.currentLat;
    }

    @Nullable
    public String currentLong() {
      return this.currentLong;
    }

    @Nullable
    public String customerOrginationId() {
      return this.customerOrginationId;
    }

    @Nullable
    public String destinationLat() {
      return this.destinationLat;
    }

    @Nullable
    public String destinationLong() {
      return this.destinationLong;
    }

    @Nullable
    public String driverName() {
      return this.driverName;
    }

    @Nullable
    public String driverMobileNo() {
      return this.driverMobileNo;
    }

    @Nullable
    public String destinationName() {
      return this.destinationName;
    }

    @Nullable
    public String eta() {
      return this.eta;
    }

    @Nullable
    public String gpsFlag() {
      return this.gpsFlag;
    }

    @Nullable
    public String itemId() {
      return this.itemId;
    }

    @Nullable
    public String lastUpdated() {
      return this.lastUpdated;
    }

    @Nullable
    public String presentLocation() {
      return this.presentLocation;
    }

    @Nullable
    public Double shippedQuntity() {
      return this.shippedQuntity;
    }

    @Nullable
    public String srcLeftTime() {
      return this.srcLeftTime;
    }

    @Nullable
    public String sourceLat() {
      return this.sourceLat;
    }

    @Nullable
    public String sourceLong() {
      return this.sourceLong;
    }

    @Nullable
    public String sourceName() {
      return this.sourceName;
    }

    @Nullable
    public String totalDistance() {
      return this.totalDistance;
    }

    @Nullable
    public String totalDistanceCovered() {
      return this.totalDistanceCovered;
    }

    @Nullable
    public String totalDistanceLeft() {
      return this.totalDistanceLeft;
    }

    @Nullable
    public String transporterName() {
      return this.transporterName;
    }

    @Nullable
    public String storeLat() {
      return this.storeLat;
    }

    @Nullable
    public String storeLong() {
      return this.storeLong;
    }

    @Nullable
    public String retailerLat() {
      return this.retailerLat;
    }

    @Nullable
    public String retailerLong() {
      return this.retailerLong;
    }

    /**
     * Writes all thirty-one fields back through the writer in index order, each under the same
     * description used to read it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], diNo);
          writer.writeString($responseFields[3], vehicleNo);
          writer.writeString($responseFields[4], consignor);
          writer.writeString($responseFields[5], currentLat);
          writer.writeString($responseFields[6], currentLong);
          writer.writeString($responseFields[7], customerOrginationId);
          writer.writeString($responseFields[8], destinationLat);
          writer.writeString($responseFields[9], destinationLong);
          writer.writeString($responseFields[10], driverName);
          writer.writeString($responseFields[11], driverMobileNo);
          writer.writeString($responseFields[12], destinationName);
          writer.writeString($responseFields[13], eta);
          writer.writeString($responseFields[14], gpsFlag);
          writer.writeString($responseFields[15], itemId);
          writer.writeString($responseFields[16], lastUpdated);
          writer.writeString($responseFields[17], presentLocation);
          // Entry 18 is the double field, so it is written with writeDouble; every other entry
          // uses writeString.
          writer.writeDouble($responseFields[18], shippedQuntity);
          writer.writeString($responseFields[19], srcLeftTime);
          writer.writeString($responseFields[20], sourceLat);
          writer.writeString($responseFields[21], sourceLong);
          writer.writeString($responseFields[22], sourceName);
          writer.writeString($responseFields[23], totalDistance);
          writer.writeString($responseFields[24], totalDistanceCovered);
          writer.writeString($responseFields[25], totalDistanceLeft);
          writer.writeString($responseFields[26], transporterName);
          writer.writeString($responseFields[27], storeLat);
          writer.writeString($responseFields[28], storeLong);
          writer.writeString($responseFields[29], retailerLat);
          writer.writeString($responseFields[30], retailerLong);
        }
      };
    }

    @Override
    public String toString() {
      // Null fields print as the word null through string concatenation; for example, a record
      // with only __typename set shows "responseMessage=null" and so on for the rest.
      if ($toString == null) {
        $toString = "GetGpsStatus{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "diNo=" + diNo + ", "
          + "vehicleNo=" + vehicleNo + ", "
          + "consignor=" + consignor + ", "
          + "currentLat=" + currentLat + ", "
          + "currentLong=" + currentLong + ", "
          + "customerOrginationId=" + customerOrginationId + ", "
          + "destinationLat=" + destinationLat + ", "
          + "destinationLong=" + destinationLong + ", "
          + "driverName=" + driverName + ", "
          + "driverMobileNo=" + driverMobileNo + ", "
          + "destinationName=" + destinationName + ", "
          + "eta=" + eta + ", "
          + "gpsFlag=" + gpsFlag + ", "
          + "itemId=" + itemId + ", "
          + "lastUpdated=" + lastUpdated + ", "
          + "presentLocation=" + presentLocation + ", "
          + "shippedQuntity=" + shippedQuntity + ", "
          + "srcLeftTime=" + srcLeftTime + ", "
          + "sourceLat=" + sourceLat + ", "
          + "sourceLong=" + sourceLong + ", "
          + "sourceName=" + sourceName + ", "
          + "totalDistance=" + totalDistance + ", "
          + "totalDistanceCovered=" + totalDistanceCovered + ", "
          + "totalDistanceLeft=" + totalDistanceLeft + ", "
          + "transporterName=" + transporterName + ", "
          + "storeLat=" + storeLat + ", "
          + "storeLong=" + storeLong + ", "
          + "retailerLat=" + retailerLat + ", "
          + "retailerLong=" + retailerLong
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The instanceof check is false for null, so equals(null) returns false.
      if (o instanceof GetGpsStatusQuery.GetGpsStatus) {
        GetGpsStatusQuery.GetGpsStatus that = (GetGpsStatusQuery.GetGpsStatus) o;
        // __typename is compared without a null check because the constructor guarantees it is
        // non-null. Every other field is compared null-safely, two nulls counting as equal, and
        // evaluation stops at the first field that differs.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.diNo == null) ? (that.diNo == null) : this.diNo.equals(that.diNo))
         && ((this.vehicleNo == null) ? (that.vehicleNo == null) : this.vehicleNo.equals(that.vehicleNo))
         && ((this.consignor == null) ? (that.consignor == null) : this.consignor.equals(that.consignor))
         && ((this.currentLat == null) ? (that.currentLat == null) : this.currentLat.equals(that.currentLat))
         && ((this.currentLong == null) ? (that.currentLong == null) : this.currentLong.equals(that.currentLong))
         && ((this.customerOrginationId == null) ? (that.customerOrginationId == null) : this.customerOrginationId.equals(that.customerOrginationId))
         && ((this.destinationLat == null) ? (that.destinationLat == null) : this.destinationLat.equals(that.destinationLat))
         && ((this.destinationLong == null) ? (that.destinationLong == null) : this.destinationLong.equals(that.destinationLong))
         && ((this.driverName == null) ? (that.driverName == null) : this.driverName.equals(that.driverName))
         && ((this.driverMobileNo == null) ? (that.driverMobileNo == null) : this.driverMobileNo.equals(that.driverMobileNo))
         && ((this.destinationName == null) ? (that.destinationName == null) : this.destinationName.equals(that.destinationName))
         && ((this.eta == null) ? (that.eta == null) : this.eta.equals(that.eta))
         && ((this.gpsFlag == null) ? (that.gpsFlag == null) : this.gpsFlag.equals(that.gpsFlag))
         && ((this.itemId == null) ? (that.itemId == null) : this.itemId.equals(that.itemId))
         && ((this.lastUpdated == null) ? (that.lastUpdated == null) : this.lastUpdated.equals(that.lastUpdated))
         && ((this.presentLocation == null) ? (that.presentLocation == null) : this.presentLocation.equals(that.presentLocation))
         && ((this.shippedQuntity == null) ? (that.shippedQuntity == null) : this.shippedQuntity.equals(that.shippedQuntity))
         && ((this.srcLeftTime == null) ? (that.srcLeftTime == null) : this.srcLeftTime.equals(that.srcLeftTime))
         && ((this.sourceLat == null) ? (that.sourceLat == null) : this.sourceLat.equals(that.sourceLat))
         && ((this.sourceLong == null) ? (that.sourceLong == null) : this.sourceLong.equals(that.sourceLong))
         && ((this.sourceName == null) ? (that.sourceName == null) : this.sourceName.equals(that.sourceName))
         && ((this.totalDistance == null) ? (that.totalDistance == null) : this.totalDistance.equals(that.totalDistance))
         && ((this.totalDistanceCovered == null) ? (that.totalDistanceCovered == null) : this.totalDistanceCovered.equals(that.totalDistanceCovered))
         && ((this.totalDistanceLeft == null) ? (that.totalDistanceLeft == null) : this.totalDistanceLeft.equals(that.totalDistanceLeft))
         && ((this.transporterName == null) ? (that.transporterName == null) : this.transporterName.equals(that.transporterName))
         && ((this.storeLat == null) ? (that.storeLat == null) : this.storeLat.equals(that.storeLat))
         && ((this.storeLong == null) ? (that.storeLong == null) : this.storeLong.equals(that.storeLong))
         && ((this.retailerLat == null) ? (that.retailerLat == null) : this.retailerLat.equals(that.retailerLat))
         && ((this.retailerLong == null) ? (that.retailerLong == null) : this.retailerLong.equals(that.retailerLong));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and cached. The fields are mixed in the same order that equals checks them,
      // and equal fields give equal hashes, so equal objects always share a hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each step multiplies by 1000003 and XORs in the next field's hash, or 0 for a null
        // field; int overflow wraps as Java defines it. For example, if __typename hashes to t, h
        // after the next line is 1000003 ^ t.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // A null field contributes 0, as does any string whose hashCode is 0, such as "". Two
        // objects that differ only in responseMessage being null or "" therefore hash the same,
        // but equals still tells them apart.
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (diNo == null) ? 0 : diNo.hashCode();
        h *= 1000003;
        h ^= (vehicleNo == null) ? 0 : vehicleNo.hashCode();
        h *= 1000003;
        h ^= (consignor == null) ? 0 : consignor.hashCode();
        h *= 1000003;
        h ^= (currentLat == null) ? 0 : currentLat.hashCode();
        h *= 1000003;
        h ^= (currentLong == null) ? 0 : currentLong.hashCode();
        h *= 1000003;
        h ^= (customerOrginationId == null) ? 0 : customerOrginationId.hashCode();
        h *= 1000003;
        h ^= (destinationLat == null) ? 0 : destinationLat.hashCode();
        h *= 1000003;
        h ^= (destinationLong == null) ? 0 : destinationLong.hashCode();
        h *= 1000003;
        h ^= (driverName == null) ? 0 : driverName.hashCode();
        h *= 1000003;
        h ^= (driverMobileNo == null) ? 0 : driverMobileNo.hashCode();
        h *= 1000003;
        h ^= (destinationName == null) ? 0 : destinationName.hashCode();
        h *= 1000003;
        h ^= (eta == null) ? 0 : eta.hashCode();
        h *= 1000003;
        h ^= (gpsFlag == null) ? 0 : gpsFlag.hashCode();
        h *= 1000003;
        h ^= (itemId == null) ? 0 : itemId.hashCode();
        h *= 1000003;
        h ^= (lastUpdated == null) ? 0 : lastUpdated.hashCode();
        h *= 1000003;
        h ^= (presentLocation == null) ? 0 : presentLocation.hashCode();
        h *= 1000003;
        h ^= (shippedQuntity == null) ? 0 : shippedQuntity.hashCode();
        h *= 1000003;
        h ^= (srcLeftTime == null) ? 0 : srcLeftTime.hashCode();
        h *= 1000003;
        h ^= (sourceLat == null) ? 0 : sourceLat.hashCode();
        h *= 1000003;
        h ^= (sourceLong == null) ? 0 : sourceLong.hashCode();
        h *= 1000003;
        h ^= (sourceName == null) ? 0 : sourceName.hashCode();
        h *= 1000003;
        h ^= (totalDistance == null) ? 0 : totalDistance.hashCode();
        h *= 1000003;
        h ^= (totalDistanceCovered == null) ? 0 : totalDistanceCovered.hashCode();
        h *= 1000003;
        h ^= (totalDistanceLeft == null) ? 0 : totalDistanceLeft.hashCode();
        h *= 1000003;
        h ^= (transporterName == null) ? 0 : transporterName.hashCode();
        h *= 1000003;
        h ^= (storeLat == null) ? 0 : storeLat.hashCode();
        h *= 1000003;
        h ^= (storeLong == null) ? 0 : storeLong.hashCode();
        h *= 1000003;
        h ^= (retailerLat == null) ? 0 : retailerLat.hashCode();
        h *= 1000003;
        h ^= (retailerLong == null) ? 0 : retailerLong.hashCode();
        // The value is stored before the flag. Both fields are volatile, so a thread that sees the
        // flag set also sees the value already written.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one reply object field by field. It keeps no state between calls, so one instance can
     * serve many replies.
     */
    public static final class Mapper implements ResponseFieldMapper<GetGpsStatusQuery.GetGpsStatus> {
      @Override
      public GetGpsStatusQuery.GetGpsStatus map(ResponseReader reader) {
        // Reads go in index order from 0 to 30. If the reader yields null for __typename, the
        // constructor call below throws.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String diNo = reader.readString($responseFields[2]);
        final String vehicleNo = reader.readString($responseFields[3]);
        final String consignor = reader.readString($responseFields[4]);
        final String currentLat = reader.readString($responseFields[5]);
        final String currentLong = reader.readString($responseFields[6]);
        final String customerOrginationId = reader.readString($responseFields[7]);
        final String destinationLat = reader.readString($responseFields[8]);
        final String destinationLong = reader.readString($responseFields[9]);
        final String driverName = reader.readString($responseFields[10]);
        final String driverMobileNo = reader.readString($responseFields[11]);
        final String destinationName = reader.readString($responseFields[12]);
        final String eta = reader.readString($responseFields[13]);
        final String gpsFlag = reader.readString($responseFields[14]);
        final String itemId = reader.readString($responseFields[15]);
        final String lastUpdated = reader.readString($responseFields[16]);
        final String presentLocation = reader.readString($responseFields[17]);
        // Entry 18 is read with readDouble to match its double field description and the Double
        // constructor parameter.
        final Double shippedQuntity = reader.readDouble($responseFields[18]);
        final String srcLeftTime = reader.readString($responseFields[19]);
        final String sourceLat = reader.readString($responseFields[20]);
        final String sourceLong = reader.readString($responseFields[21]);
        final String sourceName = reader.readString($responseFields[22]);
        final String totalDistance = reader.readString($responseFields[23]);
        final String totalDistanceCovered = reader.readString($responseFields[24]);
        final String totalDistanceLeft = reader.readString($responseFields[25]);
        final String transporterName = reader.readString($responseFields[26]);
        final String storeLat = reader.readString($responseFields[27]);
        final String storeLong = reader.readString($responseFields[28]);
        final String retailerLat = reader.readString($responseFields[29]);
        final String retailerLong = reader.readString($responseFields[30]);
        // Arguments are passed in the same order as $responseFields and the constructor
        // parameters; a mismatch between the two would go unnoticed wherever the types agree.
        return new GetGpsStatusQuery.GetGpsStatus(__typename, responseMessage, diNo, vehicleNo,
          consignor, currentLat, currentLong, customerOrginationId, destinationLat, destinationLong,
          driverName, driverMobileNo, destinationName, eta, gpsFlag, itemId, lastUpdated,
          presentLocation, shippedQuntity, srcLeftTime, sourceLat, sourceLong, sourceName,
          totalDistance, totalDistanceCovered, totalDistanceLeft, transporterName, storeLat,
          storeLong, retailerLat, retailerLong);
      }
    }
  }
}
