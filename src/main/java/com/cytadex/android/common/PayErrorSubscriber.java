/*
 * Handles the result of an error-report upload by writing debug logs only: one line when the
 * response's success flag is set, another on error. Nothing is retried or passed back to the
 * reporter.
 */
package com.cytadex.android.common;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.util.LogUtils;

/**
 * 支付错误上报的响应处理。
 */
class PayErrorSubscriber extends LogSubscriber {

    final PayErrorReporter reporter;

    PayErrorSubscriber(PayErrorReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onNext(Object obj) {
        // The upload is expected to emit a ResponseObject; the cast relies on it.
        handleResponse((ResponseObject) obj);
    }

    public void handleResponse(ResponseObject responseObject) {
        // A response whose success flag is false logs nothing.
        if (responseObject.success) {
            LogUtils.debug("PayErrorReport", "PayErrorReport:发送成功");
        }
    }

    @Override
    public void onError(Throwable throwable) {
        LogUtils.debug("PayErrorReport", "PayErrorReport:发送失败");
    }
}
