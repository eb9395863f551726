/*
 * Receives the goods-detail response for MallGoodDetailActivity and builds the screen from it. It
 * stores the goods, sets the bottom bar's visibility from stock, either starts the activity lookup
 * or shows the add-to-cart button, syncs the collect toggle, and (re)builds the top and bottom
 * fragments. It writes straight into the activity's fields, which CollectSubscriber,
 * ShareClickListener and NextPageListener read later. The progress dialog is handed to
 * ProgressSubscriber.
 */
package com.cytadex.android.views.mall;

import android.app.Dialog;
import android.view.View;

import com.cytadex.android.R;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.goods.Goods;
import com.cytadex.util.LogUtils;

/**
 * =============================================
 * 描    述: goodDetail
 * =============================================
 */
class GoodsDetailSubscriber extends ProgressSubscriber {
    final MallGoodDetailActivity activity;

    GoodsDetailSubscriber(MallGoodDetailActivity activity, Dialog progressDialog) {
        super(progressDialog);
        this.activity = activity;
    }

    /**
     * 请求商品详情的结果
     */
    @Override
    public void onNext(Object o) {
        handleGoodsDetail((ResponseObject<Goods>) o);
    }

    public void handleGoodsDetail(ResponseObject<Goods> responseObject) {
        LogUtils.debug("MallGoodDetailActivity", "-----商品详情页11---->" + responseObject.errorMsg);
        LogUtils.debug("MallGoodDetailActivity", "-----商品详情页22---->" + responseObject.code);
        if (responseObject.success && responseObject.result != null) {
            activity.goods = responseObject.result;
            LogUtils.debug("MallGoodDetailActivity", "-----商品详情页对象值---->" + responseObject.result.product.toString());
            // Stock and status are applied only when both are present; if either is null, the
            // bottom bar stays as laid out.
            if (activity.goods.product.stock != null && activity.goods.product.status != null) {
                activity.buyCount = activity.goods.product.stock;
                activity.stockCount = activity.goods.product.status;
                // Only status 1 with stock above zero keeps the add-to-cart bar. For example,
                // status 1 with stock 0, or status 2 with stock 5, swaps the bar for the
                // undercarriage notice.
                if (!(activity.stockCount == 1 && activity.buyCount > 0)) {//缺货
                    activity.mallGooddetailAddshopcarLl.setVisibility(View.GONE);
                    activity.mallGooddetailUndercarriage.setVisibility(View.VISIBLE);
                }
            }
            activity.activityType = activity.goods.product.activityId;
            LogUtils.error("hanahanah", "isActivity活动===" + activity.activityType);
            // A null or zero activityId shows the add-to-cart button at once. Otherwise the button
            // is not shown here, and loadShopInfo is called with the id.
            if (activity.goods.product.activityId != null && activity.goods.product.activityId != 0) {
                activity.loadShopInfo(activity.activityType);
            } else {
                activity.mallGooddetailAddshopcarbtn.setVisibility(View.VISIBLE);
            }
            activity.savedText = activity.goods.product.isCollected;
            // An isCollected value other than 1, 0 or null leaves the toggle as it was.
            if (activity.savedText != null) {
                if ("1".equals(activity.savedText)) {
                    activity.mallGooddetailCollectText.setChecked(true);
                    activity.mallGooddetailCollectText.setText("已收藏");
                } else if ("0".equals(activity.savedText)) {
                    activity.mallGooddetailCollectText.setChecked(false);
                    activity.mallGooddetailCollectText.setText("收藏");
                }
            } else {
                activity.mallGooddetailCollectText.setChecked(false);
                activity.mallGooddetailCollectText.setText("收藏");
            }
            // On every load after the first, the previous fragments are removed in their own
            // transaction before the replacements are added, so a reload does not stack a second
            // pair in the containers.
            if (activity.needRefresh) {
                activity.getSupportFragmentManager().beginTransaction().remove(activity.topFragment).remove(activity.bottomFragment).commit();
            }
            //加载商品Top信息
            activity.topFragment = new MallGoodsTopFragment();
            activity.topFragment.setListener(activity);
            activity.topFragment.setRefreshListener(activity);
            activity.topFragment.setGoods(activity.goods);
            activity.topFragment.setLoggedIn(activity.isLogin());
            //加载商品Bottom信息
            activity.bottomFragment = new GoodBottomFragment();
            activity.getSupportFragmentManager().beginTransaction()
                    .add(R.id.mall_gooddetail_fragmenttop, activity.topFragment)
                    .add(R.id.mall_gooddetail_fragmentbottom, activity.bottomFragment)
                    .commit();

            activity.needRefresh = true;
            // A new listener is created on each load. It reads activity.bottomFragment and goodsId
            // only when it fires, so it targets the fragment just added.
            activity.mlDraglayout.setNextPageListener(new NextPageListener(this));
        } else {
            ToastUtils.showShort(activity, responseObject.errorMsg);
            LogUtils.debug("MallGoodDetailActivity", "-----我要弹出对话框---->" + responseObject.errorMsg);
        }

    }

    /**
     * 请求商品详情接口错误
     *
     * @param e
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        LogUtils.debug("MallGoodsTopFragment", "----商品详情页接口错误----->" + e.getMessage());
        LogUtils.debug("MallGoodsTopFragment", "----商品详情页接口错误----->" + e);
    }

}
