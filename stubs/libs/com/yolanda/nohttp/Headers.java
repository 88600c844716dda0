/* Replaces NoHttp 1.x's response headers (not served here): the status code of an answer. */
package com.yolanda.nohttp;

public final class Headers {

    private final int responseCode;

    public Headers(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
