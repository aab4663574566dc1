// Stand-in (stubs/appsync): a GraphQL call of the small AppSync client; its callbacks run on a background thread.
package com.apollographql.apollo;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import javax.annotation.Nonnull;

public interface GraphQLCall<T> {

    /** Runs the call on a background thread and reports to the callback (may be null) there. */
    void enqueue(Callback<T> callback);

    /** Stops the call's answers: its callback hears nothing more. */
    void cancel();

    abstract class Callback<T> {
        /** A response arrived: data as parsed (null when absent) and the GraphQL errors. */
        public abstract void onResponse(@Nonnull Response<T> response);

        /** The call failed: no connection, an HTTP error status or a body that could not be read. */
        public abstract void onFailure(@Nonnull ApolloException e);
    }
}
