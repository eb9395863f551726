/*
 * RegisterOneTypeActivityBinding wires this listener to register_phone_btn_del and detaches it
 * again in unbind.
 */
package com.cytadex.android.activitys.auth.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the phone delete icon; passes the view to onItemClick.
 */
class PhoneItemClickListener extends DebouncingOnClickListener {
    final RegisterOneTypeActivityBinding binding;
    final RegisterOneTypeActivity target;

    PhoneItemClickListener(RegisterOneTypeActivityBinding binding, RegisterOneTypeActivity registerOneTypeActivity) {
        this.binding = binding;
        this.target = registerOneTypeActivity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is handed over unchanged, so onItemClick receives
        // register_phone_btn_del itself.
        this.target.onItemClick(view);
    }
}
