package com.cytadex.android.widget;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Glide target of a fixed size that puts the decoded avatar into the comment's avatar view.
 */
class CommentAvatarTarget extends SimpleTarget<Bitmap> {
    final CommentItem item;

    CommentAvatarTarget(CommentItem item, int width, int height) {
        super(width, height);
        this.item = item;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        item.commentItemAvatar.setImageBitmap(resource);
    }
}
