/*
 * Shows the user's after-sales items in a paged list with pull-to-refresh and load-more. onCreate
 * installs the paging view, adapter and refresh listener, then starts an automatic refresh. Pages
 * come from loadSales, which fetches from the after-sales service on the IO scheduler and delivers
 * to AfterSalesListSubscriber on the main thread. The adapter calls back into onCancelReturn,
 * which asks for confirmation before AfterSalesConfirmClickListener acts, and into onReturnDetail,
 * which opens a status screen chosen by the item's resource. The confirmation dialog is dismissed
 * in onDestroy.
 */
package com.cytadex.android.activitys.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.adapter.order.AfterSalesListAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.PagingView;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.dialog.BaseDialog2;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;
import com.cytadex.domain.order.AfterSales;

import rx.android.schedulers.AndroidSchedulers;

public class AfterSalesListActivity extends UDuiActivity implements AfterSalesListAdapter.OnAfterSalesActionListener {

    /**
     * These fields are filled through AfterSalesListActivity_ViewBinder, so they must stay
     * non-private and exist in the layout.
     */
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.paging_list_view)
    PagingListView mListView;
    @BindView(R.id.pulltorefreshlayout)
    AppRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.my_aftersaleslist_empty)
    View myaftersaleslistempty;
    AfterSalesListAdapter adapter;
    BaseDialog2 cancelDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.after_sales_list_activity);
        title_bar.setOnBackClickListener(new AfterSalesBackListener(this));
        mListView.setPagingView(new PagingView(this));
        adapter = new AfterSalesListAdapter(this, this);
        mListView.setAdapter(adapter);
        mPullToRefreshLayout.autoRefresh();
        mPullToRefreshLayout.setRefreshLayoutListener(new AfterSalesRefreshListener(this));
        mPullToRefreshLayout.setLoadMoreEnable(true);
    }

    /**
     * Without network this returns after a toast and no request is made, and any running refresh or
     * load-more indicator is finished.
     */
    public void loadSales(int current, int pageSize) {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            finishRefreshing();
            return;
        }
        // current and pageSize are passed to the service unchanged, and the result goes only to
        // AfterSalesListSubscriber.
        ApiClient.getInstance().getAfterSalesService().getAfterSalesList(current, pageSize)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AfterSalesListSubscriber(this));
    }

    /**
     * Ends refresh and load-more together, but only while one of them is active; the null check
     * covers calls made when the layout field is not bound.
     */
    final void finishRefreshing() {
        if (mPullToRefreshLayout != null && (mPullToRefreshLayout.isRefreshing() || mPullToRefreshLayout.isLoadingMore())) {
            mPullToRefreshLayout.finishRefresh();
            mPullToRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onCancelReturn(AfterSales item) {
        // Without network, the confirmation dialog is never shown.
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }
        Log.e(",item.itemId---->", item.itemId+"");
        // 取消退款
        TextView alertView = new TextView(this);
        alertView.setText("确认要取消退款么？");
        alertView.setTextColor(ContextCompat.getColor(this, R.color.font_sub));
        alertView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_subhead));
        alertView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Kept in a field so onDestroy can dismiss it; the positive button receives the item, so
        // confirming acts on that row.
        cancelDialog = new BaseDialog2.Builder(this)
                .addView(alertView)
                .setNegativeButton(null)
                .setPositiveButton(new AfterSalesConfirmClickListener(this, item))
                .create();
        cancelDialog.show();
    }

    @Override
    public void onReturnDetail(AfterSales item) {
        // "CITY" items open ReturnMoneyStatusActivity with extra key "item_id", and every other
        // value opens ReturnGoodStatusActivity with "itemId". Each key must match what its screen
        // reads, and a null resource throws here.
        if (item.resource.equals("CITY")) {
            Intent intent = new Intent(this, ReturnMoneyStatusActivity.class);
            intent.putExtra("item_id", item.itemId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ReturnGoodStatusActivity.class);
            intent.putExtra("itemId", item.itemId);
            startActivity(intent);
        }
        animRightToLeft();
    }

    @Override
    protected boolean isAuth() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog exists only if a cancel was started, so the null check covers screens closed
        // without one; clearing the field drops the reference.
        if (cancelDialog != null) {
            cancelDialog.dismiss();
            cancelDialog = null;
        }
    }
}
