/*
 * Butter Knife view binding for the capture screen. The constructor finds six required views in
 * the source and writes them into the activity's fields, and unbind sets those fields back to
 * null. The binding must be created after the layout exists, and unbind may run only once.
 */
package com.cytadex.android.views;

import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class CaptureActivityBinding<T extends CaptureActivity> implements Unbinder {
  protected T target;

  public CaptureActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.capturePreview = finder.findRequiredViewAsType(source, R.id.capture_preview, "field 'capturePreview'", SurfaceView.class);
    target.captureErrorMask = finder.findRequiredViewAsType(source, R.id.capture_error_mask, "field 'captureErrorMask'", ImageView.class);
    target.captureScanMask = finder.findRequiredViewAsType(source, R.id.capture_scan_mask, "field 'captureScanMask'", ImageView.class);
    target.captureCropView = finder.findRequiredViewAsType(source, R.id.capture_crop_view, "field 'captureCropView'", FrameLayout.class);
    target.captureContainer = finder.findRequiredViewAsType(source, R.id.capture_container, "field 'captureContainer'", RelativeLayout.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.capturePreview = null;
    target.captureErrorMask = null;
    target.captureScanMask = null;
    target.captureCropView = null;
    target.captureContainer = null;
    target.title_bar = null;

    this.target = null;
  }
}
