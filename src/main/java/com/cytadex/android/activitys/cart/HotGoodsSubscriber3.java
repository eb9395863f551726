/*
 * Loads the recommended products shown under the cart. Each MallProduct in a successful, non-empty
 * page is copied into a ShopGood, and the resulting list goes to the hot-goods adapter with its
 * section made visible. An empty page, a failed reply or an error hides the section with
 * INVISIBLE, so the section keeps its layout space.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.mall.MallProduct;
import com.cytadex.domain.search.ShopGood;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;

class HotGoodsSubscriber3 extends LogSubscriber {
    HotGoodsSubscriber3(ShopsCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object object) {
        handleHotGoodsResult((ResponsePaging) object);
    }

    public void handleHotGoodsResult(ResponsePaging<MallProduct> object) {
        if (object.success) {
            if (object.result.size() > 0) {
                LogUtils.error("ShopCarFragment", "queryHotGoods加载成功");
                ArrayList<ShopGood> list = new ArrayList<>();
                ArrayList<MallProduct> hotproducts = (ArrayList<MallProduct>) object.result;

                for (int i = 0; i < hotproducts.size(); i++) {
                    MallProduct product = hotproducts.get(i);
                    ShopGood good = new ShopGood();
                    // intValue narrows the product id to an int for the ShopGood.
                    good.setProdId(product.id.intValue());
                    good.setProdImg(product.prodImg);
                    good.setActivityId(product.activityId);
                    good.setProdName(product.prodName);
                    good.setSpecVouchers(product.vouchers);
                    good.setProdResource(product.resource);
                    // sellPrice fills both the spec price and the original price, so the two
                    // prices shown are equal.
                    good.setProdSpecPrice(product.sellPrice);
                    good.setProdSpecOrigPrice(product.sellPrice);
                    good.setProductType(product.productType);

                    list.add(good);
                }
                fragment.hotgoodLL.setVisibility(View.VISIBLE);
                fragment.hotGoodAdapter.setItems(list);
                // The adapter is set on the grid again after its items are replaced.
                fragment.goodHotlistGridview.setAdapter(fragment.hotGoodAdapter);
            } else {
                fragment.hotgoodLL.setVisibility(View.INVISIBLE);
                LogUtils.error("ShopCarFragment", "queryHotGoods 数据为0");

            }
        } else {
            fragment.hotgoodLL.setVisibility(View.INVISIBLE);
            LogUtils.error("ShopCarFragment===", "queryHotGoods加载失败");

        }
    }

    @Override
    public void onError(Throwable e) {
        // Unlike the other subscribers here, onError does not call the base class; it only hides
        // the section and logs.
        fragment.hotgoodLL.setVisibility(View.INVISIBLE);
        LogUtils.error("ShopCarFragment===", "queryHotGoods加载失败");

    }

    final ShopsCarFragment fragment;
}
