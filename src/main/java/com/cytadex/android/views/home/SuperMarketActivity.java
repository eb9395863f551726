/*
 * Screen showing a supermarket header above a paged goods list that can be switched to a grid.
 * onCreate reads levelSelect, categoryId and name from the starting Intent, binds the views, wires
 * the header, the bottom selector buttons and both adapters, then requests the first page. Each
 * page is fetched through ApiManager on an io thread and handed on the main thread to
 * GoodListSubscriber. Choosing a category clears both adapters and starts paging again, while
 * header menu entries and item clicks open other activities through Intents.
 */
package com.cytadex.android.views.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.android.app.AppSession;
import com.cytadex.android.adapter.mall.MallGoodGridviewAdapter;
import com.cytadex.android.adapter.mall.MallGoodListviewAdapter;
import com.cytadex.android.db.pojo.ProductCategoryTree;
import com.cytadex.android.db.pojo.ShopCityNavMenu;
import com.cytadex.android.views.mall.MallGoodDetailActivity;
import com.cytadex.android.views.mall.MallGoodListActivity;
import com.cytadex.android.widget.LoadingSubscriber;
import com.cytadex.android.widget.PagingView;
import com.cytadex.android.widget.selecter.SelectorListener;
import com.cytadex.android.widget.selecter.SelectorMenuClickListener;
import com.cytadex.android.widget.selecter.SelectorTextButton;
import com.cytadex.android.widget.selecter.TypeMallSelectButton;
import com.cytadex.api.ApiManager;
import com.cytadex.components.paging.PagingListView;
import com.cytadex.components.paging.PagingListener;
import com.cytadex.domain.goods.Goods;
import com.cytadex.domain.mall.Channel;
import com.cytadex.domain.mall.MallProduct;

import rx.android.schedulers.AndroidSchedulers;

public class SuperMarketActivity extends UDuiActivity implements SupermarketHeaderListener, SelectorMenuClickListener, PagingListener {


    @BindView
    HomeSupermaketHeaderView homeSupermarketHeaderView;

    /*************底部选项****************************/
    @BindView(R.id.mall_goodlist_btndeduction)
    SelectorTextButton mallGoodlistBtndeduction;

    @BindView(R.id.mall_goodlist_btnsale)
    SelectorTextButton mallGoodlistBtnsale;

    @BindView(R.id.mall_goodlist_btnprice)
    SelectorTextButton mallGoodlistBtnprice;

    @BindView(R.id.mall_goodlist_btnchangeview)
    ImageView mallGoodlistBtnchangeview;


    @BindView(R.id.mall_goodlist_btntype)
    TypeMallSelectButton mallGoodlistBtntype;
    /*************************************************/

    /**************************************************/
    @BindView(R.id.mall_goodlist_listview)
    PagingListView mallGoodlistListview;//列表视图

    @BindView
    GridView mallGoodlistGridview;//网格视图
    /**************************************************/
    protected int pageNo;

    /**
     * Sent unchanged with every product request; this class never assigns them, so requests carry
     * null and false.
     */
    String keyword;
    boolean hasFilter;

    /**
     * True while the list is visible; Onchangeview flips it together with the visibility of both
     * views and the toggle icon.
     */
    private boolean isListMode = true;

    MallGoodListviewAdapter listAdapter;
    MallGoodGridviewAdapter gridAdapter;

    /**
     * Category sent with each product request: it starts as the Intent's categoryId, 0 when
     * absent, and is replaced by onCategoryTreeSelected.
     */
    public Long categoryId;

    private Intent intent;
    private boolean levelSelect;
    private String name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_good_list);
        ButterKnife.bind(this);
        //初始化传递过来的数据
        intent = getIntent();
        // Missing extras fall back to false for levelSelect, 0 for categoryId and null for name.
        levelSelect = intent.getBooleanExtra("levelSelect", false);
        categoryId = intent.getLongExtra("categoryId", 0l);
        name = intent.getStringExtra("name");

        // initWidgets must run first, because loadNextPage reads its page number and size from the
        // listAdapter created there.
        initWidgets();
        loadNextPage();

    }

    private void initWidgets() {
        homeSupermarketHeaderView.refresh(AppSession.getInstance().getAreaId().longValue());
        mallGoodlistBtntype.setOnMallTypeSelectListener(this);
        /**********底部按钮点击事件****************/
        mallGoodlistBtndeduction.setOnSelectorListener(deductionListener);
        mallGoodlistBtnsale.setOnSelectorListener(saleListener);
        mallGoodlistBtnprice.setOnSelectorListener(priceListener);

        // Registers this activity so the header's relevance and goods clicks reach
        // onRelevanceClick and onGoodsSelected here.
        homeSupermarketHeaderView.setSupermarketHomeHeaderListener(this);
        /*********listview实现*********/
        listAdapter = new MallGoodListviewAdapter(mContext);
        //设置提示“加载更多的进度条”和“全部加载完毕”
        mallGoodlistListview.setPagingView(new PagingView(mContext));
        //设置适配器
        mallGoodlistListview.setAdapter(listAdapter);
        //设置上拉加载数据监听器
        mallGoodlistListview.setOnPagingListener(this);
        /************************************/
        /***********gridview的实现********************/
        gridAdapter = new MallGoodGridviewAdapter(mContext);
        // The grid gets no paging listener; loadNextPage takes its page number and size from
        // listAdapter alone.
        mallGoodlistGridview.setAdapter(gridAdapter);

        /********************************************/
    }

    /*****底部按钮点击响应******/
    private final SelectorListener deductionListener = new DeductionSelectorListener(this);

    /**
     * Like the deduction listener, these are built by field initializers before onCreate runs, so
     * initWidgets can attach them.
     */
    private final SelectorListener saleListener = new SaleSelectorListener(this);

    private final SelectorListener priceListener = new PriceSelectorListener(this);

    //点击---列表视图切换按钮
    @OnClick
    void Onchangeview() {
        // In list mode the grid is shown, the list hidden and the changeview icon set; the other
        // branch restores the list, and isListMode records which one is showing.
        if (isListMode) {
            mallGoodlistGridview.setVisibility(View.VISIBLE);
            mallGoodlistListview.setVisibility(View.GONE);
            mallGoodlistBtnchangeview.setImageResource(R.mipmap.icon_search_changeview);
            isListMode = false;
        } else {
            mallGoodlistGridview.setVisibility(View.GONE);
            mallGoodlistListview.setVisibility(View.VISIBLE);
            mallGoodlistBtnchangeview.setImageResource(R.mipmap.icon_changeviewnormal);
            isListMode = true;
        }
    }


    @Override
    public void onRelevanceClick() {

    }

    @Override
    public void onCategoryTreeSelected(final ProductCategoryTree category) {
        // Both adapters lose their items and paging state before the request, so the new
        // category's results are not appended to the old ones and loadNextPage starts from the
        // reset page; category.getId() must not be null.
        categoryId = category.getId().longValue();
        listAdapter.removeItems();
        listAdapter.resetPaging();
        gridAdapter.removeItems();
        gridAdapter.resetPaging();
        loadNextPage();
    }

    @Override
    public void onNavMenuSelected(final ShopCityNavMenu menu) {
        // Each comparison unboxes the type. Examples: type 2 opens TypeDetailActivity with the
        // menu id under TYPE_ID_EXTRA, type 4 opens linkedUrl in SubWebActivity, and type 3 falls
        // through to MallGoodListActivity with the id as supermarketId.
        if (menu.getLinkedType() == 1 || menu.getLinkedType() == 2) {
            Intent i = new Intent(getContext(), TypeDetailActivity.class);
            i.putExtra("TYPE_ID_EXTRA", menu.getId());
            startActivity(i);
        } else if (menu.getLinkedType() == 4) {
            startActivity(SubWebActivity.getStartIntent(getContext(), menu.getLinkedUrl()));
        } else {
            Intent intent = new Intent(getContext(), MallGoodListActivity.class);
            intent.putExtra("supermarketId", menu.getId());
            startActivity(intent);
        }
    }


    /**
     * The position is used directly as the adapter index; the item is cast to MallProduct and only
     * its id goes to the detail screen.
     */
    @OnItemClick
    void onGoodListitemClick(final int position) {
        Intent i = new Intent(mContext, MallGoodDetailActivity.class);
        i.putExtra("GOODS_ID_EXTRA", ((MallProduct) listAdapter.getItem(position)).id);
        startActivity(i);

    }

    /**
     * Same as the list click, but reads from the grid adapter.
     */
    @OnItemClick
    void onGoodgriditemClick(final int position) {
        Intent i = new Intent(mContext, MallGoodDetailActivity.class);
        i.putExtra("GOODS_ID_EXTRA", ((MallProduct) gridAdapter.getItem(position)).id);
        startActivity(i);

    }

    @Override
    public void onGoodsSelected(Goods goods) {

    }

    @Override
    public void onChannelSelected(Channel channel) {

    }

    /**
     * Runs once from onCreate, again after each category change, and whenever the PagingListView
     * asks for more rows. Results arrive on the main thread in GoodListSubscriber, which also gets
     * a LoadingSubscriber built on this context.
     */
    @Override
    public void loadNextPage() {
        //加载子列表数据
        ApiManager.getInstance().getMallService().getProducts(categoryId, null, keyword, hasFilter, listAdapter.getNextPage(), listAdapter.getPageSize())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodListSubscriber(this, new LoadingSubscriber(getContext())));
    }
}
