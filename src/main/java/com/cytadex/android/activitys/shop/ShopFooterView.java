/*
 * Footer shown under the shop's product list, holding two goods item views, a hot "more" button, a
 * goods "more" button and a list. Every constructor inflates the layout into this view and binds
 * its fields with ButterKnife. Clicks are forwarded to the ShopFooterListener only after bindShop
 * has stored one. bindShop with footerCount 0 also requests the shop's sale products, whose result
 * goes to ShopFooterGoodsObserver with this view. ShopActivity calls release from onDestroy.
 */
package com.cytadex.android.activitys.shop;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.adapter.shop.ShopGoodAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.goods.GoodsItemView;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.goods.GoodsListRequest;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.shop.Shop;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopFooterView extends LinearLayout {

    /**
     * ShopActivity implements this interface to receive the footer's taps.
     */
    public static abstract interface ShopFooterListener {

        public abstract void onProductClick(Product product);

        public abstract void onHotMoreClick(View view);

        public abstract void onGoodsMoreClick();

    }

    @BindView(R.id.shop_footer_goods_layout)
    TextView shopFooterGoodsLayout;

    @OnClick(R.id.shop_footer_btn_hot_more)
    public void onBtnHotMoreClick(View view) {
        // listener is null until bindShop runs with footerCount 0, and until then taps do nothing.
        if (listener != null) {
            listener.onHotMoreClick(view);
        }
    }

    @OnClick(R.id.shop_footer_btn_goods_more)
    public void onBtnGoodsMoreClick() {
        if (listener != null) {
            listener.onGoodsMoreClick();
        }
    }



    @OnClick({R.id.shop_footer_goods_1, R.id.shop_footer_goods_2})
    public void onGoodsClick(View view) {
        if (listener != null) {
            // The clicked view's tag is cast to Product, so the tag must hold a Product or null.
            listener.onProductClick((Product) view.getTag());
        }
    }

    @BindView(R.id.shop_goodlist)
    ListView goodlist;

    @BindView(R.id.shop_footer_goods_1)
    GoodsItemView shopFooterGoods1;

    @BindView(R.id.shop_footer_goods_2)
    GoodsItemView shopFooterGoods2;

    @BindView(R.id.shop_footer_btn_hot_more)
    LinearLayout shopFooterBtnHotMore;

    @BindView(R.id.shop_footer_btn_goods_more)
    LinearLayout shopFooterBtnGoodsMore;

    GoodsItemView[] goodItems;

    private Shop shop;

    private ShopGoodAdapter goodAdapter;

    private ShopFooterListener listener;

    private List<Product> hotGoods;

    //设置热销商品信息
    public void setHotgoodList(List<Product> hotgoodList) {

        hotGoods = hotgoodList;

        // The two goods item views show at most two products, so the button appears only when
        // there are more. For example, three goods show it, while two goods or null hide it.
        if (hotgoodList != null && hotgoodList.size() > 2) {
            shopFooterBtnHotMore.setVisibility(View.VISIBLE);
        } else {
            shopFooterBtnHotMore.setVisibility(View.GONE);
        }
        invalidate();

    }

    public ShopFooterView(Context context) {
        super(context);
        initView();
    }

    public ShopFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShopFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(21)
    public ShopFooterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Attaching to this view makes the layout's children its own, so ButterKnife.bind(this)
        // can find the ids on it.
        LayoutInflater.from(getContext()).inflate(R.layout.shop_footer_view, ShopFooterView.this, true);
        ButterKnife.bind(ShopFooterView.this);

        // Built after the bind, because before it the two fields are still null.
        goodItems = new GoodsItemView[]{
                shopFooterGoods1, shopFooterGoods2};
    }

    public void release() {
        ButterKnife.bind(this).unbind();

        if (shopFooterGoods1 != null) {
            shopFooterGoods1.unbindViews();
        }
        if (shopFooterGoods2 != null) {
            shopFooterGoods2.unbindViews();
        }
    }

    public void bindShop(Shop shop, ShopFooterListener listener,int footerCount) {
        // Any other footerCount leaves shop and listener unset and loads nothing.
        if (footerCount == 0) {
            this.shop = shop;
            this.listener = listener;
            loadHotGoods();
        }
    }

    private void loadHotGoods() {
        // Needs shop already set with its shopId, which is why bindShop stores shop before calling
        // this method.
        if (!AppUtils.isNetworkAvailable(getContext(), false)) {
            ToastUtils.showReplacing(getContext(), "无网络连接");
        } else {
            GoodsListRequest goodsListRequest = new GoodsListRequest();
            // Asks for the first page only and leaves isShopAllHot unset, unlike the activity's
            // hot goods request.
            goodsListRequest.pageNo = 1;
            goodsListRequest.shopId = shop.shopId;
            ApiClient.getInstance().getProductService().getShopSaleProducts(goodsListRequest.convertTo())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShopFooterGoodsObserver(this));
        }
    }
}
