/* Replaces NoHttp 1.x's com.yolanda.nohttp.RequestMethod (not served here): the HTTP methods the app uses. */
package com.yolanda.nohttp;

/**
 * Only three methods here; NoHttp's RequestMethod also has PUT, DELETE, PATCH, OPTIONS and others.
 */
public enum RequestMethod {
    GET, POST, HEAD
}
