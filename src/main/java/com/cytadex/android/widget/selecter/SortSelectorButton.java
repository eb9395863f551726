/*
 * Drop-down button for choosing a sort order. It builds a TextSelectDialog from the sort_menu
 * string array, opens it below itself on click and marks itself selected until the popup is
 * dismissed. A chosen item replaces the button text and is passed on to onSelectedListener.
 */
package com.cytadex.android.widget.selecter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import com.cytadex.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 排序选择按钮
 */
public class SortSelectorButton extends SelectorButton
        implements View.OnClickListener, PopupWindow.OnDismissListener, TextSelectDialog.TextSelectListener {
    private TextSelectDialog.TextSelectListener onSelectedListener;
    private TextSelectDialog popup;
    public String[] sortItems;

    private TextSelectDialog.Item selectedItem;
    /**
     * Index of the preselected sort item. It is 0 when the constructors call initPopup, so the
     * first entry starts highlighted, and onItemSelected does not change it.
     */
    public int selectedIndex = 0;

    public int init() {
        return selectedIndex;
    }

    /**
     * Only stores the index; the label and the popup's highlight follow it only after initPopup is
     * called again.
     */
    public void setSelect(int index) {
        selectedIndex = index;
    }

    public SortSelectorButton(Context context) {
        super(context);
        initPopup();
    }

    public SortSelectorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPopup();
    }

    public SortSelectorButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPopup();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SortSelectorButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPopup();
    }

    /**
     * Builds one Item per array entry, with value set to its index as a string; for example, the
     * second entry gets value "1". Each run replaces the earlier popup.
     */
    public void initPopup() {
        sortItems = getResources().getStringArray(R.array.sort_menu);
        // The label is "smart sort" for index 0 and "nearest to me" for any other index, whatever
        // text the array holds.
        setSelectorText(selectedIndex == 0 ? "智能排序" : "离我最近");
        setOnClickListener(this);
        List<TextSelectDialog.Item> items = new ArrayList<>();
        for (int i = 0; i < sortItems.length; i++) {
            TextSelectDialog.Item item = new TextSelectDialog.Item();
            item.selected = selectedIndex == i;
            item.label = sortItems[i];
            item.value = String.valueOf(i);
            items.add(item);
        }
        popup = new TextSelectDialog(getContext(), items, this);
        popup.setOnDismissListener(this);
    }

    @Override
    public void onClick(View v) {
        setSelected(true);
        popup.showAsDropDown(this, 0, 0);
    }

    @Override
    public void onDismiss() {
        setSelected(false);
    }

    /**
     * Stores the item, shows its label, then forwards it; the popup has already dismissed itself
     * before calling this.
     */
    @Override
    public void onItemSelected(TextSelectDialog.Item item) {
        selectedItem = item;
        selectorButtonText.setText(item.label);
        if (onSelectedListener != null) {
            onSelectedListener.onItemSelected(item);
        }
    }

    public TextSelectDialog.Item getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedValue(TextSelectDialog.Item selectedItem) {
        this.selectedItem = selectedItem;
    }

    public TextSelectDialog.TextSelectListener getOnSelectedListener() {
        return onSelectedListener;
    }

    public void setOnSelectedListener(TextSelectDialog.TextSelectListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    /**
     * Closes the popup if it is open, e.g. when the screen holding the button goes away.
     */
    public void dismissDialog() {
        if (popup != null) {
            popup.dismiss();
        }
    }
}
