/*
 * Shows the detail of a red packet offer and lets the user buy its product right away. onCreate
 * reads the activity and ENV_ID ids from int extras, which are -1 when absent. loadDetail then
 * starts two requests, for the purse and for the red packet detail, handled by
 * RedPackageInfoVouchersSubscriber and RedPackageInfoSubscriber. The buy button depends on
 * redPackageInfo: if it is null it shows a toast, if the product has a feature the click goes to
 * the first fragment's SKU chooser, and otherwise it builds a one-seller, one-item cart and opens
 * order confirmation. onResume sends a P001 tracking event while trackingId is set.
 */
package com.cytadex.android.views.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.views.mall.GoodBottomFragment;
import com.cytadex.android.views.mall.MallOrderCarConfirmActivity;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.DragLayout;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.domain.user.RedPackageInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的红包详情
 */
public class RedPackageInfoAct extends UDuiActivity {
    public static final String EXTRA_STATUS = "STATUS";
    public static final String EXTRA_ACTIVITY_ID = "ACTIVITY_ID";
    public static final String EXTRA_ENV_ID = "ENV_ID";

    /**
     * Both ids come from int extras and default to -1 when absent; they are boxed and sent
     * unchanged in the detail request.
     */
    int envId;
    private int activityId = -1;
    private int statusCode;

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.red_package_drag_layout)
    DragLayout redPackageDragLayout;// 可拖拽布局
    @BindView(R.id.btn_now_buy)
    TextView btnNowBuy;// 立即购买

    RedPackageInfoFirstFra firstFragment;

    GoodBottomFragment bottomFragment;

    RedPackageInfo redPackageInfo;

    int count;
    /**
     * While null, onResume sends no tracking event.
     */
    Long trackingId;// 统计

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_red_package_info);


        title_bar.setOnBackClickListener(new RedPackageInfoCloseListener(this));

        if (!TextUtils.isEmpty("" + getIntent().getIntExtra(EXTRA_ACTIVITY_ID, -1))) {
            activityId = getIntent().getIntExtra(EXTRA_ACTIVITY_ID, -1);
        }
        if (!TextUtils.isEmpty("" + getIntent().getIntExtra(EXTRA_ENV_ID, -1))) {
            envId = getIntent().getIntExtra(EXTRA_ENV_ID, -1);
        }


        loadDetail();
    }

    /**
     * Offline, neither request starts and only a toast is shown.
     */
    private void loadDetail() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {

            // The two requests start together on IO threads and can finish in either order; only
            // the purse request is given a LoadingDialog.
            ApiClient.getInstance().getPurseApi().getPurse()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new RedPackageInfoVouchersSubscriber(this, new LoadingDialog(this)));

            ApiClient.getInstance().getRedPackageApi().getRedPackageInfo(Integer.valueOf(activityId), Integer.valueOf(envId))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new RedPackageInfoSubscriber(this));

        }
    }

    @Override
    protected boolean isAuth() {
        return true;
    }

@OnClick(R.id.btn_now_buy)
void onBtnClick() {
    if(redPackageInfo == null) {
        ToastUtils.showShort(this, "红包详情为空不能点击");
    }else if(redPackageInfo.product.feature!=null){
    // firstFragment may be null here, and then the click does nothing.
    if (null != firstFragment)
        firstFragment.onChooseSkuClick();
}else {
    // Wraps the product in one seller entry holding a single cart line, and passes the list as the
    // Serializable ORDER_PRODUCT_EXTRA_CAR extra.
    Intent intent = new Intent(this, MallOrderCarConfirmActivity.class);
    List<ShopCarBean.CarBean.CartBySellerListBean> carBeans = new ArrayList<>();
    ShopCarBean.CarBean.CartBySellerListBean buyBean = new ShopCarBean.CarBean.CartBySellerListBean();
    buyBean.setSellerId(redPackageInfo.product.getShopId());
    buyBean.setSellerName(redPackageInfo.product.getShopShortName());
    buyBean.setSellerType(redPackageInfo.product.getOwnerType());
    ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> beans = new ArrayList<>();
    ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean goodBean = new ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean();
    goodBean.setProductImg(redPackageInfo.product.thumImage);
    goodBean.setVouchers(redPackageInfo.activityDetailInfo.getVouchers());
    goodBean.setProductId(redPackageInfo.product.goodsId);
    // setScale(2) with no rounding mode keeps two decimals, so a price of 9.5 becomes 9.50; on a
    // BigDecimal it throws ArithmeticException if digits would have to be dropped.
    goodBean.setSellerPrice(redPackageInfo.activityDetailInfo.getPrice().setScale(2));

    // Quantity is fixed at one. Name, price, vouchers and the env and activity ids come from
    // activityDetailInfo, while shop details, image and goods id come from product.
    goodBean.setProductCount(1);
    goodBean.setProductName(redPackageInfo.activityDetailInfo.getName());
    goodBean.setEnvId(redPackageInfo.activityDetailInfo.evnId);
    goodBean.setActivityId(redPackageInfo.activityDetailInfo.id);
    beans.add(goodBean);
    buyBean.setShoppingCartDtoList(beans);
    carBeans.add(buyBean);
    intent.putExtra("ORDER_PRODUCT_EXTRA_CAR", (Serializable) carBeans);
    startActivity(intent);
    animRightToLeft();
}
}

    @Override
    protected void onResume() {
        super.onResume();
        // 统计
        if (null != trackingId) {
            // Sent on every resume while trackingId is set, so each return to this screen logs the
            // event again, using the tracker's current env code and the id as text.
            StatisticsTracker.getInstance(this).trackEvent("P001", StatisticsTracker.getInstance(this).getEvnCode(),
                    trackingId + "", false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
