/*
 * Shows areas in a filterable list grouped by initial letter, with a letter header above the first
 * area of each group. getView() recycles rows through a tagged ViewHolder. It then compares the
 * row's section from getSectionForPosition() with the first position of that section from
 * getPositionForSection() to decide whether the header shows. Since only the first matching
 * position gets a header, groups come out right only when equal letters sit next to each other.
 */
package com.cytadex.android.adapter.location;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.adapter.wrapper.AreaFilter;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.components.adapter.FilterableListAdapter;

public class CityLocationAdapter extends FilterableListAdapter<AreaFilter> implements SectionIndexer {

    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    public CityLocationAdapter(Context context) {
        super(context);
    }

    /**
     * Holds the holder of the row bound most recently, and getViewHolder() returns that one rather
     * than a holder for a given position.
     */
    ViewHolder viewHolder;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.city_location_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }

        // The section is the char code of the upper-cased first character of the area's letter,
        // e.g. "B" or "b" gives 66.
        int section = getSectionForPosition(position);
        Area area = getItem(position);
        // the first item of each letter section shows the letter header
        if(position == getPositionForSection(section)){
                viewHolder.cityLocationItemTitle.setVisibility(View.VISIBLE);
                viewHolder.cityLocationItemTitle.setText(area.getLetter());
        }else{
                viewHolder.cityLocationItemTitle.setVisibility(View.GONE);
        }
        viewHolder.cityLocationItemName.setText(area.getName());
        return convertView;
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans from the start and returns the first index whose upper-cased letter begins with
        // the section code, or -1 if none does. With letters "a", "A", "b", section 65 gives 0, so
        // position 1 hides its header.
        for (int i = 0; i < getCount(); i++) {
            if(getItem(i).getLetter().toUpperCase().charAt(0)==section){
                return i;
            }

        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {

        // Each area's letter must be non-empty, since charAt(0) throws on an empty string.
        return (int) getItem(position).getLetter().toUpperCase().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    public class ViewHolder {
        @BindView(R.id.city_location_item_title)
        TextView cityLocationItemTitle;

        @BindView(R.id.city_location_item_name)
        TextView cityLocationItemName;


        private final View itemView;

        ViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, this.itemView);
        }

        // binds again to obtain an Unbinder, then clears the bound views
        public void unbind() {
            ButterKnife.bind(this, itemView).unbind();
        }
    }
}
