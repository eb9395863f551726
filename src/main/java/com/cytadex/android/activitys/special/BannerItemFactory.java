/*
 * Supplies the banner carousel with view holders. Each createHolder call returns a new
 * BannerImageHolder, which as an inner class needs the activity instance this factory carries.
 */
package com.cytadex.android.activitys.special;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

class BannerItemFactory implements CBViewHolderCreator {
    final SpecialPageActivity activity;

    BannerItemFactory(SpecialPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object createHolder() {
        return createBannerHolder();
    }

    public SpecialPageActivity.BannerImageHolder createBannerHolder() {
        return activity.new BannerImageHolder();
    }
}
