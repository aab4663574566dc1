/*
 * Defines a GraphQL mutation for the Apollo client that sends one optional IhbleadVOinput variable
 * named ihbleads and receives an object holding a list of product records. A caller creates it
 * with the constructor or the Builder, and the Variables class stores the input both as a typed
 * field and as a name-to-value map, then marshals it for sending. Responses are parsed top down:
 * Data.Mapper hands the nested object to AddIHBProducts.Mapper, which hands each list item to
 * ProductsList.Mapper. Each reader and writer uses its class's $responseFields array by index. The
 * response classes are immutable and cache their toString and hashCode results after the first
 * call.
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

import type.IhbleadVOinput;

public final class AddIHBProductsMutation implements Mutation<AddIHBProductsMutation.Data, AddIHBProductsMutation.Data, AddIHBProductsMutation.Variables> {
  /**
   * The selection set here must match the $responseFields arrays below, because the mappers read
   * fields by these names. Each object level asks for __typename, which is why both nested
   * response classes require a non-null __typename.
   */
  public static final String OPERATION_DEFINITION = "mutation AddIHBProducts($ihbleads: IhbleadVOinput) {\n"
      + "  addIHBProducts(ihbleads: $ihbleads) {\n"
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
   * Only an alias for OPERATION_DEFINITION, and it is what queryDocument() returns.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance whose name matches the operation name declared in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AddIHBProducts";
    }
  };

  private final AddIHBProductsMutation.Variables variables;

  /**
   * A null input is accepted; Variables then stores a null entry under "ihbleads" and the
   * marshaller writes an explicit null.
   */
  public AddIHBProductsMutation(@Nullable IhbleadVOinput ihbleads) {
    variables = new AddIHBProductsMutation.Variables(ihbleads);
  }

  @Override
  public AddIHBProductsMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AddIHBProductsMutation.Data> responseFieldMapper() {
    // Returns a new mapper on each call; that mapper creates its child mapper once and reuses it
    // for the nested object.
    return new AddIHBProductsMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // Returns a fixed constant that is not derived from OPERATION_DEFINITION at runtime, so
    // editing the document text leaves this value unchanged.
    return "0b2d1ddd18c1c04a347bf45b594e53528d9d17dc35fcce739f7f3465dfcb1565";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    // The mutation's data type and wrapped type are both Data, so the value is passed through
    // unchanged.
    return data;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps keys in insertion order, and transient leaves the map out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nullable
    private final IhbleadVOinput ihbleads;

    Variables(@Nullable IhbleadVOinput ihbleads) {
      this.ihbleads = ihbleads;
      // LinkedHashMap accepts null values, so the "ihbleads" key is present even when no input was
      // given.
      this.valueMap.put("ihbleads", ihbleads);
    }

    @Nullable
    public IhbleadVOinput ihbleads() {
      return ihbleads;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Hands out a read-only view, so callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // When the input exists, its own marshaller writes its nested fields; otherwise null is
          // written under the same key.
          writer.writeObject("ihbleads", ihbleads != null ? ihbleads.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Holds one nullable field whose argument map marks ihbleads as a reference to the $ihbleads
     * variable rather than a literal value. The index 0 entry is used by both the marshaller and
     * the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("addIHBProducts", "addIHBProducts", new UnmodifiableMapBuilder<String, Object>(1)
        .put("ihbleads", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "ihbleads")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final AddIHBProducts addIHBProducts;

    /**
     * The three volatile fields are lazy caches for toString and hashCode. If two threads race,
     * both compute the same value from the final fields, so the result does not change.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable AddIHBProducts addIHBProducts) {
      this.addIHBProducts = addIHBProducts;
    }

    @Nullable
    public AddIHBProducts addIHBProducts() {
      return this.addIHBProducts;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing nested object is written as null instead of calling its marshaller.
          writer.writeObject($responseFields[0], addIHBProducts != null ? addIHBProducts.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The cached string stays correct because every field it is built from is final.
      if ($toString == null) {
        $toString = "Data{"
          + "addIHBProducts=" + addIHBProducts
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
        return (this.addIHBProducts == null) ? (that.addIHBProducts == null) : this.addIHBProducts.equals(that.addIHBProducts);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For example, when addIHBProducts is null, h becomes 1 * 1000003 ^ 0 = 1000003, and later
      // calls return that cached value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (addIHBProducts == null) ? 0 : addIHBProducts.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final AddIHBProducts.Mapper addIHBProductsFieldMapper = new AddIHBProducts.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Delegates the nested object to the mapper field, which is created once per Data.Mapper.
        final AddIHBProducts addIHBProducts = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddIHBProducts>() {
          @Override
          public AddIHBProducts read(ResponseReader reader) {
            return addIHBProductsFieldMapper.map(reader);
          }
        });
        return new Data(addIHBProducts);
      }
    }
  }

  public static class AddIHBProducts {
    /**
     * The index order (0 is __typename, 1 is productsList) is shared by the marshaller and the
     * Mapper. Only productsList is marked nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("productsList", "productsList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final List<ProductsList> productsList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AddIHBProducts(@Nonnull String __typename, @Nullable List<ProductsList> productsList) {
      // Rejects a null __typename using the given message, so equals and hashCode can call methods
      // on it without a null check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.productsList = productsList;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<ProductsList> productsList() {
      return this.productsList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each list element is cast to ProductsList, so the list must hold only that type.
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
        $toString = "AddIHBProducts{"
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
      if (o instanceof AddIHBProducts) {
        AddIHBProducts that = (AddIHBProducts) o;
        // __typename is compared directly because the constructor guarantees it is non-null, while
        // productsList gets a null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.productsList == null) ? (that.productsList == null) : this.productsList.equals(that.productsList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field multiplies the running value by 1000003 and then XORs in its hash. A null
        // productsList adds 0, so the order and null handling must stay in step with equals.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (productsList == null) ? 0 : productsList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddIHBProducts> {
      final ProductsList.Mapper productsListFieldMapper = new ProductsList.Mapper();

      @Override
      public AddIHBProducts map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the list item by item, parsing each element as an object through the single shared
        // productsListFieldMapper.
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
        // The constructor enforces a non-null __typename, so a response without it fails here.
        return new AddIHBProducts(__typename, productsList);
      }
    }
  }

  public static class ProductsList {
    /**
     * Seven fields at indexes 0 to 6 that the marshaller and Mapper both use by position.
     * prodDeliveredId and leadId are read as ints, while productQuantity is read as a string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("prodDeliveredId", "prodDeliveredId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("leadId", "leadId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dealerId", "dealerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("prodDesc", "prodDesc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("productQuantity", "productQuantity", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    /**
     * The boxed Integer lets an absent value stay null instead of defaulting to 0.
     */
    @Nullable
    final Integer prodDeliveredId;

    @Nullable
    final Integer leadId;

    @Nullable
    final String dealerId;

    @Nullable
    final String prodDesc;

    @Nullable
    final String productQuantity;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public ProductsList(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable Integer prodDeliveredId, @Nullable Integer leadId, @Nullable String dealerId,
        @Nullable String prodDesc, @Nullable String productQuantity) {
      // Only __typename is checked; every other field may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.prodDeliveredId = prodDeliveredId;
      this.leadId = leadId;
      this.dealerId = dealerId;
      this.prodDesc = prodDesc;
      this.productQuantity = productQuantity;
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
    public Integer prodDeliveredId() {
      return this.prodDeliveredId;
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
    public String prodDesc() {
      return this.prodDesc;
    }

    @Nullable
    public String productQuantity() {
      return this.productQuantity;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          // Both integer fields go through writeInt with the boxed value, so nulls are passed
          // along as they are.
          writer.writeInt($responseFields[2], prodDeliveredId);
          writer.writeInt($responseFields[3], leadId);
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
        // Each of the six nullable fields counts as equal when both sides are null or when equals
        // holds.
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
      // The same multiply-then-XOR chain runs across all seven fields in declaration order, and
      // each null field adds 0. For example, when every nullable field is null, each step after
      // __typename just multiplies by 1000003.
      if (!$hashCodeMemoized) {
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
        // The reads follow the index order of $responseFields and feed the constructor arguments
        // in that same order.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final Integer prodDeliveredId = reader.readInt($responseFields[2]);
        final Integer leadId = reader.readInt($responseFields[3]);
        final String dealerId = reader.readString($responseFields[4]);
        final String prodDesc = reader.readString($responseFields[5]);
        final String productQuantity = reader.readString($responseFields[6]);
        return new ProductsList(__typename, responseMessage, prodDeliveredId, leadId, dealerId, prodDesc, productQuantity);
      }
    }
  }

  /**
   * Gathers the single optional input before building; ihbleads starts as null if the setter is
   * never called.
   */
  public static final class Builder {
    @Nullable
    private IhbleadVOinput ihbleads;

    /**
     * Package-private, so code outside this package gets a Builder through
     * AddIHBProductsMutation.builder().
     */
    Builder() {
    }

    /**
     * Returns the same builder so calls can be chained, and a later call replaces the earlier
     * value.
     */
    public Builder ihbleads(@Nullable IhbleadVOinput ihbleads) {
      this.ihbleads = ihbleads;
      return this;
    }

    /**
     * Each call creates a new mutation from the current input, so one builder can produce several
     * instances.
     */
    public AddIHBProductsMutation build() {
      return new AddIHBProductsMutation(ihbleads);
    }
  }
}
