// Stand-in (stubs/appsync): reads a GraphQL "data" JSON object into the generated classes (ResponseReader over Gson).
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ScalarType;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class JsonResponseReader implements ResponseReader {

    private final JsonObject object;
    private final Operation.Variables variables;

    JsonResponseReader(JsonObject object, Operation.Variables variables) {
        this.object = object;
        this.variables = variables;
    }

    @Override
    public String readString(ResponseField field) {
        JsonElement value = value(field);
        return value == null ? null : value.getAsString();
    }

    @Override
    public Integer readInt(ResponseField field) {
        JsonElement value = value(field);
        return value == null ? null : value.getAsInt();
    }

    @Override
    public Long readLong(ResponseField field) {
        JsonElement value = value(field);
        return value == null ? null : value.getAsLong();
    }

    @Override
    public Double readDouble(ResponseField field) {
        JsonElement value = value(field);
        return value == null ? null : value.getAsDouble();
    }

    @Override
    public Boolean readBoolean(ResponseField field) {
        JsonElement value = value(field);
        return value == null ? null : value.getAsBoolean();
    }

    @Override
    public <T> T readObject(ResponseField field, ObjectReader<T> objectReader) {
        JsonElement value = value(field);
        return value == null ? null : objectReader.read(new JsonResponseReader(value.getAsJsonObject(), variables));
    }

    @Override
    public <T> List<T> readList(ResponseField field, ListReader<T> listReader) {
        JsonElement value = value(field);
        return value == null ? null : readItems(value.getAsJsonArray(), listReader, variables);
    }

    @Override
    public <T> T readCustomType(ResponseField.CustomTypeField field) {
        JsonElement value = value(field);
        return value == null ? null : JsonResponseReader.<T>custom(field.scalarType(), value);
    }

    /** Fragments are read from this same object; the reader gets its __typename. */
    @Override
    public <T> T readConditional(ResponseField field, ConditionalTypeReader<T> conditionalTypeReader) {
        if (skipped(field)) {
            return null;
        }
        JsonElement typeName = object.get("__typename");
        String type = typeName == null || typeName.isJsonNull() ? null : typeName.getAsString();
        boolean typed = false;
        boolean matches = false;
        for (ResponseField.Condition condition : field.conditions()) {
            if (condition instanceof ResponseField.TypeNameCondition) {
                typed = true;
                matches |= ((ResponseField.TypeNameCondition) condition).typeName().equals(type);
            }
        }
        if (typed && !matches) {
            return null;
        }
        return conditionalTypeReader.read(type, this);
    }

    /** The field's JSON value, null when absent, JSON null or skipped by an @include/@skip condition. */
    private JsonElement value(ResponseField field) {
        if (skipped(field)) {
            return null;
        }
        JsonElement value = object.get(field.responseName());
        if (value == null || value.isJsonNull()) {
            if (!field.optional()) {
                throw new IllegalStateException("no value for non-null field " + field.responseName());
            }
            return null;
        }
        return value;
    }

    private boolean skipped(ResponseField field) {
        for (ResponseField.Condition condition : field.conditions()) {
            if (condition instanceof ResponseField.BooleanCondition) {
                ResponseField.BooleanCondition c = (ResponseField.BooleanCondition) condition;
                Object value = variables.valueMap().get(c.variableName());
                boolean on = Boolean.TRUE.equals(value);
                if (c.inverted() == on) {
                    return true;
                }
            }
        }
        return false;
    }

    static <T> List<T> readItems(JsonArray array, ListReader<T> listReader, Operation.Variables variables) {
        List<T> list = new ArrayList<>(array.size());
        for (JsonElement item : array) {
            list.add(item == null || item.isJsonNull() ? null : listReader.read(new Item(item, variables)));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    static <T> T custom(ScalarType type, JsonElement value) {
        Class<?> javaType = type.javaType();
        if (javaType == String.class) {
            return (T) value.getAsString();
        } else if (javaType == Integer.class) {
            return (T) Integer.valueOf(value.getAsInt());
        } else if (javaType == Long.class) {
            return (T) Long.valueOf(value.getAsLong());
        } else if (javaType == Double.class) {
            return (T) Double.valueOf(value.getAsDouble());
        } else if (javaType == Boolean.class) {
            return (T) Boolean.valueOf(value.getAsBoolean());
        }
        return (T) (value.isJsonPrimitive() ? value.getAsString() : value.toString());
    }

    /** One element of a JSON list. */
    private static final class Item implements ListItemReader {
        private final JsonElement value;
        private final Operation.Variables variables;

        Item(JsonElement value, Operation.Variables variables) {
            this.value = value;
            this.variables = variables;
        }

        @Override
        public String readString() {
            return value.getAsString();
        }

        @Override
        public Integer readInt() {
            return value.getAsInt();
        }

        @Override
        public Long readLong() {
            return value.getAsLong();
        }

        @Override
        public Double readDouble() {
            return value.getAsDouble();
        }

        @Override
        public Boolean readBoolean() {
            return value.getAsBoolean();
        }

        @Override
        public <T> T readCustomType(ScalarType scalarType) {
            return custom(scalarType, value);
        }

        @Override
        public <T> T readObject(ObjectReader<T> objectReader) {
            return objectReader.read(new JsonResponseReader(value.getAsJsonObject(), variables));
        }

        @Override
        public <T> List<T> readList(ListReader<T> listReader) {
            return readItems(value.getAsJsonArray(), listReader, variables);
        }
    }
}
