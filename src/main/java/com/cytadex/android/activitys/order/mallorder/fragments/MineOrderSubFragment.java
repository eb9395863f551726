/*
 * Fragment that lists the user's orders for one status tag and handles the actions on each order
 * row. When the lazy base reports the page visible, it connects an OrderListAdapter and paging
 * list view to the refresh layout and starts a refresh. MineOrderRefreshListener then calls
 * loadOrders, and MinePagingSubscriber fills the list and toggles the empty view. Row actions open
 * detail, payment, express, evaluation or share screens, confirm cancel and pickup through
 * dialogs, or fetch an order through ApiClient. Each request's subscription is kept in one list
 * and unsubscribed when the view is destroyed.
 */
package com.cytadex.android.activitys.order.mallorder.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.activitys.order.ExpressInfoActivity;
import com.cytadex.android.activitys.order.OrderDetailActivity;
import com.cytadex.android.activitys.order.OrderPayActivity;
import com.cytadex.android.activitys.order.mallorder.view.MallOrderDetailActivity;
import com.cytadex.android.adapter.order.OrderListAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.views.RequestCodes;
import com.cytadex.android.views.my.GoodsStarEvaluationAct;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.PagingView;
import com.cytadex.android.widget.dialog.ConfirmDialog;
import com.cytadex.android.widget.dialog.ShareDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;
import com.cytadex.domain.common.Share;
import com.cytadex.domain.order.Order;
import com.cytadex.domain.order.OrderDetail;

import java.util.ArrayList;

import rx.Subscription;

public class MineOrderSubFragment extends LazyLoadFragment implements OrderListAdapter.OrderActionListener, RequestCodes, ShareDialog.ShareResultCallback {

    /**
     * Bundle key under which newInstance stores the tag.
     */
    private static final String TAG_ARG = "tag";
    int pageNumber;
    /**
     * Package-visible so the refresh listener and subscribers can read paging and items; created
     * on the first load and kept afterwards.
     */
    OrderListAdapter orderListAdapter;
    @BindView(R.id.order_list_view)
    PagingListView mListView;
    @BindView(R.id.pulltorefreshlayout)
    AppRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.my_order_empty)
    View myorderempty;
    /**
     * Holds every request started here so onDestroyView can cancel them; entries are not removed
     * when a request ends.
     */
    ArrayList<Subscription> subscriptions = new ArrayList<>();
    private String searchKey;

    /**
     * Sent as the last argument of getOrders, so each instance lists one kind of order.
     */
    private String tag;

    private String currentOrderNo;
    private long itemId;
    private OrderDetail detail;
    public String filterStatus;
    public String sortOrder;

    ConfirmDialog confirmDialog;

    ConfirmDialog cancelDialog;


    /**
     * Keeps the tag in the arguments bundle, which Android restores when it recreates the
     * fragment.
     */
    public static MineOrderSubFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString(TAG_ARG, tag);
        MineOrderSubFragment fragment = new MineOrderSubFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, tag stays null and is passed as null to getOrders.
            tag = bundle.getString(TAG_ARG);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_order;
    }

    @Override
    protected void loadData() {
        if (isViewCreated) {
            tryLoadData();
        }
    }

    /**
     * This is separate from the base class's private tryLoadData and runs on each visible load. A
     * new PagingView, the adapter, the listener and load-more are set again each time, while the
     * adapter and its items are reused.
     */
    private void tryLoadData() {
        mListView.setPagingView(new PagingView(getActivity()));
        if (orderListAdapter == null) {
            orderListAdapter = new OrderListAdapter(getActivity(), this, this);
        }
        mListView.setAdapter(orderListAdapter);
        mPullToRefreshLayout.autoRefresh();
        mPullToRefreshLayout.setRefreshLayoutListener(new MineOrderRefreshListener(this));
        // Load-more is turned back on here because MinePagingSubscriber turns it off after the
        // last page.
        mPullToRefreshLayout.setLoadMoreEnable(true);
    }

    @Override
    protected void onLazyPause() {
        super.onLazyPause();
    }

    /**
     * Without network a toast appears, no request is made and the refresh indicators are
     * stopped. Each request is recorded so it is cancelled along with the view.
     */
    public void loadOrders(int pageIndex, int pageSize) {
        if (!AppUtils.isNetworkAvailable(getActivity(), false)) {
            ToastUtils.showReplacing(getActivity(), "无网络连接");
            finishRefresh();
        } else {
            // An empty string and the tag fill the last two parameters. The request runs on the io
            // scheduler, and the subscriber is called on the main thread so it can update views.
            Subscription subscription = ApiClient.getInstance()
                    .getOrderService()
                    .getOrders(pageIndex, pageSize, "", tag)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new MinePagingSubscriber(this));
            if (subscriptions != null) {
                subscriptions.add(subscription);
            }
        }

    }

    final void finishRefresh() {
        // Stops both indicators when either one is running; the null check covers calls made
        // before the views are bound.
        if (mPullToRefreshLayout != null && (mPullToRefreshLayout.isRefreshing() || mPullToRefreshLayout.isLoadingMore())) {
            mPullToRefreshLayout.finishRefresh();
            mPullToRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onCancel(Order order) {
        if (!AppUtils.isNetworkAvailable(getActivity(), false)) {
            ToastUtils.showReplacing(getActivity(), "无网络连接");
        } else {
            // A new dialog is built on each call. The right button cancels the given order through
            // CancelOrderListener, and the left one goes to PagingRefreshClickListener.
            cancelDialog = new ConfirmDialog(getActivity())
                    .setHintText("亲,确定要取消订单么？")
                    .setLeftText("再看看")
                    .setRightText("是")
                    .setLeftClickListener(new PagingRefreshClickListener(this))
                    .setRightClickListener(new CancelOrderListener(this, order)).show();
        }
    }

    @Override
    public void onDetail(Order order) {
        // resource must not be null. City orders open OrderDetailActivity with request code 258,
        // and all others open MallOrderDetailActivity with 260; the two screens read different
        // extra keys.
        if (!order.resource.equals("CITY")) {
            Intent i = new Intent(getActivity(), MallOrderDetailActivity.class);
            i.putExtra("MALL_ORDER_NO_EXTRA", order.no);
            startActivityForResult(i, 260);
        } else {
            Intent i = new Intent(getActivity(), OrderDetailActivity.class);
            i.putExtra("ORDER_NO_EXTRA", order.no);
            startActivityForResult(i, 258);
        }
    }

    @Override
    public void onPay(Order order) {
        //支付
        Intent intent = new Intent(getActivity(), OrderPayActivity.class);
        intent.putExtra("ORDER_NO_EXTRA", order.no);
        intent.putExtra("CITY_FLAG", order.getCityFlag());
        startActivity(intent);
    }

    @Override
    public void onExpress(Order order) {
        Intent intent = new Intent(getActivity(), ExpressInfoActivity.class);
        intent.putExtra("ORDER_NO_EXTRA", order.no);
        startActivity(intent);
    }

    //确认取货
    @Override
    public void onFinish(final Order order) {
        if (!AppUtils.isNetworkAvailable(getActivity(), false)) {
            ToastUtils.showReplacing(getActivity(), "无网络连接");
        } else {
            // The dialog is created once and reused, while both listeners are replaced on every
            // call so the right button acts on the order passed this time.
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(getActivity());
            }
            confirmDialog.setLeftClickListener(new RefreshClickListener(this));
            confirmDialog.setRightClickListener(new PickupClickListener(this, order));
            confirmDialog.show();
        }
    }


    @Override
    public void onEvaluate(Order order) {
        Intent intent = new Intent(getActivity(), GoodsStarEvaluationAct.class);
        // IS_STAR is added only for orders that have a receiver address.
        if (order.receiverAddress != null) {
            intent.putExtra("IS_STAR", "isStar");
        }
        intent.putExtra("ORDER_NO_EXTRA", order.no);
        startActivity(intent);
    }

    @Override
    public void onQrcode(final Order order) {
        if (!AppUtils.isNetworkAvailable(getActivity(), false)) {
            ToastUtils.showReplacing(getActivity(), "无网络连接");
        } else {
            Log.d("no", order.no);
            // The order is fetched again by its number, and PickupNoSubscriber handles the reply.
            Subscription subscription = ApiClient.getInstance()
                    .getOrderService()
                    .getOrderByNo(order.no)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new PickupNoSubscriber(this));
            if (subscriptions != null) {
                subscriptions.add(subscription);
            }
        }
    }

    /**
     * Kept after it is shown so onResume can read its share flags.
     */
    private ShareDialog shareDialog;

    @Override
    public void onShare(Order order) {
        currentOrderNo = order.no;
        Share share = new Share();
        // The checks run in order and the first failing one shows its toast; sharing needs a first
        // goods line with a name and an image URL.
        if (order == null) {
            ToastUtils.showShort(getActivity(), "订单不能为空");
        } else if (order.orderItemList == null || order.orderItemList.size() == 0) {
            ToastUtils.showShort(getActivity(), "商品不能为空");
        } else {
            OrderDetail orderDetail = order.orderItemList.get(0);
            if (orderDetail == null) {
                ToastUtils.showShort(getActivity(), "商品不能为空");
            } else if (orderDetail.productName == null) {
                ToastUtils.showShort(getActivity(), "商品名称不能为空");
            } else if (orderDetail.productImgUrl == null) {
                ToastUtils.showShort(getActivity(), "商品图片不能为空");
            } else {
                Long areaId = CurrentLocation.getInstance().getAreaId();
                share.title = "我刚刚在示例商城购买了" + orderDetail.productName;
                share.text = "推荐你也看看";
                share.imageurl = orderDetail.productImgUrl;
                // The shared link carries the first line's productId and the current areaId as
                // query values, so productId 12 and areaId 3 give proId=12&areaId=3.
                share.url = "http://share.example/app/product/Odetail.html?proId=" + orderDetail.productId + "&areaId=" + areaId;
                // The order number goes to the dialog, and this fragment receives onShareResult.
                shareDialog = new ShareDialog(getActivity(), share, order.no, this);
                shareDialog.show();
            }
        }
    }

    /**
     * Sends finishOrder for the order and shows a loading dialog while the request is pending.
     */
    final void deleteOrder(Order order) {
        Subscription subscription = ApiClient.getInstance()
                .getOrderService()
                .finishOrder(order.no)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ConfirmReceiptSubscriber(this, new LoadingDialog(getActivity())));
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void onShareResult(boolean success) {
        // A successful share reloads the list from the start, as a pull-to-refresh does.
        if (success) {
            orderListAdapter.resetPaging();
            orderListAdapter.removeItems();
            loadOrders(orderListAdapter.getNextPage(), orderListAdapter.getPageSize());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning after the dialog started an external share that was not reported failed or
        // cancelled counts as success. weixinShareStarted is cleared first, so the toast and
        // voucher request happen once per share.
        if (shareDialog != null && !shareDialog.shareFailedOrCancelled && shareDialog.weixinShareStarted) {
            shareDialog.weixinShareStarted = false;
            ToastUtils.showReplacing(getActivity(), "分享成功");
            // Requests the share voucher for the dialog's dataId, and ShareCouponSubscriber
            // handles the reply.
            Subscription subscription = ApiClient.getInstance()
                    .getOrderService()
                    .shareGivingVoucher(shareDialog.dataId)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ShareCouponSubscriber(this));
            if (subscriptions != null) {
                subscriptions.add(subscription);
            }
        }
    }

    /**
     * Cancels pending requests so no callback touches views after they are gone. The list is then
     * emptied.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class has reset its lazy-load flags.
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        // The list itself is kept, so requests started later are still recorded.
        subscriptions.clear();
    }
}
