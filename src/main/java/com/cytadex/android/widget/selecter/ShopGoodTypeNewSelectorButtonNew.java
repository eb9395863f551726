/*
 * Provides a selector button that drops down ShopGoodTypeNewSelectDialogNew beneath itself and
 * shows the chosen category's name as its text. The popup is built once, in the constructor, with
 * the display mode and this button as its selection and dismiss listener. Each click pushes the
 * current shop id into the popup, which reloads it, and marks the button selected; dismissal
 * clears that state. Picks flow from the popup to onCategorySelected, which sets the label and
 * then forwards the category to the outside listener.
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
import com.cytadex.domain.shop.ShopCategoryBo;

public class ShopGoodTypeNewSelectorButtonNew extends SelectorButton implements View.OnClickListener, PopupWindow.OnDismissListener, ShopGoodTypeNewSelectDialogNew.OnCategorySelectListener {

    private ShopGoodTypeNewSelectDialogNew dialog;
    private ShopGoodTypeNewSelectDialogNew.OnCategorySelectListener typeSelectListener;

    private ShopCategoryBo selectedCategory = null;

    private int displayMode = 1;
    private long shopId;

    /**
     * Returns the popup built in the constructor; it creates nothing.
     */
    public ShopGoodTypeNewSelectDialogNew init() {
        return dialog;
    }

    /**
     * The given popup is stored as is; this button is not registered here as its dismiss listener.
     */
    public void setmDialog(ShopGoodTypeNewSelectDialogNew dialog) {
        this.dialog = dialog;
    }
    /**
     * Only stored; the popup picks up the id at the next click.
     */
    public void setShopId(long shopId){
        this.shopId=shopId;
    }
    /**
     * The mode must be stored before init2, because the popup is constructed with it.
     */
    public ShopGoodTypeNewSelectorButtonNew(Context context, int mode) {
        super(context);
        this.displayMode = mode;
        init2();
    }

    /**
     * Reading attributes before init2 lets an XML "type" value become the popup's display mode.
     */
    public ShopGoodTypeNewSelectorButtonNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        init2();
    }

    public ShopGoodTypeNewSelectorButtonNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        init2();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShopGoodTypeNewSelectorButtonNew(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
        init2();
    }

    /**
     * The type attribute of TypeSelectorButton is read as the display mode, 1 when unset. The
     * TypedArray must be recycled once read.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TypeSelectorButton);

        displayMode = a.getInt(R.styleable.TypeSelectorButton_type, 1);
        a.recycle();
    }

    private void init2() {
        setSelectorText("全部分类");
        setOnClickListener(this);
        dialog = new ShopGoodTypeNewSelectDialogNew(getContext(),displayMode, this);
        dialog.setOnDismissListener(this);
        // shopId is still its default of 0 at this point, so the first load asks for shop 0;
        // onClick reloads with the real id.
        dialog.setShopId(shopId);
    }

    public void setOnTypeSelectListener(ShopGoodTypeNewSelectDialogNew.OnCategorySelectListener listener) {
        this.typeSelectListener = listener;
    }

    /**
     * The label comes from the popup's saved positions. When a parent was chosen and the child
     * position is 0, the parent's name is shown, which covers both the "全部" child entry and a
     * parent with id 0. Example: parent "X" at row 2 plus child row 0 shows "X". Otherwise the
     * reported category's name is shown. The outside listener is called in every case.
     */
    @Override
    public void onCategorySelected(ShopCategoryBo category) {
        this.selectedCategory = category;

        if (null != dialog) {
            int parentPosition = dialog.getSelectedParentPosition();
            int childPosition = dialog.getSelectedChildPosition();

            if ((parentPosition != -1) && (childPosition == 0)) { //点击的是大类
                if (null != dialog.getCategoryAdapter()) {
                    ShopCategoryBo bo = dialog.getCategoryAdapter().getItem(parentPosition);

                    if ((null != bo) && (null != bo.getName())) {
                        selectorButtonText.setText(bo.getName());
                    }
                }
            } else {
                selectorButtonText.setText(category.getName());//更新父控件按钮的显示文字
            }
        }
        if (null != typeSelectListener) {
            typeSelectListener.onCategorySelected(category);
        }
    }

    public ShopCategoryBo getSelectedCategory() {
        return selectedCategory;
    }

    /**
     * Only stores the value; the button text is not changed.
     */
    public void setSelectedValue(ShopCategoryBo selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    @Override
    public void onDismiss() {
        setSelected(false);
    }

    /**
     * Marks the button selected and reloads the popup's categories every time it opens.
     */
    @Override
    public void onClick(View v) {
        setSelected(true);
        if (dialog != null) {
            dialog.setShopId(shopId);
            dialog.showAsDropDown(this, 0, 0);
        }
    }
}
