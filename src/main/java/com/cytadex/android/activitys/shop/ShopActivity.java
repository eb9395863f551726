/*
 * Shows one shop. onCreate reads the shop id, then loadShop starts a shop-detail request and a
 * hot-goods request whose results go to ShopDetailObserver and ShopHotGoodsObserver along with
 * this activity. The header and footer views are added to the list only when footerCount is 0.
 * Taps on those views come back through the ShopHeaderView and ShopFooterView listener methods.
 * Those methods open other screens with the loaded shop's data, and most of them do nothing while
 * shop is still null. Collecting depends on collectState, and onDestroy releases the dialogs, the
 * header and footer views, and the adapter's current holder.
 */
package com.cytadex.android.activitys.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.MapActivity;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.activitys.goods.ShopGoodsListActivity;
import com.cytadex.android.activitys.goods.ShopHotGoodActivity;
import com.cytadex.android.activitys.goods.ShopOrdinaryGoodActivity;
import com.cytadex.android.activitys.order.OrderBuyActivity;
import com.cytadex.android.adapter.GoodsListAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.dialog.ShareDialog;
import com.cytadex.android.widget.dialog.TelphoneDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.goods.GoodsListRequest;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.common.Share;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.map.GPS;
import com.cytadex.domain.shop.Shop;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopActivity extends UDuiActivity implements ShopFooterView.ShopFooterListener, ShopHeaderView.ActionListener {

    public static final String SHOP_ID_KEY = "SHOP_ID_EXTRA";

    /**
     * Holds at least 1 once onCreate passes its check. Every request and tracking event uses this
     * value.
     */
    private int shopId;

    @BindView(R.id.shop_list_view)
    ListView mListView;

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    //店铺分享
    protected ShareDialog shareDialog;
    //商家电话
    protected TelphoneDialog mobileDialog;

    ShopHeaderView headerView;
    ShopFooterView footerView;
    GoodsListAdapter goodsAdapter;
    //店铺状态
    @BindView(R.id.shop_collect)
    ImageView shopCollect;
    /**
     * Stays null until the shop detail arrives, so click handlers guard on it.
     */
    Shop shop;
    String shopLabel;
    /**
     * toggleCollect reads "1" as collected and "0" as not collected; any other value, including
     * null, sends the user to login.
     */
    String collectState;
    List<Product> hotGoods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity);
        // Callers put the id as an Integer or a Long; a missing extra defaults to 0. Any id below 1
        // shows a toast and closes the screen before the adapter or any request is set up.
        Object shopIdExtra = getIntent().getSerializableExtra(SHOP_ID_KEY);
        shopId = shopIdExtra instanceof Number ? ((Number) shopIdExtra).intValue() : 0;
        if (shopId < 1) {
            ToastUtils.showShort(this, "未查询到相关店铺");
            finish();
            return;
        }
        // Records the login state at creation. onResume compares against it to spot a login that
        // happened after the screen opened.
        if (isLogin()) {
            loggedIn = true;
        }
        hotGoods = new ArrayList<Product>();
        goodsAdapter = new GoodsListAdapter(this);
        mListView.setAdapter(goodsAdapter);
        getTitleBar().setOnShareClickListener(new ShareClickListener(this));
        loadShop(0);
        //返回事件
        titleBar.setOnBackClickListener(new FinishClickListener(this));
    }

    boolean loggedIn = false;

    @Override
    protected void onResume() {
        super.onResume();
        //登录状态改变
        if (isLogin() && !loggedIn) {
            // Runs when the user is logged in now but was not at creation, for example after
            // returning from the login screen that toggleCollect opened.
            loadCollectStatus();
        }
        // Sends a tracking event with the shop id as text on every resume, not only the first.
        StatisticsTracker.getInstance(this).trackEvent("P004",StatisticsTracker.getInstance(this).getEvnCode(),shopId+"",false);
    }

    /**
     * A non-static inner class, so it reads the activity's shop field directly and uses activity
     * only for toasts.
     */
    private class ShareClickListener implements View.OnClickListener {
        private ShopActivity activity;

        ShareClickListener(ShopActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // The checks run in order and the first missing field wins. For example, a loaded shop
            // with a null logo shows only the logo toast and opens no dialog.
            if (shop == null) {
                ToastUtils.showShort(activity, "商铺不能为空");
            } else if (shop.name == null) {
                ToastUtils.showShort(activity, "商铺或商铺名字不能为空");
            } else if (shop.avgprice == null) {
                ToastUtils.showShort(activity, "商铺或商铺人均价格不能为空");
            } else if (shop.logo == null) {
                ToastUtils.showShort(activity, "商铺或商铺logo不能为空");
            } else if (shop.shopId == null) {
                ToastUtils.showShort(activity, "商铺编号不能为空");
            } else {
                Long areaId = CurrentLocation.getInstance().getAreaId();
                Share shop_share = new Share();
                shop_share.title = shop.name;
                shop_share.imageurl = shop.logo;
                // The share link carries the shop id and the current area id from CurrentLocation
                // as query parameters.
                shop_share.url = "http://share.example/app/shop.html?sId=" + shop.shopId + "&areaId=" + areaId;
                // A new dialog is built on each tap, and the field keeps the latest one so
                // onDestroy can release it.
                shareDialog = new ShareDialog(ShopActivity.this, shop_share, null, null);
                shareDialog.show();
            }
        }
    }

    private void addFavorite() {
        // When the network is unavailable the method shows a toast and sends no request.
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            // The request is subscribed on Schedulers.io() and observed on the main thread, so the
            // subscriber can update views.
            ApiClient.getInstance().getShopApi().collectShop(shopId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShopCollectSubscriber(this));
        }
    }

    private void removeFavorite() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            // Mirrors addFavorite but calls relinquishShop, and ShopCancelCollectObserver handles
            // the result.
            ApiClient.getInstance().getShopApi().relinquishShop(shopId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShopCancelCollectObserver(this));
        }
    }

    /**
     * footerCount is passed on to ShopDetailObserver, and onCreate passes 0. The two requests run
     * independently, so either may finish first.
     */
    private void loadShop(int footerCount) {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            // The header and footer views are created only when the network is available.
            // Otherwise they stay null, which is why onDestroy checks them.
            headerView = new ShopHeaderView(this);
            footerView = new ShopFooterView(this);
            ApiClient.getInstance().getShopApi().getShop(shopId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShopDetailObserver(this, new LoadingDialog(this),footerCount));
            // Asks for the first page of the shop's products with isShopAllHot set to 1, with
            // shopId widened to Long for the request.
            GoodsListRequest goodsListRequest = new GoodsListRequest();
            goodsListRequest.pageNo = 1;
            goodsListRequest.isShopAllHot = 1;
            goodsListRequest.shopId = new Long(shopId);
            ApiClient.getInstance().getProductService().getShopSaleProducts(goodsListRequest.convertTo())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShopHotGoodsObserver(this));
        }
    }

    /**
     * With any footerCount other than 0 nothing is added. Each addHeaderView or addFooterView call
     * adds another row, so this guard decides whether the list gets a header and a footer.
     * bindShop on the footer also starts the footer's own product request.
     */
    final void addHeaderAndFooter(int footerCount) {
        if (footerCount == 0) {
            headerView.bindShop(shop, this,footerCount);
            mListView.addHeaderView(headerView);
            footerView.bindShop(shop, this,footerCount);
            mListView.addFooterView(footerView);
        }
    }

    @OnClick(R.id.shop_collect)
    public void collectClick() {
        // Taps before the shop detail arrives are ignored.
        if (shop != null) {
            toggleCollect();
        }
    }

    private void toggleCollect() {
        if ("1".equals(collectState)) {
            removeFavorite();
        } else if ("0".equals(collectState)){
            StatisticsTracker.getInstance(this).trackEvent("P010",StatisticsTracker.getInstance(this).getEvnCode(),shopId+"",false);
            addFavorite();
        }else{
            Intent intent = new Intent(this,LoginActivity.class);
            intent.putExtra("shopshoucang","shopshoucang");
            // Opens login with an extra that marks the request as coming from the collect button;
            // onResume later reloads the collect state if a login happened.
            startActivityForResult(intent,250);
            animBottomToTop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadCollectStatus() {
        // Fetches the shop again only to refresh state, through ShopInfoObserver with a loading
        // dialog.
        ApiClient.getInstance().getShopApi().getShop(shopId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShopInfoObserver(this, new LoadingDialog(this)));
    }

    @OnItemClick(R.id.shop_list_view)
    void onHotGoodsClick(int position) {
        if (mListView != null) {
            // List positions include header rows, so the header count is subtracted. With one
            // header, position 1 maps to item 0 and the header at position 0 maps to -1, which the
            // range check rejects, as it rejects footer rows.
            position = position - mListView.getHeaderViewsCount();
            if (goodsAdapter != null && position >= 0 && position < goodsAdapter.getCount()) {
                Product product = goodsAdapter.getItem(position);
                if (product != null && product.goodsId != null) {
                    Intent intent = new Intent(this, ShopHotGoodActivity.class);
                    intent.putExtra("GOODS_ID_EXTRA", product.goodsId);
                    ArrayList<Integer> activityIdList = new ArrayList<>();
                    // The single activity id is wrapped in a list because the extra carries a list
                    // of ids.
                    activityIdList.add(product.activityId);
                    intent.putExtra("GOODS_ACTIVITY_ID_EXTRA", activityIdList);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onBuyClick() {
        if (shop != null) {
            Intent intent = new Intent(this, OrderBuyActivity.class);
            Bundle bundle = new Bundle();
            // The whole Shop object goes to the order screen as a Serializable extra.
            bundle.putSerializable("SHOP_EXTRA",shop);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onPhoneClick() {
        String phone;
        // Prefers mobile over telephone, and empty strings count as missing. For example, an empty
        // mobile with a set telephone dials the telephone number.
        if(shop.mobile != null && !"".equals(shop.mobile)){
            phone = shop.mobile;
        }else if(shop.telephone != null && !"".equals(shop.telephone)){
            phone = shop.telephone;
        }else{
            ToastUtils.showShort(this, "商家未留下联系方式");
            return;
        }
        mobileDialog=new TelphoneDialog(this, phone, new ShopPhoneCallListener(this)
        );
        mobileDialog.show();
    }

    @Override
    public void onAddressClick() {
        if (shop != null) {
            if (shop.name == null) {
                ToastUtils.showShort(this, "店铺名字为空,不能进入定位页面");
            } else if (shop.lng == null || shop.lat == null) {
                ToastUtils.showShort(this, "店铺经纬度为空，不能进入定位页面");
            } else {
                GPS gps = new GPS();
                gps.lon = shop.lng;
                gps.lat = shop.lat;
                gps.text = shop.name;
                Intent intent = new Intent(this, MapActivity.class);
                intent.putExtra("MAP_POINT_EXTRA", gps);
                startActivity(intent);
            }
        } else {
            ToastUtils.showShort(this, "店铺为空,不能进入定位页面");
        }
    }

    @Override
    public void onImageClick() {
        // A null or zero picture count does nothing.
        if (shop != null && shop.pictuerNumber != null && shop.pictuerNumber >= 1) {
            //进入商家图片页面
            Intent intent = new Intent(this, ShopPhotoActivity.class);
            intent.putExtra("SHOP_ID", shopId);
            startActivity(intent);
        }
    }

    @Override
    public void onHotMoreClick(View view) {
        // Hands the hot goods list to the adapter and hides the footer's "more" button passed in
        // as view.
        goodsAdapter.setItems(hotGoods);
        view.setVisibility(View.GONE);
    }

    @Override
    public void onGoodsMoreClick() {
        if (shop != null && shop.shopId != null && shop.name != null
                ) {
            //进入商品列表
            Intent intent = new Intent(this, ShopGoodsListActivity.class);
            // This literal is the same string as SHOP_ID_KEY's value.
            intent.putExtra("SHOP_ID_EXTRA", shop.shopId);
            intent.putExtra(ShopGoodsListActivity.SHOP_NAME_EXTRA, shop.name);
            startActivity(intent);
        }
    }

    @Override
    public void onProductClick(Product product) {
        if (product != null && product.goodsId != null) {
            Intent intent = new Intent(this, ShopOrdinaryGoodActivity.class);
            // Unlike onHotGoodsClick, which opens ShopHotGoodActivity with "GOODS_ID_EXTRA", this
            // opens ShopOrdinaryGoodActivity with the "goodsId" key.
            intent.putExtra("goodsId", product.goodsId);
            ArrayList<Integer> activityIdList = new ArrayList<>();
            activityIdList.add(product.activityId);
            intent.putExtra("GOODS_ACTIVITY_ID_EXTRA", activityIdList);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Each release is null-checked because onCreate can finish early for an id below 1, before
        // any dialog, view or adapter exists.
        if (shareDialog != null) {
            shareDialog.unbindViews();
            shareDialog.dismiss();
            shareDialog = null;
        }
        if (mobileDialog != null) {
            mobileDialog.dismiss();
            mobileDialog = null;
        }
        if (headerView != null) {
            headerView.unbind();
        }
        if (footerView != null) {
            footerView.release();
        }
        if (goodsAdapter != null) {
            GoodsListAdapter.ViewHolder holder = goodsAdapter.getCurrentHolder();
            if (holder != null) {
                holder.unbind3();
            }
        }
        // The dialogs and views are released before super.onDestroy runs.
        super.onDestroy();
    }
}
