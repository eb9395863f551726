/*
 * Renders an activity response into HomeGridViewHeaderView. onNext casts each emitted object and
 * passes it to showSkGoods, which appends item views to the header's actSkLayout. Errors and
 * completion are logged only after the base subscriber has handled them.
 */
package com.cytadex.android.views.home;

import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.acts.SkAct;
import com.cytadex.domain.goods.Goods;
import com.cytadex.util.LogUtils;

import java.util.List;

/**
 * Inflates one act_sk_goods_item view per goods item in the response, fills in its image, name
 * and price, and adds it to the header's actSkLayout.
 */
class ActSkSubscriber extends LogSubscriber {

    /**
     * Supplies the context used to inflate each item and the actSkLayout container that receives
     * it.
     */
    final HomeGridViewHeaderView headerView;

    ActSkSubscriber(HomeGridViewHeaderView view) {
        headerView = view;
    }

    @Override
    public void onNext(Object o) {
        // Unchecked cast: an emitted value of any other type fails here with a ClassCastException.
        showSkGoods((ResponseObject<SkAct>) o);
    }

    /**
     * Adds nothing when the response is unsuccessful or the item list is null or empty. Existing
     * children of actSkLayout are never removed, so two responses of 3 items each leave 6 item
     * views.
     */
    public void showSkGoods(ResponseObject<SkAct> responseObject) {
        if (responseObject.success) {
            List<Goods> actGoods = responseObject.result.items;
            if (actGoods != null && !actGoods.isEmpty()) {
                    int actGoodsSize = actGoods.size();
                    LogUtils.debug("lj", "---首页活动大小----》" + actGoodsSize);
                    for (int i = 0; i < actGoodsSize; i++) {
                        // Inflated without a parent; the view is attached only by the addView call
                        // at the end of the loop body.
                        View itemView = LayoutInflater.from(headerView.getContext()).inflate(R.layout.act_sk_goods_item, null);
                        ImageView imageViewGoods = (ImageView) itemView.findViewById(R.id.act_sk_goods_item_image);
                        TextView tv_goods_actName = (TextView)  itemView.findViewById(R.id.act_sk_goods_item_name);
                        TextView tv_goods_actPrice = (TextView) itemView.findViewById(R.id.act_sk_goods_item_price);
                        Goods g = actGoods.get(i);
                        if (g != null && g.product != null) {
                            Log.d("lj","---首页活动产品----》");
                            List<String> imgs = g.product.imgs;
                            if(imgs.size() >0 && !imgs.isEmpty()) {
                                // Each non-null URL is set in turn, so the image ends up showing
                                // the last non-null URL in the list.
                                for(String str : imgs) {
                                    if(str != null) {
                                        imageViewGoods.setImageURI(Uri.parse(str));
                                        Log.d("lj","---活动图片产品大小----》" + imgs.size());
                                    }
                                }
                            }
                        }
                        // Name and price are set only when present; otherwise the item keeps the
                        // text from its layout. The price is turned into text by string
                        // concatenation.
                        if (g != null && g.product != null) {
                            if (g.product.name != null) {
                                tv_goods_actName.setText(g.product.name);
                            }
                            if(g.product.price!= null) {
                                tv_goods_actPrice.setText(g.product.price + "");
                            }
                        }
                        // The item is added even when the goods or its product is null, in which
                        // case it shows only the layout's defaults.
                        headerView.actSkLayout.addView(itemView);

                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The base class handles the error first; the message is only logged here.
        super.onError(e);
        LogUtils.debug("lj","---首页头部错误----》" + e.toString());
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        LogUtils.debug("lj","---首页头部完成----》");

    }
}
