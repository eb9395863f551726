/*
 * Shows the user's shopping cart and keeps the running total and checkout count in step with which
 * items are ticked. Every cart change goes to the server through ApiClient services, run on
 * RxJava's io scheduler with results observed on the main thread. onCreate binds views and
 * requests hot-sale products for the recommendation grid, while onResume reloads the cart and
 * leaves edit mode each time the screen returns. Selection state lives on the item beans in
 * allItems, and updateTotal rebuilds checkedItems, the price and the pay button text from those
 * flags. Checkout sends checkedItems' ids, delete sends deletableItems' ids, and adapter and
 * dialog callbacks return through small listener and subscriber classes built with this activity.
 */
package com.cytadex.android.activitys.cart;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.UDuiApp;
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
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.PriceView;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.domain.car.ShopCarList;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.goods.Skusdata;
import com.cytadex.domain.search.ShopGood;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewShopCartActivity extends UDuiActivity
        implements CarGoodDialog.OnConfirmListener, MallGoodsNormsDialog.SelectionListener {

    /**
     * Used as the log tag for the total and deletion traces below.
     */
    static final String TAG = NewShopCartActivity.class.getSimpleName();
    @BindView(R.id.noContain)
    TextView noContain;
    @BindView(R.id.recyclerview_shopcart)
    RecyclerView recyclerviewShopcart;
    @BindView(R.id.total_count)
    TextView totalCount;
    @BindView(R.id.pv_total_price)
    PriceView pvTotalPrice;
    @BindView(R.id.txt_edit)
    TextView txtEdit;
    @BindView(R.id.tv_go_to_pay)
    TextView tvGoToPay;
    @BindView(R.id.linear_totalPrice)
    LinearLayout linearTotalPrice;
    @BindView(R.id.linear_bottom_txt)
    LinearLayout linearBottomTxt;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    @BindView(R.id.relative_edit_account)
    RelativeLayout relativeEditAccount;
    @BindView(R.id.all_chekbox)
    ImageView allChekbox;
    @BindView(R.id.txt_delete)
    TextView txtDelete;
    @BindView(R.id.apprefreshlayout)
    AppRefreshLayout apprefreshlayout;
    @BindView(R.id.ll_shopcart_root)
    LinearLayout llShotCartRoot;
    @BindView(R.id.title_bar)
    TitleBar titleCar;
    ShopCartAdapter2 cartAdapter;
    XGridView recommendGrid;
    MallGoodGridviewAdapter recommendAdapter;
    /**
     * Backing list handed to cartAdapter in initViews, so changes show once the adapter is
     * notified; updateTotal reads this list and the adapter's items by the same position.
     */
    List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> allItems = new ArrayList<>();
    /**
     * The ids of these items, not of checkedItems, are what deleteSelected sends to the delete
     * request.
     */
    List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> deletableItems = new ArrayList<>();
    /** 已选中的 */
    ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> checkedItems = new ArrayList<>();
    /**
     * Mirrors the select-all checkbox; toggleSelectAll sets every item to the negation of this
     * value and then flips it, so starting false makes the first tap select everything.
     */
    boolean allSelected;
    private int totalVouchers;
    /**
     * Kept at scale 2 so the price view shows two decimals; rebuilt from zero on every updateTotal
     * call.
     */
    private BigDecimal totalPrice = new BigDecimal(0).setScale(2);
    int pendingCount;
    View emptyHeaderView, footerView;
    TextView chooseProductText;
    /**
     * Quantity last sent by changeItemNumber, taken from the number view when one is given.
     */
    int currentNumber;
    boolean editMode = false;
    /**
     * cartSubscription holds the hot-sale product request and productSubscription the cart
     * request; both are cancelled only in onDestroy.
     */
    private Subscription cartSubscription, productSubscription;
    int selectedTotal;

    CarGoodDialog carGoodDialog;
    MallGoodsNormsDialog normsDialog;
    CheckBuyLimitDialog progressDialog;
    /**
     * Rebuilt by groupBySeller and then pruned in place by syncModifiedGroups, so it holds the
     * result of whichever ran last.
     */
    List<ShopCarBean.CarBean.CartBySellerListBean> cartSellerGroups;//订单的分组

    /***************************************** activity life cycle *****************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_shopping_cart);
        // Views and the adapter must exist before any request result arrives, since subscribers
        // write into them.
        initViews();//初始化View
        // Hot-sale recommendations are fetched once per creation, while the cart itself is loaded
        // in onResume, which also runs right after the first onCreate.
        fetchCartList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume picks up cart changes made on other screens and also drops
        // edit mode.
        loadCart();

        // Records a screen event with the tracker's current environment code on every resume.
        StatisticsTracker
                .getInstance(this)
                .trackEvent(
                        "T001",
                        StatisticsTracker.getInstance(this).getEvnCode(),
                        null, false);
    }

    /***************************************** init *****************************************/
    private void initViews() {
        //返回事件
        titleCar.setOnBackClickListener(new CloseCartClickListener(this));
        //总价格的初始化显示
        pvTotalPrice.setPriceTextBold(true);
        pvTotalPrice.setPriceColor(ContextCompat.getColor(this, R.color.primary));
        pvTotalPrice.setPrice(new BigDecimal(0).setScale(2));
        pvTotalPrice.setPriceUDui(null);
        //下拉刷新
        apprefreshlayout.setRefreshLayoutListener(new CartRefreshListener5(this));//下来刷新的监听事件
        //列表的初始化adapter
        cartAdapter = new ShopCartAdapter2(this, allItems);//购物车商品列表
        recyclerviewShopcart.setLayoutManager(new LinearLayoutManager(this));//纵向排版
        recyclerviewShopcart.setAdapter(cartAdapter);
        //为空的列表
        emptyHeaderView = LayoutInflater.from(this).inflate(R.layout.shopcart_empty_header, recyclerviewShopcart, false);
        //猜你喜欢的列表
        footerView = LayoutInflater.from(this).inflate(R.layout.shopcart_footer, recyclerviewShopcart, false);
        // The recommendation grid lives in the footer layout and the choose-products link in the
        // empty-state header; both are inflated without attaching so the adapter can place them.
        recommendGrid = (XGridView) footerView.findViewById(R.id.goodHotlist_gridview);
        recommendGrid.setFocusable(false);
        chooseProductText = (TextView) emptyHeaderView.findViewById(R.id.chioce_product);

        //设置数量的改变监听
        cartAdapter.setQuantityListener(new QuantityClickListener(this));
        //打开规格筛选窗口
        cartAdapter.setSpecExpandListener(new OpenGoodDialogListener(this));
        //全选的改变监听
        cartAdapter.setSelectionListener(new CheckAllChangedListener(this));

        // The select-all image is not in the @OnClick list below, so its taps go through this
        // listener.
        allChekbox.setOnClickListener(new ActionClickListener(this));

        cartAdapter.setFooterClickListener(new ReloadListener(this));

        // Image taps inside grid cells go to GoodImageClickListener2, while whole-cell taps are
        // handled by the item click listener set at the end of this method.
        recommendAdapter = new MallGoodGridviewAdapter(this, new GoodImageClickListener2(this));
        recommendGrid.setAdapter(recommendAdapter);

        // editMode is still false here, so the label starts as "编辑"; setEditMode makes the same
        // choice later.
        if (editMode) {
            this.txtEdit.setText("完成");
        } else {
            this.txtEdit.setText("编辑");
        }

        chooseProductText.setOnClickListener(new GoToMallClickListener(this));

        recommendGrid.setOnItemClickListener(new ShopCartItemClickListener(this));
    }

    /***************************************** selection *****************************************/

    // 所有未失效的商品都已选中时返回true
    final boolean isAllChecked() {
        // Failed items are skipped, so a cart holding only failed items, or an empty cart, counts
        // as all checked.
        for(int i=0; i<allItems.size(); i++) {
            if(!allItems.get(i).isFailure() && !allItems.get(i).isChoosed()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Flips select-all for every item, failed ones included, updates the checkbox image and
     * recomputes the total; updateTotal ignores failed items, so they never add to the price even
     * when marked chosen.
     */
    final void toggleSelectAll() {
        for(int i=0; i<allItems.size(); i++) {
            // The item flag and the shop flag are set to the same value.
            allItems.get(i).setChoosed(!allSelected);
            allItems.get(i).setShopSelected(!allSelected);
        }
        // allSelected still holds the old state here, so true means the user is clearing the
        // selection and gets the gray image.
        if (allSelected) {
            allChekbox.setBackgroundResource(R.drawable.selected_gray);
        } else {
            allChekbox.setBackgroundResource(R.drawable.seletced_red);
        }
        allSelected = !allSelected;
        if(cartAdapter != null) {
            cartAdapter.notifyDataSetChanged();
        }
        updateTotal();
    }

    /**
     * Rebuilds checkedItems and the displayed total from the chosen flags, so it must run after
     * any change of selection, quantity or list contents for the pay button and price to stay
     * correct.
     */
    final void updateTotal() {
        checkedItems.clear();
        totalPrice = new BigDecimal(0).setScale(2);
        totalVouchers = 0;
        int totalProductCounts = 0;
        // Only chosen items that are not failed count.
        for(int i=0; i<allItems.size(); i++) {
            if(allItems.get(i).isChoosed() && !allItems.get(i).isFailure()) {

                // The quantity goes through a string so BigDecimal holds it exactly.
                BigDecimal b2 = new BigDecimal("" + cartAdapter.getItems().get(i).getProductCount());

                // Each line adds (sellerPrice + vouchers) × count; for sellerPrice 10.00, vouchers
                // 2 and count 3 that adds 36.00.
                totalPrice = totalPrice.add(cartAdapter.getItems().get(i).getSellerPrice()
                        .add(new BigDecimal("" + cartAdapter.getItems().get(i).getVouchers())).multiply(b2));

                // Vouchers are also summed separately as an integer, 2 × 3 = 6 in the example
                // above.
                totalVouchers += cartAdapter.getItems().get(i).getVouchers() * cartAdapter.getItems().get(i).getProductCount();

                checkedItems.add(allItems.get(i));
                // Counts checked lines, not units, so three units of one product add 1 to the
                // checkout label.
                totalProductCounts++;
            }
        }
        // With vouchers the price shown is the gross total minus the voucher total, 36.00 − 6 =
        // 30.00, with 6 shown as the voucher amount; without vouchers the voucher label is cleared
        // with null.
        if (totalVouchers > 0) {
            pvTotalPrice.setPrice(totalPrice.subtract(new BigDecimal("" + totalVouchers)).setScale(2));
            pvTotalPrice.setPriceUDui("" + totalVouchers);
        } else {
            pvTotalPrice.setPrice(totalPrice.setScale(2));
            pvTotalPrice.setPriceUDui(null);
        }
        tvGoToPay.setText("结算(" + totalProductCounts + ")");
        LogUtils.error(TAG, "mTotalPrice--->" +totalPrice);
        LogUtils.error(TAG, "mTotalVouchers--->" +totalVouchers);
    }

    /***************************************** apis *****************************************/
    //下来刷新结束
    final void finishRefresh() {
        // Ends both the pull-to-refresh and the load-more indicators, whichever gesture started
        // the load.
        apprefreshlayout.finishRefresh();
        apprefreshlayout.finishLoadMore();
    }

    final void loadCart() {
        // Edit mode is reset before the network check, so the screen leaves edit mode on resume
        // even when offline.
        editMode = false;
        setEditMode(this.editMode);

        if (cartAdapter != null) {
            // The adapter keeps its own edit flag, so both must be updated together.
            cartAdapter.setEditMode(this.editMode);
        }

        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            return;
        }
        // CartLoadSubscriber2 handles the result; the subscription is stored so onDestroy can
        // cancel it.
        productSubscription = ApiClient.getInstance().getCartService().getCart()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CartLoadSubscriber2(this));
    }

    private void fetchCartList() {
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            return;
        }
        // Stored in cartSubscription although it loads products, so onDestroy cancels it along
        // with the cart request.
        cartSubscription = ApiClient
                .getInstance()
                .getProductService()
                .getHotSaleProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HotGoodsSubscriber4(this));
    }

    void setEditMode(boolean editMode) {
        // Returns quietly until view binding has filled these fields.
        if (this.txtEdit == null || this.linearBottomTxt == null || this.relativeEditAccount == null) {
            return;
        }

        if (editMode) {
            this.txtEdit.setText("完成");
            // INVISIBLE rather than GONE keeps the price bar's space reserved in the layout while
            // the edit area is shown.
            this.linearBottomTxt.setVisibility(View.INVISIBLE);
            this.relativeEditAccount.setVisibility(View.VISIBLE);
        } else {
            this.txtEdit.setText("编辑");
            this.linearBottomTxt.setVisibility(View.VISIBLE);
            this.relativeEditAccount.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.txt_edit, R.id.tv_go_to_pay, R.id.txt_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_edit:
                // The edit toggle updates both the bottom bar and the adapter, as loadCart does.
                editMode = !editMode;
                setEditMode(editMode);
                cartAdapter.setEditMode(editMode);
                break;
            case R.id.tv_go_to_pay:
                // checkedItems is filled only by updateTotal, so checkout does nothing until at
                // least one valid item has been counted.
                if (checkedItems.size() > 0){
                    goToPay();
                }
                break;
            case R.id.txt_delete:
                // Deletion goes through a confirmation dialog first.
                showDeleteConfirm();
                break;
        }
    }


    /**
     * Joins the item ids into one comma-separated string with a trailing comma, e.g. ids 11 and 12
     * give "11,12,", and sends it in a single delete request handled by DeleteCartSubscriber3. For
     * an empty list apiCartId stays null.
     */
    final void deleteCartItems(List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> goodsPrices) {

        LogUtils.error(TAG,"--cartId.size-->" +goodsPrices.size());
        String apiCartId = null;

        StringBuilder stringBuilder = new StringBuilder();
        for(ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean id:goodsPrices){
            // Each pass stores the whole string built so far, so after the loop apiCartId holds
            // all ids.
            apiCartId = stringBuilder.append(id.getId()).append(",").toString();
        }
        LogUtils.error(TAG,"--拼接字符串-->" +apiCartId);

        // The check comes after the string is built, so nothing is sent when offline.
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            return;
        }
        ApiClient
                .getInstance()
                .getCartService()
                .deleteCarts(apiCartId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteCartSubscriber3(this));
    }

    private void showDeleteConfirm() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("操作提示");
        dialog.setMessage("您确定要删除吗？");
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "取消", new CancelClickListener(this));
        // Only the positive button leads to deletion, through ConfirmDeleteClickListener; the
        // neutral button goes to CancelClickListener.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new ConfirmDeleteClickListener(this));
        dialog.show();
    }

    /**
     * Deletes deletableItems, not checkedItems, so whatever fills that list decides what the
     * confirm button removes.
     */
    final void deleteSelected() {
        deleteCartItems(deletableItems);
    }

    /**
     * Sends the checked ids, joined the same way as in deleteCartItems, to the buy-limit check,
     * whose answer CheckoutSubscriber handles; unlike the other requests it has no network check.
     */
    private void goToPay() {

        String apiCartId = null;

        StringBuilder stringBuilder = new StringBuilder();
        for (int i=0;i<checkedItems.size();i++){
            apiCartId = stringBuilder.append(checkedItems.get(i).getId()).append(",").toString();
        }

        ApiClient
                .getInstance()
                .getCartService()
                .checkBuyLimit(apiCartId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckoutSubscriber(this));
    }

    /**
     * Fetches the product's specifications by id and hands the result to GoodsNormsSubscriber
     * together with the product and a loading dialog.
     */
    void addShopGood(ShopGood shopGood) {
        ApiClient
                .getInstance()
                .getProductService()
                .getCrudeProduct(shopGood.prodId + "")//规格
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodsNormsSubscriber(this, new LoadingDialog(this), shopGood));
    }

    /**
     * Adds one unit of a product to the cart, using its first SKU as the spec when the product has
     * SKUs.
     */
    void addProduct(Product product) {
        ShopCarList shopcar = new ShopCarList();
        shopcar.productId = product.goodsId;
        // With no SKUs productSpecId keeps ShopCarList's default; a null first SKU sets it to 0.
        if (product.skus.size() > 0) {
            Skusdata skudata = product.skus.get(0);
            if (skudata != null) {
                shopcar.productSpecId = skudata.getId();
            } else {
                shopcar.productSpecId = 0;
            }
        }
        // Always one unit, unlike onSkuSelected, which uses the chosen number.
        shopcar.productCount = 1;
        shopcar.userId = AppPrefs.getCurrentUserId();
        shopcar.activityId = product.activityId;
        shopcar.fm = StatisticsTracker.getInstance(this).getFmPath();

        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            return;
        }

        ApiClient
                .getInstance()
                .getCartService()
                .addToCart(shopcar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddToCartSubscriber4(this));
    }

    /**
     * Sends several quantity changes in one request; BatchCheckoutSubscriber receives the same
     * values list along with a loading dialog.
     */
    final void modifyCartNumbers(List<ModifyCartGoodNumBatchItem> values) {
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }
        ApiClient
                .getInstance()
                .getCartService()
                .updateCountBatch(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BatchCheckoutSubscriber(this, new LoadingDialog(this), values));
    }

    /***************************************** help methods *****************************************/


    final List<ShopCarBean.CarBean.CartBySellerListBean> groupBySeller() {
        // Splits checkedItems into groups by runs of equal sellerId, so one seller's items form
        // one group only when they are adjacent. For sellers [5, 5, 7, 5] the start indexes are
        // [0, 2, 3], giving groups of two, one and one items, with seller 5 appearing twice. Each
        // group takes its seller id, name and type from its first item.
        cartSellerGroups = new ArrayList<>();
        // 记录每个商家分组的起始位置
        List<Integer> index = new ArrayList<>();
        for (int i = 0; i < checkedItems.size(); i++) {
            // Position 0 always starts a group; a later position starts one when its seller
            // differs from the previous item's. intValue compares the numbers, not the boxed
            // objects.
            if ((i==0) || (i - 1 >= 0) && (checkedItems.get(i).getSellerId().intValue() != checkedItems.get(i - 1).getSellerId().intValue())) {
                index.add(i);
            }
        }

        for (int i = 0; i < index.size(); i++) {
            ShopCarBean.CarBean.CartBySellerListBean returnCartBySellerListBean = new ShopCarBean.CarBean.CartBySellerListBean();
            ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> returnShoppingCartDtoListBeanList = new ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean>();

            returnCartBySellerListBean.setSellerId(checkedItems.get(index.get(i)).getSellerId());
            returnCartBySellerListBean.setSellerName(checkedItems.get(index.get(i)).getSellerName());
            returnCartBySellerListBean.setSellerType(checkedItems.get(index.get(i)).getSellerType());

            // The last group runs to the end of checkedItems; the others stop before the next
            // start index.
            if (i == index.size() - 1) {
                for (int j = index.get(i); j < checkedItems.size(); j++) {
                    returnShoppingCartDtoListBeanList.add(checkedItems.get(j));
                }
            } else {
                for (int j = index.get(i); j < index.get(i + 1); j++) {
                    returnShoppingCartDtoListBeanList.add(checkedItems.get(j));
                }
            }
            returnCartBySellerListBean.setShoppingCartDtoList(returnShoppingCartDtoListBeanList);

            cartSellerGroups.add(returnCartBySellerListBean);
        }

        return cartSellerGroups;
    }

    /**
     * Regroups the checked items by seller, drops items whose new quantity in values is 0, or
     * whole groups when all their items are 0, then writes the remaining new quantities onto the
     * items. For a group with cart ids 1 and 2 and values {1→0, 2→4}, item 1 is removed and item 2
     * gets count 4; with {1→0, 2→0} the group is removed. The items are the same objects as in
     * checkedItems, so their counts change there too.
     */
    final List<ShopCarBean.CarBean.CartBySellerListBean> syncModifiedGroups(List<ModifyCartGoodNumBatchItem> values) {
        // 方法结束后返回的结果，全局变量，在商家列表之间添加间隔
        cartSellerGroups = groupBySeller();

        //按商家分组后，如果某个组数量都为0，则删除这些为0的数量
        for (int i = 0; i < cartSellerGroups.size(); i++) {
            //缓存，保存数量为0的商家
            List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> tempCartSellerNumberList = new ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean>();
            //缓存，保存ID
            List<Long> tempList = new ArrayList<>();
            //返回结果中游标的当前组
            ShopCarBean.CarBean.CartBySellerListBean returnCartBySellerListBean = cartSellerGroups.get(i);
            //分组后的订单列表，按商家分组
            ShopCarBean.CarBean.CartBySellerListBean cartBySellerListBean = cartSellerGroups.get(i);

            if (cartBySellerListBean.getShoppingCartDtoList()!=null && cartBySellerListBean.getShoppingCartDtoList().size()>0){
                //遍历当前组中的商品列表，
                for (int j = 0; j < cartBySellerListBean.getShoppingCartDtoList().size(); j++) {

                    ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean shoppingCartDtoListBean = cartBySellerListBean.getShoppingCartDtoList().get(j);

                    if (values != null && values.size() > 0){
                        //遍历更新的列表，如果有某某条订单的数量为0-更新列表对应条目内数量为0，那么将这个条目添加到缓存中
                        for (int k = 0; k < values.size(); k++) {
                            // An item counts as zeroed only when its cart id matches an entry
                            // whose productCount is 0; tempList only serves to count these
                            // matches.
                            if (shoppingCartDtoListBean.getId().longValue()==values.get(k).cartId.longValue() && values.get(k).productCount == 0) {//被缓存的中间值，保存id
                                tempList.add(shoppingCartDtoListBean.getProductId());//商品id
                                tempCartSellerNumberList.add(shoppingCartDtoListBean);
                            }
                        }
                    }
                }
            }

            // When the zeroed matches equal the group size, the whole group is dropped instead of
            // being emptied item by item.
            if(cartBySellerListBean.getShoppingCartDtoList().size() == tempList.size()) {//删除某一组
                cartSellerGroups.remove(cartBySellerListBean);
                // Steps back so the group that moved into slot i is still checked.
                i--;
            } else {
                //遍历保存商家数量为0的缓存列表,获取每条数量为0的商家信息
                for (int k = 0; k < tempCartSellerNumberList.size(); k++) {
                    //当前列表中的条目
                    ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean k_tempCartSellerNumberList = tempCartSellerNumberList.get(k);
                    //遍历当前一组中的item条目，如果id相同，则从这个组中删除item；
                    for (int z = 0; z< cartBySellerListBean.getShoppingCartDtoList().size(); z++) {
                        ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean z_shoppingCartDtoListBean = cartBySellerListBean.getShoppingCartDtoList().get(z);

                        if (k_tempCartSellerNumberList.getId().equals(z_shoppingCartDtoListBean.getId())) {
                            // returnCartBySellerListBean is the same group object as
                            // cartBySellerListBean, so this removes from the list being scanned.
                            returnCartBySellerListBean.getShoppingCartDtoList().remove(k_tempCartSellerNumberList);
                        }

                    }
                }
            }
        }

        //拿到需要修改的id和数量，总列表中寻找id和本条匹配，则更改数量
        for (ModifyCartGoodNumBatchItem modifyCartGoodNumBatchItem:values) {
            // Quantities are applied after pruning, so only items still in a group are updated.
            for (ShopCarBean.CarBean.CartBySellerListBean cartBySellerListBean:cartSellerGroups) {
                for (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean shoppingCartDtoListBean:cartBySellerListBean.getShoppingCartDtoList()) {
                    if (shoppingCartDtoListBean.getId().longValue() == modifyCartGoodNumBatchItem.cartId.longValue()) {
                        shoppingCartDtoListBean.setProductCount(modifyCartGoodNumBatchItem.productCount);
                    }
                }
            }
        }

        return cartSellerGroups;
    }

    /**
     * Marks where each seller run starts: isFirst is 1 on the first item and on any item whose
     * seller differs from the one before it, 2 otherwise. For sellers [5, 5, 7] the marks are 1,
     * 2, 1; an empty list is left untouched.
     */
    public static void markSellerHeaders(List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> list) {
        if (list.size() > 0) {
            list.get(0).setIsFirst(1);
            for (int i = 1; i < list.size(); i++) {
                if (list.get(i).getSellerId().intValue() == list.get(i - 1).getSellerId().intValue()) {
                    list.get(i).setIsFirst(2);
                } else {
                    list.get(i).setIsFirst(1);
                }
            }
        }
    }

    /**
     * Sends one item's new quantity to the server; ModifyQuantitySubscriber gets the item, price
     * view, number view and dialog along with a loading dialog.
     */
    final void changeItemNumber(ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean item, int number, TextView totalPriceView, ShopCarNumberView shopCarNumberView, ShopCarNumDialog2 dialog) {
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }
        // Quantities above 200 are not sent: the view is reset to 200 and the user is told the
        // limit was exceeded. The cap applies only when a number view is given; a plain number is
        // sent as is.
        if (shopCarNumberView != null && shopCarNumberView.getNumber() > 200) {
            ToastUtils.showReplacing(this, "亲，已经超出购买数量限制");
            shopCarNumberView.setNumber(200);
            return;
        }
        // number is used only when no number view is supplied.
        if (shopCarNumberView != null) {
            currentNumber = shopCarNumberView.getNumber();
        } else {
            currentNumber = number;
        }
        ApiClient
                .getInstance()
                .getCartService()
                .updateCount(item.getId().intValue(), currentNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModifyQuantitySubscriber(this, new LoadingDialog(this), item, totalPriceView, shopCarNumberView, dialog));
    }

    @Override
    public void onSkuSelected(int number, Skusdata sku) {
        // Without a login the spec dialog is closed and the login screen opens instead of adding
        // to the cart.
        if (!isLogin()) {
            if (normsDialog.isShowing()) {
                normsDialog.dismiss();
            }
            startActivityForResult(new Intent(this, LoginActivity.class), 0x100);
            animBottomToTop();
        } else {


            // The product comes from normsDialog, so this callback relies on that dialog still
            // holding the product it showed.
            Product product = normsDialog.getProduct();
            ShopCarList shopcar = new ShopCarList();
            shopcar.productId = product.getGoodsId();
            shopcar.productCount = number;
            shopcar.userId = AppPrefs.getCurrentUserId();
            shopcar.activityId = product.activityId;
            // With no SKU chosen, productSpecId keeps its default.
            if (sku != null) {
                shopcar.productSpecId = sku.getId();
            }
            shopcar.fm = StatisticsTracker.getInstance(this).getFmPath();
            ApiClient
                    .getInstance()
                    .getCartService()
                    .addToCart(shopcar)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AddToCartLoginSubscriber(this, new LoadingDialog(this)));
        }
    }

    @Override
    public void onNameSelected(String name, String code) {

    }

    @Override
    public void onConfirm(int productCount, Skusdata newSkudata, int productCartId, int oldSkuId) {
        // Choosing the SKU already in the cart just closes the dialog without a request.
        if (newSkudata.getId() == oldSkuId) {
            if(carGoodDialog != null) {
                carGoodDialog.dismiss();
            }
            return;
        }

        // Only the spec is changed; productCount from the dialog is not sent here.
        ApiClient
                .getInstance()
                .getCartService()
                .updateProductSpec(productCartId, newSkudata.getId(), newSkudata.getProductId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModifySpecSubscriber2(this));
    }

    @Override
    public void onDismissed(String code) {

    }

    @Override
    public void onDestroy() {
        // The dialog is released before super.onDestroy runs.
        if(carGoodDialog != null) {
            carGoodDialog.release();
        }
        super.onDestroy();
        LogUtils.debug("lj", "----------------onDestroy-------------");
        // Only the hot-sale and cart loads are cancelled here; the other requests keep no
        // Subscription reference.
        if (this.cartSubscription != null && !this.cartSubscription.isUnsubscribed()) {
            this.cartSubscription.unsubscribe();
        }
        if (this.productSubscription != null && !this.productSubscription.isUnsubscribed()) {
            this.productSubscription.unsubscribe();
        }
    }
}
