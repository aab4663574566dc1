/*
 * Defines a GraphQL mutation for the Apollo Android API. It sends one optional IhbleadVOinput
 * variable and reads back a single addnewIHBLeads object made of scalar fields and two nested
 * object lists. A caller creates the operation through its constructor or Builder, which stores
 * the input in Variables; queryDocument(), variables() and the variables marshaller are what the
 * Operation interface exposes for building a request. For the reply, responseFieldMapper() hands
 * out Data.Mapper, which reads the top-level object through AddnewIHBLeads.Mapper, which in turn
 * maps every list item with ProductVOList.Mapper or BookingList.Mapper. Each response class keeps
 * a static $responseFields array whose positions are shared by its mapper, its marshaller and the
 * selection set in OPERATION_DEFINITION, so all of these must change together. Response objects
 * hold only final fields, plus lazily cached toString and hashCode results.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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

import type.CustomType;
import type.IhbleadVOinput;

/**
 * Data serves as both the raw and the wrapped result type, so no conversion step sits between
 * mapping and the caller. Variables carries the single optional input.
 */
public final class AddnewIHBLeadsMutation implements Mutation<AddnewIHBLeadsMutation.Data, AddnewIHBLeadsMutation.Data, AddnewIHBLeadsMutation.Variables> {

  /**
   * The selection set here must list the same fields, in the same nesting, that the
   * $responseFields arrays below declare. A field added here but not to the arrays and mappers is
   * requested from the server but never read, and a field read by a mapper but missing here comes
   * back absent. Each object level selects __typename, which the response classes require to be
   * non-null.
   */
  static final public String OPERATION_DEFINITION = "mutation AddnewIHBLeads($ihbleads: IhbleadVOinput) {\n"
      + "  addnewIHBLeads(ihbleads: $ihbleads) {\n"
      + "    __typename\n"
      + "    responseMessage\n"
      + "    id\n"
      + "    leadId\n"
      + "    dealerId\n"
      + "    leadname\n"
      + "    siteId\n"
      + "    contactNo\n"
      + "    pincode\n"
      + "    address\n"
      + "    visitDate\n"
      + "    status\n"
      + "    area\n"
      + "    requirement\n"
      + "    prodType\n"
      + "    primeId\n"
      + "    amount\n"
      + "    financial_product\n"
      + "    financialIndProp\n"
      + "    identifiedProperty\n"
      + "    incomeSource\n"
      + "    stage\n"
      + "    loanAmount\n"
      + "    cement\n"
      + "    totalvisit\n"
      + "    userType\n"
      + "    emailId\n"
      + "    leadType\n"
      + "    ubsFlag\n"
      + "    productVOList {\n"
      + "      __typename\n"
      + "      prod_id\n"
      + "      prod_desc\n"
      + "      quantity\n"
      + "    }\n"
      + "    bookingList {\n"
      + "      __typename\n"
      + "      serviceId\n"
      + "      serviceDesc\n"
      + "      cementQuantity\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Alias of OPERATION_DEFINITION under a second name. Both constants refer to the same string.
   */
  static final public String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared anonymous instance, so every call to name() returns the same object, carrying the
   * operation name used in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AddnewIHBLeads";
    }
  };

  /**
   * Fixed at construction and never replaced, so one mutation instance always sends the input it
   * was built with.
   */
  private final Variables variables;

  /**
   * A null input is allowed and is carried through to Variables, where it is serialized as a null
   * ihbleads argument instead of being omitted.
   */
  public AddnewIHBLeadsMutation(@Nullable IhbleadVOinput ihbleads) {
    this.variables = new Variables(ihbleads);
  }

  @Override
  public String operationId() {
    // Returns a constant identifier for this operation. It is not computed from
    // OPERATION_DEFINITION at runtime, so editing the document text leaves this value unchanged.
    return "334544783b5fb5270252aa3a539ea27e9c5d99c0339fde98692a9beddfa0302c";
  }

  @Override
  public String queryDocument() {
    return OPERATION_DEFINITION;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public AddnewIHBLeadsMutation.Data wrapData(AddnewIHBLeadsMutation.Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<AddnewIHBLeadsMutation.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Entry point for fluent construction, since the Builder constructor is package-private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable holder used only until build(). An ihbleads value that is never set stays null, giving
   * the same result as passing null to the constructor.
   */
  public static final class Builder {
    @Nullable
    private IhbleadVOinput ihbleads;

    Builder() {
    }

    public Builder ihbleads(@Nullable IhbleadVOinput ihbleads) {
      this.ihbleads = ihbleads;
      return this;
    }

    /**
     * Each call creates a new mutation from the current field value, so one builder can produce
     * several operations, and later setter calls do not affect operations already built.
     */
    public AddnewIHBLeadsMutation build() {
      return new AddnewIHBLeadsMutation(ihbleads);
    }
  }

  /**
   * Holds the operation's only variable in two forms: the typed field read by the marshaller, and
   * a name-to-value map returned by valueMap().
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final IhbleadVOinput ihbleads;

    /**
     * Insertion-ordered map keyed by the variable name used in OPERATION_DEFINITION. It is
     * transient, so Java serialization of Variables skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable IhbleadVOinput ihbleads) {
      this.ihbleads = ihbleads;
      // The key is stored even when the value is null, so valueMap() always holds exactly one
      // entry, named "ihbleads".
      this.valueMap.put("ihbleads", ihbleads);
    }

    @Nullable
    public IhbleadVOinput ihbleads() {
      return ihbleads;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables through the returned
      // map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Delegates the nested fields to the input's own marshaller. For a null input, a null
          // object is written under the same name, so the variable is still present in the output.
          writer.writeObject("ihbleads", ihbleads != null ? ihbleads.marshaller() : null);
        }
      };
    }
  }

  /**
   * Root of the response. It holds only the addnewIHBLeads object, which may be null, for example
   * when the server returns no object for the field.
   */
  public static class Data implements Operation.Data {
    /**
     * The ResponseField.forObject arguments are the response key, the field name, the argument
     * map, whether the field may be null (true here), and the conditions. The argument map records
     * that the ihbleads argument is bound to the operation variable of that name rather than to a
     * literal value.
     */
    static final  ResponseField[] $responseFields = {
      ResponseField.forObject("addnewIHBLeads", "addnewIHBLeads", new UnmodifiableMapBuilder<String, Object>(1)
        .put("ihbleads", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "ihbleads")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final AddnewIHBLeads addnewIHBLeads;

    /**
     * Cached result of toString(), built on first use. Because every field read by toString is
     * final, later calls reuse the same text.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Set only after $hashCode has been written, so hashCode() recomputes until a value has been
     * stored.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable AddnewIHBLeads addnewIHBLeads) {
      this.addnewIHBLeads = addnewIHBLeads;
    }

    @Nullable
    public AddnewIHBLeads addnewIHBLeads() {
      return this.addnewIHBLeads;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object through its own marshaller, or writes null under the same
          // field when no object was returned.
          writer.writeObject($responseFields[0], addnewIHBLeads != null ? addnewIHBLeads.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built once and then reused, relying on the final field behind it.
      if ($toString == null) {
        $toString = "Data{"
          + "addnewIHBLeads=" + addnewIHBLeads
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
        // Equality covers only the nested object. Two Data instances that both hold null compare
        // equal.
        return (this.addnewIHBLeads == null) ? (that.addnewIHBLeads == null) : this.addnewIHBLeads.equals(that.addnewIHBLeads);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-and-xor scheme as the classes below. With a null child, h is 1 *
      // 1000003 ^ 0 = 1000003, so every Data without an object hashes to 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (addnewIHBLeads == null) ? 0 : addnewIHBLeads.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reused across responses. Its only field is the child mapper, which keeps no per-response
     * data.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final AddnewIHBLeads.Mapper addnewIHBLeadsFieldMapper = new AddnewIHBLeads.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reader resolves the field through $responseFields[0] and calls the ObjectReader with
        // a reader positioned inside the nested object. Whatever the child mapper returns becomes
        // the object stored in Data.
        final AddnewIHBLeads addnewIHBLeads = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddnewIHBLeads>() {
          @Override
          public AddnewIHBLeads read(ResponseReader reader) {
            return addnewIHBLeadsFieldMapper.map(reader);
          }
        });
        // Data is built after the nested read completes, so a failure inside the child mapper
        // propagates out and no partial Data is created.
        return new Data(addnewIHBLeads);
      }
    }
  }

  /**
   * Immutable view of the object returned by the mutation. Apart from __typename, every scalar and
   * both lists may be null, matching the true nullability flags in $responseFields.
   */
  public static class AddnewIHBLeads {
    /**
     * Positions 0 through 30 are used directly by the marshaller and the mapper below. For
     * example, index 12 is area and index 29 is productVOList. Inserting a field in the middle
     * shifts every later index, so both methods must be updated in the same order. __typename is
     * the only entry declared non-nullable (false), and id is the only custom-type entry, using
     * CustomType.ID.
     */
    static final  ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("leadId", "leadId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dealerId", "dealerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("leadname", "leadname", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("siteId", "siteId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contactNo", "contactNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pincode", "pincode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("address", "address", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("visitDate", "visitDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("area", "area", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("requirement", "requirement", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("prodType", "prodType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("primeId", "primeId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("amount", "amount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("financial_product", "financial_product", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("financialIndProp", "financialIndProp", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("identifiedProperty", "identifiedProperty", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("incomeSource", "incomeSource", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("stage", "stage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("loanAmount", "loanAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("cement", "cement", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalvisit", "totalvisit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userType", "userType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("emailId", "emailId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("leadType", "leadType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("ubsFlag", "ubsFlag", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("productVOList", "productVOList", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("bookingList", "bookingList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Always non-null, because the constructor rejects null. This lets equals and hashCode call
     * methods on it without a null check.
     */
    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    @Nullable
    final String id;

    @Nullable
    final Integer leadId;

    @Nullable
    final String dealerId;

    @Nullable
    final String leadname;

    @Nullable
    final Integer siteId;

    @Nullable
    final String contactNo;

    @Nullable
    final String pincode;

    @Nullable
    final String address;

    @Nullable
    final String visitDate;

    @Nullable
    final String status;

    @Nullable
    final Integer area;

    @Nullable
    final Integer requirement;

    @Nullable
    final String prodType;

    @Nullable
    final String primeId;

    @Nullable
    final Integer amount;

    @Nullable
    final String financial_product;

    @Nullable
    final String financialIndProp;

    @Nullable
    final String identifiedProperty;

    @Nullable
    final String incomeSource;

    @Nullable
    final String stage;

    @Nullable
    final Integer loanAmount;

    @Nullable
    final Integer cement;

    @Nullable
    final Integer totalvisit;

    @Nullable
    final String userType;

    @Nullable
    final String emailId;

    @Nullable
    final String leadType;

    @Nullable
    final Integer ubsFlag;

    @Nullable
    final List<ProductVOList> productVOList;

    @Nullable
    final List<BookingList> bookingList;

    /**
     * Lazy caches shared by toString() and hashCode(). Every field they read is final, so the
     * cached values stay in step with the object's final references.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AddnewIHBLeads(@Nonnull String __typename, @Nullable String responseMessage, @Nullable String id, @Nullable Integer leadId,
        @Nullable String dealerId, @Nullable String leadname, @Nullable Integer siteId, @Nullable String contactNo, @Nullable String pincode,
        @Nullable String address, @Nullable String visitDate, @Nullable String status, @Nullable Integer area, @Nullable Integer requirement,
        @Nullable String prodType, @Nullable String primeId, @Nullable Integer amount, @Nullable String financial_product,
        @Nullable String financialIndProp, @Nullable String identifiedProperty, @Nullable String incomeSource, @Nullable String stage,
        @Nullable Integer loanAmount, @Nullable Integer cement, @Nullable Integer totalvisit, @Nullable String userType,
        @Nullable String emailId, @Nullable String leadType, @Nullable Integer ubsFlag, @Nullable List<ProductVOList> productVOList,
        @Nullable List<BookingList> bookingList) {
      // Only __typename is checked, and a null value fails here before any other field is
      // assigned. Every other argument, including the two lists, is stored as given, without a
      // copy.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.id = id;
      this.leadId = leadId;
      this.dealerId = dealerId;
      this.leadname = leadname;
      this.siteId = siteId;
      this.contactNo = contactNo;
      this.pincode = pincode;
      this.address = address;
      this.visitDate = visitDate;
      this.status = status;
      this.area = area;
      this.requirement = requirement;
      this.prodType = prodType;
      this.primeId = primeId;
      this.amount = amount;
      this.financial_product = financial_product;
      this.financialIndProp = financialIndProp;
      this.identifiedProperty = identifiedProperty;
      this.incomeSource = incomeSource;
      this.stage = stage;
      this.loanAmount = loanAmount;
      this.cement = cement;
      this.totalvisit = totalvisit;
      this.userType = userType;
      this.emailId = emailId;
      this.leadType = leadType;
      this.ubsFlag = ubsFlag;
      this.productVOList = productVOList;
      this.bookingList = bookingList;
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
    public String id() {
      return this.id;
    }

    @Nullable
    public Integer leadId() {
      return this.leadId;
    }

    @Nullable
    public String dealerId() {
      return this.dealerId;
    }

    @Nullable
    public String leadname() {
      return this.leadname;
    }

    @Nullable
    public Integer siteId() {
      return this.siteId;
    }

    @Nullable
    public String contactNo() {
      return this.contactNo;
    }

    @Nullable
    public String pincode() {
      return this.pincode;
    }

    @Nullable
    public String address() {
      return this.address;
    }

    @Nullable
    public String visitDate() {
      return this.visitDate;
    }

    @Nullable
    public String status() {
      return this.status;
    }

    @Nullable
    public Integer area() {
      return this.area;
    }

    @Nullable
    public Integer requirement() {
      return this.requirement;
    }

    @Nullable
    public String prodType() {
      return this.prodType;
    }

    @Nullable
    public String primeId() {
      return this.primeId;
    }

    @Nullable
    public Integer amount() {
      return this.amount;
    }

    @Nullable
    public String financial_product() {
      return this.financial_product;
    }

    @Nullable
    public String financialIndProp() {
      return this.financialIndProp;
    }

    @Nullable
    public String identifiedProperty() {
      return this.identifiedProperty;
    }

    @Nullable
    public String incomeSource() {
      return this.incomeSource;
    }

    @Nullable
    public String stage() {
      return this.stage;
    }

    @Nullable
    public Integer loanAmount() {
      return this.loanAmount;
    }

    @Nullable
    public Integer cement() {
      return this.cement;
    }

    @Nullable
    public Integer totalvisit() {
      return this.totalvisit;
    }

    @Nullable
    public String userType() {
      return this.userType;
    }

    @Nullable
    public String emailId() {
      return this.emailId;
    }

    @Nullable
    public String leadType() {
      return this.leadType;
    }

    @Nullable
    public Integer ubsFlag() {
      return this.ubsFlag;
    }

    @Nullable
    public List<ProductVOList> productVOList() {
      return this.productVOList;
    }

    @Nullable
    public List<BookingList> bookingList() {
      return this.bookingList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in the same index order as $responseFields, and each writer call
          // matches the type declared at that index, for example writeInt for the forInt entry at
          // index 3.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          // The cast is needed because the custom-type writer takes a CustomTypeField. It holds
          // only as long as index 2 stays a forCustomType entry.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], id);
          writer.writeInt($responseFields[3], leadId);
          writer.writeString($responseFields[4], dealerId);
          writer.writeString($responseFields[5], leadname);
          writer.writeInt($responseFields[6], siteId);
          writer.writeString($responseFields[7], contactNo);
          writer.writeString($responseFields[8], pincode);
          writer.writeString($responseFields[9], address);
          writer.writeString($responseFields[10], visitDate);
          writer.writeString($responseFields[11], status);
          writer.writeInt($responseFields[12], area);
          writer.writeInt($responseFields[13], requirement);
          writer.writeString($responseFields[14], prodType);
          writer.writeString($responseFields[15], primeId);
          writer.writeInt($responseFields[16], amount);
          writer.writeString($responseFields[17], financial_product);
          writer.writeString($responseFields[18], financialIndProp);
          writer.writeString($responseFields[19], identifiedProperty);
          writer.writeString($responseFields[20], incomeSource);
          writer.writeString($responseFields[21], stage);
          writer.writeInt($responseFields[22], loanAmount);
          writer.writeInt($responseFields[23], cement);
          writer.writeInt($responseFields[24], totalvisit);
          writer.writeString($responseFields[25], userType);
          writer.writeString($responseFields[26], emailId);
          writer.writeString($responseFields[27], leadType);
          writer.writeInt($responseFields[28], ubsFlag);
          // Each list element is written as a nested object by its own marshaller. The cast
          // assumes every element is a ProductVOList, which the field's generic type enforces for
          // lists passed through the constructor.
          writer.writeList($responseFields[29], productVOList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((ProductVOList) value).marshaller());
            }
          });
          writer.writeList($responseFields[30], bookingList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((BookingList) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Includes every field in declaration order. The lists contribute their own toString output,
      // so the nested items appear inside this text.
      if ($toString == null) {
        $toString = "AddnewIHBLeads{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "id=" + id + ", "
          + "leadId=" + leadId + ", "
          + "dealerId=" + dealerId + ", "
          + "leadname=" + leadname + ", "
          + "siteId=" + siteId + ", "
          + "contactNo=" + contactNo + ", "
          + "pincode=" + pincode + ", "
          + "address=" + address + ", "
          + "visitDate=" + visitDate + ", "
          + "status=" + status + ", "
          + "area=" + area + ", "
          + "requirement=" + requirement + ", "
          + "prodType=" + prodType + ", "
          + "primeId=" + primeId + ", "
          + "amount=" + amount + ", "
          + "financial_product=" + financial_product + ", "
          + "financialIndProp=" + financialIndProp + ", "
          + "identifiedProperty=" + identifiedProperty + ", "
          + "incomeSource=" + incomeSource + ", "
          + "stage=" + stage + ", "
          + "loanAmount=" + loanAmount + ", "
          + "cement=" + cement + ", "
          + "totalvisit=" + totalvisit + ", "
          + "userType=" + userType + ", "
          + "emailId=" + emailId + ", "
          + "leadType=" + leadType + ", "
          + "ubsFlag=" + ubsFlag + ", "
          + "productVOList=" + productVOList + ", "
          + "bookingList=" + bookingList
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddnewIHBLeads) {
        AddnewIHBLeads that = (AddnewIHBLeads) o;
        // __typename is compared directly, since the constructor guarantees it is non-null. Every
        // other field treats two nulls as equal and a null against a value as unequal. The lists
        // compare by List.equals, which is element by element in order, so the same items in a
        // different order do not count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.leadId == null) ? (that.leadId == null) : this.leadId.equals(that.leadId))
         && ((this.dealerId == null) ? (that.dealerId == null) : this.dealerId.equals(that.dealerId))
         && ((this.leadname == null) ? (that.leadname == null) : this.leadname.equals(that.leadname))
         && ((this.siteId == null) ? (that.siteId == null) : this.siteId.equals(that.siteId))
         && ((this.contactNo == null) ? (that.contactNo == null) : this.contactNo.equals(that.contactNo))
         && ((this.pincode == null) ? (that.pincode == null) : this.pincode.equals(that.pincode))
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address))
         && ((this.visitDate == null) ? (that.visitDate == null) : this.visitDate.equals(that.visitDate))
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.area == null) ? (that.area == null) : this.area.equals(that.area))
         && ((this.requirement == null) ? (that.requirement == null) : this.requirement.equals(that.requirement))
         && ((this.prodType == null) ? (that.prodType == null) : this.prodType.equals(that.prodType))
         && ((this.primeId == null) ? (that.primeId == null) : this.primeId.equals(that.primeId))
         && ((this.amount == null) ? (that.amount == null) : this.amount.equals(that.amount))
         && ((this.financial_product == null) ? (that.financial_product == null) : this.financial_product.equals(that.financial_product))
         && ((this.financialIndProp == null) ? (that.financialIndProp == null) : this.financialIndProp.equals(that.financialIndProp))
         && ((this.identifiedProperty == null) ? (that.identifiedProperty == null) : this.identifiedProperty.equals(that.identifiedProperty))
         && ((this.incomeSource == null) ? (that.incomeSource == null) : this.incomeSource.equals(that.incomeSource))
         && ((this.stage == null) ? (that.stage == null) : this.stage.equals(that.stage))
         && ((this.loanAmount == null) ? (that.loanAmount == null) : this.loanAmount.equals(that.loanAmount))
         && ((this.cement == null) ? (that.cement == null) : this.cement.equals(that.cement))
         && ((this.totalvisit == null) ? (that.totalvisit == null) : this.totalvisit.equals(that.totalvisit))
         && ((this.userType == null) ? (that.userType == null) : this.userType.equals(that.userType))
         && ((this.emailId == null) ? (that.emailId == null) : this.emailId.equals(that.emailId))
         && ((this.leadType == null) ? (that.leadType == null) : this.leadType.equals(that.leadType))
         && ((this.ubsFlag == null) ? (that.ubsFlag == null) : this.ubsFlag.equals(that.ubsFlag))
         && ((this.productVOList == null) ? (that.productVOList == null) : this.productVOList.equals(that.productVOList))
         && ((this.bookingList == null) ? (that.bookingList == null) : this.bookingList.equals(that.bookingList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the fields in declaration order by multiplying by 1000003 and then xoring in each
      // field's hash, with 0 for null. The int arithmetic wraps on overflow, with no error.
      // Because each step multiplies first, swapping the values of two fields usually changes the
      // result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Called without a null check, because the constructor rejects a null __typename.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (leadId == null) ? 0 : leadId.hashCode();
        h *= 1000003;
        h ^= (dealerId == null) ? 0 : dealerId.hashCode();
        h *= 1000003;
        h ^= (leadname == null) ? 0 : leadname.hashCode();
        h *= 1000003;
        h ^= (siteId == null) ? 0 : siteId.hashCode();
        h *= 1000003;
        h ^= (contactNo == null) ? 0 : contactNo.hashCode();
        h *= 1000003;
        h ^= (pincode == null) ? 0 : pincode.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= (visitDate == null) ? 0 : visitDate.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (area == null) ? 0 : area.hashCode();
        h *= 1000003;
        h ^= (requirement == null) ? 0 : requirement.hashCode();
        h *= 1000003;
        h ^= (prodType == null) ? 0 : prodType.hashCode();
        h *= 1000003;
        h ^= (primeId == null) ? 0 : primeId.hashCode();
        h *= 1000003;
        h ^= (amount == null) ? 0 : amount.hashCode();
        h *= 1000003;
        h ^= (financial_product == null) ? 0 : financial_product.hashCode();
        h *= 1000003;
        h ^= (financialIndProp == null) ? 0 : financialIndProp.hashCode();
        h *= 1000003;
        h ^= (identifiedProperty == null) ? 0 : identifiedProperty.hashCode();
        h *= 1000003;
        h ^= (incomeSource == null) ? 0 : incomeSource.hashCode();
        h *= 1000003;
        h ^= (stage == null) ? 0 : stage.hashCode();
        h *= 1000003;
        h ^= (loanAmount == null) ? 0 : loanAmount.hashCode();
        h *= 1000003;
        h ^= (cement == null) ? 0 : cement.hashCode();
        h *= 1000003;
        h ^= (totalvisit == null) ? 0 : totalvisit.hashCode();
        h *= 1000003;
        h ^= (userType == null) ? 0 : userType.hashCode();
        h *= 1000003;
        h ^= (emailId == null) ? 0 : emailId.hashCode();
        h *= 1000003;
        h ^= (leadType == null) ? 0 : leadType.hashCode();
        h *= 1000003;
        h ^= (ubsFlag == null) ? 0 : ubsFlag.hashCode();
        h *= 1000003;
        h ^= (productVOList == null) ? 0 : productVOList.hashCode();
        h *= 1000003;
        h ^= (bookingList == null) ? 0 : bookingList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper per nested list type, so the same mapper instance maps every item in a
     * list.
     */
    public static final class Mapper implements ResponseFieldMapper<AddnewIHBLeads> {
      final ProductVOList.Mapper productVOListFieldMapper = new ProductVOList.Mapper();

      final BookingList.Mapper bookingListFieldMapper = new BookingList.Mapper();

      @Override
      public AddnewIHBLeads map(ResponseReader reader) {
        // Reads follow the index order of $responseFields. Each read uses the typed method
        // matching the entry's declaration, so a mismatch between the array and these calls shows
        // up as a wrong or failed read.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        // readCustomType returns Object. The cast assumes the ID custom type resolves to a String,
        // which matches the String id field.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final Integer leadId = reader.readInt($responseFields[3]);
        final String dealerId = reader.readString($responseFields[4]);
        final String leadname = reader.readString($responseFields[5]);
        final Integer siteId = reader.readInt($responseFields[6]);
        final String contactNo = reader.readString($responseFields[7]);
        final String pincode = reader.readString($responseFields[8]);
        final String address = reader.readString($responseFields[9]);
        final String visitDate = reader.readString($responseFields[10]);
        final String status = reader.readString($responseFields[11]);
        final Integer area = reader.readInt($responseFields[12]);
        final Integer requirement = reader.readInt($responseFields[13]);
        final String prodType = reader.readString($responseFields[14]);
        final String primeId = reader.readString($responseFields[15]);
        final Integer amount = reader.readInt($responseFields[16]);
        final String financial_product = reader.readString($responseFields[17]);
        final String financialIndProp = reader.readString($responseFields[18]);
        final String identifiedProperty = reader.readString($responseFields[19]);
        final String incomeSource = reader.readString($responseFields[20]);
        final String stage = reader.readString($responseFields[21]);
        final Integer loanAmount = reader.readInt($responseFields[22]);
        final Integer cement = reader.readInt($responseFields[23]);
        final Integer totalvisit = reader.readInt($responseFields[24]);
        final String userType = reader.readString($responseFields[25]);
        final String emailId = reader.readString($responseFields[26]);
        final String leadType = reader.readString($responseFields[27]);
        final Integer ubsFlag = reader.readInt($responseFields[28]);
        // For each list item, the item reader opens the nested object and hands it to
        // productVOListFieldMapper. The resulting list keeps the order of the response.
        final List<ProductVOList> productVOList = reader.readList($responseFields[29], new ResponseReader.ListReader<ProductVOList>() {
          @Override
          public ProductVOList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ProductVOList>() {
              @Override
              public ProductVOList read(ResponseReader reader) {
                return productVOListFieldMapper.map(reader);
              }
            });
          }
        });
        // Same pattern as productVOList: each item of bookingList is mapped in order by the shared
        // bookingListFieldMapper.
        final List<BookingList> bookingList = reader.readList($responseFields[30], new ResponseReader.ListReader<BookingList>() {
          @Override
          public BookingList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<BookingList>() {
              @Override
              public BookingList read(ResponseReader reader) {
                return bookingListFieldMapper.map(reader);
              }
            });
          }
        });
        // The argument order must match the constructor's parameter order exactly. Many
        // neighbouring parameters share a type (String or Integer), so a swap still compiles but
        // assigns values to the wrong fields.
        return new AddnewIHBLeads(__typename, responseMessage, id, leadId, dealerId, leadname, siteId, contactNo, pincode, address, visitDate, status, area, requirement, prodType, primeId, amount, financial_product, financialIndProp, identifiedProperty, incomeSource, stage, loanAmount, cement, totalvisit, userType, emailId, leadType, ubsFlag, productVOList, bookingList);
      }
    }
  }

  /**
   * One element of productVOList: a required __typename plus three nullable fields. It follows the
   * same read, write, equality and hashing rules as AddnewIHBLeads.
   */
  public static class ProductVOList {
    /**
     * Indices 0 to 3 are shared by the marshaller and the Mapper. Only __typename is declared
     * non-nullable.
     */
    static final  ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("prod_id", "prod_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("prod_desc", "prod_desc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("quantity", "quantity", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final Integer prod_id;

    @Nullable
    final String prod_desc;

    @Nullable
    final Integer quantity;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public ProductVOList(@Nonnull String __typename, @Nullable Integer prod_id, @Nullable String prod_desc, @Nullable Integer quantity) {
      // Rejects a null __typename. The other three values may be null and are stored as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.prod_id = prod_id;
      this.prod_desc = prod_desc;
      this.quantity = quantity;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Integer prod_id() {
      return this.prod_id;
    }

    @Nullable
    public String prod_desc() {
      return this.prod_desc;
    }

    @Nullable
    public Integer quantity() {
      return this.quantity;
    }

    /**
     * Writes the four fields in array order, with each writer method matching the declared type at
     * that index.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], prod_id);
          writer.writeString($responseFields[2], prod_desc);
          writer.writeInt($responseFields[3], quantity);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ProductVOList{"
          + "__typename=" + __typename + ", "
          + "prod_id=" + prod_id + ", "
          + "prod_desc=" + prod_desc + ", "
          + "quantity=" + quantity
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ProductVOList) {
        ProductVOList that = (ProductVOList) o;
        // Null-safe for every field except __typename, which the constructor guarantees is
        // non-null. Items with the same values are equal regardless of identity.
        return this.__typename.equals(that.__typename)
         && ((this.prod_id == null) ? (that.prod_id == null) : this.prod_id.equals(that.prod_id))
         && ((this.prod_desc == null) ? (that.prod_desc == null) : this.prod_desc.equals(that.prod_desc))
         && ((this.quantity == null) ? (that.quantity == null) : this.quantity.equals(that.quantity));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same folding scheme as AddnewIHBLeads over four fields. With all three nullable fields
        // null, the result depends only on __typename, multiplied by 1000003 three more times with
        // int wraparound.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (prod_id == null) ? 0 : prod_id.hashCode();
        h *= 1000003;
        h ^= (prod_desc == null) ? 0 : prod_desc.hashCode();
        h *= 1000003;
        h ^= (quantity == null) ? 0 : quantity.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless mapper, so one instance can be reused for every list item.
     */
    public static final class Mapper implements ResponseFieldMapper<ProductVOList> {
      @Override
      public ProductVOList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer prod_id = reader.readInt($responseFields[1]);
        final String prod_desc = reader.readString($responseFields[2]);
        final Integer quantity = reader.readInt($responseFields[3]);
        return new ProductVOList(__typename, prod_id, prod_desc, quantity);
      }
    }
  }

  /**
   * One element of bookingList, with the same structure and rules as ProductVOList: a required
   * __typename plus nullable serviceId, serviceDesc and cementQuantity.
   */
  public static class BookingList {
    static final  ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("serviceId", "serviceId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("serviceDesc", "serviceDesc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("cementQuantity", "cementQuantity", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final Integer serviceId;

    @Nullable
    final String serviceDesc;

    @Nullable
    final Integer cementQuantity;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public BookingList(@Nonnull String __typename, @Nullable Integer serviceId, @Nullable String serviceDesc,
        @Nullable Integer cementQuantity) {
      // A null __typename fails here, so any bookingList item mapped without it stops the whole
      // response mapping.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.serviceId = serviceId;
      this.serviceDesc = serviceDesc;
      this.cementQuantity = cementQuantity;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Integer serviceId() {
      return this.serviceId;
    }

    @Nullable
    public String serviceDesc() {
      return this.serviceDesc;
    }

    @Nullable
    public Integer cementQuantity() {
      return this.cementQuantity;
    }

    /**
     * Writes the four fields in the index order of $responseFields, pairing writeInt with the
     * forInt entries and writeString with the forString entries.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], serviceId);
          writer.writeString($responseFields[2], serviceDesc);
          writer.writeInt($responseFields[3], cementQuantity);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BookingList{"
          + "__typename=" + __typename + ", "
          + "serviceId=" + serviceId + ", "
          + "serviceDesc=" + serviceDesc + ", "
          + "cementQuantity=" + cementQuantity
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BookingList) {
        BookingList that = (BookingList) o;
        // __typename is compared directly. The remaining three fields treat two nulls as equal and
        // a null against a value as unequal.
        return this.__typename.equals(that.__typename)
         && ((this.serviceId == null) ? (that.serviceId == null) : this.serviceId.equals(that.serviceId))
         && ((this.serviceDesc == null) ? (that.serviceDesc == null) : this.serviceDesc.equals(that.serviceDesc))
         && ((this.cementQuantity == null) ? (that.cementQuantity == null) : this.cementQuantity.equals(that.cementQuantity));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-by-1000003-then-xor folding as the other classes, with 0 standing in for
      // each null field. The result is stored before the flag is set, so a caller that sees the
      // flag also finds the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (serviceId == null) ? 0 : serviceId.hashCode();
        h *= 1000003;
        h ^= (serviceDesc == null) ? 0 : serviceDesc.hashCode();
        h *= 1000003;
        h ^= (cementQuantity == null) ? 0 : cementQuantity.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless, so the single instance held by AddnewIHBLeads.Mapper can map every booking item.
     */
    public static final class Mapper implements ResponseFieldMapper<BookingList> {
      @Override
      public BookingList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer serviceId = reader.readInt($responseFields[1]);
        final String serviceDesc = reader.readString($responseFields[2]);
        final Integer cementQuantity = reader.readInt($responseFields[3]);
        // Arguments are passed in constructor order. serviceId and cementQuantity are both
        // Integer, so swapping them would still compile but mix up the two values.
        return new BookingList(__typename, serviceId, serviceDesc, cementQuantity);
      }
    }
  }
}
