/*
 * Runs one GraphQL query with three nullable string arguments and turns the response into
 * immutable value objects. The query object holds a Variables instance that exposes depo, userType
 * and sapCode both as an ordered map and through a marshaller that writes them as strings.
 * Responses are parsed from the top down: Data.Mapper reads the single root object, hands it to
 * GetEventDetailsofMonths.Mapper, and that mapper reads a type name and a list whose items go
 * through EventDetailsVOList.Mapper. Each response class can also write itself back out through
 * marshaller(), using the same $responseFields array its mapper reads from. The value classes
 * build toString and hashCode lazily and cache them in volatile fields.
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

public final class GetEventDetailsofMonthsQuery implements Query<GetEventDetailsofMonthsQuery.Data, GetEventDetailsofMonthsQuery.Data, GetEventDetailsofMonthsQuery.Variables> {
  /**
   * The three arguments are passed through as GraphQL variables, and nine event fields are
   * selected. Each selected field has a matching entry in the $responseFields arrays below, so a
   * field added here is not read or written until it is also added to those arrays, the mapper and
   * the marshaller.
   */
  public static final String OPERATION_DEFINITION = "query GetEventDetailsofMonths($depo: String, $userType: String, $sapCode: String) {\n"
      + "  getEventDetailsofMonths(depo: $depo, userType: $userType, sapCode: $sapCode) {\n"
      + "    __typename\n"
      + "    eventDetailsVOList {\n"
      + "      __typename\n"
      + "      utContentDetailsId\n"
      + "      eventDesc\n"
      + "      zoneId\n"
      + "      regionId\n"
      + "      depoId\n"
      + "      venue\n"
      + "      eventDateAndTime\n"
      + "      eventRespondedOrNot\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The same string is returned by queryDocument(), so both names always refer to identical query
   * text.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One anonymous instance is shared by every query object, and name() returns it.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetEventDetailsofMonths";
    }
  };

  private final GetEventDetailsofMonthsQuery.Variables variables;

  /**
   * Null arguments are kept as they are; they still become keys in the variables map and are still
   * passed to the writer.
   */
  public GetEventDetailsofMonthsQuery(@Nullable String depo, @Nullable String userType, @Nullable String sapCode) {
    variables = new GetEventDetailsofMonthsQuery.Variables(depo, userType, sapCode);
  }

  @Override
  public String operationId() {
    return "bfbe460b6520f1f058c005fec17dd6e0ccef20060e3131e1d2be9f0320985fd8";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetEventDetailsofMonthsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetEventDetailsofMonthsQuery.Data> responseFieldMapper() {
    return new GetEventDetailsofMonthsQuery.Data.Mapper();
  }

  @Override
  public GetEventDetailsofMonthsQuery.Data wrapData(GetEventDetailsofMonthsQuery.Data data) {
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
   * Any subset of the three fields can be set, and unset ones stay null. Each build() call creates
   * a new query from the values held at that moment, so a builder can be reused.
   */
  public static final class Builder {
    @Nullable
    private String depo;

    @Nullable
    private String userType;

    @Nullable
    private String sapCode;

    Builder() {
    }

    public Builder depo(@Nullable String depo) {
      this.depo = depo;
      return this;
    }

    public Builder userType(@Nullable String userType) {
      this.userType = userType;
      return this;
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public GetEventDetailsofMonthsQuery build() {
      return new GetEventDetailsofMonthsQuery(depo, userType, sapCode);
    }
  }

  /**
   * Each value is held twice: in final fields, which the accessors and the marshaller read, and in
   * an insertion-ordered map that valueMap() exposes.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String depo;

    @Nullable
    private final String userType;

    @Nullable
    private final String sapCode;

    /**
     * LinkedHashMap keeps the order depo, userType, sapCode. Because the field is transient, Java
     * serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String depo, @Nullable String userType, @Nullable String sapCode) {
      this.depo = depo;
      this.userType = userType;
      this.sapCode = sapCode;
      // The map is filled here, so all three keys are present even when their values are null. For
      // example, building with no arguments gives a map of three keys, each mapped to null.
      this.valueMap.put("depo", depo);
      this.valueMap.put("userType", userType);
      this.valueMap.put("sapCode", sapCode);
    }

    @Nullable
    public String depo() {
      return depo;
    }

    @Nullable
    public String userType() {
      return userType;
    }

    @Nullable
    public String sapCode() {
      return sapCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view. The underlying map is filled only in the constructor, so the
      // view never changes.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Every call returns a new marshaller, which writes the three final fields in a fixed order.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("depo", depo);
          writer.writeString("userType", userType);
          writer.writeString("sapCode", sapCode);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single root field carries an arguments map in which each argument is a Variable
     * reference to the variable of the same name, so its value comes from Variables at request
     * time. The true flag marks the root as optional, and both Mapper and marshaller use index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getEventDetailsofMonths", "getEventDetailsofMonths", new UnmodifiableMapBuilder<String, Object>(3)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
        .put("userType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userType")
        .build())
        .put("depo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "depo")
        .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final GetEventDetailsofMonths getEventDetailsofMonths;

    public Data(@Nullable GetEventDetailsofMonths getEventDetailsofMonths) {
      this.getEventDetailsofMonths = getEventDetailsofMonths;
    }

    @Nullable
    public GetEventDetailsofMonths getEventDetailsofMonths() {
      return this.getEventDetailsofMonths;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the root is null, null is written instead of calling a marshaller on it.
          writer.writeObject($responseFields[0], getEventDetailsofMonths != null ? getEventDetailsofMonths.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built on the first call and then reused; the fields are final, so it cannot
      // go stale. If two threads race here, both build equal strings, so whichever write wins
      // gives the same result.
      if ($toString == null) {
        $toString = "Data{"
          + "getEventDetailsofMonths=" + getEventDetailsofMonths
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
        // The comparison is null-safe: two Data objects whose roots are both null are equal.
        return ((this.getEventDetailsofMonths == null) ? (that.getEventDetailsofMonths == null) : this.getEventDetailsofMonths.equals(that.getEventDetailsofMonths));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash starts at 1 and is multiplied by 1000003 before the field hash is XORed in. With
      // a null root: 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003, which is cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getEventDetailsofMonths == null) ? 0 : getEventDetailsofMonths.hashCode();
        // The hash is stored before the flag is set. A thread that reads the volatile flag as true
        // therefore also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Cache fields for toString and hashCode. They are volatile so that values written by one
     * thread become visible to others.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper is created per Mapper and reused on every map() call; it holds no
       * per-response state.
       */
      final GetEventDetailsofMonths.Mapper getEventDetailsofMonthsFieldMapper = new GetEventDetailsofMonths.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested ObjectReader delegates to the child mapper. The result may be null, which
        // Data accepts.
        final GetEventDetailsofMonths getEventDetailsofMonths = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetEventDetailsofMonths>() {
          @Override
          public GetEventDetailsofMonths read(ResponseReader reader) {
            return getEventDetailsofMonthsFieldMapper.map(reader);
          }
        });
        return new Data(getEventDetailsofMonths);
      }
    }
  }

  public static class GetEventDetailsofMonths {
    /**
     * Index 0 (__typename) is required, because its optional flag is false. Index 1 (the list) is
     * optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("eventDetailsVOList", "eventDetailsVOList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final List<EventDetailsVOList> eventDetailsVOList;

    public GetEventDetailsofMonths(@Nonnull String __typename, @Nullable List<EventDetailsVOList> eventDetailsVOList) {
      // A response that lacks __typename fails here with the "__typename == null" message rather
      // than producing an object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.eventDetailsVOList = eventDetailsVOList;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<EventDetailsVOList> eventDetailsVOList() {
      return this.eventDetailsVOList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each list element is cast to EventDetailsVOList and written through its own
          // marshaller. An element of any other type would make the cast throw.
          writer.writeList($responseFields[1], eventDetailsVOList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((EventDetailsVOList) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetEventDetailsofMonths{"
          + "__typename=" + __typename + ", "
          + "eventDetailsVOList=" + eventDetailsVOList
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetEventDetailsofMonths) {
        GetEventDetailsofMonths that = (GetEventDetailsofMonths) o;
        // __typename is compared without a null check; this relies on the constructor having
        // rejected null.
        return this.__typename.equals(that.__typename)
         && ((this.eventDetailsVOList == null) ? (that.eventDetailsVOList == null) : this.eventDetailsVOList.equals(that.eventDetailsVOList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash uses the same multiply-then-XOR scheme over the two fields in declaration order,
      // so reordering the steps changes every hash value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (eventDetailsVOList == null) ? 0 : eventDetailsVOList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<GetEventDetailsofMonths> {
      /**
       * A single item mapper is shared across all list elements and all calls.
       */
      final EventDetailsVOList.Mapper eventDetailsVOListFieldMapper = new EventDetailsVOList.Mapper();

      @Override
      public GetEventDetailsofMonths map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list item is read as a nested object and mapped through the shared item mapper. The
        // list itself may come back null, since the field is optional.
        final List<EventDetailsVOList> eventDetailsVOList = reader.readList($responseFields[1], new ResponseReader.ListReader<EventDetailsVOList>() {
          @Override
          public EventDetailsVOList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<EventDetailsVOList>() {
              @Override
              public EventDetailsVOList read(ResponseReader reader) {
                return eventDetailsVOListFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetEventDetailsofMonths(__typename, eventDetailsVOList);
      }
    }
  }

  public static class EventDetailsVOList {
    /**
     * The nine entries match the selection in the query. Positions 0 through 8 are shared by the
     * marshaller and the mapper, so an insertion or reordering here must be mirrored in both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("utContentDetailsId", "utContentDetailsId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("eventDesc", "eventDesc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("zoneId", "zoneId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("regionId", "regionId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("depoId", "depoId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("venue", "venue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("eventDateAndTime", "eventDateAndTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("eventRespondedOrNot", "eventRespondedOrNot", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    /**
     * This is the only non-string field; it is read with readInt and written with writeInt.
     */
    @Nullable
    final Integer utContentDetailsId;

    @Nullable
    final String eventDesc;

    @Nullable
    final String zoneId;

    @Nullable
    final String regionId;

    @Nullable
    final String depoId;

    @Nullable
    final String venue;

    @Nullable
    final String eventDateAndTime;

    @Nullable
    final String eventRespondedOrNot;

    public EventDetailsVOList(@Nonnull String __typename, @Nullable Integer utContentDetailsId,
        @Nullable String eventDesc, @Nullable String zoneId, @Nullable String regionId,
        @Nullable String depoId, @Nullable String venue, @Nullable String eventDateAndTime,
        @Nullable String eventRespondedOrNot) {
      // Only __typename is checked; every other field may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.utContentDetailsId = utContentDetailsId;
      this.eventDesc = eventDesc;
      this.zoneId = zoneId;
      this.regionId = regionId;
      this.depoId = depoId;
      this.venue = venue;
      this.eventDateAndTime = eventDateAndTime;
      this.eventRespondedOrNot = eventRespondedOrNot;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Integer utContentDetailsId() {
      return this.utContentDetailsId;
    }

    @Nullable
    public String eventDesc() {
      return this.eventDesc;
    }

    @Nullable
    public String zoneId() {
      return this.zoneId;
    }

    @Nullable
    public String regionId() {
      return this.regionId;
    }

    @Nullable
    public String depoId() {
      return this.depoId;
    }

    @Nullable
    public String venue() {
      return this.venue;
    }

    @Nullable
    public String eventDateAndTime() {
      return this.eventDateAndTime;
    }

    @Nullable
    public String eventRespondedOrNot() {
      return this.eventRespondedOrNot;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The boxed Integer is passed straight through, so a null id is handed to the writer as
          // null.
          writer.writeInt($responseFields[1], utContentDetailsId);
          writer.writeString($responseFields[2], eventDesc);
          writer.writeString($responseFields[3], zoneId);
          writer.writeString($responseFields[4], regionId);
          writer.writeString($responseFields[5], depoId);
          writer.writeString($responseFields[6], venue);
          writer.writeString($responseFields[7], eventDateAndTime);
          writer.writeString($responseFields[8], eventRespondedOrNot);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // All nine fields are concatenated once, and nulls appear as the text "null".
        $toString = "EventDetailsVOList{"
          + "__typename=" + __typename + ", "
          + "utContentDetailsId=" + utContentDetailsId + ", "
          + "eventDesc=" + eventDesc + ", "
          + "zoneId=" + zoneId + ", "
          + "regionId=" + regionId + ", "
          + "depoId=" + depoId + ", "
          + "venue=" + venue + ", "
          + "eventDateAndTime=" + eventDateAndTime + ", "
          + "eventRespondedOrNot=" + eventRespondedOrNot
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EventDetailsVOList) {
        EventDetailsVOList that = (EventDetailsVOList) o;
        // Every nullable field is compared null-safely, so two items match only when each field is
        // either null in both or equal in both.
        return this.__typename.equals(that.__typename)
         && ((this.utContentDetailsId == null) ? (that.utContentDetailsId == null) : this.utContentDetailsId.equals(that.utContentDetailsId))
         && ((this.eventDesc == null) ? (that.eventDesc == null) : this.eventDesc.equals(that.eventDesc))
         && ((this.zoneId == null) ? (that.zoneId == null) : this.zoneId.equals(that.zoneId))
         && ((this.regionId == null) ? (that.regionId == null) : this.regionId.equals(that.regionId))
         && ((this.depoId == null) ? (that.depoId == null) : this.depoId.equals(that.depoId))
         && ((this.venue == null) ? (that.venue == null) : this.venue.equals(that.venue))
         && ((this.eventDateAndTime == null) ? (that.eventDateAndTime == null) : this.eventDateAndTime.equals(that.eventDateAndTime))
         && ((this.eventRespondedOrNot == null) ? (that.eventRespondedOrNot == null) : this.eventRespondedOrNot.equals(that.eventRespondedOrNot));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Each nullable field contributes 0 when it is null. For example, an item with only
        // __typename set still goes through all nine multiply steps.
        h ^= (utContentDetailsId == null) ? 0 : utContentDetailsId.hashCode();
        h *= 1000003;
        h ^= (eventDesc == null) ? 0 : eventDesc.hashCode();
        h *= 1000003;
        h ^= (zoneId == null) ? 0 : zoneId.hashCode();
        h *= 1000003;
        h ^= (regionId == null) ? 0 : regionId.hashCode();
        h *= 1000003;
        h ^= (depoId == null) ? 0 : depoId.hashCode();
        h *= 1000003;
        h ^= (venue == null) ? 0 : venue.hashCode();
        h *= 1000003;
        h ^= (eventDateAndTime == null) ? 0 : eventDateAndTime.hashCode();
        h *= 1000003;
        h ^= (eventRespondedOrNot == null) ? 0 : eventRespondedOrNot.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<EventDetailsVOList> {
      /**
       * The mapper holds no state, so one instance can map any number of items.
       */
      @Override
      public EventDetailsVOList map(ResponseReader reader) {
        // Fields are read in index order. A missing optional field yields null, while a null
        // __typename is rejected later by the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final Integer utContentDetailsId = reader.readInt($responseFields[1]);
        final String eventDesc = reader.readString($responseFields[2]);
        final String zoneId = reader.readString($responseFields[3]);
        final String regionId = reader.readString($responseFields[4]);
        final String depoId = reader.readString($responseFields[5]);
        final String venue = reader.readString($responseFields[6]);
        final String eventDateAndTime = reader.readString($responseFields[7]);
        final String eventRespondedOrNot = reader.readString($responseFields[8]);
        return new EventDetailsVOList(__typename, utContentDetailsId, eventDesc, zoneId, regionId, depoId, venue, eventDateAndTime, eventRespondedOrNot);
      }
    }
  }
}
