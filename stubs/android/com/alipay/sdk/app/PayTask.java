package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (billing service, not rebuilt here). It never pays: every
 * order comes back as failed ("4000"), so the app's payment flow ends unpaid.
 */
public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "支付未完成（本机替身，不支持付款）");
        result.put("result", "");
        return result;
    }
}
