/*
 * Shows collected stores in a paging list inside a refresh layout, loading pages from the product
 * service, and supports multi-select cancellation in edit mode. The list calls loadNextPage
 * through PagingListener, and the page number comes from the adapter. The selection is read from
 * the adapter's checked positions and joined into a comma-separated string. After the user
 * confirms, cancelShops sends that string. Rx subscriptions are collected in a list and
 * unsubscribed when the view is destroyed.
 */
package com.cytadex.android.views.my;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.BaseFragment;
import com.cytadex.android.R;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.adapter.user.CollectShopAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.PagingView;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.paging.PagingListener;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;
import com.cytadex.domain.my.CollectShop;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 门店收藏
 */
public class CollectShopFragment extends BaseFragment implements PagingListener {


    @BindView(R.id.my_collect_shoplistview) PagingListView myCollectShoplistview;
    @BindView(R.id.my_collect_shopcancelbtn) TextView myCollectShopcancelbtn;
    @BindView(R.id.apprefreshlayout) AppRefreshLayout appRefreshLayout;

    private View emptyView;
    CollectShopAdapter adapter;
    /**
     * Replaced by adapter.getItems() inside collectSelectedIds.
     */
    protected List<CollectShop> shops = new ArrayList<>();
    private CollectActivity activity;

    @Override
    protected int initTitleBar() {
        return R.layout.collectshop_fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set by a cast, so attaching to any host other than CollectActivity throws
        // ClassCastException.
        activity = (CollectActivity) context;
    }

    @Override
    public void onViewCreated(View view,@Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);

        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.no_collect_good_header, null);

        myCollectShoplistview.setPagingView(new PagingView(getContext()));

        adapter = new CollectShopAdapter(getContext());
        // The list shows emptyView when the adapter has no rows.
        myCollectShoplistview.setEmptyView(emptyView);
        myCollectShoplistview.setAdapter(adapter);
        // Registering this fragment lets the list call loadNextPage when it needs more rows.
        myCollectShoplistview.setOnPagingListener(this);
        appRefreshLayout.setRefreshLayoutListener(new CollectShopRefreshListener(this));
        // The refresh listener is set on the line above, so it is in place before this first
        // automatic refresh.
        appRefreshLayout.autoRefresh();
    }

    //加载更多数据
    @Override
    public void loadNextPage() {
        // Offline: the list's loading state and the refresh indicator are both ended, so neither
        // stays stuck waiting.
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            myCollectShoplistview.onFinishLoading(false, null);
            refreshIfNeeded();
            return;
        }
        Subscription subscription = ApiClient.getInstance().getProductService()
                .getCollectShops(adapter.getNextPage(), adapter.getPageSize())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectShopPagingSubscriber(this));
                // The subscription is kept so onDestroyView can unsubscribe it.
                if(subscriptions != null){
                    subscriptions.add(subscription);
                }
    }


    /**
     * The null check covers calls made before the view is bound. If either refresh or load-more is
     * active, both are finished together.
     */
    final void refreshIfNeeded() {
        if (null == appRefreshLayout) {
            return;
        }
        if (appRefreshLayout.isRefreshing() || appRefreshLayout.isLoadingMore()) {
            appRefreshLayout.finishRefresh();
            appRefreshLayout.finishLoadMore();
        }
    }

    //进入编辑模式
    private boolean editMode;
    /**
     * Snapshot of the checked positions taken on each setEditMode; onResume restores it.
     */
    private HashMap<Integer, Boolean> selectionMap;

    /**
     * Called by CollectActivity.editClick with the new state.
     */
    public void setEditMode(boolean edit) {
        editMode = edit;
        selectionMap = adapter.getCheckedPositions();
        adapter.setEditMode(edit);
        adapter.notifyDataSetChanged();
    }

    //设置取消收藏的网络请求
    @OnClick(R.id.my_collect_shopcancelbtn)
    void onCancelClick() {
        //取消收藏请求的参数是多个门店的shopId, 但是把各shopId用逗号分开
        if (joinSelectedIds() == null) {
            // Reached when joinSelectedIds returns null, meaning no store is selected.
            ToastUtils.showShort(getContext(), "请选择要取消收藏的商铺");
        } else {
            final String ids = joinSelectedIds();
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            AlertDialog dialog = builder.create();
            dialog.setTitle("操作提示");
            dialog.setMessage("您确定要取消收藏吗？");
            // The "取消" choice uses the neutral slot; only the positive button's listener gets the
            // id string.
            dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "取消", new CollectShopDialogCancelListener(this));
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new CollectShopDialogConfirmListener(this,ids));
            dialog.show();
        }
    }

    List<Integer> selectedIds = new ArrayList<>();
    private StringBuilder idBuilder = new StringBuilder();
    //把选中的id用逗号拼接
    public String joinSelectedIds() {
        // Trace: selectedIds 5, 9 gives "5," then "9", so "5,9"; no selection returns null.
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

    //选中的门店取消收藏了
    public void cancelShops(final String shopId) {
        // When offline, only a toast appears and no request is made.
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            return;
        }
        LogUtils.debug("dev", "批量取消店铺请求网络");
        // shopId may be several ids joined by commas.
        Subscription subscription = ApiClient.getInstance().getProductService().relinquishShops(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelShopCollectSubscriber(this));
        if(subscriptions != null){
            subscriptions.add(subscription);
        }

    }
    //收集adapter中选中的collectshop.id
    List<CollectShop> selectedShops = new ArrayList<>();
    private List<Integer> collectSelectedIds() {
        //先清空,防止重复请求时id的累加;
        selectedIds.clear();
        // Besides the id keys, this rebuilds selectedShops: for keys 5 and 9 and shops with ids 5,
        // 6 and 9, it holds shops 5 and 9. An id whose text is not an int makes Integer.valueOf
        // throw NumberFormatException.
        if (adapter != null) {
            shops = adapter.getItems();
            // A new list on each call keeps matches from earlier calls from piling up.
            selectedShops = new ArrayList<>();
            HashMap<Integer,Boolean> checkedPositions = adapter.getCheckedPositions();
            Set<Map.Entry<Integer,Boolean>> entries = null;
            if(checkedPositions != null && checkedPositions.size() > 0){
                entries = checkedPositions.entrySet();
            }
            if(checkedPositions != null && checkedPositions.size() > 0 && entries != null && entries.size() > 0){
                for(Map.Entry<Integer,Boolean> entry : entries){
                    selectedIds.add(entry.getKey());
                }
                if(shops != null && shops.size() > 0){
                    for(CollectShop shop : shops){
                        if(shop != null && shop.id != null){
                            Integer id = Integer.valueOf(shop.id.toString());
                            if(selectedIds.contains(id)){
                                selectedShops.add(shop);
                            }
                        }
                    }
                }
            }
        }
        return selectedIds;
    }

    //显示取消按钮
    public TextView showCancelButton(){
        myCollectShopcancelbtn.setVisibility(View.VISIBLE);
        return myCollectShopcancelbtn;
    }
    //隐藏取消按钮
    public TextView hideCancelButton(){
        myCollectShopcancelbtn.setVisibility(View.GONE);
        return myCollectShopcancelbtn;
    }
    /**
     * onResume reloads the list only while this list is non-empty.
     */
    List<CollectShop> pendingShops = new ArrayList<>();
    @Override
    public void onResume() {
        Log.e("onResume", "onResume");
        super.onResume();
        //pendingShops不为空时清空它, 重置adapter并重新加载数据, 再恢复编辑状态
        if (pendingShops != null && pendingShops.size() > 0) {
            pendingShops.clear();
            adapter.removeItems();
            adapter.resetPaging();
            loadNextPage();
            adapter.setEditMode(editMode);
            if(editMode && selectionMap != null && selectionMap.size() > 0){//注意selectionMap在第一次setEditMode之后才有值;所以有可能第一次进编辑模式map不存在
                adapter.setCheckedPositions(selectionMap);
            }
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Filled by loadNextPage and cancelShops.
     */
    private ArrayList<Subscription> subscriptions = new ArrayList<>();
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only live subscriptions are unsubscribed; the list itself is kept until onDestroy, so a
        // recreated view appends to it.
        for(Subscription s :subscriptions){
            if (s != null && !s.isUnsubscribed()) {
                s.unsubscribe();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the references once the fragment itself is destroyed.
        subscriptions.clear();
    }
}
