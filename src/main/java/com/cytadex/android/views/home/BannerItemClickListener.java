/*
 * Opens the web page linked to a tapped banner, finding its URL by page position and starting
 * SubWebActivity with the header view's context.
 */
package com.cytadex.android.views.home;

import android.text.TextUtils;

import com.jude.rollviewpager.OnItemClickListener;
import com.cytadex.android.activitys.SubWebActivity;

import java.util.List;

class BannerItemClickListener implements OnItemClickListener {
    final BannerResponseSubscriber outer;
    final List urls;

    BannerItemClickListener(BannerResponseSubscriber outer, List urls) {
        this.outer = outer;
        this.urls = urls;
    }

    @Override
    public void onItemClick(int position) {
        String url = (String) this.urls.get(position);
        // Null or empty URLs are skipped, so pages without a link ignore taps.
        if (!TextUtils.isEmpty(url)) {
            this.outer.headerView.getContext().startActivity(SubWebActivity.getStartIntent(this.outer.headerView.getContext(), url, "title", false));
        }
    }
}
