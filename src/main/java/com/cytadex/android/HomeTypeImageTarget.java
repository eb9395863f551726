/*
 * Glide target that requests the given width and height and, once the bitmap has loaded, sets it
 * directly on the holder's image view. The transition argument is ignored, so the image appears
 * without animation.
 */
package com.cytadex.android;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class HomeTypeImageTarget extends SimpleTarget {
    final HomeShopCityTypeAdapter adapter;
    final HomeShopCityTypeAdapter.ViewHolder holder;

    HomeTypeImageTarget(HomeShopCityTypeAdapter adapter, int width, int height, HomeShopCityTypeAdapter.ViewHolder holder) {
        super(width, height);
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onResourceReady(Object resource, GlideAnimation transition) {
        this.showBitmap(((Bitmap)resource), transition);
    }

    public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
        this.holder.homeTypeItemImage.setImageBitmap(bitmap);
    }
}
