/*
 * Grid adapter over a list of CategoryDTO that is supplied after construction, showing each
 * categoryName in a cell inflated from the tv layout. setItems swaps in the list, and getCount
 * reports its size, or 0 while none is set. getView binds a CacheHoleder with ButterKnife once per
 * new cell and keeps it in the view's tag for reuse.
 */
package com.cytadex.android.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.domain.search.CategoryDTO;

import java.util.ArrayList;

public class AllGridViewAddpter extends BaseAdapter {

    private ArrayList<CategoryDTO> items;
    private Context context;

    public AllGridViewAddpter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference itself, so later edits to that list show through; the
     * grid only redraws after the caller notifies the adapter, for example with
     * notifyDataSetChanged.
     */
    public void setItems(ArrayList<CategoryDTO> items){
        this.items=items;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0; a list of 3 items gives 3.
        return null != items && items.size() != 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable across a call to setItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CacheHoleder holeder ;

        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.tv, parent, false);
            holeder = new CacheHoleder();
            // The holder is bound only here, when the cell is new; recycled cells reuse the
            // already-bound holder from the tag.
            ButterKnife.bind(holeder, convertView);

            convertView.setTag(holeder);

        } else {

            holeder = (CacheHoleder) convertView.getTag();

        }
        CategoryDTO c = items.get(position);
        if(c!=null){
            holeder.txt_content.setText(c.categoryName);
        }
         return convertView;
    }

    public class CacheHoleder {

        @BindView(R.id.txt_content)
        TextView txt_content;
    }

}
