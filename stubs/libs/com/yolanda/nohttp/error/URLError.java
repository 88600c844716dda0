/* Replaces NoHttp 1.x's com.yolanda.nohttp.error.URLError (not served here): a failure of a request handed to onFailed. */
package com.yolanda.nohttp.error;

public class URLError extends Exception {

    public URLError(String message) {
        super(message);
    }
}
