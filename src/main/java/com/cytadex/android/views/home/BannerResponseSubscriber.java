/*
 * Turns a banner response into the header's image carousel. Each banner's items are flattened into
 * two parallel lists, one of image URLs and one of link URLs, so the same index names the same
 * item. The images become pages of a new ViewPagerAdapter stored on the header view. The links go
 * to a BannerItemClickListener that maps a tapped position back to its URL. When there is nothing
 * to show, the gallery is hidden instead.
 */
package com.cytadex.android.views.home;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.cytadex.android.R;
import com.cytadex.android.common.AppUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.components.adapter.ViewPagerAdapter;
import com.cytadex.domain.banner.OrderListBanner;

import java.util.ArrayList;
import java.util.List;

class BannerResponseSubscriber extends LogSubscriber<ResponseArray<OrderListBanner>> {
    final HomeGridViewHeaderView headerView;

    BannerResponseSubscriber(HomeGridViewHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onNext(ResponseArray<OrderListBanner> response) {
        setBanners(response);
    }

    public void setBanners(ResponseArray<OrderListBanner> response) {
        // A failed or null result leaves the gallery exactly as it was, neither filled nor hidden.
        if (response.success && response.result != null) {
            List<OrderListBanner> banners = response.result;
            List imageUrls = new ArrayList<>();
            List linkUrls = new ArrayList<>();
            int bannerCount = banners.size();
            // size() is never negative, so this branch means an empty list.
            if (bannerCount <= 0) {
                if (headerView.bannerGalleryView != null) {
                    headerView.bannerGalleryView.setVisibility(View.GONE);
                }
            } else {
                for (int i = 0; i < bannerCount; ++i) {
                    OrderListBanner banner = banners.get(i);
                    // Banners with no items add nothing. With banners of 2 and 3 items, the lists
                    // hold 5 entries, and page index 3 is the second item of the second banner.
                    if (banner.list.size() > 0) {
                        int itemCount = banner.list.size();

                        for (int j = 0; j < itemCount; ++j) {
                            imageUrls.add(banner.list.get(j).linkedImg);
                            linkUrls.add(banner.list.get(j).linkedUrl);
                        }
                    }
                }

                // This can still be empty when every banner has an empty item list, which also
                // hides the gallery.
                if (imageUrls.size() > 0) {
                    List<View> imageViews = new ArrayList<>();

                    for (String imageUrl : (List<String>) imageUrls) {
                        ImageView imageView = new ImageView(headerView.getContext());
                        // FIT_XY stretches each image to fill the page regardless of aspect ratio.
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        AppUtils.loadImage(headerView.getContext(), imageUrl, imageView, R.drawable.bg_icon_big, 720, 240);
                        imageViews.add(imageView);
                    }

                    headerView.loader = new ViewPagerAdapter(headerView.getContext(), imageViews);
                    headerView.bannerGalleryView.setPlayDelay(3000);
                    headerView.bannerGalleryView.setAdapter(headerView.loader);
                    headerView.bannerGalleryView.setHintView(new ColorPointHintView(headerView.getContext(), Color.parseColor("#88ffffff"), ContextCompat.getColor(headerView.getContext(), R.color.roll_hint)));
                    headerView.bannerGalleryView.setOnItemClickListener(new BannerItemClickListener(this, linkUrls));
                } else if (headerView.bannerGalleryView != null) {
                    headerView.bannerGalleryView.setVisibility(View.GONE);
                }
            }
        }

    }
}
