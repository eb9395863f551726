/*
 * Turns a paged hot-goods response into ShopGood items for the fragment's grid adapter. On success
 * with a non-empty page, each MallProduct is copied field by field into a new ShopGood. The new
 * list replaces the grid's items, and the fragment's footer view is added to the cart adapter.
 * Empty pages and failures are only logged, and errors are logged without being rethrown.
 */
package com.cytadex.android.activitys.cart;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.mall.MallProduct;
import com.cytadex.domain.search.ShopGood;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

class HotGoodsSubscriber2 extends LogSubscriber {
    final ShopCartFragment fragment;

    HotGoodsSubscriber2(ShopCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object result) {
        this.handleHotGoods((ResponsePaging<MallProduct>) result);
    }

    public void handleHotGoods(ResponsePaging<MallProduct> result) {
        if (result.success) {
            if (result.result.size() > 0) {
                LogUtils.error("ShopCarFragment", "queryHotGoods加载成功");
                List goods = new ArrayList();
                // The cast requires result.result to be an ArrayList at runtime; any other List
                // type throws ClassCastException.
                ArrayList<MallProduct> mallProdcucts = (ArrayList<MallProduct>) result.result;

                for (int i = 0; i < mallProdcucts.size(); ++i) {
                    MallProduct mallProduct = mallProdcucts.get(i);
                    ShopGood good = new ShopGood();
                    // intValue narrows the product id to int, so an id outside the int range would
                    // wrap.
                    good.setProdId(mallProduct.id.intValue());
                    good.setProdImg(mallProduct.prodImg);
                    good.setActivityId(mallProduct.activityId);
                    good.setProdName(mallProduct.prodName);
                    good.setSpecVouchers(mallProduct.vouchers);
                    good.setProdResource(mallProduct.resource);
                    good.setProdSpecPrice(mallProduct.sellPrice);
                    // Both the spec price and the original price are taken from sellPrice.
                    good.setProdSpecOrigPrice(mallProduct.sellPrice);
                    good.setProductType(mallProduct.productType);
                    goods.add(good);
                }

                this.fragment.gridAdapter.setItems(goods);
                this.fragment.cartAdapter.addFooterView(this.fragment.footerView);
            } else {
                LogUtils.error("ShopCarFragment", "queryHotGoods 数据为0");
            }
        } else {
            LogUtils.error("ShopCarFragment===", "queryHotGoods加载失败");
        }

    }

    @Override
    public void onError(Throwable e) {
        LogUtils.error("ShopCarFragment===", "queryHotGoods加载失败");
    }
}
