/*
 * Selector button that pairs with TypeSelectDialogNew to pick a ShopClass and mirrors
 * TypeSelectorButton. It opens the dialog under itself and clears its selected state on dismissal.
 * It shows the chosen class name as its label before forwarding the choice to an optional outside
 * listener. Unlike that button, it refreshes the dialog once at construction, which starts the
 * shop-class request early. It also does not mark itself selected when a class is chosen.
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
import com.cytadex.domain.shop.ShopClass;

public class TypeSelectorButtonNew extends SelectorButton implements View.OnClickListener, PopupWindow.OnDismissListener, TypeSelectDialogNew.OnShopClassSelectListener {
    private TypeSelectDialogNew dialog;
    private TypeSelectDialogNew.OnShopClassSelectListener listener;
    private ShopClass selectedShopClass = null;
    private int navType = 1;

    /**
     * Only returns the dialog made in initDialog.
     */
    public TypeSelectDialogNew init() {
        return dialog;
    }

    /**
     * A replacement dialog is not wired to this button's selection or dismiss listener.
     */
    public void setmDialog(TypeSelectDialogNew dialog) {
        this.dialog = dialog;
    }

    public TypeSelectorButtonNew(Context context, int type) {
        super(context);
        // navType is assigned before initDialog so the dialog is built with type.
        navType = type;
        initDialog();
    }

    public TypeSelectorButtonNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initDialog();
    }

    public TypeSelectorButtonNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        initDialog();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TypeSelectorButtonNew(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
        initDialog();
    }

    private void readAttributes(AttributeSet attrs) {
        // Reads the same TypeSelectorButton styleable, so both buttons accept the same type
        // attribute, which defaults to 1.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TypeSelectorButton);
        navType = a.getInt(R.styleable.TypeSelectorButton_type, 1);
        a.recycle();
    }

    private void initDialog() {
        setSelectorText("全部分类");
        setOnClickListener(this);
        dialog = new TypeSelectDialogNew(getContext(), navType, this);
        dialog.setOnDismissListener(this);
        // Starts the shop-class request as soon as the button exists. onClick refreshes again on
        // every opening.
        dialog.refresh();
    }

    public void setOnTypeSelectListener(TypeSelectDialogNew.OnShopClassSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Labels the same way TypeSelectorButton does. When a top row is remembered and the child row
     * is 0, the label is that top class's name; otherwise it is the reported class's name. After a
     * click on top row 3, the dialog holds 3 and 0, so choosing child row 0 is labelled with row
     * 3's name. Choosing child row 2 uses the child's own name.
     */
    @Override
    public void onSelected(ShopClass shopClass) {
        selectedShopClass = shopClass;
        if (dialog != null) {
            int listIndex = dialog.getListPosition();
            int gridIndex = dialog.getGridPosition();
            if (listIndex != -1 && gridIndex == 0) {
                if (dialog.getAdapter() != null) {
                    ShopClass shopClass1 = dialog.getAdapter().getItem(listIndex);
                    if (shopClass1 != null) {
                        if (shopClass1.getName() != null) {
                            selectorButtonText.setText(shopClass1.getName());
                        }
                    }
                }
            } else {
                selectorButtonText.setText(shopClass.getName());
            }
        }
        if (listener != null) {
            listener.onSelected(shopClass);
        }
    }

    public ShopClass getSelectedShopClass() {
        return selectedShopClass;
    }

    /**
     * Stores the value only; the label text and the dialog state are left untouched.
     */
    public void setSelectedValue(ShopClass shopClass) {
        selectedShopClass = shopClass;
    }

    @Override
    public void onDismiss() {
        setSelected(false);
    }

    @Override
    public void onClick(View view) {
        // Marks the button selected while the popup is open; onDismiss clears it again.
        setSelected(true);
        if (dialog != null) {
            dialog.refresh();
            dialog.showAsDropDown(this, 0, 0);
        }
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
