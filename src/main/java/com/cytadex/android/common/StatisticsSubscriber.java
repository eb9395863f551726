/*
 * Receives the response of a tracking upload on the main thread, as set up by
 * StatisticsTracker.sendStatistics, and writes its success flag and error message to the debug
 * log. Errors go to LogSubscriber first, then their message is logged.
 */
package com.cytadex.android.common;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.util.LogUtils;

/**
 * 统计埋点结果处理。
 */
class StatisticsSubscriber extends LogSubscriber {

    final StatisticsTracker tracker;

    StatisticsSubscriber(StatisticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onNext(Object obj) {
        // The tracking call is expected to emit ResponseObject<String>; the unchecked cast relies
        // on that.
        logResult((ResponseObject<String>) obj);
    }

    public void logResult(ResponseObject<String> responseObject) {
        LogUtils.debug("StatisticsUtils", "----请求返回后的结果是否成功----->" + responseObject.success);
        LogUtils.debug("StatisticsUtils", "----请求返回后的结果消息记录----->" + responseObject.errorMsg);
    }

    @Override
    public void onError(Throwable throwable) {
        // The parent's error handling runs before the message is logged here.
        super.onError(throwable);
        LogUtils.debug("StatisticsUtils", "------统计错误信息------>" + throwable.getMessage());
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }
}
