/*
 * Fills the rows of an industry list used in merchant search from TradeDtoList items kept by
 * BaseListAdapter2. Rows are recycled: a new row is inflated and its ViewHolder is stored as the
 * view tag, and a reused row gets its holder back from that tag. Each row shows the trade name,
 * and shows its image only when the row's position equals selectedPosition.
 */
package com.cytadex.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.components.adapter.BaseListAdapter2;
import com.cytadex.domain.samecity.TradeDtoList;

/***
 *
 * 搜索商户的行业列表
 */
public class SearchBussSelectAdapter extends BaseListAdapter2<TradeDtoList> {

    /**
     * Left, top, right and bottom padding of the first row view seen, reapplied to every row that
     * has an item.
     */
    private int[] defaultPadding;

    /**
     * Set by the two-argument constructor; it stays 0 with the one-argument one.
     */
    private int initialPosition = 0;

    public SearchBussSelectAdapter(Context context) {
        super(context);
    }

    public SearchBussSelectAdapter(Context context,int mPosition) {
        super(context);
        initialPosition = mPosition;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.buss_select_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Captured only once, so every later row gets the first row's padding values.
        if (defaultPadding == null) {
            defaultPadding = new int[]{convertView.getPaddingLeft(), convertView.getPaddingTop(), convertView.getPaddingRight(), convertView.getPaddingBottom()};
        }



        TradeDtoList item = getItem(position);
        if (item != null) {
            holder.nameView.setText(item.tradeName);
            // INVISIBLE keeps the image's space in the layout, unlike GONE.
            if(selectedPosition==position){
                holder.imageView.setVisibility(View.VISIBLE);
            }else {
                holder.imageView.setVisibility(View.INVISIBLE);
            }
            convertView.setPadding(defaultPadding[0], defaultPadding[1], defaultPadding[2], defaultPadding[3]);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.buss_select_item_image)
        ImageView imageView;
        @BindView(R.id.buss_select_item_name)
        TextView nameView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
