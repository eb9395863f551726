/*
 * Lists Area items from a FilterableListAdapter as search_view_item rows that show each area's
 * name. A tap on a name is reported to the AreaSelectListener given at construction. The adapter
 * itself is the click listener for every row. Each row's text view carries its current Area as the
 * view tag, so the one listener can tell the rows apart.
 */
package com.cytadex.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.adapter.wrapper.AreaFilter;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.components.adapter.FilterableListAdapter;

public class SearchViewAdapter
        extends FilterableListAdapter<AreaFilter>
        implements View.OnClickListener {

    private AreaSelectListener listener;

    public SearchViewAdapter(Context context, AreaSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.search_view_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Area item = getItem(position);
        // Set on every bind, so a recycled row reports the area it now shows, not the one it
        // showed before.
        holder.searchViewItemText.setTag(item);
        holder.searchViewItemText.setOnClickListener(this);
        holder.searchViewItemText.setText(item.getName());
        return convertView;
    }

    @Override
    public void onClick(View view) {
        Area area = (Area) view.getTag();
        // Only the item text id is handled; clicks on any other view are ignored.
        switch (view.getId()) {
            case R.id.search_view_item_text:
                listener.onAreaSelected(area);
        }
    }

    public interface AreaSelectListener {
        public void onAreaSelected(Area area);
    }

    static class ViewHolder {
        @BindView(R.id.search_view_item_text)
        TextView searchViewItemText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
