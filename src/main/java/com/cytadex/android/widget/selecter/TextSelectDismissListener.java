package com.cytadex.android.widget.selecter;

import android.view.View;

/**
 * Any click on the view it is attached to dismisses the dialog.
 */
class TextSelectDismissListener implements View.OnClickListener {
  final TextSelectDialog dialog;

  TextSelectDismissListener(TextSelectDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
  }
}
