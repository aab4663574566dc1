/*
 * Describes one GraphQL query, GetRetailersOffline, that takes an optional string variable
 * sapCode, together with the immutable types its response is read into, for the Apollo runtime. A
 * caller makes the query through the constructor or the Builder, which wrap the variable in
 * Variables. The client sends queryDocument() with the output of the Variables marshaller and uses
 * responseFieldMapper() to turn the reply into Data. Data holds a nullable GetRetailersOffline,
 * which holds a nullable list of RetailerList. Each response type lists its fields in a static
 * $responseFields array, and its Mapper and marshaller use that array by index, so array order,
 * the mapper reads and the marshaller writes must stay in step with the query text.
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

public final class GetRetailersOfflineQuery implements Query<GetRetailersOfflineQuery.Data, GetRetailersOfflineQuery.Data, GetRetailersOfflineQuery.Variables> {
  /**
   * The selection sets here mirror the $responseFields arrays of GetRetailersOffline and
   * RetailerList field for field. The Mappers read only the fields listed in those arrays, so a
   * field added to this text also needs an array entry, a read in the Mapper and a write in the
   * marshaller.
   */
  public static final String OPERATION_DEFINITION = "query GetRetailersOffline($sapCode: String) {\n"
      + "  getRetailersOffline(sapCode: $sapCode) {\n"
      + "    __typename\n"
      + "    responseMessage\n"
      + "    customerCode\n"
      + "    shipToCode\n"
      + "    retailerList {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      fullName\n"
      + "      photoSnap\n"
      + "      sapCode\n"
      + "      clpId\n"
      + "      city\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * queryDocument() returns this constant, so the full text of the operation is what gets sent.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared instance serves every query object, and its name matches the operation name
   * written in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetRetailersOffline";
    }
  };

  private final GetRetailersOfflineQuery.Variables variables;

  /**
   * A null sapCode is accepted. It is still stored under the "sapCode" key in the variable map,
   * with a null value.
   */
  public GetRetailersOfflineQuery(@Nullable String sapCode) {
    variables = new GetRetailersOfflineQuery.Variables(sapCode);
  }

  /**
   * Returns one fixed identifier string for every instance, whatever the variables hold.
   */
  @Override
  public String operationId() {
    return "abb699768e8f6071748b70debad00180462df065cc06eb95b69a18dd7f41513e";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetRetailersOfflineQuery.Variables variables() {
    return variables;
  }

  /**
   * Each call creates a new Data.Mapper, and the nested mappers it owns come with it.
   */
  @Override
  public ResponseFieldMapper<GetRetailersOfflineQuery.Data> responseFieldMapper() {
    return new GetRetailersOfflineQuery.Data.Mapper();
  }

  /**
   * Data is both the raw and the wrapped data type for this query, so no conversion happens here.
   */
  @Override
  public GetRetailersOfflineQuery.Data wrapData(GetRetailersOfflineQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the variable before construction. If sapCode(...) is never called, build() passes
   * null, and each build() call returns a new query object.
   */
  public static final class Builder {
    @Nullable
    private String sapCode;

    Builder() {
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public GetRetailersOfflineQuery build() {
      return new GetRetailersOfflineQuery(sapCode);
    }
  }

  /**
   * Holds the single variable in two forms: as a field for the accessor and marshaller, and in an
   * insertion-ordered map for valueMap(). The map is transient, so it is left out of Java
   * serialization.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String sapCode;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String sapCode) {
      this.sapCode = sapCode;
      // The key matches $sapCode in the query text and the variableName that Data.$responseFields
      // uses to refer to it.
      this.valueMap.put("sapCode", sapCode);
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view. The backing map is filled only in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The value is written unchanged, so a null sapCode reaches the writer as null.
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single root field takes one argument, sapCode, given as a variable reference (kind
     * "Variable", variableName "sapCode") rather than a literal. Its value therefore comes from
     * the query's variables. The true flag marks the field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getRetailersOffline", "getRetailersOffline", new UnmodifiableMapBuilder<String, Object>(1)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final GetRetailersOffline getRetailersOffline;

    /**
     * The caches for toString and hashCode start empty and are filled on first use. Because the
     * fields are volatile, other threads see a finished value; a race only computes the same
     * result twice.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetRetailersOffline getRetailersOffline) {
      this.getRetailersOffline = getRetailersOffline;
    }

    @Nullable
    public GetRetailersOffline getRetailersOffline() {
      return this.getRetailersOffline;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as null rather than calling marshaller() on it.
          writer.writeObject($responseFields[0], getRetailersOffline != null ? getRetailersOffline.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The text is built on the first call and reused after that.
      if ($toString == null) {
        $toString = "Data{"
          + "getRetailersOffline=" + getRetailersOffline
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetRetailersOfflineQuery.Data) {
        GetRetailersOfflineQuery.Data that = (GetRetailersOfflineQuery.Data) o;
        // Two instances are equal when both children are null or when the children are equal.
        return ((this.getRetailersOffline == null) ? (that.getRetailersOffline == null) : this.getRetailersOffline.equals(that.getRetailersOffline));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash starts at 1, is multiplied by 1000003, and then is XORed with the child's hash.
      // With a null child the result is 1 * 1000003 ^ 0 = 1000003. A separate flag records whether
      // the hash is cached, so a hash that happens to be 0 is still cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getRetailersOffline == null) ? 0 : getRetailersOffline.hashCode();
        // The value is stored before the flag. A thread that sees the flag set through the
        // volatile write also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one nested mapper and reuses it each time map() is called.
     */
    public static final class Mapper implements ResponseFieldMapper<GetRetailersOfflineQuery.Data> {
      final GetRetailersOffline.Mapper getRetailersOfflineFieldMapper = new GetRetailersOffline.Mapper();

      @Override
      public GetRetailersOfflineQuery.Data map(ResponseReader reader) {
        // The nested ObjectReader hands the object's own reader to the shared GetRetailersOffline
        // mapper, which returns a fully built child.
        final GetRetailersOffline getRetailersOffline = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetRetailersOffline>() {
          @Override
          public GetRetailersOffline read(ResponseReader reader) {
            return getRetailersOfflineFieldMapper.map(reader);
          }
        });
        return new GetRetailersOfflineQuery.Data(getRetailersOffline);
      }
    }
  }

  /**
   * Holds the object returned under getRetailersOffline: four strings and a list of RetailerList
   * entries.
   */
  public static class GetRetailersOffline {
    /**
     * Indices 0 to 4 are used in this order by both Mapper.map and marshaller(). Only __typename
     * is declared non-nullable (false); the others pass true.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customerCode", "customerCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shipToCode", "shipToCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("retailerList", "retailerList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    @Nullable
    final String customerCode;

    @Nullable
    final String shipToCode;

    @Nullable
    final List<RetailerList> retailerList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetRetailersOffline(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String customerCode, @Nullable String shipToCode,
        @Nullable List<RetailerList> retailerList) {
      // A null __typename is rejected here, so equals and hashCode can use it without a null
      // check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.customerCode = customerCode;
      this.shipToCode = shipToCode;
      this.retailerList = retailerList;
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
    public String customerCode() {
      return this.customerCode;
    }

    @Nullable
    public String shipToCode() {
      return this.shipToCode;
    }

    @Nullable
    public List<RetailerList> retailerList() {
      return this.retailerList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], customerCode);
          writer.writeString($responseFields[3], shipToCode);
          // Each list element is cast to RetailerList and written through its own marshaller, so
          // the list may only hold RetailerList instances.
          writer.writeList($responseFields[4], retailerList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((RetailerList) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetRetailersOffline{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "customerCode=" + customerCode + ", "
          + "shipToCode=" + shipToCode + ", "
          + "retailerList=" + retailerList
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetRetailersOffline) {
        GetRetailersOffline that = (GetRetailersOffline) o;
        // __typename is compared directly because the constructor guarantees it is non-null. Every
        // other field uses a null-safe comparison.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.customerCode == null) ? (that.customerCode == null) : this.customerCode.equals(that.customerCode))
         && ((this.shipToCode == null) ? (that.shipToCode == null) : this.shipToCode.equals(that.shipToCode))
         && ((this.retailerList == null) ? (that.retailerList == null) : this.retailerList.equals(that.retailerList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field folds in as h = h * 1000003 ^ fieldHash, with a null field adding 0. Because
      // the multiply comes first, swapping two field values usually changes the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (customerCode == null) ? 0 : customerCode.hashCode();
        h *= 1000003;
        h ^= (shipToCode == null) ? 0 : shipToCode.hashCode();
        h *= 1000003;
        h ^= (retailerList == null) ? 0 : retailerList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetRetailersOffline> {
      /**
       * This RetailerList mapper is created once per GetRetailersOffline.Mapper and shared by
       * every list element it reads.
       */
      final RetailerList.Mapper retailerListFieldMapper = new RetailerList.Mapper();

      @Override
      public GetRetailersOffline map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String customerCode = reader.readString($responseFields[2]);
        final String shipToCode = reader.readString($responseFields[3]);
        // The list reader is called once per element. Each element is read as an object and mapped
        // by the shared retailerListFieldMapper, in the order the elements come.
        final List<RetailerList> retailerList = reader.readList($responseFields[4], new ResponseReader.ListReader<RetailerList>() {
          @Override
          public RetailerList read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<RetailerList>() {
              @Override
              public RetailerList read(ResponseReader reader) {
                return retailerListFieldMapper.map(reader);
              }
            });
          }
        });
        // If the response has no __typename, this constructor throws instead of returning a
        // partial object.
        return new GetRetailersOffline(__typename, responseMessage, customerCode, shipToCode, retailerList);
      }
    }
  }

  /**
   * One entry of retailerList: seven string fields, of which only __typename is required.
   */
  public static class RetailerList {
    /**
     * Indices 0 to 6 here must match the read order in Mapper.map and the write order in
     * marshaller().
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullName", "fullName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("photoSnap", "photoSnap", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sapCode", "sapCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("clpId", "clpId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("city", "city", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    @Nullable
    final String fullName;

    @Nullable
    final String photoSnap;

    @Nullable
    final String sapCode;

    @Nullable
    final String clpId;

    @Nullable
    final String city;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public RetailerList(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable String fullName, @Nullable String photoSnap, @Nullable String sapCode,
        @Nullable String clpId, @Nullable String city) {
      // Like GetRetailersOffline, this rejects a null __typename so that equals and hashCode can
      // dereference it.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.fullName = fullName;
      this.photoSnap = photoSnap;
      this.sapCode = sapCode;
      this.clpId = clpId;
      this.city = city;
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
    public String fullName() {
      return this.fullName;
    }

    @Nullable
    public String photoSnap() {
      return this.photoSnap;
    }

    @Nullable
    public String sapCode() {
      return this.sapCode;
    }

    @Nullable
    public String clpId() {
      return this.clpId;
    }

    @Nullable
    public String city() {
      return this.city;
    }

    /**
     * Writes the seven fields in the array's index order, passing nulls through as they are.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeString($responseFields[2], fullName);
          writer.writeString($responseFields[3], photoSnap);
          writer.writeString($responseFields[4], sapCode);
          writer.writeString($responseFields[5], clpId);
          writer.writeString($responseFields[6], city);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RetailerList{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "fullName=" + fullName + ", "
          + "photoSnap=" + photoSnap + ", "
          + "sapCode=" + sapCode + ", "
          + "clpId=" + clpId + ", "
          + "city=" + city
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RetailerList) {
        RetailerList that = (RetailerList) o;
        // Two instances are equal only when all seven fields match, with nulls equal only to
        // nulls.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.fullName == null) ? (that.fullName == null) : this.fullName.equals(that.fullName))
         && ((this.photoSnap == null) ? (that.photoSnap == null) : this.photoSnap.equals(that.photoSnap))
         && ((this.sapCode == null) ? (that.sapCode == null) : this.sapCode.equals(that.sapCode))
         && ((this.clpId == null) ? (that.clpId == null) : this.clpId.equals(that.clpId))
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-and-XOR fold over seven fields. For example, with only __typename
      // set, each later step multiplies by 1000003 and XORs with 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (fullName == null) ? 0 : fullName.hashCode();
        h *= 1000003;
        h ^= (photoSnap == null) ? 0 : photoSnap.hashCode();
        h *= 1000003;
        h ^= (sapCode == null) ? 0 : sapCode.hashCode();
        h *= 1000003;
        h ^= (clpId == null) ? 0 : clpId.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no state of its own. It reads the seven strings by index and builds a new RetailerList
     * each time it is called.
     */
    public static final class Mapper implements ResponseFieldMapper<RetailerList> {
      @Override
      public RetailerList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String fullName = reader.readString($responseFields[2]);
        final String photoSnap = reader.readString($responseFields[3]);
        final String sapCode = reader.readString($responseFields[4]);
        final String clpId = reader.readString($responseFields[5]);
        final String city = reader.readString($responseFields[6]);
        return new RetailerList(__typename, responseMessage, fullName, photoSnap, sapCode, clpId, city);
      }
    }
  }
}
