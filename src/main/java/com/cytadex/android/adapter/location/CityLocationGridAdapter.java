/*
 * Shows area names in grid cells, one text view per cell. getView() inflates a cell only when no
 * recycled view is given and keeps the cell's ViewHolder as the view's tag. On later calls it
 * reads the holder back from that tag to set the name.
 */
package com.cytadex.android.adapter.location;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.components.adapter.BaseListAdapter;

public class CityLocationGridAdapter extends BaseListAdapter<Area> {

    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    public CityLocationGridAdapter(Context context) {
        super(context);
    }

    /**
     * Set on every getView() call, so it refers to whichever cell was bound last.
     */
    ViewHolder viewHolder;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.city_location_grid_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }

        Area area = getItem(position);
        // A null area or a null name skips the update, so a recycled cell keeps showing the name
        // it had for its previous position.
        if (area != null && area.getName() != null){
            viewHolder.cityLocationGridItemName.setText(area.getName());
        }


        return convertView;
    }



    public class ViewHolder {
        @BindView(R.id.city_location_grid_item_name)
        TextView cityLocationGridItemName;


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
