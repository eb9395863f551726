/*
 * Runs the mall goods detail screen. It reads a goods id and an activity id from the launching
 * intent and loads the goods detail and the cart count with RxJava calls that run on the IO
 * scheduler and deliver on the main thread. Clicks become favorite, add-to-cart, buy, cart and
 * customer-service actions, and each result goes to a subscriber class built with this activity.
 * Every network subscription is kept in one list and cancelled in onDestroy. onGoodsIdChanged and
 * any activity result re-run both loads, while refresh() re-reads only the cart count.
 */
package com.cytadex.android.views.mall;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.activitys.cart.NewShopCartActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.dialog.ShareDialog;
import com.cytadex.android.widget.dialog.TelphoneDialog;
import com.cytadex.android.widget.goods.MallGoodsNormsDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.DragLayout;
import com.cytadex.domain.common.Share;
import com.cytadex.domain.goods.Goods;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MallGoodDetailActivity extends UDuiActivity implements ActivityCompat.OnRequestPermissionsResultCallback,
        MallGoodsTopFragment.RefreshListener, MallGoodsTopFragment.GoodsTopListener {
    /**
     * Intent extra keys read in initData; a missing goods id reads as 0, which buyClick and
     * addShopCarClick reject because they need an id of at least 1.
     */
    public static final String goodsIdExtra = "GOODS_ID_EXTRA";
    public static final String goodsActivityIdExtra = "GOODS_ACTIVITY_ID_EXTRA";
    /**
     * Matched in onRequestPermissionsResult to separate the phone-call permission answer from
     * other request codes.
     */
    private static final int callPermissionRequestCode = 1000;

    Goods goods;
    int buyCount;
    int stockCount;

    ShareDialog shareDialog;
    /**
     * Dialled by AppUtils.callPhone once the call permission is reported as granted.
     */
    String phoneNumber;

    boolean needRefresh;

    /**
     * Holds every Rx subscription this screen starts, so onDestroy can unsubscribe the ones still
     * active.
     */
    private ArrayList<Subscription> subscriptions;


    /**
     * Null or 0 marks ordinary goods; any other value makes addShopCarClick require an
     * activityStatus of 11.
     */
    public Integer activityType;
    @BindView(R.id.mall_gooddetail_catnum)
    TextView cartnum;

    public long activityId;

    MallGoodsTopFragment topFragment;
    GoodBottomFragment bottomFragment;

    private MallGoodsNormsDialog normsDialog;
    private TelphoneDialog callDialog;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.mall_gooddetail_undercarriage)
    TextView mallGooddetailUndercarriage;
    @BindView(R.id.mall_gooddetail_service)
    TextView mallGooddetailService;
    @BindView(R.id.mall_gooddetail_fragmenttop)
    FrameLayout mallGooddetailFragmenttop;
    @BindView(R.id.mall_gooddetail_fragmentbottom)
    FrameLayout mallGooddetailFragmentbottom;
    @BindView(R.id.mall_gooddetail_replenishment)
    TextView mallGooddetailReplenishment;
    @BindView(R.id.mall_gooddetail_draglayout)
    DragLayout mlDraglayout;
    @BindView(R.id.mall_gooddetail_bottomlinear)
    LinearLayout mallGooddetailBottomlinear;
    @BindView(R.id.mall_gooddetail_realayout)
    RelativeLayout mallGooddetailRealayout;
    long goodsId;
    /**
     * Starts at -1, so an activity item cannot be added to the cart until a status of 11 is
     * assigned.
     */
    Integer activityStatus = -1;
    String savedText;

    @BindView(R.id.mall_gooddetail_collect_text)
    RadioButton mallGooddetailCollectText;
    @BindView(R.id.mall_gooddetail_collect_ll)
    LinearLayout mallGooddetailCollectLl;
    @BindView(R.id.mall_gooddetail_addshopcar_ll)
    LinearLayout mallGooddetailAddshopcarLl;
    @BindView(R.id.mall_gooddetail_addshopcarbtn)
    TextView mallGooddetailAddshopcarbtn;
    @BindView(R.id.mall_gooddetail_buybtn)
    TextView mallGooddetailBuybtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_good_detail);
        initData();
        refreshData();
    }

    /**
     * The list is created first so that every later load can be tracked, and both ids are read
     * before loadGoodsDetail sends them.
     */
    private void initData() {
        subscriptions = new ArrayList<>();
        activityId = getIntent().getLongExtra(goodsActivityIdExtra, 0L);

        goodsId = getIntent().getLongExtra(goodsIdExtra, 0L);

        Log.e("goodsId", "" + goodsId);
        loadGoodsDetail();
        Share share = new Share();
        // The same Share instance is handed both to the dialog and to the title bar's share
        // listener.
        shareDialog = new ShareDialog(this, share, null, null);

        titleBar.setOnBackClickListener(new FinishClickListener(this));
        getTitleBar().setOnShareClickListener(new ShareClickListener(this, share));
        refreshData();
    }

    /**
     * Requests the cart count, and CartCountSubscriber2 receives the answer on the main thread.
     * When offline, only a toast is shown and nothing is requested.
     */
    public void refreshData() {
        if (AppUtils.isNetworkAvailable(this, false)) {
            final Subscription subscription = ApiClient.getInstance().getCartService().getCartCount()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CartCountSubscriber2(this));
            if (subscriptions != null) {
                subscriptions.add(subscription);
            }
        } else {
            ToastUtils.showReplacing(this, "无网络连接");
        }
    }

    public void loadGoodsDetail() {
        if (AppUtils.isNetworkAvailable(this, false)) {
            LogUtils.debug("mallGoodsTopFragment", "-----------商品详情ID----------->" + goodsId);
            LogUtils.debug("mallGoodsTopFragment", "-------活动id----->" + activityId);
            // The goods id is sent as a decimal string, and the activity id is narrowed to int,
            // which keeps only its low 32 bits: 2147483648 would be sent as -2147483648.
            final Subscription subscription = ApiClient.getInstance().getProductService()
                    .getGoodsDetail(goodsId + "", (int) activityId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GoodsDetailSubscriber(this, new LoadingDialog(this)));
            if (subscriptions != null) {
                subscriptions.add(subscription);
            }
        } else {
            ToastUtils.showReplacing(this, "无网络连接");
        }
    }

    //收藏
    @OnClick(R.id.mall_gooddetail_collect_ll)
    public void cellectClick() {

        // Does nothing until a goods detail with a product has been stored in goods.
        if (goods != null && goods.product != null) {
            handleCollect(goods.product.isCollected, goods.product.goodsId);
        }


    }

    /**
     * The favorite flag decides the action: "0" records the P009 event and collects, any other
     * non-null value relinquishes, and null opens LoginActivity instead.
     */
    private void handleCollect(String collect, long goodsId) {
        if (collect != null) {
            if ("0".equals(collect)) {
                StatisticsTracker.getInstance(this).trackEvent(
                        "P009",
                        StatisticsTracker.getInstance(this).getEvnCode(), goodsId + "", false);
            }

            updateCollect(goodsId, collect);

        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("shouCang", "shouCang");
            // Request code 250 is not inspected; onActivityResult reloads the cart count and the
            // detail for every returning result.
            startActivityForResult(intent, 250);
            animBottomToTop();
        }
    }

    private void updateCollect(long goodsId, String collect) {
        if (AppUtils.isNetworkAvailable(this, false)) {
            // Chooses between two calls with separate subscribers, but either subscription is
            // stored in the same list for cancelling.
            final Subscription subscription = collect.equals("0") ? ApiClient.getInstance().getProductService()
                    .collectProduct(goodsId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CollectSubscriber(this))
                    : ApiClient.getInstance().getProductService()
                    .relinquishProduct(goodsId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CancelCollectSubscriber(this));

            if (subscriptions != null) {
                subscriptions.add(subscription);
            }
        } else {
            ToastUtils.showReplacing(this, "无网络连接");
        }
    }

    //申请售后,客服
    @OnClick(R.id.mall_gooddetail_callservice)
    public void callserviceClick() {
        // A shop number is picked only when shop, mobile and telephone are all non-null: a
        // non-empty mobile wins, then a non-empty telephone, then R.string.service_number_space.
        // For example, mobile "" and telephone "123" dials "123". If telephone is null, even a
        // filled mobile falls back to the fixed number below.
        String serviceNum = "";
        if (goods != null && goods.shop != null && goods.shop.mobile != null && goods.shop.telephone != null) {
            if (!"".equals(goods.shop.mobile)) {
                serviceNum = goods.shop.mobile;
            } else if (goods.shop.telephone != null && !"".equals(goods.shop.telephone)) {
                serviceNum = goods.shop.telephone;
            } else {
                serviceNum = getResources().getString(R.string.service_number_space);
            }
        } else {
            serviceNum = "400 000 0000";

        }
        callDialog = new TelphoneDialog(this, serviceNum, new PhoneStatePermissionListener(this));
        callDialog.show();
    }

    //加入购物车
    @OnClick(R.id.mall_gooddetail_addshopcarbtn)
    public void addShopCarClick() {
        // A missing goods id extra leaves goodsId at 0, so the cart is refused before anything
        // else is checked.
        if (goodsId < 1) {
            ToastUtils.showShort(this, "未查询到相关商品，不能加入购物车");
            return;
        }
        //活动商品只有在活动状态为11时才能加入购物车
        boolean Condition1 = activityType != null && activityType != 0;
        // Calling equals on the boxed 11 avoids unboxing activityStatus, so a null status simply
        // counts as not 11.
        boolean Condition3 = !(Integer.valueOf(11).equals(activityStatus));

        // Refused only for activity goods whose status is not 11: type 2 with status 11 passes,
        // type 2 with status -1 is refused, and type null or 0 always passes.
        if (Condition1 && Condition3) {
            ToastUtils.showReplacing(this, "活动商品不能加入购物车");
            return;
        } else if (topFragment != null) {
            // Source 1 marks the norms dialog as opened for the cart, while buyClick uses 2; with
            // no topFragment the click does nothing.
            topFragment.setSkuSource(1);
            topFragment.showNormsDialog();
        }

    }


    //购买
    @OnClick(R.id.mall_gooddetail_buybtn)
    public void buyClick() {
        // Buying checks only the goods id, with no activity-status rule.
        if (goodsId < 1) {
            ToastUtils.showShort(this, "未查询到相关商品，不能购买");
            return;
        } else if (topFragment != null) {
            topFragment.setSkuSource(2);
            topFragment.showNormsDialog();
        }
    }

    @OnClick(R.id.mall_gooddetail_catnum)
    void onCartClick() {
        // Request code 1005 is not checked; coming back from the cart triggers the reloads in
        // onActivityResult.
        startActivityForResult(new Intent(this, NewShopCartActivity.class), 1005);
    }

    @Override
    public void refresh() {
        refreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs P001 with the goods id on every resume, including returns from login or the cart.
        StatisticsTracker.getInstance(this).trackEvent(
                "P001",
                StatisticsTracker.getInstance(this).getEvnCode(), goodsId + "", false);
    }

    /**
     * Requests the lottery activity for the given seller id, delivers it to LotterySubscriber and
     * tracks the subscription for onDestroy.
     */
    public void loadShopInfo(long sellerId) {

        final Subscription subscription = ApiClient.getInstance().getOrderService()
                .getLotteryActivity(sellerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LotterySubscriber(this));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        LogUtils.debug("name", "----------回收对象----->");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the cart count and the goods detail whatever the request or result code, which
        // covers the returns from login (250) and from the cart (1005).
        refreshData();
        loadGoodsDetail();
    }

    @Override
    protected void onDestroy() {
        // Dismisses and nulls the dialogs, calls the top fragment's reserved(), and then cancels
        // every subscription that is still active.
        super.onDestroy();
        if (callDialog != null) {
            callDialog.dismiss();
            callDialog = null;
        }
        if (shareDialog != null) {
            shareDialog.unbindViews();
            shareDialog.dismiss();
            shareDialog = null;
        }
        if (normsDialog != null) {
            normsDialog.dismiss();
            normsDialog = null;
        }
        if (topFragment != null) {
            topFragment.reserved();
        }
        // Relies on initData having created the list during onCreate.
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the call request code is handled here. A granted first result dials phoneNumber,
        // while a denial or an empty result array, as after an interrupted request, shows a toast.
        // Other codes go to the superclass.
        if (requestCode == callPermissionRequestCode) {
            // 请求电话权限的结果
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限被授予
                AppUtils.callPhone(phoneNumber, this);
            } else {
                // 权限被拒绝
                ToastUtils.showShort(this, "请开启电话权限");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onPurchaseStateChanged(boolean outOfStock) {
        // A false flag hides the cart group and shows the label reading 暂未开始. True restores the
        // cart group and hides the label, though its text is still set to 补货中.
        if (!outOfStock) {
            mallGooddetailAddshopcarLl.setVisibility(View.GONE);
            mallGooddetailReplenishment.setVisibility(View.VISIBLE);
            mallGooddetailReplenishment.setText("暂未开始");
        } else {
            mallGooddetailAddshopcarLl.setVisibility(View.VISIBLE);
            mallGooddetailReplenishment.setVisibility(View.GONE);
            mallGooddetailReplenishment.setText("补货中");
        }
    }

    @Override
    public void onGoodsIdChanged(String goodsId) {
        // Long.parseLong throws NumberFormatException for a null or non-numeric id; a valid one
        // replaces goodsId and re-runs both loads.
        this.goodsId = Long.parseLong(goodsId);
        refreshData();
        loadGoodsDetail();
    }
}
