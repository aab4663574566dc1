/*
 * Defines one GraphQL mutation as an Apollo operation: a fixed query text with one nullable input
 * variable, a Variables holder that serializes that input, and nested response classes Data,
 * AddTFAProducts and ProductsList that mirror the selection set. A request starts from the
 * constructor or Builder and goes into Variables, whose marshaller writes the input object. A
 * response comes back through Data.Mapper, which hands the nested object to AddTFAProducts.Mapper,
 * which in turn maps each list element with ProductsList.Mapper. Each response class keeps a
 * static $responseFields array that both its Mapper and its marshaller index, so reading and
 * writing follow the same field order. Response objects are immutable and compute toString and
 * hashCode lazily, caching the results.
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

import type.UltraleadVOinput;

public final class AddTFAProductsMutation implements Mutation<AddTFAProductsMutation.Data, AddTFAProductsMutation.Data, AddTFAProductsMutation.Variables> {
  /**
   * The selection set must match the $responseFields arrays below field for field, and __typename
   * is requested at every object level because the response constructors reject a null __typename.
   * A field added here without a matching entry in the array and Mapper is never read.
   */
  public static final String OPERATION_DEFINITION = "mutation AddTFAProducts($ultratechLeads: UltraleadVOinput) {\n"
      + "  addTFAProducts(ultratechLeads: $ultratechLeads) {\n"
      + "    __typename\n"
      + "    productsList {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      prodDeliveredId\n"
      + "      leadId\n"
      + "      dealerId\n"
      + "      prodDesc\n"
      + "      productQuantity\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * No fragments are appended, so the document sent is exactly the operation definition.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared anonymous instance serves every mutation object, and its name matches the operation
   * name written in the query text.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AddTFAProducts";
    }
  };

  private final AddTFAProductsMutation.Variables variables;

  /**
   * A null input is accepted, and the variables are built once here and never replaced.
   */
  public AddTFAProductsMutation(@Nullable UltraleadVOinput ultratechLeads) {
    variables = new AddTFAProductsMutation.Variables(ultratechLeads);
  }

  @Override
  public String operationId() {
    // A constant identifier that is the same for every instance, whatever variables it carries.
    return "a5ccfd81497220b35d0cd5ad75c4178aab06788ee1e6a717cb826541cdd6496b";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public AddTFAProductsMutation.Variables variables() {
    return variables;
  }

  @Override
  public AddTFAProductsMutation.Data wrapData(AddTFAProductsMutation.Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<AddTFAProductsMutation.Data> responseFieldMapper() {
    // Each call returns a fresh mapper carrying its own chain of child mappers.
    return new AddTFAProductsMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Fields start as null, so calling build() without setting ultratechLeads yields a mutation
   * whose variable is null.
   */
  public static final class Builder {
    private @Nullable UltraleadVOinput ultratechLeads;

    Builder() {
    }

    public Builder ultratechLeads(@Nullable UltraleadVOinput ultratechLeads) {
      this.ultratechLeads = ultratechLeads;
      return this;
    }

    public AddTFAProductsMutation build() {
      return new AddTFAProductsMutation(ultratechLeads);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * The map is transient and insertion-ordered, and it holds the same input reference as the
     * field below.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nullable UltraleadVOinput ultratechLeads;

    Variables(@Nullable UltraleadVOinput ultratechLeads) {
      this.ultratechLeads = ultratechLeads;
      // The key is stored even when the value is null, so valueMap() always contains the
      // "ultratechLeads" entry.
      this.valueMap.put("ultratechLeads", ultratechLeads);
    }

    public @Nullable UltraleadVOinput ultratechLeads() {
      return ultratechLeads;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view; attempts to modify it throw UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // A null input is written as an explicit null object rather than being omitted; a
          // non-null input delegates to the input type's own marshaller.
          writer.writeObject("ultratechLeads", ultratechLeads != null ? ultratechLeads.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single field carries an argument map that binds ultratechLeads to the variable of the
     * same name ({kind: Variable, variableName: ultratechLeads}), so the value is taken from
     * Variables at request time; the true flag marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("addTFAProducts", "addTFAProducts", new UnmodifiableMapBuilder<String, Object>(1)
        .put("ultratechLeads", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "ultratechLeads")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable AddTFAProducts addTFAProducts;

    /**
     * The cache fields are volatile so other threads see the stored values; two threads racing
     * here compute equal values, so a duplicate write does no harm.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is used because a computed hash may legitimately be 0, which the int field
     * alone could not tell apart from "not yet computed".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable AddTFAProducts addTFAProducts) {
      this.addTFAProducts = addTFAProducts;
    }

    public @Nullable AddTFAProducts addTFAProducts() {
      return addTFAProducts;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as a null object, so a round trip keeps the absence of
          // addTFAProducts.
          writer.writeObject($responseFields[0], addTFAProducts != null ? addTFAProducts.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "addTFAProducts=" + addTFAProducts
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
        return ((this.addTFAProducts == null) ? (that.addTFAProducts == null) : this.addTFAProducts.equals(that.addTFAProducts));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null child, h = 1 * 1000003 ^ 0 = 1000003; otherwise the child's hash is XORed into
      // 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (addTFAProducts == null) ? 0 : addTFAProducts.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper is created per Data.Mapper and reused on every map call.
       */
      final AddTFAProducts.Mapper addTFAProductsFieldMapper = new AddTFAProducts.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader positioned on the addTFAProducts object is passed straight to the
        // child mapper.
        final AddTFAProducts addTFAProducts = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddTFAProducts>() {
          @Override
          public AddTFAProducts read(ResponseReader reader) {
            return addTFAProductsFieldMapper.map(reader);
          }
        });
        return new Data(addTFAProducts);
      }
    }
  }

  public static class AddTFAProducts {
    /**
     * Index 0 (__typename) is declared non-nullable and index 1 (productsList) nullable; the
     * marshaller and Mapper address fields by these indices.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("productsList", "productsList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable List<ProductsList> productsList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AddTFAProducts(@Nonnull String __typename, @Nullable List<ProductsList> productsList) {
      // A response that lacks __typename fails at this point with a NullPointerException carrying
      // the given message.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.productsList = productsList;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable List<ProductsList> productsList() {
      return this.productsList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each element is cast to ProductsList, so the list may hold only that type; any other
          // element type throws ClassCastException.
          writer.writeList($responseFields[1], productsList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((ProductsList) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AddTFAProducts{"
          + "__typename=" + __typename + ", "
          + "productsList=" + productsList
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddTFAProducts) {
        AddTFAProducts that = (AddTFAProducts) o;
        // __typename is compared directly because the constructor guarantees it is non-null, while
        // productsList is compared null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.productsList == null) ? (that.productsList == null) : this.productsList.equals(that.productsList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field step multiplies by 1000003 and then XORs in the field's hash, so field order
        // affects the result.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (productsList == null) ? 0 : productsList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddTFAProducts> {
      /**
       * A single ProductsList mapper is shared by every element of every list this mapper reads.
       */
      final ProductsList.Mapper productsListFieldMapper = new ProductsList.Mapper();

      @Override
      public AddTFAProducts map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list item is read as an object and mapped by the shared child mapper, and the
        // resulting list keeps the response order.
        final List<ProductsList> productsList = reader.readList($responseFields[1], new ResponseReader.ListReader<ProductsList>() {
          @Override
          public ProductsList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ProductsList>() {
              @Override
              public ProductsList read(ResponseReader reader) {
                return productsListFieldMapper.map(reader);
              }
            });
          }
        });
        return new AddTFAProducts(__typename, productsList);
      }
    }
  }

  public static class ProductsList {
    /**
     * Seven fields, indexed 0 to 6 in the same order that marshal, map and the constructor use;
     * prodDeliveredId is the only Int, and productQuantity is read as a String.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("prodDeliveredId", "prodDeliveredId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("leadId", "leadId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dealerId", "dealerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("prodDesc", "prodDesc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productQuantity", "productQuantity", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    final @Nullable Integer prodDeliveredId;

    final @Nullable String leadId;

    final @Nullable String dealerId;

    final @Nullable String prodDesc;

    final @Nullable String productQuantity;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public ProductsList(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable Integer prodDeliveredId, @Nullable String leadId, @Nullable String dealerId,
        @Nullable String prodDesc, @Nullable String productQuantity) {
      // Only __typename is enforced; each of the other six fields may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.prodDeliveredId = prodDeliveredId;
      this.leadId = leadId;
      this.dealerId = dealerId;
      this.prodDesc = prodDesc;
      this.productQuantity = productQuantity;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable Integer prodDeliveredId() {
      return this.prodDeliveredId;
    }

    public @Nullable String leadId() {
      return this.leadId;
    }

    public @Nullable String dealerId() {
      return this.dealerId;
    }

    public @Nullable String prodDesc() {
      return this.prodDesc;
    }

    public @Nullable String productQuantity() {
      return this.productQuantity;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          // The Integer is passed as is, so a null prodDeliveredId is written as null rather than
          // being unboxed.
          writer.writeInt($responseFields[2], prodDeliveredId);
          writer.writeString($responseFields[3], leadId);
          writer.writeString($responseFields[4], dealerId);
          writer.writeString($responseFields[5], prodDesc);
          writer.writeString($responseFields[6], productQuantity);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ProductsList{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "prodDeliveredId=" + prodDeliveredId + ", "
          + "leadId=" + leadId + ", "
          + "dealerId=" + dealerId + ", "
          + "prodDesc=" + prodDesc + ", "
          + "productQuantity=" + productQuantity
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ProductsList) {
        ProductsList that = (ProductsList) o;
        // Each nullable field is compared null-safely, so two nulls count as equal and a null
        // never equals a value.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.prodDeliveredId == null) ? (that.prodDeliveredId == null) : this.prodDeliveredId.equals(that.prodDeliveredId))
         && ((this.leadId == null) ? (that.leadId == null) : this.leadId.equals(that.leadId))
         && ((this.dealerId == null) ? (that.dealerId == null) : this.dealerId.equals(that.dealerId))
         && ((this.prodDesc == null) ? (that.prodDesc == null) : this.prodDesc.equals(that.prodDesc))
         && ((this.productQuantity == null) ? (that.productQuantity == null) : this.productQuantity.equals(that.productQuantity));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With every nullable field null, h runs through seven multiply steps, with __typename's
        // hash XORed in once and 0 XORed in for the other six.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (prodDeliveredId == null) ? 0 : prodDeliveredId.hashCode();
        h *= 1000003;
        h ^= (leadId == null) ? 0 : leadId.hashCode();
        h *= 1000003;
        h ^= (dealerId == null) ? 0 : dealerId.hashCode();
        h *= 1000003;
        h ^= (prodDesc == null) ? 0 : prodDesc.hashCode();
        h *= 1000003;
        h ^= (productQuantity == null) ? 0 : productQuantity.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ProductsList> {
      @Override
      public ProductsList map(ResponseReader reader) {
        // Fields are read in array-index order, which matches the marshaller's write order.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final Integer prodDeliveredId = reader.readInt($responseFields[2]);
        final String leadId = reader.readString($responseFields[3]);
        final String dealerId = reader.readString($responseFields[4]);
        final String prodDesc = reader.readString($responseFields[5]);
        final String productQuantity = reader.readString($responseFields[6]);
        // The constructor's positional argument order must match the read order above, because
        // five of the parameters share the String type and a swap would still compile.
        return new ProductsList(__typename, responseMessage, prodDeliveredId, leadId, dealerId, prodDesc, productQuantity);
      }
    }
  }
}
