/*
 * Replaces NoHttp 1.x's com.yolanda.nohttp.rest.Request (not served here): an address, a method and
 * parameters; a request holding a BitmapBinary goes as a multipart upload. When the system property
 * "shop.server" is set (for example http://127.0.0.1:8080), the scheme, host and port of the address
 * are replaced by it when the request is sent; path and query are kept.
 */
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.BitmapBinary;
import com.yolanda.nohttp.RequestMethod;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class Request<T> {

    /** The setting that points every request at one server. */
    public static final String SERVER_SETTING = "shop.server";

    private final String url;
    private final RequestMethod requestMethod;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, BitmapBinary> binaries = new LinkedHashMap<>();
    private Object tag;
    private volatile boolean canceled;

    public Request(String url, RequestMethod requestMethod) {
        this.url = url;
        this.requestMethod = requestMethod;
    }

    /** A parameter; one without a value is left out. */
    public void add(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    public void add(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                add(param.getKey(), param.getValue());
            }
        }
    }

    public void add(String key, BitmapBinary binary) {
        binaries.put(key, binary);
    }

    /** This replacement keeps no cache: every request goes to the network, whatever the mode. */
    public void setCacheMode(CacheMode cacheMode) {
    }


    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public String url() {
        return url;
    }

    public RequestMethod getRequestMethod() {
        return requestMethod;
    }

    /** The address the request goes to: pointed at the "shop.server" setting, with the parameters of a GET or HEAD. */
    String address() {
        String address = url;
        String server = System.getProperty(SERVER_SETTING);
        int scheme = address.indexOf("://");
        if (server != null && !server.isEmpty() && scheme > 0) {
            int path = address.indexOf('/', scheme + 3);
            address = server.replaceAll("/+$", "") + (path < 0 ? "" : address.substring(path));
        }
        if (requestMethod != RequestMethod.POST && !params.isEmpty()) {
            address += (address.contains("?") ? "&" : "?") + encodedParams();
        }
        return address;
    }

    /** The parameters as a form: name=value&... in UTF-8. */
    String encodedParams() {
        StringBuilder form = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return form.toString();
    }
}
