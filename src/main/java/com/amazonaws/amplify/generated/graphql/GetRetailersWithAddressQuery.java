/*
 * Describes one GraphQL query with an optional sapCode argument, and turns its JSON response into
 * immutable Java objects and back. The query object supplies the query text, a fixed operation id
 * and its Variables to the Apollo runtime. Data.Mapper reads a response through nested mappers:
 * Data holds GetRetailersWithAddress, which holds a list of RetailerAddressList, each of which
 * holds one Address. Each nested type's marshaller() writes the same fields back through a
 * ResponseWriter. In each type, the $responseFields array, the mapper reads and the marshaller
 * writes all rely on the same field order.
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

/**
 * Uses Data as both the raw and the wrapped result type, so the runtime receives exactly what the
 * mapper builds. The only per-instance state is the Variables object, which is fixed at
 * construction.
 */
public final class GetRetailersWithAddressQuery implements Query<GetRetailersWithAddressQuery.Data, GetRetailersWithAddressQuery.Data, GetRetailersWithAddressQuery.Variables> {
  public static final String OPERATION_DEFINITION = "query GetRetailersWithAddress($sapCode: String) {\n"
      + "  getRetailersWithAddress(sapCode: $sapCode) {\n"
      + "    __typename\n"
      + "    retailerAddressList {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      fullName\n"
      + "      photoSnap\n"
      + "      sapCode\n"
      + "      clpId\n"
      + "      city\n"
      + "      address {\n"
      + "        __typename\n"
      + "        responseMessage\n"
      + "        addressId\n"
      + "        customerCode\n"
      + "        companyName\n"
      + "        stateCode\n"
      + "        stateName\n"
      + "        cityCode\n"
      + "        cityName\n"
      + "        addressLine1\n"
      + "        addressLine2\n"
      + "        addressLine3\n"
      + "        addressLine4\n"
      + "        pincode\n"
      + "        phoneNo\n"
      + "        contactName\n"
      + "        identify\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The selection set here must match the $responseFields arrays of the nested types field for
   * field. Every object in it selects __typename, because each nested constructor rejects a null
   * __typename.
   */
  public static final String QUERY_DOCUMENT = "query GetRetailersWithAddress($sapCode: String) {\n"
      + "  getRetailersWithAddress(sapCode: $sapCode) {\n"
      + "    __typename\n"
      + "    retailerAddressList {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      fullName\n"
      + "      photoSnap\n"
      + "      sapCode\n"
      + "      clpId\n"
      + "      city\n"
      + "      address {\n"
      + "        __typename\n"
      + "        responseMessage\n"
      + "        addressId\n"
      + "        customerCode\n"
      + "        companyName\n"
      + "        stateCode\n"
      + "        stateName\n"
      + "        cityCode\n"
      + "        cityName\n"
      + "        addressLine1\n"
      + "        addressLine2\n"
      + "        addressLine3\n"
      + "        addressLine4\n"
      + "        pincode\n"
      + "        phoneNo\n"
      + "        contactName\n"
      + "        identify\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * One shared anonymous instance, so name() returns the same object on every call.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetRetailersWithAddress";
    }
  };

  private final GetRetailersWithAddressQuery.Variables variables;

  /**
   * A null sapCode is accepted and still becomes an entry in the variable map, with a null value.
   */
  public GetRetailersWithAddressQuery(@Nullable String sapCode) {
    variables = new GetRetailersWithAddressQuery.Variables(sapCode);
  }

  @Override
  public String operationId() {
    // Returns a fixed literal identifier for this operation; nothing in this class computes it
    // from QUERY_DOCUMENT.
    return "ad083240896769057683b790a93b966b546cba5958fac8ffc244a2c8176e45f6";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetRetailersWithAddressQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetRetailersWithAddressQuery.Data> responseFieldMapper() {
    // Builds a fresh mapper on each call; each mapper creates the nested mappers it needs once and
    // reuses them for every object it reads.
    return new GetRetailersWithAddressQuery.Data.Mapper();
  }

  @Override
  public GetRetailersWithAddressQuery.Data wrapData(GetRetailersWithAddressQuery.Data data) {
    // Hands the mapped Data back unchanged, since the raw and wrapped result types are the same
    // class.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The builder's constructor is package-private, so outside code gets a builder only through this
   * method.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable holder for the one query argument; sapCode stays null unless the setter is called.
   */
  public static final class Builder {
    @Nullable
    private String sapCode;

    Builder() {
    }

    /**
     * Returns this builder so calls can be chained before build().
     */
    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    /**
     * Each call creates a new query with whatever sapCode is set at that moment, so one builder
     * can produce several queries.
     */
    public GetRetailersWithAddressQuery build() {
      return new GetRetailersWithAddressQuery(sapCode);
    }
  }

  /**
   * Keeps sapCode in two forms: a field, which marshaller() uses to write the argument, and a map,
   * which valueMap() exposes.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String sapCode;

    /**
     * A LinkedHashMap keeps keys in insertion order; with a single key that order is simply the
     * sapCode entry. The field is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String sapCode) {
      this.sapCode = sapCode;
      // The key is stored even when sapCode is null, so valueMap() always has exactly one entry.
      this.valueMap.put("sapCode", sapCode);
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Passes sapCode to the writer under the same name the query declares as $sapCode,
          // including when it is null.
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  /**
   * Root of the response: a single nullable field that holds the object returned by
   * getRetailersWithAddress.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map links the field's sapCode argument to the query variable named sapCode.
     * The true flag marks the field as optional, so a null value in the response is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getRetailersWithAddress", "getRetailersWithAddress", new UnmodifiableMapBuilder<String, Object>(1)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final GetRetailersWithAddress getRetailersWithAddress;

    /**
     * Caches the result of toString(). Every field it reads is final, so the text is built on the
     * first call and reused after that.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Records that $hashCode has been computed; it is separate because a computed hash of 0 is a
     * valid value.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetRetailersWithAddress getRetailersWithAddress) {
      this.getRetailersWithAddress = getRetailersWithAddress;
    }

    @Nullable
    public GetRetailersWithAddress getRetailersWithAddress() {
      return this.getRetailersWithAddress;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for the field when the nested object is absent; otherwise it delegates to
          // that object's own marshaller.
          writer.writeObject($responseFields[0], getRetailersWithAddress != null ? getRetailersWithAddress.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Builds the string on the first call only; later calls return the cached text, even if a
      // nested object's text would now differ.
      if ($toString == null) {
        $toString = "Data{"
          + "getRetailersWithAddress=" + getRetailersWithAddress
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetRetailersWithAddressQuery.Data) {
        GetRetailersWithAddressQuery.Data that = (GetRetailersWithAddressQuery.Data) o;
        // Two Data objects are equal when both nested objects are null, or when the nested objects
        // are equal by their own equals().
        return ((this.getRetailersWithAddress == null) ? (that.getRetailersWithAddress == null) : this.getRetailersWithAddress.equals(that.getRetailersWithAddress));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1 and multiplies by 1000003 before mixing in the field's hash. With a null
        // field this gives 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (getRetailersWithAddress == null) ? 0 : getRetailersWithAddress.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetRetailersWithAddressQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for each root object that the mapper reads.
       */
      final GetRetailersWithAddress.Mapper getRetailersWithAddressFieldMapper = new GetRetailersWithAddress.Mapper();

      @Override
      public GetRetailersWithAddressQuery.Data map(ResponseReader reader) {
        // The reader calls the ObjectReader only when the field holds an object; the result is
        // then handed to the Data constructor, null or not.
        final GetRetailersWithAddress getRetailersWithAddress = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetRetailersWithAddress>() {
          @Override
          public GetRetailersWithAddress read(ResponseReader reader) {
            return getRetailersWithAddressFieldMapper.map(reader);
          }
        });
        return new GetRetailersWithAddressQuery.Data(getRetailersWithAddress);
      }
    }
  }

  /**
   * Holds the type name and the optional list of retailer entries returned by
   * getRetailersWithAddress.
   */
  public static class GetRetailersWithAddress {
    /**
     * Index 0, __typename, is marked non-optional and index 1, the list, is optional. The mapper
     * and the marshaller read and write by these indexes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("retailerAddressList", "retailerAddressList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final List<RetailerAddressList> retailerAddressList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetRetailersWithAddress(@Nonnull String __typename, @Nullable List<RetailerAddressList> retailerAddressList) {
      // Fails at construction if __typename is null, so equals() and hashCode() can dereference it
      // without a null check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.retailerAddressList = retailerAddressList;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<RetailerAddressList> retailerAddressList() {
      return this.retailerAddressList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the list through a ListWriter that is called for each element, and each element
          // writes itself through its own marshaller.
          writer.writeList($responseFields[1], retailerAddressList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              // The cast relies on every element of retailerAddressList being a
              // RetailerAddressList, which the list's declared type ensures.
              listItemWriter.writeObject(((RetailerAddressList) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetRetailersWithAddress{"
          + "__typename=" + __typename + ", "
          + "retailerAddressList=" + retailerAddressList
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetRetailersWithAddress) {
        GetRetailersWithAddress that = (GetRetailersWithAddress) o;
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // list is compared null-safely with List.equals, which takes element order into account.
        return this.__typename.equals(that.__typename)
         && ((this.retailerAddressList == null) ? (that.retailerAddressList == null) : this.retailerAddressList.equals(that.retailerAddressList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field is mixed in by multiplying by 1000003 and then XORing its hash. The int
        // arithmetic wraps on overflow, which simply scrambles the bits further.
        h ^= __typename.hashCode();
        h *= 1000003;
        // A null list adds 0, so a null list and an empty list hash differently: List.hashCode()
        // of an empty list is 1.
        h ^= (retailerAddressList == null) ? 0 : retailerAddressList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetRetailersWithAddress> {
      /**
       * A single element mapper, shared by all items of the list and by all calls to map().
       */
      final RetailerAddressList.Mapper retailerAddressListFieldMapper = new RetailerAddressList.Mapper();

      @Override
      public GetRetailersWithAddress map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads each list item as an object and turns it into a RetailerAddressList; if the list
        // field is absent or null, the result stays whatever readList returns for that case.
        final List<RetailerAddressList> retailerAddressList = reader.readList($responseFields[1], new ResponseReader.ListReader<RetailerAddressList>() {
          @Override
          public RetailerAddressList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<RetailerAddressList>() {
              @Override
              public RetailerAddressList read(ResponseReader reader) {
                return retailerAddressListFieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor runs the non-null check on the __typename read above.
        return new GetRetailersWithAddress(__typename, retailerAddressList);
      }
    }
  }

  /**
   * One retailer entry. It has seven string fields, of which only __typename is required, plus one
   * optional nested Address.
   */
  public static class RetailerAddressList {
    /**
     * Eight fields in a fixed order: indexes 0 to 6 are strings and index 7 is the address object.
     * Only __typename has the optional flag set to false.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullName", "fullName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("photoSnap", "photoSnap", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sapCode", "sapCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("clpId", "clpId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("address", "address", null, true, Collections.<ResponseField.Condition>emptyList())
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

    @Nullable
    final Address address;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public RetailerAddressList(@Nonnull String __typename, @Nullable String responseMessage, @Nullable String fullName,
        @Nullable String photoSnap, @Nullable String sapCode, @Nullable String clpId, @Nullable String city,
        @Nullable Address address) {
      // Rejects a null __typename; every other argument may be null and is stored as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.fullName = fullName;
      this.photoSnap = photoSnap;
      this.sapCode = sapCode;
      this.clpId = clpId;
      this.city = city;
      this.address = address;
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

    @Nullable
    public Address address() {
      return this.address;
    }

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
          // A null address is written as a null object; otherwise the Address writes its own
          // seventeen fields.
          writer.writeObject($responseFields[7], address != null ? address.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RetailerAddressList{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "fullName=" + fullName + ", "
          + "photoSnap=" + photoSnap + ", "
          + "sapCode=" + sapCode + ", "
          + "clpId=" + clpId + ", "
          + "city=" + city + ", "
          + "address=" + address
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RetailerAddressList) {
        RetailerAddressList that = (RetailerAddressList) o;
        // Compares all eight fields, with __typename compared directly and the others null-safely;
        // the && chain stops at the first field that differs.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.fullName == null) ? (that.fullName == null) : this.fullName.equals(that.fullName))
         && ((this.photoSnap == null) ? (that.photoSnap == null) : this.photoSnap.equals(that.photoSnap))
         && ((this.sapCode == null) ? (that.sapCode == null) : this.sapCode.equals(that.sapCode))
         && ((this.clpId == null) ? (that.clpId == null) : this.clpId.equals(that.clpId))
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The same multiply-and-XOR scheme as the other types, applied over eight fields in
        // declaration order. Reordering the fields would change the resulting hash values.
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
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RetailerAddressList> {
      /**
       * Created once per RetailerAddressList.Mapper and used for the address of each entry that
       * the mapper reads.
       */
      final Address.Mapper addressFieldMapper = new Address.Mapper();

      @Override
      public RetailerAddressList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final String fullName = reader.readString($responseFields[2]);
        final String photoSnap = reader.readString($responseFields[3]);
        final String sapCode = reader.readString($responseFields[4]);
        final String clpId = reader.readString($responseFields[5]);
        final String city = reader.readString($responseFields[6]);
        // Runs the address mapper only when the reader supplies an object for index 7.
        final Address address = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Address>() {
          @Override
          public Address read(ResponseReader reader) {
            return addressFieldMapper.map(reader);
          }
        });
        // The argument order must match the constructor's parameter order; many parameters are
        // Strings, so a swap would still compile but put values in the wrong fields.
        return new RetailerAddressList(__typename, responseMessage, fullName, photoSnap, sapCode, clpId, city, address);
      }
    }
  }

  /**
   * The address of a retailer: a required __typename, a nullable Integer addressId and fifteen
   * nullable strings.
   */
  public static class Address {
    /**
     * Index 2 is the only integer field and must stay paired with readInt in the mapper and
     * writeInt in the marshaller; every other index uses the string reader and writer.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("addressId", "addressId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customerCode", "customerCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("companyName", "companyName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("stateCode", "stateCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("stateName", "stateName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cityCode", "cityCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cityName", "cityName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("addressLine1", "addressLine1", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("addressLine2", "addressLine2", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("addressLine3", "addressLine3", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("addressLine4", "addressLine4", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pincode", "pincode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phoneNo", "phoneNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contactName", "contactName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("identify", "identify", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    /**
     * Boxed as Integer, so an absent or null addressId stays null rather than turning into 0.
     */
    @Nullable
    final Integer addressId;

    @Nullable
    final String customerCode;

    @Nullable
    final String companyName;

    @Nullable
    final String stateCode;

    @Nullable
    final String stateName;

    @Nullable
    final String cityCode;

    @Nullable
    final String cityName;

    @Nullable
    final String addressLine1;

    @Nullable
    final String addressLine2;

    @Nullable
    final String addressLine3;

    @Nullable
    final String addressLine4;

    @Nullable
    final String pincode;

    @Nullable
    final String phoneNo;

    @Nullable
    final String contactName;

    @Nullable
    final String identify;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Address(@Nonnull String __typename, @Nullable String responseMessage, @Nullable Integer addressId,
        @Nullable String customerCode, @Nullable String companyName, @Nullable String stateCode,
        @Nullable String stateName, @Nullable String cityCode, @Nullable String cityName,
        @Nullable String addressLine1, @Nullable String addressLine2, @Nullable String addressLine3,
        @Nullable String addressLine4, @Nullable String pincode, @Nullable String phoneNo,
        @Nullable String contactName, @Nullable String identify) {
      // Only __typename is checked; the other sixteen values, including addressId, may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.addressId = addressId;
      this.customerCode = customerCode;
      this.companyName = companyName;
      this.stateCode = stateCode;
      this.stateName = stateName;
      this.cityCode = cityCode;
      this.cityName = cityName;
      this.addressLine1 = addressLine1;
      this.addressLine2 = addressLine2;
      this.addressLine3 = addressLine3;
      this.addressLine4 = addressLine4;
      this.pincode = pincode;
      this.phoneNo = phoneNo;
      this.contactName = contactName;
      this.identify = identify;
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
    public Integer addressId() {
      return this.addressId;
    }

    @Nullable
    public String customerCode() {
      return this.customerCode;
    }

    @Nullable
    public String companyName() {
      return this.companyName;
    }

    @Nullable
    public String stateCode() {
      return this.stateCode;
    }

    @Nullable
    public String stateName() {
      return this.stateName;
    }

    @Nullable
    public String cityCode() {
      return this.cityCode;
    }

    @Nullable
    public String cityName() {
      return this.cityName;
    }

    @Nullable
    public String addressLine1() {
      return this.addressLine1;
    }

    @Nullable
    public String addressLine2() {
      return this.addressLine2;
    }

    @Nullable
    public String addressLine3() {
      return this.addressLine3;
    }

    @Nullable
    public String addressLine4() {
      return this.addressLine4;
    }

    @Nullable
    public String pincode() {
      return this.pincode;
    }

    @Nullable
    public String phoneNo() {
      return this.phoneNo;
    }

    @Nullable
    public String contactName() {
      return this.contactName;
    }

    @Nullable
    public String identify() {
      return this.identify;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          // Writes addressId through writeInt to match the integer field type at index 2.
          writer.writeInt($responseFields[2], addressId);
          writer.writeString($responseFields[3], customerCode);
          writer.writeString($responseFields[4], companyName);
          writer.writeString($responseFields[5], stateCode);
          writer.writeString($responseFields[6], stateName);
          writer.writeString($responseFields[7], cityCode);
          writer.writeString($responseFields[8], cityName);
          writer.writeString($responseFields[9], addressLine1);
          writer.writeString($responseFields[10], addressLine2);
          writer.writeString($responseFields[11], addressLine3);
          writer.writeString($responseFields[12], addressLine4);
          writer.writeString($responseFields[13], pincode);
          writer.writeString($responseFields[14], phoneNo);
          writer.writeString($responseFields[15], contactName);
          writer.writeString($responseFields[16], identify);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Address{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "addressId=" + addressId + ", "
          + "customerCode=" + customerCode + ", "
          + "companyName=" + companyName + ", "
          + "stateCode=" + stateCode + ", "
          + "stateName=" + stateName + ", "
          + "cityCode=" + cityCode + ", "
          + "cityName=" + cityName + ", "
          + "addressLine1=" + addressLine1 + ", "
          + "addressLine2=" + addressLine2 + ", "
          + "addressLine3=" + addressLine3 + ", "
          + "addressLine4=" + addressLine4 + ", "
          + "pincode=" + pincode + ", "
          + "phoneNo=" + phoneNo + ", "
          + "contactName=" + contactName + ", "
          + "identify=" + identify
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Address) {
        Address that = (Address) o;
        // Compares all seventeen fields, with addressId compared through Integer.equals, so a null
        // id equals only another null id.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.addressId == null) ? (that.addressId == null) : this.addressId.equals(that.addressId))
         && ((this.customerCode == null) ? (that.customerCode == null) : this.customerCode.equals(that.customerCode))
         && ((this.companyName == null) ? (that.companyName == null) : this.companyName.equals(that.companyName))
         && ((this.stateCode == null) ? (that.stateCode == null) : this.stateCode.equals(that.stateCode))
         && ((this.stateName == null) ? (that.stateName == null) : this.stateName.equals(that.stateName))
         && ((this.cityCode == null) ? (that.cityCode == null) : this.cityCode.equals(that.cityCode))
         && ((this.cityName == null) ? (that.cityName == null) : this.cityName.equals(that.cityName))
         && ((this.addressLine1 == null) ? (that.addressLine1 == null) : this.addressLine1.equals(that.addressLine1))
         && ((this.addressLine2 == null) ? (that.addressLine2 == null) : this.addressLine2.equals(that.addressLine2))
         && ((this.addressLine3 == null) ? (that.addressLine3 == null) : this.addressLine3.equals(that.addressLine3))
         && ((this.addressLine4 == null) ? (that.addressLine4 == null) : this.addressLine4.equals(that.addressLine4))
         && ((this.pincode == null) ? (that.pincode == null) : this.pincode.equals(that.pincode))
         && ((this.phoneNo == null) ? (that.phoneNo == null) : this.phoneNo.equals(that.phoneNo))
         && ((this.contactName == null) ? (that.contactName == null) : this.contactName.equals(that.contactName))
         && ((this.identify == null) ? (that.identify == null) : this.identify.equals(that.identify));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With every nullable field null and __typename's hash written as T, the result is ((1 *
        // 1000003 ^ T) * 1000003), multiplied by 1000003 sixteen times in all with XORs of 0,
        // wrapping in int.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (addressId == null) ? 0 : addressId.hashCode();
        h *= 1000003;
        h ^= (customerCode == null) ? 0 : customerCode.hashCode();
        h *= 1000003;
        h ^= (companyName == null) ? 0 : companyName.hashCode();
        h *= 1000003;
        h ^= (stateCode == null) ? 0 : stateCode.hashCode();
        h *= 1000003;
        h ^= (stateName == null) ? 0 : stateName.hashCode();
        h *= 1000003;
        h ^= (cityCode == null) ? 0 : cityCode.hashCode();
        h *= 1000003;
        h ^= (cityName == null) ? 0 : cityName.hashCode();
        h *= 1000003;
        h ^= (addressLine1 == null) ? 0 : addressLine1.hashCode();
        h *= 1000003;
        h ^= (addressLine2 == null) ? 0 : addressLine2.hashCode();
        h *= 1000003;
        h ^= (addressLine3 == null) ? 0 : addressLine3.hashCode();
        h *= 1000003;
        h ^= (addressLine4 == null) ? 0 : addressLine4.hashCode();
        h *= 1000003;
        h ^= (pincode == null) ? 0 : pincode.hashCode();
        h *= 1000003;
        h ^= (phoneNo == null) ? 0 : phoneNo.hashCode();
        h *= 1000003;
        h ^= (contactName == null) ? 0 : contactName.hashCode();
        h *= 1000003;
        h ^= (identify == null) ? 0 : identify.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no nested mapper, because Address contains only scalar fields.
     */
    public static final class Mapper implements ResponseFieldMapper<Address> {
      @Override
      public Address map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        // readInt returns an Integer, so a null id in the response passes through to the
        // constructor as null.
        final Integer addressId = reader.readInt($responseFields[2]);
        final String customerCode = reader.readString($responseFields[3]);
        final String companyName = reader.readString($responseFields[4]);
        final String stateCode = reader.readString($responseFields[5]);
        final String stateName = reader.readString($responseFields[6]);
        final String cityCode = reader.readString($responseFields[7]);
        final String cityName = reader.readString($responseFields[8]);
        final String addressLine1 = reader.readString($responseFields[9]);
        final String addressLine2 = reader.readString($responseFields[10]);
        final String addressLine3 = reader.readString($responseFields[11]);
        final String addressLine4 = reader.readString($responseFields[12]);
        final String pincode = reader.readString($responseFields[13]);
        final String phoneNo = reader.readString($responseFields[14]);
        final String contactName = reader.readString($responseFields[15]);
        final String identify = reader.readString($responseFields[16]);
        // Passes the seventeen values in constructor order; the indexes read above must line up
        // with both this order and $responseFields.
        return new Address(__typename, responseMessage, addressId, customerCode, companyName, stateCode, stateName, cityCode, cityName, addressLine1, addressLine2, addressLine3, addressLine4, pincode, phoneNo, contactName, identify);
      }
    }
  }
}
