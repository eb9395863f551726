/*
 * Shows the first page of a goods detail screen: the goods passed in through setGoods fill an
 * auto-playing image carousel, the price, stock, freight, shop and promotion rows, a spec prompt
 * and a paged strip of recommended products. Goods must be set before the view is created, because
 * onCreateView binds them and starts the comment-count request from them. Clicks open the spec
 * dialog, which calls back through onSkuSelected to start order submission, or open the map, the
 * phone dialog and the evaluation list. Both dialogs are kept in fields so onDestroyView can
 * dismiss them.
 */
package com.cytadex.android.activitys.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.cytadex.adapter.BannerPagerAdapter;
import com.cytadex.adapter.GoodsGridAdapter;
import com.cytadex.android.BaseFragment;
import com.cytadex.android.R;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.activitys.MapActivity;
import com.cytadex.android.activitys.order.OrderSubmitActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.views.mall.GoodsEvaluationListActivity;
import com.cytadex.android.widget.CanotSlidingViewpager;
import com.cytadex.android.widget.dialog.TelphoneDialog;
import com.cytadex.android.widget.goods.MallGoodsNormsDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.adapter.ViewPagerAdapter;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.goods.Feature;
import com.cytadex.domain.goods.Goods;
import com.cytadex.domain.goods.ProductRecommend;
import com.cytadex.domain.goods.Skusdata;
import com.cytadex.domain.map.GPS;
import com.cytadex.util.LogUtils;
import com.cytadex.utils.ImageUrlUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品详情第一页
 */
public class ShopGoodsFirstFragment extends BaseFragment implements MallGoodsNormsDialog.SelectionListener {

    @BindView(R.id.shop_goods_pager_view)
    RollPagerView shopGoodsPagerView;
    @BindView(R.id.shop_goods_price)
    PriceView shopGoodsPrice;
    @BindView(R.id.shop_goods_old_price)
    TextView shopGoodsOldPrice;
    @BindView(R.id.shop_goods_stock)
    TextView shopGoodsStock;
    @BindView(R.id.shop_goods_feight)
    TextView shopGoodsFeight;
    @BindView(R.id.shop_goods_name)
    TextView shopGoodsName;
    @BindView(R.id.goog_skuName)
    TextView goodSkuName;
    @BindView(R.id.shop_goods_info_text)
    TextView shopGoodsInfoText;
    @BindView(R.id.shop_goods_address_layout)
    LinearLayout shopGoodsAddressLayout;
    @BindView(R.id.shop_goods_phone_layout)
    LinearLayout shopGoodsPhoneLayout;
    @BindView(R.id.shop_goods_shop_name)
    TextView shopGoodsShopName;
    @BindView(R.id.shop_goods_shop_address)
    TextView shopGoodsShopAddress;
    @BindView(R.id.shop_good_activity)
    TextView ShopGoodActivity;
    @BindView(R.id.shop_good_buyRuleDesc)
    TextView ShopGoodBuyRuleDesc;
    @BindView(R.id.shop_good_activitylinear)
    LinearLayout shopGoodLinear;
    @BindView(R.id.mall_goods_standard)
    RelativeLayout mallGoodsStandard;
    @BindView(R.id.rated_relative)
    RelativeLayout shopGoodsRated;
    @BindView(R.id.viewpager)
    CanotSlidingViewpager Pushviewpager;
    @BindView(R.id.ll_dot)
    LinearLayout ll_dot;
    @BindView(R.id.relative_recommend)
    RelativeLayout relative_recommend;
    @BindView(R.id.title_recommend)
    LinearLayout title_recommend;
    @BindView(R.id.rete_shop)
    TextView good_evalua;

    /**
     * Host activity, set by the cast in onAttach and used to measure the screen height for the
     * carousel.
     */
    private ShopOrdinaryGoodActivity shopActivity;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Built on the first spec click and reused after that; cleared in onDestroyView so the next
     * view gets a fresh dialog.
     */
    private MallGoodsNormsDialog normsDialog;
    /**
     * Null until setGoods is called; bindGoods, onSkuSelected, onDeliveryClick and
     * loadEvaluationCount return early while it or its product is null.
     */
    private Goods goods;
    private TelphoneDialog phoneDialog;
    int currentPage = 0;
    /**
     * Sent to the evaluation list as the count; it starts at 0 and no method here assigns it.
     */
    int evaluationCount;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Because of this cast the fragment can only be attached to a ShopOrdinaryGoodActivity;
        // any other host throws ClassCastException.
        shopActivity = (ShopOrdinaryGoodActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // Carousel height is about 55% of the screen using integer division, e.g. a 1920 px screen
        // gives 960 + 96 = 1056 px.
        int height = AppUtils.getScreenHeight(shopActivity);
        ViewGroup.LayoutParams layoutParams = shopGoodsPagerView.getLayoutParams();
        layoutParams.height = (height / 2) + (height / 20);
        shopGoodsPagerView.setLayoutParams(layoutParams);
        // Inactive dots use the fixed semi-transparent white, and the active dot uses the
        // roll_hint color.
        shopGoodsPagerView.setHintView(new ColorPointHintView(getContext(), Color.parseColor("#88ffffff"),
                ContextCompat.getColor(getContext(), R.color.roll_hint)));
        // Both calls read goods, so it has to be set before this view is created; otherwise
        // nothing is bound or requested.
        bindGoods();
        loadEvaluationCount();
        return root;

    }

    @Override
    protected int initTitleBar() {
        // The id returned is the layout for the whole page.
        return R.layout.shop_goods_first_fragment;
    }

    /**
     * Only stores the reference and redraws nothing, so a call made after the view exists shows no
     * change until the view is created again.
     */
    public void setGoods(Goods goods) {
        this.goods = goods;

    }

    /**
     * Each optional product field is checked on its own, so a missing value leaves its view at the
     * layout default instead of failing the whole bind.
     */
    private void bindGoods() {
        if (goods == null || goods.product == null) {
            return;
        }

        // Each image URL becomes one carousel page, and the pager autoplays every 3000 ms.
        if (goods.product.imgs != null && goods.product.imgs.size() > 0) {
            List<View> views = new ArrayList<View>();
            for (String url : goods.product.imgs) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.FIT_XY);

                // An empty URL still gets a page showing the placeholder, so the page count equals
                // the size of the URL list.
                if (!TextUtils.isEmpty(url)) {
                    // The URL goes through ImageUrlUtils.getSizedUrl with 600 and 210; the
                    // placeholder shows while loading and on error.
                    Glide.with(this).load(ImageUrlUtils.getSizedUrl(url, 600, 210))
                            .dontAnimate().placeholder(R.drawable.icon_bg).error(R.drawable.icon_bg)
                            .into(image);
                } else {
                    Glide.with(this).load(Integer.valueOf(R.drawable.icon_bg))
                            .dontAnimate().into(image);
                }


                views.add(image);
            }
            pagerAdapter = new ViewPagerAdapter(getContext(), views);
            shopGoodsPagerView.setPlayDelay(3000);
            shopGoodsPagerView.setAdapter(pagerAdapter);
        } else {
            // With no images, one default picture is shown and no play delay is set.
            List<View> views = new ArrayList<View>();
            ImageView image = new ImageView(getContext());
            image.setImageResource(R.mipmap.default_shop_detail);
            views.add(image);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            pagerAdapter = new ViewPagerAdapter(getContext(), views);
            shopGoodsPagerView.setAdapter(pagerAdapter);
        }

        // The title is set only when both parts exist, joined by one space; if either is null the
        // layout text stays.
        if (goods.product.name != null && goods.product.subName != null) {
            shopGoodsName.setText(goods.product.name + ' ' + goods.product.subName);
        }
        if (goods.product.price != null && goods.product.vouchers != null) {
            // The shown price is price plus the integer part of vouchers, rounded half-up to 2
            // places, e.g. 12.345 + 5 = 17.345 shows as 17.35; nothing is set if either value is
            // null.
            shopGoodsPrice.setPrice((goods.product.price.add(new BigDecimal(goods.product.vouchers.intValue()))).setScale(2, BigDecimal.ROUND_HALF_UP));

        }

        if (goods.product.oldPrice != null) {
            shopGoodsOldPrice.setText("￥" + goods.product.oldPrice.setScale(2, BigDecimal.ROUND_HALF_UP));
            // OR-ing in the strike-through flag keeps the paint's other flags.
            shopGoodsOldPrice.getPaint().setFlags(shopGoodsOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        if (goods.product.sold != null) {
            shopGoodsStock.setText("" + goods.product.sold);
        }

        if (goods.product.getFeight() != null) {
            // Freight passes through a double into BigDecimal and is rounded to 2 places; a null
            // freight shows the free-shipping text instead.
            shopGoodsFeight.setText("运费：" + new BigDecimal(goods.product.getFeight().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            shopGoodsFeight.setText("运费：免运费");
        }

        if (goods.product.shopName != null) {
            shopGoodsShopName.setText(goods.product.shopName);
        }

        if (goods.product.shopAddress != null) {
            shopGoodsShopAddress.setText(goods.product.shopAddress);
        }

        // The promotion row shows only for a non-null, non-zero activityId. A purchase limit above
        // 0 takes priority over the text rule, and if neither is present the rule view keeps its
        // current visibility.
        if (goods.product.activityId != null && goods.product.activityId != 0) {
            shopGoodLinear.setVisibility(View.VISIBLE);
            ShopGoodActivity.setVisibility(View.VISIBLE);
            if (goods.product.getMaxCanBuyCount() > 0) {
                ShopGoodBuyRuleDesc.setVisibility(View.VISIBLE);
                ShopGoodBuyRuleDesc.setText("限购" + goods.product.getMaxCanBuyCount() + "件");
            } else if (goods.product.getBuyRuleDesc() != null && !goods.product.getBuyRuleDesc().equals("")) {
                ShopGoodBuyRuleDesc.setVisibility(View.VISIBLE);
                ShopGoodBuyRuleDesc.setText(goods.product.getBuyRuleDesc());
            }
        } else {
            shopGoodLinear.setVisibility(View.GONE);
        }


        if (goods.product.feature != null && goods.product.feature.size() > 0) {

            mallGoodsStandard.setVisibility(View.VISIBLE);
            // The spec row needs features, status 1 and stock above 0; the prompt names at most
            // the first two features.
            if (goods.product.status == 1 && goods.product.stock > 0) {
                ArrayList<Feature> feature = (ArrayList<Feature>) goods.product.feature;
                if (feature.size() > 1) {
                    goodSkuName.setText("请选择:  " + feature.get(0).getName() + "/" + feature.get(1).getName());
                } else {
                    goodSkuName.setText("请选择:  " + feature.get(0).getName());
                }
            } else {
                mallGoodsStandard.setVisibility(View.GONE);
            }
        } else {
            mallGoodsStandard.setVisibility(View.GONE);
        }

        showRecommendList(getActivity(), goods.product.productRecommendDtoList, Pushviewpager, title_recommend, relative_recommend);


    }


    /**
     * Fills the recommendation pager and its dots; a null or empty list hides both the title row
     * and the pager.
     */
    private void showRecommendList(Activity activity, List<ProductRecommend> recommends, CanotSlidingViewpager viewpager, LinearLayout linearLayout, RelativeLayout relativeLayout) {
        View view;
        if (recommends == null || recommends.size() <= 0) {
            //隐藏推荐
            LogUtils.debug("MallGoodsTopFragmentssss", "-------2222222222-----");
            linearLayout.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);
        } else {
            LogUtils.debug("MallGoodsTopFragmentssss", "-------1111111------");
            LayoutInflater inflater = activity.getLayoutInflater();
            int gridCount = recommends.size();
            // Dot count rounds up, e.g. 7 recommendations give ceil(7 / 3.0) = 3; the 1.0 factor
            // avoids integer division.
            int pageIndex = (int) (Math.ceil(gridCount * 1.0 / 3));
            LogUtils.debug("MallGoodsTopFragmentssss", "-------总的页数---->" + pageIndex);
            // 将多个gridview添加到一个集合中，用作viewpager的数据源。
            ArrayList<View> views = new ArrayList<View>();
            for (int i = 0; i < gridCount; i++) {
                // Inflated with the pager as parent but not attached, so the pager's layout params
                // apply without adding the view here.
                view = inflater.inflate(R.layout.gridview, viewpager, false);
                final GridView grid = (GridView) view;
                // One grid is inflated per recommendation, and each grid's adapter gets the full
                // list, its own index i and 3.
                GoodsGridAdapter goodAdapter = new GoodsGridAdapter(activity, recommends, i, 3);
                grid.setAdapter(goodAdapter);
                views.add(grid);
                // Each grid gets its own click listener holding this fragment and the full list.
                grid.setOnItemClickListener(new ShopGoodsFirstItemClickListener(this, recommends));
            }


            BannerPagerAdapter pa = new BannerPagerAdapter(views);

            viewpager.setAdapter(pa);

            buildPageDots(pageIndex, inflater);
        }
    }

    /**
     * Appends count dots to ll_dot, marks the first as selected and registers a page listener that
     * receives the same count; when there is only one dot the row is hidden.
     */
    private void buildPageDots(final int count, LayoutInflater inflater) {


        if (count == 1) {
            ll_dot.setVisibility(View.GONE);
        } else {
            ll_dot.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < count; i++) {
            ll_dot.addView(inflater.inflate(R.layout.dot, null));
        }
        // Child 0 exists because the only caller passes at least one page.
        ll_dot.getChildAt(0).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected_recommend);
        Pushviewpager.addOnPageChangeListener(new ShopGoodsFirstPageChangeListener(this, count));
    }

    /**
     * The spec dialog calls this with the chosen quantity and SKU. The quantity is written into
     * the goods object, which is then passed with the SKU and order type 0 to order submission.
     */
    @Override
    public void onSkuSelected(int count, Skusdata skusData) {
        if (goods == null || goods.product == null) {
            return;
        }
        goods.product.number = count;
        Intent intent = new Intent(getContext(), OrderSubmitActivity.class);
        intent.putExtra("order_type_extra", 0);
        intent.putExtra("order_product_extra", goods);
        intent.putExtra("ORDER_PRODUCT_SKUS", skusData);
        startActivity(intent);
        // The dialog is dismissed after the order screen starts, and the field is kept so the same
        // dialog opens again later.
        if (normsDialog != null) {
            normsDialog.dismiss();
        }
    }

    @Override
    public void onNameSelected(String skuName, String size) {
        // An empty name leaves the current prompt unchanged.
        if (!TextUtils.isEmpty(skuName)) {
            goodSkuName.setText(skuName);
        }
    }


    /**
     * The spec row and the purchase-rule text both open the spec dialog. It is built once with the
     * user's purchase limit and setSkuMode(false), and later clicks show it again.
     */
    @OnClick({R.id.mall_goods_standard, R.id.shop_good_buyRuleDesc})
    public void onDeliveryClick() {
        if (goods == null || goods.product == null) {
            return;
        }

        if (normsDialog == null) {
            normsDialog = new MallGoodsNormsDialog(getContext(), goods.product, this, goods.product.getUserMaxCanBuyCount());
            normsDialog.setSkuMode(false);
            normsDialog.show();
        } else {
            normsDialog.show();
        }

    }

    /**
     * The checks run in order and each failure shows its own toast. The map opens only when goods,
     * shop, shop name and both coordinates are present, with the point labelled with the shop
     * name.
     */
    @OnClick(R.id.shop_goods_address_layout)
    public void onBtnAddressClick() {
        if (goods == null) {
            ToastUtils.showReplacing(getContext(), "商品为空，不能进入定位页面");
        } else if (goods.shop == null) {
            ToastUtils.showReplacing(getContext(), "商品商铺为空，不能进入定位页面");
        } else if (goods.shop.name == null) {
            ToastUtils.showReplacing(getContext(), "商品商铺名字为空，不能进入定位页面");
        } else if (goods.shop.lng == null || goods.shop.lat == null) {
            ToastUtils.showReplacing(getContext(), "商品商铺经纬度为空，不能进入定位页面");
        } else {
            GPS gps = new GPS();
            gps.lon = goods.shop.lng;
            gps.lat = goods.shop.lat;
            gps.text = goods.shop.name;

            Intent intent = new Intent(getContext(), MapActivity.class);
            intent.putExtra("MAP_POINT_EXTRA", gps);
            startActivity(intent);
        }
    }

    @OnClick(R.id.shop_goods_phone_layout)
    public void onBtnPhoneClick() {
        //获取电话号码
        String number = "400 000 0000";
        // The default number is replaced only when mobile and telephone are both non-null: a
        // non-empty mobile is used first, then a non-empty telephone, then the
        // service_number_space string.
        if (goods != null && goods.shop != null) {
            if (null != goods.shop.mobile && null != goods.shop.telephone) {
                if (null != goods.shop.mobile && !"".equals(goods.shop.mobile)) {
                    number = goods.shop.mobile;
                } else {
                    if (null != goods.shop.telephone && !"".equals(goods.shop.telephone)) {
                        number = goods.shop.telephone;
                    } else {
                        number = getResources().getString(R.string.service_number_space);
                    }
                }
            }
        }
        // Each click creates a new dialog and keeps it, so onDestroyView dismisses the latest one.
        phoneDialog = new TelphoneDialog(getContext(), number, new ShopGoodsFirstPhoneCallListener(this));
        phoneDialog.show();
    }

    /**
     * Without a network this only shows a toast through the application instance. Otherwise the
     * count for goodsId is fetched on an IO thread and delivered on the main thread to a
     * subscriber holding this fragment.
     */
    private void loadEvaluationCount() {
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        } else {
            if (goods == null || goods.product == null) {
                return;
            }
            ApiClient.getInstance().getCommentService().getCommentCount(goods.product.goodsId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShopGoodsFirstEvaluateSubscriber(this));
        }

    }

    @OnClick(R.id.rated_relative)
    public void lookEvaluation() {
        // When goodsId is null nothing happens; otherwise the list gets goodsId and the stored
        // count.
        if (goods.product.goodsId != null) {
            Intent intent = new Intent(getContext(), GoodsEvaluationListActivity.class);
            intent.putExtra("GOODS_ID_EXTRA", goods.product.goodsId);
            intent.putExtra("GOODS_EVALUATE_NUM", evaluationCount);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        if (shopGoodsPagerView != null) {
            // Autoplay is paused before the base teardown runs; afterwards both dialogs are
            // dismissed and cleared so neither outlives the view.
            shopGoodsPagerView.pause();
        }
        super.onDestroyView();
        if (phoneDialog != null) {
            phoneDialog.dismiss();
            phoneDialog = null;
        }
        if (normsDialog != null) {
            normsDialog.dismiss();
            normsDialog = null;
        }


    }

}
