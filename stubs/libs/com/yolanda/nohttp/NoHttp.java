/* Replaces NoHttp 1.x's com.yolanda.nohttp.NoHttp (not served here): makes requests and request queues. */
package com.yolanda.nohttp;

import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;

public final class NoHttp {

    private NoHttp() {
    }

    /** A request whose answer is read as text. */
    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new Request<>(url, method);
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }
}
