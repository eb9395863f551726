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

/**
 * Binds RelevanceActivity's views by id and releases them again in unbind.
 */
public class RelevanceActivityBinder<T extends RelevanceActivity> implements Unbinder {
    protected T target;
    private View jumpToTopView;

    public RelevanceActivityBinder(final T t, Finder finder, Object obj) {
        this.target = t;
        t.mallGoodlistBtntype = finder.findRequiredViewAsType(obj, R.id.mall_goodlist_btntype, "field 'mallGoodlistBtntype'", TypeMallSelectButton.class);
        t.redListview = finder.findRequiredViewAsType(obj, R.id.list_view, "field 'redListview'", PullToRefreshListView.class);
        // This view is kept in a field so unbind can detach its click listener.
        View findRequiredView = finder.findRequiredView(obj, R.id.home_btn_to_top, "field 'homeBtnToTop' and method 'jumpToTop'");
        t.homeBtnToTop = finder.castView(findRequiredView, R.id.home_btn_to_top, "field 'homeBtnToTop'", ImageView.class);
        this.jumpToTopView = findRequiredView;
        // The listener holds the activity, so unbind must clear it again.
        findRequiredView.setOnClickListener(new RelevanceJumpToTopListener(this, t));
        t.voucherView = finder.findRequiredViewAsType(obj, R.id.relevance_voucher, "field 'voucherView'", TextView.class);
        t.selectorBtnSales = finder.findRequiredViewAsType(obj, R.id.selector_btn_sales, "field 'selectorBtnSales'", SelectorTextButton.class);
        t.selectorBtnPrice = finder.findRequiredViewAsType(obj, R.id.selector_btn_price, "field 'selectorBtnPrice'", SelectorTextButton.class);
        t.selectorBtnVouchers = finder.findRequiredViewAsType(obj, R.id.selector_btn_vouchers, "field 'selectorBtnVouchers'", SelectorTextButton.class);
        t.title_bar = finder.findRequiredViewAsType(obj, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws, so each binder may be unbound once only.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mallGoodlistBtntype = null;
        t.redListview = null;
        t.homeBtnToTop = null;
        t.voucherView = null;
        t.selectorBtnSales = null;
        t.selectorBtnPrice = null;
        t.selectorBtnVouchers = null;
        t.title_bar = null;
        // Detaching the listener drops the view's reference to the activity before the fields are
        // cleared.
        this.jumpToTopView.setOnClickListener(null);
        this.jumpToTopView = null;
        this.target = null;
    }
}
