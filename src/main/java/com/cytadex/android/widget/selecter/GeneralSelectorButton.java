/*
 * A drop-down selector button that fills a TextSelectDialog from a string-array resource, opens it
 * below itself on click and shows the label that was picked. init makes one item per array entry
 * and registers this button as the dialog's select listener and its dismiss listener. A click puts
 * the button in its open state and dismissing the dialog closes it again. onItemSelected stores
 * the item, updates the text and passes the item on to an optional outside listener.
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

public class GeneralSelectorButton extends SelectorButton implements
        View.OnClickListener, PopupWindow.OnDismissListener,
        TextSelectDialog.TextSelectListener {

    private TextSelectDialog selectDialog;
    public String[] menuItems;

    private TextSelectDialog.Item selectedItem;
    private TextSelectDialog.TextSelectListener selectedListener;

    public GeneralSelectorButton(Context context) {
        super(context);
        init();
    }

    public GeneralSelectorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GeneralSelectorButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GeneralSelectorButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * This runs from every constructor after the superclass constructor has inflated and bound the
     * child views, so selectorButtonText is usable here.
     */
    public void init() {

        menuItems = getResources().getStringArray(R.array.general_menu);
        setSelectorText("综合排序");
        setOnClickListener(this);

        List<TextSelectDialog.Item> items = new ArrayList<>();
        for (int i = 0; i < menuItems.length; i++) {
            TextSelectDialog.Item item = new TextSelectDialog.Item();
            // Only the first entry starts out marked as selected.
            item.selected = (i == 0);
            item.label = menuItems[i];
            // The value is the array index as a string, so the third entry gets "2".
            item.value = String.valueOf(i);
            items.add(item);
        }

        selectDialog = new TextSelectDialog(getContext(), items, this);
        selectDialog.setOnDismissListener(this);
    }

    @Override
    public void onClick(View view) {
        setSelected(true);
        selectDialog.showAsDropDown(this, 0, 0);
    }

    @Override
    public void onDismiss() {
        setSelected(false);
    }

    @Override
    public void onItemSelected(TextSelectDialog.Item item) {

        selectedItem = item;
        selectorButtonText.setText(item.label);
        // The outside listener is optional and runs after the label has changed.
        if (selectedListener != null) {
            selectedListener.onItemSelected(item);
        }
    }

    public TextSelectDialog.Item getSelectedItem() {
        return selectedItem;
    }

    /**
     * This only stores the item; it leaves the label and the dialog's marked entry as they are.
     */
    public void setSelectedValue(TextSelectDialog.Item item) {
        this.selectedItem = item;
    }

    public TextSelectDialog.TextSelectListener getSelectedListener() {
        return selectedListener;
    }

    public void setOnSelectedListener(TextSelectDialog.TextSelectListener selectedListener) {
        this.selectedListener = selectedListener;
    }

}
