/*
 * Shows the delivery details and tracking history for one order. The order number from the intent
 * is required; without it the screen closes before any request. Two separate requests then start,
 * order info first and tracking entries second. Each runs on the io scheduler with its own loading
 * dialog and its own subscriber class, which receives this activity. setListViewHeight measures
 * every row and fixes the list height to their sum plus the dividers.
 */
package com.cytadex.android.activitys.order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.adapter.order.ExpressinfoAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.order.Expressfollow;
import com.cytadex.domain.order.Order;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 物流信息
 */
public class ExpressInfoActivity extends UDuiActivity {
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.my_expressinfo_name)
    TextView myExpressinfoName;
    @BindView(R.id.my_expressinfo_telphone)
    TextView myExpressinfoTelphone;
    @BindView(R.id.my_expressinfo_adress)
    TextView myExpressinfoAdress;
    @BindView(R.id.my_expressinfo_company)
    TextView myExpressinfoCompany;
    @BindView(R.id.my_expressinfo_ordernum)
    TextView myExpressinfoOrdernum;
    @BindView(R.id.my_expressinfo_listview)
    ListView myExpressinfoListview;
    protected com.google.gson.Gson gson;
    public String orderNo;
    /**
     * Read from the "orderdetailId" extra, 0 when absent, and passed to getExpress.
     */
    private long orderDetailId;
    ExpressinfoAdapter expressAdapter;
    public static final String ORDER_NO_EXTRA_KEY = "ORDER_NO_EXTRA";
    List<Expressfollow> expressFollows = new ArrayList<>();
    Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_info);

        orderNo = getIntent().getStringExtra(ORDER_NO_EXTRA_KEY);
        // A null number shows a toast and finishes the screen; the return keeps the rest of
        // onCreate from running.
        if (orderNo == null) {
            ToastUtils.showShort(this,"没有订单编号");
            finish();
            return;
        }

        orderDetailId = getIntent().getLongExtra("orderdetailId",0);
        Log.e("orderdetailId---->",orderDetailId+"");
        Log.e("orderNo---->",orderNo);

        title_bar.setOnBackClickListener(new ExpressInfoFinishListener(this));

        // initExpressViews starts the order request, so that request is issued before
        // loadExpressFollows. Their results may still arrive in either order.
        initExpressViews();
        loadExpressFollows();
    }

    public void initExpressViews(){
        gson = new com.google.gson.Gson();
        loadOrderInfo();
        myExpressinfoListview.setFocusable(false);
    }

    /**
     * 加载物流单明细
     */
    public void loadExpressFollows(){
        // Without a network only a toast shows, and the request is not retried.
        if(!AppUtils.isNetworkAvailable(this,false)){
            ToastUtils.showReplacing(this, "无网络连接");
        }else {
            ApiClient.getInstance().getExpressService().getExpress(orderNo, 0, orderDetailId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ExpressFlowSubscriber(this, new LoadingDialog(this)));
        }
    }

    /**
     * 加载订单详情
     */
    public void loadOrderInfo(){
        if(!AppUtils.isNetworkAvailable(this,false)){
            ToastUtils.showReplacing(this, "无网络连接");
        }else {
            ApiClient.getInstance().getOrderService().getOrderByNo(orderNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ExpressOrderSubscriber(this,new LoadingDialog(this)));
        }
    }

    /**
     * Measures each adapter row with an unspecified size and adds a divider between each pair of
     * rows. Three rows of 100 px with 2 px dividers give 300 + 2 * 2 = 304. A null adapter leaves
     * the layout params untouched.
     */
    public void setListViewHeight(ListView listview){
        ListAdapter listAdapter = listview.getAdapter();
        if (listAdapter == null){
            return ;
        }
        int totalHeight = 0;
        int count = listAdapter.getCount();
        for (int i = 0;i<count;i++){
            View listItem = listAdapter.getView(i,null,listview);
            listItem.measure(0,0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listview.getLayoutParams();
        params.height = totalHeight + listview.getDividerHeight() * (listAdapter.getCount() - 1);
        listview.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
