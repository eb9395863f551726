/*
 * Home header built from home_header_view. It shows navigation menus fetched from NavMenuManager
 * for the current area, and it starts network requests for the purse and for the area's banner
 * list, whose results go to subscribers holding this view. Taps on the voucher text, act grid
 * items, the more-goods link and recycler items go to a HomeHeaderListener, and each is ignored
 * while none is set. Only the one-argument constructor inflates and binds. With the other
 * constructors, initView must be called before any bound field is used.
 */
package com.cytadex.android.views.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiApp;
import com.cytadex.android.adapter.ActSkRecyclerAdapter;
import com.cytadex.android.adapter.act.HomeActAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.db.NavMenuManager;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.adapter.BaseRecyclerAdapter;
import com.cytadex.components.widget.UDuiGridView;
import com.cytadex.domain.banner.Banner;
import com.cytadex.domain.goods.Goods;
import com.cytadex.util.LogUtils;

import java.util.List;

import net.masonliu.gridviewpager.GridViewPager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页头部界面
 */
public class HomeHeaderView extends LinearLayout
	implements BaseRecyclerAdapter.OnItemClickListener{

	static final String TAG = HomeHeaderView.class.getSimpleName();

	@BindView(R.id.home_header_act_grid_view)
	UDuiGridView mGridView;

	@BindView(R.id.home_header_list_title)
	TextView listTitleView;

	@BindView(R.id.home_header_vouchers)
	TextView vouchersView;
	@BindView(R.id.header_ll)
	LinearLayout header_ll;
	@BindView(R.id.more_goods)
	TextView more_goods;

	@BindView(R.id.home_sk_layout)
	LinearLayout actSkLayout;

	@BindView(R.id.home_type_view)
	GridViewPager mTypeView;
	@BindView(R.id.hot_shop_list)
	RelativeLayout hot_shop_list;

	HomeActAdapter actAdapter;
	private ActSkRecyclerAdapter actSkAdapter;
	/**
	 * Starts at 0; onRelevanceClick2 receives its value at tap time.
	 */
	int relevanceId = 0;
	HomeHeaderListener listener;

	public HomeHeaderView(Context context) {
		super(context);
		initView();
	}

	/**
	 * Leaves the view empty; initView is public, so a caller can inflate and bind afterwards.
	 */
	public HomeHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@TargetApi(11)
	public HomeHeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@TargetApi(21)
	public HomeHeaderView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	public RelativeLayout getHotShopList(){
		return hot_shop_list!=null?hot_shop_list:null;
	}
	public void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.home_header_view, this, true);
		ButterKnife.bind(this);
	}

	public void unbind() {
		// Binds again to get an Unbinder and releases the fields. It then unbinds the act
		// adapter's view holder, but only when both exist.
		ButterKnife.bind(this).unbind();
		if (actAdapter != null) {
			HomeActAdapter.ViewHolder holder = actAdapter.getViewHolder();
			if (holder != null) {
				holder.unbind();
			}
		}
	}


	/**
	 * Starts the purse and banner requests asynchronously; loadNavMenus runs its lookup on the
	 * calling thread.
	 */
	public void refreshAll() {
		loadBanners();
		loadNavMenus();
		loadChannels();
	}

	public void loadNavMenus() {
		// Queries with 0L, 1 and the current area id. If the lookup throws, the exception is
		// printed and swallowed, and the pager keeps its previous visibility.
		Long areaId = CurrentLocation.getInstance().getAreaId();
		try {
			List<NavMenu>  list = NavMenuManager.getInstance().getHomeHeadMenus(0L, 1,areaId);
			// A non-empty list shows the pager with a new HomeNavMenuPagerAdapter, given this
			// view, the list, 2 and 4. A null or empty list sets GONE, so the pager takes no
			// space.
			if (list != null && list.size() > 0) {
				// mTypeView is null when the view was never bound, so both branches check it.
				if(mTypeView != null){
					mTypeView.setVisibility(VISIBLE);
					mTypeView.setGridViewPagerDataAdapter(new HomeNavMenuPagerAdapter(this, list, 2, 4));
				}
			}else{
				if(mTypeView != null){
					mTypeView.setVisibility(GONE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Requests the purse and passes the result to a HomeVouchersSubscriber; both the connectivity
	 * check and the toast use getContext().
	 */
	public void loadBanners() {
		if (!AppUtils.isNetworkAvailable(getContext(), false)) {
			ToastUtils.showReplacing(getContext(), "无网络连接");
			return;
		} else {
			ApiClient.getInstance().getPurseApi()
					.getPurse()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new HomeVouchersSubscriber(this));
		}
	}

	public void setListTitle(String title) {
		listTitleView.setText(title);
	}

	/**
	 * Requests the sk activity and passes it to a HomeSkActSubscriber holding this view.
	 */
	private void loadHomeGoods() {
		if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
			ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
			return;
		} else {
			ApiClient.getInstance().getActivityApi()
					.getSkAct()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new HomeSkActSubscriber(this));

		}
	}

	@Override
	public void onItemClick(BaseRecyclerAdapter.ViewHolder viewHolder, int position) {
		// With a listener set, actSkAdapter must be assigned and its item at position must be a Goods.
		if (listener != null) {
			Goods goods = (Goods) actSkAdapter.getItem(position);
			listener.onGoodsClick(goods);
		}
	}
	/**
	 * ButterKnife wires this to taps on the voucher text; it forwards the current relevanceId.
	 */
	@OnClick(R.id.home_header_vouchers)
	void onRelevanceClick() {
		if (listener != null) {
			listener.onRelevanceClick2(relevanceId);
		}
	}

	/**
	 * Reads the current area id and logs it at debug level. It then requests the banner list for
	 * that area with "1" and "TCSY " (trailing space included) and hands the result to a
	 * HomeBannerSubscriber.
	 */
	private void loadChannels() {
		if (!AppUtils.isNetworkAvailable(UDuiApp.getInstance(), false)) {
			ToastUtils.showReplacing(UDuiApp.getInstance(), "无网络连接");
			return;
		} else {
			Long areaId = CurrentLocation.getInstance().getAreaId();
			LogUtils.debug("debug222222","当前地区是"+areaId);
			ApiClient.getInstance().getBannerApi()
					.getBannerList(areaId,"1","TCSY ")
					 .subscribeOn(Schedulers.io())
					 .observeOn(AndroidSchedulers.mainThread())
					 .subscribe(new HomeBannerSubscriber(this));

		}
	}
	/**
	 * actAdapter must be set before grid taps arrive; the item at the tapped position goes to
	 * onBannerClick.
	 */
	@OnItemClick(R.id.home_header_act_grid_view)
	void onHomeActItemClick(int position) {
		if (listener != null) {
			listener.onBannerClick(actAdapter.getItem(position));
		}
	}
	@OnClick(R.id.more_goods)
	public void moreGoodsClick(){
		if (listener !=null){
			listener.onMoreGoodsClick();
		}
	}

	public HomeHeaderListener getListener() {
		return listener;
	}

	/**
	 * Replaces any earlier listener; null makes every forwarded tap a no-op.
	 */
	public void setHomeHeaderListener(HomeHeaderListener listener) {
		this.listener = listener;
	}

	/**
	 * 首页头部相关监听操作
	 */
	public interface HomeHeaderListener {

		void onNavMenuClick(NavMenu item);

		void onBannerClick(Banner banner);

		void onGoodsClick(Goods goods);

		void onRelevanceClick2(int relevanceId);

		void  onMoreGoodsClick();
	}
}
