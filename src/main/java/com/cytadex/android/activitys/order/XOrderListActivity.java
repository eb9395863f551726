/*
 * Paged order list screen. onCreate wires a header, an empty view and a paging footer into the
 * list, reads an optional orderState filter and loads the first page; loadNextPage asks for 14
 * orders at a time from the adapter's next page, with OrderListSubscriber handling the response.
 * Row actions from the adapter open confirm dialogs, detail, pay, evaluation and share screens, or
 * send further requests. clickState controls whether coming back reloads: onRestart clears and
 * refetches unless it is 1, which onExpress or a detail screen result can set.
 */
package com.cytadex.android.activitys.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.order.mallorder.view.MallOrderDetailActivity;
import com.cytadex.android.adapter.order.OrderListAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.views.my.GoodsStarEvaluationAct;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.PagingView;
import com.cytadex.android.widget.dialog.ConfirmDialog;
import com.cytadex.android.widget.dialog.ShareDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.paging.PagingListener;
import com.cytadex.domain.common.Share;
import com.cytadex.domain.order.Order;
import com.cytadex.domain.order.OrderDetail;

import java.lang.ref.WeakReference;

import rx.android.schedulers.AndroidSchedulers;

public class XOrderListActivity extends UDuiActivity implements OrderListAdapter.OrderActionListener, ShareDialog.ShareResultCallback, PagingListener {

    @BindView(R.id.order_list_view)
    PagingListView mListView;
    @BindView(R.id.my_order_empty)
    LinearLayout myorderempty;

    /**
     * Kept so onDestroy can unbind and dismiss a dialog that is still open.
     */
    private ShareDialog shareDialog;

    /**
     * Created on the first onFinish and reused afterwards.
     */
    ConfirmDialog confirmDialog;
    public String orderType;
    public String orderSource;
    private String orderStatus;
    private String shareOrderNo;
    private OrderDetail orderDetail;
    private long lastTime;
    private OrderListHeaderView headerView;

    public static final String VOUCHERS_CENTER = "VOUCHERS_CENTER";

    OrderListAdapter adapter;


    // 1 skips reloading the list in onRestart
    private int clickState;

    /**
     * State filter sent with every page request; empty when the intent carries none.
     */
    private String orderState = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_list_activity);
        // The title bar gains a text item handled by AfterSalesClickListener; back goes through
        // BackToMainClickListener.
        getTitleBar().addTextItem("售后单", new AfterSalesClickListener(this));
        getTitleBar().setOnBackClickListener(new BackToMainClickListener(this));
        headerView = new OrderListHeaderView(this);
        mListView.addHeaderView(headerView);
        mListView.setEmptyView(myorderempty);
        mListView.setPagingView(new PagingView(this));
        mListView.setAdapter(adapter);
        mListView.setOnPagingListener(this);

        orderState = getIntent().getStringExtra("orderState");
        if (orderState == null) {
            orderState = "";
        }


        loadNextPage();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Sends tracking event T004 with getEvnCode's value on every resume.
        StatisticsTracker.getInstance(this).trackEvent("T004", StatisticsTracker.getInstance(this).getEvnCode(), null, false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from another screen reloads from the first page: items are removed and paging
        // reset before the fetch, unless clickState is 1.
        if (clickState != 1) {
            adapter.removeItems();
            adapter.resetPaging();
            loadNextPage();
        }
    }


    @Override
    public void loadNextPage() {
        // Offline, a replacing toast is shown and no page is requested.
        if (!AppUtils.isNetworkAvailable(this,false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }
        // Page size is fixed at 14; the third filter is always empty and the fourth is orderState.
        ApiClient.getInstance().getOrderService().getOrders(adapter.getNextPage(), 14, "", orderState)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderListSubscriber(this, new LoadingDialog(this)));
    }

    @OnItemClick(R.id.order_list_view)
    public void onOrderListItemClick(int position) {
    }


    @Override
    public void onCancel(Order order) {
        if (!AppUtils.isNetworkAvailable(this,false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }
        // Left button (再看看, look again) goes to DismissPickerClickListener, right (是, yes) to
        // CancelOrderClickListener2 carrying this order.
        cancelDialog = new ConfirmDialog(this).setHintText("亲,确定要取消订单么？").setLeftText("再看看").setRightText("是").setLeftClickListener(new DismissPickerClickListener(this)).setRightClickListener(new CancelOrderClickListener2(this, order)).show();
    }

    ConfirmDialog cancelDialog;
    int counter = 0;
    String lastOrderNo;
    String lastOrderType;


    @Override
    public void onFinish(Order order) {
        if (!AppUtils.isNetworkAvailable(this,false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
        }
        // Listeners are replaced on every call so the right button acts on the order just tapped.
        confirmDialog.setLeftClickListener(new DismissDialogClickListener(this));
        confirmDialog.setRightClickListener(new FinishOrderClickListener(this, order));
        confirmDialog.show();
    }

    @Override
    public void onDetail(Order order) {
        // cityFlag must be non-null; 0 opens the mall order detail with request code 260, anything
        // else the regular detail with 258, and onActivityResult checks both codes.
        if (order.cityFlag.intValue() == 0) {
            Intent intent = new Intent(this, MallOrderDetailActivity.class);
            intent.putExtra("MALL_ORDER_NO_EXTRA", order.no);
            startActivityForResult(intent, 260);
        } else {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("ORDER_NO_EXTRA", order.no);

            startActivityForResult(intent, 258);
        }
        animRightToLeft();
    }

    @Override
    public void onPay(Order order) {
        // Resets clickState so coming back from payment reloads the list.
        clickState = 0;
        Intent intent = new Intent(this, OrderPayActivity.class);
        intent.putExtra("ORDER_NO_EXTRA", order.no);
        intent.putExtra("CITY_FLAG", order.getCityFlag());
        startActivity(intent);
        animRightToLeft();
    }

    @Override
    public void onExpress(Order order) {
        // Only sets clickState to 1, so the next return skips the reload.
        clickState = 1;
    }

    /**
     * Holds the activity weakly so a dialog listener does not keep a finished screen alive; if the
     * activity is gone the click does nothing.
     */
    private static class OrderActionClickListener implements View.OnClickListener {
        private Order order;
        private ConfirmDialog dialog;
        private WeakReference<XOrderListActivity> activityRef;

        public OrderActionClickListener(Order order, XOrderListActivity activity) {
            this.order = order;
            this.activityRef = new WeakReference<>(activity);
        }

        public OrderActionClickListener(ConfirmDialog dialog, XOrderListActivity activity) {
            this.dialog = dialog;
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onClick(View view) {
            // Left button only dismisses; right button finishes the order through confirmOrder,
            // then dismisses.
            switch (view.getId()) {
                case R.id.button_left:
                    XOrderListActivity activity = activityRef.get();
                    if (activity != null) {
                        dialog.dismiss();
                    }
                    break;
                case R.id.button_right:
                    activity = activityRef.get();
                    if (activity != null) {
                        activity.confirmOrder(order);
                        dialog.dismiss();
                    }
                    break;
            }
        }
    }

    final void confirmOrder(Order order) {
        // Calls finishOrder for the order number; ConfirmReceiptSubscriber handles the response on
        // the main thread with a loading dialog.
        ApiClient.getInstance().getOrderService().finishOrder(order.no)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfirmReceiptSubscriber(this, new LoadingDialog(this)));
    }

    public void onEmptyAction() {
    }


    @Override
    public void onEvaluate(Order order) {
        clickState = 0;
        Intent intent = new Intent(this, GoodsStarEvaluationAct.class);
        // A non-null receiver address adds the IS_STAR extra for the evaluation screen.
        if (order.receiverAddress != null) {
            intent.putExtra("IS_STAR", "isStar");
        }
        intent.putExtra("ORDER_NO_EXTRA", order.no);
        startActivity(intent);
        animRightToLeft();
    }

    @Override
    public void onQrcode(Order order) {
        if (!AppUtils.isNetworkAvailable(this,false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }
        Log.d("no", order.no);
        // Fetches the full order by number and hands it to PickupCodeSubscriber.
        ApiClient.getInstance().getOrderService().getOrderByNo(order.no).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PickupCodeSubscriber(this));
    }


    @Override
    public void onShare(Order order) {
        shareOrderNo = order.no;
        Share share = new Share();
        if (order == null) {
            ToastUtils.showShort(this, "订单不能为空");
            return;
        }
        // Sharing needs at least one item with a name and image URL; each missing piece shows a
        // toast and stops. Only the first item is used.
        if (order.orderItemList == null || order.orderItemList.size() == 0) {
            ToastUtils.showShort(this, "商品不能为空");
            return;
        }
        OrderDetail orderDetail = order.orderItemList.get(0);
        if (orderDetail == null) {
            ToastUtils.showShort(this, "商品不能为空");
            return;
        }
        if (orderDetail.productName == null) {
            ToastUtils.showShort(this, "商品名称不能为空");
            return;
        }
        if (orderDetail.productImgUrl == null) {
            ToastUtils.showShort(this, "商品图片不能为空");
            return;
        }

        Long areaId = CurrentLocation.getInstance().getAreaId();

        share.title = "我刚刚在示例商城购买了" + orderDetail.productName;
        share.text = "推荐你也看看";
        share.imageurl = orderDetail.productImgUrl;
        // The share link carries productId and the current areaId; a null areaId is concatenated
        // as the text null.
        share.url = "http://wx.mall.example/app/product/Odetail.html?proId=" + orderDetail.productId + "&areaId=" + areaId;
        shareDialog = new ShareDialog(this, share, order.no, this);
        shareDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both detail screens report isClick on RESULT_OK; a missing extra gives -1, which still
        // lets onRestart reload.
        if ((requestCode == 260 || requestCode == 258) && resultCode == RESULT_OK) {
            clickState = data.getIntExtra("isClick", -1);
            Log.e("isClick", clickState + "");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The share dialog is unbound and dismissed before the base teardown, and the field is
        // cleared.
        if (shareDialog != null) {
            shareDialog.unbindViews();
            shareDialog.dismiss();
            shareDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onShareResult(boolean isSuccess) {
        if (isSuccess) {
            // A successful share calls onRestart directly to reload the list, subject to the same
            // clickState check.
            this.onRestart();
        }
    }

    @Override
    protected boolean isAuth() {
        return true;
    }

}
