/*
 * Shows NavMenu items by linked name as text cells. The cell at the selected position gets the
 * primary colour on a highlight background, and every other cell gets the font colour on a
 * transparent background. Rows are inflated once and then reused through a holder kept in the view
 * tag.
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
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.components.adapter.BaseListAdapter;

public class TypeChildAdapter extends BaseListAdapter<NavMenu> {
    private int primaryColor;
    private int fontColor;

    /**
     * Padding is stored in left, top, right, bottom order to match the setPadding arguments. It is
     * taken from the first row view only, so a row with different padding would still be given
     * this one.
     */
    private int[] originalPadding;

    public TypeChildAdapter(Context context) {
        super(context);

        primaryColor = ContextCompat.getColor(mContext, R.color.primary);
        fontColor = ContextCompat.getColor(mContext, R.color.font);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row gets its holder stored as the tag, and a recycled row returns it from the tag.
        // So every convertView passed in must have come from this adapter.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.type_grid_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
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

        NavMenu item = getItem(position);
        // With a null item the row is returned untouched, keeping any text and colours from its
        // previous use.
        if (item != null) {
            viewHolder.textView.setText(item.getLinkedName());

            // selectedPosition is inherited state. For example, with it at 2, row 2 gets the
            // primary colour and highlight, while rows 0, 1 and 3 get the font colour on
            // transparent.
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
