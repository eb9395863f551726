/*
 * Shows product categories as a list of menu rows and highlights the row at the base adapter's
 * selected position. Colours are resolved once in the constructor. The row padding is captured
 * from the first row bound and then reapplied on every bind along with the background. getView()
 * reuses rows through a tagged ViewHolder and stores the holder it used last in a shared field.
 */
package com.cytadex.android.adapter.mall;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.db.pojo.ProductCategoryTree;
import com.cytadex.components.adapter.BaseListAdapter;

public class MallChannelAdapter extends BaseListAdapter<ProductCategoryTree> {
    /**
     * 是否能够被选择，默认均可被选中
     */
    private boolean selectable = true;
    private int selectedPosition2;
    private OnChannelSelectListener listener;

    /**
     * Colour ints resolved from resources at construction, not resource ids.
     */
    private int primaryColor;
    private int fontColor, backFontColor;
    /**
     * Left, top, right and bottom padding of the first row view, filled lazily in getView().
     */
    private int[] padding;

    public MallChannelAdapter(Context context) {
        super(context);
        primaryColor = ContextCompat.getColor(mContext, R.color.primary);
        fontColor = ContextCompat.getColor(mContext, R.color.font);
        backFontColor = ContextCompat.getColor(mContext, R.color.backfont);
    }

    public MallChannelAdapter(Context context, boolean selectable) {
        super(context);
        this.selectable = selectable;
        primaryColor = ContextCompat.getColor(mContext, R.color.primary);
        fontColor = ContextCompat.getColor(mContext, R.color.font);

    }

    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    public void setSelectedPosition2(int selectedPosition) {
        this.selectedPosition2 = selectedPosition;
    }

    public void setOnChannelSelectListener(OnChannelSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the holder of the most recently bound row, which getViewHolder() returns.
     */
    ViewHolder viewHolder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.nav_menu_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A background change can replace a view's padding with the drawable's own. The original
        // padding is therefore saved once here and restored after each setBackgroundResource
        // below.
        if (padding == null) {
            padding = new int[]{convertView.getPaddingLeft(), convertView.getPaddingTop(), convertView.getPaddingRight(), convertView.getPaddingBottom()};
        }
        ProductCategoryTree crop = getItem(position);
        if (crop != null) {
            // A null name keeps the recycled row's previous text.
            if (crop.getName() != null) {
                viewHolder.nameView.setText(crop.getName());
            }

            // selectedPosition is the base adapter's current selection
            if (selectedPosition == position) {
                // If selectedPosition is 3, row 3 gets the primary text colour on white, and every
                // other row gets the font colour on the selector background.
                viewHolder.nameView.setTextColor(primaryColor);
                convertView.setBackgroundResource(android.R.color.white);
                convertView.setPadding(padding[0], padding[1], padding[2], padding[3]);
            } else {
                viewHolder.nameView.setTextColor(fontColor);
                convertView.setBackgroundResource(R.color.selector_select_background);
                convertView.setPadding(padding[0], padding[1], padding[2], padding[3]);
            }

        }


        return convertView;
    }

    public interface OnChannelSelectListener {
        void onChannelSelected(int channelPosition);
    }

    public class ViewHolder {
        @BindView(R.id.type_item_image)
        ImageView imageView;

        @BindView(R.id.type_item_name)
        TextView nameView;

        private final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, this.itemView);
        }

        // binds again to obtain an Unbinder, then clears the bound views
        public void unbind() {
            ButterKnife.bind(this, itemView).unbind();
        }
    }
}
