// Stand-in (stubs/appsync): a mutation call of the small AppSync client; named queries are fetched again afterwards.
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppSyncMutationCall<T> implements GraphQLCall<T> {

    private final AWSAppSyncClient client;
    private final Operation operation;
    private volatile boolean canceled;
    private final List<Query> refetchQueries = new ArrayList<>();

    AppSyncMutationCall(AWSAppSyncClient client, Operation operation) {
        this.client = client;
        this.operation = operation;
    }

    /** After the mutation answers, these queries are fetched from the network into the cache. */
    public AppSyncMutationCall<T> refetchQueries(Query... queries) {
        refetchQueries.addAll(Arrays.asList(queries));
        return this;
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        client.dispatcher.execute(() -> run(callback));
    }

    private void run(Callback<T> callback) {
        Response<T> response;
        try {
            response = client.fetch(operation);
        } catch (ApolloException e) {
            if (callback != null && !canceled) {
                callback.onFailure(e);
            }
            return;
        }
        if (callback != null && !canceled) {
            callback.onResponse(response);
        }
        for (Query query : refetchQueries) {
            try {
                client.fetch(query);
            } catch (ApolloException ignored) {
                // a failed refetch leaves the cache as it was
            }
        }
    }
}
