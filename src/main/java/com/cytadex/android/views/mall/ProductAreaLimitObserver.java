/*
 * Checks an area-restriction response for one product before the order flow continues. onNext
 * casts the response and calls checkAreaRestrictedProducts, which collects the product whenever a
 * restricted entry's productId equals its goodsId. If any entry matches, a CheckProductAreaDialog
 * lists the matches and loadPurseInfo is not called. With no match, or an empty list, the purse
 * info is loaded next. A failed response only shows errorMsg.
 */
package com.cytadex.android.views.mall;

import com.cytadex.android.widget.dialog.CheckProductAreaDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.order.ProductAreaLimit;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

class ProductAreaLimitObserver extends LogSubscriber {
    final XMallOrderConfirmActivity activity;
    /**
     * The product compared against each entry; matching entries overwrite its remainNum.
     */
    final Product product;

    ProductAreaLimitObserver(XMallOrderConfirmActivity activity, Product product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public void onNext(Object o) {
        @SuppressWarnings("unchecked")
        ResponseArray<ProductAreaLimit> responseObject = (ResponseArray<ProductAreaLimit>) o;
        checkAreaRestrictedProducts(responseObject);
    }

    public void checkAreaRestrictedProducts(ResponseArray<ProductAreaLimit> responseObject) {
        if (responseObject.success && responseObject.result != null) {
            List<ProductAreaLimit> result = responseObject.result;
            // 地区限购的商品
            ArrayList<Product> productsAreaLimit = new ArrayList<Product>();
            LogUtils.debug("result", "--->" + result.size());
            // An empty result means no restrictions, so loadPurseInfo runs.
            if (result != null && result.size() > 0) {
                for (int i = 0; i < result.size(); i++) {

                    ProductAreaLimit productAreaLimit = result.get(i);

                    // Each match copies remainNum and adds the same product object again. For
                    // example, two matching entries with remainNum 3 then 1 leave remainNum at 1
                    // and the list holding the product twice.
                    if (productAreaLimit.isAreaRestrict && product.goodsId.equals(productAreaLimit.productId)) {
                        product.remainNum = productAreaLimit.remainNum;
                        productsAreaLimit.add(product);
                    }
                }
                if (productsAreaLimit.size() > 0) {
                    LogUtils.debug("checkproducts", "--->" + productsAreaLimit.size());
                    CheckProductAreaDialog dialog = new CheckProductAreaDialog(activity, activity, productsAreaLimit);
                    dialog.setBackCarOptions("该地区下商品全部无货", true);
                    dialog.show();
                } else {
                    activity.loadPurseInfo();
                }
            } else {
                activity.loadPurseInfo();
            }
        } else {
            ToastUtils.showShort(activity, responseObject.errorMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
