/*
 * Glide target of fixed size that puts a loaded bitmap straight into a home-type view holder's
 * image view.
 */
package com.cytadex.android.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class HomeTypeImageTarget extends SimpleTarget {
    /**
     * @Field: viewHolder
     * @Description:  viewHolder
     */
    final HomeTypeAdapter.ViewHolder holder;
    final HomeTypeAdapter adapter;


    /**
     * width and height go to SimpleTarget and set the size Glide loads the image at.
     */
    HomeTypeImageTarget(HomeTypeAdapter homeTypeAdapter, int width, int height, HomeTypeAdapter.ViewHolder viewHolder) {
        super(width, height);
        this.adapter = homeTypeAdapter;
        this.holder = viewHolder;
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation transition) {
        // The raw resource is cast to Bitmap, so the request must decode a bitmap; the animation
        // argument is passed on but not applied.
        showBitmap((Bitmap) resource, (GlideAnimation<? super Bitmap>) transition);
    }


    public void showBitmap(Bitmap bitmap,
                           GlideAnimation<? super Bitmap> transitionFactory) {
        holder.homeTypeItemImage.setImageBitmap(bitmap);
    }
}
