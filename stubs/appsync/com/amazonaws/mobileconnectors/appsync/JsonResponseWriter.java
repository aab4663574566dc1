// Stand-in (stubs/appsync): writes generated Data through its marshaller into a JSON object (for store writes).
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.ScalarType;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

final class JsonResponseWriter implements ResponseWriter {

    final JsonObject object = new JsonObject();

    static JsonObject write(ResponseFieldMarshaller marshaller) {
        JsonResponseWriter writer = new JsonResponseWriter();
        marshaller.marshal(writer);
        return writer.object;
    }

    static JsonElement toJson(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        return new JsonPrimitive(value.toString());
    }

    @Override
    public void writeString(ResponseField field, String value) {
        object.add(field.responseName(), toJson(value));
    }

    @Override
    public void writeInt(ResponseField field, Integer value) {
        object.add(field.responseName(), toJson(value));
    }

    @Override
    public void writeLong(ResponseField field, Long value) {
        object.add(field.responseName(), toJson(value));
    }

    @Override
    public void writeDouble(ResponseField field, Double value) {
        object.add(field.responseName(), toJson(value));
    }

    @Override
    public void writeBoolean(ResponseField field, Boolean value) {
        object.add(field.responseName(), toJson(value));
    }

    /**
     * The scalar type is ignored and the value is written as a number, a boolean or its toString.
     * Apollo encodes custom scalars through their registered adapter.
     */
    @Override
    public void writeCustom(ResponseField.CustomTypeField field, Object value) {
        object.add(field.responseName(), toJson(value));
    }

    @Override
    public void writeObject(ResponseField field, ResponseFieldMarshaller marshaller) {
        object.add(field.responseName(), marshaller == null ? JsonNull.INSTANCE : write(marshaller));
    }

    @Override
    public void writeList(ResponseField field, List values, ListWriter listWriter) {
        if (values == null) {
            object.add(field.responseName(), JsonNull.INSTANCE);
            return;
        }
        JsonArray array = new JsonArray();
        Items items = new Items(array);
        for (Object value : values) {
            listWriter.write(value, items);
        }
        object.add(field.responseName(), array);
    }

    /** Appends list elements to a JSON array. */
    private static final class Items implements ListItemWriter {
        private final JsonArray array;

        Items(JsonArray array) {
            this.array = array;
        }

        @Override
        public void writeString(Object value) {
            array.add(toJson(value));
        }

        @Override
        public void writeInt(Object value) {
            array.add(toJson(value));
        }

        @Override
        public void writeLong(Object value) {
            array.add(toJson(value));
        }

        @Override
        public void writeDouble(Object value) {
            array.add(toJson(value));
        }

        @Override
        public void writeBoolean(Object value) {
            array.add(toJson(value));
        }

        @Override
        public void writeCustom(ScalarType scalarType, Object value) {
            array.add(toJson(value));
        }

        @Override
        public void writeObject(ResponseFieldMarshaller marshaller) {
            array.add(marshaller == null ? JsonNull.INSTANCE : write(marshaller));
        }
    }
}
