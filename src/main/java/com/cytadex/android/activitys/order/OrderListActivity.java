/*
 * Lists the user's orders in pages of 14 and handles the row actions the adapter reports. Each
 * action either opens another screen or calls the order service on an IO thread, with results
 * delivered on the main thread to subscriber classes. The resultCode field decides whether a
 * restart rebuilds the list: onDetailOpened sets it to 1, pay and evaluate reset it to 0, and
 * detail screens can overwrite it on return. Dialogs are kept in fields so onDestroy can dismiss
 * and release them.
 */
package com.cytadex.android.activitys.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.adapter.order.OrderItemListener;
import com.cytadex.android.adapter.order.OrderListAdapter;
import com.cytadex.android.util.AreaManager;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.views.my.GoodsStarEvaluationAct;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.PagingView;
import com.cytadex.android.widget.dialog.DialogCallback;
import com.cytadex.android.widget.dialog.OrderActionDialog;
import com.cytadex.android.widget.dialog.ShareDialog;
import com.cytadex.api.ApiClient;
import com.cytadex.components.dialog.CustomDialog;
import com.cytadex.components.dialog.CustomDialogBuilder;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.paging.PagingListener;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.common.Share;
import com.cytadex.domain.order.Order;
import com.cytadex.domain.order.OrderDetail;

import rx.android.schedulers.AndroidSchedulers;

public class OrderListActivity extends UDuiActivity implements OrderItemListener, DialogCallback, PagingListener {

    @BindView(R.id.paging_listView)
    PagingListView mListView;
    @BindView(R.id.myorderempty)
    LinearLayout myorderempty;
    OrderActionDialog actionDialog;
    int pageIndex;
    OrderListAdapter adapter;

    private OrderListHeaderView headerView;
    private ShareDialog shareDialog;
    private String shareOrderNo;

    /**
     * Controls onRestart: a value of 1 skips the reload, and anything else (0, -1 or a returned
     * isClick value) clears the list and reloads it. The default of 0 means the first restart
     * reloads.
     */
    private int resultCode;
    public String selectedOrderNo;
    public String selectedOrderId;

    @Override
    protected boolean isAuth() {
        return true;
    }

    @Override
    protected boolean isFinishUseRightToLeft() {
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clears the rows and paging state, then fetches the next page from the reset pager, so
        // changes made on other screens appear.
        if (resultCode != 1) {
            adapter.removeItems();
            adapter.resetPaging();
            loadNextPage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 260 and 258 are the request codes onOrderDetailClick uses for mall and city order
        // details. On RESULT_OK, the isClick extra replaces the field this.resultCode, not the
        // parameter. A missing extra gives -1, which makes onRestart reload.
        if (requestCode == 260 || requestCode == 258) {
            if (resultCode == RESULT_OK) {
                this.resultCode = data.getIntExtra("isClick", -1);
                Log.e("isClick", this.resultCode + "");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_list_activity);
        //售后单
        getTitleBar().addTextItem("售后单", new RightTitleClickListener(this));
        getTitleBar().setOnBackClickListener(new TitleBackClickListener(this));
        // The header is added before setAdapter, which older ListView versions require for header
        // views to appear.
        headerView = new OrderListHeaderView(this);
        mListView.addHeaderView(headerView);
        mListView.setEmptyView(myorderempty);
        mListView.setPagingView(new PagingView(this));
        adapter = new OrderListAdapter(this, this);
        mListView.setAdapter(adapter);
        mListView.setOnPagingListener(this);
        loadNextPage();
    }

    @Override
    protected void onDestroy() {
        // Dismisses and clears the cancel and share dialogs (releasing the share dialog first) and
        // releases the adapter's view holder, all before super.onDestroy.
        if (cancelDialog != null) {
            cancelDialog.dismiss();
            cancelDialog = null;
        }
        if (shareDialog != null) {
            shareDialog.release();
            shareDialog.dismiss();
            shareDialog = null;
        }
        if (adapter != null) {
            OrderListAdapter.ViewHolder ht = adapter.getViewHolder();
            if (ht != null)
                ht.release();
        }
        super.onDestroy();
    }

    @OnItemClick(R.id.paging_listView)
    public void onOrderListItemClick(int index) {
    }

    //加载下一页
    @Override
    public void loadNextPage() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showShort(this, "无网络连接");
            return;
        }
        // The adapter tracks which page comes next, so repeated pager calls move forward until
        // resetPaging. 14 is the page size, and the two empty strings fill the remaining
        // arguments.
        ApiClient.getInstance().getOrderService().getOrders(adapter.getNextPage(), 14, "", "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadOrderPageSubscriber(this, new LoadingDialog(this)));
    }

    //查看详情
    @Override
    public void onOrderDetailClick(Order order) {
        // cityFlag 0 marks a mall order, which has its own detail screen. Each branch uses its own
        // request code, and onActivityResult accepts either one.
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

    //立即支付
    @Override
    public void onPayClick(Order order) {
        // Reset to 0 so that returning from the pay screen triggers a reload in onRestart.
        resultCode = 0;
        Intent intent = new Intent(this, OrderPayActivity.class);
        intent.putExtra("ORDER_NO_EXTRA", order.no);
        intent.putExtra("CITY_FLAG", order.getCityFlag());
        startActivity(intent);
        animRightToLeft();
    }

    @Override
    public void onDetailOpened(Order order) {
        // Set to 1 so the next onRestart leaves the list unchanged.
        resultCode = 1;
    }

    //删除订单
    @Override
    public void onDeleteClick(Order order) {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showShort(this, "无网络连接");
            return;
        }
        // The dialog is created once and reused. Both listeners are rebound on every call, so
        // confirm acts on the order just tapped.
        if (actionDialog == null) {
            actionDialog = new OrderActionDialog(this);
        }
        actionDialog.setOnCancelClickListener(new DialogCancelListener(this));
        actionDialog.setOnConfirmClickListener(new DialogConfirmListener(this, order));
        actionDialog.showDialog();
    }

    //评价订单
    @Override
    public void onEvaluateClick(Order order) {
        resultCode = 0;
        Intent intent = new Intent(this, GoodsStarEvaluationAct.class);
        if (order.receiverAddress != null) {
            intent.putExtra("IS_STAR", "isStar");
        }
        intent.putExtra("ORDER_NO_EXTRA", order.no);
        startActivity(intent);
        animRightToLeft();
    }

    //提醒发货
    @Override
    public void onRemindDelivery(Order order) {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showShort(this, "无网络连接");
            return;
        }
        Log.d("no", order.no);
        ApiClient.getInstance().getOrderService().remindDelivery(order.no)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemindDeliverySubscriber(this));
    }

    //取消订单
    @Override
    public void showCancelConfirm(Order order) {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showShort(this, "无网络连接");
            return;
        }
        // The message view is built in code with the app's color and text size. The dialog is kept
        // in cancelDialog so onDestroy can dismiss it.
        TextView content = new TextView(this);
        content.setText("确认要取消订单么？");
        content.setTextColor(ContextCompat.getColor(this, R.color.text_qing_color));
        content.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_normal_size));
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        cancelDialog = new CustomDialogBuilder(this)
                .setContentView(content)
                .setTitle(null)
                .setOnConfirmListener(new CancelConfirmListener(this, order))
                .build();
        cancelDialog.show();
    }

    /**
     * Sends the cancel request by order number, and CancelOrderSubscriber handles the response
     * with a loading dialog.
     */
    final void cancelOrder(Order order) {
        ApiClient.getInstance().getOrderService().cancelOrder(order.no)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelOrderSubscriber(this, new LoadingDialog(this)));
    }

    @Override
    public void onShareClick(Order order) {
        shareOrderNo = order.no;
        Share share = new Share();
        if (order == null) {
            ToastUtils.showShort(this, "订单不能为空");
        } else {
            if (order.orderItemList == null || order.orderItemList.size() == 0) {
                ToastUtils.showShort(this, "商品不能为空");
            } else {
                // Only the first order item supplies the share title and image. Each missing piece
                // shows its own toast instead of opening the dialog.
                OrderDetail orderDetail = order.orderItemList.get(0);

                if (orderDetail == null) {
                    ToastUtils.showShort(this, "商品不能为空");
                } else if (orderDetail.productName == null) {
                    ToastUtils.showShort(this, "商品名称不能为空");
                } else if (orderDetail.productImgUrl == null) {
                    ToastUtils.showShort(this, "商品图片不能为空");
                } else {
                    // The share link carries the product id and the current area id from
                    // AreaManager. ShareDialog also gets the order number and this activity as its
                    // callback.
                    Long areaId = AreaManager.getInstance().getAreaId();
                    share.title = "我刚刚在示例商城购买了" + orderDetail.productName;
                    share.text = "推荐你也看看";
                    share.imageurl = orderDetail.productImgUrl;
                    share.url = "http://mall.example/app/product/Odetail.html?proId=" + orderDetail.productId + "&areaId=" + areaId;
                    shareDialog = new ShareDialog(this, share, order.no, this);
                    shareDialog.show();
                }
            }
        }
    }

    /**
     * Replaced on each showCancelConfirm call and dismissed in onDestroy if still set.
     */
    CustomDialog cancelDialog;

    @Override
    public void onDataChanged(boolean success) {
        // A successful change reuses onRestart, so the same resultCode rule applies: while it is 1
        // after onDetailOpened, no reload happens.
        if (success) {
            onRestart();
        }
    }
}
