/*
 * Displays the collected goods in a pull-to-refresh RecyclerView and handles every action on them:
 * paging the list, batch cancelling in edit mode, adding to the cart, collecting or uncollecting
 * mall products, and opening detail screens. Each server call goes through ApiClient on the io
 * scheduler. It is observed on the main thread by a small observer or subscriber class that
 * receives this fragment, and it is added to the subscriptions list. CollectGoodItemAdapter drives
 * most flows by calling back into the listener methods this fragment registers in setupViews.
 * Selection flows from the adapter's checked map through getSelectedIds and getSelectedGoodIds
 * into the confirmation dialog and then cancellCollect.
 */
package com.cytadex.android.views.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.BaseFragment;
import com.cytadex.android.R;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.activitys.cart.NewShopCartActivity;
import com.cytadex.android.activitys.goods.ShopHotGoodActivity;
import com.cytadex.android.activitys.goods.ShopOrdinaryGoodActivity;
import com.cytadex.android.adapter.user.CollectGoodItemAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.views.mall.MallGoodDetailActivity;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.goods.MallGoodsNormsDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;
import com.cytadex.domain.car.ShopCarList;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.goods.Skusdata;
import com.cytadex.domain.mall.MallProduct;
import com.cytadex.domain.my.CollectGood;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Acts as the listener for four adapter interfaces and for MallGoodsNormsDialog, so both call
 * straight into the methods below.
 */
public class MyCollectGoodFragment extends BaseFragment
        implements CollectGoodItemAdapter.OnCollectGoodListener,
        CollectGoodItemAdapter.OnMallProductListener,
        CollectGoodItemAdapter.OnSelectAllListener,
        CollectGoodItemAdapter.OnItemActionListener,
        MallGoodsNormsDialog.SelectionListener{

    /**
     * Batch cancel button; setupViews paints it with colorDisnabled, and updateCancelButton
     * switches both its color and its enabled state as items get checked.
     */
    @BindView(R.id.tv_my_collect_goodcancelbtn)
    TextView tvMyCollectGoodCancellBtn;
    @BindView(R.id.rl_collectgoods_cartview)
    RelativeLayout rlCollectGoodsCartView;
    @BindView(R.id.tv_gooddetail_catnum)
    TextView tvGoodCartNum;
    @BindColor(R.color.primary)
    int colorPrimary;
    @BindColor(R.color.font_remark)
    int colorDisnabled;
    @BindView(R.id.pulltorefreshlayout)
    AppRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.recyclerview_collect_goods)
    RecyclerView mRecyclerView;
    CollectGoodItemAdapter adapter;
    @BindView(R.id.iv_btn_to_top)
    ImageView ivBtnToTop;

    /**
     * Shared result list of getSelectedIds, cleared and refilled on every call, so a list returned
     * earlier changes when the method runs again.
     */
    List<Integer> selectedIds = new ArrayList<>();
    /**
     * Reused buffer for getSelectedGoodIds; it is reset with setLength(0) before each join, and
     * toString copies the text out, so earlier results are unaffected.
     */
    private StringBuilder idBuilder = new StringBuilder();

    /**
     * Set by setEditMode; while true, onGoodItemClick and onMallProductClick do nothing.
     */
    private boolean editMode;
    private HashMap<Integer, Boolean> checkedMap;

    private List<CollectGood> goods = new ArrayList<>();

    /**
     * Starts at 1 and is sent with pageSize 15 to getCollectList.
     */
    int page = 1;

    private final int pageSize = 15;

    /**
     * When refreshing is true, loadData only closes the refresh and load-more indicators instead
     * of sending another request.
     */
    boolean refreshing = false;
    boolean loadingMore = false;
    /**
     * Host activity cast in onAttach; used as the context for the adapter and the layout manager.
     */
    private CollectActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not CollectActivity, so this fragment
        // can only be attached there.
        activity = (CollectActivity) context;

    }

    @Override
    protected int initTitleBar() {
        return R.layout.fragment_my_collect_good;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts empty so goodList is never null before getSelectedIds first replaces it with the
        // adapter's items.
        goodList = new ArrayList<>();
        setupViews();
    }

    /**
     * onSkuSelected reads its product and visibility, so it must be assigned before that callback
     * fires, or a NullPointerException follows.
     */
    MallGoodsNormsDialog normsDialog;

    private void setupViews() {
        tvMyCollectGoodCancellBtn.setBackgroundColor(colorDisnabled);
        adapter = new CollectGoodItemAdapter(activity);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        mPullToRefreshLayout.autoRefresh();

        mPullToRefreshLayout.setRefreshLayoutListener(new CollectRefreshListener(this));
        mPullToRefreshLayout.setLoadMoreEnable(true);

        // The fragment registers itself for all four adapter callbacks, which is how clicks,
        // selection changes and collect toggles reach the methods below.
        adapter.setCollectGoodListener(this);
        adapter.setItemActionListener(this);
        adapter.setMallProductListener(this);
        adapter.setSelectAllListener(this);
    }

    List<Object> goodList;

    List<Object> pendingList;

    /**
     * Requests the current page with 15 items from getCollectList, unless a refresh is already
     * flagged, in which case it only calls stopRefresh. CollectGoodListObserver handles the result
     * on the main thread, and the subscription is kept so onDestroyView can cancel it.
     */
    final void loadData() {
        if (refreshing) {
            stopRefresh();
        }else{
            Subscription subscription = ApiClient.getInstance()
                    .getProductService()
                    .getCollectList(page, pageSize)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CollectGoodListObserver(this));
            if (subscriptions != null) {
                subscriptions.add(subscription);
            }
        }
    }

    /**
     * Ends both the refresh and the load-more indicators together when either one is active; the
     * null check lets it run when no layout is bound.
     */
    final void stopRefresh() {
        if (mPullToRefreshLayout != null && (mPullToRefreshLayout.isRefreshing() || mPullToRefreshLayout.isLoadingMore())) {
            mPullToRefreshLayout.finishRefresh();
            mPullToRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Despite its name, it requests getHotSaleProducts rather than the collect list and hands the
     * result to HotGoodsObserver on the main thread.
     */
    final void loadAllCollects() {
        Subscription subscription = ApiClient.getInstance()
                .getProductService()
                .getHotSaleProducts()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HotGoodsObserver(this));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    /**
     * Stores the flag, snapshots the adapter's checked map into checkedMap, switches the adapter's
     * mode and redraws every row with notifyDataSetChanged.
     */
    public void setEditMode(Boolean edit) {
        editMode = edit;
        checkedMap = adapter.getCheckedPositions();
        adapter.setEditMode(edit);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tv_my_collect_goodcancelbtn)
    void onCancelClick() {
        // A null result means no item is checked, so only a toast is shown; otherwise a
        // confirmation dialog is built.
        if(getSelectedGoodIds() == null){
            ToastUtils.showShort(getContext(), "请选择要取消收藏的商品");
        }else{
            // The joined ids are captured once here as an immutable string, so the confirm
            // listener sends the selection as it stood when the dialog opened, even if checks
            // change later.
            final String ids = getSelectedGoodIds();
            final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
            dialog.setTitle("操作提示");
            dialog.setMessage("您确定要取消收藏么？");
            dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "取消", new DialogCancelListener(this));
            // Only the positive button carries the ids; DialogConfirmListener receives this
            // fragment and the string, while the neutral button's DialogCancelListener gets only
            // the fragment.
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogConfirmListener(this, ids));
            dialog.show();
        }
    }


    @OnClick(R.id.rl_collectgoods_cartview)
    void toCartView() {
        Intent intent = new Intent(getActivity(), NewShopCartActivity.class);
        startActivity(intent);
    }

    // Joins the checked ids with commas, or returns null when nothing is checked
    public String getSelectedGoodIds() {
        List<Integer> selectedIds = getSelectedIds();
        if (selectedIds!=null&&selectedIds.size()>0) {
            String idsStr = null;
            StringBuilder sb = idBuilder;
            sb.setLength(0);
            // Every id but the last gets a trailing comma, so selected ids 3, 7 and 12 join to
            // 3,7,12, and a single id 5 gives just 5.
            for (int i = 0; i < selectedIds.size(); i++) {
                if(i==selectedIds.size()-1){
                    sb.append(selectedIds.get(i));
                }else{
                    sb.append(selectedIds.get(i) + ",");
                }
            }
            LogUtils.debug("dev","sb.toString()=="+sb.toString());
            idsStr = sb.toString();
            return idsStr;
        }
        return null;
    }

    /**
     * Sends relinquishProducts with goodId, and CancelCollectObserver handles the reply. When offline
     * it shows a toast and returns without sending anything.
     */
    void cancellCollect(String goodId) {
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            return;
        }
        Log.e("goodsId---->",goodId);
        Subscription subscription = ApiClient.getInstance()
                .getProductService()
                .relinquishProducts(goodId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelCollectObserver(this));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void updateCancelButton(boolean hasChecked) {
        if (hasChecked) {
            tvMyCollectGoodCancellBtn.setBackgroundColor(colorPrimary);
        } else {
            tvMyCollectGoodCancellBtn.setBackgroundColor(colorDisnabled);
        }
        tvMyCollectGoodCancellBtn.setEnabled(hasChecked);
    }

    /**
     * Rebuilds selectedIds from the keys of the adapter's checked map and returns that shared
     * list. It yields an empty list when the adapter is null, has no items or has no checked
     * entries, and as a side effect it replaces goodList with the adapter's items.
     */
    private List<Integer> getSelectedIds(){
        selectedIds.clear();
        if(adapter!=null){
            // 取出收藏的商品的集合
            goodList = adapter.getItems();
        if(goodList!=null&&goodList.size()>0){
            LogUtils.debug("dev","collectGoodList大小=="+goodList.size());
            //取得被选中的商品的集合
            HashMap<Integer,Boolean> map = adapter.getCheckedPositions();
            if(map!=null&&map.size()>0){
                Set<Map.Entry<Integer,Boolean>>set = map.entrySet();
                if(set!=null&&set.size()>0){
                    Iterator<Map.Entry<Integer,Boolean>>it = set.iterator();
                    // Every key is added whatever its Boolean value, in HashMap iteration order
                    // rather than any sorted order.
                    while (it.hasNext()){
                        Map.Entry<Integer,Boolean> entry = it.next();
                        Integer key = entry.getKey();
                        selectedIds.add(key);
                    }
                }
            }
            }}
        return selectedIds;
    }

    /**
     * Builds a one-piece cart entry for the product: the first SKU's id becomes the spec id, or 0
     * when that SKU is null, and the spec id is not assigned when the product has no SKUs. The
     * network check comes after the entry is built, so offline calls only toast; online, the
     * request goes to AddToCartObserver.
     */
    void addToCart(Product good) {
        ShopCarList cart = new ShopCarList();
        cart.productId = good.goodsId;
        if (good.skus.size() > 0) {
            Skusdata sku = good.skus.get(0);
            if (sku != null) {
                cart.productSpecId = sku.getId();
            } else {
                cart.productSpecId = 0;
            }
        }
        cart.productCount = 1;
        cart.userId = AppPrefs.getCurrentUserId();
        cart.activityId = good.activityId;
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            return;
        }
        Subscription subscription = ApiClient.getInstance()
                .getCartService()
                .addToCart(cart)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddToCartObserver(this));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    /**
     * Asks the cart service for the current count and hands it to CartCountObserver; when offline,
     * it toasts on the host activity and sends nothing.
     */
    public void refreshCartBadge() {
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(getActivity(), "无网络连接");
            return;
        }

        Subscription subscription = ApiClient.getInstance()
                .getCartService()
                .getCartCount()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CartCountObserver(this));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    /**
     * Applies the bottom-up transition to the host activity; onSkuSelected calls it right after
     * launching LoginActivity so that launch uses these animations.
     */
    public void showBottomUpAnimation() {
        getActivity().overridePendingTransition(R.anim.bottom_up_enter, R.anim.bottom_up_exit);
    }

    public TextView showCancelButton() {
        tvMyCollectGoodCancellBtn.setVisibility(View.VISIBLE);
        return tvMyCollectGoodCancellBtn;
    }

    public TextView hideCancelButton() {
        tvMyCollectGoodCancellBtn.setVisibility(View.GONE);
        return tvMyCollectGoodCancellBtn;
    }

    @Override
    public void onGoodClick(CollectGood good) {
        LogUtils.error("CollectGoodFragment","点击了添加商品到购物车"+good.productName);
        Subscription subscription = ApiClient.getInstance()
                .getProductService()
                .getCrudeProduct("" + good.productId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductDetailObserver(this, new LoadingDialog(getActivity()), good));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void onGoodItemClick(CollectGood good) {
        LogUtils.error("CollectGoodFragment","item点击："+good.productName);
        // Taps are ignored in edit mode. productType picks the screen: 1 opens
        // MallGoodDetailActivity with GOODS_ID_EXTRA and district 1, 2 opens
        // ShopOrdinaryGoodActivity with the goodsId key, 3 opens ShopHotGoodActivity with
        // GOODS_ID_EXTRA, and any other value only shows a toast.
        if(!editMode){
            // The null check must come first, because comparing the Integer with == 1 unboxes it
            // and would throw on null.
            if (good.productType != null){
                if(good.productType == 1){
                    Intent intent = new Intent(getContext(), MallGoodDetailActivity.class);
                    intent.putExtra("GOODS_ID_EXTRA",good.productId);
                    intent.putExtra("district",1);
                    Log.e("mallproductId",""+good.productId);
                    startActivity(intent);
                }else if(good.productType == 2){
                    Intent intent = new Intent(getContext(),ShopOrdinaryGoodActivity.class);
                    intent.putExtra("goodsId",good.productId);
                    Log.e("shopproductId",""+good.productId);
                    startActivity(intent);
                }else if(good.productType == 3){
                    Intent intent = new Intent(getContext(),ShopHotGoodActivity.class);
                    intent.putExtra("GOODS_ID_EXTRA",good.productId);
                    Log.e("hotproductId",""+good.productId);
                    startActivity(intent);
                }else{
                    ToastUtils.showShort(getContext(), "找不到该商品");
                }
            }else{
                ToastUtils.showShort(getContext(), "商品productType为空");
            }
        }
    }
    @Override
    public void onMallProductClick(MallProduct product) {
        if(!editMode){
            LogUtils.error("CollectGoodFragment","item点击："+product.prodName);
            if (product.productType != null){
                if(product.productType == 1){
                    Intent intent = new Intent(getContext(), MallGoodDetailActivity.class);
                    intent.putExtra("GOODS_ID_EXTRA", product.id);
                    intent.putExtra("district",1);
                    Log.e("mallproductId",""+product.id);
                    startActivity(intent);
                }else if(product.productType == 2){
                    Intent intent = new Intent(getContext(),ShopOrdinaryGoodActivity.class);
                    intent.putExtra("goodsId",product.id);
                    Log.e("shopproductId",""+product.id);
                    startActivity(intent);
                }else if(product.productType == 3){
                    Intent intent = new Intent(getContext(),ShopHotGoodActivity.class);
                    intent.putExtra("GOODS_ID_EXTRA",product.id);
                    Log.e("hotproductId",""+product.id);
                    startActivity(intent);
                }else{
                    ToastUtils.showShort(getContext(), "找不到该商品");
                }
            }else{
                ToastUtils.showShort(getContext(), "商品productType为空");
            }

        }
    }

    @Override
    public void onNameSelected(String spec, String specId) {

    }

    @Override
    public void onSkuSelected(int quantity, Skusdata skuResult) {
        // The cast requires the host to be CollectActivity. For a user who is not logged in, the
        // dialog is closed and LoginActivity is started with request code 256 instead of a cart
        // request.
        if (!((CollectActivity) getActivity()).isLogin()) {
            if (normsDialog.isShowing())
                normsDialog.dismiss();

            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 256);
            showBottomUpAnimation();
        } else {
            // Logged-in path: the product comes from the dialog and the quantity from the
            // callback, and the spec id is set only when a SKU was chosen; AddCartSubscriber
            // handles the reply.
            com.cytadex.domain.goods.Product product = normsDialog.getProduct();

            ShopCarList cart = new ShopCarList();
            cart.productId = product.getGoodsId();
            cart.productCount = quantity;
            cart.userId = AppPrefs.getCurrentUserId();
            cart.activityId = product.activityId;
            if (skuResult != null)
                cart.productSpecId = skuResult.getId();
            Subscription subscription = ApiClient.getInstance()
                    .getCartService()
                    .addToCart(cart)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AddCartSubscriber(this));
            if (subscriptions != null) {
                subscriptions.add(subscription);
            }
        }
    }

    @Override
    public void collectMallProduct(MallProduct product, int position) {
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            return;
        }
        Subscription subscription = ApiClient.getInstance()
                .getProductService()
                .collectProduct(product.id)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectAddSubscriber(this, product, position));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void uncollectMallProduct(MallProduct product, int position) {
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            return;
        }
        Subscription subscription = ApiClient.getInstance()
                .getProductService()
                .relinquishProduct(product.id)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectRemoveSubscriber(this, product, position));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    /**
     * Every request started here is appended and kept until onDestroy, so the list grows with each
     * call; onDestroyView unsubscribes the active ones.
     */
    private ArrayList<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clearing here drops the references only after onDestroyView has cancelled them.
        super.onDestroy();
        subscriptions.clear();
    }
}
