/*
 * Shows the detail screen of one goods item. onCreate reads the goods id from the intent and
 * closes the screen when the id is below 1, then requests the goods detail to learn its collect
 * state. showGoodsInfo fills the views from the goods field and stores product.isCollected in
 * collectState, and the collect click reads that value to choose between cancelling, adding or
 * asking the user to log in. Any activity result, such as the login screen returning, triggers a
 * new detail request so the collect state refreshes. The buy, address and phone buttons each check
 * that the goods data they need is present before they open order submission, the map or a call
 * confirmation.
 */
package com.cytadex.android.activitys.goods;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.cytadex.android.R;
import com.cytadex.utils.LogUtil;
import com.cytadex.utils.MessageUtil;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.MapActivity;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.activitys.order.OrderSubmitActivity;
import com.cytadex.android.common.ImageUtil;
import com.cytadex.android.widget.LoadingSubscriber;
import com.cytadex.android.widget.dialog.ConfirmDialog;
import com.cytadex.api.ApiManager;
import com.cytadex.components.widget.PriceView;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.goods.Goods;
import com.cytadex.domain.map.GPS;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品详情
 */
public class GoodsActivity extends UDuiActivity {

    @BindView(R.id.layout_image) ImageView goodsImage;
    @BindView(R.id.text_name) TextView goodsName;
    @BindView(R.id.text_sub_name) TextView goodsSubName;
    @BindView(R.id.shop_name) TextView goodsShopName;
    @BindView(R.id.shop_address) TextView goodsShopAddress;

    @BindView(R.id.shop_stock) TextView goodsStock;
    @BindView(R.id.shop_oldPrice) TextView goodsOldPrice;
    @BindView(R.id.shop_sold) TextView goodsSold;
    @BindView(R.id.shop_price) PriceView goodsPrice;
    @BindView(R.id.goods_vouchers) TextView goodsVouchers;

    @BindView(R.id.goods_web_view)WebView goodsWebView;
    @BindView(R.id.goodscollect)ImageView goodcollect;

    /**
     * Read from the GOODS_ID_EXTRA extra; it is 0 when the extra is missing.
     */
    private long goodsId;

    Goods goods;
    /**
     * "1" means collected and "0" means not collected; any other value, including null, sends a
     * collect click to the login prompt.
     */
    String collectState;




    @OnClick
    public void cellectClick(){
        handleCollectClick();
    }


    /**
     * Places the call directly with ACTION_CALL only when CALL_PHONE is already granted; without
     * it the method returns without calling and asks for no permission.
     */
    final void callPhone(String phone) {
        int hasGroundPermission = ActivityCompat.checkSelfPermission(mContext,
                Manifest.permission.CALL_PHONE);

        if (hasGroundPermission == PackageManager.PERMISSION_GRANTED) {
            Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            getContext().startActivity(dialIntent);
        }

    }

    private void addCollect() {
        ApiManager.getInstance().getGoodsService().addCollect(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddCollectSubscriber(this));
    }

    private void cancelCollect() {
        ApiManager.getInstance().getGoodsService().cancelCollect(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelCollectSubscriber(this));
    }

    private void handleCollectClick() {
        // The literal comes first in each comparison, so a null collectState reaches the else
        // branch without a NullPointerException.
        if("1" .equals (collectState)){
            cancelCollect();
        }else if("0" .equals (collectState)){
            addCollect();
        }else{
            ToastUtils.showShort(mContext,"亲！登录后才能收藏哦");
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("shouCang","shouCang");
            // The login screen is started with request code 250; onActivityResult reloads the
            // collect state whatever code or result comes back.
            startActivityForResult(intent,250);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload runs for every result, so a successful login updates collectState and the
        // collect icon.
        loadCollectStatus();
    }

    /**
     * 得到收藏情况
     */
    private void loadCollectStatus(){
        ApiManager.getInstance().getGoodsService().getGoodsDetail(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectStateSubscriber(this, new LoadingSubscriber(getContext())));
    }

    /**
     * 加载商品
     */
    final void showGoodsInfo() {
        // Each missing level gets its own message, and none of the views change in that case.
        if (goods == null) {
            MessageUtil.show(getApplicationContext(), "商品不能为空");
        } else if (goods.product == null) {
            MessageUtil.show(getApplicationContext(), "产品不能为空");
        } else {
            // The image URL is thumImage followed by ImageUtil's suffix; poi_nopic shows while it
            // loads, and no request is made when thumImage is empty.
            if (!TextUtils.isEmpty(goods.product.thumImage)) {
                Picasso.with(mContext)
                        .load(goods.product.thumImage + ImageUtil.getImageSuffix(mContext))
                        .placeholder(R.drawable.poi_nopic)
                        .into(goodsImage);
            }

            if (goods.product.name != null) {
                goodsName.setText(goods.product.name);
            }
            if (goods.product.subName != null) {
                goodsSubName.setText(goods.product.subName);
            }
            if (goods.product.stock != null) {
                goodsStock.setText("库存：" + goods.product.stock);
            }
            if (goods.product.oldPrice != null) {
                // OR-ing the strike-through flag into the current flags keeps the paint's other
                // flags.
                goodsOldPrice.getPaint().setFlags(goodsOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                goodsOldPrice.setText("门店价：￥"+goods.product.oldPrice);
            }
            if (goods.product.sold != null) {
                goodsSold.setText("已售"+ goods.product.sold);
            }
            if (goods.product.price != null) {
                // The shown price adds the vouchers to the price. For example, a price of 19.5
                // with vouchers of 5 shows 24.5, and null vouchers add 0; intValue drops any
                // fraction of the vouchers.
                goodsPrice.setPrice(goods.product.price.doubleValue()
                        + (goods.product.vouchers != null ? goods.product.vouchers.intValue() : 0));

            }
            // The voucher label is made visible only for a positive count; otherwise its layout
            // visibility is left as it is.
            if (goods.product.vouchers != null && goods.product.vouchers.intValue() > 0) {
                goodsVouchers.setVisibility(View.VISIBLE);
                goodsVouchers.setText("可抵用" + goods.product.vouchers  + "优券");
            }

            // detailUrl is appended unencoded as the dUrl parameter of a fixed detail page.
            if (!TextUtils.isEmpty(goods.product.detailUrl)) {
                LogUtil.log("dev","Router.GOOD + goods.product.detailUrl=="+"http://wx.shop.example/product/d.html?dUrl=" + goods.product.detailUrl);
                goodsWebView.loadUrl("http://wx.shop.example/product/d.html?dUrl=" + goods.product.detailUrl);

            } else {
                // 如果为空，加载默认页面
                goodsWebView.loadUrl("https://www.baidu.com");

            }
            // The server value is stored first and then normalised below so the collect click can
            // compare it.
            collectState = goods.product.isCollected;
            LogUtil.log("dev","isCollected=="+collectState);

            if("1" .equals (collectState)){
                goodcollect.setImageResource(R.drawable.goods_a);
                collectState = "1";
            }else if("0" .equals (collectState)){
                goodcollect.setImageResource(R.drawable.goods_b);
                collectState = "0";
            }else if("null" .equals (collectState)){
                collectState = null;
                goodcollect.setImageResource(R.drawable.goods_b);
            }

        }
    }



    /**
     * Shows a message until goods and goods.product are loaded. The quantity is reset to 1 before the goods
     * go to order submission.
     */
    @OnClick public void onBtnBuyClick() {

        Log.e("buy","点了购买");
        if (goods == null || goods.product == null) {
            MessageUtil.show(this, "商品为空，不能购买");
            return;
        }

        goods.product.number=1;
        Intent intent = new Intent(mContext, OrderSubmitActivity.class);
        // Order type 0 is sent together with the whole goods object, whose number is now 1.
        intent.putExtra("order_type_extra", 0);
        intent.putExtra("order_product_extra", goods);
        startActivity(intent);
    }
    @OnClick public void onBtnAddressClick() {
        if (goods == null) {
            MessageUtil.show(this, "商品为空，不能进入定位页面");
        } else if (goods.shop == null) {
            MessageUtil.show(this, "商品商铺为空，不能进入定位页面");
        } else if(goods.shop.lng == null || goods.shop.lat == null) {
            MessageUtil.show(this, "商铺地址经纬度为空，不能进入定位页面");
        } else {
            // The shop's lng goes into the GPS lon field, and the shop name is the label of the
            // point.
            GPS gps = new GPS();
            gps.lon = goods.shop.lng;
            gps.lat = goods.shop.lat;
            gps.text = goods.shop.name;
            Intent intent = new Intent(mContext, MapActivity.class);
            intent.putExtra("MAP_POINT_EXTRA", gps);
            startActivity(intent);
        }
    }

    /**
     * Prefers the mobile number over the telephone, and skips empty strings the same way as null.
     * Shows a message while goods.shop is not set.
     */
    @OnClick public void onBtnPhoneClick() {
        String callPhone;
        if (goods == null || goods.shop == null) {
            MessageUtil.show(this, "商品商铺为空，不能拨打电话");
            return;
        }
        if(goods.shop.mobile!=null&&!"".equals(goods.shop.mobile)){
            callPhone = goods.shop.mobile;
        }else if(goods.shop.telephone!=null&&!"".equals(goods.shop.telephone)) {
            callPhone = goods.shop.telephone;
        }else {
            ToastUtils.showShort(mContext, "商家未留下联系方式");
            return;
        }

        // The chosen number is shown in a ConfirmDialog, and PhoneDialogCallback receives the
        // user's answer.
        ConfirmDialog dialog = new ConfirmDialog(getContext(), callPhone, new PhoneDialogCallback(this));
        dialog.show();
    }



    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods);
        initData();
        loadCollectStatus();
    }

    public void initData() {
        // The default of 0L makes a missing extra fail the check below.
        goodsId = getIntent().getLongExtra("GOODS_ID_EXTRA", 0L);
        Log.e("goodid", ""+goodsId);
        if (goodsId < 1) {
            ToastUtils.showShort(mContext, "未找到商品ID");
            finish();
        } else {
            // The share listener is attached only when the id is valid.
            getTitleBar().setOnShareClickListener(new ShareClickListener(this));
        }
    }
}
