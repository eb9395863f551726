/*
 * onStart posts a show, and the first onCompleted or onError posts a dismiss and then drops the
 * handler, so later terminal calls post nothing. The subscriber is also the handler's cancel
 * listener, which links a dialog cancel to unsubscribing.
 */
package com.cytadex.api;

import android.app.Dialog;

/**
 * 请求期间显示进度对话框的订阅者，对话框取消时取消订阅。
 */
public abstract class ProgressSubscriber<T> extends LogSubscriber<T> implements ProgressCancelListener {

    private ProgressHandler mProgressHandler;

    public ProgressSubscriber(Dialog dialog) {
        this(dialog, false);
    }

    public ProgressSubscriber(Dialog dialog, boolean isShowing) {
        mProgressHandler = new ProgressHandler(dialog, this, isShowing);
    }

    /**
     * Subclasses return false to skip showing the dialog; the dismiss message is still posted when
     * the stream ends.
     */
    public boolean isShowProgressDialog() {
        return true;
    }

    @Override
    public void onStart() {
        showProgressDialog();
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        // Runs after the dismiss is queued, so the error is logged by LogSubscriber whether or not
        // a dialog was shown.
        super.onError(e);
    }

    private void showProgressDialog() {
        if (mProgressHandler != null && isShowProgressDialog()) {
            mProgressHandler.obtainMessage(ProgressHandler.MSG_SHOW).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressHandler != null) {
            mProgressHandler.obtainMessage(ProgressHandler.MSG_DISMISS).sendToTarget();
            // Clearing the field makes sure only one dismiss message is ever sent for this
            // subscriber.
            mProgressHandler = null;
        }
    }

    @Override
    public void onCancelProgress() {
        // The isUnsubscribed check keeps a repeated cancel from unsubscribing twice.
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }
}
