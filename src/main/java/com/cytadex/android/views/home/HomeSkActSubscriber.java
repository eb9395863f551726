/*
 * Turns a response holding sale-activity goods into item views appended to the header's header_ll
 * layout. For each entry in result.items it inflates act_sk_goods_item and fills the image, name
 * and price from the goods' product where present. It adds the view even when the goods or product
 * is null, leaving that view unfilled. An unsuccessful response is only logged, and onError and
 * onCompleted log after the base LogSubscriber has handled them.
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

class HomeSkActSubscriber extends LogSubscriber {
    final HomeHeaderView homeHeaderView;

    HomeSkActSubscriber(HomeHeaderView homeHeaderView) {
        this.homeHeaderView = homeHeaderView;
    }

    @Override
    public void onNext(Object response) {
        showSkActs((ResponseObject) response);
    }

    public void showSkActs(ResponseObject<SkAct> responseObject) {
        if (responseObject.success) {
            // result is read without a null check, so a successful response must carry a result.
            List list = responseObject.result.items;
            if (list != null && !list.isEmpty()) {
                int size = list.size();
                LogUtils.debug("ab", "---首页活动大小----》" + size);
                int i = 0;
                while (i < size) {
                    // Inflating with a null parent means the item's root layout params from XML
                    // are not applied; header_ll gives the view default params when it is added.
                    View itemView = LayoutInflater.from(this.homeHeaderView.getContext()).inflate(R.layout.act_sk_goods_item, null);
                    ImageView imageView = (ImageView) itemView.findViewById(R.id.act_sk_goods_item_image);
                    TextView nameView = (TextView) itemView.findViewById(R.id.act_sk_goods_item_name);
                    TextView priceView = (TextView) itemView.findViewById(R.id.act_sk_goods_item_price);
                    Goods goods = (Goods) list.get(i);
                    // The image is set only when both the goods and its product exist; name and
                    // price below repeat that check for their own fields.
                    if (!(goods == null || goods.product == null)) {
                        Log.d("ab", "---首页活动产品----》");
                        List imgs = goods.product.imgs;
                        // Each non-null image URL in turn replaces the previous one on the same
                        // ImageView, so the last non-null entry stays shown; for example, [a,
                        // null, c] ends on c.
                        if (imgs.size() > 0 && !imgs.isEmpty()) {
                            for (Object img : imgs) {
                                if (img != null) {
                                    imageView.setImageURI(Uri.parse((String) img));
                                    Log.d("ab", "---活动图片产品大小----》" + imgs.size());
                                }
                            }
                        }
                    }
                    if (!(goods == null || goods.product == null || goods.product.name == null)) {
                        nameView.setText(goods.product.name);
                    }
                    if (!(goods == null || goods.product == null || goods.product.price == null)) {
                        // Concatenating with an empty string turns the price into text through its
                        // string form.
                        priceView.setText("" + goods.product.price);
                    }
                    // Views are appended rather than replaced, so each delivery adds to whatever
                    // header_ll already holds.
                    this.homeHeaderView.header_ll.addView(itemView);
                    i++;
                }
            }
        } else {
            LogUtils.debug("ab", "---111----》" + responseObject.success);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        LogUtils.debug("ab", "---首页头部错误----》" + e.toString());
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        LogUtils.debug("ab", "---首页头部完成----》");
    }
}
