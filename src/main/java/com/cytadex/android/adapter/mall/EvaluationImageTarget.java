package com.cytadex.android.adapter.mall;

import android.graphics.Bitmap;

/**
 * Shows a loaded evaluation image in the holder's image view.
 */
class EvaluationImageTarget extends com.bumptech.glide.request.b.j {
    final GoodsEvaluationListAdapter.ViewHolder holder;
    final GoodsEvaluationListAdapter adapter;

    EvaluationImageTarget(GoodsEvaluationListAdapter adapter, int width, int height, GoodsEvaluationListAdapter.ViewHolder holder) {
        super(width, height);
        this.adapter = adapter;
        this.holder=holder;
    }

    /**
     * The resource is cast to Bitmap, so this target suits only requests that decode to a bitmap.
     */
    @Override public void onResourceReady(Object resource, com.bumptech.glide.request.a.c glideAnimation) {
        showBitmap((Bitmap)resource, glideAnimation);
    }

    public void showBitmap(final Bitmap bitmap, com.bumptech.glide.request.a.c anim) {
        holder.imageView.setImageBitmap(bitmap);
    }
}
