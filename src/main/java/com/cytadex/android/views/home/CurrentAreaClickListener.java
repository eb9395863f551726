/*
 * Selects the area held by the CurrentLocation singleton on the fragment, then closes the location
 * dialog, applying the area before the dialog is dismissed.
 */
package com.cytadex.android.views.home;

import android.view.View;

import com.cytadex.android.common.CurrentLocation;

class CurrentAreaClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    CurrentAreaClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onAreaSelected(CurrentLocation.getInstance().getArea());
        fragment.locationDialog.dismiss();
    }
}
