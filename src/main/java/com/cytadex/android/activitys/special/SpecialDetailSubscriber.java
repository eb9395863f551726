/*
 * Receives the special page detail on the main thread. A successful response with a result goes to
 * SpecialPageActivity.bindSpecialDetail. A failed response shows its errorMsg as a toast, and a
 * stream error shows the exception message. The dialog passed in is handed to ProgressSubscriber.
 */
package com.cytadex.android.activitys.special;

import android.app.Dialog;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.banner.SpecialDetailBean;

class SpecialDetailSubscriber extends ProgressSubscriber {
    final SpecialPageActivity activity;

    SpecialDetailSubscriber(SpecialPageActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // Any emitted value that is not a ResponseObject throws ClassCastException at this cast.
        handleSpecialDetail((ResponseObject<SpecialDetailBean>) o);
    }

    public void handleSpecialDetail(ResponseObject<SpecialDetailBean> response) {
        if (response.success && response.result != null) {
            activity.bindSpecialDetail(response.result);
        } else {
            ToastUtils.showReplacing(activity, response.errorMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ToastUtils.showReplacing(activity, e.getMessage());
    }

}
