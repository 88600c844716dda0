/* Stand-in for the WeChat SDK's IWXAPIEventHandler (com.tencent.mm.sdk, not served here): receives WeChat's answers. */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
