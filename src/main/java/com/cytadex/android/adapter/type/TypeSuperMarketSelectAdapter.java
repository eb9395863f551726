/*
 * Renders NavMenu items by linked name in the same type_menu_selector_item layout as
 * TypeMenuSelectorAdapter, with a marker image visible only on the selected row. Each row's holder
 * is made on inflation and fetched from the view tag when the row is reused.
 */
package com.cytadex.android.adapter.type;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.components.adapter.BaseListAdapter;

public class TypeSuperMarketSelectAdapter  extends BaseListAdapter<NavMenu> {
    public TypeSuperMarketSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.type_menu_selector_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // The cast assumes every recycled row was inflated by this adapter.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        NavMenu item = getItem(position);
        // A null item is skipped, so a reused row keeps its old marker and text.
        if (item != null) {
            // Rows other than the selected one hide the marker with INVISIBLE, which keeps its
            // space so the text does not shift. If getSelectedPosition() matches no row, every
            // marker is hidden.
            if (getSelectedPosition() == position) {
                viewHolder.typeMenuSelectorItemImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.typeMenuSelectorItemImage.setVisibility(View.INVISIBLE);
            }

            viewHolder.typeMenuSelectorItemText.setText(item.getLinkedName());
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.type_menu_selector_item_image) ImageView typeMenuSelectorItemImage;
        @BindView(R.id.type_menu_selector_item_text) TextView typeMenuSelectorItemText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
