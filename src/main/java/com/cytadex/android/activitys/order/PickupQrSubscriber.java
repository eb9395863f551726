/*
 * Shows the pickup QR image on the pay-result screen once the QR request started by
 * OrderResultSubscriber returns. It reaches the activity and its views through that parent
 * subscriber.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;
import android.view.View;

import com.bumptech.glide.Glide;
import com.cytadex.android.R;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.utils.ImageUrlUtils;

class PickupQrSubscriber extends ProgressSubscriber {

    final OrderResultSubscriber parent;

    PickupQrSubscriber(OrderResultSubscriber subscriber, Dialog dialog) {
        super(dialog);
        this.parent = subscriber;
    }

    @Override
    public void onNext(Object object) {
        ResponseObject<String> responseObject = (ResponseObject<String>) object;
        handlePickupQrResult(responseObject);
    }

    public void handlePickupQrResult(ResponseObject<String> responseObject) {
        // A failed request only shows the error message, and the QR view is left as it was.
        if (!responseObject.success) {
            ToastUtils.showShort(parent.activity, responseObject.errorMsg);
        } else {
            if (responseObject.result != null) {
                parent.activity.orderPayResultPickupLayout.setVisibility(View.VISIBLE);
                parent.activity.orderPayResultQr.setVisibility(View.VISIBLE);
                // The returned string is kept in createTimeText and loaded as a 260 by 260 image,
                // with icon_bg shown while loading and on error.
                parent.activity.createTimeText = responseObject.result;
                Glide.with(parent.activity)
                        .load(ImageUrlUtils.getSizedUrl(parent.activity.createTimeText, 260, 260))
                        .dontAnimate()
                        .placeholder(R.drawable.icon_bg)
                        .error(R.drawable.icon_bg)
                        .into(parent.activity.orderPayResultQr);
            } else {
                // A null result puts icon_bg in the QR view without changing any visibility.
                Glide.with(parent.activity)
                        .load(Integer.valueOf(R.drawable.icon_bg))
                        .dontAnimate()
                        .into(parent.activity.orderPayResultQr);
            }
        }
    }
}
