/*
 * Shows a product's detail page in a web view at the bottom of the goods screen. onCreateView
 * inflates the layout and binds the web view, then setGoods loads either a page built from the
 * product's detail URL or a fixed fallback page.
 */
package com.cytadex.android.views.mall;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.components.widget.CustWebView;
import com.cytadex.domain.goods.Goods;
import com.cytadex.util.LogUtil;

public class MallGoodsBottomFragment extends Fragment {

    @BindView(R.id.mall_goods_web_view)
    CustWebView mallGoodsWebView;

    private Goods goods;

    /**
     * Must run after onCreateView, because the web view field stays null until ButterKnife binds
     * it. A null goods, a null product or an empty detailUrl all lead to the fallback page.
     * Otherwise detailUrl is appended as the dUrl query value without encoding.
     */
    public void setGoods(Goods goods) {
        this.goods = goods;
        if(goods != null && goods.product != null
                && !TextUtils.isEmpty(goods.product.detailUrl)) {
            LogUtil.debug("goods", "Router.GOOD + goods.product.detailUrl==http://wx.mall.example/product/d.html?dUrl=" + goods.product.detailUrl);

            this.mallGoodsWebView.loadUrl("http://wx.mall.example/product/d.html?dUrl=" + goods.product.detailUrl);
        }else{
            this.mallGoodsWebView.loadUrl("https://www.baidu.com");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_mall_goods_bottom, container, false);
        ButterKnife.bind(this, layout);
        return layout;
    }
}
