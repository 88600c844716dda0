/*
 * Adapts NoHttp's OnResponseListener to the app's HttpListener and adds an optional wait dialog
 * and user-facing error toasts. The wait dialog shows in onStart and is dismissed in onFinish, so
 * it covers the whole request. Cancelling that dialog cancels the wrapped request. A success is
 * passed to the callback unchanged. A failure is first turned into a localized toast chosen by
 * exception type, then logged, then passed on. JSONExceptions thrown by the callback are caught
 * and printed here, so they never reach NoHttp.
 */
package com.miririo.base.nohttp;

import android.content.Context;
import android.content.DialogInterface;

import com.miririo.base.common.MyToast;
import com.miririo.base.common.dialog.WaitDialog;
import com.miririo.xunkubase.R;
import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.NotFoundCacheError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.net.ProtocolException;

import org.json.JSONException;

public class HttpResponseListener<T> implements OnResponseListener<T> {

    private Request<?> mRequest;
    private HttpListener<T> callback;
    private WaitDialog   mWaitDialog;
    private Context context;

    //是否提示加载中
    private boolean isLoading;

    /**
     * canCancel only decides whether the user can dismiss the wait dialog. isLoading decides
     * whether a dialog exists at all.
     */
    public HttpResponseListener(Context context, Request<?> request, HttpListener<T> callback, boolean canCancel, boolean isLoading) {
        this.context = context;
        this.mRequest = request;
        // With a null context or isLoading false, mWaitDialog stays null, and the null checks in
        // onStart and onFinish then skip it.
        if (context != null && isLoading) {
            mWaitDialog = new WaitDialog(context);
            mWaitDialog.setCancelable(canCancel);
            mWaitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling the dialog, for example with a back press when canCancel is true,
                    // aborts the request this listener was built for.
                    mRequest.cancel();
                }
            });
        }
        this.callback = callback;
        this.isLoading = isLoading;
    }

    @Override
    public void onStart(int what) {
        // The isShowing check stops a repeated onStart from calling show on a dialog that is
        // already open.
        if (isLoading && mWaitDialog != null && !mWaitDialog.isShowing())
            mWaitDialog.show();
    }

    @Override
    public void onFinish(int what) {
        if (isLoading && mWaitDialog != null && mWaitDialog.isShowing())
            mWaitDialog.dismiss();
    }

    @Override
    public void onSucceed(int what, Response<T> response) {
        if (callback != null)
            try {
                callback.onSucceed(what, response);
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }

    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        // The branches are tested in order, and the first exception type that matches picks the
        // message. Any other exception, including a null one, falls through to the unknown-error
        // text. context is dereferenced on every branch, so failure handling needs a non-null
        // context.
        if (exception instanceof NetworkError) {// 网络不好
            MyToast.show(context, context.getString(R.string.check_the_network));
        } else if (exception instanceof TimeoutError) {// 请求超时
            MyToast.show(context, context.getString(R.string.Request_timeout_bad_network_or_unstable_server));
        } else if (exception instanceof UnKnownHostError) {// 找不到服务器
            MyToast.show(context, context.getString(R.string.The_specified_server_was_not_found));
        } else if (exception instanceof URLError) {// URL是错的
            MyToast.show(context, context.getString(R.string.URL_error));
        } else if (exception instanceof NotFoundCacheError) {
            // 这个异常只会在仅仅查找缓存时没有找到缓存时返回
            MyToast.show(context, context.getString(R.string.No_cache_found));
        } else if (exception instanceof ProtocolException) {
            MyToast.show(context, context.getString(R.string.Request_mode_not_supported_by_the_system));
        } else {
            MyToast.show(context, context.getString(R.string.An_unknown_error));
        }
        Logger.e("错误：" + exception.getMessage());
        // The callback runs after the toast, so whatever it shows adds to the generic message
        // rather than replacing it.
        if (callback != null)
            try {
                callback.onFailed(what, url, tag, exception, responseCode, networkMillis);
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }
}
