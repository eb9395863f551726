/*
 * Loads the recommended hot goods for the cart screen. Each MallProduct in the paged result is
 * copied into a ShopGood, the list replaces the recommend adapter's items, and the activity's
 * footer view is then added to the cart adapter. An empty result, a failed response or an error
 * only writes a log line.
 */
package com.cytadex.android.activitys.cart;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.mall.MallProduct;
import com.cytadex.domain.search.ShopGood;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;

class HotGoodsSubscriber4 extends LogSubscriber {
    final NewShopCartActivity activity;
    
    HotGoodsSubscriber4(NewShopCartActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onNext(Object response) {
        handleHotGoods((ResponsePaging) response);
    }
    
    public void handleHotGoods(ResponsePaging<MallProduct> response) {
        if (response.success) {
            // response.result is dereferenced without a null check, so a successful response must
            // carry a list.
            if (response.result.size() > 0) {
                LogUtils.error("ShopCarFragment", "queryHotGoods加载成功");
                ArrayList<ShopGood> shopGoods = new ArrayList<>();
                // The cast requires the paged result to be an ArrayList; any other List
                // implementation throws ClassCastException.
                ArrayList<MallProduct> arrayList = (ArrayList<MallProduct>) response.result;
                int i = 0;
                while (i < arrayList.size()) {
                    MallProduct mallProduct = arrayList.get(i);
                    ShopGood shopGood = new ShopGood();
                    // intValue() narrows the product id to int, and a null id throws
                    // NullPointerException.
                    shopGood.setProdId(mallProduct.id.intValue());
                    shopGood.setProdImg(mallProduct.prodImg);
                    shopGood.setActivityId(mallProduct.activityId);
                    shopGood.setProdName(mallProduct.prodName);
                    shopGood.setSpecVouchers(mallProduct.vouchers);
                    shopGood.setProdResource(mallProduct.resource);
                    shopGood.setProdSpecPrice(mallProduct.sellPrice);
                    // The spec price and the original price both take sellPrice, so the two prices
                    // are equal.
                    shopGood.setProdSpecOrigPrice(mallProduct.sellPrice);
                    shopGood.setProductType(mallProduct.productType);
                    
                    shopGoods.add(shopGood);
                    i++;
                }
                activity.recommendAdapter.setItems(shopGoods);
                
                activity.cartAdapter.addFooterView(activity.footerView);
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
