/*
 * Builds the photo screen's pages once the shop's photo list arrives. A PhotoPagerAdapter over the
 * returned list is set on the view pager, and the tabs are then linked to that pager. A failed
 * reply toasts the server message and leaves the pager without an adapter.
 */
package com.cytadex.android.activitys.shop;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.shop.ShopPhoto;

class ShopPhotoSubscriber extends ProgressSubscriber {
    final ShopPhotoActivity activity;

    ShopPhotoSubscriber(ShopPhotoActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleShopPhotos((ResponseArray<ShopPhoto>) o);
    }

    public void handleShopPhotos(ResponseArray<ShopPhoto> object) {
        if (object.success && object.result != null) {
            activity.mViewPager.setAdapter(activity.new PhotoPagerAdapter(activity.getSupportFragmentManager(), object.result));
            // Runs after setAdapter so the tabs are built from the new adapter's pages.
            activity.shopPhotoTabs.setupWithViewPager(activity.mViewPager);
        } else {
            ToastUtils.showShort(activity, object.errorMsg);
        }
    }
}
