/*
 * Opens a tapped banner's link: the click reads the Banner stored as the image view's tag and
 * starts SubWebActivity with its linkedUrl and the title "title".
 */
package com.cytadex.android.activitys;

import android.view.View;
import android.widget.ImageView;

import com.cytadex.domain.banner.Banner;

class BannerClickListener implements View.OnClickListener {

    final ChannelActivity activity;

    final ImageView imageView;

    public void onClick(View view) {
        Banner banner = null;
        // The instanceof test leaves banner null for a missing tag or a tag of another type, so
        // such a click does nothing.
        if (this.imageView.getTag() instanceof Banner){
            banner = (Banner) this.imageView.getTag();
        }
        if (banner != null) {
            this.activity.startActivity(SubWebActivity.getStartIntent(this.activity, banner.linkedUrl, "title", false));
        }
    }

    BannerClickListener(ChannelActivity channelActivity, ImageView imageView) {
        this.activity = channelActivity;
        this.imageView = imageView;
    }
}
