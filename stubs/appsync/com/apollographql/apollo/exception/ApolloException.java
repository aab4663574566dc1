// Stand-in (stubs/appsync): the failure that GraphQLCall callbacks receive (network, HTTP status or parse failure).
package com.apollographql.apollo.exception;

public class ApolloException extends Exception {

    public ApolloException(String message) {
        super(message);
    }

    public ApolloException(String message, Throwable cause) {
        super(message, cause);
    }
}
