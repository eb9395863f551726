/*
 * Clears the chosen area by passing null to the fragment, then closes the fragment's location
 * dialog.
 */
package com.cytadex.android.views.home;

import android.view.View;

class ClearAreaClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    ClearAreaClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onAreaSelected(null);
        fragment.locationDialog.dismiss();
    }
}
