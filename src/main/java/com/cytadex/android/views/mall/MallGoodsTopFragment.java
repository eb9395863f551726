/*
 * Shows the upper part of a goods detail page for the `Goods` passed to `setGoods`. It binds the
 * name, prices, sales, vouchers, an image carousel, a flash-sale countdown, a purchase limit, a
 * spec summary, freight text and a paged grid of recommended goods. Network work (goods refresh,
 * first evaluation, area and freight check, add to cart) runs on `Schedulers.io` and is delivered
 * on the main thread to callback classes that receive this fragment. Those subscriptions are kept
 * and cancelled in `onDestroyView`. As the spec dialog's `SelectionListener`, the fragment turns a
 * confirmed choice into an add-to-cart request, an order confirmation screen or a login screen.
 */
package com.cytadex.android.views.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import cn.iwgang.countdownview.CountdownView;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.cytadex.adapter.BannerPagerAdapter;
import com.cytadex.adapter.GoodsGridAdapter;
import com.cytadex.android.BaseFragment;
import com.cytadex.android.R;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.util.SpanUtils;
import com.cytadex.android.views.mall.wieght.ProductExplainDialog;
import com.cytadex.android.widget.CanotSlidingViewpager;
import com.cytadex.android.widget.CommentItem;
import com.cytadex.android.widget.goods.MallGoodsNormsDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.adapter.ViewPagerAdapter;
import com.cytadex.components.widget.CustScrollView;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.domain.car.ShopCarList;
import com.cytadex.domain.goods.Feature;
import com.cytadex.domain.goods.Goods;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.goods.ProductRecommend;
import com.cytadex.domain.goods.Skusdata;
import com.cytadex.domain.order.CheckAreaProduct;
import com.cytadex.domain.order.ProductAreaLimit;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;
import com.cytadex.utils.ImageUrlUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MallGoodsTopFragment extends BaseFragment implements MallGoodsNormsDialog.SelectionListener {
    /**
     * Set in `onAttach` and used for screen height and the layout inflater. `onCreateView` skips
     * all setup while it is null.
     */
    private MallGoodDetailActivity hostActivity;
    /**
     * Shared model for every binding and order path. `onSkuSelected` writes the chosen quantity
     * into `goods.product.number`, and both `addToCart` and `buyNow` read it from there.
     */
    Goods goods;
    @BindView(R.id.custom_scrollview)
    CustScrollView custom_scrollview;
    @BindView(R.id.mall_goods_freight)
    TextView mallGoodsFreight;
    @BindView(R.id.mall_goods_pager_view)
    RollPagerView mallGoodsPagerView;
    @BindView(R.id.mall_goods_name)
    TextView mallGoodsName;
    @BindView(R.id.good_skuName)
    TextView goodSkuName;
    @BindView(R.id.mall_goods_price)
    PriceView mallGoodsPrice;
    @BindView(R.id.mall_goods_oldprice)
    TextView mallGoodsOldprice;
    @BindView(R.id.mall_goods_soldnum)
    TextView mallGoodsSoldnum;
    @BindView(R.id.mall_goods_dvouchers)
    TextView mallGoodsDvouchers;
    @BindView(R.id.mall_goods_evaluatenum)
    TextView mallGoodsEvaluatenum;
    @BindView(R.id.linear_evaluatenu)
    LinearLayout linearEvaluatenu;
    @BindView(R.id.goods_comment)
    CommentItem commentItem;
    //抢购活动时间大于0显示抢购活动，否则隐藏，抢购活动时间使用倒计时显示,抢购结束之后调用商品接口刷新价格
    @BindView(R.id.linear_quik_activity)
    RelativeLayout linear_quik_activity;
    @BindView(R.id.text_activity_hour)
    TextView text_activity_hour;
    @BindView(R.id.text_activity_minute)
    TextView text_activity_minute;
    @BindView(R.id.text_activity_second)
    TextView text_activity_second;
    //活动结束倒计时
    @BindView(R.id.text_activity_content1)
    TextView tvActivityTimeCount;
    /**
     * `bindGoodsData` starts it with either the time until the sale starts or the time until it
     * ends, and attaches a matching end listener for each case.
     */
    @BindView(R.id.cv_countdownViewTest1)
    CountdownView mCvCountdownView;
    //商品首页推荐
    @BindView(R.id.viewpager)//轮播图
            CanotSlidingViewpager Pushviewpager;
    @BindView(R.id.title_recommend)//为您推荐
            LinearLayout title_recommend;
    @BindView(R.id.mall_goods_activitylinear)
    RelativeLayout mallGoodsActivitylinear;
    @BindView(R.id.ll_dot)//轮播图下导航点
            LinearLayout ll_dot;
    @BindView(R.id.relative_recommend)//主要将为您推荐进行隐藏
            RelativeLayout relative_recommend;
    @BindView(R.id.indicator_text)
    TextView indicator_text;
    /**
     * Each field holds only the latest request of its kind, because a new request overwrites it.
     * `onDestroyView` unsubscribes any that are still active.
     */
    Subscription activitySubscription, evaluationSubscription, freightSubscription;
    private Subscription addCartSubscription;

    @BindView(R.id.mall_goods_standard)
    RelativeLayout mallGoodsStandard;
    //优惠提示
    @BindView(R.id.txt_activity)
    TextView txt_activity;
    @BindView(R.id.mall_detail_buyRuleDesc)
    TextView buyRuleDesc;
    //京东直供
    @BindView(R.id.freight_jd)
    TextView jdDirectSupply;
    @BindView(R.id.txt_freight)
    TextView txt_freight;
    @BindView(R.id.mallgood_freight_ll)//运费涉及的几个布局
            LinearLayout mallGoodsFreightll;
    @BindView(R.id.freight_more)
            TextView uduiFreight;
    @BindView(R.id.txt_good_freigth)//标识包邮
            TextView txt_good_freigth;

    int currentPage = 0;

    /**
     * May be null; both call sites in this fragment check it before use.
     */
    GoodsTopListener listener;

    public void setListener(GoodsTopListener listener) {
        this.listener = listener;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    RefreshListener refreshListener;

    public void setSkuSource(int skuSource) {
        this.skuSource = skuSource;
    }

    /**
     * The shown code checks two values. 3 is set by tapping the spec row and opens the dialog in
     * sku mode. 1 makes a confirmed selection add to the cart instead of buying now.
     */
    private int skuSource;

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * When false, confirming in the spec dialog opens `LoginActivity` with request code 1 instead
     * of ordering.
     */
    private boolean loggedIn;

    /**
     * Created lazily on the first `showNormsDialog` call and then reused, so it keeps the product
     * object it was built with.
     */
    private MallGoodsNormsDialog normsDialog;

    /**
     * Kept so `buildDots` can remove the previous listener before adding a new one; otherwise each
     * rebuild of the dot row would add another listener to the pager.
     */
    private RecommendPageChangeListener recommendPageChangeListener;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a `MallGoodDetailActivity`; any other activity makes this cast throw
        // `ClassCastException`.
        hostActivity = (MallGoodDetailActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (hostActivity != null) {
            ViewGroup.LayoutParams layoutParams;
            int mainScreenHeight = AppUtils.getScreenHeight(hostActivity);
            layoutParams = mallGoodsPagerView.getLayoutParams();
            // Carousel height is half the screen plus a twentieth. For example, a 1920 px screen
            // gives 960 + 96 = 1056 px. `bindGoodsData` uses the same formula for the requested
            // image height, so loaded images match the pager.
            layoutParams.height = (mainScreenHeight / 2 + mainScreenHeight / 20);
            mallGoodsPagerView
                    .setLayoutParams(layoutParams);
            // Both hint colors are transparent, so the pager's own dots are invisible and position
            // is shown only by `indicator_text`.
            mallGoodsPagerView.setHintView(new ColorPointHintView(getContext(),
                    android.R.color.transparent, ContextCompat.getColor(getContext(),
                    android.R.color.transparent)));
            // This builds the "1/N" page indicator, with the current page number in a 16dp font.
            // It reads goods.product.imgs, so setGoods must be called with a product before the
            // view is created. Without an image list the single default image counts as one page.
            indicator_text.setText(new SpanUtils().append("1")
                    .setFontSize(16, true)
                    .append("/" + (goods.product.imgs != null ? goods.product.imgs.size() : 1)).create());
            mallGoodsPagerView.getViewPager().addOnPageChangeListener(new TopPageChangeListener(this));
            // Binding runs here and again each time `setUserVisibleHint(true)` is called, so
            // `bindGoodsData` must tolerate repeated calls. It rebuilds both pager adapters every
            // time.
            bindGoodsData();
        }
        return view;
    }


    /**
     * Refetches the goods detail for the given id, together with the current product's
     * `activityId`, and hands the result to `GoodsResponseCallback` on the main thread. It reads
     * `goods.product`, so goods must already be set.
     */
    void loadActivityData(String goodsid) {
        activitySubscription = ApiClient.getInstance().getProductService().
                getGoodsDetail(goodsid, goods.product.activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodsResponseCallback(this));
    }



    @Override
    protected int initTitleBar() {
        // Supplies the layout resource of the whole fragment.
        return R.layout.mallgood_topfragment;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    /**
     * Rebinds every view from `goods.product`. When goods or product is null, it binds nothing but
     * still calls `loadEvaluations`, which then returns early, and still updates the activity
     * row's visibility.
     */
    public void bindGoodsData() {
        if (goods != null && goods.product != null) {
            mallGoodsName.setText(goods.product.getName());
            mallGoodsPrice.setPrice(goods.product.getPrice());
            // Whole amounts drop the decimals: 99.0 becomes "￥99" while 99.5 stays "￥99.5".
            mallGoodsOldprice.setText(goods.product.oldPrice.doubleValue() % 1.0 == 0.0 ? "￥" + goods.product.oldPrice.intValue() : "￥" + goods.product.oldPrice);
            // ORs the strike-through flag into the existing paint flags so the other flags are
            // preserved.
            mallGoodsOldprice.getPaint().setFlags(mallGoodsOldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mallGoodsSoldnum.setText("" + goods.product.getSold());
            // The voucher text is set even when hidden; the label is shown only when vouchers are
            // above 0.
            mallGoodsDvouchers.setVisibility(goods.product.getVouchers() > 0 ? View.VISIBLE : View.GONE);
            mallGoodsDvouchers.setText("+" + goods.product.vouchers + "优券");
            // Each URL becomes a FIT_XY `ImageView`. A non-empty URL is requested at width 600
            // with the carousel height; an empty URL loads the placeholder drawable instead.
            if (goods.product.imgs != null && goods.product.imgs.size() > 0) {
                ImageView iv;
                List<View> viewList = new ArrayList<>();
                for (String url : goods.product.imgs) {
                    iv = new ImageView(getContext());
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    if (!TextUtils.isEmpty(url)) {
                        int mainScreenHeight = AppUtils.getScreenHeight(hostActivity);
                        Glide.with(this)
                                .load(ImageUrlUtils.getSizedUrl(url, 600, mainScreenHeight / 2 + mainScreenHeight / 20))
                                .dontAnimate().placeholder(R.drawable.icon_bg)
                                .error(R.drawable.icon_bg)
                                .into(iv);
                    } else {
                        Glide.with(this)
                                .load(R.drawable.icon_bg)
                                .dontAnimate()
                                .into(iv);
                    }
                    viewList.add(iv);
                }
                ViewPagerAdapter adapter = new ViewPagerAdapter(getContext(), viewList);
                mallGoodsPagerView.setAdapter(adapter);
            } else {
                ImageView imageView;
                List<View> viewList = new ArrayList<>();
                imageView = new ImageView(getContext());
                imageView.setImageResource(R.mipmap.default_shop_detail);
                viewList.add(imageView);
                ViewPagerAdapter adapter = new ViewPagerAdapter(getContext(), viewList);
                mallGoodsPagerView.setAdapter(adapter);
            }
            //如果活动不可用则隐藏抢购活动栏
            if (goods.product.getCountStartTime() > 0 || goods.product.getCountDownTime() > 0) {
                linear_quik_activity.setVisibility(View.VISIBLE);
            } else {
                linear_quik_activity.setVisibility(View.GONE);
            }
            //抢购开始活动结束
            if (goods.product.getCountStartTime() > 0) {
                if (listener != null) {
                    listener.onPurchaseStateChanged(false);
                }
                tvActivityTimeCount.setText("距离开始");
                mCvCountdownView.start(goods.product.countStartTime);
                mCvCountdownView.setOnCountdownEndListener(new CountdownFinishListener(this));
            } else if (goods.product.getCountDownTime() > 0) {
                tvActivityTimeCount.setText("距离结束");
                mCvCountdownView.start(goods.product.getCountDownTime());
                mCvCountdownView.setOnCountdownEndListener(new CountdownTickListener(this));
            }

            // The discount hint is tied only to a positive `activityId`.
            txt_activity.setVisibility(goods.product.getActivityId() > 0 ? View.VISIBLE : View.GONE);
            // Visibility follows `buyRuleDesc` being non-empty, but the text shown is built from
            // `getMaxCanBuyCount`, e.g. 2 gives "限购2件".
            buyRuleDesc.setVisibility(TextUtils.isEmpty(goods.product.buyRuleDesc) ? View.GONE : View.VISIBLE);
            buyRuleDesc.setText("限购" + goods.product.getMaxCanBuyCount() + "件");

            // The resource value "jDong" also selects the sku, freight and cart paths below.
            jdDirectSupply.setVisibility(goods.product.getResource().equals("jDong") ? View.VISIBLE : View.GONE);
            updateSkuStandard(goods.product);

            refreshFreight();
        }
        // Evaluations are requested on every bind, including each time the fragment becomes
        // visible.
        loadEvaluations();
        //商品加载成功进行为您推荐商品的页面首页加载
        if (goods != null && goods.product != null) {
            showRecommend(hostActivity, goods.product.productRecommendDtoList, Pushviewpager, title_recommend, relative_recommend);
        }
        //如果活动部分没有显示 则隐藏活动栏
        mallGoodsActivitylinear.setVisibility(!hasVisibleChild(mallGoodsActivitylinear) ? View.GONE : View.VISIBLE);

    }


    /**
     * Freight text comes first from `feightDetailed`. Without it, a null or 0 `feight` shows the
     * free-shipping badge, and any other amount is printed. "FREIGHT" in the "UDUI_SHARED"
     * preferences holds a free-shipping threshold: it defaults to 0, and -1 shows the "free for
     * all" text. Reading it before the null check means the log line runs even without goods.
     */
    public void refreshFreight() {
        SharedPreferences freightPreferences = getContext().getSharedPreferences("UDUI_SHARED", Context.MODE_PRIVATE);
        int freight = freightPreferences.getInt("FREIGHT", 0);
        LogUtils.error("freight", "" + freight);
        if (goods == null || goods.product == null) {
            return;
        }

        if (!TextUtils.isEmpty(goods.product.feightDetailed)) {
            txt_freight.setVisibility(View.GONE);
            // Only the exact text "包邮" counts as free shipping; any other text is shown as it is.
            if (goods.product.feightDetailed.equals("包邮")) {
                mallGoodsFreight.setVisibility(View.GONE);
                mallGoodsFreightll.setVisibility(View.GONE);
                txt_good_freigth.setVisibility(View.VISIBLE);
            } else {
                mallGoodsFreightll.setVisibility(View.VISIBLE);
                txt_good_freigth.setVisibility(View.GONE);
                mallGoodsFreight.setVisibility(View.VISIBLE);
                mallGoodsFreight.setText(goods.product.feightDetailed);
            }
        } else {
            if (goods.product.getFeight() != null) {
                if (goods.product != null && goods.product.getFeight() == 0) {

                    txt_freight.setVisibility(View.VISIBLE);
                    mallGoodsFreight.setText("包邮");
                    mallGoodsFreightll.setVisibility(View.GONE);
                    txt_good_freigth.setVisibility(View.VISIBLE);


                } else {
                    txt_freight.setVisibility(View.VISIBLE);
                    // Prints whole amounts without decimals: 12.0 minus 12 is below 0.000001, so
                    // it shows "12", while 12.5 shows "12.5".
                    if ((goods.product.getFeight() - goods.product.getFeight().intValue()) < 0.000001) {
                        int feight = goods.product.getFeight().intValue();
                        mallGoodsFreight.setText("" + feight);
                    } else {
                        mallGoodsFreight.setText("" + goods.product.getFeight());
                    }
                    mallGoodsFreightll.setVisibility(View.VISIBLE);
                    txt_good_freigth.setVisibility(View.GONE);


                }

            } else {

                txt_freight.setVisibility(View.VISIBLE);
                mallGoodsFreight.setText("包邮");
                mallGoodsFreightll.setVisibility(View.GONE);
                txt_good_freigth.setVisibility(View.VISIBLE);

            }
        }


        // The threshold comparison below applies only to "jDong" goods. The area-limit request,
        // however, is sent for any product with a non-null resource.
        if (goods.product.resource != null) {
            if (goods.product.resource.equals("jDong")) {
                if (freight > 0) {
                    mallGoodsActivitylinear.setVisibility(View.VISIBLE);
                    // The threshold is compared with the integer part of the price. With a
                    // threshold of 99, a price of 59 shows "满99包邮", while a price of 99.9 (integer
                    // part 99) is not below it and shows the free badge.
                    if (freight > goods.product.price.intValue()) {
                        uduiFreight.setVisibility(View.VISIBLE);
                        uduiFreight.setText("满" + freight + "包邮");
                        txt_good_freigth.setVisibility(View.GONE);
                    } else {
                        uduiFreight.setVisibility(View.GONE);
                        txt_good_freigth.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (freight == -1) {
                        uduiFreight.setVisibility(View.VISIBLE);
                        uduiFreight.setText("全场包邮，无门槛");
                    } else {
                        uduiFreight.setVisibility(View.GONE);
                    }
                    txt_good_freigth.setVisibility(View.VISIBLE);
                }
            }
            // Builds a single-item area check for this goods id. City and district come from the
            // last Baidu location when one exists and are otherwise left unset;
            // `GoodsFreightCallback` handles the reply.
            CheckAreaProduct checkAreaProduct = new CheckAreaProduct();
            ProductAreaLimit productAreaLimit = new ProductAreaLimit();
            productAreaLimit.productId = goods.product.getGoodsId();
            checkAreaProduct.prodctList = new ArrayList<>();
            checkAreaProduct.prodctList.add(productAreaLimit);
            BDLocation bdLocation = CurrentLocation.getInstance().getLocation();
            if (bdLocation != null) {
                checkAreaProduct.setRegionCity(bdLocation.getCity());
                checkAreaProduct.setRegionCounty(bdLocation.getDistrict());
            }
            freightSubscription = ApiClient.getInstance().getOrderService().checkJdProductAreaLimit(checkAreaProduct).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new GoodsFreightCallback(this));

        }

    }

    /**
     * For "jDong" goods, the spec row shows "已选择" with the name of the sku whose product id equals
     * this goods id, with '|' replaced by '/'. The row is hidden when there are no JD features or
     * the status is not 1. For other goods, the row shows only with features, status 1 and
     * positive stock, and prompts with the first one or two feature names.
     */
    private void updateSkuStandard(Product product) {
        //京东
        if (product.getResource().equals("jDong")) {
            if (product.jdFeature != null && product.jdFeature.size() > 0) {
                mallGoodsStandard.setVisibility(View.VISIBLE);

                if (product.status != 1) {
                    mallGoodsStandard.setVisibility(View.GONE);
                } else {
                    for (Skusdata s : product.jdSkus) {
                        // If several skus match, the last one's name wins; if none match, the
                        // label keeps its previous text.
                        if (s != null && product.getGoodsId().longValue() == s.getProductId().intValue()) {
                            goodSkuName.setText("已选择:  " + s.getName().replace("|", "/"));
                        }
                    }
                }
            } else {
                mallGoodsStandard.setVisibility(View.GONE);
            }
        } else {
            if (product.feature != null && product.feature.size() > 0) {
                mallGoodsStandard.setVisibility(View.VISIBLE);
                int status = product.status;
                int stock = product.stock;
                if (status == 1 && stock > 0) {
                    // The cast requires `feature` to be an `ArrayList` at runtime. With features
                    // named A and B, the label reads "请选择:  A/B".
                    ArrayList<Feature> tmpList = (ArrayList<Feature>) product.feature;
                    if (tmpList.size() > 1) {
                        goodSkuName.setText("请选择:  " + tmpList.get(0).getName() + "/" + tmpList.get(1).getName());
                    } else
                        goodSkuName.setText("请选择:  " + tmpList.get(0).getName());
                } else {
                    mallGoodsStandard.setVisibility(View.GONE);
                }
            } else {
                mallGoodsStandard.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Counts every child except the last. It returns true at the first visible one; otherwise it
     * stores false in the layout's tag and returns that tag.
     */
    private boolean hasVisibleChild(RelativeLayout relativeLayout) {
        boolean flag = false;
        for (int i = 0; i < relativeLayout.getChildCount() - 1; i++) {
            if (relativeLayout.getChildAt(i).getVisibility() == View.VISIBLE) {
                flag = true;
                return flag;
            }
            relativeLayout.setTag(false);
        }
        flag = (boolean) relativeLayout.getTag();
        return flag;
    }

    /**
     * Splits the list into pages of 3; for example, 7 items give ceil(7 / 3.0) = 3 pages. Each
     * page is a `GridView` whose adapter gets the whole list plus its page index and size, and
     * whose click listener gets the whole list. A null or empty list hides the recommendation
     * title and section.
     */
    private void showRecommend(Activity activity, List<ProductRecommend> list, CanotSlidingViewpager vp, LinearLayout hotpoint, RelativeLayout recommend) {
        if (list != null && list.size() > 0) {
            LogUtils.debug("MallGoodsTopFragmentssss", "-------1111111------");
            LayoutInflater inflater = activity.getLayoutInflater();
            int pageSize = 3;
            int count = list.size();
            int totalPage = (int) Math.ceil(count * 1.0 / pageSize);
            LogUtils.debug("MallGoodsTopFragmentssss", "-------总的页数---->" + totalPage);
            ArrayList<View> views = new ArrayList<>();
            for (int i = 0; i < totalPage; i++) {
                GridView gridView = (GridView) inflater.inflate(R.layout.gridview, vp, false);
                gridView.setAdapter(new GoodsGridAdapter(activity, list, i, pageSize));
                views.add(gridView);
                gridView.setOnItemClickListener(new RecommendItemClickListener(this, list));
            }
            //数据适配器
            BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(views);
            vp.setAdapter(bannerPagerAdapter);
            buildDots(totalPage, inflater);
        } else {
            LogUtils.debug("MallGoodsTopFragmentssss", "-------2222222222-----");
            hotpoint.setVisibility(View.GONE);
            recommend.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds one dot per page, with the first dot selected. It needs a size of at least 1
     * because it reads child 0, which `showRecommend` guarantees. A single page hides its only
     * dot.
     */
    private void buildDots(int size, LayoutInflater inflater) {
        ll_dot.removeAllViews();
        if (recommendPageChangeListener != null) {
            Pushviewpager.removeOnPageChangeListener(recommendPageChangeListener);
        }
        for (int i = 0; i < size; i++) {
            ll_dot.addView(inflater.inflate(R.layout.dot, null));
            if (i == 0) {
                ll_dot.getChildAt(0).findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_selected_recommend);
            } else {
                ll_dot.getChildAt(i).findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_normal_recommend);
            }

        }
        if (size == 1) {
            ll_dot.getChildAt(0).findViewById(R.id.v_dot).setVisibility(View.GONE);
        }
        ll_dot.getChildAt(0).findViewById(R.id.v_dot)
                .setBackgroundResource(R.drawable.dot_selected_recommend);
        // The new listener is given the page count and replaces the one removed above.
        recommendPageChangeListener = new RecommendPageChangeListener(this, size);
        Pushviewpager.addOnPageChangeListener(recommendPageChangeListener);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible it rebinds, which refetches evaluations and
        // rebuilds the carousel and recommendation pages.
        if (isVisibleToUser) {
            bindGoodsData();
        }
    }

    /**
     * 加载评论信息  评论数目 第一条评论信息
     */
    private void loadEvaluations() {
        //检测是否有网络连接，如果没有，弹出提示
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            // Without a network connection it only shows a toast. That check comes before the
            // goods check, so the toast appears even when no goods are set.
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        } else {
            if (goods == null || goods.product == null) {
                return;
            }
            // The current user id is sent along with the goods id; the reply goes to
            // `GoodsEvaluateCallback` on the main thread.
            Long userId = AppPrefs.getCurrentUserId();
            evaluationSubscription = ApiClient.getInstance().getCommentService().listEvaluatesByProduct(userId, goods.product.goodsId, 1, 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GoodsEvaluateCallback(this));
        }
    }

    @OnClick({R.id.mall_goods_standard, R.id.mall_goods_activitylinear, R.id.linear_evaluatenu})
    void lookallevaluateClick(View v) {
        // Every branch that reads `goods.product` assumes goods were bound before the tap.
        switch (v.getId()) {
            case R.id.mall_goods_standard:
                // Marks the spec row as the source, so the dialog opens in sku mode.
                skuSource = 3;
                showNormsDialog();
                break;
            case R.id.mall_goods_activitylinear:
                // `ProductExplainDialog` receives the row itself, with the buy-rule text stored in
                // its tag.
                mallGoodsActivitylinear.setTag(goods.product.buyRuleDesc);
                new ProductExplainDialog(getActivity(), mallGoodsActivitylinear).show();
                break;
            //                商品评价
            case R.id.linear_evaluatenu:
                Intent intent = new Intent(getContext(), GoodsEvaluationListActivity.class);
                intent.putExtra("GOODS_ID_EXTRA", goods.product.goodsId);
                startActivity(intent);
                break;
            default:

                break;
        }
    }

    /**
     * Does nothing without goods. A `skuSource` of 3 turns sku mode on and any other value turns
     * it off, on every call, because the dialog is reused.
     */
    public void showNormsDialog() {
        if (goods != null && goods.product != null) {
            if (normsDialog == null) {
                normsDialog = new MallGoodsNormsDialog(getContext(), goods.product, this, goods.product.getUserMaxCanBuyCount());
            }
            LogUtils.error("skuFrom", skuSource + "");
            if (skuSource == 3) {
                normsDialog.setSkuMode(true);
            } else {
                normsDialog.setSkuMode(false);
            }
            normsDialog.show();
        }
    }


    @Override
    public void onSkuSelected(int number, Skusdata skusdata) {
        //number 是当前选择的数目
        if (number > 0) {
            goods.product.number = number;
        }

        if (skusdata != null) {
            //更新运费组件
            LogUtils.debug("MallGoodsTopFragment","--------虽然值可以打印是正确的但是在UI控件上值没有刷新---->" + skusdata.feightDetailed);
            // Shows the chosen sku's freight text on the freight view.
            mallGoodsFreight.setText(skusdata.feightDetailed);
        }


        if (loggedIn) {
            if (normsDialog.getAction() == 1 || skuSource == 1) {
                //加入购物车
                addToCart(skusdata);
            } else {
                //立即购买
                buyNow(skusdata);
            }
        } else {
            startActivityForResult(new Intent(getContext(), LoginActivity.class), 1);
        }

        if (normsDialog != null)
            normsDialog.dismiss();
    }

    /**
     * "jDong" goods with a selected sku are added under the sku's product id; otherwise the goods
     * id is used. Spec id 0 stands for "no sku selected". The request is skipped with a toast when
     * offline, and the result goes to `AddToCartCallback`.
     */
    private void addToCart(Skusdata skusdata) {
        ShopCarList shopCarList = new ShopCarList();
        if (goods.product.getResource().equals("jDong") && skusdata != null) {
            //京东商品
            shopCarList.productId = skusdata.getProductId().longValue();
        } else {
            shopCarList.productId = goods.product.goodsId;
        }
        if (skusdata != null) {
            shopCarList.productSpecId = skusdata.getId();
        } else {
            shopCarList.productSpecId = 0;
        }
        // This quantity comes from `onSkuSelected`.
        shopCarList.productCount = goods.product.number;
        shopCarList.userId = AppPrefs.getCurrentUserId();
        shopCarList.activityId = goods.product.activityId;
        shopCarList.fm = StatisticsTracker.getInstance(getActivity()).getFmPath();
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        } else {
            addCartSubscription = ApiClient.getInstance().getCartService().addToCart(shopCarList).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new AddToCartCallback(this));
        }
    }

    /**
     * Builds a one-seller, one-item cart list and passes it under "ORDER_PRODUCT_EXTRA_CAR" with
     * order type 0. The bean classes must be Serializable for the intent extra to be written.
     */
    private void buyNow(Skusdata skusdata) {
        Intent intent = new Intent(getActivity(), MallOrderCarConfirmActivity.class);
        intent.putExtra("ORDER_TYPE_EXTRA", 0);
        List<ShopCarBean.CarBean.CartBySellerListBean> cbs = new ArrayList<ShopCarBean.CarBean.CartBySellerListBean>();
        ShopCarBean.CarBean.CartBySellerListBean cb = new ShopCarBean.CarBean.CartBySellerListBean();
        cb.setSellerId(goods.product.getShopId());
        cb.setSellerName(goods.product.getShopShortName());
        cb.setSellerType(goods.product.getOwnerType());
        ArrayList<ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean> cartOrders = new ArrayList<>();
        //单个商品的状态
        ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean cartOrder = new ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean();

        cartOrder.setProductCount(goods.product.getNumber());
        cartOrder.setActivityId(goods.product.activityId);
        // Starts from the first sku's spec id (goods without specs have none). A selected sku
        // overrides it below.
        if (!goods.product.skus.isEmpty()) {
            cartOrder.setProductSpecId(goods.product.skus.get(0).getId());
        }

        if (skusdata != null) {
            cartOrder.setProductSpecName(skusdata.getName());
            cartOrder.setProductSpecId(skusdata.getId());
            cartOrder.setVouchers(skusdata.getVouchers());
            // A sku without a product id falls back to the goods id.
            cartOrder.setProductId(skusdata.getProductId() != null ? skusdata.getProductId().longValue() : goods.product.goodsId.longValue());
            cartOrder.setSellerPrice(skusdata.getPrice());
            cartOrder.setProductName(skusdata.getProName());
            // Uses the sku's first image, or the product thumbnail when the sku has none.
            cartOrder.setProductImg(skusdata.imgs != null && skusdata.imgs.size() > 0 ? skusdata.imgs.get(0) : goods.product.thumImage);
        } else {
            cartOrder.setVouchers(goods.product.vouchers);
            cartOrder.setProductId(goods.product.goodsId);
            cartOrder.setSellerPrice(goods.product.price);
            cartOrder.setProductName(goods.product.getName());
            cartOrder.setProductImg(goods.product.thumImage);
        }
        cartOrders.add(cartOrder);
        cb.setShoppingCartDtoList(cartOrders);
        cbs.add(cb);
        intent.putExtra("ORDER_PRODUCT_EXTRA_CAR", (Serializable) cbs);
        startActivity(intent);
    }



    @Override
    public void onNameSelected(String name, String goods_id) {
        if (!TextUtils.isEmpty(name)) {
            goodSkuName.setText(name);
        }
        //直供产品，如果商品id没有变化 则不进行商品查询
        if (goods.product.getResource().equals("jDong")) {
            if (!TextUtils.isEmpty(goods_id) && !goods_id.equals("" + goods.product.getGoodsId()) && listener != null) {
                listener.onGoodsIdChanged(goods_id);
            }
        }


    }

    public void reserved() {

    }


    @Override
    public void onDestroyView() {
        // Pauses the carousel, unbinds the dialog's views and cancels any active request, because
        // each callback holds this fragment and would otherwise update views after they are
        // destroyed.
        super.onDestroyView();
        if (mallGoodsPagerView != null) {
            mallGoodsPagerView.pause();
        }

        if (normsDialog != null) {
            normsDialog.unbindViews();
        }

        if (evaluationSubscription != null && !evaluationSubscription.isUnsubscribed()) {
            evaluationSubscription.unsubscribe();
        }

        if (freightSubscription != null && !freightSubscription.isUnsubscribed()) {
            freightSubscription.unsubscribe();
        }

        if (activitySubscription != null && !activitySubscription.isUnsubscribed()) {
            activitySubscription.unsubscribe();
        }

        if (addCartSubscription != null && !addCartSubscription.isUnsubscribed()) {
            addCartSubscription.unsubscribe();
        }
    }

    /**
     * `onGoodsIdChanged` receives the goods id of a JD sku that differs from the current goods.
     * `onPurchaseStateChanged(false)` is sent while a flash sale has not started yet.
     */
    public interface GoodsTopListener {
        void onGoodsIdChanged(String id);

        void onPurchaseStateChanged(boolean isduringActivity);
    }

    /**
     * Stored through `setRefreshListener`.
     */
    public interface RefreshListener {
        void refresh();
    }



}
