/*
 * Lists NavMenu items by linked name in the type_menu_selector_item layout and shows a marker
 * image only on the row at the selected position. Rows are inflated once, and their holder is kept
 * in the view tag for reuse.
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

public class TypeMenuSelectorAdapter extends BaseListAdapter<NavMenu> {
    public TypeMenuSelectorAdapter(Context context) {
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
            viewHolder = (ViewHolder) convertView.getTag();
        }

        NavMenu item = getItem(position);
        // A null item leaves a recycled row's marker and text as they were.
        if (item != null) {
            // INVISIBLE, unlike GONE, keeps the marker's space, so the text lines up on every row.
            // For example, with position 3 selected, only row 3 shows the marker.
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
