/*
 * Shows a goods item's detail page in a CustWebView. setGoods stores the goods and loads either
 * the built detail address or a fixed default page. onCreateView binds the web view and then calls
 * setGoods again with whatever goods are stored.
 */
package com.cytadex.android.activitys.goods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.utils.LogUtil;
import com.cytadex.components.widget.CustWebView;
import com.cytadex.domain.goods.Goods;

public class ShopGoodsSecondFragment extends Fragment {

    private Goods goods;

    @BindView(R.id.shop_goods_web_view)
    CustWebView shopGoodsWebView;

    public void setGoods(Goods goods) {
        this.goods = goods;
            // The default page loads when goods, its product or detailUrl is missing or empty;
            // otherwise detailUrl is appended unencoded as the dUrl parameter.
            if (goods!=null &&goods.product!=null && !TextUtils.isEmpty(goods.product.detailUrl)) {
                LogUtil.log("dev","Router.GOOD + goods.product.detailUrl=="+"http://wx.shop.example/product/d.html?dUrl=" + goods.product.detailUrl);
                shopGoodsWebView.loadUrl("http://wx.shop.example/product/d.html?dUrl=" + goods.product.detailUrl);

            } else {
                // 如果为空，加载默认页面
                shopGoodsWebView.loadUrl("https://www.baidu.com");
            }
        }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_goods_second,null);
        ButterKnife.bind(this,view);
        // Runs setGoods again once the web view is bound; with no goods stored, this loads the
        // default page.
        setGoods(this.goods);
        return view;
    }
}
