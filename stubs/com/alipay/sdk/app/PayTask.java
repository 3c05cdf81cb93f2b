// Stands in for the Alipay SDK's PayTask (billing): no payment is made here, so every order answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Always the SDK's "order payment failed" status (4000), never success (9000). */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "no payment service");
        return result;
    }
}
