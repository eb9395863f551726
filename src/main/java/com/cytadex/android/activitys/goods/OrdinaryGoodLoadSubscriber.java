/*
 * Builds ShopOrdinaryGoodActivity's screen from the first goods detail response. The goods are
 * stored on the activity and the collect view is refreshed. A first fragment holding the goods and
 * a bottom detail fragment are created and added to their frames in one transaction. A drag
 * listener is then set, and stock decides whether the add or buy button shows. A failed response
 * only shows its error message.
 */
package com.cytadex.android.activitys.goods;

import android.app.Dialog;
import android.view.View;

import com.cytadex.android.R;
import com.cytadex.android.views.mall.GoodBottomFragment;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.goods.Goods;

class OrdinaryGoodLoadSubscriber extends ProgressSubscriber {
    final ShopOrdinaryGoodActivity parent;

    OrdinaryGoodLoadSubscriber(ShopOrdinaryGoodActivity shopOrdinaryGoodActivity,Dialog dialog) {
        super(dialog);
        parent = shopOrdinaryGoodActivity;
    }

    @Override
    public void onNext(Object responseObj) {
        handleOrdinaryLoad((ResponseObject) responseObj);
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors are left entirely to ProgressSubscriber, and nothing on the screen is reset here.
        super.onError(throwable);
    }

    public void handleOrdinaryLoad(ResponseObject<Goods> responseObject) {
        if (responseObject.success && responseObject.result != null) {
            parent.goods = responseObject.result;
            parent.updateCollectView();

            parent.firstFragment = new ShopGoodsFirstFragment();
            parent.firstFragment.setGoods(parent.goods);
            parent.bottomFragment = new GoodBottomFragment();
            parent.bottomFragment.requestDetail("" + parent.goodsId);
            parent.bottomFragment.setDetailFlag(true);

            parent.getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.shop_goods_frame_1, parent.firstFragment)
                    .add(R.id.shop_goods_frame_2, parent.bottomFragment)
                    .commit();

            parent.mDragLayout.setNextPageListener(new OrdinaryGoodDragListener(this));
            // With no product, both buttons keep the visibility they already had.
            if (parent.goods.product != null) {
                // out of stock: show the add button instead of buy
                if (parent.goods.product.getStock().intValue()<1) {
                    parent.shopAdding.setVisibility(View.VISIBLE);
                    parent.buyBtn.setVisibility(View.GONE);
                } else {
                    parent.shopAdding.setVisibility(View.GONE);
                    parent.buyBtn.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ToastUtils.showShort(parent, responseObject.errorMsg);
        }
    }
}
