/*
 * Recycler adapter that shows goods, each row as an image, a name and a price view that also
 * carries a voucher amount. onCreateViewHolder inflates a row and wraps it in a ViewHolder.
 * onBindViewHolder fills that row from the Goods that the base adapter's getItem returns for the
 * position.
 */
package com.cytadex.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.common.AppUtils;
import com.cytadex.components.adapter.BaseRecyclerAdapter;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.goods.Goods;

public class ActSkRecyclerAdapter extends BaseRecyclerAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGoods((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public ActSkRecyclerAdapter(Context context) {
        super(context);
    }

    public ViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.act_sk_goods_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void bindGoods(ViewHolder holder, int position) {
        // When the Goods or its product is null, the row is left untouched, so a recycled holder
        // keeps whatever it showed before.
        Goods goods = (Goods) getItem(position);
        if (goods == null || goods.product == null) {
            return;
        }
        // The thumbnail loads with icon_bg as its fallback drawable.
        AppUtils.loadImage(context, goods.product.thumImage, holder.goodsImageView, R.drawable.icon_bg, 208, 176);
        holder.nameView.setText(goods.product.name);
        holder.priceView.setPrice(goods.product.price);
        // The voucher amount is passed on as its string form.
        holder.priceView.setPriceUDui(goods.product.vouchers.toString());
    }

    /**
     * Holds the three views of one goods row, found by Butter Knife.
     */
    static class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R.id.act_sk_goods_item_image)
        ImageView goodsImageView;

        @BindView(R.id.act_sk_goods_item_name)
        TextView nameView;

        @BindView(R.id.act_sk_goods_item_price)
        PriceView priceView;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view so they are set before the first bind.
            ButterKnife.bind(this, view);
        }
    }
}
