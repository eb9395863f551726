/*
 * Binds ShopPhotoFragment's photo grid and sends grid item clicks to onShopPhotoItemClick through
 * ShopPhotoItemClickListener. The binder keeps the raw grid view so unbind can remove the item
 * click listener after the fragment's field is nulled. Calling unbind twice throws.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.paging.PagingGridView;

public class ShopPhotoFragmentBinding<T extends ShopPhotoFragment> implements Unbinder {
  protected T target;

  private View shopPhotoGridView;

  public ShopPhotoFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Fetched untyped so the same view can be cast into the field and also kept as an AdapterView
    // for listener wiring and removal.
    view = finder.findRequiredView(source, R.id.shop_photo_grid_view, "field 'mGridView' and method 'onShopPhotoItemClick'");
    target.mGridView = finder.castView(view, R.id.shop_photo_grid_view, "field 'mGridView'", PagingGridView.class);
    shopPhotoGridView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new ShopPhotoItemClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    target.mGridView = null;

    ((AdapterView<?>) shopPhotoGridView).setOnItemClickListener(null);
    shopPhotoGridView = null;

    this.target = null;
  }
}
