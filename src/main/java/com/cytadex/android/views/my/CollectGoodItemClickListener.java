/*
 * Opens the detail screen for a tapped collected good, chosen by productType. Type 1 opens
 * MallGoodDetailActivity, 2 opens ShopOrdinaryGoodActivity and 3 opens ShopHotGoodActivity. Any
 * other value, or a null type, shows a toast and starts nothing.
 */
package com.cytadex.android.views.my;

import android.content.Intent;
import android.util.Log;

import com.cytadex.android.activitys.goods.ShopHotGoodActivity;
import com.cytadex.android.activitys.goods.ShopOrdinaryGoodActivity;
import com.cytadex.android.adapter.user.CollectGoodAdapter;
import com.cytadex.android.views.mall.MallGoodDetailActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.my.CollectGood;
import com.cytadex.util.LogUtils;

class CollectGoodItemClickListener implements CollectGoodAdapter.OnGoodActionListener {
  final CollectGoodFragment fragment;
  CollectGoodItemClickListener(CollectGoodFragment fragment){this.fragment = fragment;}

  @Override
  public void onGoodAction(CollectGood collectGood, int position) {
    LogUtils.error("CollectGoodFragment", "item点击：" + collectGood.productName+"position=="+position);
    if (collectGood.productType != null) {
      // The null check above keeps these comparisons from unboxing a null productType.
      if (collectGood.productType == 1) {
        Intent intent = new Intent(fragment.getContext(), MallGoodDetailActivity.class);
        // The mall screen receives the id as a primitive long under "GOODS_ID_EXTRA"; for example,
        // productId 42 is put as 42L, so it must be read back with the long getter.
        intent.putExtra("GOODS_ID_EXTRA", collectGood.productId.longValue());
        Log.e("mallproductId", "" + collectGood.productId);
        fragment.startActivity(intent);
      } else if (collectGood.productType == 2) {
        Intent intent = new Intent(fragment.getContext(), ShopOrdinaryGoodActivity.class);
        // Here productId goes in unconverted under "goodsId", so its extra type follows
        // productId's declared type rather than long.
        intent.putExtra("goodsId", collectGood.productId);
        Log.e("shopproductId", "" + collectGood.productId);
        fragment.startActivity(intent);
      } else if (collectGood.productType == 3) {
        Intent intent = new Intent(fragment.getContext(), ShopHotGoodActivity.class);
        // Type 3 reuses the "GOODS_ID_EXTRA" key but, like type 2, passes productId without the
        // long conversion.
        intent.putExtra("GOODS_ID_EXTRA", collectGood.productId);
        Log.e("hotproductId", "" + collectGood.productId);
        fragment.startActivity(intent);
      } else {
        ToastUtils.showShort(fragment.getContext(),"找不到该商品");
      }
    } else {
      ToastUtils.showShort(fragment.getContext(),"商品productType为空");
    }
  }
}
