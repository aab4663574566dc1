/*
 * Holds up to eleven optional GraphQL input values and writes them out through Apollo's input
 * marshalling API. Callers set values on the nested Builder, and build() copies its Input wrappers
 * into an immutable instance. The marshaller then emits only the fields whose wrapper is defined.
 * A value can be in one of three states: absent, which is left out of the request; explicitly
 * null, which is sent as null; or set, which is sent as the value. That distinction is only
 * visible in marshal(). The getters cannot tell absent from null.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * All fields are final and the constructor is package-private, so builder() is the only way other
 * packages can create an instance.
 */
public final class FeedbackDetailVOInput implements InputType {
  /**
   * Each field is an Apollo Input: defined is false when the value was never set, and true when it
   * was set, even to null.
   */
  private final Input<String> responseMessage;

  private final Input<Integer> feedbackId;

  private final Input<String> orderIdSAP;

  private final Input<Integer> rating;

  private final Input<String> feedbackOption;

  private final Input<String> feedbackComment;

  private final Input<Integer> feedbackOptionId;

  private final Input<String> diNo;

  private final Input<String> sapCode;

  private final Input<String> invoiceNumber;

  private final Input<String> dispatchSource;

  /**
   * Stores the wrappers as given, with no checks. Builder.build() is the caller that passes the
   * Builder's current wrappers.
   */
  FeedbackDetailVOInput(Input<String> responseMessage, Input<Integer> feedbackId,
      Input<String> orderIdSAP, Input<Integer> rating, Input<String> feedbackOption,
      Input<String> feedbackComment, Input<Integer> feedbackOptionId, Input<String> diNo,
      Input<String> sapCode, Input<String> invoiceNumber, Input<String> dispatchSource) {
    this.responseMessage = responseMessage;
    this.feedbackId = feedbackId;
    this.orderIdSAP = orderIdSAP;
    this.rating = rating;
    this.feedbackOption = feedbackOption;
    this.feedbackComment = feedbackComment;
    this.feedbackOptionId = feedbackOptionId;
    this.diNo = diNo;
    this.sapCode = sapCode;
    this.invoiceNumber = invoiceNumber;
    this.dispatchSource = dispatchSource;
  }

  /**
   * Returns null both when the field is absent and when it was explicitly set to null; use the
   * marshaller if the difference matters.
   */
  public @Nullable String responseMessage() {
    return this.responseMessage.value;
  }

  public @Nullable Integer feedbackId() {
    return this.feedbackId.value;
  }

  public @Nullable String orderIdSAP() {
    return this.orderIdSAP.value;
  }

  public @Nullable Integer rating() {
    return this.rating.value;
  }

  public @Nullable String feedbackOption() {
    return this.feedbackOption.value;
  }

  public @Nullable String feedbackComment() {
    return this.feedbackComment.value;
  }

  public @Nullable Integer feedbackOptionId() {
    return this.feedbackOptionId.value;
  }

  public @Nullable String diNo() {
    return this.diNo.value;
  }

  public @Nullable String sapCode() {
    return this.sapCode.value;
  }

  public @Nullable String invoiceNumber() {
    return this.invoiceNumber.value;
  }

  public @Nullable String dispatchSource() {
    return this.dispatchSource.value;
  }

  /**
   * Every field of a fresh Builder starts absent, so a bare builder().build() marshals nothing at
   * all.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // The anonymous marshaller reads the outer instance's fields only when marshal() runs. Because
    // those fields are final, every call produces the same output.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Fields are written in declaration order, and each one is guarded by defined. For
        // example, builder().rating(4).feedbackComment(null).build() writes "rating" as 4 and
        // "feedbackComment" as null, and nothing else.
        if (FeedbackDetailVOInput.this.responseMessage.defined) {
          writer.writeString("responseMessage", FeedbackDetailVOInput.this.responseMessage.value);
        }
        if (FeedbackDetailVOInput.this.feedbackId.defined) {
          // The Integer goes to the writer as-is, so an explicitly null feedbackId reaches
          // writeInt as null rather than 0.
          writer.writeInt("feedbackId", FeedbackDetailVOInput.this.feedbackId.value);
        }
        if (FeedbackDetailVOInput.this.orderIdSAP.defined) {
          writer.writeString("orderIdSAP", FeedbackDetailVOInput.this.orderIdSAP.value);
        }
        if (FeedbackDetailVOInput.this.rating.defined) {
          writer.writeInt("rating", FeedbackDetailVOInput.this.rating.value);
        }
        if (FeedbackDetailVOInput.this.feedbackOption.defined) {
          writer.writeString("feedbackOption", FeedbackDetailVOInput.this.feedbackOption.value);
        }
        if (FeedbackDetailVOInput.this.feedbackComment.defined) {
          writer.writeString("feedbackComment", FeedbackDetailVOInput.this.feedbackComment.value);
        }
        if (FeedbackDetailVOInput.this.feedbackOptionId.defined) {
          writer.writeInt("feedbackOptionId", FeedbackDetailVOInput.this.feedbackOptionId.value);
        }
        if (FeedbackDetailVOInput.this.diNo.defined) {
          writer.writeString("diNo", FeedbackDetailVOInput.this.diNo.value);
        }
        if (FeedbackDetailVOInput.this.sapCode.defined) {
          writer.writeString("sapCode", FeedbackDetailVOInput.this.sapCode.value);
        }
        if (FeedbackDetailVOInput.this.invoiceNumber.defined) {
          writer.writeString("invoiceNumber", FeedbackDetailVOInput.this.invoiceNumber.value);
        }
        if (FeedbackDetailVOInput.this.dispatchSource.defined) {
          // The key strings must match the GraphQL input field names exactly. Renaming a Java
          // field does not change what is sent.
          writer.writeString("dispatchSource", FeedbackDetailVOInput.this.dispatchSource.value);
        }
      }
    };
  }

  /**
   * A mutable, chainable collector. Each setter replaces the previous wrapper, so the last call
   * for a field wins.
   */
  public static final class Builder {
    /**
     * Starting at absent, rather than null, is what keeps unset fields out of the request and
     * avoids a NullPointerException on .defined in marshal().
     */
    private Input<String> responseMessage = Input.absent();

    private Input<Integer> feedbackId = Input.absent();

    private Input<String> orderIdSAP = Input.absent();

    private Input<Integer> rating = Input.absent();

    private Input<String> feedbackOption = Input.absent();

    private Input<String> feedbackComment = Input.absent();

    private Input<Integer> feedbackOptionId = Input.absent();

    private Input<String> diNo = Input.absent();

    private Input<String> sapCode = Input.absent();

    private Input<String> invoiceNumber = Input.absent();

    private Input<String> dispatchSource = Input.absent();

    Builder() {
    }

    public Builder responseMessage(@Nullable String responseMessage) {
      // fromNullable marks the field defined even when the argument is null, so calling a setter
      // with null sends an explicit null instead of omitting the field.
      this.responseMessage = Input.fromNullable(responseMessage);
      return this;
    }

    public Builder feedbackId(@Nullable Integer feedbackId) {
      this.feedbackId = Input.fromNullable(feedbackId);
      return this;
    }

    public Builder orderIdSAP(@Nullable String orderIdSAP) {
      this.orderIdSAP = Input.fromNullable(orderIdSAP);
      return this;
    }

    public Builder rating(@Nullable Integer rating) {
      this.rating = Input.fromNullable(rating);
      return this;
    }

    public Builder feedbackOption(@Nullable String feedbackOption) {
      this.feedbackOption = Input.fromNullable(feedbackOption);
      return this;
    }

    public Builder feedbackComment(@Nullable String feedbackComment) {
      this.feedbackComment = Input.fromNullable(feedbackComment);
      return this;
    }

    public Builder feedbackOptionId(@Nullable Integer feedbackOptionId) {
      this.feedbackOptionId = Input.fromNullable(feedbackOptionId);
      return this;
    }

    public Builder diNo(@Nullable String diNo) {
      this.diNo = Input.fromNullable(diNo);
      return this;
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = Input.fromNullable(sapCode);
      return this;
    }

    public Builder invoiceNumber(@Nullable String invoiceNumber) {
      this.invoiceNumber = Input.fromNullable(invoiceNumber);
      return this;
    }

    public Builder dispatchSource(@Nullable String dispatchSource) {
      this.dispatchSource = Input.fromNullable(dispatchSource);
      return this;
    }

    /**
     * The Builder stays usable after build(). Later setter calls replace its wrappers without
     * affecting instances already built.
     */
    public FeedbackDetailVOInput build() {
      return new FeedbackDetailVOInput(responseMessage, feedbackId, orderIdSAP, rating, feedbackOption, feedbackComment, feedbackOptionId, diNo, sapCode, invoiceNumber, dispatchSource);
    }
  }
}
