/**
 * Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android), not served here: no payment can be made, so
 * every payment answers "6001" (cancelled by the user): unpaid. Only a test may set the next answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> nextResult;

    public PayTask(Activity activity) {
    }

    /** Blocks in the real SDK until the pay flow ends; callers run it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        synchronized (PayTask.class) {
            if (nextResult != null) {
                Map<String, String> result = nextResult;
                nextResult = null;
                return result;
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "操作已经取消。");
        return result;
    }

    /** For tests only: the answer of the next payV2 call (once). */
    public static synchronized void setResultForTest(Map<String, String> result) {
        nextResult = result == null ? null : new HashMap<>(result);
    }
}
