/*
 * Binds the shop footer's views by resource id into a ShopFooterView. These are the goods section
 * layout, two goods item views, the hot-more and goods-more buttons, and a goods list. Each goods
 * item and button gets its own debounced listener class, and both goods items call the same
 * onGoodsClick handler. The four clickable views are kept in fields so unbind can remove their
 * listeners after clearing the target's fields. Every lookup is required, so a missing id fails
 * the constructor, and a second unbind throws.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.widget.goods.GoodsItemView;

public class ShopFooterViewBinding<T extends ShopFooterView>
        implements Unbinder {
    /**
     * Nulled by unbind, and null means the bindings are already cleared.
     */
    protected T target;

    /**
     * Only views that got a click listener are kept; the goods layout and goodlist need no
     * listener cleanup.
     */
    private View goodsView1;
    private View goodsView2;
    private View hotMoreView;
    private View goodsMoreView;

    public ShopFooterViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.shopFooterGoodsLayout = finder.findRequiredViewAsType(source, R.id.shop_footer_goods_layout,
                "field 'shopFooterGoodsLayout'", TextView.class);
        // Lookup and cast are separate steps so the same View can be stored on the target and also
        // given a listener.
        view = finder.findRequiredView(source, R.id.shop_footer_goods_1, "field 'shopFooterGoods1' and method 'onGoodsClick'");
        target.shopFooterGoods1 = finder.castView(view, R.id.shop_footer_goods_1, "field 'shopFooterGoods1'",
                GoodsItemView.class);
        goodsView1 = view;
        view.setOnClickListener(
                new ShopFooterGoodsClickListener(this, target));
        view = finder.findRequiredView(source, R.id.shop_footer_goods_2, "field 'shopFooterGoods2' and method 'onGoodsClick'");
        target.shopFooterGoods2 = finder.castView(view, R.id.shop_footer_goods_2, "field 'shopFooterGoods2'",
                GoodsItemView.class);
        goodsView2 = view;
        view.setOnClickListener(
                new ShopFooterGoods2ClickListener(this, target));
        view = finder.findRequiredView(source, R.id.shop_footer_btn_hot_more, "field 'shopFooterBtnHotMore' and method 'onBtnHotMoreClick'");
        target.shopFooterBtnHotMore = finder.castView(view, R.id.shop_footer_btn_hot_more, "field 'shopFooterBtnHotMore'",
                LinearLayout.class);
        hotMoreView = view;
        view.setOnClickListener(
                new ShopFooterHotMoreClickListener(this, target));
        view = finder.findRequiredView(source, R.id.shop_footer_btn_goods_more, "field 'shopFooterBtnGoodsMore' and method 'onBtnGoodsMoreClick'");
        target.shopFooterBtnGoodsMore = finder.castView(view, R.id.shop_footer_btn_goods_more, "field 'shopFooterBtnGoodsMore'",
                LinearLayout.class);
        goodsMoreView = view;
        view.setOnClickListener(
                new ShopFooterGoodsMoreClickListener(this, target));
        // Looked up without a listener, so there is no matching raw view field for it.
        target.goodlist = finder.findRequiredViewAsType(source, R.id.shop_goodlist, "field 'goodlist'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Without this check, a repeated unbind would call methods on the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.shopFooterGoodsLayout = null;
        target.shopFooterGoods1 = null;
        target.shopFooterGoods2 = null;
        target.shopFooterBtnHotMore = null;
        target.shopFooterBtnGoodsMore = null;
        target.goodlist = null;

        // Detaching each listener drops its references to this binding and the footer view before
        // the field is nulled.
        goodsView1.setOnClickListener(null);
        goodsView1 = null;
        goodsView2.setOnClickListener(null);
        goodsView2 = null;
        hotMoreView.setOnClickListener(null);
        hotMoreView = null;
        goodsMoreView.setOnClickListener(null);
        goodsMoreView = null;

        this.target = null;
    }
}
