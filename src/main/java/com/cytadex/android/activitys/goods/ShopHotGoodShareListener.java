/*
 * Opens the share dialog for the goods shown in ShopHotGoodActivity. The goods and product must be
 * loaded, and the shop name, sub name, price, thumbnail and goods id must be present. The first
 * missing one is reported in a toast and nothing is shared. Otherwise a Share is filled with the
 * shop name as title, sub name and price as text, the thumbnail, and a link carrying the goods id
 * and the current area id.
 */
package com.cytadex.android.activitys.goods;

import android.view.View;

import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.widget.dialog.ShareDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.common.Share;

class ShopHotGoodShareListener implements View.OnClickListener {
    final ShopHotGoodActivity activity;

    ShopHotGoodShareListener(ShopHotGoodActivity shopHotGoodActivity) {
        activity = shopHotGoodActivity;
    }

    @Override
    public  void onClick(View view) {
        if(activity.goods==null || activity.goods.product==null){
            ToastUtils.showShort(activity,"商品不能为空");
        }else if(activity.goods.product.shopName == null){
            ToastUtils.showShort(activity,"商铺名字不能为空");
        }else if(activity.goods.product.subName==null || activity.goods.product.price==null){
            ToastUtils.showShort(activity,"产品名字及产品价格不能为空");
        }else if(activity.goods.product.thumImage==null ){
            ToastUtils.showShort(activity,"产品图片不能为空");
        }else if(activity.goods.product.goodsId==null){
            ToastUtils.showShort(activity,"产品编号不能为空");
        }else {
            Long areaId = CurrentLocation.getInstance().getAreaId();
            Share share = new Share();
            share.title = activity.goods.product.shopName;
            // Example: sub name "Tea" and price 12 give "Tea", then a newline, then "¥ 12".
            share.text = activity.goods.product.subName+"\n¥ "+activity.goods.product.price;
            share.imageurl = activity.goods.product.thumImage;
            share.url = "http://wx.shop.example/app/store/hot_info.html?proId="+activity.goods.product.goodsId + "&areaId=" + areaId;
            activity.shareDialog = new ShareDialog(activity,share,null,null);
            activity.shareDialog.show();
        }
    }
}
