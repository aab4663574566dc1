/*
 * Carries the optional request fields for a duplicate-invoice report as a GraphQL input object. A
 * Builder starts every field absent and wraps set values with Input.fromNullable. build() passes
 * the six Inputs into the instance, and marshaller() writes each defined one as a string in
 * declaration order, skipping absent ones.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * All six fields are strings, including billingDate, so no date format is checked or converted
 * here.
 */
public final class DuplicateInvoiceReportRequestDetailsVo implements InputType {
  /**
   * An absent Input leaves the field out of the output; a defined one with a null value sends an
   * explicit null.
   */
  private final @Nullable Input<String> customerCode;

  private final @Nullable Input<String> billingDate;

  private final @Nullable Input<String> emailId;

  private final @Nullable Input<String> depotNo;

  private final @Nullable Input<String> segmentNo;

  private final @Nullable Input<String> invoiceNo;

  /**
   * Package-private. Outside the package, instances come from builder().build(), which never
   * supplies a null Input.
   */
  DuplicateInvoiceReportRequestDetailsVo(@Nullable Input<String> customerCode,
      @Nullable Input<String> billingDate, @Nullable Input<String> emailId,
      @Nullable Input<String> depotNo, @Nullable Input<String> segmentNo,
      @Nullable Input<String> invoiceNo) {
    this.customerCode = customerCode;
    this.billingDate = billingDate;
    this.emailId = emailId;
    this.depotNo = depotNo;
    this.segmentNo = segmentNo;
    this.invoiceNo = invoiceNo;
  }

  /**
   * Unwraps only the value, so an absent field and an explicit null both return null.
   */
  public @Nullable String customerCode() {
    return this.customerCode.value;
  }

  public @Nullable String billingDate() {
    return this.billingDate.value;
  }

  public @Nullable String emailId() {
    return this.emailId.value;
  }

  public @Nullable String depotNo() {
    return this.depotNo.value;
  }

  public @Nullable String segmentNo() {
    return this.segmentNo.value;
  }

  public @Nullable String invoiceNo() {
    return this.invoiceNo.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // Reads the fields at marshal time. Example: with only invoiceNo("INV1") and emailId(null)
    // set, the writer receives emailId as null and then invoiceNo as "INV1", and nothing for the
    // other four.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (DuplicateInvoiceReportRequestDetailsVo.this.customerCode.defined) {
          writer.writeString("customerCode", DuplicateInvoiceReportRequestDetailsVo.this.customerCode.value);
        }
        if (DuplicateInvoiceReportRequestDetailsVo.this.billingDate.defined) {
          writer.writeString("billingDate", DuplicateInvoiceReportRequestDetailsVo.this.billingDate.value);
        }
        if (DuplicateInvoiceReportRequestDetailsVo.this.emailId.defined) {
          writer.writeString("emailId", DuplicateInvoiceReportRequestDetailsVo.this.emailId.value);
        }
        if (DuplicateInvoiceReportRequestDetailsVo.this.depotNo.defined) {
          writer.writeString("depotNo", DuplicateInvoiceReportRequestDetailsVo.this.depotNo.value);
        }
        if (DuplicateInvoiceReportRequestDetailsVo.this.segmentNo.defined) {
          writer.writeString("segmentNo", DuplicateInvoiceReportRequestDetailsVo.this.segmentNo.value);
        }
        if (DuplicateInvoiceReportRequestDetailsVo.this.invoiceNo.defined) {
          writer.writeString("invoiceNo", DuplicateInvoiceReportRequestDetailsVo.this.invoiceNo.value);
        }
      }
    };
  }

  public static final class Builder {
    /**
     * Fields default to absent, so unset ones are left out of the request.
     */
    private @Nullable Input<String> customerCode = Input.absent();

    private @Nullable Input<String> billingDate = Input.absent();

    private @Nullable Input<String> emailId = Input.absent();

    private @Nullable Input<String> depotNo = Input.absent();

    private @Nullable Input<String> segmentNo = Input.absent();

    private @Nullable Input<String> invoiceNo = Input.absent();

    Builder() {
    }

    /**
     * Any call marks the field defined, even with null, and calling again overwrites the previous
     * value. The other setters work the same way.
     */
    public Builder customerCode(@Nullable String customerCode) {
      this.customerCode = Input.fromNullable(customerCode);
      return this;
    }

    public Builder billingDate(@Nullable String billingDate) {
      this.billingDate = Input.fromNullable(billingDate);
      return this;
    }

    public Builder emailId(@Nullable String emailId) {
      this.emailId = Input.fromNullable(emailId);
      return this;
    }

    public Builder depotNo(@Nullable String depotNo) {
      this.depotNo = Input.fromNullable(depotNo);
      return this;
    }

    public Builder segmentNo(@Nullable String segmentNo) {
      this.segmentNo = Input.fromNullable(segmentNo);
      return this;
    }

    public Builder invoiceNo(@Nullable String invoiceNo) {
      this.invoiceNo = Input.fromNullable(invoiceNo);
      return this;
    }

    /**
     * Each call builds a new instance from the current Inputs and leaves the builder usable. The
     * arguments must stay in constructor order because all six share one type.
     */
    public DuplicateInvoiceReportRequestDetailsVo build() {
      return new DuplicateInvoiceReportRequestDetailsVo(customerCode, billingDate, emailId, depotNo, segmentNo, invoiceNo);
    }
  }
}
