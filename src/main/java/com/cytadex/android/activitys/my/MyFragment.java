/*
 * Builds the account screen: a header that fades in as the page scrolls, a login or logout panel,
 * four order rows with number labels, an eight-entry shortcut grid and a grid of hot-sale goods
 * that can be added to the cart. Views are bound with ButterKnife in onCreateView; onViewCreated
 * then wires listeners and starts the hot-goods request, and onResume refreshes the login panel
 * and requests order statistics. Each network call runs on the io scheduler, delivers on the main
 * thread to a subscriber object that is handed this fragment, and its Subscription goes into one
 * shared list that onDestroyView unsubscribes. Login, register and settings are started with
 * request code 1, and onActivityResult re-reads the login state when they return.
 */
package com.cytadex.android.activitys.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.cytadex.android.R;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.activitys.CityAwareActivity;
import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.activitys.auth.register.RegisterOneTypeActivity;
import com.cytadex.android.activitys.goods.ShopHotGoodActivity;
import com.cytadex.android.activitys.goods.ShopOrdinaryGoodActivity;
import com.cytadex.android.activitys.my.mypurse.MyCouponActivity;
import com.cytadex.android.activitys.my.myset.BindUserPhoneActivity;
import com.cytadex.android.activitys.my.myset.SettingsActivity;
import com.cytadex.android.activitys.order.OrderBuyListActivity;
import com.cytadex.android.activitys.order.mallorder.view.MineOrdersActivity;
import com.cytadex.android.activitys.shop.ShopListActivity;
import com.cytadex.android.adapter.mall.MallGoodGridviewAdapter;
import com.cytadex.android.adapter.mall.MallGoodListviewAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.common.ServiceDialogHelper;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.android.views.CityLocationActivity;
import com.cytadex.android.views.mall.MallGoodDetailActivity;
import com.cytadex.android.views.my.CollectActivity;
import com.cytadex.android.views.my.MyBalanceAct;
import com.cytadex.android.views.my.MyNoticeAct;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.XGridView;
import com.cytadex.android.widget.goods.MallGoodsNormsDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.widget.MineItemView;
import com.cytadex.components.widget.MyScrollView;
import com.cytadex.domain.car.ShopCarList;
import com.cytadex.domain.goods.Product;
import com.cytadex.domain.goods.Skusdata;
import com.cytadex.domain.search.ShopGood;
import com.cytadex.util.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MyFragment extends CityAwareActivity implements AdapterView.OnItemClickListener, LoginView.LoginViewListener, LogoutView.LogoutViewListener, MallGoodListviewAdapter.OnAddCartListener, MallGoodsNormsDialog.SelectionListener, MyScrollView.ScrollListener {
    @BindView(R.id.my_title)
    RelativeLayout myTitle;
    @BindView(R.id.setting_my)
    TextView settingMy;
    @BindView(R.id.my_name)
    TextView myName;
    @BindView(R.id.new_gift)
    ImageView newGift;
    @BindView(R.id.my_logout_view)
    LogoutView myLogoutView;
    @BindView(R.id.my_login_view)
    LoginView myLoginView;
    @BindView(R.id.daifukuan_rl)
    RelativeLayout daifukuanRl;
    @BindView(R.id.diafahuo_rl)
    RelativeLayout diafahuoRl;
    @BindView(R.id.diashouhuo_rl)
    RelativeLayout diashouhuoRl;
    @BindView(R.id.pingjia_rl)
    RelativeLayout pingjiaRl;
    @BindView(R.id.hotgoodLL)
    LinearLayout hotgoodLL;
    @BindView(R.id.gridview)
    GridView Isgridview;//功能区
    @BindView(R.id.goodHotlist_gridview)
    XGridView goodHotlistGridview;//热门商品
    /**
     * Set in onCreateView and released in onDestroyView, so it only holds a value while the view
     * exists.
     */
    Unbinder unbinder2;
    @BindView(R.id.my_view)
    MyScrollView myScrollView;
    @BindView(R.id.daifukuan_number)
    TextView daifukuanNumber;
    @BindView(R.id.diafahuo_number)
    TextView diafahuoNumber;
    @BindView(R.id.diashouhuo_number)
    TextView diashouhuoNumber;
    @BindView(R.id.pingjia_number)
    TextView pingjiaNumber;
    @BindView(R.id.my_all_order)
    MineItemView allOrdeView;

    /**
     * Every request in this class adds its Subscription here. The list grows by one on each
     * onResume and each user-info, hot-goods or cart call. onDestroyView unsubscribes the entries
     * that are still active, and onDestroy empties the list.
     */
    private ArrayList<Subscription> subscriptions = new ArrayList<>();

    /**
     * Read by onSkuSelected but never assigned in this class, so it must be set before the dialog
     * reports a selection.
     */
    MallGoodsNormsDialog normsDialog;
    /**
     * Created in onViewCreated before the hot-goods request starts; onGridviewItemClick looks up
     * clicked items through it.
     */
    MallGoodGridviewAdapter gridviewAdapter;

    /**
     * Returns the my_fragment layout resource id to the base class.
     */
    @Override
    protected int initTitleBar() {
        return R.layout.my_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myLogoutView.setOnLogoutViewListener(this);
        myLogoutView.setActivity(getActivity());
        myLoginView.setOnLoginViewListener(this);
        myLoginView.setActivity(getActivity());
        // mutate() gives this background its own drawable state, so the alpha changes here and in
        // onScroll do not leak into other views sharing the same drawable. Starting at 0 matches
        // the t < 80 band of onScroll.
        myTitle.getBackground().mutate().setAlpha(0);
        myScrollView.setScrolListener(this);

        // Built before loadHotGoods so the adapter exists by the time its subscriber responds or
        // the grid is clicked.
        gridviewAdapter = new MallGoodGridviewAdapter(getActivity(), this);

        loadHotGoods();

        // name and icon are parallel arrays of eight entries, and their index is the position
        // handled in onItemClick. Adding, removing or reordering an entry means changing both
        // arrays and the switch together, or clicks open the wrong screen.
        String name[] = {"我的买单", "我的奖品", "我的活动", "同城服务", "在线客服", "赚优劵", "公众号", "我要开店"};
        int icon[] = {R.drawable.maidan, R.drawable.jiangp, R.drawable.huodong, R.drawable.samecity,
                R.drawable.kefu, R.drawable.zuanquan, R.drawable.gonzhonghao, R.drawable.kaidian};
        ArrayList<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < name.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("ItemImage", icon[i]);
            map.put("ItemText", name[i]);
            listItem.add(map);
        }
        // Each map's ItemImage value fills R.id.ItemImage and its ItemText value fills
        // R.id.ItemText in every asset_list_item cell.
        SimpleAdapter simpleAdapter = new SimpleAdapter(view.getContext(), listItem,
                R.layout.asset_list_item, new String[]{"ItemImage",
                "ItemText"}, new int[]{R.id.ItemImage,
                R.id.ItemText});
        Isgridview.setAdapter(simpleAdapter);

        Isgridview.setOnItemClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Positions follow the order of the name array in onViewCreated, so position 0 is its
        // first label.
        switch (position) {
            case 0:
                startActivity(new Intent(getContext(), OrderBuyListActivity.class));
                getUDuiActivity().animRightToLeft();
                break;
            case 1:
                startActivity(new Intent(getActivity(), MyRedPackageActivity.class));
                break;
            case 2:
                // This is started through the host activity, so its result goes to the activity's
                // onActivityResult and not to this fragment's.
                getActivity().startActivityForResult(new Intent(getActivity(), MyActivitiesList.class), 333);
                break;
            case 3:
                // If no area is known, or the area id is 0, the user is sent to pick a city, with
                // request code 333 and a "shopCity" extra. Only a non-zero area id tracks H004 and
                // opens the shop list.
                Area mArea = CurrentLocation.getInstance().getArea();
                if (mArea == null) {
                    Intent cityIntent = new Intent(getActivity(), CityLocationActivity.class);
                    cityIntent.putExtra("shopCity", "shopCity");
                    startActivityForResult(cityIntent, 333);
                } else if (0 == mArea.getId()) {
                    Intent cityIntent = new Intent(getActivity(), CityLocationActivity.class);
                    cityIntent.putExtra("shopCity", "shopCity");
                    startActivityForResult(cityIntent, 333);
                } else {
                    StatisticsTracker.getInstance(getActivity()).trackEvent("H004", StatisticsTracker.getInstance(getContext()).getEvnCode(), "", true);
                    startActivity(new Intent(getActivity(), ShopListActivity.class));
                }
                break;
            case 4:
                // The event is tracked before the service dialog opens.
                StatisticsTracker.getInstance(getContext()).trackEvent("R008", StatisticsTracker.getInstance(getContext()).getEvnCode(), null, false);
                ServiceDialogHelper.showServiceDialog(getActivity());
                break;
            case 5:
                StatisticsTracker.getInstance(getContext()).trackEvent("R009", StatisticsTracker.getInstance(getContext()).getEvnCode(), null, false);
                startActivity(SubWebActivity.getStartIntent(getActivity(), "http://h5.example/app/user/discountCouponCenter.html", "优券中心", true));
                break;
            case 6:
                startActivity(new Intent(getActivity(), PublicSignalActivity.class));
                break;
            case 7:
                startActivity(new Intent(getContext(), ShopApplyStatusActivity.class));
                getUDuiActivity().animRightToLeft();
                break;
            default:
                break;
        }
        // Runs after every position, including the default branch.
        getUDuiActivity().animRightToLeft();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLoginState();
        // A fresh order-statistics request is made on every resume, so the number labels can
        // refresh after returning from any child screen.
        Subscription subscription = ApiClient.getInstance().getOrderService().getOrderTypeStatistics().subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyFragmentOrderCountSubscriber(this));
        subscriptions.add(subscription);
    }

    /**
     * 接收 设置页面返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both result codes trigger the same refresh. Only request code 1 is handled here, so
        // results for 333 or 256 cause no update in this method.
        if (requestCode == 1 && resultCode == 1001) {
            updateLoginState();
        } else if (requestCode == 1 && resultCode == 1002) {
            updateLoginState();
        }
    }

    private void updateLoginState() {
        // When logged in, the login panel is shown and user info and the new-gift check are
        // reloaded. When logged out, the logout panel is shown, and the gift icon and name are
        // hidden. This method never makes newGift visible.
        if (getUDuiActivity().isLogin()) {
            myLogoutView.setVisibility(View.GONE);
            myLoginView.setVisibility(View.VISIBLE);
            myName.setVisibility(View.VISIBLE);
            myLoginView.updateUserInfo();
            loadUserInfo();
        } else {
            myLogoutView.setVisibility(View.VISIBLE);
            myLoginView.setVisibility(View.GONE);
            newGift.setVisibility(View.GONE);
            myName.setVisibility(View.GONE);
        }
    }


    @Override
    public void onSettingClicked() {
    }

    @Override
    public void onCollectionClicked() {
        startActivity(new Intent(getActivity(), CollectActivity.class));
    }

    @Override
    public void onVoucherClicked() {
        startActivity(new Intent(getActivity(), MyCouponActivity.class));
    }

    @Override
    public void onMessageClicked() {
        startActivity(new Intent(getActivity(), MyNoticeAct.class));
    }

    @Override
    public void onAccountClicked() {
        startActivity(new Intent(getActivity(), MyBalanceAct.class));
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for this screen among the panel callbacks.
     */
    @Override
    public void onBindPhoneClicked() {
        Intent intent = new Intent(getActivity(), BindUserPhoneActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 我的购单
     */
    @OnClick({R.id.my_all_order})
    public void onSettingClick() {
        // Opens the order list without a PAGE_INDEX extra, unlike the four order rows in
        // onViewClicked.
        startActivity(new Intent(getContext(), MineOrdersActivity.class));
        getUDuiActivity().animRightToLeft();
    }


    @Override
    public void onLoginClicked() {
        // Request code 1 makes onActivityResult refresh the panel when login returns with 1001 or
        // 1002.
        Intent register = new Intent(getActivity(), LoginActivity.class);
        startActivityForResult(register, 1);
        getUDuiActivity().animRightToLeft();
    }

    @Override
    public void onRegisterClicked() {
        Intent register = new Intent(getActivity(), RegisterOneTypeActivity.class);
        startActivityForResult(register, 1);
        getUDuiActivity().animRightToLeft();
    }


    @Override
    public void onDestroyView() {
        // ButterKnife is unbound first, then every still-active request is unsubscribed, so no
        // pending response is delivered after the views are released.
        super.onDestroyView();
        if (myLogoutView != null) {
            myLogoutView.unbindViews();
        }
        unbinder2.unbind();
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view. Binding here runs before onViewCreated, which relies
        // on the bound fields.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder2 = ButterKnife.bind(this, v);
        return v;
    }

    @OnClick({R.id.setting_my,R.id.new_gift,R.id.daifukuan_rl, R.id.diafahuo_rl, R.id.diashouhuo_rl, R.id.pingjia_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_my:
                // Settings also uses request code 1, so its 1001 and 1002 results refresh the
                // login state.
                startActivityForResult(new Intent(getContext(), SettingsActivity.class), 1);
                break;
            case R.id.new_gift://新人礼
                startActivity(SubWebActivity.getStartIntent(getActivity(),"http://h5.example/app/user/newsGift.html","新人礼",true));
                break;
            case R.id.daifukuan_rl:
                Intent intent1 = new Intent(getActivity(), MineOrdersActivity.class);
                // Each order row's tag must be a String holding an integer. Any other tag throws a
                // ClassCastException or a NumberFormatException here. The parsed value is sent to
                // MineOrdersActivity as PAGE_INDEX.
                intent1.putExtra("PAGE_INDEX", Integer.parseInt((String) view.getTag()));
                startActivity(intent1);
                break;
            case R.id.diafahuo_rl:
                Intent intent2 = new Intent(getActivity(), MineOrdersActivity.class);
                intent2.putExtra("PAGE_INDEX", Integer.parseInt((String) view.getTag()));
                startActivity(intent2);
                break;
            case R.id.diashouhuo_rl:
                Intent intent3 = new Intent(getActivity(), MineOrdersActivity.class);
                intent3.putExtra("PAGE_INDEX", Integer.parseInt((String) view.getTag()));
                startActivity(intent3);
                break;
            case R.id.pingjia_rl:
                Intent intent4 = new Intent(getActivity(), MineOrdersActivity.class);
                intent4.putExtra("PAGE_INDEX", Integer.parseInt((String) view.getTag()));
                startActivity(intent4);
                break;
        }
        // The slide transition runs after any of the six bound clicks.
        getUDuiActivity().animRightToLeft();
    }

    /**
     * t is the scroll offset. Below 80 the header is transparent with white text and the name
     * hidden. From 80 the alpha is (t - 80) / 3 capped at 255, e.g. t = 380 gives 100 and t = 845 gives 255.
     * From 860 it is opaque with font_sub text. In the middle band only the alpha changes, so the
     * text colours and gift icon keep whatever the last outer band set.
     */
    @Override
    public void onScroll(int t) {
        if (t < 80) {
            myTitle.getBackground().mutate().setAlpha(0);
            if (newGift.getVisibility() == View.VISIBLE) {
                newGift.setImageResource(R.drawable.xinreli);
            }
            settingMy.setTextColor(getResources().getColor(R.color.white));
            myName.setTextColor(getResources().getColor(android.R.color.transparent));
        } else if (t >= 80 && t < 860) {
            myTitle.getBackground().mutate().setAlpha(Math.min(255, (t - 80) / 3));
        } else {
            myTitle.getBackground().mutate().setAlpha(255);
            if (newGift.getVisibility() == View.VISIBLE) {
                newGift.setImageResource(R.drawable.xinrenli2);
            }
            settingMy.setTextColor(getResources().getColor(R.color.font_sub));
            myName.setTextColor(getResources().getColor(R.color.font_sub));
        }

    }

    /**
     * Called from updateLoginState only in the logged-in branch. The new-gift response is handled
     * by MyFragmentNewGiftSubscriber.
     */
    public void loadUserInfo() {
        Subscription subscription = ApiClient.getInstance().getUserApi().checkNewGift()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyFragmentNewGiftSubscriber(this));
        subscriptions.add(subscription);
    }

    /**
     * 加载热门商品列表
     */
    private void loadHotGoods() {
        // Runs once per view creation, from onViewCreated, and not on resume.
        Subscription subscription = ApiClient.getInstance().getProductService().getHotSaleProducts()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyFragmentHotGoodsSubscriber(this));
        subscriptions.add(subscription);
    }

    @Override
    public void onAddCart(ShopGood item, ImageView animImage) {
        // prodId is converted to a String for the lookup. The subscriber receives a new
        // LoadingDialog and the clicked item along with the product response.
        Subscription subscription = ApiClient.getInstance().getProductService().getCrudeProduct(item.prodId + "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyFragmentNormsSubscriber(this, new LoadingDialog(getActivity()), item));
        subscriptions.add(subscription);
    }

    void addToCart(Product product) {
        // The cart entry always has a count of 1. The spec id comes from the first sku: its id if
        // that sku is non-null, or 0 if it is null. An empty sku list leaves productSpecId at
        // ShopCarList's default. product.skus must be non-null.
        ShopCarList shopCarList = new ShopCarList();
        shopCarList.productId = product.goodsId;
        if (product.skus.size() > 0) {
            Skusdata sku = product.skus.get(0);
            if (null != sku) {
                shopCarList.productSpecId = sku.getId();
            } else {
                shopCarList.productSpecId = 0;
            }
        }
        shopCarList.productCount = 1;
        shopCarList.userId = AppPrefs.getCurrentUserId();
        shopCarList.activityId = product.activityId;
        shopCarList.fm = StatisticsTracker.getInstance(getContext()).getFmPath();

        // The network check happens after the entry is built. When offline, a toast is shown
        // through the application instance and nothing is sent.
        if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
            ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
            return;
        }
        Subscription subscription = ApiClient.getInstance()
                .getCartService()
                .addToCart(shopCarList)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyFragmentAddToCartSubscriber(this));
        subscriptions.add(subscription);
    }


    @Override
    public void onSkuSelected(int count, Skusdata sku) {
        // A logged-out user gets the dialog closed and the login screen opened with request code
        // 256. onActivityResult does not act on 256, and nothing is added to the cart.
        if (!getUDuiActivity().isLogin()) {
            if (normsDialog.isShowing()) {
                normsDialog.dismiss();
            }
            Intent login = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(login, 256);
            getUDuiActivity().animBottomToTop();
            return;
        }
        // Unlike addToCart, the count comes from the dialog, and a null sku leaves productSpecId
        // at its default instead of setting 0. There is no network check before posting.
        Product product = normsDialog.getProduct();
        ShopCarList shopCarList = new ShopCarList();
        shopCarList.productId = product.getGoodsId();
        shopCarList.productCount = count;
        shopCarList.userId = AppPrefs.getCurrentUserId();
        shopCarList.activityId = product.activityId;
        if (null != sku) {
            shopCarList.productSpecId = sku.getId();
        }

        shopCarList.fm = StatisticsTracker.getInstance(getContext()).getFmPath();

        Subscription subscription = ApiClient.getInstance()
                .getCartService()
                .addToCart(shopCarList)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyFragmentCartLoginSubscriber(this));
        subscriptions.add(subscription);
    }

    @Override
    public void onNameSelected(String message, String productId) {

    }


    /**
     * 热门商品九宫格
     *
     * @param position
     */
    @OnItemClick(R.id.goodHotlist_gridview)
    void onGridviewItemClick(int position) {
        // Guards against a missing adapter or item. productType is a boxed value checked for null
        // before it is compared. Types 1 and 3 pass the id under GOODS_ID_EXTRA and type 2 under
        // goodsId, and type 1 also sends the activity id. Any other type shows a toast. prodId,
        // and for type 1 the activity id, must be non-null for longValue().
        if (null == gridviewAdapter || null == gridviewAdapter.getItem(position)) return;
        if (null != gridviewAdapter.getItem(position).productType) {
            ShopGood shopGood = gridviewAdapter.getItem(position);
            if (shopGood.productType == 1) {
                Intent mallGoodsIntent = new Intent(getActivity(), MallGoodDetailActivity.class);
                mallGoodsIntent.putExtra("GOODS_ID_EXTRA", shopGood.prodId.longValue());
                mallGoodsIntent.putExtra("GOODS_ACTIVITY_ID_EXTRA", gridviewAdapter.getItem(position).getActivityId().longValue());
                startActivity(mallGoodsIntent);
            } else if (shopGood.productType == 2) {
                Intent intent = new Intent(getContext(), ShopOrdinaryGoodActivity.class);
                intent.putExtra("goodsId", shopGood.prodId.longValue());
                Log.e("shopproductId", shopGood.prodId + "");
                startActivity(intent);
            } else if (shopGood.productType == 3) {
                Intent intent = new Intent(getContext(), ShopHotGoodActivity.class);
                intent.putExtra("GOODS_ID_EXTRA", shopGood.prodId.longValue());
                Log.e("hotproductId", shopGood.prodId + "");
                startActivity(intent);
            } else {
                ToastUtils.showShort(getContext(), "找不到该商品");
            }
        } else {
            ToastUtils.showShort(getContext(), "商品productType为空");
        }
    }

    @Override
    public void onDestroy() {
        // The subscriptions were already unsubscribed in onDestroyView; this only drops the
        // references.
        super.onDestroy();
        subscriptions.clear();
    }

}
