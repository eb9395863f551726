/*
 * Screen for writing text reviews of the goods in one order. onCreate reads the order number from
 * EXTRA_ORDER_NO and requests that order asynchronously. The confirm button validates the text
 * fields, builds one Evaluate per order item from order and editViews, and posts the list through
 * addComments. order and editViews are read only at submit time, and submission stops silently
 * while order is still null.
 */
package com.cytadex.android.views.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.android.widget.views.MultiEditInputView;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.common.Evaluate;
import com.cytadex.domain.order.Order;
import com.cytadex.domain.order.OrderDetail;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评论
 */
public class GoodsEvaluationAct extends UDuiActivity {

    /**
     * Callers put the order number under this key; onCreate reads it once.
     */
    public static final String EXTRA_ORDER_NO = "ORDER_NO_EXTRA";

    private static final String TAG = GoodsEvaluationAct.class.getSimpleName();

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.order_detail_goods_layout)
    LinearLayout orderDetailGoodsLayout;
    @BindView(R.id.edit_evaluation)
    EditText editEvaluation;

    Order order;
    private String orderNo;
    private Long orderId;
    private Evaluate evaluate;

    //添加商品的view
    List<MultiEditInputView> editViews = new ArrayList<>();
    /**
     * Cleared and rebuilt on each submit that finds order items, so repeated taps do not pile up
     * entries.
     */
    List<Evaluate> evaluates = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_goods_evaluation);

        title_bar.setOnBackClickListener(new TitleBar.OnCloseClickListener() {
            @Override
            public void onClose() {
                finish();
            }
        });

        orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);

        //加载订单详情
        loadOrderDetail();
    }

    /**
     * 加载信息
     */
    private void loadOrderDetail() {
        LogUtils.debug(TAG, "订单详情：" + orderNo);

        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }

        ApiClient.getInstance()
                .getOrderService()
                .getOrderByNo(orderNo)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GoodsEvaluationOrderSubscriber(this));
    }

    @OnClick(R.id.btn_confirm)
    void onBtnClick() {

        // The main comment field is only checked for emptiness; its text is not copied into any
        // Evaluate.
        if (TextUtils.isEmpty(editEvaluation.getText())) {
            ToastUtils.showShort(this, "评论不能为空");
            return;
        }

        //循环 填写框
        if (this.editViews!=null && this.editViews.size()>0){
            for (int i = 0; i <editViews.size() ; i++) {
                if (TextUtils.isEmpty(editViews.get(i).getContentText())){
                    ToastUtils.showReplacing(this, "评论不能为空");
                    return;
                }
            }
        }

        if (order == null) {
            return;
        }

        List<OrderDetail> orderItemListArr = order.orderItemList;

        if (orderItemListArr != null && orderItemListArr.size() > 0) {
            evaluates.clear();
            for (int i = 0; i < orderItemListArr.size(); i++) {
                OrderDetail data = orderItemListArr.get(i);
                if (data != null) {
                    Evaluate evaluate = new Evaluate();
                    evaluate .grade=0;
                    evaluate.orderItemId = data.id;
                    // The k-th non-null order item takes the k-th edit view because
                    // evaluates.size() counts only items already added: for items [A, null, B], A
                    // uses editViews[0] and B uses editViews[1]. editViews therefore needs at
                    // least as many entries as there are non-null items. Grade is always 0 on this
                    // screen.
                    evaluate.memo = editViews.get(evaluates.size()).getContentText();
                    evaluates.add(evaluate);
                }
            }
        }

        // Connectivity is checked only after the list is built. With no order items the list is
        // not cleared, so it still holds what an earlier submit built, or nothing on the first
        // tap.
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }

        ApiClient.getInstance()
                .getCommentService()
                .addComments(evaluates)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GoodsEvaluationSubmitSubscriber(this));
    }
}
