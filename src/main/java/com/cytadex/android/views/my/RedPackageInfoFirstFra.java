/*
 * Shows a red-packet product page from a RedPackageInfo. bindData fills the image carousel, names,
 * activity dates, price, voucher and freight text, then starts two RxJava requests: an area-limit
 * check and a comment count. Both subscriptions are cancelled in onDestroyView. The info must be
 * passed through setRedPackageInfo before the view is created, because bindData reads its product
 * and activityDetailInfo without null checks. Tapping the spec row opens a MallGoodsNormsDialog;
 * its onSkuSelected callback builds a one-item cart and opens order confirmation, and
 * onNameSelected updates the spec label.
 */
package com.cytadex.android.views.my;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.cytadex.android.BaseFragment;
import com.cytadex.android.R;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.views.mall.GoodsEvaluationListActivity;
import com.cytadex.android.views.mall.MallOrderCarConfirmActivity;
import com.cytadex.android.widget.goods.MallGoodsNormsDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.adapter.ViewPagerAdapter;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.domain.goods.Feature;
import com.cytadex.domain.goods.Skusdata;
import com.cytadex.domain.order.CheckAreaProduct;
import com.cytadex.domain.order.ProductAreaLimit;
import com.cytadex.domain.user.RedPackageInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 红包页面（商品）
 */
public class RedPackageInfoFirstFra extends BaseFragment implements MallGoodsNormsDialog.SelectionListener {
    @BindView(R.id.rollPagerView)
    RollPagerView rollPagerView;
    @BindView(R.id.text_product_name)
    TextView textProductName;
    @BindView(R.id.text_start)
    TextView textStart;
    @BindView(R.id.text_end)
    TextView textEnd;
    @BindView(R.id.text_description)
    TextView textDescription;
    @BindView(R.id.image_icon)
    ImageView imageIcon;
    @BindView(R.id.text_goods_name)
    TextView textGoodsName;
    @BindView(R.id.text_deduction_vouchers)
    TextView textDeductionVouchers;
    @BindView(R.id.goods_price)
    PriceView goodsPrice;
    @BindView(R.id.text_old_price)
    TextView textOldPrice;
    @BindView(R.id.text_freight)
    TextView textFreight;
    @BindView(R.id.goog_skuName)
    TextView goodSkuName;
    @BindView(R.id.text_evaluate_amount)
    TextView textEvaluateAmount;
    @BindView(R.id.btn_comment)
    Button btnComment;
    @BindView(R.id.btn_evaluate)
    RelativeLayout btnEvaluate;
    @BindView(R.id.mall_goods_standard)
    RelativeLayout mallGoodsStandard;

    /**
     * Set by setRedPackageInfo and read by every handler; bindData needs it non-null, with a
     * non-null product and activityDetailInfo.
     */
    RedPackageInfo redPackageInfo;

    private ViewPagerAdapter imageAdapter;

    /**
     * Stays 0 unless something assigns it, and is passed on as it stands when the evaluation list
     * is opened.
     */
    int evaluateCount;                  //商品评价数
    /**
     * Built on the first tap of the spec row and reused for later taps rather than rebuilt.
     */
    private MallGoodsNormsDialog normsDialog;
    private int selectedIndex;
    /**
     * Kept so onDestroyView can unsubscribe; otherwise a late response could reach a subscriber
     * that holds this fragment after its views are gone.
     */
    private rx.Subscription freightSubscription;
    private rx.Subscription evaluateCountSubscription;
    @Override
    protected int initTitleBar() {
        return R.layout.red_package_info_first_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fields used below are read only after the base call returns, which is expected to
        // inflate the layout and bind the views.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        rollPagerView.setHintView(new ColorPointHintView(getContext(), Color.parseColor("#88ffffff"), ContextCompat.getColor(getContext(), R.color.roll_hint)));
        bindData();
        return rootView;
    }

    /**
     * Both requests are started in bindData; cancelling them here stops their subscribers from
     * touching destroyed views. The null checks cover the case where the count request was never
     * started because the device was offline.
     */
    @Override
    public void onDestroyView() {
        if (freightSubscription != null) {
            freightSubscription.unsubscribe();
        }
        if (evaluateCountSubscription != null) {
            evaluateCountSubscription.unsubscribe();
        }
        super.onDestroyView();
    }
    //选择索引

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
//红包对象

    public void setRedPackageInfo(RedPackageInfo redPackageInfo) {
        // Stores the reference only, so it must be called before onCreateView runs bindData.
        this.redPackageInfo = redPackageInfo;
    }

    private void bindData() {
        // The thumbnail is loaded at 140 by 140 into the small icon, with icon_bg as the
        // placeholder.
        AppUtils.loadImage(getActivity(), redPackageInfo.product.thumImage, imageIcon, R.drawable.icon_bg, 140, 140);
        if (!TextUtils.isEmpty(redPackageInfo.product.name)) {
            textProductName.setText(redPackageInfo.product.name);
        }
        if (redPackageInfo.activityDetailInfo.envName != null && !TextUtils.isEmpty(redPackageInfo.activityDetailInfo.envName)) {
            textDescription.setText(redPackageInfo.activityDetailInfo.envName);
        }
        if (redPackageInfo.activityDetailInfo.awardTime != null && !TextUtils.isEmpty(redPackageInfo.activityDetailInfo.awardTime)) {
            // Keeps only the first ten characters of the time string; the string needs at least
            // ten characters, otherwise substring throws.
            textStart.setText(redPackageInfo.activityDetailInfo.awardTime.substring(0, 10));
        }
        if (redPackageInfo.activityDetailInfo.expireTime != null && !TextUtils.isEmpty(redPackageInfo.activityDetailInfo.expireTime)) {
            textEnd.setText(redPackageInfo.activityDetailInfo.expireTime.substring(0, 10));
        }
        // With images, one CENTER_CROP ImageView per URL goes into the carousel, which auto-plays
        // every 3000 ms; with none, a single default image is shown and no play delay is set.
        if (redPackageInfo.product.imgs != null && redPackageInfo.product.imgs.size() > 0) {
            List<View> views = new ArrayList<>();
            for (String url : redPackageInfo.product.imgs) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                AppUtils.loadImage(getActivity(), url, imageView, R.drawable.icon_bg, 720, 600);
                views.add(imageView);
            }
            imageAdapter = new ViewPagerAdapter(getContext(), views);
            rollPagerView.setPlayDelay(3000);
            rollPagerView.setAdapter(imageAdapter);
        } else {
            List<View> views = new ArrayList<>();
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.mipmap.default_shop_detail);
            views.add(imageView);
            imageAdapter = new ViewPagerAdapter(getContext(), views);
            rollPagerView.setAdapter(imageAdapter);
        }

        if (!TextUtils.isEmpty(redPackageInfo.product.name)) {
            // subName is appended after a space when it is present; for example, name "Tea" and
            // subName "500g" give "Tea 500g".
            textGoodsName.setText(redPackageInfo.product.subName != null ? redPackageInfo.product.name + " " + redPackageInfo.product.subName : redPackageInfo.product.name);
        }
        // The shown price is the activity price plus the voucher amount truncated by intValue, at
        // two decimals; for example, price 19.90 and vouchers 5 give 24.90. setScale(2) without a
        // rounding mode throws if the sum has more than two non-zero decimals.
        if (redPackageInfo.activityDetailInfo.price != null && redPackageInfo.activityDetailInfo.vouchers != null && !TextUtils.isEmpty(redPackageInfo.activityDetailInfo.price.toString())) {
            goodsPrice.setPrice(redPackageInfo.activityDetailInfo.price.add(new BigDecimal(redPackageInfo.activityDetailInfo.vouchers.intValue())).setScale(2));
        }
        if (redPackageInfo.activityDetailInfo.vouchers != null && !TextUtils.isEmpty(redPackageInfo.activityDetailInfo.vouchers.toString())) {
            textDeductionVouchers.setText("可抵" + redPackageInfo.activityDetailInfo.vouchers + "优券");
        }
        // The old price is shown only when both product oldPrice and vouchers are present. The
        // strike-through flag is OR-ed in, so the existing paint flags are kept.
        if (redPackageInfo.product.oldPrice != null && redPackageInfo.product.vouchers != null && !TextUtils.isEmpty(redPackageInfo.product.oldPrice.toString())&&!TextUtils.isEmpty(redPackageInfo.product.vouchers.toString())) {
            textOldPrice.setText("¥"+redPackageInfo.product.oldPrice);
            textOldPrice.getPaint().setFlags(textOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // The area-limit request carries one entry with this product's id. It also carries the
        // city and district of the last known location when one exists, and is sent without a
        // region otherwise.
        CheckAreaProduct areaProduct = new CheckAreaProduct();
        ProductAreaLimit areaLimit = new ProductAreaLimit();
        areaLimit.productId = redPackageInfo.product.getGoodsId();
        areaProduct.prodctList = new ArrayList<>();
        areaProduct.prodctList.add(areaLimit);
        BDLocation location = CurrentLocation.getInstance().getLocation();
        if (location != null) {
            areaProduct.setRegionCity(location.getCity());
            areaProduct.setRegionCounty(location.getDistrict());
        }
        // feightDetailed is shown as it stands whenever it is non-empty. Otherwise a numeric
        // feight of 0 reads 运费:包邮 and a feight of 8 reads 运费:8.
        if (!TextUtils.isEmpty(redPackageInfo.product.feightDetailed)) {
            if (redPackageInfo.product.feightDetailed.equals("包邮")) {
                textFreight.setText(redPackageInfo.product.feightDetailed);
            } else {
                textFreight.setText(redPackageInfo.product.feightDetailed);
            }
        } else if (redPackageInfo.product.feight != null) {
            textFreight.setText("运费:" + (redPackageInfo.product.feight.doubleValue() == 0 ? "包邮" : redPackageInfo.product.feight + ""));
        }
        // The request runs on the io scheduler, and the result is delivered on the main thread to
        // FreightSubscriber, which holds this fragment.
        freightSubscription = ApiClient.getInstance().getOrderService().checkJdProductAreaLimit(areaProduct).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new FreightSubscriber(this));

        // The spec row appears only when features exist, status equals 1 and stock is positive.
        // Its hint names the first one or two features, for example 请选择:  Color/Size.
        if (redPackageInfo.product.feature != null && redPackageInfo.product.feature.size() > 0) {
            mallGoodsStandard.setVisibility(View.VISIBLE);
            int status = redPackageInfo.product.status;
            int stock = redPackageInfo.product.stock;
            if (status == 1 && stock > 0) {
                List<Feature> mFeatures = (ArrayList) redPackageInfo.product.feature;
                if (mFeatures.size() > 1) {
                    goodSkuName.setText("请选择:  " + mFeatures.get(0).getName() + "/" + mFeatures.get(1).getName());
                } else {
                    goodSkuName.setText("请选择:  " + mFeatures.get(0).getName());
                }
            } else {
                mallGoodsStandard.setVisibility(View.GONE);
            }
        } else {
            mallGoodsStandard.setVisibility(View.GONE);
        }

        // When offline, only a toast is shown, the count request is skipped and
        // evaluateCountSubscription stays null.
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        } else {
            evaluateCountSubscription = ApiClient.getInstance().getCommentService().getCommentCount(redPackageInfo.product.goodsId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new EvaluateCountSubscriber(this));
        }
    }

    @OnClick(R.id.mall_goods_standard)
    public void onChooseSkuClick() {
        // Every part the dialog reads must be present; otherwise the tap does nothing.
        if (redPackageInfo != null && redPackageInfo.product != null && redPackageInfo.activityDetailInfo != null && redPackageInfo.product.feature != null) {
            // The dialog is built once, with this fragment as its SelectionListener and the
            // activity details attached, and the same instance is shown on later taps.
            if (normsDialog == null) {
                normsDialog = new MallGoodsNormsDialog(getContext(), redPackageInfo.product, this, 1);
                normsDialog.setActivityDetail(redPackageInfo.activityDetailInfo);
                normsDialog.setSkuMode(false);
                normsDialog.show();
            } else {
                normsDialog.show();
            }
        }
    }

    /**
     * Both the comment button and the evaluate row land here, passing the goods id and the current
     * evaluateCount to the evaluation list.
     */
    @OnClick({R.id.btn_comment, R.id.btn_evaluate})
    void onBtnClick() {
        Intent intent = new Intent(getContext(), GoodsEvaluationListActivity.class);
        intent.putExtra("GOODS_ID_EXTRA", redPackageInfo.product.goodsId);
        intent.putExtra("GOODS_EVALUATE_NUM", evaluateCount);
        startActivity(intent);
    }
    /**
     * Builds a single seller entry that holds one cart line of quantity 1, priced at the activity
     * price scaled to two decimals. The list is passed as a Serializable extra to the order
     * confirmation screen.
     */
    @Override
    public void onSkuSelected(int index, Skusdata sku) {
        Intent confirmIntent = new Intent(getActivity(), MallOrderCarConfirmActivity.class);
        confirmIntent.putExtra("ORDER_TYPE_EXTRA", 0);
        List<ShopCarBean.CarBean.CartBySellerListBean> cartBySellerListBeen = new ArrayList<>();
        ShopCarBean.CarBean.CartBySellerListBean cartBySellerListBean = new ShopCarBean.CarBean.CartBySellerListBean();
        cartBySellerListBean.setSellerId(redPackageInfo.product.getShopId());
        cartBySellerListBean.setSellerName(redPackageInfo.product.getShopName());
        cartBySellerListBean.setSellerType(redPackageInfo.product.getOwnerType());
        ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> shoppingCartDtoListBeen = new ArrayList<>();
        ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean shoppingCartDtoListBean = new ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean();
        shoppingCartDtoListBean.setProductImg(redPackageInfo.product.thumImage);
        shoppingCartDtoListBean.setVouchers(redPackageInfo.activityDetailInfo.getVouchers());
        shoppingCartDtoListBean.setProductId(redPackageInfo.product.goodsId);
        shoppingCartDtoListBean.setSellerPrice(redPackageInfo.activityDetailInfo.getPrice().setScale(2));
        shoppingCartDtoListBean.setProductCount(1);
        shoppingCartDtoListBean.setProductName(redPackageInfo.activityDetailInfo.getName());
        shoppingCartDtoListBean.setEnvId(redPackageInfo.activityDetailInfo.evnId);
        shoppingCartDtoListBean.setActivityId(redPackageInfo.activityDetailInfo.id);
        // A null sku leaves the spec name and id unset on the cart line.
        if (sku != null) {
            shoppingCartDtoListBean.setProductSpecName(sku.getName());
            shoppingCartDtoListBean.setProductSpecId(sku.getId());
        }
        shoppingCartDtoListBeen.add(shoppingCartDtoListBean);
        cartBySellerListBean.setShoppingCartDtoList(shoppingCartDtoListBeen);
        cartBySellerListBeen.add(cartBySellerListBean);
        confirmIntent.putExtra("ORDER_PRODUCT_EXTRA_CAR", (Serializable) cartBySellerListBeen);
        startActivity(confirmIntent);
        // The dialog is dismissed only after the confirmation screen has been started.
        if (normsDialog != null) {
            normsDialog.dismiss();
        }
    }
    @Override
    public void onNameSelected(String skuName, String name) {
        // A null name leaves the current hint text in place.
        if (skuName != null) {
            goodSkuName.setText(skuName);
        }
    }

}
