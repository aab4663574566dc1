/*
 * Defines one GraphQL read operation with two optional string variables, and the immutable object
 * tree that its JSON response is mapped into. A caller builds the query with the constructor or
 * the Builder, which stores the arguments in Variables; the client then takes the query document,
 * name, identifier and variables from the query's accessors. On response, Data.Mapper reads the
 * top object and passes each nested object to the Mapper of the class below it, from
 * ViewSalesOverviewReport through ViewSalesOverviewReportResponse down to Invoice. Each value
 * class also has a marshaller that writes the same fields back in the same order. Each value class
 * caches its toString and hashCode after the first call.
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

public final class ViewSalesOverviewReportQuery implements Query<ViewSalesOverviewReportQuery.Data, ViewSalesOverviewReportQuery.Data, ViewSalesOverviewReportQuery.Variables> {
  /**
   * The selection asks for __typename at every object level because each value class requires a
   * non-null __typename; if the response lacks it, the mappers pass null to a constructor whose
   * checkNotNull throws. Fields added here will not be read unless the matching class gets a
   * ResponseField entry, a field and a mapper line.
   */
  public static final String OPERATION_DEFINITION = "query ViewSalesOverviewReport($sapCode: String, $dateValue: String) {\n"
      + "  viewSalesOverviewReport(sapCode: $sapCode, dateValue: $dateValue) {\n"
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
   * The operation definition is the whole document, since the query uses no fragments.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance for all queries of this type, because the name does not depend on the
   * variables.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ViewSalesOverviewReport";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same object on
   * every call.
   */
  private final ViewSalesOverviewReportQuery.Variables variables;

  /**
   * Either argument may be null; both are still recorded as keys in Variables.
   */
  public ViewSalesOverviewReportQuery(@Nullable String sapCode, @Nullable String dateValue) {
    variables = new ViewSalesOverviewReportQuery.Variables(sapCode, dateValue);
  }

  @Override
  public String operationId() {
    // A fixed identifier string that is the same for every instance, whatever variables were
    // passed.
    return "907bb5403550860c6d7355e0d167a17d7930aa0e0b222510b281625633d39a77";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ViewSalesOverviewReportQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ViewSalesOverviewReportQuery.Data> responseFieldMapper() {
    // A new mapper on each call; it holds only the nested mappers it creates, so instances are not
    // tied to a particular response.
    return new ViewSalesOverviewReportQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ViewSalesOverviewReportQuery.Data wrapData(ViewSalesOverviewReportQuery.Data data) {
    // Identity, because the query declares Data as both its raw data type and its wrapped result
    // type.
    return data;
  }

  /**
   * Starts with both variables null; each setter can be skipped to leave that argument null.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A mutable helper; build() copies the current values into a new query, so the builder can be
   * reused or changed after build without touching queries it already produced.
   */
  public static final class Builder {
    @Nullable
    private String sapCode;

    @Nullable
    private String dateValue;

    /**
     * Package-private, so outside code obtains a builder only through builder().
     */
    Builder() {
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public Builder dateValue(@Nullable String dateValue) {
      this.dateValue = dateValue;
      return this;
    }

    /**
     * Goes through the public constructor, so a built query and one built directly with the same
     * arguments hold equal variable values.
     */
    public ViewSalesOverviewReportQuery build() {
      return new ViewSalesOverviewReportQuery(sapCode, dateValue);
    }
  }

  /**
   * Holds the two arguments in two forms: the fields, used by marshaller(), and valueMap, used by
   * valueMap(); the constructor fills both, so they cannot drift apart.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps sapCode before dateValue in iteration order; transient keeps it out of
     * Java serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nullable
    private final String sapCode;

    @Nullable
    private final String dateValue;

    Variables(@Nullable String sapCode, @Nullable String dateValue) {
      this.sapCode = sapCode;
      this.dateValue = dateValue;
      // Null arguments are stored as entries with null values rather than left out, so valueMap
      // always has exactly these two keys.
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
      // Returns a read-only view, so callers cannot add or remove variables; it is a view of the
      // live map, not a snapshot.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // A new anonymous marshaller on each call; it reads the final fields, so every marshaller of
      // one Variables writes the same two values.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both variables are written even when null; how a null is encoded is left to the
          // writer.
          writer.writeString("sapCode", sapCode);
          writer.writeString("dateValue", dateValue);
        }
      };
    }
  }

  /**
   * Root of the response; it holds only the single top-level field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map ties each field argument to the variable of the same name, so these
     * variableName values must match the keys placed in Variables.valueMap; the true flag marks
     * the field optional, matching the nullable constructor parameter.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("viewSalesOverviewReport", "viewSalesOverviewReport", new UnmodifiableMapBuilder<String, Object>(2)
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
    final ViewSalesOverviewReport viewSalesOverviewReport;

    /**
     * Lazily built text; the volatile fields let concurrent readers see a completed value, and at
     * worst two threads build the same string.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * No null check here, unlike the nested classes, since a null report is a valid response
     * value.
     */
    public Data(@Nullable ViewSalesOverviewReport viewSalesOverviewReport) {
      this.viewSalesOverviewReport = viewSalesOverviewReport;
    }

    @Nullable
    public ViewSalesOverviewReport viewSalesOverviewReport() {
      return this.viewSalesOverviewReport;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null to the writer when the report is absent instead of calling marshaller() on
          // a null reference.
          writer.writeObject($responseFields[0], viewSalesOverviewReport != null ? viewSalesOverviewReport.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Cached after the first call, so later calls return the same string without rebuilding it.
      if ($toString == null) {
        $toString = "Data{"
          + "viewSalesOverviewReport=" + viewSalesOverviewReport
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
        // Two Data objects are equal when both reports are null or the reports are equal by their
        // own equals.
        return ((this.viewSalesOverviewReport == null) ? (that.viewSalesOverviewReport == null) : this.viewSalesOverviewReport.equals(that.viewSalesOverviewReport));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, then reused; the flag is set after $hashCode is written so a reader that
      // sees the flag also sees the value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Example: with a null report, h = 1 * 1000003 ^ 0 = 1000003, so every Data without a
        // report hashes to 1000003.
        h ^= (viewSalesOverviewReport == null) ? 0 : viewSalesOverviewReport.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Entry point for parsing: map() reads the one top-level field and hands its object to the
     * nested mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<ViewSalesOverviewReportQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for every call, which works because the nested
       * mappers keep no per-response state.
       */
      final ViewSalesOverviewReport.Mapper viewSalesOverviewReportFieldMapper = new ViewSalesOverviewReport.Mapper();

      @Override
      public ViewSalesOverviewReportQuery.Data map(ResponseReader reader) {
        // readObject calls the object reader only when the field holds an object; the resulting
        // value may be null for this optional field.
        final ViewSalesOverviewReport viewSalesOverviewReport = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ViewSalesOverviewReport>() {
          @Override
          public ViewSalesOverviewReport read(ResponseReader reader) {
            return viewSalesOverviewReportFieldMapper.map(reader);
          }
        });
        return new ViewSalesOverviewReportQuery.Data(viewSalesOverviewReport);
      }
    }
  }

  /**
   * Wraps the list of report rows together with the server's type name.
   */
  public static class ViewSalesOverviewReport {
    /**
     * Order matters: the marshaller and mapper index this array by position, with 0 as __typename
     * and 1 as the list.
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

    public ViewSalesOverviewReport(@Nonnull String __typename,
        @Nullable List<ViewSalesOverviewReportResponse> viewSalesOverviewReportResponse) {
      // Throws NullPointerException with the given message when __typename is null, so a response
      // missing it fails here.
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
          // The list writer casts each item back to ViewSalesOverviewReportResponse and delegates
          // to that item's own marshaller.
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
        $toString = "ViewSalesOverviewReport{"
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
      if (o instanceof ViewSalesOverviewReport) {
        ViewSalesOverviewReport that = (ViewSalesOverviewReport) o;
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // list is compared with the null-aware pattern.
        return this.__typename.equals(that.__typename)
         && ((this.viewSalesOverviewReportResponse == null) ? (that.viewSalesOverviewReportResponse == null) : this.viewSalesOverviewReportResponse.equals(that.viewSalesOverviewReportResponse));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example of the mixing: h starts at 1, is multiplied by 1000003, XORed with the type-name
      // hash, multiplied again, then XORed with the list hash or 0 when the list is null.
      if (!$hashCodeMemoized) {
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

    public static final class Mapper implements ResponseFieldMapper<ViewSalesOverviewReport> {
      /**
       * One row mapper shared by every list item read by this Mapper.
       */
      final ViewSalesOverviewReportResponse.Mapper viewSalesOverviewReportResponseFieldMapper = new ViewSalesOverviewReportResponse.Mapper();

      @Override
      public ViewSalesOverviewReport map(ResponseReader reader) {
        // Reads the fields in array order; each read is looked up by the ResponseField passed in.
        final String __typename = reader.readString($responseFields[0]);
        // Each list item is read as an object and mapped by the shared row mapper; the list itself
        // is null when the field is null.
        final List<ViewSalesOverviewReportResponse> viewSalesOverviewReportResponse = reader.readList($responseFields[1], new ResponseReader.ListReader<ViewSalesOverviewReportResponse>() {
          @Override
          public ViewSalesOverviewReportResponse read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<ViewSalesOverviewReportResponse>() {
              @Override
              public ViewSalesOverviewReportResponse read(ResponseReader reader) {
                return viewSalesOverviewReportResponseFieldMapper.map(reader);
              }
            });
          }
        });
        return new ViewSalesOverviewReport(__typename, viewSalesOverviewReportResponse);
      }
    }
  }

  /**
   * Sales Report DataType
   */
  public static class ViewSalesOverviewReportResponse {
    /**
     * Types here must match the read calls in Mapper and the write calls in the marshaller: index
     * 2 is a double, index 3 an int and index 4 a list of Invoice objects.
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
      // Only __typename is required; the four report values may each be null.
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
          // totalQuantity is a Double, so it goes through writeDouble, while the invoice count
          // below is an Integer and uses writeInt.
          writer.writeDouble($responseFields[2], totalQuantity);
          writer.writeInt($responseFields[3], noOfinvoices);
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
        // All five fields must match; a field that is null on one side and set on the other makes
        // the objects unequal.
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
      // Hash over five fields in declaration order; each null field contributes 0 after its
      // multiply step, so field positions still affect the result.
      if (!$hashCodeMemoized) {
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

    /**
     * Builds one report row; the Invoice mapper is created once here and reused for every invoice
     * in every row this Mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<ViewSalesOverviewReportResponse> {
      final Invoice.Mapper invoiceFieldMapper = new Invoice.Mapper();

      @Override
      public ViewSalesOverviewReportResponse map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String orderDate = reader.readString($responseFields[1]);
        final Double totalQuantity = reader.readDouble($responseFields[2]);
        final Integer noOfinvoices = reader.readInt($responseFields[3]);
        // Same pattern as the outer list: each item is read as an object and handed to
        // invoiceFieldMapper.
        final List<Invoice> invoices = reader.readList($responseFields[4], new ResponseReader.ListReader<Invoice>() {
          @Override
          public Invoice read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Invoice>() {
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
     * Leaf of the tree, with no nested objects; positions 1 and 3 are strings and positions 2 and
     * 4 are doubles.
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
      // Same rule as the classes above: a missing __typename throws at construction, while the
      // other four values may be null.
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
          // Writes in the same order as $responseFields, so output field order matches the
          // mapper's read order.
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
        // Compares the type name, then each nullable value with the null-aware pattern;
        // Double.equals treats two NaN values as equal.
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
      // Same memoized scheme as the other classes; the cached value reflects the fields as they
      // were at the first call.
      if (!$hashCodeMemoized) {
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

    /**
     * Has no nested mapper because Invoice holds only scalar fields.
     */
    public static final class Mapper implements ResponseFieldMapper<Invoice> {
      @Override
      public Invoice map(ResponseReader reader) {
        // Each read uses the ResponseField at the matching index of $responseFields, so reordering
        // that array without updating these lines would read the wrong fields.
        final String __typename = reader.readString($responseFields[0]);
        final String invoiceNumber = reader.readString($responseFields[1]);
        final Double quantity = reader.readDouble($responseFields[2]);
        final String returnQuantityNumber = reader.readString($responseFields[3]);
        final Double returnQuantity = reader.readDouble($responseFields[4]);
        // Constructor argument order matches the read order above; a null __typename read from the
        // response makes this call throw.
        return new Invoice(__typename, invoiceNumber, quantity, returnQuantityNumber, returnQuantity);
      }
    }
  }
}
