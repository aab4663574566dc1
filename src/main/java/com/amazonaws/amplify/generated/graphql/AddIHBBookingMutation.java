/*
 * Defines a GraphQL mutation for the Apollo client that sends one optional input object as the
 * variable "ihbleads" and turns the reply into immutable value objects. A caller creates the
 * mutation through the constructor or the Builder, which keeps the input in Variables. Apollo then
 * sends queryDocument() and writes the input through Variables.marshaller(). The reply is read by
 * Data.Mapper, which hands the nested object to AddIHBBooking.Mapper, which reads each list item
 * through BookingVOList.Mapper. Each response class shares its static $responseFields array
 * between its mapper and its marshaller, so reading and writing use the same field order and
 * indices.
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

public final class AddIHBBookingMutation implements Mutation<AddIHBBookingMutation.Data, AddIHBBookingMutation.Data, AddIHBBookingMutation.Variables> {
  /**
   * Each field selected here has a ResponseField entry at a fixed index in the matching
   * $responseFields array below, so adding, removing or reordering a selection means changing that
   * array, the mapper and the marshaller together; __typename is requested at both object levels
   * because both value classes require it non-null.
   */
  public static final String OPERATION_DEFINITION = "mutation AddIHBBooking($ihbleads: IhbleadVOinput) {\n"
      + "  addIHBBooking(ihbleads: $ihbleads) {\n"
      + "    __typename\n"
      + "    bookingVOList {\n"
      + "      __typename\n"
      + "      responseMessage\n"
      + "      bookingDeliveredId\n"
      + "      leadId\n"
      + "      leadname\n"
      + "      contactNo\n"
      + "      address\n"
      + "      bookingDate\n"
      + "      bookingSlot\n"
      + "      dealerId\n"
      + "      bookingDesc\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * There are no fragments to append, so the document sent is exactly the operation definition.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance; the name matches the one declared after "mutation" in
   * OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AddIHBBooking";
    }
  };

  private final AddIHBBookingMutation.Variables variables;

  /**
   * A null input is accepted and still stored, so the variables map always contains the "ihbleads"
   * key, possibly with a null value.
   */
  public AddIHBBookingMutation(@Nullable IhbleadVOinput ihbleads) {
    variables = new AddIHBBookingMutation.Variables(ihbleads);
  }

  @Override
  public String operationId() {
    // A fixed string returned unchanged on every call; it is not derived from the document at
    // runtime, so it does not follow edits to OPERATION_DEFINITION.
    return "846b14d89493f7519855d7d6ec14dbbd6ca8112958c236e48902d5447ebe91fe";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public AddIHBBookingMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AddIHBBookingMutation.Data> responseFieldMapper() {
    // Returns a new mapper on each call; that mapper builds its own nested mappers once and reuses
    // them for every object it reads.
    return new AddIHBBookingMutation.Data.Mapper();
  }

  @Override
  public AddIHBBookingMutation.Data wrapData(AddIHBBookingMutation.Data data) {
    // Data is both the parsed type and the wrapped type, so the parsed object is returned as is.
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
   * The ihbleads field starts null, so build() without a call to ihbleads(...) yields a mutation
   * whose variable is null; repeated setter calls keep only the last value.
   */
  public static final class Builder {
    private @Nullable IhbleadVOinput ihbleads;

    Builder() {
    }

    public Builder ihbleads(@Nullable IhbleadVOinput ihbleads) {
      this.ihbleads = ihbleads;
      return this;
    }

    public AddIHBBookingMutation build() {
      return new AddIHBBookingMutation(ihbleads);
    }
  }

  /**
   * Holds the single input twice: in a field for the typed getter and in a map for valueMap();
   * both are set once in the constructor, so they always agree.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Declared transient, so it is skipped by Java serialization; insertion order is kept by
     * LinkedHashMap.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nullable IhbleadVOinput ihbleads;

    Variables(@Nullable IhbleadVOinput ihbleads) {
      this.ihbleads = ihbleads;
      this.valueMap.put("ihbleads", ihbleads);
    }

    public @Nullable IhbleadVOinput ihbleads() {
      return ihbleads;
    }

    @Override
    public Map<String, Object> valueMap() {
      // The wrapper blocks changes to the map itself, but the IhbleadVOinput object inside it is
      // the same instance the caller passed in.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // A null input is written as a null object with no nested fields; otherwise the input's
          // own marshaller writes its fields under "ihbleads".
          writer.writeObject("ihbleads", ihbleads != null ? ihbleads.marshaller() : null);
        }
      };
    }
  }

  /**
   * Root of the reply, holding the object returned by the addIHBBooking field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map says that argument "ihbleads" takes its value from the variable of the
     * same name (kind "Variable"), and the true flag marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("addIHBBooking", "addIHBBooking", new UnmodifiableMapBuilder<String, Object>(1)
        .put("ihbleads", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "ihbleads")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable AddIHBBooking addIHBBooking;

    /**
     * Lazily filled cache for toString(); volatile so a value set by one thread is seen by others,
     * and a race only rebuilds the same string.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash, so the hash value alone cannot show
     * whether it has been computed.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable AddIHBBooking addIHBBooking) {
      this.addIHBBooking = addIHBBooking;
    }

    public @Nullable AddIHBBooking addIHBBooking() {
      return this.addIHBBooking;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null addIHBBooking is written as a null object instead of calling a marshaller.
          writer.writeObject($responseFields[0], addIHBBooking != null ? addIHBBooking.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused; this is sound because every field is final, though it captures the
      // nested object's toString() at the first call.
      if ($toString == null) {
        $toString = "Data{"
          + "addIHBBooking=" + addIHBBooking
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
        // Null-safe comparison: two nulls are equal, and a null never equals a non-null.
        return (this.addIHBBooking == null) ? (that.addIHBBooking == null) : this.addIHBBooking.equals(that.addIHBBooking);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once: h starts at 1, is multiplied by 1000003, then XORed with the field hash;
      // with addIHBBooking null the result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (addIHBBooking == null) ? 0 : addIHBBooking.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every read, since the nested mapper holds no
       * per-read state.
       */
      final AddIHBBooking.Mapper addIHBBookingFieldMapper = new AddIHBBooking.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the object under field index 0; the anonymous ObjectReader passes the nested
        // reader to AddIHBBooking.Mapper, which builds the object from the nested fields.
        final AddIHBBooking addIHBBooking = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddIHBBooking>() {
          @Override
          public AddIHBBooking read(ResponseReader reader) {
            return addIHBBookingFieldMapper.map(reader);
          }
        });
        return new Data(addIHBBooking);
      }
    }
  }

  /**
   * Object returned by addIHBBooking: a required type name plus an optional list of booking items.
   */
  public static class AddIHBBooking {
    /**
     * Index 0 is the non-null __typename (false = not optional) and index 1 the nullable list; the
     * marshaller and the mapper refer to these entries by index.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("bookingVOList", "bookingVOList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable List<BookingVOList> bookingVOList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AddIHBBooking(@Nonnull String __typename, @Nullable List<BookingVOList> bookingVOList) {
      // A null type name fails here at construction time, which is why equals() and hashCode() can
      // call __typename methods without a null check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.bookingVOList = bookingVOList;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable List<BookingVOList> bookingVOList() {
      return this.bookingVOList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The ListWriter is called for each element, casting it to BookingVOList and writing it
          // through that item's own marshaller, so a list holding any other type fails with a
          // ClassCastException.
          writer.writeList($responseFields[1], bookingVOList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((BookingVOList) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AddIHBBooking{"
          + "__typename=" + __typename + ", "
          + "bookingVOList=" + bookingVOList
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddIHBBooking) {
        AddIHBBooking that = (AddIHBBooking) o;
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // list is compared element by element through List.equals.
        return this.__typename.equals(that.__typename)
         && ((this.bookingVOList == null) ? (that.bookingVOList == null) : this.bookingVOList.equals(that.bookingVOList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field gets its own multiply-then-XOR step, so the result depends on field order:
        // with a null list it is ((1 * 1000003) ^ typenameHash) * 1000003 ^ 0.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (bookingVOList == null) ? 0 : bookingVOList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddIHBBooking> {
      /**
       * One item mapper shared by every element of the list.
       */
      final BookingVOList.Mapper bookingVOListFieldMapper = new BookingVOList.Mapper();

      @Override
      public AddIHBBooking map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader runs once per element and reads each element as an object through the
        // shared BookingVOList.Mapper, keeping the list order of the reply.
        final List<BookingVOList> bookingVOList = reader.readList($responseFields[1], new ResponseReader.ListReader<BookingVOList>() {
          @Override
          public BookingVOList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<BookingVOList>() {
              @Override
              public BookingVOList read(ResponseReader reader) {
                return bookingVOListFieldMapper.map(reader);
              }
            });
          }
        });
        return new AddIHBBooking(__typename, bookingVOList);
      }
    }
  }

  public static class BookingVOList {
    /**
     * Eleven entries in the order of the selection set; only __typename at index 0 is
     * non-nullable, and the two id fields at indices 2 and 3 are read and written as ints, the
     * rest as strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("bookingDeliveredId", "bookingDeliveredId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("leadId", "leadId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("leadname", "leadname", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contactNo", "contactNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("address", "address", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bookingDate", "bookingDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bookingSlot", "bookingSlot", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dealerId", "dealerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bookingDesc", "bookingDesc", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String responseMessage;

    final @Nullable Integer bookingDeliveredId;

    final @Nullable Integer leadId;

    final @Nullable String leadname;

    final @Nullable String contactNo;

    final @Nullable String address;

    final @Nullable String bookingDate;

    final @Nullable String bookingSlot;

    final @Nullable String dealerId;

    final @Nullable String bookingDesc;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public BookingVOList(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable Integer bookingDeliveredId, @Nullable Integer leadId, @Nullable String leadname,
        @Nullable String contactNo, @Nullable String address, @Nullable String bookingDate,
        @Nullable String bookingSlot, @Nullable String dealerId, @Nullable String bookingDesc) {
      // Only the type name is checked; the other ten fields may be null, matching their nullable
      // ResponseField entries.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responseMessage = responseMessage;
      this.bookingDeliveredId = bookingDeliveredId;
      this.leadId = leadId;
      this.leadname = leadname;
      this.contactNo = contactNo;
      this.address = address;
      this.bookingDate = bookingDate;
      this.bookingSlot = bookingSlot;
      this.dealerId = dealerId;
      this.bookingDesc = bookingDesc;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String responseMessage() {
      return this.responseMessage;
    }

    public @Nullable Integer bookingDeliveredId() {
      return this.bookingDeliveredId;
    }

    public @Nullable Integer leadId() {
      return this.leadId;
    }

    public @Nullable String leadname() {
      return this.leadname;
    }

    public @Nullable String contactNo() {
      return this.contactNo;
    }

    public @Nullable String address() {
      return this.address;
    }

    public @Nullable String bookingDate() {
      return this.bookingDate;
    }

    public @Nullable String bookingSlot() {
      return this.bookingSlot;
    }

    public @Nullable String dealerId() {
      return this.dealerId;
    }

    public @Nullable String bookingDesc() {
      return this.bookingDesc;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in array order, index 0 through 10; each value must go with the ResponseField
          // at the same index, since the two id fields need writeInt while the rest need
          // writeString.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          writer.writeInt($responseFields[2], bookingDeliveredId);
          writer.writeInt($responseFields[3], leadId);
          writer.writeString($responseFields[4], leadname);
          writer.writeString($responseFields[5], contactNo);
          writer.writeString($responseFields[6], address);
          writer.writeString($responseFields[7], bookingDate);
          writer.writeString($responseFields[8], bookingSlot);
          writer.writeString($responseFields[9], dealerId);
          writer.writeString($responseFields[10], bookingDesc);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Null fields appear as the text "null" in the cached string.
        $toString = "BookingVOList{"
          + "__typename=" + __typename + ", "
          + "responseMessage=" + responseMessage + ", "
          + "bookingDeliveredId=" + bookingDeliveredId + ", "
          + "leadId=" + leadId + ", "
          + "leadname=" + leadname + ", "
          + "contactNo=" + contactNo + ", "
          + "address=" + address + ", "
          + "bookingDate=" + bookingDate + ", "
          + "bookingSlot=" + bookingSlot + ", "
          + "dealerId=" + dealerId + ", "
          + "bookingDesc=" + bookingDesc
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BookingVOList) {
        BookingVOList that = (BookingVOList) o;
        // Each nullable field uses the same null-safe pattern; all eleven fields must match for
        // two items to be equal.
        return this.__typename.equals(that.__typename)
         && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
         && ((this.bookingDeliveredId == null) ? (that.bookingDeliveredId == null) : this.bookingDeliveredId.equals(that.bookingDeliveredId))
         && ((this.leadId == null) ? (that.leadId == null) : this.leadId.equals(that.leadId))
         && ((this.leadname == null) ? (that.leadname == null) : this.leadname.equals(that.leadname))
         && ((this.contactNo == null) ? (that.contactNo == null) : this.contactNo.equals(that.contactNo))
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address))
         && ((this.bookingDate == null) ? (that.bookingDate == null) : this.bookingDate.equals(that.bookingDate))
         && ((this.bookingSlot == null) ? (that.bookingSlot == null) : this.bookingSlot.equals(that.bookingSlot))
         && ((this.dealerId == null) ? (that.dealerId == null) : this.dealerId.equals(that.dealerId))
         && ((this.bookingDesc == null) ? (that.bookingDesc == null) : this.bookingDesc.equals(that.bookingDesc));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same multiply-by-1000003-then-XOR chain as the other classes, applied to all eleven
      // fields in declaration order, with null fields adding 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
        h *= 1000003;
        h ^= (bookingDeliveredId == null) ? 0 : bookingDeliveredId.hashCode();
        h *= 1000003;
        h ^= (leadId == null) ? 0 : leadId.hashCode();
        h *= 1000003;
        h ^= (leadname == null) ? 0 : leadname.hashCode();
        h *= 1000003;
        h ^= (contactNo == null) ? 0 : contactNo.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= (bookingDate == null) ? 0 : bookingDate.hashCode();
        h *= 1000003;
        h ^= (bookingSlot == null) ? 0 : bookingSlot.hashCode();
        h *= 1000003;
        h ^= (dealerId == null) ? 0 : dealerId.hashCode();
        h *= 1000003;
        h ^= (bookingDesc == null) ? 0 : bookingDesc.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<BookingVOList> {
      @Override
      public BookingVOList map(ResponseReader reader) {
        // Each read uses the ResponseField at the index that the marshaller writes to, so a value
        // read here round-trips to the same key.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final Integer bookingDeliveredId = reader.readInt($responseFields[2]);
        final Integer leadId = reader.readInt($responseFields[3]);
        final String leadname = reader.readString($responseFields[4]);
        final String contactNo = reader.readString($responseFields[5]);
        final String address = reader.readString($responseFields[6]);
        final String bookingDate = reader.readString($responseFields[7]);
        final String bookingSlot = reader.readString($responseFields[8]);
        final String dealerId = reader.readString($responseFields[9]);
        final String bookingDesc = reader.readString($responseFields[10]);
        // Arguments must follow the constructor's parameter order; since nine of them are Strings,
        // swapping two would still compile but put values in the wrong fields.
        return new BookingVOList(__typename, responseMessage, bookingDeliveredId, leadId, leadname, contactNo, address, bookingDate, bookingSlot, dealerId, bookingDesc);
      }
    }
  }
}
