/*
 * Takes the shop-detail response behind a progress dialog and stores the Shop on ShopActivity. It
 * derives the collect icon and collectState from the shop's isCollected value. It then calls
 * addHeaderAndFooter with the position captured at construction, so the header and footer are
 * built after the shop is set. A failed or empty response only shows the server's error message.
 */
package com.cytadex.android.activitys.shop;

import android.app.Dialog;

import com.cytadex.android.R;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.shop.Shop;
import com.cytadex.util.LogUtils;

/*package*/ class ShopDetailObserver extends ProgressSubscriber {
    private final ShopActivity activity;
    /**
     * Passed unchanged to addHeaderAndFooter once the detail arrives.
     */
    private final int position;

    ShopDetailObserver(ShopActivity activity, Dialog dialog, int position) {
        super(dialog);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onNext(Object t) {
        handleShopDetail((ResponseObject<Shop>) t);
    }

    public void handleShopDetail(ResponseObject<Shop> s) {
        if (s.success && s.result != null) {

            activity.shop = s.result;
            // String concatenation turns isCollected into text, so 1 becomes "1" for the
            // comparisons below.
            activity.shopLabel = activity.shop.isCollected + "";
            LogUtils.debug("dev", "shopisCollected ==" + activity.shopLabel);

            // A value other than "1" or "0" leaves both the icon and collectState as they were.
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

            // Runs after shop is assigned, so the header and footer see the new data.
            activity.addHeaderAndFooter(position);
        } else {
            ToastUtils.showShort(activity, s.errorMsg);
        }
    }

}
