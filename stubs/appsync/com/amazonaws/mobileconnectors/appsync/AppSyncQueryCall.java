// Stand-in (stubs/appsync): a query call of the small AppSync client, answered from cache and/or network per its fetcher.
package com.amazonaws.mobileconnectors.appsync;

import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

public class AppSyncQueryCall<T> implements GraphQLCall<T> {

    private final AWSAppSyncClient client;
    private final Operation operation;
    private volatile boolean canceled;
    private AppSyncResponseFetchers fetcher = AppSyncResponseFetchers.CACHE_AND_NETWORK;

    AppSyncQueryCall(AWSAppSyncClient client, Operation operation) {
        this.client = client;
        this.operation = operation;
    }

    public AppSyncQueryCall<T> responseFetcher(AppSyncResponseFetchers fetcher) {
        this.fetcher = fetcher;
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
        if (fetcher != AppSyncResponseFetchers.NETWORK_ONLY) {
            Response<T> cached;
            try {
                cached = client.getStore().read(operation);
            } catch (ApolloException e) {
                if (callback != null && !canceled) {
                    callback.onFailure(e);
                }
                return;
            }
            if (fetcher == AppSyncResponseFetchers.CACHE_ONLY) {
                if (callback != null && !canceled) {
                    callback.onResponse(cached);
                }
                return;
            }
            if (cached.data() != null && callback != null && !canceled) {
                callback.onResponse(cached);
            }
        }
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
    }
}
