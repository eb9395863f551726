/*
 * Renders NavMenu items from BaseListAdapter into nav_menu_item rows, showing each item's linked
 * name. The row at the base class's selectedPosition gets the selected text color and the
 * selection background; every other row gets the normal color on white. Colors are resolved in the
 * two-argument constructor, and the first row's padding is cached and reapplied after each
 * background change.
 */
package com.cytadex.android.adapter.type;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.components.adapter.BaseListAdapter;

/**
 * 导航菜单Adapter
 */
public class NavMenuAdapter extends BaseListAdapter<NavMenu> {
    private boolean highlightEnabled = true;    //是否高亮显示选择项
    private int selectedColor;
    private int normalColor;
    /**
     * Holds the left, top, right and bottom padding of the first row view, so every row keeps the
     * layout's padding after its background is swapped.
     */
    private int[] paddings;

    public NavMenuAdapter(Context context) {
        super(context);
    }

    /**
     * Resolves the selected and normal text colors once from resources through the base class's
     * mContext.
     */
    public NavMenuAdapter(Context context, boolean enableHighlight) {
        super(context);
        this.highlightEnabled = enableHighlight;
        selectedColor = ContextCompat.getColor(mContext, R.color.primary);
        normalColor = ContextCompat.getColor(mContext, R.color.font);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.nav_menu_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Captured once on the first getView call and reused for every later row.
        if (paddings == null) {
            paddings = new int[4];
            paddings[0] = convertView.getPaddingLeft();
            paddings[1] = convertView.getPaddingTop();
            paddings[2] = convertView.getPaddingRight();
            paddings[3] = convertView.getPaddingBottom();
        }
        NavMenu navMenu = getItem(position);
        // A null item leaves the recycled row's text, color and background as they were.
        if (navMenu != null) {
            viewHolder.nameView.setText(navMenu.getLinkedName());
            if (selectedPosition == position) {
                viewHolder.nameView.setTextColor(selectedColor);
                convertView.setBackgroundResource(R.color.selector_select_background);
                // Padding is set again after setBackgroundResource because changing a background
                // drawable can replace the view's padding.
                convertView.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
            } else {
                viewHolder.nameView.setTextColor(normalColor);
                convertView.setBackgroundResource(android.R.color.white);
                convertView.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.type_item_image)
        ImageView imageView;
        @BindView(R.id.type_item_name)
        TextView nameView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
