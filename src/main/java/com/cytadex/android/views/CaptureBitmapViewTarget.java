package com.cytadex.android.views;

import android.graphics.Bitmap;

import com.bumptech.glide.request.a.c;
import com.bumptech.glide.request.b.j;

class CaptureBitmapViewTarget extends j {
  final CaptureActivity activity;
  CaptureBitmapViewTarget(CaptureActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResourceReady(Object resource, c animation) {
    setBitmap((Bitmap) resource, animation);
  }

  public void setBitmap(Bitmap bitmap, c<? super Bitmap> animation) {
    activity.scanBitmap = bitmap;
  }
}
