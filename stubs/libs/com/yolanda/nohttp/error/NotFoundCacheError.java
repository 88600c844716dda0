/* Replaces NoHttp 1.x's com.yolanda.nohttp.error.NotFoundCacheError (not served here): a failure of a request handed to onFailed. */
package com.yolanda.nohttp.error;

public class NotFoundCacheError extends Exception {

    public NotFoundCacheError(String message) {
        super(message);
    }
}
