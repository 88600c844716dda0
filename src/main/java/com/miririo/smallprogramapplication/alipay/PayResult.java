/*
 * Extracts only resultStatus from the Alipay result string; all other parts are ignored.
 */
package com.miririo.smallprogramapplication.alipay;

import android.text.TextUtils;

/**
 * 支付宝支付结果：resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus=")) {
                // Takes the text between "resultStatus={" and the last "}" of that part; for
                // example, "resultStatus={9000}" gives "9000". Empty input leaves resultStatus
                // null.
                resultStatus = resultParam.substring("resultStatus={".length(), resultParam.lastIndexOf("}"));
            }
        }
    }

    /**
     * 9000 支付成功，8000 处理中，6001 用户取消，其他为失败
     */
    public String getResultStatus() {
        return resultStatus;
    }
}
