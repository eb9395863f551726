/*
 * Relays a debounced tap on the new_gift image to MyFragment.onViewClicked with that view, the
 * same handler that setting_my and the order rows use.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentNewGiftClickListener extends DebouncingOnClickListener {
  final MyFragmentBinding binding;

  final MyFragment fragment;

  MyFragmentNewGiftClickListener(MyFragmentBinding binding, MyFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
