/*
 * Loads the hot-goods recommendations shown with the cart. Each product in a successful, non-empty
 * page is copied into a ShopGood, the list is given to the activity's hot-goods adapter, and the
 * section is shown. An empty page, a failed response or an error makes the section INVISIBLE
 * rather than GONE, so it keeps its space in the layout.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.mall.MallProduct;
import com.cytadex.domain.search.ShopGood;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;

class HotGoodsSubscriber extends LogSubscriber {
    final OldShopsCarActivity activity;

    HotGoodsSubscriber(OldShopsCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        this.handleHotGoodsResult((ResponsePaging)o);
    }

    public void handleHotGoodsResult(ResponsePaging<MallProduct> paging) {
        if(paging.success) {
            if(paging.result.size() > 0) {
                LogUtils.error("ShopCarFragment", "queryHotGoods加载成功");
                ArrayList shopGoods = new ArrayList();
                // The cast expects the paging result to be an ArrayList; any other List type
                // throws here.
                ArrayList mallProductes = (ArrayList)paging.result;

                for(int i = 0; i < mallProductes.size(); ++i) {
                    MallProduct mallProduct = (MallProduct)mallProductes.get(i);
                    ShopGood shopGood = new ShopGood();
                    // The two product types use different field names, so each field is copied
                    // across by hand.
                    shopGood.setProdId(mallProduct.id.intValue());
                    shopGood.setProdImg(mallProduct.prodImg);
                    shopGood.setActivityId(mallProduct.activityId);
                    shopGood.setProdName(mallProduct.prodName);
                    shopGood.setSpecVouchers(mallProduct.vouchers);
                    shopGood.setProdResource(mallProduct.resource);
                    shopGood.setProdSpecPrice(mallProduct.sellPrice);
                    // The original price is also filled with the sell price, so both prices match
                    // for hot goods.
                    shopGood.setProdSpecOrigPrice(mallProduct.sellPrice);
                    shopGood.setProductType(mallProduct.productType);
                    shopGoods.add(shopGood);
                }

                this.activity.hotgoodLL.setVisibility(View.VISIBLE);
                this.activity.hotGoodAdapter.setItems(shopGoods);
                // The adapter is set on the grid again on each load, after its items are replaced.
                this.activity.goodHotlistGridview.setAdapter(this.activity.hotGoodAdapter);
            } else {
                this.activity.hotgoodLL.setVisibility(View.INVISIBLE);
                LogUtils.error("ShopCarFragment", "queryHotGoods 数据为0");
            }
        } else {
            this.activity.hotgoodLL.setVisibility(View.INVISIBLE);
            LogUtils.error("ShopCarFragment===", "queryHotGoods加载失败");
        }

    }

    @Override
    public void onError(Throwable e) {
        // This override does not call the superclass; it only hides the section and logs.
        this.activity.hotgoodLL.setVisibility(View.INVISIBLE);
        LogUtils.error("ShopCarFragment===", "queryHotGoods加载失败");
    }
}
