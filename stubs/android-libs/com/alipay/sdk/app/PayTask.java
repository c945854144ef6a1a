// Stand-in for Alipay's SDK class com.alipay.sdk.app.PayTask, which no registry serves.
// It answers unpaid: every payV2 reports resultStatus "6001" (the user cancelled). Only a test may
// set resultStatus to "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        return result;
    }
}
