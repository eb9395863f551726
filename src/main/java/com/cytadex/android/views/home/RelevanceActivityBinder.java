/*
 * Copies the relevance screen's views into the activity's fields once its layout exists, and
 * releases them again. The constructor looks up each view by id through the Finder's required
 * variants, which fail when the layout lacks that id. It also wires the back-to-top button to a
 * debounced listener that calls the activity's jumpToTop. unbind nulls every field it set and
 * detaches that listener, and it may run only once per binder.
 */
package com.cytadex.android.views.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.library.PullToRefreshListView;
import com.cytadex.android.widget.selecter.SelectorTextButton;
import com.cytadex.android.widget.selecter.TypeMallSelectButton;
import com.cytadex.components.titlebar.TitleBar;

public class RelevanceActivityBinder<T extends RelevanceActivity> implements Unbinder {
    protected T target;
    /**
     * Kept apart from target.homeBtnToTop so that unbind can still reach the view and remove its
     * click listener after that field has been nulled.
     */
    private View jumpToTopView;

    public RelevanceActivityBinder(final T target, Finder finder, Object source) {
        this.target = target;
        target.mallGoodlistBtntype = finder.findRequiredViewAsType(source, R.id.mall_goodlist_btntype, "field 'mallGoodlistBtntype'", TypeMallSelectButton.class);
        target.redListview = finder.findRequiredViewAsType(source, R.id.list_view, "field 'redListview'", PullToRefreshListView.class);
        // Fetched as a plain View and then cast below, so one lookup yields both the ImageView
        // field and the view that receives the click listener.
        View view = finder.findRequiredView(source, R.id.home_btn_to_top, "field 'homeBtnToTop' and method 'jumpToTop'");
        target.homeBtnToTop = finder.castView(view, R.id.home_btn_to_top, "field 'homeBtnToTop'", ImageView.class);
        this.jumpToTopView = view;
        view.setOnClickListener(new RelevanceJumpToTopListener(this, target));
        target.voucherView = finder.findRequiredViewAsType(source, R.id.relevance_voucher, "field 'voucherView'", TextView.class);
        target.selectorBtnSales = finder.findRequiredViewAsType(source, R.id.selector_btn_sales, "field 'selectorBtnSales'", SelectorTextButton.class);
        target.selectorBtnPrice = finder.findRequiredViewAsType(source, R.id.selector_btn_price, "field 'selectorBtnPrice'", SelectorTextButton.class);
        target.selectorBtnVouchers = finder.findRequiredViewAsType(source, R.id.selector_btn_vouchers, "field 'selectorBtnVouchers'", SelectorTextButton.class);
        target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so each binder must be unbound
        // exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mallGoodlistBtntype = null;
        target.redListview = null;
        target.homeBtnToTop = null;
        target.voucherView = null;
        target.selectorBtnSales = null;
        target.selectorBtnPrice = null;
        target.selectorBtnVouchers = null;
        target.title_bar = null;
        this.jumpToTopView.setOnClickListener(null);
        this.jumpToTopView = null;
        this.target = null;
    }
}
