/*
 * Shows the signed-in user's cart grouped by seller, lets the user tick, edit, re-spec and delete
 * cart entries, and shows the running total and a hot-goods grid below the cart. Each onResume
 * resets the selection and reloads both the cart and the hot goods over ApiClient, with results
 * going to subscriber objects on the main thread. Selection state lives on the seller and
 * cart-entry beans held in sellers and goodsBySeller, and every tick handler ends in
 * calculateTotal, which rebuilds the price, voucher and count shown on the checkout button.
 * Quantity changes go to the server, either directly or after a number dialog, through the
 * update-count subscribers.
 */
package com.cytadex.android.activitys.cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.activitys.goods.ShopHotGoodActivity;
import com.cytadex.android.activitys.goods.ShopOrdinaryGoodActivity;
import com.cytadex.android.adapter.mall.MallGoodGridviewAdapter;
import com.cytadex.android.adapter.mall.MallGoodListviewAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.views.mall.MallGoodDetailActivity;
import com.cytadex.android.views.mall.MallGoodListActivity;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.XGridView;
import com.cytadex.android.widget.dialog.CheckBuyLimitDialog;
import com.cytadex.android.widget.goods.CarGoodDialog;
import com.cytadex.android.widget.goods.MallGoodsNormsDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.components.widget.ShopCarNumberView;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.cart.ModifyCartGoodNumBatchItem;
import com.cytadex.components.widget.PriceView;
import com.cytadex.components.widget.UDuiScrollView;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.domain.car.ShopCarList;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.goods.Skusdata;
import com.cytadex.domain.order.ShoppingCartCheckDto;
import com.cytadex.domain.order.ShoppingCartStock;
import com.cytadex.domain.search.ShopGood;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 购物车
 */
public class OldShopsCarActivity extends UDuiActivity implements
        ShopCartAdapter.OnCheckChangeListener,
        ShopCartAdapter.OnProductActionListener,
        MallGoodListviewAdapter.OnAddCartListener, CarGoodDialog.OnConfirmListener, MallGoodsNormsDialog.SelectionListener {

    @BindView(value = R.id.title_car)
    RelativeLayout title_car;
    @BindView(value = R.id.apprefreshlayout)
    AppRefreshLayout appRefreshLayout;
    @BindView(value = R.id.out_linear)
    LinearLayout out_linear;

    @BindView(value = R.id.tv_total_price)
    PriceView tv_total_price;//总计
    @BindView(value = R.id.txt_edit)
    TextView txt_edit;
    @BindView(value = R.id.linear_totalPrice)
    LinearLayout linear_totalPrice;
    @BindView(value = R.id.tv_go_to_pay)
    TextView tv_go_to_pay;
    @BindView(value = R.id.chioce_product)
    TextView chioce_product;
    @BindView(value = R.id.exListView)
    ExpandableListView exListView;
    @BindView(value = R.id.all_chekbox)
    CheckBox allChekbox;
    @BindView(value = R.id.linear_bottom)
    LinearLayout linear_bottom;
    @BindView(value = R.id.noContain)
    TextView noContain;
    @BindView(value = R.id.linear_bottom_txt)
    LinearLayout linear_bottom_txt;

    @BindView(value = R.id.txt_delete)
    TextView txt_delete;
    @BindView(value = R.id.delete_text)
    TextView delete_text;
    @BindView(value = R.id.relative_edit_account)
    RelativeLayout relative_edit_account;
    @BindView(value = R.id.activity_shops_car)
    RelativeLayout activityShopsCar;
    @BindView(value = R.id.layout_cart_empty)
    LinearLayout layout_cart_empty;//空购物车布局
    @BindView(value = R.id.ll_cart)
    LinearLayout ll_cart;//购物车布局
    @BindView(value = R.id.rl_delete_failure)
    RelativeLayout rlDelelteFailure;

    @BindView(value = R.id.scroll_content)
    UDuiScrollView scrollView;

    @BindView(value = R.id.listView)
    ListView listView;
    @BindView(value = R.id.goodHotlist_gridview)
    XGridView goodHotlistGridview;
    @BindView(value = R.id.hotgoodLL)
    LinearLayout hotgoodLL;
    @BindView(value = R.id.goTop)
    ImageView gotoTop;

    //商家
    protected List<ShopCarBean.CarBean.CartBySellerListBean> sellers = new ArrayList<>();
    //商家所有商品 根据seller_id
    protected ArrayMap<Integer, ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean>> goodsBySeller = new ArrayMap<>();
    //ExpandableListAdapter
    protected ShopCartAdapter expandAdapter;
    /**
     * Second adapter; resetCart only refreshes it when cartGoods is non-empty, so cartGoods must
     * be set whenever this adapter is.
     */
    protected ShopCartNoUseAdapter listAdapter;


    protected ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> goodsList;

    //编辑模式
    boolean isEditMode;

    /**
     * Scratch lists of cart ids and beans used by the checkout and delete flows.
     */
    List<Integer> cartIds;
    List<Integer> selectedCartIds;
    ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> checkedGoods;//已勾选的商品
    List<ShopCarBean.CarBean.CartBySellerListBean> allSellers;
    /**
     * Rebuilt as an empty list by every calculateTotal call; removeInvalidGoods walks it, so it
     * has to be filled before that method runs.
     */
    List<ShopCarBean.CarBean.CartBySellerListBean> checkedSellers;
    List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> cartGoods;


    /**
     * Shared scratch between the quantity handlers and their dialogs; each handler overwrites both
     * fields before it uses them.
     */
    int currentCount;//购买数量
    /**
     * A missing inventory is stored as 999, and some handlers also cap any value above 1000 at
     * 999.
     */
    private int currentInventory;//库存

    /**
     * Sum of (seller price + vouchers) × count over ticked goods, before the vouchers are taken
     * off for display.
     */
    BigDecimal totalPrice = new BigDecimal(0.0);//总计
    /**
     * Number of ticked cart entries (not units), shown in the checkout button label.
     */
    int selectedCount = 0;//点击结算数量

    private int itemCount; //用于判断商品数量
    /**
     * Vouchers per unit × count, summed over ticked goods; reset in onResume and on every
     * calculateTotal.
     */
    private int totalVouchers;//用于记录商品的总返点数
    private boolean initialized = false;


    /**
     * Recreated on each spec change request and released in onDestroy.
     */
    CarGoodDialog carGoodDialog;

    /**
     * Holds the hot-goods request so that a new load can cancel the previous one.
     */
    Subscription cartSubscription;
    Subscription checkSubscription;
    //热销
    MallGoodGridviewAdapter hotGoodAdapter;
    CheckBuyLimitDialog checkBuyLimitDialog;
    /**
     * Read in onSkuSelected; the SKU callbacks depend on it being set while the dialog is showing.
     */
    MallGoodsNormsDialog normsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shops_car);

        // The back button is wired through CloseShopCartListener instead of the default title-bar
        // behaviour.
        getTitleBar().setOnBackClickListener(new CloseShopCartListener(this));
        // Only the cart's ExpandableListView stays focusable; the list and grid inside the scroll
        // view are made non-focusable.
        goodHotlistGridview.setFocusable(false);
        listView.setFocusable(false);
        exListView.setFocusable(true);
        tv_total_price.setPriceTextBold(true);
        tv_total_price.setPriceColor(ContextCompat.getColor(this, R.color.primary));
        // Starts the total at 0.00 (scale 2) until the cart loads and calculateTotal runs.
        tv_total_price.setPrice(new BigDecimal(0.0).setScale(2));

        LogUtils.debug("OldShopsCarActivity", "initCar()被调用");
        appRefreshLayout.setRefreshLayoutListener(new CartRefreshListener(this));
        // The activity is passed twice: once as the context and once as the add-to-cart listener
        // for the hot-goods grid.
        hotGoodAdapter = new MallGoodGridviewAdapter(this, this);//热销
    }

    /**
     * 停止刷新和加载
     */
    final void stopRefreshing() {
        // Both the pull-to-refresh and the load-more indicators are closed, whichever one started
        // the request.
        appRefreshLayout.finishRefresh();
        appRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before the reload so that no old voucher total survives into the new cart.
        totalVouchers = 0;
        // Reloads the cart on every return to this screen, so ticks and edit mode never carry over
        // from a previous visit.
        resetCart();
        loadHotGoods();
        // Records the cart page view with the tracker's current environment code.
        StatisticsTracker.getInstance(this).trackEvent("T001", StatisticsTracker.getInstance(this).getEvnCode(), null, false);
    }

    /**
     * 购物车底部的热销商品
     */
    private void loadHotGoods() {
        // Cancels any hot-goods request still running so that two responses never race to fill the
        // grid.
        if (cartSubscription != null && !cartSubscription.isUnsubscribed()) {
            cartSubscription.unsubscribe();
        }
        // Fetched on an IO thread and delivered on the main thread, where HotGoodsSubscriber can
        // touch views.
        cartSubscription = ApiClient.getInstance().getProductService().getHotSaleProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HotGoodsSubscriber(this));
    }

    /**
     * 将购物车的勾选数量和价格置为0，并重新加载
     */
    final void resetCart() {
        // The label is reset at once, before the reload, so the button never shows an old count.
        selectedCount = 0;
        tv_go_to_pay.setText("结算(" + selectedCount + ")");
        // View reset only runs once the adapter exists and sellers are present; on first load both
        // are empty and the layout keeps its initial state.
        if (expandAdapter != null && sellers.size() > 0) {
            expandAdapter.notifyDataSetChanged();
            tv_total_price.setPrice(new BigDecimal(0.0).setScale(2));
            tv_total_price.setPriceUDui(null);
            txt_edit.setText("编辑");
            linear_totalPrice.setVisibility(View.VISIBLE);
            if (noContain != null) {
                noContain.setVisibility(View.VISIBLE);
            }
            // Leaves edit mode and shows the normal bottom bar instead of the delete bar.
            isEditMode = false;
            expandAdapter.setEditing(isEditMode);
            expandAdapter.notifyDataSetChanged();

            linear_bottom_txt.setVisibility(View.VISIBLE);
            relative_edit_account.setVisibility(View.GONE);
        }
        if (listAdapter != null && cartGoods.size() > 0) {
            listAdapter.notifyDataSetChanged();
        }
        // The reload always happens, even when the view reset above was skipped.
        loadCart();
        // The select-all box is cleared after loadCart starts, because the response arrives later
        // on the main thread.
        if (allChekbox != null) {
            allChekbox.setChecked(false);
        }
    }

    /**
     * 加载数据
     */
    final void loadCart() {

        // Edit mode is dropped before each load, even when there is no network and no request is
        // made.
        isEditMode = false;
        // With no network only a toast is shown and the current list stays as it is.
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            // A fresh LoadingDialog is handed to CartLoadSubscriber with every load.
            ApiClient.getInstance().getCartService().getCart()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CartLoadSubscriber(this, new LoadingDialog(this)));
        }
    }

    @Override
    public void onDestroy() {
        // The spec dialog is released before the base class tears down the activity.
        if (carGoodDialog != null) {
            carGoodDialog.release();
        }
        // Stops a pending hot-goods response from reaching views after destruction.
        if (cartSubscription != null && !cartSubscription.isUnsubscribed()) {
            cartSubscription.unsubscribe();
        }
        super.onDestroy();
        initialized = false;
        // Cart state is cleared so that no old sellers or goods remain on this object.
        sellers.clear();
        selectedCount = 0;
        goodsBySeller.clear();
        LogUtils.debug("lj", "----------------onDestroy-------------");
    }

    /**
     * 计算价格
     */
    final void calculateTotal() {
        // All totals are rebuilt from zero on each call from the tick flags, so the order of
        // earlier toggles does not matter.
        selectedCount = 0;
        totalPrice = new BigDecimal(0.0);
        totalVouchers = 0;
        checkedSellers = new ArrayList<>();
        for (int i = 0; i < sellers.size(); i++) {
            ShopCarBean.CarBean.CartBySellerListBean cartBySellerListBean = sellers.get(i);
            // Every seller in sellers must have a list in goodsBySeller under its sellerId, or
            // this lookup returns null.
            List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> shoppingCartDtoListBean = goodsBySeller.get(cartBySellerListBean.getSellerId());
            for (int j = 0; j < shoppingCartDtoListBean.size(); j++) {
                ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean goodsInfo = shoppingCartDtoListBean.get(j);
                if (goodsInfo.isChoosed()) {
                    selectedCount++;
                    BigDecimal count = new BigDecimal(goodsInfo.getProductCount() + "");
                    // Example: seller price 10.00, vouchers 2, count 3 gives (10 + 2) × 3 = 36
                    // added to totalPrice and 6 added to totalVouchers.
                    totalPrice = totalPrice.add(goodsInfo.getSellerPrice().add(new BigDecimal(goodsInfo.getVouchers() + "")).multiply(count));
                    totalVouchers += goodsInfo.getVouchers() * goodsInfo.getProductCount();
                }
            }
        }
        // With vouchers the shown price is total minus vouchers (36 − 6 = 30.00 in the example)
        // and the voucher amount is shown beside it; otherwise the full total is shown.
        if (totalVouchers > 0) {
            tv_total_price.setPrice(totalPrice.subtract(new BigDecimal(totalVouchers + "")).setScale(2));
            tv_total_price.setPriceUDui(totalVouchers + "");
        } else {
            tv_total_price.setPrice(totalPrice.setScale(2));
        }
        tv_go_to_pay.setText("结算(" + selectedCount + ")");
        // The checkout listener is attached again on every recalculation.
        tv_go_to_pay.setOnClickListener(new CheckoutClickListener(this));
        // When nothing is ticked, each seller's flag is set to the select-all box state.
        if (selectedCount == 0) {
            syncSellerChecks();
        }
    }

    /**
     * 结算前验证
     */
    private void checkBeforeSettle(List<ShopCarBean.CarBean.CartBySellerListBean> sellers) {
        // Builds one Product per cart entry of the given sellers; its price is seller price plus
        // vouchers and its goodsId carries the cart entry id.
        List<Product> products = new ArrayList<>();
        Product product;
        for (int i = 0; i < sellers.size(); i++) {
            ShopCarBean.CarBean.CartBySellerListBean cartBySellerListBean = sellers.get(i);
            if (cartBySellerListBean.getShoppingCartDtoList() != null && cartBySellerListBean.getShoppingCartDtoList().size() > 0) {
                for (int j = 0; j < cartBySellerListBean.getShoppingCartDtoList().size(); j++) {
                    product = new Product();
                    ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean shoppingCartDtoListBean = cartBySellerListBean.getShoppingCartDtoList().get(j);
                    product.name = shoppingCartDtoListBean.getProductName();
                    product.thumImage = shoppingCartDtoListBean.getProductImg();
                    product.price = shoppingCartDtoListBean.getSellerPrice().add(new BigDecimal(shoppingCartDtoListBean.getVouchers()));
                    product.number = shoppingCartDtoListBean.getProductCount();
                    product.goodsId = (long) shoppingCartDtoListBean.getId().intValue();
                    product.vouchers = shoppingCartDtoListBean.getVouchers();
                    products.add(product);
                }
            }
        }

        // The ids are joined with a trailing comma, for example cart ids 12 and 15 give "12,15,";
        // if no seller has goods the value stays null.
        String cartIds = null;
        StringBuilder cartIdsStr = new StringBuilder();
        for (int i = 0; i < sellers.size(); i++) {
            ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> shoppingCartDtoComs = sellers.get(i).getShoppingCartDtoList();
            if (shoppingCartDtoComs != null && shoppingCartDtoComs.size() > 0) {
                for (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean shoppingCartDtoListBean : shoppingCartDtoComs) {
                    // toString runs on every append, so cartIds always holds the whole string
                    // built so far.
                    cartIds = cartIdsStr.append(shoppingCartDtoListBean.getId()).append(",").toString();
                }
            }
        }

        //结算前校验
        ApiClient.getInstance().getCartService().checkBuyLimit(cartIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckoutCheckSubscriber(this, sellers));
    }

    /**
     * 删除失效商品
     *
     * @param orginalList 已改变数量或勾选状态的商品与时间失效的商品集合
     */
    final List<ShopCarBean.CarBean.CartBySellerListBean> removeInvalidGoods(List<ModifyCartGoodNumBatchItem> orginalList) {
        // Works on a copy of allSellers so that dropping a seller does not change allSellers
        // itself; the seller beans inside are still shared.
        List<ShopCarBean.CarBean.CartBySellerListBean> saveSeller = new ArrayList<>(allSellers);

        // A cart entry counts as invalid when orginalList has an item with the same cartId and a
        // productCount of 0.
        for (int i = 0; i < checkedSellers.size(); i++) {
            List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> invalidGoods = new ArrayList<>();
            List<Integer> productIds = new ArrayList<>();
            ShopCarBean.CarBean.CartBySellerListBean selectedSeller = checkedSellers.get(i);
            ShopCarBean.CarBean.CartBySellerListBean selectedSellercp = checkedSellers.get(i);
            if (selectedSeller.getShoppingCartDtoList() != null && selectedSeller.getShoppingCartDtoList().size() > 0) {
                for (int j = 0; j < selectedSeller.getShoppingCartDtoList().size(); j++) {

                    ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean shoppingCartDtoListBean = selectedSeller.getShoppingCartDtoList().get(j);
                    // A null or empty orginalList marks nothing invalid, so every checked seller
                    // is kept unchanged.
                    if (orginalList != null && orginalList.size() > 0)
                        for (int k = 0; k < orginalList.size(); k++) {
                            if (shoppingCartDtoListBean.getId().longValue() == orginalList.get(k).cartId.longValue() && orginalList.get(k).productCount.intValue() == 0) {
                                productIds.add(shoppingCartDtoListBean.getProductId());
                                invalidGoods.add(shoppingCartDtoListBean);
                            }
                        }
                }
            }
            if (productIds.size() > 0) {
                //有改变数量或勾选状态的商品或被删除商品
            }

            //选中商品中全部为失效商品时 商家列表中对应删掉该商家
            if (selectedSeller.getShoppingCartDtoList().size() == productIds.size()) {
                // Example: a checked seller with 2 goods, both sent back with count 0, is dropped
                // from the result.
                saveSeller.remove(selectedSeller);
            } else {//选中商品中有一部分为失效商品 删除掉sellers集合中对应的失效商品
                // Example: 3 goods with 1 returned at count 0 keeps the seller and removes that
                // one good from its own list, leaving 2.
                for (int k = 0; k < invalidGoods.size(); k++) {
                    ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean invalidGood = invalidGoods.get(k);
                    for (int j = 0; j < selectedSeller.getShoppingCartDtoList().size(); j++) {
                        ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean good = selectedSeller.getShoppingCartDtoList().get(j);
                        // Goods are matched by cart entry id using equals, because the ids are
                        // boxed values.
                        if (invalidGood.getId().equals(good.getId())) {
                            selectedSellercp.getShoppingCartDtoList().remove(invalidGood);
                        }
                    }
                }
            }
        }
        return saveSeller;
    }

    /**
     * 去订单确认
     */
    final void goToOrderConfirm(final List<ModifyCartGoodNumBatchItem> itemList) {
        // Without a network only a toast is shown and the batch update is not sent.
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            // Sends the changed counts first; ToOrderConfirmSubscriber also gets the same itemList
            // for its next step.
            ApiClient.getInstance().getCartService().updateCountBatch(itemList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ToOrderConfirmSubscriber(this, new LoadingDialog(this), itemList));
        }
    }

    //========================测试--有订单确认页面前--限购数量校验==================

    /**
     * 限购校验的测试数据
     */
    private ShoppingCartCheckDto createMockCheckDto() {
        // Builds fixed buy-limit data: three single-limit stocks with cart ids 1000 to 1002, each
        // with count 4 and inventory 2.
        ShoppingCartCheckDto dto = new ShoppingCartCheckDto();
        List<ShoppingCartCheckDto.ShoppingCartActivityCheckDto> multiLimitList = new ArrayList<>();
        List<ShoppingCartStock> singleLimitList = new ArrayList<>();


        // Each stock here asks for 4 units against an inventory of 2 and has no activity id.
        for (int m = 0; m < 3; m++) {
            ShoppingCartStock shoppingCartStock = new ShoppingCartStock();
            shoppingCartStock.setId(new Long(m + 1000));//购物车id
            shoppingCartStock.setProductId(900002);//商品id
            shoppingCartStock.setProductCount(4);//勾选数量
            shoppingCartStock.setInventory(2);//商品库存
            shoppingCartStock.setActivityId(null);//非活动商品
            shoppingCartStock.setOrigPrice(new BigDecimal(1).setScale(2));//原价
            shoppingCartStock.setSellerPrice(new BigDecimal(1).setScale(2));//商家价
            shoppingCartStock.setProductImg("http://img.shop.example/Imgs/Pro/20157/0_42212.5635620602_s.jpg");//商品图片
            shoppingCartStock.setProductName("SUUNTO 拓野3SPORT蓝色HR 全能专业运动GPS腕表(SS020679000)");
            shoppingCartStock.setProductSpecName("6g/64g 全网通 金/玫瑰金");
            singleLimitList.add(shoppingCartStock);
        }

        // Adds two activity groups, ids 1000 and 1001, with activity counts 7 and 8 and
        // inventories 4 and 5.
        for (int j = 0; j < 2; j++) {
            ShoppingCartCheckDto.ShoppingCartActivityCheckDto shoppingCartActivityCheckDto = new ShoppingCartCheckDto.ShoppingCartActivityCheckDto();
            shoppingCartActivityCheckDto.activityId = j + 1000;
            shoppingCartActivityCheckDto.activityName = "活动" + j;
            shoppingCartActivityCheckDto.activityProductCount = j + 7;
            shoppingCartActivityCheckDto.inventory = j + 4;

            List<ShoppingCartStock> shoppingCartStocks = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                ShoppingCartStock shoppingCartStock = new ShoppingCartStock();
                // Within one activity group all three stocks share the cart id j + 1000 and the
                // prices j + 4 (original) and j + 3 (seller).
                shoppingCartStock.setId(new Long(j + 1000));//购物车id
                shoppingCartStock.setProductId(900002);//商品id
                shoppingCartStock.setProductCount(4);//勾选数量
                shoppingCartStock.setInventory(2);//商品库存
                shoppingCartStock.setActivityId(shoppingCartActivityCheckDto.activityId);
                shoppingCartStock.setOrigPrice(new BigDecimal(j + 4).setScale(2));//原价
                shoppingCartStock.setSellerPrice(new BigDecimal(j + 3).setScale(2));//商家价
                shoppingCartStock.setProductImg("http://img.shop.example/Imgs/Pro/20157/0_42212.5635620602_s.jpg");//商品图片
                shoppingCartStock.setProductName("SUUNTO 拓野3SPORT蓝色HR 全能专业运动GPS腕表(SS020679000)");
                shoppingCartStock.setProductSpecName("6g/64g 全网通 金/玫瑰金");
                shoppingCartStocks.add(shoppingCartStock);
            }
            shoppingCartActivityCheckDto.shoppingCartStockDtoLists = shoppingCartStocks;
            multiLimitList.add(shoppingCartActivityCheckDto);
        }
        dto.multiLimitList = multiLimitList;
        dto.singleLimitList = singleLimitList;
        return dto;
    }




    //----------------------------------------交互事件------------------------------------------------


    /**
     * 将商家选中状态同步为全选框的状态
     */
    private void syncSellerChecks() {
        // Only seller flags change here; the goods' own tick flags are left as they are.
        int productCount = 0;
        for (int i = 0; i < sellers.size(); i++) {
            //设置商家选中状态
            sellers.get(i).setChoosed(allChekbox.isChecked());
            ShopCarBean.CarBean.CartBySellerListBean cartBySellerListBean = sellers.get(i);
            List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> shoppingCartDtoListBean = goodsBySeller.get(cartBySellerListBean.getSellerId());
            for (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean goodsInfo : shoppingCartDtoListBean) {
                productCount++;
            }
        }
    }

    /**
     * 空购物车
     */
    private void showEmptyCart() {
        // Hides the cart, the back-to-top button and the edit switch, and shows the empty-cart
        // layout.
        ll_cart.setVisibility(View.GONE);
        layout_cart_empty.setVisibility(View.VISIBLE);
        gotoTop.setVisibility(View.GONE);
        txt_edit.setVisibility(View.GONE);
    }

    /**
     * 购物车中所有卖家是否是全选
     */
    private boolean isAllSellersChecked() {
        // An empty seller list counts as all selected, so this returns true.
        boolean bIsAllSelected = true;
        for (ShopCarBean.CarBean.CartBySellerListBean seller : sellers) {
            if (!seller.isChoosed())
                return bIsAllSelected = false;
        }
        return bIsAllSelected;
    }

    /**
     * 全选
     */
    private void checkAll() {
        // Seller and goods flags both follow the select-all box, which has already toggled when
        // this click handler runs.
        for (int i = 0; i < sellers.size(); i++) {
            //设置商家选中状态
            sellers.get(i).setChoosed(allChekbox.isChecked());
            //获得商家
            ShopCarBean.CarBean.CartBySellerListBean cartBySellerListBean = sellers.get(i);
            //获得一个商家对应的所有商品
            List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> shoppingCartDtoListBean = goodsBySeller.get(cartBySellerListBean.getSellerId());
            // Same goodsBySeller rule as calculateTotal: each seller needs an entry.
            for (int j = 0; j < shoppingCartDtoListBean.size(); j++) {
                shoppingCartDtoListBean.get(j).setChoosed(allChekbox.isChecked());
            }
        }

        //更新列表状态
        if (expandAdapter != null) {
            expandAdapter.notifyDataSetChanged();
        }
        //更新合计、去结算
        calculateTotal();
    }

    /**
     * 全选
     */
    @OnClick(value = R.id.all_chekbox)
    public void allCheckClick() {
        // Bound to the checkbox click, so the checkbox's new state decides select or clear.
        checkAll();
    }

    /**
     * Switches between the normal bar (total and checkout) and the edit bar (delete); with no
     * sellers or goods it stays in normal mode.
     */
    @OnClick(value = R.id.txt_edit)
    public void editClick() {
        if (sellers.size() == 0 || goodsBySeller.size() == 0) {
            txt_edit.setText("编辑");
            return;
        }
        // Entering edit mode hides the total and hooks the delete action to the edit bar.
        if (!isEditMode) {
            txt_edit.setText("完成");
            linear_totalPrice.setVisibility(View.GONE);
            noContain.setVisibility(View.GONE);
            isEditMode = true;
            expandAdapter.setEditing(isEditMode);
            expandAdapter.notifyDataSetChanged();

            linear_bottom_txt.setVisibility(View.INVISIBLE);
            relative_edit_account.setVisibility(View.VISIBLE);
            relative_edit_account.setOnClickListener(new DeleteClickListener(this));
        } else {
            // Leaving edit mode restores the total bar and recalculates it from the current ticks.
            txt_edit.setText("编辑");
            linear_totalPrice.setVisibility(View.VISIBLE);
            if (noContain != null) {
                noContain.setVisibility(View.VISIBLE);
            }

            isEditMode = false;
            expandAdapter.setEditing(isEditMode);
            expandAdapter.notifyDataSetChanged();

            linear_bottom_txt.setVisibility(View.VISIBLE);
            relative_edit_account.setVisibility(View.GONE);
            //更新合计和去结算
            calculateTotal();
        }
    }

    /**
     * 设置商家下所有商品的选中状态
     */
    @Override
    public void onGroupChecked(int groupPosition, boolean isChecked) {
        // Sets only the goods of the group to isChecked; the seller's own flag is not written
        // here.
        ShopCarBean.CarBean.CartBySellerListBean seller = sellers.get(groupPosition);
        List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> shoppingCartDtoListBean = goodsBySeller.get(seller.getSellerId());
        for (int j = 0; j < shoppingCartDtoListBean.size(); j++) {
            shoppingCartDtoListBean.get(j).setChoosed(isChecked);
        }
        // The select-all box follows whether every seller's flag is set.
        if (isAllSellersChecked()) {
            allChekbox.setChecked(true);
        } else {
            allChekbox.setChecked(false);
        }
        expandAdapter.notifyDataSetChanged();
        calculateTotal();
    }

    @Override
    public void onChildChecked(int groupPosition, int childPosition, boolean isChecked) {
        // Derives the seller's flag from its goods: it becomes isChecked only when every good
        // already matches, otherwise false.
        ShopCarBean.CarBean.CartBySellerListBean seller = sellers.get(groupPosition);
        List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> shoppingCartDtoListBean = goodsBySeller.get(seller.getSellerId());
        // Example: 3 goods all ticked and the event reports checked gives a ticked seller; if one
        // of them is unticked the seller becomes unticked.
        boolean bGroupSelectState = true;
        for (int i = 0; i < shoppingCartDtoListBean.size(); i++) {
            if (shoppingCartDtoListBean.get(i).isChoosed() != isChecked) {
                bGroupSelectState = false;
                break;
            }
        }
        if (bGroupSelectState) {
            seller.setChoosed(isChecked);
        } else {
            seller.setChoosed(false);
        }

        if (isAllSellersChecked()) {
            allChekbox.setChecked(true);
        } else {
            allChekbox.setChecked(false);
        }
        expandAdapter.notifyDataSetChanged();
        calculateTotal();
    }

    /**
     * 修改商品数量（通过数量对话框）
     *
     * @param showCountView 更新的View
     */
    @Override
    public void onProductChecked(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        // Opens the number dialog seeded with the current count and the inventory as its maximum;
        // the confirm listener receives the dialog, view, number widget and good.
        final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean good = (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean) expandAdapter.getChild(groupPosition, childPosition);

        currentCount = good.getProductCount();
        // A null inventory is treated as 999 here, as in onProductEdited and onAddCount.
        currentInventory = good.getInventory() == null ? 999 : good.getInventory();
        // itemCount is only logged here.
        LogUtils.debug("han", "itemCount ==" + itemCount);

        // A new dialog is built on each tap, so no state from an earlier edit carries over.
        final ShopCarNumDialog2 dialog = new ShopCarNumDialog2(this);
        final ShopCarNumberView shopcarNum = (ShopCarNumberView) dialog.getDialog().findViewById(R.id.shopcar_num);
        shopcarNum.setNumber(currentCount);//购买的数量
        shopcarNum.setMaxValue(currentInventory);//购买的限制数量

        dialog.setCancelListener(new DismissClickListener(this, dialog));
        dialog.setConfirmListener(new OldCartNumberClickListener(this, dialog, showCountView, shopcarNum, good));

        dialog.show();

    }

    /**
     * 购物车条目添加数量
     */
    @Override
    public void onProductEdited(int groupPosition, int childPosition, TextView showCountView) {
        // Adds one unit and sends it straight to the server without a dialog.
        final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean good = (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean) expandAdapter.getChild(groupPosition, childPosition);
        // The new count is the current count plus one, checked against the capped inventory below.
        currentCount = good.getProductCount() + 1;
        //商品库存不存在，或者库存特别大，都置为999处理
        currentInventory = (good.getInventory() == null
                ||  good.getInventory() > 1000) ? 999 : good.getInventory();
        // Example: inventory 5 and count 5 gives 6 > 5 and shows the limit toast; inventory 2000
        // is capped to 999, so the limit becomes 999.
        if (currentCount > currentInventory) {
            ToastUtils.showReplacing(this, "已超过购买数量限制");
        } else {//直接编辑数量
            updateCount(showCountView, good, currentCount);
        }
    }

    /**
     * 修改商品数量（通过数量对话框）
     *
     * @param showCountView 更新的View
     */
    @Override
    public void onReduceChecked(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        // Same dialog flow as onProductChecked, with a different pair of listeners.
        final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean good = (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean) expandAdapter.getChild(groupPosition, childPosition);

        currentCount = good.getProductCount();
        // As in onProductChecked, a null inventory is treated as 999.
        currentInventory = good.getInventory() == null ? 999 : good.getInventory();

        final ShopCarNumDialog2 dialog = new ShopCarNumDialog2(this);
        final ShopCarNumberView shopcarNum = (ShopCarNumberView) dialog.getDialog().findViewById(R.id.shopcar_num);
        shopcarNum.setNumber(currentCount);//购买的数量
        shopcarNum.setMaxValue(currentInventory);//购买的限制数量

        dialog.setCancelListener(new DismissTapListenerPlaceholder(this, dialog));
        dialog.setConfirmListener(new OldCartNumberTapListener(this, dialog, showCountView, shopcarNum, good));

        dialog.show();

    }


    /**
     * 购物车条目减去数量
     */
    @Override
    public void onReduceCount(int groupPosition, int childPosition, TextView showCountView) {
        // Takes one unit off and sends it to the server only if the result stays above zero.
        final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean good = (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean) expandAdapter.getChild(groupPosition, childPosition);
        currentCount = good.getProductCount() - 1;
        // Example: count 1 becomes 0, so nothing is sent and the entry cannot drop below 1 this
        // way.
        if (currentCount > 0) {//更新数量并保存
            // The inventory is read only when the count stays above zero. A null value is
            // treated as 999 here as well.
            currentInventory = good.getInventory() == null ? 999 : good.getInventory();
            updateCount(showCountView, good, currentCount);
        }
    }


    /**
     * 移除一件特定商品 移除一条特定规格的商品
     */
    @Override
    public void onItemSelected(int groupPosition, int childPosition) {
        //从链表删除
        int sellerId = sellers.get(groupPosition).getSellerId();
        // Removes the entry from goodsBySeller only; no server call is made here.
        goodsBySeller.get(sellerId).remove(childPosition);
        //删除掉该商品之后 已无商品则删除掉该商家
        ShopCarBean.CarBean.CartBySellerListBean seller = sellers.get(groupPosition);
        List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> shoppingCartDtoListBeen = goodsBySeller.get(seller.getSellerId());
        // A seller left with no goods is removed from sellers, while its now empty list stays in
        // goodsBySeller.
        if (shoppingCartDtoListBeen.size() == 0) {
            sellers.remove(groupPosition);
        }
        expandAdapter.notifyDataSetChanged();
        calculateTotal();
    }

    /**
     * 通过数量对话框修改购物车条目数量
     */
    @Override
    public void onAddCount(int groupPosition, int childPosition, TextView showCountView) {
        // Opens the number dialog with the same 999 cap as onProductEdited for a null or
        // above-1000 inventory.
        final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean good = (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean) expandAdapter.getChild(groupPosition, childPosition);
        currentCount = good.getProductCount();
        // Example: inventory 1500 gives a dialog maximum of 999; inventory 40 stays at 40.
        currentInventory = (good.getInventory() == null
                ||  good.getInventory() > 1000) ? 999 : good.getInventory();

        LogUtils.error("ShopFragment", "onMiddleTextNumClicked()---inventory--->" + currentInventory);

        final ShopCarNumDialog2 dialog = new ShopCarNumDialog2(this);
        final ShopCarNumberView shopcarNum = (ShopCarNumberView) dialog.getDialog().findViewById(R.id.shopcar_num);
        shopcarNum.setNumber(currentCount);//购买的数量
        shopcarNum.setMaxValue(currentInventory);//购买的限制数量

        dialog.setCancelListener(new OldCartDismissTapListener(this, dialog));
        dialog.setConfirmListener(new OldCartNumberTextListener(this, dialog, showCountView, shopcarNum, good));

        dialog.show();
    }

    /**
     * 重新选择该商品的规格
     */
    @Override
    public void onAddChecked(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        // A new spec dialog is built for each request, carrying the good's inventory, cart id and
        // current spec id.
        final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean good = (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean) expandAdapter.getChild(groupPosition, childPosition);
        if (carGoodDialog != null) {
            carGoodDialog = null;
        }
        // The activity is also the dialog's confirm listener, so the choice returns through
        // onConfirm.
        carGoodDialog = new CarGoodDialog(this, good, this, good.getInventory(), good.getId(), good.getProductSpecId());
        carGoodDialog.show();
    }

    /**
     * 从dialog更新数量
     */
    private void updateCountFromDialog(final ShopCarNumDialog2 dialog, final TextView showCountView, ShopCarNumberView shopcarNum, ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean good) {

        // Sends the number from the dialog widget; UpdateCountSubscriber gets the widget, good,
        // view and dialog to finish the update.
        ApiClient.getInstance().getCartService().updateCount(good.getId(), shopcarNum.getNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateCountSubscriber(this, shopcarNum, good, showCountView, dialog));

    }

    /**
     * 更新数量
     */
    private void updateCount(final TextView showCountView, final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean good, final int currentCount) {

        // Sends the given count directly and shows a LoadingDialog while the request runs.
        ApiClient.getInstance().getCartService().updateCount(good.getId(), currentCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateCountDialogSubscriber(this, new LoadingDialog(this), good, currentCount, showCountView));

    }

    /**
     * 删除商品前置处理
     */
    final void deleteSelectedGoods(List<Integer> selectedCartIds) {
        // Expects a non-null list; an empty list leaves cartIds null.
        LogUtils.error("lj", "--cartId.size-->" + selectedCartIds.size());
        //1、将cartId拼接--形如“2,3,”
        StringBuilder builder = new StringBuilder();
        String cartIds = null;
        for (Integer cartId : selectedCartIds) {
            cartIds = builder.append(cartId).append(",").toString();
        }
        LogUtils.error("lj", "--拼接字符串-->" + cartIds);

        //2、判断网络
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        } else {
            // Deletion is skipped when there is no network, with only a toast shown.
            ApiClient.getInstance().getCartService().deleteCarts(cartIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DeleteCartSubscriber(this));
        }
    }

    /**
     * 跳转到商品列表
     */
    @OnClick(value = R.id.chioce_product)
    public void clickProduct() {
        // Request code 1 makes onActivityResult reload the cart on return.
        startActivityForResult(new Intent(this, MallGoodListActivity.class), 1);
    }

    /**
     * 返回顶部
     */
    @OnClick(value = R.id.goTop)
    public void gotoTop() {
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 triggers a reload; the login request code 256 from onSkuSelected is
        // not handled here.
        if (requestCode == 1) {
            resetCart();
        }
    }

    /**
     * Returns true to the base activity's isAuth check.
     */
    @Override
    protected boolean isAuth() {
        return true;
    }

    /**
     * specification is the cart entry's current spec id, passed in when the spec dialog was built.
     */
    @Override
    public void onConfirm(int num, Skusdata data, int cartId, int specification) {
        // Choosing the spec already in the cart just closes the dialog without a request.
        if (data.getId() == specification) {
            if (carGoodDialog != null) {
                carGoodDialog.dismiss();
            }
        } else {
            // Otherwise the cart entry is moved to the chosen SKU, identified by cart id, SKU id
            // and product id.
            ApiClient.getInstance().getCartService().updateProductSpec(cartId, data.getId(), data.getProductId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ChangeSpecSubscriber(this));
        }
    }

    @Override
    public void onSkuSelected(int number, Skusdata sku) {
        // A signed-out user gets the login screen with request code 256 instead of an add-to-cart
        // call.
        if (!isLogin()) {
            if (normsDialog.isShowing()) {
                normsDialog.dismiss();
            }
            startActivityForResult(new Intent(this, LoginActivity.class), 256);
            animBottomToTop();
        } else {
            // The product comes from the norms dialog, so normsDialog must be set whenever this
            // runs.
            Product product = normsDialog.getProduct();
            ShopCarList car = new ShopCarList();
            car.productId = product.getGoodsId();
            car.productCount = number;
            car.userId = AppPrefs.getCurrentUserId();
            car.activityId = product.activityId;
            // A null SKU leaves productSpecId unset in the request.
            if (sku != null) {
                car.productSpecId = sku.getId();
            }

            // The tracker's path is sent with the request for cart statistics.
            car.fm = StatisticsTracker.getInstance(this).getFmPath();

            ApiClient.getInstance().getCartService().addToCart(car)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AddToCartDialogSubscriber(this, new LoadingDialog(this)));
        }
    }

    @Override
    public void onNameSelected(String label, String name) {

    }

    @Override
    public void onDismissed(String label) {

    }

    /**
     * 向购物车加入好商家的商品
     */
    @Override
    public void onAddCart(ShopGood shopGood, ImageView productImg) {
        //1、检查产品规格
        ApiClient.getInstance().getProductService().getCrudeProduct(shopGood.prodId + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadProductNormsSubscriber(this, new LoadingDialog(this), shopGood));
    }

    /**
     * 产品规格有且仅有一条是添加到购物车
     */
    private void addToCart(Product product) {
        // Adds one unit of the product using its first SKU when one is present.
        ShopCarList shopCarList = new ShopCarList();
        shopCarList.productId = product.goodsId;

        // With no SKUs productSpecId is left unset; a null first SKU sends 0.
        if (product.skus.size() > 0) {//规格数目（可为0）
            Skusdata skusdata = product.skus.get(0);
            if (skusdata != null) {
                shopCarList.productSpecId = skusdata.getId();
            } else {
                shopCarList.productSpecId = 0;
            }
        }
        // The quantity is always 1 on this path.
        shopCarList.productCount = 1;//数量默认1
        shopCarList.userId = AppPrefs.getCurrentUserId();//userid
        shopCarList.activityId = product.activityId;

        //购物车统计
        shopCarList.fm = StatisticsTracker.getInstance(this).getFmPath();

        // Without a network the request is not sent and only a toast is shown.
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        } else {//调用购物车接口--加入购物车
            ApiClient.getInstance().getCartService().addToCart(shopCarList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AddToCartSubscriber(this));
        }
    }


    /**
     * 跳转到商品详情页
     */
    @OnItemClick(value = R.id.goodHotlist_gridview)
    void onGridviewItemClick(int position) {
        // Opens a product screen chosen by productType; null items are ignored and a null
        // productType shows a toast.
        if (hotGoodAdapter != null) {
            if (hotGoodAdapter.getItem(position) != null) {//判断
                if (hotGoodAdapter.getItem(position).productType != null) {//判断是否有productType
                    ShopGood shopGood = hotGoodAdapter.getItem(position);
                    // Type 1 opens the mall detail page with the goods id, the activity id and
                    // district 1.
                    if (shopGood.productType == 1) {
                        Intent intent = new Intent(this, MallGoodDetailActivity.class);
                        intent.putExtra("GOODS_ID_EXTRA", shopGood.prodId.longValue());
                        intent.putExtra("GOODS_ACTIVITY_ID_EXTRA", shopGood.getActivityId().longValue());
                        intent.putExtra("district", 1);
                        startActivity(intent);
                    } else if (shopGood.productType == 2) {//普通商品
                        // Type 2 opens the ordinary goods page with only the goods id.
                        Intent intent = new Intent(this, ShopOrdinaryGoodActivity.class);
                        intent.putExtra("goodsId", shopGood.prodId.longValue());//商品id
                        Log.e("shopproductId", shopGood.prodId + "");
                        startActivity(intent);
                    } else if (shopGood.productType == 3) {//热卖商品
                        // Type 3 opens the hot goods page, also with only the goods id.
                        Intent intent = new Intent(this, ShopHotGoodActivity.class);
                        intent.putExtra("GOODS_ID_EXTRA", shopGood.prodId.longValue());//商品id
                        Log.e("hotproductId", shopGood.prodId + "");
                        startActivity(intent);
                    } else {
                        // Any other productType value shows a not-found toast.
                        ToastUtils.showShort(this, "找不到该商品");
                    }
                } else {
                    ToastUtils.showShort(this, "商品productType为空");
                }

            }
        }

    }

}
