/*
 * Selector button for a deduction-range filter. It builds a TextSelectDialog once from five fixed
 * ranges and opens it below itself on click. On a pick it keeps the item and shows its label. The
 * chosen item is read back through init(), and no outside listener is notified.
 */
package com.cytadex.android.widget.selecter;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

public class DeductionSelectorButton extends SelectorButton implements View.OnClickListener,
        PopupWindow.OnDismissListener, TextSelectDialog.TextSelectListener {

    private final String options[] = {"全部", "500以上", "300 ~ 499", "100 ~ 299", "0 ~ 99"};
    private TextSelectDialog dialog;
    private TextSelectDialog.Item selectedItem;

    public DeductionSelectorButton(Context context) {
        super(context);
        initView();
    }

    public DeductionSelectorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DeductionSelectorButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(21)
    public DeductionSelectorButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        setSelectorText("抵扣数");

        setClickable(true);
        setOnClickListener(this);

        // Each item's value is its index as text, e.g. "300 ~ 499" gets "2", and only the first
        // (all) item starts selected.
        List<TextSelectDialog.Item> list = new ArrayList<>();
        for (int i = 0; i < options.length; i ++) {
            TextSelectDialog.Item item = new TextSelectDialog.Item();
            item.selected = i == 0;
            item.label = options[i];
            item.value = String.valueOf(i);
            list.add(item);
        }

        dialog = new TextSelectDialog(getContext(), list, this);
        dialog.setOnDismissListener(this);
    }

    @Override
    public void onItemSelected(TextSelectDialog.Item item) {
        // Before any pick, init() returns null even though the first item is marked selected in
        // the list.
        selectedItem = item;
        setSelectorText(item.label);
    }

    public TextSelectDialog.Item init() {
        return selectedItem;
    }

    @Override
    public void onClick(View v) {
        setSelected(true);
        dialog.showAsDropDown(this, 0, 0);
    }

    /**
     * Clears the pressed look set in onClick whenever the popup closes.
     */
    @Override
    public void onDismiss() {
        setSelected(false);
    }

}
