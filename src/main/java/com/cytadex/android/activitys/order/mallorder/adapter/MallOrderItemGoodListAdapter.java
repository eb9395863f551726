/*
 * List adapter that shows the goods lines of a mall order, one OrderDetail per row. getView reuses
 * recycled rows through a ViewHolder stored as the view tag. It then fills the image, name, count,
 * price, voucher and spec from the item. Images load through Glide bound to the given fragment, so
 * loads follow that fragment's lifecycle. Missing text fields are set to empty strings so a
 * recycled row does not keep another item's values.
 */
package com.cytadex.android.activitys.order.mallorder.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytadex.android.R;
import com.cytadex.components.adapter.BaseListAdapter;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.order.OrderDetail;
import com.cytadex.utils.ImageUrlUtils;

/**
 * 商城订单Item
 */
public class MallOrderItemGoodListAdapter extends BaseListAdapter<OrderDetail> {

    /**
     * Overwritten on each getView call and only meaningful during that call.
     */
    private OrderDetail currentItem;
    private Context context;
    /**
     * Used as the Glide lifecycle owner for every image load.
     */
    private Fragment fragment;

    public MallOrderItemGoodListAdapter(Context context, Fragment fragment) {
        super(context);
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated and bound once; recycled rows take their already bound holder
        // from the tag.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.mallgood_order_item_view,
                    parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        currentItem = getItem(position);
        // The sub name is hidden on every row, whatever the item holds.
        holder.goodsItemViewSubName.setVisibility(View.GONE);
        // A null item leaves the recycled row's other views showing what they showed before.
        if (currentItem != null) {
            String url = currentItem.productImgUrl;
            if (!TextUtils.isEmpty(url)) {
                // Requests a 150 by 150 sized variant of the URL; the placeholder shows while
                // loading and again if the load fails.
                Glide.with(fragment)
                        .load(ImageUrlUtils.getSizedUrl(url, 150, 150))
                        .dontAnimate()
                        .placeholder(R.drawable.icon_bg)
                        .error(R.drawable.icon_bg)
                        .into(holder.goodsItemViewImage);
            } else {
                // With no URL the placeholder resource itself is loaded, which also replaces an
                // image left by a recycled row.
                Glide.with(fragment)
                        .load(Integer.valueOf(R.drawable.icon_bg))
                        .dontAnimate()
                        .into(holder.goodsItemViewImage);
            }
            // A null name, count or spec clears the text the recycled view already shows.
            if (currentItem.productName != null) {
                holder.goodsItemViewName.setText(currentItem.productName);
            } else {
                holder.goodsItemViewName.setText("");
            }
            if (currentItem.count != null) {
                // A count of 3 is shown as "x3".
                holder.goodsItemViewNum.setText("x" + currentItem.count);
            } else {
                holder.goodsItemViewNum.setText("");
            }
            // The style is set on each bind because PriceView instances are reused across rows.
            holder.goodsItemPrice.setPriceTextBold(false);
            holder.goodsItemPrice.setPriceUnit(true);
            holder.goodsItemPrice.setPriceColor(ContextCompat.getColor(context,R.color.font));
            holder.goodsItemPrice.setPrice(currentItem.unitSellerPrice);
            // Zero and null both mean no voucher: a value of 5 is shown as "5", while 0 or null
            // passes null.
            if (currentItem.unitVouchers != null && currentItem.unitVouchers != 0) {
                holder.goodsItemPrice.setPriceUDui("" + currentItem.unitVouchers);
            } else {
                holder.goodsItemPrice.setPriceUDui(null);
            }
            // Commas and double quotes become spaces, so "red","L" is shown as red and L separated
            // by spaces, with a leading and a trailing space.
            if (currentItem.productSpecFeachure != null && !currentItem.productSpecFeachure.equals("")) {
                holder.goodsItemViewSpec.setText(currentItem.productSpecFeachure
                        .replace(",", " ")
                        .replace("\"", " "));
            } else {
                holder.goodsItemViewSpec.setText("");
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.goods_gooditem)
        LinearLayout linearLayout;
        @BindView(R.id.goods_item_view_image)
        ImageView goodsItemViewImage;
        @BindView(R.id.goods_item_view_name)
        TextView goodsItemViewName;
        @BindView(R.id.goods_item_view_spec)
        TextView goodsItemViewSpec;
        @BindView(R.id.order_good_item_price)
        PriceView goodsItemPrice;
        @BindView(R.id.goods_item_view_sub_name)
        TextView goodsItemViewSubName;
        @BindView(R.id.goods_item_view_num)
        TextView goodsItemViewNum;

        /**
         * Binding goes through MallOrderItemGoodListAdapter$ViewHolder_ViewBinder, so every
         * annotated field is set before the constructor returns.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
