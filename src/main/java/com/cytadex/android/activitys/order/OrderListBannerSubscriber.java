/*
 * Turns a banner response into the order list header's rotating pager. It flattens the entries of
 * every banner group into parallel image and link lists, builds one ImageView per image, and
 * installs them with a click handler that opens the matching link. With no entries the pager is
 * hidden, a failed response shows a toast, and a stream error is only logged. It writes the header
 * view's adapter and pager fields, so the header must be bound first.
 */
package com.cytadex.android.activitys.order;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cytadex.android.R;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.components.adapter.ViewPagerAdapter;
import com.cytadex.domain.banner.OrderListBanner;
import com.cytadex.utils.ImageUrlUtils;

import java.util.ArrayList;
import java.util.List;

class OrderListBannerSubscriber extends LogSubscriber {
    final com.cytadex.android.activitys.order.OrderListHeaderView view;
    OrderListBannerSubscriber(com.cytadex.android.activitys.order.OrderListHeaderView view) {
        this.view = view;
    }

    @Override
    public void onNext(Object object) {
        handleBanners((ResponseArray<OrderListBanner>) object);
    }

    public void handleBanners(ResponseArray<OrderListBanner> object) {
        if (object.success && object.result != null) {
            List<OrderListBanner> array = object.result;
            List<String> imgUrls = new ArrayList();
            List<String> linkUrls = new ArrayList();
            if (array.toString() != null && array.size() > 0) {
                for (int i = 0; i < array.size(); i++) {
                    OrderListBanner banner = array.get(i);
                    if (banner.list != null && banner.list.size() > 0) {
                        // Each entry adds to both lists together, even when its image or link is
                        // empty, so an index in one list matches the other.
                        for (int j = 0; j < banner.list.size(); j++) {
                            imgUrls.add(banner.list.get(j).linkedImg);
                            linkUrls.add(banner.list.get(j).linkedUrl);
                        }
                    }
                }
                if (imgUrls.toString() != null && imgUrls.size() > 0) {
                    List<View> adViews = new ArrayList<View>();
                    for (String url : imgUrls) {
                        ImageView iv = new ImageView(view.getContext());
                        iv.setScaleType(ImageView.ScaleType.FIT_XY);
                        // An empty image URL still gets a page, showing the placeholder drawable,
                        // which keeps page positions aligned with linkUrls.
                        if (!TextUtils.isEmpty(url)) {
                            // Images are requested at 600 by 180 through the sized-URL helper,
                            // with the placeholder shown while loading and on failure.
                            Glide.with(view.getContext()).load(ImageUrlUtils.getSizedUrl(url, 600, 180)).dontAnimate().placeholder(R.drawable.icon_bg).error(R.drawable.icon_bg).into(iv);
                        } else {
                            Glide.with(view.getContext()).load(R.drawable.icon_bg).dontAnimate().into(iv);
                        }

                        adViews.add(iv);
                    }
                    view.bannerAdapter = new ViewPagerAdapter(view.getContext(), adViews);

                    // Auto-play waits 3000 ms between pages.
                    view.pagerView.setPlayDelay(3000);
                    view.pagerView.setAdapter(view.bannerAdapter);

                    view.pagerView.setOnItemClickListener(new OrderListBannerClick(this,linkUrls));
                } else {
                    // The pager is hidden when no group has entries; the null check skips this if
                    // the pager field has been cleared.
                    if (view.pagerView != null) {
                        view.pagerView.setVisibility(View.GONE);
                    }
                }
            } else {
                if (view.pagerView != null) {
                    view.pagerView.setVisibility(View.GONE);
                }
            }
        }else {
            ToastUtils.showShort(view.getContext(), object.errorMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged, so the pager keeps whatever it showed before.
        Log.e("error--->", e.toString());
    }
}
