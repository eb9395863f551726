/*
 * List adapter for product categories that tracks checked rows in a Vector<Boolean> supplied by
 * the caller and reports each change through OnTypeSelectedListener. getView renders each row's
 * RadioButton name and image visibility from checkedStates; selectItem and clearSelection only
 * change the vector and notify the listener, which receives the same vector instance.
 */
package com.cytadex.android.activitys.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.db.pojo.ProductCategoryTree;

import java.util.List;
import java.util.Vector;

// single-choice list of product categories; the checked row shows its marker image
public class SearchTypeSelectAdapter extends BaseAdapter {

    private List<ProductCategoryTree> items;
    private Context context;
    /**
     * The caller's vector itself, not a copy; the full constructor fills it in place when it is
     * empty.
     */
    private Vector<Boolean> checkedStates;
    private int selectedPosition;
    /**
     * Left, top, right and bottom padding read from the first row view and reapplied to every row
     * with a non-null item.
     */
    private int[] paddings;
    private int defaultType = 0;

    OnTypeSelectedListener listener;

    /**
     * Sets only defaultType; items stays null, so getCount returns 0.
     */
    public SearchTypeSelectAdapter(Context context, int shopType) {
        defaultType = shopType;
    }


    public SearchTypeSelectAdapter(Context context, List<ProductCategoryTree> items,
                                   Vector<Boolean> checkedStates, int selectedPosition,
                                   OnTypeSelectedListener listener) {
        this.context = context;
        this.items = items;
        this.checkedStates = checkedStates;
        // An empty vector gets one false per item; a non-empty one is used as is and must hold at
        // least items.size() entries, since getView reads it by position.
        if (checkedStates.size() <= 0) {
            for (int i = 0; i < items.size(); i++) {
                this.checkedStates.add(i, false);
            }
        }

        // selectItem treats -1 as no previous selection.
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }


    public interface OnTypeSelectedListener {
        void onSelectionChanged(Vector<Boolean> checkedStates, int selectedPosition);
    }

    @Override
    public int getCount() {
        if (items == null || items.size() == 0) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.search_type_select_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (paddings == null) {
            paddings = new int[4];
            paddings[0] = convertView.getPaddingLeft();
            paddings[1] = convertView.getPaddingTop();
            paddings[2] = convertView.getPaddingRight();
            paddings[3] = convertView.getPaddingBottom();
        }

        ProductCategoryTree businesType = items.get(pos);

        if (businesType != null) {
            viewHolder.nameView.setText(businesType.getName());
            convertView.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);

        }

        // The listener is attached before setChecked below, so checked-state changes made while
        // binding reach TypeCheckedChangeListener.
        viewHolder.nameView.setOnCheckedChangeListener(new TypeCheckedChangeListener(this,viewHolder));

        if (checkedStates.elementAt(pos)) {
            viewHolder.nameView.setChecked(true);
            viewHolder.imageView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.nameView.setChecked(false);
            viewHolder.imageView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Example: with row 1 selected, selecting row 3 sets row 1 false, flips row 3 to true and
     * stores 3; reselecting row 3 sets it false then flips it back to true.
     */
    public void selectItem(int position) {
        if (selectedPosition != -1) {
            checkedStates.setElementAt(false, selectedPosition);
        }
        checkedStates.setElementAt(!checkedStates.elementAt(position), position);
        selectedPosition = position;
        if (listener != null) {
            listener.onSelectionChanged(checkedStates, selectedPosition);
        }
    }

    /**
     * Unchecks the first items.size() entries but keeps selectedPosition, which the listener still
     * receives.
     */
    public void clearSelection() {
        if (checkedStates.size() > 0 && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                checkedStates.setElementAt(false, i);
            }
        }
        if (listener != null) {
            listener.onSelectionChanged(checkedStates, selectedPosition);
        }
    }

    static class ViewHolder {
        @BindView(R.id.buss_select_item_name)
        RadioButton nameView;
        @BindView(R.id.buss_select_item_image)
        ImageView imageView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
