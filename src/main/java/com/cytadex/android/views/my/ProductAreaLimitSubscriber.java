/*
 * Checks one product against the area-restriction entries returned by the server before coupons
 * load. Each entry that is area-restricted and whose productId matches the product's goodsId
 * copies its remaining count onto the product and adds the product to a list. A non-empty list
 * opens a CheckProductAreaDialog instead of loading coupons; every other successful reply goes on
 * to loadCoupons. A failed reply only shows the error toast.
 */
package com.cytadex.android.views.my;

import com.cytadex.android.widget.dialog.CheckProductAreaDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.order.ProductAreaLimit;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

class ProductAreaLimitSubscriber extends LogSubscriber {
    final XRedPackageOrderConfirmAct activity;
    /**
     * This is the product given at construction. Its remainNum is overwritten in place whenever a
     * restriction matches.
     */
    final Product product;

    ProductAreaLimitSubscriber(XRedPackageOrderConfirmAct activity, Product product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public void onNext(Object result) {
        ResponseArray<ProductAreaLimit> response = (ResponseArray<ProductAreaLimit>) result;
        handleProductAreaLimit(response);
    }

    public void handleProductAreaLimit(ResponseArray<ProductAreaLimit> response) {
        if (response.success && response.result != null) {
            List<ProductAreaLimit> productAreaLimitArray = response.result;
            ArrayList<Product> products = new ArrayList<>();
            // An empty list means no restrictions, so loadCoupons runs.
            if (productAreaLimitArray.size() > 0) {
                for (int i = 0; i < productAreaLimitArray.size(); i++) {
                    ProductAreaLimit productAreaLimit = productAreaLimitArray.get(i);
                    if (productAreaLimit.isAreaRestrict) {//地区限制
                        // equals is called on goodsId, so an entry with a null productId simply
                        // does not match.
                        if (product.goodsId.equals(productAreaLimit.productId)) {
                            product.remainNum = productAreaLimit.remainNum;
                            // The same product object is added for each match, so two matching
                            // entries would put it in the list twice and leave remainNum from the
                            // later entry.
                            products.add(product);
                        }
                    }
                }
                // For example, a restricted entry matching goodsId plus one unrestricted entry
                // gives a list of one and the dialog opens. Two unrestricted entries give an empty
                // list and coupons load.
                if (products.size() > 0) {
                    LogUtils.error("checkproducts", "--->" + products.size());
                    CheckProductAreaDialog dialog = new CheckProductAreaDialog(activity, activity, products);
                    // The dialog gets a back-to-cart option carrying a message that all goods in
                    // this area are out of stock.
                    dialog.setBackCarOptions("该地区下商品全部无货", true);
                    dialog.show();
                } else {
                    activity.loadCoupons();
                }
            } else {
                activity.loadCoupons();
            }
        } else {
            ToastUtils.showShort(activity, response.errorMsg);
        }
    }
}
