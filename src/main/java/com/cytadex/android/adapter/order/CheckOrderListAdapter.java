/*
 * Renders products as order-check rows with image, name, quantity and net price. getView reuses a
 * tagged ViewHolder and fills it from the product at that position. The quantity line adds a
 * low-stock note in red when few items remain, and the price shown is price minus vouchers, with
 * the voucher amount as a suffix when nonzero. The holder keeps the layout's original quantity
 * colours so that a recycled row can be reset.
 */
package com.cytadex.android.adapter.order;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytadex.android.R;
import com.cytadex.components.adapter.BaseListAdapter;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.goods.Product;
import com.cytadex.utils.ImageUrlUtils;

import java.math.BigDecimal;

public class CheckOrderListAdapter extends BaseListAdapter<Product> {
    private Context context;

    public CheckOrderListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.checkorder_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Product mPro = getItem(position);
        if (mPro != null) {
            /*checkorder_list_image*/
            String imageUrl = mPro.thumImage;
            // A non-empty thumbnail goes through ImageUrlUtils.getImageUrl with icon_bg as
            // placeholder and error image; an empty one loads icon_bg directly.
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(context).load(ImageUrlUtils.getImageUrl(imageUrl)).dontAnimate().placeholder(R.drawable.icon_bg)
                        .error(R.drawable.icon_bg).into(holder.checkorderListImage);
            } else {
                Glide.with(context)
                        .load(Integer.valueOf(R.drawable.icon_bg)).dontAnimate().into(holder.checkorderListImage);
            }
            /*checkorder_list_name*/
            if (mPro.name != null) {
                holder.checkorderListName.setText(mPro.name);
            }
            /*checkorder_list_num*/
            if (mPro.number != null) {
                // The original colours are restored first, so a row that was red for low stock
                // returns to normal.
                holder.checkorderListNum.setTextColor(holder.checkorderListNumColors);
                if(mPro.remainNum != null){
                    if(mPro.remainNum.intValue() != -1){
                        // Only remainNum 1 to 4 adds the note: number 2 with remainNum 3 shows "x2
                        // (仅剩3件）" in red, while null, -1, 0 or 5 and above show just "x2".
                        if(mPro.remainNum.intValue() > 0 && mPro.remainNum.intValue() < 5){
                            holder.checkorderListNum.setText("x"+ mPro.number +"  (仅剩"+ mPro.remainNum +"件）");
                            holder.checkorderListNum.setTextColor(Color.parseColor("#FF2772"));
                        }else {
                            holder.checkorderListNum.setText("x" + mPro.number);
                        }
                    }else {
                        holder.checkorderListNum.setText("x" + mPro.number);
                    }
                }else {
                    holder.checkorderListNum.setText("x" + mPro.number);
                }
            }
            /*checkorder_list_price*/
            holder.checkorderListPrice.setPriceTextBold(false);
            holder.checkorderListPrice.setPriceUnit(true);
            holder.checkorderListPrice.setPriceColor(ContextCompat.getColor(context, R.color.primary));
            // price must be non-null; null vouchers count as 0, so price 50 with vouchers 10 shows
            // 40.
            holder.checkorderListPrice.setPrice(mPro.price.subtract(new BigDecimal(mPro.vouchers != null ? mPro.vouchers + "" : "0")));
            // The suffix shows only for non-null, nonzero vouchers.
            if (mPro.vouchers != null && mPro.getVouchers().intValue() != 0) {
                holder.checkorderListPrice.setPriceUDui(mPro.vouchers + "");
            } else {
                holder.checkorderListPrice.setPriceUDui(null);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.checkorder_list_image)
        ImageView checkorderListImage;
        @BindView(R.id.checkorder_list_name)
        TextView checkorderListName;
        @BindView(R.id.checkorder_list_num)
        TextView checkorderListNum;
        @BindView(R.id.checkorder_list_price)
        PriceView checkorderListPrice;
        /**
         * Text colours taken from the inflated layout, before any change, and used to reset
         * recycled rows.
         */
        ColorStateList checkorderListNumColors;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            checkorderListNumColors = checkorderListNum.getTextColors();
        }
    }
}
