/*
 * Selector for adapters with one row layout: each position gets view type 0, and each type maps to
 * the layout id given.
 */
package com.cytadex.components.adapter.base;

/**
 * Every row uses the one layout.
 */
public class SingleLayoutSelector<T> implements ViewTypeSelector<T> {
    final int layoutId;

    public SingleLayoutSelector(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position, T datum) {
        return 0;
    }

    @Override
    public int getLayoutId(int type) {
        // Ignores type, since 0 is the only type this selector hands out.
        return layoutId;
    }
}
