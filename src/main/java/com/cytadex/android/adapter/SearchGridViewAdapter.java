/*
 * Shows a list of strings, one TextView per cell inflated from search_label_tv. Each cell's
 * ViewHolder is kept as the view tag, so recycled cells skip the view lookup. The list is kept by
 * reference, exactly as it was passed in.
 */
package com.cytadex.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;

import java.util.List;

public class SearchGridViewAdapter extends BaseAdapter{
    private Context context;
    private List<String> items;

    public SearchGridViewAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no cells are requested.
        return null == items ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {


        // Expects a position from 0 to getCount() - 1.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder=null;

        if (view==null){

            view= View.inflate(context, R.layout.search_label_tv,null);

            holder = new ViewHolder(view);

            view.setTag(holder);

        }else {

            holder= (ViewHolder) view.getTag();

        }

        String item = items.get(position);

        holder.searchItem.setText(item);

        return view;
    }

    static  class ViewHolder{

        @BindView(R.id.search_item)
        TextView searchItem;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
