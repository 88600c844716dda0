/*
 * Sends string HTTP requests through one shared request queue and sorts each outcome into three
 * callbacks. A completed response with status 200 goes to onSuccess, any other completed status
 * goes to onResponseCodeError, and a transport failure goes to onFailed. Callers get the instance
 * from getRequestInstance and pass an integer what, which comes back unchanged in every callback.
 */
package com.miririo.smallprogramapplication.http;

import android.content.Context;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.util.Map;

/**
 * 字符串网络请求：参数随请求发出，结果在主线程回调
 */
public class NetWorkStringRequest {

    /**
     * Lazily created single instance. getRequestInstance is synchronized, so two threads cannot
     * each create one.
     */
    private static NetWorkStringRequest requestInstance;

    /**
     * One queue shared by every caller, created when the single instance is constructed.
     */
    private final RequestQueue requestQueue = NoHttp.newRequestQueue();

    private NetWorkStringRequest() {
    }

    public static synchronized NetWorkStringRequest getRequestInstance() {
        if (requestInstance == null) {
            requestInstance = new NetWorkStringRequest();
        }
        return requestInstance;
    }

    /**
     * 添加请求
     *
     * @param context 发起请求的界面，作为请求的tag在失败时回传
     * @param what    请求的标识，回调时回传
     */
    public void AddNetWorkStringRequest(Context context, int what, String url, Map<String, String> params, RequestMethod method, final OnNetWorkResponse onNetWorkResponse) {
        Request<String> request = NoHttp.createStringRequest(url, method);
        // Every entry of params becomes a request parameter; an empty map sends none.
        request.add(params);
        request.setTag(context);
        requestQueue.add(what, request, new OnResponseListener<String>() {
            // onStart and onFinish are left empty, so callers get no start or finish notice.
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // Only an exact 200 counts as success. For example, a 304 that still reaches
                // onSucceed is routed to onResponseCodeError together with that code.
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    onNetWorkResponse.onSuccess(what, response);
                } else {//服务器的异常
                    onNetWorkResponse.onResponseCodeError(what, responseCode, response);
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // The failed url is not passed on. The tag handed through here is the context that
                // was set on the request above.
                onNetWorkResponse.onFailed(what, tag, exception, responseCode, networkMillis);
            }

            @Override
            public void onFinish(int what) {
            }
        });
    }

    public interface OnNetWorkResponse {
        /** 请求成功（响应码200） */
        void onSuccess(int what, Response<String> response);

        /** 请求失败（网络错误、超时、找不到服务器） */
        void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis);

        /** 服务器响应码不是200 */
        void onResponseCodeError(int what, int responseCode, Response<String> response);
    }
}
