/*
 * Click handler that applies the area currently held by CurrentLocation to the home page, then
 * closes the fragment's confirm dialog.
 */
package com.cytadex.android.views.home.page;

import android.view.View;

import com.cytadex.android.common.CurrentLocation;

class ApplyFilterListener implements View.OnClickListener {
    final MallHomePageFragment fragment;

    ApplyFilterListener(MallHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onAreaChanged(CurrentLocation.getInstance().getArea());
        fragment.confirmDialog.dismiss();
    }
}
