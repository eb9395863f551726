/*
 * Provides a selector button that opens ShopGoodTypeSelectDialog below itself and shows the name
 * of whatever category the dialog reports. The dialog is built in the constructors with this
 * button as listener but loads nothing until the first click, when the current shop id is passed
 * in. Both the top-level and the child callbacks record the category, update the label and forward
 * the same arguments unchanged to the outside listener.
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

public class ShopGoodTypeSelectButton extends SelectorButton implements View.OnClickListener, PopupWindow.OnDismissListener, ShopGoodTypeSelectDialog.OnGroupCategorySelectListener {

    private ShopGoodTypeSelectDialog dialog;
    private ShopGoodTypeSelectDialog.OnGroupCategorySelectListener typeSelectListener;

    private ShopCategoryBo selectedCategory = null;
    private long shopId;

    public ShopGoodTypeSelectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        init3();
    }

    public ShopGoodTypeSelectButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        init3();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShopGoodTypeSelectButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
        init3();
    }

    public void setShopId(long id) {
        this.shopId = id;
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TypeSelectorButton);

        a.recycle();
    }

    /**
     * Sets the default label and creates the dialog; loading happens only in onClick.
     */
    private void init3() {
        setSelectorText("全部分类");
        setOnClickListener(this);
        dialog = new ShopGoodTypeSelectDialog(getContext(), this);
        dialog.setOnDismissListener(this);
    }

    public void setOnTypeSelectListener(ShopGoodTypeSelectDialog.OnGroupCategorySelectListener listener) {
        this.typeSelectListener = listener;
    }

    /**
     * Returns the last reported category, or null before any selection.
     */
    public ShopCategoryBo init() {
        return selectedCategory;
    }

    /**
     * Each open sends the stored shop id, which makes the dialog clear itself and refetch.
     */
    @Override
    public void onClick(View v) {
        setSelected(true);
        if (dialog != null) {
            dialog.setShopId(shopId);
            dialog.showAsDropDown(this, 0, 0);
        }
    }

    @Override
    public void onDismiss() {
        setSelected(false);
    }

    /**
     * The category must be non-null, because its name is read for the label.
     */
    @Override
    public void onCategorySelected(ShopCategoryBo category) {
        selectedCategory = category;
        selectorButtonText.setText(category.getName());
        if (typeSelectListener != null)
            typeSelectListener.onCategorySelected(category);
    }

    /**
     * Positions are passed through unchanged; the dialog reports a child position of -1 when the
     * chosen top-level category has no subcategories.
     */
    @Override
    public void onChildCategorySelected(ShopCategoryBo category, int groupPosition, int childPosition) {
        selectedCategory = category;
        selectorButtonText.setText(category.getName());
        if (typeSelectListener != null)
            typeSelectListener.onChildCategorySelected(category, groupPosition, childPosition);
    }
}
