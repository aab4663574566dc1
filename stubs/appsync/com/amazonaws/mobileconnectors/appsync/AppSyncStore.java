// Stand-in (stubs/appsync): the in-memory cache of the small AppSync client, keyed by operation document and variables.
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppSyncStore {

    private final Map<String, JsonObject> records = new ConcurrentHashMap<>();

    AppSyncStore() {
    }

    /** Stores data as the answer to the operation (done when the operation is enqueued). */
    public <D extends Operation.Data, T, V extends Operation.Variables> AppSyncStoreOperation<Boolean> write(
            final Operation<D, T, V> operation, final D data) {
        return new AppSyncStoreOperation<Boolean>() {
            @Override
            Boolean perform() throws IOException {
                put(operation, JsonResponseWriter.write(data.marshaller()));
                return Boolean.TRUE;
            }
        };
    }

    /** Empties the cache. */
    public void clearAll() {
        records.clear();
    }

    void put(Operation operation, JsonObject data) {
        try {
            records.put(key(operation), data.deepCopy());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The cached answer to the operation; a miss gives a response with no data. */
    <T> Response<T> read(Operation operation) throws ApolloException {
        JsonObject data;
        try {
            data = records.get(key(operation));
        } catch (IOException e) {
            throw new ApolloException("Failed to read cache", e);
        }
        return AWSAppSyncClient.parse(operation, data, true);
    }

    private static String key(Operation operation) throws IOException {
        // Whole answers are cached per document and variables; Apollo normalizes records, so one
        // write here never updates other queries.
        return operation.queryDocument() + "\n" + AWSAppSyncClient.GSON.toJson(AWSAppSyncClient.variables(operation));
    }
}
