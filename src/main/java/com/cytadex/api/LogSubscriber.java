/*
 * An Rx subscriber base that ignores completion and logs an error's message at debug level,
 * skipping a null error or message.
 */
package com.cytadex.api;

import com.cytadex.util.LogUtils;

import rx.Subscriber;

public abstract class LogSubscriber<T> extends Subscriber<T> {

    private static final String TAG = LogSubscriber.class.getSimpleName();

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e != null && e.getMessage() != null) {
            LogUtils.debug(TAG, e.getMessage());
        }
    }
}
