/*
 * Glide target that puts the loaded image into the capture activity's scanBitmap field and does
 * nothing with the animation.
 */
package com.cytadex.android.views;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class CaptureBitmapViewTarget extends SimpleTarget {
  final CaptureActivity activity;
  CaptureBitmapViewTarget(CaptureActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResourceReady(Object resource, GlideAnimation animation) {
    // The raw target receives an Object, so the cast to Bitmap holds only when Glide was asked for
    // a bitmap.
    setBitmap((Bitmap) resource, animation);
  }

  public void setBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
    activity.scanBitmap = bitmap;
  }
}
