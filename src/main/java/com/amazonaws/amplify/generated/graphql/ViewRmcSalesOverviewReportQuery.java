/*
 * Defines a GraphQL query for the Apollo client that takes two optional string variables and maps
 * the JSON response into immutable Java objects. A caller builds the query with the constructor or
 * `Builder`. The client then sends `queryDocument()` together with the values that `Variables`
 * writes, and parses the reply with the mapper from `responseFieldMapper()`. Parsing runs
 * top-down: `Data.Mapper` reads the root object, then the nested list of
 * `ViewSalesOverviewReportResponse`, then each one's list of `Invoice`. Each nested class keeps a
 * `$responseFields` array, and its `Mapper` and `marshaller()` both index into it, so the order of
 * that array is shared between reading and writing. Each value class caches its `toString` and
 * `hashCode` after the first call.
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

public final class ViewRmcSalesOverviewReportQuery implements Query<ViewRmcSalesOverviewReportQuery.Data, ViewRmcSalesOverviewReportQuery.Data, ViewRmcSalesOverviewReportQuery.Variables> {
  /**
   * The variable names here must match the keys that `Variables.marshaller()` writes and the
   * `variableName` entries in `Data.$responseFields`. Each selected field name must match a
   * `ResponseField` name in the nested class that reads it, or that field is read as absent.
   */
  public static final String OPERATION_DEFINITION = "query ViewRmcSalesOverviewReport($sapCode: String, $dateValue: String) {\n"
      + "  viewRmcSalesOverviewReport(sapCode: $sapCode, dateValue: $dateValue) {\n"
      + "    __typename\n"
      + "    viewSalesOverviewReportResponse {\n"
      + "      __typename\n"
      + "      orderDate\n"
      + "      totalQuantity\n"
      + "      noOfinvoices\n"
      + "      invoices {\n"
      + "        __typename\n"
      + "        invoiceNumber\n"
      + "        quantity\n"
      + "        returnQuantityNumber\n"
      + "        returnQuantity\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Holds the same string as `OPERATION_DEFINITION`, and `queryDocument()` returns it.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared name object serves every instance of this query, because the name does not depend
   * on the variables.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ViewRmcSalesOverviewReport";
    }
  };

  private final ViewRmcSalesOverviewReportQuery.Variables variables;

  /**
   * Either argument may be null. Both are stored in a `Variables` object, which is what the client
   * serializes alongside the query text.
   */
  public ViewRmcSalesOverviewReportQuery(@Nullable String sapCode, @Nullable String dateValue) {
    variables = new ViewRmcSalesOverviewReportQuery.Variables(sapCode, dateValue);
  }

  @Override
  public String operationId() {
    // Returns a fixed string that does not depend on the variables, so every instance of this
    // query reports the same id.
    return "2bafbde5d7b82a3cc2f36437bfe45a34c76446fe45730039ba02922f7cb063fe";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ViewRmcSalesOverviewReportQuery.Data wrapData(ViewRmcSalesOverviewReportQuery.Data data) {
    return data;
  }

  @Override
  public ViewRmcSalesOverviewReportQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ViewRmcSalesOverviewReportQuery.Data> responseFieldMapper() {
    // Returns a new root mapper on each call. That mapper builds its child mappers once and reuses
    // them for every nested object it reads.
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds both variable values in two forms: as fields for the accessors and the marshaller, and
   * as an ordered map for `valueMap()`.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String sapCode;

    @Nullable
    private final String dateValue;

    /**
     * A `LinkedHashMap` keeps insertion order, so `valueMap()` always lists `sapCode` before
     * `dateValue`. The map is filled only by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String sapCode, @Nullable String dateValue) {
      this.sapCode = sapCode;
      this.dateValue = dateValue;
      // Null values are still stored as entries, so both keys are always present. For example,
      // `new Variables(null, "x")` gives `{sapCode=null, dateValue=x}`.
      this.valueMap.put("sapCode", sapCode);
      this.valueMap.put("dateValue", dateValue);
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    @Nullable
    public String dateValue() {
      return dateValue;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view. Any attempt to put into it throws
      // `UnsupportedOperationException`.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the variables in the same order as the query's declaration. A null value is
          // handed to the writer as is, with no default substituted.
          writer.writeString("sapCode", sapCode);

          writer.writeString("dateValue", dateValue);
        }
      };
    }
  }

  /**
   * Fluent builder for the query. Both values start as null, so calling `build()` with nothing set
   * gives a query whose two variables are null.
   */
  public static final class Builder {
    @Nullable
    private String sapCode;

    @Nullable
    private String dateValue;

    /**
     * Package-private, so outside code obtains a builder through
     * `ViewRmcSalesOverviewReportQuery.builder()`.
     */
    Builder() {
    }

    /**
     * Returns this builder for chaining. Calling the setter again replaces the earlier value, so
     * the last value set wins.
     */
    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public Builder dateValue(@Nullable String dateValue) {
      this.dateValue = dateValue;
      return this;
    }

    /**
     * Each call builds a new, independent query from the current builder values. Later builder
     * changes do not affect queries already built.
     */
    public ViewRmcSalesOverviewReportQuery build() {
      return new ViewRmcSalesOverviewReportQuery(sapCode, dateValue);
    }
  }

  /**
   * Root of the parsed response. Its single nullable field holds the top-level report object.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the one root field: its argument map binds `dateValue` and `sapCode` to the query
     * variables of the same names. The `true` flag marks the field as nullable. `marshaller()` and
     * `Mapper` both use index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("viewRmcSalesOverviewReport", "viewRmcSalesOverviewReport", new UnmodifiableMapBuilder<String, Object>(2)
        .put("dateValue", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "dateValue")
        .build())
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final ViewRmcSalesOverviewReport viewRmcSalesOverviewReport;

    /**
     * Cached result of `toString()`. It is volatile so a value written by one thread is seen by
     * others. Two threads may both build it, but they get equal strings because the inputs are
     * final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Separate flag because a computed hash of 0 is valid and could not otherwise be told apart
     * from "not yet computed".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable ViewRmcSalesOverviewReport viewRmcSalesOverviewReport) {
      this.viewRmcSalesOverviewReport = viewRmcSalesOverviewReport;
    }

    @Nullable
    public ViewRmcSalesOverviewReport viewRmcSalesOverviewReport() {
      return this.viewRmcSalesOverviewReport;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null report is written as a null object instead of calling into a missing child
          // marshaller.
          writer.writeObject($responseFields[0], viewRmcSalesOverviewReport != null ? viewRmcSalesOverviewReport.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "viewRmcSalesOverviewReport=" + viewRmcSalesOverviewReport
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
        return ((this.viewRmcSalesOverviewReport == null) ? (that.viewRmcSalesOverviewReport == null) : this.viewRmcSalesOverviewReport.equals(that.viewRmcSalesOverviewReport));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Hash trace: `h` starts at 1 and becomes 1000003 after the multiply, then is XORed with
        // the child's hash. With a null child the result is 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (viewRmcSalesOverviewReport == null) ? 0 : viewRmcSalesOverviewReport.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per `Data.Mapper` and reused for each report object it reads.
       */
      final ViewRmcSalesOverviewReport.Mapper viewRmcSalesOverviewReportFieldMapper = new ViewRmcSalesOverviewReport.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The inner `ObjectReader` hands the nested object's reader to the shared child mapper,
        // which builds the `ViewRmcSalesOverviewReport`.
        ViewRmcSalesOverviewReport viewRmcSalesOverviewReport = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ViewRmcSalesOverviewReport>() {
          @Override
          public ViewRmcSalesOverviewReport read(ResponseReader reader) {
            return viewRmcSalesOverviewReportFieldMapper.map(reader);
          }
        });
        return new Data(viewRmcSalesOverviewReport);
      }
    }
  }

  public static class ViewRmcSalesOverviewReport {
    /**
     * Index 0 is the non-nullable `__typename` (flag `false`). Index 1 is the nullable response
     * list. The marshaller and the mapper below both depend on these positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("viewSalesOverviewReportResponse", "viewSalesOverviewReportResponse", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final List<ViewSalesOverviewReportResponse> viewSalesOverviewReportResponse;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public ViewRmcSalesOverviewReport(@Nonnull String __typename,
        @Nullable List<ViewSalesOverviewReportResponse> viewSalesOverviewReportResponse) {
      // `checkNotNull` throws a `NullPointerException` with the given message, so a reply without
      // `__typename` fails here when the object is built.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.viewSalesOverviewReportResponse = viewSalesOverviewReportResponse;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<ViewSalesOverviewReportResponse> viewSalesOverviewReportResponse() {
      return this.viewSalesOverviewReportResponse;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each list element is cast to `ViewSalesOverviewReportResponse` and written with its
          // own marshaller, so the list must hold only that type.
          writer.writeList($responseFields[1], viewSalesOverviewReportResponse, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((ViewSalesOverviewReportResponse) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ViewRmcSalesOverviewReport{"
          + "__typename=" + __typename + ", "
          + "viewSalesOverviewReportResponse=" + viewSalesOverviewReportResponse
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ViewRmcSalesOverviewReport) {
        ViewRmcSalesOverviewReport that = (ViewRmcSalesOverviewReport) o;
        // `__typename` is compared without a null check, which works because the constructor
        // rejects null. List equality compares elements in order using their own `equals`.
        return this.__typename.equals(that.__typename)
         && ((this.viewSalesOverviewReportResponse == null) ? (that.viewSalesOverviewReportResponse == null) : this.viewSalesOverviewReportResponse.equals(that.viewSalesOverviewReportResponse));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field step is a multiply by 1000003 and then an XOR, with int overflow wrapping
        // around. The result is `((1*1000003 ^ typenameHash) * 1000003) ^ listHash`, where a null
        // list adds 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (viewSalesOverviewReportResponse == null) ? 0 : viewSalesOverviewReportResponse.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ViewRmcSalesOverviewReport> {
      /**
       * One response mapper is reused for every element of every list this mapper reads.
       */
      final ViewSalesOverviewReportResponse.Mapper viewSalesOverviewReportResponseFieldMapper = new ViewSalesOverviewReportResponse.Mapper();

      @Override
      public ViewRmcSalesOverviewReport map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list item is read as a nested object and handed to the shared response mapper.
        final List<ViewSalesOverviewReportResponse> viewSalesOverviewReportResponse = reader.readList($responseFields[1], new ResponseReader.ListReader<ViewSalesOverviewReportResponse>() {
          @Override
          public ViewSalesOverviewReportResponse read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ViewSalesOverviewReportResponse>() {
              @Override
              public ViewSalesOverviewReportResponse read(ResponseReader reader) {
                return viewSalesOverviewReportResponseFieldMapper.map(reader);
              }
            });
          }
        });
        return new ViewRmcSalesOverviewReport(__typename, viewSalesOverviewReportResponse);
      }
    }
  }

  public static class ViewSalesOverviewReportResponse {
    /**
     * Positions 0 to 4 fix the read and write order for this type. `totalQuantity` is read as a
     * double and `noOfinvoices` as an int, and only `__typename` is non-nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderDate", "orderDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalQuantity", "totalQuantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("noOfinvoices", "noOfinvoices", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("invoices", "invoices", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String orderDate;

    /**
     * Boxed types are used so that a missing or null value in the reply stays null rather than
     * becoming 0.
     */
    @Nullable
    final Double totalQuantity;

    @Nullable
    final Integer noOfinvoices;

    @Nullable
    final List<Invoice> invoices;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public ViewSalesOverviewReportResponse(@Nonnull String __typename, @Nullable String orderDate,
        @Nullable Double totalQuantity, @Nullable Integer noOfinvoices,
        @Nullable List<Invoice> invoices) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.orderDate = orderDate;
      this.totalQuantity = totalQuantity;
      this.noOfinvoices = noOfinvoices;
      this.invoices = invoices;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String orderDate() {
      return this.orderDate;
    }

    @Nullable
    public Double totalQuantity() {
      return this.totalQuantity;
    }

    @Nullable
    public Integer noOfinvoices() {
      return this.noOfinvoices;
    }

    @Nullable
    public List<Invoice> invoices() {
      return this.invoices;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], orderDate);
          writer.writeDouble($responseFields[2], totalQuantity);
          writer.writeInt($responseFields[3], noOfinvoices);
          // Each invoice element is cast to `Invoice` and written with its own marshaller.
          writer.writeList($responseFields[4], invoices, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Invoice) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ViewSalesOverviewReportResponse{"
          + "__typename=" + __typename + ", "
          + "orderDate=" + orderDate + ", "
          + "totalQuantity=" + totalQuantity + ", "
          + "noOfinvoices=" + noOfinvoices + ", "
          + "invoices=" + invoices
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ViewSalesOverviewReportResponse) {
        ViewSalesOverviewReportResponse that = (ViewSalesOverviewReportResponse) o;
        // `Double.equals` compares bit patterns. So `0.0` and `-0.0` count as different, while two
        // NaN values count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.orderDate == null) ? (that.orderDate == null) : this.orderDate.equals(that.orderDate))
         && ((this.totalQuantity == null) ? (that.totalQuantity == null) : this.totalQuantity.equals(that.totalQuantity))
         && ((this.noOfinvoices == null) ? (that.noOfinvoices == null) : this.noOfinvoices.equals(that.noOfinvoices))
         && ((this.invoices == null) ? (that.invoices == null) : this.invoices.equals(that.invoices));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-then-XOR scheme over five fields in declaration order, with each null
        // field adding 0. Changing the field order changes the hash but not equality.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (orderDate == null) ? 0 : orderDate.hashCode();
        h *= 1000003;
        h ^= (totalQuantity == null) ? 0 : totalQuantity.hashCode();
        h *= 1000003;
        h ^= (noOfinvoices == null) ? 0 : noOfinvoices.hashCode();
        h *= 1000003;
        h ^= (invoices == null) ? 0 : invoices.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ViewSalesOverviewReportResponse> {
      /**
       * One invoice mapper is reused for every invoice in every response this mapper reads.
       */
      final Invoice.Mapper invoiceFieldMapper = new Invoice.Mapper();

      @Override
      public ViewSalesOverviewReportResponse map(ResponseReader reader) {
        // Fields are read in their `$responseFields` index order, and the same order is used in
        // the constructor call below.
        final String __typename = reader.readString($responseFields[0]);
        final String orderDate = reader.readString($responseFields[1]);
        final Double totalQuantity = reader.readDouble($responseFields[2]);
        final Integer noOfinvoices = reader.readInt($responseFields[3]);
        // Each invoice is read as a nested object through the shared invoice mapper, which builds
        // an `Invoice` from its five fields.
        final List<Invoice> invoices = reader.readList($responseFields[4], new ResponseReader.ListReader<Invoice>() {
          @Override
          public Invoice read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Invoice>() {
              @Override
              public Invoice read(ResponseReader reader) {
                return invoiceFieldMapper.map(reader);
              }
            });
          }
        });
        return new ViewSalesOverviewReportResponse(__typename, orderDate, totalQuantity, noOfinvoices, invoices);
      }
    }
  }

  public static class Invoice {
    /**
     * The leaf type of the response. Only `__typename` is non-nullable. Both quantities are
     * doubles, while `returnQuantityNumber` is read and written as a string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("invoiceNumber", "invoiceNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("quantity", "quantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("returnQuantityNumber", "returnQuantityNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("returnQuantity", "returnQuantity", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String invoiceNumber;

    @Nullable
    final Double quantity;

    @Nullable
    final String returnQuantityNumber;

    @Nullable
    final Double returnQuantity;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Invoice(@Nonnull String __typename, @Nullable String invoiceNumber,
        @Nullable Double quantity, @Nullable String returnQuantityNumber,
        @Nullable Double returnQuantity) {
      // A reply item without `__typename` fails here with a `NullPointerException`. The other four
      // values may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.invoiceNumber = invoiceNumber;
      this.quantity = quantity;
      this.returnQuantityNumber = returnQuantityNumber;
      this.returnQuantity = returnQuantity;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String invoiceNumber() {
      return this.invoiceNumber;
    }

    @Nullable
    public Double quantity() {
      return this.quantity;
    }

    @Nullable
    public String returnQuantityNumber() {
      return this.returnQuantityNumber;
    }

    @Nullable
    public Double returnQuantity() {
      return this.returnQuantity;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the five scalars in index order, mirroring `Invoice.Mapper.map`. There is no
          // nested object to recurse into.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], invoiceNumber);
          writer.writeDouble($responseFields[2], quantity);
          writer.writeString($responseFields[3], returnQuantityNumber);
          writer.writeDouble($responseFields[4], returnQuantity);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Invoice{"
          + "__typename=" + __typename + ", "
          + "invoiceNumber=" + invoiceNumber + ", "
          + "quantity=" + quantity + ", "
          + "returnQuantityNumber=" + returnQuantityNumber + ", "
          + "returnQuantity=" + returnQuantity
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Invoice) {
        Invoice that = (Invoice) o;
        // Each nullable field counts as equal when both sides are null or `equals` holds. The
        // double fields follow the same `Double.equals` rules as in the response class.
        return this.__typename.equals(that.__typename)
         && ((this.invoiceNumber == null) ? (that.invoiceNumber == null) : this.invoiceNumber.equals(that.invoiceNumber))
         && ((this.quantity == null) ? (that.quantity == null) : this.quantity.equals(that.quantity))
         && ((this.returnQuantityNumber == null) ? (that.returnQuantityNumber == null) : this.returnQuantityNumber.equals(that.returnQuantityNumber))
         && ((this.returnQuantity == null) ? (that.returnQuantity == null) : this.returnQuantity.equals(that.returnQuantity));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With every nullable field null, only `__typename` contributes. The hash is then
        // `(1*1000003 ^ typenameHash)` followed by four more multiplies by 1000003, each XORed
        // with 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (invoiceNumber == null) ? 0 : invoiceNumber.hashCode();
        h *= 1000003;
        h ^= (quantity == null) ? 0 : quantity.hashCode();
        h *= 1000003;
        h ^= (returnQuantityNumber == null) ? 0 : returnQuantityNumber.hashCode();
        h *= 1000003;
        h ^= (returnQuantity == null) ? 0 : returnQuantity.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Invoice> {
      @Override
      public Invoice map(ResponseReader reader) {
        // Reads only scalars, so this mapper holds no child mapper. Values come from the positions
        // in `Invoice.$responseFields`.
        final String __typename = reader.readString($responseFields[0]);
        final String invoiceNumber = reader.readString($responseFields[1]);
        final Double quantity = reader.readDouble($responseFields[2]);
        final String returnQuantityNumber = reader.readString($responseFields[3]);
        final Double returnQuantity = reader.readDouble($responseFields[4]);
        return new Invoice(__typename, invoiceNumber, quantity, returnQuantityNumber, returnQuantity);
      }
    }
  }
}
