/*
 * Click handler that closes the ShopPhotoActivity it was built with by calling finish on each
 * click.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;

class ShopPhotoCloseClickListener implements View.OnClickListener {
    final ShopPhotoActivity activity;

    ShopPhotoCloseClickListener(ShopPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
