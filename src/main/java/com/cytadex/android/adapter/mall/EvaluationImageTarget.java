/*
 * Glide bitmap target that puts a loaded image into one GoodsEvaluationListAdapter row: the
 * constructor hands width and height to SimpleTarget, and onResourceReady passes each bitmap to
 * showBitmap.
 */
package com.cytadex.android.adapter.mall;

import android.graphics.Bitmap;

/**
 * Shows a loaded evaluation image in the holder's image view.
 */
class EvaluationImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    /**
     * Row whose image view receives the bitmap; fixed at construction, so each target draws into
     * one holder only.
     */
    final GoodsEvaluationListAdapter.ViewHolder holder;
    final GoodsEvaluationListAdapter adapter;

    EvaluationImageTarget(GoodsEvaluationListAdapter adapter, int width, int height, GoodsEvaluationListAdapter.ViewHolder holder) {
        super(width, height);
        this.adapter = adapter;
        this.holder=holder;
    }

    @Override public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
        showBitmap(resource, glideAnimation);
    }

    /**
     * The animation argument is ignored, so the bitmap appears at once rather than through a Glide
     * transition.
     */
    public void showBitmap(final Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> anim) {
        holder.imageView.setImageBitmap(bitmap);
    }
}
