/*
 * Shows a special page made of a title, a banner carousel, a list of root products and tabbed
 * category pages. onCreate binds the views, sets up the title bar and subscription list, then
 * requests the page detail, whose subscriber calls bindSpecialDetail to fill the banner, list,
 * pager and tabs. Adding to the cart takes two steps: onAddCart loads the product, and when the
 * norms dialog reports a chosen sku through onSkuSelected, the user is sent to login or addToCart
 * sends the request. The selected tab is tracked through currentPosition from the pager listener
 * and can be changed through event-bus IndexHolder events. Each request's subscription is
 * collected so onDestroy can cancel those still running.
 */
package com.cytadex.android.activitys.special;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.activitys.special.weight.SpecialClassPopup;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.event.IndexHolder;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.goods.MallGoodsNormsDialog;
import com.cytadex.android.widget.popup.CommonPupupWindow;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.pulltorefresh.lqr.LQRRecyclerView;
import com.cytadex.domain.banner.SpecialDetailBean;
import com.cytadex.domain.car.ShopCarList;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.goods.Skusdata;
import com.cytadex.util.AppPrefs;
import com.cytadex.utils.DensityUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpecialPageActivity extends UDuiActivity implements ModuleAdapter.OnAddCartListener, MallGoodsNormsDialog.SelectionListener, CommonPupupWindow.OnContentAttachListener {


    /**
     * These view fields are filled by ButterKnife.bind in onCreate and are null before it.
     */
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.special_tabs)
    TabLayout specialTabs;
    @BindView(R.id.spectial_list)
    LQRRecyclerView spectialList;
    @BindView(R.id.spectial_viewpager)
    ViewPager spectailViewPage;
    @BindView(R.id.convenientbanner)
    ConvenientBanner convenientbanner;
    @BindView(R.id.arrow_view)
    ImageView arrowView;
    @BindView(R.id.tab_class_barRl)
    RelativeLayout tabClassRl;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;

    /**
     * Created in initTitleBar, which onCreate runs before loadSpecialDetail, so the first request
     * is already tracked; onDestroy walks this list.
     */
    private ArrayList<Subscription> subscriptions;
    private SpecialClassPopup categoryPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_page);
        ButterKnife.bind(this);

        // initTitleBar must run first, because it creates the subscription list that
        // loadSpecialDetail adds its request to.
        initTitleBar();
        loadSpecialDetail();

        initPageListener();
    }

    private void initPageListener() {
        spectailViewPage.addOnPageChangeListener(new SpecialPageChangeListener(this));
    }


    /**
     * Index of the pager page currently selected; SpecialPageChangeListener writes it, and the
     * arrow tap uses it to preselect the popup item.
     */
    int currentPosition;

    private void initTitleBar() {
        titleBar.setOnBackClickListener(new BackClickListener(this));
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A top margin equal to the status bar height pushes the title bar below the status bar.
        linearParams.setMargins(0, DensityUtil.getStatusBarHeight(this), 0, 0);
        titleBar.setLayoutParams(linearParams);
        subscriptions = new ArrayList<>();
    }

    private void loadSpecialDetail() {
        Intent intent = this.getIntent();

        // Both extras are read as strings and passed unchanged to the detail request;
        // getStringExtra returns null for an extra the launching intent did not set.
        String id = intent.getStringExtra("id");
        String partId = intent.getStringExtra("partId");

        // Registration here pairs with the unregister in onDestroy; onTabChanger receives events
        // only after this point.
        EventBus.getDefault().register(this);

        // The request runs on the io scheduler and delivers its result on the main thread, where
        // the subscriber updates views.
        Subscription subscription = ApiClient.getInstance().getBannerApi().
                getSpecialDetailBasic(id, partId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SpecialDetailSubscriber(this, new LoadingDialog(this)));

        if (subscriptions != null)
            subscriptions.add(subscription);
    }

    /**
     * Called with a successful detail result. A single banner image gets transparent indicators
     * and no auto-turn, while two or more get visible indicators and turn every 2000 ms. Category
     * names become tab titles in list order.
     */
    void bindSpecialDetail(SpecialDetailBean spData) {
        titleBar.setTitleName(spData.getTitle());
        boolean haskBanner = spData.getBannerList() != null;
        if (haskBanner && spData.getBannerList().size() > 0) {
            convenientbanner.setPages(new BannerItemFactory(this), spData.getBannerList());
            if (spData.getBannerList().size() > 1) {
                convenientbanner.setPageIndicator(new int[]{R.drawable.icon_channel_banner_indicator,
                        R.drawable.icon_channel_banner_indicator_selector})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .startTurning(2000L);
            } else {
                convenientbanner.setPageIndicator(new int[]{R.drawable.icon_channel_banner_indicator_transparent, R.drawable.icon_channel_banner_indicator_transparent});
            }
        }

        // Stays empty when the category list is null or empty; the pager adapter is still created
        // with it.
        List<String> cagetoty = new ArrayList<>();
        if (spData.getCategoryList() != null && spData.getCategoryList().size() > 0) {
            for (SpecialDetailBean.CategoryListBean lb : spData.getCategoryList()) {
                cagetoty.add(lb.getName());
            }
        }
        // The product adapter is set only when the root module list has items; otherwise the list
        // keeps whatever adapter it already had.
        if (spData.getRootProducts() != null && spData.getRootProducts().getModule() != null && spData.getRootProducts().getModule().size() > 0) {
            ModuleAdapter mgoodsAdapter = new ModuleAdapter(this, spData.getRootProducts().getModule(), R.layout.mallgood_listview_item, this);
            spectialList.setAdapter(mgoodsAdapter);
        }

        SpecialPagerAdapter pagerAdapter = new SpecialPagerAdapter(this, getSupportFragmentManager(), cagetoty, spData);
        spectailViewPage.setAdapter(pagerAdapter);

        specialTabs.setupWithViewPager(spectailViewPage);
        specialTabs.setTabsFromPagerAdapter(pagerAdapter);
        // Posted to the tab layout's message queue, so the runnable runs after this method returns
        // rather than during it.
        specialTabs.post(new TabScrollRunnable(this));
        specialTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // With five categories the arrow appears and a popup is built; with four or fewer the
        // arrow is hidden and categoryPopup is left as it was, which is null on the first bind.
        if (cagetoty.size() > 4) {
            arrowView.setVisibility(View.VISIBLE);
            categoryPopup = new SpecialClassPopup(this, cagetoty);
        } else {
            arrowView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.arrow_view)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.arrow_view:
                // The tap does nothing while categoryPopup is null; otherwise the popup marks the
                // current pager page and opens anchored to the product list.
                if (categoryPopup != null) {
                    categoryPopup.selectItem(currentPosition);
                    categoryPopup.show(findViewById(R.id.spectial_list));
                }
                break;
        }
    }


    @Override
    public void onContentAttach(View view, int position) {

    }

    @Override
    public void onAddCart(SpecialDetailBean.RootProductsBean.ModuleBean item) {
        // The product id is turned into a string by concatenation; the response goes to
        // ProductCartSubscriber together with the tapped item.
        Subscription subscription = ApiClient.getInstance().getProductService().
                getCrudeProduct(item.getProductId() + "").
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ProductCartSubscriber(this, new LoadingDialog(this), item));
        if (subscriptions != null)
            subscriptions.add(subscription);
    }

    /**
     * onSkuSelected reads this without a null check, so it must be assigned before any sku
     * selection arrives.
     */
    MallGoodsNormsDialog normsDialog;

    /**
     * Builds the cart request; a null sku is sent as productSpecId 0. The user id comes from
     * AppPrefs and fm from the statistics tracker. Without a network connection only a toast is
     * shown and no request is sent.
     */
    final void addToCart(Product product, Skusdata sku, int quantity) {
        ShopCarList iAddCarReq = new ShopCarList();
        iAddCarReq.productId = product.goodsId;

        if (sku != null)
            iAddCarReq.productSpecId = sku.getId();
        else
            iAddCarReq.productSpecId = 0;

        iAddCarReq.productCount = quantity;
        iAddCarReq.userId = AppPrefs.getCurrentUserId();
        iAddCarReq.activityId = product.activityId;
        iAddCarReq.fm = StatisticsTracker.getInstance(this).getFmPath();
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false))
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
        else {
            Subscription subscription = ApiClient.getInstance().getCartService().
                    addToCart(iAddCarReq).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new CartAddSubscriber(this));
            if (subscriptions != null) subscriptions.add(subscription);
        }

    }

    @Override
    public void onSkuSelected(int quantity, Skusdata sku) {
        // A logged-out user gets the dialog closed and the login screen started with request code
        // 256, and the item is not added in this call.
        if (!isLogin()) {
            if (normsDialog.isShowing()) {
                normsDialog.dismiss();
            }
            startActivityForResult(new Intent(this, LoginActivity.class), 256);
            animBottomToTop();
            return;
        }
        addToCart(normsDialog.getProduct(), sku, quantity);
    }

    @Override
    public void onNameSelected(String areaValue, String vendorValue) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels requests still running so their subscribers stop updating this activity's views
        // after it is destroyed.
        for (Subscription subscription :
                subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed())
                subscription.unsubscribe();
        }
    }

    /**
     * Banner page view: createView makes one image view stretched to fill its bounds, and UpdateUI
     * loads the page's image string into it with Glide, using the same drawable as placeholder and
     * error image.
     */
    public class BannerImageHolder implements Holder<String> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            Glide.with(context).load(data)
                    .dontAnimate()
                    .placeholder(R.drawable.icon_bg_wbig)
                    .error(R.drawable.icon_bg_wbig)
                    .into(imageView);
        }
    }


    /**
     * Reaches into TabLayout's private fields by reflection. For each tab view it clears the
     * padding, sets the width to the tab text's width and applies the given dp value as left and
     * right margins. If either field name is absent, the stack trace is printed and the remaining
     * tabs keep their layout.
     */
    public void adjustTabIndicatorPadding(TabLayout tabLayout, int padding) {
        try {
            Field tabStrip = tabLayout.getClass().getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout llTab = (LinearLayout) tabStrip.get(tabLayout);
            int left = DensityUtil.dip2px(this, padding);
            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);

                Class<?> cls = child.getClass();
                Field txtField = cls.getDeclaredField("mTextView");
                txtField.setAccessible(true);
                TextView textView = (TextView) txtField.get(child);
                child.setPadding(0, 0, 0, 0);
                int width = textView.getWidth();
                // A tab not yet laid out reports width 0, so the text is measured with unspecified
                // constraints to get its natural width.
                if (width == 0) {
                    textView.measure(0, 0);
                    width = textView.getMeasuredWidth();
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                params.width = width;
                params.leftMargin = left;
                params.rightMargin = left;

                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives IndexHolder events on the main thread. A valid index selects that tab and closes
     * the category popup; an out-of-range index yields no tab and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabChanger(IndexHolder holder) {
        TabLayout.Tab tabAt = specialTabs.getTabAt(holder.index);
        if (tabAt != null) {
            tabAt.select();
            if (categoryPopup != null) {
                categoryPopup.dismiss();
            }
        }
    }
}
