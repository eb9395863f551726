/*
 * Fills MyFragment's hot-goods grid from a page of mall products. On success with at least one
 * product, it shows the hotgoodLL container, copies each MallProduct into a new ShopGood, gives
 * the list to the fragment's gridviewAdapter and sets that adapter on the grid. An empty result, a
 * failed response or an error hide the container as INVISIBLE, which keeps its space in the
 * layout.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.mall.MallProduct;
import com.cytadex.domain.search.ShopGood;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;

class MyFragmentHotGoodsSubscriber extends LogSubscriber<ResponsePaging<MallProduct>> {
    final MyFragment fragment;

    MyFragmentHotGoodsSubscriber(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ResponsePaging<MallProduct> res) {
        showHotGoods(res);
    }

    public void showHotGoods(ResponsePaging<MallProduct> res) {
        if (res.success) {
            if (res.result.size() > 0) {
                fragment.hotgoodLL.setVisibility(View.VISIBLE);

                LogUtils.error("MyFragment", "queryHotGoods加载成功");

                ArrayList<ShopGood> list = new ArrayList<>();

                // Map mall products to the grid's ShopGood items
                ArrayList<MallProduct> prodList = (ArrayList<MallProduct>) res.result;
                for (int i = 0; i < prodList.size(); i++) {
                    MallProduct product = prodList.get(i);
                    ShopGood shopGood = new ShopGood();
                    // The product id is reduced with intValue before it is stored on the ShopGood.
                    shopGood.setProdId(product.id.intValue());
                    shopGood.setProdImg(product.prodImg);
                    shopGood.setActivityId(product.activityId);
                    shopGood.setProdName(product.prodName);
                    shopGood.setSpecVouchers(product.vouchers);
                    shopGood.setProdResource(product.resource);
                    // sellPrice fills both the spec price and the original spec price.
                    shopGood.setProdSpecPrice(product.sellPrice);
                    shopGood.setProdSpecOrigPrice(product.sellPrice);
                    shopGood.setProductType(product.productType);
                    list.add(shopGood);
                }
                // The adapter receives the new list and is set on the grid again on every
                // successful response.
                fragment.gridviewAdapter.setItems(list);
                fragment.goodHotlistGridview.setAdapter(fragment.gridviewAdapter);
            } else {
                fragment.hotgoodLL.setVisibility(View.INVISIBLE);
                LogUtils.error("MyCollectGoodFragment", "queryHotGoods 数据为0");
            }

        } else {
            fragment.hotgoodLL.setVisibility(View.INVISIBLE);
            LogUtils.error("MyCollectGoodFragment===", "queryHotGoods加载失败");
        }
    }

    @Override
    public void onError(Throwable e) {
        fragment.hotgoodLL.setVisibility(View.INVISIBLE);
        LogUtils.error("MyCollectGoodFragment===", "queryHotGoods加载失败");
    }
}
