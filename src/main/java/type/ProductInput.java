/*
 * Holds up to three product values for a GraphQL input object and serializes them through Apollo's
 * InputFieldWriter. Values enter only through Builder, which wraps each one in an Input.
 * marshaller() later writes only the fields the builder set. A field that was never set is left
 * out of the request, while one set to null is sent as an explicit null.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

public final class ProductInput implements InputType {
  private final Input<Integer> prod_id;

  private final Input<String> prod_desc;

  private final Input<Integer> quantity;

  ProductInput(Input<Integer> prod_id, Input<String> prod_desc, Input<Integer> quantity) {
    this.prod_id = prod_id;
    this.prod_desc = prod_desc;
    this.quantity = quantity;
  }

  /**
   * Returns null both when prod_id was never set and when it was set to null; only the Input's
   * defined flag tells these cases apart.
   */
  public @Nullable Integer prod_id() {
    return this.prod_id.value;
  }

  public @Nullable String prod_desc() {
    return this.prod_desc.value;
  }

  public @Nullable Integer quantity() {
    return this.quantity.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Example: builder().prod_id(5).build() writes only prod_id = 5, because prod_desc and
        // quantity stay absent and are skipped.
        if (prod_id.defined) {
          writer.writeInt("prod_id", prod_id.value);
        }
        if (prod_desc.defined) {
          writer.writeString("prod_desc", prod_desc.value);
        }
        if (quantity.defined) {
          writer.writeInt("quantity", quantity.value);
        }
      }
    };
  }

  public static final class Builder {
    private Input<Integer> prod_id = Input.absent();

    private Input<String> prod_desc = Input.absent();

    private Input<Integer> quantity = Input.absent();

    Builder() {
    }

    public Builder prod_id(@Nullable Integer prod_id) {
      this.prod_id = Input.fromNullable(prod_id);
      return this;
    }

    public Builder prod_desc(@Nullable String prod_desc) {
      this.prod_desc = Input.fromNullable(prod_desc);
      return this;
    }

    public Builder quantity(@Nullable Integer quantity) {
      this.quantity = Input.fromNullable(quantity);
      return this;
    }

    public ProductInput build() {
      return new ProductInput(prod_id, prod_desc, quantity);
    }
  }
}
