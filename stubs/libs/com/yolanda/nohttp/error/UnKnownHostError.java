/* Replaces NoHttp 1.x's com.yolanda.nohttp.error.UnKnownHostError (not served here): a failure of a request handed to onFailed. */
package com.yolanda.nohttp.error;

public class UnKnownHostError extends Exception {

    public UnKnownHostError(String message) {
        super(message);
    }
}
