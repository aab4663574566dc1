/*
 * Builds and decodes the GraphQL read getDashBoardOverview for the Apollo client. The outer class
 * supplies the operation text, a fixed operation id, two optional string variables and the root
 * response mapper. On the way in, Data.Mapper reads the single root field and passes its object to
 * GetDashBoardOverview.Mapper, which calls one nested mapper per sub-object or list item and then
 * each constructor with the values in field order. On the way out, each marshaller writes the same
 * fields back in the same order through a ResponseWriter. Each response class keeps its fields in
 * a static $responseFields array, and the query text, constructor, mapper and marshaller all
 * depend on that index order, so they must change together.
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
 * Data fills both the raw and the wrapped data type parameters, which is why wrapData can return
 * its argument unchanged.
 */
public final class GetDashBoardOverviewQuery implements Query<GetDashBoardOverviewQuery.Data, GetDashBoardOverviewQuery.Data, GetDashBoardOverviewQuery.Variables> {
  /**
   * Sent as the query text. Each selection set lists its fields in the same order as the matching
   * $responseFields array, and every object requests __typename because every constructor demands
   * it non-null. Adding, removing or reordering a field here without changing the matching array,
   * constructor, marshaller and mapper leaves the client reading fields the server never sends, or
   * dropping ones it does.
   */
  public static final String OPERATION_DEFINITION = "query GetDashBoardOverview($sapCode: String, $userType: String) {\n"
      + "  getDashBoardOverview(sapCode: $sapCode, userType: $userType) {\n"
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
   * Equal to the operation text because no fragment definitions are appended; queryDocument hands
   * back this string.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance serves every query of this type; the name it returns matches the operation
   * name written after the query keyword in the document.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetDashBoardOverview";
    }
  };

  /**
   * Set once in the constructor and never reassigned, so each query object carries one fixed pair
   * of variable values for its whole life; to send other values, build a new query.
   */
  private final GetDashBoardOverviewQuery.Variables variables;

  /**
   * Either argument may be null. The pair is wrapped in Variables at once, so a null here still
   * appears as a key with a null value in the variable map.
   */
  public GetDashBoardOverviewQuery(@Nullable String sapCode, @Nullable String userType) {
    variables = new GetDashBoardOverviewQuery.Variables(sapCode, userType);
  }

  @Override
  public String operationId() {
    // Returns the same constant for every instance, whatever the variables hold, so it names the
    // operation itself and must stay paired with the operation text above.
    return "b682963cebf3799f57f073974aa88a05315d567cc69ee119d3d410b49492f37a";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetDashBoardOverviewQuery.Data wrapData(GetDashBoardOverviewQuery.Data data) {
    // An identity step, because the wrapped type and the raw type are both Data; no conversion
    // takes place.
    return data;
  }

  @Override
  public GetDashBoardOverviewQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetDashBoardOverviewQuery.Data> responseFieldMapper() {
    // A fresh root mapper is created on each call. It holds only its nested mapper chain, so
    // creating one per response costs just those allocations.
    return new GetDashBoardOverviewQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Entry point for building a query step by step; the Builder constructor is package-private, so
   * code in other packages must start here.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two optional variables before the query exists. Setters may be called in any
   * order and more than once, the last value wins, and a value that is never set stays null.
   */
  public static final class Builder {
    private @Nullable String sapCode;

    private @Nullable String userType;

    /**
     * Package-private so that code in other packages obtains instances only through builder().
     */
    Builder() {
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public Builder userType(@Nullable String userType) {
      this.userType = userType;
      return this;
    }

    /**
     * May be called more than once. Each call makes a new query from the current values, so setter
     * calls made afterwards do not reach queries already built.
     */
    public GetDashBoardOverviewQuery build() {
      return new GetDashBoardOverviewQuery(sapCode, userType);
    }
  }

  /**
   * Holds the variables twice, as final fields for the accessors and the marshaller and in an
   * ordered map for valueMap. The constructor fills both from the same arguments, so the two
   * always agree.
   */
  public static final class Variables extends Operation.Variables {
    private final @Nullable String sapCode;

    private final @Nullable String userType;

    /**
     * LinkedHashMap keeps insertion order, so valueMap lists sapCode before userType; transient
     * leaves the map out of any Java serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String sapCode, @Nullable String userType) {
      this.sapCode = sapCode;
      this.userType = userType;
      // Both keys are put even when their value is null, so the map always holds exactly two
      // entries, whatever the values.
      this.valueMap.put("sapCode", sapCode);
      this.valueMap.put("userType", userType);
    }

    public @Nullable String sapCode() {
      return sapCode;
    }

    public @Nullable String userType() {
      return userType;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the backing map: callers can read the variables but cannot
      // add, remove or replace entries through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the variables as input fields in the same order as the map, sapCode then userType;
      // each value is passed on as it is, null included.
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
   * Data from the response after executing this GraphQL operation
   */
  public static class Data implements Operation.Data {
    /**
     * The only field read at the root. Its arguments map gives each argument name a small map of
     * kind Variable and the variable's name, which tells the Apollo runtime to take the value from
     * this query's Variables instead of from a literal. The optional flag set to true lets the
     * root object be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getDashBoardOverview", "getDashBoardOverview", new UnmodifiableMapBuilder<String, Object>(2)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
        .put("userType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userType")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Root of the result tree. It is null when the response holds null for getDashBoardOverview,
     * so consumers must check it before descending.
     */
    final @Nullable GetDashBoardOverview getDashBoardOverview;

    /**
     * Caches the string built by toString. volatile makes a string stored by one thread visible to
     * the others; if two threads race, both build equal strings from the same final field, so
     * either stored result is correct.
     */
    private volatile String $toString;

    /**
     * Holds the computed hash once $hashCodeMemoized is true; before that its value is not used.
     */
    private volatile int $hashCode;

    /**
     * A separate flag is needed because zero is a legal hash. Testing $hashCode against zero
     * instead would make objects whose hash is zero recompute it on every call.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetDashBoardOverview getDashBoardOverview) {
      this.getDashBoardOverview = getDashBoardOverview;
    }

    public @Nullable GetDashBoardOverview getDashBoardOverview() {
      return this.getDashBoardOverview;
    }

    /**
     * Returns a new marshaller that writes this object back through a ResponseWriter, the reverse
     * of what Data.Mapper reads.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null root is written as a null marshaller rather than calling marshaller() on null;
          // otherwise the root's own marshaller writes the whole subtree.
          writer.writeObject($responseFields[0], getDashBoardOverview != null ? getDashBoardOverview.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call only. Later calls return the cached string, which stays correct
      // because the field it reads is final.
      if ($toString == null) {
        $toString = "Data{"
          + "getDashBoardOverview=" + getDashBoardOverview
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof also rejects null. The single field is compared null-aware, so two Data objects
      // with null roots are equal.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.getDashBoardOverview == null) ? (that.getDashBoardOverview == null) : this.getDashBoardOverview.equals(that.getDashBoardOverview));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case: with a null root, h = 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003, so
      // every Data without a root hashes to 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getDashBoardOverview == null) ? 0 : getDashBoardOverview.hashCode();
        // The hash is stored before the flag. Because both are volatile, a thread that sees the
        // flag as true also sees the hash written before it, never a stale zero.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once with this mapper and reused for every read, which works because the nested
       * mapper keeps no state between calls.
       */
      final GetDashBoardOverview.Mapper getDashBoardOverviewFieldMapper = new GetDashBoardOverview.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject steps into the root object and runs the supplied reader there; the anonymous
        // reader only delegates, so the shared nested mapper does the work.
        final GetDashBoardOverview getDashBoardOverview = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetDashBoardOverview>() {
          @Override
          public GetDashBoardOverview read(ResponseReader reader) {
            return getDashBoardOverviewFieldMapper.map(reader);
          }
        });
        return new Data(getDashBoardOverview);
      }
    }
  }

  /**
   * Root object of the response: a message string, four single nested objects and three lists. Its
   * mapper fills it from the reader, and equals, hashCode and toString cover all nine fields.
   */
  public static class GetDashBoardOverview {
    /**
     * Nine entries in the same order as the selection set in the operation text. Index 0 is the
     * required __typename; indexes 2, 3, 4 and 7 are objects read with readObject, and 5, 6 and 8
     * are lists read with readList. The marshaller and mapper use these indexes directly, so
     * inserting a field means renumbering both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("orderOverviewVO", "orderOverviewVO", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("salesOverviewDetailsVo", "salesOverviewDetailsVo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("creditInformationDetails", "creditInformationDetails", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("networkOverviewVO", "networkOverviewVO", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("orderStatusOverviewVO", "orderStatusOverviewVO", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("outStandingBalanceDetailsVo", "outStandingBalanceDetailsVo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("requestOverviewVORes", "requestOverviewVORes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required: the constructor throws on null, so every instance carries the type name the server
     * sent.
     */
    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    final @Nullable OrderOverviewVO orderOverviewVO;

    final @Nullable SalesOverviewDetailsVo salesOverviewDetailsVo;

    final @Nullable CreditInformationDetails creditInformationDetails;

    /**
     * The three list fields keep the exact list passed to the constructor and nothing is copied,
     * so a list must not be changed after construction, or the cached hash and string no longer
     * match its contents.
     */
    final @Nullable List<NetworkOverviewVO> networkOverviewVO;

    final @Nullable List<OrderStatusOverviewVO> orderStatusOverviewVO;

    final @Nullable OutStandingBalanceDetailsVo outStandingBalanceDetailsVo;

    final @Nullable List<RequestOverviewVORe> requestOverviewVORes;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Takes values in $responseFields order, the same order in which the mapper passes them; only
     * __typename is checked, and every other argument may be null.
     */
    public GetDashBoardOverview(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable OrderOverviewVO orderOverviewVO, @Nullable SalesOverviewDetailsVo salesOverviewDetailsVo,
        @Nullable CreditInformationDetails creditInformationDetails,
        @Nullable List<NetworkOverviewVO> networkOverviewVO,
        @Nullable List<OrderStatusOverviewVO> orderStatusOverviewVO,
        @Nullable OutStandingBalanceDetailsVo outStandingBalanceDetailsVo,
        @Nullable List<RequestOverviewVORe> requestOverviewVORes) {
      // Utils.checkNotNull throws with the message shown when __typename is null, so no root
      // object can be built without a type name.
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

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable OrderOverviewVO orderOverviewVO() {
      return this.orderOverviewVO;
    }

    public @Nullable SalesOverviewDetailsVo salesOverviewDetailsVo() {
      return this.salesOverviewDetailsVo;
    }

    public @Nullable CreditInformationDetails creditInformationDetails() {
      return this.creditInformationDetails;
    }

    public @Nullable List<NetworkOverviewVO> networkOverviewVO() {
      return this.networkOverviewVO;
    }

    public @Nullable List<OrderStatusOverviewVO> orderStatusOverviewVO() {
      return this.orderStatusOverviewVO;
    }

    public @Nullable OutStandingBalanceDetailsVo outStandingBalanceDetailsVo() {
      return this.outStandingBalanceDetailsVo;
    }

    public @Nullable List<RequestOverviewVORe> requestOverviewVORes() {
      return this.requestOverviewVORes;
    }

    /**
     * Writes the nine fields in index order. Each nested object contributes its own marshaller, or
     * null when the object is absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeObject($responseFields[2], orderOverviewVO != null ? orderOverviewVO.marshaller() : null);
          writer.writeObject($responseFields[3], salesOverviewDetailsVo != null ? salesOverviewDetailsVo.marshaller() : null);
          writer.writeObject($responseFields[4], creditInformationDetails != null ? creditInformationDetails.marshaller() : null);
          // The writer calls this callback once per list element, passing the element as Object.
          // The cast holds because the list is typed NetworkOverviewVO, and each element then
          // writes itself through its own marshaller.
          writer.writeList($responseFields[5], networkOverviewVO, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((NetworkOverviewVO) value).marshaller());
            }
          });
          // The same callback pattern for the order status list: each element is cast back to its
          // type and written through its own marshaller.
          writer.writeList($responseFields[6], orderStatusOverviewVO, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((OrderStatusOverviewVO) value).marshaller());
            }
          });
          // Index 7 is written between two lists, mirroring where the field sits in the operation
          // text.
          writer.writeObject($responseFields[7], outStandingBalanceDetailsVo != null ? outStandingBalanceDetailsVo.marshaller() : null);
          // Index 8 is written last; each element is cast to RequestOverviewVORe before its
          // marshaller is used.
          writer.writeList($responseFields[8], requestOverviewVORes, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((RequestOverviewVORe) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Nested objects and lists contribute their own toString output, so the first call builds
      // the text of the whole subtree and caches it here.
      if ($toString == null) {
        $toString = "GetDashBoardOverview{"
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
      if (o instanceof GetDashBoardOverview) {
        GetDashBoardOverview that = (GetDashBoardOverview) o;
        // Compares all nine fields, each null-aware. List fields use List.equals, which needs the
        // same elements in the same order, so the same items in a different order make two roots
        // unequal.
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
      // Multiplying by 1000003 before each XOR makes the result depend on field position: the
      // first step gives 1 * 1000003 = 1000003, that is XORed with the __typename hash, and the
      // product is multiplied again before the next field. int arithmetic wraps on overflow
      // without error, which a hash tolerates. A null field XORs in 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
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

    public static final class Mapper implements ResponseFieldMapper<GetDashBoardOverview> {
      /**
       * One nested mapper per child type, created together with this mapper and reused for every
       * object and list item it reads.
       */
      final OrderOverviewVO.Mapper orderOverviewVOFieldMapper = new OrderOverviewVO.Mapper();

      final SalesOverviewDetailsVo.Mapper salesOverviewDetailsVoFieldMapper = new SalesOverviewDetailsVo.Mapper();

      final CreditInformationDetails.Mapper creditInformationDetailsFieldMapper = new CreditInformationDetails.Mapper();

      final NetworkOverviewVO.Mapper networkOverviewVOFieldMapper = new NetworkOverviewVO.Mapper();

      final OrderStatusOverviewVO.Mapper orderStatusOverviewVOFieldMapper = new OrderStatusOverviewVO.Mapper();

      final OutStandingBalanceDetailsVo.Mapper outStandingBalanceDetailsVoFieldMapper = new OutStandingBalanceDetailsVo.Mapper();

      final RequestOverviewVORe.Mapper requestOverviewVOReFieldMapper = new RequestOverviewVORe.Mapper();

      @Override
      public GetDashBoardOverview map(ResponseReader reader) {
        // Fields are read in index order, the same order the constructor arguments take below.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        // readObject enters the nested object and runs the supplied reader within it; the reader
        // delegates to the shared OrderOverviewVO mapper.
        final OrderOverviewVO orderOverviewVO = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<OrderOverviewVO>() {
          @Override
          public OrderOverviewVO read(ResponseReader reader) {
            return orderOverviewVOFieldMapper.map(reader);
          }
        });
        // Same delegation for the sales object at index 3.
        final SalesOverviewDetailsVo salesOverviewDetailsVo = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<SalesOverviewDetailsVo>() {
          @Override
          public SalesOverviewDetailsVo read(ResponseReader reader) {
            return salesOverviewDetailsVoFieldMapper.map(reader);
          }
        });
        // Same delegation for the credit object at index 4.
        final CreditInformationDetails creditInformationDetails = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<CreditInformationDetails>() {
          @Override
          public CreditInformationDetails read(ResponseReader reader) {
            return creditInformationDetailsFieldMapper.map(reader);
          }
        });
        // readList calls the list reader once per element. Each element is itself an object, so
        // readObject on the item reader hands it to the shared NetworkOverviewVO mapper, which
        // builds one instance per element.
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
        // The same two-level pattern as the network list, here for order status items at index 6.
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
        // A single object again, at index 7, read between two lists.
        final OutStandingBalanceDetailsVo outStandingBalanceDetailsVo = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<OutStandingBalanceDetailsVo>() {
          @Override
          public OutStandingBalanceDetailsVo read(ResponseReader reader) {
            return outStandingBalanceDetailsVoFieldMapper.map(reader);
          }
        });
        // The same two-level pattern for request items, read last to match index 8.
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
        // Every value reaches the constructor in $responseFields order; its check on __typename is
        // the point where a missing type name stops the mapping.
        return new GetDashBoardOverview(__typename, responseMessage, orderOverviewVO, salesOverviewDetailsVo, creditInformationDetails, networkOverviewVO, orderStatusOverviewVO, outStandingBalanceDetailsVo, requestOverviewVORes);
      }
    }
  }

  /**
   * Five nullable Double values plus the type name, decoded from the object at root index 2.
   */
  public static class OrderOverviewVO {
    /**
     * Index 0 is a required string and indexes 1 to 5 are optional doubles; the reader and writer
     * must use readDouble and writeDouble at exactly these indexes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("pendingAck", "pendingAck", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("onGoing", "onGoing", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("dispatchedToday", "dispatchedToday", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("dispatchedYesterday", "dispatchedYesterday", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("dispatchedMTD", "dispatchedMTD", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    /**
     * Boxed Double rather than double, so a null from the server survives as null instead of
     * turning into 0.0.
     */
    final @Nullable Double pendingAck;

    final @Nullable Double onGoing;

    final @Nullable Double dispatchedToday;

    final @Nullable Double dispatchedYesterday;

    final @Nullable Double dispatchedMTD;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public OrderOverviewVO(@Nonnull String __typename, @Nullable Double pendingAck,
        @Nullable Double onGoing, @Nullable Double dispatchedToday,
        @Nullable Double dispatchedYesterday, @Nullable Double dispatchedMTD) {
      // Only __typename is checked; each of the five doubles may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pendingAck = pendingAck;
      this.onGoing = onGoing;
      this.dispatchedToday = dispatchedToday;
      this.dispatchedYesterday = dispatchedYesterday;
      this.dispatchedMTD = dispatchedMTD;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable Double pendingAck() {
      return this.pendingAck;
    }

    public @Nullable Double onGoing() {
      return this.onGoing;
    }

    public @Nullable Double dispatchedToday() {
      return this.dispatchedToday;
    }

    public @Nullable Double dispatchedYesterday() {
      return this.dispatchedYesterday;
    }

    public @Nullable Double dispatchedMTD() {
      return this.dispatchedMTD;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Written in index order, __typename first, then writeDouble for each of the five
          // numbers.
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
        // Doubles print through Double.toString, so 3.0 shows as 3.0, and a null field shows as
        // the text null.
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
        // Double.equals compares bit patterns, so two NaN values count as equal while 0.0 and -0.0
        // do not; this keeps equals consistent with hashCode.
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
      if (!$hashCodeMemoized) {
        int h = 1;
        // Worked case: Double.valueOf(0.0).hashCode() is 0, the same as a null field, so 0.0 and
        // null hash alike even though equals separates them, while -0.0 hashes to -2147483648.
        h *= 1000003;
        h ^= __typename.hashCode();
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
     * Holds no state and no nested mappers, since every field here is a scalar.
     */
    public static final class Mapper implements ResponseFieldMapper<OrderOverviewVO> {
      @Override
      public OrderOverviewVO map(ResponseReader reader) {
        // Values are read in index order, and each readDouble result may be null; they go to the
        // constructor in the same order.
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
   * Five nullable Double values plus the type name, decoded from the object at root index 3.
   */
  public static class SalesOverviewDetailsVo {
    /**
     * Same layout as OrderOverviewVO but a separate array: onGoing sits at index 3 here and at
     * index 2 there, so each class must use its own $responseFields and never the other's.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("achieved", "achieved", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("target", "target", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("onGoing", "onGoing", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("balance", "balance", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("todaysAskingRate", "todaysAskingRate", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    /**
     * Boxed Double keeps a server null distinct from 0.0 for every numeric field of this class.
     */
    final @Nullable Double achieved;

    final @Nullable Double target;

    final @Nullable Double onGoing;

    final @Nullable Double balance;

    final @Nullable Double todaysAskingRate;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public SalesOverviewDetailsVo(@Nonnull String __typename, @Nullable Double achieved,
        @Nullable Double target, @Nullable Double onGoing, @Nullable Double balance,
        @Nullable Double todaysAskingRate) {
      // Only the type name is required; a null there throws before any other field is stored.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.achieved = achieved;
      this.target = target;
      this.onGoing = onGoing;
      this.balance = balance;
      this.todaysAskingRate = todaysAskingRate;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable Double achieved() {
      return this.achieved;
    }

    public @Nullable Double target() {
      return this.target;
    }

    public @Nullable Double onGoing() {
      return this.onGoing;
    }

    public @Nullable Double balance() {
      return this.balance;
    }

    public @Nullable Double todaysAskingRate() {
      return this.todaysAskingRate;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Mirrors the mapper: the string first, then five doubles in index order.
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
        // Cached after the first call, like every other toString here; nulls print as the text
        // null.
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
        // Each Double is compared with equals, so 1.0 equals 1.0 and NaN equals NaN, but 0.0 and
        // -0.0 differ.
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
        int h = 1;
        // Worked case: a target of 1.0 has the bit pattern 0x3FF0000000000000, and Double.hashCode
        // XORs its high and low halves, giving 1072693248, which is XORed in after that step's
        // multiply.
        h *= 1000003;
        h ^= __typename.hashCode();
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

    public static final class Mapper implements ResponseFieldMapper<SalesOverviewDetailsVo> {
      @Override
      public SalesOverviewDetailsVo map(ResponseReader reader) {
        // Five readDouble calls follow the string read; each may return null and is passed on
        // unchanged.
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
   * Mixed strings and doubles decoded from the object at root index 4: the five values after
   * __typename are strings and the last two are doubles.
   */
  public static class CreditInformationDetails {
    /**
     * Indexes 3, 4 and 5 are read and written as strings, not numbers, so any arithmetic on them
     * needs parsing by the caller; only indexes 6 and 7 are doubles.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dealerId", "dealerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("totalcreditLimit", "totalcreditLimit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("outStandingAmount", "outStandingAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avaliableCreditLimit", "avaliableCreditLimit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("amountPayableFirstSlab", "amountPayableFirstSlab", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("netValue", "netValue", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    /**
     * Separate from the root object's responseMessage; each is read from its own object and
     * neither affects the other.
     */
    final @Nullable String responseMessage;

    final @Nullable String dealerId;

    final @Nullable String totalcreditLimit;

    final @Nullable String outStandingAmount;

    final @Nullable String avaliableCreditLimit;

    final @Nullable Double amountPayableFirstSlab;

    final @Nullable Double netValue;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreditInformationDetails(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String dealerId, @Nullable String totalcreditLimit,
        @Nullable String outStandingAmount, @Nullable String avaliableCreditLimit,
        @Nullable Double amountPayableFirstSlab, @Nullable Double netValue) {
      // Throws on a null type name; the seven other values may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.dealerId = dealerId;
      this.totalcreditLimit = totalcreditLimit;
      this.outStandingAmount = outStandingAmount;
      this.avaliableCreditLimit = avaliableCreditLimit;
      this.amountPayableFirstSlab = amountPayableFirstSlab;
      this.netValue = netValue;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable String dealerId() {
      return this.dealerId;
    }

    public @Nullable String totalcreditLimit() {
      return this.totalcreditLimit;
    }

    public @Nullable String outStandingAmount() {
      return this.outStandingAmount;
    }

    public @Nullable String avaliableCreditLimit() {
      return this.avaliableCreditLimit;
    }

    public @Nullable Double amountPayableFirstSlab() {
      return this.amountPayableFirstSlab;
    }

    public @Nullable Double netValue() {
      return this.netValue;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // writeString for indexes 0 to 5 and writeDouble for 6 and 7. Changing the kind of one
          // field means changing the array entry, this call, the field type and the read call
          // together.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], dealerId);
          writer.writeString($responseFields[3], totalcreditLimit);
          writer.writeString($responseFields[4], outStandingAmount);
          writer.writeString($responseFields[5], avaliableCreditLimit);
          writer.writeDouble($responseFields[6], amountPayableFirstSlab);
          writer.writeDouble($responseFields[7], netValue);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // All eight fields appear in declaration order; the three string amounts print exactly as
        // received.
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
        // String fields compare as text, so a limit of "100" and one of "100.0" are unequal even
        // though they denote the same number; the two doubles compare by bit pattern.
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
      if (!$hashCodeMemoized) {
        int h = 1;
        // Eight steps, one per field; String.hashCode depends on every character, so "100" and
        // "100.0" also hash differently.
        h *= 1000003;
        h ^= __typename.hashCode();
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

    public static final class Mapper implements ResponseFieldMapper<CreditInformationDetails> {
      @Override
      public CreditInformationDetails map(ResponseReader reader) {
        // Six readString calls and then two readDouble calls, matching the array; swapping one for
        // the other would read the wrong kind of value.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String dealerId = reader.readString($responseFields[2]);
        final String totalcreditLimit = reader.readString($responseFields[3]);
        final String outStandingAmount = reader.readString($responseFields[4]);
        final String avaliableCreditLimit = reader.readString($responseFields[5]);
        final Double amountPayableFirstSlab = reader.readDouble($responseFields[6]);
        final Double netValue = reader.readDouble($responseFields[7]);
        return new CreditInformationDetails(__typename, responseMessage, dealerId, totalcreditLimit, outStandingAmount, avaliableCreditLimit, amountPayableFirstSlab, netValue);
      }
    }
  }

  /**
   * One element of the list at root index 5; the shared mapper builds one instance per element.
   */
  public static class NetworkOverviewVO {
    /**
     * Mixes a string, three optional ints and an optional boolean; the calls used at each index in
     * the reader and writer must match these kinds.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("networkType", "networkType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("noOfActiveUsers", "noOfActiveUsers", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("noOfTotalUsers", "noOfTotalUsers", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("comparisonFlag", "comparisonFlag", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("newUsersCount", "newUsersCount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String networkType;

    /**
     * Boxed Integer, so an absent count stays null instead of becoming 0.
     */
    final @Nullable Integer noOfActiveUsers;

    final @Nullable Integer noOfTotalUsers;

    /**
     * Three-valued: true, false or null, and equals treats null as distinct from false.
     */
    final @Nullable Boolean comparisonFlag;

    final @Nullable Integer newUsersCount;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public NetworkOverviewVO(@Nonnull String __typename, @Nullable String networkType,
        @Nullable Integer noOfActiveUsers, @Nullable Integer noOfTotalUsers,
        @Nullable Boolean comparisonFlag, @Nullable Integer newUsersCount) {
      // Throws on a null type name; the counts and the flag may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.networkType = networkType;
      this.noOfActiveUsers = noOfActiveUsers;
      this.noOfTotalUsers = noOfTotalUsers;
      this.comparisonFlag = comparisonFlag;
      this.newUsersCount = newUsersCount;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String networkType() {
      return this.networkType;
    }

    public @Nullable Integer noOfActiveUsers() {
      return this.noOfActiveUsers;
    }

    public @Nullable Integer noOfTotalUsers() {
      return this.noOfTotalUsers;
    }

    public @Nullable Boolean comparisonFlag() {
      return this.comparisonFlag;
    }

    public @Nullable Integer newUsersCount() {
      return this.newUsersCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Written in index order with writeString, writeInt and writeBoolean matching each
          // entry's kind.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], networkType);
          writer.writeInt($responseFields[2], noOfActiveUsers);
          writer.writeInt($responseFields[3], noOfTotalUsers);
          writer.writeBoolean($responseFields[4], comparisonFlag);
          writer.writeInt($responseFields[5], newUsersCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Integers print in decimal and the flag as true, false or null.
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
        // Integer and Boolean compare by value, so 5 equals 5 while a null count is only equal to
        // another null count.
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
      if (!$hashCodeMemoized) {
        int h = 1;
        // Integer hashes to its own value and Boolean to 1231 for true or 1237 for false, so a
        // noOfActiveUsers of 5 XORs in 5, a null XORs in 0, and a comparisonFlag of false XORs in
        // 1237, unlike null.
        h *= 1000003;
        h ^= __typename.hashCode();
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

    public static final class Mapper implements ResponseFieldMapper<NetworkOverviewVO> {
      @Override
      public NetworkOverviewVO map(ResponseReader reader) {
        // Reads one string, two ints, the boolean and a last int, in index order, for each list
        // element in turn.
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
   * One element of the list at root index 6, made only of strings: ten entries counting
   * __typename.
   */
  public static class OrderStatusOverviewVO {
    /**
     * All ten entries are strings, so nothing here is parsed; values such as orderQuantity or eta
     * stay exactly as the server sent them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderId", "orderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderStatus", "orderStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderQuantity", "orderQuantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipmentToId", "shipmentToId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vehicleNo", "vehicleNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("driverMobileNo", "driverMobileNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("eta", "eta", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("gpsStatus", "gpsStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("diNo", "diNo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String orderId;

    final @Nullable String orderStatus;

    final @Nullable String orderQuantity;

    final @Nullable String shipmentToId;

    final @Nullable String vehicleNo;

    final @Nullable String driverMobileNo;

    final @Nullable String eta;

    final @Nullable String gpsStatus;

    final @Nullable String diNo;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public OrderStatusOverviewVO(@Nonnull String __typename, @Nullable String orderId,
        @Nullable String orderStatus, @Nullable String orderQuantity,
        @Nullable String shipmentToId, @Nullable String vehicleNo,
        @Nullable String driverMobileNo, @Nullable String eta, @Nullable String gpsStatus,
        @Nullable String diNo) {
      // Throws on a null type name; the nine other strings may be null.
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

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String orderId() {
      return this.orderId;
    }

    public @Nullable String orderStatus() {
      return this.orderStatus;
    }

    public @Nullable String orderQuantity() {
      return this.orderQuantity;
    }

    public @Nullable String shipmentToId() {
      return this.shipmentToId;
    }

    public @Nullable String vehicleNo() {
      return this.vehicleNo;
    }

    public @Nullable String driverMobileNo() {
      return this.driverMobileNo;
    }

    public @Nullable String eta() {
      return this.eta;
    }

    public @Nullable String gpsStatus() {
      return this.gpsStatus;
    }

    public @Nullable String diNo() {
      return this.diNo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Ten writeString calls in index order, one per entry of the array.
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
        // Prints all ten fields in declaration order and caches the result for later calls.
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
        // Every field is compared as text, so an orderQuantity of "5" and one of "05" make two
        // items unequal.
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
      if (!$hashCodeMemoized) {
        // Ten multiply-and-XOR steps; since every field is a String, each nonnull step XORs in
        // String.hashCode of that field.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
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

    public static final class Mapper implements ResponseFieldMapper<OrderStatusOverviewVO> {
      @Override
      public OrderStatusOverviewVO map(ResponseReader reader) {
        // Ten readString calls in index order; a missing value arrives here as null and is passed
        // on unchanged.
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
        return new OrderStatusOverviewVO(__typename, orderId, orderStatus, orderQuantity, shipmentToId, vehicleNo, driverMobileNo, eta, gpsStatus, diNo);
      }
    }
  }

  /**
   * Object at root index 7: two strings, two doubles and a final string after the type name.
   */
  public static class OutStandingBalanceDetailsVo {
    /**
     * Index 4 returns to a string after two doubles, so the reader and writer calls alternate in
     * kind rather than forming one block.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalOutStandingAmount", "totalOutStandingAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("outstandingBalance", "outstandingBalance", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customerCode", "customerCode", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    final @Nullable Double totalOutStandingAmount;

    final @Nullable Double outstandingBalance;

    final @Nullable String customerCode;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public OutStandingBalanceDetailsVo(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable Double totalOutStandingAmount, @Nullable Double outstandingBalance,
        @Nullable String customerCode) {
      // Throws on a null type name; the other four values may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.totalOutStandingAmount = totalOutStandingAmount;
      this.outstandingBalance = outstandingBalance;
      this.customerCode = customerCode;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable Double totalOutStandingAmount() {
      return this.totalOutStandingAmount;
    }

    public @Nullable Double outstandingBalance() {
      return this.outstandingBalance;
    }

    public @Nullable String customerCode() {
      return this.customerCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // writeString, writeString, writeDouble, writeDouble, writeString: the kinds must follow
          // the array entry by entry.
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
        // Doubles print through Double.toString and strings as received.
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
        // The two doubles use bit-pattern equality, NaN equal to NaN and 0.0 unequal to -0.0; the
        // strings compare as text.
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
        int h = 1;
        // Five steps; as in the other classes, a 0.0 amount XORs in 0 just like a null one, though
        // equals still separates them.
        h *= 1000003;
        h ^= __typename.hashCode();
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

    public static final class Mapper implements ResponseFieldMapper<OutStandingBalanceDetailsVo> {
      @Override
      public OutStandingBalanceDetailsVo map(ResponseReader reader) {
        // Reads in index order, alternating string and double reads just as the array does.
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
   * One element of the list at root index 8, decoded once per element by the shared mapper.
   */
  public static class RequestOverviewVORe {
    /**
     * Index 1 is the only integer; the date, quantities and unit at indexes 2 to 6 stay strings
     * and are not parsed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("requestId", "requestId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("requestDate", "requestDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productCode", "productCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("materialQuantity", "materialQuantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("actualQuantity", "actualQuantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("unit", "unit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderIdSap", "orderIdSap", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    /**
     * Boxed Integer, so an absent id stays null instead of becoming 0.
     */
    final @Nullable Integer requestId;

    final @Nullable String requestDate;

    final @Nullable String productCode;

    final @Nullable String materialQuantity;

    final @Nullable String actualQuantity;

    final @Nullable String unit;

    final @Nullable String orderIdSap;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public RequestOverviewVORe(@Nonnull String __typename, @Nullable Integer requestId,
        @Nullable String requestDate, @Nullable String productCode,
        @Nullable String materialQuantity, @Nullable String actualQuantity,
        @Nullable String unit, @Nullable String orderIdSap) {
      // Throws on a null type name; the id and the six strings may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.requestId = requestId;
      this.requestDate = requestDate;
      this.productCode = productCode;
      this.materialQuantity = materialQuantity;
      this.actualQuantity = actualQuantity;
      this.unit = unit;
      this.orderIdSap = orderIdSap;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer requestId() {
      return this.requestId;
    }

    public @Nullable String requestDate() {
      return this.requestDate;
    }

    public @Nullable String productCode() {
      return this.productCode;
    }

    public @Nullable String materialQuantity() {
      return this.materialQuantity;
    }

    public @Nullable String actualQuantity() {
      return this.actualQuantity;
    }

    public @Nullable String unit() {
      return this.unit;
    }

    public @Nullable String orderIdSap() {
      return this.orderIdSap;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // writeInt only at index 1; every other field is written as a string.
          writer.writeString($responseFields[0], __typename);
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
      if ($toString == null) {
        // Prints the id in decimal and the strings as received, caching the text after the first
        // call.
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
      if (o instanceof RequestOverviewVORe) {
        RequestOverviewVORe that = (RequestOverviewVORe) o;
        // The id compares by value and the strings as text, so a materialQuantity of "10" and one
        // of "10.0" are unequal.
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
      if (!$hashCodeMemoized) {
        // An id of 7 XORs in 7 at its step, since Integer hashes to its own value; a null id XORs
        // in 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RequestOverviewVORe> {
      @Override
      public RequestOverviewVORe map(ResponseReader reader) {
        // One readInt at index 1 among seven readString calls, matching the array; the constructor
        // receives the values in the same order.
        final String __typename = reader.readString($responseFields[0]);
        final Integer requestId = reader.readInt($responseFields[1]);
        final String requestDate = reader.readString($responseFields[2]);
        final String productCode = reader.readString($responseFields[3]);
        final String materialQuantity = reader.readString($responseFields[4]);
        final String actualQuantity = reader.readString($responseFields[5]);
        final String unit = reader.readString($responseFields[6]);
        final String orderIdSap = reader.readString($responseFields[7]);
        return new RequestOverviewVORe(__typename, requestId, requestDate, productCode, materialQuantity, actualQuantity, unit, orderIdSap);
      }
    }
  }
}
