/*
 * Binds GoodsActivity's view fields and click handlers to the views found in a source, and clears
 * them again on unbind. The constructor looks up each id through ButterKnife's Finder and stores
 * the result in the activity's field. It also attaches a listener to the three clickable layouts,
 * and each listener forwards to the activity's onClick. It keeps those three views in its own
 * fields so unbind can remove their listeners. unbind may run only once; after it the target and
 * all bound fields are null.
 */
package com.cytadex.android.MallDetaileTest;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.MallDetaileTest.widget.PageTwoScrollView;
import com.cytadex.android.MallDetaileTest.widget.SlidingDetailsLayout;
import com.cytadex.android.R;

public class GoodsActivityUnbinder<T extends GoodsActivity> implements Unbinder {
    protected T target;
    private View llyGoodView;
    private View llyDetailView;
    private View llyCommentView;

    /**
     * Required lookups fail instead of returning null when an id is missing, and the description
     * string names the field or method in that error.
     */
    public GoodsActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.tvGoods = finder.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
        target.line1 = finder.findRequiredView(source, R.id.line1, "field 'line1'");
        // The lly_good view is looked up once and used for both the field and the listener, so
        // both refer to the same view.
        View view = finder.findRequiredView(source, R.id.lly_good, "field 'llyGood' and method 'onClick'");
        target.llyGood = finder.castView(view, R.id.lly_good, "field 'llyGood'", LinearLayout.class);
        this.llyGoodView = view;
        view.setOnClickListener(new LlyGoodClickListener(this, target));
        target.tvDetail = finder.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView
                .class);
        target.line2 = finder.findRequiredView(source, R.id.line2, "field 'line2'");
        view = finder.findRequiredView(source, R.id.lly_detail, "field 'llyDetail' and method 'onClick'");
        target.llyDetail = finder.castView(view, R.id.lly_detail, "field 'llyDetail'", LinearLayout.class);
        this.llyDetailView = view;
        view.setOnClickListener(new LlyDetailClickListener(this, target));
        target.tvComment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView
                .class);
        target.line3 = finder.findRequiredView(source, R.id.line3, "field 'line3'");
        target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager_goodweb, "field 'viewpager'",
                ViewPager.class);
        target.pageOneScrollView = finder.findRequiredViewAsType(source, R.id.pagetwo, "field " +
                "'pageOneScrollView'", PageTwoScrollView.class);
        target.slidingDetailsLayout = finder.findRequiredViewAsType(source, R.id
                .slidingDetailsLayout, "field 'slidingDetailsLayout'", SlidingDetailsLayout.class);
        target.tishi = finder.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
        // lly_comment has no activity field. Only the listener is attached, and the view is kept
        // so unbind can detach it.
        view = finder.findRequiredView(source, R.id.lly_comment, "method 'onClick'");
        this.llyCommentView = view;
        view.setOnClickListener(new LlyCommentClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so each binder is unbound exactly
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.tvGoods = null;
            target.line1 = null;
            target.llyGood = null;
            target.tvDetail = null;
            target.line2 = null;
            target.llyDetail = null;
            target.tvComment = null;
            target.line3 = null;
            target.viewpager = null;
            target.pageOneScrollView = null;
            target.slidingDetailsLayout = null;
            target.tishi = null;
            // Listeners are set to null before the views are released, so the views no longer hold
            // listeners that reference the activity.
            this.llyGoodView.setOnClickListener(null);
            this.llyGoodView = null;
            this.llyDetailView.setOnClickListener(null);
            this.llyDetailView = null;
            this.llyCommentView.setOnClickListener(null);
            this.llyCommentView = null;
            this.target = null;
        }
    }
}
