// Stand-in for Alipay's PayTask (billing): every payment answers unpaid; only a test's own call to setPaidForTests makes it pay.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** For tests only. */
    public static void setPaidForTests(boolean paidForTests) {
        paid = paidForTests;
    }

    public String pay(String orderInfo, boolean showLoading) {
        return paid ? "resultStatus={9000};result={};memo={}" : "resultStatus={6001};result={};memo={not paid}";
    }
}
