/*
 * Opens the share dialog for the goods shown in ShopOrdinaryGoodActivity. It first checks, in
 * order, that the goods, shop name, product name, thumbnail and goods id exist, and the first gap
 * gets a toast and stops the share. Unlike the hot goods share, the title comes from the shop
 * object and the text is only the product name, with no price. The link carries the goods id and
 * the current area id.
 */
package com.cytadex.android.activitys.goods;

import android.view.View;

import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.widget.dialog.ShareDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.common.Share;

class ShopOrdinaryGoodShareListener implements View.OnClickListener {
    final ShopOrdinaryGoodActivity activity;

    ShopOrdinaryGoodShareListener(ShopOrdinaryGoodActivity shopOrdinaryGoodActivity) {
        activity = shopOrdinaryGoodActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.goods == null) {
            ToastUtils.showShort(activity, "商品不能为空");
        } else if (activity.goods.shop == null || activity.goods.shop.name == null) {
            ToastUtils.showShort(activity, "商铺或商铺名字不能为空");
        } else if (activity.goods.product == null || activity.goods.product.name == null) {
            ToastUtils.showShort(activity, "产品或产品名字不能为空");
        } else if (activity.goods.product.thumImage == null) {
            ToastUtils.showShort(activity, "产品或产品图片不能为空");
        } else if (activity.goods.product.goodsId == null) {
            ToastUtils.showShort(activity, "产品编号不能为空");
        } else {
            // The area id is read at tap time, so the link follows the location at the moment of
            // sharing.
            Long areaId = CurrentLocation.getInstance().getAreaId();
            Share share = new Share();
            share.title = activity.goods.shop.name;
            share.text = activity.goods.product.name;
            share.imageurl = activity.goods.product.thumImage;
            share.url = "http://wx.shop.example/app/product/Odetail.html?proId=" + activity.goods.product.goodsId + "&areaId=" + areaId;
            activity.shareDialog = new ShareDialog(activity, share, null, null);
            activity.shareDialog.show();
        }
    }
}
