/*
 * Shows the user's shopping cart, where items can be selected, edited, deleted, re-specified and
 * sent to checkout, with a grid of recommended goods. refreshCart fetches the cart grouped by
 * seller and flattens every group into cartItems, which backs the RecyclerView adapter.
 * markFirstInSeller then flags where each seller's run of items begins. Each selection change goes
 * through refreshTotal, which rebuilds payItems and the displayed total, so delete, checkout and
 * seller grouping all act on payItems. Quantity changes go through updateCartNumber or a batch
 * sent by modifyCartNumbers, and a batch reply is matched back to payItems by buildSellerGroups.
 * Every server call subscribes on the io scheduler and delivers its result on the main thread.
 */
package com.cytadex.android.activitys.cart;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.activitys.CityAwareActivity;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.adapter.cart.ShopCartAdapter2;
import com.cytadex.android.adapter.mall.MallGoodGridviewAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.XGridView;
import com.cytadex.android.widget.dialog.CheckBuyLimitDialog;
import com.cytadex.android.widget.goods.CarGoodDialog;
import com.cytadex.android.widget.goods.MallGoodsNormsDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.components.widget.ShopCarNumberView;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.cart.ModifyCartGoodNumBatchItem;
import com.cytadex.api.response.Response;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.components.widget.PriceView;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.domain.car.ShopCarList;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.goods.Skusdata;
import com.cytadex.domain.search.ShopGood;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;
import com.cytadex.util.ResultCodes;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the confirm listener for CarGoodDialog, which changes an item's spec in onConfirm, and
 * as the selection listener for MallGoodsNormsDialog, which adds a product in onSkuSelected.
 */
public class ShopCartFragment extends CityAwareActivity implements CarGoodDialog.OnConfirmListener, MallGoodsNormsDialog.SelectionListener {

    View emptyHeaderView;
    TextView chooseProductView;
    XGridView goodsGridView; //推荐商品列表
    View footerView;
    MallGoodsNormsDialog normsDialog;
    /**
     * Holds a CheckBuyLimitDialog, not a progress dialog; CarBatchSubscriber closes it after a
     * successful batch update whenever it is set.
     */
    CheckBuyLimitDialog loadingDialog;
    MallGoodGridviewAdapter gridAdapter;
    @BindView(R.id.all_chekbox)
    ImageView allChekbox;
    @BindView(R.id.tv_total_price)
    PriceView pvTotalPrice;
    @BindView(R.id.linear_totalPrice) LinearLayout linearTotalPrice;
    @BindView(R.id.noContain)
    TextView noContain;
    @BindView(R.id.recyclerview_shopcart)
    RecyclerView recyclerviewShopcart;
    @BindView(R.id.txt_delete)
    TextView txtDelete;
    @BindView(R.id.tv_go_to_pay)
    TextView tvGoToPay;
    @BindView(R.id.relative_edit_account) RelativeLayout relativeEditAccount;
    @BindView(R.id.linear_bottom)LinearLayout linearBottom;
    @BindView(R.id.linear_bottom_txt) LinearLayout linearBottomTxt;
    @BindView(R.id.title_car) RelativeLayout titleCar;

    ShopCartAdapter2 cartAdapter;
    @BindView(R.id.total_count)
    TextView totalCount;
    @BindView(R.id.txt_edit)
    TextView txtEdit;
    /**
     * Whether the select-all button shows the all-selected state. toggleAllChoose flips it after
     * giving every item the opposite value, and an empty cart resets it to false.
     */
    boolean allChoosed;
    /**
     * Sum over selected, non-failed items of (seller price + vouchers) × count, before vouchers
     * are taken off; refreshTotal rebuilds it from zero each time.
     */
    private BigDecimal totalPrice;
    private int totalVouchers;
    /**
     * All cart items of all seller groups in server order. The adapter is built over this list,
     * and refreshCart clears and refills this same list object rather than replacing it.
     */
    List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> cartItems = new ArrayList<>();
    @BindView(R.id.apprefreshlayout)
    AppRefreshLayout apprefreshlayout;
    /**
     * Result of the latest groupBySeller call, replaced on each call and then pruned by
     * buildSellerGroups.
     */
    List<ShopCarBean.CarBean.CartBySellerListBean> sellerGroups;
    List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> deleteItems = new ArrayList<>();
    /**
     * Selected, non-failed items in cartItems order, rebuilt by every refreshTotal. It holds the
     * same objects as cartItems, so a count set through it also changes the item shown in the
     * list.
     */
    ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> payItems = new ArrayList<>();
    /**
     * Turned off by every refreshCart; CarSubscriber and the error toasts branch on it.
     */
    boolean editMode = false;
    /**
     * Written by updateCartNumber and read later by ModifyCartNumSubscriber at response time, so a response
     * applies whatever number the most recent update set.
     */
    int currentNumber;
    CarGoodDialog carGoodDialog;
    /**
     * Kept, together with refreshSubscription, so that onDestroy can cancel these two requests.
     */
    private Subscription loadCartSubscription;
    private Subscription refreshSubscription;
    int quantity;
    int selectedPosition;
    static final String TAG2 = ShopCartFragment.class.getSimpleName();

    @Override
    protected int initTitleBar() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

            // initViews must run first, because it creates the adapters and listeners that the
            // loaded data fills.
            initViews();
            loadCart();

    }

    private void initViews() {

        pvTotalPrice.setPriceTextBold(true);
        pvTotalPrice.setPriceColor(ContextCompat.getColor(getContext(), R.color.primary));
        // Starts the total at 0.00 with no voucher text until refreshTotal runs.
        pvTotalPrice.setPrice(new BigDecimal(0).setScale(2));
        pvTotalPrice.setPriceUDui(null);

        apprefreshlayout.setRefreshLayoutListener(new AppRefreshLayout.OnLoadListener() {
            @Override
            public void onRefresh() {
                refreshCart();
                // Ends the pull indicator straight after the request starts instead of waiting for
                // the reply; the reply calls stopRefresh again.
                stopRefresh();
            }

            @Override
            public void onLoadMore() {

            }
        });


        cartAdapter = new ShopCartAdapter2(getContext(), cartItems);
        recyclerviewShopcart.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerviewShopcart.setAdapter(cartAdapter);
        // Inflated once with attachToRoot false; refreshCart adds it as the adapter header only
        // when the cart is empty and removes it again when items return.
        emptyHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.shopcart_empty_header, recyclerviewShopcart, false);
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.shopcart_footer, recyclerviewShopcart, false);
        goodsGridView = (XGridView) footerView.findViewById(R.id.goodHotlist_gridview);
        goodsGridView.setFocusable(false);
        chooseProductView = (TextView) emptyHeaderView.findViewById(R.id.chioce_product);

        cartAdapter.setSelectionListener(new AllCheckedChangeListener(this));
        cartAdapter.setQuantityListener(new CartNumberClickListener(this));
        cartAdapter.setSpecExpandListener(new CarGoodDialogListener(this));
        allChekbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAllChoose();
            }
        });

        gridAdapter = new MallGoodGridviewAdapter(getContext(), new GoodImageClickListener(this));
        goodsGridView.setAdapter(gridAdapter);
        //编辑按钮初始状态
        if (editMode) {
            txtEdit.setText("完成");
        } else {
            txtEdit.setText("编辑");
        }

        chooseProductView.setOnClickListener(new OpenGoodListClickListener(this));

        goodsGridView.setOnItemClickListener(new GoodItemClickListener(this));

    }

    /**
     * 购物车中未失效的商品是否全部选中
     */
    final boolean isAllChoosed(){
        // Failed items are skipped, so an empty cart, or one with only failed items, counts as all
        // selected. Example: [chosen, failed and unchosen] gives true; [chosen, valid and
        // unchosen] gives false.
        for (int i = 0; i < cartItems.size(); i++) {
            if (!cartItems.get(i).isFailure() && !cartItems.get(i).isChoosed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every item, failed ones included, gets the opposite of allChoosed. refreshTotal still leaves
     * failed items out of payItems and the total even though they are now marked chosen.
     */
    final void toggleAllChoose() {
        for (int i = 0; i < cartItems.size(); i++) {
            cartItems.get(i).setChoosed(!allChoosed);
            cartItems.get(i).setShopSelected(!allChoosed);
        }
        // The image is chosen from the old value before the flag flips: if the old value was true,
        // the items were just deselected, so the gray image is shown.
        if (allChoosed) {
            allChekbox.setBackgroundResource(R.drawable.selected_gray);
        } else {
            allChekbox.setBackgroundResource(R.drawable.seletced_red);
        }
            allChoosed = !allChoosed;

        if (cartAdapter != null) {
            cartAdapter.notifyDataSetChanged();
        }
        refreshTotal();
    }

    final void refreshTotal() {
        // payItems, the total and the voucher count are rebuilt from scratch on each call, so
        // calling it twice in a row gives the same result.
        payItems.clear();
        totalPrice = new BigDecimal(0).setScale(2);
        totalVouchers = 0;
        int count = 0;
        for (int i = 0; i < cartItems.size(); i++) {
            if (cartItems.get(i).isChoosed()
                    && !cartItems.get(i).isFailure()) {
                // Prices and counts come from cartAdapter.getItems() at the cartItems index, so
                // the adapter's list must match cartItems in order and size.
                BigDecimal bCount = new BigDecimal(cartAdapter.getItems().get(i).getProductCount() + "");
                // Example: seller price 10.00, vouchers 2, count 3 adds (10.00 + 2) × 3 = 36.00 to
                // totalPrice and 2 × 3 = 6 to totalVouchers.
                totalPrice = totalPrice.add(cartAdapter.getItems().get(i).getSellerPrice().add(new BigDecimal(cartAdapter.getItems().get(i).getVouchers() + "")).multiply(bCount));
                int tempVoucher = totalVouchers;
                int vouchers = cartAdapter.getItems().get(i).getVouchers();
                totalVouchers = tempVoucher + vouchers * cartAdapter.getItems().get(i).getProductCount();

                payItems.add(cartItems.get(i));
                count++;
            }
        }
        if (totalVouchers > 0) {
            // The vouchers are taken back off for display: with the example above the price shows
            // 36.00 − 6 = 30.00 and the voucher text shows 6.
            pvTotalPrice.setPrice(totalPrice.subtract(new BigDecimal(totalVouchers + "")).setScale(2));
            pvTotalPrice.setPriceUDui(totalVouchers + "");
        } else {
            pvTotalPrice.setPrice(totalPrice.setScale(2));
            pvTotalPrice.setPriceUDui(null);
        }

        // The checkout label counts the selected valid items, for example 结算(2) for two items.
        tvGoToPay.setText("结算" + "(" + count + ")");
        LogUtils.error(TAG2, "mTotalPrice--->" + totalPrice);
        LogUtils.error(TAG2, "mTotalVouchers--->" + totalVouchers);
    }

    final void stopRefresh() {
        // Both are finished because the layout can be in either state when a reply arrives.
        apprefreshlayout.finishRefresh();
        apprefreshlayout.finishLoadMore();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Records a statistics event, with the tracker's current environment code, each time the
        // screen becomes visible.
        if (isVisibleToUser) {
            StatisticsTracker.getInstance(getContext()).trackEvent("T001",
                    StatisticsTracker.getInstance(getContext()).getEvnCode(),
                    null,false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which also drops edit mode, so data changed on other screens
        // shows up on return.
        refreshCart();
    }

    /**
     * 刷新购物车
     */
    final void refreshCart() {
        // A reload always leaves edit mode, both in the bottom bar and in the adapter.
        editMode = false;
        setEditMode(editMode);
        if (cartAdapter != null){
            cartAdapter.setEditMode(editMode);
        }
        if (txtEdit != null){
            txtEdit.setText("编辑");
        }
        // Without a network only a toast is shown, and the current list stays as it is.
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        } else {
            refreshSubscription = ApiClient.getInstance().getCartService()
                    .getCart()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ShopCarBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            stopRefresh();
                            ToastUtils.showReplacing(getContext(), "数据加载失败");
                        }

                        @Override
                        public void onNext(ShopCarBean carCart) {
                            stopRefresh();
                            // The list is cleared before refilling, so items removed on the server
                            // disappear here.
                            cartItems.clear();
                            List<ShopCarBean.CarBean.CartBySellerListBean> cartList = carCart.getModule().getCartBySellerList();
                            for (int i = 0; i < cartList.size(); i++) {
                                ShopCarBean.CarBean.CartBySellerListBean bean = cartList.get(i);
                                cartItems.addAll(bean.getShoppingCartDtoList());
                            }

                            // Runs after flattening: items of one seller sit next to each other,
                            // and the first of each run gets isFirst 1.
                            markFirstInSeller(cartItems);

                            // The total is reset and then recomputed by refreshTotal from the
                            // chosen flags returned by the server.
                            pvTotalPrice.setPrice(new BigDecimal(0).setScale(2));
                            pvTotalPrice.setPriceUDui(null);

                            cartAdapter.notifyDataSetChanged();

                            refreshTotal();
                            // An empty cart adds the empty header once (guarded by getHeaderView)
                            // and hides the bottom bar with INVISIBLE, which keeps its space in
                            // the layout.
                            if (cartAdapter.getItems().size() == 0) {
                                if (cartAdapter.getHeaderView() == null) cartAdapter.addHeaderView(emptyHeaderView);
                                allChekbox.setBackgroundResource(R.drawable.selected_gray);
                                allChoosed = false;
                                linearBottom.setVisibility(View.INVISIBLE);
                            } else {
                                if (cartAdapter.getHeaderView() != null) cartAdapter.removeHeaderView();
                                linearBottom.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
    }

    /**
     * Loads the recommended hot-sale goods, handled by HotGoodsSubscriber2; it is called only from
     * onViewCreated, so it runs once per view creation, unlike refreshCart.
     */
    private void loadCart() {
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        } else {
            loadCartSubscription = ApiClient.getInstance().getProductService()
                    .getHotSaleProducts()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new HotGoodsSubscriber2(this));
        }
    }

    private void setEditMode(boolean editMode) {
        // Does nothing until all three views are bound. Edit mode hides the totals text with
        // INVISIBLE, which keeps its space, and shows the edit area; normal mode removes the edit
        // area with GONE.
        if (txtEdit != null && linearBottomTxt != null && relativeEditAccount != null) {
            if (editMode) {
                txtEdit.setText("完成");
                linearBottomTxt.setVisibility(View.INVISIBLE);
                relativeEditAccount.setVisibility(View.VISIBLE);
            } else {
                txtEdit.setText("编辑");
                linearBottomTxt.setVisibility(View.VISIBLE);
                relativeEditAccount.setVisibility(View.GONE);
            }
        }
    }
    @OnClick({R.id.txt_edit, R.id.tv_go_to_pay, R.id.txt_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_edit:
                editMode = !editMode;
                setEditMode(editMode);
                cartAdapter.setEditMode(editMode);
                break;
            case R.id.tv_go_to_pay:
                // payItems is filled only by refreshTotal, so a tap with nothing selected is
                // ignored.
                if (payItems.size() > 0) {
                    goToPay();
                }
                break;
            case R.id.txt_delete:
                // Deletion always goes through a confirm dialog first.
                showDeleteConfirm();
                break;
            default:
                break;
        }
    }
    /**
     * Joins the cart ids with a trailing comma, so ids 3 and 8 are sent as "3,8,". On success the
     * cart reloads. The label is set to zero at once, and the reload's refreshTotal later sets it
     * again from the fresh data.
     */
    final void deleteCartItems(List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> cartItemList) {
        LogUtils.error(TAG2, "--cartId.size-->" + cartItemList.size());
        StringBuilder stringBuilder = new StringBuilder();
        String shopIdStr = null;
        for (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean : cartItemList) {
            // shopIdStr holds the whole builder text after each item, so after the loop it has
            // every id.
            shopIdStr = stringBuilder.append(bean.getId()).append(",").toString();
        }
        LogUtils.error(TAG2, "--拼接字符串-->" + shopIdStr);
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        } else {
            ApiClient.getInstance().getCartService()
                    .deleteCarts(shopIdStr)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseObject>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ToastUtils.showReplacing(getContext(), "删除失败");
                        }

                        @Override
                        public void onNext(ResponseObject carCart) {
                            // Only a successful reply counts. Other replies show nothing.
                            if (carCart != null && carCart.success) {
                                refreshCart();
                                ToastUtils.showReplacing(getContext(), "删除成功");
                                tvGoToPay.setText("结算(0)");
                            }
                        }
                    });
        }
    }
    /**
     * Cancel only closes the dialog. Confirm deletes payItems, the current selection, not
     * deleteItems.
     */
    private void showDeleteConfirm(){
        AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        dialog.setTitle("操作提示");
        dialog.setMessage("您确定要删除吗？");
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteCartItems(payItems);
            }
        });
        dialog.show();
    }

    final void deleteSelected() {
                        // Uses the same delete request and reply handling as the confirm dialog.
                        deleteCartItems(deleteItems);
    }
    //结算
    private void goToPay() {
        //拼接结算的购物车id
        StringBuilder stringBuilder = new StringBuilder();
        // Checkout first asks the server to check buy limits for the selected cart ids, joined
        // like "3,8,"; CheckBuyLimitSubscriber handles the reply. No network check is made before
        // this request.
        LogUtils.error(TAG2, "mGoPayList.size()-->" + payItems.size());
        String shopIdStr = "";
        for (int i = 0; i < payItems.size(); i++) {

            shopIdStr = stringBuilder.append(payItems.get(i).getId()).append(",").toString();
        }
        LogUtils.error(TAG2, "shopIdStr>" + shopIdStr);
        ApiClient.getInstance().getCartService()
                .checkBuyLimit(shopIdStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckBuyLimitSubscriber(this));
    }

    /**
     * Fetches the full product for a recommended good, then adds it through addProductToCart; a
     * reply with no product shows an error toast and adds nothing.
     */
    void addGoodToCart(ShopGood good) {
        ApiClient.getInstance().getProductService()
                .getCrudeProduct(good.prodId + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseObject<Product>>() {
                    // A new dialog is made for each subscription; it is shown in onStart, before
                    // the request runs, and closed on completion or error.
                    private final LoadingDialog progressDialog = new LoadingDialog(getActivity());

                    @Override
                    public void onStart() {
                        progressDialog.show();
                    }

                    @Override
                    public void onCompleted() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        progressDialog.dismiss();
                        ToastUtils.showReplacing(getActivity(), "加入购物车失败");
                    }

                    @Override
                    public void onNext(ResponseObject<Product> response) {
                        Product product = response.result;
                        if (product == null) {
                            ToastUtils.showReplacing(getActivity(), "后台接口异常");
                            return;
                        }
                        addProductToCart(product);
                    }
                });
    }

    /**
     * 产品加入购物车
     */
    void addProductToCart(Product product) {
        // Adds one unit, using the first SKU's id as the spec. A null first SKU sends spec 0, and
        // an empty SKU list leaves productSpecId at its default. The tracker's fm path is attached
        // to the request.
        ShopCarList list = new ShopCarList();
        list.productId = product.goodsId;
        if (product.skus.size() > 0) {
            Skusdata skuses = product.skus.get(0);
            if (skuses != null) {
                list.productSpecId = skuses.getId();
            } else {
                list.productSpecId = 0;
            }
        }
        list.productCount = 1;
        list.userId = AppPrefs.getCurrentUserId();
        list.activityId = product.activityId;

        list.fm = StatisticsTracker.getInstance(getContext()).getFmPath();

        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        } else {
            ApiClient.getInstance().getCartService()
                    .addToCart(list)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Response>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ToastUtils.showReplacing(getContext(), "失败");
                        }

                        @Override
                        public void onNext(Response carBean) {
                            if (carBean.success) {
                                // Only a successful reply reloads the cart. Failures are not reported.
                                refreshCart();
                            }
                        }
                    });
        }
    }

    /**
     * Each batch gets its own loading dialog, passed to CarBatchSubscriber together with the
     * items, so the reply can be matched back to payItems.
     */
    final void modifyCartNumbers(List<ModifyCartGoodNumBatchItem> numBatchItems) {
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(getActivity(), "无网络连接");
        } else {
            ApiClient.getInstance().getCartService()
                    .updateCountBatch(numBatchItems)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CarBatchSubscriber(new LoadingDialog(getActivity()), numBatchItems));
        }
    }
    /**
     * Splits payItems into runs of consecutive items with the same seller id, each run becoming
     * one group named after its first item. Example: sellers [5,5,7,5] give start indexes [0,2,3]
     * and groups 5:[0,1], 7:[2], 5:[3], so a seller whose items are not next to each other gets
     * two groups.
     */
    final List<ShopCarBean.CarBean.CartBySellerListBean> groupBySeller() {
        sellerGroups = new ArrayList<>();
        List<Integer> startIndexList = new ArrayList<>();
        for (int i = 0; i < payItems.size(); i++) {
            if (i == 0 || i - 1 >= 0) {
                if (i == 0 || payItems.get(i).getSellerId().intValue() != payItems.get(i - 1).getSellerId()) {
                    startIndexList.add(i);
                }
            }
        }
        //按商家分组的商品集合
        for (int i = 0; i < startIndexList.size(); i++) {
            ShopCarBean.CarBean.CartBySellerListBean sellerBean = new ShopCarBean.CarBean.CartBySellerListBean();
            ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> productList = new ArrayList<>();
            sellerBean.setSellerId(payItems.get(startIndexList.get(i)).getSellerId());
            sellerBean.setSellerName(payItems.get(startIndexList.get(i)).getSellerName());
            sellerBean.setSellerType(payItems.get(startIndexList.get(i)).getSellerType());
            // The last run takes every item to the end of payItems; the others stop before the
            // next start index.
            if (i == startIndexList.size() - 1) {
                for (int k = startIndexList.get(i); k < payItems.size(); k++) {
                    productList.add(payItems.get(k));
                }
            } else {
                for (int l = startIndexList.get(i); l < startIndexList.get(i + 1); l++) {
                    productList.add(payItems.get(l));
                }
            }
            sellerBean.setShoppingCartDtoList(productList);
            sellerGroups.add(sellerBean);
        }
        return sellerGroups;
    }

    /**
     * 将结算商品按商家分组，去除数量为0的商品，并更新其余商品的数量
     *
     * @param updateProducts  修改的商品列表
     */
    final List<ShopCarBean.CarBean.CartBySellerListBean> buildSellerGroups(List<ModifyCartGoodNumBatchItem> updateProducts) {
        // Groups the checkout items, drops items whose update sets the count to 0, and writes the
        // new counts into the rest. Example: a group with cart ids 3 and 4 and updates {3→0, 4→5}
        // keeps only item 4, now with count 5. A group where every item goes to 0 is removed.
        sellerGroups = groupBySeller();

        /*根据数量是否为0，去除含有相同商品的购物车数据*/
        for (int i = 0; i < sellerGroups.size(); i++) {
            List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> samePrdListId = new ArrayList<>();
            List<Long> sameproductId = new ArrayList<>();
            ShopCarBean.CarBean.CartBySellerListBean sellerGroup = sellerGroups.get(i);
            ShopCarBean.CarBean.CartBySellerListBean sellerGroup1 = sellerGroups.get(i);
            if (sellerGroup.getShoppingCartDtoList() != null && sellerGroup.getShoppingCartDtoList().size() > 0) {
                for (int j = 0; j < sellerGroup.getShoppingCartDtoList().size(); j++) {
                    ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean shopCard = sellerGroup.getShoppingCartDtoList().get(j);
                    if (updateProducts != null && updateProducts.size() > 0) {
                        for (int k = 0; k < updateProducts.size(); k++) {
                            // An item is dropped only when an update has the same cart id and a
                            // count of 0.
                            if (shopCard.getId().longValue() == updateProducts.get(k).cartId.longValue() && updateProducts.get(k).productCount == 0) {
                                sameproductId.add(shopCard.getProductId());
                                samePrdListId.add(shopCard);
                            }
                        }
                    }
                }
            }

            // The whole group goes when every item matched; i-- makes the loop look again at index
            // i, where the next group now sits after the remove.
            if (sellerGroup.getShoppingCartDtoList().size() == sameproductId.size()) {
                sellerGroups.remove(sellerGroup);
                i--;
            } else {
                // Removal happens on the fresh list built by groupBySeller, so payItems itself
                // keeps these items.
                for (int k = 0; k < samePrdListId.size(); k++) {
                    ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean shopCard1 = samePrdListId.get(k);
                    for (int l = 0; l < sellerGroup.getShoppingCartDtoList().size(); l++) {
                        ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean shopcard2 = sellerGroup.getShoppingCartDtoList().get(l);
                        if (shopCard1.getId().equals(shopcard2.getId())) {
                            sellerGroup1.getShoppingCartDtoList().remove(shopCard1);
                        }
                    }
                }
            }
        }

        // The remaining items are the same objects as in payItems and cartItems, so the new counts
        // also show in the cart list.
        for (ModifyCartGoodNumBatchItem product : updateProducts) {

            for (ShopCarBean.CarBean.CartBySellerListBean sellerGroup : sellerGroups) {
                List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> productList = sellerGroup.getShoppingCartDtoList();
                for (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean shopCarList : productList) {

                    if (shopCarList.getId().longValue() == product.cartId.longValue()) {
                        shopCarList.setProductCount(product.productCount);
                    }
                }
            }
        }
        return sellerGroups;
    }

    public static void markFirstInSeller(List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> cartItems) {
        // Example: seller ids [5,5,7] give isFirst values 1, 2, 1; an empty list is left as it is.
        if (cartItems.size() > 0) {
            cartItems.get(0).setIsFirst(1);
            for (int i = 1; i < cartItems.size(); i++) {
                if (cartItems.get(i).getSellerId().intValue() == cartItems.get(i - 1).getSellerId().intValue()) {
                    cartItems.get(i).setIsFirst(2);
                } else {
                    cartItems.get(i).setIsFirst(1);
                }
            }
        }
    }

    /**
     * 修改购物车商品数量
     */
    final void updateCartNumber(ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean cartDto, int quantity, TextView productCount, ShopCarNumberView shopCarNumber, ShopCarNumDialog2 shopCarNumDialog) {
        // Checks run in order: network first, then the 200 cap, and only then is a request sent.
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(getActivity(), "无网络连接");
        } else if (shopCarNumber != null && shopCarNumber.getNumber() > 200) {
            ToastUtils.showReplacing(getActivity(), "亲，已经超出购买数量限制");
            shopCarNumber.setNumber(200);
        } else {
            // The number view wins over the quantity argument when both are given.
            if (shopCarNumber != null) {
                currentNumber = shopCarNumber.getNumber();
            } else {
                currentNumber = quantity;
            }

            // ModifyCartNumSubscriber gets the item and views so it can update them when the reply
            // arrives.
            ApiClient.getInstance().getCartService()
                    .updateCount(cartDto.getId().intValue(), currentNumber)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ModifyCartNumSubscriber(this, new LoadingDialog(getActivity()), cartDto, productCount, shopCarNumber, shopCarNumDialog));
        }
    }

    /**
     * Handles a batch count update: a successful reply closes the buy-limit dialog and reports,
     * per seller, the items still left after the zero-count items are removed.
     */
    final class CarBatchSubscriber extends Subscriber<ResponseObject> {

        List<ModifyCartGoodNumBatchItem> numBatchItems;
        private LoadingDialog loadingDialog;

        public CarBatchSubscriber(LoadingDialog loadingDialog, List<ModifyCartGoodNumBatchItem> numBatchItems) {
            super();
            this.loadingDialog = loadingDialog;
            this.numBatchItems = numBatchItems;
        }

        @Override
        public void onStart() {
            loadingDialog.show();
        }

        @Override
        public void onNext(ResponseObject carBean) {
            // Failed replies show nothing. The dialog is still closed by
            // onCompleted.
            if (carBean != null && carBean.success) {
                // The buy-limit dialog that sent these counts is kept in the fragment to be closed here.
                if (ShopCartFragment.this.loadingDialog != null) ShopCartFragment.this.loadingDialog.dismiss();
                // Any group left is listed in the toast as group index, name and new count, e.g.
                // "0. 名字:A ，数量:3 ", under a text saying the community purchase limit is exceeded;
                // the cart then reloads to match the server.
                List<ShopCarBean.CarBean.CartBySellerListBean> sellerGroups = buildSellerGroups(numBatchItems);
                if (sellerGroups.size() > 0) {
                    StringBuilder productStr = new StringBuilder();
                    for (int i = 0; i < sellerGroups.size(); i++) {
                        List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> shopVos = sellerGroups.get(i).getShoppingCartDtoList();
                        for (int j = 0; j < shopVos.size(); j++) {
                            productStr = productStr.append(i).append(".").append(" 名字:").append(shopVos.get(j).getProductName()).append(" ，");
                            productStr = productStr.append("数量:").append(shopVos.get(j).getProductCount()).append(" ");
                        }
                    }
                    ToastUtils.showReplacing(getContext(), "已经超出该商品的社区限购数量" + productStr.toString());
                    refreshCart();
                } else {
                    ToastUtils.showReplacing(getContext(), "修改数量成功");
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Every error closes the dialog and shows a toast; a non-null error also reloads the
            // cart so the shown counts match the server again.
            loadingDialog.dismiss();
            if (e == null) {
                ToastUtils.showReplacing(getContext(), editMode ? "编辑失败" : "修改数量失败");
            } else {
                //当修改数量网络异常时
                refreshCart();
                ToastUtils.showReplacing(getContext(), editMode ? "编辑失败" : "修改数量失败");
            }
        }

        @Override
        public void onCompleted() {
            loadingDialog.dismiss();
        }
    }

    /**
     * Applies a single count change. In edit mode it updates the item and its views with
     * currentNumber; otherwise it resends the change as a batch through modifyCartNumbers.
     */
    final class CarSubscriber extends Subscriber<ResponseObject> {

        ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean cartDto;
        TextView productCount;
        ShopCarNumberView shopCarNumber;
        ShopCarNumDialog2 shopCarNumDialog;
        private LoadingDialog loadingDialog;

        public CarSubscriber(LoadingDialog loadingDialog, ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean cartDto, TextView productCount, ShopCarNumberView shopCarNumber, ShopCarNumDialog2 shopCarNumDialog) {
            super();
            this.loadingDialog = loadingDialog;
            this.cartDto = cartDto;
            this.productCount = productCount;
            this.shopCarNumber = shopCarNumber;
            this.shopCarNumDialog = shopCarNumDialog;
        }

        @Override
        public void onStart() {
            loadingDialog.show();
        }

        @Override
        public void onNext(ResponseObject carBean) {
            if (carBean != null && carBean.success) {
                // In edit mode the new count is written into the item and both views. The success
                // toast appears only when there is no number view, and the number dialog is closed
                // if there is one.
                if (editMode) {
                    cartDto.setProductCount(currentNumber);
                    if (productCount != null) {
                        productCount.setText(currentNumber + "");
                    }
                    if (shopCarNumber != null) {
                        shopCarNumber.setNumber(currentNumber);
                    } else {
                        ToastUtils.showReplacing(getContext(), "修改数量成功");
                    }
                    if (shopCarNumDialog != null) {
                        shopCarNumDialog.dismiss();
                    }
                } else {
                    // Outside edit mode the change is sent again as a one-item batch, so the
                    // limit check runs.
                    ArrayList<ModifyCartGoodNumBatchItem> numBatchItemList = new ArrayList<>();
                    ModifyCartGoodNumBatchItem item = new ModifyCartGoodNumBatchItem();
                    item.cartId = cartDto.getId().longValue();
                    item.productCount = currentNumber;
                    numBatchItemList.add(item);
                    modifyCartNumbers(numBatchItemList);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // As in CarBatchSubscriber, every error closes the dialog, and a non-null error also
            // reloads the cart.
            loadingDialog.dismiss();
            if (e == null) {
                ToastUtils.showReplacing(getContext(), editMode ? "编辑失败" : "修改数量失败");
            } else {
                //当修改数量网络异常时
                refreshCart();
                ToastUtils.showReplacing(getContext(), editMode ? "编辑失败" : "修改数量失败");
            }
        }

        @Override
        public void onCompleted() {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onSkuSelected(int productCount, Skusdata skusdata) {
        // Users who are not logged in get the norms dialog closed and the login screen opened with
        // request code 256.
        if (!((UDuiActivity) getActivity()).isLogin()) {
            if (normsDialog.isShowing()) {
                normsDialog.dismiss();
            }
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 256);
            ((UDuiActivity) getActivity()).animBottomToTop();
        } else {
            Product product = normsDialog.getProduct();
            ShopCarList list = new ShopCarList();
            list.productId = product.getGoodsId();
            list.productCount = productCount;
            list.userId = AppPrefs.getCurrentUserId();
            list.activityId = product.activityId;
            // The spec id is set only when a SKU was chosen; otherwise the request keeps its
            // default value.
            if (skusdata != null) {
                list.productSpecId = skusdata.getId();
            }
            list.fm = StatisticsTracker.getInstance(getContext()).getFmPath();
            ApiClient.getInstance().getCartService().addToCart(list)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Response>() {
                        private final LoadingDialog progressDialog = new LoadingDialog(getActivity());

                        @Override
                        public void onStart() {
                            progressDialog.show();
                        }

                        @Override
                        public void onCompleted() {
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            progressDialog.dismiss();
                            ToastUtils.showReplacing(getContext(), "加入购物车失败");
                        }

                        @Override
                        public void onNext(Response carBean) {
                            // An expired session (11001) also opens login. Any other failure
                            // shows the server message.
                            if (carBean.success) {
                                // Even on success the server's errorMsg field is what the toast
                                // shows; the norms dialog is then closed.
                                ToastUtils.showReplacing(getContext(), carBean.errorMsg);
                                if (normsDialog != null && normsDialog.isShowing()) {
                                    normsDialog.dismiss();
                                }
                            } else if (ResultCodes.ERROR_CODE_11001.equals(carBean.code)) {
                                startActivityForResult(new Intent(getActivity(), LoginActivity.class), 256);
                            } else {
                                ToastUtils.showReplacing(getContext(), carBean.errorMsg);
                            }
                        }

                    });
        }
    }

    @Override
    public void onNameSelected(String firstName, String secondName) {

    }

    /**
     * Choosing the spec the item already has only closes the dialog and sends nothing; any other
     * spec is sent with the product count, new spec id and product id.
     */
    @Override
    public void onConfirm(int count, Skusdata skuses, int productCount, int skusesId) {

        if (skuses.getId().intValue() == skusesId) {
            if (carGoodDialog != null) {
                carGoodDialog.dismiss();
            }
        }else{
            ApiClient.getInstance().getCartService().updateProductSpec(productCount, skuses.getId(), skuses.getProductId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseObject>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ToastUtils.showReplacing(getContext(), "失败");
                        }

                        @Override
                        public void onNext(ResponseObject carBean) {
                            // Only a successful reply reloads the cart and closes the dialog; a
                            // failed reply leaves the dialog open.
                            if (carBean.success) {
                                refreshCart();
                                if (carGoodDialog != null) {
                                    carGoodDialog.dismiss();
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onDismissed(String reason) {


    }

    @Override
    public void onDestroy() {
        // The dialog is released before super.onDestroy runs.
        if (carGoodDialog != null) {
            carGoodDialog.release();
        }
        super.onDestroy();
        LogUtils.debug("lj", "----------------onDestroy-------------");

        // The hot-goods and cart-refresh requests are cancelled so their callbacks do not touch
        // views after the screen is gone.
        if (loadCartSubscription != null && !loadCartSubscription.isUnsubscribed()) {
            loadCartSubscription.unsubscribe();
        }

        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
    }
}
