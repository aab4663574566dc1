// Stand-in (stubs/appsync): a small working AppSync client: POSTs operations through the given OkHttpClient to the
// AppSync ApiUrl (system property oua.appsync.url when set), parses the answer into the generated classes, keeps an
// in-memory cache, and calls back on a background thread.
package com.amazonaws.mobileconnectors.appsync;

import android.content.Context;

import com.amazonaws.mobile.config.AWSConfiguration;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class AWSAppSyncClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final OkHttpClient httpClient;
    private final String serverUrl;
    private final AppSyncStore store = new AppSyncStore();
    final ExecutorService dispatcher = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "AppSync dispatcher");
        thread.setDaemon(true);
        return thread;
    });

    private AWSAppSyncClient(OkHttpClient httpClient, String serverUrl) {
        this.httpClient = httpClient;
        this.serverUrl = serverUrl;
    }

    public static Builder builder() {
        return new Builder();
    }

    public <D extends Operation.Data, T, V extends Operation.Variables> AppSyncQueryCall<T> query(Query<D, T, V> query) {
        return new AppSyncQueryCall<>(this, query);
    }

    public <D extends Operation.Data, T, V extends Operation.Variables> AppSyncMutationCall<T> mutate(Mutation<D, T, V> mutation) {
        return new AppSyncMutationCall<>(this, mutation);
    }

    public AppSyncStore getStore() {
        return store;
    }

    /** The variables of an operation as the JSON object sent with it. */
    static JsonObject variables(Operation<?, ?, ?> operation) throws IOException {
        return JsonInputWriter.write(operation.variables().marshaller());
    }

    /** Sends the operation to the server; the answer's data is cached for queries. */
    @SuppressWarnings("unchecked")
    <T> Response<T> fetch(Operation operation) throws ApolloException {
        JsonObject root;
        try {
            JsonObject body = new JsonObject();
            body.addProperty("query", operation.queryDocument());
            body.add("variables", variables(operation));
            // No authorization header or signature is added, unlike the real client, which
            // authenticates each request by its configured auth mode.
            Request request = new Request.Builder()
                    .url(serverUrl)
                    .post(RequestBody.create(GSON.toJson(body), JSON))
                    .build();
            try (okhttp3.Response httpResponse = httpClient.newCall(request).execute()) {
                if (!httpResponse.isSuccessful()) {
                    throw new ApolloException("HTTP " + httpResponse.code() + " " + httpResponse.message());
                }
                String text = httpResponse.body() == null ? "" : httpResponse.body().string();
                try {
                    root = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new ApolloException("Failed to parse http response", e);
                }
            }
        } catch (IOException e) {
            throw new ApolloException("Failed to execute http call", e);
        }
        JsonElement data = root.get("data");
        JsonObject dataObject = data != null && data.isJsonObject() ? data.getAsJsonObject() : null;
        List<Error> errors;
        try {
            errors = errors(root.get("errors"));
        } catch (RuntimeException e) {
            throw new ApolloException("Failed to parse http response", e);
        }
        Response<T> response = (Response<T>) parse(operation, dataObject, false).toBuilder().errors(errors).build();
        // Only query answers are cached here; Apollo also writes mutation answers into its
        // normalized cache.
        if (dataObject != null && operation instanceof Query) {
            store.put(operation, dataObject);
        }
        return response;
    }

    /** Reads "data" JSON through the operation's own mapper. */
    @SuppressWarnings("unchecked")
    static <T> Response<T> parse(Operation operation, JsonObject data, boolean fromCache) throws ApolloException {
        Object parsed = null;
        if (data != null) {
            try {
                parsed = operation.wrapData((Operation.Data) operation.responseFieldMapper()
                        .map(new JsonResponseReader(data, operation.variables())));
            } catch (RuntimeException e) {
                throw new ApolloException("Failed to parse http response", e);
            }
        }
        return Response.<T>builder(operation).data((T) parsed).fromCache(fromCache).build();
    }

    /** GraphQL "errors": message, locations, and every other key as a custom attribute. */
    private static List<Error> errors(JsonElement errors) {
        List<Error> list = new ArrayList<>();
        if (errors == null || !errors.isJsonArray()) {
            return list;
        }
        for (JsonElement element : errors.getAsJsonArray()) {
            if (!element.isJsonObject()) {
                continue;
            }
            String message = null;
            List<Error.Location> locations = new ArrayList<>();
            Map<String, Object> attributes = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if ("message".equals(entry.getKey())) {
                    message = value.isJsonNull() ? null : value.getAsString();
                } else if ("locations".equals(entry.getKey()) && value.isJsonArray()) {
                    for (JsonElement location : value.getAsJsonArray()) {
                        JsonObject l = location.getAsJsonObject();
                        locations.add(new Error.Location(l.get("line").getAsLong(), l.get("column").getAsLong()));
                    }
                } else {
                    attributes.put(entry.getKey(), plain(value));
                }
            }
            list.add(new Error(message, locations, attributes));
        }
        return list;
    }

    /** A JSON value as plain Java: String, BigDecimal, Boolean, Map, List or null. */
    private static Object plain(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return null;
        } else if (value.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), plain(entry.getValue()));
            }
            return map;
        } else if (value.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : value.getAsJsonArray()) {
                list.add(plain(item));
            }
            return list;
        } else if (value.getAsJsonPrimitive().isNumber()) {
            return new BigDecimal(value.getAsString());
        } else if (value.getAsJsonPrimitive().isBoolean()) {
            return value.getAsBoolean();
        }
        return value.getAsString();
    }

    public static class Builder {
        private AWSConfiguration awsConfiguration;
        private OkHttpClient okHttpClient;

        Builder() {
        }

        /**
         * The context is ignored in this stub, unlike the real builder, which requires one.
         */
        public Builder context(Context context) {
            return this;
        }

        public Builder awsConfiguration(AWSConfiguration awsConfiguration) {
            this.awsConfiguration = awsConfiguration;
            return this;
        }

        public Builder okHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        /** The endpoint is the AppSync ApiUrl of the configuration, or oua.appsync.url when that is set. */
        public AWSAppSyncClient build() {
            // The oua.appsync.url property overrides the configured ApiUrl here; the real client
            // reads no such property.
            String url = System.getProperty("oua.appsync.url");
            if (url == null) {
                url = awsConfiguration.optJsonObject("AppSync").optString("ApiUrl");
            }
            return new AWSAppSyncClient(okHttpClient != null ? okHttpClient : new OkHttpClient(), url);
        }
    }
}
