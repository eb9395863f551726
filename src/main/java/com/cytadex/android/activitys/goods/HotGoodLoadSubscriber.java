/*
 * Builds ShopHotGoodActivity's screen from the first goods detail response. The goods are stored
 * on the activity and the collect icon is updated. A top fragment holding the goods and a bottom
 * detail fragment are then created and added to their containers, and a drag listener is set on
 * the goods layout. A failed response only shows its error message.
 */
package com.cytadex.android.activitys.goods;

import android.app.Dialog;

import com.cytadex.android.R;
import com.cytadex.android.views.mall.GoodBottomFragment;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.goods.Goods;

class HotGoodLoadSubscriber extends ProgressSubscriber {
    final ShopHotGoodActivity activity;

    HotGoodLoadSubscriber(ShopHotGoodActivity shopHotGoodActivity,Dialog dialog) {
        super(dialog);
        activity = shopHotGoodActivity;
    }

    @Override
    public void onNext(Object responseObj) {
        handleLoadResult((ResponseObject) responseObj);
    }

    public void handleLoadResult(ResponseObject<Goods> responseObject) {
        if (responseObject.success && responseObject.result != null) {
            activity.goods = responseObject.result;
            activity.updateCollectIcon();

            activity.actTopFragment = new GoodsActTopFragment();
            activity.actTopFragment.setGoods(activity.goods);

            activity.bottomFragment = new GoodBottomFragment();
            activity.bottomFragment.requestDetail("" + activity.goodsId);
            activity.bottomFragment.setDetailFlag(true);

            // Both fragments go into one transaction and are committed together. By then the top
            // fragment has its goods and the bottom one has its detail request set.
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.goods_act_top, activity.actTopFragment)
                    .add(R.id.goods_act_bottom, activity.bottomFragment)
                    .commit();

            activity.goodsAct.setNextPageListener(new HotGoodDragListener(this));
        } else {
            ToastUtils.showShort(activity, responseObject.errorMsg);
        }
    }
}
