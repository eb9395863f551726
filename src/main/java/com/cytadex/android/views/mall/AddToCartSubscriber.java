/*
 * Handles an add-to-cart response for a request that also carries an ImageView to animate. On
 * failure it sends a logged-out user to LoginActivity (request code 1) or toasts the server error.
 * On success it flies imageView to the cart, reloads the cart count through loadShopCart, and
 * closes the norms dialog if one exists and is showing.
 */
package com.cytadex.android.views.mall;

import android.content.Intent;
import android.widget.ImageView;

import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class AddToCartSubscriber extends LogSubscriber {

    final NewMallGoodListActivity activity;
    final ImageView imageView;

    AddToCartSubscriber(NewMallGoodListActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onNext(Object result) {
        this.handleAddCartResponse((Response) result);
    }

    public void handleAddCartResponse(Response result) {
        if (!result.success) {
            if (!activity.isLogin()) {
                Intent intent = new Intent(activity,
                        LoginActivity.class);
                activity.startActivityForResult(intent, 1);
                activity.animBottomToTop();
            } else {
                ToastUtils.showShort(activity, result.errorMsg);
            }
        } else {
            // Success does not look at login state here, unlike AddToCartResultSubscriber.
            activity.animateToCart(imageView);
            activity.loadShopCart();
            // normsDialog is null-checked, so this path works before any norms dialog has been
            // created.
            if(activity.normsDialog!=null&&activity.normsDialog.isShowing())
            {
            	activity.normsDialog.dismiss();
            }
        }
    }
}
