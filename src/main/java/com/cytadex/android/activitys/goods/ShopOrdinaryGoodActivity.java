/*
 * Shows a goods item's detail with collect, buy and restock controls. loadGoodsFromIntent() reads
 * a text id from "goodsId_h5", or else a long from "goodsId", the key
 * ShopGoodsListItemClickListener fills, along with the first activity id. A valid id triggers a
 * detail request whose result goes to OrdinaryGoodLoadSubscriber. updateCollectView() copies the
 * collected flag from goods.product into collectedState and into the icon and label, and the
 * collect button branches on that state. Buying requires a login and then hands over to
 * firstFragment.onDeliveryClick().
 */
package com.cytadex.android.activitys.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.views.mall.GoodBottomFragment;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.dialog.ShareDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.DragLayout;
import com.cytadex.domain.goods.Goods;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopOrdinaryGoodActivity extends UDuiActivity {

    /**
     * This is the same key ShopGoodsListItemClickListener uses for its one-element activity id
     * list.
     */
    public static final String GOODS_ACTIVITY_ID_EXTRA = "GOODS_ACTIVITY_ID_EXTRA";
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.shop_good_collect)
    ImageView goodCollect;
    @BindView(R.id.mall_gooddetail_collect_text)
    TextView collectText;
    @BindView(R.id.shop_goods_drag_layout)
    DragLayout mDragLayout;
    @BindView(R.id.shop_goods_btn_buy)
    TextView buyBtn;
    @BindView(R.id.shop_goods_adding)
    TextView shopAdding;
    /**
     * onBtnBuyClick() skips the delivery step while this is null.
     */
    ShopGoodsFirstFragment firstFragment;
    GoodBottomFragment bottomFragment;
    protected ShareDialog shareDialog;
    String collectedState;
    Goods goods;
    /**
     * Numeric id that stays 0 until parsed; any value below 1 closes the screen in
     * loadGoodsFromIntent().
     */
    long goodsId = 0;
    boolean loggedIn = false;
    private Integer activityId;
    /**
     * The id text as received is what goes to getGoodsDetail: for "88_x" it stays "88_x" while
     * goodsId becomes 88.
     */
    private String goodsIdText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_goods_activity);
        loadGoodsFromIntent();
        // Runs even after loadGoodsFromIntent() has called finish(), because finish() does not end
        // onCreate.
        title_bar.setOnBackClickListener(new ShopOrdinaryGoodBackListener(this));
    }

    private void loadGoodsFromIntent() {

        ArrayList<Integer> aids = getIntent().getIntegerArrayListExtra(
                GOODS_ACTIVITY_ID_EXTRA);
        if (aids != null && aids.size() > 0) {
            activityId = aids.get(0);
        }

        String goodsidtext = getIntent().getStringExtra("goodsId_h5");
        if (goodsidtext != null) {
            goodsIdText = goodsidtext;
            // the id from H5 may carry a suffix after '_'
            try {
                // Negative text such as "-3" parses without error and is then rejected by the
                // check below.
                if (goodsIdText.contains("_")) {
                    // Only the part before the first '_' is parsed. Empty or non-numeric text
                    // counts as no id (0).
                    goodsId = Long.parseLong(goodsIdText.substring(0,
                            goodsIdText.indexOf("_")));
                } else {
                    goodsId = Long
                            .parseLong(goodsIdText);
                }
            } catch (NumberFormatException e) {
                goodsId = 0;
            }
        } else {
            // Reached only when no text id exists; a missing long extra gives 0.
            goodsId = getIntent().getLongExtra("goodsId", 0);
            goodsIdText = String.valueOf(goodsId);
        }

        // On rejection no request is sent and the share listener is never attached.
        if (goodsId < 1) {
            ToastUtils.showShort(this, "未查询到相关商品");
            finish();
        } else {
            loadGoodsDetail();
            if (isLogin())
                loggedIn = true;
            getTitleBar().setOnShareClickListener(new ShopOrdinaryGoodShareListener(this));
        }
    }

    /**
     * Like every other API call here, this is skipped with a toast when offline; the new
     * LoadingDialog is passed to the subscriber.
     */
    private void loadGoodsDetail() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }
        ApiClient.getInstance().getProductService().getGoodsDetail(goodsIdText, activityId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrdinaryGoodLoadSubscriber(this, new LoadingDialog(this)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // loggedIn stays false for a user who opened the screen logged out, so each resume after
        // logging in requests the detail again through reloadGoodsDetail().
        if (isLogin() && !loggedIn) {
            reloadGoodsDetail();
        }
        // Logs a tracking event with the numeric id on every resume.
        StatisticsTracker.getInstance(this)
                .trackEvent("P001", StatisticsTracker.getInstance(this).getEvnCode(), goodsId + "", false);
    }


    /**
     * Requires goods to be non-null. "1" shows the selected icon with color_collect_font text,
     * while "0" and every other value show the plain icon with color_textgay text. Only "1" and
     * "0" are then treated as known states by handleCollectClick().
     */
    final void updateCollectView() {
        if (goods.product != null) {
            collectedState = goods.product.isCollected;
            if ("1".equals(collectedState)) {
                goodCollect.setImageResource(R.mipmap.collect_selected);
                collectText.setText("已收藏");
                collectText.setTextColor(ContextCompat.getColor(this,R.color.color_collect_font));
                collectedState = "1";
            } else if ("0".equals(collectedState)) {
                collectText.setTextColor(ContextCompat.getColor(this,R.color.color_textgay));
                goodCollect.setImageResource(R.mipmap.collect_title);
                collectText.setText("收藏");
                collectedState = "0";
            } else {
                collectText.setTextColor(ContextCompat.getColor(this,R.color.color_textgay));
                goodCollect.setImageResource(R.mipmap.collect_title);
                collectText.setText("收藏");
            }
        }
    }

    private void addCollect() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }
        // The call uses the numeric goodsId rather than goodsIdText.
        ApiClient.getInstance().getProductService().collectProduct(goodsId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrdinaryGoodCollectSubscriber(this));
    }

    private void removeCollect() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }
        ApiClient.getInstance().getProductService().relinquishProduct(goodsId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrdinaryGoodUncollectSubscriber(this));
    }

    @OnClick(R.id.shop_good_collect)
    public void onShopGoodCollect() {
        // Taps made before the detail and its product have loaded are ignored.
        if (goods == null || goods.product == null)
            return;
        handleCollectClick();
    }


    // "1" collected, "0" not collected, null when not logged in
    private void handleCollectClick() {
        // Example: "1" removes the item and "0" tracks and then adds it. Null opens LoginActivity
        // with request code 250, and any other string such as "2" only shows a toast.
        if ("1".equals(collectedState)) {
            removeCollect();
        } else if ("0".equals(collectedState)) {

            StatisticsTracker.getInstance(this)
                    .trackEvent("P009", StatisticsTracker.getInstance(this).getEvnCode(), goodsId + "", false);

            addCollect();
        } else if (collectedState==null) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("shopgoodcollect", "shopgoodcollect");
            startActivityForResult(intent, 250);
            animBottomToTop();
        } else {
            ToastUtils.showShort(this, "未查询到相关商品,不能收藏");
        }
    }

    @OnClick(R.id.shop_goods_btn_buy)
    public void onBtnBuyClick() {
        // Logged-out users get the same login request as a null collect state, while a logged-in
        // tap opens delivery through the fragment.
        if (!isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("shopgoodcollect", "shopgoodcollect");
            startActivityForResult(intent, 250);
            animBottomToTop();
        } else {
            if (firstFragment != null) {
                firstFragment.onDeliveryClick();
            }
        }
    }

    /**
     * This only ever shows a toast and makes no request.
     */
    @OnClick(R.id.shop_goods_adding)
    public void onBtnAddClick(){
        ToastUtils.showShort(this,"该商品补货中");
    }

    /**
     * Only delegates to the superclass: results from LoginActivity are not read here, so the
     * refresh after a login comes from onResume().
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Makes the same request as loadGoodsDetail() but delivers the result to
     * OrdinaryGoodRefreshSubscriber, for the reload after a login.
     */
    private void reloadGoodsDetail() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }
        ApiClient.getInstance().getProductService().getGoodsDetail(goodsIdText, activityId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrdinaryGoodRefreshSubscriber(this, new LoadingDialog(this)));
    }

    @Override
    protected void onDestroy() {
        // The share dialog's views are unbound, and it is dismissed and dropped before the
        // superclass teardown runs.
        if (shareDialog != null) {
            shareDialog.unbindViews();
            shareDialog.dismiss();
            shareDialog = null;
        }
        super.onDestroy();
    }


}
