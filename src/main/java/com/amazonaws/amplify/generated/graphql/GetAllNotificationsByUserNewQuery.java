/*
 * Describes one GraphQL query with two optional string variables and turns its response into typed
 * objects: Data holds one nullable GetAllNotificationsByUserNew, which holds a nullable list of
 * NotificationVOList records. The constructor and the Builder both store the inputs in Variables,
 * which variables() exposes alongside queryDocument() and name(). Parsing runs top down:
 * Data.Mapper hands the nested object to GetAllNotificationsByUserNew.Mapper, which calls
 * NotificationVOList.Mapper once per list item. In each type the marshaller writes fields, and the
 * mapper reads them, by index into that type's $responseFields array, so the three must keep one
 * order.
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

public final class GetAllNotificationsByUserNewQuery implements Query<GetAllNotificationsByUserNewQuery.Data, GetAllNotificationsByUserNewQuery.Data, GetAllNotificationsByUserNewQuery.Variables> {
  /**
   * Text of the query; its variable names, argument names and selected fields must stay in step
   * with Variables.valueMap, the argument map in Data.$responseFields and the field arrays below,
   * since the mappers read only what those arrays list.
   */
  public static final String OPERATION_DEFINITION = "query GetAllNotificationsByUserNew($sapCode: String, $notificationType: String) {\n"
      + "  getAllNotificationsByUserNew(sapCode: $sapCode, notificationType: $notificationType) {\n"
      + "    __typename\n"
      + "    notificationVOList {\n"
      + "      __typename\n"
      + "      notificationMessageHeader\n"
      + "      notificationMessage\n"
      + "      notificationType\n"
      + "      targetUrl\n"
      + "      createdDate\n"
      + "      notificationId\n"
      + "      readStatus\n"
      + "      eventData\n"
      + "      event\n"
      + "      orderIdSap\n"
      + "      diNo\n"
      + "      eventType\n"
      + "      urlType\n"
      + "      type\n"
      + "      title\n"
      + "      msgDesc\n"
      + "      pageUrl\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Alias of OPERATION_DEFINITION; queryDocument returns this one.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance, so name() returns the same object for every query built here; the name
   * matches the one in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetAllNotificationsByUserNew";
    }
  };

  /**
   * Fixed at construction with no setter, so different input values need a new query instance.
   */
  private final GetAllNotificationsByUserNewQuery.Variables variables;

  /**
   * Either argument may be null; both go into a new Variables object, so the Builder and this
   * constructor give the same result for the same values.
   */
  public GetAllNotificationsByUserNewQuery(@Nullable String sapCode, @Nullable String notificationType) {
    variables = new GetAllNotificationsByUserNewQuery.Variables(sapCode, notificationType);
  }

  @Override
  public String operationId() {
    // Returns a fixed string constant that does not depend on the variables, so every instance of
    // this query reports the same id.
    return "61932761fc4ac2b6feed2980680a63cbf62a71a9a53047f424a7d1d0ec8e5179";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetAllNotificationsByUserNewQuery.Variables variables() {
    return variables;
  }

  /**
   * Gives a new Data.Mapper on each call; that mapper creates its nested mapper once and reuses it
   * for the whole response.
   */
  @Override
  public ResponseFieldMapper<GetAllNotificationsByUserNewQuery.Data> responseFieldMapper() {
    return new GetAllNotificationsByUserNewQuery.Data.Mapper();
  }

  /**
   * Data is both the raw and the wrapped result type, so the parsed object is returned unchanged.
   */
  @Override
  public GetAllNotificationsByUserNewQuery.Data wrapData(GetAllNotificationsByUserNewQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Entry point for the Builder, whose constructor is package-private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector for the two variables; both start as null, so build() with no setter calls
   * yields a query whose variables are both null, and a later call to a setter overwrites an
   * earlier one.
   */
  public static final class Builder {
    private @Nullable String sapCode;

    private @Nullable String notificationType;

    Builder() {
    }

    public Builder sapCode(@Nullable String sapCode) {
      this.sapCode = sapCode;
      return this;
    }

    public Builder notificationType(@Nullable String notificationType) {
      this.notificationType = notificationType;
      return this;
    }

    /**
     * Each call makes a new query from the current values, so one Builder can produce several
     * queries and later setter calls do not touch queries already built.
     */
    public GetAllNotificationsByUserNewQuery build() {
      return new GetAllNotificationsByUserNewQuery(sapCode, notificationType);
    }
  }

  /**
   * Immutable holder of the query's inputs, kept both as fields for the typed getters and as a
   * name-to-value map.
   */
  public static final class Variables extends Operation.Variables {
    private final @Nullable String sapCode;

    private final @Nullable String notificationType;

    /**
     * LinkedHashMap keeps insertion order, so valueMap lists sapCode before notificationType; it
     * accepts null values, so an unset variable still appears as a key mapped to null, and
     * transient leaves the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String sapCode, @Nullable String notificationType) {
      this.sapCode = sapCode;
      this.notificationType = notificationType;
      // These keys must match the variable names in OPERATION_DEFINITION and the variableName
      // entries in Data.$responseFields.
      valueMap.put("sapCode", sapCode);
      valueMap.put("notificationType", notificationType);
    }

    public @Nullable String sapCode() {
      return sapCode;
    }

    public @Nullable String notificationType() {
      return notificationType;
    }

    /**
     * Returns a read-only view: put or remove calls throw UnsupportedOperationException, and since
     * nothing changes the backing map after construction the view's contents stay fixed.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes both variables as strings in the same order as valueMap; a null field is passed to
     * the writer as is rather than skipped here.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("sapCode", sapCode);

          writer.writeString("notificationType", notificationType);
        }
      };
    }
  }

  /**
   * Root of the parsed response; its single field is the top-level query field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The one top-level field takes two arguments, each a map whose kind is Variable and whose
     * variableName names an entry of Variables.valueMap, so argument values come from the query's
     * variables rather than literals; the true flag marks the field optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getAllNotificationsByUserNew", "getAllNotificationsByUserNew", new UnmodifiableMapBuilder<String, Object>(2)
        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sapCode")
        .build())
        .put("notificationType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "notificationType")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable GetAllNotificationsByUserNew getAllNotificationsByUserNew;

    /**
     * Lazily filled caches for toString and hashCode; volatile makes a value written by one thread
     * visible to others, and a race between threads at worst computes the value more than once.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetAllNotificationsByUserNew getAllNotificationsByUserNew) {
      this.getAllNotificationsByUserNew = getAllNotificationsByUserNew;
    }

    public @Nullable GetAllNotificationsByUserNew getAllNotificationsByUserNew() {
      return this.getAllNotificationsByUserNew;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null instead of a marshaller when the nested object is absent, so no nested
          // writer is supplied for it.
          writer.writeObject($responseFields[0], getAllNotificationsByUserNew != null ? getAllNotificationsByUserNew.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards; with an absent nested object the text reads
      // getAllNotificationsByUserNew=null.
      if ($toString == null) {
        $toString = "Data{"
          + "getAllNotificationsByUserNew=" + getAllNotificationsByUserNew
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // A null argument fails instanceof and returns false; two Data objects are equal when both
      // nested objects are null or they are equal.
      if (o instanceof GetAllNotificationsByUserNewQuery.Data) {
        GetAllNotificationsByUserNewQuery.Data that = (GetAllNotificationsByUserNewQuery.Data) o;
        return ((this.getAllNotificationsByUserNew == null) ? (that.getAllNotificationsByUserNew == null) : this.getAllNotificationsByUserNew.equals(that.getAllNotificationsByUserNew));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the flag is set, so under volatile ordering a thread that sees
      // the flag as true also sees the stored hash; reversing the two writes could let it return
      // the default 0.
      if (!$hashCodeMemoized) {
        // Worked case: with a null field h becomes 1 * 1000003 = 1000003, then 1000003 ^ 0 =
        // 1000003. The nested types repeat this multiply-then-XOR step once per field, with int
        // overflow wrapping silently.
        int h = 1;
        h *= 1000003;
        h ^= (getAllNotificationsByUserNew == null) ? 0 : getAllNotificationsByUserNew.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one nested mapper for its lifetime and reuses it on every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<GetAllNotificationsByUserNewQuery.Data> {
      final GetAllNotificationsByUserNew.Mapper getAllNotificationsByUserNewFieldMapper = new GetAllNotificationsByUserNew.Mapper();

      @Override
      public GetAllNotificationsByUserNewQuery.Data map(ResponseReader reader) {
        // readObject gives the inline ObjectReader a reader scoped to the nested object, which it
        // hands to the stored nested mapper.
        final GetAllNotificationsByUserNew getAllNotificationsByUserNew = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetAllNotificationsByUserNew>() {
          @Override
          public GetAllNotificationsByUserNew read(ResponseReader reader) {
            return getAllNotificationsByUserNewFieldMapper.map(reader);
          }
        });
        return new GetAllNotificationsByUserNewQuery.Data(getAllNotificationsByUserNew);
      }
    }
  }

  /**
   * Top-level result object: a required __typename and an optional list of notification records.
   */
  public static class GetAllNotificationsByUserNew {
    /**
     * Index 0 is __typename, required by its false flag; index 1 is the optional list. The
     * marshaller and mapper use these entries by index, so reordering the array changes which
     * value is written or read under which name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("notificationVOList", "notificationVOList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable List<NotificationVOList> notificationVOList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetAllNotificationsByUserNew(@Nonnull String __typename,
        @Nullable List<NotificationVOList> notificationVOList) {
      // Rejects a null __typename with the message shown, so a response lacking it fails here
      // rather than later in equals or hashCode, which call __typename methods without a null
      // check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.notificationVOList = notificationVOList;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable List<NotificationVOList> notificationVOList() {
      return this.notificationVOList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each list item is cast to NotificationVOList, so a list holding any other type throws
          // ClassCastException while writing; each item then writes its own fields through its
          // marshaller.
          writer.writeList($responseFields[1], notificationVOList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((NotificationVOList) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetAllNotificationsByUserNew{"
          + "__typename=" + __typename + ", "
          + "notificationVOList=" + notificationVOList
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetAllNotificationsByUserNew) {
        GetAllNotificationsByUserNew that = (GetAllNotificationsByUserNew) o;
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // list uses List equality, so element order and every element must match.
        return this.__typename.equals(that.__typename)
         && ((this.notificationVOList == null) ? (that.notificationVOList == null) : this.notificationVOList.equals(that.notificationVOList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with a null list: h = 1000003 ^ __typename.hashCode(), then multiplied by 1000003
      // and XORed with 0, so only the type name affects the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (notificationVOList == null) ? 0 : notificationVOList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads fields in array order, __typename first and then the list, parsing every item through
     * one shared NotificationVOList.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<GetAllNotificationsByUserNew> {
      final NotificationVOList.Mapper notificationVOListFieldMapper = new NotificationVOList.Mapper();

      @Override
      public GetAllNotificationsByUserNew map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The outer ListReader is called per item and reads that item as an object, passing its
        // scoped reader to the shared item mapper.
        final List<NotificationVOList> notificationVOList = reader.readList($responseFields[1], new ResponseReader.ListReader<NotificationVOList>() {
          @Override
          public NotificationVOList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<NotificationVOList>() {
              @Override
              public NotificationVOList read(ResponseReader reader) {
                return notificationVOListFieldMapper.map(reader);
              }
            });
          }
        });
        // A null __typename from the reader makes this constructor throw.
        return new GetAllNotificationsByUserNew(__typename, notificationVOList);
      }
    }
  }

  /**
   * One notification record: a required __typename plus seventeen optional fields; all are strings
   * except notificationId, an Integer, and readStatus and event, both Boolean.
   */
  public static class NotificationVOList {
    /**
     * Eighteen entries, indices 0 to 17, in the order the marshaller writes and the Mapper reads;
     * a new field belongs at the end with its index used in both places, because inserting in the
     * middle shifts every later index. Only index 0 is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("notificationMessageHeader", "notificationMessageHeader", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("notificationMessage", "notificationMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("notificationType", "notificationType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("targetUrl", "targetUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdDate", "createdDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("notificationId", "notificationId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("readStatus", "readStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("eventData", "eventData", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("event", "event", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderIdSap", "orderIdSap", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("diNo", "diNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("eventType", "eventType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("urlType", "urlType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("msgDesc", "msgDesc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pageUrl", "pageUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String notificationMessageHeader;

    final @Nullable String notificationMessage;

    final @Nullable String notificationType;

    final @Nullable String targetUrl;

    final @Nullable String createdDate;

    /**
     * Boxed Integer and Boolean rather than primitives, so an absent value can be held as null.
     */
    final @Nullable Integer notificationId;

    final @Nullable Boolean readStatus;

    final @Nullable String eventData;

    final @Nullable Boolean event;

    final @Nullable String orderIdSap;

    final @Nullable String diNo;

    final @Nullable String eventType;

    final @Nullable String urlType;

    final @Nullable String type;

    final @Nullable String title;

    final @Nullable String msgDesc;

    final @Nullable String pageUrl;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Parameters follow the $responseFields order, so the Mapper can pass its locals straight
     * through; only __typename is checked for null.
     */
    public NotificationVOList(@Nonnull String __typename,
        @Nullable String notificationMessageHeader, @Nullable String notificationMessage,
        @Nullable String notificationType, @Nullable String targetUrl,
        @Nullable String createdDate, @Nullable Integer notificationId,
        @Nullable Boolean readStatus, @Nullable String eventData, @Nullable Boolean event,
        @Nullable String orderIdSap, @Nullable String diNo, @Nullable String eventType,
        @Nullable String urlType, @Nullable String type, @Nullable String title,
        @Nullable String msgDesc, @Nullable String pageUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.notificationMessageHeader = notificationMessageHeader;
      this.notificationMessage = notificationMessage;
      this.notificationType = notificationType;
      this.targetUrl = targetUrl;
      this.createdDate = createdDate;
      this.notificationId = notificationId;
      this.readStatus = readStatus;
      this.eventData = eventData;
      this.event = event;
      this.orderIdSap = orderIdSap;
      this.diNo = diNo;
      this.eventType = eventType;
      this.urlType = urlType;
      this.type = type;
      this.title = title;
      this.msgDesc = msgDesc;
      this.pageUrl = pageUrl;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String notificationMessageHeader() {
      return this.notificationMessageHeader;
    }

    public @Nullable String notificationMessage() {
      return this.notificationMessage;
    }

    public @Nullable String notificationType() {
      return this.notificationType;
    }

    public @Nullable String targetUrl() {
      return this.targetUrl;
    }

    public @Nullable String createdDate() {
      return this.createdDate;
    }

    public @Nullable Integer notificationId() {
      return this.notificationId;
    }

    public @Nullable Boolean readStatus() {
      return this.readStatus;
    }

    public @Nullable String eventData() {
      return this.eventData;
    }

    public @Nullable Boolean event() {
      return this.event;
    }

    public @Nullable String orderIdSap() {
      return this.orderIdSap;
    }

    public @Nullable String diNo() {
      return this.diNo;
    }

    public @Nullable String eventType() {
      return this.eventType;
    }

    public @Nullable String urlType() {
      return this.urlType;
    }

    public @Nullable String type() {
      return this.type;
    }

    public @Nullable String title() {
      return this.title;
    }

    public @Nullable String msgDesc() {
      return this.msgDesc;
    }

    public @Nullable String pageUrl() {
      return this.pageUrl;
    }

    /**
     * Writes all eighteen fields by index with the call that matches each entry's type: writeInt
     * for index 6, writeBoolean for 7 and 9, writeString for the rest.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], notificationMessageHeader);
          writer.writeString($responseFields[2], notificationMessage);
          writer.writeString($responseFields[3], notificationType);
          writer.writeString($responseFields[4], targetUrl);
          writer.writeString($responseFields[5], createdDate);
          writer.writeInt($responseFields[6], notificationId);
          writer.writeBoolean($responseFields[7], readStatus);
          writer.writeString($responseFields[8], eventData);
          writer.writeBoolean($responseFields[9], event);
          writer.writeString($responseFields[10], orderIdSap);
          writer.writeString($responseFields[11], diNo);
          writer.writeString($responseFields[12], eventType);
          writer.writeString($responseFields[13], urlType);
          writer.writeString($responseFields[14], type);
          writer.writeString($responseFields[15], title);
          writer.writeString($responseFields[16], msgDesc);
          writer.writeString($responseFields[17], pageUrl);
        }
      };
    }

    @Override
    public String toString() {
      // Cached after first use; absent fields print as null, for example notificationId=null.
      if ($toString == null) {
        $toString = "NotificationVOList{"
          + "__typename=" + __typename + ", "
          + "notificationMessageHeader=" + notificationMessageHeader + ", "
          + "notificationMessage=" + notificationMessage + ", "
          + "notificationType=" + notificationType + ", "
          + "targetUrl=" + targetUrl + ", "
          + "createdDate=" + createdDate + ", "
          + "notificationId=" + notificationId + ", "
          + "readStatus=" + readStatus + ", "
          + "eventData=" + eventData + ", "
          + "event=" + event + ", "
          + "orderIdSap=" + orderIdSap + ", "
          + "diNo=" + diNo + ", "
          + "eventType=" + eventType + ", "
          + "urlType=" + urlType + ", "
          + "type=" + type + ", "
          + "title=" + title + ", "
          + "msgDesc=" + msgDesc + ", "
          + "pageUrl=" + pageUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NotificationVOList) {
        NotificationVOList that = (NotificationVOList) o;
        // All eighteen fields take part, with null equal only to null; Integer and Boolean compare
        // by value, so two records with notificationId 5 match even when they hold different boxed
        // instances.
        return this.__typename.equals(that.__typename)
         && ((this.notificationMessageHeader == null) ? (that.notificationMessageHeader == null) : this.notificationMessageHeader.equals(that.notificationMessageHeader))
         && ((this.notificationMessage == null) ? (that.notificationMessage == null) : this.notificationMessage.equals(that.notificationMessage))
         && ((this.notificationType == null) ? (that.notificationType == null) : this.notificationType.equals(that.notificationType))
         && ((this.targetUrl == null) ? (that.targetUrl == null) : this.targetUrl.equals(that.targetUrl))
         && ((this.createdDate == null) ? (that.createdDate == null) : this.createdDate.equals(that.createdDate))
         && ((this.notificationId == null) ? (that.notificationId == null) : this.notificationId.equals(that.notificationId))
         && ((this.readStatus == null) ? (that.readStatus == null) : this.readStatus.equals(that.readStatus))
         && ((this.eventData == null) ? (that.eventData == null) : this.eventData.equals(that.eventData))
         && ((this.event == null) ? (that.event == null) : this.event.equals(that.event))
         && ((this.orderIdSap == null) ? (that.orderIdSap == null) : this.orderIdSap.equals(that.orderIdSap))
         && ((this.diNo == null) ? (that.diNo == null) : this.diNo.equals(that.diNo))
         && ((this.eventType == null) ? (that.eventType == null) : this.eventType.equals(that.eventType))
         && ((this.urlType == null) ? (that.urlType == null) : this.urlType.equals(that.urlType))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.msgDesc == null) ? (that.msgDesc == null) : this.msgDesc.equals(that.msgDesc))
         && ((this.pageUrl == null) ? (that.pageUrl == null) : this.pageUrl.equals(that.pageUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold as the outer types over all eighteen fields in declaration order; a null field
      // adds 0 to the XOR but still takes its multiply step, so each field's position in the
      // sequence shapes the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (notificationMessageHeader == null) ? 0 : notificationMessageHeader.hashCode();
        h *= 1000003;
        h ^= (notificationMessage == null) ? 0 : notificationMessage.hashCode();
        h *= 1000003;
        h ^= (notificationType == null) ? 0 : notificationType.hashCode();
        h *= 1000003;
        h ^= (targetUrl == null) ? 0 : targetUrl.hashCode();
        h *= 1000003;
        h ^= (createdDate == null) ? 0 : createdDate.hashCode();
        h *= 1000003;
        h ^= (notificationId == null) ? 0 : notificationId.hashCode();
        h *= 1000003;
        h ^= (readStatus == null) ? 0 : readStatus.hashCode();
        h *= 1000003;
        h ^= (eventData == null) ? 0 : eventData.hashCode();
        h *= 1000003;
        h ^= (event == null) ? 0 : event.hashCode();
        h *= 1000003;
        h ^= (orderIdSap == null) ? 0 : orderIdSap.hashCode();
        h *= 1000003;
        h ^= (diNo == null) ? 0 : diNo.hashCode();
        h *= 1000003;
        h ^= (eventType == null) ? 0 : eventType.hashCode();
        h *= 1000003;
        h ^= (urlType == null) ? 0 : urlType.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (msgDesc == null) ? 0 : msgDesc.hashCode();
        h *= 1000003;
        h ^= (pageUrl == null) ? 0 : pageUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state: it reads each entry of $responseFields by index and builds one record, so
     * the typed read for an entry must match the factory that made it.
     */
    public static final class Mapper implements ResponseFieldMapper<NotificationVOList> {
      @Override
      public NotificationVOList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String notificationMessageHeader = reader.readString($responseFields[1]);
        final String notificationMessage = reader.readString($responseFields[2]);
        final String notificationType = reader.readString($responseFields[3]);
        final String targetUrl = reader.readString($responseFields[4]);
        final String createdDate = reader.readString($responseFields[5]);
        // Indices 6, 7 and 9 use readInt and readBoolean to match their forInt and forBoolean
        // entries, and the results land in boxed locals that fit the constructor's Integer and
        // Boolean parameters.
        final Integer notificationId = reader.readInt($responseFields[6]);
        final Boolean readStatus = reader.readBoolean($responseFields[7]);
        final String eventData = reader.readString($responseFields[8]);
        final Boolean event = reader.readBoolean($responseFields[9]);
        final String orderIdSap = reader.readString($responseFields[10]);
        final String diNo = reader.readString($responseFields[11]);
        final String eventType = reader.readString($responseFields[12]);
        final String urlType = reader.readString($responseFields[13]);
        final String type = reader.readString($responseFields[14]);
        final String title = reader.readString($responseFields[15]);
        final String msgDesc = reader.readString($responseFields[16]);
        final String pageUrl = reader.readString($responseFields[17]);
        // Argument order matches the constructor and the index order above; swapping two String
        // arguments would still compile but put values under the wrong names.
        return new NotificationVOList(__typename, notificationMessageHeader, notificationMessage, notificationType, targetUrl, createdDate, notificationId, readStatus, eventData, event, orderIdSap, diNo, eventType, urlType, type, title, msgDesc, pageUrl);
      }
    }
  }
}
