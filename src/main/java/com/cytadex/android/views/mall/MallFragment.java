/*
 * Two-level mall menu screen with top-level menus in the left list and the selected menu's
 * sub-menus in the grid, both read from NavMenuManager. On resume it loads the top-level menus if
 * none are held yet and shows the first one. Otherwise it only refreshes the list. showMenu fills
 * the grid with a menu's children or opens NewMallGoodListActivity when there are none, and the
 * list and grid click listeners receive this screen. EventBus registration in onViewCreated and
 * removal in onDestroyView bracket the search-text updates to the title bar.
 */
package com.cytadex.android.views.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.activitys.CityAwareActivity;
import com.cytadex.android.adapter.mall.MallExpandListAdapter;
import com.cytadex.android.adapter.mall.MallIndexGridviewAdapter;
import com.cytadex.android.adapter.mall.MallListviewAdapter;
import com.cytadex.android.db.NavMenuManager;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.android.db.pojo.ProductCategoryTree;
import com.cytadex.android.event.TextHolder;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.mall.Channel;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 类说明 商城主页Fragment
 */
public class MallFragment extends CityAwareActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.title_category)
    TextView titleCategory;

    @BindView(R.id.mall_listview)
    ListView mallListview;

    @BindView(R.id.mall_explistView)
    ExpandableListView mallExplistView;
    @BindView(R.id.mall_gridview)
    GridView mallGridView;

    protected List<ProductCategoryTree> groups = new ArrayList<>();
    private Map<Integer, List<ProductCategoryTree>> childrenMap = new HashMap<>();
    /**
     * Top-level menus in list order. An empty list means they have not been loaded, which triggers
     * loading on resume.
     */
    protected List<NavMenu> navMenus = new ArrayList<NavMenu>();
    protected List<ProductCategoryTree> categories = new ArrayList<>();
    private List<ProductCategoryTree> productTrees = new ArrayList<>();
    private MallExpandListAdapter expandAdapter;
    MallListviewAdapter listAdapter;
    MallIndexGridviewAdapter gridAdapter;
    private List<ProductCategoryTree> categoryTree;
    /**
     * Top-level menus are requested with group id 0, page 1 and page size -1. showMenu reuses the
     * same page values for children.
     */
    private long parentId = 0;
    private int pageNum = 1;
    private long pageSize = -1;
    public int selectedIndex;
    /**
     * List position that showMenu scrolls to the top of the left list.
     */
    int scrollPosition;

    @Override
    protected int initTitleBar() {
        return R.layout.mall_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This register call is matched by the unregister in onDestroyView, because EventBus
        // rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
        initAdapters();
        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the earlier load found nothing, navMenus is still empty and loading is tried again on
        // every resume.
        if (navMenus.size() == 0) {
            loadNavMenus();
        } else if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    public void initAdapters() {
        listAdapter = new MallListviewAdapter(getContext());
        mallListview.setAdapter(listAdapter);
        gridAdapter = new MallIndexGridviewAdapter(getContext());
        mallGridView.setAdapter(gridAdapter);
    }

    private void loadNavMenus() {
        try {
            // Fresh adapters replace the ones set up in initAdapters, so the list and grid start
            // empty on each load.
            listAdapter = new MallListviewAdapter(getContext());
            mallListview.setAdapter(listAdapter);
            gridAdapter = new MallIndexGridviewAdapter(getContext());
            mallGridView.setAdapter(gridAdapter);
            List<NavMenu> list = NavMenuManager.getInstance().getMenusByGroup
                    (parentId, pageNum, pageSize);

            if (list != null &&
                    list.size() > 0) {
                // This runs only while navMenus is empty, so afterwards navMenus matches the query
                // result.
                for (NavMenu men : list) {
                    navMenus.add(men);
                }

                if (navMenus != null && navMenus.size() > 0) {
                    LogUtils.error("leftgroups", "" + navMenus.size());
                    if (listAdapter != null) {
                        listAdapter.setItems(navMenus);
                    }
                    // The first menu is auto-selected. If it has no children, showMenu opens
                    // NewMallGoodListActivity at once during this load.
                    NavMenu parent = navMenus.get(0);
                    if (parent != null) {
                        showMenu(parent);
                    }
                }
            }

        } catch (Exception ex) {
            // Failures are logged and swallowed. If one happens before any menu is added, navMenus
            // stays empty and the next onResume tries again.
            ex.printStackTrace();
            LogUtils.error("error", ex.toString());
        }
    }

    /**
     * 打印网络数据
     */
    private void logChannel(Channel channel) {
        Log.e("getLinkedId", channel.getLinkedId() + "");
        Log.e("groups.size", groups.size() + "");
        Log.e("children.size", childrenMap.size() + "");
    }

    /**
     * A menu with sub-menus fills the grid. A menu without any opens NewMallGoodListActivity with
     * that menu. A menu with a null id only shows a toast.
     */
    void showMenu(NavMenu parent) {
        titleCategory.setText(parent.getLinkedName());
        // Scrolls the left list over 300 ms so that scrollPosition ends up at the top.
        mallListview.smoothScrollToPositionFromTop(scrollPosition, 0, 300);

        if (parent.getId() != null) {
            // Children are fetched with the selected menu's id and the same page values as the
            // top-level query.
            List<NavMenu> list = NavMenuManager.getInstance().getMenusByGroup
                    (parent.getId(), pageNum, pageSize);

            if (list != null &&
                    list.size() > 0) {
                gridAdapter.setItems(list);
            } else {

                Intent intent = new Intent(getContext(), NewMallGoodListActivity.class);
                intent.putExtra("menu", parent);
                startActivity(intent);
            }
        } else ToastUtils.showShort(getContext(), "parent.getId()是空的");
    }

    public void initListeners() {
        mallListview.setOnItemClickListener(new NavMenuItemClickListener(this));
        mallGridView.setOnItemClickListener(new MallMenuItemClickListener(this));
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onSearchInfoChange(TextHolder event) {
        // ThreadMode.MAIN delivers the event on the UI thread, so the title bar can be updated
        // directly whatever thread posted it.
        titleBar.setSearchInfo(event.text);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events from reaching the title bar after the view is torn down.
        EventBus.getDefault().unregister(this);
        if (listAdapter != null) {
            // Only the holder each adapter reports as current is unbound.
            MallListviewAdapter.ViewHolder holder = listAdapter.getCurrentHolder();
            if (holder != null) {
                holder.unbind();
            }
        }
        if (gridAdapter != null) {
            MallIndexGridviewAdapter.ViewHolder holder = gridAdapter.getCurrentHolder();
            if (holder != null) {
                holder.unbind();
            }
        }
    }
}
