/*
 * Fills the top part of a product detail screen from a Goods object: image carousel, names,
 * prices, stock, promotion rules and a pager of recommended products. The host must call setGoods
 * before the view is created, because onCreateView binds the product and requests the comment
 * count at once. The host must also be a ShopHotGoodActivity, because onAttach casts to it.
 * Buttons open the spec dialog, a map, a phone dialog or the evaluation list. Choosing a spec in
 * the dialog calls back onSkuSelected, which starts order submission.
 */
package com.cytadex.android.activitys.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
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

public class GoodsActTopFragment extends BaseFragment implements
        MallGoodsNormsDialog.SelectionListener {
    @BindView(R.id.goods_image)
    RollPagerView goodsImage;
    @BindView(R.id.goog_skuName)
    TextView goodSkuName;//商品选择规格名称
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_sub_name)
    TextView goodsSubName;
    @BindView(R.id.goods_price)
    PriceView goodsPrice;
    @BindView(R.id.goods_old_price)
    TextView goodsOldPrice;
    @BindView(R.id.goods_sold)
    TextView goodsSold;
    @BindView(R.id.goods_vouchers)
    TextView goodsVouchers;
    @BindView(R.id.goods_btn_adding)
    Button goodsBtnAdding;
    @BindView(R.id.goods_btn_buy)
    Button goodsBtnBuy;
    @BindView(R.id.goods_shop_name)
    TextView goodsShopName;
    @BindView(R.id.goods_shop_address)
    TextView goodsShopAddress;
    @BindView(R.id.goods_stock)
    TextView goodsStock;
    @BindView(R.id.mall_goods_standard)
    RelativeLayout mallGoodsStandard;//选择规格
    @BindView(R.id.ll_dot)
    LinearLayout ll_dot;

    @BindView(R.id.relative_recommend)//推荐商品的展示
            RelativeLayout relative_recommend;
    @BindView(R.id.viewpager)
    CanotSlidingViewpager Pushviewpager;
    @BindView(R.id.title_recommend)
    LinearLayout title_recommend;

    @BindView(R.id.shop_good_rated_relative)
    RelativeLayout rated_relative;
    @BindView(R.id.rete_shop_good)
    TextView rete;
    int currentPage = 0;
    /**
     * Passed to the evaluation list as GOODS_EVALUATE_NUM; as an int field it starts at 0.
     */
    int evaluateNum;
    @BindView(R.id.shop_goods_buyRuleDesc)
    TextView ShopGoodsbuyRuleDesc;
    @BindView(R.id.shop_goods_activity)
    TextView ShopGoodsActivity;
    @BindView(R.id.shop_goods_activitylinear)
    LinearLayout shopGoodsLinear;


    /**
     * Set in onAttach; onCreateView and bindProduct use it to read the screen height.
     */
    private ShopHotGoodActivity hostActivity;

    /**
     * Created on the first buy click and reused afterwards; this fragment is its
     * SelectionListener.
     */
    private MallGoodsNormsDialog normsDialog;
    /**
     * Replaced on each call click and dismissed in onDestroyView.
     */
    private TelphoneDialog phoneDialog;
    private Goods goods;
    private ViewPagerAdapter imageAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is any other activity.
        hostActivity = (ShopHotGoodActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        View view = super.onCreateView(inflater, container, saved);
        if (hostActivity != null) {
            int screenHeight = AppUtils.getScreenHeight(hostActivity);
            ViewGroup.LayoutParams imageLp = goodsImage.getLayoutParams();
            // The carousel takes a bit over half the screen: 1920 px gives 960 + 96 = 1056 px, and
            // the same height is requested for each image URL.
            imageLp.height = screenHeight / 2 + screenHeight / 20;
            goodsImage.setLayoutParams(imageLp);
        }
        // Runs after the views exist; with goods still null, nothing is bound and no comment count
        // is requested.
        bindProduct();
        //请求商品评论
        loadEvaluationCount();
        return view;
    }

    @Override
    protected int initTitleBar() {
        return R.layout.goods_act_topfragment;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    private void bindProduct() {
        // Each field below is checked on its own, so a missing value leaves that view in its
        // layout default.
        if (goods != null && goods.product != null) {
            if (goods.product.imgs != null&&goods.product.imgs.size()>0) {
                List<View> views = new ArrayList<View>();
                for (String image : goods.product.imgs) {
                    ImageView iv = new ImageView(getContext());
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Non-empty URLs are requested at 600 wide and the carousel height. Empty ones
                    // show the icon_bg placeholder, so each entry still gets one page.
                    if (!TextUtils.isEmpty(image)) {
                        int screenHeight = AppUtils.getScreenHeight(hostActivity);
                        Glide.with(this)
                                .load(ImageUrlUtils.getSizedUrl(image, 600, screenHeight / 2 + screenHeight / 20))//主图宽/高
                                .dontAnimate()
                                .placeholder(R.drawable.icon_bg)
                                .error(R.drawable.icon_bg)
                                .into(iv);
                    } else {
                        Glide.with(this)
                                .load(R.drawable.icon_bg)
                                .dontAnimate()
                                .into(iv);
                    }
                    views.add(iv);
                }
                imageAdapter = new ViewPagerAdapter(getContext(), views);
                // Pages auto-advance every 3000 ms; the single default-image fallback below sets
                // no delay.
                goodsImage.setPlayDelay(3000);
                goodsImage.setAdapter(imageAdapter);
            }else {
                List<View> views = new ArrayList<View>();
                ImageView iv = new ImageView(getContext());
                iv.setImageResource(R.mipmap.default_shop_detail);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                views.add(iv);
                imageAdapter = new ViewPagerAdapter(getContext(), views);
                goodsImage.setAdapter(imageAdapter);
            }
            if (goods.product.feature != null && goods.product.feature.size() > 0) {
                mallGoodsStandard.setVisibility(View.VISIBLE);
                int status = goods.product.status;
                int stock = goods.product.stock;
                // The spec row shows only for an on-sale product (status 1) with stock above 0;
                // its label lists the first one or two feature names.
                if (status != 1 || stock <= 0) {
                    mallGoodsStandard.setVisibility(View.GONE);
                } else {
                    // The cast requires feature to be an ArrayList, or it throws
                    // ClassCastException.
                    ArrayList<Feature> _features = (ArrayList<Feature>) goods.product.feature;
                    if (_features.size() > 1) {
                        goodSkuName.setText("请选择:  " + _features.get(0).getName() + "/" + _features.get(1).getName());
                    } else {
                        goodSkuName.setText("请选择:  " + _features.get(0).getName());
                    }
                }
            } else {
                mallGoodsStandard.setVisibility(View.GONE);
            }
            if (goods.product.name != null) {
                goodsName.setText(goods.product.name);
            }

            if (goods.product.subName != null) {
                goodsSubName.setText(goods.product.subName);
            }

            if (goods.product.getStock()!=null) {
                goodsStock.setText("库存：" + goods.product.getStock());
            }
            // Stock below 1 swaps the buy button for the restocking button; unknown stock keeps
            // buy visible.
            if (goods.product.getStock()!=null && goods.product.getStock()<1){
                goodsBtnAdding.setVisibility(View.VISIBLE);
                goodsBtnBuy.setVisibility(View.GONE);
            }else {
                goodsBtnAdding.setVisibility(View.GONE);
                goodsBtnBuy.setVisibility(View.VISIBLE);
            }
            if (goods.product.oldPrice != null) {
                //加删除线
                goodsOldPrice.getPaint().setFlags(goodsOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置删除线

                goodsOldPrice.setText("门店价：￥" + goods.product.oldPrice);
            }

            if (goods.product.getSold()!=null) {
                goodsSold.setText("已售"+goods.product.getSold());
            }

            // The shown price is price plus vouchers, so 20.00 and 5 give 25.00; it is set only
            // when both values exist.
            if (goods.product.price != null && goods.product.vouchers != null) {
                goodsPrice.setPrice(goods.product.price.add(new BigDecimal(goods.product.vouchers)));
            }
            if (goods.product.vouchers != null && goods.product.vouchers > 0) {
                goodsVouchers.setVisibility(View.VISIBLE);
                goodsVouchers.setText("可抵用" + goods.product.vouchers + "优券");
            }

            if (!TextUtils.isEmpty(goods.product.shopName)) {
                goodsShopName.setText(goods.product.shopName);
            }

            if (!TextUtils.isEmpty(goods.product.shopAddress)) {
                goodsShopAddress.setText(goods.product.shopAddress);
            }

            // Promotion rules show for a non-zero activityId. A positive max buy count takes
            // precedence over the text rule, and with neither, the rule text keeps its layout
            // state.
            if (goods.product.activityId != null && goods.product.activityId != 0) {
                shopGoodsLinear.setVisibility(View.VISIBLE);
                ShopGoodsActivity.setVisibility(View.VISIBLE);
                if (goods.product.getMaxCanBuyCount() > 0) {
                    ShopGoodsbuyRuleDesc.setText("限购" + goods.product.getMaxCanBuyCount() + "件");
                    ShopGoodsbuyRuleDesc.setVisibility(View.VISIBLE);
                } else if (goods.product.getBuyRuleDesc() != null && !goods.product.getBuyRuleDesc().equals("")) {
                    ShopGoodsbuyRuleDesc.setVisibility(View.VISIBLE);
                    ShopGoodsbuyRuleDesc.setText(goods.product.getBuyRuleDesc());
                }
            } else {
                shopGoodsLinear.setVisibility(View.GONE);
            }
            initRecommend(getActivity(), goods.product.productRecommendDtoList, Pushviewpager,
                    title_recommend, relative_recommend);
        }
    }


    private void initRecommend(Activity activity, List<ProductRecommend> categorys, CanotSlidingViewpager viewpager,
                               LinearLayout title_recommend, RelativeLayout relative_recommend) {
        if (categorys != null && categorys.size() > 0) {
            LogUtils.debug("MallGoodsTopFragmentssss", "-------1111111------");
            LayoutInflater inflater = activity.getLayoutInflater();
            int size = categorys.size();
            // Three recommendations fit on each screen, rounded up: 7 items give 3 screens, which
            // also sets the dot count.
            int screens = (int) Math.ceil(size * 1.0 / 3);
            LogUtils.debug("MallGoodsTopFragmentssss", "-------总的页数---->" + screens);
            ArrayList<View> views = new ArrayList<View>();
            // One GridView is inflated per list index, each given the whole list, that index and 3
            // per page, and each gets a click listener built from the list.
            for (int i = 0; i < size; i++) {
                GridView gv = (GridView) inflater.inflate(R.layout.gridview, viewpager, false);
                gv.setAdapter(new GoodsGridAdapter(activity, categorys, i, 3));
                views.add(gv);
                gv.setOnItemClickListener(new GoodsActTopItemClickListener(this, categorys));
            }
            viewpager.setAdapter(new BannerPagerAdapter(views));
            initDots(screens, inflater);
        } else {
            LogUtils.debug("MallGoodsTopFragmentssss", "-------2222222222-----");
            title_recommend.setVisibility(View.GONE);
            relative_recommend.setVisibility(View.GONE);
        }

    }

    private void initDots(int screens, LayoutInflater inflater) {
        // A single screen hides the dot row. This runs only when at least one recommendation
        // exists, so getChildAt(0) below has a dot to mark as selected.
        if (screens == 1) {
            ll_dot.setVisibility(View.GONE);
        } else {
            ll_dot.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < screens; i++) {
            ll_dot.addView(inflater.inflate(R.layout.dot, null));
        }
        ll_dot.getChildAt(0).findViewById(R.id.v_dot)
                .setBackgroundResource(R.drawable.dot_selected_recommend);
        // The page listener receives this fragment and the screen count.
        Pushviewpager.addOnPageChangeListener(new GoodsActTopPageChangeListener(this, screens));


    }

    @OnClick({R.id.goods_btn_add, R.id.goods_btn_buy})
    public void onBtnBuyClick() {
        // Both the add and buy ids open the same dialog, with setSkuMode(false) and capped by the
        // user's maximum buy count.
        if (goods != null && goods.product != null) {
            if (normsDialog == null) {
                normsDialog = new MallGoodsNormsDialog(getContext(), goods.product, this, goods.product.getUserMaxCanBuyCount());
                normsDialog.setSkuMode(false);
                normsDialog.show();
            } else {
                normsDialog.show();
            }
        }
    }


    /**
     * 加载商品评论*
     */
    private void loadEvaluationCount() {
        // When offline it only shows a toast through the application context and leaves the count
        // unloaded.
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            return;
        }
        if (goods != null && goods.product != null) {
            // The count request runs on io, and GoodsActTopEvaluateSubscriber receives the result
            // on the main thread.
            ApiClient.getInstance().getCommentService()
                    .getCommentCount(goods.product.goodsId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GoodsActTopEvaluateSubscriber(this));
        }
    }

    @OnClick(R.id.shop_good_rate)
    public void lookShopGoodEvaluation() {
        // Assumes goods and product are set; only goodsId is checked.
        if (goods.product.goodsId != null) {
            Intent intent = new Intent(getContext(), GoodsEvaluationListActivity.class);
            intent.putExtra("GOODS_ID_EXTRA", goods.product.goodsId);
            intent.putExtra("GOODS_EVALUATE_NUM", evaluateNum);
            startActivity(intent);
        }
    }

    @OnClick(R.id.goods_btn_adding)
    public void onBtnAddClick() {
        ToastUtils.showShort(getContext(), "该商品补货中");
    }

    @OnClick(R.id.goods_shop_address)
    public void onBtnAddressClick() {
        // Each missing link in goods, shop, shop name or coordinates ends with its own toast. Only
        // complete data opens MapActivity with a GPS point labeled with the shop name.
        if (goods == null) {
            ToastUtils.showShort(getContext(), "商品为空，不能进入定位页面");
        } else if (goods.shop == null) {
            ToastUtils.showShort(getContext(), "商品商铺为空，不能进入定位页面");
        } else if (goods.shop.name == null) {
            ToastUtils.showShort(getContext(), "商品商铺名字为空，不能进入定位页面");
        } else if (goods.shop.lng != null && goods.shop.lat != null) {
            GPS gps = new GPS();
            gps.lon = goods.shop.lng;
            gps.lat = goods.shop.lat;
            gps.text = goods.shop.name;
            Intent intent = new Intent(getContext(), MapActivity.class);
            intent.putExtra("MAP_POINT_EXTRA", gps);
            startActivity(intent);
        } else {
            ToastUtils.showShort(getContext(), "商铺地址经纬度为空，不能进入定位页面");
        }
    }

    @OnClick(R.id.goods_shop_call)
    public void onBtnPhoneClick() {
        String phone = "";
        if (goods == null || goods.shop == null) {
            ToastUtils.showShort(getContext(), "商家未留下联系方式");
            return;
        }
        // The mobile number takes precedence over the telephone number; empty strings count as
        // missing.
        if (goods.shop.mobile != null && !"".equals(goods.shop.mobile)) {
            phone = goods.shop.mobile;
        } else if (goods.shop.telephone != null && !"".equals(goods.shop.telephone)) {
            phone = goods.shop.telephone;
        } else {
            ToastUtils.showShort(getContext(), "商家未留下联系方式");
            return;
        }
        // A new dialog replaces any earlier one; GoodsActTopPhoneCallListener gets this fragment.
        phoneDialog = new TelphoneDialog(getContext(), phone, new GoodsActTopPhoneCallListener(this));
        phoneDialog.show();
    }

    @Override
    public void onDestroyView() {
        // Stops the carousel, closes the phone dialog and unbinds the spec dialog's views before
        // the base teardown.
        if (goodsImage != null) {
            goodsImage.pause();
        }
        if (phoneDialog != null) {
            phoneDialog.dismiss();
            phoneDialog = null;
        }
        if (normsDialog != null) {
            normsDialog.unbindViews();

        }
        super.onDestroyView();
    }

    /**
     * 选择规格，数量，点击下一步事件（如购买）
     *
     * @param skusdata
     */
    @Override
    public void onSkuSelected(int quantity, Skusdata skusdata) {
        if (goods == null || goods.product == null) return;
        // The quantity is written onto the product before the product goes into the intent, so
        // OrderSubmitActivity receives the chosen count; order type 0 is sent.
        goods.product.number = quantity;
        Intent intent = new Intent(getContext(), OrderSubmitActivity.class);
        intent.putExtra("order_type_extra", 0);
        intent.putExtra("order_product_extra", goods);
        intent.putExtra("ORDER_PRODUCT_SKUS", skusdata);

        startActivity(intent);
        // The dialog is dismissed only after the order screen starts.
        if (normsDialog != null) {
            normsDialog.dismiss();
        }
    }

    /**
     * 选择规格后，显示所选规格名称
     *
     * @param mallGoodsName
     * @param imageUrl
     */
    @Override
    public void onNameSelected(String mallGoodsName, String imageUrl) {
        // An empty name leaves the previous spec label in place.
        if (!TextUtils.isEmpty(mallGoodsName)) {
            //规格名称
            goodSkuName.setText(mallGoodsName);
        }
    }

}
