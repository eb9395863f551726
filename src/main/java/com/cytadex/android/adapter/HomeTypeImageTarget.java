package com.cytadex.android.adapter;

import android.graphics.Bitmap;

/**
 * Loads at a fixed width and height and puts the bitmap straight on the holder's image, with no
 * transition.
 */
class HomeTypeImageTarget extends com.bumptech.glide.request.b.j {
    /**
     * @Field: viewHolder
     * @Description:  viewHolder
     */
    final HomeTypeAdapter.ViewHolder holder;
    final HomeTypeAdapter adapter;


    HomeTypeImageTarget(HomeTypeAdapter homeTypeAdapter, int width, int height, HomeTypeAdapter.ViewHolder viewHolder) {
        super(width, height);
        this.adapter = homeTypeAdapter;
        this.holder = viewHolder;
    }

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.a.c transition) {
        // The loaded resource must be a Bitmap, or this cast fails.
        showBitmap((Bitmap) resource, (com.bumptech.glide.request.a.c<? super Bitmap>) transition);
    }


    public void showBitmap(Bitmap bitmap,
                           com.bumptech.glide.request.a.c<? super Bitmap> transitionFactory) {
        holder.homeTypeItemImage.setImageBitmap(bitmap);
    }
}
