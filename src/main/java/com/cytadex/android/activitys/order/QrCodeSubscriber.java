/*
 * Shows the pickup QR code fetched by OrderDetailSubscriber2, loading the returned string into
 * qrCodeView with Glide.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;
import android.view.View;

import com.bumptech.glide.Glide;
import com.cytadex.android.R;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;

class QrCodeSubscriber extends ProgressSubscriber<ResponseObject<String>> {
    final OrderDetailSubscriber2 parent;
    QrCodeSubscriber(OrderDetailSubscriber2 parent, Dialog progressBar) {
        super(progressBar);
        this.parent = parent;
    }

    @Override
    public void onNext(ResponseObject<String> t) {
        handleQrCode(t);
    }

    public void handleQrCode(ResponseObject<String> responseObject) {
        // There are three outcomes. Failure toasts errorMsg and changes no views. Success with a
        // result shows the pickup layout and QR view and loads the code, with icon_bg as
        // placeholder and error image. Success without a result loads icon_bg but leaves the
        // layout's visibility unchanged.
        if(!responseObject.success){
            ToastUtils.showShort(parent.activity, responseObject.errorMsg);
        } else if(responseObject.result!=null) {
            parent.activity.orderPickupGoodsLayout.setVisibility(View.VISIBLE);
            parent.activity.qrCodeView.setVisibility(View.VISIBLE);
            // The string is stored in the activity's pendingText before loading, so the activity
            // keeps the last QR source it was given.
            parent.activity.pendingText = responseObject.result;
            Glide.with(parent.activity).load(parent.activity.pendingText).dontAnimate().placeholder(R.drawable.icon_bg).error(R.drawable.icon_bg).into(parent.activity.qrCodeView);
        }else{
            Glide.with(parent.activity).load(R.drawable.icon_bg).dontAnimate().into(parent.activity.qrCodeView);
        }
    }
}
