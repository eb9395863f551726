/*
 * Renders ShopClass items by name as text cells in the type_grid_item layout. The selected
 * position gets the primary colour over a highlight background, and the rest get the font colour
 * over a transparent one. Holders are made on inflation and kept in the view tag for reuse. The
 * first row's padding is saved once and put back on each row after its background is replaced.
 */
package com.cytadex.android.adapter.type;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.components.adapter.BaseListAdapter;
import com.cytadex.domain.shop.ShopClass;

public class TypeChildAdapterNew extends BaseListAdapter<ShopClass> {
    private int primaryColor;
    private int fontColor;

    /**
     * Filled from the first view seen and shared by all later rows, so it holds the left, top,
     * right and bottom padding of that one view.
     */
    private int[] originalPadding;

    public TypeChildAdapterNew(Context context) {
        super(context);

        primaryColor = ContextCompat.getColor(mContext, R.color.primary);
        fontColor = ContextCompat.getColor(mContext, R.color.font);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.type_grid_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // The cast relies on every recycled view having been inflated here with a ViewHolder
            // tag.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Remember the layout padding, since changing the background resource resets it
        if (originalPadding == null) {
            originalPadding = new int[] {
                    convertView.getPaddingLeft(),
                    convertView.getPaddingTop(),
                    convertView.getPaddingRight(),
                    convertView.getPaddingBottom(),
            };
        }
        ShopClass item = getItem(position);
        // A null item leaves a recycled row showing its previous text and colours.
        if (item != null) {
            viewHolder.textView.setText(item.getName());

            // For example, with selectedPosition 0, position 0 gets primaryColor and the selector
            // background, and any other position gets fontColor on transparent.
            if (selectedPosition == position) {
                viewHolder.textView.setTextColor(primaryColor);
                convertView.setBackgroundResource(R.color.selector_select_background);
                convertView.setPadding(originalPadding[0], originalPadding[1], originalPadding[2], originalPadding[3]);
            } else {
                viewHolder.textView.setTextColor(fontColor);
                convertView.setBackgroundResource(android.R.color.transparent);
                convertView.setPadding(originalPadding[0], originalPadding[1], originalPadding[2], originalPadding[3]);
            }
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.type_grid_item_text) TextView textView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
