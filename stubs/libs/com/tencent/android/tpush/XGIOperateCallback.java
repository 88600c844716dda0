/* Stand-in for Tencent push (XG, com.tencent.android.tpush, not served here): how registering answers. */
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
