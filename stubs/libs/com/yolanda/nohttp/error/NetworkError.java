/* Replaces NoHttp 1.x's com.yolanda.nohttp.error.NetworkError (not served here): a failure of a request handed to onFailed. */
package com.yolanda.nohttp.error;

public class NetworkError extends Exception {

    public NetworkError(String message) {
        super(message);
    }
}
