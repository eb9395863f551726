/*
 * Shows one product spec as a name plus a row of checkable labels, one per value, and tracks which
 * label is chosen. setFlowLayout rebuilds the labels and stateVector together, so stateVector
 * index i describes the flow layout's child i. selectItem, clearSelection and setStateVector
 * change stateVector, and selectItem and clearSelection copy it into the boxes' checked flags.
 * restoreState separately sets each label's selected and clickable flags from an availability list
 * supplied by the click listeners.
 */
package com.cytadex.android.widget.goods;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.activitys.search.FlowLayout;
import com.cytadex.domain.goods.Feature;

import java.util.ArrayList;
import java.util.Vector;

public class SpecsItemView extends LinearLayout {
    @BindView(R.id.id_flowlayout)
    FlowLayout mFlowlayout;
    @BindView(R.id.specName)
    TextView specName;
    /**
     * Index of the label chosen through selectItem, or -1 when there is none; setFlowLayout and
     * setStateVector reset it.
     */
    private int selectedIndex = -1;
    /**
     * One flag per label, true when chosen; the boxes' checked state is copied from it.
     */
    private Vector<Boolean> stateVector = new Vector<>();
    public SpecsItemView(Context context) {
        super(context);
        initView();
    }

    public SpecsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SpecsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SpecsItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.goodspec_item_view, this, true);
        ButterKnife.bind(this);
    }

    public void setFlowLayout(Feature feature) {
        mFlowlayout.removeAllViews();
        // The vector and selectedIndex are reset along with the views, so no state carries over
        // from a previous feature.
        stateVector.clear();
        selectedIndex = -1;
        specName.setText(feature.getName());
        for (int i = 0; i < feature.getData().size(); i++) {
            stateVector.add(false);
            // Each label is inflated from spec_label_bg without attaching, then added, and gets a
            // false flag at the same index.
            CheckBox checkBox = (CheckBox) LayoutInflater.from(getContext()).inflate(R.layout.spec_label_bg, mFlowlayout, false);
            checkBox.setText((CharSequence) feature.getData().get(i));
            mFlowlayout.addView(checkBox);
        }
    }


    /**
     * 选中标签设置flowlayout中Checkbox的状态
     */
    public void selectItem(int position, FlowLayout mFlowlayout) {
        // The earlier choice is cleared first, so at most one flag set through selectItem stays
        // true. Re-selecting the chosen label keeps it on: with selectedIndex 2, selectItem(2)
        // clears flag 2 and then flips it back to true.
        if (selectedIndex != -1) {
            stateVector.setElementAt(false, selectedIndex);
        }
        boolean state = stateVector.elementAt(position);
        stateVector.setElementAt(!state, position);
        selectedIndex = position;

        for (int i = 0; i < mFlowlayout.getChildCount(); i++) {
            CheckBox box = (CheckBox) mFlowlayout.getChildAt(i);
            box.setChecked(stateVector.get(i));
        }
        mFlowlayout.invalidate();
    }

    public String getSelectedText() {
        // Returns the text of the first label whose flag is true, or an empty string when no flag
        // is set.
        String selectedText = "";
        for (int i = 0; i < mFlowlayout.getChildCount(); i++) {
            if (stateVector.get(i)) {
                CheckBox checkBox = (CheckBox) mFlowlayout.getChildAt(i);
                return checkBox.getText().toString();
            }
        }
        return selectedText;
    }

    /**
     * 根据列表设置各标签是否可选
     */
    public void restoreState(ArrayList<Boolean> states) {
        // Does nothing but invalidate unless labels exist and states is non-null and non-empty;
        // entries are applied by index to the flow layout's children.
        if (stateVector.size() > 0 && mFlowlayout.getChildCount() > 0 && states != null && states.size() > 0) {
            for (int i = 0;i < states.size(); i++) {
                CheckBox box = (CheckBox) mFlowlayout.getChildAt(i);
                // Availability is shown through the selected and clickable flags, and a false
                // entry also unchecks the box.
                if (states.get(i)) {
                    box.setSelected(true);
                    box.setClickable(true);
                } else {
                    box.setSelected(false);
                    box.setClickable(false);
                    box.setChecked(false);
                }
            }
        }
        mFlowlayout.invalidate();
    }

    /**
     * 设置状态，状态取反
     */
    public void setStateVector(int position) {
        // Flips one flag without touching the boxes and forgets selectedIndex, so the next
        // selectItem will not clear this flag.
        boolean state = stateVector.elementAt(position);
        stateVector.setElementAt(!state, position);
        selectedIndex = -1;
    }

    public FlowLayout getFlowLayout() {
        return mFlowlayout;
    }

    public String getSpecName() {
        return specName.getText().toString();
    }

    /**
     * 判断是否有选中的
     * @return true表示有选中的， false表示没有选中
     */
    public boolean hasSelection() {
        boolean result = false;
        for (int i = 0; i < stateVector.size(); i++) {
            if (stateVector.get(i)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * 清除选中状态
     */
    public void clearSelection(FlowLayout mFlowlayout) {
        // The mFlowlayout parameter hides the field; the listeners pass this view's own
        // getFlowLayout(). All flags go false, then the boxes are unchecked to match.
        if (stateVector.size() > 0 && mFlowlayout.getChildCount() > 0) {
            for (int i = 0; i < mFlowlayout.getChildCount(); i++) {
                stateVector.setElementAt(false, i);
            }
        }
        for (int i = 0; i < mFlowlayout.getChildCount(); i++) {
            CheckBox box = (CheckBox) mFlowlayout.getChildAt(i);
            box.setChecked(stateVector.get(i));
        }
        mFlowlayout.invalidate();
    }

}
