/*
 * Relays list item clicks to MyActivitiesList.onItemClick, passing only the position.
 */
package com.cytadex.android.activitys.my;

import android.view.View;
import android.widget.AdapterView;

class MyActivitiesItemClickListener implements AdapterView.OnItemClickListener {
    final MyActivitiesListBinding binding;
    final MyActivitiesList activity;

    MyActivitiesItemClickListener(MyActivitiesListBinding binding, MyActivitiesList activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The row view and id are dropped, so the activity works from the position alone.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onItemClick(position);
    }
}
