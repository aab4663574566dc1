/*
 * Defines one GraphQL query for the Apollo client: it holds the query text, its two optional
 * string variables, and the classes that turn a JSON response into typed objects and back. A
 * caller builds the query with the public constructor or the Builder. The Apollo runtime then
 * reads queryDocument(), variables() and name() to send the request, and passes the response to
 * responseFieldMapper(). That mapper reads one nullable getRmcGpsStatus object through
 * GetRmcGpsStatus.Mapper, and Data wraps the result. Each response class keys its reads and writes
 * to its own static $responseFields array by index, so that array, Mapper.map and marshaller()
 * have to keep the same order.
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
 * Data is used as both the raw and the wrapped result type, so wrapData has nothing to convert.
 * Instances are immutable once built because the only field, variables, is final and set in the
 * constructor.
 */
public final class GetRmcGpsStatusQuery implements Query<GetRmcGpsStatusQuery.Data, GetRmcGpsStatusQuery.Data, GetRmcGpsStatusQuery.Variables> {
  /**
   * The selection set lists __typename followed by 30 fields in the same order as
   * GetRmcGpsStatus.$responseFields. The two $-prefixed variables are bound to the arguments of
   * the same name, and Data.$responseFields repeats that binding for the response reader. A field
   * added here also needs an entry in $responseFields, a field, a constructor parameter and a line
   * in Mapper.map, marshaller, equals, hashCode and toString.
   */
  public static final String OPERATION_DEFINITION = "query GetRmcGpsStatus($diNo: String, $sapCode: String) {\n"
      + "  getRmcGpsStatus(diNo: $diNo, sapCode: $sapCode) {\n"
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
   * The query has no fragments, so the document sent is the operation text alone.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared instance is enough because name() returns the same constant for every query
   * object. The constant has to match the operation name written after the query keyword in
   * OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetRmcGpsStatus";
    }
  };

  /**
   * Created once in the constructor, so the arguments of a query object cannot change after it is
   * built.
   */
  private final GetRmcGpsStatusQuery.Variables variables;

  /**
   * Either argument may be null. Variables still records the key in its value map when the
   * argument is null.
   */
  public GetRmcGpsStatusQuery(@Nullable String diNo, @Nullable String sapCode) {
    variables = new GetRmcGpsStatusQuery.Variables(diNo, sapCode);
  }

  /**
   * Returns the same fixed identifier string for every instance, whatever the variables hold,
   * because it identifies the query text and not a particular request.
   */
  @Override
  public String operationId() {
    return "96cfca3327f70fd7d0b73e5c7ef48705e18027eb64475cc7cc83a7194b94bb83";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Identity conversion, because the raw and wrapped data types are the same Data class.
   */
  @Override
  public GetRmcGpsStatusQuery.Data wrapData(GetRmcGpsStatusQuery.Data data) {
    return data;
  }

  /**
   * Returns the same Variables object on every call, not a copy.
   */
  @Override
  public GetRmcGpsStatusQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new stateless mapper on each call. Its map method is where a response enters the
   * typed classes below.
   */
  @Override
  public ResponseFieldMapper<GetRmcGpsStatusQuery.Data> responseFieldMapper() {
    return new GetRmcGpsStatusQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The builder is an alternative to the two-argument constructor. Any setter it does not call
   * leaves that argument null.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A mutable holder that build() turns into a query. Setters return this so calls can be chained,
   * and a later call to the same setter replaces the earlier value.
   */
  public static final class Builder {
    @Nullable
    private String diNo;

    @Nullable
    private String sapCode;

    /**
     * Package-private, so code outside this package gets a Builder only through
     * GetRmcGpsStatusQuery.builder().
     */
    Builder() {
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
     * Each call creates a separate query from the values set so far, so one builder can produce
     * several queries.
     */
    public GetRmcGpsStatusQuery build() {
      return new GetRmcGpsStatusQuery(diNo, sapCode);
    }
  }

  /**
   * Root of the response. It holds the single top-level object, which is null when the response
   * carries no value for getRmcGpsStatus.
   */
  public static class Data implements Operation.Data {
    /**
     * The one entry is marked nullable (true) and has no conditions. Its argument map refers to
     * the query variables by name (kind Variable), not by value, so the same array serves every
     * instance whatever its variables hold.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getRmcGpsStatus", "getRmcGpsStatus", new UnmodifiableMapBuilder<String, Object>(2)
        .put("sapCode", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
        .put("diNo", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "diNo")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final GetRmcGpsStatus getRmcGpsStatus;

    /**
     * Lazily built string cache. It is volatile so that a value written by one thread is seen by
     * others. A race only means the string may be built twice with identical content.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * The flag is needed because a real hash can be 0, so $hashCode == 0 cannot by itself mean
     * "not yet computed".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetRmcGpsStatus getRmcGpsStatus) {
      this.getRmcGpsStatus = getRmcGpsStatus;
    }

    @Nullable
    public GetRmcGpsStatus getRmcGpsStatus() {
      return this.getRmcGpsStatus;
    }

    /**
     * Writes the object back through the writer in the shape it was read from. A null object is
     * passed as a null marshaller, so the writer receives the field with no nested content.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], getRmcGpsStatus != null ? getRmcGpsStatus.marshaller() : null);
        }
      };
    }

    /**
     * Built once and reused. Caching is possible because the only field is final and
     * GetRmcGpsStatus is immutable, so the text cannot change.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getRmcGpsStatus=" + getRmcGpsStatus
          + "}";
      }
      return $toString;
    }

    /**
     * Two Data objects are equal when both inner objects are null or the inner objects are equal
     * field by field through GetRmcGpsStatus.equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.getRmcGpsStatus == null) ? (that.getRmcGpsStatus == null) : this.getRmcGpsStatus.equals(that.getRmcGpsStatus));
      }
      return false;
    }

    /**
     * Uses the same multiply-then-xor scheme as GetRmcGpsStatus. With a null inner object, h = 1 *
     * 1000003 ^ 0, so the hash is 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getRmcGpsStatus == null) ? 0 : getRmcGpsStatus.hashCode();
        // $hashCode is written before the volatile flag is set. A thread that sees the flag as
        // true therefore also sees the finished hash and never a stale 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the top-level object and hands the nested JSON object to the inner mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One inner mapper is created per Data.Mapper and reused for every read, which works because
       * GetRmcGpsStatus.Mapper keeps no state between calls.
       */
      final GetRmcGpsStatus.Mapper getRmcGpsStatusFieldMapper = new GetRmcGpsStatus.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Index 0 is the only entry in Data.$responseFields. The anonymous ObjectReader passes the
        // nested reader to the field mapper, which builds a GetRmcGpsStatus from it.
        final GetRmcGpsStatus getRmcGpsStatus = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetRmcGpsStatus>() {
          @Override
          public GetRmcGpsStatus read(ResponseReader reader) {
            return getRmcGpsStatusFieldMapper.map(reader);
          }
        });
        return new Data(getRmcGpsStatus);
      }
    }
  }

  /**
   * Immutable view of the queried object. Each property is a final field that is set once in the
   * constructor and read through a same-named accessor.
   */
  public static class GetRmcGpsStatus {
    /**
     * Positions 0 to 30 are shared with marshaller() and Mapper.map, and those methods refer to
     * fields by number and not by name. Inserting or reordering an entry shifts every later index.
     * Only __typename is non-nullable (false), and only shippedQuntity at index 18 is read as a
     * double. Every other entry is a nullable string, including the coordinates and distances.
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
     * The only property the constructor checks. The others may be null, as their annotations show.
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
     * The one numeric property. It is boxed as Double so that null can stand for a missing value,
     * while every other property is a String.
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
     * Same lazy caching as in Data. Together with the final fields, this lets toString and
     * hashCode compute their result once per object.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Parameters follow the order of $responseFields, and Mapper.map passes them in that order.
     * Swapping two String parameters still compiles but puts values in the wrong fields, so a new
     * parameter has to go in its matching position.
     */
    public GetRmcGpsStatus(@Nonnull String __typename, @Nullable String responseMessage,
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
      // A null __typename fails here with the message "__typename == null", so no object is built
      // without a type name. The remaining assignments copy their arguments without checks.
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

    /**
     * Returns the boxed value as stored. A caller that unboxes it without a null check fails when
     * the response had no value.
     */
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
     * Writes all 31 fields in index order with the writer call that matches each field's type:
     * writeString, or writeDouble at index 18. Null values are passed on as they are.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Index 0 is always written with a non-null value, because the constructor rejects a
          // null __typename.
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
          // The field at index 18 was declared with forDouble, so it is written with writeDouble.
          // Writing it as a string would not match its declared type.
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

    /**
     * Every property is joined in declaration order as name=value pairs separated by commas. A
     * null property prints as the text null.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetRmcGpsStatus{"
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

    /**
     * Two objects are equal only when all 31 properties match. __typename is compared directly
     * because it is never null. Every other property treats two nulls as equal and a null against
     * a non-null value as different. shippedQuntity is compared with Double.equals, so two NaN
     * values count as equal while 0.0 and -0.0 do not.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetRmcGpsStatus) {
        GetRmcGpsStatus that = (GetRmcGpsStatus) o;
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

    /**
     * Before each property is mixed in, the running hash is multiplied by the prime 1000003, so
     * the same values in other properties give a different result. For example, the first steps
     * give h = 1000003 ^ __typename.hashCode(). A null property adds 0 at its step but still goes
     * through the multiplication. Properties that are equal under equals give equal hashes, which
     * keeps hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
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
        // Double.hashCode comes from the bit pattern of the value, which matches how Double.equals
        // compares, so 0.0 and -0.0 hash apart just as they compare as unequal.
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
        // The hash is stored before the volatile flag is set, for the same visibility reason as in
        // Data.hashCode.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless: each call reads only from the given reader into local variables. A single
     * instance can therefore be shared, as Data.Mapper does.
     */
    public static final class Mapper implements ResponseFieldMapper<GetRmcGpsStatus> {
      @Override
      public GetRmcGpsStatus map(ResponseReader reader) {
        // Each read uses the entry at the matching index of $responseFields, which gives the JSON
        // key and the expected type. If __typename is absent, the constructor call at the end
        // fails on it.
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
        // The one field read with readDouble, which matches its forDouble declaration at index 18
        // and the Double parameter of the constructor.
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
        // The arguments follow the constructor's parameter order, which is the same as the index
        // order above.
        return new GetRmcGpsStatus(__typename, responseMessage, diNo, vehicleNo, consignor,
            currentLat, currentLong, customerOrginationId, destinationLat, destinationLong, driverName,
            driverMobileNo, destinationName, eta, gpsFlag, itemId, lastUpdated, presentLocation,
            shippedQuntity, srcLeftTime, sourceLat, sourceLong, sourceName, totalDistance,
            totalDistanceCovered, totalDistanceLeft, transporterName, storeLat, storeLong, retailerLat,
            retailerLong);
      }
    }
  }

  /**
   * Holds the two query arguments for sending with the request. They are exposed both as a map,
   * through valueMap, and through a marshaller that writes them as input fields.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String diNo;

    @Nullable
    private final String sapCode;

    /**
     * A LinkedHashMap keeps insertion order, so valueMap() always lists diNo before sapCode. The
     * field is transient, so Java serialization of this object leaves the map out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Both keys are always put in the map, even with null values. The map therefore has two
     * entries whether or not the arguments were given.
     */
    Variables(@Nullable String diNo, @Nullable String sapCode) {
      this.diNo = diNo;
      this.sapCode = sapCode;
      this.valueMap.put("diNo", diNo);
      this.valueMap.put("sapCode", sapCode);
    }

    @Nullable
    public String diNo() {
      return diNo;
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    /**
     * Returns a read-only view of the internal map on each call. Callers cannot add or change
     * variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes both variables on every call, in the same order as the value map. A null variable is
     * still passed to the writer under its name.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Names are written as literal keys and must match the $diNo and $sapCode variable names
          // in OPERATION_DEFINITION.
          writer.writeString("diNo", diNo);

          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }
}
