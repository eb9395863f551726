// Working replacement of zhy's TagFlowLayout: a FlowLayout of tags from a TagAdapter; a tap selects a tag (at most the max select count, -1 for any) and is reported.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private int maxSelectCount = -1;
    private OnTagClickListener tagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    /**
     * The attrs are not read here, so a max_select attribute has no effect and the limit stays -1
     * (any number) until setMaxSelectCount is called. Zhy's TagFlowLayout takes its limit from
     * max_select.
     */
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(tag, position);
                }
            });
            addView(tag);
        }
    }

    private void onTagTapped(View tag, int position) {
        if (tag.isSelected()) {
            tag.setSelected(false);
        } else if (maxSelectCount == 1) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(false);
            }
            tag.setSelected(true);
        } else if (maxSelectCount < 0 || selectedCount() < maxSelectCount) {
            tag.setSelected(true);
        }
        if (tagClickListener != null) {
            tagClickListener.onTagClick(tag, position, this);
        }
    }

    private int selectedCount() {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                count++;
            }
        }
        return count;
    }
}
