package com.miririo.base.nohttp;

import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;

/**
 * 自定义网络请求接口
 */
public interface HttpListener<T> {

    /**成功*/
    void onSucceed(int what, Response<T> response) throws JSONException;

    /**失败*/
    void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) throws JSONException;
}
