/*
 * Shows one goods item's detail and lets the user collect or uncollect it. onCreate reads the
 * goods id and an optional activity id from the intent. An id below 1 closes the screen; otherwise
 * the detail is requested on an I/O thread, with the result observed on the main thread. The
 * collect button branches on collectedState, which updateCollectIcon() copies from goods.product,
 * and either calls the collect API, calls the uncollect API or opens LoginActivity.
 */
package com.cytadex.android.activitys.goods;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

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

public class ShopHotGoodActivity extends UDuiActivity {

    /**
     * GOODS_ID_EXTRA holds a long id, and GOODS_ID_EXTRA_H5 holds a text id that takes precedence
     * when present. GOODS_ACTIVITY_ID_EXTRA holds an Integer list whose first element is used; a
     * missing or empty list leaves activityId null.
     */
    public static final String GOODS_ID_EXTRA = "GOODS_ID_EXTRA";

    public static final String GOODS_ID_EXTRA_H5 = "GOODS_ID_EXTRA_H5";

    public static final String GOODS_ACTIVITY_ID_EXTRA = "GOODS_ACTIVITY_ID_EXTRA";
    private Integer activityId;

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.goods_act)
    DragLayout goodsAct;

    @BindView(R.id.shop_goodcollect)
    ImageView shopGoodcollect;

    GoodsActTopFragment actTopFragment;

    GoodBottomFragment bottomFragment;

    protected ShareDialog shareDialog;

    /**
     * The full id text as received, suffix included, is what goes to getGoodsDetail; goodsId is
     * its numeric prefix and is used for the collect calls and tracking.
     */
    private String goodsIdText;

    long goodsId;

    Goods goods;

    String collectedState;

    /**
     * Holds whether the user was logged in when the detail was first requested; onResume compares
     * it with the current login to detect a later login.
     */
    boolean loggedIn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_activity);

        loadGoodsFromIntent();

        // The finish() inside loadGoodsFromIntent() does not return from onCreate, so this line
        // still runs for a rejected id.
        title_bar.setOnBackClickListener(new ShopHotGoodBackListener(this));
    }

    public void loadGoodsFromIntent() {
        ArrayList<Integer> aids = getIntent().getIntegerArrayListExtra(
                GOODS_ACTIVITY_ID_EXTRA);
        if (aids != null && aids.size() > 0) {
            activityId = aids.get(0);
        }

        String goodsidtext = getIntent().getStringExtra(GOODS_ID_EXTRA_H5);
        if (goodsidtext != null) {
            goodsIdText = goodsidtext;
            // the id from H5 may carry a suffix after '_'
            try {
                // Example: "123_ab" keeps goodsIdText as "123_ab" and sets goodsId to 123.
                if (goodsIdText.contains("_")) {
                    // Only the text before the first '_' is parsed. Text with no digits there, or any
                    // non-numeric text, counts as no id (0).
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
            // With no text extra present, a missing GOODS_ID_EXTRA defaults to 0 and is rejected
            // below.
            goodsId = getIntent().getLongExtra(GOODS_ID_EXTRA, 0);
            goodsIdText = String.valueOf(goodsId);
        }

        // Zero, negative and unparsable ids all end here with a toast and finish(), and no request
        // is sent.
        if (goodsId < 1) {
            ToastUtils.showShort(this, "未查询到相关商品");
            finish();
        } else {
            loadGoodsDetail();
            if (isLogin())
                loggedIn = true;
            getTitleBar().setOnShareClickListener(new ShopHotGoodShareListener(this));
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume while the user is logged in and loggedIn is still false, for
        // example after the login screen opened by handleCollectClick() returns.
        if (isLogin() && !loggedIn) {
            reloadGoodsDetail();
        }
        StatisticsTracker.getInstance(this)
                .trackEvent("P001", StatisticsTracker.getInstance(this).getEvnCode(), goodsId + "", false);
    }

    private void addCollect() {
        // When offline, the request is skipped and only a toast is shown; the same guard opens
        // each of the four API calls here.
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }

        ApiClient.getInstance().getProductService().collectProduct(goodsId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HotGoodCollectSubscriber(this));
    }

    private void removeCollect() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }

        ApiClient.getInstance().getProductService().relinquishProduct(goodsId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HotGoodUncollectSubscriber(this));
    }

    @OnClick(R.id.shop_goodcollect)
    public void cellectClick() {
        // Taps are ignored until the detail has loaded with a product.
        if (goods == null || goods.product == null)
            return;
        handleCollectClick();
    }

    // "1" collected, "0" not collected, null when not logged in
    private void handleCollectClick() {
        // Example: "1" uncollects, "0" logs an event and then collects, and null or any other
        // value opens LoginActivity with request code 250.
        if ("1".equals(collectedState)) {
            removeCollect();
        } else if ("0".equals(collectedState)) {

            StatisticsTracker.getInstance(this)
                    .trackEvent("P009", StatisticsTracker.getInstance(this).getEvnCode(), goodsId + "", false);

            addCollect();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("shouCang", "shouCang");
            startActivityForResult(intent, 250);
            animBottomToTop();
        }
    }

    private void loadGoodsDetail() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }

        // The text id is sent rather than goodsId, so an H5 suffix reaches the server; a new
        // LoadingDialog is handed to the subscriber.
        ApiClient.getInstance().getProductService().getGoodsDetail(goodsIdText, activityId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HotGoodLoadSubscriber(this, new LoadingDialog(this)));
    }


    /**
     * Requires goods to be non-null. A null goods.product leaves both the icon and collectedState
     * unchanged, and a value other than "1", "0" or null is stored while the icon stays as it was.
     */
    final void updateCollectIcon() {
        if (goods.product != null) {
            collectedState = goods.product.isCollected;
            if ("1".equals(collectedState)) {
                shopGoodcollect.setImageResource(R.mipmap.collect_selected);
                collectedState ="1";
            } else if ("0".equals(collectedState)) {
                shopGoodcollect.setImageResource(R.mipmap.collect_title);
                collectedState ="0";
            } else if (collectedState==null){
                shopGoodcollect.setImageResource(R.mipmap.collect_title);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Makes the same request as loadGoodsDetail() but delivers the result to
     * HotGoodRefreshSubscriber.
     */
    private void reloadGoodsDetail() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }

        ApiClient.getInstance().getProductService().getGoodsDetail(goodsIdText, activityId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HotGoodRefreshSubscriber(this, new LoadingDialog(this)));
    }

    @Override
    protected void onDestroy() {
        // The share dialog is unbound, dismissed and dropped before the superclass teardown runs.
        if (shareDialog != null) {
            shareDialog.unbindViews();
            shareDialog.dismiss();
            shareDialog = null;
        }
        super.onDestroy();
    }
}
