/*
 * Renders wallet history rows, each showing a remark, a creation time and a signed fee. The
 * textPriceMode flag chooses between a plain TextView with the whole-number fee and a PriceView
 * with the fee at two decimals. The view not in use is made INVISIBLE, so its layout space is
 * kept. Trade type 1 is drawn with a plus sign in the primary color, and any other type with a
 * minus sign in the font color.
 */
package com.cytadex.android.adapter.user;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.user.Purse;
import com.cytadex.utils.DateUtil;

public class MyPurseListAdapter extends BaseListAdapter2<Purse> {
    /**
     * getView reads this on each call, so a change affects only rows that are bound after it.
     */
    private boolean textPriceMode = false;
    /**
     * Field initializers run after super(context), so mContext must already be set when this color
     * is resolved.
     */
    private int primaryColor = ContextCompat.getColor(mContext, R.color.primary);
    private int fontColor = ContextCompat.getColor(mContext, R.color.font);

    public MyPurseListAdapter(Context context) {
        super(context);
    }

    public void setTextPriceMode(boolean textPriceMode) {
        this.textPriceMode = textPriceMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.my_purse_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Purse item = getItem(position);
        // Visibility is set before the null check, so it is toggled even for a null item.
        holder.myPurseListItemTextPrice.setVisibility(textPriceMode ? View.VISIBLE : View.INVISIBLE);
        holder.myPurseListItemPrice.setVisibility(!textPriceMode ? View.VISIBLE : View.INVISIBLE);

        if (item != null) {
            // A null remark leaves the name text the reused row already had.
            if (item.remark != null) {
                holder.myPurseListItemName.setText(item.remark);
            }
            holder.myPurseListItemPrice.setPriceUnit(false);
            holder.myPurseListItemPrice.setType(Gravity.CENTER);
            holder.myPurseListItemPrice.setPriceTextBold(true);
            item.fee.doubleValue();
            // tradeType and fee are unboxed without a null check, so a null value throws
            // NullPointerException.
            if (item.tradeType.intValue() == 1) {
                //收入
                if(textPriceMode) {
                    // intValue drops the fraction, so a fee of 12.75 shows as +12.
                    holder.myPurseListItemTextPrice.setText("+"+item.fee.intValue());
                    holder.myPurseListItemTextPrice.setTextColor(primaryColor);
                } else  {
                    holder.myPurseListItemPrice.setPriceColor(ContextCompat.getColor(mContext, R.color.primary));
                    // BigDecimal.setScale(2) with no rounding mode turns 12.5 into 12.50, but it
                    // throws ArithmeticException when a fee has more than two decimals, such as
                    // 1.005.
                    holder.myPurseListItemPrice.setPrice(item.fee.setScale(2));
                    holder.myPurseListItemPrice.setPriceLeft("+");
                }
            } else {
                //支出
                if(textPriceMode) {
                    holder.myPurseListItemTextPrice.setText("-"+item.fee.intValue());
                    holder.myPurseListItemTextPrice.setTextColor(fontColor);
                } else {
                    holder.myPurseListItemPrice.setPriceColor(ContextCompat.getColor(mContext, R.color.font));
                    holder.myPurseListItemPrice.setPrice(item.fee.setScale(2));
                    holder.myPurseListItemPrice.setPriceLeft("-");
                }
            }
            // DateUtil formats createTime with a fixed 24-hour pattern of date followed by time.
            holder.myPurseListItemTime.setText(DateUtil.formatWithPattern(item.createTime, "yyyy-MM-dd HH:mm:ss"));
        }
        return convertView;
    }

    /**
     * Binds the four row views through ButterKnife, once per inflated row, and is then kept in the
     * row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.my_purse_list_item_name)
        TextView myPurseListItemName;
        @BindView(R.id.my_purse_list_item_time)
        TextView myPurseListItemTime;
        @BindView(R.id.my_purse_list_item_price)
        PriceView myPurseListItemPrice;
        @BindView(R.id.my_purse_list_item_texprice)
        TextView myPurseListItemTextPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
