/*
 * Opens a tapped banner's linkedUrl in SubWebActivity with the title "title", using the Banner
 * stored as the image view's tag.
 */
package com.cytadex.android.activitys;

import android.view.View;
import android.widget.ImageView;

import com.cytadex.domain.banner.Banner;

class BannerTagClickListener implements View.OnClickListener {

    final ChannelActivity activity;

    final ImageView imageView;

    public void onClick(View view) {
        // The tag must be a Banner or null. Null skips the click, and any other type fails the
        // cast.
        Banner banner = (Banner) this.imageView.getTag();
        if (banner != null) {
            this.activity.startActivity(SubWebActivity.getStartIntent(this.activity, banner.linkedUrl, "title", false));
        }
    }

    BannerTagClickListener(ChannelActivity channelActivity, ImageView imageView) {
        this.activity = channelActivity;
        this.imageView = imageView;
    }
}
