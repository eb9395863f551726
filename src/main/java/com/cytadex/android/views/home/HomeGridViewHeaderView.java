/*
 * Home header built from home_gridview_header: every constructor inflates the layout into this
 * LinearLayout and binds its views. refreshAll starts three independent requests, for banners,
 * channels and vouchers. Each request first checks connectivity and, when offline, shows a
 * no-network toast and stops. Otherwise it subscribes on the io scheduler and delivers on the main
 * thread to a subscriber that holds this view. Taps on the voucher text and on recycler items go
 * to a GridViewHeaderListener, and they do nothing until setGridViewHomeHeaderListener provides
 * one.
 */
package com.cytadex.android.views.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.rollviewpager.RollPagerView;
import com.cytadex.android.R;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.adapter.ActSkRecyclerAdapter;
import com.cytadex.android.adapter.act.HomeActAdapter;
import com.cytadex.android.adapter.wrapper.HomeChannelTypeAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.library.PullToRefreshScrollView;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.adapter.BaseRecyclerAdapter;
import com.cytadex.components.adapter.ViewPagerAdapter;
import com.cytadex.components.widget.UDuiGridView;
import com.cytadex.domain.banner.Banner;
import com.cytadex.domain.goods.Goods;
import com.cytadex.domain.mall.Channel;

import net.masonliu.gridviewpager.GridViewPager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeGridViewHeaderView extends LinearLayout implements BaseRecyclerAdapter.OnItemClickListener {

    private static final String TAG = HomeHeaderView.class.getSimpleName();

    @BindView(R.id.bannerview_pager)
    RollPagerView bannerGalleryView;

    @BindView(R.id.home_gridView_type_view)
    UDuiGridView home_gridView_type_view;

    @BindView(R.id.gridView_home_header_list_title)
    TextView listTitleView;

    @BindView(R.id.gridView_home_type_view)
    GridViewPager mTypeView;

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.gridview_home_header_vouchers)
    TextView vouchersView;

    @BindView(R.id.scrollView)
    PullToRefreshScrollView scrollView;

    @BindView(R.id.gridView_home_sk_layout)
    LinearLayout actSkLayout;

    protected HomeActAdapter actAdapter;
    private ActSkRecyclerAdapter actSkAdapter;
    protected HomeChannelTypeAdapter channelTypeAdapter;
    /**
     * Starts at 0; onRelevanceClick3 receives whatever value it holds at tap time.
     */
    int relevanceId = 0;
    GridViewHeaderListener listener;
    ViewPagerAdapter loader;
    /**
     * Only the two-argument constructor sets this; the other constructors leave it null, which is
     * why the methods here use getContext() or the application instance instead.
     */
    private Context context;

    /**
     * All three constructors end in initView, so the bound fields are ready once construction
     * returns.
     */
    public HomeGridViewHeaderView(Context context) {
        super(context);
        initView();
    }

    public HomeGridViewHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    @TargetApi(11)
    public HomeGridViewHeaderView(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public PullToRefreshScrollView getScrollView() {
        return scrollView;
    }

    public RollPagerView getBannerView()  {
        return bannerGalleryView!=null?bannerGalleryView:null;
    }

    public UDuiGridView  getTypeGridView() { return home_gridView_type_view!=null?home_gridView_type_view:null;}
    public WebView getWebView() { return webview!=null?webview:null;}

    private void initView() {
        // attachToRoot true makes the inflated layout a child of this view, which ButterKnife.bind
        // then searches for the annotated ids.
        LayoutInflater.from(getContext()).inflate(R.layout.home_gridview_header, this, true);
        ButterKnife.bind(this);
    }

    public void unbind() {
        // Binds once more to get an Unbinder and releases the view fields. It then cancels the
        // channel adapter holder's binding, but only when both the adapter and its holder exist.
        ButterKnife.bind(this).unbind();
        if (channelTypeAdapter != null) {
            HomeChannelTypeAdapter.ViewHolder holder = channelTypeAdapter.getHolder();
            if (holder != null) {
                holder.cancelHomeChannelBind();
            }
        }

    }

    public void refresh() {
        refreshAll();
    }

    public void refreshAll() {
        // Nothing in these calls makes one request wait for another, so their results can arrive
        // in any order.
        loadBanners();
        loadChannels();
        loadHomeGoods();
    }

    /**
     * Asks the banner API with -1, "2" and "scrollPicture"; a BannerResponseSubscriber holding
     * this view receives the result.
     */
    private void loadBanners() {
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            return;
        } else {
            // The request runs on Schedulers.io(), and results come back on the main thread so the
            // subscriber can touch views.
            ApiClient.getInstance().getBannerApi()
                    .getBanners(-1l, "2","scrollPicture")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BannerResponseSubscriber(this));
        }
    }

    /**
     * Also creates a LoadingDialog from getContext() and hands it, together with this view, to the
     * subscriber.
     */
    public void loadChannels() {
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            return;
        } else {
            ApiClient.getInstance().getChannelApi()
                    .getChannels(1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ChannelResponseSubscriber(this, new LoadingDialog(getContext())));
        }
    }

    /**
     * Requests the voucher list for a VouchersSubscriber. When offline it shows a short toast
     * rather than the replacing toast the other loaders use.
     */
    public void loadHomeGoods() {
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showShort(UDuiApp.getInstance(), "无网络连接");
            return;
        } else {
            ApiClient.getInstance().getVoucherApi()
                    .getVouchers()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VouchersSubscriber(this));
        }
    }

    public void setListTitle(String title) {
        listTitleView.setText(title);
    }

    /**
     * Requests the sk activities and passes them to an ActSkSubscriber holding this view.
     */
    private void loadCategories() {
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            return;
        } else {
            ApiClient.getInstance().getActApi()
                    .getSkActs()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ActSkSubscriber(this));

        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter.ViewHolder viewHolder, int position) {
        // Clicks do nothing without a listener. With one, actSkAdapter must be set and its item at
        // position must be a Goods, or the cast throws.
        if (listener != null) {
            Goods goods = (Goods) actSkAdapter.getItem(position);
            listener.onGoodsClick2(goods);
        }
    }

    /**
     * ButterKnife wires this during initView to taps on the voucher text; it forwards the current
     * relevanceId.
     */
    @OnClick(R.id.gridview_home_header_vouchers)
    void onRelevanceClick() {
        if (listener != null) {
            listener.onRelevanceClick3(relevanceId);
        }
    }

    /**
     * Replaces any earlier listener; passing null makes both forwarded click paths do nothing.
     */
    public void setGridViewHomeHeaderListener(GridViewHeaderListener listener) {
        this.listener = listener;
    }

    /**
     * 首页头部相关监听操作
     */
    public interface GridViewHeaderListener {
        void onBannerClick2(Banner banner);

        void onGoodsClick2(Goods goods);

        void onChannelClick(Channel channel);

        void onRelevanceClick3(int relevanceId);
    }
}
