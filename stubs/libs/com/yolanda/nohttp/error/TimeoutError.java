/* Replaces NoHttp 1.x's com.yolanda.nohttp.error.TimeoutError (not served here): a failure of a request handed to onFailed. */
package com.yolanda.nohttp.error;

public class TimeoutError extends Exception {

    public TimeoutError(String message) {
        super(message);
    }
}
