/*
 * Glide target with a fixed width and height that places each loaded bitmap into the image view of
 * one TypeMainAdapter holder.
 */
package com.cytadex.android.adapter.type;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class TypeMainImageTarget extends SimpleTarget {
    final TypeMainAdapter adapter;
    final TypeMainAdapter.ViewHolder holder;

    TypeMainImageTarget(TypeMainAdapter adapter, int width, int height,
                        TypeMainAdapter.ViewHolder holder) {
        super(width, height);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation transition) {
        // The raw SimpleTarget delivers an Object, so this cast relies on the request loading a
        // Bitmap; any other resource type throws ClassCastException.
        showBitmap((Bitmap) resource, transition);
    }

    /**
     * The animation argument is not applied, so the bitmap is shown at once.
     */
    public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
        holder.imageView.setImageBitmap(bitmap);
    }
}
