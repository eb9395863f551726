package com.cytadex.android.views.mall;

import android.view.View;
import android.widget.AdapterView;

import com.cytadex.android.db.pojo.NavMenu;

/**
 * When a menu entry is tapped, scrollPosition and selectedIndex both take the tapped position, and
 * the list adapter marks it as selected and redraws its rows.
 */
class NavMenuItemClickListener implements AdapterView.OnItemClickListener {
    final MallFragment fragment;

    NavMenuItemClickListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.scrollPosition = position;
        fragment.selectedIndex = position;
        NavMenu navMenu = (NavMenu) parent.getItemAtPosition(position);
        fragment.listAdapter.setSelectedPosition(fragment.selectedIndex);
        fragment.listAdapter.notifyDataSetChanged();
        // gridAdapter may not exist yet. When it does, its items are cleared before showMenu
        // runs.
        if (null != fragment.gridAdapter) {
            fragment.gridAdapter.removeItems(true);
        }
        // A null item skips showMenu, but the selection state above has already changed.
        if (navMenu != null) {
            fragment.showMenu(navMenu);
        }
    }
}
