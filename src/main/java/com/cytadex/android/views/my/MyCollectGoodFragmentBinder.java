/*
 * Binds the collected-goods fragment's views, click handlers and colours in the Butter Knife
 * style. The constructor finds each required view in source and stores it on the fragment. It
 * attaches debounced click actions to the cart view and the cancel button, and resolves the
 * primary and remark colours through the given resources and theme. unbind clears the fragment's
 * view fields, detaches both listeners and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.cytadex.android.views.my;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.cytadex.android.R;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;

public class MyCollectGoodFragmentBinder<T extends MyCollectGoodFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View cartView;

    /**
     * Kept for the same reason as cartView.
     */
    private View cancelView;

    public MyCollectGoodFragmentBinder(final T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has another type. The
        // quoted text names the field in that failure message.
        target.mPullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.pulltorefreshlayout, "field 'mPullToRefreshLayout'", AppRefreshLayout.class);
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview_collect_goods, "field 'mRecyclerView'", RecyclerView.class);
        // The cart view is looked up once and used both as a typed field and as the click target.
        view = finder.findRequiredView(source, R.id.rl_collectgoods_cartview, "field 'rlCollectGoodsCartView' and method 'toCartView'");
        target.rlCollectGoodsCartView = finder.castView(view, R.id.rl_collectgoods_cartview, "field 'rlCollectGoodsCartView'", RelativeLayout.class);
        cartView = view;
        cartView.setOnClickListener(new CartViewClickAction(this, target));
        target.tvGoodCartNum = finder.findRequiredViewAsType(source, R.id.tv_gooddetail_catnum, "field 'tvGoodCartNum'", TextView.class);
        target.ivBtnToTop = finder.findRequiredViewAsType(source, R.id.iv_btn_to_top, "field 'ivBtnToTop'", ImageView.class);
        view = finder.findRequiredView(source, R.id.tv_my_collect_goodcancelbtn, "field 'tvMyCollectGoodCancellBtn' and method 'onCancelClick'");
        target.tvMyCollectGoodCancellBtn = finder.castView(view, R.id.tv_my_collect_goodcancelbtn, "field 'tvMyCollectGoodCancellBtn'", TextView.class);
        cancelView = view;
        cancelView.setOnClickListener(new CancelClickAction(this, target));
        target.colorPrimary = Utils.getColor(res, theme, R.color.primary);
        target.colorDisnabled = Utils.getColor(res, theme, R.color.font_remark);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mPullToRefreshLayout = null;
        target.mRecyclerView = null;
        target.rlCollectGoodsCartView = null;
        target.tvGoodCartNum = null;
        target.ivBtnToTop = null;
        target.tvMyCollectGoodCancellBtn = null;

        cartView.setOnClickListener(null);
        cartView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        this.target = null;
    }
}
