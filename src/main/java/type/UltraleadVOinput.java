/*
 * Describes a lead as a GraphQL input object: dealer and lead ids, a name, and a list of products.
 * Builder wraps each value in Input, and build() hands the wrappers to the package-private
 * constructor. marshaller() writes the three strings and then the product list. Each list element
 * is serialized through ProductInput's own marshaller, so each product's unset fields are left out
 * there too.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nullable;

public final class UltraleadVOinput implements InputType {
  private final Input<String> dealerId;

  private final Input<String> ultratechLeadId;

  private final Input<String> leadname;

  /**
   * Holds ProductInput values rather than raw product data, so whether each product's fields are
   * sent follows that type's rules.
   */
  private final Input<List<ProductInput>> productVOList;

  UltraleadVOinput(Input<String> dealerId, Input<String> ultratechLeadId, Input<String> leadname,
      Input<List<ProductInput>> productVOList) {
    this.dealerId = dealerId;
    this.ultratechLeadId = ultratechLeadId;
    this.leadname = leadname;
    this.productVOList = productVOList;
  }

  public @Nullable String dealerId() {
    return this.dealerId.value;
  }

  public @Nullable String ultratechLeadId() {
    return this.ultratechLeadId.value;
  }

  public @Nullable String leadname() {
    return this.leadname.value;
  }

  public @Nullable List<ProductInput> productVOList() {
    return this.productVOList.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (dealerId.defined) {
          writer.writeString("dealerId", dealerId.value);
        }
        if (ultratechLeadId.defined) {
          writer.writeString("ultratechLeadId", ultratechLeadId.value);
        }
        if (leadname.defined) {
          writer.writeString("leadname", leadname.value);
        }
        if (productVOList.defined) {
          // A null list is written as a null field. A non-null list, even an empty one, goes
          // through the ListWriter, so an empty list is sent as an empty list rather than omitted.
          writer.writeList("productVOList", productVOList.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Each element is dereferenced for its marshaller, so entries must be non-null.
              // Example: two products built with only prod_id 1 and prod_id 2 produce two list
              // items, each holding just prod_id.
              for (ProductInput $item : productVOList.value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          } : null);
        }
      }
    };
  }

  public static final class Builder {
    private Input<String> dealerId = Input.absent();

    private Input<String> ultratechLeadId = Input.absent();

    private Input<String> leadname = Input.absent();

    private Input<List<ProductInput>> productVOList = Input.absent();

    Builder() {
    }

    public Builder dealerId(@Nullable String dealerId) {
      this.dealerId = Input.fromNullable(dealerId);
      return this;
    }

    public Builder ultratechLeadId(@Nullable String ultratechLeadId) {
      this.ultratechLeadId = Input.fromNullable(ultratechLeadId);
      return this;
    }

    public Builder leadname(@Nullable String leadname) {
      this.leadname = Input.fromNullable(leadname);
      return this;
    }

    /**
     * The last call wins. Passing null marks the list as defined, and it is sent as null.
     */
    public Builder productVOList(@Nullable List<ProductInput> productVOList) {
      this.productVOList = Input.fromNullable(productVOList);
      return this;
    }

    public UltraleadVOinput build() {
      return new UltraleadVOinput(dealerId, ultratechLeadId, leadname, productVOList);
    }
  }
}
