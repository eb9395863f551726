/*
 * ButterKnife ViewBinder for GetImageCodeDialog; bind hands off to createUnbinder, which returns a
 * new GetImageCodeDialogBinding made from the target dialog, the finder and the source object.
 */
package com.cytadex.android.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GetImageCodeDialog_ViewBinder implements ViewBinder<GetImageCodeDialog> {
  @Override public Unbinder bind(Finder finder, GetImageCodeDialog target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      final GetImageCodeDialog target, Object source) {
    return new GetImageCodeDialogBinding<>(target, finder, source);
  }
}
