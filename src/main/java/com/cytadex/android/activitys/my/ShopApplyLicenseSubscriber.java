/*
 * Handles the reply to the business licence image upload. On success it stores the first returned
 * string in certImage and marks the licence view as added, with a success background and white
 * text. On failure, or when the list is null, it shows the error message instead.
 */
package com.cytadex.android.activitys.my;

import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.cytadex.android.R;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;

class ShopApplyLicenseSubscriber extends LogSubscriber {

    private final ShopApplyActivity activity;

    ShopApplyLicenseSubscriber(ShopApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleLicenseResult((ResponseArray) o);
    }

    public void handleLicenseResult(ResponseArray<String> responseArray) {
        // A null result is treated like a failure, so no field changes and only the message is
        // shown.
        if (!responseArray.success || responseArray.result == null) {
            ToastUtils.showShort(activity, responseArray.errorMsg);
        } else {
            activity.certImage = responseArray.result.get(0);// 后台图片地址
            Log.d("bl", activity.certImage);
            activity.shopBusinessLicense.setText("已添加营业执照");
            activity.shopBusinessLicense.setBackgroundResource(R.color.success);
            activity.shopBusinessLicense.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), android.R.color.white));
        }
    }

}
