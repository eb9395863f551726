/*
 * Shows the user's collected goods in a pull-to-refresh list and loads pages from the product
 * service. It lets the user add a good to the cart or, in edit mode, cancel several collections at
 * once. The adapter owns the items, the paging counters and the checked map; joinSelectedIds turns
 * the map's keys into a comma-separated id string for the confirm listener. Every request runs on
 * the io scheduler and delivers on the main thread to a subscriber class that is given this
 * fragment. initList must run before loadData and initAnimations, because it creates the adapter
 * and listView that they read.
 */
package com.cytadex.android.views.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.BaseFragment;
import com.cytadex.android.R;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.adapter.user.CollectGoodAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.android.library.PullToRefreshListView;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.goods.MallGoodsNormsDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.domain.car.ShopCarList;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.goods.Skusdata;
import com.cytadex.domain.my.CollectGood;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectGoodFragment extends BaseFragment implements CollectGoodAdapter.OnGoodClickListener,MallGoodsNormsDialog.SelectionListener  {
    @BindView(R.id.mall_goodlist_listview) PullToRefreshListView collectGoodsListView;
    @BindView(R.id.my_collect_goodcancelbtn) TextView myCollectGoodcancelbtn;
    /**
     * Replaced by adapter.getItems() inside collectSelectedIds, so it matches the adapter's list
     * only after a selection pass.
     */
    List<CollectGood> collectGoods;
    CollectGoodAdapter adapter;
    private View emptyHeaderView;
    @BindView(R.id.mall_gooddetail_catnum) TextView cartnum;
    @BindView(R.id.mall_goodlist_cartview) RelativeLayout mall_goodlist_cartview;

    /**
     * Set by a cast in onAttach(Context), so attaching to any host other than CollectActivity
     * throws ClassCastException.
     */
    private CollectActivity activity;

    MallGoodsNormsDialog normsDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    protected int initTitleBar() {
        // Returns this fragment's layout id to BaseFragment.
        return R.layout.collectgood_fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (CollectActivity) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new list on every view creation keeps a recreated view from showing old items.
        collectGoods = new ArrayList<CollectGood>();
        emptyHeaderView = View.inflate(getActivity(), R.layout.no_collect_good_header, null);

        initList();
        initAnimations();

        // Registered after initList, which has already requested the first page.
        collectGoodsListView.setOnRefreshListener(new CollectGoodRefreshListener(this));
    }


    /**
     * Shared by every joinSelectedIds call and emptied at the start of each join.
     */
    private StringBuilder idBuilder = new StringBuilder();
    private ListView listView;

    boolean allSelected;

    /**
     * 初始化ListView
     */
    private void initList() {
        // BOTH allows pull-down and pull-up; loadData narrows this to PULL_FROM_START when
        // offline.
        collectGoodsListView.setMode(PullToRefreshBase.Mode.BOTH);
        listView = collectGoodsListView.getRefreshableView();
        // This fragment is passed as the adapter's OnGoodClickListener, so row clicks reach
        // onGoodClick.
        adapter = new CollectGoodAdapter(getContext(), this);
        adapter.setGoodActionListener(new CollectGoodItemClickListener(this));

        listView.setAdapter(adapter);
        loadData();
    }


    /**
     * The page number and page size come from the adapter, so which page is fetched depends on the
     * adapter's paging state at call time.
     */
    public void loadData() {
        LogUtils.debug("CollectGoodFragment","onSearchPaing: paing");
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showShort(UDuiApp.getInstance(), "无网络连接");
            // Offline: resetting the state stops the pull indicator, and PULL_FROM_START leaves
            // only pull-down to retry.
            collectGoodsListView.setState(PullToRefreshBase.State.RESET);
            collectGoodsListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            return;
        }
        ApiClient.getInstance().getProductService()
                .getCollectList(adapter.getNextPage(), adapter.getPageSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectGoodPagingSubscriber(this));
    }


    final void onRefreshEmpty() {
    }


    //编辑和完成按钮切换
    private boolean editMode;
    /**
     * A snapshot of the adapter's checked map, taken on every setEditMode call.
     */
    private HashMap<Integer, Boolean> selectionMap;

    /**
     * Called by CollectActivity.editClick with the new state; notifyDataSetChanged redraws the
     * rows for that mode.
     */
    public void setEditMode(Boolean edit) {
        editMode = edit;
        selectionMap = adapter.getCheckedMap();
        adapter.setEdit(edit);
        adapter.notifyDataSetChanged();
    }

    /**
     * A null from joinSelectedIds means nothing is selected and only a toast appears. Otherwise
     * the string is built again for the dialog; both calls clear and refill selectedIds, so they
     * agree while the checked map is unchanged.
     */
    @OnClick(R.id.my_collect_goodcancelbtn)
    void onCancelClick() {
        //取消收藏的请求参数是多个goodsId, 用逗号分开
        if (joinSelectedIds() == null) {
            ToastUtils.showShort(getContext(), "请选择要取消收藏的商品");
        } else {
            final String ids = joinSelectedIds();
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            AlertDialog dialog = builder.create();
            dialog.setTitle("操作提示");
            dialog.setMessage("您确定要取消收藏么？");
            // The "取消" choice uses the neutral button slot; only the positive button's listener
            // receives the id string.
            dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "取消", new CollectGoodDialogCancelListener(this));

            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new CollectGoodDialogConfirmListener(this,ids));
            dialog.show();

        }

    }


    List<Integer> selectedIds = new ArrayList<>();

    /**
     * Trace: if selectedIds holds 7, 12 and 30, the loop appends "7,", "12," and then "30" with no
     * comma because it is the last index, giving "7,12,30". An empty selection returns null, not
     * an empty string.
     */
    public String joinSelectedIds() {
        String ids = null;
        //idBuilder需要每次在用之前,先重置, 防止id累加错误
        List<Integer> selectedIds = collectSelectedIds();
        if ((selectedIds != null) && selectedIds.size() > 0) {
            idBuilder.setLength(0);
            for (int i = 0; i < selectedIds.size(); i++) {
                if (i == selectedIds.size() - 1) {
                    idBuilder.append(selectedIds.get(i));
                } else {
                    idBuilder.append(selectedIds.get(i) + ",");
                }
            }
            LogUtils.debug("dev", "sb.toString()==" + idBuilder.toString());
            ids = idBuilder.toString();
        }
        return ids;
    }


    //请求取消商品收藏的网络请求
    public void cancelFavorite(String goodsId) {
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            return;
        }
        Log.e("goodsId---->", goodsId);
        ApiClient.getInstance().getProductService().relinquishProducts(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CancelGoodCollectSubscriber(this));
    }

    //收集adapter的checkedMap中被选中的key
    private List<Integer> collectSelectedIds() {
        //先清空,防止点左又点右出现的重复元素;
        selectedIds.clear();
        // The ids are the keys of the adapter's checked map, each taken whatever its Boolean
        // value, and only when the adapter holds at least one item.
        if (adapter != null) {
            collectGoods = adapter.getItems();
            if (collectGoods != null && collectGoods.size() > 0) {
                LogUtils.debug("dev", "collectGoodList大小==" + collectGoods.size());
                Set<Map.Entry<Integer, Boolean>> entries = null;
                HashMap<Integer,Boolean> checkedMap = adapter.getCheckedMap();
                if (checkedMap != null && checkedMap.size() > 0) {
                    entries = checkedMap.entrySet();
                }
                // A missing or empty map leaves selectedIds empty, so joinSelectedIds returns
                // null.
                if (checkedMap != null && checkedMap.size() > 0 && entries != null && entries.size() > 0) {
                    for (Map.Entry<Integer, Boolean> entry : entries) {
                        selectedIds.add(entry.getKey());

                    }
                }
            }
        }
        return selectedIds;
    }
   /**
    * Returns the button so callers can chain on it; CollectActivity ignores the return value.
    */
   public TextView showCancelButton(){
       myCollectGoodcancelbtn.setVisibility(View.VISIBLE);
       return myCollectGoodcancelbtn;
   }
    public TextView hideCancelButton(){
        myCollectGoodcancelbtn.setVisibility(View.GONE);
        return myCollectGoodcancelbtn;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume","onResume");
        //加载购物车数量
        loadCartCount();
    }


    @Override
    public void onNameSelected(String name, String value) {
    }

    @Override
    public void onGoodClick(CollectGood good) {
        LogUtils.error("CollectGoodFragment", "点击了添加商品到购物车" + good.productName);
        mall_goodlist_cartview.setVisibility(View.VISIBLE);
        ApiClient.getInstance().getProductService().getCrudeProduct(good.productId + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductDetailSubscriber(this, new LoadingDialog(getActivity())));
    }

    List<CollectGood> goodsList;
    List<CollectGood> pendingGoods = new ArrayList<>();
    /**
     * Adds one unit of the product with the first SKU's id as its spec. A null first SKU sets the
     * spec to 0, and an empty skus list leaves productSpecId as ShopCarList initialises it.
     */
    void addProductToCart(Product product) {
        ShopCarList shopCarlist = new ShopCarList();
        shopCarlist.productId = product.goodsId;
        List<Skusdata> skus = product.skus;

        if (skus.size() > 0) {
            Skusdata sku = skus.get(0);
            if (sku != null) {
                shopCarlist.productSpecId = sku.getId();
            } else {
                shopCarlist.productSpecId = 0;
            }
        }
        //这里只需要传1
        shopCarlist.productCount = 1;
        // The cart entry carries the user id stored in AppPrefs.
        shopCarlist.userId = AppPrefs.getCurrentUserId();
        shopCarlist.activityId = product.activityId;

        //购物车的接口
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        } else {
            // The result goes to AddToCartNormsSubscriber, not the AddToCartSubscriber used by
            // onSkuSelected.
            ApiClient.getInstance().getCartService().addToCart(shopCarlist).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddToCartNormsSubscriber(this));
        }
    }

    /**
     * overridePendingTransition affects the activity transition just started, so this is called
     * right after startActivityForResult.
     */
    public void playBottomUpAnimation() {
        getActivity().overridePendingTransition(R.anim.bottom_up_enter, R.anim.bottom_up_exit);
    }

    private void initAnimations() {
        // Moves from offset 0 to -1 of the view's own height, a full-height slide up, over 500 ms;
        // hideAnimation runs the same path in reverse.
        TranslateAnimation showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,Animation.RELATIVE_TO_SELF, -1);
        showAnimation.setDuration(500);
        TranslateAnimation hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1,Animation.RELATIVE_TO_SELF, 0);
        hideAnimation.setDuration(500);
        // Needs listView, which is why onViewCreated calls initList before initAnimations.
        listView.setOnScrollListener(new CollectGoodScrollListener(this));
    }

    @BindView(R.id.home_btn_to_top) ImageView homeBtnToTop;

    @OnClick(R.id.home_btn_to_top)
    void jumpToTop() {
        // setSelection jumps straight to the first row without smooth scrolling, then the to-top
        // button is hidden.
        listView.setSelection(0);
        homeBtnToTop.setVisibility(View.INVISIBLE);
    }


    /**
     * Runs from every onResume, so the cart count refreshes after the user comes back from another
     * screen.
     */
    public void loadCartCount() {

        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(getActivity(), "无网络连接");
        } else {
            ApiClient.getInstance().getCartService().getCartCount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CartCountSubscriber(this));
        }

    }

    @Override
    public void onSkuSelected(int count, Skusdata option) {
        // Assumes the host is CollectActivity, as onAttach does. A logged-out user has the dialog
        // dismissed and LoginActivity started with request code 256.
        if (!((CollectActivity) getActivity()).isLogin()) {
            if (normsDialog.isShowing()) {
                normsDialog.dismiss();
            }
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 256);
            playBottomUpAnimation();
        } else {
            Product p = normsDialog.getProduct();
            ShopCarList scArray = new ShopCarList();
            scArray.productId = p.getGoodsId();
            scArray.productCount = count;
            scArray.userId = AppPrefs.getCurrentUserId();
            scArray.activityId = p.activityId;
            // With no spec option chosen, productSpecId keeps ShopCarList's initial value; count
            // is the quantity picked in the dialog.
            if (option == null) {
                //下单时未选择规格
            } else {
                scArray.productSpecId = option.getId();
            }

            ApiClient.getInstance().getCartService().addToCart(scArray)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AddToCartSubscriber(this));
        }
    }
}
