// Stand-in (stubs/appsync): a cache operation of the small AppSync client, done when enqueued.
package com.amazonaws.mobileconnectors.appsync;

public abstract class AppSyncStoreOperation<T> {

    abstract T perform() throws Exception;

    /** Does the operation now and reports to the callback when one is given. */
    public void enqueue(Callback<T> callback) {
        T result;
        try {
            // Runs synchronously here, not on a dispatcher.
            result = perform();
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(e);
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public interface Callback<T> {
        void onSuccess(T result);

        void onFailure(Throwable t);
    }
}
