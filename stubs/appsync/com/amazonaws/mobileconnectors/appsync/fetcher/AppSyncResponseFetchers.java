// Stand-in (stubs/appsync): where a query of the small AppSync client takes its answer from.
package com.amazonaws.mobileconnectors.appsync.fetcher;

/**
 * Lacks CACHE_FIRST and NETWORK_FIRST, which the AppSync SDK offers.
 */
public enum AppSyncResponseFetchers {
    /** Only the network; the answer is cached. */
    NETWORK_ONLY,
    /** Only the cache; a miss answers with no data. */
    CACHE_ONLY,
    /** The cache first when it holds an answer, then the network. */
    CACHE_AND_NETWORK
}
