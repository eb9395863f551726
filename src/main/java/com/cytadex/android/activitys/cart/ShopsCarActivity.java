/*
 * Shows the signed-in user's shopping cart as an expandable list of sellers, each with its
 * products, and keeps selection, totals and edit mode in step with that list. refreshCart runs
 * from onCreate, onResume and onActivityResult. It resets the footer, clears edit mode and calls
 * loadCart, which fetches the cart on an IO thread and hands the result to CartListObserver on the
 * main thread. Selection lives in each seller's and product's choosed flag. The child, group and
 * select-all handlers update those flags, sync allChekbox and end in calculateTotal, which
 * rebuilds the count and price from scratch. Server calls for SKU changes follow the same Rx
 * pattern, each with its own observer class that receives this activity.
 */
package com.cytadex.android.activitys.cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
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

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.views.mall.MallGoodListActivity;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.goods.CarGoodDialog;
import com.cytadex.android.widget.goods.CarGoodDialogListener;
import com.cytadex.api.UDuiApi;
import com.cytadex.api.request.cart.CartRequest;
import com.cytadex.components.widget.ShopCarNumberView;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.components.widget.UDuiScrollView;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.domain.goods.Skusdata;
import com.cytadex.util.DebugLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopsCarActivity extends UDuiActivity implements CartCheckListener, SkuChangeListener, CarGoodDialogListener {

    /**
     * Seller groups in display order; the adapter's group positions index straight into this list.
     */
    protected List<ShopCarBean.CarBean.CartBySellerListBean> sellerList = new ArrayList();
    /**
     * Maps a seller id to that seller's products; every seller in sellerList needs a non-null
     * entry here, because the loops over sellers call size() on the looked-up list.
     */
    protected ArrayMap<Integer, ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean>> sellerProductMap = new ArrayMap();
    protected ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> shoppingProducts;
    protected CartExpandableAdapter cartExpandableAdapter;
    protected CartFailureAdapter cartFailureAdapter;
    CarGoodDialog skuDialog;

    @BindView(R.id.chioce_product)
    TextView chioce_product;
    @BindView(R.id.allChekbox)
    CheckBox allChekbox;
    @BindView(R.id.noContain)
    TextView noContain;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_go_to_pay)
    TextView tv_go_to_pay;
    @BindView(R.id.delete_text)
    TextView delete_text;
    @BindView(R.id.exListView)
    ExpandableListView exListView;
    @BindView(R.id.txt_edit)
    TextView txt_edit;
    @BindView(R.id.out_linear)
    LinearLayout out_linear;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.title_car)
    RelativeLayout title_car;
    @BindView(R.id.scrollView)
    UDuiScrollView scrollView;
    @BindView(R.id.linear_bottom)
    LinearLayout linear_bottom;
    @BindView(R.id.linear_bottom_txt)
    LinearLayout linear_bottom_txt;
    @BindView(R.id.linear_totalPrice)
    LinearLayout linear_totalPrice;
    @BindView(R.id.txt_delete)
    TextView txt_delete;
    @BindView(R.id.relative_edit_account)
    RelativeLayout relative_edit_account;
    @BindView(R.id.activity_shops_car)
    RelativeLayout activityShopsCar;
    @BindView(R.id.layout_cart_empty)
    LinearLayout layout_cart_empty;
    @BindView(R.id.ll_cart)
    LinearLayout ll_cart;
    @BindView(R.id.gotoTop)
    ImageView gotoTop;

    List<ShopCarBean.CarBean.CartBySellerListBean> sellerGroups;

    int[] selectedIds;
    int[] pendingIds;
    ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> chosenProducts;
    boolean editMode;                 //是否在编辑状态
    /**
     * Rebuilt from zero by calculateTotal; it holds seller price plus vouchers times count for
     * checked products only.
     */
    BigDecimal totalPrice = new BigDecimal(0.0);
    int checkedCount = 0;               //选中的数量

    int itemCount;
    int productCount;
    /**
     * Stock of the product whose quantity dialog was opened last; it becomes the dialog's maximum.
     */
    private int inventory;
    private int totalVouchers;
    private boolean initialized = false;
    List<ShopCarBean.CarBean.FailureProductListBean> failureList;

    List<ShopCarBean.CarBean.CartBySellerListBean> checkedSellers;

    @Override
    protected boolean isAuth() {
        return true;
    }

    /**
     * Request code 1 is the one clickProduct uses, so coming back from the goods list reloads the
     * cart whatever the result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            refreshCart();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shops_car);
        getTitleBar().setOnBackClickListener(new BackClickListener(this));
        // Shows "¥0.00" until cart data arrives; setScale(2) on zero yields two decimals.
        tv_total_price.setText("¥" + new BigDecimal(0.0).setScale(2));
        // onResume also calls refreshCart, so on first start both calls run and loadCart is issued
        // twice.
        refreshCart();

        DebugLog.log("ShopsCarActivity", "initCar()被调用");
    }

    /**
     * A CheckBox toggles itself before its click listener fires, so toggleAllChecked reads the new
     * state.
     */
    @OnClick(R.id.allChekbox)
    public void allCheckClick() {
        toggleAllChecked();
    }


    /**
     * skuId and number are passed to getChild as its group and child arguments. It opens a
     * quantity dialog preset to the product's current count and capped at its inventory; the
     * confirm listener gets the number view, dialog, product and clicked view.
     */
    @Override
    public void onChildNumberClick(int skuId, int number, View v, boolean isFull) {
        final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean product = (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean) cartExpandableAdapter.getChild(skuId, number);

        productCount = product.getProductCount();
        inventory = product.getInventory();

        DebugLog.log("tao", "itemCount ==" + itemCount);

        CarNumberDialog sub = new CarNumberDialog(this);
        ShopCarNumberView shopCarNumberView = (ShopCarNumberView) sub.getContentView().findViewById(R.id.goods_dialog_cart_number);
        shopCarNumberView.setNumber(productCount);
        shopCarNumberView.setMaxValue(inventory);
        sub.setCancelListener(new NumberCancelListener(this, sub));
        sub.setConfirmListener(new NumberConfirmListener(this, shopCarNumberView, sub, product, v));

        sub.show();
    }


    /**
     * The toggled product is in this list too, so the seller ends up checked only if every
     * product's flag equals isChecked and isChecked is true. For example, with three products all
     * true, unchecking one leaves the seller false, while checking the last unchecked one of three
     * sets it true.
     */
    @Override
    public void onChildCheckChanged(int groupPos, int childPos, boolean isChecked) {
        ShopCarBean.CarBean.CartBySellerListBean seller = sellerList.get(groupPos);
        ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> products = sellerProductMap.get(seller.getSellerId());

        boolean checkAll = true;
        for (int j = 0; j < products.size(); j++) {
            if (products.get(j).isChoosed() != isChecked) {
                checkAll = false;
                break;
            }
        }
        // Both branches store false when isChecked is false, so the seller's flag is effectively
        // checkAll && isChecked.
        if (checkAll) {
            seller.setChoosed(isChecked);
        } else {
            seller.setChoosed(false);
        }

        // isAllSellersChecked returns true for an empty sellerList, so the select-all box would
        // show checked then.
        if (isAllSellersChecked()) {
            allChekbox.setChecked(true);
        } else {
            allChekbox.setChecked(false);
        }

        cartExpandableAdapter.notifyDataSetChanged();
        calculateTotal();
    }

    /**
     * If the chosen SKU's id equals cartId, nothing changes and the dialog just closes. Otherwise
     * the server is asked to switch skuId to the chosen SKU, and SkuUpdateObserver handles the
     * reply on the main thread.
     */
    @Override
    public void onSkuChanged(int groupPos, Skusdata skusdata, int skuId,
                             int cartId) {
        if (skusdata.getId() == cartId) {
            if (skuDialog != null)
                skuDialog.dismiss();
        } else {
            UDuiApi.getInstance().getCartService().changeCartSku(skuId,
                    skusdata.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SkuUpdateObserver(this));
        }
    }

    /**
     * Only the products' flags are written here; the seller's own flag is whatever the caller set,
     * and isAllSellersChecked relies on it.
     */
    @Override
    public void onGroupCheckChanged(int groupPos, boolean isChecked) {
        ShopCarBean.CarBean.CartBySellerListBean seller = sellerList.get(groupPos);
        ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> products = sellerProductMap.get(seller.getSellerId());

        for (int j = 0; j < products.size(); j++) {
            products.get(j).setChoosed(isChecked);
        }

        if (isAllSellersChecked())
            allChekbox.setChecked(true);
        else
            allChekbox.setChecked(false);
        cartExpandableAdapter.notifyDataSetChanged();
        calculateTotal();
    }

    @Override
    public void onMessage(String message) {

    }


    /**
     * Always leaves edit mode off. With no network it only shows a toast and the displayed cart
     * stays as it was; otherwise CartListObserver receives the list together with a fresh
     * LoadingDialog.
     */
    final void loadCart() {
        editMode = false;
        //检查网络连接
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showShort(ShopsCarActivity.this, "无网络连接");
        } else {
            UDuiApi.getInstance().getCartService().getCartList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CartListObserver(this, new LoadingDialog(this)));
        }
    }

    final void calculateTotal() {            //计算选中商品总共多少钱
        // All totals restart at zero, so repeated calls never accumulate.
        checkedCount = 0;
        totalPrice = new BigDecimal(0.0);
        totalVouchers = 0;
        checkedSellers = new ArrayList<>();
        for (int i = 0; i < sellerList.size(); i++) {
            ShopCarBean.CarBean.CartBySellerListBean seller = sellerList.get(i);
            List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> products = sellerProductMap.get(seller.getSellerId());
            for (int j = 0; j < products.size(); j++) {
                ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean product = products.get(j);
                if (!product.isChoosed())
                    continue;
                else {
                    checkedCount++;
                    BigDecimal number = new BigDecimal(product.getProductCount() + "");
                    // The unit price adds vouchers back onto the seller price; the footer
                    // subtracts them again below. For example, a price of 10.00 with 2 vouchers
                    // and a count of 3 gives a unit price of 12, a totalPrice of 36, totalVouchers
                    // of 6 and the label "¥30.00+6优惠".
                    BigDecimal price = product.getSellerPrice().add(new BigDecimal(product.getVouchers() + ""));      //商品单价
                    totalPrice = totalPrice.add(price.multiply(number));        //总价
                    totalVouchers += product.getVouchers() * product.getProductCount();
                }
            }
        }
        if (totalVouchers > 0) {
            // setScale(2) has no rounding mode, so it throws ArithmeticException if an amount has
            // more than two non-zero decimals; prices must carry at most two.
            tv_total_price.setText("¥" + totalPrice.subtract(new BigDecimal(totalVouchers + "")).setScale(2) + "+" + totalVouchers + "优惠");
        } else {
            tv_total_price.setText("¥" + totalPrice.setScale(2));
        }
        tv_go_to_pay.setText("结算(" + checkedCount + ")");
        // The checkout listener is attached again on every recalculation, replacing the previous
        // one.
        tv_go_to_pay.setOnClickListener(new CheckoutClickListener(this));

        // With nothing checked, checkEmptyCart checks whether the cart holds any products at all.
        if (checkedCount == 0) {
            checkEmptyCart();
        }
    }

    final void refreshCart() {
        // The UI reset runs only once an adapter exists and there are sellers; before the first
        // load only loadCart and the checkbox reset below take effect.
        if (cartExpandableAdapter != null) {
            if (sellerList.size() > 0) {
                cartExpandableAdapter.notifyDataSetChanged();
                tv_total_price.setText("¥" + new BigDecimal(0.0).setScale(2));
                checkedCount = 0;
                tv_go_to_pay.setText("结算(" + checkedCount + ")");

                txt_edit.setText("编辑");
                linear_totalPrice.setVisibility(View.VISIBLE);
                if (noContain != null) {
                    noContain.setVisibility(View.VISIBLE);
                }

                editMode = false;
                cartExpandableAdapter.setEditMode(editMode);
                cartExpandableAdapter.notifyDataSetChanged();

                linear_bottom_txt.setVisibility(View.VISIBLE);
                relative_edit_account.setVisibility(View.GONE);

                // This recomputes from the current flags, so any products still marked choosed
                // replace the zeroed price and count set above.
                calculateTotal();
            }
        }
        if (cartFailureAdapter != null) {
            // Once cartFailureAdapter is set, failureList must be non-null here.
            if (failureList.size() > 0) {
                cartFailureAdapter.notifyDataSetChanged();
            }
        }
        // Runs on every refresh whether or not adapters exist, so each call goes to the network.
        loadCart();
        // The select-all box is cleared right away, while the cart reply arrives later on the main
        // thread.
        if (allChekbox != null) {
            allChekbox.setChecked(false);
        }
    }

    /**
     * Also copies allChekbox's state onto every seller flag before counting. emptyCount ends as
     * the total number of products across sellers; zero switches to the empty layout.
     */
    private void checkEmptyCart() {
        int emptyCount = 0;
        for (int i = 0; i < sellerList.size(); i++) {
            sellerList.get(i).setChoosed(allChekbox.isChecked());
            ShopCarBean.CarBean.CartBySellerListBean seller = sellerList.get(i);
            List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> products = sellerProductMap.get(seller.getSellerId());
            for (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean product : products) {
                emptyCount++;
            }
        }
        if (emptyCount == 0) {
            showEmptyView();
        }
    }

    private void showEmptyView() {
        ll_cart.setVisibility(View.GONE);
        layout_cart_empty.setVisibility(View.VISIBLE);
        gotoTop.setVisibility(View.GONE);
        txt_edit.setVisibility(View.GONE);
    }

    private boolean isAllSellersChecked() {
        for (ShopCarBean.CarBean.CartBySellerListBean seller : sellerList) {
            if (!seller.isChoosed())
                return false;
        }
        return true;
    }

    /**
     * Copies allChekbox's state onto every seller and every product. The adapter check allows a
     * click before the first cart load has created it.
     */
    private void toggleAllChecked() {
        for (int i = 0; i < sellerList.size(); i++) {
            sellerList.get(i).setChoosed(allChekbox.isChecked());
            ShopCarBean.CarBean.CartBySellerListBean seller = sellerList.get(i);
            List<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> products = sellerProductMap.get(seller.getSellerId());
            for (int index = 0; index < products.size(); index++) {
                products.get(index).setChoosed(allChekbox.isChecked());
            }
        }

        if (cartExpandableAdapter != null) {
            cartExpandableAdapter.notifyDataSetChanged();
        }

        calculateTotal();
    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy while the activity still exists; after super, the cart
        // data is cleared.
        if (skuDialog != null) {
            skuDialog.release();
        }
        super.onDestroy();
        initialized = false;
        sellerList.clear();
        checkedCount = 0;
        sellerProductMap.clear();
        DebugLog.log("xm", "----------------onDestroy-------------");
    }

    @OnClick(R.id.chioce_product)
    public void clickProduct() {
        startActivityForResult(new Intent(this, MallGoodListActivity.class), 1);
    }

    /**
     * With no sellers or an empty map, only the label is reset and edit mode stays as it was.
     * Otherwise it toggles: entering edit mode hides the price footer and shows the edit-account
     * bar with its click listener, and leaving it restores the footer and recalculates.
     */
    @OnClick(R.id.txt_edit)
    public void editClick() {
        if (sellerList.size() == 0 || sellerProductMap.size() == 0) {
            txt_edit.setText("编辑");
        } else {
            if (editMode == false) {       //当前是完成状态，切换到编辑状态
                txt_edit.setText("完成");
                linear_totalPrice.setVisibility(View.GONE);
                noContain.setVisibility(View.GONE);

                editMode = true;
                cartExpandableAdapter.setEditMode(editMode);
                cartExpandableAdapter.notifyDataSetChanged();

                linear_bottom_txt.setVisibility(View.INVISIBLE);
                relative_edit_account.setVisibility(View.VISIBLE);
                relative_edit_account.setOnClickListener(new EditCheckoutClickListener(this));
            } else {                        //当前是编辑状态，切换到完成状态
                txt_edit.setText("编辑");
                linear_totalPrice.setVisibility(View.VISIBLE);
                if (noContain != null) {
                    noContain.setVisibility(View.VISIBLE);
                }

                editMode = false;
                cartExpandableAdapter.setEditMode(editMode);
                cartExpandableAdapter.notifyDataSetChanged();

                linear_bottom_txt.setVisibility(View.VISIBLE);
                relative_edit_account.setVisibility(View.GONE);

                calculateTotal();
            }
        }
    }

    @OnClick(R.id.gotoTop)
    public void gotoTop() {
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Same setup as onChildNumberClick, including using skuId and number as the group and child
     * positions; only the cancel and confirm listener classes differ.
     */
    @Override
    public void onChildEditNumber(int skuId, int number, View v, boolean isFull) {
        final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean product = (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean) cartExpandableAdapter.getChild(skuId, number);

        productCount = product.getProductCount();
        inventory = product.getInventory();

        CarNumberDialog sub = new CarNumberDialog(this);
        ShopCarNumberView shopCarNumberView = (ShopCarNumberView) sub.getContentView().findViewById(R.id.goods_dialog_cart_number);
        shopCarNumberView.setNumber(productCount);
        shopCarNumberView.setMaxValue(inventory);
        sub.setCancelListener(new NumberCancelListener2(this, sub));
        sub.setConfirmListener(new NumberConfirmListener2(this, shopCarNumberView, sub, product, v));

        sub.show();
    }

    /**
     * The new dialog is kept in skuDialog so onSkuChanged can dismiss it and onDestroy can release
     * it. It receives the product, this activity as listener, the inventory, the cart id and the
     * spec id.
     */
    @Override
    public void onChildSkuClick(int skuId, int number, View v, boolean isFull) {
        final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean product = (ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean) cartExpandableAdapter.getChild(skuId, number);

        if (skuDialog != null)
            skuDialog = null;

        skuDialog = new CarGoodDialog(this, product, ShopsCarActivity.this, product.getInventory(), product.getId(), product.getProductSpecId());
        skuDialog.show();
    }

    private void updateCartCount(int cartId, int count) {
        UDuiApi.getInstance().getCartService().updateCartCount(cartId, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CartNumberUpdateObserver(this));
    }

    private void deleteCarts(int[] cartIds) {
        CartRequest request = new CartRequest();
        request.array = cartIds;
        StringBuilder builder = new StringBuilder();
        String sdString = null;
        for (int aa : cartIds) {
            sdString = builder.append(aa).append(",").toString();
        }
        DebugLog.log("xm", "--拼接字符串-->" + sdString);
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showShort(ShopsCarActivity.this, "无网络连接");
        } else {
            UDuiApi.getInstance().getCartService().deleteCarts(sdString)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CartDeleteObserver(this));
        }
    }

    /**
     * Sums the natural height of every group and child view, adding 50 per child, a divider
     * between groups and 60 more, then sets that as the list's layout height. For example, two
     * groups of 100 with one 80 child each and a divider of 2 give 100+130+100+130+2+60 = 522.
     */
    public static void measureExpandableList(ExpandableListView elistView) {
        ExpandableListAdapter listAdapter = elistView
                .getExpandableListAdapter();
        // Without an adapter the layout params are left untouched.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            View groupItem = listAdapter.getGroupView(i, true, null, elistView);
            // A MeasureSpec of 0 means UNSPECIFIED, so each row reports its unconstrained height.
            groupItem.measure(0, 0);
            totalHeight += groupItem.getMeasuredHeight();
            System.out.println("height : group" + i + "次"
                    + totalHeight);
            for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
                View childItem = listAdapter.getChildView(i, j, false, null,
                        elistView);
                childItem.measure(0, 0);
                totalHeight += childItem.getMeasuredHeight() + 50;

                System.out.println("height :group:" + i + " child:" + j + "次"
                        + totalHeight);
            }
        }
        ViewGroup.LayoutParams params = elistView.getLayoutParams();
        params.height = totalHeight
                + (elistView.getDividerHeight() * (listAdapter.getGroupCount() - 1)) + 60;
        elistView.setLayoutParams(params);
    }

    /**
     * Runs every time the screen returns to the foreground, so the cart is reloaded after any
     * other screen closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshCart();
    }
}
