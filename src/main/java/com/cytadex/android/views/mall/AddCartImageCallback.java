/*
 * Handles the server reply to an add-to-cart request started from a list item's image. On failure
 * it sends a logged-out user to the login screen, or shows the server's error message to a
 * logged-in one. On success it flies the item's image to the cart button, reloads the cart badge
 * count and closes the spec dialog if it is open.
 */
package com.cytadex.android.views.mall;

import android.content.Intent;
import android.widget.ImageView;

import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class AddCartImageCallback extends LogSubscriber {

    final MallGoodListActivity activity;
    final ImageView imageView;

    AddCartImageCallback(MallGoodListActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onNext(Object o) {
        handleAddCartResult((Response)o);
    }

    public void handleAddCartResult(Response result) {
        if (!result.success) {
            if (!this.activity.isLogin()) {
                Intent intent = new Intent(this.activity, LoginActivity.class);
                this.activity.startActivityForResult(intent, 1);
                activity.animBottomToTop();
            } else
                ToastUtils.showShort(this.activity, result.errorMsg);
        } else{

            this.activity.flyGoodToCartButton(this.imageView);
            this.activity.loadCartCount();
            // The spec dialog may be null, because ProductDetailCallback creates it only for
            // products that have features, so it is checked before it is dismissed.
            if(this.activity.normsDialog != null && this.activity.normsDialog.isShowing()){
                this.activity.normsDialog.dismiss();
            }

        }
    }
}
