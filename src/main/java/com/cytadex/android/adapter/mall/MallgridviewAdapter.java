/*
 * Grid adapter that shows the names of a list of product categories. The list is given at
 * construction and read directly by getCount, getItem and getView; getView reuses a ViewHolder
 * kept in the cell's tag and writes only the category name.
 */
package com.cytadex.android.adapter.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.db.pojo.ProductCategoryTree;

import java.util.List;

public class MallgridviewAdapter extends BaseAdapter {

    private List<ProductCategoryTree> categories;
    private Context context;

    public MallgridviewAdapter(Context context,List<ProductCategoryTree> categories) {
        this.context=context;
        this.categories=categories;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero cells, so the grid shows nothing instead of failing
        // here.
        return categories != null && categories.size() != 0 ? categories.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow positions and change when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mallgridview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ProductCategoryTree item=categories.get(position);
        // A null name leaves the text the reused cell had before.
        if (item.name!=null){
            holder.mallChildgridTextname.setText(item.name);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.mall_childgrid_textname) TextView mallChildgridTextname;
        @BindView(R.id.mall_childgrid_img) ImageView mallChildgridImg;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
