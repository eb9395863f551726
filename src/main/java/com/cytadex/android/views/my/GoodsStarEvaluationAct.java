/*
 * Review screen like GoodsEvaluationAct, with an optional star rating. onCreate reads the order
 * number. Only when EXTRA_IS_STAR equals "isStar" does it show the rating bar and attach
 * StarRatingChangeListener; it then loads the order asynchronously. On confirm it checks
 * connectivity and every edit view, builds one Evaluate per non-null order item carrying the
 * current grade, and posts the list through addComments; nothing is sent while order is null.
 */
package com.cytadex.android.views.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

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
 * 星级评论
 */
public class GoodsStarEvaluationAct extends UDuiActivity {

    private static final String TAG = GoodsStarEvaluationAct.class.getSimpleName();

    public static final String EXTRA_ORDER_NO = "ORDER_NO_EXTRA";
    public static final String EXTRA_IS_STAR = "IS_STAR";

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.ll_star)
    LinearLayout llStar;
    @BindView(R.id.bar_start)
    RatingBar barStart;
    @BindView(R.id.order_detail_goods_layout)
    LinearLayout orderDetailGoodsLayout;
    @BindView(R.id.edit_evaluation)
    EditText editEvaluation;

    Order order;
    private String orderNo;
    private Long orderId;
    private Evaluate evaluate;
    /**
     * Defaults to 0 and is not assigned by this class's own methods; its value at submit time goes
     * into every Evaluate.
     */
    int grade; //评星

    //添加商品的view
    List<MultiEditInputView> editViews = new ArrayList<>();
    List<Evaluate> evaluates = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_goods_start_evaluation);

        title_bar.setOnBackClickListener(new TitleBar.OnCloseClickListener() {
            @Override
            public void onClose() {

                finish();
            }
        });

        orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);


        // hasExtra keeps an absent extra from reaching equals; any value other than "isStar"
        // leaves the star row as the layout defines it.
        if(getIntent().hasExtra(EXTRA_IS_STAR) &&getIntent().getStringExtra(EXTRA_IS_STAR).equals("isStar")){
            llStar.setVisibility(View.VISIBLE);
            barStart.setOnRatingBarChangeListener(new StarRatingChangeListener(this));
        }
        //加载订单详情
        loadOrderDetail();
    }

    /**
     * 加载订单详情
     */
    private void loadOrderDetail() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }

        LogUtils.debug(TAG, "订单详情：" + orderNo);
        ApiClient.getInstance()
                .getOrderService()
                .getOrderByNo(orderNo)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GoodsStarOrderSubscriber(this));
    }

    @OnClick(R.id.btn_confirm)
    void onBtnClick() {

        // Unlike GoodsEvaluationAct, connectivity is checked first, and the main comment field is
        // never checked.
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }
        //循环 填写框
        if (this.editViews != null && this.editViews.size() > 0) {
            for (int i = 0; i < editViews.size(); i++) {
                // Whitespace-only text counts as empty here, but the memo built below keeps the
                // untrimmed text.
                if (TextUtils.isEmpty(editViews.get(i).getContentText().trim())) {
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
                    evaluate.grade = grade;
                    evaluate.orderItemId = data.id;
                    // Pairs the k-th non-null order item with the k-th edit view, as in
                    // GoodsEvaluationAct: items [A, null, B] use editViews[0] and editViews[1].
                    evaluate.memo = editViews.get(evaluates.size()).getContentText();
                    evaluates.add(evaluate);
                }
            }
        }


        // When the order has no items, evaluates is not cleared first, so this posts the list from
        // an earlier submit or an empty list.
        ApiClient.getInstance()
                .getCommentService()
                .addComments(evaluates)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GoodsStarSubmitSubscriber(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
