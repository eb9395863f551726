/*
 * Handles the response from fetchPartActivity and decides what to show: a toast with the error
 * message, the promo dialog, or the general popup dialog.
 */
package com.cytadex.android.common;

import android.content.Context;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.OrderPartActivityDto;
import com.cytadex.util.AppPrefs;

/**
 * Receives the getOrderPartActivity result on the main thread and chooses which dialog to show.
 */
final class PartActivitySubscriber extends LogSubscriber {
    final Context context;

    PartActivitySubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onNext(Object o) {
        // The item is cast to ResponseObject without a check, so any other type throws
        // ClassCastException.
        handleResult((ResponseObject) o);
    }

    public void handleResult(ResponseObject<OrderPartActivityDto> orderPartActivityDtoResponseObject) {
        // A failed response only shows its error message; no dialog opens.
        if (!orderPartActivityDtoResponseObject.success) {
            ToastUtils.showShort(context, orderPartActivityDtoResponseObject.errorMsg);
        } else {
            // A present result always opens the promo dialog, even when img or appLinkId is null;
            // a missing result opens the general popup instead.
            if (orderPartActivityDtoResponseObject.result != null) {
                String imgUrl = null;
                String linkId = null;
                if (orderPartActivityDtoResponseObject.result.img != null) {
                    imgUrl = orderPartActivityDtoResponseObject.result.img;
                }
                if (orderPartActivityDtoResponseObject.result.appLinkId != null) {
                    linkId = orderPartActivityDtoResponseObject.result.appLinkId;
                    // Stored so the click listeners can attach it to their tracking events; when
                    // appLinkId is absent, the previously stored id is kept.
                    AppPrefs.setLinkId(linkId);
                }

                AppUtils.showPromoDialog(context, imgUrl, linkId);
            } else {
                AppUtils.showPopupDialog(context);
            }

        }
    }

}
