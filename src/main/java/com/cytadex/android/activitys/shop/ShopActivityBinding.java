/*
 * Looks up the shop screen's list, title bar and collect button by resource id and stores them on
 * the ShopActivity. It also attaches their click handlers, and unbind reverses all of this. List
 * row taps go to onHotGoodsClick with the row position, and collect taps go to collectClick
 * through a debounced listener. Each lookup is required, so the constructor fails when an id is
 * absent from the layout. A second unbind throws, because target is nulled at the end of the
 * first.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class ShopActivityBinding<T extends ShopActivity>
        implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Raw views are kept so unbind can detach their listeners after the target's typed fields are
     * cleared.
     */
    private View listView;
    private View shopCollectView;

    public ShopActivityBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // The description string only appears in the error Finder raises when the id is missing.
        view = finder.findRequiredView(source, R.id.shop_list_view, "field 'mListView' and method 'onHotGoodsClick'");
        target.mListView = finder.castView(view, R.id.shop_list_view, "field 'mListView'", ListView.class);
        listView = view;
        ((AdapterView<?>) view).setOnItemClickListener(
                new ShopListItemClickListener( this, target));
        target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        view = finder.findRequiredView(source, R.id.shop_collect, "field 'shopCollect' and method 'collectClick'");
        target.shopCollect = finder.castView(view, R.id.shop_collect, "field 'shopCollect'", ImageView.class);
        shopCollectView = view;
        view.setOnClickListener(
                new ShopCollectClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Stops a second unbind before it dereferences the already nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mListView = null;
        target.titleBar = null;
        target.shopCollect = null;

        ((AdapterView<?>) listView).setOnItemClickListener(null);
        listView = null;
        shopCollectView.setOnClickListener(null);
        shopCollectView = null;

        this.target = null;
    }
}
