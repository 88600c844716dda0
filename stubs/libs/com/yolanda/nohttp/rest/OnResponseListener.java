/* Replaces NoHttp 1.x's com.yolanda.nohttp.rest.OnResponseListener (not served here): called on the main thread. */
package com.yolanda.nohttp.rest;

public interface OnResponseListener<T> {

    void onStart(int what);

    /** Any answer of the server, whatever its status code. */
    void onSucceed(int what, Response<T> response);

    /** No answer: the exception says why (error.NetworkError, TimeoutError, UnKnownHostError, URLError). */
    void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis);

    void onFinish(int what);
}
