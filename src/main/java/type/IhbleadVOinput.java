/*
 * Builds a GraphQL input object with twenty-eight optional fields and turns it into named
 * key/value writes for the Apollo client. Callers get a Builder from builder(), call any subset of
 * its chained setters, then call build(). The built object keeps each field as an Input, which
 * records both a value and whether the field was set. marshaller() later walks the fields in
 * declaration order and writes only those marked defined. A field never set is left out entirely,
 * a field set to null is passed to the writer as null, and the two list fields are written item by
 * item through each element's own marshaller.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Immutable once built: every field is final, and the fields are only read, by the getters and by
 * the anonymous marshaller.
 */
public final class IhbleadVOinput implements InputType {
  /**
   * Each field pairs a value with a defined flag. Absent means the key is omitted; defined with a
   * null value means an explicit null is written.
   */
  private final Input<String> responseMessage;

  private final Input<String> dealerId;

  private final Input<String> leadname;

  private final Input<Integer> siteId;

  private final Input<String> contactNo;

  private final Input<String> pincode;

  private final Input<String> address;

  private final Input<String> visitDate;

  private final Input<String> status;

  private final Input<Integer> area;

  private final Input<Integer> requirement;

  private final Input<String> primeId;

  private final Input<Integer> amount;

  private final Input<String> prodType;

  private final Input<String> financial_product;

  private final Input<String> financialIndProp;

  private final Input<String> identifiedProperty;

  private final Input<String> incomeSource;

  private final Input<String> stage;

  private final Input<Integer> loanAmount;

  private final Input<Integer> cement;

  private final Input<Integer> totalvisit;

  private final Input<String> userType;

  private final Input<String> emailId;

  private final Input<String> leadType;

  private final Input<Integer> ubsFlag;

  /**
   * Each element is serialized by calling its marshaller(), so every element is dereferenced and
   * must not be null.
   */
  private final Input<List<ProductInput>> productVOList;

  /**
   * Handled exactly like productVOList, but with BookingInput elements.
   */
  private final Input<List<BookingInput>> bookingList;

  /**
   * Package-private, so code outside the type package gets instances through builder(). build()
   * passes its fields positionally and many adjacent parameters share a type, so reordering
   * parameters here without updating build() compiles but silently swaps values, for example
   * dealerId and leadname.
   */
  IhbleadVOinput(Input<String> responseMessage, Input<String> dealerId,
      Input<String> leadname, Input<Integer> siteId, Input<String> contactNo,
      Input<String> pincode, Input<String> address, Input<String> visitDate,
      Input<String> status, Input<Integer> area, Input<Integer> requirement,
      Input<String> primeId, Input<Integer> amount, Input<String> prodType,
      Input<String> financial_product, Input<String> financialIndProp,
      Input<String> identifiedProperty, Input<String> incomeSource, Input<String> stage,
      Input<Integer> loanAmount, Input<Integer> cement, Input<Integer> totalvisit,
      Input<String> userType, Input<String> emailId, Input<String> leadType,
      Input<Integer> ubsFlag, Input<List<ProductInput>> productVOList,
      Input<List<BookingInput>> bookingList) {
    this.responseMessage = responseMessage;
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
    this.primeId = primeId;
    this.amount = amount;
    this.prodType = prodType;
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

  /**
   * Getters unwrap the Input, so they return null both when the field was never set and when it
   * was set to null; that difference is visible only inside this class, through the defined flag.
   */
  public @Nullable String responseMessage() {
    return this.responseMessage.value;
  }

  public @Nullable String dealerId() {
    return this.dealerId.value;
  }

  public @Nullable String leadname() {
    return this.leadname.value;
  }

  public @Nullable Integer siteId() {
    return this.siteId.value;
  }

  public @Nullable String contactNo() {
    return this.contactNo.value;
  }

  public @Nullable String pincode() {
    return this.pincode.value;
  }

  public @Nullable String address() {
    return this.address.value;
  }

  public @Nullable String visitDate() {
    return this.visitDate.value;
  }

  public @Nullable String status() {
    return this.status.value;
  }

  public @Nullable Integer area() {
    return this.area.value;
  }

  public @Nullable Integer requirement() {
    return this.requirement.value;
  }

  public @Nullable String primeId() {
    return this.primeId.value;
  }

  public @Nullable Integer amount() {
    return this.amount.value;
  }

  public @Nullable String prodType() {
    return this.prodType.value;
  }

  public @Nullable String financial_product() {
    return this.financial_product.value;
  }

  public @Nullable String financialIndProp() {
    return this.financialIndProp.value;
  }

  public @Nullable String identifiedProperty() {
    return this.identifiedProperty.value;
  }

  public @Nullable String incomeSource() {
    return this.incomeSource.value;
  }

  public @Nullable String stage() {
    return this.stage.value;
  }

  public @Nullable Integer loanAmount() {
    return this.loanAmount.value;
  }

  public @Nullable Integer cement() {
    return this.cement.value;
  }

  public @Nullable Integer totalvisit() {
    return this.totalvisit.value;
  }

  public @Nullable String userType() {
    return this.userType.value;
  }

  public @Nullable String emailId() {
    return this.emailId.value;
  }

  public @Nullable String leadType() {
    return this.leadType.value;
  }

  public @Nullable Integer ubsFlag() {
    return this.ubsFlag.value;
  }

  public @Nullable List<ProductInput> productVOList() {
    return this.productVOList.value;
  }

  public @Nullable List<BookingInput> bookingList() {
    return this.bookingList.value;
  }

  /**
   * Returns a new anonymous marshaller that closes over this object's final fields, so marshalling
   * the same input twice writes the same keys.
   */
  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override public void marshal(InputFieldWriter writer) throws IOException {
        // Only fields that were explicitly set are written
        if (responseMessage.defined) {
          // The key written is this string literal, not the Java field name, so renaming a field
          // or getter leaves the written name unchanged.
          writer.writeString("responseMessage", responseMessage.value);
        }
        // Example: builder().dealerId("D1").siteId(null).build() writes dealerId as "D1" and
        // siteId as null; the other twenty-six guards are false, and those keys never reach the
        // writer.
        if (dealerId.defined) {
          writer.writeString("dealerId", dealerId.value);
        }
        if (leadname.defined) {
          writer.writeString("leadname", leadname.value);
        }
        // Integer fields go through writeInt and String fields through writeString; a field set to
        // null still reaches the writer, carrying a null value.
        if (siteId.defined) {
          writer.writeInt("siteId", siteId.value);
        }
        if (contactNo.defined) {
          writer.writeString("contactNo", contactNo.value);
        }
        if (pincode.defined) {
          writer.writeString("pincode", pincode.value);
        }
        if (address.defined) {
          writer.writeString("address", address.value);
        }
        if (visitDate.defined) {
          writer.writeString("visitDate", visitDate.value);
        }
        if (status.defined) {
          writer.writeString("status", status.value);
        }
        if (area.defined) {
          writer.writeInt("area", area.value);
        }
        if (requirement.defined) {
          writer.writeInt("requirement", requirement.value);
        }
        if (primeId.defined) {
          writer.writeString("primeId", primeId.value);
        }
        if (amount.defined) {
          writer.writeInt("amount", amount.value);
        }
        if (prodType.defined) {
          writer.writeString("prodType", prodType.value);
        }
        if (financial_product.defined) {
          writer.writeString("financial_product", financial_product.value);
        }
        if (financialIndProp.defined) {
          writer.writeString("financialIndProp", financialIndProp.value);
        }
        if (identifiedProperty.defined) {
          writer.writeString("identifiedProperty", identifiedProperty.value);
        }
        if (incomeSource.defined) {
          writer.writeString("incomeSource", incomeSource.value);
        }
        if (stage.defined) {
          writer.writeString("stage", stage.value);
        }
        if (loanAmount.defined) {
          writer.writeInt("loanAmount", loanAmount.value);
        }
        if (cement.defined) {
          writer.writeInt("cement", cement.value);
        }
        if (totalvisit.defined) {
          writer.writeInt("totalvisit", totalvisit.value);
        }
        if (userType.defined) {
          writer.writeString("userType", userType.value);
        }
        if (emailId.defined) {
          writer.writeString("emailId", emailId.value);
        }
        if (leadType.defined) {
          writer.writeString("leadType", leadType.value);
        }
        if (ubsFlag.defined) {
          writer.writeInt("ubsFlag", ubsFlag.value);
        }
        // A list set to null is written with a null ListWriter. A non-null list, even an empty
        // one, gets a ListWriter that writes one item per element, so an empty list writes zero
        // items under the key.
        if (productVOList.defined) {
          // The anonymous ListWriter reads productVOList.value only when the writer invokes write,
          // and only after the null check above has passed.
          writer.writeList("productVOList", productVOList.value != null ? new InputFieldWriter.ListWriter() {
            @Override public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Elements are written in list order, each as a nested object through its own
              // marshaller; a null element throws NullPointerException here.
              for (ProductInput $item : productVOList.value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          } : null);
        }
        // Same null and per-item handling as productVOList, applied to BookingInput elements.
        if (bookingList.defined) {
          writer.writeList("bookingList", bookingList.value != null ? new InputFieldWriter.ListWriter() {
            @Override public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (BookingInput $item : bookingList.value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          } : null);
        }
      }
    };
  }

  /**
   * Each call returns a new Builder with every field absent.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable accumulator holding one Input per field of the outer class; it has no synchronization.
   */
  public static final class Builder {
    /**
     * Starting absent is what lets the marshaller omit every field the caller never touched.
     */
    private Input<String> responseMessage = Input.absent();

    private Input<String> dealerId = Input.absent();

    private Input<String> leadname = Input.absent();

    private Input<Integer> siteId = Input.absent();

    private Input<String> contactNo = Input.absent();

    private Input<String> pincode = Input.absent();

    private Input<String> address = Input.absent();

    private Input<String> visitDate = Input.absent();

    private Input<String> status = Input.absent();

    private Input<Integer> area = Input.absent();

    private Input<Integer> requirement = Input.absent();

    private Input<String> primeId = Input.absent();

    private Input<Integer> amount = Input.absent();

    private Input<String> prodType = Input.absent();

    private Input<String> financial_product = Input.absent();

    private Input<String> financialIndProp = Input.absent();

    private Input<String> identifiedProperty = Input.absent();

    private Input<String> incomeSource = Input.absent();

    private Input<String> stage = Input.absent();

    private Input<Integer> loanAmount = Input.absent();

    private Input<Integer> cement = Input.absent();

    private Input<Integer> totalvisit = Input.absent();

    private Input<String> userType = Input.absent();

    private Input<String> emailId = Input.absent();

    private Input<String> leadType = Input.absent();

    private Input<Integer> ubsFlag = Input.absent();

    private Input<List<ProductInput>> productVOList = Input.absent();

    private Input<List<BookingInput>> bookingList = Input.absent();

    Builder() {
    }

    /**
     * Every setter wraps its argument with Input.fromNullable, which marks the field defined even
     * for null, so passing null requests an explicit null rather than leaving the field out.
     * Calling a setter again replaces the earlier value, and each setter returns this for
     * chaining.
     */
    public Builder responseMessage(@Nullable String responseMessage) {
      this.responseMessage = Input.fromNullable(responseMessage);
      return this;
    }

    public Builder dealerId(@Nullable String dealerId) {
      this.dealerId = Input.fromNullable(dealerId);
      return this;
    }

    public Builder leadname(@Nullable String leadname) {
      this.leadname = Input.fromNullable(leadname);
      return this;
    }

    public Builder siteId(@Nullable Integer siteId) {
      this.siteId = Input.fromNullable(siteId);
      return this;
    }

    public Builder contactNo(@Nullable String contactNo) {
      this.contactNo = Input.fromNullable(contactNo);
      return this;
    }

    public Builder pincode(@Nullable String pincode) {
      this.pincode = Input.fromNullable(pincode);
      return this;
    }

    public Builder address(@Nullable String address) {
      this.address = Input.fromNullable(address);
      return this;
    }

    public Builder visitDate(@Nullable String visitDate) {
      this.visitDate = Input.fromNullable(visitDate);
      return this;
    }

    public Builder status(@Nullable String status) {
      this.status = Input.fromNullable(status);
      return this;
    }

    public Builder area(@Nullable Integer area) {
      this.area = Input.fromNullable(area);
      return this;
    }

    public Builder requirement(@Nullable Integer requirement) {
      this.requirement = Input.fromNullable(requirement);
      return this;
    }

    public Builder primeId(@Nullable String primeId) {
      this.primeId = Input.fromNullable(primeId);
      return this;
    }

    public Builder amount(@Nullable Integer amount) {
      this.amount = Input.fromNullable(amount);
      return this;
    }

    public Builder prodType(@Nullable String prodType) {
      this.prodType = Input.fromNullable(prodType);
      return this;
    }

    public Builder financial_product(@Nullable String financial_product) {
      this.financial_product = Input.fromNullable(financial_product);
      return this;
    }

    public Builder financialIndProp(@Nullable String financialIndProp) {
      this.financialIndProp = Input.fromNullable(financialIndProp);
      return this;
    }

    public Builder identifiedProperty(@Nullable String identifiedProperty) {
      this.identifiedProperty = Input.fromNullable(identifiedProperty);
      return this;
    }

    public Builder incomeSource(@Nullable String incomeSource) {
      this.incomeSource = Input.fromNullable(incomeSource);
      return this;
    }

    public Builder stage(@Nullable String stage) {
      this.stage = Input.fromNullable(stage);
      return this;
    }

    public Builder loanAmount(@Nullable Integer loanAmount) {
      this.loanAmount = Input.fromNullable(loanAmount);
      return this;
    }

    public Builder cement(@Nullable Integer cement) {
      this.cement = Input.fromNullable(cement);
      return this;
    }

    public Builder totalvisit(@Nullable Integer totalvisit) {
      this.totalvisit = Input.fromNullable(totalvisit);
      return this;
    }

    public Builder userType(@Nullable String userType) {
      this.userType = Input.fromNullable(userType);
      return this;
    }

    public Builder emailId(@Nullable String emailId) {
      this.emailId = Input.fromNullable(emailId);
      return this;
    }

    public Builder leadType(@Nullable String leadType) {
      this.leadType = Input.fromNullable(leadType);
      return this;
    }

    public Builder ubsFlag(@Nullable Integer ubsFlag) {
      this.ubsFlag = Input.fromNullable(ubsFlag);
      return this;
    }

    /**
     * Passing null here makes the marshaller write a null list; to leave the key out, don't call
     * this setter at all.
     */
    public Builder productVOList(@Nullable List<ProductInput> productVOList) {
      this.productVOList = Input.fromNullable(productVOList);
      return this;
    }

    public Builder bookingList(@Nullable List<BookingInput> bookingList) {
      this.bookingList = Input.fromNullable(bookingList);
      return this;
    }

    /**
     * Hands the builder's current Inputs over positionally. Later setter calls assign new Input
     * objects to the builder's fields, so an already built object keeps its values and the builder
     * can be reused to make variants.
     */
    public IhbleadVOinput build() {
      return new IhbleadVOinput(responseMessage, dealerId, leadname, siteId, contactNo, pincode, address, visitDate, status, area, requirement, primeId, amount, prodType, financial_product, financialIndProp, identifiedProperty, incomeSource, stage, loanAmount, cement, totalvisit, userType, emailId, leadType, ubsFlag, productVOList, bookingList);
    }
  }
}
