/*
 * Receives the drag layout's next-page callback for the red-package screen; onNextPage has an
 * empty body, so reaching the next page triggers nothing extra.
 */
package com.cytadex.android.views.my;

import com.cytadex.components.widget.DragLayout;

class RedPackageDragListener implements DragLayout.NextPageListener {
  final RedPackageInfoSubscriber owner;

  RedPackageDragListener(RedPackageInfoSubscriber owner) {
    this.owner = owner;
  }

  @Override
  public void onNextPage() {

  }
}
