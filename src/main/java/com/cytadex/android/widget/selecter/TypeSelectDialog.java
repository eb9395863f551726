/*
 * Full-screen two-level category picker shown as a popup. The left list holds top-level NavMenu
 * entries read from NavMenuManager for the configured type and level, and picking one fills the
 * right list with its children. Each list starts with a synthetic catch-all entry. Choosing a top
 * entry whose linked id is 0, or any child entry, dismisses the popup and reports the NavMenu to
 * the OnTypeSelectListener. listPosition and gridPosition persist between openings, so refresh
 * rebuilds both adapters and replays the remembered top selection.
 */
package com.cytadex.android.widget.selecter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.cytadex.android.R;
import com.cytadex.android.adapter.type.NavMenuAdapter;
import com.cytadex.android.adapter.type.TypeChildAdapter;
import com.cytadex.android.common.CurrentLocation;
import com.cytadex.android.db.NavMenuManager;
import com.cytadex.android.db.pojo.NavMenu;

import java.util.List;

public class TypeSelectDialog extends PopupWindow {
    private Context                       context;
    @BindView(R.id.type_select_list_view)
    ListView                              typeSelectListView;
    @BindView(R.id.type_select_child_view)
    ListView                              typeSelectChildView;
    @BindView(R.id.type_select_main)
    LinearLayout                          typeSelectMain;
    private OnTypeSelectListener          listener;
    private NavMenuAdapter                navMenuAdapter;
    private TypeChildAdapter              typeChildAdapter;
    private List<NavMenu>                 navMenus;
    /**
     * navType is passed as the type to every NavMenuManager query. navLevel stays 1, since nothing
     * in this class changes it.
     */
    private int                           navType          = 1;
    private int                           navLevel         = 1;
    private Unbinder                      unbinder;
    /**
     * These hold the last chosen top row and child row, with -1 meaning none. They persist between
     * openings and TypeSelectorButton reads them to pick its label.
     */
    private int                           listPosition     = -1;
    private int                           gridPosition     = -1;

    public NavMenuAdapter getNavMenuAdapter() {
        return navMenuAdapter;
    }

    public void setNavMenuAdapter(NavMenuAdapter navMenuAdapter) {
        this.navMenuAdapter = navMenuAdapter;
    }

    public TypeChildAdapter getTypeChildAdapter() {
        return typeChildAdapter;
    }

    public void setTypeChildAdapter(TypeChildAdapter typeChildAdapter) {
        this.typeChildAdapter = typeChildAdapter;
    }

    public TypeSelectDialog(Context context, int navType, OnTypeSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.navType = navType;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.type_select_dialog, null, false);
        setContentView(view);
        // The Unbinder is kept so that unbind can release the bound views later.
        unbinder = ButterKnife.bind(this, view);
        setWidth(LinearLayout.LayoutParams.FILL_PARENT);
        setHeight(LinearLayout.LayoutParams.FILL_PARENT);
        setAnimationStyle(R.style.UDuiAnim_Alpha);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A non-null background together with outside touch lets taps outside the content close
        // the popup. 0x80000000 is black at half alpha, which dims the screen behind.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        update();
    }

    public void unbind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void refresh() {
        // Empties the old adapter before loadTopMenus builds new ones.
        if (navMenuAdapter != null) navMenuAdapter.removeItems(true);
        loadTopMenus();
    }

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public int getGridPosition() {
        return gridPosition;
    }

    public void setGridPosition(int gridPosition) {
        this.gridPosition = gridPosition;
    }

    private void loadTopMenus() {
        // Parent id 0 selects the top-level menus.
        int menuParentId = 0;
        // New adapters are created on every refresh, so earlier highlights are lost and must be
        // reapplied from listPosition below.
        navMenuAdapter = new NavMenuAdapter(context, false);
        typeSelectListView.setAdapter(navMenuAdapter);
        typeChildAdapter = new TypeChildAdapter(context);
        typeSelectChildView.setAdapter(typeChildAdapter);

        // The catch-all entry has linked id 0, which onListItemClick treats as a final choice
        // rather than a parent to expand.
        NavMenu navMenu = new NavMenu();
        navMenu.setLinkedId(new Long(0));
        navMenu.setLinkedName("全部分类");
        List<NavMenu> navMenus = NavMenuManager.getInstance().getMenusByTypeAndParent(menuParentId, navType, navLevel);
        CurrentLocation.getInstance().getAreaId();
        navMenus.add(0, navMenu);
        navMenuAdapter.setItems(navMenus);

        if (navMenus != null) {
            if (navMenus.size() > 0) {
                if (navMenus.get(0).getLinkedId() != 0) {
                    loadChildMenus(navMenus.get(0));
                }
            }
        }
        // Replays the remembered top row. If it is an entry with linked id 0, the entry is
        // reported and the popup closes. Otherwise the row is highlighted and its children are
        // loaded. listPosition is used unchecked, so it must still index the rebuilt list.
        if (listPosition != -1) {
            if (navMenuAdapter != null) {
                NavMenu navMenu2 = navMenuAdapter.getItem(listPosition);
                if (navMenu2.getLinkedId() == 0) {
                    typeChildAdapter.setSelectedPosition(0);
                    dismiss();
                  if  (listener != null) {
                    listener.onSelected(navMenu2);
                  }
                } else {
                    navMenuAdapter.setSelectedPosition(listPosition);
                    loadChildMenus(navMenu2);
                }
            }
        }
    }

    /**
     * Replaces the child list with the children of navMenu, queried with its id as parent, behind
     * a catch-all entry that copies navMenu's id and linked id. Choosing that entry selects the
     * parent as a whole. For a parent with id 12 and three children, the right list shows four
     * rows and row 0 carries id 12.
     */
    private void loadChildMenus(NavMenu navMenu) {
        if (navMenus != null) navMenus.clear();
        navMenus = NavMenuManager.getInstance().getMenusByTypeAndParent(navMenu.getId(), navType, navLevel);

        NavMenu wholeNavMenu = new NavMenu();
        wholeNavMenu.setId(navMenu.getId());
        wholeNavMenu.setLinkedId(navMenu.getLinkedId());
        wholeNavMenu.setLinkedName("全部分类");

        navMenus.add(0, wholeNavMenu);

        typeChildAdapter.setItems(navMenus);
        // Restores the remembered child highlight. It is 0 after a top-row click and -1 when
        // nothing has been chosen yet.
        typeChildAdapter.setSelectedPosition(gridPosition);
    }

    /**
     * gridPosition resets to 0, so the catch-all child becomes the default. A linked id of 0 ends
     * the selection at once. Any other entry expands its children in place and keeps the popup
     * open.
     */
    @OnItemClick(R.id.type_select_list_view)
    void onListItemClick(int position) {
        NavMenu navMenu = navMenuAdapter.getItem(position);
        listPosition = position;
        gridPosition = 0;
        if (navMenu.getLinkedId() == 0) {
            typeChildAdapter.setSelectedPosition(0);
            dismiss();
            if  (listener != null) {
                listener.onSelected(navMenu);
            }
        } else {
            navMenuAdapter.setSelectedPosition(position);
            loadChildMenus(navMenu);
        }
    }

    /**
     * Dismisses first. Then, only when a listener exists, it records and highlights the child
     * position and reports that child. Without a listener the position is not stored.
     */
    @OnItemClick(R.id.type_select_child_view)
    void onGridItemClick(int position) {
        TypeSelectDialog.this.dismiss();
        if (listener != null) {
            gridPosition = position;
            typeChildAdapter.setSelectedPosition(gridPosition);
            listener.onSelected(typeChildAdapter.getItem(position));
        }
    }

    /**
     * Clicking the type_select_main layout closes the popup without reporting a selection.
     */
    @OnClick(R.id.type_select_main)
    void onMainLayoutClick() {
        TypeSelectDialog.this.dismiss();
    }

    /**
     * The child catch-all entry arrives with its parent's id and linked id. The top catch-all
     * entry arrives with linked id 0.
     */
    public interface OnTypeSelectListener {

        public void onSelected(NavMenu navMenu);
    }
}
