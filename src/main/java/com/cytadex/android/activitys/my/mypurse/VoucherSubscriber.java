/*
 * Animates the voucher count in MyCouponActivity's header from a purse response, and passes every
 * response to checkSessionIDExpire.
 */
package com.cytadex.android.activitys.my.mypurse;

import android.view.animation.AccelerateInterpolator;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.PurseInfo;

class VoucherSubscriber extends LogSubscriber {
    final MyCouponActivity activity;

    VoucherSubscriber(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        showVoucherCount((ResponseObject<PurseInfo>)o);

    }


    public void showVoucherCount(ResponseObject<PurseInfo> responsePurseInfo) {
        if (responsePurseInfo.success && responsePurseInfo.result != null) {
            // The count runs for 1500 ms on an accelerating curve. getVouchers is unboxed below,
            // so a null count throws.
            activity.voucherNumText.setDuration(1500);
            activity.voucherNumText.setAnimInterpolator(new AccelerateInterpolator());
            activity.voucherNumText.setNumberWithAnim(responsePurseInfo.result.getVouchers().intValue());
        }
        // Runs for successful and failed responses alike, so the session check happens even when
        // the count is left unchanged.
        activity.checkSessionIDExpire(responsePurseInfo);

    }

}
