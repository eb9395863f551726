/*
 * Shows a full-screen popup with one centered text row per Item, stacked vertically on a
 * half-transparent black background. Rows built from a selected Item start in the primary color
 * and the rest in the font color. A tap recolors the old and new rows, closes the popup and hands
 * the tapped Item to the listener.
 */
package com.cytadex.android.widget.selecter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytadex.android.R;

import java.util.List;

/**
 * The simple text select dialog.
 */
public class TextSelectDialog extends PopupWindow implements View.OnClickListener {
    /**
     * Row currently shown in the primary color; onClick resets it to the font color before
     * coloring the tapped row.
     */
    private TextView selectedView;

    public void setSelectedView(TextView selectedView) {
        this.selectedView = selectedView;
    }

    private Context context;
    private TextSelectListener listener;
    private List<Item> items;

    /**
     * One row: label is the shown text, value goes back to the listener unchanged, and selected is
     * read only while the rows are built.
     */
    public static class Item {
        public String value;
        public String label;
        public boolean selected = false;
    }

    public interface TextSelectListener {
        public void onItemSelected(Item item);
    }

    public TextSelectDialog(Context context, List<Item> items, TextSelectListener listener) {
        super(context);
        this.context = context;
        this.items = items;
        this.listener = listener;
        setup();
    }

    private void setup() {
        setContentView(buildContent());
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        setAnimationStyle(R.style.UDuiAnim_Alpha);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // 0x80000000 as ARGB is black at alpha 0x80, i.e. half-transparent.
        setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
        update();
    }

    private LinearLayout buildContent() {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        // Taps that reach the root layout rather than a row go to a TextSelectDismissListener
        // bound to this popup.
        layout.setOnClickListener(new TextSelectDismissListener(this));

        int height = context.getResources().getDimensionPixelOffset(R.dimen.row_height_normal);
        for (Item item : items) {
            TextView itemView = new TextView(context);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            itemView.setBackgroundResource(android.R.color.white);
            itemView.setGravity(Gravity.CENTER);
            itemView.setText(item.label);
            // getDimension already returns pixels, so the size is set in px to avoid scaling it a
            // second time.
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_menu));
            // If several Items are marked selected, all of them are colored primary, but only the
            // last one is kept in selectedView.
            if (item.selected) {
                selectedView = itemView;
                itemView.setTextColor(ContextCompat.getColor(context, R.color.primary));
            } else {
                itemView.setTextColor(ContextCompat.getColor(context, R.color.font));
            }
            // The tag lets onClick map the tapped view back to its Item.
            itemView.setTag(item);
            itemView.setOnClickListener(this);
            layout.addView(itemView);
        }
        return layout;
    }

    @Override
    public void onClick(View v) {
        if (selectedView != null) {
            selectedView.setTextColor(ContextCompat.getColor(context, R.color.font));
        }
        TextView currentView = (TextView) v;
        currentView.setTextColor(ContextCompat.getColor(context, R.color.primary));
        selectedView = currentView;
        // Dismisses before notifying, so the listener runs with the popup already closed.
        dismiss();
        if (listener != null) {
            listener.onItemSelected((Item) v.getTag());
        }
    }

}
