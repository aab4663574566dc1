/*
 * Defines one GraphQL mutation and the immutable classes that hold its result, for use with the
 * Apollo runtime. A caller builds the mutation from one nullable ihbleads input, either through
 * the constructor or through Builder. The runtime takes the text from queryDocument() and writes
 * the input through the Variables marshaller. It then parses the reply with Data.Mapper, which
 * hands the nested object to AddTFABooking.Mapper, which in turn maps each list item with
 * BookingVOList.Mapper. The marshaller() methods reverse that path using the same $responseFields
 * descriptors, and each result class lazily caches its toString and hashCode.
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

public final class AddTFABookingMutation implements Mutation<AddTFABookingMutation.Data, AddTFABookingMutation.Data, AddTFABookingMutation.Variables> {
  /**
   * The selection set here has to stay in step with the $responseFields arrays below, because the
   * mappers read only the fields those descriptors name. A field added to this text but not to a
   * descriptor array and its Mapper is fetched from the server and then dropped.
   */
  public static final String OPERATION_DEFINITION = "mutation AddTFABooking($ihbleads: IhbleadVOinput) {\n"
      + "  addTFABooking(ihbleads: $ihbleads) {\n"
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
   * No fragments are appended, so the document sent is exactly the operation definition.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * The name returned here matches the mutation name in OPERATION_DEFINITION; the runtime reports
   * the operation under this name.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AddTFABooking";
    }
  };

  private final AddTFABookingMutation.Variables variables;

  /**
   * A null ihbleads is accepted and stored as is; it is written as a null object when the
   * variables are marshalled.
   */
  public AddTFABookingMutation(@Nullable IhbleadVOinput ihbleads) {
    variables = new AddTFABookingMutation.Variables(ihbleads);
  }

  @Override
  public String operationId() {
    // This is a fixed string, not derived from QUERY_DOCUMENT at runtime, so editing the
    // definition leaves it unchanged.
    return "c8fc5108396fafb228ba0d18b127ed9b2574d972e79de8b176a7ca1feb4e0300";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public AddTFABookingMutation.Data wrapData(AddTFABookingMutation.Data data) {
    return data;
  }

  @Override
  public AddTFABookingMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AddTFABookingMutation.Data> responseFieldMapper() {
    // A new mapper is created on each call; it holds its own child mappers, which it reuses for
    // every map() call made on it.
    return new AddTFABookingMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable holder for the single input; build() can be called repeatedly, and each call creates a
   * new mutation from the value held at that moment.
   */
  public static final class Builder {
    @Nullable
    private IhbleadVOinput ihbleads;

    Builder() {
    }

    public Builder ihbleads(@Nullable IhbleadVOinput ihbleads) {
      this.ihbleads = ihbleads;
      return this;
    }

    public AddTFABookingMutation build() {
      return new AddTFABookingMutation(ihbleads);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * The map is filled once in the constructor and always holds exactly one key, "ihbleads", even
     * when the value is null. It is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nullable
    private final IhbleadVOinput ihbleads;

    Variables(@Nullable IhbleadVOinput ihbleads) {
      this.ihbleads = ihbleads;
      this.valueMap.put("ihbleads", ihbleads);
    }

    @Nullable
    public IhbleadVOinput ihbleads() {
      return ihbleads;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables behind the
      // marshaller's back.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The null check lets an absent input be written as an explicit null instead of calling
          // marshaller() on a null reference.
          writer.writeObject("ihbleads", ihbleads != null ? ihbleads.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * There is one top-level field, addTFABooking. Its ihbleads argument is described as a
     * Variable reference named "ihbleads", so the argument value comes from Variables rather than
     * being written inline. The true flag marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("addTFABooking", "addTFABooking", new UnmodifiableMapBuilder<String, Object>(1)
        .put("ihbleads", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "ihbleads")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final AddTFABooking addTFABooking;

    /**
     * toString is computed at most once per thread that sees null. The field is volatile, so other
     * threads see the stored string once it is written. If two threads race, both build an equal
     * string, since every field it reads is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * This flag, not a zero check on $hashCode, marks the cached hash as valid, so a real hash of
     * 0 is still cached. It is set only after $hashCode is written, and both are volatile, so a
     * thread that sees the flag also sees the hash.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable AddTFABooking addTFABooking) {
      this.addTFABooking = addTFABooking;
    }

    @Nullable
    public AddTFABooking addTFABooking() {
      return this.addTFABooking;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], addTFABooking != null ? addTFABooking.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "addTFABooking=" + addTFABooking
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
        // A null addTFABooking equals only another null. Otherwise the comparison goes to
        // AddTFABooking.equals, which compares __typename and the list.
        return ((this.addTFABooking == null) ? (that.addTFABooking == null) : this.addTFABooking.equals(that.addTFABooking));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The hash starts at 1, is multiplied by 1000003, and is then XORed with the field's hash.
        // For a null addTFABooking the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (addTFABooking == null) ? 0 : addTFABooking.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One AddTFABooking mapper is created per Data.Mapper and shared by every map() call on it.
       */
      final AddTFABooking.Mapper addTFABookingFieldMapper = new AddTFABooking.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader only forwards the nested reader to the shared AddTFABooking
        // mapper; the outer reader positions it on the addTFABooking object.
        final AddTFABooking addTFABooking = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddTFABooking>() {
          @Override
          public AddTFABooking read(ResponseReader reader) {
            return addTFABookingFieldMapper.map(reader);
          }
        });
        return new Data(addTFABooking);
      }
    }
  }

  public static class AddTFABooking {
    /**
     * Index 0 is the required __typename (nullable flag false), and index 1 is the nullable
     * bookingVOList. The marshaller and the Mapper both refer to these descriptors by index, so
     * reordering the array breaks both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("bookingVOList", "bookingVOList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final List<BookingVOList> bookingVOList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AddTFABooking(@Nonnull String __typename, @Nullable List<BookingVOList> bookingVOList) {
      // A response without __typename fails here with a NullPointerException carrying the message
      // "__typename == null", instead of producing an object that breaks equals and hashCode
      // later.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.bookingVOList = bookingVOList;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<BookingVOList> bookingVOList() {
      return this.bookingVOList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each list element is cast to BookingVOList and written through that item's own
          // marshaller. A null list is passed straight to writeList with its descriptor marked
          // nullable.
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
        $toString = "AddTFABooking{"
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
      if (o instanceof AddTFABooking) {
        AddTFABooking that = (AddTFABooking) o;
        // __typename needs no null guard because the constructor rejects null. The list comparison
        // uses List.equals, so it is element by element and depends on order.
        return this.__typename.equals(that.__typename)
         && ((this.bookingVOList == null) ? (that.bookingVOList == null) : this.bookingVOList.equals(that.bookingVOList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field step multiplies by 1000003 and XORs in the field's hash, and int overflow
        // simply wraps. With a null list the result is (1000003 ^ typenameHash) * 1000003.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (bookingVOList == null) ? 0 : bookingVOList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddTFABooking> {
      /**
       * One BookingVOList mapper is created per AddTFABooking.Mapper and reused for every list
       * item across all map() calls.
       */
      final BookingVOList.Mapper bookingVOListFieldMapper = new BookingVOList.Mapper();

      @Override
      public AddTFABooking map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // For each list item, the ListReader opens the item as an object and hands it to the
        // shared BookingVOList mapper, so the list's size and order follow the response.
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
        return new AddTFABooking(__typename, bookingVOList);
      }
    }
  }

  public static class BookingVOList {
    /**
     * There are eleven descriptors. Only __typename is required, and only bookingDeliveredId is
     * read and written as an int; all the others are nullable strings. The marshaller and the
     * Mapper address these descriptors by index 0 to 10, so both must change together with this
     * array.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("bookingDeliveredId", "bookingDeliveredId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("leadId", "leadId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("leadname", "leadname", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contactNo", "contactNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("address", "address", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bookingDate", "bookingDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bookingSlot", "bookingSlot", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dealerId", "dealerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bookingDesc", "bookingDesc", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String responseMessage;

    @Nullable
    final Integer bookingDeliveredId;

    @Nullable
    final String leadId;

    @Nullable
    final String leadname;

    @Nullable
    final String contactNo;

    @Nullable
    final String address;

    @Nullable
    final String bookingDate;

    @Nullable
    final String bookingSlot;

    @Nullable
    final String dealerId;

    @Nullable
    final String bookingDesc;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public BookingVOList(@Nonnull String __typename, @Nullable String responseMessage,
        @Nullable Integer bookingDeliveredId, @Nullable String leadId, @Nullable String leadname,
        @Nullable String contactNo, @Nullable String address, @Nullable String bookingDate,
        @Nullable String bookingSlot, @Nullable String dealerId, @Nullable String bookingDesc) {
      // Only __typename is checked; every other field may be null, matching the nullable flags in
      // $responseFields.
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

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String responseMessage() {
      return this.responseMessage;
    }

    @Nullable
    public Integer bookingDeliveredId() {
      return this.bookingDeliveredId;
    }

    @Nullable
    public String leadId() {
      return this.leadId;
    }

    @Nullable
    public String leadname() {
      return this.leadname;
    }

    @Nullable
    public String contactNo() {
      return this.contactNo;
    }

    @Nullable
    public String address() {
      return this.address;
    }

    @Nullable
    public String bookingDate() {
      return this.bookingDate;
    }

    @Nullable
    public String bookingSlot() {
      return this.bookingSlot;
    }

    @Nullable
    public String dealerId() {
      return this.dealerId;
    }

    @Nullable
    public String bookingDesc() {
      return this.bookingDesc;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], responseMessage);
          // The Integer is passed as is, so a null bookingDeliveredId is written as null with no
          // unboxing.
          writer.writeInt($responseFields[2], bookingDeliveredId);
          writer.writeString($responseFields[3], leadId);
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
        // __typename is compared directly because the constructor guarantees it is non-null. Each
        // of the other ten fields counts as equal when both sides are null or when equals() holds.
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
      if (!$hashCodeMemoized) {
        // The same multiply-and-XOR step is applied once per field, in declaration order, so
        // swapping two field lines changes the hash of the same data. Null fields add 0 at their
        // step.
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
        // Each read uses the descriptor at the same index that the marshaller writes with.
        // Pointing a read at the wrong index would put one field's value into another, or fail for
        // bookingDeliveredId, whose descriptor is an int.
        final String __typename = reader.readString($responseFields[0]);
        final String responseMessage = reader.readString($responseFields[1]);
        final Integer bookingDeliveredId = reader.readInt($responseFields[2]);
        final String leadId = reader.readString($responseFields[3]);
        final String leadname = reader.readString($responseFields[4]);
        final String contactNo = reader.readString($responseFields[5]);
        final String address = reader.readString($responseFields[6]);
        final String bookingDate = reader.readString($responseFields[7]);
        final String bookingSlot = reader.readString($responseFields[8]);
        final String dealerId = reader.readString($responseFields[9]);
        final String bookingDesc = reader.readString($responseFields[10]);
        // The constructor arguments follow the declared field order, so a response missing
        // __typename fails here rather than while it is being read.
        return new BookingVOList(__typename, responseMessage, bookingDeliveredId, leadId, leadname, contactNo, address, bookingDate, bookingSlot, dealerId, bookingDesc);
      }
    }
  }
}
