/*
 * Runs the goods details screen. onCreate reads the goods id from the launching intent and closes
 * the screen when the id is missing. Otherwise it makes the status bar and title bar transparent
 * and requests the details. Handlers bound by ButterKnife add the item to the cart, start buying
 * through the first fragment, collect the goods or offer a phone call. Each network call runs on
 * the io scheduler and reports to its subscriber on the main thread, and every one uses the
 * goodsId set in onCreate.
 */
package com.cytadex.android.views.mall;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.goods.ShopGoodsSecondFragment;
import com.cytadex.android.widget.LoadingSubscriber;
import com.cytadex.android.widget.dialog.ConfirmDialog;
import com.cytadex.api.ApiManager;
import com.cytadex.components.widget.DragLayout;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.car.ShopCarList;
import com.cytadex.domain.goods.Goods;

/**
 * 商品详情-商品
 */
public class MallGoodsDetailsActivity extends UDuiActivity {
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.mall_goods_drag_layout)
    DragLayout mallGoodsDragLayout;
    MallGoodsFirstFragment firstFragment;
    ShopGoodsSecondFragment secondFragment;

    private long goodsId;
    Goods goods;

    /**
     * The details arrive asynchronously and reach DetailsSubscriber on the main thread. That
     * subscriber wraps a LoadingSubscriber for this context.
     */
    private void loadGoodsDetails() {
        ApiManager.getInstance()
                .getGoodsApi()
                .getGoodsDetail(goodsId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DetailsSubscriber(this, new LoadingSubscriber(mContext)));
    }

    final void callPhone(String phone) {
        // Without the permission nothing happens and no request is made.
        if (ActivityCompat.checkSelfPermission(mContext, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
            getContext().startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone)));
        }
    }

    /*
        OnBtnAddCartClick 添加购物车
         */
    @OnClick({R.id.mall_goods_button_add_cart})
    void onBtnAddCartClick() {
        // Adds one unit of the product for the current user, with no spec or activity (both 0) and
        // an empty expiry time.
        ShopCarList shopCarList = new ShopCarList();
        shopCarList.productId = goodsId;
        shopCarList.productSpecId = 0;
        shopCarList.activityId = 0;
        shopCarList.productCount = 1;
        shopCarList.expireTime = "";
        shopCarList.userId = getUserId();
        ApiManager.getInstance()
                .getCartApi()
                .addToCart(shopCarList)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AddCartSubscriber(this));
    }

    /*
    onBtnBuyClick 购买
    */
    @OnClick({R.id.mall_goods_button_buy})
    void onBtnBuyClick() {
        // Buying goes through size selection in the first fragment rather than straight to an
        // order.
        firstFragment.onChooseSizeClick();
    }

    @OnClick
    void onBtnClick(View view) {
        // Only the collect and call areas do anything; any other id returns with no effect.
        switch (view.getId()) {
            case R.id.mall_goods_linear_collect:
                ApiManager.getInstance().getGoodsApi().collectGoods(this.goodsId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CollectSubscriber(this));
                return;
            case R.id.mall_goods_linear_call:
                // The dialog is given a fixed number string, and DialogCallback receives the
                // user's answer.
                new ConfirmDialog(getContext(), "123456", new DialogCallback(this)).show();
                return;
            default:
                return;
        }
    }

    @Override // com.cytadex.android.UDuiActivity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_goods_details);
        ButterKnife.bind(this);
        // A missing extra defaults to 0, so the check below treats it like any other id under 1.
        this.goodsId = getIntent().getLongExtra("MALL_GOODS_ID_EXTRA", 0L);
        if (this.goodsId < 1) {
            ToastUtils.showShort(this.mContext, "未查询到相关商品");
            // Returning right after finish keeps the bars, the share listener and the request from
            // being set up for an invalid id.
            finish();
            return;
        }
        // Both bars start fully transparent, at alpha 0.
        setStatusBarAlpha(0);
        getTitleBar().setTitleBarAlpha(0);
        getTitleBar().setOnShareClickListener(new ShareClickListener(this));
        loadGoodsDetails();
    }
}
