/*
 * Shows a goods item in a drag layout under a transparent title bar. onCreate reads the id from
 * the "goodsId" extra and closes the screen when the id is below 1. Otherwise it requests the
 * goods detail and passes the result to ShopGoodsSubscriber. The buy button forwards to
 * firstFragment whenever that field has been set.
 */
package com.cytadex.android.activitys.goods;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.widget.LoadingSubscriber;
import com.cytadex.api.ApiManager;
import com.cytadex.components.widget.DragLayout;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.domain.goods.Goods;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopGoodsActivity extends UDuiActivity {

    private long goodsId;

    Goods goods;

    @BindView(R.id.drag_layout)DragLayout mDragLayout;
    @BindView(R.id.shop_goods_layout)RelativeLayout mainLayout;

    ShopGoodsFirstFragment firstFragment;
    ShopGoodsSecondFragment secondFragment;

    /**
     * 加载商品
     */
    private void loadGoods() {
        ApiManager.getInstance().getGoodsService().getGoodsDetail(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShopGoodsSubscriber(this, new LoadingSubscriber(mContext)));
    }


    @OnClick public void onBtnBuyClick(){
        // Nothing happens on a buy click until firstFragment is assigned.
        if(null != firstFragment){
            firstFragment.onDeliveryClick();
        }
    }

    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_goods);

        // This screen reads "goodsId", not the GOODS_ID_EXTRA key that GoodsActivity uses.
        goodsId = getIntent().getLongExtra("goodsId", 0L);
        if(goodsId<1){
            ToastUtils.showShort(mContext,"未查询到相关商品");
            finish();
        }else {
            // Bottom padding equal to the navigation bar height keeps the content clear of that
            // bar.
            if (getNavigationBarHeight() > 0) {
                mainLayout.setPadding(0, 0, 0, getNavigationBarHeight());
            }

            // The status bar and the title bar both start fully transparent, at alpha 0.
            setStatusBarAlpha(0);
            getTitleBar().setTitleBarAlpha(0);
            getTitleBar().setOnShareClickListener(new ShopShareClickListener(this));


            loadGoods();
        }

    }
}
