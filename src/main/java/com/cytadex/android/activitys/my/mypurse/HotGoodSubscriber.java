/*
 * Turns a hot-sale product page into up to ten ShopGood items for MyCouponActivity's horizontal
 * goods strip. It hides that strip when the response fails, is empty or the request errors. The
 * activity's adapter gets the converted items and is then set on the strip, so the strip shows
 * only what this call produced.
 */
package com.cytadex.android.activitys.my.mypurse;

import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.util.LogUtils;
import com.cytadex.domain.mall.MallProduct;
import com.cytadex.domain.search.ShopGood;

import java.util.ArrayList;

class HotGoodSubscriber extends LogSubscriber {
    final MyCouponActivity activity;

    HotGoodSubscriber(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        showHotGoods((ResponsePaging<MallProduct>)o);

    }


    public void showHotGoods(ResponsePaging<MallProduct> object) {
        if (object.success) {
            // An empty result hides the strip with GONE, so the header takes no space for it.
            if (object.result.size() > 0) {
                activity.hotGoodList.setVisibility(View.VISIBLE);
                LogUtils.error("MyCollectGoodFragment", "queryHotGoods加载成功");
                ArrayList<ShopGood> hotGoods = new ArrayList<>();
                ArrayList<MallProduct> cashGoods = (ArrayList<MallProduct>) object.result;
                int len = 0;
                // Caps the shown goods at ten: 25 products give len 10, and 4 give len 4.
                if (cashGoods.size() >= 10) {
                    len = 10;
                } else {
                    len = cashGoods.size();
                }
                for (int i = 0; i < len; i++) {
                    ShopGood good = new ShopGood();
                    // id is unboxed through intValue, so a null id throws, and a value beyond int
                    // range is truncated.
                    good.setProdId(cashGoods.get(i).id.intValue());
                    good.setProdImg(cashGoods.get(i).prodImg);
                    good.setActivityId(cashGoods.get(i).activityId);
                    good.setProdName(cashGoods.get(i).prodName);
                    good.setSpecVouchers(cashGoods.get(i).vouchers);
                    good.setProdResource(cashGoods.get(i).resource);
                    good.setProdSpecPrice(cashGoods.get(i).sellPrice);
                    good.setProdSpecOrigPrice(cashGoods.get(i).origPrice);
                    good.setProductType(cashGoods.get(i).productType);
                    hotGoods.add(good);
                }
                // The same adapter instance is re-attached after every successful call, now
                // holding only the items built above.
                activity.hotGoodAdapter.setItems(hotGoods);
                activity.hotGoodList.setAdapter(activity.hotGoodAdapter);
            } else {
                activity.hotGoodList.setVisibility(View.GONE);
                LogUtils.error("MyCollectGoodFragment", "queryHotGoods 数据为0");
            }
        } else {
            activity.hotGoodList.setVisibility(View.GONE);
            LogUtils.error("MyCollectGoodFragment===", "queryHotGoods加载失败");
        }
    }

    @Override
    public void onError(Throwable e) {
        // On error the strip is hidden the same way as for an unsuccessful response.
        activity.hotGoodList.setVisibility(View.GONE);
    }
}
