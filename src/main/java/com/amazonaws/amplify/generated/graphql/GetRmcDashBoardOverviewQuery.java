/*
 * Defines one GraphQL query for the Apollo Android runtime: it holds the query text, two optional
 * string inputs, and a tree of immutable value classes with mappers that turn a response into
 * typed objects. Callers build an instance through the constructor or the Builder. The runtime
 * reads variables() to send the inputs and calls responseFieldMapper(); Data.Mapper then walks the
 * response and hands each nested object or list item to the Mapper of the matching class. Each
 * value class keeps a static $responseFields array, and its Mapper reads and its marshaller writes
 * by the same index order. Apart from cached toString and hashCode results, every value class is
 * fixed once built.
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
 * The three type arguments name Data as both the raw and the wrapped result type, which is why
 * wrapData can return its argument unchanged. Variables carries the inputs.
 */
@SuppressWarnings("all")
public final class GetRmcDashBoardOverviewQuery implements Query<GetRmcDashBoardOverviewQuery.Data, GetRmcDashBoardOverviewQuery.Data, GetRmcDashBoardOverviewQuery.Variables> {
  public static final String OPERATION_DEFINITION = "query GetRmcDashBoardOverview($sapCode: String, $userType: String) {\n"
      + "  getRmcDashBoardOverview(sapCode: $sapCode, userType: $userType) {\n"
      + "    __typename\n"
      + "    responseMessage\n"
      + "    orderOverviewVO {\n"
      + "      __typename\n"
      + "      pendingAck\n"
      + "      onGoing\n"
      + "      dispatchedToday\n"
      + "      dispatchedYesterday\n"
      + "      dispatchedMTD\n"
      + "    }\n"
      + "    salesOverviewDetailsVo {\n"
      + "      __typename\n"
      + "      achieved\n"
      + "      target\n"
      + "      onGoing\n"
      + "      balance\n"
      + "      todaysAskingRate\n"
      + "    }\n"
      + "    creditInformationDetails {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      dealerId\n"
      + "      totalcreditLimit\n"
      + "      outStandingAmount\n"
      + "      avaliableCreditLimit\n"
      + "      amountPayableFirstSlab\n"
      + "      netValue\n"
      + "    }\n"
      + "    networkOverviewVO {\n"
      + "      __typename\n"
      + "      networkType\n"
      + "      noOfActiveUsers\n"
      + "      noOfTotalUsers\n"
      + "      comparisonFlag\n"
      + "      newUsersCount\n"
      + "    }\n"
      + "    orderStatusOverviewVO {\n"
      + "      __typename\n"
      + "      orderId\n"
      + "      orderStatus\n"
      + "      orderQuantity\n"
      + "      shipmentToId\n"
      + "      vehicleNo\n"
      + "      driverMobileNo\n"
      + "      eta\n"
      + "      gpsStatus\n"
      + "      diNo\n"
      + "    }\n"
      + "    outStandingBalanceDetailsVo {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      totalOutStandingAmount\n"
      + "      outstandingBalance\n"
      + "      customerCode\n"
      + "    }\n"
      + "    requestOverviewVORes {\n"
      + "      __typename\n"
      + "      requestId\n"
      + "      requestDate\n"
      + "      productCode\n"
      + "      materialQuantity\n"
      + "      actualQuantity\n"
      + "      unit\n"
      + "      orderIdSap\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Same string as the operation definition. No fragments are appended, so the document sent is
   * exactly the text above.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance for all queries of this class. Its name matches the operation name
   * declared in the query text, and name() returns this same object on every call.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetRmcDashBoardOverview";
    }
  };

  /**
   * Set once in the constructor and never replaced. It is the only per-instance state, so a query
   * object always sends the inputs it was built with.
   */
  private final GetRmcDashBoardOverviewQuery.Variables variables;

  /**
   * Either argument may be null. Builder.build() also ends here, so this is the only place in the
   * file that constructs Variables.
   */
  public GetRmcDashBoardOverviewQuery(@Nullable String sapCode, @Nullable String userType) {
    variables = new GetRmcDashBoardOverviewQuery.Variables(sapCode, userType);
  }

  @Override
  public GetRmcDashBoardOverviewQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetRmcDashBoardOverviewQuery.Data> responseFieldMapper() {
    // Returns a fresh Data.Mapper on each call. That mapper creates one
    // GetRmcDashBoardOverview.Mapper, which holds one mapper per nested type, so every list item
    // in a single response is mapped by the same nested mapper instance.
    return new GetRmcDashBoardOverviewQuery.Data.Mapper();
  }

  /**
   * Entry point for setting inputs by name. Any input left unset reaches the constructor as null.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // Returns a fixed identifier written as a literal. Nothing computes it from the query text at
    // run time, so editing OPERATION_DEFINITION does not change it.
    return "704fe38ab09a4216e489eafe62cd7afdff44f262b1d4a8c9f70fcdf98debdf1f";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetRmcDashBoardOverviewQuery.Data wrapData(GetRmcDashBoardOverviewQuery.Data data) {
    // Identity, because the class's type parameters use Data for both the raw and the wrapped
    // result.
    return data;
  }

  /**
   * Keeps each input twice: as a typed field for the accessors and the marshaller, and as a
   * name-to-value entry for valueMap(). Both copies are filled from the same constructor
   * arguments.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists sapCode before userType. It also
     * accepts null values, so an input that was not set still appears as a key mapped to null.
     * Marked transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nullable
    private final String sapCode;

    @Nullable
    private final String userType;

    /**
     * Not public, so code outside this package cannot build it directly. The fields and the map
     * receive identical values, so the accessors and valueMap() always agree.
     */
    Variables(@Nullable String sapCode, @Nullable String userType) {
      this.sapCode = sapCode;
      this.userType = userType;
      this.valueMap.put("sapCode", sapCode);
      this.valueMap.put("userType", userType);
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    @Nullable
    public String userType() {
      return userType;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the live map. Callers cannot add or remove entries. Because the map is
      // written only in the constructor, the view never changes after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes both inputs by name in the same order as valueMap(), passing null values on to the
      // writer. The names must match $sapCode and $userType in the query text, or the server will
      // not bind them.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("sapCode", sapCode);
          writer.writeString("userType", userType);
        }
      };
    }
  }

  /**
   * Immutable value for one element of the requestOverviewVORes list. It holds one Integer,
   * requestId, and six Strings. The quantities and the date arrive as text, so any arithmetic or
   * date handling needs parsing by the caller.
   */
  public static class RequestOverviewVORe {
    /**
     * Field descriptors shared by Mapper and marshaller by position. Index 0 is __typename, the
     * only entry whose optional flag is false; indexes 1 to 7 follow the constructor's parameter
     * order. Reordering entries without updating every numeric index below would attach values to
     * the wrong names.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("requestId", "requestId", null, true, Collections.emptyList()),
      ResponseField.forString("requestDate", "requestDate", null, true, Collections.emptyList()),
      ResponseField.forString("productCode", "productCode", null, true, Collections.emptyList()),
      ResponseField.forString("materialQuantity", "materialQuantity", null, true, Collections.emptyList()),
      ResponseField.forString("actualQuantity", "actualQuantity", null, true, Collections.emptyList()),
      ResponseField.forString("unit", "unit", null, true, Collections.emptyList()),
      ResponseField.forString("orderIdSap", "orderIdSap", null, true, Collections.emptyList())
    };

    /**
     * Required. The constructor rejects null, so every instance carries a type name.
     */
    @Nonnull
    final String __typename;

    /**
     * Nullable Integer rather than int, so a missing id stays null instead of becoming 0. Unboxing
     * it without a check throws NullPointerException.
     */
    @Nullable
    final Integer requestId;

    @Nullable
    final String requestDate;

    @Nullable
    final String productCode;

    @Nullable
    final String materialQuantity;

    @Nullable
    final String actualQuantity;

    @Nullable
    final String unit;

    @Nullable
    final String orderIdSap;

    /**
     * Cached toString result, null until the first call. It is volatile so a string built on one
     * thread is fully visible to others. Two racing threads may both build it, with no harm,
     * because every field it reads is final.
     */
    private volatile String $toString;

    /**
     * Cached hash. It has meaning only once $hashCodeMemoized is true, since zero is also a
     * possible real hash.
     */
    private volatile int $hashCode;

    /**
     * A separate flag is used instead of testing $hashCode for zero, so an object whose hash
     * really is zero is not recomputed on each call.
     */
    private volatile boolean $hashCodeMemoized;

    public RequestOverviewVORe(@Nonnull String __typename, @Nullable Integer requestId,
        @Nullable String requestDate, @Nullable String productCode,
        @Nullable String materialQuantity, @Nullable String actualQuantity, @Nullable String unit,
        @Nullable String orderIdSap) {
      // Throws NullPointerException with the message "__typename == null" when the response had no
      // type name. The other seven values may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.requestId = requestId;
      this.requestDate = requestDate;
      this.productCode = productCode;
      this.materialQuantity = materialQuantity;
      this.actualQuantity = actualQuantity;
      this.unit = unit;
      this.orderIdSap = orderIdSap;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Integer requestId() {
      return this.requestId;
    }

    @Nullable
    public String requestDate() {
      return this.requestDate;
    }

    @Nullable
    public String productCode() {
      return this.productCode;
    }

    @Nullable
    public String materialQuantity() {
      return this.materialQuantity;
    }

    @Nullable
    public String actualQuantity() {
      return this.actualQuantity;
    }

    @Nullable
    public String unit() {
      return this.unit;
    }

    @Nullable
    public String orderIdSap() {
      return this.orderIdSap;
    }

    /**
     * Returns a new writer callback on each call. It writes all eight values in $responseFields
     * order and passes null values straight to the writer, so the output mirrors what Mapper read.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // requestId is the only Integer here, so it uses writeInt. Switching to writeString
          // would change its serialized type.
          writer.writeInt($responseFields[1], requestId);
          writer.writeString($responseFields[2], requestDate);
          writer.writeString($responseFields[3], productCode);
          writer.writeString($responseFields[4], materialQuantity);
          writer.writeString($responseFields[5], actualQuantity);
          writer.writeString($responseFields[6], unit);
          writer.writeString($responseFields[7], orderIdSap);
        }
      };
    }

    @Override
    public String toString() {
      // Built once on first use. Fields print in declaration order, and null fields appear as the
      // word null through string concatenation.
      if ($toString == null) {
        $toString = "RequestOverviewVORe{"
          + "__typename=" + __typename + ", "
          + "requestId=" + requestId + ", "
          + "requestDate=" + requestDate + ", "
          + "productCode=" + productCode + ", "
          + "materialQuantity=" + materialQuantity + ", "
          + "actualQuantity=" + actualQuantity + ", "
          + "unit=" + unit + ", "
          + "orderIdSap=" + orderIdSap
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof also returns false for null, so no separate null check is needed. It also
      // accepts instances of subclasses.
      if (o instanceof RequestOverviewVORe) {
        RequestOverviewVORe that = (RequestOverviewVORe) o;
        // __typename is compared directly because it is never null. Each nullable field counts as
        // equal when both sides are null, or when equals holds. Example: two instances that differ
        // only in unit, one null and one "x", are unequal, because the null branch requires the
        // other side to be null as well.
        return this.__typename.equals(that.__typename)
         && ((this.requestId == null) ? (that.requestId == null) : this.requestId.equals(that.requestId))
         && ((this.requestDate == null) ? (that.requestDate == null) : this.requestDate.equals(that.requestDate))
         && ((this.productCode == null) ? (that.productCode == null) : this.productCode.equals(that.productCode))
         && ((this.materialQuantity == null) ? (that.materialQuantity == null) : this.materialQuantity.equals(that.materialQuantity))
         && ((this.actualQuantity == null) ? (that.actualQuantity == null) : this.actualQuantity.equals(that.actualQuantity))
         && ((this.unit == null) ? (that.unit == null) : this.unit.equals(that.unit))
         && ((this.orderIdSap == null) ? (that.orderIdSap == null) : this.orderIdSap.equals(that.orderIdSap));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the fields in declaration order as h = h * 1000003 ^ fieldHash, using 0 for null,
      // then caches the result. Trace: h starts at 1, and times 1000003 gives 1000003. A
      // __typename of "a" (String hash 97) then gives 1000003 ^ 97 = 999970. Later multiplications
      // overflow int and wrap silently; equal objects still hash alike because equals compares the
      // same fields.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (requestId == null) ? 0 : requestId.hashCode();
        h *= 1000003;
        h ^= (requestDate == null) ? 0 : requestDate.hashCode();
        h *= 1000003;
        h ^= (productCode == null) ? 0 : productCode.hashCode();
        h *= 1000003;
        h ^= (materialQuantity == null) ? 0 : materialQuantity.hashCode();
        h *= 1000003;
        h ^= (actualQuantity == null) ? 0 : actualQuantity.hashCode();
        h *= 1000003;
        h ^= (unit == null) ? 0 : unit.hashCode();
        h *= 1000003;
        h ^= (orderIdSap == null) ? 0 : orderIdSap.hashCode();
        // The hash is stored before the flag is set. Because both are volatile, any thread that
        // sees the flag as true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state, so the single instance kept by GetRmcDashBoardOverview.Mapper serves every
     * list element.
     */
    public static final class Mapper implements ResponseFieldMapper<RequestOverviewVORe> {
      @Override
      public RequestOverviewVORe map(ResponseReader reader) {
        // Reads use the same descriptor indexes as the marshaller. A missing __typename comes back
        // null here and makes the constructor throw, which fails the whole element.
        final String __typename = reader.readString($responseFields[0]);
        final Integer requestId = reader.readInt($responseFields[1]);
        final String requestDate = reader.readString($responseFields[2]);
        final String productCode = reader.readString($responseFields[3]);
        final String materialQuantity = reader.readString($responseFields[4]);
        final String actualQuantity = reader.readString($responseFields[5]);
        final String unit = reader.readString($responseFields[6]);
        final String orderIdSap = reader.readString($responseFields[7]);
        // Argument order must match the constructor's parameter order. Several parameters are
        // adjacent Strings, so a swap would still compile and silently mislabel values.
        return new RequestOverviewVORe(__typename, requestId, requestDate, productCode, materialQuantity, actualQuantity, unit, orderIdSap);
      }
    }
  }

  /**
   * Immutable value for the single creditInformationDetails object. The types are mixed:
   * totalcreditLimit, outStandingAmount and avaliableCreditLimit are Strings, while
   * amountPayableFirstSlab and netValue are Doubles. Descriptor names are matched letter for
   * letter against response keys, so renaming one side alone breaks the read.
   */
  public static class CreditInformationDetails {
    /**
     * Indexes 6 and 7 use forDouble, so Mapper reads them with readDouble and the marshaller
     * writes them with writeDouble. The descriptor kind and both call sites must change together.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.emptyList()),
      ResponseField.forString("dealerId", "dealerId", null, true, Collections.emptyList()),
      ResponseField.forString("totalcreditLimit", "totalcreditLimit", null, true, Collections.emptyList()),
      ResponseField.forString("outStandingAmount", "outStandingAmount", null, true, Collections.emptyList()),
      ResponseField.forString("avaliableCreditLimit", "avaliableCreditLimit", null, true, Collections.emptyList()),
      ResponseField.forDouble("amountPayableFirstSlab", "amountPayableFirstSlab", null, true, Collections.emptyList()),
      ResponseField.forDouble("netValue", "netValue", null, true, Collections.emptyList())
    };

    @Nonnull
    final String __typename;

    /**
     * This block's own message, separate from the responseMessage on GetRmcDashBoardOverview. Each
     * is read from its own level of the response.
     */
    @Nullable
    final String responseMessage;

    @Nullable
    final String dealerId;

    @Nullable
    final String totalcreditLimit;

    @Nullable
    final String outStandingAmount;

    @Nullable
    final String avaliableCreditLimit;

    @Nullable
    final Double amountPayableFirstSlab;

    @Nullable
    final Double netValue;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreditInformationDetails(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String dealerId, @Nullable String totalcreditLimit,
        @Nullable String outStandingAmount, @Nullable String avaliableCreditLimit,
        @Nullable Double amountPayableFirstSlab, @Nullable Double netValue) {
      // Only __typename is checked. responseMessage, dealerId and every amount may be null when
      // the server leaves them out.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.dealerId = dealerId;
      this.totalcreditLimit = totalcreditLimit;
      this.outStandingAmount = outStandingAmount;
      this.avaliableCreditLimit = avaliableCreditLimit;
      this.amountPayableFirstSlab = amountPayableFirstSlab;
      this.netValue = netValue;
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
    public String dealerId() {
      return this.dealerId;
    }

    @Nullable
    public String totalcreditLimit() {
      return this.totalcreditLimit;
    }

    @Nullable
    public String outStandingAmount() {
      return this.outStandingAmount;
    }

    @Nullable
    public String avaliableCreditLimit() {
      return this.avaliableCreditLimit;
    }

    @Nullable
    public Double amountPayableFirstSlab() {
      return this.amountPayableFirstSlab;
    }

    @Nullable
    public Double netValue() {
      return this.netValue;
    }

    /**
     * Writes five strings and then two doubles, matching the descriptor kinds index by index.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], dealerId);
          writer.writeString($responseFields[3], totalcreditLimit);
          writer.writeString($responseFields[4], outStandingAmount);
          writer.writeString($responseFields[5], avaliableCreditLimit);
          // Null Doubles go to writeDouble as null, not as 0.0, so a missing amount stays missing
          // when written back out.
          writer.writeDouble($responseFields[6], amountPayableFirstSlab);
          writer.writeDouble($responseFields[7], netValue);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreditInformationDetails{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "dealerId=" + dealerId + ", "
          + "totalcreditLimit=" + totalcreditLimit + ", "
          + "outStandingAmount=" + outStandingAmount + ", "
          + "avaliableCreditLimit=" + avaliableCreditLimit + ", "
          + "amountPayableFirstSlab=" + amountPayableFirstSlab + ", "
          + "netValue=" + netValue
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreditInformationDetails) {
        CreditInformationDetails that = (CreditInformationDetails) o;
        // The Double fields use Double.equals. It treats two NaN values as equal and 0.0 and -0.0
        // as different, which differs from the == operator on primitives.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.dealerId == null) ? (that.dealerId == null) : this.dealerId.equals(that.dealerId))
         && ((this.totalcreditLimit == null) ? (that.totalcreditLimit == null) : this.totalcreditLimit.equals(that.totalcreditLimit))
         && ((this.outStandingAmount == null) ? (that.outStandingAmount == null) : this.outStandingAmount.equals(that.outStandingAmount))
         && ((this.avaliableCreditLimit == null) ? (that.avaliableCreditLimit == null) : this.avaliableCreditLimit.equals(that.avaliableCreditLimit))
         && ((this.amountPayableFirstSlab == null) ? (that.amountPayableFirstSlab == null) : this.amountPayableFirstSlab.equals(that.amountPayableFirstSlab))
         && ((this.netValue == null) ? (that.netValue == null) : this.netValue.equals(that.netValue));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same fold as the other value classes over eight fields. Double.hashCode is taken
      // from the bit pattern, so 0.0 and -0.0 hash differently, which keeps it consistent with
      // equals above.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (dealerId == null) ? 0 : dealerId.hashCode();
        h *= 1000003;
        h ^= (totalcreditLimit == null) ? 0 : totalcreditLimit.hashCode();
        h *= 1000003;
        h ^= (outStandingAmount == null) ? 0 : outStandingAmount.hashCode();
        h *= 1000003;
        h ^= (avaliableCreditLimit == null) ? 0 : avaliableCreditLimit.hashCode();
        h *= 1000003;
        h ^= (amountPayableFirstSlab == null) ? 0 : amountPayableFirstSlab.hashCode();
        h *= 1000003;
        h ^= (netValue == null) ? 0 : netValue.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless. One instance sits in GetRmcDashBoardOverview.Mapper and is called at most once
     * per response, because this field is a single object, not a list.
     */
    public static final class Mapper implements ResponseFieldMapper<CreditInformationDetails> {
      @Override
      public CreditInformationDetails map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String dealerId = reader.readString($responseFields[2]);
        final String totalcreditLimit = reader.readString($responseFields[3]);
        final String outStandingAmount = reader.readString($responseFields[4]);
        final String avaliableCreditLimit = reader.readString($responseFields[5]);
        // readDouble returns a boxed Double, so an absent amount remains null rather than being
        // defaulted.
        final Double amountPayableFirstSlab = reader.readDouble($responseFields[6]);
        final Double netValue = reader.readDouble($responseFields[7]);
        return new CreditInformationDetails(__typename, responseMessage, dealerId, totalcreditLimit, outStandingAmount, avaliableCreditLimit, amountPayableFirstSlab, netValue);
      }
    }
  }

  /**
   * Immutable value for the single salesOverviewDetailsVo object: a type name plus five nullable
   * Doubles. Nothing here is computed from other fields on the client; balance and
   * todaysAskingRate are kept exactly as the server sent them.
   */
  public static class SalesOverviewDetailsVo {
    /**
     * All five data descriptors are Double and optional. Index 0 is the required __typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forDouble("achieved", "achieved", null, true, Collections.emptyList()),
      ResponseField.forDouble("target", "target", null, true, Collections.emptyList()),
      ResponseField.forDouble("onGoing", "onGoing", null, true, Collections.emptyList()),
      ResponseField.forDouble("balance", "balance", null, true, Collections.emptyList()),
      ResponseField.forDouble("todaysAskingRate", "todaysAskingRate", null, true, Collections.emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final Double achieved;

    @Nullable
    final Double target;

    @Nullable
    final Double onGoing;

    @Nullable
    final Double balance;

    @Nullable
    final Double todaysAskingRate;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public SalesOverviewDetailsVo(@Nonnull String __typename, @Nullable Double achieved,
        @Nullable Double target, @Nullable Double onGoing, @Nullable Double balance,
        @Nullable Double todaysAskingRate) {
      // A null achieved or target is kept as null, not turned into 0, so callers must check before
      // unboxing or doing arithmetic.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.achieved = achieved;
      this.target = target;
      this.onGoing = onGoing;
      this.balance = balance;
      this.todaysAskingRate = todaysAskingRate;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Double achieved() {
      return this.achieved;
    }

    @Nullable
    public Double target() {
      return this.target;
    }

    @Nullable
    public Double onGoing() {
      return this.onGoing;
    }

    @Nullable
    public Double balance() {
      return this.balance;
    }

    @Nullable
    public Double todaysAskingRate() {
      return this.todaysAskingRate;
    }

    /**
     * Writes the type name and then the five Doubles at indexes 1 to 5, mirroring Mapper's read
     * order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], achieved);
          writer.writeDouble($responseFields[2], target);
          writer.writeDouble($responseFields[3], onGoing);
          writer.writeDouble($responseFields[4], balance);
          writer.writeDouble($responseFields[5], todaysAskingRate);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // A Double prints through Double.toString, so a whole value shows with a decimal point,
        // for example 5.0, and a null value shows as null.
        $toString = "SalesOverviewDetailsVo{"
          + "__typename=" + __typename + ", "
          + "achieved=" + achieved + ", "
          + "target=" + target + ", "
          + "onGoing=" + onGoing + ", "
          + "balance=" + balance + ", "
          + "todaysAskingRate=" + todaysAskingRate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SalesOverviewDetailsVo) {
        SalesOverviewDetailsVo that = (SalesOverviewDetailsVo) o;
        // Uses the same null-aware comparison for each Double, so an instance with target null
        // never equals one with target 0.0.
        return this.__typename.equals(that.__typename)
         && ((this.achieved == null) ? (that.achieved == null) : this.achieved.equals(that.achieved))
         && ((this.target == null) ? (that.target == null) : this.target.equals(that.target))
         && ((this.onGoing == null) ? (that.onGoing == null) : this.onGoing.equals(that.onGoing))
         && ((this.balance == null) ? (that.balance == null) : this.balance.equals(that.balance))
         && ((this.todaysAskingRate == null) ? (that.todaysAskingRate == null) : this.todaysAskingRate.equals(that.todaysAskingRate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // When every Double is null, each step after __typename only multiplies by 1000003 and
        // XORs 0, so the hash depends on __typename alone.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (achieved == null) ? 0 : achieved.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : target.hashCode();
        h *= 1000003;
        h ^= (onGoing == null) ? 0 : onGoing.hashCode();
        h *= 1000003;
        h ^= (balance == null) ? 0 : balance.hashCode();
        h *= 1000003;
        h ^= (todaysAskingRate == null) ? 0 : todaysAskingRate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the six values by index and builds the instance. The Doubles come from readDouble at
     * indexes 1 to 5.
     */
    public static final class Mapper implements ResponseFieldMapper<SalesOverviewDetailsVo> {
      @Override
      public SalesOverviewDetailsVo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double achieved = reader.readDouble($responseFields[1]);
        final Double target = reader.readDouble($responseFields[2]);
        final Double onGoing = reader.readDouble($responseFields[3]);
        final Double balance = reader.readDouble($responseFields[4]);
        final Double todaysAskingRate = reader.readDouble($responseFields[5]);
        return new SalesOverviewDetailsVo(__typename, achieved, target, onGoing, balance, todaysAskingRate);
      }
    }
  }

  /**
   * Root of the typed response. It holds the single top-level field, which is null when the
   * response carries no value for it.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map tells the runtime that sapCode and userType take their values from the
     * operation variables of the same names, not from literal values. The keys must match both the
     * query text and Variables. The field is marked optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getRmcDashBoardOverview", "getRmcDashBoardOverview", new UnmodifiableMapBuilder<String, Object>(2)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
          .build())
        .put("userType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userType")
          .build())
        .build(), true, Collections.emptyList())
    };

    /**
     * The only field of the root. Every other value in the response is reached through it.
     */
    @Nullable
    final GetRmcDashBoardOverview getRmcDashBoardOverview;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * No null check. Unlike the nested classes, Data has no __typename and accepts an absent
     * result.
     */
    public Data(@Nullable GetRmcDashBoardOverview getRmcDashBoardOverview) {
      this.getRmcDashBoardOverview = getRmcDashBoardOverview;
    }

    @Nullable
    public GetRmcDashBoardOverview getRmcDashBoardOverview() {
      return this.getRmcDashBoardOverview;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when the field is absent. Otherwise it hands over the nested object's
          // marshaller, which writes that object's own nine entries.
          writer.writeObject($responseFields[0], getRmcDashBoardOverview != null ? getRmcDashBoardOverview.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Nested values print through their own cached toString, so the first call here also
        // builds and caches the strings of the whole tree below.
        $toString = "Data{"
          + "getRmcDashBoardOverview=" + getRmcDashBoardOverview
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
        // Compares only the nested value. Two Data objects that both hold null are equal.
        return ((this.getRmcDashBoardOverview == null) ? (that.getRmcDashBoardOverview == null) : this.getRmcDashBoardOverview.equals(that.getRmcDashBoardOverview));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null field the fold is a single step: 1 * 1000003 ^ 0 gives 1000003, so every
        // empty Data hashes to 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (getRmcDashBoardOverview == null) ? 0 : getRmcDashBoardOverview.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetRmcDashBoardOverviewQuery.Data> {
      /**
       * Created once per Data.Mapper and reused by every map call on that mapper.
       */
      final GetRmcDashBoardOverview.Mapper getRmcDashBoardOverviewFieldMapper = new GetRmcDashBoardOverview.Mapper();

      @Override
      public GetRmcDashBoardOverviewQuery.Data map(ResponseReader reader) {
        // readObject gives the callback a reader scoped to the nested object, and the nested
        // mapper then reads that object's fields from it.
        final GetRmcDashBoardOverview getRmcDashBoardOverview = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetRmcDashBoardOverview>() {
          @Override
          public GetRmcDashBoardOverview read(ResponseReader reader) {
            return getRmcDashBoardOverviewFieldMapper.map(reader);
          }
        });
        return new GetRmcDashBoardOverviewQuery.Data(getRmcDashBoardOverview);
      }
    }
  }

  /**
   * Immutable value for the single outStandingBalanceDetailsVo object: a type name, a message, two
   * Double amounts and a customer code held as a String.
   */
  public static class OutStandingBalanceDetailsVo {
    /**
     * Five descriptors. Indexes 2 and 3 are Doubles; indexes 1 and 4 are Strings; index 0 is the
     * required type name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.emptyList()),
      ResponseField.forDouble("totalOutStandingAmount", "totalOutStandingAmount", null, true, Collections.emptyList()),
      ResponseField.forDouble("outstandingBalance", "outstandingBalance", null, true, Collections.emptyList()),
      ResponseField.forString("customerCode", "customerCode", null, true, Collections.emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    @Nullable
    final Double totalOutStandingAmount;

    @Nullable
    final Double outstandingBalance;

    @Nullable
    final String customerCode;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public OutStandingBalanceDetailsVo(@Nonnull String __typename,
        @Nullable String responseMessage, @Nullable Double totalOutStandingAmount,
        @Nullable Double outstandingBalance, @Nullable String customerCode) {
      // Only __typename is required. An object that carries just its type name builds
      // successfully, with every other field null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.totalOutStandingAmount = totalOutStandingAmount;
      this.outstandingBalance = outstandingBalance;
      this.customerCode = customerCode;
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
    public Double totalOutStandingAmount() {
      return this.totalOutStandingAmount;
    }

    @Nullable
    public Double outstandingBalance() {
      return this.outstandingBalance;
    }

    @Nullable
    public String customerCode() {
      return this.customerCode;
    }

    /**
     * Writes strings and doubles in alternating groups that follow the descriptor kinds: String,
     * String, Double, Double, String.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeDouble($responseFields[2], totalOutStandingAmount);
          writer.writeDouble($responseFields[3], outstandingBalance);
          writer.writeString($responseFields[4], customerCode);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OutStandingBalanceDetailsVo{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "totalOutStandingAmount=" + totalOutStandingAmount + ", "
          + "outstandingBalance=" + outstandingBalance + ", "
          + "customerCode=" + customerCode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OutStandingBalanceDetailsVo) {
        OutStandingBalanceDetailsVo that = (OutStandingBalanceDetailsVo) o;
        // Compares all five fields. A difference in responseMessage alone makes two otherwise
        // equal balances unequal.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.totalOutStandingAmount == null) ? (that.totalOutStandingAmount == null) : this.totalOutStandingAmount.equals(that.totalOutStandingAmount))
         && ((this.outstandingBalance == null) ? (that.outstandingBalance == null) : this.outstandingBalance.equals(that.outstandingBalance))
         && ((this.customerCode == null) ? (that.customerCode == null) : this.customerCode.equals(that.customerCode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds five fields with the shared multiplier. Because each step multiplies before it
        // XORs, swapping the values of totalOutStandingAmount and outstandingBalance generally
        // changes the hash.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (totalOutStandingAmount == null) ? 0 : totalOutStandingAmount.hashCode();
        h *= 1000003;
        h ^= (outstandingBalance == null) ? 0 : outstandingBalance.hashCode();
        h *= 1000003;
        h ^= (customerCode == null) ? 0 : customerCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless mapper that reads the five values by index.
     */
    public static final class Mapper implements ResponseFieldMapper<OutStandingBalanceDetailsVo> {
      @Override
      public OutStandingBalanceDetailsVo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final Double totalOutStandingAmount = reader.readDouble($responseFields[2]);
        final Double outstandingBalance = reader.readDouble($responseFields[3]);
        final String customerCode = reader.readString($responseFields[4]);
        return new OutStandingBalanceDetailsVo(__typename, responseMessage, totalOutStandingAmount, outstandingBalance, customerCode);
      }
    }
  }

  /**
   * Immutable value for the single orderOverviewVO object. All five counters are declared Double,
   * so whole counts arrive as doubles such as 3.0 and print that way in toString.
   */
  public static class OrderOverviewVO {
    /**
     * Every data descriptor here is forDouble, so a server value sent as an integer is still read
     * through readDouble.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forDouble("pendingAck", "pendingAck", null, true, Collections.emptyList()),
      ResponseField.forDouble("onGoing", "onGoing", null, true, Collections.emptyList()),
      ResponseField.forDouble("dispatchedToday", "dispatchedToday", null, true, Collections.emptyList()),
      ResponseField.forDouble("dispatchedYesterday", "dispatchedYesterday", null, true, Collections.emptyList()),
      ResponseField.forDouble("dispatchedMTD", "dispatchedMTD", null, true, Collections.emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final Double pendingAck;

    @Nullable
    final Double onGoing;

    @Nullable
    final Double dispatchedToday;

    @Nullable
    final Double dispatchedYesterday;

    @Nullable
    final Double dispatchedMTD;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public OrderOverviewVO(@Nonnull String __typename, @Nullable Double pendingAck,
        @Nullable Double onGoing, @Nullable Double dispatchedToday,
        @Nullable Double dispatchedYesterday, @Nullable Double dispatchedMTD) {
      // Only __typename is checked. Each counter may independently be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pendingAck = pendingAck;
      this.onGoing = onGoing;
      this.dispatchedToday = dispatchedToday;
      this.dispatchedYesterday = dispatchedYesterday;
      this.dispatchedMTD = dispatchedMTD;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Double pendingAck() {
      return this.pendingAck;
    }

    @Nullable
    public Double onGoing() {
      return this.onGoing;
    }

    @Nullable
    public Double dispatchedToday() {
      return this.dispatchedToday;
    }

    @Nullable
    public Double dispatchedYesterday() {
      return this.dispatchedYesterday;
    }

    @Nullable
    public Double dispatchedMTD() {
      return this.dispatchedMTD;
    }

    /**
     * Writes the type name and then the five counters at indexes 1 to 5 with writeDouble.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], pendingAck);
          writer.writeDouble($responseFields[2], onGoing);
          writer.writeDouble($responseFields[3], dispatchedToday);
          writer.writeDouble($responseFields[4], dispatchedYesterday);
          writer.writeDouble($responseFields[5], dispatchedMTD);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OrderOverviewVO{"
          + "__typename=" + __typename + ", "
          + "pendingAck=" + pendingAck + ", "
          + "onGoing=" + onGoing + ", "
          + "dispatchedToday=" + dispatchedToday + ", "
          + "dispatchedYesterday=" + dispatchedYesterday + ", "
          + "dispatchedMTD=" + dispatchedMTD
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OrderOverviewVO) {
        OrderOverviewVO that = (OrderOverviewVO) o;
        // Each counter goes through Double.equals, so 2.0 and 2 read as a Double compare equal,
        // while 0.0 and -0.0 do not.
        return this.__typename.equals(that.__typename)
         && ((this.pendingAck == null) ? (that.pendingAck == null) : this.pendingAck.equals(that.pendingAck))
         && ((this.onGoing == null) ? (that.onGoing == null) : this.onGoing.equals(that.onGoing))
         && ((this.dispatchedToday == null) ? (that.dispatchedToday == null) : this.dispatchedToday.equals(that.dispatchedToday))
         && ((this.dispatchedYesterday == null) ? (that.dispatchedYesterday == null) : this.dispatchedYesterday.equals(that.dispatchedYesterday))
         && ((this.dispatchedMTD == null) ? (that.dispatchedMTD == null) : this.dispatchedMTD.equals(that.dispatchedMTD));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds six fields. The result is cached, so it is computed at most once per instance, apart
      // from a possible duplicate under a thread race.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (pendingAck == null) ? 0 : pendingAck.hashCode();
        h *= 1000003;
        h ^= (onGoing == null) ? 0 : onGoing.hashCode();
        h *= 1000003;
        h ^= (dispatchedToday == null) ? 0 : dispatchedToday.hashCode();
        h *= 1000003;
        h ^= (dispatchedYesterday == null) ? 0 : dispatchedYesterday.hashCode();
        h *= 1000003;
        h ^= (dispatchedMTD == null) ? 0 : dispatchedMTD.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads six values by index. The counters come from readDouble at indexes 1 to 5.
     */
    public static final class Mapper implements ResponseFieldMapper<OrderOverviewVO> {
      @Override
      public OrderOverviewVO map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double pendingAck = reader.readDouble($responseFields[1]);
        final Double onGoing = reader.readDouble($responseFields[2]);
        final Double dispatchedToday = reader.readDouble($responseFields[3]);
        final Double dispatchedYesterday = reader.readDouble($responseFields[4]);
        final Double dispatchedMTD = reader.readDouble($responseFields[5]);
        return new OrderOverviewVO(__typename, pendingAck, onGoing, dispatchedToday, dispatchedYesterday, dispatchedMTD);
      }
    }
  }

  /**
   * Immutable value for one element of the orderStatusOverviewVO list. Every data field, including
   * orderQuantity and eta, is a String and nothing here is parsed. With ten descriptors it is the
   * widest class in the file.
   */
  public static class OrderStatusOverviewVO {
    /**
     * Ten String descriptors. Index 0 is required, and indexes 1 to 9 follow the constructor's
     * parameter order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("orderId", "orderId", null, true, Collections.emptyList()),
      ResponseField.forString("orderStatus", "orderStatus", null, true, Collections.emptyList()),
      ResponseField.forString("orderQuantity", "orderQuantity", null, true, Collections.emptyList()),
      ResponseField.forString("shipmentToId", "shipmentToId", null, true, Collections.emptyList()),
      ResponseField.forString("vehicleNo", "vehicleNo", null, true, Collections.emptyList()),
      ResponseField.forString("driverMobileNo", "driverMobileNo", null, true, Collections.emptyList()),
      ResponseField.forString("eta", "eta", null, true, Collections.emptyList()),
      ResponseField.forString("gpsStatus", "gpsStatus", null, true, Collections.emptyList()),
      ResponseField.forString("diNo", "diNo", null, true, Collections.emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String orderId;

    @Nullable
    final String orderStatus;

    @Nullable
    final String orderQuantity;

    @Nullable
    final String shipmentToId;

    @Nullable
    final String vehicleNo;

    @Nullable
    final String driverMobileNo;

    @Nullable
    final String eta;

    @Nullable
    final String gpsStatus;

    @Nullable
    final String diNo;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public OrderStatusOverviewVO(@Nonnull String __typename, @Nullable String orderId,
        @Nullable String orderStatus, @Nullable String orderQuantity,
        @Nullable String shipmentToId, @Nullable String vehicleNo, @Nullable String driverMobileNo,
        @Nullable String eta, @Nullable String gpsStatus, @Nullable String diNo) {
      // Only __typename is checked. Nine nullable Strings follow in a row, so the constructor
      // cannot catch arguments passed in the wrong order.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.orderId = orderId;
      this.orderStatus = orderStatus;
      this.orderQuantity = orderQuantity;
      this.shipmentToId = shipmentToId;
      this.vehicleNo = vehicleNo;
      this.driverMobileNo = driverMobileNo;
      this.eta = eta;
      this.gpsStatus = gpsStatus;
      this.diNo = diNo;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String orderId() {
      return this.orderId;
    }

    @Nullable
    public String orderStatus() {
      return this.orderStatus;
    }

    @Nullable
    public String orderQuantity() {
      return this.orderQuantity;
    }

    @Nullable
    public String shipmentToId() {
      return this.shipmentToId;
    }

    @Nullable
    public String vehicleNo() {
      return this.vehicleNo;
    }

    @Nullable
    public String driverMobileNo() {
      return this.driverMobileNo;
    }

    @Nullable
    public String eta() {
      return this.eta;
    }

    @Nullable
    public String gpsStatus() {
      return this.gpsStatus;
    }

    @Nullable
    public String diNo() {
      return this.diNo;
    }

    /**
     * Writes all ten values with writeString, in the same order Mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], orderId);
          writer.writeString($responseFields[2], orderStatus);
          writer.writeString($responseFields[3], orderQuantity);
          writer.writeString($responseFields[4], shipmentToId);
          writer.writeString($responseFields[5], vehicleNo);
          writer.writeString($responseFields[6], driverMobileNo);
          writer.writeString($responseFields[7], eta);
          writer.writeString($responseFields[8], gpsStatus);
          writer.writeString($responseFields[9], diNo);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The longest string in the file. Built once per element and then reused.
        $toString = "OrderStatusOverviewVO{"
          + "__typename=" + __typename + ", "
          + "orderId=" + orderId + ", "
          + "orderStatus=" + orderStatus + ", "
          + "orderQuantity=" + orderQuantity + ", "
          + "shipmentToId=" + shipmentToId + ", "
          + "vehicleNo=" + vehicleNo + ", "
          + "driverMobileNo=" + driverMobileNo + ", "
          + "eta=" + eta + ", "
          + "gpsStatus=" + gpsStatus + ", "
          + "diNo=" + diNo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OrderStatusOverviewVO) {
        OrderStatusOverviewVO that = (OrderStatusOverviewVO) o;
        // Compares all ten fields. Two status rows with the same orderId but a different
        // orderStatus are unequal.
        return this.__typename.equals(that.__typename)
         && ((this.orderId == null) ? (that.orderId == null) : this.orderId.equals(that.orderId))
         && ((this.orderStatus == null) ? (that.orderStatus == null) : this.orderStatus.equals(that.orderStatus))
         && ((this.orderQuantity == null) ? (that.orderQuantity == null) : this.orderQuantity.equals(that.orderQuantity))
         && ((this.shipmentToId == null) ? (that.shipmentToId == null) : this.shipmentToId.equals(that.shipmentToId))
         && ((this.vehicleNo == null) ? (that.vehicleNo == null) : this.vehicleNo.equals(that.vehicleNo))
         && ((this.driverMobileNo == null) ? (that.driverMobileNo == null) : this.driverMobileNo.equals(that.driverMobileNo))
         && ((this.eta == null) ? (that.eta == null) : this.eta.equals(that.eta))
         && ((this.gpsStatus == null) ? (that.gpsStatus == null) : this.gpsStatus.equals(that.gpsStatus))
         && ((this.diNo == null) ? (that.diNo == null) : this.diNo.equals(that.diNo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds ten fields, so more multiply steps wrap around int than in the smaller classes. This
      // does not affect correctness, because only equality of hashes matters.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (orderId == null) ? 0 : orderId.hashCode();
        h *= 1000003;
        h ^= (orderStatus == null) ? 0 : orderStatus.hashCode();
        h *= 1000003;
        h ^= (orderQuantity == null) ? 0 : orderQuantity.hashCode();
        h *= 1000003;
        h ^= (shipmentToId == null) ? 0 : shipmentToId.hashCode();
        h *= 1000003;
        h ^= (vehicleNo == null) ? 0 : vehicleNo.hashCode();
        h *= 1000003;
        h ^= (driverMobileNo == null) ? 0 : driverMobileNo.hashCode();
        h *= 1000003;
        h ^= (eta == null) ? 0 : eta.hashCode();
        h *= 1000003;
        h ^= (gpsStatus == null) ? 0 : gpsStatus.hashCode();
        h *= 1000003;
        h ^= (diNo == null) ? 0 : diNo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless. Called once per list element through the shared orderStatusOverviewVOFieldMapper.
     */
    public static final class Mapper implements ResponseFieldMapper<OrderStatusOverviewVO> {
      @Override
      public OrderStatusOverviewVO map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String orderId = reader.readString($responseFields[1]);
        final String orderStatus = reader.readString($responseFields[2]);
        final String orderQuantity = reader.readString($responseFields[3]);
        final String shipmentToId = reader.readString($responseFields[4]);
        final String vehicleNo = reader.readString($responseFields[5]);
        final String driverMobileNo = reader.readString($responseFields[6]);
        final String eta = reader.readString($responseFields[7]);
        final String gpsStatus = reader.readString($responseFields[8]);
        final String diNo = reader.readString($responseFields[9]);
        // Ten String arguments in constructor order. Because they share a type, a swap would
        // compile and silently mislabel values.
        return new OrderStatusOverviewVO(__typename, orderId, orderStatus, orderQuantity, shipmentToId, vehicleNo, driverMobileNo, eta, gpsStatus, diNo);
      }
    }
  }

  /**
   * Immutable value for one element of the networkOverviewVO list. It holds three Integer counts
   * and one Boolean flag. No relation between noOfActiveUsers and noOfTotalUsers is checked, so
   * the values are kept exactly as received.
   */
  public static class NetworkOverviewVO {
    /**
     * The descriptor kinds are mixed: String at 1, Int at 2, 3 and 5, and Boolean at 4. Each index
     * must use the matching read and write call.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("networkType", "networkType", null, true, Collections.emptyList()),
      ResponseField.forInt("noOfActiveUsers", "noOfActiveUsers", null, true, Collections.emptyList()),
      ResponseField.forInt("noOfTotalUsers", "noOfTotalUsers", null, true, Collections.emptyList()),
      ResponseField.forBoolean("comparisonFlag", "comparisonFlag", null, true, Collections.emptyList()),
      ResponseField.forInt("newUsersCount", "newUsersCount", null, true, Collections.emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String networkType;

    @Nullable
    final Integer noOfActiveUsers;

    @Nullable
    final Integer noOfTotalUsers;

    @Nullable
    final Boolean comparisonFlag;

    @Nullable
    final Integer newUsersCount;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public NetworkOverviewVO(@Nonnull String __typename, @Nullable String networkType,
        @Nullable Integer noOfActiveUsers, @Nullable Integer noOfTotalUsers,
        @Nullable Boolean comparisonFlag, @Nullable Integer newUsersCount) {
      // Only __typename is checked. A null comparisonFlag is kept as null, which is distinct from
      // false, so callers unboxing it must check first.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.networkType = networkType;
      this.noOfActiveUsers = noOfActiveUsers;
      this.noOfTotalUsers = noOfTotalUsers;
      this.comparisonFlag = comparisonFlag;
      this.newUsersCount = newUsersCount;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String networkType() {
      return this.networkType;
    }

    @Nullable
    public Integer noOfActiveUsers() {
      return this.noOfActiveUsers;
    }

    @Nullable
    public Integer noOfTotalUsers() {
      return this.noOfTotalUsers;
    }

    @Nullable
    public Boolean comparisonFlag() {
      return this.comparisonFlag;
    }

    @Nullable
    public Integer newUsersCount() {
      return this.newUsersCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], networkType);
          writer.writeInt($responseFields[2], noOfActiveUsers);
          writer.writeInt($responseFields[3], noOfTotalUsers);
          // The only Boolean in the file, so this is the only writeBoolean call.
          writer.writeBoolean($responseFields[4], comparisonFlag);
          writer.writeInt($responseFields[5], newUsersCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NetworkOverviewVO{"
          + "__typename=" + __typename + ", "
          + "networkType=" + networkType + ", "
          + "noOfActiveUsers=" + noOfActiveUsers + ", "
          + "noOfTotalUsers=" + noOfTotalUsers + ", "
          + "comparisonFlag=" + comparisonFlag + ", "
          + "newUsersCount=" + newUsersCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NetworkOverviewVO) {
        NetworkOverviewVO that = (NetworkOverviewVO) o;
        // Integer.equals compares values, so two separately boxed counts of 1000 are equal here
        // even though == on them could be false.
        return this.__typename.equals(that.__typename)
         && ((this.networkType == null) ? (that.networkType == null) : this.networkType.equals(that.networkType))
         && ((this.noOfActiveUsers == null) ? (that.noOfActiveUsers == null) : this.noOfActiveUsers.equals(that.noOfActiveUsers))
         && ((this.noOfTotalUsers == null) ? (that.noOfTotalUsers == null) : this.noOfTotalUsers.equals(that.noOfTotalUsers))
         && ((this.comparisonFlag == null) ? (that.comparisonFlag == null) : this.comparisonFlag.equals(that.comparisonFlag))
         && ((this.newUsersCount == null) ? (that.newUsersCount == null) : this.newUsersCount.equals(that.newUsersCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds six fields. Integer hashes are the values themselves, and Boolean hashes are 1231
      // for true and 1237 for false, so only comparisonFlag changes that step's hash between true
      // and false.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (networkType == null) ? 0 : networkType.hashCode();
        h *= 1000003;
        h ^= (noOfActiveUsers == null) ? 0 : noOfActiveUsers.hashCode();
        h *= 1000003;
        h ^= (noOfTotalUsers == null) ? 0 : noOfTotalUsers.hashCode();
        h *= 1000003;
        h ^= (comparisonFlag == null) ? 0 : comparisonFlag.hashCode();
        h *= 1000003;
        h ^= (newUsersCount == null) ? 0 : newUsersCount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless. It reads the Boolean with readBoolean and the counts with readInt.
     */
    public static final class Mapper implements ResponseFieldMapper<NetworkOverviewVO> {
      @Override
      public NetworkOverviewVO map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String networkType = reader.readString($responseFields[1]);
        final Integer noOfActiveUsers = reader.readInt($responseFields[2]);
        final Integer noOfTotalUsers = reader.readInt($responseFields[3]);
        final Boolean comparisonFlag = reader.readBoolean($responseFields[4]);
        final Integer newUsersCount = reader.readInt($responseFields[5]);
        return new NetworkOverviewVO(__typename, networkType, noOfActiveUsers, noOfTotalUsers, comparisonFlag, newUsersCount);
      }
    }
  }

  /**
   * Payload of the top-level field: a message, four single nested objects and three lists. It
   * composes the other value classes, so its equals, hashCode and toString recurse into theirs.
   */
  public static class GetRmcDashBoardOverview {
    /**
     * forObject entries sit at 2, 3, 4 and 7, and forList entries at 5, 6 and 8. The kind at each
     * index decides whether Mapper calls readObject or readList and whether the marshaller calls
     * writeObject or writeList.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.emptyList()),
      ResponseField.forObject("orderOverviewVO", "orderOverviewVO", null, true, Collections.emptyList()),
      ResponseField.forObject("salesOverviewDetailsVo", "salesOverviewDetailsVo", null, true, Collections.emptyList()),
      ResponseField.forObject("creditInformationDetails", "creditInformationDetails", null, true, Collections.emptyList()),
      ResponseField.forList("networkOverviewVO", "networkOverviewVO", null, true, Collections.emptyList()),
      ResponseField.forList("orderStatusOverviewVO", "orderStatusOverviewVO", null, true, Collections.emptyList()),
      ResponseField.forObject("outStandingBalanceDetailsVo", "outStandingBalanceDetailsVo", null, true, Collections.emptyList()),
      ResponseField.forList("requestOverviewVORes", "requestOverviewVORes", null, true, Collections.emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    @Nullable
    final OrderOverviewVO orderOverviewVO;

    @Nullable
    final SalesOverviewDetailsVo salesOverviewDetailsVo;

    @Nullable
    final CreditInformationDetails creditInformationDetails;

    /**
     * The list is stored by reference, as received. The cached hashCode and toString assume the
     * list is not changed after construction.
     */
    @Nullable
    final List<NetworkOverviewVO> networkOverviewVO;

    @Nullable
    final List<OrderStatusOverviewVO> orderStatusOverviewVO;

    @Nullable
    final OutStandingBalanceDetailsVo outStandingBalanceDetailsVo;

    @Nullable
    final List<RequestOverviewVORe> requestOverviewVORes;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Accepts null for every part except __typename. An empty list and a null list are different
     * values, and equals treats them as unequal.
     */
    public GetRmcDashBoardOverview(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable OrderOverviewVO orderOverviewVO,
        @Nullable SalesOverviewDetailsVo salesOverviewDetailsVo,
        @Nullable CreditInformationDetails creditInformationDetails,
        @Nullable List<NetworkOverviewVO> networkOverviewVO,
        @Nullable List<OrderStatusOverviewVO> orderStatusOverviewVO,
        @Nullable OutStandingBalanceDetailsVo outStandingBalanceDetailsVo,
        @Nullable List<RequestOverviewVORe> requestOverviewVORes) {
      // Only the type name is required. Any nested object or list may be absent without failing
      // the build.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.orderOverviewVO = orderOverviewVO;
      this.salesOverviewDetailsVo = salesOverviewDetailsVo;
      this.creditInformationDetails = creditInformationDetails;
      this.networkOverviewVO = networkOverviewVO;
      this.orderStatusOverviewVO = orderStatusOverviewVO;
      this.outStandingBalanceDetailsVo = outStandingBalanceDetailsVo;
      this.requestOverviewVORes = requestOverviewVORes;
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
    public OrderOverviewVO orderOverviewVO() {
      return this.orderOverviewVO;
    }

    @Nullable
    public SalesOverviewDetailsVo salesOverviewDetailsVo() {
      return this.salesOverviewDetailsVo;
    }

    @Nullable
    public CreditInformationDetails creditInformationDetails() {
      return this.creditInformationDetails;
    }

    @Nullable
    public List<NetworkOverviewVO> networkOverviewVO() {
      return this.networkOverviewVO;
    }

    @Nullable
    public List<OrderStatusOverviewVO> orderStatusOverviewVO() {
      return this.orderStatusOverviewVO;
    }

    @Nullable
    public OutStandingBalanceDetailsVo outStandingBalanceDetailsVo() {
      return this.outStandingBalanceDetailsVo;
    }

    @Nullable
    public List<RequestOverviewVORe> requestOverviewVORes() {
      return this.requestOverviewVORes;
    }

    /**
     * Returns a new callback on each call. Nested marshallers are created only when the callback
     * runs, not when it is returned.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          // A null nested object is written as null rather than calling marshaller() on it, which
          // would throw NullPointerException.
          writer.writeObject($responseFields[2], orderOverviewVO != null ? orderOverviewVO.marshaller() : null);
          writer.writeObject($responseFields[3], salesOverviewDetailsVo != null ? salesOverviewDetailsVo.marshaller() : null);
          writer.writeObject($responseFields[4], creditInformationDetails != null ? creditInformationDetails.marshaller() : null);
          // The ListWriter receives each element as Object and casts it back to NetworkOverviewVO.
          // An element of any other type fails here with ClassCastException.
          writer.writeList($responseFields[5], networkOverviewVO, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listWriter) {
              listWriter.writeObject(((NetworkOverviewVO) value).marshaller());
            }
          });
          // Same per-element pattern for the status list. Each element writes its ten fields
          // through its own marshaller.
          writer.writeList($responseFields[6], orderStatusOverviewVO, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listWriter) {
              listWriter.writeObject(((OrderStatusOverviewVO) value).marshaller());
            }
          });
          writer.writeObject($responseFields[7], outStandingBalanceDetailsVo != null ? outStandingBalanceDetailsVo.marshaller() : null);
          // Same per-element pattern for the request list. Each element's marshaller writes
          // requestId as an Int and the rest as Strings.
          writer.writeList($responseFields[8], requestOverviewVORes, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listWriter) {
              listWriter.writeObject(((RequestOverviewVORe) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Nested objects print through their own toString. Lists print through List.toString as
        // bracketed, comma-separated element strings.
        $toString = "GetRmcDashBoardOverview{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "orderOverviewVO=" + orderOverviewVO + ", "
          + "salesOverviewDetailsVo=" + salesOverviewDetailsVo + ", "
          + "creditInformationDetails=" + creditInformationDetails + ", "
          + "networkOverviewVO=" + networkOverviewVO + ", "
          + "orderStatusOverviewVO=" + orderStatusOverviewVO + ", "
          + "outStandingBalanceDetailsVo=" + outStandingBalanceDetailsVo + ", "
          + "requestOverviewVORes=" + requestOverviewVORes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetRmcDashBoardOverview) {
        GetRmcDashBoardOverview that = (GetRmcDashBoardOverview) o;
        // List fields compare with List.equals, which requires the same size and pairwise equal
        // elements in the same order. The same items in a different order are therefore unequal.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.orderOverviewVO == null) ? (that.orderOverviewVO == null) : this.orderOverviewVO.equals(that.orderOverviewVO))
         && ((this.salesOverviewDetailsVo == null) ? (that.salesOverviewDetailsVo == null) : this.salesOverviewDetailsVo.equals(that.salesOverviewDetailsVo))
         && ((this.creditInformationDetails == null) ? (that.creditInformationDetails == null) : this.creditInformationDetails.equals(that.creditInformationDetails))
         && ((this.networkOverviewVO == null) ? (that.networkOverviewVO == null) : this.networkOverviewVO.equals(that.networkOverviewVO))
         && ((this.orderStatusOverviewVO == null) ? (that.orderStatusOverviewVO == null) : this.orderStatusOverviewVO.equals(that.orderStatusOverviewVO))
         && ((this.outStandingBalanceDetailsVo == null) ? (that.outStandingBalanceDetailsVo == null) : this.outStandingBalanceDetailsVo.equals(that.outStandingBalanceDetailsVo))
         && ((this.requestOverviewVORes == null) ? (that.requestOverviewVORes == null) : this.requestOverviewVORes.equals(that.requestOverviewVORes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // List hashes combine element hashes in order, so computing this hash also computes and
      // caches the hash of every nested value below it.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (orderOverviewVO == null) ? 0 : orderOverviewVO.hashCode();
        h *= 1000003;
        h ^= (salesOverviewDetailsVo == null) ? 0 : salesOverviewDetailsVo.hashCode();
        h *= 1000003;
        h ^= (creditInformationDetails == null) ? 0 : creditInformationDetails.hashCode();
        h *= 1000003;
        h ^= (networkOverviewVO == null) ? 0 : networkOverviewVO.hashCode();
        h *= 1000003;
        h ^= (orderStatusOverviewVO == null) ? 0 : orderStatusOverviewVO.hashCode();
        h *= 1000003;
        h ^= (outStandingBalanceDetailsVo == null) ? 0 : outStandingBalanceDetailsVo.hashCode();
        h *= 1000003;
        h ^= (requestOverviewVORes == null) ? 0 : requestOverviewVORes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetRmcDashBoardOverview> {
      /**
       * One mapper per nested type, created with this mapper and shared by every readObject and
       * readList callback below.
       */
      final OrderOverviewVO.Mapper orderOverviewVOFieldMapper = new OrderOverviewVO.Mapper();

      final SalesOverviewDetailsVo.Mapper salesOverviewDetailsVoFieldMapper = new SalesOverviewDetailsVo.Mapper();

      final CreditInformationDetails.Mapper creditInformationDetailsFieldMapper = new CreditInformationDetails.Mapper();

      final NetworkOverviewVO.Mapper networkOverviewVOFieldMapper = new NetworkOverviewVO.Mapper();

      final OrderStatusOverviewVO.Mapper orderStatusOverviewVOFieldMapper = new OrderStatusOverviewVO.Mapper();

      final OutStandingBalanceDetailsVo.Mapper outStandingBalanceDetailsVoFieldMapper = new OutStandingBalanceDetailsVo.Mapper();

      final RequestOverviewVORe.Mapper requestOverviewVOReFieldMapper = new RequestOverviewVORe.Mapper();

      @Override
      public GetRmcDashBoardOverview map(ResponseReader reader) {
        // Reads in descriptor order: the two scalars first, then objects and lists as they appear
        // in the array.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        // A separate ObjectReader callback is built for each read. The callback delegates to the
        // shared mapper with the scoped reader.
        final OrderOverviewVO orderOverviewVO = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<OrderOverviewVO>() {
          @Override
          public OrderOverviewVO read(ResponseReader reader) {
            return orderOverviewVOFieldMapper.map(reader);
          }
        });
        final SalesOverviewDetailsVo salesOverviewDetailsVo = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<SalesOverviewDetailsVo>() {
          @Override
          public SalesOverviewDetailsVo read(ResponseReader reader) {
            return salesOverviewDetailsVoFieldMapper.map(reader);
          }
        });
        final CreditInformationDetails creditInformationDetails = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<CreditInformationDetails>() {
          @Override
          public CreditInformationDetails read(ResponseReader reader) {
            return creditInformationDetailsFieldMapper.map(reader);
          }
        });
        // readList calls this reader once per element. Each element is read as an object and
        // mapped by the shared networkOverviewVOFieldMapper.
        final List<NetworkOverviewVO> networkOverviewVO = reader.readList($responseFields[5], new ResponseReader.ListReader<NetworkOverviewVO>() {
          @Override
          public NetworkOverviewVO read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<NetworkOverviewVO>() {
              @Override
              public NetworkOverviewVO read(ResponseReader reader) {
                return networkOverviewVOFieldMapper.map(reader);
              }
            });
          }
        });
        // Same nested pattern for the status list. Every element goes through
        // orderStatusOverviewVOFieldMapper.
        final List<OrderStatusOverviewVO> orderStatusOverviewVO = reader.readList($responseFields[6], new ResponseReader.ListReader<OrderStatusOverviewVO>() {
          @Override
          public OrderStatusOverviewVO read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<OrderStatusOverviewVO>() {
              @Override
              public OrderStatusOverviewVO read(ResponseReader reader) {
                return orderStatusOverviewVOFieldMapper.map(reader);
              }
            });
          }
        });
        // A single nested object, read like the other objects at indexes 2 to 4, even though it
        // sits between two lists in the descriptor array.
        final OutStandingBalanceDetailsVo outStandingBalanceDetailsVo = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<OutStandingBalanceDetailsVo>() {
          @Override
          public OutStandingBalanceDetailsVo read(ResponseReader reader) {
            return outStandingBalanceDetailsVoFieldMapper.map(reader);
          }
        });
        // Same nested pattern for the request list, with requestOverviewVOReFieldMapper mapping
        // each element.
        final List<RequestOverviewVORe> requestOverviewVORes = reader.readList($responseFields[8], new ResponseReader.ListReader<RequestOverviewVORe>() {
          @Override
          public RequestOverviewVORe read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<RequestOverviewVORe>() {
              @Override
              public RequestOverviewVORe read(ResponseReader reader) {
                return requestOverviewVOReFieldMapper.map(reader);
              }
            });
          }
        });
        // Nine arguments in constructor order. A null __typename read above makes this call throw
        // before any nested value is returned.
        return new GetRmcDashBoardOverview(__typename, responseMessage, orderOverviewVO, salesOverviewDetailsVo, creditInformationDetails, networkOverviewVO, orderStatusOverviewVO, outStandingBalanceDetailsVo, requestOverviewVORes);
      }
    }
  }

  /**
   * Mutable collector for the two inputs. Each setter returns the builder for chaining. build()
   * can be called more than once, each time creating a new query from the current values.
   */
  public static final class Builder {
    @Nullable
    private String sapCode;

    @Nullable
    private String userType;

    /**
     * Not public, so outside this package the Builder is obtained only through builder().
     */
    Builder() {
    }

    /**
     * Calling it twice keeps the last value. Passing null clears a value set earlier.
     */
    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    /**
     * Same rule as sapCode: the last call wins, and null leaves the input unset.
     */
    public Builder userType(@Nullable String userType) {
      this.userType = userType;
      return this;
    }

    /**
     * Changing the builder afterwards does not affect queries already built, because the values
     * are passed into a new Variables object.
     */
    public GetRmcDashBoardOverviewQuery build() {
      return new GetRmcDashBoardOverviewQuery(sapCode, userType);
    }
  }
}
