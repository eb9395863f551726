/*
 * Any click ends the picker through the activity's returnResults, which sends the current
 * selection back and finishes.
 */
package com.cytadex.android.multiple_images_selector;

import android.view.View;

class ImagesDoneClickListener implements View.OnClickListener {
    final ImagesSelectorActivity activity;

    ImagesDoneClickListener(ImagesSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.returnResults();
    }
}
