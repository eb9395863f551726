/*
 * Files the banners of a banner-list response into ChannelActivity's collections and then binds
 * them. onNext passes the response to handleBannerListResponse, which reads only the first
 * OrderListBanner's list, sorts bannerList and adBanners, and calls bindChannelBanners. A failed
 * response only shows its errorMsg as a toast.
 */
package com.cytadex.android.activitys;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.banner.Banner;
import com.cytadex.domain.banner.OrderListBanner;

import java.util.Iterator;

class BannerListSubscriber extends LogSubscriber<ResponseArray<OrderListBanner>> {

    final ChannelActivity activity;

    public void onNext(ResponseArray<OrderListBanner> orderListBanners) {
        handleBannerListResponse(orderListBanners);
    }

    public void handleBannerListResponse(ResponseArray<OrderListBanner> banners) {
        if (banners.success) {
            if (!(banners.result == null || banners.result.isEmpty())) {
                Iterator it = banners.result.get(0).list.iterator();
                while (it.hasNext()) {
                    Banner banner = (Banner) it.next();
                    // A sortNo of 0–5 goes to bannerList. The else-if is true only for negative
                    // values or values above 10 (e.g. -1 or 12), which go to adBanners. Values
                    // 6–10 land in channelBannerMap, keyed by sortNo.
                    if (banner.sortNo >= 0 && banner.sortNo <= 5) {
                        this.activity.bannerList.add(banner);
                    } else if (banner.sortNo < 6 || banner.sortNo > 10) {
                        this.activity.adBanners.add(banner);
                    } else {
                        this.activity.channelBannerMap.put(banner.sortNo, banner);
                    }
                    // Every banner, whatever its range, is also keyed into bannerMap, which is the
                    // map that gets bound.
                    this.activity.bannerMap.put(banner.sortNo, banner);
                }
                this.activity.sortBanners(this.activity.bannerList);
                this.activity.sortBanners(this.activity.adBanners);
            }
            // Runs even for a null or empty result, binding whatever bannerMap already holds.
            this.activity.bindChannelBanners(this.activity.bannerMap);
            return;
        }
        ToastUtils.showReplacing(this.activity, banners.errorMsg);
    }

    BannerListSubscriber(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }
}
