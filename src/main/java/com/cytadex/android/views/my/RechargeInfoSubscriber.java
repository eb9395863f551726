/*
 * Handles the recharge result. A failure logs and shows the server message. A success with a
 * result stores the QR image and link on the activity, then shows the QR dialog if a link exists
 * or a success toast if not.
 */
package com.cytadex.android.views.my;

import android.text.TextUtils;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.my.UduiRechargeInfo;
import com.cytadex.util.LogUtils;

class RechargeInfoSubscriber extends LogSubscriber {

    final UduiRechargeAct activity;

    RechargeInfoSubscriber(final UduiRechargeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleRechargeInfo((ResponseObject) o);
    }

    public void handleRechargeInfo(ResponseObject<UduiRechargeInfo> response) {

        if (!response.success) {
            LogUtils.error("UduiRechargeActsss", "-------是不是充值成功---->" + response.errorMsg);
            ToastUtils.showShort(activity.getApplicationContext(), response.errorMsg);
        } else {
            // qrUrl is only replaced by a non-empty image, so an earlier value survives a response
            // without one.
            if (response.result != null && !TextUtils.isEmpty(response.result.actImg)) {
                activity.qrUrl = response.result.actImg;
            }
            UduiRechargeInfo result = response.result;
            // A success with a null result shows nothing at all.
            if (result != null) {
                // couponUrl is overwritten even with an empty value; RechargeWebClickListener
                // later opens whatever it holds.
                activity.couponUrl = result.appLinkId;
                if (!TextUtils.isEmpty(activity.couponUrl)) {
                    activity.showQrDialog();
                } else {
                    ToastUtils.showShort(activity, "充值成功");
                }
            }
        }
    }

}
