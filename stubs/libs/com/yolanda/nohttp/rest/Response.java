/* Replaces NoHttp 1.x's com.yolanda.nohttp.rest.Response (not served here): one answer of the server. */
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;

public class Response<T> {

    private final RequestMethod requestMethod;
    private final Headers headers;
    private final T result;

    Response(RequestMethod requestMethod, Headers headers, T result) {
        this.requestMethod = requestMethod;
        this.headers = headers;
        this.result = result;
    }

    /** The body of the answer. */
    public T get() {
        return result;
    }

    public Headers getHeaders() {
        return headers;
    }

    public RequestMethod getRequestMethod() {
        return requestMethod;
    }
}
