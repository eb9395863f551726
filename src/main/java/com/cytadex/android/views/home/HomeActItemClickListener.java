/*
 * Forwards item taps on the header's activity grid to HomeHeaderView.onHomeActItemClick with the
 * tapped position; HomeHeaderBinding installs it on that grid and removes it again on unbind.
 */
package com.cytadex.android.views.home;

import android.view.View;
import android.widget.AdapterView;

class HomeActItemClickListener implements AdapterView.OnItemClickListener {
    final HomeHeaderBinding binding;
    final HomeHeaderView view;

    HomeActItemClickListener(HomeHeaderBinding homeHeaderBinding, HomeHeaderView homeHeaderView) {
        this.binding = homeHeaderBinding;
        this.view = homeHeaderView;
    }

    /**
     * The row id and the tapped View are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.view.onHomeActItemClick(position);
    }
}
