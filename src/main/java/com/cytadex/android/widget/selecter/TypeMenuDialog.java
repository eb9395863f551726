/*
 * Shows a full-screen popup holding one list of navigation menus for a parent category, with a
 * synthetic "All" row first. loadMenus empties the current list, rebuilds it in a new adapter from
 * NavMenuManager's top menus for that category, and restores the remembered row highlight. A row
 * tap remembers its position, highlights it, closes the popup and hands the menu to the listener.
 */
package com.cytadex.android.widget.selecter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.cytadex.android.R;
import com.cytadex.android.adapter.type.TypeMenuSelectorAdapter;
import com.cytadex.android.db.NavMenuManager;
import com.cytadex.android.db.pojo.NavMenu;

import java.util.List;

/**
 * The type select dialog
 */
public class TypeMenuDialog extends PopupWindow {
    @BindView(R.id.type_menu_list)
    ListView mListView;

    private Context context;
    private TypeMenuListener listener;
    private View contentView;
    /**
     * Kept from ButterKnife.bind so release can undo the bindings.
     */
    private Unbinder unbinder;
    private TypeMenuSelectorAdapter adapter;
    /**
     * Last tapped row, 0 by default; loadMenuList highlights it in every rebuilt list unless it is
     * set to -1.
     */
    private int selectedPosition;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public TypeMenuSelectorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TypeMenuSelectorAdapter adapter) {
        this.adapter = adapter;
    }

    public TypeMenuDialog(Context context, TypeMenuListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.type_menu_view, null, false);
        setContentView(contentView);
        unbinder = ButterKnife.bind(this, contentView);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        setAnimationStyle(R.style.UDuiAnim_Alpha);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
        update();
    }

    public void release() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Clearing the old adapter's list first empties the visible list before the new adapter is
     * installed.
     */
    public void loadMenus(long categoryId) {
        if (adapter != null) {
            List<NavMenu> menuList = adapter.getItems();
            if (menuList != null) {
                menuList.clear();
                adapter.notifyDataSetChanged();
            }
        }
        loadMenuList(categoryId);
    }

    private void loadMenuList(long categoryId) {
        //全部
        NavMenu all = new NavMenu();
        // The All row carries the parent category's id, so choosing it reports the parent itself.
        // For example, categoryId 12 with three top menus gives four rows, with row 0 being All
        // with id 12.
        all.setId(categoryId);
        all.setLinkedName("全部");
        //根据父id
        List<NavMenu> menuList = NavMenuManager.getInstance().getTopMenus(categoryId);
        // This inserts into the list returned by getTopMenus, so that list must accept additions.
        menuList.add(0, all);
        //适配数据
        adapter = new TypeMenuSelectorAdapter(context);
        adapter.setItems(menuList);
        mListView.setAdapter(adapter);

        if (selectedPosition != -1) {
            adapter.setSelectedPosition(selectedPosition);
            adapter.notifyDataSetChanged();
        }
    }


    @OnItemClick(R.id.type_menu_list)
    void onTypeMenuItemClick(int position) {
        // The position is stored first so the next loadMenus restores this highlight.
        selectedPosition = position;
        adapter.setSelectedPosition(selectedPosition);
        NavMenu item = adapter.getItem(position);
        dismiss();
        if (listener != null) {
            listener.onMenuSelected(item);
        }
    }


    public void setListener(TypeMenuListener listener) {
        this.listener = listener;
    }

    public interface TypeMenuListener {
        void onMenuSelected(NavMenu category);
    }

    @OnClick(R.id.menu_main)
    void onMainLayoutClick() {
        dismiss();
    }
}
