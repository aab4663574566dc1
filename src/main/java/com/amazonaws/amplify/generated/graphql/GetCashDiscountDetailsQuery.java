/*
 * Defines a GraphQL query that takes one nullable string variable, sapCode, and the immutable
 * classes its response is read into. A caller builds the query with the constructor or with
 * Builder, which wraps the value in Variables; Variables exposes it both as a name-to-value map
 * and through a marshaller that writes it out. The runtime gets Data.Mapper from
 * responseFieldMapper(). Data.Mapper reads the top-level object and passes it to
 * GetCashDiscountDetails.Mapper, which maps each list element with CashDiscountList.Mapper. Each
 * response class keeps a static $responseFields array, and its mapper reads and its marshaller
 * writes in that array's index order.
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

public final class GetCashDiscountDetailsQuery implements Query<GetCashDiscountDetailsQuery.Data, GetCashDiscountDetailsQuery.Data, GetCashDiscountDetailsQuery.Variables> {
  /**
   * Text of the query. queryDocument() returns QUERY_DOCUMENT, not this constant, so a change to
   * the selection set must go into both strings. It must also go into the matching $responseFields
   * arrays, mappers and marshallers below.
   */
  public static final String OPERATION_DEFINITION = "query GetCashDiscountDetails($sapCode: String) {\n"
      + "  getCashDiscountDetails(sapCode: $sapCode) {\n"
      + "    __typename\n"
      + "    responseMessage\n"
      + "    cashDiscountList {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      customerCode\n"
      + "      invoiceno\n"
      + "      invoicedate\n"
      + "      invoiceduedate\n"
      + "      cdamtinvbasedonhighestslab\n"
      + "      opportunitygained\n"
      + "      invoiceqty\n"
      + "      cdRateHighestSlab\n"
      + "      totalAmount\n"
      + "      netValue\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Each selected field has a ResponseField entry further down. The mappers only read fields
   * listed in those arrays, so a field added here alone is never copied into the response objects.
   */
  public static final String QUERY_DOCUMENT = "query GetCashDiscountDetails($sapCode: String) {\n"
      + "  getCashDiscountDetails(sapCode: $sapCode) {\n"
      + "    __typename\n"
      + "    responseMessage\n"
      + "    cashDiscountList {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      customerCode\n"
      + "      invoiceno\n"
      + "      invoicedate\n"
      + "      invoiceduedate\n"
      + "      cdamtinvbasedonhighestslab\n"
      + "      opportunitygained\n"
      + "      invoiceqty\n"
      + "      cdRateHighestSlab\n"
      + "      totalAmount\n"
      + "      netValue\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * A single shared instance returned by name(). Its string matches the operation name written in
   * the query text.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetCashDiscountDetails";
    }
  };

  /**
   * Set once in the constructor and never replaced. A null sapCode is kept as null rather than
   * dropped.
   */
  private final GetCashDiscountDetailsQuery.Variables variables;

  /**
   * Equivalent to builder().sapCode(sapCode).build(); both paths end here.
   */
  public GetCashDiscountDetailsQuery(@Nullable String sapCode) {
    variables = new GetCashDiscountDetailsQuery.Variables(sapCode);
  }

  @Override
  public String operationId() {
    // Returns the same fixed identifier on every call, whatever the variables hold.
    return "72a31c4f0970c4d887c93b1dad46b38d257151bd3250247cc123c74a211de854";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetCashDiscountDetailsQuery.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<GetCashDiscountDetailsQuery.Data> responseFieldMapper() {
    // Returns a fresh mapper on each call. The mapper holds only its child mapper and keeps no
    // state between responses.
    return new GetCashDiscountDetailsQuery.Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    // Data is both the raw and the wrapped type in the Query signature, so the mapped object is
    // returned unchanged.
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable holder for the one variable. sapCode stays null unless the setter is called, and
   * build() can be called more than once to make separate queries from the current value.
   */
  public static final class Builder {
    @Nullable private String sapCode;

    /**
     * Package-private, so callers outside this package must start from builder().
     */
    Builder() {
    }

    /**
     * Returns this so calls can be chained before build(); a later call overwrites an earlier
     * value.
     */
    public GetCashDiscountDetailsQuery.Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public GetCashDiscountDetailsQuery build() {
      return new GetCashDiscountDetailsQuery(sapCode);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map from variable name to value, filled only in the constructor. It is
     * transient, so Java serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nullable
    private final String sapCode;

    Variables(@Nullable String sapCode) {
      this.sapCode = sapCode;
      // The key must equal the $sapCode variable name in the query text. The entry is put even
      // when sapCode is null, so the map holds exactly one entry in every case.
      this.valueMap.put("sapCode", sapCode);
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the map, so callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same name and value that valueMap holds, so both views of the variables
          // agree.
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One entry for the top-level field. Its argument map names the query variable sapCode with
     * kind Variable, so the value is bound from the variables and not inlined. The true flag marks
     * the field optional, which lets the response carry a null object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getCashDiscountDetails", "getCashDiscountDetails", new UnmodifiableMapBuilder<String, Object>(1)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final GetCashDiscountDetails getCashDiscountDetails;

    /**
     * The three cache fields are filled on first use of toString() or hashCode(). All data fields
     * are final, so a cached value stays correct. volatile makes a value written by one thread
     * visible to the others; two threads may both compute it, but they get the same result.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetCashDiscountDetails getCashDiscountDetails) {
      this.getCashDiscountDetails = getCashDiscountDetails;
    }

    @Nullable
    public GetCashDiscountDetails getCashDiscountDetails() {
      return this.getCashDiscountDetails;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is written as null without calling its marshaller, which would fail on a
          // null reference.
          writer.writeObject($responseFields[0], getCashDiscountDetails != null ? getCashDiscountDetails.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused. The text includes the nested object's own toString().
      if ($toString == null) {
        $toString = "Data{"
          + "getCashDiscountDetails=" + getCashDiscountDetails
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
        // Two Data objects are equal when both fields are null or the nested objects are equal.
        return ((this.getCashDiscountDetails == null) ? (that.getCashDiscountDetails == null) : this.getCashDiscountDetails.equals(that.getCashDiscountDetails));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null field, h starts at 1, becomes 1000003 after the multiply, and XOR with 0
      // leaves 1000003. $hashCode is set before the flag, so a thread that sees the flag as true
      // also sees the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getCashDiscountDetails == null) ? 0 : getCashDiscountDetails.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every response it maps.
       */
      final GetCashDiscountDetailsQuery.GetCashDiscountDetails.Mapper getCashDiscountDetailsFieldMapper = new GetCashDiscountDetailsQuery.GetCashDiscountDetails.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader hands the nested object's reader to the child mapper, which
        // reads that object's own fields.
        final GetCashDiscountDetails getCashDiscountDetails = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetCashDiscountDetails>() {
          @Override
          public GetCashDiscountDetails read(ResponseReader reader) {
            return getCashDiscountDetailsFieldMapper.map(reader);
          }
        });
        return new Data(getCashDiscountDetails);
      }
    }
  }

  public static class GetCashDiscountDetails {
    /**
     * The mapper reads and the marshaller writes in this index order (0 to 2). Only __typename is
     * marked non-optional (false), which matches the constructor's null check.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("cashDiscountList", "cashDiscountList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    @Nullable
    final List<CashDiscountList> cashDiscountList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetCashDiscountDetails(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable List<CashDiscountList> cashDiscountList) {
      // A missing __typename stops construction here with the message "__typename == null".
      // Because of this check, the equals and hashCode methods below can use __typename without a
      // null test.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      // The list is stored as given, without a copy.
      this.cashDiscountList = cashDiscountList;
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
    public List<CashDiscountList> cashDiscountList() {
      return this.cashDiscountList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          // Each element is cast to CashDiscountList and written with its own marshaller. The cast
          // assumes the list only holds that type, which the constructor's signature enforces.
          writer.writeList($responseFields[2], cashDiscountList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((CashDiscountList) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetCashDiscountDetails{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "cashDiscountList=" + cashDiscountList
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetCashDiscountDetails) {
        GetCashDiscountDetails that = (GetCashDiscountDetails) o;
        // __typename is compared directly because the constructor guarantees it is non-null. The
        // two nullable fields count as equal when both are null.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.cashDiscountList == null) ? (that.cashDiscountList == null) : this.cashDiscountList.equals(that.cashDiscountList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Uses the same fold as Data. For each field in declaration order, h is multiplied by
        // 1000003 and then XORed with the field's hash, where null counts as 0. Int overflow wraps
        // silently, and field order changes the result.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (cashDiscountList == null) ? 0 : cashDiscountList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetCashDiscountDetails> {
      /**
       * One element mapper shared by all list items, and by every response this mapper handles.
       */
      final CashDiscountList.Mapper cashDiscountListFieldMapper = new CashDiscountList.Mapper();

      @Override
      public GetCashDiscountDetails map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        // The ListReader is called once per element. Each element is read as an object and mapped
        // by cashDiscountListFieldMapper, so the result keeps the response's element order.
        final List<CashDiscountList> cashDiscountList = reader.readList($responseFields[2], new ResponseReader.ListReader<CashDiscountList>() {
          @Override
          public CashDiscountList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CashDiscountList>() {
              @Override
              public CashDiscountList read(ResponseReader reader) {
                return cashDiscountListFieldMapper.map(reader);
              }
            });
          }
        });
        // If __typename came back null, this constructor call throws and mapping of the whole
        // response stops.
        return new GetCashDiscountDetails(__typename, responseMessage, cashDiscountList);
      }
    }
  }

  public static class CashDiscountList {
    /**
     * Twelve string fields, of which only __typename is non-optional. The mapper and the
     * marshaller both address fields by these indexes, so inserting an entry means shifting every
     * later index in both. All values, including amounts, quantities and dates, are read as plain
     * strings with no parsing.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customerCode", "customerCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("invoiceno", "invoiceno", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("invoicedate", "invoicedate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("invoiceduedate", "invoiceduedate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cdamtinvbasedonhighestslab", "cdamtinvbasedonhighestslab", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("opportunitygained", "opportunitygained", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("invoiceqty", "invoiceqty", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cdRateHighestSlab", "cdRateHighestSlab", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("totalAmount", "totalAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("netValue", "netValue", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    @Nullable
    final String customerCode;

    @Nullable
    final String invoiceno;

    @Nullable
    final String invoicedate;

    @Nullable
    final String invoiceduedate;

    @Nullable
    final String cdamtinvbasedonhighestslab;

    @Nullable
    final String opportunitygained;

    @Nullable
    final String invoiceqty;

    @Nullable
    final String cdRateHighestSlab;

    @Nullable
    final String totalAmount;

    @Nullable
    final String netValue;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CashDiscountList(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String customerCode, @Nullable String invoiceno, @Nullable String invoicedate,
        @Nullable String invoiceduedate, @Nullable String cdamtinvbasedonhighestslab,
        @Nullable String opportunitygained, @Nullable String invoiceqty,
        @Nullable String cdRateHighestSlab, @Nullable String totalAmount,
        @Nullable String netValue) {
      // Same non-null rule as GetCashDiscountDetails; the other eleven fields accept null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.customerCode = customerCode;
      this.invoiceno = invoiceno;
      this.invoicedate = invoicedate;
      this.invoiceduedate = invoiceduedate;
      this.cdamtinvbasedonhighestslab = cdamtinvbasedonhighestslab;
      this.opportunitygained = opportunitygained;
      this.invoiceqty = invoiceqty;
      this.cdRateHighestSlab = cdRateHighestSlab;
      this.totalAmount = totalAmount;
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
    public String customerCode() {
      return this.customerCode;
    }

    @Nullable
    public String invoiceno() {
      return this.invoiceno;
    }

    @Nullable
    public String invoicedate() {
      return this.invoicedate;
    }

    @Nullable
    public String invoiceduedate() {
      return this.invoiceduedate;
    }

    @Nullable
    public String cdamtinvbasedonhighestslab() {
      return this.cdamtinvbasedonhighestslab;
    }

    @Nullable
    public String opportunitygained() {
      return this.opportunitygained;
    }

    @Nullable
    public String invoiceqty() {
      return this.invoiceqty;
    }

    @Nullable
    public String cdRateHighestSlab() {
      return this.cdRateHighestSlab;
    }

    @Nullable
    public String totalAmount() {
      return this.totalAmount;
    }

    @Nullable
    public String netValue() {
      return this.netValue;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in array order, which follows the field order of the query text.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], customerCode);
          writer.writeString($responseFields[3], invoiceno);
          writer.writeString($responseFields[4], invoicedate);
          writer.writeString($responseFields[5], invoiceduedate);
          writer.writeString($responseFields[6], cdamtinvbasedonhighestslab);
          writer.writeString($responseFields[7], opportunitygained);
          writer.writeString($responseFields[8], invoiceqty);
          writer.writeString($responseFields[9], cdRateHighestSlab);
          writer.writeString($responseFields[10], totalAmount);
          writer.writeString($responseFields[11], netValue);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once on first call. null fields print as the word null because of string
        // concatenation.
        $toString = "CashDiscountList{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "customerCode=" + customerCode + ", "
          + "invoiceno=" + invoiceno + ", "
          + "invoicedate=" + invoicedate + ", "
          + "invoiceduedate=" + invoiceduedate + ", "
          + "cdamtinvbasedonhighestslab=" + cdamtinvbasedonhighestslab + ", "
          + "opportunitygained=" + opportunitygained + ", "
          + "invoiceqty=" + invoiceqty + ", "
          + "cdRateHighestSlab=" + cdRateHighestSlab + ", "
          + "totalAmount=" + totalAmount + ", "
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
      if (o instanceof CashDiscountList) {
        CashDiscountList that = (CashDiscountList) o;
        // Compares all twelve fields. __typename is compared directly and every other field
        // null-safely, so two objects that both lack a field still match on it.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.customerCode == null) ? (that.customerCode == null) : this.customerCode.equals(that.customerCode))
         && ((this.invoiceno == null) ? (that.invoiceno == null) : this.invoiceno.equals(that.invoiceno))
         && ((this.invoicedate == null) ? (that.invoicedate == null) : this.invoicedate.equals(that.invoicedate))
         && ((this.invoiceduedate == null) ? (that.invoiceduedate == null) : this.invoiceduedate.equals(that.invoiceduedate))
         && ((this.cdamtinvbasedonhighestslab == null) ? (that.cdamtinvbasedonhighestslab == null) : this.cdamtinvbasedonhighestslab.equals(that.cdamtinvbasedonhighestslab))
         && ((this.opportunitygained == null) ? (that.opportunitygained == null) : this.opportunitygained.equals(that.opportunitygained))
         && ((this.invoiceqty == null) ? (that.invoiceqty == null) : this.invoiceqty.equals(that.invoiceqty))
         && ((this.cdRateHighestSlab == null) ? (that.cdRateHighestSlab == null) : this.cdRateHighestSlab.equals(that.cdRateHighestSlab))
         && ((this.totalAmount == null) ? (that.totalAmount == null) : this.totalAmount.equals(that.totalAmount))
         && ((this.netValue == null) ? (that.netValue == null) : this.netValue.equals(that.netValue));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Same multiply-then-XOR fold over the twelve fields in declaration order. When all eleven
        // nullable fields are null, each of their steps only multiplies h by 1000003, so the
        // result then depends on __typename alone.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (customerCode == null) ? 0 : customerCode.hashCode();
        h *= 1000003;
        h ^= (invoiceno == null) ? 0 : invoiceno.hashCode();
        h *= 1000003;
        h ^= (invoicedate == null) ? 0 : invoicedate.hashCode();
        h *= 1000003;
        h ^= (invoiceduedate == null) ? 0 : invoiceduedate.hashCode();
        h *= 1000003;
        h ^= (cdamtinvbasedonhighestslab == null) ? 0 : cdamtinvbasedonhighestslab.hashCode();
        h *= 1000003;
        h ^= (opportunitygained == null) ? 0 : opportunitygained.hashCode();
        h *= 1000003;
        h ^= (invoiceqty == null) ? 0 : invoiceqty.hashCode();
        h *= 1000003;
        h ^= (cdRateHighestSlab == null) ? 0 : cdRateHighestSlab.hashCode();
        h *= 1000003;
        h ^= (totalAmount == null) ? 0 : totalAmount.hashCode();
        h *= 1000003;
        h ^= (netValue == null) ? 0 : netValue.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CashDiscountList> {
      @Override
      public CashDiscountList map(ResponseReader reader) {
        // Reads in the same index order as $responseFields. The strings go to the constructor
        // unchanged, so no trimming, parsing or defaulting happens here.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String customerCode = reader.readString($responseFields[2]);
        final String invoiceno = reader.readString($responseFields[3]);
        final String invoicedate = reader.readString($responseFields[4]);
        final String invoiceduedate = reader.readString($responseFields[5]);
        final String cdamtinvbasedonhighestslab = reader.readString($responseFields[6]);
        final String opportunitygained = reader.readString($responseFields[7]);
        final String invoiceqty = reader.readString($responseFields[8]);
        final String cdRateHighestSlab = reader.readString($responseFields[9]);
        final String totalAmount = reader.readString($responseFields[10]);
        final String netValue = reader.readString($responseFields[11]);
        // The argument order must match the constructor's parameter order. Every argument is a
        // String, so a swap still compiles and only shows up as wrong values.
        return new CashDiscountList(__typename, responseMessage, customerCode, invoiceno, invoicedate, invoiceduedate, cdamtinvbasedonhighestslab, opportunitygained, invoiceqty, cdRateHighestSlab, totalAmount, netValue);
      }
    }
  }
}
