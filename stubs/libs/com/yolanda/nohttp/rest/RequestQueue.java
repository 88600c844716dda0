/*
 * Replaces NoHttp 1.x's com.yolanda.nohttp.rest.RequestQueue (not served here): sends each request with
 * HttpURLConnection on a background thread and hands the answer, or the failure, to its listener on
 * the main thread. This replacement reads every answer as text.
 */
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.BitmapBinary;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {

    private static final int TIMEOUT_MILLIS = 10000;
    private static final ExecutorService NETWORK = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "NoHttp");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        mainHandler.post(() -> listener.onStart(what));
        NETWORK.execute(() -> {
            long start = System.currentTimeMillis();
            Response<T> response = null;
            Exception failure = null;
            try {
                response = send(request);
            } catch (Exception e) {
                failure = e;
            }
            final Response<T> answer = response;
            final Exception exception = failure;
            final long networkMillis = System.currentTimeMillis() - start;
            mainHandler.post(() -> {
                if (request.isCanceled()) {
                    return;
                }
                if (exception == null) {
                    listener.onSucceed(what, answer);
                } else {
                    listener.onFailed(what, request.url(), request.getTag(), exception, 0, networkMillis);
                }
                listener.onFinish(what);
            });
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> Response<T> send(Request<T> request) throws Exception {
        HttpURLConnection connection;
        try {
            connection = (HttpURLConnection) new URL(request.address()).openConnection();
        } catch (MalformedURLException | ClassCastException e) {
            throw new URLError(e.getMessage());
        }
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod(request.getRequestMethod().name());
            if (request.getRequestMethod() == RequestMethod.POST) {
                writeBody(request, connection);
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = in == null ? "" : new String(readAll(in), charsetOf(connection.getContentType()));
            return new Response<>(request.getRequestMethod(), new Headers(code), (T) text);
        } catch (ProtocolException e) {
            throw e;
        } catch (UnknownHostException e) {
            throw new UnKnownHostError(e.getMessage());
        } catch (SocketTimeoutException e) {
            throw new TimeoutError(e.getMessage());
        } catch (IOException e) {
            throw new NetworkError(e.getMessage());
        } finally {
            connection.disconnect();
        }
    }

    /** A form, or a multipart body when the request holds a picture. */
    private static void writeBody(Request<?> request, HttpURLConnection connection) throws IOException {
        connection.setDoOutput(true);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (request.binaries.isEmpty()) {
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            body.write(request.encodedParams().getBytes(StandardCharsets.UTF_8));
        } else {
            String boundary = "NoHttp" + UUID.randomUUID().toString().replace("-", "");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            for (Map.Entry<String, String> param : request.params.entrySet()) {
                write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey() + "\"\r\n\r\n" + param.getValue() + "\r\n");
            }
            for (Map.Entry<String, BitmapBinary> binary : request.binaries.entrySet()) {
                write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + binary.getKey() + "\"; filename=\""
                        + binary.getValue().getFileName() + "\"\r\nContent-Type: " + binary.getValue().getMimeType() + "\r\n\r\n");
                body.write(binary.getValue().getBytes());
                write(body, "\r\n");
            }
            write(body, "--" + boundary + "--\r\n");
        }
        connection.setFixedLengthStreamingMode(body.size());
        try (OutputStream out = connection.getOutputStream()) {
            body.writeTo(out);
        }
    }

    private static void write(ByteArrayOutputStream body, String text) throws IOException {
        body.write(text.getBytes(StandardCharsets.UTF_8));
    }

    private static Charset charsetOf(String contentType) {
        if (contentType != null && contentType.contains("charset=")) {
            try {
                return Charset.forName(contentType.substring(contentType.indexOf("charset=") + 8).trim());
            } catch (IllegalArgumentException e) {
                return StandardCharsets.UTF_8;
            }
        }
        return StandardCharsets.UTF_8;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
