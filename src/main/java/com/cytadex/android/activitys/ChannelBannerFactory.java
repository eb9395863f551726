package com.cytadex.android.activitys;

import com.bigkoo.convenientbanner.b.a_2;

class ChannelBannerFactory implements a_2 {

    final ChannelActivity activity;

    @Override
    public Object a() {
        return createHolder();
    }

    /**
     * Each call returns a new BannerHolderFactory tied to this activity.
     */
    public ChannelActivity.BannerHolderFactory createHolder() {
        return this.activity.new BannerHolderFactory();
    }

    ChannelBannerFactory(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }
}
