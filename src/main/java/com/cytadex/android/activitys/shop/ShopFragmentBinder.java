/*
 * Binds the shop list screen's views into a ShopFragment and later releases them. The constructor
 * finds each required view by id through the Finder and assigns it to the matching field on the
 * target. It also attaches a ShopTopClickListener to the back-to-top button, so a tap calls the
 * fragment's jumpToTop. The binder keeps its own reference to that button, because unbind still
 * needs the view to detach the listener after the target field is nulled. unbind works once per
 * binder; a second call throws because target is cleared at the end of the first.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.library.PullToRefreshListView;
import com.cytadex.android.widget.LocationBar;
import com.cytadex.android.widget.selecter.BussSelectorButton;
import com.cytadex.android.widget.selecter.FilterSelectorButton;
import com.cytadex.android.widget.selecter.GeneralSelectorButton;
import com.cytadex.android.widget.selecter.ShopTypeSelectButton;
import com.cytadex.components.titlebar.TitleBar;

public class ShopFragmentBinder<T extends ShopFragment> implements Unbinder {
    protected T target;

    /**
     * Held apart from target.homeBtnToTop so unbind can still reach the view to remove its click
     * listener.
     */
    private View homeBtnToTopView;

    public ShopFragmentBinder(final T target, Finder finder, Object source) {
        this.target = target;

        target.mShopListView = finder.findRequiredViewAsType(    source, R.id.paging_list_view, "field 'mShopListView'", PullToRefreshListView.class);
        target.titleBar = finder.findRequiredViewAsType( source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.shopSelectorMenu = finder.findRequiredViewAsType( source, R.id.shop_selector_menu, "field 'shopSelectorMenu'", LinearLayout.class);

        // The view is fetched once untyped and then cast, because it serves both as the ImageView
        // field and as the plain View that receives the listener.
        View view = finder.findRequiredView(source, R.id.home_btn_to_top, "field 'homeBtnToTop' and method 'jumpToTop'");
        target.homeBtnToTop = finder.castView(view, R.id.home_btn_to_top, "field 'homeBtnToTop'", ImageView.class);
        homeBtnToTopView = view;
        view.setOnClickListener(new ShopTopClickListener(this, target));

        target.btnType = finder.findRequiredViewAsType(   source, R.id.btn_type, "field 'btnType'", ShopTypeSelectButton.class);
        target.btnBuss = finder.findRequiredViewAsType( source, R.id.btn_buss, "field 'btnBuss'", BussSelectorButton.class);
        target.btnSort = finder.findRequiredViewAsType(    source, R.id.btn_sort, "field 'btnSort'", GeneralSelectorButton.class);
        target.btnFilter = finder.findRequiredViewAsType( source, R.id.btn_filter, "field 'btnFilter'", FilterSelectorButton.class);
        target.mLocationBar = finder.findRequiredViewAsType( source, R.id.location_bar, "field 'mLocationBar'", LocationBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, since the last step of a successful unbind sets target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mShopListView = null;
        target.titleBar = null;
        target.shopSelectorMenu = null;
        target.homeBtnToTop = null;
        target.btnType = null;
        target.btnBuss = null;
        target.btnSort = null;
        target.btnFilter = null;
        target.mLocationBar = null;

        // Removing the listener drops its references to this binder and the fragment.
        homeBtnToTopView.setOnClickListener(null);
        homeBtnToTopView = null;

        this.target = null;
    }
}
