/*
 * ButterKnife-style view binder for OldShopsCarActivity. The constructor looks up each required
 * view in the source through the Finder and assigns it to the matching activity field. For five of
 * these views it also keeps the view and installs a listener: click actions for select-all, edit,
 * product choice and go-to-top, and an item listener for the hot-goods grid. Each of these
 * listeners calls back into the activity. unbind reverses this by nulling every field, detaching
 * the listeners and dropping the target, and it may be called only once.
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

/**
 * Generic over the activity type so that a subclass can be bound; target is nulled by unbind and
 * serves as the already-unbound marker.
 */
public class OldShopsCarBinder<T extends OldShopsCarActivity> implements Unbinder {
    protected T target;
    /**
     * The five views below are kept only so that unbind can remove the listeners installed on
     * them.
     */
    private View allCheckView;
    private View editView;
    private View chooseProductView;
    private View gotoTopView;
    private View gridView;

    public OldShopsCarBinder(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted text names the field in that error message.
        target.exListView = finder.findRequiredViewAsType(source, R.id.exListView, "field 'exListView'", ExpandableListView.class);
        target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.tv_total_price = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", PriceView.class);
        target.layout_cart_empty = finder.findRequiredViewAsType(source, R.id.layout_cart_empty, "field 'layout_cart_empty'", LinearLayout.class);
        // Views that also take a listener are found once with findRequiredView and then cast into
        // the field, so the same View instance gets both the field and the listener.
        View view = finder.findRequiredView(source, R.id.all_chekbox, "field 'allChekbox' and method 'allCheckClick'");
        target.allChekbox = finder.castView(view, R.id.all_chekbox, "field 'allChekbox'", CheckBox.class);
        this.allCheckView = view;
        // Plain clicks use debounced listeners; the grid uses a plain item listener instead.
        view.setOnClickListener(new AllCheckClickAction(this, target));
        target.linear_bottom = finder.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linear_bottom'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.txt_edit, "field 'txt_edit' and method 'editClick'");
        target.txt_edit = finder.castView(view, R.id.txt_edit, "field 'txt_edit'", TextView.class);
        this.editView = view;
        view.setOnClickListener(new EditClickAction(this, target));
        target.tv_go_to_pay = finder.findRequiredViewAsType(source, R.id.tv_go_to_pay, "field 'tv_go_to_pay'", TextView.class);
        target.linear_totalPrice = finder.findRequiredViewAsType(source, R.id.linear_totalPrice, "field 'linear_totalPrice'", LinearLayout.class);
        target.noContain = finder.findRequiredViewAsType(source, R.id.noContain, "field 'noContain'", TextView.class);
        target.linear_bottom_txt = finder.findRequiredViewAsType(source, R.id.linear_bottom_txt, "field 'linear_bottom_txt'", LinearLayout.class);
        target.relative_edit_account = finder.findRequiredViewAsType(source, R.id.relative_edit_account, "field 'relative_edit_account'", RelativeLayout.class);
        target.txt_delete = finder.findRequiredViewAsType(source, R.id.txt_delete, "field 'txt_delete'", TextView.class);
        target.ll_cart = finder.findRequiredViewAsType(source, R.id.ll_cart, "field 'll_cart'", LinearLayout.class);
        target.out_linear = finder.findRequiredViewAsType(source, R.id.out_linear, "field 'out_linear'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.chioce_product, "field 'chioce_product' and method 'clickProduct'");
        target.chioce_product = finder.castView(view, R.id.chioce_product, "field 'chioce_product'", TextView.class);
        this.chooseProductView = view;
        view.setOnClickListener(new ProductClickAction(this, target));
        target.delete_text = finder.findRequiredViewAsType(source, R.id.delete_text, "field 'delete_text'", TextView.class);
        view = finder.findRequiredView(source, R.id.goTop, "field 'gotoTop' and method 'gotoTop'");
        target.gotoTop = finder.castView(view, R.id.goTop, "field 'gotoTop'", ImageView.class);
        this.gotoTopView = view;
        view.setOnClickListener(new GotoTopClickAction(this, target));
        target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_content, "field 'scrollView'", UDuiScrollView.class);
        target.title_car = finder.findRequiredViewAsType(source, R.id.title_car, "field 'title_car'", RelativeLayout.class);
        target.activityShopsCar = finder.findRequiredViewAsType(source, R.id.activity_shops_car, "field 'activityShopsCar'", RelativeLayout.class);
        // The grid is stored as a plain View and cast to AdapterView to set the item listener,
        // separately from the cast into the XGridView field.
        view = finder.findRequiredView(source, R.id.goodHotlist_gridview, "field 'goodHotlistGridview' and method 'onGridviewItemClick'");
        target.goodHotlistGridview = finder.castView(view, R.id.goodHotlist_gridview, "field 'goodHotlistGridview'", XGridView.class);
        this.gridView = view;
        ((AdapterView) view).setOnItemClickListener(new GridItemClickListener(this, target));
        target.hotgoodLL = finder.findRequiredViewAsType(source, R.id.hotgoodLL, "field 'hotgoodLL'", LinearLayout.class);
        target.appRefreshLayout = finder.findRequiredViewAsType(source, R.id.apprefreshlayout, "field 'appRefreshLayout'", AppRefreshLayout.class);
        target.rlDelelteFailure = finder.findRequiredViewAsType(source, R.id.rl_delete_failure, "field 'rlDelelteFailure'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws IllegalStateException because target is null after the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the fields lets the activity's views be garbage collected after unbind; any
            // later read of these fields in the activity sees null.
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
            target.activityShopsCar = null;
            target.goodHotlistGridview = null;
            target.hotgoodLL = null;
            target.appRefreshLayout = null;
            target.rlDelelteFailure = null;
            // Listeners are detached before the saved views are dropped, because they hold
            // references back to this binder and to the activity.
            this.allCheckView.setOnClickListener(null);
            this.allCheckView = null;
            this.editView.setOnClickListener(null);
            this.editView = null;
            this.chooseProductView.setOnClickListener(null);
            this.chooseProductView = null;
            this.gotoTopView.setOnClickListener(null);
            this.gotoTopView = null;
            ((AdapterView) this.gridView).setOnItemClickListener(null);
            this.gridView = null;
            // target is cleared last so that the null check above works as the already-unbound
            // guard.
            this.target = null;
        }
    }
}
