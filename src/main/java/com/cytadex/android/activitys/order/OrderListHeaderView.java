/*
 * Banner header for the order list. Each of the three constructors runs init, which inflates
 * orderlist_rollpage into this layout, binds pagerView and then calls loadBanners. When the
 * network is up, loadBanners requests the banner list on an io thread and hands the result, on the
 * main thread, to OrderListBannerSubscriber along with this view. bannerAdapter is not set in this
 * class.
 */
package com.cytadex.android.activitys.order;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.rollviewpager.RollPagerView;
import com.cytadex.android.R;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.adapter.ViewPagerAdapter;

import rx.android.schedulers.AndroidSchedulers;

public class OrderListHeaderView extends LinearLayout {

    @BindView(R.id.order_list_pager_view)
    RollPagerView pagerView;
    ViewPagerAdapter bannerAdapter;

    public OrderListHeaderView(Context context) {
        super(context);
        init();
    }

    public OrderListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @TargetApi(21)
    public OrderListHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void init() {
        // attachToRoot is true, so the inflated views become children of this layout; binding
        // comes after inflation so pagerView can be found.
        LayoutInflater.from(getContext()).inflate(R.layout.orderlist_rollpage, this, true);
        ButterKnife.bind(this);
        loadBanners();
    }

    public void loadBanners() {
        // Uses the application instance for the network check and the toast, not this view's own
        // context.
        if(!AppUtils.isNetworkAvailable(UDuiApp.getInstance(),false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        } else {
            // The arguments are passed as they stand, and the subscriber is given this view.
            ApiClient.getInstance().getBannerApi().getBannerList(-1l, "2", "myOrderBanner")
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OrderListBannerSubscriber(this));
        }
    }
}
