/*
 * Selector button for a filter menu. init reads labels from the filter_menu string array, builds a
 * TextSelectDialog from them, and the button opens it below itself on click. Picks are stored,
 * shown as the label and forwarded to an optional listener, and dismissal clears the selected
 * state.
 */
package com.cytadex.android.widget.selecter;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import com.cytadex.android.R;

import java.util.ArrayList;
import java.util.List;

public class FilterSelectorButton extends SelectorButton implements View.OnClickListener,
        PopupWindow.OnDismissListener, TextSelectDialog.TextSelectListener {

    /**
     * Filled by init from resources; public, and replaced on each init call.
     */
    public String menuItems[];
    private TextSelectDialog dialog;
    private TextSelectDialog.Item selectedItem;
    private TextSelectDialog.TextSelectListener listener;
    /**
     * Replaces the stored item only; the label is not updated.
     */
    public void setSelectedValue(TextSelectDialog.Item selectedItem){
        this.selectedItem = selectedItem;
    }

    public FilterSelectorButton(Context context) {
        super(context);
        init();
    }

    public FilterSelectorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FilterSelectorButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public FilterSelectorButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    public void onClick(View v) {
        setSelected(true);
        dialog.showAsDropDown(this, 0, 0);
    }

    @Override
    public void onItemSelected(TextSelectDialog.Item item) {
        // Stored and relabelled before forwarding, so the listener can call getSelectedItem and
        // see the new pick.
        selectedItem = item;
        setSelectorText(item.label);

        if (listener != null) {
            listener.onItemSelected(item);
        }

    }

    /**
     * Public and run by every constructor; a later call reloads the labels and builds a fresh
     * dialog with its own dismiss listener.
     */
    public void init() {
        menuItems = getResources().getStringArray(R.array.filter_menu);

        setSelectorText("筛选");
        setOnClickListener(this);

        List<TextSelectDialog.Item> list = new ArrayList<TextSelectDialog.Item>();
        for (int i = 0; i < menuItems.length; i++) {
            TextSelectDialog.Item item = new TextSelectDialog.Item();
            // Item values are indexes as text, e.g. the third label gets "2"; only the first
            // starts selected.
            item.selected = (i == 0);
            item.label = menuItems[i];
            item.value = String.valueOf(i);
            list.add(item);
        }

        dialog = new TextSelectDialog(getContext(), list, this);
        dialog.setOnDismissListener(this);
    }

    /**
     * Resets the selected state that onClick set.
     */
    @Override
    public void onDismiss() {
        setSelected(false);
    }

    public TextSelectDialog.Item getSelectedItem() {
        return selectedItem;
    }

    public TextSelectDialog.TextSelectListener getListener() {
        return listener;
    }

    public void setOnSelectedListener(TextSelectDialog.TextSelectListener listener) {
        this.listener = listener;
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
