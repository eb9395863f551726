/*
 * Looks up the search results screen's views by id and assigns them to a ShopSearchActivity. These
 * are the pull-to-refresh list, the title bar, the selector menu with its type, business, sort and
 * filter buttons, the location bar, the list container, the empty panel and its text, and the
 * back-to-top and shop-choice buttons. Only the last two get click listeners, routed through
 * debounced classes to jumpToTop and clickChioceShop, so only their raw views are kept. Unbind
 * clears every assigned field, detaches both listeners and nulls target, so a second call throws.
 * Each id must exist in the layout or the constructor fails.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class ShopSearchActivityBinding<T extends ShopSearchActivity>
        implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listener from this view.
     */
    private View homeBtnView;
    private View chioceShopView;

    public ShopSearchActivityBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredViewAsType requires the view and casts it, so a wrong widget type fails here
        // rather than at first use.
        target.mShopListView = finder.findRequiredViewAsType(source, R.id.paging_list_view, "field 'mShopListView'",
                PullToRefreshListView.class);
        target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.shopSelectorMenu = finder.findRequiredViewAsType(source, R.id.shop_selector_menu,
                "field 'shopSelectorMenu'", LinearLayout.class);
        // The plain View is kept as well as the cast field so the listener can be attached now and
        // removed in unbind.
        view = finder.findRequiredView(source, R.id.home_btn_to_top, "field 'homeBtnToTop' and method 'jumpToTop'");
        target.homeBtnToTop = finder.castView(view, R.id.home_btn_to_top, "field 'homeBtnToTop'", ImageView.class);
        homeBtnView = view;
        view.setOnClickListener(new ShopSearchJumpToTopListener(this, target));
        target.btnType = finder.findRequiredViewAsType(source, R.id.btn_type, "field 'btnType'",
                ShopTypeSelectButton.class);
        target.btnBuss = finder.findRequiredViewAsType(source, R.id.btn_buss, "field 'btnBuss'",
                BussSelectorButton.class);
        // The sort button's id fills the btnGeneral field.
        target.btnGeneral = finder.findRequiredViewAsType(source, R.id.btn_sort, "field 'btnGeneral'",
                GeneralSelectorButton.class);
        target.btnFilter = finder.findRequiredViewAsType(source, R.id.btn_filter, "field 'btnFilter'",
                FilterSelectorButton.class);
        target.mLocationBar = finder.findRequiredViewAsType(source, R.id.location_bar, "field 'mLocationBar'",
                LocationBar.class);
        target.listLl = finder.findRequiredViewAsType(source, R.id.list_ll, "field 'listLl'", FrameLayout.class);
        view = finder.findRequiredView(source, R.id.chioce_shop,
                "field 'chioceShop' and method 'clickChioceShop'");
        target.chioceShop = finder.castView(view, R.id.chioce_shop, "field 'chioceShop'", TextView.class);
        chioceShopView = view;
        view.setOnClickListener(new ShopSearchChoiceClickListener(this, target));
        target.shopSearchEmpty = finder.findRequiredViewAsType(source, R.id.shop_search_empty,
                "field 'shopSearchEmpty'", LinearLayout.class);
        target.shopSearchEmptyTv = finder.findRequiredViewAsType(source, R.id.shop_search_empty_tv,
                "field 'shopSearchEmptyTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mShopListView = null;
        target.titleBar = null;
        target.shopSelectorMenu = null;
        target.homeBtnToTop = null;
        target.btnType = null;
        target.btnBuss = null;
        target.btnGeneral = null;
        target.btnFilter = null;
        target.mLocationBar = null;
        target.listLl = null;
        target.chioceShop = null;
        target.shopSearchEmpty = null;
        target.shopSearchEmptyTv = null;

        // The kept views still reference listener objects that hold this binding and the activity,
        // so the listeners are cleared before the fields are nulled.
        homeBtnView.setOnClickListener(null);
        homeBtnView = null;
        chioceShopView.setOnClickListener(null);
        chioceShopView = null;

        this.target = null;
    }
}
