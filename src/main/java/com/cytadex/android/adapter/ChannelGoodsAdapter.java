/*
 * Renders a special channel's product list in a recycler view with a single item layout. A
 * trailing item can be shown as a "look more" tile; every other item shows image, owner flag,
 * name, current and struck-through original price, and an add-to-cart button. That button's clicks
 * go through an AddToCartClickListener, which reads this adapter's listener field at click time,
 * so setListener may be called before or after binding.
 */
package com.cytadex.android.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.components.adapter.BaseRecyclerListAdapter;
import com.cytadex.components.adapter.base.AdapterViewHolder;
import com.cytadex.components.adapter.base.SingleLayoutSelector;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.banner.SpecialDetailBean.RootProductsBean.ModuleBean;
import com.cytadex.utils.ImageUrlUtils;

import java.util.List;

/**
 * 专场商品列表Adapter
 */
public class ChannelGoodsAdapter extends BaseRecyclerListAdapter<ModuleBean> {

    /**
     * Package-visible so AddToCartClickListener can read it; null means add-to-cart clicks are
     * ignored.
     */
    ItemClickListener listener;

    public ChannelGoodsAdapter(Context context, List<ModuleBean> data) {
        super(context, data, new SingleLayoutSelector<ModuleBean>(R.layout.item_channel_goods));
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(AdapterViewHolder viewHolder, int type, int position, final ModuleBean item) {
        ImageView tempImageView = ((ImageView) viewHolder.getView(R.id.iv_good_picture));
        // The tile needs both conditions: the item must sit at the last position and be flagged
        // isLast; a flagged item anywhere else renders as a normal product.
        if (position == getItemCount() - 1 && item.isLast) {
            viewHolder.setVisibility(R.id.ll_productinfo, View.INVISIBLE);
            viewHolder.setBackgroundColor(R.id.cardview, ContextCompat.getColor(getContext(), R.color.ticket_background));
            tempImageView.setVisibility(View.GONE);
            viewHolder.setVisibility(R.id.tv_look_more, View.VISIBLE);
            viewHolder.setVisibility(R.id.iv_jingdong_flag, View.GONE);
        } else {
            viewHolder.setVisibility(R.id.ll_productinfo, View.VISIBLE);
            tempImageView.setVisibility(View.VISIBLE);
            viewHolder.setVisibility(R.id.tv_look_more, View.GONE);
            viewHolder.setBackgroundColor(R.id.cardview, ContextCompat.getColor(getContext(), R.color.white));
            //图片
            if (TextUtils.isEmpty(item.getImg())) {
                com.bumptech.glide.Glide.with(getContext()).load(R.drawable.icon_bg).dontAnimate().into(tempImageView);
            } else {
                com.bumptech.glide.Glide.with(getContext()).load(ImageUrlUtils.getImageUrl(item.getImg())).dontAnimate().into(tempImageView);
            }
            // The flag shows only when the owner equals the fixed literal exactly; null or any
            // other owner hides it.
            viewHolder.setVisibility(R.id.iv_jingdong_flag, "京东".equals(item.getOwner()) ? View.VISIBLE : View.GONE);
            //名称
            viewHolder.setText(R.id.tv_good_name, item.getProductName());
            //现价
            PriceView priceView = (PriceView) viewHolder.getView(R.id.priceview_good_price);
            priceView.setPriceColor(ContextCompat.getColor(getContext(), R.color.primary));
            // setScale(2) without a rounding mode pads, e.g. 12.5 becomes 12.50, but throws
            // ArithmeticException when a nonzero third decimal would need rounding.
            priceView.setPrice(item.getSellPrice().setScale(2));
            priceView.setPriceUDui(item.getVouchers() + "");
            //原价
            TextView tempView = (TextView) viewHolder.getView(R.id.tv_good_old_price);
            // OR-ing in the strike-through flag keeps the paint's other flags set.
            tempView.getPaint().setFlags(tempView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tempView.setText("￥" + item.getOriginalPrice().setScale(2).toString());
            //添加购物车
            viewHolder.setOnClickListener(R.id.iv_add_cart, new AddToCartClickListener(this, item));
        }
    }

    /**
     * 添加购物车点击回调
     */
    public interface ItemClickListener {
        void onItemClick(ModuleBean product);
    }

}
