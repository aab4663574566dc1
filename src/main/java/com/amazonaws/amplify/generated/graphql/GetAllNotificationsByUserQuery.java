/*
 * Defines a GraphQL query that takes two optional string arguments and turns the server's JSON
 * reply into nested, immutable value objects. A caller builds the query with the constructor or
 * the Builder, which stores the arguments in a Variables object; the Apollo runtime reads the
 * document text, id, name and variables from the query's interface methods. Replies flow through
 * Data.Mapper, which hands the top-level object to GetAllNotificationsByUser.Mapper, which hands
 * each list element to NotificationVOList.Mapper. Each marshaller reverses that path, writing
 * fields in the same index order as the matching $responseFields array. Each value class caches
 * its toString and hashCode in volatile fields after the first call.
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
 * Implements Query with Data as both the raw and the wrapped data type, so no conversion step sits
 * between mapping and the caller. The document text, id and name are constants shared by every
 * instance; only the Variables differ between instances.
 */
@SuppressWarnings({"WeakerAccess", "unused", "NullableProblems"})
public final class GetAllNotificationsByUserQuery implements Query<GetAllNotificationsByUserQuery.Data, GetAllNotificationsByUserQuery.Data, GetAllNotificationsByUserQuery.Variables> {
    // The query text sent to the server. Both variables are declared as String without "!", which
    // matches the nullable constructor parameters. Each selection set asks for __typename, which
    // the mappers read into non-null fields, so dropping it from this text while it stays in
    // $responseFields would make mapping fail. The names selected here must match the names in
    // NotificationVOList.$responseFields, since the mapper looks fields up by those names.
    public static final String OPERATION_DEFINITION = "query GetAllNotificationsByUser($sapCode: String, $notificationType: String) {\n"
            + "  getAllNotificationsByUser(sapCode: $sapCode, notificationType: $notificationType) {\n"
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

    // Points at the same string as OPERATION_DEFINITION, so an edit to the query text belongs
    // there and reaches queryDocument through this alias.
    public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

    // Returns a fixed literal instead of computing anything from the query text, so editing
    // OPERATION_DEFINITION does not change the id this method reports.
    @Nonnull
    @Override
    public String operationId() {
        return "912aa8af7e90c11ca1ca4fc2de79c3d1a8a3acfb4376bd22efa34dd4b8e85b9e";
    }

    @Nonnull
    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    // Data is also the wrapped type here, so the argument is returned unchanged.
    @Nonnull
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    // Returns a fresh Data.Mapper on every call; each one builds its own chain of nested mappers,
    // so no mapper state is shared between calls.
    @Nonnull
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    // Returns the object the constructor created; the field is final and always assigned there, so
    // the @Nonnull promise holds.
    @Nonnull
    @Override
    public Variables variables() {
        return variables;
    }

    @Nonnull
    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    // The name returned here is the same name that follows "query" in OPERATION_DEFINITION; keep
    // the two aligned when renaming.
    private static final OperationName OPERATION_NAME = new OperationName() {
      @Nonnull
      @Override
      public String name() {
        return "GetAllNotificationsByUser";
      }
    };

    // Set once in the constructor and never replaced, so a query instance always reports the
    // arguments it was created with.
    private final Variables variables;

    // Alternative to the two-argument constructor; any argument the caller never sets stays null.
    public static Builder builder() {
        return new Builder();
    }

    // Either argument may be null; both are passed on unchanged to Variables, which keeps a null
    // value as a map entry rather than dropping it.
    public GetAllNotificationsByUserQuery(@Nullable String sapCode, @Nullable String notificationType) {
        variables = new Variables(sapCode, notificationType);
    }

    // Holds the two query arguments in two forms: typed fields, which the marshaller writes, and
    // an insertion-ordered map returned by valueMap. Both are filled in the constructor from the
    // same arguments and the class has no setters, so the two forms cannot drift apart.
    public static final class Variables extends Operation.Variables {
        /**
         * A LinkedHashMap keeps sapCode ahead of notificationType when iterated. The transient
         * modifier makes Java serialization skip this map.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final @Nullable String sapCode;

        private final @Nullable String notificationType;

        Variables(@Nullable String sapCode, @Nullable String notificationType) {
            this.sapCode = sapCode;
            this.notificationType = notificationType;

            // Null arguments are stored as real entries, since LinkedHashMap accepts null values,
            // so valueMap always holds exactly these two keys even when both arguments are null.
            this.valueMap.put("sapCode", sapCode);
            this.valueMap.put("notificationType", notificationType);
        }

        public @Nullable String sapCode() {
            return sapCode;
        }

        public @Nullable String notificationType() {
            return notificationType;
        }

        /**
         * Wraps the map in a read-only view on each call, so callers can read entries but any put
         * or remove on the returned map throws UnsupportedOperationException.
         */
        @Nonnull
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Writes both arguments by name in the same order valueMap iterates. A null argument is
         * still handed to writeString rather than skipped, so what ends up in the request for a
         * null value is decided by the writer.
         */
        @Nonnull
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

    // Root of the reply. It holds the single top-level field, which is declared optional and so
    // may be null.
    public static class Data implements Operation.Data {

        /**
         * One entry: an object field whose response name and field name are the same, followed by
         * its argument map, optional set to true, and no conditions. Each argument value is a map
         * of kind "Variable" plus a variableName, which tells the runtime to take the argument
         * from the query variable of that name; for example, the sapCode argument is filled from
         * $sapCode.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("getAllNotificationsByUser", "getAllNotificationsByUser", new UnmodifiableMapBuilder<String, Object>(2)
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

        /**
         * Null when the server sends null for the top-level field; it is read and written through
         * $responseFields[0].
         */
        final @Nullable GetAllNotificationsByUser getAllNotificationsByUser;

        /**
         * Cache for toString, filled on the first call and then returned unchanged.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        /**
         * A separate flag is needed because 0 is a valid hash, so $hashCode alone cannot tell "not
         * computed yet" from "computed as 0".
         */
        private volatile boolean $hashCodeMemoized;

        public Data(@Nullable GetAllNotificationsByUser getAllNotificationsByUser) {
            this.getAllNotificationsByUser = getAllNotificationsByUser;
        }

        public @Nullable GetAllNotificationsByUser getAllNotificationsByUser() {
            return this.getAllNotificationsByUser;
        }

        /**
         * Writes the single field. A null child passes a null marshaller instead of calling
         * marshaller() on null, which would throw.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject($responseFields[0], getAllNotificationsByUser != null ? getAllNotificationsByUser.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built only once; later calls return the cached string. Nested values print through
            // their own toString methods.
            if ($toString == null) {
                $toString = "Data{"
                        + "getAllNotificationsByUser=" + getAllNotificationsByUser
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Two Data objects are equal when their child objects are both null or are equal by
            // the child's own equals.
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.getAllNotificationsByUser == null) ? (that.getAllNotificationsByUser == null) : this.getAllNotificationsByUser.equals(that.getAllNotificationsByUser));
            }
            return false;
        }

        /**
         * Multiplies by 1000003 and XORs in the child's hash. With a null child the result is 1 *
         * 1000003 ^ 0 = 1000003.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (getAllNotificationsByUser == null) ? 0 : getAllNotificationsByUser.hashCode();
                // The value is written before the volatile flag, so a thread that reads the flag
                // as true also sees the stored value under Java's volatile visibility rules.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Creates its child mapper once per Mapper instance and reuses it for every reply this
         * Mapper reads.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            final GetAllNotificationsByUser.Mapper getAllNotificationsByUserFieldMapper = new GetAllNotificationsByUser.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // Reads field 0 as an object and passes its contents to the child mapper. The
                // result, which may be null, goes straight to the Data constructor.
                final GetAllNotificationsByUser getAllNotificationsByUser = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetAllNotificationsByUser>() {
                    @Override
                    public GetAllNotificationsByUser read(ResponseReader reader) {
                        return getAllNotificationsByUserFieldMapper.map(reader);
                    }
                });
                return new Data(getAllNotificationsByUser);
            }
        }
    }

    // The top-level result object: a required type name plus an optional list of notification
    // entries.
    public static class GetAllNotificationsByUser {

        /**
         * Index 0 is the required __typename (optional set to false) and index 1 is the optional
         * list. The marshaller and the mapper both address fields by these indexes, so reordering
         * the array breaks both unless they change with it.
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

        public GetAllNotificationsByUser(@Nonnull String __typename, @Nullable List<NotificationVOList> notificationVOList) {
            // Rejects a null type name at construction, so a reply that lacks __typename for this
            // object fails while it is being mapped rather than producing an object with a null
            // name.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            // The list reference is stored as passed; equals, hashCode and toString all read its
            // contents.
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
                    // Each list element is cast to NotificationVOList before its own marshaller
                    // runs. An element of any other type would throw ClassCastException here.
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
                $toString = "GetAllNotificationsByUser{"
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
            if (o instanceof GetAllNotificationsByUser) {
                GetAllNotificationsByUser that = (GetAllNotificationsByUser) o;
                // __typename is compared without a null check because the constructor guarantees
                // it is non-null; the list uses the null-aware form.
                return this.__typename.equals(that.__typename)
                        && ((this.notificationVOList == null) ? (that.notificationVOList == null) : this.notificationVOList.equals(that.notificationVOList));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds both fields: h = (1 * 1000003 ^ hash(__typename)) * 1000003 ^ hash(list),
            // where a null list contributes 0. List.hashCode depends on the element order, so the
            // same entries in a different order usually hash differently.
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

        public static final class Mapper implements ResponseFieldMapper<GetAllNotificationsByUser> {
            /**
             * One child mapper serves every element of the list, so it must not carry state from
             * one element to the next; as shown, it has none.
             */
            final NotificationVOList.Mapper notificationVOListFieldMapper = new NotificationVOList.Mapper();

            @Override
            public GetAllNotificationsByUser map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // For each element of field 1, reads it as an object and maps it with the shared
                // child mapper, producing one NotificationVOList per element.
                final List<NotificationVOList> notificationVOList = reader.readList($responseFields[1], new ResponseReader.ListReader<NotificationVOList>() {
                    @Override
                    public NotificationVOList read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<NotificationVOList>() {
                            @Override
                            public NotificationVOList read(ResponseReader reader) {
                                return notificationVOListFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new GetAllNotificationsByUser(__typename, notificationVOList);
            }
        }
    }

    // Each instance holds a single element of the notificationVOList array, not a list: a required
    // type name and seventeen optional scalar fields.
    public static class NotificationVOList {

        /**
         * Eighteen entries, indexes 0 to 17. The index order must match the marshaller, the mapper
         * and the constructor's argument order. notificationId is read as Int, readStatus and
         * event as Boolean, and every other field as String; only __typename is required.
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

        /**
         * Kept as the raw string from the reply; no date parsing happens in this class.
         */
        final @Nullable String createdDate;

        /**
         * Boxed so that a missing or null value stays null instead of turning into 0.
         */
        final @Nullable Integer notificationId;

        /**
         * Boxed Boolean, so it has three states: true, false, or null when the server sends no
         * value.
         */
        final @Nullable Boolean readStatus;

        final @Nullable String eventData;

        /**
         * Also a boxed Boolean with the same three states as readStatus.
         */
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
         * Parameters follow $responseFields order. Most of them are String, so swapping two of
         * them still compiles and would silently store values in the wrong fields; only __typename
         * is checked, and only for null.
         */
        public NotificationVOList(@Nonnull String __typename, @Nullable String notificationMessageHeader, @Nullable String notificationMessage, @Nullable String notificationType, @Nullable String targetUrl, @Nullable String createdDate, @Nullable Integer notificationId, @Nullable Boolean readStatus, @Nullable String eventData, @Nullable Boolean event, @Nullable String orderIdSap, @Nullable String diNo, @Nullable String eventType, @Nullable String urlType, @Nullable String type, @Nullable String title, @Nullable String msgDesc, @Nullable String pageUrl) {
            // Throws on a null type name; every other argument is stored as given, null included.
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
         * Writes all eighteen fields in index order, using writeInt and writeBoolean for the
         * Integer and Boolean fields and writeString for the rest.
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

        /**
         * Lists every field in declaration order; string concatenation prints a null field as
         * "null".
         */
        @Override
        public String toString() {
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
                // Equal only when all eighteen fields match: __typename by plain equals, because
                // the constructor forbids null, and every other field with the null-aware form,
                // where two nulls count as equal.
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
            // Runs the same fold over all eighteen fields in declaration order: each step does h =
            // h * 1000003 ^ fieldHash, with 0 for a null field. Int overflow wraps around silently
            // under Java arithmetic. A readStatus of true contributes Boolean.hashCode 1231 and
            // false contributes 1237, so true, false and null each give different contributions.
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
         * Stateless: it reads each field by index into a local variable, then passes all eighteen
         * to the constructor in the same order.
         */
        public static final class Mapper implements ResponseFieldMapper<NotificationVOList> {
            @Override
            public NotificationVOList map(ResponseReader reader) {
                // Read first; a null value here makes the constructor call below throw.
                final String __typename = reader.readString($responseFields[0]);
                final String notificationMessageHeader = reader.readString($responseFields[1]);
                final String notificationMessage = reader.readString($responseFields[2]);
                final String notificationType = reader.readString($responseFields[3]);
                final String targetUrl = reader.readString($responseFields[4]);
                final String createdDate = reader.readString($responseFields[5]);
                // readInt returns a boxed Integer, so a null from the reply stays null.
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
                // The argument order must match the constructor's parameter list exactly, since
                // most neighbouring parameters share the String type.
                return new NotificationVOList(__typename, notificationMessageHeader, notificationMessage, notificationType, targetUrl, createdDate, notificationId, readStatus, eventData, event, orderIdSap, diNo, eventType, urlType, type, title, msgDesc, pageUrl);
            }
        }
    }

    // Mutable helper whose fields start as null. Each setter returns this so calls can be chained,
    // and each build call creates a new query from the current values, so one builder can produce
    // several queries.
    public static final class Builder {
        private @Nullable
        String sapCode;

        private @Nullable
        String notificationType;

        /**
         * Package-private, so code outside this package gets a builder through
         * GetAllNotificationsByUserQuery.builder().
         */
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
         * Passes both stored values to the public constructor, nulls included, so a builder with
         * no setters called yields a query whose two variables are both null.
         */
        public GetAllNotificationsByUserQuery build() {
            return new GetAllNotificationsByUserQuery(sapCode, notificationType);
        }
    }
}
