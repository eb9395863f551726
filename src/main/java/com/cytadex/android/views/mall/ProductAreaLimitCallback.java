/*
 * Checks whether the order's products can be delivered to the selected area before the order
 * continues. On success it matches each restricted limit entry to activity.productList by goods
 * id, copies remainNum onto the matching products and collects them. If any match, it shows
 * CheckProductAreaDialog with them; otherwise it calls activity.checkImageCode. A failed response
 * or a null result only toasts errorMsg.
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

class ProductAreaLimitCallback extends LogSubscriber {
    private final MallOrderCarConfirmActivity activity;

    ProductAreaLimitCallback(MallOrderCarConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object data) {
        ResponseArray<ProductAreaLimit> response = (ResponseArray<ProductAreaLimit>) data;
        handleProductAreaLimits(response);
    }

    public void handleProductAreaLimits(ResponseArray<ProductAreaLimit> response) {

        if (response.success && response.result != null) {
            List<ProductAreaLimit> productAreaFlags = response.result;
            LogUtils.error("result1111","--->" + productAreaFlags.size());
            // A successful but empty list means no restrictions, so checkImageCode runs.
            if (productAreaFlags.size() > 0) {
                // products of the order that cannot be delivered to the selected area
                ArrayList<Product> products = new ArrayList<>();
                // Every restricted entry is compared with every product, so a product listed under
                // two restricted entries is added twice.
                for (int j = 0; j < productAreaFlags.size(); j++) {
                    ProductAreaLimit productAreaLimit = productAreaFlags.get(j);
                    if (productAreaLimit.isAreaRestrict) {
                        if(activity.productList!=null && activity.productList.size()>0){
                            LogUtils.error("checkproductList","--->" + activity.productList.size());
                            for (int k = 0; k < activity.productList.size(); k++) {
                                Product product = activity.productList.get(k);
                                // equals is called on the product's goodsId, so that id must be
                                // non-null, while productId may be null.
                                if(product.goodsId.equals(productAreaLimit.productId)){
                                    // The limit's remainNum overwrites the product's own value,
                                    // and the change stays on the shared activity.productList
                                    // object.
                                    product.remainNum = productAreaLimit.remainNum;
                                    products.add(product);
                                }
                            }
                        }
                    }
                }
                if(products.size()>0){
                    LogUtils.error("checkproducts","--->" + products.size());
                    CheckProductAreaDialog dialog = new CheckProductAreaDialog(activity, activity,products);
                    // Equal sizes are read as every product being unavailable: 3 matches out of 3
                    // products sets the back-to-cart option with true, while 2 out of 3 shows the
                    // dialog without it.
                    if(products.size()==activity.productList.size()){

                        dialog.setBackCarOptions("该地区下商品全部无货",true);

                    }
                    dialog.show();
                }else{
                    activity.checkImageCode();
                }
            } else {
                activity.checkImageCode();
            }
        } else {
            ToastUtils.showShort(activity, response.errorMsg);
        }
    }
}
