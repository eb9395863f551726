/*
 * Copies the shop-type screen's title bar, navigation grid, selector buttons, menu, paged list and
 * back-to-top button into the activity's fields, and clears them on unbind. Every lookup uses the
 * Finder's required variants, which fail when a view id is missing from the layout. The
 * back-to-top view also gets a debounced listener that calls the activity's jumpToTop. unbind
 * nulls each bound field, detaches that listener and rejects a second call.
 */
package com.cytadex.android.views.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.library.PullToRefreshListView;
import com.cytadex.android.widget.selecter.BussSelectorButton;
import com.cytadex.android.widget.selecter.FilterSelectorButton;
import com.cytadex.android.widget.selecter.SortSelectorButton;
import com.cytadex.android.widget.selecter.TypeSelectorButtonNew;
import com.cytadex.components.titlebar.TitleBar;

import net.masonliu.gridviewpager.GridViewPager;

public class TypeNewDetailActivityBinder<T extends TypeNewDetailActivity> implements Unbinder {
    protected T target;
    /**
     * Kept apart from target.homeBtnToTop so that unbind can still reach the view and remove its
     * listener after that field has been nulled.
     */
    private View jumpToTopView;

    public TypeNewDetailActivityBinder(final T target, Finder finder, Object source) {
        this.target = target;
        target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.gridViewHomeTypeView = finder.findRequiredViewAsType(source, R.id.gridView_home_type_view, "field 'gridViewHomeTypeView'", GridViewPager.class);
        target.btnBuss = finder.findRequiredViewAsType(source, R.id.btn_buss, "field 'btnBuss'", BussSelectorButton.class);
        target.btnSort = finder.findRequiredViewAsType(source, R.id.btn_sort, "field 'btnSort'", SortSelectorButton.class);
        target.btnFilter = finder.findRequiredViewAsType(source, R.id.btn_filter, "field 'btnFilter'", FilterSelectorButton.class);
        target.shopSelectorMenu = finder.findRequiredViewAsType(source, R.id.shop_selector_menu, "field 'shopSelectorMenu'", LinearLayout.class);
        target.typeListView = finder.findRequiredViewAsType(source, R.id.paging_list_view, "field 'typeListView'", PullToRefreshListView.class);
        // Looked up as a plain View and then cast, so one lookup yields both the ImageView field
        // and the view that receives the click listener.
        View view = finder.findRequiredView(source, R.id.home_btn_to_top, "field 'homeBtnToTop' and method 'jumpToTop'");
        target.homeBtnToTop = finder.castView(view, R.id.home_btn_to_top, "field 'homeBtnToTop'", ImageView.class);
        this.jumpToTopView = view;
        view.setOnClickListener(new TypeNewDetailJumpToTopListener(this, target));
        target.btnType = finder.findRequiredViewAsType(source, R.id.btn_nav_menu, "field 'btnType'", TypeSelectorButtonNew.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.titleBar = null;
        target.gridViewHomeTypeView = null;
        target.btnBuss = null;
        target.btnSort = null;
        target.btnFilter = null;
        target.shopSelectorMenu = null;
        target.typeListView = null;
        target.homeBtnToTop = null;
        target.btnType = null;
        this.jumpToTopView.setOnClickListener(null);
        this.jumpToTopView = null;
        // Clearing target last means any later unbind hits the null check above and throws.
        this.target = null;
    }
}
