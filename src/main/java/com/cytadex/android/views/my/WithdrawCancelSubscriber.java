/*
 * Handles the reply to cancelling a withdrawal. Failure shows the server error. Success toasts
 * that the withdrawal was cancelled, sets RESULT_CODE_CHANGED as the activity result, and closes
 * the detail screen.
 */
package com.cytadex.android.views.my;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class WithdrawCancelSubscriber extends LogSubscriber {
    final WithdrawDetailAct activity;

    WithdrawCancelSubscriber(WithdrawDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object result) {
        Response response = (Response) result;
        handleCancelResult(response);
    }

    public void handleCancelResult(final Response response) {
        if (!response.success) {
            ToastUtils.showShort(activity, response.errorMsg);//取消失败
        } else {
            ToastUtils.showShort(activity, "已取消提现");
            // The result must be set before finish so the screen that started this one receives
            // the changed code.
            activity.setResult(WithdrawDetailAct.RESULT_CODE_CHANGED);
            activity.finish();
        }
    }
}
