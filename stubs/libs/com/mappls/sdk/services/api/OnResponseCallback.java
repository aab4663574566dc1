// Plain stand-in (stubs/libs, map SDK): the answer of a map service call.
package com.mappls.sdk.services.api;

public interface OnResponseCallback<T> {

    void onSuccess(T response);

    void onError(int code, String message);
}
