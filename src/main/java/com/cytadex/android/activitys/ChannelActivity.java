/*
 * Shows a channel page made of a rotating banner, an icon zone and an ad zone fed by the
 * "APP_pdpz" banner list, plus three horizontally scrolling product zones for the tags pd_zt1,
 * pd_zt2 and pd_zt3. onCreate builds the RecyclerViews and adapters, starts the network loads,
 * then attaches click listeners to those adapters. Each request runs on the RxJava io scheduler
 * and delivers its result on the main thread to a subscriber class, which calls back into
 * bindChannelBanners, loadZoneProducts or bindZone. A product tap either opens the detail screen
 * or leads to the cart, and onSkuSelected handles the spec dialog's choice.
 */
package com.cytadex.android.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.BindViews;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.adapter.ChannelGoodsAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.views.mall.MallGoodDetailActivity;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.goods.MallGoodsNormsDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.banner.Banner;
import com.cytadex.domain.banner.SpecialDetailBean;
import com.cytadex.domain.car.ShopCarList;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.goods.Skusdata;
import com.cytadex.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;

public class ChannelActivity extends UDuiActivity implements ChannelGoodsAdapter.ItemClickListener, MallGoodsNormsDialog.SelectionListener {

    private static final String PDPZ_TAG = "APP_pdpz";
    /**
     * The zone tags; bindZone switches on them to pick which header image and adapter receive a
     * zone's data.
     */
    private static final String ZT1_TAG = "pd_zt1";
    private static final String ZT2_TAG = "pd_zt2";
    private static final String ZT3_TAG = "pd_zt3";

    /**
     * Spec dialog; onSkuSelected reads the product and dismisses it through this field, so it must
     * be set before that callback fires.
     */
    MallGoodsNormsDialog normsDialog;

    @BindView(R.id.iv_subscribe_image_1) ImageView ivSubscribeImg1;
    @BindView(R.id.iv_subscribe_image_2) ImageView ivSubscribeImg2;
    @BindView(R.id.iv_subscribe_image_3) ImageView ivSubscribeImg3;

    @BindView(R.id.recyclerview_1) RecyclerView recyclerview1;
    @BindView(R.id.recyclerview_2) RecyclerView recyclerview2;
    @BindView(R.id.recyclerview_3) RecyclerView recyclerview3;

    @BindView(R.id.convenientbanner) ConvenientBanner convenientbanner;
    @BindView(R.id.title_bar) TitleBar titleBar;

    /**
     * The five icon slots, filled from valueMap keys 6 to 10 in bindChannelBanners.
     */
    @BindViews({R.id.iv_chanel_img_6, R.id.iv_channel_img_7, R.id.iv_channel_img_8, R.id.iv_channel_img_9, R.id.iv_channel_img_10})
    View[] iconImageViews;

    @BindView(R.id.ll_channels_zone) LinearLayout llChannelsZone;
    /**
     * The six ad slots, filled in order from adBanners.
     */
    @BindViews({R.id.iv_channel_img_11, R.id.iv_channel_img_12,
            R.id.iv_channel_image_13, R.id.iv_channel_image_14,
            R.id.iv_channel_image_15, R.id.iv_channel_image_16})
    View[] channelImageViews;

    @BindView(R.id.ll_ads_zone) LinearLayout llAdsZone;

    /**
     * Icons first, then ads: indexes 0 to 4 here are the same views as iconImageViews.
     */
    @BindViews({R.id.iv_chanel_img_6, R.id.iv_channel_img_7, R.id.iv_channel_img_8, R.id.iv_channel_img_9, R.id.iv_channel_img_10,
            R.id.iv_channel_img_11, R.id.iv_channel_img_12,
            R.id.iv_channel_image_13, R.id.iv_channel_image_14,
            R.id.iv_channel_image_15, R.id.iv_channel_image_16})
    View[] imageViews;

    ChannelGoodsAdapter zt1Adapter, zt2Adapter, zt3Adapter;

    SparseArray<Banner> bannerMap = new SparseArray<>();
    /**
     * Pages of the rotating banner; bindChannelBanners reads this field, not its argument.
     */
    List<Banner> bannerList = new ArrayList<>();
    SparseArray<Banner> channelBannerMap = new SparseArray<>();

    /**
     * Ads for the ad zone, with index i going to channelImageViews[i].
     */
    List<Banner> adBanners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel);
        // Adapters are created here and initListeners attaches listeners to them, so this order
        // matters; the loads are asynchronous and bind their results later on the main thread.
        initRecyclerViews();
        loadAll();
        initListeners();
    }

    private void initListeners() {
        // Each zone gets its own click listener class, and all three adapters also report product
        // taps to this activity through setListener.
        zt1Adapter.setOnItemClickListener(new ChannelModuleClickListener(this));
        zt2Adapter.setOnItemClickListener(new ChannelItemClickListener(this));
        zt3Adapter.setOnItemClickListener(new ChannelGridItemClickListener(this));

        zt1Adapter.setListener(this);
        zt2Adapter.setListener(this);
        zt3Adapter.setListener(this);

        // Header image clicks; the view tag set in bindZone carries the link target.
        ivSubscribeImg1.setOnClickListener(new PromoZt1ClickListener(this));
        ivSubscribeImg2.setOnClickListener(new PromoZt2ClickListener(this));
        ivSubscribeImg3.setOnClickListener(new PromoZt3ClickListener(this));
    }

    /**
     * The activity id is optional and is only put into the intent when present.
     */
    final void openProductDetail(SpecialDetailBean.RootProductsBean.ModuleBean item) {
        Intent intent = new Intent(ChannelActivity.this, MallGoodDetailActivity.class);
        intent.putExtra("GOODS_ID_EXTRA", item.getProductId().longValue());
        if (item.getActivityId() != null) {
            intent.putExtra("GOODS_ACTIVITY_ID_EXTRA", item.getActivityId().longValue());
        }
        startActivity(intent);
    }

    private void loadAll() {
        loadPdpzTags();
        loadTagSections();
    }

    private void loadTagSections() {
        loadZoneTag(ZT1_TAG);
        loadZoneTag(ZT2_TAG);
        loadZoneTag(ZT3_TAG);
    }

    private void loadPdpzTags() {
        // When offline it shows a toast and makes no request.
        if (!AppUtils.isNetworkAvailable(ChannelActivity.this, false)) {
            ToastUtils.showShort(ChannelActivity.this, "无网络连接");
            return;
        }
        // The result goes to BannerListSubscriber on the main thread.
        ApiClient.getInstance().getBannerApi().getBannerList(-1L, "2", "APP_pdpz")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BannerListSubscriber(this));
    }

    /**
     * 加载专区数据
     * @param tag 专区标签
     */
    private void loadZoneTag(String tag) {
        if (!AppUtils.isNetworkAvailable(ChannelActivity.this, false)) {
            ToastUtils.showShort(ChannelActivity.this, "无网络连接");
            return;
        }

        // Each zone gets its own LoadingDialog, handed to the observer along with the tag so the
        // result can be routed back to the right zone; 15 items are requested.
        ApiClient.getInstance().getBannerApi().getSpecialDetail(tag, 15, null)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ChannelSpecialObserver(this, new LoadingDialog(ChannelActivity.this), tag));
    }

    /**
     * Fetches page "1" of up to 15 products for a zone and tag pair, with ids sent as decimal
     * strings. ChannelPagingObserver receives the tag and tagInfo so it can call bindZone.
     */
    final void loadZoneProducts(String tag, ChannelTagInfo tagInfo, long zoneId, long firstTagId, long secondTagId) {
        ApiClient.getInstance().getBannerApi().getSpecialProductList(zoneId + "", firstTagId + "", secondTagId + "", "1", 15 + "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ChannelPagingObserver(this, tag, tagInfo));
    }

    /**
     * Appends a marker item with isLast set to the caller's own list, so the list grows by one and
     * the adapter can draw an end cell; for example, 15 products become 16 rows. An unknown tag
     * gets only the marker.
     */
    final void bindZone(String tag, ChannelTagInfo tagInfo, List<SpecialDetailBean.RootProductsBean.ModuleBean> data) {
        // 末尾标记项
        SpecialDetailBean.RootProductsBean.ModuleBean dummy = new SpecialDetailBean.RootProductsBean.ModuleBean();
        dummy.isLast = true;
        data.add(dummy);

        switch (tag) {
            case ZT1_TAG:
                // Without an image URL a placeholder drawable is loaded and the view tag is left
                // as it was, so a click uses whatever tag was set earlier, if any.
                if (!TextUtils.isEmpty(tagInfo.imageUrl)) {
                    Glide.with(ChannelActivity.this).load(tagInfo.imageUrl).dontAnimate().into(ivSubscribeImg1);
                    ivSubscribeImg1.setTag(tagInfo.linkTarget);
                } else {
                    Glide.with(ChannelActivity.this).load(R.drawable.icon_bg).dontAnimate().into(ivSubscribeImg1);
                }
                zt1Adapter.setData(data);
                zt1Adapter.notifyDataSetChanged();
                break;
            case ZT2_TAG:
                if (!TextUtils.isEmpty(tagInfo.imageUrl)) {
                    Glide.with(ChannelActivity.this).load(tagInfo.imageUrl).dontAnimate().into(ivSubscribeImg2);
                    ivSubscribeImg2.setTag(tagInfo.linkTarget);
                } else {
                    Glide.with(ChannelActivity.this).load(R.drawable.icon_bg).dontAnimate().into(ivSubscribeImg2);
                }
                zt2Adapter.setData(data);
                zt2Adapter.notifyDataSetChanged();
                break;
            case ZT3_TAG:
                if (!TextUtils.isEmpty(tagInfo.imageUrl)) {
                    Glide.with(ChannelActivity.this).load(tagInfo.imageUrl).dontAnimate().into(ivSubscribeImg3);
                    ivSubscribeImg3.setTag(tagInfo.linkTarget);
                } else {
                    Glide.with(ChannelActivity.this).load(R.drawable.icon_bg).dontAnimate().into(ivSubscribeImg3);
                }
                zt3Adapter.setData(data);
                zt3Adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 绑定渠道商Banner、ChannelZone和AdZone数据
     */
    void bindChannelBanners(SparseArray<Banner> valueMap) {
        // ConvenientBanner
        if (bannerList.isEmpty()) {
            convenientbanner.setVisibility(View.GONE);
        } else {
            convenientbanner.setVisibility(View.VISIBLE);
        }
        // Pages are set even when the list is empty and the banner is hidden; ChannelBannerFactory
        // supplies the page holders.
        convenientbanner.setPages(new ChannelBannerFactory(this), bannerList)
                //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
                .setPageIndicator(new int[]{R.drawable.icon_channel_banner_indicator, R.drawable.icon_channel_banner_indicator_selector})
                //设置指示器位置（左、中、右）
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);

        // Channel Zone
        if (valueMap.size() <= 0) {
            // The zone's visibility depends only on valueMap having any entry, while each slot
            // below is filled on its own.
            llChannelsZone.setVisibility(View.GONE);
        } else {
            llChannelsZone.setVisibility(View.VISIBLE);
        }

        // Runs over the five icon slots but indexes imageViews, whose first five entries are the
        // same views. Slot i shows valueMap key i + 6; for example, key 8 goes to the third icon.
        // A missing key shows the placeholder without changing the tag.
        for (int i = 0; i < iconImageViews.length; i++) {
            ImageView banner = (ImageView) imageViews[i];
            if (valueMap.get(i + 6, null) != null) {
                Glide.with(ChannelActivity.this).load(valueMap.get(i + 6).linkedImg).dontAnimate().into(banner);
                banner.setTag(valueMap.get(i + 6));
            } else {
                Glide.with(ChannelActivity.this).load(R.drawable.icon_bg).dontAnimate().into(banner);
            }
            // The listener is attached even to placeholder slots; BannerClickListener gets the
            // view so it can read its tag.
            banner.setOnClickListener(new BannerClickListener(this, banner));
        }

        // Ad Zone
        if (adBanners.isEmpty()) {
            llAdsZone.setVisibility(View.GONE);
        } else {
            llAdsZone.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < channelImageViews.length; i++) {
            ImageView banner = (ImageView) channelImageViews[i];
            // Slot i shows adBanners[i] when that index exists; for example, with 3 ads, slots 0
            // to 2 load images.
            if (i <= adBanners.size() - 1 && adBanners.get(i) != null) {
                Glide.with(ChannelActivity.this).load(adBanners.get(i).linkedImg).dontAnimate().into(banner);
                banner.setTag(adBanners.get(i));
            } else {
                // For an empty slot, this condition holds only for slot 1, which stays visible
                // when slot 0 is visible; every other empty slot is hidden.
                if (i % 2 == 1 && i - 1 <= 0 && channelImageViews[i - 1].getVisibility() == View.VISIBLE) {
                    banner.setVisibility(View.VISIBLE);
                } else {
                    banner.setVisibility(View.GONE);
                }
            }
            banner.setOnClickListener(new BannerTagClickListener(this, banner));
        }
    }

    private void initRecyclerViews() {
        titleBar.setOnBackClickListener(new ChannelBackListener(this));

        recyclerview1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerview2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerview3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        zt1Adapter = new ChannelGoodsAdapter(ChannelActivity.this, new ArrayList<>());
        zt2Adapter = new ChannelGoodsAdapter(ChannelActivity.this, new ArrayList<>());
        zt3Adapter = new ChannelGoodsAdapter(ChannelActivity.this, new ArrayList<>());

        recyclerview1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerview2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerview3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        zt1Adapter = new ChannelGoodsAdapter(ChannelActivity.this, new ArrayList<>());
        zt2Adapter = new ChannelGoodsAdapter(ChannelActivity.this, new ArrayList<>());
        zt3Adapter = new ChannelGoodsAdapter(ChannelActivity.this, new ArrayList<>());

        // The adapters start with empty lists and receive data later through setData in bindZone.
        recyclerview1.setAdapter(zt1Adapter);
        recyclerview2.setAdapter(zt2Adapter);
        recyclerview3.setAdapter(zt3Adapter);
    }

    // 开始轮播
    @Override
    protected void onResume() {
        super.onResume();
        //开始自动翻页
        convenientbanner.startTurning(2000L);
    }

    //停止轮播
    @Override
    protected void onPause() {
        super.onPause();
        convenientbanner.stopTurning();
    }

    /**
     * zt1 item
     */
    @Override
    public void onItemClick(final SpecialDetailBean.RootProductsBean.ModuleBean item) {
        // 查询商品信息
        ApiClient.getInstance().getProductService().getCrudeProduct(item.getProductId() + "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProductLoadSubscriber(ChannelActivity.this, new LoadingDialog(ChannelActivity.this), item));

    }

    /**
     * 加入购物车
     * @param info
     */
    void addToCart(Product info) {
        // Builds a one-item cart entry from the first SKU. With no SKUs productSpecId is left
        // unset, and a null first SKU sends 0.
        ShopCarList shopCart = new ShopCarList();
        shopCart.productId = info.goodsId;
        if (info.skus.size() > 0) {
            Skusdata sku = info.skus.get(0);
            if (sku != null) {
                shopCart.productSpecId = sku.getId();
            } else {
                shopCart.productSpecId = 0;
            }
        }
        shopCart.productCount = 1;
        // The user id comes from stored preferences; this path does no login check of its own.
        shopCart.userId = AppPrefs.getCurrentUserId();
        shopCart.activityId = info.activityId;

        StatisticsTracker tracker = StatisticsTracker.getInstance(this);
        // Attaches the tracker's getFmPath value to the cart request.
        shopCart.fm = tracker.getFmPath();

        //加入购物车逻辑
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            return;
        }
        ApiClient.getInstance().getCartService().addToCart(shopCart)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CartAddSubscriber(ChannelActivity.this));
    }

    @Override
    public void onNameSelected(String name, String value) {}

    /**
     * Add To Cart
     * @param num 数量
     * @param sku 规格
     */
    @Override
    public void onSkuSelected(int num, Skusdata sku) {

        // is logged?
        if (!isLogin()) {
            // When not logged in it closes the spec dialog if it is open, opens LoginActivity with
            // request code 256, and returns without adding to the cart.
            if (normsDialog.isShowing()) {
                normsDialog.dismiss();
            }
            startActivityForResult(new Intent(ChannelActivity.this, LoginActivity.class), 256);
            animBottomToTop();
            return;
        }

        // The product comes from the dialog, not from the tap, so the dialog must still hold the
        // product that was chosen.
        Product product = normsDialog.getProduct();
        ShopCarList shopCart = new ShopCarList();
        shopCart.productId = product.getGoodsId();
        shopCart.productCount = num;
        shopCart.userId = AppPrefs.getCurrentUserId();
        shopCart.activityId = product.activityId;

        // Without a SKU the spec id stays at the ShopCarList default.
        if (sku != null) {
            shopCart.productSpecId = sku.getId();
        }

        StatisticsTracker tracker = StatisticsTracker.getInstance(this);
        shopCart.fm = tracker.getFmPath();

        // Unlike addToCart, no network check precedes this request, and its result goes to
        // CartAddLoginSubscriber.
        ApiClient.getInstance().getCartService().addToCart(shopCart)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CartAddLoginSubscriber(ChannelActivity.this));
    }

    /**
     * Builds ConvenientBanner pages. Each holder keeps the one ImageView made in createView, so
     * UpdateUI must run after createView on the same holder.
     */
    public class BannerHolderFactory implements Holder<Banner> {
        final ChannelActivity activity = ChannelActivity.this;
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, final Banner data) {
            Glide.with(context)
                    .load(data.linkedImg)
                    .dontAnimate()
                    .placeholder(R.drawable.icon_bg_wbig)
                    .error(R.drawable.icon_bg_wbig)
                    .into(imageView);
            // The listener receives this page's banner data.
            imageView.setOnClickListener(new BannerClickListener2(BannerHolderFactory.this, data));
        }
    }

    /**
     * Per-zone header info: imageUrl for the header image, and linkTarget stored as the header
     * view's tag for its click listener.
     */
    static class ChannelTagInfo {
        public String imageUrl;
        public String linkTarget;
    }

    /**
     * Sorts in place by ascending sortNo: for each position i, any later banner with a smaller
     * sortNo is swapped into i, so i ends up holding the smallest remaining value. For example,
     * sortNo 3,1,2 becomes 1,3,2 and then 1,2,3; an empty or one-item list is left as it is.
     */
    void sortBanners(List<Banner> banners) {
        for (int i = 0; i < banners.size() - 1; i++) {
            int posMin = i;
            for (int j = i + 1; j < banners.size(); j++) {
                if(banners.get(j).sortNo < banners.get(posMin).sortNo){
                    Banner t = banners.get(i);
                    banners.set(i, banners.get(j));
                    banners.set(j, t);
                }
            }
        }
    }
}
