/*
 * Opens the detail screen for a tapped item in the fragment's goods grid, choosing the screen by
 * productType. Type 1 opens MallGoodDetailActivity with the product and activity ids, 2 opens
 * ShopOrdinaryGoodActivity, 3 opens ShopHotGoodActivity, and any other value shows a not-found
 * toast. A null productType gets its own toast, and a null adapter or item does nothing.
 */
package com.cytadex.android.activitys.cart;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.cytadex.android.activitys.goods.ShopHotGoodActivity;
import com.cytadex.android.activitys.goods.ShopOrdinaryGoodActivity;
import com.cytadex.android.views.mall.MallGoodDetailActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.search.ShopGood;

/**
 * 好物item的点击响应事件
 * 1.点击进入商品详情
 */
class GoodItemClickListener implements AdapterView.OnItemClickListener {

    final ShopCartFragment fragment;

    GoodItemClickListener(ShopCartFragment shopCartFragment) {
        fragment=shopCartFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //gridAdapter可能为null
        if(fragment.gridAdapter != null && fragment.gridAdapter.getItem(position) != null){
            if(fragment.gridAdapter.getItem(position).productType != null){
                //判断商品类型
                ShopGood shopGood=fragment.gridAdapter.getItem(position);
                // Comparing the boxed productType with an int unboxes it, which is why the null
                // check above must come first.
                if(shopGood.productType==1){
                    //活动商品详情
                    Intent intent = new Intent(fragment.getActivity(), MallGoodDetailActivity.class);
                    intent.putExtra("GOODS_ID_EXTRA", shopGood.prodId.longValue());
                    // getActivityId() and prodId are unboxed with longValue(), so both must be
                    // non-null for type 1 goods.
                    intent.putExtra("GOODS_ACTIVITY_ID_EXTRA", shopGood.getActivityId().longValue());
                    fragment.startActivity(intent);
                }else if(shopGood.productType==2){
                    //普通商品详情
                    Intent intent = new Intent(fragment.getContext(),ShopOrdinaryGoodActivity.class);
                    // Types 2 and 3 pass prodId as a long, under different extra keys.
                    intent.putExtra("goodsId", shopGood.prodId.longValue());
                    // The product id is also logged at error level under the tag shopproductId.
                    Log.e("shopproductId", shopGood.prodId + "");
                    fragment.startActivity(intent);
                }else if(shopGood.productType==3){
                    //爆款的商品详情
                    Intent intent = new Intent(fragment.getContext(), ShopHotGoodActivity.class);
                    intent.putExtra("GOODS_ID_EXTRA", shopGood.prodId.longValue());
                    Log.e("hotproductId", shopGood.prodId + "");
                    fragment.startActivity(intent);
                }else{
                    // productType不为1-3时提示找不到商品
                    ToastUtils.showShort(fragment.getContext(),"找不到该商品");
                }
            }else{
                //productType是空
                ToastUtils.showShort(fragment.getContext(),"商品productType为空");
            }

        }
    }
}
