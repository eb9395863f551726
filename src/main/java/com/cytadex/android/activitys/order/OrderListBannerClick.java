/*
 * Opens a banner's link in the in-app web screen when a banner page is tapped, after logging a
 * tracking event through the header view's context.
 */
package com.cytadex.android.activitys.order;

import android.text.TextUtils;

import com.jude.rollviewpager.OnItemClickListener;
import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.android.common.StatisticsTracker;

import java.util.List;

class OrderListBannerClick implements OnItemClickListener {
    final OrderListBannerSubscriber parent;
    /**
     * This list runs parallel to the banner pages: index i holds the link for page i, empty
     * entries included, so positions line up.
     */
    final List linkUrls;

    OrderListBannerClick(OrderListBannerSubscriber orderListBannerSubscriber, List linkUrls) {
        this.parent = orderListBannerSubscriber;
        this.linkUrls = linkUrls;
    }

    @Override
    public void onItemClick(int position) {
        String linkUrl = (String) linkUrls.get(position);
        // Empty links do nothing, so the event is logged only for taps that navigate.
        if (!TextUtils.isEmpty(linkUrl)) {
            StatisticsTracker.getInstance(parent.view.getContext()).trackEvent("A007", StatisticsTracker.getInstance(parent.view.getContext()).getEvnCode(), null, true);
            parent.view.getContext().startActivity(SubWebActivity.getStartIntent(parent.view.getContext(), linkUrl, null, false));
        }
    }
}
