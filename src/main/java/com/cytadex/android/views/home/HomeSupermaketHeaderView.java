/*
 * Header for a supermarket home screen that inflates its own layout, binds its child views and, on
 * refresh, asks for banners, vouchers and a location. Banners and vouchers are fetched through
 * ApiManager on an io thread and delivered on the main thread to subscriber objects that are
 * handed this view. The navigation grid starts from a location request whose callback also
 * receives this view. Goods and relevance clicks are passed on to the SupermarketHeaderListener
 * set by setSupermarketHomeHeaderListener, and are dropped while none is set.
 */
package com.cytadex.android.views.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.adapter.ActSkRecyclerAdapter;
import com.cytadex.android.app.AppSession;
import com.cytadex.android.app.LocationManager;
import com.cytadex.android.db.SupermarketDb;
import com.cytadex.android.widget.BannerGalleryView;
import com.cytadex.api.ApiManager;
import com.cytadex.components.recycler.GoodsClickListener;
import com.cytadex.components.recycler.GoodsItem;
import com.cytadex.domain.goods.Goods;
import com.cytadex.util.LogUtil;

import java.util.List;

import net.masonliu.gridviewpager.GridViewPager;

import rx.android.schedulers.AndroidSchedulers;

public class HomeSupermaketHeaderView extends LinearLayout implements GoodsClickListener {

    static final String TAG = HomeHeaderView.class.getSimpleName();

    @BindView(R.id.home_type_view)
    GridViewPager mTypeView;

    @BindView
    BannerGalleryView bannerGalleryView;

    @BindView(R.id.home_sk_layout)
    LinearLayout actSkLayout;

    @BindView(R.id.home_header_vouchers)
    TextView vouchersView;

    @BindView(R.id.home_header_list_title)
    TextView listTitleView;

    private ActSkRecyclerAdapter actSkAdapter;
    private Context context;

    public HomeSupermaketHeaderView(Context context) {
        super(context);
        init();
    }

    public HomeSupermaketHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    @TargetApi(11)
    public HomeSupermaketHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Subscribes on the io scheduler so the network call stays off the UI thread, and observes on
     * the main thread so BannerSubscriber gets results there.
     */
    private void loadBanners(long gshopId) {
        ApiManager.getInstance().getBannerService().getBanners(gshopId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BannerSubscriber(this));
    }

    private void loadVouchers(long gshopId) {
        ApiManager.getInstance().getVoucherService().getVouchers(gshopId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VoucherSubscriber(this));
    }

    /**
     * Every constructor calls this: inflating with attachToRoot true adds the layout's children to
     * this LinearLayout, and only then can ButterKnife.bind find the annotated views among them.
     */
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.home_supermaket_header_view, this, true);
        ButterKnife.bind(this);

    }

    /**
     * Both the banner and the voucher requests use the session area id, so getAreaId() must not be
     * null when this runs.
     */
    public void refresh(long shopId) {
        loadBanners(AppSession.getInstance().getAreaId().longValue());
        loadCityNav();
        loadVouchers(AppSession.getInstance().getAreaId().longValue());
    }

    @Override
    public void onGoodsSelected(GoodsItem item, int position) {
        if (listener != null) {
            listener.onGoodsSelected((Goods) actSkAdapter.getItem(position));
        }
    }

    /**
     * Reads the entries whose parent id is 0 from SupermarketDb and gives them, with this view, to
     * a NavMenuPagerAdapter for the paged grid; the list must not be null because its size is
     * logged first.
     */
    public void showNavMenus() {
        List list = SupermarketDb.getInstance().getByParentId(0L);
        LogUtil.debug("dev", "-----首页商场个数：" + list.size());
        mTypeView.setGridViewPagerDataAdapter(new NavMenuPagerAdapter(this, list, 2, 4));
    }

    /**
     * Only starts a location request; what happens next is left to LocationCallback, which
     * receives this view.
     */
    public void loadCityNav() {
        LocationManager.getInstance().requestLocation(new LocationCallback(this));
    }

    @OnClick
    void onRelevanceClick() {
        if (listener != null) {
            listener.onRelevanceClick();
        }
    }


    /**
     * Stays null until setSupermarketHomeHeaderListener is called, so every forward checks it
     * first.
     */
    SupermarketHeaderListener listener;

    public void setListTitle(String title) {
        listTitleView.setText(title);
    }


    public void setSupermarketHomeHeaderListener(SupermarketHeaderListener listener) {
        this.listener = listener;
    }
}
