/*
 * Binds the views of the goods top layout into the fields of a MallGoodsTopFragment and clears
 * them again later. The constructor looks up each view by id through a ButterKnife Finder and
 * writes it into the target's field. For three clickable rows it also installs a debouncing
 * listener that calls lookallevaluateClick, and it keeps those three views so that unbind can
 * detach the listeners. unbind nulls every field that the constructor set, removes the three
 * listeners and drops the target; a second call throws IllegalStateException.
 */
package com.cytadex.android.views.mall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.iwgang.countdownview.CountdownView;

import com.jude.rollviewpager.RollPagerView;
import com.cytadex.android.R;
import com.cytadex.android.widget.CanotSlidingViewpager;
import com.cytadex.android.widget.CommentItem;
import com.cytadex.components.widget.CustScrollView;
import com.cytadex.components.widget.PriceView;

/**
 * T allows a subclass of MallGoodsTopFragment to be bound by the same code; target becomes null
 * after unbind.
 */
public class MallGoodsTopFragmentBinding<T extends MallGoodsTopFragment> implements Unbinder {

    protected T target;
    /**
     * These three views hold the listeners installed in the constructor and are kept only so that
     * unbind can clear them.
     */
    private View activityLinearView;
    private View standardView;
    private View evaluateView;

    /**
     * source is whatever the given Finder searches, such as a root view. If any lookup throws, the
     * fields assigned so far stay set on the target and no binding is returned.
     */
    public MallGoodsTopFragmentBinding(final T target, Finder finder, Object source) {

        this.target = target;

        // A required lookup fails at bind time with the quoted description when the id is missing
        // or the view has another type, so no field is left null.
        target.mallGoodsPagerView = finder.findRequiredViewAsType(source,
                R.id.mall_goods_pager_view, "field 'mallGoodsPagerView'",
                RollPagerView.class);
        target.mallGoodsName = finder.findRequiredViewAsType(source,
                R.id.mall_goods_name, "field 'mallGoodsName'",
                TextView.class);
        target.mallGoodsPrice = finder.findRequiredViewAsType(source,
                R.id.mall_goods_price, "field 'mallGoodsPrice'",
                PriceView.class);
        target.mallGoodsDvouchers = finder.findRequiredViewAsType(source,
                R.id.mall_goods_dvouchers, "field 'mallGoodsDvouchers'",
                TextView.class);
        target.mallGoodsOldprice = finder.findRequiredViewAsType(source,
                R.id.mall_goods_oldprice, "field 'mallGoodsOldprice'",
                TextView.class);
        target.mallGoodsFreight = finder.findRequiredViewAsType(source,
                R.id.mall_goods_freight, "field 'mallGoodsFreight'",
                TextView.class);
        target.mallGoodsFreightll = finder.findRequiredViewAsType(source,
                R.id.mallgood_freight_ll, "field 'mallGoodsFreightll'",
                LinearLayout.class);
        target.mallGoodsSoldnum = finder.findRequiredViewAsType(source,
                R.id.mall_goods_soldnum, "field 'mallGoodsSoldnum'",
                TextView.class);

        // findRequiredView and castView are used separately here because the same View is needed
        // both for the typed field and for attaching the listener; the description also names the
        // method that the click calls.
        View view = finder.findRequiredView(source,
                R.id.mall_goods_activitylinear, "field 'mallGoodsActivitylinear' and method 'lookallevaluateClick'");
        target.mallGoodsActivitylinear = finder.castView(view,
                R.id.mall_goods_activitylinear, "field 'mallGoodsActivitylinear'",
                RelativeLayout.class);
        activityLinearView = view;
        // The listener receives this binding and the target, but its doClick only calls
        // target.lookallevaluateClick.
        view.setOnClickListener(new ActivityLinearClickListener(this, target));

        // The standard row is wired in the same way and also calls lookallevaluateClick.
        view = finder.findRequiredView(source,
                R.id.mall_goods_standard, "field 'mallGoodsStandard' and method 'lookallevaluateClick'");
        target.mallGoodsStandard = finder.castView(view,
                R.id.mall_goods_standard, "field 'mallGoodsStandard'",
                RelativeLayout.class);
        standardView = view;
        view.setOnClickListener(new StandardClickListener(this, target));

        target.mallGoodsEvaluatenum = finder.findRequiredViewAsType(source,
                R.id.mall_goods_evaluatenum, "field 'mallGoodsEvaluatenum'",
                TextView.class);
        target.commentItem = finder.findRequiredViewAsType(source,
                R.id.goods_comment, "field 'commentItem'",
                CommentItem.class);

        // The evaluation row is the third listener view; GoodsEvaluateCallback later shows or
        // hides it.
        view = finder.findRequiredView(source,
                R.id.linear_evaluatenu, "field 'linearEvaluatenu' and method 'lookallevaluateClick'");
        target.linearEvaluatenu = finder.castView(view,
                R.id.linear_evaluatenu, "field 'linearEvaluatenu'",
                LinearLayout.class);
        evaluateView = view;
        view.setOnClickListener(new LinearEvaluateClickListener(this, target));

        // The remaining lookups are plain fields with no listener, so unbind only has to null
        // them.
        target.uduiFreight = finder.findRequiredViewAsType(source,
                R.id.freight_more, "field 'uduiFreight'",
                TextView.class);
        target.jdDirectSupply = finder.findRequiredViewAsType(source,
                R.id.freight_jd, "field 'jdDirectSupply'",
                TextView.class);
        target.txt_activity = finder.findRequiredViewAsType(source,
                R.id.txt_activity, "field 'txt_activity'",
                TextView.class);
        target.txt_good_freigth = finder.findRequiredViewAsType(source,
                R.id.txt_good_freigth, "field 'txt_good_freigth'",
                TextView.class);
        target.buyRuleDesc = finder.findRequiredViewAsType(source,
                R.id.mall_detail_buyRuleDesc, "field 'buyRuleDesc'",
                TextView.class);
        target.goodSkuName = finder.findRequiredViewAsType(source,
                R.id.good_skuName, "field 'goodSkuName'",
                TextView.class);
        target.linear_quik_activity = finder.findRequiredViewAsType(source,
                R.id.linear_quik_activity, "field 'linear_quik_activity'",
                RelativeLayout.class);
        target.text_activity_hour = finder.findRequiredViewAsType(source,
                R.id.text_activity_hour, "field 'text_activity_hour'",
                TextView.class);
        target.text_activity_minute = finder.findRequiredViewAsType(source,
                R.id.text_activity_minute, "field 'text_activity_minute'",
                TextView.class);
        target.text_activity_second = finder.findRequiredViewAsType(source,
                R.id.text_activity_second, "field 'text_activity_second'",
                TextView.class);
        // GoodsFreightCallback reads and rewrites txt_freight and mallGoodsFreight, so both must
        // exist in the layout.
        target.txt_freight = finder.findRequiredViewAsType(source, R.id.txt_freight,
                "field 'txt_freight'", TextView.class);
        target.indicator_text = finder.findRequiredViewAsType(source, R.id.indicator_text,
                "field 'indicator_text'", TextView.class);
        target.mCvCountdownView = finder.findRequiredViewAsType(source, R.id.cv_countdownViewTest1,
                "field 'mCvCountdownView'", CountdownView.class);
        target.title_recommend = finder.findRequiredViewAsType(source, R.id.title_recommend,
                "field 'title_recommend'", LinearLayout.class);

        target.relative_recommend = finder.findRequiredViewAsType(source,
                R.id.relative_recommend, "field 'relative_recommend'", RelativeLayout.class);

        // RecommendPageChangeListener uses Pushviewpager and ll_dot and expects ll_dot to hold one
        // child with a v_dot view for each page.
        target.Pushviewpager = finder.findRequiredViewAsType(source, R.id.viewpager,
                "field 'Pushviewpager'", CanotSlidingViewpager.class);
        target.ll_dot = finder.findRequiredViewAsType(source, R.id.ll_dot,
                "field 'll_dot'", LinearLayout.class);
        target.custom_scrollview = finder.findRequiredViewAsType(source,
                R.id.custom_scrollview, "field 'custom_scrollview'", CustScrollView.class);
        target.tvActivityTimeCount = finder.findRequiredViewAsType(source, R.id.text_activity_content1, "field 'tvActivityTimeCount'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is copied into a local, so the null check and the clearing below work on the same
        // reference.
        T target = this.target;
        // A second unbind finds target null and throws, so the owner must call unbind only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Each field assigned in the constructor is nulled in the same order, so the fragment
        // keeps no reference to this layout's views after unbind.
        target.mallGoodsPagerView = null;
        target.mallGoodsName = null;
        target.mallGoodsPrice = null;
        target.mallGoodsDvouchers = null;
        target.mallGoodsOldprice = null;
        target.mallGoodsFreight = null;
        target.mallGoodsFreightll = null;
        target.mallGoodsSoldnum = null;
        target.mallGoodsActivitylinear = null;
        target.mallGoodsStandard = null;
        target.mallGoodsEvaluatenum = null;
        target.commentItem = null;
        target.linearEvaluatenu = null;
        target.uduiFreight = null;
        target.jdDirectSupply = null;
        target.txt_activity = null;
        target.txt_good_freigth = null;
        target.buyRuleDesc = null;
        target.goodSkuName = null;
        target.linear_quik_activity = null;
        target.text_activity_hour = null;
        target.text_activity_minute = null;
        target.text_activity_second = null;
        target.txt_freight = null;
        target.indicator_text = null;
        target.mCvCountdownView = null;
        target.title_recommend = null;
        target.relative_recommend = null;
        target.Pushviewpager = null;
        target.ll_dot = null;
        target.custom_scrollview = null;
        target.tvActivityTimeCount = null;

        // Removing each listener breaks the link from the view back to this binding and the
        // target.
        activityLinearView.setOnClickListener(null);
        activityLinearView = null;
        standardView.setOnClickListener(null);
        standardView = null;
        evaluateView.setOnClickListener(null);
        evaluateView = null;

        // target is cleared last, and that is what marks this binding as unbound for the check
        // above.
        this.target = null;
    }
}
