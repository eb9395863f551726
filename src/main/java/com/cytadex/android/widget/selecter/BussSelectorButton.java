/*
 * Selector button that opens a BussSelectDialog below itself and shows the chosen entry as its
 * label. Every constructor calls applyMode(0). A click with bussFlag 1 calls applyMode(1),
 * replacing the dialog with a search-mode one built from the values given to the setters. The
 * button is the dialog's listener: it stores the pick, relabels itself and forwards to an optional
 * outside listener. It clears its selected state when the dialog dismisses.
 */
package com.cytadex.android.widget.selecter;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import com.cytadex.android.adapter.AreaSelectAdapter;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.domain.common.Buss;
import com.cytadex.domain.samecity.TradeDtoList;

public class BussSelectorButton extends SelectorButton implements View.OnClickListener,
        PopupWindow.OnDismissListener, BussSelectDialog.OnBussSelectListener {
    // 绑定的BussSelectDialog
    private BussSelectDialog dialog;
    private BussSelectDialog.OnBussSelectListener listener;
    // 0-本地区域/商圈、1-搜索结果
    private int mode;
    // 定位区域
    private Area area;
    /**
     * Last pick from the dialog or from setSelectedValue; null until one happens.
     */
    private Buss selectedBuss = null;
    private TradeDtoList selectedTrade;

    private String searchContent;
    private String sortTypeContent;
    private Integer categoryId;
    private Integer tradeId;
    private String brandName;
    private Integer minPrice;
    private Integer maxPrice;
    private Integer minVouchers;
    private Integer maxVouchers;
    /**
     * 1 switches clicks to search mode; any other value keeps the current dialog.
     */
    private int bussFlag;

    /**
     * Returns the current dialog, which applyMode replaces, so a reference kept by a caller can go
     * stale after a search-mode click.
     */
    public BussSelectDialog init() {
        return dialog;
    }

    public void setmBussSelectDialog(BussSelectDialog dialog) {
        this.dialog = dialog;
    }

    public BussSelectorButton(Context context) {
        super(context);
        applyMode(0);
    }

    public BussSelectorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyMode(0);
    }

    public BussSelectorButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyMode(0);
    }

    @TargetApi(21)
    public BussSelectorButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyMode(0);
    }

    public void setArea(Area area) {
        this.area = area;
    }

    /**
     * Builds a new dialog on each call and drops the old one with its saved positions. area is
     * read at this moment, so setArea only affects dialogs built afterwards. Constructors run
     * before any setter, so their dialog gets a null area.
     */
    public void applyMode(int mode) {
        this.mode = mode;
        if (this.mode == 0) {
            setSelectorText("全部商圈");
            setClickable(true);
            dialog = new BussSelectDialog(getContext(), area, this, 0);
            dialog.setOnDismissListener(this);
            setOnClickListener(this);
        } else {
            setSelectorText("全部商圈");
            setClickable(true);
            dialog = new BussSelectDialog(getContext(), area, this, 1, searchContent, sortTypeContent,
                    categoryId, tradeId, brandName,minPrice,maxPrice,minVouchers,maxVouchers);
            dialog.setOnDismissListener(this);
            setOnClickListener(this);
        }
    }

    public int getMode() {
        return mode;
    }

    /**
     * Called by the dialog on every dismissal, including after a pick.
     */
    @Override
    public void onDismiss() {
        setSelected(false);
    }

    public void setOnBussSelectListener(BussSelectDialog.OnBussSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBussSelected(Buss buss) {
        selectedBuss = buss;
        if (dialog != null) {
            int areaPosition = dialog.getAreaPosition();
            int bussPosition = dialog.getBussPosition();
            // With an area chosen and the right list's first (all) row tapped, the label becomes
            // that area's name. Tapping the all-areas row leaves bussPosition untouched. While it
            // is still -1, the label becomes the reported Buss name instead.
            if (areaPosition != -1 && bussPosition == 0) {
                AreaSelectAdapter areaAdapter = dialog.getAreaAdapter();
                if (areaAdapter != null) {
                    Area area = areaAdapter.getItem(areaPosition);
                    if (area != null && area.getName() != null) {
                        setSelectorText(area.getName());
                    }
                }
            } else {
                setSelectorText(buss.name);
            }
        }
        // Forwarded after the label update, so the outside listener sees the button already
        // relabelled.
        if (listener != null) {
            listener.onBussSelected(buss);
        }
    }

    @Override
    public void onTradeSelected(TradeDtoList tradeDtoList) {
        // Same label rule as onBussSelected, with the trade name as the fallback.
        selectedTrade = tradeDtoList;
        if (dialog != null) {
            int areaPosition = dialog.getAreaPosition();
            int bussPosition = dialog.getBussPosition();
            if (areaPosition != -1 && bussPosition == 0) {
                AreaSelectAdapter areaAdapter = dialog.getAreaAdapter();
                if (areaAdapter != null) {
                    Area area = areaAdapter.getItem(areaPosition);
                    if (area != null && area.getName() != null) {
                        setSelectorText(area.getName());
                    }
                }
            } else {
                setSelectorText(tradeDtoList.tradeName);
            }
        }
        if (listener != null) {
            listener.onTradeSelected(tradeDtoList);
        }
    }

    public Buss getSelectedBuss() {
        return selectedBuss;
    }

    /**
     * Sets the stored pick only; the label is not changed.
     */
    public void setSelectedValue(Buss buss) {
        this.selectedBuss = buss;
    }

    public TradeDtoList getSelectedTrade() {
        return selectedTrade;
    }

    @Override
    public void onClick(View v) {
        // Search mode rebuilds the dialog on each click so the latest search values are sent;
        // refresh reloads data before the popup is shown.
        if (bussFlag == 1) {
            setSelected(true);
            applyMode(1);
            dialog.refresh();
            dialog.showAsDropDown(this, 0, 0);
        } else {
            setSelected(true);
            dialog.refresh();
            dialog.showAsDropDown(this, 0, 0);
        }

    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setSortTypeContent(String sortTypeContent) {
        this.sortTypeContent = sortTypeContent;
    }

    public void setCategoryIdContent(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setTradeIdContent(Integer tradeId) {
        this.tradeId = tradeId;
    }

    public void setBrandNameContent(String brandName) {
        this.brandName = brandName;
    }

    public void setMinPriceContent(Integer minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPriceContent(Integer maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinVouchersContent( Integer minVouchers) {
        this.minVouchers = minVouchers;
    }

    public void setMaxVouchersContent(Integer maxVouchers) {
        this.maxVouchers = maxVouchers;
    }

    public void setStatusBussFlag(int bussFlag) {
        this.bussFlag = bussFlag;
    }

    /**
     * Closes the popup if it is open, e.g. when the screen holding the button goes away.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
