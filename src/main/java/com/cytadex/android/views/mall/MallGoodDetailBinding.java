/*
 * Wires MallGoodDetailActivity's views from its layout. The constructor assigns fifteen view
 * fields on the activity and attaches debounced click listeners to five views, and unbind reverses
 * both. Each listener receives this binding and the activity, and calls back into an activity
 * handler such as buyClick or cellectClick. The subscribers in this package write to these same
 * fields, so after unbind they find them null, which is why LotterySubscriber checks first.
 */
package com.cytadex.android.views.mall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.DragLayout;

/**
 * =============================================
 * 描    述: 商品详情
 * =============================================
 */
public class MallGoodDetailBinding<T extends MallGoodDetailActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
     */
    protected T target;

    /**
     * The five views that carry click listeners are kept here so that unbind can detach each
     * listener.
     */
    private View serviceView;
    private View addShopCarView;
    private View buyView;
    private View collectView;
    private View cartView;

    public MallGoodDetailBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.mallGooddetailFragmenttop = finder.findRequiredViewAsType(source, R.id.mall_gooddetail_fragmenttop, "field 'mallGooddetailFragmenttop'", FrameLayout.class);
        target.mallGooddetailFragmentbottom = finder.findRequiredViewAsType(source, R.id.mall_gooddetail_fragmentbottom, "field 'mallGooddetailFragmentbottom'", FrameLayout.class);
        target.mlDraglayout = finder.findRequiredViewAsType(source, R.id.mall_gooddetail_draglayout, "field 'mlDraglayout'", DragLayout.class);
        // The callservice view is looked up only for its click; the separate mallGooddetailService
        // text view is what gets stored on the activity.
        serviceView = finder.findRequiredView(source, R.id.mall_gooddetail_callservice, "method 'callserviceClick'");
        target.mallGooddetailService = finder.findRequiredViewAsType(source, R.id.mall_gooddetail_service, "field 'mallGooddetailService'", TextView.class);
        serviceView.setOnClickListener(new CallServiceClickListener(this, target));
        // A view that is both a field and a click target is found once with findRequiredView and
        // then cast to the field type, so the same instance gets the listener.
        addShopCarView = finder.findRequiredView(source, R.id.mall_gooddetail_addshopcarbtn, "field 'mallGooddetailAddshopcarbtn' and method 'addShopCarClick'");
        target.mallGooddetailAddshopcarbtn = finder.castView(addShopCarView, R.id.mall_gooddetail_addshopcarbtn, "field 'mallGooddetailAddshopcarbtn'", TextView.class);
        addShopCarView.setOnClickListener(new AddShopCarClickListener(this, target));
        buyView = finder.findRequiredView(source, R.id.mall_gooddetail_buybtn, "field 'mallGooddetailBuybtn' and method 'buyClick'");
        target.mallGooddetailBuybtn = finder.castView(buyView, R.id.mall_gooddetail_buybtn, "field 'mallGooddetailBuybtn'", TextView.class);
        buyView.setOnClickListener(new BuyClickListener(this, target));
        target.mallGooddetailBottomlinear = finder.findRequiredViewAsType(source, R.id.mall_gooddetail_bottomlinear, "field 'mallGooddetailBottomlinear'", LinearLayout.class);
        target.mallGooddetailRealayout = finder.findRequiredViewAsType(source, R.id.mall_gooddetail_realayout, "field 'mallGooddetailRealayout'", RelativeLayout.class);
        target.mallGooddetailAddshopcarLl = finder.findRequiredViewAsType(source, R.id.mall_gooddetail_addshopcar_ll, "field 'mallGooddetailAddshopcarLl'", LinearLayout.class);
        target.mallGooddetailReplenishment = finder.findRequiredViewAsType(source, R.id.mall_gooddetail_replenishment, "field 'mallGooddetailReplenishment'", TextView.class);
        target.mallGooddetailUndercarriage = finder.findRequiredViewAsType(source, R.id.mall_gooddetail_undercarriage, "field 'mallGooddetailUndercarriage'", TextView.class);
        // The collect listener sits on the surrounding layout, while the radio button inside it is
        // bound separately so the subscribers can check and relabel it.
        collectView = finder.findRequiredView(source, R.id.mall_gooddetail_collect_ll, "field 'mallGooddetailCollectLl' and method 'cellectClick'");
        target.mallGooddetailCollectLl = finder.castView(collectView, R.id.mall_gooddetail_collect_ll, "field 'mallGooddetailCollectLl'", LinearLayout.class);
        target.mallGooddetailCollectText = finder.findRequiredViewAsType(source, R.id.mall_gooddetail_collect_text, "field 'mallGooddetailCollectText'", RadioButton.class);
        collectView.setOnClickListener(new CollectClickListener(this, target));
        // The cart-count badge is itself the cart button: CartCountSubscriber2 sets its text and
        // visibility, and CartClickListener handles its taps.
        cartView = finder.findRequiredView(source, R.id.mall_gooddetail_catnum, "field 'cartnum' and method 'onCartClick'");
        target.cartnum = finder.castView(cartView, R.id.mall_gooddetail_catnum, "field 'cartnum'", TextView.class);
        cartView.setOnClickListener(new CartClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws IllegalStateException rather than touching views that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.mallGooddetailFragmenttop = null;
        target.mallGooddetailFragmentbottom = null;
        target.mlDraglayout = null;
        target.mallGooddetailService = null;
        target.mallGooddetailAddshopcarbtn = null;
        target.mallGooddetailBuybtn = null;
        target.mallGooddetailBottomlinear = null;
        target.mallGooddetailRealayout = null;
        target.mallGooddetailAddshopcarLl = null;
        target.mallGooddetailReplenishment = null;
        target.mallGooddetailUndercarriage = null;
        target.cartnum = null;
        target.mallGooddetailCollectLl = null;
        target.mallGooddetailCollectText = null;

        // Detaching each listener removes the view's reference to a listener that holds this
        // binding and the activity.
        serviceView.setOnClickListener(null);
        serviceView = null;
        addShopCarView.setOnClickListener(null);
        addShopCarView = null;
        buyView.setOnClickListener(null);
        buyView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        cartView.setOnClickListener(null);
        cartView = null;

        // Clearing target last is what makes a later unbind fail at the check above.
        this.target = null;
    }
}
