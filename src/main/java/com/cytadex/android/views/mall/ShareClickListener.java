/*
 * Fills the shared Share object from the loaded goods and opens the activity's share dialog. If
 * something is missing, it instead shows a short toast naming the first missing piece.
 */
package com.cytadex.android.views.mall;

import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.common.Share;

import java.math.BigDecimal;

class ShareClickListener implements View.OnClickListener {
    final MallGoodDetailActivity activity;
    final Share share;

    ShareClickListener(MallGoodDetailActivity activity, Share share) {
        this.activity = activity;
        this.share = share;
    }

    @Override
    public void onClick(View v) {
        // Checks run in this order: goods, product and name, price and vouchers, thumbnail,
        // goodsId. Share is filled only when all of them are present.
        if (activity.goods == null) {
            ToastUtils.showShort(activity, "商品不能为空");
        } else if (activity.goods.product != null && activity.goods.product.name != null) {
            if (activity.goods.product.price != null && activity.goods.product.vouchers != null) {
                if (activity.goods.product.thumImage == null) {
                    ToastUtils.showShort(activity, "产品或产品图片不能为空");
                } else if (activity.goods.product.goodsId == null) {
                    ToastUtils.showShort(activity, "产品编号不能为空");
                } else {
                    share.title = activity.goods.product.name;
                    // The shared price is price plus vouchers taken as an int; for example, price
                    // 10.50 and vouchers 3 give the text ¥ 13.50.
                    share.text = "¥ " + activity.goods.product.price.add(new BigDecimal(activity.goods.product.vouchers.intValue()));
                    share.imageurl = activity.goods.product.thumImage;
                    // The product link is the fixed share page, with goodsId as its proId
                    // parameter.
                    share.url = "http://shop.example/app/product/Odetail.html?proId=" + activity.goods.product.goodsId;
                    activity.shareDialog.show();
                }
            } else {
                ToastUtils.showShort(activity, "产品或产品价格不能为空");
            }
        } else {
            ToastUtils.showShort(activity, "产品或产品名字不能为空");
        }
    }

}
