/*
 * Handles a category picked inside an expanded group. It sets the dialog's expandMode to 1 before
 * reporting the category, the dialog's stored position and its group index to the listener. It
 * then dismisses the dialog.
 */
package com.cytadex.android.widget.selecter;

import com.cytadex.android.adapter.type.MallTypeExpListAdapter;
import com.cytadex.android.db.pojo.ProductCategoryTree;
import com.cytadex.util.LogUtils;

class MallTypeCategorySelectListener implements MallTypeExpListAdapter.CategoryListener {
  final MallTypeSelectDialog dialog;

  MallTypeCategorySelectListener(MallTypeSelectDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onCategorySelected(ProductCategoryTree category) {
    LogUtils.error("dev", "selectGroupPosition--->" + dialog.selectedGroupIndex);

    dialog.expandMode = 1;
    dialog.listener.onCategorySelected(category, dialog.selectedPosition, dialog.selectedGroupIndex, dialog.expandMode);
    dialog.dismiss();
  }
}
