/*
 * Describes one GraphQL query to the Apollo runtime: the query text sent to the server, its two
 * optional string variables, and a tree of immutable value classes that the reply is parsed into.
 * A caller creates the query through the constructor or the Builder, and both wrap sapCode and
 * depoCode in Variables; the runtime sends queryDocument() with those variables and then uses
 * responseFieldMapper() to turn the reply into Data. Parsing walks down the tree: Data.Mapper
 * hands off to GetRetailersDealerList.Mapper, which reads each retailerList item with
 * RetailerList.Mapper, which reads each shipToCode item with ShipToCode.Mapper. Each value class
 * has a marshaller that writes the same fields back, and a static $responseFields array whose
 * index positions both its mapper and its marshaller rely on, and each caches its toString and
 * hashCode after the first call.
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
 * For query:
 * <pre>
 * query GetRetailersDealerList ($sapCode: String, $depoCode: String){
 *      getRetailersDealerList(sapCode: $sapCode, depoCode: $depoCode) {
 *        responseMessage
 *        customerCode
 *        retailerList {
 *            fullName
 *            photoSnap
 *            sapCode
 *            clpId
 *            city
 *            userType
 *            shipToCode {
 *                customerCode
 *                shipToCode
 *                shipToName
 *                  }
 *        }
 *      }
 *  }
 * </pre>
 */
public final class GetRetailersDealerListQuery implements Query<GetRetailersDealerListQuery.Data, GetRetailersDealerListQuery.Data, GetRetailersDealerListQuery.Variables> {
    /**
     * Text actually sent to the server. Unlike the class comment, it asks for __typename at every
     * object level, because every mapper reads __typename as a required field and every
     * value-class constructor rejects a null one. Any field added here also needs a matching entry
     * in that level's $responseFields, mapper and marshaller.
     */
    public static final String OPERATION_DEFINITION = "query GetRetailersDealerList($sapCode: String, $depoCode: String) {\n"
            + "  getRetailersDealerList(sapCode: $sapCode, depoCode: $depoCode) {\n"
            + "    __typename\n"
            + "    responseMessage\n"
            + "    customerCode\n"
            + "    retailerList {\n"
            + "      __typename\n"
            + "      fullName\n"
            + "      photoSnap\n"
            + "      sapCode\n"
            + "      clpId\n"
            + "      city\n"
            + "      userType\n"
            + "      shipToCode {\n"
            + "        __typename\n"
            + "        customerCode\n"
            + "        shipToCode\n"
            + "        shipToName\n"
            + "      }\n"
            + "    }\n"
            + "  }\n"
            + "}";

    /**
     * The whole document is this single operation, so no fragment text is appended to it.
     */
    public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

    /**
     * Fixed name of the operation, shared by every instance and returned by name(); it matches the
     * name in OPERATION_DEFINITION.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GetRetailersDealerList";
        }
    };

    /**
     * Built once in the constructor and never replaced, so variables() hands out the same object
     * on every call.
     */
    private final GetRetailersDealerListQuery.Variables variables;

    /**
     * Both arguments may be null, and they are passed to Variables unchanged; a null is stored as
     * a null entry in the variable map rather than being dropped.
     */
    public GetRetailersDealerListQuery( @Nullable String sapCode,  @Nullable String depoCode) {
        variables = new GetRetailersDealerListQuery.Variables(sapCode, depoCode);
    }

    /**
     * Returns a fixed identifier string that is not derived from the query text at runtime, so it
     * has to be replaced whenever OPERATION_DEFINITION changes.
     */
    @Override
    public String operationId() {
        return "e7d0d6843e5cb5c277d87fa6c2ad34bc4915aa2c0bdae4e1798b2f7a9207abd2";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Data is used both as the parsed payload and as the wrapped result, so the value is returned
     * as it is, with no conversion.
     */
    @Override
    public GetRetailersDealerListQuery.Data wrapData(GetRetailersDealerListQuery.Data data) {
        return data;
    }

    @Override
    public GetRetailersDealerListQuery.Variables variables() {
        return variables;
    }

    /**
     * A new Data.Mapper is created on each call, and that mapper builds its nested mappers in its
     * own fields.
     */
    @Override
    public ResponseFieldMapper<GetRetailersDealerListQuery.Data> responseFieldMapper() {
        return new GetRetailersDealerListQuery.Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Returns a Builder with both variables unset, that is null.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable holder for the two variables. Setters return the builder so calls can be chained,
     * and a setter that is never called leaves its value null. Each build() creates a new query
     * from the values held at that moment, so the builder can be reused or changed afterwards
     * without affecting queries it has already built.
     */
    public static final class Builder {
        @Nullable
        private String sapCode;

        @Nullable
        private String depoCode;
        Builder() {

        }

        public Builder sapCode(@Nullable String sapCode) {
            this.sapCode = sapCode;
            return this;
        }

        public Builder depoCode(@Nullable String depoCode) {
            this.depoCode = depoCode;
            return this;
        }

        public GetRetailersDealerListQuery build() {
            return new GetRetailersDealerListQuery(sapCode, depoCode);
        }
    }

    /**
     * Carries the query arguments in two forms: the final fields with their getters, and an
     * ordered map that the runtime reads through valueMap(). The constructor fills both from the
     * same arguments, so they always agree.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * LinkedHashMap keeps insertion order, so valueMap() lists sapCode before depoCode. The
         * field is transient, so it is left out if this object is serialized.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        @Nullable
        private final String sapCode;

        @Nullable
        private final String depoCode;

        /**
         * Package-private: callers outside the package get Variables only through the query
         * constructor or the Builder.
         */
        Variables(@Nullable String sapCode, @Nullable String depoCode) {
            this.sapCode = sapCode;

            this.depoCode = depoCode;

            // Keys must match the $sapCode and $depoCode names in OPERATION_DEFINITION and the
            // variableName entries in Data.$responseFields. A null argument still creates its key
            // here, with a null value.
            valueMap.put("sapCode", sapCode);
            valueMap.put("depoCode", depoCode);
        }

        @Nullable
        public String sapCode() {
            return sapCode;
        }

        @Nullable
        public String depoCode() {
            return depoCode;
        }

        /**
         * Wraps the internal map in a read-only view, so callers can read the variables but cannot
         * add, remove or change entries.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Returns a new marshaller on each call. It writes the same two final fields that
         * valueMap() exposes, under the same names.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {

                    // Both variables are written every time, including when they are null, in the
                    // order sapCode then depoCode.
                    writer.writeString("sapCode", sapCode);
                    writer.writeString("depoCode", depoCode);
                }
            };
        }
    }

    /**
     * Root of the parsed reply; it holds only the single top-level field and may hold null when
     * the server returns no object for it.
     */
    public static class Data implements Operation.Data {

        /**
         * Describes the one root field: its response name and field name, its two arguments, and
         * that it may be null. Each argument is given as a map with kind "Variable" and the
         * variable's name, so the runtime takes the value from Variables instead of a literal;
         * with sapCode set to "A1", the argument sapCode resolves to "A1".
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("getRetailersDealerList", "getRetailersDealerList", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("sapCode", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "sapCode")
                                .build())
                        .put("depoCode", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "depoCode")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Null when the server returned null for the root field; the mapper passes such a null
         * straight into this field.
         */
        @Nullable
        final GetRetailersDealerListQuery.GetRetailersDealerList getRetailersDealerList;

        /**
         * Cache for toString(), filled on the first call. It is volatile so that a string written
         * by one thread is seen complete by others.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        /**
         * Set only after $hashCode is written, and both are volatile, so a thread that sees true
         * also sees the stored hash. Two threads racing on the first call both compute the same
         * value from the final fields.
         */
        private volatile boolean $hashCodeMemoized;

        public Data(@Nullable GetRetailersDealerListQuery.GetRetailersDealerList getRetailersDealerList) {
            this.getRetailersDealerList = getRetailersDealerList;
        }

        @Nullable
        public GetRetailersDealerListQuery.GetRetailersDealerList getRetailersDealerList() {
            return this.getRetailersDealerList;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes a null marshaller when the root object is absent, so a null field is
                    // written back as null and nothing below it is touched.
                    writer.writeObject($responseFields[0], getRetailersDealerList != null ? getRetailersDealerList.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built once from the field at the time of the first call and returned from the cache
            // after that.
            if ($toString == null) {
                $toString = "Data{"
                        + "getRetailersDealerList=" + getRetailersDealerList
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetRetailersDealerListQuery.Data) {
                GetRetailersDealerListQuery.Data that = (GetRetailersDealerListQuery.Data) o;
                // Two Data objects are equal when both root fields are null, or when the root
                // fields are equal by their own equals().
                return ((this.getRetailersDealerList == null) ? (that.getRetailersDealerList == null) : this.getRetailersDealerList.equals(that.getRetailersDealerList));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Traced for a null root field: h starts at 1, becomes 1000003 after the multiply, and
            // the XOR with 0 leaves 1000003, which is cached and returned.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (getRetailersDealerList == null) ? 0 : getRetailersDealerList.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Turns the reader's current object into Data by reading the single root field and handing
         * its contents to the nested mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<GetRetailersDealerListQuery.Data> {

            /**
             * One nested mapper is created with each Data.Mapper and reused for every map() call
             * on it.
             */
            final GetRetailersDealerListQuery.GetRetailersDealerList.Mapper getRetailersDealerListFieldMapper = new GetRetailersDealerListQuery.GetRetailersDealerList.Mapper();

            @Override
            public GetRetailersDealerListQuery.Data map(ResponseReader reader) {
                // The ObjectReader callback runs only when the field holds an object; for a null
                // field the callback is not used and a null result is passed on to the Data
                // constructor.
                final GetRetailersDealerListQuery.GetRetailersDealerList getRetailersDealerList = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetRetailersDealerListQuery.GetRetailersDealerList>() {
                    @Override
                    public GetRetailersDealerListQuery.GetRetailersDealerList read(ResponseReader reader) {
                        return getRetailersDealerListFieldMapper.map(reader);
                    }
                });
                return new GetRetailersDealerListQuery.Data(getRetailersDealerList);
            }
        }

    }

    /**
     * Body of the root field: a required __typename, two optional strings, and an optional list of
     * retailers. Instances are immutable except for whatever list object is passed in, which is
     * stored as given.
     */
    public static class GetRetailersDealerList {

        /**
         * Order matters: the mapper reads and the marshaller writes by index 0 to 3, so entries
         * must not be reordered without changing both. Only __typename is marked non-nullable; the
         * other three may be absent in the reply.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("customerCode", "customerCode", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("retailerList", "retailerList", null, true, Collections.<ResponseField.Condition>emptyList())
        };



        @Nonnull
        final String __typename;

        @Nullable
        final String responseMessage;

        @Nullable
        final String customerCode;

        /**
         * Null when the server sent no list; an empty list from the server reaches this field as
         * an empty list instead.
         */
        @Nullable
        final List<RetailerList> retailerList;

        private volatile String $toString;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        /**
         * Fails straight away when __typename is null, with the message "__typename == null", so a
         * valid instance always has a type name. The other arguments are stored without checks,
         * including the list reference.
         */
        public GetRetailersDealerList(@Nonnull String __typename, @Nullable String responseMessage, @Nullable String customerCode, @Nullable List<RetailerList> retailerList) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.responseMessage = responseMessage;
            this.customerCode = customerCode;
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
        public List<RetailerList> retailerList() {
            return this.retailerList;
        }

        /**
         * Writes the four fields in $responseFields order. Each list item is cast to RetailerList
         * and written with that item's own marshaller, so the list must hold only RetailerList
         * objects.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], responseMessage);
                    writer.writeString($responseFields[2], customerCode);
                    writer.writeList($responseFields[3], retailerList, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeObject(((GetRetailersDealerListQuery.RetailerList) value).marshaller());
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "GetRetailersDealerList{"
                        + "__typename=" + __typename + ", "
                        + "responseMessage=" + responseMessage + ", "
                        + "customerCode=" + customerCode + ", "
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
            if (o instanceof GetRetailersDealerListQuery.GetRetailersDealerList) {
                GetRetailersDealerListQuery.GetRetailersDealerList that = (GetRetailersDealerListQuery.GetRetailersDealerList) o;
                // __typename is compared directly because the constructor guarantees it is
                // non-null, while each optional field treats two nulls as equal. The list is
                // compared with List.equals, so item order counts.
                return this.__typename.equals(that.__typename)
                        && ((this.responseMessage == null) ? (that.responseMessage == null) : this.responseMessage.equals(that.responseMessage))
                        && ((this.customerCode == null) ? (that.customerCode == null) : this.customerCode.equals(that.customerCode))
                        && ((this.retailerList == null) ? (that.retailerList == null) : this.retailerList.equals(that.retailerList));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Each step multiplies the running value by 1000003 and then XORs in the next field's
            // hash, with 0 for a null field, in the same order as the fields are declared. The
            // result is stored once and reused, so it reflects the list's contents at the time of
            // the first call.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (responseMessage == null) ? 0 : responseMessage.hashCode();
                h *= 1000003;
                h ^= (customerCode == null) ? 0 : customerCode.hashCode();
                h *= 1000003;
                h ^= (retailerList == null) ? 0 : retailerList.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads one root-field object in $responseFields order and builds the immutable
         * GetRetailersDealerList from what it reads.
         */
        public static final class Mapper implements ResponseFieldMapper<GetRetailersDealerListQuery.GetRetailersDealerList> {

            /**
             * Created once per mapper and shared by every list item, which works because the
             * nested mapper keeps no state between calls.
             */
            final RetailerList.Mapper retailerListFieldMapper = new RetailerList.Mapper();

            @Override
            public GetRetailersDealerListQuery.GetRetailersDealerList map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String responseMessage = reader.readString($responseFields[1]);
                final String customerCode = reader.readString($responseFields[2]);
                // For each list element, the element is opened as an object and handed to the
                // retailer mapper, so a list of three elements produces three RetailerList values
                // in the order the server sent them.
                final List<RetailerList> retailerList = reader.readList($responseFields[3], new ResponseReader.ListReader<RetailerList>() {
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

                // A reply without __typename makes this constructor throw, so an incomplete object
                // fails here rather than producing a partial result.
                return new GetRetailersDealerListQuery.GetRetailersDealerList(__typename, responseMessage, customerCode, retailerList);
            }
        }
    }

    /**
     * One retailer entry: a required __typename, six optional strings, and an optional list of
     * ship-to entries. It is immutable apart from the list reference it was given.
     */
    public static class RetailerList {
        /**
         * Indices 0 to 7 are shared by the mapper and the marshaller; changing the order here
         * means changing both of them. Index 7 is a list of objects, while the others are plain
         * strings.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("fullName", "fullName", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("photoSnap", "photoSnap", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("sapCode", "sapCode", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("clpId", "clpId", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("userType", "userType", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("shipToCode", "shipToCode", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nonnull
        final String __typename;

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
        final String userType;

        /**
         * Holds a list of ShipToCode objects even though the name is singular; null when the
         * server sent no list.
         */
        @Nullable
        final List<ShipToCode> shipToCode;

        private volatile String $toString;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename with the message "__typename == null" and stores the other
         * seven arguments as they are.
         */
        public RetailerList( @Nonnull String __typename,  @Nullable String fullName,  @Nullable String photoSnap,  @Nullable String sapCode,  @Nullable String clpId,  @Nullable String city,  @Nullable String userType,  @Nullable List<ShipToCode> shipToCode) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fullName = fullName;
            this.photoSnap = photoSnap;
            this.sapCode = sapCode;
            this.clpId = clpId;
            this.city = city;
            this.userType = userType;
            this.shipToCode = shipToCode;
        }

        @Nonnull
        public String __typename() {
            return this.__typename;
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
        public String userType() {
            return this.userType;
        }

        @Nullable
        public List<ShipToCode> shipToCode() {
            return this.shipToCode;
        }

        /**
         * Writes the seven string fields and then the ship-to list, each item being cast to
         * ShipToCode, so a list holding any other type fails at that cast while writing.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], fullName);
                    writer.writeString($responseFields[2], photoSnap);
                    writer.writeString($responseFields[3], sapCode);
                    writer.writeString($responseFields[4], clpId);
                    writer.writeString($responseFields[5], city);
                    writer.writeString($responseFields[6], userType);
                    writer.writeList($responseFields[7], shipToCode, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeObject(((GetRetailersDealerListQuery.ShipToCode) value).marshaller());
                        }
                    });
                }
            };
        }

        /**
         * Caches the first rendering. The list is rendered with its own toString, which shows each
         * ShipToCode through that class's cached toString.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "RetailerList{"
                        + "__typename=" + __typename + ", "
                        + "fullName=" + fullName + ", "
                        + "photoSnap=" + photoSnap + ", "
                        + "sapCode=" + sapCode + ", "
                        + "clpId=" + clpId + ", "
                        + "city=" + city + ", "
                        + "userType=" + userType + ", "
                        + "shipToCode=" + shipToCode
                        + "}";
            }
            return $toString;
        }

        /**
         * Compares all eight fields in declaration order and stops at the first mismatch; the
         * optional ones count two nulls as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetRetailersDealerListQuery.RetailerList) {
                GetRetailersDealerListQuery.RetailerList that = (GetRetailersDealerListQuery.RetailerList) o;
                return this.__typename.equals(that.__typename)
                        && ((this.fullName == null) ? (that.fullName == null) : this.fullName.equals(that.fullName))
                        && ((this.photoSnap == null) ? (that.photoSnap == null) : this.photoSnap.equals(that.photoSnap))
                        && ((this.sapCode == null) ? (that.sapCode == null) : this.sapCode.equals(that.sapCode))
                        && ((this.clpId == null) ? (that.clpId == null) : this.clpId.equals(that.clpId))
                        && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
                        && ((this.userType == null) ? (that.userType == null) : this.userType.equals(that.userType))
                        && ((this.shipToCode == null) ? (that.shipToCode == null) : this.shipToCode.equals(that.shipToCode));
            }
            return false;
        }

        /**
         * Uses the same multiply-then-XOR steps as the other classes, covering eight fields, so
         * equal objects produce equal hashes. The cached value is never recomputed.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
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
                h ^= (userType == null) ? 0 : userType.hashCode();
                h *= 1000003;
                h ^= (shipToCode == null) ? 0 : shipToCode.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads a single retailer object, with each field taken by its $responseFields index, and
         * delegates each ship-to list element to the nested mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<GetRetailersDealerListQuery.RetailerList> {

            /**
             * Shared by every ship-to element that this mapper reads.
             */
            final ShipToCode.Mapper shipToCodeFieldMapper = new ShipToCode.Mapper();

            @Override
            public GetRetailersDealerListQuery.RetailerList map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String fullName = reader.readString($responseFields[1]);
                final String photoSnap = reader.readString($responseFields[2]);
                final String sapCode = reader.readString($responseFields[3]);
                final String clpId = reader.readString($responseFields[4]);
                final String city = reader.readString($responseFields[5]);
                final String userType = reader.readString($responseFields[6]);
                // Each list element is read as an object; a null list in the reply gives a null
                // shipToCode, not an empty list.
                final List<ShipToCode> shipToCode = reader.readList($responseFields[7], new ResponseReader.ListReader<ShipToCode>() {
                    @Override
                    public ShipToCode read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<ShipToCode>() {
                            @Override
                            public ShipToCode read(ResponseReader reader) {
                                return shipToCodeFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Argument order must match the constructor's parameter order, since all seven
                // strings have the same type and a swap would not be caught at compile time.
                return new GetRetailersDealerListQuery.RetailerList(__typename, fullName, photoSnap, sapCode, clpId, city, userType, shipToCode);
            }
        }

    }

    /**
     * Leaf of the tree: a required __typename and three optional strings, with no nested objects,
     * so its mapper needs no child mapper.
     */
    public static class ShipToCode {
        /**
         * Index positions 0 to 3 are used by both the mapper and the marshaller below.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("customerCode", "customerCode", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("shipToCode", "shipToCode", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("shipToName", "shipToName", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nonnull
        final String __typename;

        @Nullable
        final String customerCode;

        @Nullable
        final String shipToCode;

        @Nullable
        final String shipToName;

        private volatile String $toString;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        /**
         * Same null check as the other value classes: a missing __typename throws with the message
         * "__typename == null".
         */
        public ShipToCode( @Nonnull String __typename,  @Nullable String customerCode,  @Nullable String shipToCode,  @Nullable String shipToName) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.customerCode = customerCode;
            this.shipToCode = shipToCode;
            this.shipToName = shipToName;
        }

        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String customerCode() {
            return this.customerCode;
        }

        @Nullable public String shipToCode() {
            return this.shipToCode;
        }

        @Nullable public String shipToName() {
            return this.shipToName;
        }

        /**
         * Writes the four strings in index order; as a leaf there are no nested marshallers to
         * call.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], customerCode);
                    writer.writeString($responseFields[2], shipToCode);
                    writer.writeString($responseFields[3], shipToName);

                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "ShipToCode{"
                        + "__typename=" + __typename + ", "
                        + "customerCode=" + customerCode + ", "
                        + "shipToCode=" + shipToCode + ", "
                        + "shipToName=" + shipToName
                        + "}";
            }
            return $toString;
        }

        /**
         * Equality covers all four fields, so two entries with the same codes but different
         * shipToName are not equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetRetailersDealerListQuery.ShipToCode) {
                GetRetailersDealerListQuery.ShipToCode that = (GetRetailersDealerListQuery.ShipToCode) o;
                return this.__typename.equals(that.__typename)
                        && ((this.customerCode == null) ? (that.customerCode == null) : this.customerCode.equals(that.customerCode))
                        && ((this.shipToCode == null) ? (that.shipToCode == null) : this.shipToCode.equals(that.shipToCode))
                        && ((this.shipToName == null) ? (that.shipToName == null) : this.shipToName.equals(that.shipToName));

            }
            return false;
        }

        /**
         * Traced with all three optional fields null: h is 1000003 XOR the __typename hash, and
         * each of the next three steps multiplies by 1000003 and XORs in 0.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (customerCode == null) ? 0 : customerCode.hashCode();
                h *= 1000003;
                h ^= (shipToCode == null) ? 0 : shipToCode.hashCode();
                h *= 1000003;
                h ^= (shipToName == null) ? 0 : shipToName.hashCode();

                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
        /**
         * Has no state of its own, so one instance can be shared across every element of every
         * ship-to list.
         */
        public static final class Mapper implements ResponseFieldMapper<GetRetailersDealerListQuery.ShipToCode> {

            @Override
            public GetRetailersDealerListQuery.ShipToCode map(ResponseReader reader) {
                // Fields are read in $responseFields order, index 0 to 3.
                final String __typename = reader.readString($responseFields[0]);
                final String customerCode = reader.readString($responseFields[1]);
                final String shipToCode = reader.readString($responseFields[2]);
                final String shipToName = reader.readString($responseFields[3]);
                // Argument order must follow the constructor, because the three optional strings
                // share one type and swapping them would still compile.
                return new GetRetailersDealerListQuery.ShipToCode(__typename, customerCode,shipToCode,shipToName);
            }
        }
    }
}
