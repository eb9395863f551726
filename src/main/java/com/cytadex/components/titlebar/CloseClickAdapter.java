package com.cytadex.components.titlebar;

import android.view.View;

/**
 * Lets a TitleBar.OnCloseClickListener serve as the back button's click listener.
 */
class CloseClickAdapter implements View.OnClickListener {
    final TitleBar.OnCloseClickListener listener;

    CloseClickAdapter(TitleBar.OnCloseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClose();
    }
}
