/*
 * Fills the footer's goods preview from a paged product response. The goods section is visible
 * only for a non-empty list, and the more button only for more than two products. At most the
 * first two products go into goodItems. A failed response leaves the footer untouched.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.goods.Product;

/*package*/ class ShopFooterGoodsObserver extends LogSubscriber {
    private final ShopFooterView footerView;

    ShopFooterGoodsObserver(ShopFooterView footerView) {
        super();
        this.footerView = footerView;
    }

    @Override
    public void onNext(Object t) {
        handleFooterGoods((ResponsePaging<Product>) t);
    }

    public void handleFooterGoods(ResponsePaging<Product> s) {
        if (s.success && s.result != null) {
            if (s.result.size() > 0) {
                footerView.shopFooterGoodsLayout.setVisibility(View.VISIBLE);
            } else {
                footerView.shopFooterGoodsLayout.setVisibility(View.GONE);
            }
            // For example, 3 products show the more button, while 2 hide it because both fit in
            // the preview.
            if (s.result.size() > 2) {
                footerView.shopFooterBtnGoodsMore.setVisibility(View.VISIBLE);
            } else {
                footerView.shopFooterBtnGoodsMore.setVisibility(View.GONE);
            }

            // The i <= 1 check caps the loop at goodItems slots 0 and 1, and with one product only
            // slot 0 is filled.
            for (int i = 0; i < s.result.size()
                    && i <= 1; i++) {
                Product product = s.result.get(i);
                footerView.goodItems[i].setProduct(product);
                // The product tag lets the shared onGoodsClick handler recover the product from
                // the clicked view.
                footerView.goodItems[i].setTag(product);
                footerView.goodItems[i].setVisibility(View.VISIBLE);
            }
        }
    }
}
