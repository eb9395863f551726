/*
 * Binds the cart fragment's views by id and wires its click handlers, using ButterKnife's Finder
 * and Unbinder. The constructor looks up each required view through the Finder and assigns it to a
 * field on the target; for five of them it also keeps the view privately and attaches a listener
 * that calls back into the fragment. unbind nulls every bound field, detaches those five listeners
 * and drops the target, so a second call throws.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.widget.XGridView;
import com.cytadex.components.widget.PriceView;
import com.cytadex.components.widget.UDuiScrollView;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;

public class ShopsCarFragmentBinder<T extends ShopsCarFragment> implements Unbinder {
    /**
     * Fragment whose fields are filled; null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;
    /**
     * The five views below are kept only so unbind can remove the listeners set on them.
     */
    private View allCheckView;
    private View editView;
    private View productView;
    private View gotoTopView;
    private View gridView;

    /**
     * Each findRequired call fails with an error naming the field or method in its quoted text
     * when the id is absent from source, so the layout must contain every id used here.
     */
    public ShopsCarFragmentBinder(T target, Finder finder, Object source) {
        this.target = target;

        target.exListView = finder.findRequiredViewAsType(source, R.id.exListView, "field 'exListView'", ExpandableListView.class);
        target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.tv_total_price = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", PriceView.class);
        target.layout_cart_empty = finder.findRequiredViewAsType(source, R.id.layout_cart_empty, "field 'layout_cart_empty'", LinearLayout.class);
        // findRequiredView followed by castView is used where the same view also needs a listener,
        // so the untyped view is kept for that.
        View view = finder.findRequiredView(source, R.id.all_chekbox, "field 'allChekbox' and method 'allCheckClick'");
        target.allChekbox = finder.castView(view, R.id.all_chekbox, "field 'allChekbox'", CheckBox.class);
        allCheckView = view;
        view.setOnClickListener(new AllCheckClickAction2(this, target));
        target.linear_bottom = finder.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linear_bottom'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.txt_edit, "field 'txt_edit' and method 'editClick'");
        target.txt_edit = finder.castView(view, R.id.txt_edit, "field 'txt_edit'", TextView.class);
        editView = view;
        view.setOnClickListener(new EditClickAction2(this, target));
        target.tv_go_to_pay = finder.findRequiredViewAsType(source, R.id.tv_go_to_pay, "field 'tv_go_to_pay'", TextView.class);
        target.linear_totalPrice = finder.findRequiredViewAsType(source, R.id.linear_totalPrice, "field 'linear_totalPrice'", LinearLayout.class);
        target.noContain = finder.findRequiredViewAsType(source, R.id.noContain, "field 'noContain'", TextView.class);
        target.linear_bottom_txt = finder.findRequiredViewAsType(source, R.id.linear_bottom_txt, "field 'linear_bottom_txt'", LinearLayout.class);
        target.relative_edit_account = finder.findRequiredViewAsType(source, R.id.relative_edit_account, "field 'relative_edit_account'", RelativeLayout.class);
        target.txt_delete = finder.findRequiredViewAsType(source, R.id.txt_delete, "field 'txt_delete'", TextView.class);
        target.ll_cart = finder.findRequiredViewAsType(source, R.id.ll_cart, "field 'll_cart'", LinearLayout.class);
        target.out_linear = finder.findRequiredViewAsType(source, R.id.out_linear, "field 'out_linear'", LinearLayout.class);
        // This button has no field of its own; it is looked up only to attach ProductClickAction2,
        // and chioce_product is a separate view bound between the lookup and the listener.
        view = finder.findRequiredView(source, R.id.btnCatergoryEntry, "method 'clickProduct'");
        target.chioce_product = finder.findRequiredViewAsType(source, R.id.chioce_product, "field 'chioce_product'", TextView.class);
        productView = view;
        view.setOnClickListener(new ProductClickAction2(this, target));
        target.delete_text = finder.findRequiredViewAsType(source, R.id.delete_text, "field 'delete_text'", TextView.class);
        view = finder.findRequiredView(source, R.id.goTop, "field 'gotoTop' and method 'gotoTop'");
        target.gotoTop = finder.castView(view, R.id.goTop, "field 'gotoTop'", ImageView.class);
        gotoTopView = view;
        view.setOnClickListener(new GotoTopClickAction2(this, target));
        target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_content, "field 'scrollView'", UDuiScrollView.class);
        target.title_car = finder.findRequiredViewAsType(source, R.id.title_car, "field 'title_car'", RelativeLayout.class);
        view = finder.findRequiredView(source, R.id.goodHotlist_gridview, "field 'goodHotlistGridview' and method 'onGridviewItemClick'");
        target.goodHotlistGridview = finder.castView(view, R.id.goodHotlist_gridview, "field 'goodHotlistGridview'", XGridView.class);
        gridView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new GridItemClickListener2(this, target));
        target.hotgoodLL = finder.findRequiredViewAsType(source, R.id.hotgoodLL, "field 'hotgoodLL'", LinearLayout.class);
        target.appRefreshLayout = finder.findRequiredViewAsType(source, R.id.apprefreshlayout, "field 'appRefreshLayout'", AppRefreshLayout.class);
        target.rlDelelteFailure = finder.findRequiredViewAsType(source, R.id.rl_delete_failure, "field 'rlDelelteFailure'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Local copy so the null check and the clearing act on one reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing each field stops the fragment from holding views after unbind; fragment code
        // that reads these fields afterwards gets null.
        target.exListView = null;
        target.listView = null;
        target.tv_total_price = null;
        target.layout_cart_empty = null;
        target.allChekbox = null;
        target.linear_bottom = null;
        target.txt_edit = null;
        target.tv_go_to_pay = null;
        target.linear_totalPrice = null;
        target.noContain = null;
        target.linear_bottom_txt = null;
        target.relative_edit_account = null;
        target.txt_delete = null;
        target.ll_cart = null;
        target.out_linear = null;
        target.chioce_product = null;
        target.delete_text = null;
        target.gotoTop = null;
        target.scrollView = null;
        target.title_car = null;
        target.goodHotlistGridview = null;
        target.hotgoodLL = null;
        target.appRefreshLayout = null;
        target.rlDelelteFailure = null;

        // Listeners hold the fragment, so they are removed from the views before those view
        // references are dropped.
        allCheckView.setOnClickListener(null);
        allCheckView = null;
        editView.setOnClickListener(null);
        editView = null;
        productView.setOnClickListener(null);
        productView = null;
        gotoTopView.setOnClickListener(null);
        gotoTopView = null;
        ((AdapterView<?>) gridView).setOnItemClickListener(null);
        gridView = null;

        // Setting target to null last makes any later unbind call throw the IllegalStateException
        // above.
        this.target = null;
    }
}
