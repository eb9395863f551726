/*
 * A horizontal bar of four selector buttons: type, Buss, sort and filter. The bar registers itself
 * as each button's selection listener. Every selection except a trade selection becomes a single
 * onMenuChanged call to the outside listener, which does not say which button changed. A separate
 * outside listener can take over the four buttons' clicks through one shared click handler.
 */
package com.cytadex.android.widget.selecter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytadex.android.R;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.domain.common.Buss;
import com.cytadex.domain.samecity.TradeDtoList;

public class SelectorMenu extends LinearLayout implements BussSelectDialog.OnBussSelectListener,
        TextSelectDialog.TextSelectListener, TypeMenuDialog.TypeMenuListener {

    @BindView(R.id.btn_nav_menu)
    TypeMenuButton btnType;
    @BindView(R.id.btn_buss)
    BussSelectorButton btnBuss;
    @BindView(R.id.btn_sort)
    SortSelectorButton btnSort;
    @BindView(R.id.btn_filter)
    FilterSelectorButton btnFilter;
    private Unbinder unbinder;


    OnSelectorButtonClickListener buttonClickListener;
    private OnSelectorMenuClickListener menuClickListener;

    public SelectorMenu(Context context) {
        super(context);
        init();
    }

    public SelectorMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectorMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SelectorMenu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The bindings must exist before the listeners are registered, because the button fields are
     * filled by ButterKnife.bind.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.selector_menu, this, true);
        unbinder = ButterKnife.bind(this);

        btnType.setOnNavMenuSelectListener(this);
        btnBuss.setOnBussSelectListener(this);
        // Sort and filter both report through TextSelectListener, so onItemSelected serves them
        // both.
        btnSort.setOnSelectedListener(this);
        btnFilter.setOnSelectedListener(this);
    }

    public void unbind(){
        if(unbinder!= null){
            unbinder.unbind();
        }
    }


    /**
     * Forwards the id to the type button; nothing here calls onMenuChanged.
     */
    public void setTypeId(long typeId) {
        btnType.setCategoryId(typeId);
    }

    @Override
    public void onMenuSelected(NavMenu navMenu) {
        if (menuClickListener != null) {
            menuClickListener.onMenuChanged();
        }
    }

    @Override
    public void onBussSelected(Buss buss) {
        if (menuClickListener != null) {
            menuClickListener.onMenuChanged();
        }
    }

    /**
     * Trade selections are ignored and do not call onMenuChanged.
     */
    @Override
    public void onTradeSelected(TradeDtoList trade) {
    }

    @Override
    public void onItemSelected(TextSelectDialog.Item item) {
        if (menuClickListener != null) {
            menuClickListener.onMenuChanged();
        }
    }

    public TypeMenuButton getTypeButton() {
        return btnType;
    }

    public BussSelectorButton getBussButton() {
        return btnBuss;
    }

    public SortSelectorButton getSortButton() {
        return btnSort;
    }

    public FilterSelectorButton getFilterButton() {
        return btnFilter;
    }

    /**
     * A view holds only one OnClickListener, so this replaces any click listener each button had
     * set for itself with the shared handler.
     */
    public void setOnSelectorButtonClickListener(OnSelectorButtonClickListener listener) {

        this.buttonClickListener = listener;
        btnType.setOnClickListener(clickListener);
        btnBuss.setOnClickListener(clickListener);
        btnSort.setOnClickListener(clickListener);
        btnFilter.setOnClickListener(clickListener);
    }

    public OnSelectorMenuClickListener getMenuClickListener() {
        return menuClickListener;
    }

    public void setOnSelectorMenuClickListener(OnSelectorMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    public interface OnSelectorButtonClickListener {
        void onTypeClick();

        void onBussClick();

        void onSortClick();

        void onFilterClick();
    }

    public interface OnSelectorMenuClickListener {

        void onMenuChanged();
    }

    /**
     * Field initializers run after super() and before the constructor body, so this is set before
     * init and before any call to setOnSelectorButtonClickListener.
     */
    private final OnClickListener clickListener = new SelectorMenuClickListener(this);

}
