/*
 * Provides a selector button backed by two kinds of ShopTypeSelectDialog. The local one, mode 0,
 * reports ShopClass picks. The remote one, mode 1, is built from the stored search filters and
 * reports CategorySubDto picks. Every click rebuilds the dialog through initDialog, choosing
 * remote only when statusFlag is 1, so filter setters take effect at the next click. Picks from
 * either dialog set the button label from the dialog's saved positions and are forwarded to the
 * outside listener.
 */
package com.cytadex.android.widget.selecter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import com.cytadex.android.R;
import com.cytadex.domain.search.CategorySubDto;
import com.cytadex.domain.shop.ShopClass;
import com.cytadex.util.LogUtils;

public class ShopTypeSelectButton extends SelectorButton implements View.OnClickListener, PopupWindow.OnDismissListener, ShopTypeSelectDialog.ShopSelectListener {

    /**
     * Replaced by a fresh instance whenever initDialog(0) runs, which includes every local-mode
     * click.
     */
    private ShopTypeSelectDialog localDialog;
    /**
     * Null until the first click with statusFlag set to 1.
     */
    private ShopTypeSelectDialog remoteDialog;
    private ShopTypeSelectDialog.ShopSelectListener typeSelectListener;

    private ShopClass selectedShopClass = null;
    private CategorySubDto categoryDto;

    private int displayMode;/*0 local ,1 server*/

    /**
     * The search filters below are read only when initDialog(1) builds a remote dialog.
     */
    private String searchContent;
    private String sortType;
    private Integer categoryId;
    private Integer tradeId;
    private String brandName;
    private Integer minPrice;
    private Integer maxPrice;
    private Integer minVouchers;
    private Integer maxVouchers;
    private Integer extraIntegerA;
    private Integer extraIntegerB;
    /**
     * 1 selects the remote dialog on click; any other value, including the default 0, selects the
     * local one.
     */
    private int statusFlag;

    /**
     * Returns the local dialog only, never the remote one.
     */
    public ShopTypeSelectDialog init()
    {
        return localDialog;
    }

    /**
     * onClick builds a new local dialog before showing it, so a dialog set here is replaced at the
     * next local-mode click.
     */
    public void setmDialog(ShopTypeSelectDialog mDialog)
    {
        this.localDialog = mDialog;
    }
    public ShopTypeSelectButton(Context context) {
        super(context);
        initDialog(0);
    }

    public ShopTypeSelectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initDialog(0);
    }

    public ShopTypeSelectButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        initDialog(0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShopTypeSelectButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
        initDialog(0);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TypeSelectorButton);
        a.recycle();
    }

    /**
     * Any nonzero argument builds a remote dialog with mode 1 and the current filters. Each call
     * also resets the label to "全部分类", so opening the popup clears the previous name until a new
     * pick arrives. The earlier dialog instance of that kind is dropped.
     */
    public void initDialog(int editable) {
        displayMode = editable;
        if (editable==0) {
            setSelectorText("全部分类");
            setOnClickListener(this);
            localDialog = new ShopTypeSelectDialog(getContext(),this, displayMode);
            localDialog.setOnDismissListener(this);
        } else {
            setSelectorText("全部分类");
            setOnClickListener(this);
            LogUtils.debug("ShopTypeSelectDialog","------看看有没有赋值--->"+searchContent);
            remoteDialog = new ShopTypeSelectDialog(getContext(),this, 1,searchContent,sortType,categoryId,tradeId,brandName,minPrice,maxPrice,minVouchers,maxVouchers);
            remoteDialog.setOnDismissListener(this);

        }
    }

    public void setOnTypeSelectListener(ShopTypeSelectDialog.ShopSelectListener listener) {
        this.typeSelectListener = listener;
    }

    public void setSelectedValue(ShopClass selectedShopClass) {
        this.selectedShopClass = selectedShopClass;
    }

    public ShopClass getSelectedShopClass() {
        return selectedShopClass;
    }
    public CategorySubDto getCategoryDto(){
        return this.categoryDto;
    }
    public void setCategoryDTO(CategorySubDto categoryDTO){
        this.categoryDto = categoryDTO;
    }
    public  int getMode(){
        return displayMode;
    }
    /**
     * The dialog is rebuilt before being shown, so each open reflects the latest filter values and
     * statusFlag.
     */
    @Override
    public void onClick(View v) {
        if (statusFlag==1) {
            initDialog(1);
            setSelected(true);
            remoteDialog.showAsDropDown(this, 0, 0);
        }else {
            initDialog(0);
            setSelected(true);
            localDialog.showAsDropDown(this, 0, 0);
        }
    }

    @Override
    public void onDismiss() {
        setSelected(false);
    }

    /**
     * The label comes from localDialog's positions. When a parent was chosen and the child
     * position is 0, the parent's name from the class adapter is shown; otherwise the reported
     * item's name is shown. The outside listener is always called.
     */
    @Override
    public void onShopClassSelected(ShopClass category) {
        selectedShopClass = category;

        if (null != localDialog) {
            int parentPosition = localDialog.getListPosition();
            int childPosition = localDialog.getChildPosition();

            if ((parentPosition != -1) && (childPosition == 0)) { //点击的是大类
                if (null != localDialog.getClassAdapter()) {
                    ShopClass bo = localDialog.getClassAdapter().getItem(parentPosition);

                    if ((null != bo) && (null != bo.name)) {
                        selectorButtonText.setText(bo.getName());
                    }
                }
            } else {
                selectorButtonText.setText(category.getName());
            }
        }
        if (null != typeSelectListener) {
            typeSelectListener.onShopClassSelected(category);
        }
    }

    /**
     * The remote dialog's positions choose the label the same way, using the ShopClass adapter for
     * the parent name and categoryName otherwise. Unlike onShopClassSelected, the outside listener
     * is called only when remoteDialog exists.
     */
    @Override
    public void onCategorySelected(CategorySubDto category) {
        categoryDto = category;
        if (null != remoteDialog) {
            int parentPosition = remoteDialog.getListPosition();
            int childPosition = remoteDialog.getChildPosition();

            if ((parentPosition != -1) && (childPosition == 0)) { //点击的是大类
                if (null != remoteDialog.getClassAdapter()) {
                    ShopClass bo = remoteDialog.getClassAdapter().getItem(parentPosition);

                    if ((null != bo) && (null != bo.name)) {
                        selectorButtonText.setText(bo.getName());
                    }
                }
            } else {
                selectorButtonText.setText(category.categoryName);
            }
            if (null != typeSelectListener) {
                typeSelectListener.onCategorySelected(category);
            }
        }
    }

    /**
     * These setters only store values; they reach a dialog when the next remote-mode click calls
     * initDialog(1).
     */
    public void setSearchContent(String content){
        this.searchContent = content;
    }
    public void setSortTypeContent(String sortType){
        this.sortType = sortType;
    }
    public void setCategoryIdContent(Integer categoryId){
        this.categoryId = categoryId;
    }
    public void setTradeIdContent(Integer tradeId){
        this.tradeId = tradeId;
    }
    public void setBrandNameContent(String brandName){
        this.brandName = brandName;
    }
    public void setMinPriceContent(Integer minPrice){
        this.minPrice = minPrice;
    }
    public void setMaxPriceContent(Integer maxPrice){
        this.maxPrice = maxPrice;
    }
    public void setMinVouchersContent(Integer minV){
        this.minVouchers = minV;
    }
    public void setMaxVouchersContent(Integer maxV){
        this.maxVouchers = maxV;
    }
    /**
     * Read on the next click to choose between the remote dialog (1) and the local one (anything
     * else).
     */
    public void setStatusFlag(int statusFlag){
        this.statusFlag = statusFlag;
    }
}
