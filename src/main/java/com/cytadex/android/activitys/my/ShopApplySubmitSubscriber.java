/*
 * Handles the reply to the shop application submit. A failure shows the server's error message and
 * keeps the form open. Success shows the shop_apply_result string, sets RESULT_OK for the caller
 * and finishes the activity.
 */
package com.cytadex.android.activitys.my;

import android.app.Activity;

import com.cytadex.android.R;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class ShopApplySubmitSubscriber extends LogSubscriber {

    private final ShopApplyActivity activity;

    ShopApplySubmitSubscriber(ShopApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleSubmitResult((Response) o);
    }

    public void handleSubmitResult(Response response) {
        if (!response.success) {
            ToastUtils.showShort(activity, response.errorMsg);
        } else {
            ToastUtils.showShort(activity, activity.getResources().getString(R.string.shop_apply_result));
            // The result is set before finish, so the starting screen receives RESULT_OK in
            // onActivityResult.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

}
