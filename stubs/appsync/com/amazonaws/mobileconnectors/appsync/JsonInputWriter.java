// Stand-in (stubs/appsync): writes an operation's variables (InputFieldMarshaller output) into a JSON object.
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.ScalarType;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;

import static com.amazonaws.mobileconnectors.appsync.JsonResponseWriter.toJson;

final class JsonInputWriter implements InputFieldWriter {

    final JsonObject object = new JsonObject();

    static JsonObject write(InputFieldMarshaller marshaller) throws IOException {
        JsonInputWriter writer = new JsonInputWriter();
        marshaller.marshal(writer);
        return writer.object;
    }

    @Override
    public void writeString(String name, String value) {
        object.add(name, toJson(value));
    }

    @Override
    public void writeInt(String name, Integer value) {
        object.add(name, toJson(value));
    }

    @Override
    public void writeLong(String name, Long value) {
        object.add(name, toJson(value));
    }

    @Override
    public void writeDouble(String name, Double value) {
        object.add(name, toJson(value));
    }

    @Override
    public void writeBoolean(String name, Boolean value) {
        object.add(name, toJson(value));
    }

    @Override
    public void writeCustom(String name, ScalarType scalarType, Object value) {
        // The scalar type is ignored: the value goes out as a number, a boolean or its toString.
        // Apollo instead encodes it through the adapter registered for that type.
        object.add(name, toJson(value));
    }

    @Override
    public void writeObject(String name, InputFieldMarshaller marshaller) throws IOException {
        object.add(name, marshaller == null ? JsonNull.INSTANCE : write(marshaller));
    }

    @Override
    public void writeList(String name, ListWriter listWriter) throws IOException {
        if (listWriter == null) {
            object.add(name, JsonNull.INSTANCE);
            return;
        }
        JsonArray array = new JsonArray();
        listWriter.write(new Items(array));
        object.add(name, array);
    }

    /** Appends list elements to a JSON array. */
    private static final class Items implements ListItemWriter {
        private final JsonArray array;

        Items(JsonArray array) {
            this.array = array;
        }

        @Override
        public void writeString(String value) {
            array.add(toJson(value));
        }

        @Override
        public void writeInt(Integer value) {
            array.add(toJson(value));
        }

        @Override
        public void writeLong(Long value) {
            array.add(toJson(value));
        }

        @Override
        public void writeDouble(Double value) {
            array.add(toJson(value));
        }

        @Override
        public void writeBoolean(Boolean value) {
            array.add(toJson(value));
        }

        @Override
        public void writeCustom(ScalarType scalarType, Object value) {
            array.add(toJson(value));
        }

        @Override
        public void writeObject(InputFieldMarshaller marshaller) throws IOException {
            array.add(marshaller == null ? JsonNull.INSTANCE : write(marshaller));
        }
    }
}
