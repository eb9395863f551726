/*
 * Paged list of reviews for one product. onCreate reads the goods id from the intent, sets up a
 * PagingListView with a paging footer, adapter and empty-state text, and loads the first page.
 * Later pages come when the list calls loadNextPage through PagingListener. Each request carries
 * the logged-in user's id when there is one, runs on an io thread, and delivers to
 * EvaluationPageObserver with a loading dialog on the main thread. onDestroy unsubscribes the last
 * request.
 */
package com.cytadex.android.views.mall;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.adapter.mall.GoodsEvaluationListAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.PagingView;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.paging.PagingListener;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.util.AppPrefs;

import rx.Subscription;

/**
 * 类说明   商品评论List
 */
public class GoodsEvaluationListActivity extends UDuiActivity implements PagingListener {
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.list_view)
    PagingListView listView;
    @BindView(R.id.evaluation_list_total)
    TextView total;
    public static final String EXTRA_GOODS_ID = "GOODS_ID_EXTRA";
    public static final String EXTRA_GOODS_EVALUATE_NUM = "GOODS_EVALUATE_NUM";
    GoodsEvaluationListAdapter adapter;
    /**
     * Stays 0 when the intent has no goods id extra.
     */
    private long goodsId;
    private TextView emptyView;
    private Subscription subscription;
    private int evaluateNum;
    private Long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_goods_evaluation_list);
        title_bar.setOnBackClickListener(new FinishOnClickListener2(this));
        if (getIntent().hasExtra(EXTRA_GOODS_ID)) {
            goodsId = getIntent().getLongExtra(EXTRA_GOODS_ID, 0);
        }
        listView.setPagingView(new PagingView(this));
        adapter = new GoodsEvaluationListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnPagingListener(this);
        emptyView = new TextView(GoodsEvaluationListActivity.this);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText("暂时没有评价哦");
        emptyView.setTextSize(14);
        // The centred text shows when the adapter has no items.
        listView.setEmptyView(emptyView);

        // Only the first page is requested here, and later pages are triggered by the list itself.
        loadNextPage();
    }

    private void showNoNetworkToast() {
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        }
    }

    /**
     * 加载用户评论列表
     */
    @Override
    public void loadNextPage() {
        // When offline, only a toast is shown, no request is made, and the previous subscription
        // is kept.
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            long userId1 = AppPrefs.getCurrentUserId();
            // Ids of 1 or less, such as 0 or 1, are sent as a null user. An id of 42 is sent as
            // 42.
            if (userId1 > 1) {
                this.userId = userId1;
            } else this.userId = null;

            // Page number and page size both come from the adapter, so the adapter decides which
            // page comes next. Each call overwrites the stored subscription, so only the latest
            // request can be cancelled in onDestroy.
            subscription = ApiClient.getInstance().getCommentService().listEvaluatesByProduct(userId, goodsId, adapter.getNextPage(), adapter.getPageSize())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new EvaluationPageObserver(this, new LoadingDialog(this)));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
        }
        // Unsubscribing stops the observer from receiving a page after the activity is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
