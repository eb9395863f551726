/*
 * Handles the shop-info response behind a progress dialog. It stores the Shop on ShopActivity,
 * copies isCollected into shopLabel, matches the collect icon and collectState to it, and marks
 * the activity loggedIn. It uses the same collect mapping as the detail handler but builds no
 * header or footer. A failed or empty response only shows the error message and leaves loggedIn
 * unchanged.
 */
package com.cytadex.android.activitys.shop;

import android.app.Dialog;

import com.cytadex.android.R;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.shop.Shop;

/*package*/ class ShopInfoObserver extends ProgressSubscriber {
    private final ShopActivity activity;

    ShopInfoObserver(ShopActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object t) {
        handleShopInfo((ResponseObject<Shop>) t);
    }

    public void handleShopInfo(ResponseObject<Shop> s) {
        if (s.success && s.result != null) {

            activity.shop = s.result;
            activity.shopLabel = activity.shop.isCollected + "";

            // "1" selects the filled icon and "0" the plain one; any other value leaves the icon
            // and collectState alone.
            if ("1".equals(activity.shopLabel)) {
                activity.shopCollect.setImageResource(R.mipmap.collect_selected);
                activity.collectState = "1";
            } else if ("0".equals(activity.shopLabel)) {
                activity.shopCollect.setImageResource(R.mipmap.collect_title);
                activity.collectState = "0";
            } else if (activity.shopLabel == null) {
                activity.collectState = null;
                activity.shopCollect.setImageResource(R.mipmap.collect_title);
            }
            // loggedIn is set only on this success path.
            activity.loggedIn = true;
        } else {
            ToastUtils.showShort(activity, s.errorMsg);
        }
    }
}
