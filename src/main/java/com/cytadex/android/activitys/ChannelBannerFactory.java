/*
 * Supplies the banner carousel with view holders: each createHolder call builds a new inner
 * BannerHolderFactory bound to the given ChannelActivity.
 */
package com.cytadex.android.activitys;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

class ChannelBannerFactory implements CBViewHolderCreator {

    final ChannelActivity activity;

    @Override
    public ChannelActivity.BannerHolderFactory createHolder() {
        return this.activity.new BannerHolderFactory();
    }

    ChannelBannerFactory(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }
}
