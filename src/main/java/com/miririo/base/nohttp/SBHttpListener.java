/*
 * Callback contract for list results: httpSuccess gets typed items plus the whole JSON object, and
 * httpFailed gets the JSON object.
 */
package com.miririo.base.nohttp;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义的接口
 */
public interface SBHttpListener<T> {
    void httpSuccess(int requestCode, Object what, List<T> result, JSONObject allStringData) throws JSONException;

    void httpFailed(int requestCode, int what, JSONObject allData) throws JSONException;
}
