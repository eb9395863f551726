/*
 * Opens a detail screen for a tapped item in NewShopCartActivity's recommendation list, choosing
 * the screen by productType. Type 1 goes to MallGoodDetailActivity with an activity id, 2 goes to
 * ShopOrdinaryGoodActivity and 3 goes to ShopHotGoodActivity. Any other type shows a not-found
 * toast, a null type shows its own toast, and a missing adapter or item does nothing.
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

class ShopCartItemClickListener implements AdapterView.OnItemClickListener {
  final NewShopCartActivity activity;

  ShopCartItemClickListener(NewShopCartActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The item is looked up by the list's raw position; getItem is called again for each check and
    // each use.
    if (activity.recommendAdapter!=null&&activity.recommendAdapter.getItem(position)!=null){
      if (activity.recommendAdapter.getItem(position).productType!=null){
        ShopGood bean = activity.recommendAdapter.getItem(position);
        if (bean.productType == 1){
          Intent intent = new Intent(activity, MallGoodDetailActivity.class);
          // Every type passes prodId as a long; type 2 uses the key "goodsId".
          intent.putExtra("GOODS_ID_EXTRA", bean.prodId.longValue());
          // Only type 1 passes an activity id, and a null one throws on unboxing.
          intent.putExtra("GOODS_ACTIVITY_ID_EXTRA", activity.recommendAdapter.getItem(position).getActivityId().longValue());
          activity.startActivity(intent);
        }else if (bean.productType == 2){
          Intent intent = new Intent(activity, ShopOrdinaryGoodActivity.class);
          intent.putExtra("goodsId", bean.prodId.longValue());
          // Types 2 and 3 log the id before starting their screen.
          Log.e("shopproductId", bean.prodId + "");
          activity.startActivity(intent);
        }else if (bean.productType == 3){
          Intent intent = new Intent(activity, ShopHotGoodActivity.class);
          intent.putExtra("GOODS_ID_EXTRA", bean.prodId.longValue());
          Log.e("hotproductId", bean.prodId + "");
          activity.startActivity(intent);
        }else {
          ToastUtils.showShort(activity, "找不到该商品");
        }
      }else {
        ToastUtils.showShort(activity, "商品productType为空");
      }
    }
  }
}
