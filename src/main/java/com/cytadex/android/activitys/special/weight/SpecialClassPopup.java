/*
 * Builds a drop-down popup that lays out one tappable label per class name in a flow layout and
 * tracks which single label is checked. The constructor inflates the window and creates the
 * labels. Each label gets a ClassItemClickListener that calls selectItem with its index and posts
 * that index on the event bus, while the arrow view in the content closes the window. selectItem
 * keeps a list of checked flags indexed like the flow layout's children, and getCheckedIndex reads
 * that list back.
 */
package com.cytadex.android.activitys.special.weight;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.cytadex.android.R;
import com.cytadex.android.activitys.search.FlowLayout;
import com.cytadex.android.widget.popup.CommonPupupWindow;
import com.cytadex.utils.DensityUtil;

import java.util.List;
import java.util.Vector;

public class SpecialClassPopup {
    private FlowLayout flowLayout;
    private Context context;
    /**
     * Index last passed to selectItem, or -1 before any selection; it is used to clear the
     * previous flag.
     */
    private int selectedIndex = -1;
    /**
     * One flag per label, in the same order as the flow layout's children.
     */
    private Vector<Boolean> checkedStates = new Vector<>();

    CommonPupupWindow popupWindow; //弹出框

    public interface OnClassSelectListener {
        void onSelect(int position);
    }

    public SpecialClassPopup(Context context, List<String> classes) {
        this.context = context;
        createClassViews(classes);
    }

    private void createClassViews(List<String> classes) {
        popupWindow = new CommonPupupWindow.Builder(context)
                .setContentViewId(R.layout.specialclassitem_popupview)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT).build();
        flowLayout = (FlowLayout) popupWindow.getContentView().findViewById(R.id.class_flowlayout);
        flowLayout.removeAllViews();
        for (int i = 0; i < classes.size(); i++) {
            // The flag is added in step with its view, so flag i always belongs to child i.
            checkedStates.add(false);
            int height = DensityUtil.dip2px(context, 35);
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
            lp.setMargins(DensityUtil.dip2px(context, 10), 0, DensityUtil.dip2px(context, 10), 0);
            specialClassTv className = new specialClassTv(context);
            className.setText(classes.get(i));
            className.setGravity(Gravity.CENTER);
            className.setPadding(DensityUtil.dip2px(context, 15), 0, DensityUtil.dip2px(context, 15), 0);
            flowLayout.addView(className, lp);
            // Each listener captures its own loop index, so a tap reports that label's position.
            className.setOnClickListener(new ClassItemClickListener(this, i));
        }
        popupWindow.getContentView().findViewById(R.id.arrow_view).setOnClickListener(new DismissClickListener(this));
    }

    public void selectItem(int index) {
        if (selectedIndex != -1) {
            checkedStates.setElementAt(false, selectedIndex);
        }
        // The previous selection was just cleared, so this always ends true. For example, tapping
        // index 2 twice clears flag 2 and then flips it back to true, which leaves at most one
        // flag set.
        checkedStates.setElementAt(!checkedStates.elementAt(index), index);
        selectedIndex = index;
        // Every label is repainted from its flag, so the previously checked one returns to the
        // normal look.
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            specialClassTv t = (specialClassTv) flowLayout.getChildAt(i);
            t.setCheck(checkedStates.get(i));
        }
        flowLayout.invalidate();
    }

    /**
     * Returns the first checked position; with nothing checked it returns 0, the same as when the
     * first label is checked.
     */
    public int getCheckedIndex() {
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            if (checkedStates.get(i)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Drops the window below the anchor with a 10 dp vertical gap.
     */
    public void show(View anchor) {
        if (popupWindow != null) {
            int height = DensityUtil.dip2px(context, 10);
            popupWindow.showAsDropDown(anchor, 0, height);
        }
    }

    public void dismiss() {

        popupWindow.dismiss();
    }
}
