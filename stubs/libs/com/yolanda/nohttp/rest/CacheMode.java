/* Replaces NoHttp 1.x's com.yolanda.nohttp.rest.CacheMode (not served here): this replacement keeps no cache, every request goes to the network. */
package com.yolanda.nohttp.rest;

public enum CacheMode {
    ONLY_REQUEST_NETWORK
}
