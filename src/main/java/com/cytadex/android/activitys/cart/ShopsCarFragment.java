/*
 * Runs the shopping-cart screen: it loads the cart from the cart service, shows sellers that can
 * be bought from in an expandable list with checkboxes, and shows items of other sellers in a
 * plain list. It also shows a paged grid of hot-sale goods that can be added to the cart.
 * Selection lives on the seller and item beans themselves, and every check, count or spec change
 * ends in updateTotalPrice, which rebuilds the total, the selected count and the list of sellers
 * sent to checkout. requestCartData fills the shared collections in onNext and only then builds
 * the adapters in onCompleted, so the item handlers depend on expandableAdapter from the latest
 * load. Checkout first asks the service to check purchase limits, and it opens a limit dialog when
 * any limit is reported.
 */
package com.cytadex.android.activitys.cart;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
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
import com.cytadex.android.UDuiApp;
import com.cytadex.android.activitys.CityAwareActivity;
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
import com.cytadex.api.response.Pageable;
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

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the listener for the cart adapters, the hot-goods adapter and the spec dialogs. Those
 * callbacks change the beans in place and then redraw through notifyDataSetChanged and
 * updateTotalPrice.
 */
public class ShopsCarFragment extends CityAwareActivity implements ShopCartAdapter.OnCheckChangeListener, ShopCartAdapter.OnProductActionListener, MallGoodListviewAdapter.OnAddCartListener, CarGoodDialog.OnConfirmListener, MallGoodsNormsDialog.SelectionListener {
    @BindView(R.id.scroll_content)
    UDuiScrollView scrollView;
    @BindView(R.id.ll_cart)
    LinearLayout ll_cart;
    @BindView(R.id.out_linear)
    LinearLayout out_linear;
    @BindView(R.id.hotgoodLL)
    LinearLayout hotgoodLL;
    @BindView(R.id.layout_cart_empty)
    LinearLayout layout_cart_empty;
    @BindView(R.id.linear_totalPrice)
    LinearLayout linear_totalPrice;
    @BindView(R.id.linear_bottom)
    LinearLayout linear_bottom;
    @BindView(R.id.linear_bottom_txt)
    LinearLayout linear_bottom_txt;

    @BindView(R.id.exListView)
    ExpandableListView exListView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.goodHotlist_gridview)
    XGridView goodHotlistGridview;
    @BindView(R.id.tv_total_price)
    PriceView tv_total_price;
    @BindView(R.id.apprefreshlayout)
    AppRefreshLayout appRefreshLayout;
    @BindView(R.id.tv_go_to_pay)
    TextView tv_go_to_pay;
    @BindView(R.id.all_chekbox)
    CheckBox allChekbox;
    @BindView(R.id.chioce_product)
    TextView chioce_product;
    @BindView(R.id.noContain)
    TextView noContain;
    @BindView(R.id.goTop)
    ImageView gotoTop;

    MallGoodGridviewAdapter hotGoodAdapter;

    @BindView(R.id.rl_delete_failure)
    RelativeLayout rlDelelteFailure;
    @BindView(R.id.title_car)
    RelativeLayout title_car;
    @BindView(R.id.txt_edit)
    TextView txt_edit;
    @BindView(R.id.txt_delete)
    TextView txt_delete;
    @BindView(R.id.relative_edit_account)
    RelativeLayout relative_edit_account;
    @BindView(R.id.delete_text)
    TextView delete_text;

    protected ShopCartAdapter expandableAdapter;
    protected ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> cartItems;
    protected ShopCartNoUseAdapter listAdapter;
    protected List<ShopCarBean.CarBean.CartBySellerListBean> sellerCartList = new ArrayList<>();
    protected ArrayMap<Integer, ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean>> productsBySeller = new ArrayMap<>();

    //底部总金额
    BigDecimal totalAmount = new BigDecimal(0.00);
    /**
     * Number of chosen item rows, not units. updateTotalPrice recounts it, and the pay button
     * reads it at click time to decide whether checkout may start.
     */
    int selectedCount = 0;
    /**
     * Kept so onDestroy can cancel the hot-goods request. Each new load-more call overwrites it.
     */
    Subscription productSubscription;
    /**
     * Kept so onDestroy can cancel the latest cart request. Only the most recent call of
     * requestCartData is tracked.
     */
    Subscription cartSubscription;

    CarGoodDialog carGoodDialog;

    MallGoodsNormsDialog normsDialog;

    /**
     * Switched by editClick. In edit mode the price block is hidden and the delete bar is shown in
     * its place.
     */
    boolean editMode; //标识是否是编辑模式

    /**
     * False until the first cart load with sellers. That load preselects every in-stock item, and
     * later loads clear those selections. Only onDestroy sets it back to false.
     */
    private boolean initialized = false;

    private int cartCount;

    /**
     * Gives R.layout.fragment_car to the base class as this screen's layout resource.
     */
    @Override
    protected int initTitleBar() {
        return R.layout.fragment_car;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Sets up the price widget with a bold primary-colour zero, creates the hot-goods adapter and
     * starts the first hot-goods page. Pull to refresh resets and reloads the cart, and load more
     * fetches another hot-goods page.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_total_price.setPriceTextBold(true);
        tv_total_price.setPriceColor(ContextCompat.getColor(getContext(), R.color.primary));
        tv_total_price.setPrice(new BigDecimal(0).setScale(2));

        hotGoodAdapter = new MallGoodGridviewAdapter(getActivity(), this);
        // The three lists are made non-focusable so they don't take focus from the enclosing
        // scroll view when their content changes.
        goodHotlistGridview.setFocusable(false);
        listView.setFocusable(false);
        exListView.setFocusable(false);
        loadHotGoods();

        appRefreshLayout
                .setRefreshLayoutListener(new AppRefreshLayout.RefreshLayoutListener() {

                    @Override
                    public void onLoadMore() {
                        loadHotGoods();
                    }

                    @Override
                    public void onRefresh() {
                        resetCartState();
                    }

                });
    }

    /**
     * Ends both the refresh and the load-more indicators, because a cart request can be started
     * from either gesture.
     */
    final void finishRefresh() {
        appRefreshLayout.finishRefresh();
        appRefreshLayout.finishLoadMore();
    }

    /**
     * Each time the screen becomes visible, the voucher sum and the total are zeroed before the
     * cart is reloaded. An analytics event with the current environment code is then recorded.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            voucherTotal = 0;
            totalAmount = new BigDecimal(0).setScale(2);
            resetCartState();
            StatisticsTracker.getInstance(getContext()).trackEvent("T001", StatisticsTracker.getInstance(getContext()).getEvnCode(), null,false);
        }
    }

    /**
     * Brings the screen back to a fresh, non-editing state and reloads the cart. The UI reset runs
     * only when adapters and sellers already exist. Callers are onResume, becoming visible, pull
     * to refresh, and the return from the goods list (request code 1).
     */
    final void resetCartState() {
        selectedCount = 0;
        // The pay button label shows the selected count in parentheses, so it reads (0) until
        // updateTotalPrice runs after the reload.
        tv_go_to_pay.setText("结算(" + selectedCount + ")");
        if (expandableAdapter != null && sellerCartList.size() > 0) {
            expandableAdapter.notifyDataSetChanged();
            tv_total_price.setPrice(new BigDecimal(0).setScale(2));
            tv_total_price.setPriceUDui(null);
            txt_edit.setText("编辑");
            linear_totalPrice.setVisibility(View.VISIBLE);
            if (noContain != null) {
                noContain.setVisibility(View.VISIBLE);
            }
            editMode = false;
            expandableAdapter.setEditing(false);
            expandableAdapter.notifyDataSetChanged();
            linear_bottom_txt.setVisibility(View.VISIBLE);
            relative_edit_account.setVisibility(View.GONE);
        }
        // The listAdapter check comes first on purpose. listAdapter is only created after onNext
        // has assigned sellerProducts, so sellerProducts is never read while it is still null.
        if (listAdapter != null && sellerProducts.size() > 0) {
            listAdapter.notifyDataSetChanged();
        }
        requestCartData();
        // The select-all box is cleared even though the first load preselects items. The box is
        // only set again by group or child check callbacks through isAllChoosed.
        if (allChekbox != null) {
            allChekbox.setChecked(false);
        }
    }

    /**
     * Fetches the cart on an IO thread and handles the result on the main thread. onNext rebuilds
     * sellerCartList, productsBySeller and sellerProducts from the response, and onCompleted
     * rebinds the lists and recomputes the totals. Without a network it only shows a toast and
     * leaves the current data in place.
     */
    final void requestCartData() {
        editMode = false;
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        } else {
            cartSubscription = ApiClient.getInstance().getCartService().getCart().
                    subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ShopCarBean>() {
                        @Override
                        public void onCompleted() {
                            // onCompleted runs after onNext, so at this point the collections
                            // already hold the new response. A non-empty sellerCartList selects
                            // the filled layout, and an empty one selects the empty-cart layout.
                            finishRefresh();
                            if (sellerCartList != null && sellerCartList.size() > 0) {
                                ll_cart.setVisibility(View.VISIBLE);
                                txt_edit.setVisibility(View.VISIBLE);
                                out_linear.setVisibility(View.VISIBLE);
                                rlDelelteFailure.setVisibility(View.VISIBLE);
                                layout_cart_empty.setVisibility(View.GONE);
                                // A new adapter is built on every load over the same list objects
                                // that onNext refilled. The listeners must be attached again each
                                // time.
                                expandableAdapter = new ShopCartAdapter(getActivity(), sellerCartList, productsBySeller);
                                expandableAdapter.setOnCheckChangeListener(ShopsCarFragment.this);
                                expandableAdapter.setOnProductActionListener(ShopsCarFragment.this);
                                exListView.setAdapter(expandableAdapter);
                                // Every seller group starts expanded. The group indicators are
                                // removed below, so there is no control to collapse a group.
                                for (int i = 0; i < expandableAdapter.getGroupCount(); i++) {
                                    exListView.expandGroup(i);
                                }
                                // Captured for the scroll listener, so the listener works with the
                                // group count of this load even if groups are removed later.
                                final int groupCount = expandableAdapter.getGroupCount();
                                exListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                                        // The listener does nothing below API 14.
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                                            return;
                                        // Only while the user drags the list does it find the
                                        // group at flat position 0 and expand it again. This keeps
                                        // that group open while scrolling.
                                        if (groupCount > 0 && view instanceof ExpandableListView
                                                && scrollState == SCROLL_STATE_TOUCH_SCROLL) { // 手动滚动时
                                            //  伪装相应组一直保持展开状态
                                            ExpandableListView expandableListView = (ExpandableListView) view;
                                            int indexInExpandable = expandableListView
                                                    .getExpandableListPosition(0);

                                            int groupPos = ExpandableListView.getPackedPositionGroup(indexInExpandable);
                                            expandableListView.expandGroup(groupPos);
                                        }

                                    }

                                    @Override
                                    public void onScroll(AbsListView view, int firstVisibleItem,
                                                         int visibleItemCount, int totalItemCount) {
                                    }

                                });
                                exListView.setGroupIndicator(null);
                                exListView.setChildIndicator(null);
                                // Items of sellers that are not available get their own adapter.
                                // They never enter sellerCartList, so they are not counted,
                                // selected or sent to checkout.
                                listAdapter = new ShopCartNoUseAdapter(getActivity(), sellerProducts);
                                listAdapter.setOnProductActionListener(ShopsCarFragment.this);
                                listView.setAdapter(listAdapter);
                                // Shows the total of the items preselected or kept chosen in
                                // onNext as soon as the lists are bound.
                                updateTotalPrice();
                            } else {
                                // Empty cart: editing is cancelled and the price row restored, so
                                // the next non-empty load starts in normal mode. The cart area and
                                // edit button are hidden, and the empty-cart layout is shown.
                                editMode = false;
                                txt_edit.setText("编辑");
                                linear_totalPrice.setVisibility(View.VISIBLE);
                                if (noContain != null) {
                                    noContain.setVisibility(View.VISIBLE);
                                }
                                linear_bottom_txt.setVisibility(View.VISIBLE);
                                relative_edit_account.setVisibility(View.GONE);
                                rlDelelteFailure.setVisibility(View.GONE);
                                ll_cart.setVisibility(View.GONE);
                                txt_edit.setVisibility(View.GONE);
                                out_linear.setVisibility(View.VISIBLE);
                                layout_cart_empty.setVisibility(View.VISIBLE);

                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            finishRefresh();
                            // Errors are only logged. The lists and totals from the previous load
                            // stay on screen.
                            LogUtils.error("lj", "ErrorCode:" + e.getMessage());
                        }

                        @Override
                        public void onNext(ShopCarBean shopCarlist) {
                            // When the response has no sellers, both shared collections are
                            // cleared so that onCompleted shows the empty layout. sellerProducts
                            // and the id lists keep their old values in that case.
                            if (shopCarlist.getCarList().getSellerList() != null && shopCarlist.getCarList().getSellerList().size() > 0) {
                                // The copy is taken before the type-10 seller is removed below, so
                                // originalSellers still contains it. removeInvalidItems starts
                                // from this copy.
                                originalSellers = new ArrayList<>(shopCarlist.getCarList().getSellerList());
                                sellerCartList.clear();
                                productsBySeller.clear();
                                sellerProducts = new ArrayList<>();
                                selectedCartIds = new ArrayList<>();
                                cartIds = new ArrayList<>();
                                // The delete counter text is reset to (0) whenever a new cart
                                // arrives.
                                delete_text.setText("（" + 0 + "）");
                                // Removes only the first seller whose type is 10. The break right
                                // after the removal ends the for-each loop before its iterator
                                // would step over the changed list.
                                for (ShopCarBean.CarBean.CartBySellerListBean cartBySellerListBean : shopCarlist.getCarList().getSellerList()) {
                                    if (cartBySellerListBean.getType() == 10) {
                                        shopCarlist.getCarList().getSellerList().remove(cartBySellerListBean);
                                        break;
                                    }
                                }
                                for (ShopCarBean.CarBean.CartBySellerListBean bean : shopCarlist.getCarList().getSellerList()) {
                                    // Only sellers flagged as available go into the selectable
                                    // list. Others add their items, if any, to sellerProducts.
                                    if (bean.isAvilable() == true) {
                                        // First load: the seller and each item with inventory
                                        // above zero are marked chosen, and items with null or
                                        // zero inventory keep the server's flag. Example: items
                                        // with inventory 3, 0 and null → only the first is chosen.
                                        if (!initialized) {
                                            bean.setChoosed(true);
                                            if (bean.getShoppingCartDtoList() != null && bean.getShoppingCartDtoList().size() > 0) {
                                                for (int i = 0; i < bean.getShoppingCartDtoList().size(); i++) {
                                                    //只选中有库存的商品
                                                    ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean shopCar = bean.getShoppingCartDtoList().get(i);
                                                    if (shopCar.getInventory() != null && shopCar.getInventory() > 0) {
                                                        shopCar.setChoosed(true);
                                                    }

                                                }
                                            }
                                        } else {
                                            // Later loads clear the choice on in-stock items, and
                                            // the user selects again. The seller's own flag is
                                            // left as the server sent it.
                                            if (bean.getShoppingCartDtoList() != null && bean.getShoppingCartDtoList().size() > 0) {
                                                for (int i = 0; i < bean.getShoppingCartDtoList().size(); i++) {
                                                    ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean shopCar = bean.getShoppingCartDtoList().get(i);
                                                    if (shopCar.getInventory() != null && shopCar.getInventory() > 0) {
                                                        shopCar.setChoosed(false);
                                                    }

                                                }
                                            }

                                        }

                                        // The map value is the seller bean's own item list, not a
                                        // copy. Removing or changing an item through
                                        // productsBySeller also changes what submitCartCheck and
                                        // the checkout intent read from the seller beans.
                                        sellerCartList.add(bean);
                                        productsBySeller.put(bean.getSellerId(), bean.getShoppingCartDtoList());
                                    } else if (bean.getShoppingCartDtoList() != null) {
                                        sellerProducts.addAll(bean.getShoppingCartDtoList());
                                    }


                                }
                                // Set only after a non-empty response, so an empty first cart
                                // still gets the preselection on the next load that has sellers.
                                initialized = true;

                            } else {
                                sellerCartList.clear();
                                productsBySeller.clear();
                            }


                        }
                    });
        }


    }

    /**
     * Releases the spec dialog, clears the cart state and sets initialized back to false, so a new
     * instance preselects again. Both tracked requests are cancelled.
     */
    @Override
    public void onDestroy() {
        if(carGoodDialog != null){
            carGoodDialog.release();
        }
        super.onDestroy();
        initialized = false;
        sellerCartList.clear();
        selectedCount = 0;
        productsBySeller.clear();
        LogUtils.debug("lj", "----------------onDestroy-------------");
        if (productSubscription != null && !productSubscription.isUnsubscribed()) {
            productSubscription.unsubscribe();
        }
        if (cartSubscription != null && !cartSubscription.isUnsubscribed()) {
            cartSubscription.unsubscribe();
        }
    }


    /**
     * Recomputes the totals from the chosen flags. Each chosen item adds (sellerPrice + vouchers)
     * × count to totalAmount and vouchers × count to voucherTotal, and each seller with at least
     * one chosen item is added once to sellerList. Example: price 10.00, vouchers 2, count 3 →
     * totalAmount 36, voucherTotal 6, and the display shows 30.00 plus a voucher amount of 6.
     */
    final void updateTotalPrice() {
        selectedCount = 0;
        totalAmount = new BigDecimal(0);
        voucherTotal = 0;

        List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> children;
        BigDecimal count;

        // sellerList is rebuilt as a new ArrayList each time. The checkout intent later casts it
        // to ArrayList, and it holds only sellers that have at least one chosen item.
        sellerList = new ArrayList<>();

        for (int i = 0, len = sellerCartList.size(); i < len; i++) {
            ShopCarBean.CarBean.CartBySellerListBean shopOrder = sellerCartList.get(i);
            children = productsBySeller.get(shopOrder.getSellerId());
            // Sellers with a missing or empty item list add nothing and are not put into
            // sellerList.
            if (children == null || children.size() <= 0) {
                continue;
            }
            for (int j = 0, count2 = children.size(); j < count2; j++) {
                ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean product = children.get(j);
                if (product.isChoosed()) {
                    selectedCount++;
                    // The contains check keeps a seller from being added once per chosen item. For
                    // example, a seller with three chosen items appears once.
                    if (!sellerList.contains(shopOrder)) {
                        sellerList.add(shopOrder);
                    }
                    // The count goes through a String into BigDecimal, so the multiplication is
                    // done exactly in decimal.
                    count = new BigDecimal("" + product.getProductCount());
                    totalAmount = totalAmount.add(product.getSellerPrice().add(new BigDecimal(product.getVouchers() + "")).multiply(count));
                    voucherTotal += product.getVouchers() * product.getProductCount();
                }
            }
        }

        // With vouchers, the shown price is totalAmount minus the voucher sum, and the voucher
        // amount is shown beside it. Without vouchers, the voucher label is cleared by passing
        // null.
        if (voucherTotal > 0) {
            tv_total_price.setPrice(totalAmount.subtract(new BigDecimal(voucherTotal + "")).setScale(2));
            tv_total_price.setPriceUDui(voucherTotal + "");
        } else {
            tv_total_price.setPrice(totalAmount.setScale(2));
            tv_total_price.setPriceUDui(null);
        }

        tv_go_to_pay.setText("结算(" + selectedCount + ")");
        // The listener is replaced on every recomputation. Because it reads the selectedCount
        // field when clicked, a tap with nothing chosen does nothing.
        tv_go_to_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCount != 0) {
                    submitCartCheck(sellerCartList);
                }
            }
        });
        if (selectedCount == 0) {
        }
    }

    /**
     * Builds Product entries for the chosen items, then joins the chosen cart ids and asks the
     * cart service to check purchase limits. When both limit lists come back empty, checkout opens
     * directly with sellerList. Otherwise CheckBuyLimitDialog lets the user adjust counts and may
     * continue to checkout through onWriteBack.
     */
    private void submitCartCheck(List<ShopCarBean.CarBean.CartBySellerListBean> list) {
        List<Product> productList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getShoppingCartDtoList() != null && list.get(i).getShoppingCartDtoList().size() > 0) {
                for (int j = 0; j < list.get(i).getShoppingCartDtoList().size(); j++) {
                    Product product = new Product();
                    ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean shoppingCartDtoListBean = list.get(i).getShoppingCartDtoList().get(j);
                    if (!shoppingCartDtoListBean.isChoosed()) {
                        continue;
                    }
                    product.name = shoppingCartDtoListBean.getProductName();
                    product.thumImage = shoppingCartDtoListBean.getProductImg();
                    // The unit price here adds the vouchers back onto the seller price, the same
                    // per-unit figure that updateTotalPrice multiplies by the count.
                    product.price = shoppingCartDtoListBean.getSellerPrice().add(new BigDecimal(shoppingCartDtoListBean.getVouchers().intValue()));
                    product.number = shoppingCartDtoListBean.getProductCount();
                    product.goodsId = (long) shoppingCartDtoListBean.getId().intValue();
                    product.vouchers = shoppingCartDtoListBean.getVouchers();
                    productList.add(product);
                }
            }
        }

        String cartIdString = null;
        StringBuilder stringBuilder = new StringBuilder();
        // Each chosen id is followed by a comma, so cart ids 3 and 7 give "3,7,". The pay button
        // runs this only when selectedCount is non-zero, so at least one id is appended.
        for (int i = 0; i < list.size(); i++) {
            ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> dtoList = list.get(i).getShoppingCartDtoList();
            if (dtoList != null && dtoList.size() > 0) {
                for (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean : dtoList) {
                    if (bean.isChoosed()) {
                        cartIdString = stringBuilder.append(bean.getId()).append(",").toString();
                    }
                }
            }
        }
        ApiClient.getInstance().getCartService().checkBuyLimit(cartIdString).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShoppingCartCheckDto>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed limit check shows the error message as a toast, and checkout
                        // does not start.
                        ToastUtils.showReplacing(getActivity(), String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(ShoppingCartCheckDto response) {
                        boolean flag;
                        // Checkout is allowed only when both the multi-item and the single-item
                        // limit lists are null or empty.
                        flag = (response.multiLimitList == null || response.multiLimitList.size() <= 0) && (response.singleLimitList == null || response.singleLimitList.size() <= 0);
                        if (flag) {
                            Intent intent = new Intent(getActivity(), ShopOrderCheckoutActivity.class)
                                    .putParcelableArrayListExtra("order", (ArrayList<? extends Parcelable>) sellerList);
                            // The USE_UDUI extra is added only when updateTotalPrice found a
                            // positive voucher sum.
                            if (voucherTotal > 0) {
                                intent.putExtra("USE_UDUI", true);
                            }
                            startActivity(intent);
                        } else {
                            // The dialog gets the server response, the full available-seller list
                            // and the DTO from buildCheckDto. It reports edited counts back
                            // through onWriteBack.
                            new CheckBuyLimitDialog(getActivity(), response, sellerCartList, buildCheckDto()) {
                                @Override
                                public void onWriteBack(List<ModifyCartGoodNumBatchItem> cartNumbers, boolean goPayNow) {
                                    // When the user chooses to pay now, items set to count 0 are
                                    // taken out of the chosen sellers in place before sellerList
                                    // is sent to checkout. When goPayNow is false, nothing
                                    // happens.
                                    if (goPayNow) {
                                        //从编辑结果删除购物车项
                                        originalSellers = removeInvalidItems(cartNumbers);
                                        Intent intent = new Intent(getActivity(), ShopOrderCheckoutActivity.class)
                                                .putParcelableArrayListExtra("order", (ArrayList<? extends Parcelable>) sellerList);
                                        if (voucherTotal > 0) {
                                            intent.putExtra("USE_UDUI", true);
                                        }
                                        startActivity(intent);
                                    }
                                }

                            }.show();
                        }
                    }
                });

    }

    /**
     * Starts from a copy of originalSellers. For each seller in sellerList it collects the items
     * whose cart id appears in cartNumbers with productCount 0. If every item of a seller matches,
     * the seller is dropped from the copy; otherwise the matched items are removed from the
     * seller's own list. Example: seller with cart items 5 and 6, cartNumbers {5→0} → item 5
     * leaves the seller's list and the seller stays.
     */
    final List<ShopCarBean.CarBean.CartBySellerListBean> removeInvalidItems(List<ModifyCartGoodNumBatchItem> cartNumbers) {
        List<ShopCarBean.CarBean.CartBySellerListBean> shops = new ArrayList<>(originalSellers);
        for (int i = 0; i < sellerList.size(); i++) {
            List<Object> productIds = new ArrayList<>();
            List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> products = new ArrayList<>();
            ShopCarBean.CarBean.CartBySellerListBean shop = sellerList.get(i);
            // newShop is the same object as shop, so the removals below change the seller bean
            // that sellerList and sellerCartList also hold.
            ShopCarBean.CarBean.CartBySellerListBean newShop = sellerList.get(i);
            if (shop.getShoppingCartDtoList() != null && shop.getShoppingCartDtoList().size() > 0) {
                for (int j = 0; j < shop.getShoppingCartDtoList().size(); j++) {
                    ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean item = shop.getShoppingCartDtoList().get(j);

                    if (cartNumbers != null && cartNumbers.size() > 0) {
                        for (int k = 0; k < cartNumbers.size(); k++) {
                            // Cart ids are compared as long values, so Integer and Long ids with
                            // the same number match.
                            if (item.getId().longValue() == cartNumbers.get(k).cartId.longValue() && cartNumbers.get(k).productCount == 0) {
                                productIds.add(item.getProductId());
                                products.add(item);
                            }
                        }
                    }
                }
            }
            if (productIds.size() > 0) {
            }
            if (shop.getShoppingCartDtoList().size() == productIds.size()) {
                // Removal uses the seller bean's equals. The copy holds the same bean objects as
                // the server list, so a seller found in sellerList is found here.
                shops.remove(shop);
            } else {
                for (int t = 0; t < products.size(); t++) {
                    ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean cartBean = products.get(t);
                    for (int m = 0; m < shop.getShoppingCartDtoList().size(); m++) {
                        ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean product = shop.getShoppingCartDtoList().get(m);
                        if (cartBean.getId().equals(product.getId())) {
                            newShop.getShoppingCartDtoList().remove(cartBean);
                        }
                    }
                }
            }
        }
        return shops;
    }

    /**
     * Sends a batch of count changes to the cart service when a network is available. A loading
     * dialog is dismissed on completion or on error, and the response itself is not used.
     */
    final void modifyCartNumbers(List<ModifyCartGoodNumBatchItem> cartNumbers) {
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(getActivity(), "无网络连接");

        } else {
            final LoadingDialog dialog = new LoadingDialog(getActivity());
            ApiClient.getInstance().getCartService().updateCountBatch(cartNumbers).
                    subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onCompleted() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onNext(Object response) {
                        }
                    });
        }
    }

    /**
     * Builds a ShoppingCartCheckDto from constant values only, independent of the cart and of the
     * server response. It holds three single-limit entries and two activities of three entries
     * each. Activity i has id 1000 + i, product count i + 7 and inventory i + 4, so the activities
     * are 1000 (7, 4) and 1001 (8, 5).
     */
    private ShoppingCartCheckDto buildCheckDto() {
        ShoppingCartCheckDto dto = new ShoppingCartCheckDto();
        List<ShoppingCartCheckDto.ShoppingCartActivityCheckDto> activities = new ArrayList<>();

        List<ShoppingCartStock> singleLimitList = new ArrayList<>();
        for (int j = 0; j < 3; j++) {
            ShoppingCartStock singleLimit = new ShoppingCartStock();
            singleLimit.setId(new Long(1000 + j));
            singleLimit.setProductId(900002);
            singleLimit.setProductCount(4);
            singleLimit.setInventory(2);
            singleLimit.setActivityId(null);
            singleLimit.setOrigPrice(new BigDecimal(1).setScale(2));
            singleLimit.setSellerPrice(new BigDecimal(1).setScale(2));
            singleLimit.setProductImg("http://img.shop.example/Imgs/Pro/20157/0_42212.5635620602_s.jpg");
            singleLimit.setProductName("SUUNTO 拓野3SPORT蓝色HR 全能专业运动GPS腕表(SS020679000)");
            singleLimit.setProductSpecName("6g/64g 全网通 金/玫瑰金");
            singleLimitList.add(singleLimit);
        }

        for (int i = 0; i < 2; i++) {
            ShoppingCartCheckDto.ShoppingCartActivityCheckDto activity = new ShoppingCartCheckDto.ShoppingCartActivityCheckDto();
            activity.activityId = 1000 + i;
            activity.activityName = "活动" + i;
            activity.activityProductCount = i + 7;
            activity.inventory = i + 4;
            List<ShoppingCartStock> items = new ArrayList<>();
            for (int j = 0; j < 3; j++) {
                ShoppingCartStock item = new ShoppingCartStock();
                item.setId(new Long(1000 + i));
                item.setProductId(900002);
                item.setProductCount(4);
                item.setInventory(2);
                item.setActivityId(activity.activityId);
                item.setOrigPrice(new BigDecimal(4 + i).setScale(2));
                item.setSellerPrice(new BigDecimal(3 + i).setScale(2));
                item.setProductImg("http://img.shop.example/Imgs/Pro/20157/0_42212.5635620602_s.jpg");
                item.setProductName("SUUNTO 拓野3SPORT蓝色HR 全能专业运动GPS腕表(SS020679000)");
                item.setProductSpecName("6g/64g 全网通 金/玫瑰金");
                items.add(item);
            }
            activity.shoppingCartStockDtoLists = items;

            activities.add(activity);
        }

        dto.multiLimitList = activities;
        dto.singleLimitList = singleLimitList;

        return dto;
    }

    /**
     * Copies the select-all state onto every seller and counts the item rows. When no seller has
     * any item, it calls showEmptyState. The item flags are not changed here.
     */
    private void selectAllItems() {
        ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> children;
        int count = 0;
        for (int i = 0, len = sellerCartList.size(); i < len; i++) {
            sellerCartList.get(i).setChoosed(allChekbox.isChecked());
            ShopCarBean.CarBean.CartBySellerListBean shopOrder = sellerCartList.get(i);
            children = productsBySeller.get(shopOrder.getSellerId());
            if (children == null) {
                continue;
            }
            for (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean product : children) {
                count++;
            }
        }

        if (count == 0) {
            showEmptyState();
        }
    }

    /**
     * Keeps the cart area visible but hides the go-to-top button and the edit button.
     */
    private void showEmptyState() {
        ll_cart.setVisibility(View.VISIBLE);
        gotoTop.setVisibility(View.GONE);
        txt_edit.setVisibility(View.GONE);
    }

    /**
     * True when every available seller is flagged chosen, which includes an empty seller list.
     * Only the seller flags are read, not the items.
     */
    private boolean isAllChoosed() {
        for (ShopCarBean.CarBean.CartBySellerListBean shop : sellerCartList) {
            if (!shop.isChoosed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the select-all checkbox state onto every seller and every one of its items, then
     * redraws and recomputes the totals. Each seller in sellerCartList needs a non-null entry in
     * productsBySeller here.
     */
    private void toggleSelectAll() {
        List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> children;
        for (int i = 0, len = sellerCartList.size(); i < len; i++) {
            sellerCartList.get(i).setChoosed(allChekbox.isChecked());
            ShopCarBean.CarBean.CartBySellerListBean shopOrder = sellerCartList.get(i);
            children = productsBySeller.get(shopOrder.getSellerId());
            for (int j = 0, count = children.size(); j < count; j++) {
                children.get(j).setChoosed(allChekbox.isChecked());
            }
        }
        if (expandableAdapter != null) {
            expandableAdapter.notifyDataSetChanged();
        }
        updateTotalPrice();
    }

    /**
     * Sum of vouchers × count over the chosen items, recomputed by updateTotalPrice. Checkout
     * reads it to decide the USE_UDUI extra, and the shown price subtracts it.
     */
    int voucherTotal;

    @OnClick(R.id.all_chekbox)
    public void allCheckClick() {
        toggleSelectAll();
    }

    /**
     * Toggles between normal and edit mode, but only while there are available sellers with item
     * lists. Entering edit mode hides the price block and shows the delete bar. Leaving it
     * restores the price block and recomputes the totals. With an empty cart it only resets the
     * label.
     */
    @OnClick(R.id.txt_edit)
    public void editClick() {
        if (sellerCartList.size() != 0 && productsBySeller.size() != 0) {
            if (!editMode) {
                txt_edit.setText("完成");
                linear_totalPrice.setVisibility(View.GONE);
                noContain.setVisibility(View.GONE);
                editMode = true;
                expandableAdapter.setEditing(true);
                expandableAdapter.notifyDataSetChanged();
                linear_bottom_txt.setVisibility(View.INVISIBLE);
                relative_edit_account.setVisibility(View.VISIBLE);
                // The delete bar collects the cart ids of the chosen items at click time. With
                // none chosen it shows a toast. Otherwise it asks for confirmation and then
                // deletes through deleteCartItems.
                relative_edit_account.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedCartIds = new ArrayList<>();
                        for (ShopCarBean.CarBean.CartBySellerListBean seller : sellerCartList) {
                            List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> items = productsBySeller.get(seller.getSellerId());
                            if (items != null) {
                                for (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean item : items) {
                                    if (item.isChoosed()) {
                                        selectedCartIds.add(item.getId().intValue());
                                    }
                                }
                            }
                        }
                        if (selectedCartIds == null || selectedCartIds.size() == 0) {
                            ToastUtils.showReplacing(getActivity(), "请选择要删除的商品");
                        } else {
                            StringBuilder str = new StringBuilder();
                            str.append("确定要删除商品").append("吗？");
                            new AlertDialog.Builder(getActivity()).setMessage(str.toString())
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            deleteCartItems(selectedCartIds);
                                            expandableAdapter.notifyDataSetChanged();
                                        }
                                    })
                                    .setNegativeButton("取消", null).show();
                        }

                    }
                });
            } else {
                txt_edit.setText("编辑");
                linear_totalPrice.setVisibility(View.VISIBLE);
                if (noContain != null) {
                    noContain.setVisibility(View.VISIBLE);
                }
                editMode = false;
                expandableAdapter.setEditing(false);
                expandableAdapter.notifyDataSetChanged();
                linear_bottom_txt.setVisibility(View.VISIBLE);
                relative_edit_account.setVisibility(View.GONE);
                updateTotalPrice();
            }
        } else {
            txt_edit.setText("编辑");
        }

    }

    /**
     * A seller checkbox copies its state onto all of that seller's items. The select-all box is
     * then synced from the seller flags, and the totals are recomputed.
     */
    @Override
    public void onGroupChecked(int groupPosition, boolean isChecked) {
        ShopCarBean.CarBean.CartBySellerListBean g = sellerCartList.get(groupPosition);
        List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> children;
        children = productsBySeller.get(g.getSellerId());
        for (int i = 0, len = children.size(); i < len; i++) {
            children.get(i).setChoosed(isChecked);
        }
        if (isAllChoosed()) {
            allChekbox.setChecked(true);
        } else {
            allChekbox.setChecked(false);
        }
        expandableAdapter.notifyDataSetChanged();
        updateTotalPrice();
    }

    /**
     * The seller's flag becomes isChecked only when all of its items now share that state, and
     * false otherwise. A seller is therefore marked chosen only when all of its items are chosen.
     * Example: items checked [true, true, false] after unchecking one → seller false.
     */
    @Override
    public void onChildChecked(int groupPosition, int childPosition, boolean isChecked) {
        ShopCarBean.CarBean.CartBySellerListBean g = sellerCartList.get(groupPosition);
        List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> children;
        children = productsBySeller.get(g.getSellerId());
        boolean groupChecked = true;
        for (int i = 0, len = children.size(); i < len; i++) {
            if (children.get(i).isChoosed() != isChecked) {
                groupChecked = false;
                break;
            }
        }
        if (groupChecked) {
            g.setChoosed(isChecked);
        } else {
            g.setChoosed(false);
        }
        if (isAllChoosed()) {
            allChekbox.setChecked(true);
        } else {
            allChekbox.setChecked(false);
        }
        expandableAdapter.notifyDataSetChanged();
        updateTotalPrice();
    }

    /**
     * Opens the number dialog for an item, starting at its current count. The maximum is 200, or
     * the inventory when that is lower. Confirming sends the new count through updateCartNumber,
     * and the view is cast to TextView there.
     */
    @Override
    public void onProductChecked(int groupPosition, int childPosition, final View view, boolean isChecked) {
        final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean product = (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean) expandableAdapter
                .getChild(groupPosition, childPosition);
        // currentNumber and maxCount are shared scratch fields, and every count handler overwrites
        // them before use.
        currentNumber = product.getProductCount();
        maxCount = 200;
        if (product.getInventory() != null && product.getInventory().intValue() < maxCount) {
            maxCount = product.getInventory().intValue();
        }
        LogUtils.error("ShopFragment", "doIncrease()---inventory--->" + maxCount);
        final ShopCarNumDialog2 dialog = new ShopCarNumDialog2(getActivity());
        final ShopCarNumberView selectNum = (ShopCarNumberView) dialog
                .getDialog().findViewById(R.id.shopcar_num);
        selectNum.setNumber(currentNumber);
        selectNum.setMaxValue(maxCount);

        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateCartNumber(dialog, (TextView) view, selectNum, product);
            }
        });
        dialog.show();
    }

    /**
     * Removes the item at childPosition from the seller's list, which is also the seller bean's
     * own list. When the list becomes empty, the seller group is removed from sellerCartList. Its
     * map entry stays, holding an empty list.
     */
    @Override
    public void onItemSelected(int groupPosition, int childPosition) {
        List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> children;
        int groupId = sellerCartList.get(groupPosition).getSellerId();
        children = productsBySeller.get(groupId);
        children.remove(childPosition);
        ShopCarBean.CarBean.CartBySellerListBean g = sellerCartList.get(groupPosition);
        if (productsBySeller.get(g.getSellerId()).size() == 0) {
            sellerCartList.remove(groupPosition);
        }
        expandableAdapter.notifyDataSetChanged();
        updateTotalPrice();
    }

    /**
     * Same dialog flow as onProductChecked with a 200 cap clipped to inventory. The TextView is
     * passed in directly, so no cast is needed.
     */
    @Override
    public void onProductEdited(int groupPosition, int childPosition, final TextView view) {
        final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean product = (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean) expandableAdapter
                .getChild(groupPosition, childPosition);
        currentNumber = product.getProductCount();
        maxCount = 200;
        if (product.getInventory() != null && product.getInventory().intValue() < maxCount) {
            maxCount = product.getInventory().intValue();
        }
        LogUtils.error("ShopFragment", "onMiddleTextNumClicked()---inventory--->" + maxCount);
        final ShopCarNumDialog2 dialog = new ShopCarNumDialog2(getActivity());
        final ShopCarNumberView selectNum = (ShopCarNumberView) dialog.getDialog().findViewById(R.id.shopcar_num);
        selectNum.setNumber(currentNumber);
        selectNum.setMaxValue(maxCount);

        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateCartNumber(dialog, view, selectNum, product);
            }
        });
        dialog.show();
    }

    /**
     * Opens the spec dialog for the item with its inventory, cart id and spec id. A new dialog
     * replaces any previous one, and the choice returns through onConfirm.
     */
    @Override
    public void onAddChecked(int groupPosition, int childPosition, View view, boolean isChecked) {
        ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean product = (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean) expandableAdapter
                .getChild(groupPosition, childPosition);
        if (carGoodDialog != null) {
            carGoodDialog = null;
        }
        carGoodDialog = new CarGoodDialog(getContext(), product, this, product.getInventory(), product.getId().intValue(), product.getProductSpecId().intValue());
        carGoodDialog.show();

    }

    /**
     * Highest count allowed by the last count handler: 200 or 99, lowered to the item's inventory
     * when that is smaller, or the raw inventory in onReduceCount.
     */
    private int maxCount;

    /**
     * Count that the last count handler prepared for its item.
     */
    int currentNumber;

    /**
     * Same number-dialog flow as onProductChecked, but the cap here starts at 99 instead of 200
     * before being clipped to inventory.
     */
    @Override
    public void onReduceChecked(int groupPosition, int childPosition, final View view, boolean isChecked) {
        final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean product = (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean) expandableAdapter
                .getChild(groupPosition, childPosition);
        currentNumber = product.getProductCount();
        maxCount = 99;
        if (product.getInventory() != null && product.getInventory().intValue() < maxCount) {
            maxCount = product.getInventory().intValue();
        }

        final ShopCarNumDialog2 dialog2 = new ShopCarNumDialog2(getActivity());
        final ShopCarNumberView selectNum = (ShopCarNumberView) dialog2.getDialog().findViewById(R.id.shopcar_num);
        selectNum.setNumber(currentNumber);
        selectNum.setMaxValue(maxCount);

        dialog2.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        dialog2.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateCartNumber(dialog2, (TextView) view, selectNum, product);
            }
        });
        dialog2.show();
    }

    /**
     * Going below 1 is ignored: at count 1 nothing is sent. Inventory is read here only when it is
     * non-null.
     */
    @Override
    public void onReduceCount(int groupPosition, int childPosition, TextView view) {
        ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean product = (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean) expandableAdapter
                .getChild(groupPosition, childPosition);
        // Example: a count of 3 sends 2 through changeNumber.
        currentNumber = product.getProductCount() - 1;
        if (currentNumber > 0) {
            if (product.getInventory() != null) {
                maxCount = product.getInventory();
            }
            changeNumber(view, product, currentNumber);
        }
    }

    /**
     * Raises the count by one unless that would pass min(200, inventory), in which case only a
     * toast is shown. Example: inventory 5 and count 5 → 6 > 5, so nothing is sent. With a null
     * inventory the cap stays 200.
     */
    @Override
    public void onAddCount(int groupPosition, int childPosition, TextView view) {
        ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean product = (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean) expandableAdapter
                .getChild(groupPosition, childPosition);
        currentNumber = product.getProductCount() + 1;

        maxCount = 200;
        if (product.getInventory() != null && product.getInventory().intValue() < maxCount) {
            maxCount = product.getInventory().intValue();
        }
        if (currentNumber > maxCount) {
            ToastUtils.showReplacing(getActivity(), "已超过购买数量限制");
        } else {
            changeNumber(view, product, currentNumber);
        }
    }

    /**
     * Requests hot-sale goods. Each page is appended to the adapter, which is then set on the grid
     * again. It runs once when the view is created and again on every load-more, and either
     * outcome ends the load-more indicator.
     */
    private void loadHotGoods() {
        productSubscription = ApiClient.getInstance().getProductService().getHotSaleProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Pageable<ShopGood>>() {
                    @Override
                    public void onCompleted() {
                        appRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        appRefreshLayout.finishLoadMore();
                        LogUtils.debug("lj", "ErrorCode:" + e.getMessage());
                    }

                    @Override
                    public void onNext(Pageable<ShopGood> response) {
                        hotGoodAdapter.appendData(response.getData());
                        goodHotlistGridview.setAdapter(hotGoodAdapter);
                    }
                });

    }

    /**
     * Counts above 999 are clamped in the picker with a toast and not sent, and the dialog stays
     * open. Otherwise the count goes to the service. Only after success are the bean, the totals,
     * the label and the list updated and the dialog closed. On error nothing changes and the
     * dialog stays open.
     */
    private void updateCartNumber(final ShopCarNumDialog2 dialog2, final TextView view, final ShopCarNumberView selectNum, final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean product) {
        if (selectNum.getNumber() > 999) {
            ToastUtils.showReplacing(getActivity(), "亲，已经超出购买数量限制");
            selectNum.setNumber(999);
        } else {
            ApiClient.getInstance().getCartService().
                    updateCount(product.getId().intValue(), selectNum.getNumber()).
                    subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Object response) {
                            product.setProductCount(selectNum.getNumber());
                            dialog2.dismiss();
                            updateTotalPrice(); //修改数量后界面显示的总金额也变了
                            view.setText("" + selectNum.getNumber());
                            expandableAdapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    /**
     * Sends the new count to the service. Only after success are the bean's count, the totals and
     * the label updated. A failure shows the server message, and the loading dialog is dismissed
     * either way.
     */
    private void changeNumber(final TextView view, final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean product, final int currentNumber) {
        final LoadingDialog dialog = new LoadingDialog(getActivity());
        ApiClient.getInstance().getCartService().
                updateCount(product.getId().intValue(), currentNumber).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.error("lj", "ErrorCode:" + e.getMessage());
                        ToastUtils.showReplacing(getActivity(), String.valueOf(e.getMessage()));
                        dialog.dismiss();
                    }

                    @Override
                    public void onNext(Object response) {
                        product.setProductCount(currentNumber);
                        updateTotalPrice();
                        view.setText("" + currentNumber);
                        dialog.dismiss();
                    }
                });
    }


    /**
     * Cart ids chosen for deletion, gathered when the edit-mode delete bar is clicked.
     */
    List<Integer> selectedCartIds;
    List<Integer> cartIds;
    ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> deletedItems;
    /**
     * Items of sellers that are not available, shown by the plain list. It is assigned only by a
     * non-empty cart response.
     */
    List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> sellerProducts;
    /**
     * Shallow copy of the last server seller list taken before the type-10 removal.
     * removeInvalidItems starts from it.
     */
    List<ShopCarBean.CarBean.CartBySellerListBean> originalSellers;
    /**
     * Sellers with at least one chosen item, rebuilt by updateTotalPrice and sent to checkout as
     * the "order" extra.
     */
    List<ShopCarBean.CarBean.CartBySellerListBean> sellerList;

    /**
     * Sets the list's height to the sum of every group and child view measured with unspecified
     * specs, plus one divider between each pair of groups. Example: two 40px groups, group 0 with
     * two 100px children, group 1 with one, divider 2px → 40+200+40+100+2 = 382px. It returns
     * early when no adapter is set.
     */
    public static void setListViewHeightBasedOnChildren(ExpandableListView listView) {
        // 获取listview的adapter
        ExpandableListAdapter la = listView.getExpandableListAdapter();
        if (la == null) {
            return;
        }
        // 固定列表高度
        int totalHeight = 0;
        int size = la.getGroupCount();
        for (int i = 0; i < size; i++) {
            View listItem = la.getGroupView(i, true, null, listView);

            listItem.measure(0, 0);
            // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();
            System.out.println("height : group" + i + "次" + totalHeight);
            int childCount = la.getChildrenCount(i);
            for (int j = 0; j < childCount; j++) {
                View child = la.getChildView(i, j, false, null, listView);
                child.measure(0, 0);
                // 子项 child计算完毕后即可累加其高度
                totalHeight += child.getMeasuredHeight();
            }
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // listview 的高度为各item的高度叠加
        int divideHeight = listView.getDividerHeight();
        params.height = totalHeight + divideHeight * (la.getGroupCount() - 1);
        listView.setLayoutParams(params);
    }

    /**
     * Joins the ids with a trailing comma, as in "4,9,", and asks the service to delete them.
     * After success it calls editClick first, which leaves edit mode while editMode is still true,
     * and then reloads the cart. Failures show the server message.
     */
    final void deleteCartItems(List<Integer> cartId) {
        LogUtils.error("lj", "--cartId.size-->" + cartId.size());
        StringBuilder str = new StringBuilder();
        String cartIdString = null;
        for (Integer i : cartId) {
            cartIdString = str.append(i).append(",").toString();
        }

        LogUtils.error("lj", "--拼接字符串-->" + cartIdString);

        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        } else {
            ApiClient.getInstance().getCartService().deleteCarts(cartIdString).
                    subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showReplacing(getActivity(), String.valueOf(e.getMessage()));
                        }

                        @Override
                        public void onNext(Object response) {
                            editClick();
                            requestCartData();
                        }
                    });
        }
    }

    /**
     * Opens the goods list with request code 1. onActivityResult reloads the cart when it returns.
     */
    @OnClick(R.id.btnCatergoryEntry)
    public void clickProduct() {
        startActivityForResult(new Intent(getContext(), MallGoodListActivity.class), 1);
    }

    @OnClick(R.id.goTop)
    public void gotoTop() {
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        resetCartState();
    }

    /**
     * Any result for request code 1 reloads the cart, whatever the result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            resetCartState();
        }
    }

    /**
     * Dismisses the limit dialog held in loadingDialog if it is showing, and drops the reference.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    CheckBuyLimitDialog loadingDialog;

    /**
     * When the chosen sku id equals the passed cartItemId, the dialog is only closed and nothing
     * is sent. Otherwise the new spec is sent with the stock and product id, and the cart is
     * reloaded after success. A failure shows the message and leaves the dialog open.
     */
    @Override
    public void onConfirm(int selectedProductCount, Skusdata sku, int stock, int cartItemId) {
        if (sku.getId().intValue() == cartItemId) {
            if (carGoodDialog != null) {
                carGoodDialog.dismiss();
            }
        } else {
            ApiClient.getInstance().getCartService().
                    updateProductSpec(stock, sku.getId().intValue(), sku.getProductId().intValue()).
                    subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showReplacing(getActivity(), String.valueOf(e.getMessage()));
                        }

                        @Override
                        public void onNext(Object response) {
                            requestCartData();
                        }
                    });

        }
    }

    /**
     * Without a login it closes the spec dialog and opens login with request code 256. With a
     * login it adds the dialog's product to the cart with the chosen count, the sku as the spec
     * when one is given, the user id, the activity id and the tracking path.
     */
    @Override
    public void onSkuSelected(int selectedProductCount, Skusdata sku) {
        if (!getUDuiActivity().isLogin()) {
            if (normsDialog.isShowing()) {
                normsDialog.dismiss();
            }
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 256);
            getUDuiActivity().animBottomToTop();
        } else {
            Product product = normsDialog.getProduct();
            ShopCarList shopCarList = new ShopCarList();
            shopCarList.productId = product.getGoodsId();
            shopCarList.productCount = selectedProductCount;
            shopCarList.userId = AppPrefs.getCurrentUserId();
            shopCarList.activityId = product.activityId;
            if (sku != null) {
                shopCarList.productSpecId = sku.getId();
            }

            shopCarList.fm = StatisticsTracker.getInstance(getContext()).getFmPath();

            ApiClient.getInstance().getCartService().addToCart(shopCarList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        // The loading dialog is created when this observer is built, that is, when
                        // the request is subscribed.
                        LoadingDialog dialog = new LoadingDialog(getActivity());

                        @Override
                        public void onCompleted() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.error("ShopFragment", "Failed to add to cart " + e.getMessage());
                            if (e.getMessage() != null) {
                                // Only an error whose message contains the out-of-stock text gets
                                // a user toast. Every error reloads the cart.
                                if (e.getMessage().contains("无货")) {
                                    ToastUtils.showReplacing(getContext(), "该商品已经卖完了！");
                                }
                            }
                            dialog.dismiss();
                            requestCartData();
                        }

                        @Override
                        public void onNext(Object response) {
                            // The success toast appears only when the spec dialog is already
                            // closed. When it is open, it is closed instead. Both cases reload the
                            // cart.
                            if (!normsDialog.isShowing()) {
                                ToastUtils.showReplacing(getActivity(), "保存成功");
                            }

                            if (normsDialog.isShowing()) {
                                normsDialog.dismiss();
                            }
                            requestCartData();
                        }
                    });
        }
    }

    @Override
    public void onNameSelected(String message, String productId) {

    }

    @Override
    public void onDismissed(String message) {

    }


    /**
     * Fetches the full product for a hot-good tile by its id as a string. A non-null result goes
     * to addProductToCart, and the loading dialog closes on completion or error.
     */
    @Override
    public void onAddCart(final ShopGood good, final ImageView imageView) {
        final LoadingDialog dialog = new LoadingDialog(getActivity());
        ApiClient.getInstance().getProductService().getCrudeProduct("" + good.prodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        LogUtils.error("lj", "Failed to load good detail " + e.getMessage());
                    }

                    @Override
                    public void onNext(Object response) {
                        if (response != null) {
                            addProductToCart((Product) response);
                        }
                    }
                });
    }

    /**
     * Adds one unit of the product. The first sku's id is used as the spec, and 0 is used when
     * that first entry is null. With no skus the spec id is left as ShopCarList's default. The
     * network is checked only after the request object is built.
     */
    private void addProductToCart(Product product) {
        ShopCarList shopCarList = new ShopCarList();
        shopCarList.productId = product.goodsId;
        if (product.skus.size() > 0) {
            final Skusdata skusdata = product.skus.get(0);
            if (skusdata != null) {
                shopCarList.productSpecId = skusdata.getId();
            } else {
                shopCarList.productSpecId = 0;
            }
        }

        shopCarList.productCount = 1;
        shopCarList.userId = AppPrefs.getCurrentUserId();
        shopCarList.activityId = product.activityId;
        shopCarList.fm = StatisticsTracker.getInstance(getContext()).getFmPath();

        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        } else {
            ApiClient.getInstance().getCartService().addToCart(shopCarList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.error("ShopFragment", "Failed to add to cart " + e.getMessage());
                            ToastUtils.showReplacing(getActivity(), "加入购物车失败 ");
                        }

                        @Override
                        public void onNext(Object response) {
                            ToastUtils.showReplacing(getActivity(), "加入购物车成功");
                        }
                    });
        }
    }


    /**
     * Opens the detail screen that matches the good's productType: 1 → mall detail with goods and
     * activity ids, 2 → ordinary shop good, 3 → hot good. Any other type gets a not-found toast,
     * and a null type gets its own toast.
     */
    @OnItemClick(R.id.goodHotlist_gridview)
    void onGridviewItemClick(int position) {
        if (hotGoodAdapter != null) {
            if (hotGoodAdapter.getItem(position) != null) {
                if (hotGoodAdapter.getItem(position).productType != null) {
                    ShopGood good = hotGoodAdapter.getItem(position);
                    if (good.productType.intValue() == 1) {
                        Intent _exchangeIntent = new Intent(getActivity(), MallGoodDetailActivity.class);
                        _exchangeIntent.putExtra("GOODS_ID_EXTRA", good.prodId.longValue());
                        _exchangeIntent.putExtra("GOODS_ACTIVITY_ID_EXTRA", good.getActivityId().longValue());
                        _exchangeIntent.putExtra("district", 1);
                        startActivity(_exchangeIntent);
                    } else if (good.productType.intValue() == 2) {
                        Intent obtain = new Intent(getContext(), ShopOrdinaryGoodActivity.class);
                        obtain.putExtra("goodsId", good.prodId.longValue());
                        Log.e("shopproductId", "" + good.prodId);
                        startActivity(obtain);
                    } else if (good.productType.intValue() == 3) {
                        Intent obtain = new Intent(getContext(), ShopHotGoodActivity.class);
                        obtain.putExtra("GOODS_ID_EXTRA", good.prodId.longValue());
                        Log.e("hotproductId", "" + good.prodId);
                        startActivity(obtain);
                    } else {
                        ToastUtils.showShort(getContext(), "找不到该商品");
                    }
                } else {
                    ToastUtils.showShort(getContext(), "商品productType为空");
                }
            }
        }
    }

}
