/*
 * A process-wide singleton holding one NoHttp request queue. add() enqueues a request under the
 * caller's what id. It wraps the callback, context and dialog flags in an HttpResponseListener,
 * which the queue reports results to.
 */
package com.miririo.base.nohttp;

import android.content.Context;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;

/**
 * 请求队列：结果交给HttpResponseListener
 */
public class CallServer {

    private static CallServer callServer;

    private final RequestQueue requestQueue = NoHttp.newRequestQueue();

    private CallServer() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance, and therefore only one
     * queue.
     */
    public static synchronized CallServer getRequestInstance() {
        if (callServer == null) {
            callServer = new CallServer();
        }
        return callServer;
    }

    /**
     * 添加请求
     *
     * @param canCancel 等待框能否取消（取消时取消请求）
     * @param isLoading 是否显示等待框
     */
    public <T> void add(Context context, int what, Request<T> request, HttpListener<T> callback, boolean canCancel, boolean isLoading) {
        requestQueue.add(what, request, new HttpResponseListener<T>(context, request, callback, canCancel, isLoading));
    }
}
